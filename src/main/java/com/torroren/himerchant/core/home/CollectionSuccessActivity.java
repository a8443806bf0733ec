/*
 * Shows the outcome of a collection. start() puts a serializable CollectionResult under the
 * "result" extra, and initData() reads it back. initView() writes the result's pay amount, card
 * number and card balance into the labels when it is non-null at that point. The back arrow and
 * the complete button both just finish the screen.
 */
package com.torroren.himerchant.core.home;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.core.home.entity.CollectionResult;

public class CollectionSuccessActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_remain_amount)
    TextView tvRemainAmount;

    private CollectionResult mCollectionResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_success;
    }

    @Override
    protected void initView() {
        titleTitle.setText("收款结果");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        // If no result arrived, or it has not been read yet, the labels keep whatever text the
        // layout gives them.
        if (mCollectionResult != null) {
            // The amount is shown as given after a yuan sign, e.g. a payAmount of "25.00" becomes
            // "¥ 25.00"; no rounding happens here.
            tvAmount.setText(String.format("¥ %s", mCollectionResult.payAmount));
            tvCardNum.setText(mCollectionResult.cardNo);
            tvRemainAmount.setText(mCollectionResult.cardBalance);
        }
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(view -> CollectionSuccessActivity.this.finish());
    }

    @Override
    protected void initData() {
        // The key must match the one used in start(); if the extra is missing, this yields null.
        mCollectionResult = (CollectionResult) getIntent().getSerializableExtra("result");
    }

    public static void start(Context context, CollectionResult result) {
        Intent intent = new Intent(context, CollectionSuccessActivity.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked() {
        finish();
    }
}
