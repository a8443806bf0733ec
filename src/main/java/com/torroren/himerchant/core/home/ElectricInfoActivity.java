/*
 * Shows the details of one electricity account and links to a usage query and to recharge. The
 * account number arrives as the "Data" extra in onCreate. Each onResume fetches the account again
 * through ApiService. A successful reply, meaning code "0" with data, is kept in mAccountInfo and
 * written into the labels by setView. Other codes and network errors are shown as toasts, and the
 * two buttons read mAccountInfo to build the next screen's intent.
 */
package com.torroren.himerchant.core.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.entity.ElectricInfoBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.text.DecimalFormat;

public class ElectricInfoActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.info_account_no)
    TextView infoAccountNo;
    @BindView(R.id.info_meter_no)
    TextView infoMeterNo;
    @BindView(R.id.info_customer_name)
    TextView infoCustomerName;
    @BindView(R.id.info_room_no)
    TextView infoRoomNo;
    @BindView(R.id.info_contact)
    TextView infoContact;
    @BindView(R.id.info_phone)
    TextView infoPhone;
    @BindView(R.id.info_elec_data)
    TextView infoElecData;
    @BindView(R.id.info_price)
    TextView infoPrice;
    @BindView(R.id.info_balance)
    TextView infoBalance;
    protected final String TAG = ElectricInfoActivity.class.getSimpleName();
    /**
     * Empty until onCreate reads the extra; while it is empty, onResume makes no fetch.
     */
    private String accountID = "";
    /**
     * Null until the first successful fetch; the query button does nothing while it is null.
     */
    private ElectricInfoBean mAccountInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are used right after super.onCreate, so they must already be bound by then.
        titleTitle.setText("电户详情");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initEvent();
    }

    private void initEvent() {
        // 获取传递过来的账号
        accountID = getIntent().getExtras().getString("Data", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, not just the first, so the details reload after returning from
        // the query or recharge screens.
        if (!TextUtils.isEmpty(accountID)) {
            getElectricInfo(accountID);
        }
    }

    /**
     * 获取电户详情
     */
    private void getElectricInfo(String accountNo) {

        LoadingUtil.LoadingDialog(ElectricInfoActivity.this);

        // enqueue runs the call asynchronously. The CBImpl callback splits the outcome into
        // success with a parsed body and error with an AppError.
        ApiService.getApi().getElectricInfo(accountNo).enqueue(new CBImpl<BaseBean<ElectricInfoBean>>() {
            @Override
            protected void success(BaseBean<ElectricInfoBean> bean) {
                // 账户详情
                if (bean.getCode().equals("0")) {
                    // A "0" code with null data leaves mAccountInfo and the shown details
                    // unchanged.
                    if (bean.getData() != null) {
                        mAccountInfo = bean.getData();
                        setView(bean.getData());
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError e) {
                // super.error runs first, so CBImpl's own handling still happens before the toast.
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * view内容赋值
     */
    private void setView(ElectricInfoBean data) {
        // 用户号
        infoAccountNo.setText(data.getNewDoorno() == null ? "" : data.getNewDoorno());
        // 表号
        infoMeterNo.setText(data.getInstrumentNo() == null ? "" : data.getInstrumentNo());
        // 客户名称
        infoCustomerName.setText(data.getCustomerName() == null ? "" : data.getCustomerName());
        // 房间号
        infoRoomNo.setText(data.getTheRoomName() == null ? "" : data.getTheRoomName());
        // 联系人
        infoContact.setText(data.getContactsName() == null ? "" : data.getContactsName());
        // 联系人电话
        infoPhone.setText(data.getContactsMobile() == null ? "" : data.getContactsMobile());
        // 用电量
        double str1 = 0;
        // Quantity arrives as a string. Null or unparseable text counts as 0, so "7.5" shows
        // "7.50", while "abc" or null show "0.00".
        try {
            str1 = data.getQuantity() != null ? Double.parseDouble(data.getQuantity()) : 0;
        } catch (NumberFormatException e) {
            str1 = 0;
        }
        // The pattern keeps two decimals and at least one integer digit, e.g. 0.3 shows "0.30".
        DecimalFormat df = new DecimalFormat("0.00");
        infoElecData.setText(df.format(str1));
        // 电价
        infoPrice.setText(data.getUnitPrice() == null ? "" : data.getUnitPrice() + "元/度");
        // 账号余额
        infoBalance.setText(data.getBalance() == null ? "" : data.getBalance());
    }


    @OnClick({R.id.bt_electricity_query, R.id.bt_to_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_electricity_query:
                // Until the account has loaded there is no instrument number to pass, so the tap
                // is ignored.
                if (mAccountInfo == null) {
                    break;
                }
                // Passes only the instrument number under "Data", which is the same value shown in
                // infoMeterNo.
                startActivity(new Intent(this, ElectricityUseQueryActivity.class).putExtra("Data", mAccountInfo.getInstrumentNo()));
                break;
            case R.id.bt_to_recharge:
                // Passes the whole account bean under "Data" to the recharge screen.
                startActivity(new Intent(this, PayFeeRechargeActivity.class).putExtra("Data", mAccountInfo));
                break;
        }
    }
}
