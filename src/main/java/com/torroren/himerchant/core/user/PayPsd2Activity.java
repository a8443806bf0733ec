/*
 * Second step of setting a withdrawal password. It shows a titled toolbar and a numeric code
 * input. When the input completes, it hands the entered digits, as the password, to
 * PayPsd3Activity together with the "code" extra this screen was started with. The code is not
 * read until that moment, so it only has to travel in this activity's Intent from open.
 */
package com.torroren.himerchant.core.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lkp.numbercodeview.BaseNumberCodeView;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.widgets.NumberCodeView2;

public class PayPsd2Activity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.numberCodeView)
    NumberCodeView2 numberCodeView;

    /**
     * Stores the verification code under the "code" key. onResult forwards it unchanged, so a null
     * code reaches PayPsd3Activity as null.
     */
    public static void open(Context context, String code) {
        Intent intent = new Intent(context, PayPsd2Activity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title and toolbar fields are used right after super.onCreate, so they must already
        // be bound by then, or these calls throw a NullPointerException.
        titleTitle.setText("提现密码设置");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        numberCodeView.setNumberCodeCallback(new BaseNumberCodeView.OnInputNumberCodeCallback() {
            @Override
            public void onResult(String input) {
                // The title is "withdrawal password setup". The input is passed on without any
                // check; PayPsd3Activity is where it gets compared with a second entry.
                PayPsd3Activity.open(PayPsd2Activity.this, input, getIntent().getStringExtra("code"));
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_psd2;
    }
}
