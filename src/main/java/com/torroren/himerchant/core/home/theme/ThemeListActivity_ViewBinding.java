/*
 * Binds ThemeListActivity's title text, toolbar and search view to its fields by resource id, and
 * clears them on unbind. The one-argument constructor searches under the window's decor view,
 * while the other accepts any root. A lookup whose id is absent or whose view has another type
 * throws.
 */
package com.torroren.himerchant.core.home.theme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class ThemeListActivity_ViewBinding implements Unbinder {
  private ThemeListActivity target;

  @UiThread
  public ThemeListActivity_ViewBinding(ThemeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeListActivity_ViewBinding(ThemeListActivity target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.searching = Utils.findRequiredViewAsType(source, R.id.searching, "field 'searching'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind fails at the check above.
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.searching = null;
  }
}
