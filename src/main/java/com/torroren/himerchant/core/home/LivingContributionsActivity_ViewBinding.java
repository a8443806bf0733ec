/*
 * Binds LivingContributionsActivity's views: it looks each one up by id in a root view, stores it
 * in the matching activity field, and gives the detail row and the three fee images click
 * listeners that forward to the activity's handler methods. Every lookup is required, so the
 * constructor throws if the layout lacks an id or a view has another class. unbind undoes both
 * steps and may run only once per binding.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class LivingContributionsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private LivingContributionsActivity target;

  /**
   * These four keep the clickable views apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View llToDetailView;

  private View imgDianFeeView;

  private View imgWaterFeeView;

  private View imgWuyeFeeView;

  @UiThread
  public LivingContributionsActivity_ViewBinding(LivingContributionsActivity target) {
    // Searches from the window's decor view, so ids anywhere in the window's hierarchy are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingContributionsActivity_ViewBinding(final LivingContributionsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    // The description string only feeds the exception message raised when the id is missing or
    // castView finds the wrong class.
    view = Utils.findRequiredView(source, R.id.ll_to_detail, "field 'llToDetail' and method 'onViewClicked'");
    target.llToDetail = Utils.castView(view, R.id.ll_to_detail, "field 'llToDetail'", LinearLayout.class);
    llToDetailView = view;
    // DebouncingOnClickListener drops taps that follow too closely on an earlier one; the others
    // reach the activity through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDianFee = Utils.findRequiredViewAsType(source, R.id.tv_dian_fee, "field 'tvDianFee'", TextView.class);
    target.tvWaterFee = Utils.findRequiredViewAsType(source, R.id.tv_water_fee, "field 'tvWaterFee'", TextView.class);
    target.tvWuyeDueDate = Utils.findRequiredViewAsType(source, R.id.tv_wuye_due_date, "field 'tvWuyeDueDate'", TextView.class);
    target.tvWuyeFee = Utils.findRequiredViewAsType(source, R.id.tv_wuye_fee, "field 'tvWuyeFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_dian_fee, "field 'imgDianFee' and method 'onImgDianFeeClicked'");
    target.imgDianFee = Utils.castView(view, R.id.img_dian_fee, "field 'imgDianFee'", ImageView.class);
    imgDianFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgDianFeeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_water_fee, "field 'imgWaterFee' and method 'onImgWaterFeeClicked'");
    target.imgWaterFee = Utils.castView(view, R.id.img_water_fee, "field 'imgWaterFee'", ImageView.class);
    imgWaterFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgWaterFeeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wuye_fee, "field 'imgWuyeFee' and method 'onImgWuyeFeeClicked'");
    target.imgWuyeFee = Utils.castView(view, R.id.img_wuye_fee, "field 'imgWuyeFee'", ImageView.class);
    imgWuyeFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgWuyeFeeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingContributionsActivity target = this.target;
    // A second unbind throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.llToDetail = null;
    target.tvDianFee = null;
    target.tvWaterFee = null;
    target.tvWuyeDueDate = null;
    target.tvWuyeFee = null;
    target.imgDianFee = null;
    target.imgWaterFee = null;
    target.imgWuyeFee = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity as target.
    llToDetailView.setOnClickListener(null);
    llToDetailView = null;
    imgDianFeeView.setOnClickListener(null);
    imgDianFeeView = null;
    imgWaterFeeView.setOnClickListener(null);
    imgWaterFeeView = null;
    imgWuyeFeeView.setOnClickListener(null);
    imgWuyeFeeView = null;
  }
}
