/*
 * Connects PropertyInfoActivity's annotated fields to the views in its layout and releases them
 * again. Construction resolves eleven views: the title bar, eight account info text views and the
 * recharge button. Each is found by id and cast to its declared type. unbind clears the same
 * fields in the same set, and the cleared target makes any repeat call an error.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class PropertyInfoActivity_ViewBinding implements Unbinder {
  private PropertyInfoActivity target;

  @UiThread
  public PropertyInfoActivity_ViewBinding(PropertyInfoActivity target) {
    // Defaults the search root to the activity's decor view, so ids anywhere in the window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyInfoActivity_ViewBinding(PropertyInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class, so
    // the layout and these field types must change together.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.infoAccountNo = Utils.findRequiredViewAsType(source, R.id.info_account_no, "field 'infoAccountNo'", TextView.class);
    target.infoCustomerName = Utils.findRequiredViewAsType(source, R.id.info_customer_name, "field 'infoCustomerName'", TextView.class);
    target.infoContact = Utils.findRequiredViewAsType(source, R.id.info_contact, "field 'infoContact'", TextView.class);
    target.infoPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'infoPhone'", TextView.class);
    target.infoRoomNo = Utils.findRequiredViewAsType(source, R.id.info_room_no, "field 'infoRoomNo'", TextView.class);
    target.infoRoomArea = Utils.findRequiredViewAsType(source, R.id.info_room_area, "field 'infoRoomArea'", TextView.class);
    target.infoPrice = Utils.findRequiredViewAsType(source, R.id.info_price, "field 'infoPrice'", TextView.class);
    target.infoDateDue = Utils.findRequiredViewAsType(source, R.id.info_date_due, "field 'infoDateDue'", TextView.class);
    target.btToRecharge = Utils.findRequiredViewAsType(source, R.id.bt_to_recharge, "field 'btToRecharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyInfoActivity target = this.target;
    // Calling unbind twice fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.infoAccountNo = null;
    target.infoCustomerName = null;
    target.infoContact = null;
    target.infoPhone = null;
    target.infoRoomNo = null;
    target.infoRoomArea = null;
    target.infoPrice = null;
    target.infoDateDue = null;
    target.btToRecharge = null;
  }
}
