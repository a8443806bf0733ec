/*
 * Screen that lists columns, each with its own nested list of entries, fetched from the server
 * when the screen is created. onCreate styles the toolbar and wires an adapter with an empty view
 * to the RecyclerView. It then calls faqColumnList, which shows a loading dialog and enqueues the
 * request. On code "0" the shared list is refilled and handed back to the adapter, and network
 * errors appear as a toast.
 */
package com.torroren.himerchant.core.zixun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.zixun.adapter.ZiXunAdapter;
import com.torroren.himerchant.core.zixun.entity.ZiXun;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

public class ZiXunActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Given to the adapter at construction; the request callback clears and refills this same
     * list, so it is the single source of rows.
     */
    private List<ZiXun.ListBean> listBeanList = new ArrayList<>();
    private ZiXunAdapter ziXunAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zi_xun;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTitle.setText("咨询");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> finish());
        // Inflated with no parent, so XML layout params are dropped, and the explicit MATCH_PARENT
        // params below are what make the empty view fill the list.
        View view = getLayoutInflater().inflate(R.layout.rv_goods_empty, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ziXunAdapter = new ZiXunAdapter(listBeanList);
        ziXunAdapter.setEmptyView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(ziXunAdapter);
        //获取咨询
        faqColumnList();
    }


    /**
     * The intent carries no extras because the screen loads everything itself.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ZiXunActivity.class);
        context.startActivity(intent);
    }

    /*
     * 获取咨询栏目列表
     */
    private void faqColumnList() {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().faqColumnList()
                .enqueue(new CBImpl<BaseBean<ZiXun>>() {
                    @Override
                    protected void success(BaseBean<ZiXun> baseBean) {
                        // Any code other than "0" is ignored silently, leaving the previous rows
                        // in place.
                        if (baseBean.getCode().equals("0")) {
                            try {
                                // Clearing first means a repeat call replaces rather than
                                // duplicates columns. If the data or its list is null, addAll
                                // throws after the clear, so the catch shows an emptied list plus
                                // a toast.
                                listBeanList.clear();
                                listBeanList.addAll(baseBean.getData().getList());
                                ziXunAdapter.setNewData(listBeanList);
                            }catch (Exception e){
                                ziXunAdapter.setNewData(listBeanList);
                                ToastUtil.show("获取咨询失败");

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
