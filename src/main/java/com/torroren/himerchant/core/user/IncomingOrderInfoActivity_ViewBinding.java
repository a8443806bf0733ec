/*
 * Binds each view field of IncomingOrderInfoActivity to its view by id, failing with a message
 * that names the field if the view is missing or of the wrong type. It also routes clicks on the
 * print button to onViewClicked through a debouncing listener. unbind reverses this: it nulls
 * every bound field and removes the click listener, and it may run only once.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class IncomingOrderInfoActivity_ViewBinding implements Unbinder {
    private IncomingOrderInfoActivity target;

    /**
     * Keeps the print button so that unbind can detach its listener.
     */
    private View view2131296328;

    @UiThread
    public IncomingOrderInfoActivity_ViewBinding(IncomingOrderInfoActivity target) {
        // Uses the activity's decor view as the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomingOrderInfoActivity_ViewBinding(final IncomingOrderInfoActivity target, View source) {
        this.target = target;

        View view;
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
        target.tvOrderAmountTips = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_tips, "field 'tvOrderAmountTips'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderStateTips = Utils.findRequiredViewAsType(source, R.id.tv_order_state_tips, "field 'tvOrderStateTips'", TextView.class);
        target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvOrderRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_order_remark2, "field 'tvOrderRemark2'", TextView.class);
        target.bt_refund = Utils.findRequiredViewAsType(source, R.id.bt_refund, "field 'bt_refund'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_status_tips, "field 'tvStatusTips'", TextView.class);
        // Finds the view once and then casts it, so the same instance is stored in btPrint and
        // given the listener. The message names both the field and the method in case the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
        target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", TextView.class);
        view2131296328 = view;
        // DebouncingOnClickListener drops a second click delivered before the first has been
        // handled, so onViewClicked runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomingOrderInfoActivity target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any repeat call hits the check
        // above.
        this.target = null;

        target.titleTitle = null;
        target.titleBar = null;
        target.tvOrderAmountTips = null;
        target.tvOrderAmount = null;
        target.tvOrderPayType = null;
        target.tvOrderTime = null;
        target.tvOrderNumber = null;
        target.tvOrderStateTips = null;
        target.tvOrderPhone = null;
        target.tvOrderRemark = null;
        target.tvStatus = null;
        target.tvOrderRemark2 = null;
        target.bt_refund = null;
        target.tvPayType = null;
        target.tvTime = null;
        target.tvOrderNo = null;
        target.tvStatusTips = null;
        target.btPrint = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
    }
}
