/*
 * Builds a dialog in which callers show or hide an icon, a title, scrolling content, a close
 * button, and either one button, two buttons or a download progress bar, then react to taps
 * through confirm and cancel listeners. Each setter changes view visibility directly, so the last
 * call for a region decides what shows. setCancelOrConfirm and setDownProgress each hide the views
 * the other shows. Clicks arrive in Clicked from the binding class, and the setters work only
 * while the views are bound.
 */
package com.torroren.himerchant.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.beiing.flikerprogressbar.FlikerProgressBar;
import com.bumptech.glide.Glide;
import com.torroren.himerchant.R;

public class YoungDialog extends com.torroren.himerchant.base.BaseCenterDialog
{
    @BindView(R.id.icon_down_space)
    View iconDownSpace;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.dialog_single_button)
    Button dialogSingleButton;
    @BindView(R.id.dialog_double_button)
    LinearLayout dialogDoubleButton;
    @BindView(R.id.dialog_cancel_button)
    Button dialogCancelButton;
    @BindView(R.id.dialog_confirm_button)
    Button dialogConfirmButton;
    @BindView(R.id.download_progress)
    public FlikerProgressBar downloadProgress;

    /**
     * Button modes for setCancelOrConfirm; any other value leaves every view unchanged.
     */
    public static int SINGLE = 1;               //单个按钮
    public static int DOUBLE = 2;               //两个按钮
    ConfirmListener mConfirmListener;
    CancelListener mCancelListener;

    public YoungDialog(@NonNull Context context)
    {
        super(R.layout.dialog_young, context);
    }

    @OnClick({R.id.dialog_close, R.id.dialog_confirm_button, R.id.dialog_cancel_button, R.id.dialog_single_button})
    public void Clicked(View view)
    {
        switch (view.getId())
        {
            // Close only dismisses; it does not call the cancel listener.
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_confirm_button:
            // The single button counts as a confirm, so both buttons call the same listener.
            case R.id.dialog_single_button:
                setOnConfirmListener(mConfirmListener);
                if (mConfirmListener != null)
                {
                    mConfirmListener.OnConfirm();
                }
                break;
            case R.id.dialog_cancel_button:
                setOnCancelListener(mCancelListener);
                if (mCancelListener != null)
                {
                    mCancelListener.OnCancel();
                }
                break;
        }
    }

    /**
     * @desc:设置icon
     */
    public void setIcon(int icon)
    {
        titleIcon.setVisibility(View.VISIBLE);
        iconDownSpace.setVisibility(View.VISIBLE);
        // Shows the icon and its spacer unconditionally, then has Glide load the resource id into
        // the icon as a bitmap; mContext comes from the base dialog.
        Glide.with(mContext).asBitmap().load(icon).into(titleIcon);
    }

    /**
     * @desc:设置icon
     */
    public void setIcon(String icon)
    {
        // A null or empty string leaves the icon and spacer as they were instead of hiding them.
        if (!TextUtils.isEmpty(icon))
        {
            titleIcon.setVisibility(View.VISIBLE);
            iconDownSpace.setVisibility(View.VISIBLE);
            Glide.with(mContext).asBitmap().load(icon).into(titleIcon);
        }
    }

    /**
     * @desc:设置title
     */
    public void setTitle(String title)
    {
        // Null or empty hides the title together with its divider, so the title and divider are
        // shown and hidden together.
        if (!TextUtils.isEmpty(title))
        {
            dialogTitle.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        }else {
            dialogTitle.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }
    }

    /**
     * @desc:设置content
     */
    public void setContent(String content)
    {
        // Set on every call, even for empty content, so text longer than the view can be scrolled.
        dialogContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Empty content neither hides the view nor clears earlier text.
        if (!TextUtils.isEmpty(content))
        {
            dialogContent.setVisibility(View.VISIBLE);
            dialogContent.setText(content);
        }
    }

    /**
     * @desc:显示下载进度条
     */
    public void setDownProgress(boolean show)
    {
        // Passing false does nothing; to bring the buttons back, call setCancelOrConfirm, which
        // also hides the progress bar.
        if (show)
        {
            dialogSingleButton.setVisibility(View.GONE);
            dialogDoubleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @desc:是否隐藏关闭按钮
     */
    public void isClosed(boolean close)
    {
        if (close)
        {
            dialogClose.setVisibility(View.GONE);
        }else {
            dialogClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @desc:展示按钮
     * @params: type 1 单个 2 两个
     *          button1 YoungDialog.SINGLE   确认  取消  描述
     *          button2 YoungDialog.DOUBLE   取消  确认
     */
    public void setCancelOrConfirm(int type, String button1, String button2)
    {
        // SINGLE labels its button with button2 when that is non-empty, else with button1:
        // (SINGLE, "OK", null) shows OK, and (SINGLE, "OK", "Retry") shows Retry.
        if (type == SINGLE)
        {
            dialogSingleButton.setVisibility(View.VISIBLE);
            dialogDoubleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(button2))
            {
                dialogSingleButton.setText(button2);
            }else {
                dialogSingleButton.setText(button1);
            }
        }else if(type == DOUBLE)
        {
            // DOUBLE puts button1 on cancel and button2 on confirm; an empty value keeps that
            // button's current text.
            dialogDoubleButton.setVisibility(View.VISIBLE);
            dialogSingleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(button1))
            {
                dialogCancelButton.setText(button1);
            }
            if (!TextUtils.isEmpty(button2))
            {
                dialogConfirmButton.setText(button2);
            }
        }
    }

    /**
     * @desc:设置取消点击事件
     */
    public void setOnCancelListener(CancelListener cancelListener)
    {
        this.mCancelListener = cancelListener;
    }

    public interface CancelListener
    {
        void OnCancel();
    }

    /**
     * @desc:设置确定点击事件
     */
    public void setOnConfirmListener(ConfirmListener confirmListener)
    {
        this.mConfirmListener = confirmListener;
    }

    public interface ConfirmListener
    {
        void OnConfirm();
    }
}
