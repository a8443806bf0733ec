/*
 * Binds the six views that VerificationResultActivity reads (title text, toolbar, result text,
 * result image, reason text and the view button) to its fields by resource id, and clears them
 * again on unbind. The one-argument constructor searches under the activity window's decor view,
 * while the two-argument one searches under any given root. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with an exception when the id is absent or the view
 * has a different type.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class VerificationResultActivity_ViewBinding implements Unbinder {
  private VerificationResultActivity target;

  @UiThread
  public VerificationResultActivity_ViewBinding(VerificationResultActivity target) {
    // The layout must already be set on the activity, or none of the ids below can be found under
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationResultActivity_ViewBinding(VerificationResultActivity target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tvVerificationResult = Utils.findRequiredViewAsType(source, R.id.tv_verification_result, "field 'tvVerificationResult'", TextView.class);
    target.imgVerificationResult = Utils.findRequiredViewAsType(source, R.id.img_verification_result, "field 'imgVerificationResult'", ImageView.class);
    target.tvVerificationResultReason = Utils.findRequiredViewAsType(source, R.id.tv_verification_result_reason, "field 'tvVerificationResultReason'", TextView.class);
    target.btViewVerification = Utils.findRequiredViewAsType(source, R.id.bt_view_verification, "field 'btViewVerification'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check above
    // and throws instead of running twice.
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tvVerificationResult = null;
    target.imgVerificationResult = null;
    target.tvVerificationResultReason = null;
    target.btViewVerification = null;
  }
}
