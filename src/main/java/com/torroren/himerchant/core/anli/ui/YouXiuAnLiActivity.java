/*
 * Searchable, paged two-column grid of showcase cases. loadData fetches one page from scratch and
 * replaces the list; loadMore appends the next page when the adapter reaches its end. index holds
 * the next page to request and advances only after a successful response. Pull-to-refresh, the
 * keyboard search action and the soft keyboard closing each reset index to 1 and reload with the
 * current search text. mLoadSeq lets an in-flight loadMore notice that a fresh load started after
 * it, so it can drop its result.
 */
package com.torroren.himerchant.core.anli.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.anli.adapter.AnLiAdapter;
import com.torroren.himerchant.core.anli.entity.AnLi;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.SoftKeyBoardListener;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：优秀案例
 */

public class YouXiuAnLiActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private AnLiAdapter adapter;
    /**
     * Shared with the adapter. Both loaders change this list in place and then notify, so it must
     * stay the same instance.
     */
    private List<AnLi.RecordsBean> recordsBeanList = new ArrayList<>();
    /**
     * Next page number to request, starting at 1. Each successful load sets it to the page it
     * fetched plus one.
     */
    int index = 1;
    /**
     * Incremented by each loadData. loadMore captures it when its request starts and ignores the
     * response if the value has changed since.
     */
    private int mLoadSeq;
    /**
     * Page size. A page with fewer records than this is treated as the last one.
     */
    int size = 10;
    /**
     * Delay in milliseconds before a refresh or load-more request is sent.
     */
    private final int DELAY_MILLIS = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleTitle.setText("优秀案例");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> finish());


        adapter = new AnLiAdapter(recordsBeanList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_4), getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        recyclerView.setAdapter(adapter);


        swipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After the delay, the reload only runs if the spinner is still showing. It hides
                // the spinner itself and restarts from page 1.
                swipe.postDelayed(() -> {
                    if (swipe.isRefreshing()) {
                        swipe.setRefreshing(false);
                        index = 1;
                        loadData(index, size, etSearch.getText().toString());
                    }
                }, DELAY_MILLIS);
            }
        });

        // Load-more uses whatever index the last successful load left. For example, after page 1
        // returned ten records, index is 2, so this requests page 2.
        adapter.setOnLoadMoreListener(() -> {
                    recyclerView.postDelayed(() -> {
                        loadMore(index, size, etSearch.getText().toString());
                    }, DELAY_MILLIS);
                }
        );


        // The first load uses whatever text the search box holds at this point, with index at its
        // initial 1.
        loadData(index, size, etSearch.getText().toString());

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // If no view has focus, getCurrentFocus returns null, the next call throws,
                    // and the catch skips the reload along with hiding the keyboard.
                    try {
                        // 隐藏软键盘
                        InputMethodManager manager = (InputMethodManager)
                                etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

                        index = 1;
                        loadData(index, size, etSearch.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });

        //收到键盘下来
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            // Closing the soft keyboard also restarts from page 1 with the current text,
            // independently of the search action.
            @Override
            public void keyBoardHide(int height) {
                index = 1;
                loadData(index, size, etSearch.getText().toString());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_xiu_an_li;
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, YouXiuAnLiActivity.class);
        context.startActivity(intent);
    }

    //加载数据
    final void loadData(final int page, int size, String caseName) {
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("caseName", caseName);
        // Incremented before the request is sent, so any loadMore already in flight sees a
        // different value when its response arrives.
        mLoadSeq++;
        ApiService.getApi().merchantCaseSearch(map).enqueue(new CBImpl<BaseBean<AnLi>>() {
            @Override
            protected void success(BaseBean<AnLi> bean) {
                if ("0".equals(bean.getCode())) {

                    try {
                        AnLi data = bean.getData();
                        if (data == null) {
                            return;
                        }

                        recordsBeanList.clear();
                        recordsBeanList.addAll(data.getRecords());

                        adapter.notifyDataSetChanged();
                        // Uses the page parameter captured for this request, not the field, so a
                        // change to index in the meantime does not shift the result.
                        index = page + 1;

                        if (bean.getData().getRecords().size() < size) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } catch (Exception e) {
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
     * Appends the requested page instead of replacing the list. Unlike loadData it does not change
     * mLoadSeq. On error it reports load-more failure to the adapter and leaves index unchanged,
     * so a retry asks for the same page.
     */
    private void loadMore(final int page, int size, String caseName) {
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("caseName", caseName);
        final int seq = mLoadSeq;
        ApiService.getApi().merchantCaseSearch(map).enqueue(new CBImpl<BaseBean<AnLi>>() {
            @Override
            protected void success(BaseBean<AnLi> bean) {
                // Example: loadMore for page 3 is in flight when a refresh calls loadData, which
                // moves mLoadSeq from 4 to 5. seq is still 4, so the page-3 records are dropped
                // instead of being appended after the fresh page 1.
                if (seq != mLoadSeq) {
                    return;
                }
                if ("0".equals(bean.getCode())) {

                    try {
                        AnLi data = bean.getData();
                        if (data == null) {
                            return;
                        }

                        recordsBeanList.addAll(data.getRecords());

                        adapter.notifyDataSetChanged();
                        index = page + 1;

                        if (bean.getData().getRecords().size() < size) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } catch (Exception e) {
                    }

                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                adapter.loadMoreFail();
            }
        });
    }

}
