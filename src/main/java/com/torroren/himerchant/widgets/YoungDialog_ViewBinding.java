/*
 * Binds YoungDialog's layout views into its fields and sends clicks on the close, single, cancel
 * and confirm buttons to Clicked, which picks the action by view id. Each lookup by id fails
 * immediately with an IllegalStateException naming the field if the view is missing or of another
 * type. unbind may run once: it nulls the dialog's fields, then removes each click listener
 * through references kept here. After that, any YoungDialog setter would hit null views.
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

public class YoungDialog_ViewBinding implements Unbinder {
  private YoungDialog target;

  /**
   * Own references to the four clickable views, needed because unbind clears the dialog's fields
   * before removing the listeners.
   */
  private View closeView;

  private View singleButtonView;

  private View cancelButtonView;

  private View confirmButtonView;

  @UiThread
  public YoungDialog_ViewBinding(YoungDialog target) {
    // Looks views up under the window's decor view, so the dialog's content view must be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungDialog_ViewBinding(final YoungDialog target, View source) {
    this.target = target;

    View view;
    target.iconDownSpace = Utils.findRequiredView(source, R.id.icon_down_space, "field 'iconDownSpace'");
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'Clicked'");
    target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    closeView = view;
    // Debounced: a repeat tap before the main thread re-arms the listener is dropped, so Clicked
    // does not run twice for one double tap.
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
    // The button container is only shown or hidden by the dialog and gets no click listener.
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
    // Bound as FlikerProgressBar so that setDownProgress and setCancelOrConfirm can show or hide
    // it.
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", FlikerProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungDialog target = this.target;
    // Unbinding twice throws here instead of failing later on the nulled references.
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

    // Listeners are removed through the kept references, since the dialog's fields were already
    // nulled above.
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
