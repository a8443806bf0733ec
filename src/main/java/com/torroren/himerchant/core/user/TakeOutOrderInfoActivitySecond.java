/*
 * Shows one delivery order, looked up by the order number from the Data extra, and offers the
 * state changes its status allows. onResume fetches the detail through getOrderInfo. setView fills
 * every field, the item list and the computed goods total, then calls showActions with the status.
 * Each action button goes through doAction, which on success calls getOrderInfo again, so the
 * fields and buttons are redrawn from the server's new state rather than changed locally. mOrder
 * stays null until the first successful fetch, and taps are ignored until then.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.core.user.entity.TakeOutOrderInfo;
import com.torroren.himerchant.core.user.entity.TakeOutOrderInfoSecond;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

//外送订单详情
public class TakeOutOrderInfoActivitySecond extends BaseActivity {
    /**
     * These views are filled by ButterKnife's binding and stay null until it runs; initView uses
     * them directly, so the binding must happen before it.
     */
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_order_info_tips)
    TextView tvOrderInfoTips;
    @BindView(R.id.tv_order_state_tips)
    TextView tvOrderStateTips;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_no_tips)
    TextView tvOrderNoTips;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_pay_type_tips)
    TextView tvPayTypeTips;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_amount_tips)
    TextView tvPayAmountTips;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_freight_tips)
    TextView tvFreightTips;
    @BindView(R.id.tv_freight_amount)
    TextView tvFreightAmount;
    @BindView(R.id.tv_total_amount_tips)
    TextView tvTotalAmountTips;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_remark_tips)
    TextView tvRemarkTips;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_deliveryr_info_tips)
    TextView tvDeliveryrInfoTips;
    @BindView(R.id.tv_receiver_tips)
    TextView tvReceiverTips;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_contact_tips)
    TextView tvContactTips;
    @BindView(R.id.img_contact)
    ImageView imgContact;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_address_tips)
    TextView tvAddressTips;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_deliverystate_tips)
    TextView tvDeliverystateTips;
    @BindView(R.id.img_contact_deliver)
    ImageView imgContactDeliver;
    @BindView(R.id.tv_deliverystate)
    TextView tvDeliverystate;
    @BindView(R.id.tv_goods_info_tips)
    TextView tvGoodsInfoTips;
    @BindView(R.id.rv_order_item)
    RecyclerView rvOrderItem;
    @BindView(R.id.tv_order_item_state)
    TextView tvOrderItemState;
    @BindView(R.id.item_order_goods_count)
    TextView itemOrderGoodsCount;
    @BindView(R.id.item_order_total_price)
    TextView itemOrderTotalPrice;
    @BindView(R.id.ll_order_total)
    LinearLayout llOrderTotal;
    @BindView(R.id.bt_refused_order)
    Button btRefusedOrder;
    @BindView(R.id.bt_accept_order)
    Button btAcceptOrder;
    @BindView(R.id.bt_send_order)
    Button btSendOrder;
    @BindView(R.id.view_deliverystate_line)
    View viewDeliverystateLine;
    @BindView(R.id.view_remark_line)
    View viewRemarkLine;
    @BindView(R.id.bt_complete_delievery)
    Button btCompleteDelievery;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;

    protected final String TAG = TakeOutOrderInfoActivitySecond.class.getSimpleName();
    /**
     * Order number from the "Data" extra.
     */
    private String mOrderNo = "";
    /**
     * The last detail that loaded successfully, or null before that. Clicks use it as their guard
     * and as the source of phone numbers.
     */
    private TakeOutOrderInfoSecond mOrder;
    /**
     * Backing list for the goods adapter; setView clears and refills it in place.
     */
    private List<TakeOutOrderInfo.OrderItemsBean> mItems = new ArrayList<>();
    private BaseQuickAdapter<TakeOutOrderInfo.OrderItemsBean, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out_order_info_second;
    }

    @Override
    protected void initView() {
        // Without the extra the order number stays empty, and onResume then never fetches
        // anything.
        if (getIntent().getStringExtra("Data") != null) {
            mOrderNo = getIntent().getStringExtra("Data");
        }
        titleTitle.setText("订单详情");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        // Each row shows the title, the quantity as x2 and ¥ followed by the price text; a null
        // title or price shows as empty.
        mAdapter = new BaseQuickAdapter<TakeOutOrderInfo.OrderItemsBean, BaseViewHolder>(R.layout.item_takeout_goods, mItems) {
            @Override
            protected void convert(BaseViewHolder helper, TakeOutOrderInfo.OrderItemsBean item) {
                helper.setText(R.id.tv_goods_name, TakeOutOrderFragment.text(item.getSkuTitle()));
                helper.setText(R.id.tv_count, "x" + item.getSkuNum());
                helper.setText(R.id.tv_price, "\u00a5" + TakeOutOrderFragment.text(item.getSkuPrice()));
            }
        };
        rvOrderItem.setLayoutManager(new OKLinearLayoutManager(this));
        rvOrderItem.setNestedScrollingEnabled(false);
        rvOrderItem.setAdapter(mAdapter);
        // All four action buttons start hidden, because status 0 matches none of them until the
        // detail arrives.
        showActions(0);
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on each return, so coming back from the dialer also reads
        // the order again.
        if (!TextUtils.isEmpty(mOrderNo)) {
            getOrderInfo();
        }
    }

    /**
     * Called by the binding for the two phone icons and the four action buttons.
     */
    public void onViewClicked(View view) {
        // Before the first detail loads, taps on the icons and buttons do nothing.
        if (mOrder == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_contact://联系顾客
                callPhone(TakeOutOrderFragment.text(mOrder.getReceiverMobile()));
                break;
            case R.id.img_contact_deliver://联系骑手
                callPhone(TakeOutOrderFragment.text(mOrder.getTransporterPhone()));
                break;
            case R.id.bt_refused_order://拒单
                // The actions send mOrderNo, the value taken from the extra, not a number read
                // from mOrder.
                doAction(ApiService.getApi().doRefuseOrDer(mOrderNo), "已拒单");
                break;
            case R.id.bt_accept_order://接单
                doAction(ApiService.getApi().doAcceptOrDer(mOrderNo), "接单成功");
                break;
            case R.id.bt_send_order://立即配送
                doAction(ApiService.getApi().doSendOutOrDer(mOrderNo), "已开始配送");
                break;
            case R.id.bt_complete_delievery://完成配送
                doAction(ApiService.getApi().doCompleteDelievery(mOrderNo), "配送已完成");
                break;
        }
    }

    private void callPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL only opens the dialer with the number filled in, so the user still
            // places the call and no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    /**
     * Only the actions the status allows are shown: 1 待接单 refuse/accept, 2 待配送 send,
     * 3 配送中 complete; 4 已完成 and 5 已拒单 show none.
     */
    private void showActions(int status) {
        // Each button shows for exactly one status; any other value, such as 0 or an unknown code,
        // hides all four.
        btRefusedOrder.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        btAcceptOrder.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        btSendOrder.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        btCompleteDelievery.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
    }

    private void getOrderInfo() {
        LoadingUtil.LoadingDialog(this);
        // A reply whose code is not "0", or that has no data, keeps the previous mOrder and screen
        // and only shows the server message.
        ApiService.getApi().getTakeOutOrDerInfoSecond(mOrderNo).enqueue(new CBImpl<BaseBean<TakeOutOrderInfoSecond>>() {
            @Override
            protected void success(BaseBean<TakeOutOrderInfoSecond> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "外送订单详情：", bean.toString());
                }
                if (bean.getCode().equals("0") && bean.getData() != null) {
                    mOrder = bean.getData();
                    setView(mOrder);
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

    private void setView(TakeOutOrderInfoSecond order) {
        // The status name fills both the header row and the state on the goods card.
        tvOrderState.setText(TakeOutOrderFragment.text(order.getStatusName()));
        tvOrderItemState.setText(TakeOutOrderFragment.text(order.getStatusName()));
        tvOrderNo.setText(TakeOutOrderFragment.text(order.getOrderNo()));
        tvPayType.setText(TakeOutOrderFragment.text(order.getPayType()));
        // Amounts are shown as sent, after a ¥ sign; a null amount leaves only the sign.
        tvPayAmount.setText("\u00a5" + TakeOutOrderFragment.text(order.getPayAmount()));
        tvFreightAmount.setText("\u00a5" + TakeOutOrderFragment.text(order.getFreight()));
        tvTotalAmount.setText("\u00a5" + TakeOutOrderFragment.text(order.getTotalAmount()));
        tvReceiver.setText(TakeOutOrderFragment.text(order.getReceiverName()));
        tvContactPhone.setText(TakeOutOrderFragment.text(order.getReceiverMobile()));
        tvAddress.setText(TakeOutOrderFragment.text(order.getReceiverAddress()));
        // The remark row shows only when there is a remark.
        String remark = TakeOutOrderFragment.text(order.getRemarks());
        tvRemark.setText(remark);
        // The row and its divider are toggled together, so an empty remark leaves no stray line.
        llRemark.setVisibility(remark.isEmpty() ? View.GONE : View.VISIBLE);
        viewRemarkLine.setVisibility(remark.isEmpty() ? View.GONE : View.VISIBLE);
        // The courier row shows once the courier has a state (out for delivery or delivered).
        String deliveryState = TakeOutOrderFragment.text(order.getDeliveryStatusName());
        // One visibility value drives the label, the value, the phone icon and the divider, so the
        // courier phone can only be tapped when a state name is present.
        int deliverVisibility = deliveryState.isEmpty() ? View.GONE : View.VISIBLE;
        tvDeliverystateTips.setVisibility(deliverVisibility);
        tvDeliverystate.setVisibility(deliverVisibility);
        imgContactDeliver.setVisibility(deliverVisibility);
        viewDeliverystateLine.setVisibility(deliverVisibility);
        tvDeliverystate.setText(deliveryState);
        // The list is cleared before refilling so a reload does not duplicate rows; a null item
        // list leaves it empty.
        mItems.clear();
        if (order.getOrderItems() != null) {
            mItems.addAll(order.getOrderItems());
        }
        mAdapter.setNewData(mItems);
        // The goods total is summed from the rows; the order total above also holds the freight.
        BigDecimal goodsTotal = BigDecimal.ZERO;
        for (TakeOutOrderInfo.OrderItemsBean item : mItems) {
            try {
                // Each row adds price times quantity. Rows of 12.5 x 2 and 3 x 1 give 25.0 + 3 =
                // 28.
                goodsTotal = goodsTotal.add(new BigDecimal(item.getSkuPrice()).multiply(BigDecimal.valueOf(item.getSkuNum())));
            } catch (RuntimeException e) {
                // A row without a readable price adds nothing.
            }
        }
        // The piece count comes from the order's own count field, not from adding up the rows'
        // quantities.
        itemOrderGoodsCount.setText("共计" + order.getCount() + "件商品");
        // Rounded half up to two places, so 28 shows as 28.00 and 28.005 as 28.01.
        itemOrderTotalPrice.setText("合计：\u00a5" + goodsTotal.setScale(2, BigDecimal.ROUND_HALF_UP));
        // Called last, after every field is set, so the buttons follow the freshly loaded status.
        showActions(order.getStatus());
    }

    /**
     * Sends one order action; on success the detail is read again so status and buttons follow.
     */
    private void doAction(Call<BaseBean> call, String okText) {
        // The caller builds the call before this runs; doAction only sends it and handles the
        // reply.
        LoadingUtil.LoadingDialog(this);
        call.enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                // Only code "0" counts as success, and then the detail is read again. For example,
                // an accepted order that comes back with status 2 shows only the send button.
                if (bean.getCode().equals("0")) {
                    ToastUtil.show(okText);
                    getOrderInfo();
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
}
