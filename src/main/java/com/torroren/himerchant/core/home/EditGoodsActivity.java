/*
 * Loads one goods item by the id passed in the launching Intent, fills an edit form with it, and
 * lets the merchant change the fields and the pictures before posting everything back to the
 * server. Fields accumulate in the shared map mDataBody from several places: setView, the radio
 * listener, the two date pickers, isCheckedData and doAddGoods. A picture picked from the gallery
 * is uploaded first, and the returned URL is appended to the list of whichever grid started the
 * pick, as recorded in upType. Submitting runs the validation, which also copies the typed values
 * into the map, and only then sends the map.
 */
package com.torroren.himerchant.core.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.adapter.RvAdapter;
import com.torroren.himerchant.adapter.RvHolder;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.PostHandler;
import com.torroren.himerchant.common.YoungGridView;
import com.torroren.himerchant.core.adapter.AddListener;
import com.torroren.himerchant.core.adapter.DeleteListener;
import com.torroren.himerchant.core.adapter.GridPictureAdapter;
import com.torroren.himerchant.core.home.entity.UnEditGoodsBean;
import com.torroren.himerchant.core.home.entity.UpImageResultBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.DisplayUtil;
import com.torroren.himerchant.util.FileUtil;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditGoodsActivity extends BaseActivity {

    /**
     * These fields are null until ButterKnife.bind runs in onCreate, so no code may touch them
     * before that call.
     */
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.ygv_goods_photo)
    YoungGridView ygvGoodsPhoto;
    @BindView(R.id.edt_goods_name)
    EditText edtGoodsName;
    @BindView(R.id.tv_goods_validate_start)
    TextView tvGoodsValidateStart;
    @BindView(R.id.tv_goods_validate_to)
    TextView tvGoodsValidateTo;
    @BindView(R.id.tv_goods_sort)
    TextView tvGoodsSort;
    @BindView(R.id.rd_item1)
    RadioButton rdItem1;
    @BindView(R.id.rd_item2)
    RadioButton rdItem2;
    @BindView(R.id.rg_order_item)
    RadioGroup rgOrderItem;
    @BindView(R.id.edt_goods_price)
    EditText edtGoodsPrice;
    @BindView(R.id.edt_goods_stock)
    EditText edtGoodsStock;
    @BindView(R.id.edt_goods_limit)
    EditText edtGoodsLimit;
    @BindView(R.id.edt_goods_about)
    EditText edtGoodsAbout;
    @BindView(R.id.ygv_goods_about_photo)
    YoungGridView ygvGoodsAboutPhoto;
    @BindView(R.id.bt_goods_submit)
    Button btGoodsSubmit;
    @BindView(R.id.rv_goods_type)
    RecyclerView rvGoodsType;

    /**
     * Used as a prefix for the debug logs of each request.
     */
    protected String TAG = EditGoodsActivity.class.getSimpleName();
    /**
     * Created in initData with a count size of 1 and bound to the main photo grid; setListener
     * needs it to exist already.
     */
    private GridPictureAdapter mainGridAdapter;
    /**
     * Created in initData with a count size of 9 and bound to the description photo grid.
     */
    private GridPictureAdapter aboutGridAdapter;
    /**
     * The same list is handed to mainGridAdapter, so code here changes the list and then calls
     * notifyDataSetChanged instead of giving the adapter new data.
     */
    private ArrayList<String> mainImurls = new ArrayList<>();
    /**
     * Backs aboutGridAdapter in the same way; it is sent as "imgs" and may be empty when the form
     * is submitted.
     */
    private ArrayList<String> aboutImurls = new ArrayList<>();
    /**
     * Used only to post grid refreshes DELAY_MILLIS later.
     */
    private PostHandler<EditGoodsActivity> mHandler = new PostHandler<>(this);
    private final int DELAY_MILLIS = 200;
    /**
     * Records which grid asked for a picture: 1 for the main grid, 2 for the description grid, -1
     * before any pick. The upload callback reads it to decide which list gets the returned URL.
     */
    private int upType = -1;
    /**
     * Taken from the "Data" extra; when it is empty or missing, no goods item is loaded.
     */
    private String mSpuId;
    /**
     * Taken from the "Title" extra; it sets the toolbar text and picks the submit button label in
     * initView.
     */
    private String mTitle;
    private BaseQuickAdapter<UnEditGoodsBean.SkuListBean, BaseViewHolder> typeAdapter;
    private List<UnEditGoodsBean.SkuListBean> types = new ArrayList<>();
    /**
     * Request body for doAddGoods, keyed by the server field names, for example "title", "prices"
     * and "specsIdList".
     */
    private Map<String, Object> mDataBody = new HashMap();
    /**
     * Option ids of every spec, flattened from the loaded SKU list. The list object itself is
     * stored in mDataBody, so the map follows any later change to it.
     */
    private List<String> mUnits = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_goods;
    }

    @Override
    protected void initData() {
        // Without extras, mSpuId and mTitle stay null, so no item is loaded and the title is left
        // empty.
        if (getIntent().getExtras() != null) {
            mSpuId = getIntent().getExtras().getString("Data", "");
            mTitle = getIntent().getExtras().getString("Title", "");
        }
        mainGridAdapter = new GridPictureAdapter(this, mainImurls);
        mainGridAdapter.setCountSize(1);
        ygvGoodsPhoto.setAdapter(mainGridAdapter);
        aboutGridAdapter = new GridPictureAdapter(this, aboutImurls);
        aboutGridAdapter.setCountSize(9);
        ygvGoodsAboutPhoto.setAdapter(aboutGridAdapter);
        rvGoodsType.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows one attribute name followed by a full-width colon, and beneath it a
        // four-column grid of that attribute's options.
        typeAdapter = new BaseQuickAdapter<UnEditGoodsBean.SkuListBean, BaseViewHolder>(R.layout.item_goods_property, types) {
            @Override
            protected void convert(BaseViewHolder holder, UnEditGoodsBean.SkuListBean item) {
                holder.setText(R.id.item_tv_property, item.getAttributeName() != null ? item.getAttributeName() + "：" : "");
                if (item.getAttrSkuRef() != null) {
                    List<UnEditGoodsBean.SkuListBean.AttrSkuRefBean> refData = item.getAttrSkuRef();
                    RecyclerView recyclerView = holder.getView(R.id.item_rv_property);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                    RvAdapter<UnEditGoodsBean.SkuListBean.AttrSkuRefBean, RvHolder> adapter =
                            new RvAdapter<UnEditGoodsBean.SkuListBean.AttrSkuRefBean, RvHolder>(R.layout.item_goods_std, refData) {
                                @Override
                                protected void realize(RvHolder holder, UnEditGoodsBean.SkuListBean.AttrSkuRefBean item) {
                                    holder.setText(R.id.item_tv_goods_std, item.getOptionName());
                                    // Every option listed for the goods is shown as checked; the
                                    // grid only displays specs and does not let the user pick
                                    // among them.
                                    holder.setChecked(R.id.item_tv_goods_std, true);
                                }
                            };
                    adapter.onAttachedToRecyclerView(recyclerView);
                    recyclerView.setAdapter(adapter);


                }
            }
        };
        rvGoodsType.setAdapter(typeAdapter);
        // Turns off nested scrolling for this list, so it scrolls as part of the page rather than
        // on its own.
        rvGoodsType.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initView() {
        titleTitle.setText(mTitle);
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        // Numeric keyboard that also allows a decimal point.
        edtGoodsPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtGoodsPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //source:当前输入的字符
                //start:输入字符的开始位置
                //end：输入字符的结束位置
                //dest：当前已显示的内容
                //dstart：当前光标开始位置
                //dend：当前光标结束位置
                if (source.equals(".") && dest.toString().length() == 0) {
                    // A dot typed into an empty field becomes "0.", so the price never starts with
                    // a bare point.
                    return "0.";
                }
                // Once the text holds a dot, substring(index) includes the dot itself, so a length
                // of 3 means two decimals are already typed, e.g. "12.34" gives ".34"; every
                // further character after the dot is then refused.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3 && dstart > index) {
                        return "";
                    }
                }
                // Refuses any input once the field already holds seven characters, for example
                // "1234.56"; together with the decimal check, this caps the size of the price.
                if (dest.length() > 6) {
                    return "";
                }
                // Returning null accepts the typed characters unchanged.
                return null;
            }
        }});

        // The two titles that lead to review get a "submit for review" label, and an item taken
        // off sale gets a "put back on sale" label; any other title keeps the label from the
        // layout.
        if (TextUtils.equals(mTitle, "未通过") || TextUtils.equals(mTitle, "重新编辑")) {
            btGoodsSubmit.setText("提交审核");
        } else if (TextUtils.equals(mTitle, "已下架")) {
            btGoodsSubmit.setText("重新上架");
        }
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back arrow closes the screen without saving.
                finish();
            }
        });
        mainGridAdapter.setOnAddListener(new AddListener() {
            @Override
            public void onAddClick(String cameraPath, int position) {
                // 跳转到系统照片
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Both grids use request code 104, so onActivityResult cannot tell them apart by
                // code; upType, set just after this call and before the result comes back, does
                // that job.
                startActivityForResult(intent, 104);
                upType = 1;
            }
        });
        mainGridAdapter.setOnDeleteClickListener(new DeleteListener() {
            @Override
            public void onDeleteClick(String imgUrl, int position) {
                // Ignores a delete position that is past the end of the list, so remove cannot
                // throw.
                if (position >= mainImurls.size()) {
                    return;
                }
                mainImurls.remove(position);
                // The list is changed at once, but the grid is redrawn only DELAY_MILLIS later
                // through the handler.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainGridAdapter.notifyDataSetChanged();
                    }
                }, DELAY_MILLIS);
            }
        });
        aboutGridAdapter.setOnAddListener(new AddListener() {
            @Override
            public void onAddClick(String cameraPath, int position) {
                // 跳转到系统照片
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Same request code as the main grid; upType 2 routes the uploaded URL to
                // aboutImurls.
                startActivityForResult(intent, 104);
                upType = 2;
            }
        });
        aboutGridAdapter.setOnDeleteClickListener(new DeleteListener() {
            @Override
            public void onDeleteClick(String imgUrl, int position) {
                // Same range guard as for the main grid.
                if (position >= aboutImurls.size()) {
                    return;
                }
                aboutImurls.remove(position);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aboutGridAdapter.notifyDataSetChanged();
                    }
                }, DELAY_MILLIS);
            }
        });

        // Maps rd_item1 to showModel 1 and rd_item2 to 0, the same mapping setView uses when it
        // restores the choice.
        rgOrderItem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_item1:
                        mDataBody.put("showModel", 1);
                        break;
                    case R.id.rd_item2:
                        mDataBody.put("showModel", 0);
                        break;
                }
            }
        });


        // Loads the item only when an id was passed. The load fills the adapters built in
        // initData, so this step must come after initData.
        if (!TextUtils.isEmpty(mSpuId)) {
            doViewGoodsInfo(mSpuId);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 查看商品信息
     *
     * @param spuId
     */
    private void doViewGoodsInfo(String spuId) {
        // Shows a loading dialog before the request is queued.
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().doViewGoodsInfo(spuId)
                .enqueue(new CBImpl<BaseBean<UnEditGoodsBean>>() {
                    @Override
                    protected void success(BaseBean<UnEditGoodsBean> baseBean) {
                        if (App.DEBUG) {
                            Log.e(TAG + "查看商品信息：", baseBean.toString());
                        }
                        // Only code "0" with non-null data fills the form; any other reply is
                        // logged in debug builds and otherwise ignored.
                        if (baseBean.getCode().equals("0")) {
                            if (baseBean.getData() != null) {
                                setView(baseBean.getData());
                            }
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        // After the base handling, the error message is shown to the user.
                        ToastUtil.show(error.getMessage());
                    }
                });
    }

    /**
     * Copies the server values into both the views and mDataBody. The dates go into the map
     * exactly as the server sent them, while the date pickers later store "yyyy-MM-dd 00:00:00".
     */
    private void setView(UnEditGoodsBean data) {
        edtGoodsName.setText(data.getTitle() != null ? data.getTitle() : "");
        tvGoodsValidateStart.setText(data.getBeginTime() != null ? data.getBeginTime() : "");
        mDataBody.put("beginTime", data.getBeginTime() != null ? data.getBeginTime() : "");
        tvGoodsValidateTo.setText(data.getEndTime() != null ? data.getEndTime() : "");
        mDataBody.put("endTime", data.getEndTime() != null ? data.getEndTime() : "");
        // This is only reached from doViewGoodsInfo, which runs only when mSpuId is non-empty, so
        // the id is always present here.
        mDataBody.put("spuId", !mSpuId.isEmpty() ? mSpuId : "");
        mDataBody.put("categoryId", data.getCategoryId() != null ? data.getCategoryId() : "");
        tvGoodsSort.setText(data.getCategoryName() != null ? data.getCategoryName() : "");
        // Any showModel other than 0 or 1 leaves both radios unchecked and the key unset, so
        // isCheckedData refuses to submit until one is chosen.
        switch (data.getShowModel()) {
            case 0:
                rdItem2.setChecked(true);
                mDataBody.put("showModel", 0);
                break;
            case 1:
                rdItem1.setChecked(true);
                mDataBody.put("showModel", 1);
                break;
        }
        if (data.getSkuList() != null) {
            // The list is cleared and refilled, then passed to setNewData, so the spec rows always
            // match the last loaded item.
            types.clear();
            types.addAll(data.getSkuList());
            typeAdapter.setNewData(types);

            // Flattens the option ids of every SKU row, skipping rows without options; rows with
            // [a, b], none, and [c] give [a, b, c].
            mUnits.clear();
            for (UnEditGoodsBean.SkuListBean refBean : data.getSkuList()) {
                if (refBean.getAttrSkuRef() == null || refBean.getAttrSkuRef().isEmpty()) {
                    continue;
                }
                for (UnEditGoodsBean.SkuListBean.AttrSkuRefBean unit : refBean.getAttrSkuRef()) {
                    mUnits.add(unit.getOptionId());
                }
            }
            mDataBody.put("specsIdList", mUnits);
        }
        edtGoodsPrice.setText(data.getPrices() != null ? data.getPrices() : "");
        edtGoodsStock.setText(data.getStock() != null ? data.getStock() : "");
        edtGoodsLimit.setText(data.getMaxBuyNum() != null ? data.getMaxBuyNum() : "");
        edtGoodsAbout.setText(data.getDescription() != null ? data.getDescription() : "");
        // The main image replaces the whole list with the one URL, matching that grid's count size
        // of 1.
        if (data.getMainImg() != null) {
            mainImurls.clear();
            mainImurls.add(data.getMainImg());
            mainGridAdapter.notifyDataSetChanged();
        }
        if (data.getImgs() != null) {
            aboutImurls.clear();
            aboutImurls.addAll(data.getImgs());
            aboutGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only gallery results with a content URI are handled; a cancelled pick returns null data
        // and is ignored.
        if (requestCode == 104 && data != null && data.getData() != null) {
            Uri selectedImage = data.getData();
            // The DATA column of the media store gives the file path on disk that doUploadImage
            // needs.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            if (selectedImage != null) {
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // A null cursor means the path cannot be read, so the pick is dropped without any
                // message.
                if (cursor == null) {
                    return;
                }
                String picturePath = null;
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // Both a first row and an existing column are required; otherwise picturePath
                    // stays null and nothing is uploaded.
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                } finally {
                    // The cursor is closed even if reading the path throws.
                    cursor.close();
                }

                if (!TextUtils.isEmpty(picturePath)) {
                    // The picked file is uploaded as it is, without going through compressImage.
                    doUploadImage(picturePath);
                }
            }
        }
    }

    /**
     * 压缩图片
     *
     * @param path
     */
    private void compressImage(String path) {
        // Runs Luban compression on a new thread. Each compressed file's path is appended to
        // mainImurls, and the refresh of the main grid is posted through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Luban.with(EditGoodsActivity.this)
                        .load(path)// 传人要压缩的图片
                        .ignoreBy(100)// 忽略不压缩图片的大小
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String filePath = file.getAbsolutePath();
                                mainImurls.add(filePath);
                                Log.e(TAG, "压缩后大小" + FileUtil.getDataSize(file.length()) + "\r\n"
                                        + "压缩后路径" + filePath);
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGridAdapter.notifyDataSetChanged();
                                    }
                                }, DELAY_MILLIS);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e(TAG, "压缩图片出错");
                            }
                        }).launch();
            }
        }).start();
    }


    @OnClick({R.id.bt_goods_submit, R.id.tv_goods_validate_to, R.id.tv_goods_validate_start, R.id.tv_goods_sort})
    public void onViewClicked(View view) {
        // The current time is used only as the earliest date the end-date picker will offer.
        Calendar selectedDate = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.bt_goods_submit:
                // Validation also writes the typed fields into mDataBody, so it must run before
                // doAddGoods reads the map.
                if (isCheckedData()) {
                    doAddGoods();
                } else {
                    ToastUtil.show("数据不完善");
                }
                break;
            case R.id.tv_goods_validate_start:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The label shows only the day, but the request stores the day at
                        // midnight, for example "2024-05-01" in the view and "2024-05-01 00:00:00"
                        // in the map.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String str = sdf.format(date);
                        tvGoodsValidateStart.setText(str);
                        mDataBody.put("beginTime", str + " 00:00:00");
                        DisplayUtil.hideKeyboard(tvGoodsValidateStart);
                    }
                }).build().show();
                break;
            case R.id.tv_goods_validate_to:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String str = sdf.format(date);
                        tvGoodsValidateTo.setText(str);
                        mDataBody.put("endTime", str + " 00:00:00");
                        DisplayUtil.hideKeyboard(tvGoodsValidateTo);
                    }
                }).setRangDate(selectedDate, null).build().show();
                break;

        }
    }

    /**
     * 保存图片到服务器
     *
     * @param path
     */
    private void doUploadImage(final String path) {
        File imageFile = new File(path);
        Log.e(TAG, "压缩后大小" + FileUtil.getDataSize(imageFile.length()) + "\r\n");
        // The length is converted from bytes to megabytes: 3,145,728 bytes is 3.0 and is refused,
        // while 2,097,152 bytes is exactly 2.0 and passes, because the test is strictly greater.
        if ((imageFile.length() / 1024f) / 1024f > 2) {
            ToastUtil.show("图片大小不可以超过2M");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The file is sent as the multipart field "file", always labelled image/png whatever its
        // real format is.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), imageFile);
        builder.addFormDataPart("file", imageFile.getName(), requestFile);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().doUploadImage(multipartBody)
                .enqueue(new CBImpl<BaseBean<UpImageResultBean>>() {
                    @Override
                    protected void success(BaseBean<UpImageResultBean> baseBean) {
                        if (App.DEBUG) {
                            Log.e(TAG + "上传图片：", baseBean.toString());
                        }
                        if (baseBean.getCode().equals("0")) {
                            // An empty URL is dropped, so nothing is added to either grid.
                            if (baseBean.getData() != null && !baseBean.getData().getUrl().isEmpty()) {
                                // Uses upType as it stands when the reply arrives; with -1 the URL
                                // is dropped.
                                switch (upType) {
                                    case 1:
                                        mainImurls.add(baseBean.getData().getUrl());
                                        mainGridAdapter.notifyDataSetChanged();
                                        break;
                                    case 2:
                                        aboutImurls.add(baseBean.getData().getUrl());
                                        aboutGridAdapter.notifyDataSetChanged();
                                        break;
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
     * 检测数据是否有效
     *
     * @return
     */
    private boolean isCheckedData() {
        // Checks the fields from top to bottom, shows a toast at the first failure and returns
        // false. Values that pass are stored in mDataBody along the way, so a failed check leaves
        // the earlier keys updated.
        if (TextUtils.isEmpty(edtGoodsName.getText().toString().trim())) {
            ToastUtil.show("商品名称不能为空");
            return false;
        } else {
            mDataBody.put("title", edtGoodsName.getText().toString().trim());
        }
        // Only the date labels are checked here; their map values come from setView or the
        // pickers, not from this text.
        if (TextUtils.isEmpty(tvGoodsValidateStart.getText().toString().trim())) {
            ToastUtil.show("有效期不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvGoodsValidateTo.getText().toString().trim())) {
            ToastUtil.show("有效期不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvGoodsSort.getText().toString().trim())) {
            ToastUtil.show("商品分类不能为空");
            return false;
        }
        // An empty price and a badly formatted price show the same message.
        if (TextUtils.isEmpty(edtGoodsPrice.getText().toString().trim())) {
            ToastUtil.show("商品价格不能超过两位小数");
            return false;
        }
        if (!DataUtil.isOnlyPointNumber(edtGoodsPrice.getText().toString().trim())) {
            ToastUtil.show("商品价格不能超过两位小数");
            return false;
        } else {
            mDataBody.put("prices", edtGoodsPrice.getText().toString().trim());
        }
        if (TextUtils.isEmpty(edtGoodsStock.getText().toString().trim())) {
            ToastUtil.show("商品库存不能为空");
            return false;
        } else {
            mDataBody.put("stock", edtGoodsStock.getText().toString().trim());
        }
        if (TextUtils.isEmpty(edtGoodsLimit.getText().toString().trim())) {
            ToastUtil.show("每人限购不能为空");
            return false;
        } else {
            mDataBody.put("maxBuyNum", edtGoodsLimit.getText().toString().trim());
        }
        if (TextUtils.isEmpty(edtGoodsAbout.getText().toString().trim())) {
            ToastUtil.show("活动描述不能为空");
            return false;
        } else {
            mDataBody.put("description", edtGoodsAbout.getText().toString().trim());
        }
        // Only the main image is required; the description images may be empty.
        if (mainImurls.isEmpty()) {
            ToastUtil.show("商品主图不能为空");
            return false;
        }
        // mUnits is filled only in setView, so this check passes only after a goods item has been
        // loaded.
        if (mUnits.isEmpty()) {
            ToastUtil.show("商品规格不能为空");
            return false;
        }
        // -1 means neither delivery radio is checked.
        if (rgOrderItem.getCheckedRadioButtonId() == -1) {
            ToastUtil.show("提货方式不能为空");
            return false;
        }

        return true;
    }

    /**
     * 新增/修改商品
     */
    private void doAddGoods() {

        LoadingUtil.LoadingDialog(this);
        // isCheckedData has already refused an empty list, so index 0 exists; the main grid holds
        // one image at most.
        mDataBody.put("mainImg", mainImurls.get(0));
        // The list object itself goes into the map, so it is sent as it stands when the request is
        // serialised.
        mDataBody.put("imgs", aboutImurls);
        ApiService.getApi().doAddGoods(mDataBody)
                .enqueue(new CBImpl<BaseBean>() {
                    @Override
                    protected void success(BaseBean baseBean) {
                        if (App.DEBUG) {
                            Log.e(TAG + "新增/修改商品:", baseBean.toString());
                        }
                        // Code "0" closes the screen; any other code shows the server's message
                        // and keeps the form open for changes.
                        if (baseBean.getCode().equals("0")) {
                            ToastUtil.show("提交成功");
                            finish();
                        } else {
                            ToastUtil.show(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                        ToastUtil.show(error.getMessage());
                    }
                });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A touch outside the focused EditText clears its focus and hides the keyboard.
        // getGlobalVisibleRect gives screen coordinates, which match the raw touch coordinates.
        // The event is still passed to super, so the tap also reaches the view under it.
        View view = getCurrentFocus();
        if (view != null && view instanceof EditText) {
            Rect r = new Rect();
            view.getGlobalVisibleRect(r);
            if (!r.contains(((int) motionEvent.getRawX()), ((int) motionEvent.getRawY()))) {
                view.clearFocus();
                DisplayUtil.hideKeyboard(view);
            }

        }
        return super.dispatchTouchEvent(motionEvent);
    }

}
