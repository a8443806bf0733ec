/*
 * Shows the recharge-result screen and, as soon as it is created, posts a PayEventBean to the
 * default EventBus so subscribers learn of the payment result. It reads an account id and a goods
 * type from the intent and styles the toolbar. Both the toolbar back icon and the result button
 * close the screen.
 */
package com.torroren.himerchant.core.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.core.home.entity.PayEventBean;
import com.torroren.himerchant.core.home.entity.RecommendGoodsBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值成功界面
 */
public class FeeRechargeSucceedActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;

    @BindView(R.id.recharge_result)
    TextView rechargeResult;
    @BindView(R.id.rv_recommend_goods)
    RecyclerView rvRecommendGoods;
    @BindView(R.id.pay_result)
    Button payResult;


    protected final String TAG = FeeRechargeSucceedActivity.class.getSimpleName();
    private int mIndex = 1;
    private int mSize = 5;
    private String accountID = "";
    private int GoodsType = 0;

    private List<RecommendGoodsBean> mGoods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Posted before any view setup, so subscribers are told whenever this screen opens,
        // regardless of what the user does next.
        EventBus.getDefault().post(new PayEventBean(200, ""));

        initEvent();

    }

    private void initEvent() {
        // Requires the intent to carry extras, since getExtras() on an intent without them returns
        // null; GoodsType falls back to 0 when absent.
        accountID = getIntent().getExtras().getString("Data", "");
        GoodsType=getIntent().getIntExtra("GoodsType",0);
        titleTitle.setText("充值结果");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Closes the screen exactly like the toolbar's back icon.
        payResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fee_recharge_suceed;
    }
}
