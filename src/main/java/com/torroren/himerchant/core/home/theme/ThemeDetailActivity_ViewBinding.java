/*
 * Binds ThemeDetailActivity's title, toolbar, four text views, two image views and apply button to
 * its fields by resource id, and clears them on unbind. The one-argument constructor searches
 * under the window's decor view, while the other accepts any root. Each lookup fails with an
 * exception when the id is absent or the view has another type, so activity_themedetail must
 * contain all nine ids.
 */
package com.torroren.himerchant.core.home.theme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ThemeDetailActivity_ViewBinding implements Unbinder {
  private ThemeDetailActivity target;

  @UiThread
  public ThemeDetailActivity_ViewBinding(ThemeDetailActivity target) {
    // This must run only after the content view is set, or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeDetailActivity_ViewBinding(ThemeDetailActivity target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'tv_title1'", AppCompatTextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'tv_title2'", AppCompatTextView.class);
    // The two image caption views are bound here, although ThemeDetailActivity sets no text on
    // them.
    target.tv_leftImgTxt = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tv_leftImgTxt'", AppCompatTextView.class);
    target.tv_rightImgTxt = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'tv_rightImgTxt'", AppCompatTextView.class);
    target.img_leftImg = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'img_leftImg'", AppCompatImageView.class);
    target.img_rightImg = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'img_rightImg'", AppCompatImageView.class);
    target.bt_apply = Utils.findRequiredViewAsType(source, R.id.button1, "field 'bt_apply'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw at the null check above.
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_leftImgTxt = null;
    target.tv_rightImgTxt = null;
    target.img_leftImg = null;
    target.img_rightImg = null;
    target.bt_apply = null;
  }
}
