/*
 * Shows one status tab of a merchant's goods as a paged, pull-to-refresh list, where the status
 * label given to newInstance picks both the buttons on each row and the productStatus code, 0 to
 * 3, sent to the server. Every fresh load goes through getGoodsList, which replaces the rows with
 * page 1 and moves mIndex to 2. The adapter's load-more callback goes through loadMoreGoodsList,
 * which appends page mIndex and advances it. The range picker, keyword events from EventBus, swipe
 * refresh, resume and becoming visible each reset mIndex to 1 before reloading, sharing option,
 * mBuffer and mKeyWordsBean as the current filter. Row buttons list or delist a product, open
 * detail or edit screens, or build a poster and hand it to the share board, while mLoadSeq ties
 * each load-more reply to the fresh load it followed.
 */
package com.torroren.himerchant.core.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.GsonBuilder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.common.CustomShareListener;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.common.OptionBean;
import com.torroren.himerchant.common.PostHandler;
import com.torroren.himerchant.core.home.entity.GoodsKeyWordsBean;
import com.torroren.himerchant.core.home.entity.GoodsPageBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.ShareDialog;
import com.torroren.himerchant.widgets.SpaceItemDecoration;
import com.torroren.himerchant.widgets.YoungDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so that setListener can register the fragment itself with the swipe
 * layout.
 */
public class GoodsManageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected final String TAG = GoodsManageFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the status label that onCreate reads back into
     * mParam.
     */
    private static final String ARG_PARAM = "param";
    @BindView(R.id.srl_swipe)
    SwipeRefreshLayout srlSwipe;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_goods_select)
    TextView tvGoodsSelect;
    /**
     * Status label of this tab, expected to be one of 未通过, 待审核, 出售中 or 已下架, which every switch on
     * it maps to productStatus 0, 1, 2 and 3. Any other label matches no case, so no request is
     * sent and rows get no buttons set; a null label makes those switches throw
     * NullPointerException.
     */
    private String mParam;
    private BaseQuickAdapter<GoodsPageBean.ItemGoodsBean, BaseViewHolder> mAdapter;
    /**
     * Backing list handed to the adapter at construction; getGoodsList clears and refills it with
     * each fresh page 1.
     */
    private List<GoodsPageBean.ItemGoodsBean> mGoods;
    /**
     * Entries for the range picker; the position the user picks is the value later stored in
     * option.
     */
    private ArrayList<OptionBean> mOptionBeans;
    /**
     * Selected range index, sent as theBeginTime: 0 to 3 are the preset ranges and 4 means a
     * custom start date held in mBuffer. It starts at 0, the first preset.
     */
    private int option = 0;
    /**
     * Latest search event. Its keywords go out as title in most loads, and its index picks the
     * status in onHiddenChanged; the default instance is used until the first event arrives.
     */
    private GoodsKeyWordsBean mKeyWordsBean = new GoodsKeyWordsBean();
    /**
     * Date and time captured once by initTime; year, month and day set the upper bound of the
     * custom date picker. month is Calendar's zero-based month and is passed back to Calendar.set,
     * which expects the same base.
     */
    private int year;//年
    private int month;//月
    private int day;//日
    private int hour;//时
    private int minute;//分
    /**
     * Custom start date as yyyy-MM-dd, or empty when a preset range is chosen; every load sends
     * its content as beginTime.
     */
    private StringBuffer mBuffer = new StringBuffer();

    /**
     * Stores the status label in the fragment arguments, which the framework keeps when it
     * recreates the fragment, so onCreate can restore mParam.
     */
    public static GoodsManageFragment newInstance(String param) {
        GoodsManageFragment fragment = new GoodsManageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    public GoodsManageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
        }
        mGoods = new ArrayList<>();
        mOptionBeans = new ArrayList<>();
    }

    @Override
    protected void initData() {
        //注册EventBus
        EventBus.getDefault().register(this);
        // The registration above is paired with the unregister in onDestroyView, because EventBus
        // throws if a subscriber that is still registered registers again.
        initTime();
        // Clearing first keeps the list at five entries if initData runs again. Positions 0 to 3
        // are preset ranges sent as they are; position 4 opens the date picker instead.
        mOptionBeans.clear();
        mOptionBeans.add(new OptionBean(0, "一周内"));
        mOptionBeans.add(new OptionBean(1, "一个月"));
        mOptionBeans.add(new OptionBean(2, "近三月"));
        mOptionBeans.add(new OptionBean(3, "近半年"));
        mOptionBeans.add(new OptionBean(4, "自定义"));
    }

    /**
     * 初始化时间
     */
    private void initTime() {
        // Reads the device's local time once; the picker's upper bound stays at the day this
        // snapshot was taken.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    @Override
    protected void initView() {
        // convert resets texts, visibility and every click listener on each bind, because recycled
        // rows keep whatever the previous item left on them.
        mAdapter = new BaseQuickAdapter<GoodsPageBean.ItemGoodsBean, BaseViewHolder>(R.layout.item_goods_state, mGoods) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsPageBean.ItemGoodsBean item) {
                // The cover loads asynchronously into the row's ImageView; the cast assumes
                // mActivity is an Activity.
                Glide.with((Activity) mActivity).load(item.getMainImg()).into((ImageView) helper.getView(R.id.img_goods_state_cover));
                helper.setText(R.id.tv_goods_name, item.getTitle());
                // Prefixes the price with the yuan sign, so a price of 12.5 shows as ¥12.5.
                helper.setText(R.id.tv_goods_price, "\u00A5" + item.getPrice());
                helper.setText(R.id.tv_goods_stock, "库存" + item.getStock() + "件");
                // Each tab gets its own button labels and targets. A row click opens
                // EditGoodsActivity for 未通过 and 已下架 and UnEditGoodsActivity for 待审核 and 出售中, each
                // given the product id as Data and the tab label as Title.
                switch (mParam) {
                    case "未通过":
                        // The left button is shown here and hidden in other branches, so every
                        // branch must set its visibility for recycled rows.
                        helper.setVisible(R.id.tv_goods_state_left, true);
                        helper.setText(R.id.tv_goods_state_left, "查看审核意见");
                        helper.setText(R.id.tv_goods_state_right, "重新编辑");
                        helper.setOnClickListener(R.id.cl_item_goods, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, EditGoodsActivity.class).putExtra("Data", item.getId()).putExtra("Title", "未通过"));
                            }
                        });
                        // The left button opens GoodsCheckInfoActivity with the product id; the
                        // right button opens the same edit screen as a row click.
                        helper.setOnClickListener(R.id.tv_goods_state_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, GoodsCheckInfoActivity.class).putExtra("Data", item.getId()));
                            }
                        });
                        helper.setOnClickListener(R.id.tv_goods_state_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, EditGoodsActivity.class).putExtra("Data", item.getId()).putExtra("Title", "未通过"));
                            }
                        });
                        break;
                    case "待审核":
                        helper.setVisible(R.id.tv_goods_state_left, false);
                        helper.setText(R.id.tv_goods_state_right, "提醒审核");
                        helper.setOnClickListener(R.id.cl_item_goods, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, UnEditGoodsActivity.class).putExtra("Data", item.getId()).putExtra("Title", "待审核"));
                            }
                        });
                        // Only a toast is shown; no request is sent.
                        helper.setOnClickListener(R.id.tv_goods_state_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.show("已为您提醒，请稍后再查看审核状态");
                            }
                        });
                        break;
                    case "出售中":
                        helper.setVisible(R.id.tv_goods_state_left, true);
                        helper.setText(R.id.tv_goods_state_left, "下架");
                        helper.setText(R.id.tv_goods_state_right, "分享海报");
                        helper.setOnClickListener(R.id.cl_item_goods, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, UnEditGoodsActivity.class).putExtra("Data", item.getId()).putExtra("Title", "出售中"));
                            }
                        });
                        // Delisting asks for confirmation first. Only the confirm button calls
                        // doUpDownGoods with false, and cancel just closes the dialog.
                        helper.setOnClickListener(R.id.tv_goods_state_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                YoungDialog dialog = new YoungDialog(getActivity());
                                dialog.setTitle("下架");
                                dialog.setContent("您确认将该商品下架吗？");
                                dialog.setCancelOrConfirm(YoungDialog.DOUBLE, "取消", "确定");
                                dialog.show();
                                dialog.setOnCancelListener(new YoungDialog.CancelListener() {
                                    @Override
                                    public void OnCancel() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setOnConfirmListener(new YoungDialog.ConfirmListener() {
                                    @Override
                                    public void OnConfirm() {
                                        dialog.dismiss();
                                        doUpDownGoods(item.getId(), false);
                                    }
                                });
                            }
                        });
                        // Requests a poster for this product and, on success, opens the share
                        // dialog.
                        helper.setOnClickListener(R.id.tv_goods_state_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doGeneratePoster(item.getTitle(), item.getId());
                            }
                        });
                        break;
                    case "已下架":
                        helper.setVisible(R.id.tv_goods_state_left, false);
                        helper.setText(R.id.tv_goods_state_right, "重新上架");
                        helper.setOnClickListener(R.id.cl_item_goods, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, EditGoodsActivity.class).putExtra("Data", item.getId()).putExtra("Title", "已下架"));
                            }
                        });
                        // Relisting sends true straight to the server, without a confirmation
                        // dialog.
                        helper.setOnClickListener(R.id.tv_goods_state_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doUpDownGoods(item.getId(), true);
                            }
                        });
                        break;
                }
            }
        };
        rvList.setLayoutManager(new OKLinearLayoutManager(mActivity));
        // A fixed size lets RecyclerView skip re-measuring itself when its items change.
        rvList.setHasFixedSize(true);
        // The placeholder is inflated without a parent, so its XML layout params are dropped;
        // match-parent params are set so it fills the list area when there are no goods.
        View inflate = getLayoutInflater().inflate(R.layout.rv_goods_empty, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(inflate);
        // After the adapter is set, change animations are turned off so an updated row is redrawn
        // in place without a cross-fade. The cast assumes the default item animator is in use.
        rvList.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 10, false));
    }

    @Override
    protected void setListener() {
        srlSwipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull-to-refresh is handled by this fragment's onRefresh.
        srlSwipe.setOnRefreshListener(this);
        tvGoodsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is only built when arguments exist, the same condition under which
                // onCreate set mParam.
                if (getArguments() != null) {
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The custom date is cleared on any pick. A preset leaves it empty,
                            // and the custom branch fills it again only once a date is confirmed.
                            mBuffer.setLength(0);
                            // Positions 0 to 3 load at once with an empty beginTime. For example,
                            // picking position 2 in the 出售中 tab sends page 1, size 10,
                            // productStatus 2, theBeginTime 2, an empty beginTime and the current
                            // keywords.
                            if (options1 < 4) {
                                tvGoodsSelect.setText(mOptionBeans.get(options1).getPickerViewText());
                                option = options1;
                                // Resetting to page 1 makes the fresh load replace the rows, and
                                // later load-more calls continue from page 2.
                                mIndex = 1;
                                switch (mParam) {
                                    case "未通过":
                                        getGoodsList(mIndex, mSize, 0, option, "", mKeyWordsBean.getKeyWords());
                                        break;
                                    case "待审核":
                                        getGoodsList(mIndex, mSize, 1, option, "", mKeyWordsBean.getKeyWords());
                                        break;
                                    case "出售中":
                                        getGoodsList(mIndex, mSize, 2, option, "", mKeyWordsBean.getKeyWords());
                                        break;
                                    case "已下架":
                                        getGoodsList(mIndex, mSize, 3, option, "", mKeyWordsBean.getKeyWords());
                                        break;
                                }
                            } else {
                                // The date picker's upper bound is the day captured by initTime;
                                // no lower bound is passed.
                                Calendar calender = Calendar.getInstance();
                                calender.set(year, month, day);
                                new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        // Formats the date with zero padding and drops the time of
                                        // day. option becomes 4 only after a date is confirmed, so
                                        // closing the picker without choosing leaves option at its
                                        // earlier value.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        String getTime = sdf.format(date);
                                        option = options1;
                                        mBuffer.setLength(0);
                                        mBuffer.append(getTime);
                                        tvGoodsSelect.setText(getTime);
                                        mIndex = 1;
                                        switch (mParam) {
                                            case "未通过":
                                                getGoodsList(mIndex, mSize, 0, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                                                break;
                                            case "待审核":
                                                getGoodsList(mIndex, mSize, 1, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                                                break;
                                            case "出售中":
                                                getGoodsList(mIndex, mSize, 2, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                                                break;
                                            case "已下架":
                                                getGoodsList(mIndex, mSize, 3, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                                                break;
                                        }
                                    }
                                }).setRangDate(null, calender).build().show();
                            }
                        }
                    }).build();

                    // Picker rows come from mOptionBeans, so the picked position indexes that list
                    // directly.
                    pvOptions.setPicker(mOptionBeans);
                    pvOptions.show();
                }
            }
        });
        mAdapter.openLoadAnimation(2);
        // Load-more waits DELAY_MILLIS, then requests page mIndex with the current status, range,
        // date and stored keywords.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (mParam) {
                            case "未通过":
                                loadMoreGoodsList(mIndex, mSize, 0, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                                break;
                            case "待审核":
                                loadMoreGoodsList(mIndex, mSize, 1, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                                break;
                            case "出售中":
                                loadMoreGoodsList(mIndex, mSize, 2, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                                break;
                            case "已下架":
                                loadMoreGoodsList(mIndex, mSize, 3, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                                break;
                        }
                    }
                }, DELAY_MILLIS);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page 1 and reloads the tab without a keyword, keeping the chosen
        // range and date. doUpDownGoods also calls this method to reload after a status change.
        mIndex = 1;
        switch (mParam) {
            case "未通过":
                getGoodsList(mIndex, mSize, 0, option, mBuffer.toString(), "");
                break;
            case "待审核":
                getGoodsList(mIndex, mSize, 1, option, mBuffer.toString(), "");
                break;
            case "出售中":
                getGoodsList(mIndex, mSize, 2, option, mBuffer.toString(), "");
                break;
            case "已下架":
                getGoodsList(mIndex, mSize, 3, option, mBuffer.toString(), "");
                break;
        }
    }

    /**
     * Delay before load-more, refresh and search-event reloads run.
     */
    private final int DELAY_MILLIS = 200;
    /**
     * Next page to request. It is 1 before a fresh load, and each successful non-empty page moves
     * it on by one.
     */
    private int mIndex = 1;
    /**
     * Counts fresh loads; loadMoreGoodsList compares against it to drop replies that arrive after
     * a newer fresh load began.
     */
    private int mLoadSeq;
    /**
     * Page size; a page shorter than this ends load-more.
     */
    private int mSize = 10;
    /**
     * Runs the delayed runnables for load-more, refresh and search events.
     */
    private PostHandler<GoodsManageFragment> mHandler = new PostHandler<>(this);

    /**
     * Loads page pageNum as a fresh list: theBeginTime carries the range index, beginTime the
     * custom date and title the keyword. Only a reply with code "0" and non-null records changes
     * anything; it replaces every row and advances mIndex, for example from 1 to 2. A reply of 7
     * records with pageSize 10 ends load-more, while 10 records leave it open.
     */
    private void getGoodsList(int pageNum, int pageSize, int productStatus, int theBeginTime, String beginTime, String title) {
        LoadingUtil.LoadingDialog(mActivity);
        Map<String, Object> map = new HashMap<>();
        map.put("beginTime", beginTime);
        map.put("productStatus", productStatus);
        map.put("theBeginTime", theBeginTime);
        map.put("title", title);
        // Bumped before the request, so any load-more already in flight sees a different number
        // when its reply returns.
        mLoadSeq++;
        ApiService.getApi().getGoodsList(pageNum, pageSize, map).enqueue(new CBImpl<BaseBean<GoodsPageBean>>() {
            @Override
            protected void success(BaseBean<GoodsPageBean> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "获取商品列表：", bean.toString());
                }
                if (bean.getCode().equals("0") && bean.getData() != null && bean.getData().getRecords() != null) {
                    mGoods.clear();
                    mGoods.addAll(bean.getData().getRecords());
                    mAdapter.setNewData(mGoods);
                    mIndex++;
                    // A short page means there are no further pages; a full page leaves load-more
                    // enabled.
                    if (bean.getData().getRecords().size() < pageSize) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            protected void error(AppError e) {
                // On failure the rows and mIndex stay as they were, and the error message is
                // shown.
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * Appends page pageNum for the current filter. seq snapshots mLoadSeq; if a fresh load starts
     * before this reply arrives, for example seq 3 while mLoadSeq has become 4, the reply is
     * discarded so rows from the old filter are not appended to the new list.
     */
    private void loadMoreGoodsList(int pageNum, int pageSize, int productStatus, int theBeginTime, String beginTime, String title) {
        LoadingUtil.LoadingDialog(mActivity);
        Map<String, Object> map = new HashMap<>();
        map.put("beginTime", beginTime);
        map.put("productStatus", productStatus);
        map.put("theBeginTime", theBeginTime);
        map.put("title", title);
        final int seq = mLoadSeq;
        ApiService.getApi().getGoodsList(pageNum, pageSize, map).enqueue(new CBImpl<BaseBean<GoodsPageBean>>() {
            @Override
            protected void success(BaseBean<GoodsPageBean> bean) {
                if (seq != mLoadSeq) {
                    return;
                }
                if (App.DEBUG) {
                    Log.e(TAG + "加载更多商品列表：", bean.toString());
                }
                if (bean.getCode().equals("0") && bean.getData() != null && bean.getData().getRecords() != null) {
                    // An empty page adds nothing, leaves mIndex unchanged and ends load-more.
                    if (!bean.getData().getRecords().isEmpty()) {
                        // Records are appended through the adapter, and mIndex moves on only for a
                        // non-empty page.
                        mAdapter.addData(bean.getData().getRecords());
                        mIndex++;
                        if (bean.getData().getRecords().size() < pageSize) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
                // Marks load-more as failed. mIndex is unchanged, so the next load-more asks for
                // the same page again.
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 上架或下架商品
     *
     * @param productId
     * @param status    false:下架操作，true:上架操作
     */
    private void doUpDownGoods(String productId, boolean status) {
        // Sends productId and status as a map. On code "0" the toast depends on status and the tab
        // reloads through onResume; any other code shows the server's msg.
        LoadingUtil.LoadingDialog(mActivity);
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("status", status);
        ApiService.getApi().doUpDownGoods(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "上架/下架商品:", bean.toString());
                }
                if (bean.getCode().equals("0")) {
                    if (status) {
                        ToastUtil.show("商品已待审核");
                    } else {
                        ToastUtil.show("下架成功");
                    }
                    // Reloads page 1 of this tab so the list reflects the change.
                    onResume();
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * 生成商品海报
     */
    private void doGeneratePoster(final String title, String posterId) {
        // Asks the server for a poster for posterId and, on code "0", shows a ShareDialog with it;
        // other codes show nothing here.
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().doGeneratePoster(posterId).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "生成分享海报：", bean.toString());
                }
                if (bean.getCode().equals("0")) {
                    try {
                        // The raw data is serialised by Gson and reparsed with JSONObject to read
                        // one field. A missing posterurl key leaves the URL empty.
                        JSONObject object = new JSONObject(new GsonBuilder().create().toJson(bean.getData()));
                        String posterUrl = "";
                        if (object.has("posterurl")) {
                            posterUrl = object.getString("posterurl");
                        }
                        final ShareDialog dialog = new ShareDialog(mActivity);
                        dialog.setTitle(title);
                        dialog.setPoster(posterUrl);
                        dialog.show();
                        dialog.setOnCancelListener(new ShareDialog.CancelListener() {
                            @Override
                            public void OnCancel() {
                                dialog.dismiss();
                            }
                        });
                        // posterUrl is reassigned above, so it is not effectively final; this copy
                        // is what the anonymous listeners can capture.
                        String finalPosterUrl = posterUrl;
                        dialog.setOnConfirmListener(new ShareDialog.ConfirmListener() {
                            @Override
                            public void OnConfirm() {
                                dialog.dismiss();
                                // Confirm closes the dialog and opens the share board limited to
                                // WeChat and WeChat Moments. The chosen platform then gets the
                                // poster image by its URL, and CustomShareListener reports the
                                // result.
                                new ShareAction(mActivity)
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setShareboardclickCallback(new ShareBoardlistener() {
                                            @Override
                                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                                UMImage umImage = new UMImage(mActivity, finalPosterUrl);

                                                new ShareAction(mActivity).withMedia(umImage)
                                                        .setPlatform(share_media)
                                                        .setCallback(new CustomShareListener(mActivity))
                                                        .share();
                                            }
                                        }).open();
                            }
                        });
                    } catch (JSONException e) {
                        // A JSON failure is only printed, and no dialog opens.
                        e.printStackTrace();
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

    /**
     * Receives keyword search events on the main thread and stores them for later loads. After
     * DELAY_MILLIS, onHiddenChanged gets the inverse of the visible hint, so only a fragment whose
     * hint is true reloads, using the event's index as the status code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoodsKeyWordsBean bean) {
        Log.e(TAG, "搜索事件" + bean.toString());
        mKeyWordsBean = bean;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onHiddenChanged(!getUserVisibleHint());
            }
        }, DELAY_MILLIS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_manage;
    }

    /**
     * Reloads page 1 when the fragment is shown and its user-visible hint is set. The status comes
     * from mKeyWordsBean's index, 0 to 3, not from mParam, and any other index sends no request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getUserVisibleHint()) {
            mIndex = 1;
            switch (mKeyWordsBean.getIndex()) {
                case 0:
                    getGoodsList(mIndex, mSize, 0, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                    break;
                case 1:
                    getGoodsList(mIndex, mSize, 1, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                    break;
                case 2:
                    getGoodsList(mIndex, mSize, 2, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                    break;
                case 3:
                    getGoodsList(mIndex, mSize, 3, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                    break;
            }
        }
    }

    /**
     * Removing the subscription pairs with the register in initData, so the next initData can
     * register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            //移除EventBus
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * After DELAY_MILLIS, the reload runs only if the layout is still refreshing. Like onResume,
     * it stops the spinner, restarts at page 1 and sends no keyword.
     */
    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (srlSwipe.isRefreshing()) {
                    srlSwipe.setRefreshing(false);
                    mIndex = 1;
                    switch (mParam) {
                        case "未通过":
                            getGoodsList(mIndex, mSize, 0, option, mBuffer.toString(), "");
                            break;
                        case "待审核":
                            getGoodsList(mIndex, mSize, 1, option, mBuffer.toString(), "");
                            break;
                        case "出售中":
                            getGoodsList(mIndex, mSize, 2, option, mBuffer.toString(), "");
                            break;
                        case "已下架":
                            getGoodsList(mIndex, mSize, 3, option, mBuffer.toString(), "");
                            break;
                    }
                }
            }
        }, DELAY_MILLIS);
    }

    /**
     * Reloads page 1 with the stored keywords whenever the fragment becomes visible to the user.
     * While isPrepared is false, nothing is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            mIndex = 1;
            switch (mParam) {
                case "未通过":
                    getGoodsList(mIndex, mSize, 0, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                    break;
                case "待审核":
                    getGoodsList(mIndex, mSize, 1, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                    break;
                case "出售中":
                    getGoodsList(mIndex, mSize, 2, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                    break;
                case "已下架":
                    getGoodsList(mIndex, mSize, 3, option, mBuffer.toString(), mKeyWordsBean.getKeyWords());
                    break;
            }
        }
    }
}
