/*
 * Connects ToShopOrderInfoActivity's annotated view fields to views and clears them again. The
 * one-argument constructor searches the activity's window decor view, which holds the whole
 * content the activity has set. The two-argument constructor looks up each id in the given view
 * and assigns it to its field. unbind sets every field to null and drops the activity, so it can
 * run only once per binding.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ToShopOrderInfoActivity_ViewBinding implements Unbinder {
    private ToShopOrderInfoActivity target;

    @UiThread
    public ToShopOrderInfoActivity_ViewBinding(ToShopOrderInfoActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // is called, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToShopOrderInfoActivity_ViewBinding(ToShopOrderInfoActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing view, or one of another type, fails with an error
        // naming the field.
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tvLimitDate'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.imgContact = Utils.findRequiredViewAsType(source, R.id.img_contact, "field 'imgContact'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToShopOrderInfoActivity target = this.target;
        // A second call throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTitle = null;
        target.titleBar = null;
        target.tvOrderNo = null;
        target.tvOrderState = null;
        target.tvGoodsType = null;
        target.tvLimitDate = null;
        target.tvPayType = null;
        target.tvPayAmount = null;
        target.tvCustomer = null;
        target.imgContact = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
    }
}
