/*
 * Password-settings menu with two rows: the login row opens ResetPassWordActivity with no extras,
 * so it runs in own-account mode, and the pay row opens PayPsdActivity with the phone number saved
 * in preferences. The toolbar gets its title, colours and a back arrow that closes the screen.
 */
package com.torroren.himerchant.core.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.util.PrefUtils;

/**
 * 密码设置
 */
public class SetPsdActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;

    /**
     * The bound toolbar fields are used only after super.onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleTitle.setText("密码设置");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetPsdActivity.this.finish();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_psd;
    }

    /**
     * Starts this screen from any context with no extras.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, SetPsdActivity.class));
    }

    @OnClick(R.id.rl_login)
    public void onRlLoginClicked() {
        // No "Data" extra is passed, so the target screen changes the signed-in account's password
        // and shows its forgot-password link.
        startActivity(new Intent(this, ResetPassWordActivity.class));
    }

    @OnClick(R.id.rl_pay)
    public void onRlPayClicked() {
        // Reads the "phone_number" preference and passes "" when none is stored.
        String phoneNo = PrefUtils.getString(App.appContext, "phone_number", "");
        PayPsdActivity.open(this, phoneNo);
    }
}
