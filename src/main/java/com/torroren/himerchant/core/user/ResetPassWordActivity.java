/*
 * Lets the user change a login password, or, when the start intent carries a merchant user id
 * under the "Data" extra, change that sub-account's password instead. initData reads the id,
 * initView hides the forgot-password link in sub-account mode, and onViewClicked validates the
 * three fields before calling one of two request methods. Both requests show a loading dialog,
 * post a parameter map asynchronously, and on server code "0" show a success toast and close the
 * screen; any other code or a transport error shows the returned message.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.guider.ForgetPassWordActivity;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.DisplayUtil;
import com.torroren.himerchant.util.MD5Utils;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetPassWordActivity extends BaseActivity {
    /**
     * Prefix for the debug log lines written in the success callbacks.
     */
    protected final String TAG = ResetPassWordActivity.class.getSimpleName();

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_first_new_pawd)
    EditText edtFirstNewPawd;
    @BindView(R.id.edt_again_new_pawd)
    EditText edtAgainNewPawd;
    @BindView(R.id.bt_reset_pawd)
    Button btResetPawd;
    @BindView(R.id.tv_forget_old_password)
    TextView tvForgetOldPassword;

    /**
     * Empty means the signed-in account's own password is changed; any non-empty value switches
     * every step to the sub-account path.
     */
    private String merchantUserId = "";//商户用户ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pass_word;
    }

    @Override
    protected void initData() {
        // getExtras is null when the screen is started with no extras, as SetPsdActivity does, so
        // the id stays empty; a missing "Data" key also yields "".
        if (getIntent().getExtras() != null) {
            merchantUserId = getIntent().getExtras().getString("Data", "");
        }
    }

    @Override
    protected void initView() {
        titleTitle.setText("修改密码");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        // In sub-account mode there is no forgot-password route, so the link is only shown in
        // own-account mode.
        if (!TextUtils.isEmpty(merchantUserId)) {
            tvForgetOldPassword.setVisibility(View.GONE);//隐藏忘记密码
        }

    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.bt_reset_pawd, R.id.tv_forget_old_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_reset_pawd://重置密码
                // The keyboard is hidden even when the tap is then dropped as a fast double click
                // or fails validation.
                DisplayUtil.hideKeyboard(edtAgainNewPawd);//隐藏键盘

                // A true result drops this tap before any validation or request, so rapid taps
                // cannot queue duplicate requests.
                if (DataUtil.isFastDoubleClick())
                    return;


                // Values are trimmed, so leading or trailing spaces never count toward the
                // password or the equality check.
                String oldPassWord = edtOldPassword.getText().toString().trim();
                String newPassWord = edtFirstNewPawd.getText().toString().trim();
                String newPassWord2 = edtAgainNewPawd.getText().toString().trim();


                // Checks run in order and the first failing one shows its toast and stops; e.g. an
                // empty old password is reported even when both new fields are also empty.
                if (TextUtils.isEmpty(oldPassWord)) {
                    ToastUtil.show("请填写原始密码");
                    return;
                }



                // Both new-password fields must pass DataUtil.checkPassWord on their own before
                // they are compared with each other.
                if (TextUtils.isEmpty(newPassWord)||!DataUtil.checkPassWord(newPassWord)) {
                    ToastUtil.show("请输入6-20位数字、字母、字符的组合");
                    return;
                }

                if (TextUtils.isEmpty(newPassWord2)||!DataUtil.checkPassWord(newPassWord2)) {
                    ToastUtil.show("请输入6-20位数字、字母、字符的组合");
                    return;
                }

                // Exact, case-sensitive match after trimming; "abc123" against "Abc123" is
                // rejected here.
                if (!TextUtils.equals(newPassWord, newPassWord2)) {
                    ToastUtil.show("两次密码输入不一致！");
                    return;
                }

                // Mode is chosen only by whether merchantUserId is empty; the sub-account call
                // hashes all three passwords with MD5.
                if (TextUtils.isEmpty(merchantUserId)) {
                    changePassWord(MD5Utils.string2MD5(oldPassWord), newPassWord);
                } else {
                    //重置子账户的登录密码
                    doResetSonAccountPawd(merchantUserId, MD5Utils.string2MD5(oldPassWord), MD5Utils.string2MD5(newPassWord), MD5Utils.string2MD5(newPassWord2));
                }


                break;
            case R.id.tv_forget_old_password://忘记原密码，跳转到忘记密码界面
                // Opens the recovery screen and closes this one, so Back from there does not
                // return here.
                startActivity(new Intent(ResetPassWordActivity.this, ForgetPassWordActivity.class));
                finish();
                break;
        }
    }

    /**
     * 修改登录密码
     */
    private void changePassWord(String oldPassWord, String newPassWord) {
        // The loading dialog is shown before the request is queued.
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> maps = new HashMap<>();
        maps.put("oldPwd", oldPassWord);
        maps.put("newPwd", newPassWord);
        // enqueue returns at once; success or error runs later as a callback.
        ApiService.getApi().changePassWord(maps).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean result) {
                if (App.DEBUG)
                    Log.e(TAG + "修改密码:", result.toString());

                // Only the string "0" counts as success; any other code shows the server's msg and
                // keeps the screen open so the user can retry.
                if (result.getCode().equals("0")) {
                    ToastUtil.show("密码修改成功");
                    ResetPassWordActivity.this.finish();
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void error(AppError mError) {
                // The base error handling runs first, then the error text is shown as a toast.
                super.error(mError);
                ToastUtil.show(mError.getMessage());
            }
        });
    }

    /**
     * 重置子账户登录密码
     */
    private void doResetSonAccountPawd(String merchantUserId, String oldPassWord, String newPassWord, String newPassWord2) {
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> maps = new HashMap<>();
        maps.put("merchantUserId", merchantUserId);
        maps.put("oldPwd", oldPassWord);
        maps.put("newPwd", newPassWord);
        maps.put("repeatPwd", newPassWord2);
        ApiService.getApi().doResetSonAccountPawd(maps).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean result) {
                if (App.DEBUG)
                    Log.e(TAG + "修改密码:", result.toString());

                // Same outcome handling as changePassWord: "0" closes the screen, anything else
                // shows the server message.
                if (result.getCode().equals("0")) {
                    ToastUtil.show("密码修改成功");
                    ResetPassWordActivity.this.finish();
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void error(AppError mError) {
                super.error(mError);
                ToastUtil.show(mError.getMessage());
            }
        });
    }
}
