/*
 * Takes a card number from the launching Intent and shows it masked, then reveals the full number
 * the first time the field's focus changes. Confirm checks the amount, card number and password,
 * then posts them to the server. On success it opens the result screen and closes this one. A
 * separate tap target opens QR-code collection.
 */
package com.torroren.himerchant.core.home;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.entity.CollectionResult;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认收款
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_amount)
    EditText etAmount;

    private String mCardNum; // 卡号
    /**
     * Becomes true on the first focus change of the card field. From then on, the field's text,
     * not mCardNum, is the card number that gets sent.
     */
    private boolean isFocusChanged = false;

    /**
     * Launch helper: the card number travels in the "cardNum" extra, which initData reads back.
     */
    public static void start(Context context, String integer) {
        Intent intent = new Intent(context, CollectionActivity.class);
        intent.putExtra("cardNum", integer);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        titleTitle.setText("收款");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        SpannableString ss = new SpannableString("输入消费金额");
        // The second argument true makes 28 a dp size, so the hint text scales with screen
        // density.
        ss.setSpan(new AbsoluteSizeSpan(28, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etAmount.setHint(new SpannedString(ss));

    }

    @Override
    protected void initData() {
        mCardNum = getIntent().getStringExtra("cardNum");
        etCardNum.setText(formatNum());
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(v -> finish());
        etCardNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!isFocusChanged) {
                    // Only the first focus event swaps the masked text for the full number. Later
                    // events leave whatever the user has typed.
                    etCardNum.setText(mCardNum);
                }
                isFocusChanged = true;
            }
        });
    }

    /**
     * Keeps the first 4 and last 4 characters and stars out the rest. For example, 16 digits
     * "1234567890123456" gives 16 - 8 = 8 stars: "1234********3456". Numbers of 8 characters or
     * fewer are returned unchanged.
     */
    private String formatNum() {
        if (mCardNum.length() <= 8) {
            return mCardNum;
        }
        int removedNum = mCardNum.length() - 8;
        StringBuilder builder = new StringBuilder();
        StringBuilder asterisk = new StringBuilder();
        for (int i = 0; i < removedNum; i++) {
            asterisk.append("*");
        }
        builder.append(mCardNum.substring(0, 4))
                .append(asterisk)
                .append(mCardNum.substring(mCardNum.length() - 4));

        return builder.toString();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @OnClick({R.id.tv_confirm, R.id.ll_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                confirmCollection();
                break;
            case R.id.ll_collection:
                //跳转到二维码收款
                startActivity(new Intent(this, QRcodeActivity.class));
                break;
        }
    }

    private void confirmCollection() {

        String cardNo;
        // Before the first focus change the field still shows the masked text, so the stored full
        // number is sent instead.
        if (isFocusChanged)
            cardNo = etCardNum.getText().toString();
        else
            cardNo = mCardNum;
        String cardPwd = etPwd.getText().toString();
        String price = etAmount.getText().toString();
        // The amount is checked first, so with everything blank the user sees the amount prompt.
        if (TextUtils.isEmpty(price)) {
            ToastUtil.show("请输入消费金额");
            return;
        }

        if (TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(cardPwd)) {
            ToastUtil.show("请输入卡号和密码");
            return;
        }
        LoadingUtil.LoadingDialog(this);
        // The price is sent as the raw text typed, with no number parsing on this side.
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("cardPwd", cardPwd);
        map.put("price", price);

        ApiService.getApi().collectionYueCard(map).enqueue(new CBImpl<BaseBean<CollectionResult>>() {
            @Override
            protected void success(BaseBean<CollectionResult> data) {
                // On success, the result screen opens and this screen finishes, so Back does not
                // return here. Any other code shows the server's message.
                if (data.getCode().equals("0")) {
                    CollectionResult result = data.getData();
                    CollectionSuccessActivity.start(CollectionActivity.this, result);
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
}
