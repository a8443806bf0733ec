/*
 * Lists verification records for one SKU, page by page, with optional filters for payment type and
 * two date ranges. The SKU id from open() and every filter live in one shared map that each
 * request sends, so load-more pages use whatever filters are current. loadData fetches the first
 * page in onCreate and appends further pages when the adapter asks for more. Each picker callback
 * changes the map, resets mIndex to 1 and calls loadData2, which replaces the list. mIndex is the
 * next page to fetch and moves forward only after a successful response that contains records.
 */
package com.torroren.himerchant.core.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.adapter.VeriAdapter;
import com.torroren.himerchant.core.home.entity.VerrficationRecord;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerificationPageActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_select_pay)
    TextView tvSelectPay;
    @BindView(R.id.ll_select_pay)
    LinearLayout llSelectPay;
    @BindView(R.id.tv_time_tips1)
    TextView tvTimeTips1;
    @BindView(R.id.tv_time_from1)
    TextView tvTimeFrom1;
    @BindView(R.id.tv_time_to_tips1)
    TextView tvTimeToTips1;
    @BindView(R.id.tv_time_to1)
    TextView tvTimeTo1;
    @BindView(R.id.tv_time_tips)
    TextView tvTimeTips;
    @BindView(R.id.tv_time_from)
    TextView tvTimeFrom;
    @BindView(R.id.tv_time_to_tips)
    TextView tvTimeToTips;
    @BindView(R.id.tv_time_to)
    TextView tvTimeTo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Pause before a load-more request is sent, in milliseconds.
     */
    private final int DELAY_MILLIS = 200;
    /**
     * Next page number to request, starting at 1; each successful response adds one, so after page
     * 1 loads, a load-more asks for page 2.
     */
    private int mIndex = 1;
    /**
     * Page size; a response with fewer rows than this is treated as the last page.
     */
    private int mSize = 10;
    /**
     * Request filters sent with every page: skuId plus any of payType, startPickupTime,
     * endPickupTime, startPayTime and endPayTime, as set by the pickers.
     */
    private HashMap<String,Object> map = new HashMap<>();
    private VeriAdapter veriAdapter;
    /**
     * Creation date. month is zero-based as Calendar returns it, which matches Calendar.set in the
     * pickers, so the pickers' upper bound is the day the screen opened.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Last day chosen in either start-date picker; the pay-time end picker copies it into its end
     * Calendar.
     */
    private Date frome = new Date();
    /**
     * Backing list shared with the adapter; the loaders clear or extend it and pass it back
     * through setNewData.
     */
    private List<VerrficationRecord.RecordsBean> verrficationRecordList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        titleTitle.setText( "核销记录" );
        titleTitle.setTextColor( getResources().getColor( R.color.white ) );
        titleBar.setBackgroundColor( getResources().getColor( R.color.customColor ) );
        titleBar.setNavigationIcon( R.mipmap.title_back_white );
        titleBar.setNavigationOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );
        // Inflated without a parent, so the empty view gets no layout params from a container; -1
        // by -1 sets MATCH_PARENT in both directions so it fills the list area.
        View inflate = getLayoutInflater().inflate( R.layout.rv_income_empty, null );
        inflate.setLayoutParams( new ViewGroup.LayoutParams(-1,-1) );
        recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        veriAdapter = new VeriAdapter( verrficationRecordList );
        veriAdapter.setEmptyView( inflate );
        recyclerView.setAdapter( veriAdapter );
        // Set once here from the extra written by open(); the filter keys are added to the map
        // later.
        map.put( "skuId",getIntent().getStringExtra( "skuId" ) );
        // Initial load of page 1, replacing the list; on success mIndex becomes 2.
        loadData( mIndex,mSize ,map,false);
        veriAdapter.setOnLoadMoreListener( new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request runs after DELAY_MILLIS and reads mIndex and map only then, so a
                // filter change made in the meantime is included.
                recyclerView.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        loadData( mIndex,mSize ,map,true);
                    }
                }, DELAY_MILLIS );
            }
        } );

        // Captures today's date once; the pickers use it as their latest selectable day.
        Calendar instance = Calendar.getInstance();
        year = instance.get( Calendar.YEAR );
        month = instance.get( Calendar.MONTH );
        day = instance.get( Calendar.DAY_OF_MONTH );
        hour = instance.get( Calendar.HOUR_OF_DAY );
        minute = instance.get( Calendar.MINUTE );
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
        String format = simpleDateFormat.format( new Date() );
        // Both pickup-date labels start at today, but no time key enters the map until a date is
        // picked, so the first request is limited only by skuId.
        tvTimeFrom1.setText( format );
        tvTimeTo1.setText( format );
    }

    @OnClick(R.id.ll_select_pay)
    public void onLlSelectPayClicked() {
        // Labels and payType codes are parallel lists indexed by the same picker position:
        // position 2 shows 微信 and sends payType 4, and position 3 shows 支付宝 and sends 3.
        List<String> dataList = new ArrayList<>();
        dataList.add( "全部" );
        dataList.add( "悦卡" );
        dataList.add( "微信" );
        dataList.add( "支付宝" );
        final List<String> payList = new ArrayList<>();
        payList.add( "1" );
        payList.add( "1" );
        payList.add( "4" );
        payList.add( "3" );
        OptionsPickerView build = new OptionsPickerBuilder( this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//支付方式 1-悦卡 3-支付宝 4-微信
                String s = dataList.get( options1 );
                tvSelectPay.setText( "支付方式:" + s );
                // Position 0 is 全部, which removes payType so the server gets no payment filter;
                // its entry in payList is never read.
                if (options1 != 0) {

                    map.put( "payType",payList.get( options1 ) );
                } else {
                    map.remove( "payType" );
                }
                // A new filter restarts at page 1; loadData2 then replaces the list and moves
                // mIndex to 2.
                mIndex=1;
                loadData2( mIndex,mSize ,map);

            }
        } ).build();
        build.setPicker( dataList );
        build.show();
    }

    @OnClick(R.id.tv_time_from1)
    public void onTvTimeFrom1Clicked() {
        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        // Calendar.getInstance keeps the current time of day, and set changes only the date, to
        // the creation day.
        start.set( year,month,day );
        // The picker's range ends at start, the creation day, so later dates cannot be chosen; the
        // null first argument leaves the earliest date to the library default.
        TimePickerView pvTime = new TimePickerBuilder( this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
                String format = simpleDateFormat.format( date );
                tvTimeFrom1.setText( format );
                frome = date;
                // The chosen day is sent with 00:00:00, so the range starts at the beginning of
                // that day.
                map.put( "startPickupTime", format +" 00:00:00" );
                mIndex=1;
                loadData2( mIndex,mSize ,map);
            }
        } )
                .setRangDate( null, start )
                .build();
        pvTime.show();
    }

    @OnClick(R.id.tv_time_to1)
    public void onTvTimeToTips1Clicked() {
        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.set( year,month,day );
        TimePickerView pvTime = new TimePickerBuilder( this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
                String format = simpleDateFormat.format( date );
                tvTimeTo1.setText( format );
                // Ending at 23:59:59 makes the chosen day inclusive, so the same day picked for
                // start and end covers all of it.
                map.put( "endPickupTime", format +" 23:59:59" );
                mIndex=1;
                loadData2( mIndex,mSize ,map);
            }
        } )
                .setRangDate( null, start )
                .build();
        pvTime.show();
    }

    @OnClick(R.id.tv_time_from)
    public void onTvTimeFromClicked() {
        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.set( year,month,day );
        TimePickerView pvTime = new TimePickerBuilder( this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
                String format = simpleDateFormat.format( date );
                tvTimeFrom.setText( format );
                frome = date;
                // Pay-time filters use their own keys, so they combine with the pickup-time range
                // instead of replacing it.
                map.put( "startPayTime", format +" 00:00:00" );
                mIndex=1;
                loadData2( mIndex,mSize ,map);
            }
        } )
                .setRangDate( null, start )
                .build();
        pvTime.show();
    }

    @OnClick(R.id.tv_time_to)
    public void onTvTimeToTipsClicked() {
        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.set( year,month,day );
        // end takes the last picked start day, or the creation time if none was picked.
        end.setTime( frome );
        TimePickerView pvTime = new TimePickerBuilder( this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
                String format = simpleDateFormat.format( date );
                tvTimeTo.setText( format );
                map.put( "endPayTime", format +" 23:59:59" );
                mIndex=1;
                loadData2( mIndex,mSize ,map);
            }
        } )
                .setRangDate( null, start )
                .build();
        pvTime.show();
    }

    /**
     * bl true appends the page (load more); false replaces the list. A null or empty page changes
     * nothing, not even mIndex; an empty load-more page ends load-more.
     */
    private void loadData(int index,int size,Map<String,Object> map,boolean bl) {
        ApiService.getApi().verificationSkuDetail( index ,size ,map).enqueue( new CBImpl<BaseBean<VerrficationRecord>>() {
            @Override
            protected void success(BaseBean<VerrficationRecord> body) {
                // Only code "0" with data counts; any other code leaves the list, mIndex and
                // load-more state as they were.
                if (body.getCode().equals( "0" ) && body.getData() != null) {
                    if (body.getData().records != null && !body.getData().records.isEmpty()) {

                        if (!bl) {
                            // A fresh load drops the old rows; a load-more keeps them and appends.
                            verrficationRecordList.clear();
                        }
                        verrficationRecordList.addAll( body.getData().records );
                        veriAdapter.setNewData( verrficationRecordList );
                        mIndex++;
                        // With mSize 10, a page of 10 rows keeps load-more open and a page of 4
                        // ends it.
                        if (body.getData().records.size()<size) {
                            veriAdapter.loadMoreEnd();
                        } else {
                            veriAdapter.loadMoreComplete();
                        }
                    } else if (bl) {
                        veriAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void error(AppError e) {
                super.error( e );
                ToastUtil.show( e.getMessage() );
                if (bl) {
                    // Puts the load-more footer into its failed state; a first-page error only
                    // shows the toast.
                    veriAdapter.loadMoreFail();
                }
            }
        } );
    }
    /**
     * Reloads page 1 after a filter change. Unlike loadData, it clears the list whenever records
     * is non-null, even if it is empty, so the empty view appears, and it never appends.
     */
    private void loadData2(int index,int size,Map<String,Object> map) {
        ApiService.getApi().verificationSkuDetail( index ,size ,map).enqueue( new CBImpl<BaseBean<VerrficationRecord>>() {
            @Override
            protected void success(BaseBean<VerrficationRecord> body) {
                if (body.getCode().equals( "0" ) && body.getData() != null) {
                    if (body.getData().records != null) {

                            verrficationRecordList.clear();
                        verrficationRecordList.addAll( body.getData().records );
                        veriAdapter.setNewData( verrficationRecordList );
                        mIndex++;
                        // An empty result also ends load-more, since 0 is below mSize.
                        if (body.getData().records.size()<size) {
                            veriAdapter.loadMoreEnd();
                        } else {
                            veriAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            protected void error(AppError e) {
                super.error( e );
                // Failures only show a toast; the list keeps its previous rows.
                ToastUtil.show( e.getMessage() );
            }
        } );
    }
    /**
     * Entry point for callers: passes the SKU id under the extra key that onCreate reads into map.
     */
    public static void open(Context context ,String skuid){
        Intent intent = new Intent( context, VerificationPageActivity.class );
                intent.putExtra( "skuId" ,skuid);
        context.startActivity( intent );
    }
}
