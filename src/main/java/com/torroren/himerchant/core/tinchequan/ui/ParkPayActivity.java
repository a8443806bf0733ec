/*
 * Shows the details of a parking-ticket order fetched from the server and starts an in-app WeChat
 * payment for it. open packs three extras, and onCreate checks that recordsBean exists. It then
 * requests the order details with the id extra and fills the price, title, count, period and total
 * views from the reply. Tapping pay sends the orderNo extra to the pay-order endpoint, turns the
 * returned linkStr into a PayReq and hands it to App.api. A PaySuccessEvent arriving over EventBus
 * opens the success screen and closes this one.
 */
package com.torroren.himerchant.core.tinchequan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.member.entity.PrePayBean;
import com.torroren.himerchant.core.member.entity.WXPay;
import com.torroren.himerchant.core.member.event.PaySuccessEvent;
import com.torroren.himerchant.core.tinchequan.entity.Park;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买停车券
 */
public class ParkPayActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_one_price)
    TextView tvOnePrice;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_total_pay2)
    TextView tvTotalPay2;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_park_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the recordsBean check means even an early finish reaches onDestroy
        // with a matching registration to remove.
        EventBus.getDefault().register(this);

        titleTitle.setText("停车券支付");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        titleBar.setNavigationOnClickListener(v -> finish());

        // recordsBean is only tested for presence here; the displayed values come from the prepaid
        // reply, not from this object.
        Park.RecordsBean recordsBean = (Park.RecordsBean) getIntent().getSerializableExtra("recordsBean");
        if (recordsBean == null) {
            finish();
            return;
        }

        // The details request uses the id extra, while payment later uses the orderNo extra, so
        // open must be given both.
        prepaid(getIntent().getStringExtra("id"));
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // Returns without calling the server when the helper reports a quick repeat tap, a second
        // guard on top of the debouncing listener in the binding.
        if (DataUtil.isFastDoubleClick()) {
            return;
        }
        wX_Pay(getIntent().getStringExtra("orderNo"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        TicketPaySuccessActivity.open(this);
        finish();
    }

    /**
     * All three extras are read back by onCreate and onViewClicked under these exact keys; a null
     * recordsBean makes the screen close at once.
     */
    public static void open(Context context, Park.RecordsBean recordsBean, String orderNo, String id) {
        Intent intent = new Intent(context, ParkPayActivity.class);
        intent.putExtra("recordsBean", recordsBean);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void wX_Pay(String id) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi()
                .wxPayOrder(id)
                .enqueue(new CBImpl<BaseBean<PrePayBean>>() {
                    @Override
                    protected void success(BaseBean<PrePayBean> baseBean) {
                        // A payment request is built only when the code is "0" and both data and
                        // linkStr are present. A non-zero code or missing data shows the server's
                        // message.
                        if (baseBean.getCode().equals("0") && baseBean.getData() != null) {
                            // With code "0" but a null linkStr, neither a payment request nor a
                            // message is produced.
                            if (baseBean.getData().getLinkStr() != null) {
                                String str = baseBean.getData().getLinkStr();
                                // linkStr is itself a JSON string, parsed a second time into the
                                // WXPay fields, which are then copied one by one into the SDK's
                                // PayReq.
                                Gson gson = new GsonBuilder().create();
                                WXPay wxPay = gson.fromJson(str, WXPay.class);
                                PayReq request = new PayReq();
                                request.appId = wxPay.getAppid();
                                request.partnerId = wxPay.getPartnerid();
                                request.prepayId = wxPay.getPrepayid();
                                request.packageValue = wxPay.getPackageX();
                                request.nonceStr = wxPay.getNoncestr();
                                request.timeStamp = wxPay.getTimestamp();
                                request.sign = wxPay.getSign();
                                // This only hands the request to the WeChat API; the outcome is
                                // not returned here but comes back later through PaySuccessEvent.
                                App.api.sendReq(request);
                            }
                        } else {
                            ToastUtil.show(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        // The base error handling runs first, then the error text is shown as a
                        // toast.
                        super.error(error);
                        ToastUtil.show(error.getMessage());
                    }
                });
    }

    private void prepaid(String id) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().prepaid(id).enqueue(new CBImpl<BaseBean<Park.RecordsBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void success(BaseBean<Park.RecordsBean> bean) {
                // Any code other than "0" shows the server message; a "0" with no data leaves the
                // views with their layout text.
                if (bean.getCode().equals("0")) {
                    Park.RecordsBean data = bean.getData();
                    if (data == null) {
                        return;
                    }

                    // The views are filled in order inside one try block, so an exception partway,
                    // for example while building the date text, leaves the earlier views updated
                    // and the later ones unchanged.
                    try {
                        tvOnePrice.setText(data.price + "");
                        tvTitle.setText(data.title);
                        // The count gets a 张 suffix, e.g. checkNum 5 gives "5张"; the next line
                        // joins begin and end time with a hyphen.
                        tvNumber.setText(data.checkNum + "张");
                        tvDate.setText(data.getBeginTime() + "-" + data.endTime);
                        // The same payCash value fills both total views.
                        tvTotalPay.setText(data.payCash + "");
                        tvTotalPay2.setText(data.payCash + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no event is delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
