/*
 * Performs one verification request as soon as the screen opens and shows its outcome. initData
 * reads a HashMap passed under the "Data" extra and takes its type and encode entries as strings.
 * It sends encode to the single-item or the order verification endpoint, depending on whether type
 * equals 单品核销 or 订单核销. The response code decides the image and headline, with code "0" meaning
 * success, and the server's msg is shown as the reason either way. Any other type sends no
 * request.
 */
package com.torroren.himerchant.core.home;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.HashMap;

/**
 * feature : 核销结果
 */
public class VerificationResultActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.img_verification_result)
    ImageView imgVerificationResult;
    @BindView(R.id.tv_verification_result)
    TextView tvVerificationResult;
    @BindView(R.id.tv_verification_result_reason)
    TextView tvVerificationResultReason;
    @BindView(R.id.bt_view_verification)
    Button btViewVerification;
    /**
     * Log tag prefix for the debug output of both requests.
     */
    protected final String TAG = VerificationResultActivity.class.getSimpleName();
    /**
     * Starts empty; initData replaces it with the map passed under "Data".
     */
    protected HashMap map = new HashMap();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_result;
    }

    @Override
    protected void initData() {
        // Without extras, nothing is requested and the result views keep their layout defaults.
        if (getIntent().getExtras() != null) {
            map = (HashMap) getIntent().getExtras().get("Data");
            // Missing keys become empty strings; present values go through String.valueOf, so a
            // non-string value is compared by its text form.
            String type = map.containsKey("type") ? String.valueOf(map.get("type")) : "";
            String encode = map.containsKey("encode") ? String.valueOf(map.get("encode")) : "";
            // The match is exact; a type with any other text falls through both branches and sends
            // no request.
            if (TextUtils.equals(type, "单品核销")) { // 单品核销
                doVerfifyGoods(encode);
            } else if (TextUtils.equals(type, "订单核销")) { // 订单核销
                doVerfifyOrder(encode);
            }
        }
    }

    @Override
    protected void initView() {
        titleTitle.setText("扫码核销");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens the income detail screen titled 核销收入 on top of this one; this screen is not
        // finished.
        btViewVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VerificationResultActivity.this, IncomeDetailActivity.class)
                        .putExtra("title", "核销收入"));
            }
        });
    }

    /**
     * 单品核销
     * */
    private void doVerfifyGoods(String code) {
        // A loading dialog is shown before the request is queued.
        LoadingUtil.LoadingDialog(VerificationResultActivity.this);
        ApiService.getApi().doVerfifyGoods(code).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean body) {
                // The response body is logged only when App.DEBUG is set.
                if(App.DEBUG) Log.e(TAG + "单品核销：", body.toString());
                // Any code other than "0" counts as failure, and msg still fills the reason line.
                if (body.getCode().equals("0")) {
                    tvVerificationResult.setText("核销成功");
                    imgVerificationResult.setImageResource(R.drawable.img_verification_succeed);
                    tvVerificationResultReason.setText(body.getMsg());
                } else {
                    tvVerificationResult.setText("核销失败");
                    imgVerificationResult.setImageResource(R.drawable.img_verification_failed);
                    tvVerificationResultReason.setText(body.getMsg());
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
     * 订单核销
     * */
    private void doVerfifyOrder(String code) {
        // Same flow as doVerfifyGoods, but encode goes to the order endpoint.
        LoadingUtil.LoadingDialog(VerificationResultActivity.this);
        ApiService.getApi().doVerfifyOrder(code).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean body) {
                if(App.DEBUG) Log.e(TAG + "订单核销：", body.toString());
                if (body.getCode().equals("0")) {
                    tvVerificationResult.setText("核销成功");
                    imgVerificationResult.setImageResource(R.drawable.img_verification_succeed);
                    tvVerificationResultReason.setText(body.getMsg());
                } else {
                    tvVerificationResult.setText("核销失败");
                    imgVerificationResult.setImageResource(R.drawable.img_verification_failed);
                    tvVerificationResultReason.setText(body.getMsg());
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }


}
