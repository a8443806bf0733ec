/*
 * Wires DistributionManageActivity to its layout: it looks up the title text, toolbar and two
 * ImageButtons by id, stores them in the activity's fields, and routes clicks on both buttons to
 * onViewClicked through ButterKnife's debouncing listener. unbind reverses this by nulling the
 * fields and detaching both listeners, and it can run only once.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class DistributionManageActivity_ViewBinding implements Unbinder {
  private DistributionManageActivity target;

  /**
   * Kept so unbind can detach the click listener of the user_setting_byself button.
   */
  private View view2131297249;

  /**
   * Kept so unbind can detach the click listener of the user_setting_bydada button.
   */
  private View view2131297248;

  @UiThread
  public DistributionManageActivity_ViewBinding(DistributionManageActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionManageActivity_ViewBinding(final DistributionManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    // findRequiredView throws with a message naming this field and method when the id is absent
    // from the layout; castView then checks that the view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.user_setting_byself, "field 'mImageButtonBySelf' and method 'onViewClicked'");
    target.mImageButtonBySelf = Utils.castView(view, R.id.user_setting_byself, "field 'mImageButtonBySelf'", ImageButton.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_setting_bydada, "field 'mImageButtonByDaDa' and method 'onViewClicked'");
    target.mImageButtonByDaDa = Utils.castView(view, R.id.user_setting_bydada, "field 'mImageButtonByDaDa'", ImageButton.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionManageActivity target = this.target;
    // target also serves as the bound marker, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.mImageButtonBySelf = null;
    target.mImageButtonByDaDa = null;

    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
  }
}
