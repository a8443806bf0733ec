/*
 * Binds the three views of GoodsManageFragment's layout to its fields from a given root view, and
 * clears them again in unbind. A missing id or a wrong view type makes the constructor throw, and
 * unbind can succeed only once.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class GoodsManageFragment_ViewBinding implements Unbinder {
    private GoodsManageFragment target;

    @UiThread
    public GoodsManageFragment_ViewBinding(GoodsManageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and its
        // message names the field.
        target.srlSwipe = Utils.findRequiredViewAsType(source, R.id.srl_swipe, "field 'srlSwipe'", SwipeRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvGoodsSelect = Utils.findRequiredViewAsType(source, R.id.tv_goods_select, "field 'tvGoodsSelect'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsManageFragment target = this.target;
        // A second unbind finds target already null and throws, rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target reference first means this binding no longer holds the fragment once
        // unbind returns.
        this.target = null;

        target.srlSwipe = null;
        target.rvList = null;
        target.tvGoodsSelect = null;
    }
}
