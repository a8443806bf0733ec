/*
 * Connects AccountManageActivity's annotated fields to views found by id, and routes clicks on the
 * logout button, the modify-password entry and the add-sub-account icon to its onViewClicked.
 * Views are looked up inside the given root. unbind nulls the fields and listeners so the activity
 * can be released, and it may run only once.
 */
package com.torroren.himerchant.core.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  private View btLogoutView;

  private View tvModifyPasswordView;

  private View imgAddSonAccountView;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change that drops one of these ids fails here.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserSonAccounts = Utils.findRequiredViewAsType(source, R.id.tv_user_son_accounts, "field 'tvUserSonAccounts'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    // The logout button is both a bound field and a click source, so its view is kept for unbind
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.bt_logout, "field 'btLogout'", Button.class);
    btLogoutView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "method 'onViewClicked'");
    tvModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_son_account, "method 'onViewClicked'");
    imgAddSonAccountView = view;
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
    AccountManageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTitle = null;
    target.titleBar = null;
    target.imgUserHead = null;
    target.tvUserNickname = null;
    target.tvUserPhone = null;
    target.tvUserSonAccounts = null;
    target.rvList = null;
    target.btLogout = null;

    // Clearing the listeners stops these views from keeping the activity reachable through their
    // anonymous click handlers.
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
    tvModifyPasswordView.setOnClickListener(null);
    tvModifyPasswordView = null;
    imgAddSonAccountView.setOnClickListener(null);
    imgAddSonAccountView = null;
  }
}
