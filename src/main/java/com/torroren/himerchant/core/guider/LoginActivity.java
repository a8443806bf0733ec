/*
 * Login screen where the user enters a phone number and password and must tick the agreement
 * checkbox. A login tap checks the phone, requires a password and the ticked agreement, hashes the
 * password with MD5Utils and posts it with the device type and the JPush registration ID fetched
 * in initView. On server code "0" the returned user is stored in App and its username in
 * preferences, then MainActivity opens and this screen closes; getToken saves the token from the
 * response header separately. Ticking the agreement opens AgreementActivity, and the
 * forgot-password link opens ForgetPassWordActivity.
 */
package com.torroren.himerchant.core.guider;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.torroren.himerchant.App;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.DisplayUtil;
import com.torroren.himerchant.util.MD5Utils;
import com.torroren.himerchant.util.PrefUtils;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.ch_agreement)
    CheckBox chAgreement;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    protected final String TAG = LoginActivity.class.getSimpleName();
    private String phoneNum;
    /**
     * Starts empty and is replaced in initView with the ID that JPush reports; the login sends it
     * as jpushRegId.
     */
    private String registrationId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler through LoginActivity_ViewBinding, which
        // searches the window's decor view, so it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initImmersionBar() {
        //透明状态栏
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initView() {
        titleTitle.setText("登录");
        registrationId = JPushInterface.getRegistrationID(this);
    }

    @Override
    protected void setListener() {
        chAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                // Each tick opens the agreement screen, and unticking only clears the box. Setting
                // the state the box already has does not fire this listener again, so these calls
                // do not recurse.
                if (ischecked) {

                    chAgreement.setChecked(true);
                    startActivity(new Intent(LoginActivity.this, AgreementActivity.class));
                } else {
                    chAgreement.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.bt_login, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // The keyboard is hidden before any check, so even a rejected tap dismisses it.
                DisplayUtil.hideKeyboard(edtPassword);
                phoneNum = edtPhone.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                //手机号验证
                if (TextUtils.isEmpty(phoneNum)
                        || !DataUtil.checkPhone(phoneNum)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                //密码验证
                if (TextUtils.isEmpty(password)) {
                    // An empty password returns with no message.
                    return;
                }
                if (!chAgreement.isChecked()) {
                    ToastUtil.show("请阅读并同意用户注册协议");
                    return;
                }
                // The fast-click check comes after the other checks, so rejected taps never reach
                // it.
                if (DataUtil.isFastDoubleClick()) {
                    return;
                }
                // Only the MD5Utils.string2MD5 result of the trimmed password is sent, never the
                // typed text.
                password = MD5Utils.string2MD5(password);
                toLogin(phoneNum, password);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(LoginActivity.this, ForgetPassWordActivity.class));
                break;
            default:

                break;
        }
    }

    private void toLogin(String phoneNum, String password) {
        LoadingUtil.LoadingDialog(LoginActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("deviceType", 1);//客户端类型  1 android
        map.put("jpushRegId", registrationId);
        map.put("username", phoneNum);
        map.put("password", password);

        ApiService.getApi().loginByPhone(map).enqueue(new CBImpl<BaseBean<UserBean>>() {

            @Override
            protected void success(BaseBean<UserBean> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "登录:", bean.toString());
                }
                // Code "0" means success; any other code keeps the user on this screen and shows
                // the server's message.
                if (bean.getCode().equals("0")) {
                    //存储用户数据
                    UserBean loginBean = bean.getData();
                    // The user data is stored in App and the username saved under phone_number
                    // before MainActivity opens and this screen finishes.
                    App.setLoginBean(loginBean);

                    //存储用户登录名
                    PrefUtils.putString(App.appContext, "phone_number", loginBean.username);

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void getToken(Headers headers) {
                super.getToken(headers);

                // After the base handling, the token header is stored under APP_TOKEN through
                // PrefUtils; headers.get returns null when the header is absent, and that value is
                // passed on as is.
                PrefUtils.putString(LoginActivity.this, "APP_TOKEN", headers.get("token"));

            }

            @Override
            protected void error(AppError error) {
                // Base error handling runs first, then the message is shown as a toast.
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }
}
