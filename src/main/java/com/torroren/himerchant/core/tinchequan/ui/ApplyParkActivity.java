/*
 * Form for applying for a coupon of one of three kinds chosen by the "type" extra: 0 parking, 1
 * discount, 2 cash, as getApiCall's endpoints show. onCreate labels the form for that kind and
 * fetches the selectable options into skuList. The user picks an option, a start and an end date
 * and a count, then saves (apply 0) or submits (apply 1). A successful request posts a
 * RefreshEvent and closes the screen, which makes registered list fragments reload. Only kinds 1
 * and 2 build the adapter that lists the picked option's items.
 */
package com.torroren.himerchant.core.tinchequan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.tinchequan.CouponUtil;
import com.torroren.himerchant.core.tinchequan.adapter.CouponAdapter;
import com.torroren.himerchant.core.tinchequan.entity.RefreshEvent;
import com.torroren.himerchant.core.tinchequan.entity.Sku;
import com.torroren.himerchant.domain.Api;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.VerticalDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ApplyParkActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_list_title)
    TextView tvListTitle;

    /**
     * Items of the option picked last; emptied and refilled in place on each pick.
     */
    private List<Sku.ListBean> mCouponList = new ArrayList<>();
    private CouponAdapter mAdapter;

    /**
     * Options from the server; stays null until the fetch succeeds, and apply does nothing while
     * it is null.
     */
    private List<Sku> skuList;
    /**
     * Index into skuList of the picked option; starts at 0 and is set only by the option picker.
     */
    private int selectPosition;
    /**
     * Coupon kind from the intent extra, 0 when absent; it picks the labels, the endpoint and the
     * item list.
     */
    private int mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_park;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The labels depend on mType, so it has to be set before this point.
        titleTitle.setText(CouponUtil.getApplyCouponTitle(mType));
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(v -> finish());
        tvTypeName.setText(CouponUtil.getApplyCouponName(mType));
        tvType.setHint(CouponUtil.getSelectCouponHint(mType));
        etNumber.setHint(CouponUtil.getApplyCountHint(mType));

        initAdapter();
        parkCouponList();
    }


    private void initAdapter() {
        // Kind 0 has no item list, so mAdapter stays null; onViewClicked returns for kind 0 before
        // it would touch mAdapter.
        if (mType == 0) {
            return;
        }
        // The flag is true only for cash coupons.
        mAdapter = new CouponAdapter(mCouponList, mType == 2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new VerticalDecoration(this, 31f));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter.setOnLoadMoreListener(() -> {
        });
        recyclerView.setAdapter(mAdapter);
    }

    public static void open(Context context, int type) {
        Intent intent = new Intent(context, ApplyParkActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra gives 0, the parking kind.
        mType = intent.getIntExtra("type", 0);
    }

    @OnClick(R.id.tv_start_time)
    public void onTvStartTimeClicked() {
        Calendar calendar = Calendar.getInstance();
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar months count from 0, hence the +1; single digits get a leading zero, so
                // month 3 becomes "03" and day 12 stays "12", giving yyyy-MM-dd.
                int month1 = calendar.get(Calendar.MONTH) + 1;
                String month = month1 > 9 ? month1 + "" : "0" + month1;
                int day1 = calendar.get(Calendar.DATE);
                String day = day1 > 9 ? day1 + "" : "0" + day1;
                // The zero padding lets apply compare these strings as text and still get calendar
                // order.
                tvStartTime.setText(year + "-" + month + "-" + day);
            }
        }).build().show();
    }

    @OnClick(R.id.tv_end_time)
    public void onTvEndTimeClicked() {
        Calendar calendar = Calendar.getInstance();
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month1 = calendar.get(Calendar.MONTH) + 1;
                String month = month1 > 9 ? month1 + "" : "0" + month1;
                int day1 = calendar.get(Calendar.DATE);
                String day = day1 > 9 ? day1 + "" : "0" + day1;
                // Same yyyy-MM-dd format as the start date, which apply's text comparison relies
                // on.
                tvEndTime.setText(year + "-" + month + "-" + day);
            }
        }).build().show();
    }

    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {
        // 0 means save; it is sent as applyStatus or saveType.
        apply(0);
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        // 1 means submit, in the same field.
        apply(1);

    }

    @OnClick(2131296626)
    public void onViewClicked() {
        // Does nothing until the options have loaded or when there are none.
        if (skuList == null || skuList.size() == 0) {
            return;
        }
        List<String> dataList = new ArrayList<>();
        // The titles are listed in skuList order, so the picker's options1 index is also the
        // skuList index.
        for (Sku s : skuList) {
            dataList.add(s.title);
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s = dataList.get(options1);
                selectPosition = options1;

                tvType.setText(s);
                // Kind 0 only records the choice and its label; there is no item list to fill.
                if (mType == 0) {
                    return;
                }
                mCouponList.clear();
                mCouponList.addAll(skuList.get(options1).list);
                mAdapter.setNewData(mCouponList);
                // The whole list arrives with the option, so paging ends at once.
                mAdapter.loadMoreEnd();

                // The item section shows only when the picked option has items.
                llShopInfo.setVisibility(mCouponList.size() > 0 ? View.VISIBLE : View.GONE);
                tvListTitle.setText(mType == 2 ? "商品信息" : "券信息");
            }
        }).build();

        pickerView.setPicker(dataList);
        pickerView.show();
    }

    private void parkCouponList() {
        LoadingUtil.LoadingDialog(this);

        Call<BaseBean<List<Sku>>> call = getApiCall();

        call.enqueue(new CBImpl<BaseBean<List<Sku>>>() {
            @Override
            protected void success(BaseBean<List<Sku>> bean) {
                // Any other code leaves skuList null, so the form cannot be sent.
                if (bean.getCode().equals("0")) {
                    skuList = bean.getData();
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    private Call<BaseBean<List<Sku>>> getApiCall() {
        Api api = ApiService.getApi();
        Call<BaseBean<List<Sku>>> call = null;
        // Each known kind maps to its own list endpoint.
        switch (mType) {
            case 0:
                call = api.parkCouponList();
                break;
            case 1:
                call = api.discountCouponList();
                break;
            case 2:
                call = api.cashCouponList();
                break;
            default:
                break;
        }
        return call;
    }

    private void apply(int applyType) {
        // Returns without a message when the options never loaded.
        if (skuList == null) {
            return;
        }

        // An empty option label means nothing has been picked.
        if (TextUtils.isEmpty(tvType.getText().toString())) {
            ToastUtil.show(CouponUtil.getApplyCouponHint(mType));
            return;
        }

        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            ToastUtil.show("请选择开始时间");
            return;
        }

        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            ToastUtil.show("请选择结束时间");
            return;
        }

        // Text order of yyyy-MM-dd matches date order; equal dates give 0 and pass, so one-day
        // ranges are allowed.
        if (tvStartTime.getText().toString().compareTo(tvEndTime.getText().toString()) > 0) {
            ToastUtil.show("结束时间必须大于开始时间");
            return;
        }

        // The count must be present and above zero; 0 or negative values show the kind's input
        // tip.
        if (TextUtils.isEmpty(etNumber.getText().toString()) || Integer.parseInt(etNumber.getText().toString()) <= 0) {
            ToastUtil.show(CouponUtil.getApplyCountInputTip(mType));
            return;
        }

        LoadingUtil.LoadingDialog(this);
        // The parking-or-discount choice here follows CouponUtil.isTincheCoupon(), not mType.
        Map<String, Object> map = CouponUtil.isTincheCoupon() ? getTcApplyMap(applyType) : getdiscountApplyMap(applyType);

        Call<BaseBean> call = CouponUtil.isTincheCoupon() ? ApiService.getApi().apply(map) : ApiService.getApi().discountApply(map);
        call.enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (bean.getCode().equals("0")) {
                    // Notifies registered list fragments to reload before this screen closes.
                    EventBus.getDefault().post(new RefreshEvent(0));
                    finish();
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
     * Body for the parking endpoint: a full-day range, the picked option's skuId and the count as
     * typed.
     */
    private Map<String, Object> getTcApplyMap(int applyType) {
        Map<String, Object> map = new HashMap<>();

        map.put("applyStatus", applyType);
        // Dates become a full-day range: the start at 00:00:00 and the end at 23:59:59 of the
        // chosen days.
        map.put("beginTime", tvStartTime.getText().toString() + " 00:00:00");
        map.put("endTime", tvEndTime.getText().toString() + " 23:59:59");
        map.put("skuId", skuList.get(selectPosition).skuId);
        map.put("buyNum", etNumber.getText().toString());
        return map;
    }

    /**
     * Body for the discount endpoint, carrying the option's id, the count and a coupon kind flag.
     */
    private Map<String, Object> getdiscountApplyMap(int applyType) {
        Map<String, Object> map = new HashMap<>();
        map.put("saveType", applyType);
        map.put("beginTime", tvStartTime.getText().toString() + " 00:00:00");
        map.put("endTime", tvEndTime.getText().toString() + " 23:59:59");
        map.put("id", skuList.get(selectPosition).id);
        map.put("num", etNumber.getText().toString());
        // Kind 1 is sent as 0 and any other kind (2 for cash) as 1.
        map.put("type", mType == 1 ? 0 : 1);
        return map;
    }

}
