/*
 * Shows the details of one in-store order and lets the merchant dial the customer. initData reads
 * the key from the "Data" intent extra, and onResume fetches the order every time the screen
 * resumes, so the fields refresh after returning to it. A successful reply is kept in mOrderInfo,
 * which the contact icon reads for the phone number, and setView writes it into the views.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.user.entity.ToShopOrderInfo;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

//到店单订单详情
public class ToShopOrderInfoActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_limit_date)
    TextView tvLimitDate;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    protected final String TAG = ToShopOrderInfoActivity.class.getSimpleName();
    /**
     * Key sent to the detail request; it stays empty when the intent has no extras, and then no
     * request is made.
     */
    private String OrderNo = "";
    /**
     * Latest successfully loaded order, null until the first reply; the contact icon does nothing
     * while it is null.
     */
    private ToShopOrderInfo mOrderInfo;

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            // A missing "Data" entry yields an empty string rather than null.
            OrderNo = getIntent().getExtras().getString("Data", "");
        }
    }

    @Override
    protected void initView() {
        // Sets a white title on the custom-coloured bar with a white back arrow, which setListener
        // wires to finish().
        titleTitle.setText("订单详情");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //联系他
        imgContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens if the order has not loaded yet or has no mobile number.
                if (mOrderInfo != null) {
                    if (mOrderInfo.getMobile() != null) {
                        callPhone(mOrderInfo.getMobile());
                    }
                }
            }
        });
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request when no key was passed, which leaves the layout's default texts in
        // place.
        if (!TextUtils.isEmpty(OrderNo)) {
            getToShopOrDerInfo(OrderNo);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_shop_order_info;
    }

    /**
     * 获取到店订单信息详情
     *
     * @param orderNo 订单编号
     */
    private void getToShopOrDerInfo(String orderNo) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().getToShopOrDerInfo(orderNo).enqueue(new CBImpl<BaseBean<ToShopOrderInfo>>() {
            @Override
            protected void success(BaseBean<ToShopOrderInfo> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "到店订单详情:", bean.toString());
                }
                // Only code "0" updates the screen. A "0" reply with no data is ignored silently,
                // while other codes show the server's message as a toast.
                if (bean.getCode().equals("0")) {
                    if (bean.getData() != null) {
                        mOrderInfo = bean.getData();
                        setView(bean.getData());
                    }
                } else {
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

    //获取到数据更新Activity的Views
    private void setView(ToShopOrderInfo orderInfo) {
        tvOrderNo.setText(orderInfo.getOrderNo() != null ? orderInfo.getOrderNo() : "");
        // Maps status codes 0 to 5 to their labels; any other code leaves the previous text in
        // place.
        switch (orderInfo.getStatus()) {
            case 0://未付款
                tvOrderState.setText("未付款");
                break;
            case 1://已付款
                tvOrderState.setText("已付款");
                break;
            case 2://已完成
                tvOrderState.setText("已完成");
                break;
            case 3://已关闭
                tvOrderState.setText("已关闭");
                break;
            case 4://已发货
                tvOrderState.setText("已发货");
                break;
            case 5://已过期
                tvOrderState.setText("已过期");
                break;
        }
        tvGoodsType.setText(orderInfo.getSkuType() != null ? orderInfo.getSkuType() : "");
        // Shows the validity period as the begin and end values joined by a dash.
        tvLimitDate.setText(orderInfo.getBeginTime() + "-" + orderInfo.getEndTime());
        tvPayType.setText(orderInfo.getPayType() != null ? orderInfo.getPayType() : "");
        // The paid amount and the goods price both show the discount price with a yen sign, or
        // stay empty when it is null.
        tvPayAmount.setText(orderInfo.getSkuDiscountPrice() != null ? ("\u00a5" + orderInfo.getSkuDiscountPrice()) : "");
        tvCustomer.setText(orderInfo.getMemberName() != null ? orderInfo.getMemberName() : "");
        tvGoodsName.setText(orderInfo.getSkuTitle() != null ? orderInfo.getSkuTitle() : "");
        tvGoodsPrice.setText(orderInfo.getSkuDiscountPrice() != null ? ("\u00a5" + orderInfo.getSkuDiscountPrice()) : "");
    }
}
