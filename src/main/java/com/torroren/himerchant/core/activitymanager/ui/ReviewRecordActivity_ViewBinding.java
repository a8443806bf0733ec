/*
 * Connects the bound fields of ReviewRecordActivity to views in its layout, and sends taps on the
 * edit view to onViewClicked. The constructor finds every view by id under one root and assigns
 * it. Only the edit view also gets a debounced listener and is kept for unbind. unbind must be
 * called only once; it nulls the fields and detaches that listener.
 */
package com.torroren.himerchant.core.activitymanager.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

/**
 * 功能描述：审核记录
 */
public class ReviewRecordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  private ReviewRecordActivity target;

  /**
   * Kept so that unbind can remove the edit view's listener after the activity's field is cleared.
   */
  private View tvEditView;

  @UiThread
  public ReviewRecordActivity_ViewBinding(ReviewRecordActivity target) {
    // The decor view is the search root, so the activity's content view must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewRecordActivity_ViewBinding(final ReviewRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws an IllegalStateException that names the
    // quoted field.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReviewReason = Utils.findRequiredViewAsType(source, R.id.tv_review_reason, "field 'tvReviewReason'", TextView.class);
    target.tvReviewDate = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'tvReviewDate'", TextView.class);
    // Found untyped so the same object can be cast into tvEdit, kept for unbind and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // Repeat taps that arrive before the listener re-enables itself are dropped, so a double tap
    // calls onViewClicked once and opens a single editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewRecordActivity target = this.target;
    // A repeated call finds this.target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvOriginPrice = null;
    target.tvPrice = null;
    target.tvReviewReason = null;
    target.tvReviewDate = null;
    target.tvEdit = null;
    target.tvDescription = null;
    target.tvCreateTime = null;
    target.tvProductName = null;

    // Removing the listener breaks the reference from the edit view back to the activity held by
    // the captured target.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
