/*
 * Binds the first take-out order detail screen by finding fifteen views by id under a root view
 * and storing them in fields of TakeOutOrderInfoActivity. It attaches a debouncing click listener
 * to the contact image and to the refuse, accept and send buttons, and each of these calls the
 * activity's onViewClicked with the clicked view. unbind clears those fields and listeners, and it
 * throws if it is called a second time.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * Same Unbinder contract as the second screen's binding, but with a smaller set of views and no
 * delivery contact or complete-delivery action.
 */
public class TakeOutOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null once unbind has run.
     */
    private TakeOutOrderInfoActivity target;

    /**
     * The four clickable views are held separately because unbind nulls the activity's copies
     * first and still needs these to remove the listeners.
     */
    private View imgContactClickView;
    private View btRefusedOrderClickView;
    private View btAcceptOrderClickView;
    private View btSendOrderClickView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required-view lookups throw.
     */
    @UiThread
    public TakeOutOrderInfoActivity_ViewBinding(TakeOutOrderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Writes each found view into the activity's fields. A missing id or a view of the wrong class
     * throws IllegalStateException naming the field from the quoted description.
     */
    @UiThread
    public TakeOutOrderInfoActivity_ViewBinding(final TakeOutOrderInfoActivity target, View source) {
        this.target = target;

        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        // The raw View is fetched first because it is both stored for unbind and given a listener,
        // while castView checks the type that the activity's field expects.
        View view;
        view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'onViewClicked'");
        target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
        imgContactClickView = view;
        // All four listeners call the single onViewClicked, so the activity must branch on the
        // clicked view. A repeat click is dropped until the main thread has re-enabled clicks, and
        // that state is shared across ButterKnife's debouncing listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rvOrderItem = Utils.findRequiredViewAsType(source, R.id.rv_order_item, "field 'rvOrderItem'", RecyclerView.class);
        target.tvOrderItemState = Utils.findRequiredViewAsType(source, R.id.tv_order_item_state, "field 'tvOrderItemState'", TextView.class);
        target.itemOrderGoodsCount = Utils.findRequiredViewAsType(source, R.id.item_order_goods_count, "field 'itemOrderGoodsCount'", TextView.class);
        target.itemOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_order_total_price, "field 'itemOrderTotalPrice'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.bt_refused_order, "field 'btRefusedOrder' and method 'onViewClicked'");
        target.btRefusedOrder = Utils.castView(view2, R.id.bt_refused_order, "field 'btRefusedOrder'", Button.class);
        btRefusedOrderClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.bt_accept_order, "field 'btAcceptOrder' and method 'onViewClicked'");
        target.btAcceptOrder = Utils.castView(view3, R.id.bt_accept_order, "field 'btAcceptOrder'", Button.class);
        btAcceptOrderClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4;
        view4 = Utils.findRequiredView(source, R.id.bt_send_order, "field 'btSendOrder' and method 'onViewClicked'");
        target.btSendOrder = Utils.castView(view4, R.id.bt_send_order, "field 'btSendOrder'", Button.class);
        btSendOrderClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the activity and detaches listeners so that the old view tree no longer references
     * it. It can succeed only once per binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        TakeOutOrderInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second call fails at the check above instead of dereferencing views
        // that have already been released.
        this.target = null;

        target.titleTitle = null;
        target.titleBar = null;
        target.tvOrderNo = null;
        target.tvPayType = null;
        target.tvPayAmount = null;
        target.tvReceiver = null;
        target.imgContact = null;
        target.tvAddress = null;
        target.rvOrderItem = null;
        target.tvOrderItemState = null;
        target.itemOrderGoodsCount = null;
        target.itemOrderTotalPrice = null;
        target.btRefusedOrder = null;
        target.btAcceptOrder = null;
        target.btSendOrder = null;

        // Listeners capture the activity, so each one is removed from its view before that view's
        // reference is dropped.
        imgContactClickView.setOnClickListener(null);
        imgContactClickView = null;
        btRefusedOrderClickView.setOnClickListener(null);
        btRefusedOrderClickView = null;
        btAcceptOrderClickView.setOnClickListener(null);
        btAcceptOrderClickView = null;
        btSendOrderClickView.setOnClickListener(null);
        btSendOrderClickView = null;
    }
}
