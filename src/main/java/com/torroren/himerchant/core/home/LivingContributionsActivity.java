/*
 * Shows a living-fees screen for one door number taken from the launching Intent, with rows for
 * electricity, water and property fees. Each time the activity resumes it reloads the fee menu
 * from the API, keeps the entries in mFeeMenu and updates the rows according to each entry's
 * instrument attribute. The tap handlers read mFeeMenu, so they act on whatever the last
 * successful load stored. Before any load succeeds the list is empty, and the electricity and
 * property taps do nothing.
 */
package com.torroren.himerchant.core.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.entity.LiveFeeMenuBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活缴费页面
 */
public class LivingContributionsActivity extends BaseActivity {

    @BindView(R.id.ll_to_detail)
    LinearLayout llToDetail;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_dian_fee)
    TextView tvDianFee;
    @BindView(R.id.img_dian_fee)
    ImageView imgDianFee;
    @BindView(R.id.tv_water_fee)
    TextView tvWaterFee;
    @BindView(R.id.img_water_fee)
    ImageView imgWaterFee;
    @BindView(R.id.tv_wuye_due_date)
    TextView tvWuyeDueDate;
    @BindView(R.id.tv_wuye_fee)
    TextView tvWuyeFee;
    @BindView(R.id.img_wuye_fee)
    ImageView imgWuyeFee;

    /**
     * Prefix for the debug log lines written when the menu loads.
     */
    protected String TAG = LivingContributionsActivity.class.getSimpleName();
    /**
     * Read from the "Data" extra; it is null if the caller omits that extra, and it is forwarded
     * unchanged to the API and to the record screen.
     */
    private String mDoorNO;
    /**
     * Replaced in full only after a successful, non-empty load; a failed or empty response leaves
     * the previous entries in place.
     */
    private List<LiveFeeMenuBean> mFeeMenu = new ArrayList<>();

    @Override
    protected void initView() {
        titleTitle.setText("生活缴费");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        // The same door number is reused for every reload and for the detail screen.
        mDoorNO = getIntent().getStringExtra("Data");
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu reloads on every resume, so returning from any screen opened here shows
        // balances fetched anew.
        getLiveFeeMenu(mDoorNO);
    }

    private void getLiveFeeMenu(String doorno) {
        LoadingUtil.LoadingDialog(LivingContributionsActivity.this);
        ApiService.getApi().getLiveFeeMenu(doorno).enqueue(new CBImpl<BaseBean<List<LiveFeeMenuBean>>>() {
            @Override
            protected void success(BaseBean<List<LiveFeeMenuBean>> bean) {
                if (App.DEBUG) Log.e(TAG + "获取生活缴费菜单：", bean.toString());
                // Only code "0" with a non-empty list counts as data; any other response leaves
                // both the rows and mFeeMenu as they were.
                if (bean.getCode().equals("0") && bean.getData() != null && !bean.getData().isEmpty()) {
                    mFeeMenu.clear();
                    mFeeMenu.addAll(bean.getData());
                    // Attribute "0" drives the electricity row, "1" the water row and "2" the
                    // property row; entries with any other value are skipped. If several entries
                    // share a value, the last one sets that row's text.
                    for (LiveFeeMenuBean liveFeeMenuBean : mFeeMenu) {
                        if (TextUtils.equals(liveFeeMenuBean.getInstrumentAttribute(), "0")) {
                            // A missing balance is shown as 0.00 instead of the text "null".
                            tvDianFee.setText("余额：" + (liveFeeMenuBean.getBalance() != null ? liveFeeMenuBean.getBalance() : "0.00"));
                        } else if (TextUtils.equals(liveFeeMenuBean.getInstrumentAttribute(), "1")) {
                            tvWaterFee.setText("余额：" + (liveFeeMenuBean.getBalance() != null ? liveFeeMenuBean.getBalance() : "0.00"));
                        } else if (TextUtils.equals(liveFeeMenuBean.getInstrumentAttribute(), "2")) {
                            // A missing end time leaves the date part blank.
                            tvWuyeDueDate.setText("到期日期：" + (liveFeeMenuBean.getEndTime() != null ? liveFeeMenuBean.getEndTime() : ""));
                            // The arrears line is shown only while the entry reports arrears and
                            // hidden again on a reload that reports none.
                            if (liveFeeMenuBean.isWhether()) {
                                tvWuyeFee.setVisibility(View.VISIBLE);
                                tvWuyeFee.setText("欠费金额：" + (liveFeeMenuBean.getBalance() != null ? liveFeeMenuBean.getBalance() : "0.00"));
                            } else {
                                tvWuyeFee.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            @Override
            protected void error(AppError e) {
                // The base error handling runs first, and then the error message is shown as a
                // toast.
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    @OnClick(R.id.ll_to_detail)
    public void onViewClicked() {
        // Opens the payment record list for the same door number, whether or not a load has
        // succeeded.
        Intent intent = new Intent(LivingContributionsActivity.this, PayFeeRecordActivity.class).putExtra("Data", mDoorNO);
        startActivity(intent);
    }

    @OnClick(R.id.img_dian_fee)
    public void onImgDianFeeClicked() {
        LiveFeeMenuBean liveFeeMenuBean = null;
        // Each entry with attribute "0" launches ElectricInfoActivity with that entry's own door
        // number, so two such entries open two screens; with none, the tap does nothing.
        for (LiveFeeMenuBean feeMenu : mFeeMenu) {
            if (TextUtils.equals(feeMenu.getInstrumentAttribute(), "0")) {
                liveFeeMenuBean = feeMenu;
                startActivity(new Intent(LivingContributionsActivity.this, ElectricInfoActivity.class).putExtra("Data", liveFeeMenuBean.getDoorno()));
            }
        }
    }

    @OnClick(R.id.img_water_fee)
    public void onImgWaterFeeClicked() {
        // The water tap always shows a notice and opens nothing, whatever data has loaded.
        ToastUtil.show("开发中，敬请期待！");
    }

    @OnClick(R.id.img_wuye_fee)
    public void onImgWuyeFeeClicked() {
        for (LiveFeeMenuBean feeMenu : mFeeMenu) {
            if (TextUtils.equals(feeMenu.getInstrumentAttribute(), "2")) {
                // An entry with no end time is treated as not payable online: it shows a toast
                // instead of opening PropertyInfoActivity.
                if (feeMenu.getEndTime() != null) {
                    startActivity(new Intent(LivingContributionsActivity.this, PropertyInfoActivity.class).putExtra("Data", feeMenu.getDoorno()));
                } else {
                    ToastUtil.show("由于系统升级，暂时不能线上缴物业费，请您谅解！");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's @BindView fields and @OnClick handlers to the activity's views.
        ButterKnife.bind(LivingContributionsActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_living_contributions;
    }
}
