/*
 * Wires a ShopDetailActivity to its layout. Ten view fields are looked up by id and assigned, and
 * three of those views also get click listeners that call the activity's handlers. The binding
 * keeps its own references to those three views so unbind can detach their listeners. unbind
 * clears every field and listener, and a second call throws because target is already null.
 */
package com.torroren.himerchant.core.shopdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * These three hold the same view objects as the matching fields on target. They are kept
   * separately because unbind nulls target's fields before it removes the listeners.
   */
  private View tvShengjiClick;

  private View tvBuyRecordClick;

  private View rlThemeClick;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the quoted field.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNam2 = Utils.findRequiredViewAsType(source, R.id.tv_account_nam2, "field 'tvAccountNam2'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.cirImage = Utils.findRequiredViewAsType(source, R.id.cir_image, "field 'cirImage'", CircleImageView.class);
    target.tvAccountLevel = Utils.findRequiredViewAsType(source, R.id.tv_account_level, "field 'tvAccountLevel'", TextView.class);
    // view is reused for each clickable lookup; each listener calls through target, not through
    // view.
    View view;
    // Looking the view up first and casting it second lets one view both fill the field and take
    // the click, and the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_shengji, "field 'tvShengji' and method 'onTvShengjiClicked'");
    target.tvShengji = Utils.castView(view, R.id.tv_shengji, "field 'tvShengji'", TextView.class);
    tvShengjiClick = view;
    // Taps arriving before the debounce resets are dropped, so a double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvShengjiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_record, "field 'tvBuyRecord' and method 'onTvBuyRecordClicked'");
    target.tvBuyRecord = Utils.castView(view, R.id.tv_buy_record, "field 'tvBuyRecord'", TextView.class);
    tvBuyRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBuyRecordClicked();
      }
    });
    // The theme row's handler is named onViewClicked, so the method name does not follow the field
    // name.
    view = Utils.findRequiredView(source, R.id.rl_theme, "field 'rlTheme' and method 'onViewClicked'");
    target.rlTheme = Utils.castView(view, R.id.rl_theme, "field 'rlTheme'", RelativeLayout.class);
    rlThemeClick = view;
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
    ShopDetailActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tvAccountName = null;
    target.tvAccountNam2 = null;
    target.ivExpand = null;
    target.cirImage = null;
    target.tvAccountLevel = null;
    target.tvShengji = null;
    target.tvBuyRecord = null;
    target.rlTheme = null;

    // Removing each listener drops the view's hold on the anonymous listener, which refers to
    // target.
    tvShengjiClick.setOnClickListener(null);
    tvShengjiClick = null;
    tvBuyRecordClick.setOnClickListener(null);
    tvBuyRecordClick = null;
    rlThemeClick.setOnClickListener(null);
    rlThemeClick = null;
  }
}
