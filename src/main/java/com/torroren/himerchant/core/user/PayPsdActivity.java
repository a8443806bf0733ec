/*
 * First step of setting a withdrawal password. It shows the phone number passed in, asks the
 * server at once to send a verification code to it, and waits for the user to type that code into
 * the numeric input. When the input completes, the digits go to PayPsd2Activity as its "code"
 * extra, starting the chain that ends with the submission in PayPsd3Activity.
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
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.NumberCodeView2;

public class PayPsdActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.numberCodeView)
    NumberCodeView2 numberCodeView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * The phone extra is used twice in onCreate: it is shown, and it is the target of the code
     * request.
     */
    public static void open(Context context, String phone) {
        Intent intent = new Intent(context, PayPsdActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
                // The entered code is not checked here. It is carried on and is only submitted
                // with the password in PayPsd3Activity.
                PayPsd2Activity.open(PayPsdActivity.this,input);
            }
        });

        // String.valueOf turns a missing extra into the text "null" instead of throwing.
        tvPhone.setText(String.valueOf(getIntent().getStringExtra("phone")));
        // The request is sent each time onCreate runs, which includes when the activity is
        // recreated.
        sendCode(getIntent().getStringExtra("phone"));
    }


    private void sendCode(String phone) {
        LoadingUtil.LoadingDialog(this);
        // Asks the server to send a code to the given phone. A "0" reply needs no further action
        // here, while a failure toasts the error message after CBImpl's default handling.
        ApiService.getApi().vcode(phone).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (bean.getCode().equals("0")) {

                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_psd;
    }
}
