/*
 * Connects TixianActivity's annotated view fields to views found by id, and attaches click
 * listeners that call its three click handlers. It keeps the three clicked views so that unbind
 * can remove their listeners. Lookups throw when a required view is missing or has another type.
 * Unbind sets every field and kept view to null, removes all three listeners, and refuses a second
 * call.
 */
package com.torroren.himerchant.core.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class TixianActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TixianActivity target;

    /**
     * These views are kept only so that unbind can remove their listeners after the activity's own
     * fields are already null.
     */
    private View tvQuanbutixianView;
    private View tvQuerentixianView;
    private View tvTixianshuomingView;

    @UiThread
    public TixianActivity_ViewBinding(TixianActivity target) {
        // Uses the window's decor view as the root for the lookups, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TixianActivity_ViewBinding(final TixianActivity target, View source) {
        this.target = target;

        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
        target.tvYinhang = Utils.findRequiredViewAsType(source, R.id.tv_yinhang, "field 'tvYinhang'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // The view is fetched untyped first, because it is needed both to own the listener and,
        // after the cast, as the typed field.
        View view = Utils.findRequiredView(source, R.id.tv_quanbutixian, "field 'tvQuanbutixian' and method 'onTvQuanbutixianClicked'");
        target.tvQuanbutixian = Utils.castView(view, R.id.tv_quanbutixian, "field 'tvQuanbutixian'", TextView.class);
        tvQuanbutixianView = view;
        // The debouncing listener drops rapid repeat taps before they reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvQuanbutixianClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_querentixian, "field 'tvQuerentixian' and method 'onTvQuerentixianClicked'");
        target.tvQuerentixian = Utils.castView(view, R.id.tv_querentixian, "field 'tvQuerentixian'", TextView.class);
        tvQuerentixianView = view;
        // Debouncing limits how quickly repeat taps reach onTvQuerentixianClicked, which opens the
        // password sheet on each tap it accepts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvQuerentixianClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tixianshuoming, "field 'tvTixianshuoming' and method 'onTvTixianshuomingClicked'");
        target.tvTixianshuoming = Utils.castView(view, R.id.tv_tixianshuoming, "field 'tvTixianshuoming'", TextView.class);
        tvTixianshuomingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvTixianshuomingClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TixianActivity target = this.target;
        // A second unbind throws instead of running on already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTitle = null;
        target.titleBar = null;
        target.tvYinhang = null;
        target.tv = null;
        target.etAccount = null;
        target.tvTotal = null;
        target.tvQuanbutixian = null;
        target.tvQuerentixian = null;
        target.tvTixianshuoming = null;

        // Removing the listeners stops clicks from reaching an activity whose fields are now null.
        tvQuanbutixianView.setOnClickListener(null);
        tvQuanbutixianView = null;
        tvQuerentixianView.setOnClickListener(null);
        tvQuerentixianView = null;
        tvTixianshuomingView.setOnClickListener(null);
        tvTixianshuomingView = null;
    }
}
