/*
 * Binds the views of SelectTradingAccountActivity's layout to its fields and sends clicks on seven
 * of them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * in the source tree and casts it to the field's type. It stores the view on the target and keeps
 * its own reference to each clickable view. unbind later uses those references to detach the
 * listeners and null every bound field. It may run only once per binding; a second call throws.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class SelectTradingAccountActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the views; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private SelectTradingAccountActivity target;

    /**
     * Each of these seven fields keeps one clickable view so unbind can remove its listener after
     * the target's own fields have already been nulled.
     */
    private View view7f090378;
    private View view7f09037c;
    private View view7f09005e;
    private View view7f09005f;
    private View view7f090060;
    private View view7f09034f;
    private View view7f090350;

    @UiThread
    public SelectTradingAccountActivity_ViewBinding(SelectTradingAccountActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTradingAccountActivity_ViewBinding(final SelectTradingAccountActivity target, View source) {
        this.target = target;

        View view;
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
        // Lookup and cast are split here because the same view also gets a click listener; the
        // description names both field and method for the failure message.
        view = Utils.findRequiredView(source, R.id.tv_time_from, "field 'tvTimeFrom' and method 'onViewClicked'");
        target.tvTimeFrom = Utils.castView(view, R.id.tv_time_from, "field 'tvTimeFrom'", TextView.class);
        view7f090378 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven views share this one handler, which has to tell them apart by the id
                // of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_to, "field 'tvTimeTo' and method 'onViewClicked'");
        target.tvTimeTo = Utils.castView(view, R.id.tv_time_to, "field 'tvTimeTo'", TextView.class);
        view7f09037c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The checkboxes get a click listener rather than a checked-change listener, so
        // onViewClicked runs on user taps but not on programmatic setChecked calls.
        view = Utils.findRequiredView(source, R.id.cb_card, "field 'cbCard' and method 'onViewClicked'");
        target.cbCard = Utils.castView(view, R.id.cb_card, "field 'cbCard'", CheckBox.class);
        view7f09005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cbWx' and method 'onViewClicked'");
        target.cbWx = Utils.castView(view, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
        view7f09005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'cbZfb' and method 'onViewClicked'");
        target.cbZfb = Utils.castView(view, R.id.cb_zfb, "field 'cbZfb'", CheckBox.class);
        view7f090060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sc_trad_account_cancel, "field 'tvScTradAccountCancel' and method 'onViewClicked'");
        // The cast fails at bind time unless the layout's view is a Button, whatever the field's
        // prefix suggests.
        target.tvScTradAccountCancel = Utils.castView(view, R.id.tv_sc_trad_account_cancel, "field 'tvScTradAccountCancel'", Button.class);
        view7f09034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sc_trad_account_confirm, "field 'tvScTradAccountConfirm' and method 'onViewClicked'");
        target.tvScTradAccountConfirm = Utils.castView(view, R.id.tv_sc_trad_account_confirm, "field 'tvScTradAccountConfirm'", Button.class);
        view7f090350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before clearing, so a second call
        // finds null and throws instead of clearing twice.
        SelectTradingAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTitle = null;
        target.titleBar = null;
        target.tvTimeFrom = null;
        target.tvTimeTo = null;
        target.cbCard = null;
        target.cbWx = null;
        target.cbZfb = null;
        target.tvScTradAccountCancel = null;
        target.tvScTradAccountConfirm = null;

        // Removing each listener drops the view's hold on the anonymous listener, which captures
        // the target activity.
        view7f090378.setOnClickListener(null);
        view7f090378 = null;
        view7f09037c.setOnClickListener(null);
        view7f09037c = null;
        view7f09005e.setOnClickListener(null);
        view7f09005e = null;
        view7f09005f.setOnClickListener(null);
        view7f09005f = null;
        view7f090060.setOnClickListener(null);
        view7f090060 = null;
        view7f09034f.setOnClickListener(null);
        view7f09034f = null;
        view7f090350.setOnClickListener(null);
        view7f090350 = null;
    }
}
