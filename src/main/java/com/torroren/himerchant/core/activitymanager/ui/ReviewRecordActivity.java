/*
 * Shows the review record of one activity entry, identified by the marketId and type extras that
 * open puts on the launching intent. onCreate styles the toolbar and calls viewCheck. viewCheck
 * posts both values to the viewCheck endpoint and, when the response code is "0", fills the views
 * from the returned ReviewRecord. Any other code, or a failed request, is shown as a toast.
 * Tapping the edit view reopens the same marketId in FightTogetherActivity when type is 0, or in
 * KanJiaActivity otherwise, and closes this screen.
 */
package com.torroren.himerchant.core.activitymanager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.activitymanager.entity.ReviewRecord;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：审核记录
 */
public class ReviewRecordActivity extends BaseActivity {
    /**
     * ReviewRecordActivity_ViewBinding fills each of these fields by id. If an id is missing from
     * the layout, that binding throws.
     */
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_review_reason)
    TextView tvReviewReason;
    @BindView(R.id.tv_review_date)
    TextView tvReviewDate;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are used straight after super.onCreate, so they must already be bound
        // by then.
        titleTitle.setText("审核记录");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener((view) -> finish());
        // A missing type extra reads as 0, the same value that onViewClicked treats as the
        // FightTogetherActivity case.
        viewCheck(getIntent().getStringExtra("marketId"),getIntent().getIntExtra("type",0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_record;
    }

    /**
     * These extra keys must match the ones read in onCreate and onViewClicked.
     */
    public static void open(Context context,String marketId,int type) {
        Intent intent = new Intent(context, ReviewRecordActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("marketId", marketId);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        // type is read from the intent again instead of being stored. For example, type 1 opens
        // KanJiaActivity with the same marketId. finish() then removes this screen, so going back
        // skips it.
        if (getIntent().getIntExtra("type",0)==0){
            FightTogetherActivity.open(this,getIntent().getStringExtra("marketId"));
            finish();
        }else {
            KanJiaActivity.open(this,getIntent().getStringExtra("marketId"));
            finish();
        }

    }

    /**
     * 审核记录
     * @param marketId
     * @param type
     */
    private void viewCheck(String marketId,int type) {
        // A loading dialog is shown before the request. marketId and type are sent as a map of
        // parameters.
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> param = new HashMap<>();
        param.put("marketId",marketId);
        param.put("type",type);
        // The call is queued asynchronously. CBImpl splits the outcome into success, for a
        // received body, and error, for failures.
        ApiService.getApi().viewCheck(param).enqueue(new CBImpl<BaseBean<ReviewRecord>>() {
            @Override
            protected void success(BaseBean<ReviewRecord> reviewRecordBaseBean) {
                // Only code "0" fills the views. Any other code shows the server's msg and leaves
                // the views as laid out.
                if (reviewRecordBaseBean.getCode().equals("0")){
                    // The catch stops a malformed record, such as null data, from crashing the
                    // screen. Views set before the failure keep their new text.
                    try {
                        ReviewRecord data = reviewRecordBaseBean.getData();
                       Glide.with(ReviewRecordActivity.this).load(data.merketImg).centerCrop().into(ivCover);
                       tvTitle.setText(data.title);
                       tvProductName.setText("活动商品: " + data.spuName);
                       tvCount.setText("活动数量: " + data.total);
                       tvOriginPrice.setText("￥"+data.price);
                       // Appending an empty string turns checkTime into text whatever its type. A
                       // null value becomes the text "null".
                       tvReviewDate.setText(data.checkTime + "");
                       tvDescription.setText("活动描述: " + data.remarks);
                       tvCreateTime.setText(data.createdTime);
                       tvReviewReason.setText("商品审核原因: " + data.checkReason);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    ToastUtil.show(reviewRecordBaseBean.getMsg());
                }
            }

            @Override
            protected void error(AppError appError) {
                // The base error handling runs first, and then the error message is shown as a
                // toast.
                super.error(appError);

                ToastUtil.show(appError.getMessage());
            }
        });
    }
}
