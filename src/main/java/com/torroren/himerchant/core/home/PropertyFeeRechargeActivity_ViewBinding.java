/*
 * Connects PropertyFeeRechargeActivity's view fields to its layout: the constructor looks up each
 * bound id in a view tree and casts it to the field's declared type, and unbind clears every field
 * again.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;
import com.torroren.himerchant.widgets.NestRadioGroup;

public class PropertyFeeRechargeActivity_ViewBinding implements Unbinder {
  private PropertyFeeRechargeActivity target;

  @UiThread
  public PropertyFeeRechargeActivity_ViewBinding(PropertyFeeRechargeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyFeeRechargeActivity_ViewBinding(PropertyFeeRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.payfeeAccountNo = Utils.findRequiredViewAsType(source, R.id.payfee_account_no, "field 'payfeeAccountNo'", TextView.class);
    target.payfeeCustomerName = Utils.findRequiredViewAsType(source, R.id.payfee_customer_name, "field 'payfeeCustomerName'", TextView.class);
    target.payfeeRoomNo = Utils.findRequiredViewAsType(source, R.id.payfee_room_no, "field 'payfeeRoomNo'", TextView.class);
    target.payfeePrice = Utils.findRequiredViewAsType(source, R.id.payfee_price, "field 'payfeePrice'", TextView.class);
    target.payfeeDateDue = Utils.findRequiredViewAsType(source, R.id.payfee_date_due, "field 'payfeeDateDue'", TextView.class);
    target.payfeeAmount = Utils.findRequiredViewAsType(source, R.id.payfee_amount, "field 'payfeeAmount'", TextView.class);
    target.payfeePeriod = Utils.findRequiredViewAsType(source, R.id.payfee_period, "field 'payfeePeriod'", TextView.class);
    target.groupPay = Utils.findRequiredViewAsType(source, R.id.group_pay, "field 'groupPay'", NestRadioGroup.class);
    target.payfeeRecharge = Utils.findRequiredViewAsType(source, R.id.payfee_recharge, "field 'payfeeRecharge'", Button.class);
    target.rgWuyeFee = Utils.findRequiredViewAsType(source, R.id.rg_wuye_fee, "field 'rgWuyeFee'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyFeeRechargeActivity target = this.target;
    // A second unbind throws instead of silently passing; target is cleared first so later calls
    // are caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.titleTitle = null;
    target.titleBar = null;
    target.payfeeAccountNo = null;
    target.payfeeCustomerName = null;
    target.payfeeRoomNo = null;
    target.payfeePrice = null;
    target.payfeeDateDue = null;
    target.payfeeAmount = null;
    target.payfeePeriod = null;
    target.groupPay = null;
    target.payfeeRecharge = null;
    target.rgWuyeFee = null;
  }
}
