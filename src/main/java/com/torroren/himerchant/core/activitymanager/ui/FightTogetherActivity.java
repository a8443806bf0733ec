/*
 * Runs a screen that creates a group-buy campaign, or shows an existing one, depending on whether
 * a marketId extra is present. In create mode it loads the products, lets the merchant pick one,
 * and fetches that product's attribute groups. Once CollectionIdEvent has supplied one option per
 * group, it fetches the SKU whose price fills the form, and saveGroupon sends the form together
 * with an uploaded main image. In edit mode it loads the saved campaign and uses
 * ActivityManagerActivity.currentPosition to decide which fields stay editable and what the
 * buttons do. EventBus registration lasts from onCreate to onDestroy.
 */
package com.torroren.himerchant.core.activitymanager.ui;

import android.content.ContentResolver;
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
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.torroren.himerchant.core.activitymanager.entity.ProductPinTuanDetail;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads the static fields ActivityManagerActivity.currentPosition and selectType when it is
 * created and on button clicks, so a caller opening an existing campaign must set them first.
 */
public class FightTogetherActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.ygv_goods_photo)
    YoungGridView ygvGoodsPhoto;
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
    /**
     * Shows the original price. In create mode it is set from SkuInfo.originalPrice and in edit
     * mode from the saved record, so the user does not type it.
     */
    @BindView(R.id.et_product_price)
    TextView etProductPrice;
    @BindView(R.id.et_product_price2)
    EditText etProductPrice2;
    @BindView(R.id.et_product_people)
    EditText etProductPeople;
    @BindView(R.id.et_product_xiangou)
    EditText etProductXiangou;

    /**
     * Attribute groups of the chosen product. The same list instance is given to whichever tag
     * adapter is in use, so it is filled in place rather than replaced. Its size is the number of
     * choices onEvent waits for before requesting a SKU.
     */
    private List<ProductGuiGe> product2List = new ArrayList<>();
    private CommonTagAdapter commonTagAdapter;
    private CommonTag2Adapter commonTag2Adapter;
    private GridPictureAdapter mainGridAdapter;
    /**
     * Null until findSpuList succeeds, which only happens in create mode. The product type picker
     * returns early while it is null.
     */
    private List<Product> productList;
    /**
     * Index into productList of the picked product; onEvent uses it to send that product's id with
     * the option ids.
     */
    private int selectPosition;
    /**
     * Maps attribute id to chosen option id, with one entry per attribute group. It is cleared
     * whenever another product is picked.
     */
    private HashMap<String, String> ids = new HashMap<>();
    /**
     * Set by a successful SKU lookup, or rebuilt from the saved record at the start of
     * saveGroupon. saveGroupon refuses to submit while it is null.
     */
    private SkuInfo skuInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_guize)
    EditText tvGuize;
    /**
     * Empty or absent means create mode. Otherwise it identifies the campaign being shown and is
     * sent as id when saving.
     */
    private String marketId;
    /**
     * Backs the image grid and is filled by uploads or by the saved record. saveGroupon sends only
     * element 0.
     */
    private List<String> mainImurls = new ArrayList<>();
    @BindView(R.id.switchCompat)
    SwitchCompat switchCompat;
    /**
     * Saved campaign loaded by getGrouponById. It stays null in create mode and until that load
     * succeeds, which is why the poster actions check it first.
     */
    private ProductPinTuanDetail productPinTuanDetail;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pintuan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // This default title is replaced in edit mode by the state label chosen further down.
        titleTitle.setText("全民拼团");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> {
            finish();
        });
        // Numeric keyboard with a decimal point for the group price. The filter below turns a
        // leading dot into "0." and blocks a third digit after the dot.
        etProductPrice2.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        etProductPrice2.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 输入框为空时输入小数点，补全为 0.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                //保留两位小数
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    // Rejects a keystroke after the dot once the existing text already holds a dot
                    // and two digits after it. For example, "12.34" gives ".34", length 3, so "" is
                    // returned and the key is dropped. Returning null below keeps the typed text
                    // unchanged.
                    if (mlength == 3 && dstart > index) {
                        return "";
                    }
                }
                return null;
            }
        }});
        // Both open methods use this extra key; it is absent when the screen was opened without an
        // id.
        marketId = getIntent().getStringExtra("marketId");
        // Create mode binds CommonTagAdapter and edit mode binds CommonTag2Adapter. Both share
        // product2List, and later code calls setNewData only on the adapter that matches the mode.
        if (TextUtils.isEmpty(marketId)) {
            commonTagAdapter = new CommonTagAdapter(product2List, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(commonTagAdapter);
        } else {
            commonTag2Adapter = new CommonTag2Adapter(product2List, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(commonTag2Adapter);
        }
        mainGridAdapter = new GridPictureAdapter(this, mainImurls);
        // The grid is given a count size of 1, matching the single mainImg sent on save.
        mainGridAdapter.setCountSize(1);
        ygvGoodsPhoto.setAdapter(mainGridAdapter);
        mainGridAdapter.setOnAddListener(new AddListener() {
            @Override
            public void onAddClick(String type, int pos) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 104 is matched in onActivityResult. upType 1 tells the upload
                // callback to put the returned URL into mainImurls.
                startActivityForResult(intent, 104);
                upType = 1;
            }
        });
        mainGridAdapter.setOnDeleteClickListener(new DeleteListener() {
            @Override
            public void onDeleteClick(String attachUrl, int pos) {
                // For an existing campaign the image can only be removed in state 0, the same
                // state in which the form stays editable. The bounds check ignores positions
                // outside the list.
                if (!TextUtils.isEmpty(marketId) && ActivityManagerActivity.currentPosition != 0) {
                    return;
                }
                if (pos < 0 || pos >= mainImurls.size()) {
                    return;
                }
                mainImurls.remove(pos);
                // The list entry is removed at once, but the grid is only redrawn after 200 ms.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainGridAdapter.notifyDataSetChanged();
                    }
                }, 200);
            }
        });

        // Create mode needs the product list for the picker. Edit mode loads the saved campaign
        // and sets up the screen from the state index.
        if (TextUtils.isEmpty(marketId)) {
            findSpuList();
        } else {
            // Labels indexed by ActivityManagerActivity.currentPosition: 0 not passed, 1 pending
            // review, 2 not started, 3 started, 4 taken down. titles.get therefore needs an index
            // from 0 to 4.
            List<String> titles = new ArrayList<>();
            titles.add("未通过");
            titles.add("待审核");
            titles.add("未开始");
            titles.add("已开始");
            titles.add("已下架");
            getGrouponById(marketId);
            titleTitle.setText(titles.get(ActivityManagerActivity.currentPosition));
            // Only state 0 leaves the fields editable, so a rejected campaign can be corrected and
            // resubmitted through saveGroupon.
            if (ActivityManagerActivity.currentPosition != 0) {
                etProductName.setEnabled(false);
                tvStartTime.setEnabled(false);
                tvEndTime.setEnabled(false);
                tvProductType.setEnabled(false);
                etProductNumber.setEnabled(false);
                etProductPrice.setEnabled(false);
                etProductPrice2.setEnabled(false);
                etProductPeople.setEnabled(false);
                etProductXiangou.setEnabled(false);
                tvGuize.setEnabled(false);
                // Pending review: the bottom bar is hidden and the main button is greyed out and
                // disabled, so onTvCreateClicked never runs for this state.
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
                    //立即下架
                    tvLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setStatus(marketId, ActivityManagerActivity.selectType);
                        }
                    });
                    //生成海报
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (productPinTuanDetail == null) return;
                            getPoster(marketId, ActivityManagerActivity.selectType, productPinTuanDetail.name);
                        }
                    });

                } else {
                    // Taken down (index 4): the main button relists through putaway in
                    // onTvCreateClicked.
                    llBottom.setVisibility(View.GONE);
                    tvCreate.setText("重新上架");
                }
            }
        }

    }

    /**
     * Stays -1 until an image pick starts, then holds 1, which routes the upload result into
     * mainImurls.
     */
    private int upType = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // Only gallery results for request 104 that carry a content URI are handled.
        if (requestCode == 104 && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String imagePath = null;
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            if (uri != null) {
                ContentResolver resolver = getContentResolver();
                // The file path is read from the MediaStore DATA column of the returned URI. The
                // cursor is closed in finally even if reading fails, and an empty path means
                // nothing is uploaded.
                Cursor cursor = resolver.query(uri, filePathColumn,
                        null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0) {
                                imagePath = cursor.getString(columnIndex);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
                //到这里是获取图片路径
                if (!TextUtils.isEmpty(imagePath)) {
                    doUploadImage(imagePath);
                }
            }
        }
    }


    private void doUploadImage(String filePath) {
        //上传图片
        File file = new File(filePath);
        // Size in megabytes. For example, 3,145,728 bytes / 1024 / 1024 = 3.0, which exceeds 2 and
        // is rejected with a toast; a file of exactly 2 MB still passes.
        float imgSize = file.length() / 1024.0f / 1024.0f;
        if (imgSize > 2) {
            ToastUtil.show("图片大小不可以超过2M");
            return;
        }

        // Sends the file as a single multipart form part named file, labelled image/png whatever
        // its real format.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("file", file.getName(), requestFile);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        // The loading dialog is shown just before the request is queued.
        LoadingUtil.LoadingDialog(this);

        ApiService.getApi().doUploadImage(multipartBody).enqueue(new CBImpl<BaseBean<UpImageResultBean>>() {
            @Override
            protected void success(BaseBean<UpImageResultBean> bean) {
                if (App.DEBUG) {
                    if (bean.getCode().equals("0")) {
                        if (bean.getData() != null && !bean.getData().getUrl().isEmpty()) {
                            if (upType == 1) {//主图
                                mainImurls.add(bean.getData().getUrl());
                                mainGridAdapter.notifyDataSetChanged();
                            }
                        }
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
     * Opens in create mode: there is no marketId extra, so onCreate loads the product list.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, FightTogetherActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens an existing campaign. What can be done with it is then decided by
     * ActivityManagerActivity.currentPosition.
     */
    public static void open(Context context, String marketId) {
        Intent intent = new Intent(context, FightTogetherActivity.class);
        intent.putExtra("marketId", marketId);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_start_time)
    public void onTvStartTimeClicked() {
        // Hides any keyboard the name field opened before the date wheel appears.
        DisplayUtil.hideKeyboard(etProductName);
        Calendar calendar = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);

                String month;
                // Calendar.MONTH counts from 0, so 1 is added, and values below 10 get a leading
                // zero. For example, MONTH 2 becomes "03" and day 5 becomes "05", giving 10
                // characters of text in the form year-03-05.
                int temp = calendar.get(Calendar.MONTH) + 1;
                if (temp > 9) {
                    month = temp + "";
                } else {
                    month = "0" + temp;
                }

                String day;
                int temp2 = calendar.get(Calendar.DATE);
                if (temp2 > 9) {
                    day = temp2 + "";
                } else {
                    day = "0" + temp2;
                }
                // saveGroupon later cuts this text to its first 10 characters, which is the whole
                // string written here.
                tvStartTime.setText(year + "-" + month + "-" + day);
            }
        });
        TimePickerView pvTime = builder.build();
        pvTime.show();
    }

    @OnClick(R.id.tv_end_time)
    public void onTvEndTimeClicked() {
        // Works the same way as the start date picker but writes into tvEndTime.
        DisplayUtil.hideKeyboard(etProductName);
        Calendar calendar = Calendar.getInstance();

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);

                String month;
                int temp = calendar.get(Calendar.MONTH) + 1;
                if (temp > 9) {
                    month = temp + "";
                } else {
                    month = "0" + temp;
                }

                String day;
                int temp2 = calendar.get(Calendar.DATE);
                if (temp2 > 9) {
                    day = temp2 + "";
                } else {
                    day = "0" + temp2;
                }
                tvEndTime.setText(year + "-" + month + "-" + day);
            }
        });
        TimePickerView pvTime = builder.build();
        pvTime.show();
    }

    @OnClick(R.id.tv_product_type)
    public void onTvProductTypeClicked() {

        // Does nothing until the product list has loaded, and always in edit mode, where it is
        // never loaded.
        if (productList == null) return;

        // Titles are listed in productList order, so the picker's options1 indexes both lists.
        List<String> dataList = new ArrayList<>();
        for (Product product : productList) {
            dataList.add(product.title);
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int optionsX, int y, View v) {
                String title = dataList.get(options1);
                selectPosition = options1;
                tvProductType.setText(title);
                // Another product's spec choices and SKU do not carry over.
                ids.clear();
                skuInfo = null;
                // Fetches the new product's attribute groups, which replace the contents of
                // product2List.
                getAttrSkuRef(productList.get(options1).id);
            }
        }).build();

        pickerView.setPicker(dataList);
        pickerView.show();

    }

    @OnClick(R.id.tv_create)
    public void onTvCreateClicked() {
        // Create mode always saves. In edit mode the action follows the state index: 0 resubmits,
        // 2 shares a poster and 4 relists. States 1 and 3 do nothing here because the button is
        // disabled or hidden for them.
        if (TextUtils.isEmpty(marketId)) {
            saveGroupon();
        } else {
            if (ActivityManagerActivity.currentPosition == 0) {
                saveGroupon();
            } else if (ActivityManagerActivity.currentPosition == 2) {
                //分享海报
                if (productPinTuanDetail == null) return;
                getPoster(marketId, ActivityManagerActivity.selectType, productPinTuanDetail.name);
            } else if (ActivityManagerActivity.currentPosition == 4) {
                putaway(marketId, ActivityManagerActivity.selectType);
            }
        }
    }

    /**
     * Called from the left button of a running campaign. On code "0" it posts a RefreshEvent
     * carrying the current state index as text for subscribers, then closes the screen; any other
     * code shows the server message.
     */
    private void setStatus(String marketId, int type) {
        Map<String, Object> map = new HashMap();
        map.put("marketId", marketId);
        map.put("type", type);
        ApiService.getApi().setStatus(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (bean.getCode().equals("0")) {
                    try {
                        EventBus.getDefault().post(new RefreshEvent(ActivityManagerActivity.currentPosition + ""));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Same request shape and result handling as setStatus, but calls the putaway endpoint; reached
     * from the taken-down state.
     */
    private void putaway(String marketId, int type) {
        Map<String, Object> map = new HashMap();
        map.put("marketId", marketId);
        map.put("type", type);
        ApiService.getApi().putaway(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (bean.getCode().equals("0")) {
                    try {
                        EventBus.getDefault().post(new RefreshEvent(ActivityManagerActivity.currentPosition + ""));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Shows a loading dialog and asks the server for a poster for this campaign and type. The
     * title passed in is the campaign name shown in the share dialog.
     */
    private void getPoster(String marketId, int type, String title) {
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> map = new HashMap();
        map.put("marketId", marketId);
        map.put("type", type);
        ApiService.getApi().getPoster(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (bean.getCode().equals("0")) {
                    try {
                        // The response data is cast to a string map and posterUrl is read from it.
                        // A failure in the cast or while building the dialog is caught and
                        // printed.
                        String url = ((Map<String, String>) (bean.getData())).get("posterUrl");
                        ShareDialog shareDialog = new ShareDialog(FightTogetherActivity.this);
                        shareDialog.setTitle(title);
                        shareDialog.setPoster(url);
                        shareDialog.show();
                        shareDialog.setOnCancelListener(new ShareDialog.CancelListener() {
                            @Override
                            public void OnCancel() {
                                shareDialog.dismiss();
                            }
                        });
                        // Confirming closes the dialog and opens the Umeng share board, limited to
                        // WEIXIN and WEIXIN_CIRCLE. Tapping a platform shares the poster URL to it
                        // as a network image.
                        shareDialog.setOnConfirmListener(new ShareDialog.ConfirmListener() {
                            @Override
                            public void OnConfirm() {
                                shareDialog.dismiss();
                                new ShareAction(getActivity())
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
                                    @Override
                                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                        UMImage image = new UMImage(FightTogetherActivity.this, url);//网络图片
                                        new ShareAction(getActivity()).withMedia(image).setPlatform(share_media)
                                                .setCallback(new CustomShareListener(getActivity())).share();
                                    }
                                }).open();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Loads the selectable products into productList. Until it returns, tapping the product type
     * does nothing.
     */
    private void findSpuList() {
        ApiService.getApi().findSpuList("0").enqueue(new CBImpl<BaseBean<List<Product>>>() {
            @Override
            protected void success(BaseBean<List<Product>> bean) {
                if (bean.getCode().equals("0")) {
                    try {
                        productList = bean.getData();
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Replaces the attribute groups in place so the adapter keeps the same list reference, then
     * rebinds CommonTagAdapter. It is only reached from the product picker in create mode, where
     * that adapter exists.
     */
    private void getAttrSkuRef(String productId) {
        ApiService.getApi().getAttrSkuRef(productId).enqueue(new CBImpl<BaseBean<List<ProductGuiGe>>>() {
            @Override
            protected void success(BaseBean<List<ProductGuiGe>> bean) {
                if (bean.getCode().equals("0")) {
                    try {
                        product2List.clear();
                        product2List.addAll(bean.getData());
                        commonTagAdapter.setNewData(product2List);
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * optionIds is the comma-joined option list built by onEvent. The returned SKU becomes
     * skuInfo, which saveGroupon requires, and its originalPrice fills the price view.
     */
    private void skuListBySpuId(String id, String spuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("optionIds", id);
        map.put("spuId", spuId);
        ApiService.getApi().getSkuInfo(map).enqueue(new CBImpl<BaseBean<SkuInfo>>() {
            @Override
            protected void success(BaseBean<SkuInfo> bean) {
                if (bean.getCode().equals("0")) {
                    try {
                        skuInfo = bean.getData();
                        etProductPrice.setText(String.valueOf(bean.getData().originalPrice));
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Fills every form field from the saved record and puts the cursor at the end of each edit
     * text with setSelection(length).
     */
    private void getGrouponById(String marketId) {
        ApiService.getApi().getGrouponById(marketId).enqueue(new CBImpl<BaseBean<ProductPinTuanDetail>>() {
            @Override
            protected void success(BaseBean<ProductPinTuanDetail> bean) {
                if (bean.getCode().equals("0")) {
                    try {
                        productPinTuanDetail = bean.getData();
                        mainImurls.add(productPinTuanDetail.mainImg);
                        mainGridAdapter.notifyDataSetChanged();
                        etProductName.setText(productPinTuanDetail.name);
                        etProductName.setSelection(productPinTuanDetail.name.length());
                        // Dates are cut to their first 10 characters.
                        tvStartTime.setText(productPinTuanDetail.beginDate.substring(0, 10));
                        tvEndTime.setText(productPinTuanDetail.endDate.substring(0, 10));
                        tvProductType.setText(productPinTuanDetail.skuName);
                        // Product and original price are locked here; saveGroupon takes the SKU id
                        // and price from this record.
                        tvProductType.setEnabled(false);
                        etProductNumber.setText(productPinTuanDetail.grouponStock + "");
                        etProductNumber.setSelection((productPinTuanDetail.grouponStock + "").length());
                        etProductPrice.setText(productPinTuanDetail.originalPrice + "");
                        etProductPrice.setEnabled(false);
                        etProductPrice2.setText(productPinTuanDetail.grouponPrice + "");
                        etProductPrice2.setSelection((String.valueOf(productPinTuanDetail.grouponPrice)).length());
                        etProductPeople.setText(productPinTuanDetail.grouponNum + "");
                        etProductPeople.setSelection((String.valueOf(productPinTuanDetail.grouponNum)).length());
                        etProductXiangou.setText(productPinTuanDetail.maxBuy + "");
                        etProductXiangou.setSelection(String.valueOf(productPinTuanDetail.maxBuy).length());
                        switchCompat.setChecked(productPinTuanDetail.isOriginalPrice);
                        tvGuize.setText(productPinTuanDetail.remarks);
                        tvGuize.setSelection(productPinTuanDetail.remarks.length());
                        // attrs is a JSON object mapping attribute name to chosen value, and each
                        // pair becomes one display entry. For example, {"Color":"Red","Size":"L"}
                        // yields two ProductGuiGe rows. Entries are appended without clearing
                        // first; this method is called once, from onCreate.
                        Type listType2 = new TypeToken<Map<String, String>>() {
                        }.getType();
                        Map<String, String> attrs = new Gson().fromJson(productPinTuanDetail.attrs, listType2);
                        for (String key : attrs.keySet()) {
                            ProductGuiGe productGuiGe = new ProductGuiGe();
                            productGuiGe.attributeName = key;
                            productGuiGe.selectGuiGe = attrs.get(key);
                            product2List.add(productGuiGe);
                        }
                        commonTag2Adapter.setNewData(product2List);
                    } catch (Exception e) {
                        e.printStackTrace();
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

    private void saveGroupon() {
        // In edit mode skuInfo is rebuilt from the saved record, so no product or option choice is
        // needed before resubmitting.
        if (productPinTuanDetail != null) {
            skuInfo = new SkuInfo();
            skuInfo.id = productPinTuanDetail.skuId;
            skuInfo.originalPrice = productPinTuanDetail.originalPrice;
        }

        // Checks run in form order and stop at the first failure, so only one toast is shown.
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

        // Stock and the per-user limit must be at least 1 and the group size at least 2. For
        // example, a group size of 1 is rejected with the "at least 2" toast.
        if (Integer.parseInt(etProductNumber.getText().toString()) <= 0) {
            ToastUtil.show("活动数量必须大于0");
            return;
        }

        if (TextUtils.isEmpty(etProductPrice2.getText().toString())) {
            ToastUtil.show("活动拼团价不能为空");
            return;
        }

        if (TextUtils.isEmpty(etProductPeople.getText().toString())) {
            ToastUtil.show("拼团人数至少2人");
            return;
        }

        if (Integer.parseInt(etProductPeople.getText().toString()) < 2) {
            ToastUtil.show("拼团人数至少2人");
            return;
        }

        if (TextUtils.isEmpty(etProductXiangou.getText().toString())) {
            ToastUtil.show("限购必须为大于0");
            return;
        }

        if (Integer.parseInt(etProductXiangou.getText().toString()) <= 0) {
            ToastUtil.show("限购必须为大于0");
            return;
        }

        if (TextUtils.isEmpty(tvGuize.getText().toString())) {
            ToastUtil.show("活动描述不能为空");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        try {
            // Date text is cut to 10 characters. The pickers write exactly 10 characters, so the
            // whole date is kept.
            map.put("beginTime", tvStartTime.getText().toString().substring(0, 10));
            map.put("endTime", tvEndTime.getText().toString().substring(0, 10));
        } catch (Exception e) {

        }
        map.put("grouponNum", etProductPeople.getText().toString());
        map.put("grouponPrice", etProductPrice2.getText().toString());
        map.put("grouponStock", etProductNumber.getText().toString());
        // id is sent only for an existing campaign, so the same endpoint handles both creating and
        // resubmitting.
        if (!TextUtils.isEmpty(marketId))
            map.put("id", marketId);
        map.put("isOriginalPrice", switchCompat.isChecked());
        map.put("mainImg", mainImurls.get(0));
        map.put("maxBuy", etProductXiangou.getText().toString());
        map.put("name", etProductName.getText().toString());
        // price is the SKU's original price; the typed group price goes in grouponPrice.
        map.put("price", skuInfo.originalPrice);
        map.put("remarks", tvGuize.getText().toString());
        map.put("skuId", skuInfo.id);

        ApiService.getApi().saveGroupon(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (bean.getCode().equals("0")) {
                    try {
                        ToastUtil.show("活动创建成功");
                        // Posts the refresh event for the current state index before closing.
                        EventBus.getDefault().post(new RefreshEvent(ActivityManagerActivity.currentPosition + ""));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Runs on the main thread for each tag choice. An "add" event records the option for its
     * attribute. Once every attribute group has one, the option ids are joined with trailing
     * commas in HashMap order, for example {a:7, b:9} gives "7,9,", and the SKU is requested. Any
     * other opera removes that attribute's choice and clears skuInfo, so saving waits until the
     * selection is complete again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectionIdEvent event) {
        try {
            if ("add".equals(event.opera)) {
                ids.put(event.attributeId, event.id);
                if (ids.size() == product2List.size()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String key : ids.keySet()) {
                        String itemId = ids.get(key);
                        stringBuffer.append(itemId).append(",");
                    }
                    skuListBySpuId(stringBuffer.toString(), productList.get(selectPosition).id);
                }
            } else {
                ids.remove(event.attributeId);
                skuInfo = null;
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Unregisters the subscriber registered in onCreate so the bus stops delivering
     * CollectionIdEvent to a finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing; the take-down action for a running campaign is set through
     * tvLeft.setOnClickListener in onCreate.
     */
    @OnClick(R.id.tv_left)
    public void onTvLeftClicked() {
    }

    /**
     * Does nothing; poster creation for a running campaign is set through
     * tvRight.setOnClickListener in onCreate.
     */
    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
    }
}
