/*
 * Lists theme activity templates in a two-column grid with a search box and paging. Submitting a
 * query stores it in formName, resets mPage to 1 and calls loadData. A pull to refresh clears
 * formName before the base refresh runs. loadData requests page mPage of size PAGE_COUNT with that
 * filter. It ignores any reply whose page no longer matches mPage and hands the records to
 * setLoadMore. Tapping a card opens ThemeDetailActivity with that record's id.
 */
package com.torroren.himerchant.core.home.theme;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.RefreshActivity;
import com.torroren.himerchant.core.home.theme.bean.ThemeListBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DisplayUtil;
import com.torroren.himerchant.util.ToastUtil;

import java.util.List;

public class ThemeListActivity extends RefreshActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.searching)
    SearchView searching;

    private ThemeListAdapter adapter;
    /**
     * Null until the first refresh or search, and passed to the request as it is.
     */
    private String formName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_themelist;
    }

    @Override
    protected void initView() {
        titleTitle.setText("活动主题模板");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        // These base-class set-ups are called before mRecyclerView is configured below.
        initRefreshLayout();
        initRecyclerView();
        adapter = new ThemeListAdapter(R.layout.item_theme_list_item );
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ThemeListBean.Records> data = adapter.getData();
                // The position indexes the adapter's current data, so a tap on the third card
                // opens the record at index 2.
                ThemeDetailActivity.start(ThemeListActivity.this,data.get(position).getId());
            }
        });

        // Reaches the SearchView's inner text field through its appcompat id so that the query
        // text can be shrunk to 12sp.
        final SearchView.SearchAutoComplete textView = searching.findViewById(R.id.search_src_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        searching.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                formName = query;
                // Resetting to page 1 makes the new search start from its first page instead of
                // continuing the old paging.
                mPage = 1;
                loadData();
                searching.clearFocus();
                // The box is emptied after the query has been saved in formName, so the search
                // stays active even though the text is gone.
                textView.setText("");
                DisplayUtil.hideKeyboard(searching);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returns true without loading anything, so typing alone never triggers a search.
                return true;
            }
        });
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The filter is cleared first, so any reload started by the base refresh runs without a
        // search term.
        formName = "";
        super.onRefresh();
    }

    @Override
    public void loadData() {
        // The page is captured here so the reply can be checked against it later.
        final int page = mPage;
        ApiService.getApi().getThemeList(mPage, PAGE_COUNT, formName)
                .enqueue(new CBImpl<BaseBean<ThemeListBean>>() {

                    @Override
                    protected void success(BaseBean<ThemeListBean> response) {
                        // Drops stale replies. For example, page 2 was requested and then a search
                        // reset mPage to 1, so the late page 2 reply finds 2 != 1 and is ignored.
                        if (page != mPage) {
                            return;
                        }
                        if (TextUtils.equals(response.getCode(), "0")) {
                            setLoadMore(adapter,response.getData().getRecords());
                        } else {
                            ToastUtil.show(response.getMsg());
                            // The refresh spinner is stopped on failure, because setLoadMore is
                            // not reached on this path.
                            mSwipeRefreshLayout.setRefreshing(false);
                            // Only later pages mark load-more as failed, since a page 1 failure
                            // comes from a refresh or a search.
                            if (mPage > 1) {
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        // Network errors stop the spinner the same way, but unlike success they
                        // are not checked against the captured page.
                        super.error(error);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (mPage > 1) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
