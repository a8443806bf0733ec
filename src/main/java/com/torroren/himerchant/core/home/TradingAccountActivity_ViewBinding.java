/*
 * Binds TradingAccountActivity's layout views to its five view fields by id and nulls them on
 * unbind. No listeners are attached here; the activity sets its own in setListener. A second
 * unbind throws.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class TradingAccountActivity_ViewBinding implements Unbinder {
    private TradingAccountActivity target;

    @UiThread
    public TradingAccountActivity_ViewBinding(TradingAccountActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradingAccountActivity_ViewBinding(TradingAccountActivity target, View source) {
        this.target = target;

        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // vTopBg is a plain View, so it needs no cast.
        target.vTopBg = Utils.findRequiredView(source, R.id.v_top_bg, "field 'vTopBg'");
        target.imgAccountSelect = Utils.findRequiredViewAsType(source, R.id.img_account_select, "field 'imgAccountSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradingAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is nulled first so a repeated unbind finds null and throws.
        this.target = null;

        target.titleTitle = null;
        target.titleBar = null;
        target.rvList = null;
        target.vTopBg = null;
        target.imgAccountSelect = null;
    }
}
