/*
 * Shows a form where the user enters an amount to add to the shop's freight balance, and sends it
 * to the server. A tap on commit hides the keyboard, drops rapid repeat taps and rejects blank
 * input. It then shows a loading dialog and queues rechargeShopFreight with the amount as text. A
 * reply with code "0" and a non-empty URL opens WebViewActivity on that URL. Views are bound to
 * the annotated fields in onCreate, after super.onCreate has run.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.guider.WebViewActivity;
import com.torroren.himerchant.core.user.entity.FreightRechargeUrlBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.DisplayUtil;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

public class FreightRechargeActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.edt_recharge_count)
    EditText edtRechargeCount;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.tv_recharge_tip)
    TextView tvRechargeTip;

    /**
     * Used only as a log prefix, and only when App.DEBUG is set.
     */
    protected final String TAG = FreightRechargeActivity.class.getSimpleName();
    private String merchantUserId = "";

    @Override
    protected void initView() {
        // White title text over the customColor toolbar, with a white back icon that setListener
        // wires to finish.
        titleTitle.setText("充值");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_recharge;
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FreightRechargeActivity.this.finish();
            }
        });
    }

    /**
     * Only the commit button is routed here; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                // The keyboard is hidden before the double-click check, so even a dropped repeat
                // tap still closes it.
                DisplayUtil.hideKeyboard(edtRechargeCount);
                if (DataUtil.isFastDoubleClick()) {
                    return;
                }
                // Trimming makes whitespace-only input count as empty: "  " becomes "", a toast is
                // shown and nothing is sent. No numeric check is made here, so "12.50" is passed
                // on unchanged.
                String countString = edtRechargeCount.getText().toString().trim();
                if (TextUtils.isEmpty(countString)) {
                    ToastUtil.show("请填写金额");
                    return;
                }
                doRechargeCount(countString);
                break;
        }
    }

    private void doRechargeCount(String countString) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().rechargeShopFreight(countString).enqueue(new CBImpl<BaseBean<FreightRechargeUrlBean>>() {
            @Override
            protected void success(BaseBean<FreightRechargeUrlBean> data) {
                if (App.DEBUG) {
                    Log.e(TAG + "商户配送费充值：", data.toString());
                }
                // 进入网页
                if (data.getCode().equals("0") && !TextUtils.isEmpty(data.getData().getUrl())) {
                    // The URL is handed over under the extra key "Data". Any other code, or an
                    // empty URL, ends here with no navigation and no message beyond the debug log.
                    String WebviewUrl = data.getData().getUrl();
                    Intent intent = new Intent(FreightRechargeActivity.this, WebViewActivity.class);
                    intent.putExtra("Data", WebviewUrl);
                    startActivity(intent);
                }
            }

            @Override
            protected void error(AppError e) {
                // The base class handling runs first, then the error's message is shown as a
                // toast.
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here, after super.onCreate, fills the @BindView fields and attaches the @OnClick
        // handler.
        ButterKnife.bind(this);
    }
}
