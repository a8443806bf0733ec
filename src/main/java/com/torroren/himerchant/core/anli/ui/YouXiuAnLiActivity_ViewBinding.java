/*
 * Looks up YouXiuAnLiActivity's five annotated views under a root view and assigns them to its
 * fields; unbind sets them back to null. No click handlers are wired here.
 */
package com.torroren.himerchant.core.anli.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class YouXiuAnLiActivity_ViewBinding implements Unbinder {
  private YouXiuAnLiActivity target;

  @UiThread
  public YouXiuAnLiActivity_ViewBinding(YouXiuAnLiActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouXiuAnLiActivity_ViewBinding(YouXiuAnLiActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a broken
    // layout fails at bind time.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouXiuAnLiActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.swipe = null;
  }
}
