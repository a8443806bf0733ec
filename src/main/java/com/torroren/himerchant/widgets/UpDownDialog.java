/*
 * Shows a configurable centered message dialog with an optional icon, a title with a divider and
 * scrollable content. Below these it shows a single button, a cancel/confirm pair or a download
 * progress bar, and there is a close icon in the corner. Callers configure the dialog through the
 * setters, each of which toggles the visibility and text of views bound from dialog_updown, so the
 * setters must run once those fields are bound. Taps go to Clicked, which sends cancel to the
 * cancel listener, both confirm and the single button to the confirm listener, and the close icon
 * to dismiss.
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
import com.torroren.himerchant.base.BaseCenterDialog;

public class UpDownDialog extends BaseCenterDialog {
    //============================---------------------dialog_updown.xml中的参数------------------===============================
    /**
     * 是否有标题
     * */
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    /**
     * 标题与下方的分割线
     * */
    @BindView(R.id.title_divider)
    View titleDivider;
    /**
     * 内容
     * */
    @BindView(R.id.dialog_content)
    TextView dialogContent;


    /**
     * 左取消按钮
     * */
    @BindView(R.id.dialog_cancel_button)
    Button dialogCancelButton;

    /**
     * 右确认按钮
     * */
    @BindView(R.id.dialog_confirm_button)
    Button dialogConfirmButton;

    /**
     * 双按钮选择部分
     * */
    @BindView(R.id.dialog_double_button)
    LinearLayout dialogDoubleButton;

    /**
     * 单按钮
     * */
    @BindView(R.id.dialog_single_button)
    Button dialogSingleButton;

    /**
     * 右上角标icon
     * */
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    /**
     * 右上角标icon与下方的间隔view
     * */
    @BindView(R.id.icon_down_space)
    View iconDownSpace;
    /**
     * 右上角关闭
     * */
    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.download_progress)
    public FlikerProgressBar downloadProgress;


    //    ---------------------------------------------------------------------------------------------------------------
    CancelListener mCancelListener;
    ConfirmListener mConfirmListener;

    /**
     * 单按钮
     * */
    public static  int SINGLE = 1;
    /**
     * 双按钮
     * */
    public static  int DOUBLE = 2;

    public UpDownDialog(@NonNull Context context) {super(R.layout.dialog_updown,context);}


     /**
      * Cancel and confirm taps only notify the listeners and leave the dialog open; only the close
      * icon dismisses it here.
      */
     @OnClick({R.id.dialog_cancel_button, R.id.dialog_close, R.id.dialog_confirm_button,R.id.dialog_single_button})
    public void Clicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel_button:
                setOnCancelListener(mCancelListener);
                if (mCancelListener != null) {
                    mCancelListener.OnCancel();
                }
                break;
            case R.id.dialog_confirm_button:
            case R.id.dialog_single_button:
                setOnConfirmListener(mConfirmListener);
                if (mConfirmListener != null) {
                    mConfirmListener.OnConfirm();
                }
                break;
            case R.id.dialog_close:
                 dismiss();
                break;
        }
    }

    /**
     * 设置icon的参数
     * @param resId 资源ID
     * */
    public void setIcon(int resId){
        // This overload always reveals the icon and its spacer. The url overload leaves them as
        // they were when given null or an empty string.
        titleIcon.setVisibility(View.VISIBLE);
        iconDownSpace.setVisibility(View.VISIBLE);
        Glide.with(mContext).asBitmap().load(resId).into(titleIcon);
    }
    /**
     * 设置icon的参数
     * @param imgUrl 地址
     * */
    public void setIcon(String imgUrl){
        if (!TextUtils.isEmpty(imgUrl)){
            titleIcon.setVisibility(View.VISIBLE);
            iconDownSpace.setVisibility(View.VISIBLE);
            Glide.with(mContext).asBitmap().load(imgUrl).into(titleIcon);
        }

    }

    /**
     * 设置标题
     * @param title 标题
     * */
    public void setTitle(String title){
        // An empty title hides both the title and its divider, so no stray line remains above the
        // content.
        if (!TextUtils.isEmpty(title)){
            dialogTitle.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        }else {
            dialogTitle.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 设置内容
     * @param content 内容
     * */
   public void setContent(String content){
        // The scrolling movement method lets text taller than the view scroll inside it. Empty
        // content leaves the view's visibility and text unchanged rather than clearing them.
        dialogContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(content)){
            dialogContent.setVisibility(View.VISIBLE);
            dialogContent.setText(content);
        }
    }


    /**
     * 设置进度条
     * */
    public  void  setDownProgress(boolean isProgress){
        // Passing false does nothing, so it does not bring the buttons back; only
        // setCancelOrConfirm hides the bar again.
        if (isProgress){
            dialogSingleButton.setVisibility(View.GONE);
            dialogDoubleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 是否隐藏关闭按钮
     * */
    public void isClosed(boolean parm){
        if (parm){
            dialogClose.setVisibility(View.GONE);
        }else{
            dialogClose.setVisibility(View.VISIBLE);
        }
    }
    /**
     * SINGLE shows only the single button and labels it msg2, falling back to msg1 when msg2 is
     * empty. DOUBLE shows the pair with msg1 on cancel and msg2 on confirm, and an empty message
     * keeps the layout's text for that button. Both modes hide the progress bar, and any other
     * value changes nothing. For example, setCancelOrConfirm(SINGLE, "Later", "") labels the
     * single button Later.
     */
    public void setCancelOrConfirm(int parm,String msg1,String msg2){
        if (parm == SINGLE){
            dialogSingleButton.setVisibility(View.VISIBLE);
            dialogDoubleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg2)){
                dialogSingleButton.setText(msg2);
            }else {
                dialogSingleButton.setText(msg1);
            }
        }else if (parm == DOUBLE){
            dialogDoubleButton.setVisibility(View.VISIBLE);
            dialogSingleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg1)){
                dialogCancelButton.setText(msg1);
            }
            if (!TextUtils.isEmpty(msg2)){
                dialogConfirmButton.setText(msg2);
            }
        }
    }

    public interface CancelListener {
        void OnCancel();
    }

    /**
     * The new listener replaces any earlier one, and null turns the cancel button into a no-op.
     */
    public void setOnCancelListener(CancelListener cancelListener){
        this.mCancelListener = cancelListener;
    }


    public interface ConfirmListener{
        void OnConfirm();
    }
    public void setOnConfirmListener(ConfirmListener confirmListener){
        this.mConfirmListener = confirmListener;
    }

}
