/*
 * Runs one screen that both creates a bargain-style promotional activity and shows or acts on an
 * existing one, chosen by whether a "marketId" extra is present. Without it, the screen loads a
 * product list; picking a product loads its spec attributes. Each spec choice arrives as a
 * CollectionIdEvent over EventBus and is collected in ids. Once every attribute has a choice, the
 * matching SKU and its original price are fetched, and saveGroupon can validate the form and
 * submit it. With an id, getHelp fills the form from the server, and
 * ActivityManagerActivity.currentPosition decides which fields stay editable and which button
 * actions exist. Both paths share product2List, ids, skuInfo and mainImurls, and the EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.torroren.himerchant.core.activitymanager.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.CustomShareListener;
import com.torroren.himerchant.common.YoungGridView;
import com.torroren.himerchant.core.activitymanager.adapter.CommonTag2Adapter;
import com.torroren.himerchant.core.activitymanager.adapter.CommonTagAdapter;
import com.torroren.himerchant.core.activitymanager.entity.CollectionIdEvent;
import com.torroren.himerchant.core.activitymanager.entity.Product;
import com.torroren.himerchant.core.activitymanager.entity.ProductGuiGe;
import com.torroren.himerchant.core.activitymanager.entity.ProductKanJiaDetail;
import com.torroren.himerchant.core.activitymanager.entity.RefreshEvent;
import com.torroren.himerchant.core.activitymanager.entity.SkuInfo;
import com.torroren.himerchant.core.adapter.AddListener;
import com.torroren.himerchant.core.adapter.DeleteListener;
import com.torroren.himerchant.core.adapter.GridPictureAdapter;
import com.torroren.himerchant.core.home.entity.UpImageResultBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DisplayUtil;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:砍价
 */
public class KanJiaActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Spec attribute rows shown by whichever adapter is active. In create mode getAttrSkuRef
     * replaces them with the product's attributes; in existing mode getHelp appends one row per
     * stored attribute. onEvent treats a spec as complete when ids holds one entry per row.
     */
    private List<ProductGuiGe> product2List = new ArrayList<>();

    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.et_product_number)
    EditText etProductNumber;
    @BindView(R.id.et_product_price)
    TextView etProductPrice;
    @BindView(R.id.et_product_price2)
    EditText etProductPrice2;
    @BindView(R.id.tv_min_count)
    EditText tvMinCount;
    @BindView(R.id.tv_max_count)
    EditText tvMaxCount;
    @BindView(R.id.et_product_xiangou)
    EditText etProductXiangou;
    @BindView(R.id.switchCompat)
    SwitchCompat switchCompat;
    @BindView(R.id.tv_guize)
    EditText tvGuize;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.ygv_goods_photo)
    YoungGridView ygvGoodsPhoto;
    @BindView(R.id.tv_create)
    TextView tvCreate;

    /**
     * Only one of these two adapters is ever built, depending on marketId, and the other stays
     * null. commonTagAdapter is refreshed by getAttrSkuRef (create mode) and commonTag2Adapter by
     * getHelp (existing mode).
     */
    private CommonTagAdapter commonTagAdapter;
    private CommonTag2Adapter commonTag2Adapter;

    /**
     * Empty or absent means a new activity is being created; otherwise it names the activity that
     * getHelp loads and that setStatus, putaway, getPoster and saveGroupon send.
     */
    private String marketId;

    /**
     * Stays null until findSpuList succeeds, and findSpuList runs only in create mode; the product
     * picker returns early while it is null.
     */
    private List<Product> productList;

    /**
     * The SKU the submitted activity uses. It is reset when the product changes or a spec choice
     * is removed. saveGroupon rebuilds it from productKanJiaDetail when that is loaded, and
     * refuses to submit while it is null.
     */
    private SkuInfo skuInfo;

    /**
     * Maps attribute id to the chosen option id, so choosing again for the same attribute replaces
     * the earlier option instead of adding one.
     */
    private HashMap<String, String> ids = new HashMap<>();
    /**
     * Index into productList of the picked product; onEvent uses it for the spuId of the SKU
     * lookup.
     */
    private int selectPosition;

    /**
     * Filled asynchronously by getHelp and null in create mode, so the poster actions check it
     * before use.
     */
    private ProductKanJiaDetail productKanJiaDetail;

    private GridPictureAdapter mainGridAdapter;
    /**
     * Uploaded or loaded main-image URLs behind the photo grid; saveGroupon requires at least one
     * and sends only the first.
     */
    private List<String> mainImurls = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_kanjia;
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onEvent receives spec choices; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        titleTitle.setText("疯狂砍价");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(view -> finish());
        // Floor-price field accepts digits and a decimal point; the filter below limits it to two
        // decimals.
        etProductPrice2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etProductPrice2.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading "." becomes "0.". Once the text holds a dot followed by two digits
                // (e.g. "12.34", whose tail ".34" has length 3), further typing after the dot is rejected.
                if (source.equals(".") && dest.toString().length() == 0) return "0.";
                //小数点后最多两位
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String mlen = dest.toString().substring(index);
                    if (mlen.length() == 3 && dstart > index) return "";

                }
                return null;
            }
        }});
        // The rest of onCreate branches on this value: adapter choice, initial data load, and
        // whether the form is locked.
        marketId = getIntent().getStringExtra("marketId");
        if (TextUtils.isEmpty(marketId)) {
            commonTagAdapter = new CommonTagAdapter(product2List, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(commonTagAdapter);
        } else {
            commonTag2Adapter = new CommonTag2Adapter(product2List, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(commonTag2Adapter);
        }
        // The grid is configured with a count size of 1, and its add and delete callbacks edit
        // mainImurls directly.
        mainGridAdapter = new GridPictureAdapter(this, mainImurls);
        mainGridAdapter.setCountSize(1);
        ygvGoodsPhoto.setAdapter(mainGridAdapter);
        mainGridAdapter.setOnAddListener(new AddListener() {
            @Override
            public void onAddClick(String url, int position) {
                // Opens the gallery picker; request code 104 is the one onActivityResult checks
                // before uploading.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 104);
                // The picker result comes back later through onActivityResult, so this is already
                // 1 when the upload callback checks it, which routes the URL into mainImurls.
                upType = 1;
            }
        });
        mainGridAdapter.setOnDeleteClickListener(new DeleteListener() {
            @Override
            public void onDeleteClick(String url, int position) {
                // For an existing activity, images can only be removed at position 0; every other
                // status leaves the image list fixed.
                if (!TextUtils.isEmpty(marketId) && ActivityManagerActivity.currentPosition != 0) {
                    return;
                }
                // Guards against a stale position from the adapter, which would make remove throw.
                if (position < 0 || position >= mainImurls.size()) {
                    return;
                }
                mainImurls.remove(position);
                // The list shrinks at once, but the grid is redrawn only after a 200 ms delay
                // posted on the RecyclerView.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainGridAdapter.notifyDataSetChanged();
                    }
                }, 200);

            }
        });
        if (TextUtils.isEmpty(marketId)) {
            findSpuList();
        } else {
            // Indexed by ActivityManagerActivity.currentPosition, so that value must be 0 to 4 or
            // the title lookup throws. The entries read: not passed, pending review, not started,
            // started, taken down.
            List<String> titleList = new ArrayList<>();
            titleList.add("未通过");
            titleList.add("待审核");
            titleList.add("未开始");
            titleList.add("已开始");
            titleList.add("已下架");
            // Asynchronous; the fields below are locked right away but filled only when the
            // response arrives.
            getHelp(marketId);
            titleTitle.setText(titleList.get(ActivityManagerActivity.currentPosition));
            // Any status other than 0 makes the form read-only; the branches below then pick the
            // bottom actions.
            if (ActivityManagerActivity.currentPosition != 0) {
                etProductName.setEnabled(false);
                tvStartTime.setEnabled(false);
                tvEndTime.setEnabled(false);
                tvProductType.setEnabled(false);
                etProductNumber.setEnabled(false);
                etProductPrice.setEnabled(false);
                etProductPrice2.setEnabled(false);
                tvMaxCount.setEnabled(false);
                tvMinCount.setEnabled(false);
                etProductXiangou.setEnabled(false);
                tvGuize.setEnabled(false);
                // Status 1 shows a greyed, disabled button saying review is in progress; status 2
                // turns the same button into poster sharing; status 3 hides it and shows the
                // two-button bar; any other nonzero value (4) offers re-listing.
                if (ActivityManagerActivity.currentPosition == 1) {
                    llBottom.setVisibility(View.GONE);
                    tvCreate.setText("后台正在审核中...");
                    tvCreate.setEnabled(false);
                    tvCreate.setBackgroundColor(Color.parseColor("#CCCCCC"));
                } else if (ActivityManagerActivity.currentPosition == 2) {
                    llBottom.setVisibility(View.GONE);
                    tvCreate.setText("分享海报");
                } else if (ActivityManagerActivity.currentPosition == 3) {
                    tvCreate.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    tvLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends a status change for this activity, with the type taken from
                            // ActivityManagerActivity.selectType.
                            setStatus(marketId, ActivityManagerActivity.selectType);
                        }
                    });
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail may still be loading; a tap before getHelp returns does
                            // nothing rather than reading a null name.
                            if (productKanJiaDetail == null) {
                                return;
                            }
                            getPoster(marketId, ActivityManagerActivity.selectType, productKanJiaDetail.name);
                        }
                    });
                } else {
                    llBottom.setVisibility(View.GONE);
                    tvCreate.setText("重新上架");
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent datas) {
        // Only the gallery request from the add listener is handled; a cancelled pick usually
        // returns null data and is ignored.
        if (requestCode == 104 && datas != null) {//手机文件
            if (datas.getData() != null) {
                Uri uri = datas.getData();
                // Asks the media provider for the DATA column, which holds a file path that
                // doUploadImage can open as a File.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = null;// 好像是android多媒体数据库的封装接口，具体的看Android文档
                if (uri != null) {
                    cursor = getContentResolver().query(uri, proj, null, null, null);
                    String imgPath = null;
                    if (cursor != null) {
                        try {
                            int column_index = cursor.getColumnIndex(proj[0]);
                            // An empty cursor or a provider without that column leaves imgPath
                            // null, so nothing is uploaded.
                            if (cursor.moveToFirst() && column_index >= 0) {
                                imgPath = cursor.getString(column_index);
                            }
                        } finally {
                            // Closed in finally, so a failing read does not leak the cursor.
                            cursor.close();
                        }
                    }
                    if (!TextUtils.isEmpty(imgPath)) {
                        //上传到服务器
                        doUploadImage(imgPath);
                    }
                }
            }
        }
    }

    /**
     * Starts at -1 and is only set to 1 by the add listener; the upload callback adds the URL only
     * when it is 1.
     */
    private int upType = -1;

    private void doUploadImage(String imgPath) {
        File file = new File(imgPath);
        // Bytes are converted to megabytes, and anything strictly over 2 is refused. A
        // 3,145,728-byte file is 3.0 and rejected; a 2,097,152-byte file is exactly 2.0 and
        // allowed.
        if (file.length() / 1024f / 1024f > 2) {
            ToastUtil.show("图片大小不可以超过2M");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The form part is named "file" and always labelled image/png, whatever the picked image's
        // real format is.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().doUploadImage(multipartBody).enqueue(new CBImpl<BaseBean<UpImageResultBean>>() {


            @Override
            protected void success(BaseBean<UpImageResultBean> result) {
                if (App.DEBUG) {
                    if (result.getCode().equals("0")) {
                        if (result.getData() != null && !result.getData().getUrl().isEmpty()) {
                            // The returned URL becomes a new main image, and the grid is refreshed
                            // to show it.
                            if (upType == 1) {
                                mainImurls.add(result.getData().getUrl());
                                mainGridAdapter.notifyDataSetChanged();
                            }
                        }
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

    /**
     * Starts the screen with no marketId, which puts it in create mode.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, KanJiaActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for an existing activity; the value is read back in onCreate as the
     * "marketId" extra.
     */
    public static void open(Context context, String marketId) {
        Intent intent = new Intent(context, KanJiaActivity.class);
        intent.putExtra("marketId", marketId);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_start_time)
    public void onTvStartTimeClicked() {
        // Closes the keyboard so the picker is not covered by it.
        DisplayUtil.hideKeyboard(etProductName);
        Calendar calendar = Calendar.getInstance();
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so 1 is added; months and days under 10 get a
                // leading zero, so month 3 and day 5 become "03" and "05", and the text is always
                // ten characters.
                int month = (calendar.get(Calendar.MONTH) + 1);
                String mMonth = "";
                if (month > 9) {
                    mMonth += month + "";
                } else {
                    mMonth += "0" + month;
                }
                int day = calendar.get(Calendar.DATE);
                String mDay = "";
                if (day > 9) {
                    mDay += day + "";
                } else {
                    mDay += "0" + day;
                }
                tvStartTime.setText(year + "-" + mMonth + "-" + mDay);
            }
        }).build().show();
    }

    @OnClick(R.id.tv_end_time)
    public void onTvEndTimeClicked() {
        // Same picker and yyyy-MM-dd formatting as the start date, writing to the end-date field.
        DisplayUtil.hideKeyboard(etProductName);
        Calendar calendar = Calendar.getInstance();
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = (calendar.get(Calendar.MONTH) + 1);
                String mMonth = "";
                if (month > 9) {
                    mMonth += month + "";
                } else {
                    mMonth += "0" + month;
                }
                int day = calendar.get(Calendar.DATE);
                String mDay = "";
                if (day > 9) {
                    mDay += day + "";
                } else {
                    mDay += "0" + day;
                }
                tvEndTime.setText(year + "-" + mMonth + "-" + mDay);
            }
        }).build().show();
    }

    @OnClick(R.id.tv_product_type)
    public void onTvProductTypeClicked() {
        // The product list loads asynchronously (create mode only), so taps before it arrives are
        // ignored.
        if (productList == null) {
            return;
        }
        List<String> dataList = new ArrayList<>();
        for (Product product : productList) {
            dataList.add(product.title);
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index in dataList, which follows productList order, so it also
                // indexes productList.
                String data = dataList.get(options1);
                selectPosition = options1;
                tvProductType.setText(data);
                // Another product's spec choices and SKU do not carry over.
                ids.clear();
                skuInfo = null;
                // Loads the chosen product's spec attributes, which replace the rows in
                // product2List.
                getAttrSkuRef(productList.get(options1).id);

            }
        }).build();
        pickerView.setPicker(dataList);
        pickerView.show();
    }

    @OnClick(R.id.tv_create)
    public void onTvCreateClicked() {
        // Create mode always submits. For an existing activity, status 0 resubmits it with its id,
        // 2 shares a poster and 4 re-lists it. Status 1's button is disabled and status 3's is
        // hidden, so neither gets here.
        if (TextUtils.isEmpty(marketId)) {
            //日常活动
            saveGroupon();
        } else {
            if (ActivityManagerActivity.currentPosition == 0) {
                //创建新活动
                saveGroupon();
            } else if (ActivityManagerActivity.currentPosition == 2) {
                //先生成海报再分享
                if (productKanJiaDetail == null) {
                    return;
                }
                getPoster(marketId, ActivityManagerActivity.selectType, productKanJiaDetail.name);
            } else if (ActivityManagerActivity.currentPosition == 4) {
                //重新上架
                putaway(marketId, ActivityManagerActivity.selectType);
            }
        }
    }

    private void setStatus(String marketId, int type) {
        // Both values go to the server as given; success closes the screen, and a failure code
        // shows the server's message.
        Map<String, Object> params = new HashMap<>();
        params.put("marketId", marketId);
        params.put("type", type);
        ApiService.getApi().setStatus(params).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean result) {
                if (result.getCode().equals("0")) {
                    try {
                        // Posts a RefreshEvent carrying the current status index as a string
                        // before closing this screen.
                        EventBus.getDefault().post(new RefreshEvent(ActivityManagerActivity.currentPosition + ""));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    /**
     * Same request shape and result handling as setStatus, but calls the re-listing endpoint.
     */
    private void putaway(String marketId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("marketId", marketId);
        params.put("type", type);
        ApiService.getApi().putaway(params).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean result) {
                if (result.getCode().equals("0")) {
                    try {
                        EventBus.getDefault().post(new RefreshEvent(ActivityManagerActivity.currentPosition + ""));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    private void getPoster(String marketId, int type, String title) {
        // The loading dialog is shown before the request is sent.
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("marketId", marketId);
        params.put("type", type);
        ApiService.getApi().getPoster(params).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean result) {
                if (result.getCode().equals("0")) {
                    try {
                        // The data is read as a plain map, and "posterUrl" gives the image both
                        // the dialog and the share use. A response of another shape throws here,
                        // is caught below and shows nothing.
                        Map<String, String> map = (Map<String, String>) result.getData();
                        String url = map.get("posterUrl");

                        ShareDialog shareDialog = new ShareDialog(KanJiaActivity.this);
                        shareDialog.setTitle(title);
                        shareDialog.setPoster(url);
                        shareDialog.show();
                        shareDialog.setOnCancelListener(new ShareDialog.CancelListener() {
                            @Override
                            public void OnCancel() {
                                shareDialog.dismiss();
                            }
                        });
                        shareDialog.setOnConfirmListener(new ShareDialog.ConfirmListener() {
                            @Override
                            public void OnConfirm() {//分享
                                // Confirming opens a share board limited to WeChat and WeChat
                                // Moments; picking one of them shares the poster URL as an image
                                // to that platform.
                                shareDialog.dismiss();
                                new ShareAction(getActivity())
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .setShareboardclickCallback(new ShareBoardlistener() {
                                            @Override
                                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                                // Built from the poster URL itself, so the shared
                                                // picture is the one shown in the dialog.
                                                UMImage image = new UMImage(KanJiaActivity.this, url);
                                                new ShareAction(getActivity())
                                                        .withMedia(image)
                                                        .setPlatform(share_media)
                                                        .setCallback(new CustomShareListener(getActivity()))
                                                        .share();
                                            }
                                        })
                                        .open();

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }



    private void findSpuList() {
        // Runs only in create mode. On success the list replaces productList, which the product
        // picker reads.
        ApiService.getApi().findSpuList("1").enqueue(new CBImpl<BaseBean<List<Product>>>() {
            @Override
            protected void success(BaseBean<List<Product>> result) {
                if (result.getCode().equals("0")) {
                    try {
                        productList = result.getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }


    private void getAttrSkuRef(String spuId) {
        // Reached only from the product picker, which works only in create mode, so
        // commonTagAdapter exists here. Null data throws inside the try and leaves the rows
        // cleared.
        ApiService.getApi().getAttrSkuRef(spuId).enqueue(new CBImpl<BaseBean<List<ProductGuiGe>>>() {
            @Override
            protected void success(BaseBean<List<ProductGuiGe>> result) {
                if (result.getCode().equals("0")) {
                    try {
                        // Cleared first so rows from a previously picked product do not remain.
                        product2List.clear();
                        product2List.addAll(result.getData());
                        commonTagAdapter.setNewData(product2List);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    /**
     * 根据规格id、商品id查询sku信息
     *
     * @param optionIds 规格id字符串，以逗号分隔 规格id 例 1,2,3,4
     * @param spuId     商品id
     */
    private void skuListBySpuId(String optionIds, String spuId) {
        Map<String, Object> params = new HashMap<>();
        // onEvent builds optionIds by joining the chosen option ids with commas, leaving a
        // trailing comma, for example "3,7,".
        params.put("optionIds", optionIds);
        params.put("spuId", spuId);
        ApiService.getApi().getSkuInfo(params).enqueue(new CBImpl<BaseBean<SkuInfo>>() {
            @Override
            protected void success(BaseBean<SkuInfo> result) {
                if (result.getCode().equals("0")) {
                    try {
                        // The SKU is kept for saveGroupon, and its original price is shown in the
                        // read-only price field.
                        skuInfo = result.getData();
                        etProductPrice.setText(String.valueOf(result.getData().originalPrice));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    private void getHelp(String marketId) {
        // Runs only when marketId is set. It fills every field from the loaded detail, then
        // rebuilds the spec rows from the stored attributes.
        ApiService.getApi().getHelp(marketId).enqueue(new CBImpl<BaseBean<ProductKanJiaDetail>>() {
            @Override
            protected void success(BaseBean<ProductKanJiaDetail> result) {
                if (result.getCode().equals("0")) {
                    try {
                        productKanJiaDetail = result.getData();
                        // The stored main image becomes the grid's first entry, so saveGroupon's
                        // image check passes without a new upload.
                        mainImurls.add(productKanJiaDetail.mainImg);
                        mainGridAdapter.notifyDataSetChanged();
                        etProductName.setText(productKanJiaDetail.name);
                        // Keeps the first ten characters, the yyyy-MM-dd part. A shorter string
                        // throws, and the catch below then skips every field after this one.
                        tvStartTime.setText(productKanJiaDetail.beginDate.substring(0, 10));
                        tvEndTime.setText(productKanJiaDetail.endDate.substring(0, 10));
                        tvProductType.setText(productKanJiaDetail.skuTitle);
                        tvMinCount.setText(productKanJiaDetail.minPeopleQey + "");
                        tvMaxCount.setText(productKanJiaDetail.maxPeopleQey + "");
                        tvProductType.setEnabled(false);
                        etProductNumber.setText(productKanJiaDetail.surplus + "");
                        etProductPrice.setText(productKanJiaDetail.originalPrice + "");
                        etProductPrice.setEnabled(false);
                        etProductPrice2.setText(productKanJiaDetail.discount + "");
                        etProductXiangou.setText(productKanJiaDetail.maxBuy + "");
                        switchCompat.setChecked(productKanJiaDetail.floorPriceLimit);
                        tvGuize.setText(productKanJiaDetail.remarks);


                        // attrs is a JSON object of attribute name to chosen value.
                        // {"Color":"Red"}, for example, becomes one row with attributeName "Color"
                        // and selectGuiGe "Red", in Gson's key order.
                        Type type = new TypeToken<Map<String, String>>() {
                        }.getType();
                        Map<String, String> attrs = new Gson().fromJson(productKanJiaDetail.attrs, type);
                        Set<String> set = attrs.keySet();
                        for (String key : set) {
                            ProductGuiGe productGuiGe = new ProductGuiGe();
                            productGuiGe.attributeName = key;
                            productGuiGe.selectGuiGe = attrs.get(key);
                            product2List.add(productGuiGe);
                        }
                        // This adapter exists only when marketId is set, which is the only case in
                        // which getHelp runs.
                        commonTag2Adapter.setNewData(product2List);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    private void saveGroupon() {
        // When editing a loaded activity, the SKU is rebuilt from its stored id and price, so the
        // spec check below passes without picking specs again.
        if (productKanJiaDetail != null) {
            skuInfo = new SkuInfo();
            skuInfo.id = productKanJiaDetail.skuId;
            skuInfo.originalPrice = productKanJiaDetail.originalPrice;
        }
        // The checks run in order, and the first failure shows its message and stops the submit
        // before any request is built.
        if (mainImurls.size() == 0) {
            ToastUtil.show("商品主图不能为空");
            return;
        }
        if (TextUtils.isEmpty(etProductName.getText().toString())) {
            ToastUtil.show("商品名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            ToastUtil.show("有效期不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            ToastUtil.show("有效期不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvProductType.getText().toString())) {
            ToastUtil.show("活动商品不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvProductType.getText().toString())) {
            ToastUtil.show("活动商品不能为空");
            return;
        }
        if (skuInfo == null) {
            ToastUtil.show("商品规格不能为空");
            return;
        }
        if (TextUtils.isEmpty(etProductNumber.getText().toString())) {
            ToastUtil.show("活动数量必须大于0");
            return;
        }
        if (Integer.parseInt(etProductNumber.getText().toString()) <= 0) {
            ToastUtil.show("活动数量必须大于0");
            return;
        }

        if (TextUtils.isEmpty(etProductPrice2.getText().toString())) {
            ToastUtil.show("商品低价不能为空");
            return;
        }
        // The minimum count must be at least 2, and the maximum must be at least the minimum: 3
        // and 3 pass, while 5 and 4 fail.
        if (TextUtils.isEmpty(tvMinCount.getText().toString())
                || Integer.parseInt(tvMinCount.getText().toString()) < 2) {
            ToastUtil.show("砍价次数至少为2");
            return;
        }
        if (TextUtils.isEmpty(tvMaxCount.getText().toString())
                || Integer.parseInt(tvMinCount.getText().toString()) > Integer.parseInt(tvMaxCount.getText().toString())) {
            ToastUtil.show("最多砍价次数必须大于最少次数");
            return;
        }
        if (TextUtils.isEmpty(etProductXiangou.getText().toString())) {
            ToastUtil.show("限购必须为大于0");
            return;
        }
        // After the empty check, the per-user limit must also parse to a value above zero.
        if (Integer.parseInt(etProductXiangou.getText().toString()) <= 0) {
            ToastUtil.show("限购必须为大于0");
            return;
        }
        if (TextUtils.isEmpty(tvGuize.getText().toString())) {
            ToastUtil.show("活动描述不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        try {
            // The picker text is already ten characters; if either substring throws, the exception
            // is swallowed and the dates are left out of params.
            params.put("beginTime", tvStartTime.getText().toString().substring(0, 10));
            params.put("endTime", tvEndTime.getText().toString().substring(0, 10));
        } catch (Exception e) {

        }
        // The floor price is sent as typed, while price comes from the SKU's original price, not
        // from the read-only price field.
        params.put("discount", etProductPrice2.getText().toString());
        params.put("total", etProductNumber.getText().toString());
        // An id is added only for an existing activity, so the same save call serves both a new
        // activity and a resubmitted one.
        if (!TextUtils.isEmpty(marketId)) {
            params.put("id", marketId);
        }
        params.put("floorPriceLimit", switchCompat.isChecked());
        // Only the first image is sent, even if the list holds more.
        params.put("mainImg", mainImurls.get(0));
        params.put("maxBuy", etProductXiangou.getText().toString());
        params.put("name", etProductName.getText().toString());
        params.put("price", skuInfo.originalPrice);
        params.put("remarks", tvGuize.getText().toString());
        params.put("skuId", skuInfo.id);
        params.put("minPeopleQey", tvMinCount.getText().toString());
        params.put("maxPeopleQey", tvMaxCount.getText().toString());
        // On success it shows a message, posts a RefreshEvent with the current status index and
        // closes the screen; a failure code shows the server's message.
        ApiService.getApi().saveHelp(params).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean result) {
                if (result.getCode().equals("0")) {
                    try {
                        ToastUtil.show("活动创建成功");
                        EventBus.getDefault().post(new RefreshEvent(ActivityManagerActivity.currentPosition + ""));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

    /**
     * Delivered on the main thread. An "add" records the option for that attribute, and once the
     * entry count equals the row count, the option ids are joined in HashMap key order (not row
     * order) and the SKU for the picked product is looked up. With rows a1 and a2 chosen as 3 and
     * 7, the ids become "3,7," or "7,3,". Choosing a new option for an attribute that already has
     * one keeps the count unchanged and triggers a new lookup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectionIdEvent event) {
        try {
            if ("add".equals(event.opera)) {
                ids.put(event.attributeId, event.id);
                if (ids.size() == product2List.size()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    Set<String> keys = ids.keySet();
                    for (String key : keys) {
                        stringBuffer.append(ids.get(key));
                        stringBuffer.append(",");
                    }
                    // productList is null in existing mode. Any exception here, including a null
                    // list, is swallowed by the empty catch below.
                    skuListBySpuId(stringBuffer.toString(), productList.get(selectPosition).id);
                }
            } else {
                // Any opera other than "add" removes that attribute's choice, so the count drops
                // below product2List.size() and no lookup fires until it is chosen again; the
                // previous spec's SKU goes with it.
                ids.remove(event.attributeId);
                skuInfo = null;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Unregisters after the superclass teardown, so spec events stop reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
