/*
 * Shows how a property bill payment turned out. On creation it posts a PayEventBean(200, "") on
 * EventBus, reads the order ID from the "Data" extra and queries the server through
 * checkPropertyOrder. A true or false reply sets the success or failure icon and text. A non-zero
 * code or missing data shows a "查询失败" state, while a network error only shows a toast.
 */
package com.torroren.himerchant.core.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.entity.PayEventBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果
 */

public class PropertyFeeSucceedActivity extends BaseActivity {
    protected final String TAG = PropertyFeeSucceedActivity.class.getSimpleName();
    @BindView(R.id.img_pro_recharge)
    ImageView imgProRecharge;
    @BindView(R.id.tv_pro_result)
    TextView tvProResult;
    @BindView(R.id.tv_pro_recharge)
    TextView tvProRecharge;
    @BindView(R.id.tv_count_time)
    TextView tvCountTime;
    @BindView(R.id.pay_result)
    Button payResult;
    @BindView(R.id.ll_property_fee_result)
    LinearLayout llPropertyFeeResult;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    /**
     * Starts at 30.
     */
    private int number = 30;
    private String mOrderNo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_fee_succeed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted before the views are set up; any EventBus subscriber for PayEventBean gets it as
        // soon as this screen opens.
        EventBus.getDefault().post(new PayEventBean(200, ""));
        initEvent();
    }

    private void initEvent() {
        // The "" default means a missing key gives an empty order ID, which is still sent to the
        // query.
        mOrderNo = getIntent().getExtras().getString("Data", "");
        titleTitle.setText("充值缴费");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        payResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The screen shows the order's real state, not the layout default.
        new ResultTask().run();
    }

    /**
     * 查询物业账单接口
     *
     * @param orderID
     */
    private void checkPropertyOrder(String orderID) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().checkPropertyOrder(orderID).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean data) {
                if (data.getCode().equals("0")) {
                    if (data.getData() != null) {
                        // The reply data is read as a Boolean: true shows the success image and
                        // text, and false shows the failure image and asks the user to pay again.
                        boolean s = (boolean) data.getData();//判断充值是否成功
                        if (s) {
                            tvProResult.setText("付款成功");
                            imgProRecharge.setImageResource(R.drawable.pro_fee_yes);
                            tvProRecharge.setText("系统需要约5分钟左右时间处理数据，请您小憩后核对您的余额信息！");
                        } else {
                            tvProResult.setText("充值失败");
                            imgProRecharge.setImageResource(R.drawable.pro_fee_no);
                            tvProRecharge.setText("本次充值失败，请重新充值！");
                        }
                    } else {
                        // Code "0" without data is treated the same as a non-zero code.
                        showQueryFailed();
                    }
                } else {
                    showQueryFailed();
                }
            }

            @Override
            protected void error(AppError err) {
                super.error(err);
                ToastUtil.show(err.getMessage());
            }
        });
    }

    /**
     * Changes only the two texts and shows a toast; the image keeps whatever it had before.
     */
    private void showQueryFailed() {
        tvProResult.setText("查询失败");
        tvProRecharge.setText("暂未查询到本次付款结果，请稍后核对您的余额信息！");
        ToastUtil.show("订单状态查询失败");
    }

    /**
     * run is called directly from initEvent, so the query starts at once on the main thread; the
     * network call itself is still async through enqueue.
     */
    private class ResultTask implements Runnable {
        @Override
        public void run() {
            checkPropertyOrder(mOrderNo);//查询账单支付信息
        }

    }

}
