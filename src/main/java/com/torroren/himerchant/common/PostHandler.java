/*
 * Android Handler that holds its owner only through a weak reference, so queued messages do not
 * keep that owner alive; it can also hold one listener.
 */
package com.torroren.himerchant.common;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class PostHandler<T> extends Handler {

    HanlerListener mListener;

    /**
     * A null listener is ignored, leaving any earlier listener in place.
     */
    public void setOnHander(HanlerListener listener) {
        if (listener != null)
            this.mListener = listener;
    }

    public interface HanlerListener {
        void toHanlerIt(Message msg);
    }

    private WeakReference<T> activityWeakReference;

    public PostHandler(T clazz) {
        activityWeakReference = new WeakReference<>(clazz);

    }

    @Override
    public void handleMessage(Message msg) {
        if (activityWeakReference.get() == null) {
            return;
        }
    }
}
