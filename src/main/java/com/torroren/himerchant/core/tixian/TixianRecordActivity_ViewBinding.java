/*
 * ButterKnife-style binder that looks up six views of TixianRecordActivity by id and stores them
 * in its fields. Each lookup is required, so a missing view or one of the wrong type throws while
 * binding. unbind clears the stored target and then nulls every field it set.
 */
package com.torroren.himerchant.core.tixian;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class TixianRecordActivity_ViewBinding implements Unbinder {
  private TixianRecordActivity target;

  @UiThread
  public TixianRecordActivity_ViewBinding(TixianRecordActivity target) {
    // Uses the window's decor view as the root from which every view id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianRecordActivity_ViewBinding(TixianRecordActivity target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianRecordActivity target = this.target;
    // Clearing the target first means a second unbind call reaches this throw instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tvDate = null;
    target.tvShouru = null;
    target.tvTixian = null;
    target.recyclerView = null;
  }
}
