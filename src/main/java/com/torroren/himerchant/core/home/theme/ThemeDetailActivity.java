/*
 * Shows one theme activity template and lets the merchant apply it. start() packs the template id
 * under the key "id". initData reads that id back and requests the template detail, and when the
 * reply code is "0" it stores the bean and fills the titles and the two demo images; any other
 * code shows the server message. The apply button sends the same id to getThemeApply and reports
 * the result in a toast. The id field links the two requests, because it is set in initData and is
 * read again on every apply.
 */
package com.torroren.himerchant.core.home.theme;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.RefreshActivity;
import com.torroren.himerchant.core.home.theme.bean.ThemeBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DisplayUtil;
import com.torroren.himerchant.util.ToastUtil;

public class ThemeDetailActivity extends RefreshActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.textView1)
    AppCompatTextView tv_title1;
    @BindView(R.id.textView2)
    AppCompatTextView tv_title2;
    @BindView(R.id.textView3)
    AppCompatTextView tv_leftImgTxt;
    @BindView(R.id.textView4)
    AppCompatTextView tv_rightImgTxt;
    @BindView(R.id.imageView1)
    AppCompatImageView img_leftImg;
    @BindView(R.id.imageView2)
    AppCompatImageView img_rightImg;
    @BindView(R.id.button1)
    AppCompatButton bt_apply;

    /**
     * Starts empty, but initData replaces it with the intent extra, which is null if the activity
     * was started without that extra.
     */
    private String id = "";//主题活动模板id
    private ThemeBean themeBean;

    /**
     * The "id" key here must match the key that initData reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_themedetail;
    }

    @Override
    protected void initView() {
        titleTitle.setText("活动主题模板详情");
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
        bt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyThemeReq();
            }
        });

    }

    @Override
    protected void initData() {
        // From here on, the detail request and every apply request use this same id.
        id = getIntent().getStringExtra("id");
        ApiService.getApi().getThemeDetail(id)
                .enqueue(new CBImpl<BaseBean<ThemeBean>>() {

                    @Override
                    protected void success(BaseBean<ThemeBean> response) {
                        // "0" marks success. TextUtils.equals also accepts a null code and returns
                        // false for it, so that case falls through to the message toast.
                        if (TextUtils.equals(response.getCode(), "0")) {
                            themeBean = response.getData();
                            initDataToView();
                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        // Both request callbacks leave errors entirely to CBImpl's handling, and
                        // no view is changed.
                        super.error(error);
                    }
                });

    }

    private void initDataToView() {
        // The level name sits between "#" and a suffix, e.g. level "Gold" gives "#Gold专享#".
        tv_title1.setText(String.format("#%s专享#", themeBean.getLevelName()));
        // String concatenation turns a null form name or name into the literal "null".
        tv_title2.setText(themeBean.getFormName() + themeBean.getName());

        // Each image gets half the screen width scaled by 667/375. With integer maths a 1080 px
        // screen gives 540 * 667 = 360180, and 360180 / 375 = 960 after truncation.
        int height = (DisplayUtil.getScreenWidth(ThemeDetailActivity.this) / 2) * 667 / 375;
        // Both images share the same height, and it is set before Glide starts loading them.
        img_leftImg.getLayoutParams().height = height;
        img_rightImg.getLayoutParams().height = height;

        // Glide.with(this) ties these loads to this activity's lifecycle.
        Glide.with(this).load(themeBean.getStoreDemoImg()).into(img_leftImg);
        Glide.with(this).load(themeBean.getDetailDemoImg()).into(img_rightImg);
    }

    /**
     * The apply reply only shows a toast and does not reload the detail.
     */
    private void applyThemeReq() {
        ApiService.getApi().getThemeApply(id)
                .enqueue(new CBImpl<BaseBean>() {

                    @Override
                    protected void success(BaseBean response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            ToastUtil.show("设置成功");
                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                    }
                });
    }

    /**
     * Loads nothing, so the detail is fetched only once, from initData.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
