/*
 * Detail screen for one case. It reads the id passed by open, requests that case, splits its
 * comma-separated describeImage field into URLs and lists them through ImageAdapter. The toolbar
 * back arrow finishes the screen, and the tv_zhi_zuo button shows a toast. isVip is written only
 * by getMerchantInfo, from whether the merchant's level name matches a fixed value.
 */
package com.torroren.himerchant.core.anli.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.anli.adapter.ImageAdapter;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：案例详情
 */

public class AnLiDetailActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ImageAdapter imageAdapter;
    /**
     * This is the same list instance handed to ImageAdapter. loadData appends to it and then
     * notifies, so assigning a new list here would leave the adapter showing the old one.
     */
    private List<String> dataList = new ArrayList<>();
    @BindView(R.id.tv_zhi_zuo)
    TextView tvZhiZuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleTitle.setText("案例详情");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> finish());

        // The "id" key must match the one open writes. Without the extra, null is what goes to the
        // request.
        String id = getIntent().getStringExtra("id");
        // The load starts before imageAdapter is created. Its success handler calls
        // notifyDataSetChanged on imageAdapter, so this order relies on that callback running
        // after onCreate returns.
        loadData(id);
        imageAdapter = new ImageAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(imageAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_an_li_detail;
    }

    //加载数据
    private void loadData(String id) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().caseList(id).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                // Code "0" means success; any other code shows the server's message as a toast.
                if ("0".equals(bean.getCode())) {

                    try {
                        Map data = (Map) bean.getData();
                        if (data == null) {
                            return;
                        }

                        // A missing or non-string describeImage throws inside the try and ends in
                        // the failure toast. For example, "a,b,c" adds three rows. Each successful
                        // call appends rather than replaces.
                        String describeImage = (String) data.get("describeImage");
                        String[] split = describeImage.split(",");
                        for (String url : split) {
                            dataList.add(url);
                        }
                        imageAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        ToastUtil.show("数据加载失败");
                    }

                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
            }
        });
    }

    /**
     * 打开界面
     *
     * @param context
     */

    public static void open(Context context, String id) {
        Intent intent = new Intent(context, AnLiDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    private boolean isVip;

    @OnClick(R.id.tv_zhi_zuo)
    public void onViewClicked() {
        if (isVip) {
            ToastUtil.show("功能正在开发中");
        } else {
            ToastUtil.show("功能正在开发中");
        }
    }

    //获取VIP
    private void getMerchantInfo() {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().getMerchantInfo().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> bean) {
                if (bean.getCode().equals("0")) {
                    UserBean data = bean.getData();
                    if (data == null) return;
                    if ("旗舰商家".equals(data.levelName)) {
                        isVip = true;
                    } else {
                        isVip = false;
                    }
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
