/*
 * Fills RemarkActivity's five view fields and routes clicks on the save view to onViewClicked,
 * then undoes both on unbind. The single-argument constructor looks up views in the window's decor
 * view, so it needs the layout to be set first.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  /**
   * Kept so unbind can remove the click listener, because the target's tvSave field is nulled in
   * the same step.
   */
  private View tvSaveView;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another view type; the quoted text names the
    // field in that error.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view;
    // The save view is found once as a plain View, so the same reference serves both the field
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on save normally
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.etRemark = null;
    target.tvCount = null;
    target.tvSave = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // fields are already null.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
