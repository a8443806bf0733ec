/*
 * Shows a chooser for starting a new campaign. The two create buttons open FightTogetherActivity
 * or KanJiaActivity and close this screen. The image and the two tv_see links open
 * HuoDongDaiLiActivity and YouXiuAnLiActivity and leave this screen open underneath. Click
 * handlers are attached through the view binding, and the toolbar back arrow finishes the screen.
 */
package com.torroren.himerchant.core.activitymanager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.core.anli.ui.YouXiuAnLiActivity;
import com.torroren.himerchant.core.huodongdaili.HuoDongDaiLiActivity;

public class CreateMarketActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.iv_li_ji_ti_yan)
    ImageView ivLiJiTiYan;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_create_pintuan)
    TextView tvCreatePintuan;
    @BindView(R.id.tv_see2)
    TextView tvSee2;
    @BindView(R.id.tv_create_kanjian)
    TextView tvCreateKanjian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound views are read right after this call, so they must already be set by then.
        super.onCreate(savedInstanceState);


        titleTitle.setText("新建活动");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(view -> CreateMarketActivity.this.finish());

    }


    public static void open(Context context) {
        Intent intent = new Intent(context, CreateMarketActivity.class);
        context.startActivity(intent);
    }


    @OnClick(R.id.tv_create_pintuan)
    public void onTvCreatePintuanClicked() {
        FightTogetherActivity.open(this);
        // Finishing here means back from the create flow skips this chooser and returns to the
        // screen that opened it.
        finish();
    }

    @OnClick(R.id.tv_create_kanjian)
    public void onTvCreateKanjianClicked() {
        KanJiaActivity.open(this);
        finish();
    }

    @OnClick(R.id.iv_li_ji_ti_yan)
    public void onViewClicked() {
        // This screen is not finished, so back returns to the chooser.
        HuoDongDaiLiActivity.open(this);
    }

    @OnClick(R.id.tv_see)
    public void onTvSeeClicked() {
        YouXiuAnLiActivity.open(this);
    }

    @OnClick(R.id.tv_see2)
    public void onTvSee2Clicked() {
        // tv_see and tv_see2 both open YouXiuAnLiActivity with no extras, so the two links lead to
        // the same screen.
        YouXiuAnLiActivity.open(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_market;
    }
}
