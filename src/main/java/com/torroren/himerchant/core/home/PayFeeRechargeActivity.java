/*
 * Lets the user top up an electricity meter account: it shows the account passed in the launching
 * Intent, takes an amount and a pay method, asks the server for an order, then pays it through
 * WeChat or Alipay. A recharge tap runs makeElectricOrder, whose success path calls WX_Pay or
 * ZFB_Pay with the new order id; each fetches a pay string from the server and hands it to the
 * matching SDK. The Alipay result returns from a worker thread through mHandler, the WeChat result
 * as a String on EventBus received by Event. Either success opens FeeRechargeSucceedActivity with
 * the account's door number and closes this screen.
 */
package com.torroren.himerchant.core.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.torroren.himerchant.core.home.entity.ElectricInfoBean;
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

// 充值缴费
public class PayFeeRechargeActivity extends BaseActivity {

    /**
     * Prefix for the WeChat result log in Event.
     */
    protected final String TAG = PayFeeRechargeActivity.class.getSimpleName();

    @BindView(R.id.title_title)
    TextView titleTitle;

    @BindView(R.id.title_bar)
    Toolbar titleBar;

    @BindView(R.id.payfee_account_no)
    TextView payfeeAccountNo;

    @BindView(R.id.payfee_meter_no)
    TextView payfeeMeterNo;

    @BindView(R.id.payfee_customer_name)
    TextView payfeeCustomerName;

    @BindView(R.id.payfee_room_no)
    TextView payfeeRoomNo;

    @BindView(R.id.payfee_balance)
    TextView payfeeBalance;

    @BindView(R.id.edt_recharge_amount)
    EditText edtRechargeAmount;

    @BindView(R.id.group_pay)
    NestRadioGroup groupPay;

    @BindView(R.id.payfee_recharge)
    Button payfeeRecharge;

    // 账户信息
    private ElectricInfoBean mAccountInfo;

    /**
     * Written only by the radio group listener and checked on each recharge tap; its value at the
     * tap is what makeElectricOrder later branches on.
     */
    private int PAY_TYPE = -1;// -1 未选择  0 微信  1 支付宝

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_fee_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // 微信支付返回结果
        EventBus.getDefault().register(this);
        // The EventBus registration just above lets Event receive the WeChat result while this
        // screen lives; onDestroy removes it.
        initEvent();
    }

    private void initEvent() {
        // The account travels under the "Data" extra; if that extra holds no account the fields
        // stay empty and recharge taps do nothing, because the click handler needs mAccountInfo.
        mAccountInfo = (ElectricInfoBean) getIntent().getExtras().getSerializable("Data");
        if (mAccountInfo != null)
            setView(mAccountInfo);
        // 充值金额只能输入两位小数
        edtRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Counts digits after the point: "12.345" has length 6 and the point at index
                    // 2, so 6 - 1 - 2 = 3 > 2 and the text becomes its first 5 chars, "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText calls this watcher again with the shortened text before the
                        // cursor is placed at its end.
                        edtRechargeAmount.setText(s);
                        edtRechargeAmount.setSelection(s.length());
                    }
                }
                //如果"."在起始位置,則起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    // Reached only when the trimmed text is exactly ".": it becomes "0." and the
                    // cursor goes to index 2, after the point.
                    s = "0" + s;
                    edtRechargeAmount.setText(s);
                    edtRechargeAmount.setSelection(2);
                }

                //如果起始位置为0,且第二位为.以外的数字,则只保留起始的0
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    // A leading zero followed by anything but a point is cut back to "0": "05"
                    // becomes "0", while "0.5" is kept.
                    edtRechargeAmount.setText(s.subSequence(0, 1));
                    edtRechargeAmount.setSelection(1);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        groupPay.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                // Any other checked id leaves PAY_TYPE as it was.
                switch (checkedId) {
                    case R.id.rb_WX:// 微信
                        PAY_TYPE = 0;
                        break;
                    case R.id.rb_ZFB:// 支付宝
                        PAY_TYPE = 1;
                        break;
                }
            }
        });

        // 充值
        payfeeRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is sent to the server as a string; no numeric parsing happens
                // on this side.
                String rechargeStr = edtRechargeAmount.getText().toString().trim();
                if (TextUtils.isEmpty(rechargeStr)) {
                    ToastUtil.show("请输入充值金额");
                    return;
                }
                // Checks run in order: an empty amount is reported before a missing pay method.
                if (PAY_TYPE == -1) {
                    ToastUtil.show("请选择支付方式");
                    return;
                }
                // Without account data the tap ends here silently, with no order request.
                if (mAccountInfo != null) {
                    makeElectricOrder(rechargeStr, mAccountInfo.getInstrumentNo(), PAY_TYPE);
                }

            }
        });

        // 判断权限
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED))
                && Build.VERSION.SDK_INT >= 23) {
            // Runs only from API 23, where these permissions are granted at run time, and only
            // when phone state or external storage write access is missing.
            toRegistPermission();
        }
    }

    // 设置账户信息
    private void setView(ElectricInfoBean accountInfo) {
        // Null account fields are shown as empty text.
        payfeeAccountNo.setText(accountInfo.getNewDoorno() == null ? "" : accountInfo.getNewDoorno());
        payfeeMeterNo.setText(accountInfo.getInstrumentNo() == null ? "" : accountInfo.getInstrumentNo());
        payfeeCustomerName.setText(accountInfo.getCustomerName() == null ? "" : accountInfo.getCustomerName());
        payfeeRoomNo.setText(accountInfo.getTheRoomName() == null ? "" : accountInfo.getTheRoomName());
        payfeeBalance.setText(accountInfo.getBalance() == null ? "" : accountInfo.getBalance());
        if (accountInfo.getBalance() != null) {
            // The balance must parse as a number; a negative one prefills its absolute value as
            // the amount, e.g. "-35.5" gives "35.5", while zero or a positive balance clears the
            // amount.
            double balance = Double.parseDouble(accountInfo.getBalance());
            if (balance < 0) {
                edtRechargeAmount.setText("" + Math.abs(balance));
            } else {
                edtRechargeAmount.setText("");
            }
        }
    }

    // 生成电费订单
    private void makeElectricOrder(String rechargeStr, String instrumentNo, final int payType) {
        // The loading dialog opens before the request; WX_Pay and ZFB_Pay open another for their
        // own calls.
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // Request body: the meter number as instrumentNo and the amount string as money.
        map.put("instrumentNo", instrumentNo);
        map.put("money", rechargeStr);
        ApiService.getApi().makeElectricOrder(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean basebean) {
                // Code "0" is the success path; any other code shows the server's message, and a
                // null data or an empty "id" ends the flow with nothing shown.
                if (basebean.getCode().equals("0")) {
                    if (basebean.getData() != null) {
                        // data arrives untyped, so it is read as a Map and its "id" value cast to
                        // String.
                        String orderId = (String) ((Map) basebean.getData()).get("id");
                        if (!TextUtils.isEmpty(orderId)) {
                            // Branches on the pay type captured when the user tapped.
                            if (payType == 0) {
                                //微信支付
                                WX_Pay(orderId);
                            } else if (payType == 1) {
                                // 支付宝支付
                                ZFB_Pay(orderId);
                            }
                        }
                    }
                } else {
                    ToastUtil.show(basebean.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    // 微信支付
    private void WX_Pay(String orderId) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().wxPayOrder(orderId).enqueue(new CBImpl<BaseBean<PrePayBean>>() {
            @Override
            protected void success(BaseBean<PrePayBean> basebean) {
                // For WeChat the server's linkStr is JSON; it is parsed into WXPay and copied
                // field by field into a PayReq.
                if (basebean.getCode().equals("0") && basebean.getData() != null) {
                    if (basebean.getData().getLinkStr() != null) {
                        String payInfo = basebean.getData().getLinkStr();
                        WXPay pay = new GsonBuilder().create().fromJson(payInfo, WXPay.class);
                        PayReq req = new PayReq();
                        req.appId = pay.getAppid();
                        req.partnerId = pay.getPartnerid();
                        req.prepayId = pay.getPrepayid();
                        // WXPay's packageX field supplies PayReq.packageValue.
                        req.packageValue = pay.getPackageX();
                        req.nonceStr = pay.getNoncestr();
                        req.timeStamp = pay.getTimestamp();
                        req.sign = pay.getSign();
                        // sendReq on App.api dispatches the request; the outcome arrives later as
                        // a String event handled by Event.
                        App.api.sendReq(req);
                    }
                } else {
                    ToastUtil.show(basebean.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    // 支付宝支付
    private void ZFB_Pay(String orderId) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().aliPayOrder(orderId).enqueue(new CBImpl<BaseBean<PrePayBean>>() {
            @Override
            protected void success(BaseBean<PrePayBean> basebean) {
                if (basebean.getCode().equals("0") && basebean.getData() != null) {
                    if (basebean.getData().getLinkStr() != null) {
                        // linkStr goes to payV2 unchanged as the order string.
                        final String orderInfo = basebean.getData().getLinkStr();
                        // payV2 returns its result map only once the payment attempt ends, so it
                        // runs on a new thread and the map travels back to the main thread in a
                        // Message tagged SDK_PAY_FLAG.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(PayFeeRechargeActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    ToastUtil.show(basebean.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    /**
     * The only what value mHandler acts on; it marks a message carrying an Alipay result map.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage can start activities and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // ZFBPay wraps the SDK's result map and exposes its resultStatus.
                ZFBPay payResult = new ZFBPay((Map<String, String>) msg.obj);
                @SuppressWarnings("unused")
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // GoodsType 1 and the door number under "Data" go to the success screen,
                    // exactly as on the WeChat path in Event.
                    startActivity(new Intent(PayFeeRechargeActivity.this, FeeRechargeSucceedActivity.class)
                            .putExtra("GoodsType", 1).putExtra("Data", mAccountInfo.getNewDoorno()));
                    finish();
                } else {
                    // 6001 为支付取消，其余为支付失败
                    if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.show("支付取消");
                    } else {
                        ToastUtil.show("支付失败");
                    }
                }
            }
        }
    };

    // 微信支付返回结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String wxResult) {
        // Every String posted on EventBus reaches this method and is logged.
        Log.e(TAG + "微信支付回调结果：", "结果码" + wxResult);
        // Only "WX_PAY_SUCCEED" leads on; any other string is just logged and the user stays on
        // this screen.
        if (TextUtils.equals(wxResult, "WX_PAY_SUCCEED")) {
            startActivity(new Intent(PayFeeRechargeActivity.this, FeeRechargeSucceedActivity.class)
                    .putExtra("GoodsType", 1).putExtra("Data", mAccountInfo.getNewDoorno()));
            finish();
        }
    }

    // 请求多个权限监听回调
    private PermissionListener permissionListener = new PermissionListener() {
        // Both callbacks act only for request code 108, the code toRegistPermission uses; a
        // refusal shows a toast but the screen keeps working.
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == 108) {
                Log.e("请求多个权限  onSucceed", grantPermissions.toString());
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 108) {
                ToastUtil.show("未全部授权，部分功能可能无法正常运行");
            }
        }
    };

    // 权限方法
    private void toRegistPermission() {
        // Rechecks through AndPermission's PHONE and STORAGE groups and asks for both in one
        // request when either is missing.
        if (!AndPermission.hasPermission(this, Permission.PHONE) ||
                !AndPermission.hasPermission(this, Permission.STORAGE)) {
            AndPermission.with(this)
                    .requestCode(108)
                    .permission(Permission.PHONE, Permission.STORAGE)
                    .callback(permissionListener)
                    // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                    // 这样避免用户勾选不再提示，导致以后无法申请权限。
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            AndPermission.rationaleDialog(PayFeeRechargeActivity.this, rationale).show();
                        }
                    }).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister to the case where onCreate's registration
        // happened.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
