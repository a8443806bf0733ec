/*
 * Screen that shows the property fee account for the id passed in by the launching Intent, and
 * leads on to the recharge screen. onCreate reads the id and wires the title bar and button. Each
 * onResume then fetches the account from the server, stores the result and fills the text views.
 * The stored bean is handed to PropertyFeeRechargeActivity when the recharge button is pressed.
 */
package com.torroren.himerchant.core.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.entity.PropertyInfoBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

/**
 * 物业缴费信息
 */

public class PropertyInfoActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.info_account_no)
    TextView infoAccountNo;
    @BindView(R.id.info_customer_name)
    TextView infoCustomerName;
    @BindView(R.id.info_contact)
    TextView infoContact;
    @BindView(R.id.info_phone)
    TextView infoPhone;
    @BindView(R.id.info_room_no)
    TextView infoRoomNo;
    @BindView(R.id.info_room_area)
    TextView infoRoomArea;
    @BindView(R.id.info_price)
    TextView infoPrice;
    @BindView(R.id.info_date_due)
    TextView infoDateDue;
    @BindView(R.id.bt_to_recharge)
    Button btToRecharge;
    /**
     * Tag for this class, built from its simple class name.
     */
    protected final String TAG = PropertyInfoActivity.class.getSimpleName();

    /**
     * Account id read from the "Data" extra; while it stays empty, onResume makes no request.
     */
    private String accountID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_info;
    }

    /**
     * Last account record from a successful fetch; it stays null until one arrives and is what the
     * recharge button forwards.
     */
    private PropertyInfoBean mPropertyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which must already have filled the bound view fields, because
        // initEvent uses them straight away.
        initEvent();
    }

    private void initEvent(){

        Bundle extras = getIntent().getExtras();
        // The launching Intent must carry an extras bundle. A missing "Data" key falls back to an
        // empty string.
        accountID = extras.getString("Data","");

        titleTitle.setText("生活缴费");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btToRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards whatever mPropertyBean holds at click time under the same "Data" key
                // this screen reads its own input from.
                startActivity(new Intent(PropertyInfoActivity.this, PropertyFeeRechargeActivity.class).putExtra("Data",mPropertyBean));
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The fetch happens on every resume rather than once, so the fields are reloaded each time
        // the user returns here, for example from the recharge screen.
        if(!TextUtils.isEmpty(accountID))
            getPropertyInfo(accountID);
    }

    private void getPropertyInfo(String accountId) {

        // A loading dialog is shown before the request is queued; the CBImpl callbacks below
        // decide what the user sees next.
        LoadingUtil.LoadingDialog(this);

        ApiService.getApi().getPropertyInfo(accountId).enqueue(new CBImpl<BaseBean<PropertyInfoBean>>() {
            @Override
            protected void success(BaseBean<PropertyInfoBean> msg) {
                // Only a response with code "0" and a non-null payload updates the screen; any
                // other reply leaves the previous values in place.
                if(msg.getCode().equals("0") && msg.getData() != null){

                    // The bean is kept before the views are filled, so the recharge button has
                    // data as soon as the screen shows it.
                    mPropertyBean = msg.getData();
                    setView(msg.getData());
                }
            }

            @Override
            protected void error(AppError error) {
                // The base error handling runs first; then the error message is shown as a toast.
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });


    }

    /**
     * Copies each bean field into its text view, with a null field shown as an empty string rather
     * than the text "null".
     */
    private void setView(PropertyInfoBean propertyInfoBean){
        infoAccountNo.setText(propertyInfoBean.getNewDoorno() == null ? "" : propertyInfoBean.getNewDoorno());
        infoCustomerName.setText(propertyInfoBean.getCustomerName() == null ? "" : propertyInfoBean.getCustomerName());
        infoRoomNo.setText(propertyInfoBean.getTheRoomName() == null ? "" : propertyInfoBean.getTheRoomName());
        infoContact.setText(propertyInfoBean.getContactsName() == null ? "" : propertyInfoBean.getContactsName());
        infoPhone.setText(propertyInfoBean.getContactsMobile() == null ? "" : propertyInfoBean.getContactsMobile());
        // The unit suffix is added only when a price exists: a price of "2.5" shows "2.5元/平方", and
        // a null price shows nothing.
        infoPrice.setText(propertyInfoBean.getUnitPrice() == null ? "" : propertyInfoBean.getUnitPrice() + "元/平方");
        infoRoomArea.setText(propertyInfoBean.getRoomArea() == null ? "" : propertyInfoBean.getRoomArea());
        infoDateDue.setText(propertyInfoBean.getFeeDueTime() == null ? "" : propertyInfoBean.getFeeDueTime());
    }
}
