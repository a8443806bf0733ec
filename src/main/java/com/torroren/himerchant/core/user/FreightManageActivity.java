/*
 * Shows the shop's freight balance and links to the freight bill and to recharge. On each onResume
 * it fetches the freight record, keeps its balance and merchant id, and prints the balance after a
 * yuan sign; a failed call shows the error as a toast. Clicks on the order row open
 * FreightOrderListActivity and clicks on the recharge text open FreightRechargeActivity.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.user.entity.FreightRecordInfo;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

public class FreightManageActivity extends BaseActivity {

    @BindView(R.id.ll_freight_order)
    RelativeLayout llFreightOrder;
    @BindView(R.id.tv_recharge_now)
    TextView tvRechargeNow;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    /**
     * Both values are replaced on every successful fetch.
     */
    private double mBalance;
    private String mMerchantId;
    @BindView(R.id.tv_freight_record)
    TextView tvFreightRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_manage;
    }

    @Override
    protected void initView() {
        titleTitle.setText("运费管理");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FreightManageActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once on create refreshes the balance each time the screen
        // comes back to the front, e.g. after the recharge screen closes.
        initFreightData();
    }

    private void initFreightData() {

        LoadingUtil.LoadingDialog(FreightManageActivity.this);
        ApiService.getApi().getShopFreightInfo().enqueue(new CBImpl<BaseBean<FreightRecordInfo>>() {
            @Override
            protected void success(BaseBean<FreightRecordInfo> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "商户配送费信息：", bean.toString());
                }
                // A code other than "0" or empty data keeps the text from the previous fetch.
                if (bean.getCode().equals("0") && bean.getData() != null) {
                    mBalance = bean.getData().getBalance();
                    mMerchantId = bean.getData().getMerchantId();
                    // The double is appended as Java prints it, so 12.5 shows as ¥12.5 and 12 as
                    // ¥12.0.
                    tvFreightRecord.setText("¥" + mBalance);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    protected final String TAG = FreightManageActivity.class.getSimpleName();

    /**
     * The binding calls both onViewClicked overloads for the order row, this one first; the View
     * overload ignores that row, so only this method acts on it.
     */
    @OnClick(R.id.ll_freight_order)
    public void onViewClicked() {
        startActivity(new Intent(FreightManageActivity.this, FreightOrderListActivity.class));
    }

    /**
     * Acts only on tv_recharge_now; ll_freight_order is listed too, but its click is handled by
     * the no-argument overload.
     */
    @OnClick({R.id.tv_recharge_now, R.id.ll_freight_order})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_recharge_now) {
            startActivity(new Intent(FreightManageActivity.this, FreightRechargeActivity.class));
        }
    }
}
