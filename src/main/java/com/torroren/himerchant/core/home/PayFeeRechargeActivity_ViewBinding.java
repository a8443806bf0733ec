/*
 * Binds ten views of PayFeeRechargeActivity by looking each up by id in a root view and storing it
 * in the matching activity field; no listeners are set here, as the activity installs its own.
 * unbind nulls the same fields and the stored target, and a second call throws.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;
import com.torroren.himerchant.widgets.NestRadioGroup;

public class PayFeeRechargeActivity_ViewBinding implements Unbinder {
  private PayFeeRechargeActivity target;

  @UiThread
  public PayFeeRechargeActivity_ViewBinding(PayFeeRechargeActivity target) {
    // The window's decor view is the root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFeeRechargeActivity_ViewBinding(PayFeeRechargeActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, naming the field
    // from the description string.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.payfeeAccountNo = Utils.findRequiredViewAsType(source, R.id.payfee_account_no, "field 'payfeeAccountNo'", TextView.class);
    target.payfeeMeterNo = Utils.findRequiredViewAsType(source, R.id.payfee_meter_no, "field 'payfeeMeterNo'", TextView.class);
    target.payfeeCustomerName = Utils.findRequiredViewAsType(source, R.id.payfee_customer_name, "field 'payfeeCustomerName'", TextView.class);
    target.payfeeRoomNo = Utils.findRequiredViewAsType(source, R.id.payfee_room_no, "field 'payfeeRoomNo'", TextView.class);
    target.payfeeBalance = Utils.findRequiredViewAsType(source, R.id.payfee_balance, "field 'payfeeBalance'", TextView.class);
    target.edtRechargeAmount = Utils.findRequiredViewAsType(source, R.id.edt_recharge_amount, "field 'edtRechargeAmount'", EditText.class);
    target.groupPay = Utils.findRequiredViewAsType(source, R.id.group_pay, "field 'groupPay'", NestRadioGroup.class);
    target.payfeeRecharge = Utils.findRequiredViewAsType(source, R.id.payfee_recharge, "field 'payfeeRecharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFeeRechargeActivity target = this.target;
    // Fails fast when unbind has already run, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.payfeeAccountNo = null;
    target.payfeeMeterNo = null;
    target.payfeeCustomerName = null;
    target.payfeeRoomNo = null;
    target.payfeeBalance = null;
    target.edtRechargeAmount = null;
    target.groupPay = null;
    target.payfeeRecharge = null;
  }
}
