/*
 * Fills the recharge screen's title, toolbar, tip, amount field and commit button fields from a
 * root view and sends commit clicks to the activity's onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that root. unbind nulls those fields and removes the
 * commit listener, and it may be called only once.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class FreightRechargeActivity_ViewBinding implements Unbinder {
  private FreightRechargeActivity target;

  /**
   * Kept so unbind can detach the listener after target's fields are cleared.
   */
  private View btCommitView;

  @UiThread
  public FreightRechargeActivity_ViewBinding(FreightRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightRechargeActivity_ViewBinding(final FreightRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tvRechargeTip = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tip, "field 'tvRechargeTip'", TextView.class);
    target.edtRechargeCount = Utils.findRequiredViewAsType(source, R.id.edt_recharge_count, "field 'edtRechargeCount'", EditText.class);
    // The commit button is looked up once and used for both the field and the click handler, and
    // the description names both.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitView = view;
    // A debounced listener collapses a rapid double tap into one onViewClicked call, before the
    // activity's own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightRechargeActivity target = this.target;
    // A repeated unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tvRechargeTip = null;
    target.edtRechargeCount = null;
    target.btCommit = null;

    // Removing the listener breaks the button's reference back to the binding and the activity.
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
