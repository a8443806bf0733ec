/*
 * Sets up a white-on-custom-colour toolbar and fetches the merchant's info. Based on the level
 * name, it switches the iv_sheng_ji button image and the isVip flag. Tapping the button acts only
 * when isVip is true: it requests CALL_PHONE through RxPermissions and, if granted, opens the
 * dialer with a fixed number. isVip starts false, so a tap before a successful fetch, or after a
 * failed one, does nothing.
 */
package com.torroren.himerchant.core.huodongdaili;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class HuoDongDaiLiActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;

    @BindView(R.id.title_bar)
    Toolbar titleBar;

    @BindView(R.id.iv_sheng_ji)
    ImageView ivShengJi;

    RxPermissions rxPermissions;

    /**
     * Written only in getMerchantInfo's success callback; the default false keeps the button inert
     * until then.
     */
    boolean isVip;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_huo_dong_dai_li;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTitle.setText("活动代理");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> finish());
        // The request is asynchronous. rxPermissions is assigned right after, still inside
        // onCreate and before any click on the main thread can reach onViewClicked.
        getMerchantInfo();

        rxPermissions = new RxPermissions(this);

    }


    @OnClick(R.id.iv_sheng_ji)
    public void onViewClicked() {
        if (isVip) {
            // The observable emits true only when the permission is granted; a denial makes the
            // tap a no-op.
            rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            // ACTION_DIAL only fills the number into the dialer and leaves placing
                            // the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + "000000000000");
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Static entry point that starts this screen from the caller's context with no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, HuoDongDaiLiActivity.class);
        context.startActivity(intent);
    }


    private void getMerchantInfo() {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().getMerchantInfo().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> data) {
                // The button changes only when the code is "0" and data is present. Any other
                // response leaves the current image and isVip as they were.
                if (data.getCode().equals("0") && data.getData() != null) {
                    UserBean sharedPreferencesBean = data.getData();
                    if (sharedPreferencesBean == null) {
                        return;
                    }
                    String levelName = sharedPreferencesBean.levelName;
                    // This is an exact match against the 旗舰商家 label. A null or any other level
                    // gives btn1 and isVip false; only this label gives btn2 and turns on the dial
                    // action.
                    if (!"旗舰商家".equals(levelName)) {
                        ivShengJi.setImageResource(R.drawable.huo_dong_dai_li_btn1);
                        isVip = false;
                    } else {
                        ivShengJi.setImageResource(R.drawable.huo_dong_dai_li_btn2);
                        isVip = true;
                    }
                }

            }

            @Override
            protected void error(AppError error) {
                // Base error handling runs first, then the message is shown as a toast; isVip
                // keeps its previous value.
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });

    }


}
