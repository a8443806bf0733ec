/*
 * Shows a centered share dialog with an optional title, a poster image, and cancel and confirm
 * text buttons. ShareDialog_ViewBinding fills the view fields and sends taps on the two buttons to
 * onViewClicked. onViewClicked then calls whichever listener was last stored through
 * setOnCancelListener or setOnConfirmListener. Call setTitle and setPoster only after the views
 * are bound, because both use the bound fields directly.
 */
package com.torroren.himerchant.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseCenterDialog;

public class ShareDialog extends BaseCenterDialog {

    CancelListener mCancelListener;
    ConfirmListener mConfirmListener;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.img_share_poster)
    ImageView imgSharePoster;
    @BindView(R.id.tv_share_cancel)
    TextView tvShareCancel;
    @BindView(R.id.tv_share_confirm)
    TextView tvShareConfirm;

    public ShareDialog(@NonNull Context context) {
        super(R.layout.dialog_share,context);
    }


    /**
     * Neither branch dismisses the dialog, so closing it is left to the listener. A button with no
     * listener set does nothing when tapped.
     */
    @OnClick({R.id.tv_share_cancel, R.id.tv_share_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_cancel:
                setOnCancelListener(mCancelListener);
                if (mCancelListener != null) {
                    mCancelListener.OnCancel();
                }
                break;
            case R.id.tv_share_confirm:
                setOnConfirmListener(mConfirmListener);
                if (mConfirmListener != null) {
                    mConfirmListener.OnConfirm();
                }
                break;
        }
    }

    /**
     * A null or empty title hides the title view instead of showing blank text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvShareTitle.setVisibility(View.VISIBLE);
            tvShareTitle.setText(title);
        } else {
            tvShareTitle.setVisibility(View.GONE);
        }
    }

    public void setPoster(String url) {
        // Both the memory cache and the disk cache are skipped, so every call downloads the url
        // again. A poster that changed at the same url is therefore never shown stale.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(url).
                apply(requestOptions).
                into(imgSharePoster);
    }

    public interface CancelListener {
        void OnCancel();
    }

    public void setOnCancelListener(CancelListener cancelListener) {
        this.mCancelListener = cancelListener;
    }


    public interface ConfirmListener {
        void OnConfirm();
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }
}
