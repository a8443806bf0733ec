/*
 * Wires MainActivity's two tab layouts: clicks on either one go to onViewClicked, and llList is
 * filled with both as LinearLayouts, home first. unbind releases the listeners and references, and
 * a second call throws.
 */
package com.torroren.himerchant;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Bindings for [MainActivity].
 * 专门辅助[MainActivity]的
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewLlHome;
    private View viewLlMine;

    /**
     * Bindings for [MainActivity].
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root for looking up views.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Bindings for [MainActivity].
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Throws if the view is missing; the quoted text names the binding in that error.
        viewLlHome = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending.
        viewLlHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        viewLlMine = Utils.findRequiredView(source, R.id.ll_mine, "method 'onViewClicked'");
        viewLlMine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Keeps the order home, then mine, which MainActivity's tab indexes rely on.
        target.llList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llList'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llList'", LinearLayout.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llList = null;

        viewLlHome.setOnClickListener(null);
        viewLlHome = null;
        viewLlMine.setOnClickListener(null);
        viewLlMine = null;
    }
}
