package com.torroren.himerchant.core.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;

/**
 * 收入明细：hosts IncomeDetailFragment2 for the income kind named by the "title" extra
 * ("现金收入" or "核销收入"). The "hexiao" extra always comes with the title "核销收入", so the
 * title alone picks the list.
 */
public class IncomeDetailActivity extends BaseActivity {
    private TextView titleTitle;
    private Toolbar titleBar;
    private String mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, IncomeDetailFragment2.newInstance(mTitle))
                    .commit();
        }
    }

    @Override
    protected void initView() {
        mTitle = getIntent().getStringExtra("title");
        titleTitle = findViewById(R.id.title_title);
        titleBar = findViewById(R.id.title_bar);
        titleTitle.setText(mTitle);
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(v -> finish());
    }
}
