/*
 * Lets a merchant pay a property fee for the room passed in as the "Data" extra. It shows the
 * room's details, asks the server for an estimate when a 3-, 6- or 12-month term is picked, and on
 * the recharge button creates a bill order and starts a WeChat Pay or Alipay payment for it. The
 * chosen term, the pay type and the returned order ID are fields shared by the listeners and the
 * async callbacks. Alipay results come back through mHandler, WeChat results as an EventBus
 * string, and a success from either opens PropertyFeeSucceedActivity with orderID and closes this
 * screen.
 */
package com.torroren.himerchant.core.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.GsonBuilder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.entity.PropertyAmountBean;
import com.torroren.himerchant.core.home.entity.PropertyInfoBean;
import com.torroren.himerchant.core.home.entity.ZFBPay;
import com.torroren.himerchant.core.member.entity.PrePayBean;
import com.torroren.himerchant.core.member.entity.WXPay;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.NestRadioGroup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物业缴费 商户端
 */

public class PropertyFeeRechargeActivity extends BaseActivity {
    protected final String TAG = PropertyFeeRechargeActivity.class.getSimpleName();
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.payfee_account_no)
    TextView payfeeAccountNo;
    @BindView(R.id.payfee_customer_name)
    TextView payfeeCustomerName;
    @BindView(R.id.payfee_room_no)
    TextView payfeeRoomNo;
    @BindView(R.id.payfee_price)
    TextView payfeePrice;
    @BindView(R.id.payfee_date_due)
    TextView payfeeDateDue;
    @BindView(R.id.payfee_amount)
    TextView payfeeAmount;
    @BindView(R.id.payfee_period)
    TextView payfeePeriod;
    @BindView(R.id.group_pay)
    NestRadioGroup groupPay;
    @BindView(R.id.payfee_recharge)
    Button payfeeRecharge;
    @BindView(R.id.rg_wuye_fee)
    RadioGroup rgWuyeFee;
    /**
     * Zero means no term is chosen yet; the term listener sets 3, 6 or 12, and the recharge button
     * refuses to order while it is still zero.
     */
    private int durey = 0;//时长
    /**
     * Stays -1 until a pay option is checked; makePropertyOrder reads it once, when the order
     * request is sent.
     */
    private int PAY_TYPE = -1;//-1未选 0微信 1支付宝
    /**
     * The message code the Alipay worker thread posts; handleMessage acts only on this value.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * Holds the most recent estimate returned by makePropertyAmount.
     */
    private PropertyAmountBean mAmountBean;//物业缴费金额
    private PropertyInfoBean mPropertyBean;
    /**
     * Filled from the "id" of the created order and handed under "Data" to the success screen by
     * both the Alipay handler and the WeChat event; empty until an order is created.
     */
    private String orderID = "";//物业账单订单ID

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    ZFBPay epay = new ZFBPay((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果:返回码 resultStatus =9000。
                     resultStatus={9000}–订单支付成功，
                     resultStatus={8000}–正在处理中(支付结果未知)，
                     resultStatus={4000}–订单支付失败，
                     resultStatus={5000}–重复请求，
                     resultStatus={6001}–用户中途取消，
                     resultStatus={6002}–网络连接出错，
                     resultStatus={6004}–支付结果未知(受网络状态等因素影响未知)，
                     resultStatus={其他值}–其他ロ支付错误
                     */
                    epay.getResult();
                    // 结果返回码
                    String resultStatus = epay.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // "Data" is the key PropertyFeeSucceedActivity reads the order ID from;
                        // finishing afterwards keeps Back from returning to this payment form.
                        startActivity(new Intent(PropertyFeeRechargeActivity.this,
                                PropertyFeeSucceedActivity.class).putExtra("Data", orderID));
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.show("支付取消");//支付取消
                    } else {// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.show("支付失败");//支付失败
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_fee_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the Event subscriber so the WeChat result can reach this activity; onDestroy
        // removes it again.
        EventBus.getDefault().register(this);
        initEvent();
    }

    private void initEvent() {
        // The starting Intent must carry an extras Bundle; the room bean under "Data" feeds both
        // the display and every later request body.
        mPropertyBean = (PropertyInfoBean) getIntent().getExtras().getSerializable("Data");
        if (mPropertyBean != null)
            setView(mPropertyBean);

        titleTitle.setText("充值缴费");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each term choice sends a new estimate request; the request is async, so the amount and
        // period fields change only when the server answers, e.g. picking 12 sends theMonth=12 and
        // sets durey to 12 at once.
        rgWuyeFee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_3m:
                        makePropertyAmount(3);
                        durey = 3;
                        break;
                    case R.id.rd_6m:
                        makePropertyAmount(6);
                        durey = 6;
                        break;
                    case R.id.rd_12m:
                        makePropertyAmount(12);
                        durey = 12;
                        break;
                }

            }
        });
        // Only rb_WX and rb_ZFB change PAY_TYPE; any other checked id leaves the previous choice
        // in place.
        groupPay.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_WX:
                        PAY_TYPE = 0;
                        break;
                    case R.id.rb_ZFB:
                        PAY_TYPE = 1;
                        break;
                }
            }
        });
        payfeeRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass before an order is made; for example a 6-month term with
                // Alipay calls makePropertyOrder(6), which later leads to ZFB_Pay.
                if (durey == 0) {
                    ToastUtil.show("请选择缴费时长");
                    return;
                }
                if (PAY_TYPE == -1) {
                    ToastUtil.show("请选择支付方式");
                    return;
                }
                makePropertyOrder(durey);
            }
        });

        /*
         *授权
         */
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != 0
                || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // Runtime permission requests exist only from API 23; on older versions the
            // permissions are granted at install, so nothing is asked. The check above compares
            // against 0, the granted value.
            if (Build.VERSION.SDK_INT >= 23) {
                toRegistPermission();  //权限校验
            }
        }
    }

    private void setView(PropertyInfoBean mPropertyBean) {
        // A null field shows as empty text; the unit price gets its "元/平方" suffix only when it is
        // present.
        payfeeAccountNo.setText(mPropertyBean.getNewDoorno() == null ? "" : mPropertyBean.getNewDoorno());
        payfeeCustomerName.setText(mPropertyBean.getCustomerName() == null ? "" : mPropertyBean.getCustomerName());
        payfeeRoomNo.setText(mPropertyBean.getTheRoomName() == null ? "" : mPropertyBean.getTheRoomName());
        payfeePrice.setText(mPropertyBean.getUnitPrice() == null ? "" : mPropertyBean.getUnitPrice() + "元/平方");
        payfeeDateDue.setText(mPropertyBean.getFeeDueTime() == null ? "" : mPropertyBean.getFeeDueTime());
    }

    /**
     * 物业金额估算接口
     */
    private void makePropertyAmount(int theMonth) {
        // Sends the term in months with the room's area, unit price and due time; the reply
        // carries the price and the new end time of the paid period.
        Map<String, Object> map = new HashMap<>();
        map.put("theMonth", theMonth);
        map.put("roomArea", mPropertyBean.getRoomArea());
        map.put("unitPrice", mPropertyBean.getUnitPrice());
        map.put("feeDueTime", mPropertyBean.getFeeDueTime());
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().makePropertyAmount(map).enqueue(new CBImpl<BaseBean<PropertyAmountBean>>() {
            @Override
            protected void success(BaseBean<PropertyAmountBean> data) {
                // Only code "0" counts as success, and any other code shows the server's message.
                // A missing price displays "0" and a missing end time displays blank.
                if (data.getCode().equals("0")) {
                    if (data.getData() != null) {
                        mAmountBean = data.getData();
                        payfeeAmount.setText(data.getData().getPrice() != null ? data.getData().getPrice() : "0");
                        payfeePeriod.setText(data.getData().getEndTime() != null ? data.getData().getEndTime() : "");
                    }
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            protected void error(AppError err) {
                super.error(err);
                ToastUtil.show(err.getMessage());
            }
        });
    }

    /**
     * 获取生成物业账单接口
     */
    private void makePropertyOrder(int theMonth) {
        // Copied into a final local, so changing the pay option while the order request is in
        // flight does not change which channel starts for this order.
        final int payType = PAY_TYPE;
        Map<String, Object> map = new HashMap<>();
        map.put("newDoorno", mPropertyBean.getNewDoorno());
        map.put("theMonth", theMonth);
        LoadingUtil.LoadingDialog(PropertyFeeRechargeActivity.this);
        ApiService.getApi().makePropertyOrder(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean data) {
                if (data.getCode().equals("0")) {
                    if (data.getData() != null) {
                        // The data is untyped here, so it is read as a map and its "id" entry is
                        // taken as the order ID; if that ID is empty, no payment starts and
                        // nothing is shown.
                        Map<String, Object> mData = (Map<String, Object>) data.getData();
                        orderID = (String) mData.get("id");
                        if (!TextUtils.isEmpty(orderID)) {
                            // 0 goes to WeChat Pay and 1 to Alipay, the same values the pay-option
                            // listener sets.
                            if (payType == 0) {
                                WX_Pay(orderID);//微信支付
                            } else if (payType == 1) {
                                ZFB_Pay(orderID);//支付宝
                            }
                        }
                    }
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            protected void error(AppError err) {
                super.error(err);
                ToastUtil.show(err.getMessage());
            }
        });
    }

    /**
     * 微信支付接口
     *
     * @param orderID
     */
    private void WX_Pay(String orderID) {
        LoadingUtil.LoadingDialog(this);
        // Asks the server to prepare a WeChat payment for the order; the result does not come back
        // to this callback but later as an EventBus string handled by Event.
        ApiService.getApi().wxPayOrder(orderID).enqueue(new CBImpl<BaseBean<PrePayBean>>() {
            @Override
            protected void success(BaseBean<PrePayBean> data) {
                if (data.getCode().equals("0")) {
                    if (data.getData() != null) {
                        if (data.getData().getLinkStr() != null) {
                            String linkStr = data.getData().getLinkStr();
                            // linkStr is a JSON object whose fields are copied one by one into the
                            // SDK's PayReq.
                            WXPay payData = new GsonBuilder().create().fromJson(linkStr, WXPay.class);
                            final PayReq req = new PayReq();
                            req.appId = payData.getAppid();
                            req.partnerId = payData.getPartnerid();
                            req.prepayId = payData.getPrepayid();
                            req.packageValue = payData.getPackageX();
                            req.nonceStr = payData.getNoncestr();
                            req.timeStamp = payData.getTimestamp();
                            req.sign = payData.getSign();
                            // Hands the request to the WeChat app through the shared API object
                            // held by App.
                            App.api.sendReq(req);
                        }
                    }
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            protected void error(AppError err) {
                super.error(err);
                ToastUtil.show(err.getMessage());
            }
        });
    }

    /**
     * 支付宝支付借口
     */
    private void ZFB_Pay(String orderID) {
        LoadingUtil.LoadingDialog(this);
        // Asks the server for the signed Alipay order string, which is passed to the SDK
        // unchanged.
        ApiService.getApi().aliPayOrder(orderID).enqueue(new CBImpl<BaseBean<PrePayBean>>() {
            @Override
            protected void success(BaseBean<PrePayBean> data) {
                if (data.getCode().equals("0")) {
                    if (data.getData() != null) {
                        if (data.getData().getLinkStr() != null) {
                            /**
                             * 完整的符合支付宝参数规范的订单信息 调起支付宝
                             */
                            final String orderInfo = data.getData().getLinkStr();
                            // payV2 blocks until the payment UI closes, so it runs on a new
                            // thread; the true argument asks the SDK to show its own loading
                            // indicator.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(PropertyFeeRechargeActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    // Posting the result with SDK_PAY_FLAG moves it to mHandler,
                                    // which handles it on the main thread.
                                    Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            protected void error(AppError err) {
                super.error(err);
                ToastUtil.show(err.getMessage());
            }
        });
    }

    /**
     * EventBus主线程通知 微信支付回调
     *
     * @param code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String code) {
        // Receives every String posted on the default EventBus; only "WX_PAY_SUCCEED" leads
        // anywhere, and other codes are only logged.
        Log.e(TAG + "微信支付回调结果：", "结果码" + code);
        if (TextUtils.equals(code, "WX_PAY_SUCCEED")) {
            startActivity(new Intent(PropertyFeeRechargeActivity.this,
                    PropertyFeeSucceedActivity.class).putExtra("Data", orderID));
            finish();
        }
    }

    /**
     * 权限注册
     */
    private void toRegistPermission() {
        //运行时权限适配 '查询手机'权限
        if (!AndPermission.hasPermission(this, Permission.PHONE) || !AndPermission.hasPermission(this, Permission.STORAGE)) {
            // Asks for the phone and storage groups together under request code 108, which both
            // listener methods check; the rationale dialog appears when the system wants an
            // explanation first.
            AndPermission.with(this).
                    requestCode(108).
                    permission(
                            Permission.PHONE,
                            Permission.STORAGE
                    ).callback(permissionListener).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                    AndPermission.rationaleDialog(PropertyFeeRechargeActivity.this, rationale).show();
                }
            })
                    .start();
        }
    }

    //权限回调接口
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (requestCode == 108) {
                // A grant is only logged; nothing else depends on it.
                Log.e("请求多个权限  onSucceed", grantedPermissions.toString());
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 108) {
                // A denial only shows a toast; the payment flow still works as before.
                ToastUtil.show("未全部授权，部分功能可能无法正常运行");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called for a subscriber that was
        // never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
