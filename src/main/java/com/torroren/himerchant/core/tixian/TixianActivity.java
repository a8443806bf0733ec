/*
 * Lets the merchant withdraw earnings. The available amount arrives in the "tixianjine" extra, the
 * linked bank card is fetched and shown, and an input field accepts a decimal amount with at most
 * two decimal places. Confirming checks the amount against the available total and opens
 * BottomSheetNumberCodeViewActivity. The password from that screen comes back through
 * onActivityResult, is hashed with MD5 and is sent with the amount through withdrawalCheck. A "0"
 * reply closes this screen.
 */
package com.torroren.himerchant.core.tixian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.BottomSheetNumberCodeViewActivity;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.MD5Utils;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.HashMap;
import java.util.Map;

public class TixianActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_yinhang)
    TextView tvYinhang;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_quanbutixian)
    TextView tvQuanbutixian;
    @BindView(R.id.tv_querentixian)
    TextView tvQuerentixian;
    @BindView(R.id.tv_tixianshuoming)
    TextView tvTixianshuoming;

    /**
     * Holds the available balance as text from the intent. It is set to "0" when the extra is
     * missing or empty, so the confirm handler never parses null.
     */
    private String total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleTitle.setText("收益提现");
        titleTitle.setTextColor(this.getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(this.getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> {
            finish();
        });
        // Opens the numeric keyboard with a decimal point; the filter below limits what the field
        // accepts.
        etAccount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter lengthFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                // Typing "." into an empty field inserts "0." instead, so the amount never starts
                // with a bare point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                //判断是否存在"."
                if (dest.toString().contains(".")) {
                    //得到"."的位置
                    int index = dest.toString().indexOf(".");
                    //判断小数点后不超过2位
                    String a = dest.toString().substring(index);
                    // Blocks a third decimal digit. With "12.34" the point is at index 2 and the
                    // tail ".34" has length 3, so any insert at dstart 3 to 5 is rejected, while
                    // inserting before the point at dstart 0 to 2 is still allowed.
                    if (a.length() == 3 && dstart > index) {
                        return "";
                    }
                }

                // Returning null keeps the typed text unchanged.
                return null;
            }
        };
        etAccount.setFilters(new InputFilter[]{lengthFilter});

        // This key must match the one open() writes.
        total = getIntent().getStringExtra("tixianjine");
        if (TextUtils.isEmpty(total)) {
            total = "0";
        }
        tvTotal.setText("当前可提现金额" + total + "元");
        withdrawBank();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian;
    }

    /**
     * Fetches the linked bank card. The untyped data is cast to a string map and shown as bankName
     * followed by encBankNo in brackets. A failed cast or a non-"0" reply code leaves the label
     * unchanged.
     */
    private void withdrawBank() {
        LoadingUtil.LoadingDialog(TixianActivity.this);
        ApiService.getApi().withdrawBank().enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean data) {
                if (data.getCode().equals("0")) {
                    if (data.getData() != null) {
                        try {
                            Map<String, String> map = (Map<String, String>) data.getData();
                            tvYinhang.setText(map.get("bankName") + " (" + map.get("encBankNo") + ")");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });

    }

    @OnClick(R.id.tv_quanbutixian)
    public void onTvQuanbutixianClicked() {
        // Fills the input with the whole available balance and puts the cursor at the end.
        etAccount.setText(String.valueOf(total));
        etAccount.setSelection(etAccount.getText().toString().length());
    }

    @OnClick(R.id.tv_querentixian)
    public void onTvQuerentixianClicked() {
        // An empty or malformed input throws while parsing and lands in the catch, which asks for
        // an amount. For example, with total "50", 0 is refused as not greater than zero, 50.01 is
        // refused as more than the balance, and 50 opens the password sheet showing "¥50".
        try {
            double d = Double.parseDouble(etAccount.getText().toString());
            if (d <= 0) {
                ToastUtil.show("提现金额必须大于0");
                return;
            }
            double dTotal = Double.parseDouble(total);
            if (d > dTotal) {
                ToastUtil.show("可提现金额不足");
                return;
            }
            BottomSheetNumberCodeViewActivity.show(TixianActivity.this, true, "¥" + etAccount.getText().toString());
        } catch (Exception e) {
            ToastUtil.show("请输入提现金额");
        }
    }

    @OnClick(R.id.tv_tixianshuoming)
    public void onTvTixianshuomingClicked() {
        TixianExplainActivity.open(this);
    }

    /**
     * Sends the amount as the raw input text under "fee" and the password only as its MD5 hash.
     * Success shows a toast and closes the activity; any other reply code shows the server's
     * message.
     */
    private void withdrawalCheck(String account, String pwdVal) {
        LoadingUtil.LoadingDialog(TixianActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("fee", account);
        map.put("pwdVal", MD5Utils.string2MD5(pwdVal));
        ApiService.getApi().withdrawalCheck(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean data) {
                if (data.getCode().equals("0")) {
                    ToastUtil.show("提现成功");
                    finish();
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });

    }

    /**
     * The amount is passed as a string extra, which onCreate reads back under the same key.
     */
    public static void open(Context context, String account) {
        Intent intent = new Intent(context, TixianActivity.class);
        intent.putExtra("tixianjine", account);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1001 goes on. An empty password ends here without a
        // message. The amount is read from the input again at this point; it is not kept from the
        // confirm check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                try {
                    //获取支付密码
                    String pwdVal = data.getStringExtra("KeyDataNumber");
                    if (TextUtils.isEmpty(pwdVal)) {
                        return;
                    }
                    withdrawalCheck(etAccount.getText().toString(), pwdVal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

}
