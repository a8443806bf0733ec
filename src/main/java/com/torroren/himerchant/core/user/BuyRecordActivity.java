/*
 * Shows the level name, validity period and amount paid, taken from the first record of a
 * purchase-record request. The toolbar is set up and the request is sent from onCreate. open
 * starts the screen from any context.
 */
package com.torroren.himerchant.core.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.user.entity.BuyRecord;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

public class BuyRecordActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_record;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTitle.setText("等级详情");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        //设置导航栏图标
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(view -> finish());

        // Asks for page 1 with 10 records, yet only the first returned record is displayed.
        buyRecord(1, 10);
    }

    private void buyRecord(int pageNum, int pageSize) {

        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().purchaseRecord(pageNum, pageSize).enqueue(new CBImpl<BaseBean<BuyRecord>>() {
            @Override
            protected void success(BaseBean<BuyRecord> bean) {
                // A non-zero code leaves the three text views unchanged and shows nothing.
                if (bean.getCode().equals("0")) {
                    try {
                        // Null data, a null list or an empty list each throw here, and the catch
                        // turns any of them into the no-record toast; for example, zero records
                        // makes get(0) throw IndexOutOfBoundsException.
                        BuyRecord.RecordsBean recordsBean = bean.getData().getRecords().get(0);
                        tvLevel.setText(recordsBean.getLevelName());
                        // The period is shown as the start time, a separator character, then the
                        // end time.
                        tvDate.setText(recordsBean.getStartTime() + "至" + recordsBean.getEndTime());
                        // Appending an empty string converts the amount to text before setText.
                        tvMoney.setText(recordsBean.getPayAmount() + "");
                    } catch (Exception e) {
                        ToastUtil.show("暂无购买记录");
                    }
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, BuyRecordActivity.class));
    }
}
