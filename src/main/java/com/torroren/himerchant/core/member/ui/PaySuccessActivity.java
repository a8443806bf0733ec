/*
 * Shows the payment-success screen, which only styles the toolbar and gives it a back arrow that
 * closes the screen.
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

public class PaySuccessActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;

    /**
     * The intent carries no extras, so the screen takes no input from its caller.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, PaySuccessActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // titleTitle and titleBar are used right after this call, so they must be set by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        titleTitle.setText("订单支付");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        // The back arrow finishes this activity, returning to whatever screen started it.
        titleBar.setNavigationOnClickListener(view -> finish());
    }
}
