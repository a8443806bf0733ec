/*
 * Shows the merchant's income for the current month and starts the withdrawal flow. Each time the
 * screen resumes, it requests the month's totals, fills the amount views and keeps the returned
 * object in inCome. The withdraw tap fetches the merchant profile. Only if a bank card is bound
 * and the totals have loaded does it open the withdrawal screen with the stored withdrawable
 * amount. Other taps open the cash-income detail, withdrawal record and withdrawal explanation
 * screens.
 */
package com.torroren.himerchant.core.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.entity.InCome;
import com.torroren.himerchant.core.tixian.TixianActivity;
import com.torroren.himerchant.core.tixian.TixianExplainActivity;
import com.torroren.himerchant.core.tixian.TixianRecordActivity;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.Calendar;

/**
 * [收入]
 */

public class InComeActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_benyueshouru)
    TextView tvBenyueshouru;
    @BindView(R.id.tv_xianjin)
    TextView tvXianjin;
    @BindView(R.id.tv_yueka)
    TextView tvYueka;
    @BindView(R.id.tv_yuebi)
    TextView tvYuebi;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_withdrawal_amount)
    TextView tvWithdrawalAmount;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv_qutixian)
    TextView tvQutixian;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_settlement_amount)
    TextView tvSettlementAmount;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.tv_tixianjilu)
    ImageView tvTixianjilu;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;

    /**
     * Holds the last successful income response. It stays null until the first load succeeds, and
     * the withdrawal path stops early while it is null.
     */
    private InCome inCome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_come;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        titleTitle.setText("收入");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(view -> finish());
    }


    @Override
    protected void onResume() {
        super.onResume();
        //接口请求
        incomeIndex();
    }

    /**
     * Static entry point, so callers need only a Context to open this screen.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, InComeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 收入首页
     */
    private void incomeIndex() {
        LoadingUtil.LoadingDialog(InComeActivity.this);
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, so 1 is added and then single digits are padded. MONTH 2
        // gives 3 and then "03", while MONTH 9 gives 10 with no padding, so the request always
        // carries the year, a hyphen and a two-digit month.
        int month = cal.get(Calendar.MONTH) + 1;
        String m = "" + month;
        if (month < 10) {
            m = "0" + m;
        }
        ApiService.getApi().incomeIndex(cal.get(Calendar.YEAR) + "-" + m)
                .enqueue(new CBImpl<BaseBean<InCome>>() {
                    @Override
                    protected void success(BaseBean<InCome> t) {
                        // Only code "0" counts as success. Any other code leaves the views and
                        // inCome unchanged, as does a null data payload.
                        if (t.getCode().equals("0")) {
                            InCome data = t.getData();
                            if (data == null) {
                                return;
                            }
                            inCome = data;
                            // An exception while filling the views is swallowed, so a failure
                            // partway through leaves the earlier views updated and the later ones
                            // with their old text.
                            try {
                                tvBenyueshouru.setText(String.valueOf(data.total));
                                tvXianjin.setText(String.valueOf(data.amount));
                                tvYueka.setText(String.valueOf(data.yueCard));
                                tvYuebi.setText(String.valueOf(data.yueCoin));
                                tvWithdrawalAmount.setText(String.valueOf(data.withdrawalAmount));
                                tvSettlementAmount.setText(String.valueOf(data.unSettintAmount));
                            } catch (Exception e) {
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
     * 获取商家的基本资料(判断银行卡绑定状态)
     */
    private void getMerchantInfo() {
        LoadingUtil.LoadingDialog(InComeActivity.this);
        ApiService.getApi().getMerchantInfo().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> t) {
                // The profile is fetched on every withdraw tap, so the bank-card check uses the
                // server's current answer.
                if (t.getCode().equals("0")) {
                    if (t.getData() != null) {
                        UserBean data = t.getData();
                        if (data == null) {
                            return;
                        }
                        if (!data.isBindBankCard) {
                            ToastUtil.show("请联系平台工作人员绑定银行卡");
                        } else {
                            // Skips opening a new screen if this activity is already closing when
                            // the reply arrives.
                            if (isFinishing()) {
                                return;
                            }
                            // Without loaded totals there is no withdrawable amount to pass on, so
                            // the tap ends here.
                            if (inCome == null) {
                                return;
                            }
                            TixianActivity.open(InComeActivity.this, inCome.withdrawalAmount);
                        }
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

    @OnClick(R.id.rl_container)
    public void onViewClicked() {    //现金收入
        // The detail screen gets its heading through the "title" extra.
        startActivity(new Intent(this, IncomeDetailActivity.class).putExtra("title", "现金收入"));
    }

    @OnClick(R.id.tv_qutixian)
    public void onViewClicked2() {    //去提现
        getMerchantInfo();
    }

    @OnClick(R.id.tv_tixianjilu)
    public void onViewClicked3() { //提现记录
        TixianRecordActivity.open(this);
    }

    @OnClick(R.id.iv_wenhao)
    public void onViewClicked4() { //提现说明
        TixianExplainActivity.open(this);
    }
}
