/*
 * Shows the merchant-level page in one of three layouts, chosen by the "level" extra that open
 * sets, and links to LevelDetailActivity and HuoDongDaiLiActivity.
 */
package com.torroren.himerchant.core.member.ui;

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
import com.torroren.himerchant.core.huodongdaili.HuoDongDaiLiActivity;

public class MemberActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.iv_li_ji_ti_yan)
    ImageView ivLiJiTiYan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTitle.setText("商家等级");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutId() {
        // With no extra the value is 0. Example: level 1 gives activity_member2, level 2 gives
        // activity_member3, and 0 or any other value, such as 5 or -1, gives activity_member.
        int level = getIntent().getIntExtra("level", 0);
        switch (level) {
            case 0:
            default:
                return R.layout.activity_member;

            case 1:
                return R.layout.activity_member2;

            case 2:
                return R.layout.activity_member3;
        }
    }

    /**
     * Puts the level under the same "level" key that getLayoutId reads when the activity starts.
     */
    public static void open(Context context, int level) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_see)
    public void onTvSeeClicked() {
        LevelDetailActivity.open(MemberActivity.this);
    }

    @OnClick(R.id.iv_li_ji_ti_yan)
    public void onIvLiJiTiYanClicked() {
        HuoDongDaiLiActivity.open(this);
    }
}
