/*
 * Connects OrderCommingDialogActivity to its layout. Each of its thirteen bound views is looked up
 * by id under source and stored in the activity's field. Three of them, the confirm, cancel and
 * bottom close views, get listeners that all call the activity's onViewClicked with the clicked
 * view. Those three views are also kept here so that unbind, after clearing the activity's fields,
 * can remove their listeners. unbind may run once; a second call throws.
 */
package com.torroren.himerchant.core.user;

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

public class OrderCommingDialogActivity_ViewBinding implements Unbinder {
  private OrderCommingDialogActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's own fields are nulled before these
   * are touched.
   */
  private View dialogConfirmButtonView;

  private View dialogCancelButtonView;

  private View dialogCloseBottomView;

  @UiThread
  public OrderCommingDialogActivity_ViewBinding(OrderCommingDialogActivity target) {
    // The decor view covers the whole window, so the ids in the activity's content view are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommingDialogActivity_ViewBinding(final OrderCommingDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up without a type check, since the activity declares iconDownSpace and titleDivider
    // as plain View.
    target.iconDownSpace = Utils.findRequiredView(source, R.id.icon_down_space, "field 'iconDownSpace'");
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    // The description names both the field and the handler, so the exception for a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "field 'dialogConfirmButton' and method 'onViewClicked'");
    target.dialogConfirmButton = Utils.castView(view, R.id.dialog_confirm_button, "field 'dialogConfirmButton'", Button.class);
    dialogConfirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets onViewClicked switch on its id; all three buttons use this same
        // listener shape.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'dialogCancelButton' and method 'onViewClicked'");
    target.dialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'dialogCancelButton'", Button.class);
    dialogCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogDoubleButton = Utils.findRequiredViewAsType(source, R.id.dialog_double_button, "field 'dialogDoubleButton'", LinearLayout.class);
    target.dialogSingleButton = Utils.findRequiredViewAsType(source, R.id.dialog_single_button, "field 'dialogSingleButton'", Button.class);
    // castView checks the class here, so binding fails if the layout uses a class other than
    // FlikerProgressBar for this id.
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", FlikerProgressBar.class);
    view = Utils.findRequiredView(source, R.id.dialog_close_bottom, "field 'dialogCloseBottom' and method 'onViewClicked'");
    target.dialogCloseBottom = Utils.castView(view, R.id.dialog_close_bottom, "field 'dialogCloseBottom'", ImageView.class);
    dialogCloseBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    // Stored without a listener; only the bottom close icon, not this one, is wired to
    // onViewClicked.
    target.dialogClose = Utils.findRequiredViewAsType(source, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    target.llDialogOrdercomming = Utils.findRequiredViewAsType(source, R.id.ll_dialog_ordercomming, "field 'llDialogOrdercomming'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommingDialogActivity target = this.target;
    // target is copied to a local and the field is nulled before the clearing starts, so a second
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconDownSpace = null;
    target.dialogTitle = null;
    target.titleDivider = null;
    target.dialogContent = null;
    target.dialogConfirmButton = null;
    target.dialogCancelButton = null;
    target.dialogDoubleButton = null;
    target.dialogSingleButton = null;
    target.downloadProgress = null;
    target.dialogCloseBottom = null;
    target.titleIcon = null;
    target.dialogClose = null;
    target.llDialogOrdercomming = null;

    // Listeners are removed last; the saved views are non-null because the constructor throws
    // before completing if any id is missing.
    dialogConfirmButtonView.setOnClickListener(null);
    dialogConfirmButtonView = null;
    dialogCancelButtonView.setOnClickListener(null);
    dialogCancelButtonView = null;
    dialogCloseBottomView.setOnClickListener(null);
    dialogCloseBottomView = null;
  }
}
