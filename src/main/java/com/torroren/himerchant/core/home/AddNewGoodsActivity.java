/*
 * Collects the fields for a new goods listing on one form screen and submits them to the server as
 * a single map. When the screen starts, it loads a two-level category tree. Choosing a category
 * fetches that category's spec attributes, which are shown as rows where one option per attribute
 * can be chosen. Gallery images are uploaded one at a time, and each returned URL goes to the main
 * or detail image grid according to upType. Listeners fill mDataBody as the user picks dates, a
 * category, specs and a pickup mode. On submit, isCheckedData validates the form and adds the text
 * fields, then doAddGoods adds the image fields and sends the map.
 */
package com.torroren.himerchant.core.home;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.adapter.RvAdapter;
import com.torroren.himerchant.adapter.RvHolder;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.common.PostHandler;
import com.torroren.himerchant.common.YoungGridView;
import com.torroren.himerchant.core.adapter.AddListener;
import com.torroren.himerchant.core.adapter.DeleteListener;
import com.torroren.himerchant.core.adapter.GridPictureAdapter;
import com.torroren.himerchant.core.home.entity.GoodsTypesBean;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddNewGoodsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.ygv_goods_photo)
    YoungGridView ygvGoodsPhoto;
    @BindView(R.id.ygv_goods_about_photo)
    YoungGridView ygvGoodsAboutPhoto;
    @BindView(R.id.tv_goods_validate_start)
    TextView tvGoodsValidateStart;
    @BindView(R.id.tv_goods_validate_to)
    TextView tvGoodsValidateTo;
    @BindView(R.id.tv_goods_sort)
    TextView tvGoodsSort;
    @BindView(R.id.rg_order_item)
    RadioGroup rgOrderItem;
    @BindView(R.id.rv_goods_type)
    RecyclerView rvGoodsType;
    @BindView(R.id.edt_goods_price)
    EditText edtGoodsPrice;
    @BindView(R.id.edt_goods_stock)
    EditText edtGoodsStock;
    @BindView(R.id.edt_goods_limit)
    EditText edtGoodsLimit;
    @BindView(R.id.edt_goods_about)
    EditText edtGoodsAbout;
    @BindView(R.id.edt_goods_name)
    EditText edtGoodsName;
    protected String TAG = AddNewGoodsActivity.class.getSimpleName();
    /**
     * Both grids use the same adapter type. The only setup difference is the count passed to
     * setCountSize, and each adapter has its own add and delete listeners.
     */
    private GridPictureAdapter mainGridAdapter, aboutGridAdapter;
    /**
     * Each adapter is built on one of these list objects. Changing a list and then notifying its
     * adapter is how a grid's contents change. On submit, mainImurls.get(0) is sent as mainImg and
     * aboutImurls is sent as imgs.
     */
    private List<String> mainImurls = new ArrayList<>(), aboutImurls = new ArrayList<String>();
    /**
     * Bound to this activity. It is used to post grid refreshes after a delay of DELAY_MILLIS
     * milliseconds.
     */
    private PostHandler<AddNewGoodsActivity> mHandler = new PostHandler<>(this);
    private final int DELAY_MILLIS = 200;
    /**
     * Holds -1 until an add button is tapped; after that, 1 means the next uploaded URL goes to
     * the main grid and 2 means the detail grid. The latest tap decides, because onActivityResult
     * does not record which grid started the pick. With -1, a returned URL matches no case and is
     * dropped.
     */
    private int upType = -1;
    /**
     * Parent categories. mSonTypesBean is parallel to this list by index: mSonTypesBean.get(i)
     * holds the children of mTypesBeans.get(i). The options picker and its select callback both
     * rely on that pairing.
     */
    private List<GoodsTypesBean> mTypesBeans = new ArrayList<>();
    private List<List<GoodsTypesBean.CategorieListBean>> mSonTypesBean = new ArrayList<>();
    /**
     * Shows one row per spec attribute in mUnitBeans, and each row holds a grid of that
     * attribute's options.
     */
    private BaseQuickAdapter<UnEditGoodsBean.SkuListBean, BaseViewHolder> typeAdapter;
    private List<UnEditGoodsBean.SkuListBean> mUnitBeans = new ArrayList<>();
    /**
     * The request body is built across the whole screen. showModel, beginTime, endTime, categoryId
     * and specsIdList are set by listeners; the text fields are set in isCheckedData, and the
     * images in doAddGoods. A later value replaces an earlier one under the same key.
     */
    private HashMap<String, Object> mDataBody = new HashMap<>();

    @Override
    protected void initData() {
        mainGridAdapter = new GridPictureAdapter(this, mainImurls);
        mainGridAdapter.setCountSize(1);
        ygvGoodsPhoto.setAdapter(mainGridAdapter);
        aboutGridAdapter = new GridPictureAdapter(this, aboutImurls);
        aboutGridAdapter.setCountSize(9);
        ygvGoodsAboutPhoto.setAdapter(aboutGridAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_goods;
    }

    @Override
    protected void initView() {
        titleTitle.setText("新增商品");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        edtGoodsPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Rejecting an insertion means returning an empty string, and returning null accepts the
        // input unchanged.
        edtGoodsPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    // Typing a dot into an empty field inserts "0." instead, so the text never
                    // starts with a bare dot.
                    return "0.";
                }
                // Once the text holds a dot, the filter measures from the dot to the end. With
                // "12.34" the dot is at index 2 and ".34" has length 3, so further input after the
                // dot is rejected. This caps the price at two decimals.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    // Only insertions after the dot are blocked here, so digits can still be
                    // inserted before the dot (dstart <= index) when two decimals already exist.
                    if (mlength == 3 && dstart > index) {
                        return "";
                    }
                }
                // Once the existing text is longer than 6 characters, every insertion is refused.
                // For example, "1234567" accepts nothing more, which caps the field at 7
                // characters. Deleting still works, because its replacement is already empty.
                if (dest.length() > 6) {
                    return "";
                }
                return null;
            }
        }});

        // The request runs asynchronously and fills mTypesBeans and mSonTypesBean when it returns.
        // Until then, the category picker has empty lists.
        getGoodsKinds();
        typeAdapter = new BaseQuickAdapter<UnEditGoodsBean.SkuListBean, BaseViewHolder>(R.layout.item_goods_property, mUnitBeans) {
            @Override
            protected void convert(BaseViewHolder helper, UnEditGoodsBean.SkuListBean item) {
                // The attribute name is shown with a full-width colon appended; a null name gives
                // an empty label.
                helper.setText(R.id.item_tv_property, item.getAttributeName() != null ? item.getAttributeName() + "：" : "");
                if (item.getAttrSkuRef() != null) {
                    List<UnEditGoodsBean.SkuListBean.AttrSkuRefBean> list = item.getAttrSkuRef();
                    RecyclerView rvStd = (RecyclerView) helper.getView(R.id.item_rv_property);
                    // A new inner adapter is built on each bind, over this attribute's own option
                    // list. The selection state therefore lives in map, not in the adapter.
                    RvAdapter<UnEditGoodsBean.SkuListBean.AttrSkuRefBean, RvHolder> subAdapter = new RvAdapter<UnEditGoodsBean.SkuListBean.AttrSkuRefBean, RvHolder>(R.layout.item_goods_std, list) {

                        @Override
                        protected void realize(RvHolder holder, UnEditGoodsBean.SkuListBean.AttrSkuRefBean sunitem) {
                            holder.setText(R.id.item_tv_goods_std, sunitem.getOptionName());
                            // On bind, this list is filled from map. On click, it is cleared,
                            // given the tapped option's index, and stored into map as that
                            // attribute's entry.
                            List<Integer> sunCheck = new ArrayList<>();
                            //回显数据
                            if (!map.isEmpty()) {
                                if (map.get(mUnitBeans.indexOf(item)) != null) {
                                    sunCheck.clear();
                                    sunCheck.addAll(map.get(mUnitBeans.indexOf(item)));
                                    if (sunCheck.contains(list.indexOf(sunitem))) {
                                        holder.setChecked(R.id.item_tv_goods_std, true);
                                    } else {
                                        holder.setChecked(R.id.item_tv_goods_std, false);
                                    }
                                }
                            }
                            //点击事件
                            holder.setOnClickListener(R.id.item_tv_goods_std, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the option that is already chosen does nothing. Any
                                    // other tap replaces the attribute's choice with this option
                                    // and refreshes this inner grid.
                                    int mPosition = list.indexOf(sunitem);
                                    if (sunCheck.contains(mPosition)) {
                                        return;
                                    } else {
                                        sunCheck.clear();
                                        sunCheck.add(mPosition);
                                        map.put(mUnitBeans.indexOf(item), sunCheck);
                                        notifyDataSetChanged();
                                        // mUnits is rebuilt from every map entry in map order,
                                        // reading only the first index in each value. For example,
                                        // map {0:[2], 1:[0]} gives [option 2 of attribute 0,
                                        // option 0 of attribute 1] as the option ids.
                                        mUnits.clear();
                                        for (Map.Entry entry : map.entrySet()) {
                                            int positionF = (int) entry.getKey();
                                            int positionS = (int) ((List<Integer>) entry.getValue()).get(0);
                                            mUnits.add(mUnitBeans.get(positionF).getAttrSkuRef().get(positionS).getOptionId());
                                        }
                                        mDataBody.put("specsIdList", mUnits);
                                    }
                                }
                            });
                        }
                    };
                    // Options are laid out four per row.
                    rvStd.setLayoutManager(new GridLayoutManager(mContext, 4));
                    rvStd.setAdapter(subAdapter);
                }
            }
        };
        rvGoodsType.setLayoutManager(new OKLinearLayoutManager(this));
        rvGoodsType.setHasFixedSize(true);
        rvGoodsType.setAdapter(typeAdapter);
        ((SimpleItemAnimator) rvGoodsType.getItemAnimator()).setSupportsChangeAnimations(false);
        rvGoodsType.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mainGridAdapter.setOnAddListener(new AddListener() {
            @Override
            public void onAddClick(String path, int position) {
                // Opens the gallery picker with request code 104. The chosen image is handled in
                // onActivityResult.
                Intent intent = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 104);
                upType = 1;
            }
        });
        mainGridAdapter.setOnDeleteClickListener(new DeleteListener() {
            @Override
            public void onDeleteClick(String path, int position) {
                // Ignores a position that is outside the image list.
                if (position >= mainImurls.size()) {
                    return;
                }
                mainImurls.remove(position);
                // The list has already shrunk by this point; only the grid refresh waits
                // DELAY_MILLIS.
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
            public void onAddClick(String path, int position) {
                Intent intent = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 104);
                upType = 2;
            }
        });
        aboutGridAdapter.setOnDeleteClickListener(new DeleteListener() {
            @Override
            public void onDeleteClick(String path, int position) {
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
        rgOrderItem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // rd_item1 stores showModel 1 and rd_item2 stores 0. Any other id leaves the
                // previous value in place.
                switch (checkId) {
                    case R.id.rd_item1:
                        mDataBody.put("showModel", 1);
                        break;
                    case R.id.rd_item2:
                        mDataBody.put("showModel", 0);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String picPath = "";
        if (requestCode == 104 && data != null && data.getData() != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            if (selectedImage != null) {
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                if (cursor != null) {
                    try {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            picPath = cursor.getString(columnIndex);
                        }
                    } finally {
                        // Closing in finally releases the cursor even if reading the column
                        // throws.
                        cursor.close();
                    }
                }
                if (!TextUtils.isEmpty(picPath)) {
                    doUploadImage(picPath);
                }
            }
        }
    }

    /**
     * Compresses the file at path with Luban on a new thread. On success, it adds the compressed
     * file's absolute path to mainImurls and refreshes the main grid through mHandler after
     * DELAY_MILLIS. A compression error is only logged and leaves the list unchanged.
     */
    private void compressImage(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Luban.with(AddNewGoodsActivity.this)
                        .load(path)                                   // 传入要压缩的图片
                        .ignoreBy(100)                                  // 忽略不压缩图片的大小
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                String mPath = file.getAbsolutePath();
                                mainImurls.add(mPath);
                                Log.e(TAG, "压缩后大小" + FileUtil.getDataSize(file.length()) + "\r\n压缩后路径"
                                        + mPath);
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainGridAdapter.notifyDataSetChanged();
                                    }
                                }, DELAY_MILLIS);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                Log.e(TAG, "压缩图片出错");
                            }
                        }).launch();    //启动压缩
            }
        }).start();
    }

    @OnClick({R.id.tv_goods_validate_start, R.id.tv_goods_validate_to, R.id.tv_goods_sort, R.id.bt_goods_submit})
    public void onViewClicked(View view) {
        // Holds the current time, which the end-date picker uses as its earliest selectable date.
        // The start-date picker is built without a range.
        Calendar mCalendar = Calendar.getInstance();
        switch (view.getId()) {

            case R.id.tv_goods_validate_start:
                TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is shown as year-month-day and stored with a midnight time "
                        // 00:00:00" appended. endTime is built the same way.
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String mDate = mSimpleDateFormat.format(date);
                        tvGoodsValidateStart.setText(mDate);
                        mDataBody.put("beginTime", mDate + " 00:00:00");
                        DisplayUtil.hideKeyboard(tvGoodsValidateStart);
                    }
                }).build();
                pickerView.show();
                break;
            case R.id.tv_goods_validate_to:
                TimePickerView pickerView2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String mDate = mSimpleDateFormat.format(date);
                        tvGoodsValidateTo.setText(mDate);
                        mDataBody.put("endTime", mDate + " 00:00:00");
                        DisplayUtil.hideKeyboard(tvGoodsValidateTo);
                    }
                }).setRangDate(mCalendar, null).build();
                pickerView2.show();
                break;
            case R.id.tv_goods_sort:
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the parent list and options2 indexes that parent's
                        // child list. The label joins the parent and child names, and the child's
                        // id becomes categoryId and starts the spec fetch.
                        tvGoodsSort.setText(mTypesBeans.get(options1).getName() + mSonTypesBean.get(options1).get(options2).getName());
                        String id = mSonTypesBean.get(options1).get((options2)).getId();
                        mDataBody.put("categoryId", id);
                        getGoodsUnit(id);
                    }
                }).build();
                optionsPickerView.setPicker(mTypesBeans, mSonTypesBean);
                optionsPickerView.show();
                break;
            case R.id.bt_goods_submit:
                // isCheckedData also writes the validated text fields into mDataBody, so it must
                // run before doAddGoods.
                if (isCheckedData()) {
                    doAddGoods();
                }
                break;
        }
    }


    /**
     * 查询商品类目
     */
    private void getGoodsKinds() {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().getGoodsKinds().enqueue(new CBImpl<BaseBean<List<GoodsTypesBean>>>() {
            @Override
            protected void success(BaseBean<List<GoodsTypesBean>> response) {
                if (App.DEBUG) {
                    Log.e(TAG + "查询商品分类：", response.toString());
                }
                // Only code "0" with non-null data changes anything; any other response leaves
                // both lists as they were.
                if (response.getCode().equals("0")) {
                    if (response.getData() != null) {
                        mTypesBeans.clear();
                        mTypesBeans.addAll(response.getData());
                        if (!response.getData().isEmpty()) {
                            // Builds one child list per parent, in the same order as the parents,
                            // which keeps the index pairing the picker needs.
                            for (GoodsTypesBean item : response.getData()) {
                                List<GoodsTypesBean.CategorieListBean> sonList = new ArrayList<>();
                                sonList.addAll(item.getCategorieList());
                                mSonTypesBean.add(sonList);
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
     * 查询商品规格
     */
    private void getGoodsUnit(String id) {
        // Fetches the spec attributes for the given category id. A successful response replaces
        // the rows shown by typeAdapter.
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().getGoodsUnit(id).enqueue(new CBImpl<BaseBean<List<UnEditGoodsBean.SkuListBean>>>() {
            @Override
            protected void success(BaseBean<List<UnEditGoodsBean.SkuListBean>> response) {
                if (App.DEBUG) {
                    Log.e(TAG + "查询产品规格：", response.toString());
                }
                if (response.getCode().equals("0")) {
                    if (response.getData() != null) {
                        // mUnitBeans is refilled as well as passed to setNewData, because the bind
                        // code finds rows with mUnitBeans.indexOf(item) and reads option ids
                        // through mUnitBeans.get.
                        mUnitBeans.clear();
                        mUnitBeans.addAll(response.getData());
                        // A new category's specs start unchosen.
                        map.clear();
                        // mDataBody's specsIdList entry points to this same list object. Clearing
                        // it therefore empties the submitted spec ids until a new option is
                        // tapped.
                        mUnits.clear();
                        typeAdapter.setNewData(response.getData());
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
     * 上传图片
     */
    private void doUploadImage(String picPath) {
        // Uploads the file at picPath as a multipart form. On success, the returned URL is added
        // to the grid chosen by upType.
        File file = new File(picPath);
        Log.e(TAG, "压缩后大小" + FileUtil.getDataSize(file.length()) + "\r\n");
        // The size is measured in binary megabytes. For example, 3,000,000 bytes is about 2.86 and
        // is refused, while 2,097,152 bytes is exactly 2.0 and passes.
        if (file.length() / 1024f / 1024f > 2f) {
            ToastUtil.show("图片大小不可以超过2M");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The part is always labelled image/png and sent under the form field name "file", with
        // the file's own name.
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), file);
        builder.addFormDataPart("file", file.getName(), image);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().doUploadImage(multipartBody)
                .enqueue(new CBImpl<BaseBean<UpImageResultBean>>() {
                    @Override
                    protected void success(BaseBean<UpImageResultBean> response) {
                        if (App.DEBUG) {
                            Log.e(TAG + "上传图片：", response.toString());
                        }
                        if (response.getCode().equals("0")) {
                            // The URL is used only when the response code is "0" and the data
                            // carries a non-empty URL.
                            if (response.getData() != null && !response.getData().getUrl().isEmpty()) {
                                switch (upType) {
                                    case 1:
                                        mainImurls.add(response.getData().getUrl());
                                        mainGridAdapter.notifyDataSetChanged();
                                        break;
                                    case 2:
                                        aboutImurls.add(response.getData().getUrl());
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
     * 校验商品数据是否可以提交
     */
    private boolean isCheckedData() {
        if (TextUtils.isEmpty(edtGoodsName.getText().toString().trim())) {
            ToastUtil.show("商品名称不能为空");
            return false;
        } else {
            mDataBody.put("title", edtGoodsName.getText().toString().trim());
        }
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
        // The price must be non-empty and also pass DataUtil.isOnlyPointNumber, or the two-decimal
        // message is shown.
        if (TextUtils.isEmpty(edtGoodsPrice.getText().toString().trim()) || !DataUtil.isOnlyPointNumber(edtGoodsPrice.getText().toString().trim())) {
            ToastUtil.show("商品价格不能超过两位小数");
            return false;
        } else {
            mDataBody.put("prices", edtGoodsPrice.getText().toString().trim());
        }
        if (TextUtils.isEmpty(edtGoodsStock.getText().toString().trim())) {
            ToastUtil.show("商品库存不能为空");
            return false;
        } else {
            // Stock and the per-person limit are stored as trimmed strings, not parsed numbers.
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
        if (mainImurls.isEmpty()) {
            ToastUtil.show("商品主图不能为空");
            return false;
        }
        if (mUnits.isEmpty()) {
            ToastUtil.show("商品规格不能为空");
            return false;
        }
        // -1 means no radio button in the group is checked.
        if (rgOrderItem.getCheckedRadioButtonId() == -1) {
            ToastUtil.show("提货方式不能为空");
            return false;
        }

        if (mainImurls.size() == 0) {
            ToastUtil.show("商品主图不能为空");
            return false;
        }
        if (aboutImurls.size() == 0) {
            ToastUtil.show("商品详情不能为空");
            return false;
        }
        return true;
    }

    /**
     * 新增商品
     */
    private void doAddGoods() {
        LoadingUtil.LoadingDialog(this);
        mDataBody.put("mainImg", mainImurls.get(0));
        // The detail list object itself is stored, so the body reflects that list as it is when
        // the request is sent.
        mDataBody.put("imgs", aboutImurls);
        Log.e(TAG + "-提交数据-", mDataBody.toString());
        ApiService.getApi().doAddGoods(mDataBody).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean response) {
                if (App.DEBUG) {
                    Log.e(TAG + "新增/修改商品:", response.toString());
                }
                if (response.getCode().equals("0")) {
                    ToastUtil.show("新增商品成功");
                    finish();
                } else {
                    ToastUtil.show(response.getMsg());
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
     * Maps each attribute row index to a list holding the chosen option index. As a LinkedHashMap,
     * it keeps keys in the order each attribute was first chosen, and that order becomes the order
     * of mUnits.
     */
    private Map<Integer, List<Integer>> map = new LinkedHashMap<>();
    /**
     * Holds the chosen option ids, one per chosen attribute. This same list object is stored in
     * mDataBody under specsIdList.
     */
    private List<String> mUnits = new ArrayList<>();

    /**
     * 点击空白处关闭输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When an EditText has focus and the touch lands outside its on-screen rectangle, focus is
        // cleared and the keyboard is hidden. Raw screen coordinates are used so they match the
        // global visible rectangle.
        View v = getCurrentFocus();
        if (v != null && (v instanceof EditText)) {
            Rect r = new Rect();
            //获取当前焦点控件的可视区域
            v.getGlobalVisibleRect(r);
            if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                v.clearFocus();
                DisplayUtil.hideKeyboard(v);
            }
        }
        // The event is still dispatched as usual, so the tap also reaches whatever view it landed
        // on.
        return super.dispatchTouchEvent(ev);
    }
}
