/*
 * Binds YoungContentDialog's four text views and two buttons from its layout and sends clicks on
 * both buttons to onViewClicked, which tells them apart by view id. Lookups fail at once with an
 * IllegalStateException if an id is missing or has the wrong view type. unbind clears the dialog's
 * fields, then detaches both listeners through references kept here, and may run only once.
 */
package com.torroren.himerchant.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class YoungContentDialog_ViewBinding implements Unbinder {
  private YoungContentDialog target;

  /**
   * Kept separately because the dialog's button fields are nulled in unbind before the listeners
   * are removed.
   */
  private View cancelButtonView;

  private View confirmButtonView;

  @UiThread
  public YoungContentDialog_ViewBinding(YoungContentDialog target) {
    // Binding from the decor view requires the dialog's content view to be set first, or the
    // lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungContentDialog_ViewBinding(final YoungContentDialog target, View source) {
    this.target = target;

    View view;
    target.accountNo = Utils.findRequiredViewAsType(source, R.id.account_no, "field 'accountNo'", TextView.class);
    target.meterNo = Utils.findRequiredViewAsType(source, R.id.meter_no, "field 'meterNo'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.roomNo = Utils.findRequiredViewAsType(source, R.id.room_no, "field 'roomNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'dialogCancelButton' and method 'onViewClicked'");
    target.dialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'dialogCancelButton'", Button.class);
    cancelButtonView = view;
    // Debounced, so a second click before the main thread re-arms the listener does not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "field 'dialogConfirmButton' and method 'onViewClicked'");
    target.dialogConfirmButton = Utils.castView(view, R.id.dialog_confirm_button, "field 'dialogConfirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungContentDialog target = this.target;
    // Calling unbind twice throws here instead of reaching the null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNo = null;
    target.meterNo = null;
    target.customerName = null;
    target.roomNo = null;
    target.dialogCancelButton = null;
    target.dialogConfirmButton = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
