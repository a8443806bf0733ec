/*
 * Shows a fixed explanation screen for withdrawals from the activity_tixian_explain layout. It
 * sets the toolbar title, the title colour, the background colour and a back icon that finishes
 * the activity.
 */
package com.torroren.himerchant.core.tixian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;

public class TixianExplainActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleTitle.setText("提现说明");
        titleTitle.setTextColor(this.getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(this.getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        // The back arrow only finishes this activity, which returns to the screen that opened it.
        titleBar.setNavigationOnClickListener(v -> {
            finish();
        });

    }


    /**
     * Starts the screen with no extras, and the activity reads nothing from its intent.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, TixianExplainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian_explain;
    }
}
