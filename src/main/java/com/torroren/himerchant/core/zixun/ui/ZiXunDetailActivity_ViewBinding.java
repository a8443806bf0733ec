/*
 * Assigns the four view fields of ZiXunDetailActivity by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument form takes any
 * root. unbind works once: it nulls target before the fields, so a second call throws.
 */
package com.torroren.himerchant.core.zixun.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ZiXunDetailActivity_ViewBinding implements Unbinder {
  private ZiXunDetailActivity target;

  @UiThread
  public ZiXunDetailActivity_ViewBinding(ZiXunDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiXunDetailActivity_ViewBinding(ZiXunDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not the declared
    // type.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiXunDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
