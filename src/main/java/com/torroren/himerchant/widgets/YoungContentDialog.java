/*
 * Shows a dialog whose four text fields are filled in by the caller and whose cancel and confirm
 * buttons forward to listeners the caller registers. Clicks reach onViewClicked through the
 * matching binding class. That method tells the buttons apart by view id and calls the stored
 * listener if one is set.
 */
package com.torroren.himerchant.widgets;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.R;

/**
 * describe: 户号、表号、户名、房号信息dialog
 */
public class YoungContentDialog extends BaseCenterDialog
{
    /**
     * Public so callers can write their text directly; these are null until the binding runs and
     * again after unbind.
     */
    @BindView(R.id.account_no)
    public TextView accountNo;
    @BindView(R.id.meter_no)
    public TextView meterNo;
    @BindView(R.id.customer_name)
    public TextView customerName;
    @BindView(R.id.room_no)
    public TextView roomNo;

    @BindView(R.id.dialog_cancel_button)
    Button dialogCancelButton;
    @BindView(R.id.dialog_confirm_button)
    Button dialogConfirmButton;

    /**
     * Both listeners stay null until set; a click with no listener set does nothing.
     */
    ConfirmListener mConfirmListener;
    CancelListener mCancelListener;

    public YoungContentDialog(@NonNull Context context)
    {
        super(R.layout.dialog_content_young, context);
    }


    @OnClick({R.id.dialog_cancel_button, R.id.dialog_confirm_button})
    public void onViewClicked(View view)
    {
        // Neither branch dismisses the dialog, so closing it after a choice is left to the
        // listener.
        switch (view.getId())
        {
            case R.id.dialog_cancel_button:
                setOnCancelListener(mCancelListener);
                if (mCancelListener != null)
                {
                    mCancelListener.OnCancel();
                }
                break;
            case R.id.dialog_confirm_button:
                setOnConfirmListener(mConfirmListener);
                if (mConfirmListener != null)
                {
                    mConfirmListener.OnConfirm();
                }
                break;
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
