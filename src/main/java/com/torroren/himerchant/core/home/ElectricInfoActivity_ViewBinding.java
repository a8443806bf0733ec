/*
 * Wires ElectricInfoActivity to its layout. The constructor assigns the title, the toolbar and
 * nine detail labels by id. It hooks the query and recharge buttons to the activity's
 * onViewClicked(View), which tells them apart by id. Those two button views are kept so unbind()
 * can remove their listeners. unbind() also nulls every label and may be called only once.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ElectricInfoActivity_ViewBinding implements Unbinder {
  private ElectricInfoActivity target;

  /**
   * Kept only for detaching the listener; the activity has no field for this button.
   */
  private View electricityQueryView;

  private View toRechargeView;

  @UiThread
  public ElectricInfoActivity_ViewBinding(ElectricInfoActivity target) {
    // The decor view is the root for every lookup, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricInfoActivity_ViewBinding(final ElectricInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time, naming the field, if the id is missing or the view
    // is not the requested type.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.infoAccountNo = Utils.findRequiredViewAsType(source, R.id.info_account_no, "field 'infoAccountNo'", TextView.class);
    target.infoMeterNo = Utils.findRequiredViewAsType(source, R.id.info_meter_no, "field 'infoMeterNo'", TextView.class);
    target.infoCustomerName = Utils.findRequiredViewAsType(source, R.id.info_customer_name, "field 'infoCustomerName'", TextView.class);
    target.infoRoomNo = Utils.findRequiredViewAsType(source, R.id.info_room_no, "field 'infoRoomNo'", TextView.class);
    target.infoContact = Utils.findRequiredViewAsType(source, R.id.info_contact, "field 'infoContact'", TextView.class);
    target.infoPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'infoPhone'", TextView.class);
    target.infoElecData = Utils.findRequiredViewAsType(source, R.id.info_elec_data, "field 'infoElecData'", TextView.class);
    target.infoPrice = Utils.findRequiredViewAsType(source, R.id.info_price, "field 'infoPrice'", TextView.class);
    target.infoBalance = Utils.findRequiredViewAsType(source, R.id.info_balance, "field 'infoBalance'", TextView.class);
    // The query button is found untyped because only its click is needed.
    view = Utils.findRequiredView(source, R.id.bt_electricity_query, "method 'onViewClicked'");
    electricityQueryView = view;
    // The debouncing listener drops a rapid second tap, so one burst of taps starts one new
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_to_recharge, "method 'onViewClicked'");
    toRechargeView = view;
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
    ElectricInfoActivity target = this.target;
    // Fails on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.infoAccountNo = null;
    target.infoMeterNo = null;
    target.infoCustomerName = null;
    target.infoRoomNo = null;
    target.infoContact = null;
    target.infoPhone = null;
    target.infoElecData = null;
    target.infoPrice = null;
    target.infoBalance = null;

    // Listeners are removed last, using the saved views, so the buttons stop holding the activity
    // through their callbacks.
    electricityQueryView.setOnClickListener(null);
    electricityQueryView = null;
    toRechargeView.setOnClickListener(null);
    toRechargeView = null;
  }
}
