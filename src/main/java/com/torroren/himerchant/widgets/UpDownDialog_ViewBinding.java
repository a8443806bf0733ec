/*
 * Wires the views of an UpDownDialog's layout into its fields and sends clicks on the close,
 * single, cancel and confirm buttons to its Clicked method. The constructor looks each view up by
 * id under a root view. It fails at once if a required view is absent or of the wrong type, and it
 * keeps its own reference to each clickable view. unbind undoes this a single time: it clears the
 * dialog's view fields, then detaches every click listener through those kept references. The
 * dialog's views must already be inflated when binding runs.
 */
package com.torroren.himerchant.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beiing.flikerprogressbar.FlikerProgressBar;
import com.torroren.himerchant.R;

public class UpDownDialog_ViewBinding implements Unbinder {
  private UpDownDialog target;

  /**
   * Clickable views are held here as well as in the dialog because unbind nulls the dialog's
   * fields before it removes the listeners.
   */
  private View closeView;

  private View singleButtonView;

  private View cancelButtonView;

  private View confirmButtonView;

  @UiThread
  public UpDownDialog_ViewBinding(UpDownDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDownDialog_ViewBinding(final UpDownDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout, and castView throws when the view is not of the stated type.
    target.iconDownSpace = Utils.findRequiredView(source, R.id.icon_down_space, "field 'iconDownSpace'");
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'Clicked'");
    target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops a repeat click that arrives before it re-arms on the main
    // thread, so a quick double tap calls Clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_single_button, "field 'dialogSingleButton' and method 'Clicked'");
    target.dialogSingleButton = Utils.castView(view, R.id.dialog_single_button, "field 'dialogSingleButton'", Button.class);
    singleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // The double-button container gets no click listener of its own.
    target.dialogDoubleButton = Utils.findRequiredViewAsType(source, R.id.dialog_double_button, "field 'dialogDoubleButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'dialogCancelButton' and method 'Clicked'");
    target.dialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'dialogCancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "field 'dialogConfirmButton' and method 'Clicked'");
    target.dialogConfirmButton = Utils.castView(view, R.id.dialog_confirm_button, "field 'dialogConfirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", FlikerProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDownDialog target = this.target;
    // A second unbind fails here instead of reaching the null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconDownSpace = null;
    target.dialogTitle = null;
    target.titleDivider = null;
    target.dialogContent = null;
    target.titleIcon = null;
    target.dialogClose = null;
    target.dialogSingleButton = null;
    target.dialogDoubleButton = null;
    target.dialogCancelButton = null;
    target.dialogConfirmButton = null;
    target.downloadProgress = null;

    closeView.setOnClickListener(null);
    closeView = null;
    singleButtonView.setOnClickListener(null);
    singleButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
