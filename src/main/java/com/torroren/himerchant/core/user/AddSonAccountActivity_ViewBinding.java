/*
 * Connects AddSonAccountActivity's annotated fields to views found by id. No click handlers are
 * wired here, because the activity sets its own listeners in setListener. unbind nulls every field
 * and may run only once.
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
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class AddSonAccountActivity_ViewBinding implements Unbinder {
  private AddSonAccountActivity target;

  @UiThread
  public AddSonAccountActivity_ViewBinding(AddSonAccountActivity target) {
    // Without an explicit root, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSonAccountActivity_ViewBinding(AddSonAccountActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at this point, so each of these ids must exist in
    // the bound layout.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.edtSonAccountPhone = Utils.findRequiredViewAsType(source, R.id.edt_son_account_phone, "field 'edtSonAccountPhone'", EditText.class);
    target.edtSonAccountName = Utils.findRequiredViewAsType(source, R.id.edt_son_account_name, "field 'edtSonAccountName'", EditText.class);
    target.edtFirstNewPawd = Utils.findRequiredViewAsType(source, R.id.edt_first_new_pawd, "field 'edtFirstNewPawd'", EditText.class);
    target.edtAgainNewPawd = Utils.findRequiredViewAsType(source, R.id.edt_again_new_pawd, "field 'edtAgainNewPawd'", EditText.class);
    target.btSavePawd = Utils.findRequiredViewAsType(source, R.id.bt_save_pawd, "field 'btSavePawd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSonAccountActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.titleTitle = null;
    target.titleBar = null;
    target.edtSonAccountPhone = null;
    target.edtSonAccountName = null;
    target.edtFirstNewPawd = null;
    target.edtAgainNewPawd = null;
    target.btSavePawd = null;
  }
}
