/*
 * Shows the detail of one income or refund transaction, whose number arrives in the "Data" extra
 * and whose kind arrives in the "State" extra. onCreate reads both extras and labels the screen
 * through initData. onResume then fetches the detail from the server each time the page returns,
 * fills the text views and keeps the result in mData. Confirming the refund dialog calls the
 * refund endpoint; on success, state becomes "2", the labels switch to refund wording and the
 * detail is fetched again. The print button hands mData to PrintService for a Bluetooth printer,
 * and EventBus events from printing and from the remark screen update the page.
 */
package com.torroren.himerchant.core.user;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.boothprint.BluetoothController;
import com.torroren.himerchant.boothprint.PrintService;
import com.torroren.himerchant.boothprint.base.BluetoothLibInfo;
import com.torroren.himerchant.boothprint.bt.BluetoothActivity;
import com.torroren.himerchant.boothprint.print.PrintMsgEvent;
import com.torroren.himerchant.core.user.entity.IncomeOrderDetailBean;
import com.torroren.himerchant.core.user.entity.ShopRemarkEvent;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.YoungDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BluetoothActivity, which supplies the inherited mAdapter and the btStatusChanged hook
 * used below for printing.
 */
public class IncomingOrderInfoActivity extends BluetoothActivity {
    protected final String TAG = IncomingOrderInfoActivity.class.getSimpleName();
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_order_amount_tips)
    TextView tvOrderAmountTips;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_state_tips)
    TextView tvOrderStateTips;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_remark2)
    TextView tvOrderRemark2;
    @BindView(R.id.bt_refund)
    TextView bt_refund;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_status_tips)
    TextView tvStatusTips;
    @BindView(R.id.bt_print)
    TextView btPrint;
    /**
     * Detail from the last successful fetch in getIncomeOrDerDetailInfo. It stays null until a
     * response with data arrives, and it is the payload sent to PrintService.
     */
    private IncomeOrderDetailBean mData;
    /**
     * Transaction number used for the detail fetch, the refund call and the remark screen. When it
     * is empty, onResume skips the fetch.
     */
    private String OrderNo = "" ;//传进来的订单号
    /**
     * Only "2" is treated specially: it selects refund labels and the refund print action. Any
     * other value, including the default "1" set in onCreate, is handled as an income record.
     */
    private String state = "0";//0 1:收款 2：退款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incomming_order_info);
        ButterKnife.bind(this);
        initImmersionBar();
        // A missing "Data" extra leaves OrderNo as "", so onResume never loads a detail.
        OrderNo = getIntent().getExtras().getString("Data","");
        state = getIntent().getExtras().getString("State","1");
        // Must run after ButterKnife.bind and after state is read, because it writes to bound
        // views according to state.
        initData();
        initView();
        setListener();

        // The runtime request is made only on API 23 and above and only when coarse location is
        // not yet granted; below 23, permissions are granted at install.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                toRegistPermission();
            }
        }
        // Registered here and unregistered in onDestroy, so print and remark events reach the page
        // for its whole lifetime, including while it is stopped.
        EventBus.getDefault().register(this);
        tvOrderRemark2.setOnClickListener(v->{
            // When a ShopRemarkEvent is posted, onEvent writes the new remark into this view.
            RemarkActivity.open(this, OrderNo);
        });
    }

    /**
     * For state "2", relabels the title and captions in refund terms and hides the refund button.
     * Otherwise it sets the income title and shows the button only for merchant type "0".
     * transactionRefund calls it again after changing state, and each detail response reapplies
     * the button rule using isRefund.
     */
    protected void initData() {
        if(getIntent().getExtras() != null){
            if("2".equals(state)){
                titleTitle.setText("退款详情");
                tvOrderAmountTips.setText("退款金额:");
                tvPayType.setText("退款方式:");
                tvTime.setText("退款时间:");
                tvOrderNo.setText("退款单号:");
                tvOrderStateTips.setText("退款手机号:");
                tvStatusTips.setText("交易状态:");
                bt_refund.setVisibility(View.GONE);
            }else {
                titleTitle.setText("收款详情");
                // Checking for null before equals means a missing merchant type hides the button
                // instead of throwing.
                if(App.loginBean.getMerchantType()!=null&&
                        App.loginBean.getMerchantType().equals("0")){
                    bt_refund.setVisibility(View.VISIBLE);
                }else{
                    bt_refund.setVisibility(View.GONE);
                }

            }
        }
    }

    protected void initView() {
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
    }

    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bt_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid second tap so that two confirm dialogs cannot open.
                if(!DataUtil.isFastDoubleClick()){
                    showRefundDialog();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of once in onCreate reloads the detail whenever the page returns
        // to the front, for example after RemarkActivity or the Bluetooth search screen.
        if(!TextUtils.isEmpty(OrderNo)){
            getIncomeOrDerDetailInfo(OrderNo);
        }
    }

    /**
     * 获取收入订单详情
     */
    private void getIncomeOrDerDetailInfo(String transactionId) {

        LoadingUtil.LoadingDialog(this);

        ApiService.getApi().getIncomeDetailInfo(transactionId).enqueue(new CBImpl<BaseBean<IncomeOrderDetailBean>>() {
            @Override
            protected void success(BaseBean<IncomeOrderDetailBean> bean) {
                if(App.DEBUG) {
                    Log.e(TAG + "配送订单详情:", bean.toString());
                }
                // Code "0" means success; any other code shows the server's message. A success
                // response with null data leaves mData and the views unchanged.
                if(bean.getCode().equals("0")){
                    if(null!=bean.getData()){

                        mData = bean.getData();
                        // Filled in from the login so that mData, which is later sent to
                        // PrintService, carries the merchant name.
                        mData.setShopName(App.loginBean.getMerchantName());
                        // Each field falls back to "" when the value is null or empty.
                        tvOrderAmount.setText(TextUtils.isEmpty(mData.getAmount())
                                            ?"":mData.getAmount());
                        tvOrderTime.setText(TextUtils.isEmpty(mData.getPayTime())
                                ?"":mData.getPayTime());
                        tvOrderNumber.setText(TextUtils.isEmpty(mData.getId())
                                ?"":mData.getId());
                        tvOrderPhone.setText(TextUtils.isEmpty(mData.getMobile())
                                ?"":mData.getMobile());
                        tvOrderRemark.setText(TextUtils.isEmpty(mData.getRemark())
                        ?"":mData.getRemark());
                        tvOrderPayType.setText(TextUtils.isEmpty(mData.getChannelName())
                                ?"":mData.getChannelName());
                        tvStatus.setText(TextUtils.isEmpty(mData.getTransationStatusName())
                                ?"":mData.getTransationStatusName());
                        tvOrderRemark2.setText(TextUtils.isEmpty(mData.sellerRemark)
                                ?"":mData.sellerRemark);

                        // 已退款或子账号(非主账号)都不显示退款
                        if(mData.isRefund || !"0".equals(App.loginBean.getMerchantType())){
                            // Hidden when the order is already refunded or the merchant type is
                            // not "0", including null. For example, type "0" with isRefund false
                            // shows the button; type "1" hides it regardless of isRefund.
                            bt_refund.setVisibility(View.GONE);

                        }else{
                            bt_refund.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    ToastUtil.show(bean.getMsg());
                }


            }

            @Override
            protected void error(AppError e) {
                // Lets the base callback handle the error first, then shows its message.
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }


    /**
     * 获取退款订单详情
     */
    private void getReFundIncomeInfo(String orderNo) {

        LoadingUtil.LoadingDialog(this);

        ApiService.getApi().getRefundIncomeInfo(orderNo).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if(App.DEBUG) {
                    Log.e(TAG + "收入详情退款:", bean.toString());
                }

                if(bean.getCode().equals("0")){
                    ToastUtil.show("退款成功");
                }else{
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


    @OnClick(R.id.bt_print)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_print:
                // An empty address means no printer has been chosen. The user is sent to
                // SearchBluetoothActivity and nothing is printed.
                if (TextUtils.isEmpty(BluetoothLibInfo.btAddress)) {
                    ToastUtil.show(this,"请连接蓝牙...");
                    startActivity(new Intent(this, SearchBluetoothActivity.class));
                } else {
                    // When the adapter is off, asks it to turn on and abandons this print; the
                    // user has to tap again once Bluetooth is on.
                    if (mAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                        mAdapter.enable();
                        ToastUtil.show(this,"蓝牙被关闭请打开...");
                        return;
                    }

                    ToastUtil.show(this,"正在打印，请稍后...");
                    Intent intent = new Intent(getApplicationContext(), PrintService.class);

                    // The action selects the refund or income receipt in PrintService and follows
                    // the same state rule as the labels.
                    if("2".equals(state)){
                        intent.setAction("action_print_refund");//退款
                    }else{
                        intent.setAction("action_print_income");//收入
                    }

                    // Sends the detail loaded in onResume as the "Data" extra. Intent extras
                    // require IncomeOrderDetailBean to be Serializable or Parcelable.
                    intent.putExtra("Data", mData);
                    startService(intent);

                }
                break;


        }
    }

    /**
     * 显示退款框
     *
     */
    private void showRefundDialog() {

        // Two-button confirm dialog: Cancel only dismisses it, while Confirm dismisses it and then
        // starts the refund for OrderNo.
        final YoungDialog dialog = new YoungDialog(this);

        dialog.setTitle("提示");
        dialog.setContent("是否确认退款？此操作不能退回。");
        dialog.setCancelOrConfirm(YoungDialog.DOUBLE, "取消", "确定");
        dialog.show();

        dialog.setOnCancelListener(new YoungDialog.CancelListener() {
            @Override
            public void OnCancel() {
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmListener(new YoungDialog.ConfirmListener() {
            @Override
            public void OnConfirm() {
                dialog.dismiss();

                transactionRefund(OrderNo);//退款;
            }
        });
    }


    //退款操作
    private void transactionRefund(String orderNo) {

        LoadingUtil.LoadingDialog(this);

        ApiService.getApi().transactionRefund(orderNo).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if(App.DEBUG) {
                    Log.e(TAG + "退款:", bean.toString());
                }

                if(bean.getCode().equals("0")){

                    // state must change before initData, which reads it to switch the page to
                    // refund labels and hide the button. The refetch then loads the refunded
                    // record into the views.
                    state = "2";//退款详情
                    initData();
                    getIncomeOrDerDetailInfo(orderNo);
                }else{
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


    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.customColor).fitsSystemWindows(true).init();
    }

    int PERMISSION_REQUEST_COARSE_LOCATION = 1;

    private void toRegistPermission() {
        // Asks only when location or storage is missing. Both are requested together under code
        // 107, which the listener below checks.
        if (!AndPermission.hasPermission(this, Permission.LOCATION) ||
                !AndPermission.hasPermission(this, Permission.STORAGE)) {
            AndPermission.with(this)
                    .requestCode(107)
                    .permission(Permission.LOCATION,
                            Permission.STORAGE
                            ) //多个权限一次申请
                    .callback(permissionListener)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(IncomingOrderInfoActivity.this, rationale).show();
                        }
                    })
                    .start();
        }

    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Reacts only to code 107, the code used in toRegistPermission. Success is only
            // logged, while failure warns that some features may not work.
            if (requestCode == 107) {
                Log.e("请求多个权限  onSucceed", grantPermissions.toString());
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 107) {
                ToastUtil.show("未全部授权，部分功能可能无法正常运行");
            }
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        // Re-runs the controller setup each time the page starts and again whenever the base class
        // reports a Bluetooth state change.
        BluetoothController.init(this);
    }

    @Override
    public void btStatusChanged(Intent intent) {
        super.btStatusChanged(intent);
        BluetoothController.init(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrintMsgEvent event) {
        // Only events of type 2 show their message as a toast; other types are ignored.
        switch (event.type) {
            case 2:
                ToastUtil.show(this, event.msg);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopRemarkEvent event){
        // Shows the new remark at once. The next onResume fetch replaces it with the server's
        // sellerRemark.
        tvOrderRemark2.setText(event.remark);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
