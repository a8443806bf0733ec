/*
 * Screen where a user resets a forgotten password with a phone verification code. Tapping the
 * get-code button reads the phone number, starts a 60-second countdown on that button and asks the
 * server to send a code. Tapping reset checks the code and both password fields, then posts phone,
 * new password and code, and closes the screen when the server answers code "0". Both requests run
 * asynchronously through CBImpl callbacks, which show server messages or errors as toasts. The
 * countdown created in initView is cancelled in onDestroy.
 */
package com.torroren.himerchant.core.guider;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.DisplayUtil;
import com.torroren.himerchant.util.ParamsEncryUtil;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.CountDownTimerUtils;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPassWordActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.reset_phone)
    EditText resetPhone;
    @BindView(R.id.reset_code)
    EditText resetCode;
    @BindView(R.id.reset_new_password)
    EditText resetNewPassword;
    @BindView(R.id.reset_confirm_password)
    EditText resetConfirmPassword;
    @BindView(R.id.reset_getCode)
    TextView resetGetCode;
    /**
     * Last phone number read, set by both the get-code path and the reset path; the reset request
     * sends whatever the phone field holds when reset is tapped.
     */
    private String phoneNum;
    private String code;
    //获取验证码按钮的倒计时
    private CountDownTimerUtils timer;

    protected final String TAG = ForgetPassWordActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass_word;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initView() {
        titleTitle.setText("忘记密码");
        titleBar.setNavigationIcon(R.mipmap.title_back_black);
        //参数1：总时间,参数2：计时的时间间隔
        timer = new CountDownTimerUtils(resetGetCode, 60 * 1000, 1000);
        timer.setResource(R.drawable.base_centdg_bg, R.drawable.base_centdg_bg, R.color.red, R.color.red);
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.reset_getCode, R.id.bt_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.reset_getCode:
                // When DataUtil.isFastDoubleClick reports a repeat tap, nothing else runs, so
                // neither a toast nor the countdown is triggered.
                if (DataUtil.isFastDoubleClick()) {
                    return;
                }
                sendVerfy();
                break;
            case R.id.bt_reset:
                // The keyboard is hidden before the double-click check, so even an ignored tap
                // dismisses it.
                DisplayUtil.hideKeyboard(resetConfirmPassword);
                if (DataUtil.isFastDoubleClick()) {
                    return;
                }
                phoneNum = resetPhone.getText().toString().trim();
                code = resetCode.getText().toString().trim();
                String newPassword = resetNewPassword.getText().toString().trim();
                String aginPassword = resetConfirmPassword.getText().toString().trim();

                // Checks run in order and stop at the first failure with one toast: code present,
                // new password present and accepted by checkPassWord, confirmation the same, then
                // both passwords equal.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                //密码验证
                if (TextUtils.isEmpty(newPassword) || !DataUtil.checkPassWord(newPassword)) {
                    ToastUtil.show("请输入6-20位数字、字母、字符的组合");
                    return;
                }
                if (TextUtils.isEmpty(aginPassword) || !DataUtil.checkPassWord(aginPassword)) {
                    ToastUtil.show("请输入6-20位数字、字母、字符的组合");
                    return;
                }
                if (!TextUtils.equals(newPassword, aginPassword)) {
                    ToastUtil.show("两次密码输入不一致！");
                    return;
                }
                toResetPassword(phoneNum, newPassword, code);
                break;
            default:

                break;
        }
    }

    //发送验证码
    private void sendVerfy() {
        // The phone field is read fresh on each tap, and only an empty number is rejected here.
        phoneNum = resetPhone.getText().toString().trim();
        //手机号验证
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.show("请输入手机号码！");
            return;
        }
        //请求参数
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNum);

        //加密map
        Map<String, String> paramsEncry = ParamsEncryUtil.paramsEncry(map);
        //执行倒计时
        timer.start();
        // The countdown has already started when the request is queued, so it runs whether or not
        // the send succeeds; getAuthCode receives both the encrypted map and the raw phone number.
        ApiService.getApi().getAuthCode(paramsEncry, phoneNum).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "发送验证码：", bean.toString());
                }
                // Server code "0" means the code was sent; any other code shows the server's
                // message instead.
                if (bean.getCode().equals("0")) {
                    ToastUtil.show("验证码发送成功，请注意查收");
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                // Base error handling runs first, then the error message is shown.
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    private void toResetPassword(String phoneNum, String newPassword, String code) {
        LoadingUtil.LoadingDialog(this);
        // The reset body carries plain values under mobile, newPwd and vcode, unlike the code
        // request's encrypted map.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("newPwd", newPassword);
        map.put("vcode", code);


        ApiService.getApi().resetPassWord(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "设置新登录密码:", bean.toString());
                }
                // On code "0" the screen finishes, returning to whatever opened it, such as the
                // login screen.
                if (bean.getCode().equals("0")) {
                    ToastUtil.show("新密码设置成功");
                    finish();
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // timer is null only if initView never ran; cancelling stops further ticks on the button
        // once the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
