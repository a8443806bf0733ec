/*
 * Shows a paged list of the merchant's goods filtered by a status code and a title taken from the
 * launching intent, with row actions that depend on that status. initData reads the filter,
 * initView builds the adapter whose row buttons branch on currentIndex, and onResume reloads page
 * one each time the screen becomes visible. Reaching the list end posts a delayed
 * loadMoreGoodsList call through mHandler, and mIndex, the next page to request, is shared by both
 * loaders. Taking goods down or relisting them reloads from page one, and poster generation opens
 * a share dialog that leads to a share board.
 */
package com.torroren.himerchant.core.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.GsonBuilder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.CustomShareListener;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.common.PostHandler;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过商品状态搜索对应商品页面
 **/
public class GoodsSearchActivity extends BaseActivity {

    /**
     * Prefix for the debug log lines written when App.DEBUG is set.
     */
    protected final String TAG = GoodsSearchActivity.class.getSimpleName();

    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Renders mGoods; each bound row gets its buttons and click handlers from the branch of the
     * switch matching currentIndex.
     */
    private BaseQuickAdapter<GoodsPageBean.ItemGoodsBean, BaseViewHolder> mAdapter;
    /**
     * Backing list handed to the adapter; getGoodsList clears and refills it with the first page's
     * records.
     */
    private List<GoodsPageBean.ItemGoodsBean> mGoods = new ArrayList<>();

    /**
     * Delay in milliseconds between the adapter asking for more rows and the load-more request
     * being sent.
     */
    private final int DELAY_MILLIS = 200;
    /**
     * One-based number of the next page to request; reset to 1 on resume and after a status
     * change, and incremented after each successful page.
     */
    private int mIndex = 1;
    /**
     * Page size sent to the server; a page with fewer records than this is treated as the last
     * one.
     */
    private int mSize = 10;
    /**
     * Handler tied to this activity, used only to post the delayed load-more request.
     */
    private PostHandler<GoodsSearchActivity> mHandler = new PostHandler<>(this);
    /**
     * Status filter from the "Data" extra, default 0; the switch handles 0 to 3, and any other
     * value leaves the row buttons without text or handlers.
     */
    private int currentIndex = 0;
    /**
     * Title filter from the "Title" extra; an empty string is sent unchanged when no title was
     * given.
     */
    private String mTitle = "";

    @Override
    protected void initData() {
        // Without extras both filters keep their defaults, so the list shows status 0 with an
        // empty title.
        if (getIntent().getExtras() != null) {
            currentIndex = getIntent().getExtras().getInt("Data", 0);
            mTitle = getIntent().getExtras().getString("Title", "");
        }
    }

    @Override
    protected void initView() {
        titleTitle.setText("商品搜索");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        // convert runs whenever a row is bound, so the handlers are set again for every recycled
        // holder and always capture the current item.
        mAdapter = new BaseQuickAdapter<GoodsPageBean.ItemGoodsBean, BaseViewHolder>(R.layout.item_goods_state, mGoods) {
            @Override
            protected void convert(BaseViewHolder holder, GoodsPageBean.ItemGoodsBean item) {
                Glide.with(mContext).load(item.getMainImg()).into((ImageView) holder.getView(R.id.img_goods_state_cover));
                holder.setText(R.id.tv_goods_name, item.getTitle());
                // The price is shown exactly as the bean returns it, prefixed by the yen sign.
                holder.setText(R.id.tv_goods_price, "¥" + item.getPrice());
                holder.setText(R.id.tv_goods_stock, "库存" + item.getStock() + "件");

                //展示不同状态下的商品
                switch (currentIndex) {
                    //未通过商品
                    case 0:
                        // Status 0 branch; each branch sets the left button's visibility itself
                        // because holders are reused between rows.
                        holder.setVisible(R.id.tv_goods_state_left, true);
                        holder.setText(R.id.tv_goods_state_left, "查看审核意见");
                        holder.setText(R.id.tv_goods_state_right, "重新编辑");

                        // Tapping the row and tapping the right button both open the editor with
                        // the same id and Title extra.
                        holder.setOnClickListener(R.id.cl_item_goods, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsSearchActivity.this.startActivity(
                                        new Intent(mContext, EditGoodsActivity.class)
                                                .putExtra("Data", item.getId())
                                                .putExtra("Title", "未通过"));
                            }
                        });
                        // The left button opens the review details screen for this item's id.
                        holder.setOnClickListener(R.id.tv_goods_state_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsSearchActivity.this.startActivity(
                                        new Intent(mContext, GoodsCheckInfoActivity.class)
                                                .putExtra("Data", item.getId()));
                            }
                        });
                        holder.setOnClickListener(R.id.tv_goods_state_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsSearchActivity.this.startActivity(
                                        new Intent(mContext, EditGoodsActivity.class)
                                                .putExtra("Data", item.getId())
                                                .putExtra("Title", "未通过"));
                            }
                        });
                        break;

                    //待审核商品
                    case 1:
                        // Status 1 branch: only the right button is visible.
                        holder.setVisible(R.id.tv_goods_state_left, false);
                        holder.setText(R.id.tv_goods_state_right, "提醒审核");

                        // Pending goods open in UnEditGoodsActivity rather than the editor.
                        holder.setOnClickListener(R.id.cl_item_goods, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsSearchActivity.this.startActivity(
                                        new Intent(mContext, UnEditGoodsActivity.class)
                                                .putExtra("Data", item.getId())
                                                .putExtra("Title", "待审核"));
                            }
                        });
                        holder.setOnClickListener(R.id.tv_goods_state_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shows a toast only; no request is sent to the server.
                                ToastUtil.show("已为您提醒，请稍后再查看审核状态");
                            }
                        });
                        break;

                    //出售中商品
                    case 2:
                        // Status 2 branch: the left button takes the item down and the right one
                        // builds a share poster.
                        holder.setVisible(R.id.tv_goods_state_left, true);
                        holder.setText(R.id.tv_goods_state_left, "下架");
                        holder.setText(R.id.tv_goods_state_right, "分享海报");

                        holder.setOnClickListener(R.id.cl_item_goods, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsSearchActivity.this.startActivity(
                                        new Intent(mContext, UnEditGoodsActivity.class)
                                                .putExtra("Data", item.getId())
                                                .putExtra("Title", "出售中"));
                            }
                        });
                        // Taking down needs confirmation; only the confirm button calls
                        // doUpDownGoods, while cancel just closes the dialog.
                        holder.setOnClickListener(R.id.tv_goods_state_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                YoungDialog dialog = new YoungDialog(mContext);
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
                                        // false asks the server to take the item down.
                                        doUpDownGoods(item.getId(), false);
                                    }
                                });
                            }
                        });
                        holder.setOnClickListener(R.id.tv_goods_state_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The title is passed along only so the share dialog can display
                                // it.
                                doGeneratePoster(item.getTitle(), item.getId());
                            }
                        });
                        break;

                    //已下架商品
                    case 3:
                        // Status 3 branch: the left button is hidden and the right one relists the
                        // item.
                        holder.setVisible(R.id.tv_goods_state_left, false);
                        holder.setText(R.id.tv_goods_state_right, "重新上架");

                        holder.setOnClickListener(R.id.cl_item_goods, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsSearchActivity.this.startActivity(
                                        new Intent(mContext, EditGoodsActivity.class)
                                                .putExtra("Data", item.getId())
                                                .putExtra("Title", "已下架"));
                            }
                        });
                        holder.setOnClickListener(R.id.tv_goods_state_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Relisting is sent at once with status true, without a
                                // confirmation dialog.
                                doUpDownGoods(item.getId(), true);
                            }
                        });
                        break;
                }
            }
        };
        rvList.setLayoutManager(new OKLinearLayoutManager(this));
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        rvList.setHasFixedSize(true);
        rvList.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.addItemDecoration(new SpaceItemDecoration(
                0, 10, false));
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsSearchActivity.this.finish();
            }
        });
        //加载监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mIndex is read when the runnable runs, not when load-more was requested, so a
                // reset done in between is picked up.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreGoodsList(mIndex, mSize, currentIndex, mTitle);
                    }
                }, DELAY_MILLIS);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen, for instance after editing an item, starts again from page
        // one and replaces the list.
        mIndex = 1;
        getGoodsList(mIndex, mSize, currentIndex, mTitle);
    }

    /**
     * Loads the first page and replaces the list. On code "0" with records it refills mGoods,
     * moves mIndex to 2 and sets the load-more state: with pageSize 10 and 7 records the adapter
     * is told there is no more data. On any other result the list and load-more state stay
     * unchanged.
     */
    private void getGoodsList(int page, int pageSize, int productStatus, String title) {
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("productStatus", productStatus);
        map.put("title", title);
        // Sent with the same fixed value by both list loaders.
        map.put("theBeginTime", 3);

        ApiService.getApi().getGoodsList(page, pageSize, map).enqueue(new CBImpl<BaseBean<GoodsPageBean>>() {
            @Override
            protected void success(BaseBean<GoodsPageBean> bean) {
                if (App.DEBUG)
                    Log.e(TAG + "获取商品列表：", bean.toString());

                if (bean.getCode().equals("0") && bean.getData() != null && bean.getData().getRecords() != null) {
                    mGoods.clear();
                    mGoods.addAll(bean.getData().getRecords());
                    mAdapter.setNewData(mGoods);
                    // Counts a page as consumed even when it held no records.
                    mIndex++;
                    if (bean.getData().getRecords().size() < pageSize) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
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
     * Appends the next page. With mIndex 2 and size 10, ten records are added, mIndex becomes 3
     * and more can load; a following page of 4 records is added and ends loading. An empty page
     * ends loading without moving mIndex.
     */
    private void loadMoreGoodsList(int page, int size, int productStatus, String title) {
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("productStatus", productStatus);
        map.put("title", title);
        map.put("theBeginTime", 3);

        ApiService.getApi().getGoodsList(page, size, map).enqueue(new CBImpl<BaseBean<GoodsPageBean>>() {
            @Override
            protected void success(BaseBean<GoodsPageBean> bean) {
                if (App.DEBUG)
                    Log.e(TAG + "加载更多商品列表：", bean.toString());
                if (bean.getCode().equals("0") && bean.getData() != null
                        && bean.getData().getRecords() != null) {
                    if (!bean.getData().getRecords().isEmpty()) {
                        mAdapter.addData(bean.getData().getRecords());
                        mIndex++;
                        if (bean.getData().getRecords().size() < size) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty page means the previous full page was the last one.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-"0" code or missing data marks load-more as failed; mIndex is left
                    // unchanged, so the next attempt asks for the same page.
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                mAdapter.loadMoreFail();
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * Relists (status true) or takes down (status false) one product. On code "0" it shows the
     * toast matching the direction and reloads page one with the current filters, so the changed
     * item drops out of this status list if the server moved it; otherwise it shows the server's
     * message.
     */
    private void doUpDownGoods(String productId, boolean status) {
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("status", status);
        ApiService.getApi().doUpDownGoods(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG)
                    Log.e(TAG + "上架/下架商品:", bean.toString());
                if (bean.getCode().equals("0")) {
                    if (status) {
                        ToastUtil.show("商品已待审核");
                    } else {
                        ToastUtil.show("下架成功");
                    }
                    // Reset before reloading so that a later load-more continues from page 2 of
                    // the new result.
                    mIndex = 1;
                    getGoodsList(mIndex, mSize, currentIndex, mTitle);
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
     * Asks the server for a poster of one product and, on code "0", opens a share dialog with its
     * image. Confirming opens a share board limited to the two WEIXIN targets, and picking one
     * shares the poster URL as an image to that platform with CustomShareListener handling the
     * outcome.
     */
    private void doGeneratePoster(String title, String productId) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().doGeneratePoster(productId).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG)
                    Log.e(TAG + "生成分享海报：", bean.toString());
                if (bean.getCode().equals("0")) {
                    String posterurl = "";
                    try {
                        // The data is untyped, so it is serialized back to JSON with Gson and read
                        // with JSONObject to reach the posterurl key.
                        JSONObject jsonObject = new JSONObject(new GsonBuilder().create().toJson(bean.getData()));
                        // Without the key the dialog is shown with an empty poster URL.
                        if (jsonObject.has("posterurl")) {
                            posterurl = jsonObject.getString("posterurl");
                        }
                        ShareDialog dialog = new ShareDialog(GoodsSearchActivity.this);
                        dialog.setTitle(title);
                        dialog.setPoster(posterurl);
                        dialog.show();
                        dialog.setOnCancelListener(new ShareDialog.CancelListener() {
                            @Override
                            public void OnCancel() {
                                dialog.dismiss();
                            }
                        });
                        // Copies the reassigned local into an effectively final variable so the
                        // listener below can capture it.
                        String finalPosterurl = posterurl;
                        dialog.setOnConfirmListener(new ShareDialog.ConfirmListener() {
                            @Override
                            public void OnConfirm() {
                                dialog.dismiss();
                                new ShareAction(GoodsSearchActivity.this)
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setShareboardclickCallback(new ShareBoardlistener() {
                                            @Override
                                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                                // Built when a platform is picked, using the URL
                                                // captured when the dialog was confirmed.
                                                UMImage image = new UMImage(GoodsSearchActivity.this, finalPosterurl);
                                                new ShareAction(GoodsSearchActivity.this)
                                                        .withMedia(image)
                                                        .setPlatform(share_media)
                                                        .setCallback(new CustomShareListener(GoodsSearchActivity.this))
                                                        .share();
                                            }
                                        }).open();
                            }
                        });
                    } catch (JSONException e) {
                        // If the JSON cannot be parsed, only the stack trace is printed and no
                        // dialog appears.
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

}
