/*
 * Binds the second take-out order detail screen by finding 41 views by id under a root view and
 * storing each one in a field of TakeOutOrderInfoActivitySecond. Six of them, the two contact
 * images and the four order buttons, also get a debouncing click listener that calls the
 * activity's onViewClicked. The binding keeps its own references to those six views so that unbind
 * can later detach the listeners after it has nulled the activity's fields. A binding can be
 * unbound only once.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

/**
 * Implements ButterKnife's Unbinder so the owner can keep the returned object and release the
 * views through it; the instance holds the activity only until unbind runs.
 */
public class TakeOutOrderInfoActivitySecond_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which also marks this binding as spent.
     */
    private TakeOutOrderInfoActivitySecond target;

    /**
     * Click-target views are kept here because unbind nulls the activity's fields before it
     * detaches the listeners, and it still needs these references to do that.
     */
    private View imgContactClickView;
    private View imgContactDeliverClickView;
    private View btRefusedOrderClickView;
    private View btAcceptOrderClickView;
    private View btSendOrderClickView;
    private View btCompleteDelieveryClickView;

    /**
     * Binds against the window's decor view, so it has to be called after the activity's layout is
     * set; before that the lookups below find nothing and the required-view checks throw.
     */
    @UiThread
    public TakeOutOrderInfoActivitySecond_ViewBinding(TakeOutOrderInfoActivitySecond target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns each view straight into the activity's fields, so those fields cannot be private or
     * final. An id missing from source, or a view of the wrong class, makes ButterKnife throw
     * IllegalStateException with the quoted field description in its message, so the layout and
     * these ids must change together.
     */
    @UiThread
    public TakeOutOrderInfoActivitySecond_ViewBinding(final TakeOutOrderInfoActivitySecond target, View source) {
        this.target = target;

        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
        target.tvOrderInfoTips = Utils.findRequiredViewAsType(source, R.id.tv_order_info_tips, "field 'tvOrderInfoTips'", TextView.class);
        target.tvOrderStateTips = Utils.findRequiredViewAsType(source, R.id.tv_order_state_tips, "field 'tvOrderStateTips'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvOrderNoTips = Utils.findRequiredViewAsType(source, R.id.tv_order_no_tips, "field 'tvOrderNoTips'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvPayTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_tips, "field 'tvPayTypeTips'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPayAmountTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_tips, "field 'tvPayAmountTips'", TextView.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.tvFreightTips = Utils.findRequiredViewAsType(source, R.id.tv_freight_tips, "field 'tvFreightTips'", TextView.class);
        target.tvFreightAmount = Utils.findRequiredViewAsType(source, R.id.tv_freight_amount, "field 'tvFreightAmount'", TextView.class);
        target.tvTotalAmountTips = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_tips, "field 'tvTotalAmountTips'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvRemarkTips = Utils.findRequiredViewAsType(source, R.id.tv_remark_tips, "field 'tvRemarkTips'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvDeliveryrInfoTips = Utils.findRequiredViewAsType(source, R.id.tv_deliveryr_info_tips, "field 'tvDeliveryrInfoTips'", TextView.class);
        target.tvReceiverTips = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tips, "field 'tvReceiverTips'", TextView.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        target.tvContactTips = Utils.findRequiredViewAsType(source, R.id.tv_contact_tips, "field 'tvContactTips'", TextView.class);
        // For views that also get a click handler, the untyped View is fetched first: the listener
        // and the kept reference need only a View, and castView separately checks that it is an
        // ImageView or Button.
        View view;
        view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'onViewClicked'");
        target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
        imgContactClickView = view;
        // Each listener forwards the clicked view to the same onViewClicked, so that method must
        // tell all six targets apart by the view it receives. ButterKnife's debouncing drops a
        // click that arrives before the main thread has re-enabled clicks after an earlier one,
        // and that state is shared by every such listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
        target.tvAddressTips = Utils.findRequiredViewAsType(source, R.id.tv_address_tips, "field 'tvAddressTips'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDeliverystateTips = Utils.findRequiredViewAsType(source, R.id.tv_deliverystate_tips, "field 'tvDeliverystateTips'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.img_contact_deliver, "field 'imgContactDeliver' and method 'onViewClicked'");
        target.imgContactDeliver = Utils.castView(view2, R.id.img_contact_deliver, "field 'imgContactDeliver'", ImageView.class);
        imgContactDeliverClickView = view2;
        // The delivery contact image shares its handler with imgContact, so only the view passed
        // in separates the two.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDeliverystate = Utils.findRequiredViewAsType(source, R.id.tv_deliverystate, "field 'tvDeliverystate'", TextView.class);
        target.tvGoodsInfoTips = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_tips, "field 'tvGoodsInfoTips'", TextView.class);
        target.rvOrderItem = Utils.findRequiredViewAsType(source, R.id.rv_order_item, "field 'rvOrderItem'", RecyclerView.class);
        target.tvOrderItemState = Utils.findRequiredViewAsType(source, R.id.tv_order_item_state, "field 'tvOrderItemState'", TextView.class);
        target.itemOrderGoodsCount = Utils.findRequiredViewAsType(source, R.id.item_order_goods_count, "field 'itemOrderGoodsCount'", TextView.class);
        target.itemOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_order_total_price, "field 'itemOrderTotalPrice'", TextView.class);
        target.llOrderTotal = Utils.findRequiredViewAsType(source, R.id.ll_order_total, "field 'llOrderTotal'", LinearLayout.class);
        View view3;
        // The four order buttons are bound the same way. Nothing here changes their visibility or
        // enabled state, so the activity alone decides which of these actions are offered.
        view3 = Utils.findRequiredView(source, R.id.bt_refused_order, "field 'btRefusedOrder' and method 'onViewClicked'");
        target.btRefusedOrder = Utils.castView(view3, R.id.bt_refused_order, "field 'btRefusedOrder'", Button.class);
        btRefusedOrderClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4;
        view4 = Utils.findRequiredView(source, R.id.bt_accept_order, "field 'btAcceptOrder' and method 'onViewClicked'");
        target.btAcceptOrder = Utils.castView(view4, R.id.bt_accept_order, "field 'btAcceptOrder'", Button.class);
        btAcceptOrderClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5;
        view5 = Utils.findRequiredView(source, R.id.bt_send_order, "field 'btSendOrder' and method 'onViewClicked'");
        target.btSendOrder = Utils.castView(view5, R.id.bt_send_order, "field 'btSendOrder'", Button.class);
        btSendOrderClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Separator lines are bound as plain View with no class check, so any view type at these
        // ids is accepted.
        target.viewDeliverystateLine = Utils.findRequiredView(source, R.id.view_deliverystate_line, "field 'viewDeliverystateLine'");
        target.viewRemarkLine = Utils.findRequiredView(source, R.id.view_remark_line, "field 'viewRemarkLine'");
        View view6;
        view6 = Utils.findRequiredView(source, R.id.bt_complete_delievery, "field 'btCompleteDelievery' and method 'onViewClicked'");
        target.btCompleteDelievery = Utils.castView(view6, R.id.bt_complete_delievery, "field 'btCompleteDelievery'", Button.class);
        btCompleteDelieveryClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    }

    /**
     * Drops every link between this binding, the views and the activity, so that a finished screen
     * is not kept reachable through its old views. A second call throws IllegalStateException
     * rather than doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        TakeOutOrderInfoActivitySecond target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is cleared before any other step, so a repeated call hits the
        // check above even if a later step had failed.
        this.target = null;

        // After this, any code in the activity that reads these fields gets null, so view access
        // must not happen after unbind.
        target.titleTitle = null;
        target.titleBar = null;
        target.tvOrderInfoTips = null;
        target.tvOrderStateTips = null;
        target.tvOrderState = null;
        target.tvOrderNoTips = null;
        target.tvOrderNo = null;
        target.tvPayTypeTips = null;
        target.tvPayType = null;
        target.tvPayAmountTips = null;
        target.tvPayAmount = null;
        target.tvFreightTips = null;
        target.tvFreightAmount = null;
        target.tvTotalAmountTips = null;
        target.tvTotalAmount = null;
        target.tvRemarkTips = null;
        target.tvRemark = null;
        target.tvDeliveryrInfoTips = null;
        target.tvReceiverTips = null;
        target.tvReceiver = null;
        target.tvContactTips = null;
        target.imgContact = null;
        target.tvContactPhone = null;
        target.tvAddressTips = null;
        target.tvAddress = null;
        target.tvDeliverystateTips = null;
        target.imgContactDeliver = null;
        target.tvDeliverystate = null;
        target.tvGoodsInfoTips = null;
        target.rvOrderItem = null;
        target.tvOrderItemState = null;
        target.itemOrderGoodsCount = null;
        target.itemOrderTotalPrice = null;
        target.llOrderTotal = null;
        target.btRefusedOrder = null;
        target.btAcceptOrder = null;
        target.btSendOrder = null;
        target.viewDeliverystateLine = null;
        target.viewRemarkLine = null;
        target.btCompleteDelievery = null;
        target.llRemark = null;

        // Each listener captures the activity, so it is removed from its view before the kept
        // reference is dropped; otherwise a view that outlived the activity would still keep it
        // reachable.
        imgContactClickView.setOnClickListener(null);
        imgContactClickView = null;
        imgContactDeliverClickView.setOnClickListener(null);
        imgContactDeliverClickView = null;
        btRefusedOrderClickView.setOnClickListener(null);
        btRefusedOrderClickView = null;
        btAcceptOrderClickView.setOnClickListener(null);
        btAcceptOrderClickView = null;
        btSendOrderClickView.setOnClickListener(null);
        btSendOrderClickView = null;
        btCompleteDelieveryClickView.setOnClickListener(null);
        btCompleteDelieveryClickView = null;
    }
}
