/*
 * Shows the audit record of one product. The product's spu id arrives as the "Data" intent extra,
 * and each return to the foreground fetches the record from the API. A successful reply fills the
 * views and is kept in mAuditBean, which the resubmit button reads to open the editor. That record
 * is the only state shared between the network callback and the button listener. Until a reply
 * with code "0" and data arrives, the button does nothing.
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

import com.bumptech.glide.Glide;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.entity.GoodsAuditBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

/**
 * 查看商品审核信息
 */
public class GoodsCheckInfoActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView           titleTitle;
    @BindView(R.id.title_bar)
    Toolbar            titleBar;
    @BindView(R.id.img_goods_cover)
    ImageView          imgGoodsCover;
    @BindView(R.id.tv_goods_name)
    TextView           tvGoodsName;
    @BindView(R.id.tv_goods_stock)
    TextView           tvGoodsStock;
    @BindView(R.id.tv_goods_type)
    TextView           tvGoodsType;
    @BindView(R.id.tv_goods_price)
    TextView           tvGoodsPrice;
    @BindView(R.id.tv_goods_original_price)
    TextView           tvGoodsOriginalPrice;
    @BindView(R.id.tv_goods_submit_time)
    TextView           tvGoodsSubmitTime;
    @BindView(R.id.tv_goods_describe)
    TextView           tvGoodsDescribe;
    @BindView(R.id.tv_goods_audit_info)
    TextView           tvGoodsAuditInfo;
    @BindView(R.id.tv_goods_audit_time)
    TextView           tvGoodsAuditTime;
    @BindView(R.id.bt_goods_resubmit)
    Button             btGoodsResubmit;
    protected String   TAG = GoodsCheckInfoActivity.class.getSimpleName();
    private   String   mSpuId;
    private   String   mTitle;
    private   GoodsAuditBean mAuditBean;

    @Override
    protected void initData() {
        // Without extras both ids stay null, so onResume skips the request and the screen keeps
        // its layout defaults.
        if (getIntent().getExtras() != null) {
            // The "Data" extra holds the product's spu id. The empty-string default means a
            // missing key also makes onResume skip loading.
            mSpuId = getIntent().getExtras().getString("Data", "");
            mTitle = getIntent().getExtras().getString("Title", "");
        }
    }

    @Override
    protected void initView() {
        titleTitle.setText("审核记录");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
    }

    @Override
    protected void setListener() {

        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btGoodsResubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAuditBean is set only after a successful load, so taps before the first reply,
                // or after only failed ones, are ignored.
                if (mAuditBean != null) {
                    // The editor loads the product by its spu id; the audit record has its own id.
                    startActivity(new Intent(GoodsCheckInfoActivity.this, EditGoodsActivity.class)
                            .putExtra("Data", mSpuId)
                            .putExtra("Title", "重新编辑"));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_check_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once at creation refreshes the record whenever the activity
        // returns to the foreground, for example after the editor opened by the resubmit button is
        // closed.
        if (!TextUtils.isEmpty(mSpuId)) {
            doViewGoodsAuditInfo(mSpuId);
        }
    }

    /**
     * 查看商品审核信息
     */
    private void doViewGoodsAuditInfo(String spuId) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().doViewGoodsAuditInfo(spuId).enqueue(new CBImpl<BaseBean<GoodsAuditBean>>() {
            @Override
            protected void success(BaseBean<GoodsAuditBean> bean) {
                if (App.DEBUG)
                    Log.e(TAG + "查看商品审核信息：", bean.toString());
                // Only code "0" with non-null data updates the screen. Any other code leaves
                // earlier content and mAuditBean as they were, and no message is shown.
                if (bean.getCode().equals("0")) {
                    if (bean.getData() != null) {
                        mAuditBean = bean.getData();
                        setView(bean.getData());
                    }
                }
            }

            @Override
            protected void error(AppError e) {
                // Errors go to the base callback first and are then shown to the user as a toast
                // carrying the error message.
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    private void setView(GoodsAuditBean bean) {
        // Glide loads the main image from the record into the cover view asynchronously.
        Glide.with(this).load(bean.getMainImg()).into(imgGoodsCover);
        // Each text falls back to an empty string when its field is null, so a partial record
        // blanks those views instead of showing "null". A stock of 5, for example, shows as 库存5件.
        tvGoodsName.setText(bean.getTitle() != null ? bean.getTitle() : "");
        tvGoodsStock.setText(bean.getStock() != null ? "库存" + bean.getStock() + "件" : "");
        tvGoodsType.setText(bean.getCategoryName() != null ? "商品类目：" + bean.getCategoryName() : "");
        tvGoodsPrice.setText(bean.getPrice() != null ? "¥" + bean.getPrice() : "");
        tvGoodsSubmitTime.setText(bean.getCreatedTime() != null ? bean.getCreatedTime() : "");
        tvGoodsDescribe.setText(bean.getDescription() != null ? bean.getDescription() : "");
        // Statuses 0 to 3 each pick a fixed label with the check remark appended directly, so
        // status 3 with remark X gives 审核不通过X. Any other value leaves the audit text unchanged.
        switch (bean.getVerifyStatus()) {
            case 0:
                tvGoodsAuditInfo.setText("未提交"+(bean.getCheckRemark() != null ? bean.getCheckRemark() : ""));
                break;
            case 1:
                tvGoodsAuditInfo.setText("已提交未审核"+(bean.getCheckRemark() != null ? bean.getCheckRemark() : ""));
                break;
            case 2:
                tvGoodsAuditInfo.setText("审核通过"+(bean.getCheckRemark() != null ? bean.getCheckRemark() : ""));
                break;
            case 3:
                tvGoodsAuditInfo.setText("审核不通过"+(bean.getCheckRemark() != null ? bean.getCheckRemark() : ""));
                break;
        }
        tvGoodsAuditTime.setText(bean.getCheckTime() != null ? bean.getCheckTime() : "");
    }
}
