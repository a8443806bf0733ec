/*
 * Shows a read-only detail screen for one goods item whose id and status title arrive in the
 * launching intent's extras. initData wires the adapters to lists the activity owns, and onResume
 * reloads the item on each resume. setView refills those lists in place and notifies the adapters.
 * The status title decides which buttons appear: a pending-review item shows a disabled notice,
 * and an on-sale item offers delisting and poster sharing. Each network call shows a loading
 * dialog, checks for code "0", and reports errors by toast.
 */
package com.torroren.himerchant.core.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.GsonBuilder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.adapter.RvAdapter;
import com.torroren.himerchant.adapter.RvHolder;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.CustomShareListener;
import com.torroren.himerchant.common.YoungGridView;
import com.torroren.himerchant.core.adapter.GridPictureAdapter;
import com.torroren.himerchant.core.home.entity.UnEditGoodsBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.ShareDialog;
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
 * @Description 商品管理中，未审核、出售中的商品详情
 */
public class UnEditGoodsActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.ygv_goods_photo)
    YoungGridView ygvGoodsPhoto;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_validate)
    TextView tvGoodsValidate;
    @BindView(R.id.tv_goods_sort)
    TextView tvGoodsSort;
    @BindView(R.id.rv_goods_type)
    RecyclerView rvGoodsType;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_stock)
    TextView tvGoodsStock;
    @BindView(R.id.tv_goods_limit)
    TextView tvGoodsLimit;
    @BindView(R.id.tv_goods_about)
    TextView tvGoodsAbout;
    @BindView(R.id.ygv_goods_about_photo)
    YoungGridView ygvGoodsAboutPhoto;
    @BindView(R.id.bt_goods_submit_left)
    Button btGoodsSubmitLeft;
    @BindView(R.id.bt_goods_submit_right)
    Button btGoodsSubmitRight;
    @BindView(R.id.bt_un_edit_goods_submit)
    Button btUnEditGoodsSubmit;
    @BindView(R.id.rd_item1)
    RadioButton rdItem1;
    @BindView(R.id.rd_item2)
    RadioButton rdItem2;

    /**
     * Log tag prefix; every log call is gated on App.DEBUG.
     */
    protected String TAG = UnEditGoodsActivity.class.getSimpleName();
    private BaseQuickAdapter<UnEditGoodsBean.SkuListBean, BaseViewHolder> typeAdapter;
    /**
     * Backing list handed to typeAdapter; setView clears and refills this same instance.
     */
    private List<UnEditGoodsBean.SkuListBean> types = new ArrayList<>();
    private GridPictureAdapter mainGridAdapter;
    private GridPictureAdapter aboutGridAdapter;
    /**
     * Shared with mainGridAdapter by reference, so setView edits it in place and then notifies the
     * adapter.
     */
    private ArrayList<String> mainImurls = new ArrayList<>();
    private ArrayList<String> aboutImurls = new ArrayList<>();
    private String mTitle;
    private String mSpuId;
    /**
     * Null until the first successful load; the share button does nothing while it is null.
     */
    private UnEditGoodsBean mGoodsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_edit_goods;
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            // A missing key gives "", and missing extras leave mSpuId null; either way
            // TextUtils.isEmpty later stops every request that needs the id.
            mSpuId = getIntent().getExtras().getString("Data", "");
            mTitle = getIntent().getExtras().getString("Title", "");
        }
        //商品类型
        rvGoodsType.setLayoutManager(new LinearLayoutManager(this));
        // Each row is one SKU attribute whose options appear in a nested grid inside the row.
        typeAdapter = new BaseQuickAdapter<UnEditGoodsBean.SkuListBean, BaseViewHolder>(R.layout.item_goods_property, types) {
            @Override
            protected void convert(BaseViewHolder helper, UnEditGoodsBean.SkuListBean item) {
                // Appends a full-width colon to the attribute name, so "Color" becomes "Color："; a
                // null name shows an empty label.
                helper.setText(R.id.item_tv_property, item.getAttributeName() != null ? item.getAttributeName() + "：" : "");
                //属性
                if (item.getAttrSkuRef() != null) {
                    List<UnEditGoodsBean.SkuListBean.AttrSkuRefBean> data = item.getAttrSkuRef();
                    RecyclerView view = (RecyclerView) helper.getView(R.id.item_rv_property);
                    // Lays the options out four per row, so six options take two rows.
                    view.setLayoutManager(new GridLayoutManager(mContext, 4));
                    RvAdapter<UnEditGoodsBean.SkuListBean.AttrSkuRefBean,RvHolder> adapter = new RvAdapter<UnEditGoodsBean.SkuListBean.AttrSkuRefBean, RvHolder>(R.layout.item_goods_std, data){
                        @Override
                        protected void realize(RvHolder holder, UnEditGoodsBean.SkuListBean.AttrSkuRefBean bean) {
                            holder.setText(R.id.item_tv_goods_std, bean.getOptionName());
                            // Every option is shown checked, because the screen only displays the
                            // stored options.
                            holder.setChecked(R.id.item_tv_goods_std,true);
                        }
                    };
                    adapter.onAttachedToRecyclerView(view);
                    view.setAdapter(adapter);
                }
            }
        };
        rvGoodsType.setAdapter(typeAdapter);
        // Nested scrolling is turned off so this list scrolls with the enclosing page instead of
        // on its own.
        rvGoodsType.setNestedScrollingEnabled(false);
        //商品主图
        mainGridAdapter = new GridPictureAdapter(this, mainImurls, true);
        // setView only ever puts a single URL into the main-image list.
        mainGridAdapter.setCountSize(1);
        ygvGoodsPhoto.setAdapter(mainGridAdapter);
        //商品图片
        aboutGridAdapter = new GridPictureAdapter(this, aboutImurls, true);
        aboutGridAdapter.setCountSize(9);
        ygvGoodsAboutPhoto.setAdapter(aboutGridAdapter);
    }

    @Override
    protected void initView() {
        //题目、标题栏样式
        titleTitle.setText(mTitle);
        // mTitle comes from the intent extras read in initData.
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        //按钮样式
        if (TextUtils.equals(mTitle, "待审核")) {
            btGoodsSubmitLeft.setVisibility(View.GONE);
            btGoodsSubmitRight.setVisibility(View.GONE);
            btUnEditGoodsSubmit.setText("后台正在审核中...");
            btUnEditGoodsSubmit.setBackgroundColor(getResources().getColor(R.color.font_color_four));
            // Disabled so the pending-review notice cannot be clicked.
            btUnEditGoodsSubmit.setEnabled(false);
        } else if (TextUtils.equals(mTitle, "出售中")) {
            btUnEditGoodsSubmit.setVisibility(View.GONE);
            btGoodsSubmitLeft.setVisibility(View.VISIBLE);
            btGoodsSubmitLeft.setText("下架商品");
            btGoodsSubmitRight.setVisibility(View.VISIBLE);
            btGoodsSubmitRight.setText("分享海报");
        }
    }

    @Override
    protected void setListener() {
        //点击标题栏返回，结束当前Activity
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下架商品
        btGoodsSubmitLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends false, which the server reads as delisting; the button does nothing while
                // the id is empty.
                if (!TextUtils.isEmpty(mSpuId)) {
                    doUpDownGoods(mSpuId, false);
                }
            }
        });
        //分享海报
        btGoodsSubmitRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodsBean != null && !TextUtils.isEmpty(mSpuId)) {
                    // Needs a loaded bean for the poster title, so a tap before the first
                    // successful load does nothing.
                    doGeneratePoster(mGoodsBean.getTitle(), mSpuId);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so the screen refreshes after returning
        // from another screen.
        if (!TextUtils.isEmpty(mSpuId)) {
            doViewGoodsInfo(mSpuId);
        }
    }

    /**
     * @param spuId 商品id
     * @Description 查看商品信息
     */
    private void doViewGoodsInfo(String spuId) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().doViewGoodsInfo(spuId).enqueue(new CBImpl<BaseBean<UnEditGoodsBean>>() {
            @Override
            protected void success(BaseBean<UnEditGoodsBean> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "查看商品信息：", bean.toString());
                }
                // Only code "0" updates the screen; any other code is ignored here without a
                // toast.
                if (bean.getCode().equals("0")) {
                    if (bean.getData() != null) {
                        mGoodsBean = bean.getData();
                        setView(bean.getData());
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
     * @Description 赋值
     * @param: bean
     */
    private void setView(UnEditGoodsBean bean) {
        tvGoodsName.setText(bean.getTitle() != null ? bean.getTitle() : "");
        // Builds "A至B" from the begin and end times, or "A至" or "至B" when one is missing; if both
        // are null the text is left unchanged.
        if (bean.getBeginTime() != null && bean.getEndTime() != null) {
            tvGoodsValidate.setText(bean.getBeginTime() + "至" + bean.getEndTime());
        } else if (bean.getBeginTime() != null) {
            tvGoodsValidate.setText(bean.getBeginTime() + "至");
        } else if (bean.getEndTime() != null) {
            tvGoodsValidate.setText("至" + bean.getEndTime());
        }

        tvGoodsSort.setText(bean.getCategoryName() != null ? bean.getCategoryName() : "");

        // A value of 0 checks rdItem2 and 1 checks rdItem1; any other value leaves both buttons as
        // they were.
        switch (bean.getShowModel()) {
            case 0:
                rdItem2.setChecked(true);
                break;
            case 1:
                rdItem1.setChecked(true);
                break;
        }
        // Both buttons are made unclickable because the screen is read-only.
        rdItem1.setClickable(false);
        rdItem2.setClickable(false);

        if (bean.getSkuList() != null) {
            // The list is cleared before refilling so that repeated loads from onResume do not
            // stack duplicate rows.
            types.clear();
            types.addAll(bean.getSkuList());
            typeAdapter.setNewData(types);
        }

        // Appends the yuan unit, so a price of "12.5" shows as "12.5元".
        tvGoodsPrice.setText(bean.getPrices() != null ? bean.getPrices() + "元" : "");
        tvGoodsStock.setText(bean.getStock() != null ? bean.getStock() : "");
        tvGoodsLimit.setText(bean.getMaxBuyNum() != null ? bean.getMaxBuyNum() : "");
        tvGoodsAbout.setText(bean.getDescription() != null ? bean.getDescription() : "");

        //商品主图
        if (bean.getMainImg() != null) {
            // The image list is replaced rather than appended for the same reason as types, and
            // the adapter is told afterwards because it reads this list.
            mainImurls.clear();
            mainImurls.add(bean.getMainImg());
            mainGridAdapter.notifyDataSetChanged();
        }

        //商品图片
        if (bean.getImgs()!=null){
            aboutImurls.clear();
            aboutImurls.addAll(bean.getImgs());
            aboutGridAdapter.notifyDataSetChanged();
        }
    }


    /**
     * @param spuId 商品id
     * @param status true 上架，false 下架
     * @Description 上/下架商品
     */
    private void doUpDownGoods(String spuId, boolean status) {
        LoadingUtil.LoadingDialog(this);
        // The request body has two keys: productId for the id and status for the boolean.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", spuId);
        map.put("status", status);
        ApiService.getApi().doUpDownGoods(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "上架/下架商品:", bean.toString());
                }

                // Either outcome closes the screen after the toast; a non-zero code shows the
                // server's message and keeps the screen open.
                if (bean.getCode().equals("0")) {
                    if (status) {
                        ToastUtil.show("上架成功");
                        finish();
                    } else {
                        ToastUtil.show("下架成功");
                        finish();
                    }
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
     * @Description 生成分享海报
     * @param: spuId
     */
    private void doGeneratePoster(String title, String spuId) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().doGeneratePoster(spuId).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "生成分享海报：", bean.toString());
                }
                if (bean.getCode().equals("0")) {
                    try {
                        // The data payload has no declared type here, so it is serialized back to
                        // JSON with Gson and re-parsed to read posterurl; if the key is absent,
                        // the poster stays "".
                        JSONObject object = new JSONObject(new GsonBuilder().create().toJson(bean.getData()));
                        String poster = "";
                        if (object.has("posterurl")) {
                            poster = object.getString("posterurl");
                        }
                        ShareDialog dialog = new ShareDialog(UnEditGoodsActivity.this);
                        dialog.setTitle(title);
                        dialog.setPoster(poster);
                        dialog.show();
                        // Cancelling only closes the dialog.
                        dialog.setOnCancelListener(new ShareDialog.CancelListener() {
                            @Override
                            public void OnCancel() {
                                dialog.dismiss();
                            }
                        });
                        // The copy is needed because poster is reassigned above and is therefore
                        // not effectively final, so the anonymous listener below cannot capture
                        // it.
                        String finalPoster1 = poster;
                        dialog.setOnConfirmListener(new ShareDialog.ConfirmListener() {
                            @Override
                            public void OnConfirm() {
                                dialog.dismiss();

                                // Opens a share board limited to the two WEIXIN platforms; picking
                                // one wraps the poster URL in a UMImage and shares it to that
                                // platform, and CustomShareListener receives the result.
                                new ShareAction(UnEditGoodsActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setShareboardclickCallback(new ShareBoardlistener() {
                                            @Override
                                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                                UMImage image = new UMImage(UnEditGoodsActivity.this, finalPoster1);
                                                new ShareAction(UnEditGoodsActivity.this).withMedia(image)
                                                        .setPlatform(share_media)
                                                        .setCallback(new CustomShareListener(UnEditGoodsActivity.this)).share();
                                            }
                                        }).open();
                            }
                        });
                    } catch (JSONException e) {
                        // A parse failure is only printed, and no dialog is shown.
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
