/*
 * Screen base that runs its setup hooks in a fixed order during onCreate, tracks the resumed
 * screen in App.currentActivity, and toasts network loss and recovery when App's observer calls
 * in.
 */
package com.torroren.himerchant.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.network.NetworkUtils;
import com.torroren.himerchant.util.ToastUtil;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base of the app's screens: layout from getLayoutId, ButterKnife binding, then the hooks in the
 * order getIntentData, initImmersionBar, initData, initView, setListener, all before onCreate
 * returns to the subclass.
 */
public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * Set by a disconnect, so only the first connect after a loss shows a toast.
     */
    private boolean mNetLost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife looks views up in the set layout;
        // the hooks after it can then use bound views.
        ButterKnife.bind(this);
        // Intent data is read first so initData and initView can rely on it.
        getIntentData(getIntent());
        initImmersionBar();
        initData();
        initView();
        setListener();
    }

    protected abstract int getLayoutId();

    protected void getIntentData(Intent intent) {
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.customColor).fitsSystemWindows(true).init();
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points here, so a screen that resumed in the meantime is not
        // dropped.
        if (App.currentActivity == this) {
            App.currentActivity = null;
        }
    }

    /**
     * Called by App's network observer while this is the foreground screen.
     */
    public void onNetworkConnected(NetworkUtils.NetType type) {
        if (mNetLost) {
            mNetLost = false;
            ToastUtil.show("网络已连接");
        }
    }

    public void onNetworkDisConnected() {
        mNetLost = true;
        ToastUtil.show("网络连接已断开，请检查网络设置");
    }
}
