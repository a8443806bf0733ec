/*
 * Lets the merchant write a note about a consumer. The screen has an edit field with a live
 * character counter and a save button that posts the note for the consumer id passed to open. On a
 * "0" reply it toasts, publishes the saved text as a ShopRemarkEvent on the default EventBus, and
 * closes; other replies toast the server message. Unlike the password screens, it binds its own
 * views and sets up the immersion bar in onCreate.
 */
package com.torroren.himerchant.core.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.user.entity.ShopRemarkEvent;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import org.greenrobot.eventbus.EventBus;

public class RemarkActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        // Views are bound only here, after super.onCreate, so the annotated fields cannot be used
        // before this line.
        ButterKnife.bind(this);
        titleTitle.setText("商户备注");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        titleBar.setNavigationOnClickListener(view -> finish());
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length out of 200; typing "abc" shows 3/200. An empty field
                // gives 0/200, the same as its length would. This code only reports the length.
                if (TextUtils.isEmpty(charSequence)) {
                    tvCount.setText("0/200");
                } else {
                    tvCount.setText(charSequence.length() + "/200");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * consumerId comes from the "id" extra, and content is the field text exactly as typed.
     */
    private void addSellerRemark(String consumerId, String content) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().addSellerRemark(consumerId, content).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (bean.getCode().equals("0")) {
                    ToastUtil.show("保存成功");
                    // The event carries the field's text as it reads when the reply arrives, and
                    // subscribers receive that as the new remark.
                    EventBus.getDefault().post(new ShopRemarkEvent(etRemark.getText().toString()));
                    finish();
                } else {
                    // A non-zero code keeps the screen open with the text intact, so the user can
                    // save again.
                    ToastUtil.show(bean.getMsg());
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
     * The consumer id is stored under "id" and read back only when save is tapped.
     */
    public static void open(Context context, String consumerId) {
        Intent intent = new Intent(context, RemarkActivity.class);
        intent.putExtra("id", consumerId);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Empty text sends nothing. Text made only of spaces is not empty, so it is still sent.
        if (TextUtils.isEmpty(etRemark.getText().toString())) {
            return;
        }
        addSellerRemark(getIntent().getStringExtra("id"), etRemark.getText().toString());
    }
}
