/*
 * Connects ToShopOrderFragment's annotated view fields to the views in an inflated layout and
 * clears them again. The constructor looks up each id in source and assigns it to the matching
 * field. unbind sets every field back to null and releases the fragment, so binding must come
 * first and unbind may run only once.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ToShopOrderFragment_ViewBinding implements Unbinder {
    private ToShopOrderFragment target;

    @UiThread
    public ToShopOrderFragment_ViewBinding(ToShopOrderFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the view is missing or is not of the
        // expected type.
        target.rdItem1 = Utils.findRequiredViewAsType(source, R.id.rd_item1, "field 'rdItem1'", RadioButton.class);
        target.rdItem2 = Utils.findRequiredViewAsType(source, R.id.rd_item2, "field 'rdItem2'", RadioButton.class);
        target.rdItem3 = Utils.findRequiredViewAsType(source, R.id.rd_item3, "field 'rdItem3'", RadioButton.class);
        target.rgOrderItem = Utils.findRequiredViewAsType(source, R.id.rg_order_item, "field 'rgOrderItem'", RadioGroup.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlSwipe = Utils.findRequiredViewAsType(source, R.id.srl_swipe, "field 'srlSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToShopOrderFragment target = this.target;
        // A second unbind throws, because the first one already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rdItem1 = null;
        target.rdItem2 = null;
        target.rdItem3 = null;
        target.rgOrderItem = null;
        target.rvList = null;
        target.srlSwipe = null;
    }
}
