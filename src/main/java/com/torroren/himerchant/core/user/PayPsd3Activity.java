/*
 * Final step of setting a withdrawal password: the user types the password again. If it matches
 * the entry passed from PayPsd2Activity, its MD5 form and the verification code are posted to the
 * server, and a "0" reply starts MainActivity. Password and code arrive only through the Intent
 * extras written by open, and both are read when the input completes rather than in onCreate. A
 * mismatch only shows a toast and leaves the user on this screen to try again.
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
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.MD5Utils;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.NumberCodeView3;

import java.util.HashMap;
import java.util.Map;

public class PayPsd3Activity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.numberCodeView)
    NumberCodeView3 numberCodeView;

    /**
     * The input callback reads both extras back. The password is the plain first entry and is
     * hashed only when it is sent.
     */
    public static void open(Context context, String password, String code) {
        Intent intent = new Intent(context, PayPsd3Activity.class);
        intent.putExtra("password", password);
        intent.putExtra("code", code);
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
                // The comparison is against the plain first entry. equals is called on input, so a
                // null password counts as a mismatch. For example, entering 123456 after 123456
                // sends the request, while 123457 shows the mismatch toast.
                String password = getIntent().getStringExtra("password");
                try {
                    if (input.equals(password)) {
                        // Only the MD5 form of the password leaves the device. The code is the one
                        // typed on PayPsdActivity and carried through PayPsd2Activity.
                        sendCode(MD5Utils.string2MD5(password), getIntent().getStringExtra("code"));
                    } else {
                        ToastUtil.show("两次密码输入不一致");
                    }
                } catch (Exception e) {
                }
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 设置提现密码
     *
     * @param password
     * @param code
     */
    private void sendCode(String password, String code) {
        LoadingUtil.LoadingDialog(this);
        // The server reads the hashed password under "pwd" and the verification code under
        // "vcode".
        Map<String, Object> maps = new HashMap<>();
        maps.put("pwd", password);
        maps.put("vcode", code);

        // enqueue runs the request asynchronously, and the outcome arrives later through success
        // or error on CBImpl.
        ApiService.getApi().firstWithdrawPwd(maps).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                // Only a "0" code moves on; any other code leaves the user on this screen. getCode
                // must not return null, or this line throws.
                if (bean.getCode().equals("0")) {
                    try {
                        // MainActivity is started on top of the current stack; this code does not
                        // finish this activity or the earlier password steps.
                        Intent intent = new Intent(PayPsd3Activity.this, MainActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            protected void error(AppError e) {
                // CBImpl's own error handling runs first, then the message is toasted.
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_psd3;
    }
}
