/*
 * Activity that shows a message with confirm and cancel buttons about orders. onCreate sets the
 * layout, binds the views, builds the message from the "data" extra, and then fills in the texts.
 * That order is needed because initView uses both the bound views and mData. Confirm opens
 * MyOrderActivity on its second tab and closes this activity; cancel and the bottom close icon
 * only close it.
 */
package com.torroren.himerchant.core.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beiing.flikerprogressbar.FlikerProgressBar;
import com.torroren.himerchant.R;

/**
 * 新订单进入时提示对话框
 */

public class OrderCommingDialogActivity extends Activity {
    @BindView(R.id.icon_down_space)
    View iconDownSpace;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_confirm_button)
    Button dialogConfirmButton;
    @BindView(R.id.dialog_cancel_button)
    Button dialogCancelButton;
    @BindView(R.id.dialog_double_button)
    LinearLayout dialogDoubleButton;
    @BindView(R.id.dialog_single_button)
    Button dialogSingleButton;
    @BindView(R.id.download_progress)
    FlikerProgressBar downloadProgress;
    @BindView(R.id.dialog_close_bottom)
    ImageView dialogCloseBottom;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.ll_dialog_ordercomming)
    LinearLayout llDialogOrdercomming;
    protected final String TAG = OrderCommingDialogActivity.class.getSimpleName();
    /**
     * Default message, used when the "data" extra is missing or empty.
     */
    private String mData = "您有新的订单待处理！";

    protected int getLayoutId() {
        return R.layout.activity_order_comming_dialog;
    }

    protected void initData() {
        // The extra is a string, inserted as-is between two fixed texts; for "3" the message has 3
        // in the middle, and nothing checks that the extra is a number.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("data"))) {
            mData = "您有" + getIntent().getStringExtra("data") + "个外卖订单待处理！";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come before initView, which writes to the bound views; calling initView
        // earlier would hit null fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        // mData already holds the full sentence.
        dialogContent.setText(mData);
        dialogConfirmButton.setText("立即处理");
        dialogCancelButton.setText("暂不处理");
        dialogTitle.setText("提示");
    }

    @OnClick({R.id.dialog_confirm_button, R.id.dialog_close_bottom, R.id.dialog_cancel_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_confirm_button:
                //跳转到我的订单-外送订单
                Intent intent = new Intent(OrderCommingDialogActivity.this, MyOrderActivity.class);
                // The value 1 makes MyOrderActivity start on index 1 of its tab names, the second
                // tab.
                intent.putExtra("Data", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.dialog_cancel_button:
            // Cancel and the bottom close icon share one branch: both close the activity without
            // opening anything.
            case R.id.dialog_close_bottom:
                finish();
                break;
        }
    }
}
