/*
 * Shows the payment result after a successful ticket purchase and offers two exits, each posting
 * an EventBus event for other screens before closing. The toolbar back arrow closes without
 * posting anything.
 */
package com.torroren.himerchant.core.tinchequan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.core.tinchequan.entity.BackHomeEvent;
import com.torroren.himerchant.core.tinchequan.entity.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 停车券支付成功页
 */
public class TicketPaySuccessActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_ticket_manager)
    TextView tvTicketManager;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleTitle.setText("支付结果");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        titleBar.setNavigationOnClickListener(v -> finish());
    }

    public static void open(Context context){
        context.startActivity(new Intent(context,TicketPaySuccessActivity.class));
    }

    @OnClick(R.id.tv_ticket_manager)
    public void onTvTicketManagerClicked() {
        // Subscribers elsewhere receive a RefreshEvent carrying 0, and this screen then closes.
        EventBus.getDefault().post(new RefreshEvent(0));
        finish();
    }

    @OnClick(R.id.tv_back_home)
    public void onTvBackHomeClicked() {
        // BackHomeEvent carries no data; its listeners decide what returning home means, and this
        // screen closes either way.
        EventBus.getDefault().post(new BackHomeEvent());
        finish();
    }
}
