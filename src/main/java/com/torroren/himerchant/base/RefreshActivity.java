package com.torroren.himerchant.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torroren.himerchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list screen: pull to refresh reloads page 1, scrolling to the end loads the next page.
 * The layout holds a SwipeRefreshLayout R.id.swipeLayout and a RecyclerView R.id.recyclerView.
 */
public abstract class RefreshActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    protected static final int PAGE_COUNT = 10;

    /**
     * The page to load next, from 1.
     */
    protected int mPage = 1;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;

    protected void initRefreshLayout() {
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    protected void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadData();
    }

    /**
     * The first page loads as the screen opens.
     */
    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Loads page mPage.
     */
    public abstract void loadData();

    /**
     * Shows one loaded page: page 1 replaces the rows, later pages append. A short page ends
     * load-more. mPage then moves to the next page.
     */
    @SuppressWarnings("unchecked")
    protected void setLoadMore(BaseQuickAdapter adapter, List data) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (data == null) {
            data = new ArrayList();
        }
        if (mPage == 1) {
            adapter.setNewData(data);
            adapter.setOnLoadMoreListener(() -> loadData());
        } else {
            adapter.addData(data);
        }
        if (data.size() < PAGE_COUNT) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        mPage++;
    }
}
