/*
 * Binds VerificationPageActivity's view fields and click handlers in the ButterKnife style, then
 * clears them again. The constructor looks up every bound id in the source view and writes it into
 * the activity's package-visible fields. Five of those views also get debouncing click listeners
 * that call the matching activity method, and those views are kept in this object's own fields.
 * unbind nulls the activity fields and detaches those listeners, and it can succeed only once per
 * instance.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class VerificationPageActivity_ViewBinding implements Unbinder {
  private VerificationPageActivity target;

  private View llSelectPayView;
  private View tvTimeFrom1View;
  private View tvTimeTo1View;
  private View tvTimeFromView;
  private View tvTimeToView;

  @UiThread
  public VerificationPageActivity_ViewBinding(VerificationPageActivity target) {
    // For an activity, the search root is the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationPageActivity_ViewBinding(final VerificationPageActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or a view of another type fails with an exception naming the
    // quoted field.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSelectPay = Utils.findRequiredViewAsType(source, R.id.tv_select_pay, "field 'tvSelectPay'", TextView.class);
    // Clickable views are found untyped first and kept in llSelectPayView so unbind can remove the
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_select_pay, "field 'llSelectPay' and method 'onLlSelectPayClicked'");
    target.llSelectPay = Utils.castView(view, R.id.ll_select_pay, "field 'llSelectPay'", LinearLayout.class);
    llSelectPayView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSelectPayClicked();
      }
    });
    target.tvTimeTips1 = Utils.findRequiredViewAsType(source, R.id.tv_time_tips1, "field 'tvTimeTips1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_from1, "field 'tvTimeFrom1' and method 'onTvTimeFrom1Clicked'");
    target.tvTimeFrom1 = Utils.castView(view, R.id.tv_time_from1, "field 'tvTimeFrom1'", TextView.class);
    tvTimeFrom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeFrom1Clicked();
      }
    });
    target.tvTimeToTips1 = Utils.findRequiredViewAsType(source, R.id.tv_time_to_tips1, "field 'tvTimeToTips1'", TextView.class);
    // The tv_time_to1 view calls onTvTimeToTips1Clicked; tv_time_to_tips1 below gets no click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_time_to1, "field 'tvTimeTo1' and method 'onTvTimeToTips1Clicked'");
    target.tvTimeTo1 = Utils.castView(view, R.id.tv_time_to1, "field 'tvTimeTo1'", TextView.class);
    tvTimeTo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeToTips1Clicked();
      }
    });
    target.tvTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_time_tips, "field 'tvTimeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_from, "field 'tvTimeFrom' and method 'onTvTimeFromClicked'");
    target.tvTimeFrom = Utils.castView(view, R.id.tv_time_from, "field 'tvTimeFrom'", TextView.class);
    tvTimeFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeFromClicked();
      }
    });
    target.tvTimeToTips = Utils.findRequiredViewAsType(source, R.id.tv_time_to_tips, "field 'tvTimeToTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_to, "field 'tvTimeTo' and method 'onTvTimeToTipsClicked'");
    target.tvTimeTo = Utils.castView(view, R.id.tv_time_to, "field 'tvTimeTo'", TextView.class);
    tvTimeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTimeToTipsClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationPageActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.etSearch = null;
    target.tvSelectPay = null;
    target.llSelectPay = null;
    target.tvTimeTips1 = null;
    target.tvTimeFrom1 = null;
    target.tvTimeToTips1 = null;
    target.tvTimeTo1 = null;
    target.tvTimeTips = null;
    target.tvTimeFrom = null;
    target.tvTimeToTips = null;
    target.tvTimeTo = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // final target parameter.
    llSelectPayView.setOnClickListener(null);
    llSelectPayView = null;
    tvTimeFrom1View.setOnClickListener(null);
    tvTimeFrom1View = null;
    tvTimeTo1View.setOnClickListener(null);
    tvTimeTo1View = null;
    tvTimeFromView.setOnClickListener(null);
    tvTimeFromView = null;
    tvTimeToView.setOnClickListener(null);
    tvTimeToView = null;
  }
}
