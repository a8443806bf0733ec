/*
 * Drives a resend-code countdown on one TextView. On each tick it disables the view, shows the
 * remaining whole seconds followed by 秒后重发, and applies the not-clickable background and colour.
 * When the timer finishes, the view shows 重新获取验证码, gets the clickable resources and can be clicked
 * again. The four resource ids default to R.color.white, so call setResource before start() for
 * its values to show from the first tick.
 */
package com.torroren.himerchant.widgets;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.torroren.himerchant.R;

/**
 * 倒计时类
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;


    /**
     * Background and text colour resource ids for the clickable (finished) and not-clickable
     * (counting) states; each colour id is resolved through the view's Resources every time it is
     * used.
     */
    private int canClickTvBg = R.color.white;
    private int canNotClickTvBg = R.color.white;
    private int canClickTvColor = R.color.white;
    private int canNotClickTvColor = R.color.white;

    public void setResource(int canClickTvBg,int canNotClickTvBg, int canClickTvColor, int canNotClickTvColor){
        this.canClickTvBg = canClickTvBg;
        this.canNotClickTvBg = canNotClickTvBg;
        this.canClickTvColor = canClickTvColor;
        this.canNotClickTvColor = canNotClickTvColor;
    }

    /**
     * @param textView          显示倒计时的控件
     * @param millisInFuture    总时间
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击
        // Integer division truncates, so with 59400 ms left the text reads 59秒后重发.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重发");  //设置倒计时时间
        mTextView.setBackgroundResource(canNotClickTvBg); //设置不可点击时的背景
        mTextView.setTextColor(mTextView.getContext().getResources().getColor(canNotClickTvColor));
        Spannable span = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mTextView.getContext().getResources().getColor(canNotClickTvColor));
        /*
         * 给前两个字符着色，区间为左闭右开，即 [0, 2)。
         */
        span.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(span);

    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setBackgroundResource(canClickTvBg); //还原背景色
        mTextView.setTextColor(mTextView.getContext().getResources().getColor(canClickTvColor));
        mTextView.setClickable(true);//重新获得点击
    }
}
