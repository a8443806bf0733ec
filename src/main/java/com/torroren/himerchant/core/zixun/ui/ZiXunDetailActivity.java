/*
 * Detail screen for one entry, opened either with the whole entry object or with just its id.
 * onCreate styles the toolbar, takes the id from whichever extra is present and calls getFaq.
 * getFaq shows a loading dialog and requests the entry, and on code "0" the response fills both
 * title and content.
 */
package com.torroren.himerchant.core.zixun.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.zixun.entity.Faq;
import com.torroren.himerchant.core.zixun.entity.ZiXun;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

public class ZiXunDetailActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zi_xun_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTitle.setText("详情");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> finish());
        // A non-empty id extra wins; otherwise the entry is read from the "faq" extra. With
        // neither, onCreate returns early: no request is made and the screen stays blank.
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            ZiXun.ListBean.FaqListBean faq = (ZiXun.ListBean.FaqListBean) getIntent().getSerializableExtra("faq");
            if (faq == null) {
                return;
            }
            // The title shows at once from the passed entry, then the server's title replaces it
            // if getFaq succeeds.
            tvTitle.setText(faq.getTitle());
            getFaq(faq.getId());
        } else {
            getFaq(getIntent().getStringExtra("id"));
        }

    }


    /**
     * Both open overloads start the same screen and differ only in which extra they set; this one
     * stores the entry under "faq".
     */
    public static void open(Context context, ZiXun.ListBean.FaqListBean faq) {
        Intent intent = new Intent(context, ZiXunDetailActivity.class);
        intent.putExtra("faq", faq);
        context.startActivity(intent);
    }

    /**
     * A null or empty id makes onCreate fall back to the "faq" extra, which this overload never
     * sets, so nothing loads.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, ZiXunDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /*
     * 获取问答详情
     */
    private void getFaq(String id) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().getFaq(id)
                .enqueue(new CBImpl<BaseBean<Faq>>() {
                    @Override
                    protected void success(BaseBean<Faq> baseBean) {
                        // Codes other than "0" are ignored silently. A null data payload throws on
                        // the first setText, so neither view changes and a failure toast appears.
                        if (baseBean.getCode().equals("0")) {
                            try {
                                tvContent.setText(baseBean.getData().getContent());
                                tvTitle.setText(baseBean.getData().getTitle());
                            } catch (Exception e) {
                                ToastUtil.show("加载失败");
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
}
