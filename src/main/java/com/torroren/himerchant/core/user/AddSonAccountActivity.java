/*
 * Collects a phone number, a name and a password typed twice, checks them in order, and asks the
 * server to create a sub-account. The save click validates the trimmed inputs and stops at the
 * first failure with a toast. It then hashes both passwords with MD5Utils and passes them to
 * doAddSonAccount. On success the screen closes, and the account screen beneath reloads its list
 * in onResume.
 */
package com.torroren.himerchant.core.user;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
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

public class AddSonAccountActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.edt_son_account_phone)
    EditText edtSonAccountPhone;
    @BindView(R.id.edt_son_account_name)
    EditText edtSonAccountName;
    @BindView(R.id.edt_first_new_pawd)
    EditText edtFirstNewPawd;
    @BindView(R.id.edt_again_new_pawd)
    EditText edtAgainNewPawd;
    @BindView(R.id.bt_save_pawd)
    Button btSavePawd;
    /**
     * Set from the input fields on each save click, before validation.
     */
    private String phoneNum;
    private String name;

    protected final String TAG = AddSonAccountActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_son_account;
    }


    @Override
    protected void initView() {
        titleTitle.setText("添加子账户");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        //设置导航栏图标
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btSavePawd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the double-click check, so even an ignored click
                // closes it.
                DisplayUtil.hideKeyboard(edtAgainNewPawd);
                if (DataUtil.isFastDoubleClick()) {
                    return;
                }
                String firstPawd, againPawd;

                // Trimming drops leading and trailing spaces, including from passwords, so "
                // abc123 " is checked and sent as "abc123".
                phoneNum = edtSonAccountPhone.getText().toString().trim();
                name = edtSonAccountName.getText().toString().trim();
                firstPawd = edtFirstNewPawd.getText().toString().trim();
                againPawd = edtAgainNewPawd.getText().toString().trim();

                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入姓名");
                    return;
                }

                // DataUtil.checkPassWord decides validity, and the toast text states the expected
                // rule; each entry is checked on its own before the two are compared.
                if (TextUtils.isEmpty(firstPawd) || !DataUtil.checkPassWord(firstPawd)) {
                    ToastUtil.show("请输入6-20位数字、字母、字符的组合");
                    return;
                }

                if (TextUtils.isEmpty(againPawd) || !DataUtil.checkPassWord(againPawd)) {
                    ToastUtil.show("请输入6-20位数字、字母、字符的组合");
                    return;
                }
                // The match is tested on the plain trimmed text, before hashing.
                if (!TextUtils.equals(firstPawd, againPawd)) {
                    ToastUtil.show("两次密码输入不一致！");
                    return;
                }

                // Both values are hashed separately; since they already match, pwd and againPwd
                // carry the same hash.
                firstPawd = MD5Utils.string2MD5(firstPawd);
                againPawd = MD5Utils.string2MD5(againPawd);

                doAddSonAccount(phoneNum, name, firstPawd, againPawd);

            }
        });

    }

    private void doAddSonAccount(String phoneNum, String merchantName, String firstPawd, String againPawd) {

        LoadingUtil.LoadingDialog(this);

        Map<String, Object> map = new HashMap<>();
        // Request keys are mobile, userName, pwd and againPwd; the name argument fills userName.
        map.put("mobile", phoneNum);
        map.put("userName", merchantName);
        map.put("pwd", firstPawd);
        map.put("againPwd", againPawd);

        ApiService.getApi().doAddSonAccount(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "添加子账户:", bean.toString());
                }

                if (bean.getCode().equals("0")) {
                    ToastUtil.show("添加子账户成功");
                    // Finishing returns to the account screen, whose onResume fetches the list
                    // again with the new account in it.
                    finish();
                } else {
                    // Any other code leaves the form filled, so the user can correct it and retry.
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });

    }


}
