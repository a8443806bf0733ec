// Stand-in for Umeng share (no platform app is reached): open() shows a board of the display platforms and
// hands the tapped one to the board callback; share() records itself as UMShareAPI.lastShare and reports
// onStart, then onResult, on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = {};
    private ShareBoardlistener mBoardListener;
    private UMImage mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mCallback = listener;
        return this;
    }

    public UMImage getMedia() {
        return mMedia;
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDisplayList[i].getShowWord();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(names, (dialog, which) -> mBoardListener.onclick(new SnsPlatform(), mDisplayList[which]))
                .show();
    }

    /**
     * Nothing is sent: the callback always gets onStart and then onResult, never onError or
     * onCancel, unlike the real SDK, which hands the share to the platform's app.
     */
    public void share() {
        UMShareAPI.lastShare = this;
        new Handler(Looper.getMainLooper()).post(() -> {
            mCallback.onStart(mPlatform);
            mCallback.onResult(mPlatform);
        });
    }
}
