/*
 * Collects written feedback and an optional contact, then hands them to another app through the
 * system share chooser instead of sending them itself. initView binds the three fields that
 * setListener and commit use later, so it must run first; setListener keeps a live character
 * count, and commit builds the message, starts the chooser and closes the screen.
 */
package com.torroren.himerchant.core.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.util.ToastUtil;

/**
 * 意见反馈. Api.java has no feedback endpoint, so the written feedback is handed to a mail or
 * messaging app of the user's choice through a share intent.
 */
public class SuggestActivity extends BaseActivity {
    private EditText etContent;
    private EditText etContact;
    private TextView tvCount;

    public static void open(Context context) {
        context.startActivity(new Intent(context, SuggestActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initView() {
        TextView titleTitle = findViewById(R.id.title_title);
        Toolbar titleBar = findViewById(R.id.title_bar);
        titleTitle.setText("意见反馈");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> finish());
        etContent = findViewById(R.id.et_content);
        etContact = findViewById(R.id.et_contact);
        tvCount = findViewById(R.id.tv_count);
    }

    @Override
    protected void setListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the untrimmed length, so spaces and line breaks count too; typing
                // 35 characters shows 35/200.
                tvCount.setText(s.length() + "/200");
            }
        });
        findViewById(R.id.bt_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        // Trimmed first, so input of only spaces or line breaks counts as empty and stops with a
        // hint.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入您的意见或建议");
            return;
        }
        StringBuilder text = new StringBuilder(content);
        // The merchant name is added only when the login bean and its name are both present;
        // otherwise the message is the content plus any contact.
        if (App.loginBean != null && App.loginBean.getMerchantName() != null) {
            text.append("\n\n商户：").append(App.loginBean.getMerchantName());
        }
        String contact = etContact.getText().toString().trim();
        if (!TextUtils.isEmpty(contact)) {
            text.append("\n联系方式：").append(contact);
        }
        // ACTION_SEND with text/plain lets any app that accepts shared text appear in the chooser;
        // mail apps use the subject extra.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "意见反馈")
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        // finish runs right after the chooser starts, so the screen closes whether or not the user
        // sends, and backing out of the chooser loses the typed text.
        startActivity(Intent.createChooser(intent, "发送反馈"));
        finish();
    }
}
