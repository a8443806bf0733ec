/*
 * Finds TixianExplainActivity's title text and toolbar by id, sets both back to null on unbind,
 * and throws if unbind runs twice.
 */
package com.torroren.himerchant.core.tixian;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class TixianExplainActivity_ViewBinding implements Unbinder {
  private TixianExplainActivity target;

  @UiThread
  public TixianExplainActivity_ViewBinding(TixianExplainActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianExplainActivity_ViewBinding(TixianExplainActivity target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has the wrong type.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianExplainActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
  }
}
