/*
 * Builds a centered dialog from the agreement layout, with a scrollable text and two buttons whose
 * clicks go to listeners the caller sets. The constructor finds the views once and wires both
 * click handlers, so the setters only change text or swap listeners and can run in any order,
 * before or after showing. Neither handler closes the dialog itself.
 */
package com.torroren.himerchant.widgets;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.torroren.himerchant.R;

/**
 * First-start privacy dialog: a title, the text, and the refuse and agree buttons. It stays until one of the buttons is used.
 */
public class AgreementDialog extends BaseCenterDialog {

    public interface CancelListener {
        void OnCancel();
    }

    public interface ConfirmListener {
        void OnConfirm();
    }

    private final TextView mTitle;
    private final TextView mContent;
    private final Button mCancel;
    private final Button mConfirm;
    private CancelListener mCancelListener;
    private ConfirmListener mConfirmListener;

    public AgreementDialog(Context context) {
        super(R.layout.dialog_agreement, context);
        // Back presses and outside touches cannot close it, so it leaves only through whatever the
        // button listeners do.
        setCancelable(false);
        mTitle = findViewById(R.id.dialog_title);
        mContent = findViewById(R.id.dialog_content);
        mCancel = findViewById(R.id.dialog_cancel_button);
        mConfirm = findViewById(R.id.dialog_confirm_button);
        // Lets a long agreement scroll inside its TextView instead of being cut off.
        mContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mCancel.setOnClickListener(v -> {
            // A click before a listener is set does nothing.
            if (mCancelListener != null) {
                mCancelListener.OnCancel();
            }
        });
        mConfirm.setOnClickListener(v -> {
            if (mConfirmListener != null) {
                mConfirmListener.OnConfirm();
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    /**
     * Labels the refuse (button1) and agree (button2) buttons; the one caller passes
     * YoungDialog.DOUBLE, and both buttons always show.
     */
    public void setCancelOrConfirm(int type, String button1, String button2) {
        mCancel.setText(button1);
        mConfirm.setText(button2);
    }

    public void setOnCancelListener(CancelListener cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }
}
