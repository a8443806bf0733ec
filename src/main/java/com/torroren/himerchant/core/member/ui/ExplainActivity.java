/*
 * Activity that shows a fixed agreement screen: a toolbar with a set title, white title text on
 * the customColor background, and a back icon that finishes the activity. ButterKnife fills the
 * two views through @BindView, and the static open method starts the screen from any Context.
 */
package com.torroren.himerchant.core.member.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;

/**
 * 会员说明
 */
public class ExplainActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.title_title)
    TextView titleTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // titleTitle and titleBar must be bound by the time super.onCreate returns, or the lines
        // below throw NullPointerException.
        super.onCreate(savedInstanceState);
        titleTitle.setText("乐购通服务协议");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Launches with a plain explicit Intent carrying no extras.
     */
    public static void open(Context context){
        context.startActivity(new Intent(context,ExplainActivity.class));
    }
}
