/*
 * Shows the merchant's shop details. On creation it styles the toolbar and asks the API for
 * merchant info. When that call succeeds it fills in the two name fields, the level label and the
 * logo. Three tappable views open the level detail, purchase record and theme list screens.
 */
package com.torroren.himerchant.core.shopdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.theme.ThemeListActivity;
import com.torroren.himerchant.core.member.ui.LevelDetailActivity;
import com.torroren.himerchant.core.user.BuyRecordActivity;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopDetailActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_nam2)
    TextView tvAccountNam2;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.cir_image)
    CircleImageView cirImage;
    @BindView(R.id.tv_account_level)
    TextView tvAccountLevel;
    @BindView(R.id.tv_shengji)
    TextView tvShengji;
    @BindView(R.id.tv_buy_record)
    TextView tvBuyRecord;
    @BindView(R.id.rl_theme)
    RelativeLayout rlTheme;
    /**
     * Numeric rank taken from the level name in getMerchantInfo: 2, 1 or 0.
     */
    private int level;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTitle.setText("店铺详情");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(view -> finish());
        // The request is sent once per onCreate, after the toolbar views are set up.
        getMerchantInfo();
    }

    @OnClick(R.id.tv_shengji)
    public void onTvShengjiClicked() {
            LevelDetailActivity.open(this);
    }

    @OnClick(R.id.tv_buy_record)
    public void onTvBuyRecordClicked() {
        BuyRecordActivity.open(this);
    }


    @OnClick(R.id.rl_theme)
    public void onViewClicked() {
        startActivity(new Intent(this, ThemeListActivity.class));
    }
    private void getMerchantInfo() {
        // enqueue returns at once; the outcome arrives later through success or error.
        ApiService.getApi().getMerchantInfo().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> data) {
                // Only a code of "0" with a body counts as a result; any other code leaves the
                // views unchanged and shows no message.
                if (data.getCode().equals("0")&&data.getData()!=null){

                    UserBean user = data.getData();
                    if (user==null) return;

                    // If an exception is thrown partway through, views set before it keep their
                    // new values, later ones stay unchanged, and nothing is reported.
                    try {
                        // The constant comes first, so a null levelName falls through to the last
                        // branch. For example, the first name gives level 2, the second gives 1,
                        // and null or any other text gives 0 with the basic label.
                        if ("旗舰商家".equals(user.levelName)){
                            level =2;
                            tvAccountLevel.setText("旗舰商家");
                        }else if ("高级商家".equals(user.levelName)){
                            level =1;
                            tvAccountLevel.setText("高级商家");
                        }else {
                            level =0;
                            tvAccountLevel.setText("基础商家");
                        }
                        tvAccountName.setText(user.getUsername());
                        tvAccountNam2.setText(user.getMerchantName());
                        // Glide is bound to this activity's lifecycle, so the image load stops
                        // when the activity is destroyed.
                        Glide.with(ShopDetailActivity.this).load(user.getLogoUrl()).into(cirImage);
                    }catch (Exception e){ }
                }
            }


            @Override
            protected void error(AppError error) {
                // The base handling runs first, then the error's message is shown as a toast.
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }
    public static void open(Context context) {
        context.startActivity(new Intent(context, ShopDetailActivity.class));
    }

}
