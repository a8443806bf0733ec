/*
 * Connects BindAccountListActivity's list, title text and toolbar fields to the views with
 * matching ids under a root view. findRequiredViewAsType fails if an id is missing or has the
 * wrong type. unbind clears the three fields and forgets the target, so a second unbind throws.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class BindAccountListActivity_ViewBinding implements Unbinder {
  private BindAccountListActivity target;

  @UiThread
  public BindAccountListActivity_ViewBinding(BindAccountListActivity target) {
    // With no root view given, the activity window's decor view is searched, so it covers the
    // whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountListActivity_ViewBinding(BindAccountListActivity target, View source) {
    this.target = target;

    target.rvElectricList = Utils.findRequiredViewAsType(source, R.id.rv_electricList, "field 'rvElectricList'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountListActivity target = this.target;
    // Clearing the target first makes any later unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvElectricList = null;
    target.titleTitle = null;
    target.titleBar = null;
  }
}
