/*
 * Turns Umeng share outcomes into short toasts: success, failure and cancellation each show a
 * fixed message, while the start callback does nothing.
 */
package com.torroren.himerchant.common;

import android.app.Activity;

import com.torroren.himerchant.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class CustomShareListener implements UMShareListener {


    /**
     * Held weakly so that a pending share callback does not keep the activity from being
     * garbage-collected.
     */
    private WeakReference<Activity> mActivity;

    public CustomShareListener(Activity activity) {
        mActivity = new WeakReference(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        //分享开始的回调
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.show("分享成功！");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.show("分享失败！");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.show("取消分享！");
    }
}
