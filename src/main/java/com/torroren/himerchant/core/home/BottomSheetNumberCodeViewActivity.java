package com.torroren.himerchant.core.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lkp.numbercodeview.BaseNumberCodeView;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.widgets.NumberCodeView2;

/**
 * Bottom sheet that asks for the 6-digit withdrawal PIN. The PIN goes back to the caller's
 * onActivityResult (request code 1001, RESULT_OK, extra "KeyDataNumber"); TixianActivity then
 * sends its MD5 with the amount to withdraw/withdrawalCheck. Closing the sheet returns
 * RESULT_CANCELED.
 */
public class BottomSheetNumberCodeViewActivity extends BaseActivity {
    private static final int REQUEST_CODE = 1001;
    private static final String KEY_DATA_NUMBER = "KeyDataNumber";
    private static final String EXTRA_SHOW_AMOUNT = "showAmount";
    private static final String EXTRA_AMOUNT = "amount";

    /**
     * @param showAmount whether the amount line is shown above the PIN boxes
     * @param amount     the amount text, e.g. "¥100"
     */
    public static void show(Activity activity, boolean showAmount, String amount) {
        Intent intent = new Intent(activity, BottomSheetNumberCodeViewActivity.class);
        intent.putExtra(EXTRA_SHOW_AMOUNT, showAmount);
        intent.putExtra(EXTRA_AMOUNT, amount);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bottom_sheet_number_code;
    }

    @Override
    protected void initView() {
        TextView tvAmount = findViewById(R.id.tv_amount);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_AMOUNT, false)) {
            tvAmount.setText(getIntent().getStringExtra(EXTRA_AMOUNT));
        } else {
            tvAmount.setVisibility(TextView.GONE);
        }
    }

    @Override
    protected void setListener() {
        findViewById(R.id.v_outside).setOnClickListener(v -> finish());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        NumberCodeView2 numberCodeView = findViewById(R.id.numberCodeView);
        numberCodeView.setNumberCodeCallback(new BaseNumberCodeView.OnInputNumberCodeCallback() {
            @Override
            public void onResult(String input) {
                setResult(RESULT_OK, new Intent().putExtra(KEY_DATA_NUMBER, input));
                finish();
            }
        });
    }
}
