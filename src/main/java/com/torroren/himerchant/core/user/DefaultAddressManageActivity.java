/*
 * Collects a shop's name, city, area, address, contact, phone and email, checks them in order, and
 * posts them as one map to create the shop. Validation stops at the first failed check with a
 * toast, so only one problem is shown at a time. A code of "0" closes the screen; any other code
 * shows the server's message and keeps the form open for another try. The shop name is prefilled
 * from the logged-in merchant when one is known.
 */
package com.torroren.himerchant.core.user;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.user.entity.ShopInfoBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺信息：the shop details third-party delivery needs (area, address, contact, email). Saving
 * posts them to merchant/delivery/createShop; the delivery screens read the resulting shop ids
 * again on resume.
 */
public class DefaultAddressManageActivity extends BaseActivity {
    protected final String TAG = DefaultAddressManageActivity.class.getSimpleName();
    private EditText etShopName, etCity, etArea, etAddress, etContactName, etPhone, etEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_default_address_manage;
    }

    @Override
    protected void initView() {
        TextView titleTitle = findViewById(R.id.title_title);
        Toolbar titleBar = findViewById(R.id.title_bar);
        titleTitle.setText("店铺信息");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> finish());
        etShopName = findViewById(R.id.et_shop_name);
        etCity = findViewById(R.id.et_city);
        etArea = findViewById(R.id.et_area);
        etAddress = findViewById(R.id.et_address);
        etContactName = findViewById(R.id.et_contact_name);
        etPhone = findViewById(R.id.et_phone);
        etEmail = findViewById(R.id.et_email);
        // Checks both the login and the name, since either can be null; the prefilled name stays
        // editable.
        if (App.loginBean != null && App.loginBean.getMerchantName() != null) {
            etShopName.setText(App.loginBean.getMerchantName());
        }
    }

    @Override
    protected void setListener() {
        findViewById(R.id.bt_commit).setOnClickListener(v -> save());
    }

    private void save() {
        String shopName = etShopName.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String contactName = etContactName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        // Phone and email are not part of this emptiness check and are left to the format checks
        // below; an empty email fails the pattern match.
        if (TextUtils.isEmpty(shopName) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)
                || TextUtils.isEmpty(address) || TextUtils.isEmpty(contactName)) {
            ToastUtil.show("请完善店铺信息");
            return;
        }
        // DataUtil.checkPhone decides what counts as a valid number; this screen only reacts to
        // its result.
        if (!DataUtil.checkPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtil.show("请输入正确的邮箱");
            return;
        }
        // The keys are the server's field names, for example city goes as cityName, so renaming a
        // key changes what the server receives.
        Map<String, Object> map = new HashMap<>();
        map.put("shopName", shopName);
        map.put("cityName", city);
        map.put("areaName", area);
        map.put("address", address);
        map.put("contactName", contactName);
        map.put("phone", phone);
        map.put("email", email);
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().createShopInfo(map).enqueue(new CBImpl<BaseBean<ShopInfoBean>>() {
            @Override
            protected void success(BaseBean<ShopInfoBean> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "创建店铺：", bean.toString());
                }
                // Only code "0" counts as saved and closes the screen; any other code leaves the
                // entered values in place for a retry.
                if (bean.getCode().equals("0")) {
                    ToastUtil.show("保存成功");
                    finish();
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError e) {
                // super.error runs CBImpl's shared handling before this screen adds its own toast.
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }
}
