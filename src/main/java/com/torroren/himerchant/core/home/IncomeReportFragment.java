/*
 * Shows one income report, a day, week or month report as chosen by the "param" argument, as
 * summary figures, a per-slot trend list, two current-versus-previous bar charts and a channel pie
 * chart. newInstance stores the mode and onCreate reads it and creates the backing lists. initView
 * builds the one trend adapter that mode needs, and initData styles the three charts and starts
 * the first fetch. In week mode that fetch is the list of selectable weeks, whose handler then
 * requests the first week's report. Each report handler fills the labels and trend rows, stores
 * the peak amount in maxIncome for the row binders, and rebuilds the charts; tapping the date
 * label picks another period and fetches again.
 */
package com.torroren.himerchant.core.home;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.common.OptionBean;
import com.torroren.himerchant.core.home.entity.DayReportBean;
import com.torroren.himerchant.core.home.entity.MonthReportBean;
import com.torroren.himerchant.core.home.entity.WeekBean;
import com.torroren.himerchant.core.home.entity.WeekReportBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.MoneyFormatter;
import com.torroren.himerchant.widgets.SpaceItemDecoration;
import com.torroren.himerchant.widgets.UnitFormatter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @描述: 收入报表fragment
 */
public class IncomeReportFragment extends BaseFragment {


    /**
     * Bundle key under which newInstance stores the report mode and onCreate reads it back.
     */
    private static final String ARG_PARAM = "param";

    /**
     * Report mode; initView, initData and the date-label click handler each switch on the literal
     * values "日报", "周报" and "月报", and a value matching none of them builds no adapter, fetches
     * nothing and opens no picker.
     */
    private String mParam;

    /**
     * Largest trend amount of the most recently loaded report, written by the report handlers and
     * read by the row binders to scale each row's bar; it stays 0 until a report with a positive
     * trend amount arrives.
     */
    private float maxIncome = 0;
    /**
     * Bar chart comparing the previous period's income (bar at x = 1) with the current period's
     * (bar at x = 2).
     */
    @BindView(R.id.bc_chart)
    BarChart bcChart;
    @BindView(R.id.tv_two_value_compare)
    TextView tvTwoValueCompare;
    @BindView(R.id.img_gap_state)
    ImageView imgGapState;
    @BindView(R.id.tv_two_value_gap)
    TextView tvTwoValueGap;
    /**
     * Second bar chart, same layout as bcChart but comparing customer counts instead of income.
     */
    @BindView(R.id.bc_chart2)
    BarChart bcChart2;
    @BindView(R.id.tv_two_customer_value_compare)
    TextView tvTwoCustomerValueCompare;
    @BindView(R.id.img_customer_gap_state)
    ImageView imgCustomerGapState;
    @BindView(R.id.tv_two_customer_value_gap)
    TextView tvTwoCustomerValueGap;
    /**
     * Pie chart of income split by channel, drawn as percentages of the total.
     */
    @BindView(R.id.pc_chart)
    PieChart pcChart;
    @BindView(R.id.tv_max_time)
    TextView tvMaxTime;
    @BindView(R.id.tv_max_value)
    TextView tvMaxValue;
    /**
     * Shows the selected period and also serves as the button that opens the period picker.
     */
    @BindView(R.id.tv_report_date_select)
    TextView tvReportDateSelect;
    /**
     * List of trend rows, one per hour, weekday or day depending on the mode.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.img_down_view_all)
    ImageView imgDownViewAll;
    @BindView(R.id.tv_income_cash)
    TextView tvIncomeCash;
    @BindView(R.id.tv_trading_count)
    TextView tvTradingCount;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;

    /**
     * Backing list passed to mDayAdapter at construction; the day handler clears and refills this
     * same list object and passes it back to setNewData.
     */
    private List<DayReportBean.TrendsBean> day_trends;
    private List<DayReportBean.PieBean> day_pies;
    /**
     * Built only in day mode, so it is null in the other modes.
     */
    private BaseQuickAdapter<DayReportBean.TrendsBean, BaseViewHolder> mDayAdapter;
    /**
     * Week-mode counterpart of day_trends, shared with mWeekAdapter.
     */
    private List<WeekReportBean.TrendsBean> week_trends;
    private List<WeekReportBean.PieBean> week_pies;
    private BaseQuickAdapter<WeekReportBean.TrendsBean, BaseViewHolder> mWeekAdapter;
    /**
     * Month-mode counterpart of day_trends, shared with mMonthAdapter.
     */
    private List<MonthReportBean.TrendsBean> month_trends;
    private List<MonthReportBean.PieBean> month_pies;
    private BaseQuickAdapter<MonthReportBean.TrendsBean, BaseViewHolder> mMonthAdapter;
    private int hour;
    private int minute;
    /**
     * day, month and year hold the date captured once by initTime; the pickers use it as their
     * latest selectable date and six months earlier as their earliest. month is zero-based as
     * returned by Calendar.MONTH, the same base Calendar.set expects, so it is passed on
     * unchanged.
     */
    private int day;
    private int month;
    private int year;

    /**
     * Host callback, set in onAttach only when the context implements
     * OnFragmentInteractionListener and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Picker labels for week mode, index-aligned with mWeekBeans: entry i holds the name of week i
     * from the same response.
     */
    private ArrayList<OptionBean> cardItem;
    /**
     * Weeks returned by the week-range request; the Monday string of the chosen entry is the key
     * sent to getWeekReport.
     */
    protected List<WeekBean> mWeekBeans;

    /**
     * Log tag prefix; the handlers append the report name to it.
     */
    protected final String TAG = IncomeReportFragment.class.getSimpleName();

    public IncomeReportFragment() {
        // Required empty public constructor
    }

    /**
     * Puts param into the arguments rather than a field, so the mode survives when Android
     * recreates the fragment through its empty constructor and restores the arguments.
     */
    public static IncomeReportFragment newInstance(String param) {
        IncomeReportFragment fragment = new IncomeReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam stays null.
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
        }
        // Lists are created here, before initView hands them to the adapters, so each adapter and
        // its response handler share one list object.
        day_trends = new ArrayList<>();
        day_pies = new ArrayList<>();
        week_trends = new ArrayList<>();
        week_pies = new ArrayList<>();
        month_trends = new ArrayList<>();
        month_pies = new ArrayList<>();

    }

    /**
     * Styles the charts once, then starts the first fetch for the current mode.
     */
    @Override
    protected void initData() {
        // scaling can now only be done on x- and y-axis separately
        bcChart.setPinchZoom(false);

        bcChart.setDrawBarShadow(false);
        bcChart.setDrawGridBackground(false);

        // No grid lines on the left axis; the right axis is turned off below, so the left axis is
        // the only value scale.
        bcChart.getAxisLeft().setDrawGridLines(false); // no grid lines
        XAxis xAxisConfigBar = bcChart.getXAxis();
        xAxisConfigBar.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisConfigBar.setDrawGridLines(false);
        // X labels are hidden because each dataset holds a single bar at x = 1 or x = 2; the
        // legend identifies the periods instead.
        xAxisConfigBar.setDrawLabels(false);//false代表不显示x轴文字

        bcChart.animateY(1500); // 立即执行动画
        bcChart.getAxisRight().setEnabled(false);//设置右侧Y轴不显示
        bcChart.getDescription().setEnabled(false);//默认下没有描述信息
        // The legend shows the dataset labels (period names) that the bar-chart builders set,
        // which is how the two bars are told apart.
        bcChart.getLegend().setEnabled(true);//设置显示标签
        Legend legendBar = bcChart.getLegend();
        legendBar.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legendBar.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // Legend is laid out in one row, centered under the chart.
        legendBar.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        //bcChart2
        // scaling can now only be done on x- and y-axis separately
        bcChart2.setPinchZoom(false);

        // Same styling as bcChart, applied to the customer-count chart.
        bcChart2.setDrawBarShadow(false);
        bcChart2.setDrawGridBackground(false);

        bcChart2.getAxisLeft().setDrawGridLines(false); // no grid lines
        XAxis xAxisConfigBar2 = bcChart2.getXAxis();
        xAxisConfigBar2.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisConfigBar2.setDrawGridLines(false);
        xAxisConfigBar2.setDrawLabels(false);//false代表不显示x轴文字

        bcChart2.animateY(1500); // 立即执行动画
        bcChart2.getAxisRight().setEnabled(false);//设置右侧Y轴不显示
        bcChart2.getDescription().setEnabled(false);//默认下没有描述信息
        // Legend entries again carry the two period names, as for bcChart.
        bcChart2.getLegend().setEnabled(true);//设置显示标签
        Legend legendBar2 = bcChart2.getLegend();
        legendBar2.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legendBar2.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legendBar2.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        //pcChart
        pcChart.getDescription().setEnabled(false);
        // Slice values are turned into shares of the total; together with the PercentFormatter set
        // by the pie builders, channels of 300 and 100 show as 75% and 25%.
        pcChart.setUsePercentValues(true);

        pcChart.setDrawHoleEnabled(true);
        // White hole makes the pie a ring.
        pcChart.setHoleColor(Color.WHITE);

        pcChart.setTransparentCircleColor(Color.WHITE);
        pcChart.setTransparentCircleAlpha(110);

        // Hole at 58 percent of the radius and the translucent ring at 61 percent leave a thin
        // 3-percent band between them.
        pcChart.setHoleRadius(58f);
        pcChart.setTransparentCircleRadius(61f);

        pcChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pcChart.setRotationEnabled(true);
        // Tapping a slice highlights it; each pie rebuild clears such highlights again.
        pcChart.setHighlightPerTapEnabled(true);

        pcChart.animateY(1400, Easing.EaseInOutQuad);

        // The pie legend sits above the chart on the left, outside the drawing area, listing
        // channel names.
        Legend l = pcChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setEnabled(true);

        // Fills year, month and day, which the day and month pickers read for their date range.
        initTime();
        // Day and month modes request today's report straight away; week mode cannot, because its
        // keys come from the server, so it fetches the week list first and getWeeksRang chains
        // into getWeekReport.
        switch (mParam) {
            case "日报":
                // The format must match the one the day picker sends later, yyyy-MM-dd, so both
                // paths send the same kind of key.
                String current_day = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
                tvReportDateSelect.setText(current_day);
                getDayReport(current_day);
                break;
            case "周报":
                // These two lists exist only in week mode, which is the only mode whose code reads
                // them.
                cardItem = new ArrayList<>();
                mWeekBeans = new ArrayList<>();
                getWeeksRang();
                break;
            case "月报":
                // Month key is yyyy-MM, the same format the month picker produces.
                String current_month = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
                tvReportDateSelect.setText(current_month);
                getMonthReport(current_month);
                break;
        }
    }

    /**
     * Captures the current date once; later pickers use this date as their upper bound, not the
     * time of the tap.
     */
    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

    }


    @Override
    protected void initView() {
        // Vertical list layout for the trend rows.
        rvList.setLayoutManager(new OKLinearLayoutManager(mActivity));

        // Inflated without a parent, so it gets explicit MATCH_PARENT params; the adapter shows it
        // while its list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.rv_report_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Each mode builds one adapter over its own trend list; the three bind rows the same way
        // and differ only in the label text.
        switch (mParam) {
            case "日报":
                // Each row draws a horizontal bar split into a colored part (v_current) and a
                // remainder (v_gap) by layout weight.
                mDayAdapter = new BaseQuickAdapter<DayReportBean.TrendsBean, BaseViewHolder>(R.layout.item_income_trend, day_trends) {
                    @Override
                    protected void convert(BaseViewHolder helper, DayReportBean.TrendsBean item) {

                        float current = item.getAmount();

                        // Share of the peak, e.g. 50 / 200 = 0.25 with gap_rate 0.75, so the
                        // colored part takes a quarter of the row; with maxIncome 0 the division
                        // gives NaN or infinity, which the last branch below avoids using.
                        float current_rate = current / maxIncome;
                        float gap_rate = 1 - current_rate;
                        View v_current = helper.getView(R.id.v_current);
                        View v_gap = helper.getView(R.id.v_gap);
                        // Three cases: a partial bar; the peak row (gap_rate 0, or negative if an
                        // amount exceeds the stored peak), drawn full width; and no positive peak,
                        // drawn empty.
                        if (maxIncome > 0 && gap_rate > 0) {

                            // Width 0 plus a weight lets the parent LinearLayout share its width
                            // between the two views by weight.
                            LinearLayout.LayoutParams cur_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, current_rate);

                            v_current.setLayoutParams(cur_lps);

                            LinearLayout.LayoutParams gap_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, gap_rate);
                            v_gap.setLayoutParams(gap_lps);
                        } else if (maxIncome > 0) {
                            // Peak row: colored part takes the whole width and the gap none.
                            LinearLayout.LayoutParams cur_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            v_current.setLayoutParams(cur_lps);

                            LinearLayout.LayoutParams gap_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                            v_gap.setLayoutParams(gap_lps);
                        } else {
                            // No positive peak yet: colored part gets weight 0 so the row shows
                            // only the gap.
                            LinearLayout.LayoutParams cur_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                            v_current.setLayoutParams(cur_lps);

                            LinearLayout.LayoutParams gap_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            v_gap.setLayoutParams(gap_lps);
                        }
                        // Colors cycle with the position: 0 is blue, 1 red, 2 yellow, 3 blue
                        // again.
                        if ((helper.getAdapterPosition() + 1) % 3 == 1) {
                            v_current.setBackground(getResources().getDrawable(R.drawable.lable_blue));
                        } else if ((helper.getAdapterPosition() + 1) % 3 == 2) {
                            v_current.setBackground(getResources().getDrawable(R.drawable.lable_red));
                        } else if ((helper.getAdapterPosition() + 1) % 3 == 0) {
                            v_current.setBackground(getResources().getDrawable(R.drawable.lable_yellow));
                        }
                        // Hour number followed by "点".
                        helper.setText(R.id.tv_label_time, item.getHour() + "点");
                        // Amount is concatenated as returned, without the two-decimal formatting
                        // used for the gap labels.
                        helper.setText(R.id.tv_max_value, "¥" + item.getAmount());
                    }
                };
                rvList.setAdapter(mDayAdapter);
                // Set after the adapter is attached; the empty view appears until a report fills
                // the list.
                mDayAdapter.setEmptyView(emptyView);
                break;
            case "周报":
                // Week rows: same bar scaling and color cycle as the day rows, labeled with the
                // weekday string.
                mWeekAdapter = new BaseQuickAdapter<WeekReportBean.TrendsBean, BaseViewHolder>(R.layout.item_income_trend, week_trends) {
                    @Override
                    protected void convert(BaseViewHolder helper, WeekReportBean.TrendsBean item) {

                        float current = item.getAmount();

                        // Same ratio as the day rows; a zero maxIncome again falls through to the
                        // empty-bar branch.
                        float current_rate = current / maxIncome;
                        float gap_rate = 1 - current_rate;
                        View v_current = helper.getView(R.id.v_current);
                        View v_gap = helper.getView(R.id.v_gap);
                        // Partial, peak and no-peak cases exactly as in the day adapter.
                        if (maxIncome > 0 && gap_rate > 0) {
                            LinearLayout.LayoutParams cur_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, current_rate);
                            v_current.setLayoutParams(cur_lps);

                            LinearLayout.LayoutParams gap_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, gap_rate);
                            v_gap.setLayoutParams(gap_lps);
                        } else if (maxIncome > 0) {
                            LinearLayout.LayoutParams cur_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            v_current.setLayoutParams(cur_lps);

                            LinearLayout.LayoutParams gap_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                            v_gap.setLayoutParams(gap_lps);
                        } else {
                            LinearLayout.LayoutParams cur_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                            v_current.setLayoutParams(cur_lps);

                            LinearLayout.LayoutParams gap_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            v_gap.setLayoutParams(gap_lps);
                        }
                        // Blue, red, yellow cycle by position, as for day rows.
                        if ((helper.getAdapterPosition() + 1) % 3 == 1) {
                            v_current.setBackground(getResources().getDrawable(R.drawable.lable_blue));
                        } else if ((helper.getAdapterPosition() + 1) % 3 == 2) {
                            v_current.setBackground(getResources().getDrawable(R.drawable.lable_red));
                        } else if ((helper.getAdapterPosition() + 1) % 3 == 0) {
                            v_current.setBackground(getResources().getDrawable(R.drawable.lable_yellow));
                        }
                        // Weekday string from the server is used as the label as it stands.
                        helper.setText(R.id.tv_label_time, item.getWeekday());
                        helper.setText(R.id.tv_max_value, "¥" + item.getAmount());
                    }
                };
                rvList.setAdapter(mWeekAdapter);
                mWeekAdapter.setEmptyView(emptyView);
                break;
            case "月报":
                // Month rows: same bar scaling and color cycle, labeled with the day string.
                mMonthAdapter = new BaseQuickAdapter<MonthReportBean.TrendsBean, BaseViewHolder>(R.layout.item_income_trend, month_trends) {
                    @Override
                    protected void convert(BaseViewHolder helper, MonthReportBean.TrendsBean item) {

                        float current = item.getAmount();

                        // Same ratio as the other adapters, read from the shared maxIncome at bind
                        // time.
                        float current_rate = current / maxIncome;
                        float gap_rate = 1 - current_rate;
                        View v_current = helper.getView(R.id.v_current);
                        View v_gap = helper.getView(R.id.v_gap);
                        // Partial, peak and no-peak cases as above.
                        if (maxIncome > 0 && gap_rate > 0) {
                            LinearLayout.LayoutParams cur_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, current_rate);
                            v_current.setLayoutParams(cur_lps);

                            LinearLayout.LayoutParams gap_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, gap_rate);
                            v_gap.setLayoutParams(gap_lps);
                        } else if (maxIncome > 0) {
                            LinearLayout.LayoutParams cur_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            v_current.setLayoutParams(cur_lps);

                            LinearLayout.LayoutParams gap_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                            v_gap.setLayoutParams(gap_lps);
                        } else {
                            LinearLayout.LayoutParams cur_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                            v_current.setLayoutParams(cur_lps);

                            LinearLayout.LayoutParams gap_lps = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            v_gap.setLayoutParams(gap_lps);
                        }
                        // Same three-color cycle.
                        if ((helper.getAdapterPosition() + 1) % 3 == 1) {
                            v_current.setBackground(getResources().getDrawable(R.drawable.lable_blue));
                        } else if ((helper.getAdapterPosition() + 1) % 3 == 2) {
                            v_current.setBackground(getResources().getDrawable(R.drawable.lable_red));
                        } else if ((helper.getAdapterPosition() + 1) % 3 == 0) {
                            v_current.setBackground(getResources().getDrawable(R.drawable.lable_yellow));
                        }
                        // Day string from the server as label.
                        helper.setText(R.id.tv_label_time, item.getDay());
                        helper.setText(R.id.tv_max_value, "¥" + item.getAmount());
                    }
                };
                rvList.setAdapter(mMonthAdapter);
                mMonthAdapter.setEmptyView(emptyView);
                break;
        }

        // Tells the RecyclerView its own size does not depend on its contents, so item changes
        // need not re-measure it.
        rvList.setHasFixedSize(true);

        // The cast relies on the RecyclerView still having its default animator, which is a
        // SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvList.getItemAnimator();
        // 设置item动画执行效果 取消notifyItemChange闪烁问题
        itemAnimator.setSupportsChangeAnimations(false);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 1));
    }

    @Override
    protected void setListener() {
        // The date label is the only control for choosing a period; each mode gets its own picker
        // type.
        tvReportDateSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (mParam) {
                    case "日报":
                        // startDate is now, so the picker opens on the current date.
                        Calendar startDate = Calendar.getInstance();
                        Calendar minDate = Calendar.getInstance();
                        Calendar maxDate = Calendar.getInstance();
                        // Both bounds start from the captured date; only the date fields change,
                        // the time-of-day fields stay at the moment of the tap.
                        minDate.set(year, month, day);
                        maxDate.set(year, month, day);
                        // Lower bound six months back; Calendar.add crosses year ends, e.g. month
                        // index 2 minus 6 becomes index 8 of the previous year.
                        minDate.add(Calendar.MONTH, -6);

                        // The chosen date is formatted yyyy-MM-dd, shown on the label, and a new
                        // day report requested; its handler replaces the list and chart contents.
                        TimePickerView timePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String date_select = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                tvReportDateSelect.setText(date_select);
                                getDayReport(date_select);
                            }
                        }).setDate(startDate)
                                .setRangDate(minDate, maxDate)
                                //年月日时分秒 的显示与否，不设置则默认全部显示
                                .setLabel("年", "月", "日", "时", "分", "秒")
                                .isCenterLabel(false)//是否只显示中间的label文字
                                .build();
                        // Passes the clicked view to the picker's show call.
                        timePickerView.show(v);
                        break;
                    case "周报":
                        // Options picker over the week labels; options1 indexes both cardItem and
                        // mWeekBeans because both were built in the same loop.
                        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                if (cardItem.isEmpty()) {
                                    // No weeks loaded, as when the week-range request failed,
                                    // returned nothing or has not answered yet: label and report
                                    // stay unchanged.
                                    return;
                                }
                                tvReportDateSelect.setText(cardItem.get(options1).getPickerViewText());
                                // The Monday string of the chosen week is the key for the week
                                // report.
                                String start_time = mWeekBeans.get(options1).getMonday();
                                getWeekReport(start_time);
                            }
                        }).build();
                        // Reads the current cardItem each time the picker is built, so a refreshed
                        // week list shows on the next tap.
                        pvCustomOptions.setPicker(cardItem);
                        pvCustomOptions.show();
                        break;
                    case "月报":
                        // Month picker uses the same six-month window as the day picker.
                        Calendar startDate3 = Calendar.getInstance();
                        Calendar minDate3 = Calendar.getInstance();
                        Calendar maxDate3 = Calendar.getInstance();
                        minDate3.set(year, month, day);
                        maxDate3.set(year, month, day);
                        minDate3.add(Calendar.MONTH, -6);

                        // setType shows only the year and month columns; the choice is sent as
                        // yyyy-MM.
                        TimePickerView timePickerView3 = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String date_select = new SimpleDateFormat("yyyy-MM").format(date);
                                tvReportDateSelect.setText(date_select);
                                getMonthReport(date_select);
                            }
                        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                                .setDate(startDate3)
                                .setRangDate(minDate3, maxDate3)
                                //年月日时分秒 的显示与否，不设置则默认全部显示
                                .setLabel("年", "月", "日", "时", "分", "秒")
                                .isCenterLabel(false)//是否只显示中间的label文字
                                .build();
                        timePickerView3.show(v);
                        break;
                }

            }
        });
    }

    /**
     * 查询统计周时间段
     */
    private void getWeeksRang() {
        LoadingUtil.LoadingDialog(mActivity);

        // Fetches the weeks that can be reported on; the CBImpl subclass receives the result split
        // into success and error.
        ApiService.getApi()
                .getWeeksRang()
                .enqueue(new CBImpl<BaseBean<List<WeekBean>>>() {

                    @Override
                    protected void success(BaseBean<List<WeekBean>> response) {
                        // Full response is logged only in debug builds.
                        if (App.DEBUG) {
                            Log.e(TAG + "统计周范围查询：", response.toString());
                        }
                        // Accepted only when the code string is "0" and the list is non-empty;
                        // otherwise both lists and the label keep their previous contents.
                        if (response.getCode().equals("0") && (response.getData() != null && !response.getData().isEmpty())) {
                            // Both lists are cleared and rebuilt together so index i stays the
                            // same week in each.
                            mWeekBeans.clear();
                            mWeekBeans.addAll(response.getData());
                            cardItem.clear();
                            for (int i = 0; i < response.getData().size(); i++) {
                                String date = response.getData().get(i).getName();
                                // Each option's id is its index in the response.
                                cardItem.add(new OptionBean(i, date));
                            }
                            // The first week in the server's order becomes the default selection
                            // and its report is fetched at once.
                            if (!mWeekBeans.isEmpty() && !cardItem.isEmpty()) {
                                tvReportDateSelect.setText(cardItem.get(0).getPickerViewText());
                                String start_time = mWeekBeans.get(0).getMonday();
                                getWeekReport(start_time);
                            }
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        // Default error handling runs first, then the message is shown as a toast.
                        super.error(error);
                        ToastUtil.show(error.getMessage());
                    }

                });
    }

    /**
     * 查询日报
     */
    private void getDayReport(String date) {
        LoadingUtil.LoadingDialog(mActivity);

        // Fetches the report for one yyyy-MM-dd date.
        ApiService.getApi()
                .getDayReport(date)
                .enqueue(new CBImpl<BaseBean<DayReportBean>>() {

                    @Override
                    protected void success(BaseBean<DayReportBean> response) {
                        if (App.DEBUG) {
                            Log.e(TAG + "日报查询：", response.toString());
                        }
                        // Only a "0" code with non-null data updates the screen; any other
                        // response leaves the previous report on display.
                        if (response.getCode().equals("0") && response.getData() != null) {
                            DayReportBean data = response.getData();
                            // Appending "" turns each number into the String that setText receives
                            // here.
                            tvIncomeCash.setText(data.getToday().getAmount() + "");
                            tvTradingCount.setText(data.getToday().getTransactionCount() + "");
                            tvCustomerCount.setText(data.getToday().getCustomerCount() + "");
                            // With no trends, the list, maxIncome and the peak labels keep the
                            // previous report's values.
                            if (data.getTrends() != null) {
                                day_trends.clear();
                                day_trends.addAll(data.getTrends());
                                // mDayAdapter is built by initView, which has to have run before a
                                // response arrives here.
                                mDayAdapter.setNewData(day_trends);
                                // Peak search starts at 0 and uses a strict >, so the first of
                                // equal maxima wins: amounts 30, 80, 80 at hours 9, 10, 11 give
                                // time 10 and max 80; all-zero amounts leave time 0 and max 0.
                                int time = 0;
                                float max = 0;
                                for (DayReportBean.TrendsBean bean : data.getTrends()) {
                                    if (bean.getAmount() > max) {
                                        time = bean.getHour();
                                        max = bean.getAmount();
                                    }
                                }
                                // Assigned after setNewData; rows are bound on the RecyclerView's
                                // next layout pass, so they read this new value.
                                maxIncome = max;
                                tvMaxTime.setText("最高收入的时间是" + time + "点为");
                                tvMaxValue.setText("¥" + max);
                            }
                            // Both charts get the same pair of days: bcChart shows income with a ¥
                            // prefix, bcChart2 customer counts with a 人 suffix.
                            initChartData(bcChart, "prefix", "¥", data.getToday(), data.getYesterday());
                            initChartData(bcChart2, "suffix", "人", data.getToday(), data.getYesterday());
                            // Without a previous day the gap labels keep whatever they showed
                            // before.
                            if (data.getYesterday() != null) {

                                // Example: 120.5 − 200 = −79.5 takes the decrease branch, showing
                                // a down icon and "¥79.50" in green from formatting the negated
                                // gap.
                                float gap = data.getToday().getAmount() - data.getYesterday().getAmount();
                                // A zero gap counts as an increase, with the up icon in red.
                                if (gap >= 0) {
                                    tvTwoValueCompare.setText(data.getToday().getDate() + "比" + data.getYesterday().getDate() + "增加");
                                    imgGapState.setImageResource(R.mipmap.icon_up_trend);
                                    tvTwoValueGap.setText("¥" + new DecimalFormat("0.00").format(gap));
                                    tvTwoValueGap.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    tvTwoValueCompare.setText(data.getToday().getDate() + "比" + data.getYesterday().getDate() + "减少");
                                    imgGapState.setImageResource(R.mipmap.icon_down_trend);
                                    tvTwoValueGap.setText("¥" + new DecimalFormat("0.00").format(-gap));
                                    tvTwoValueGap.setTextColor(getResources().getColor(R.color.green));
                                }

                                // Integer gap in customers, e.g. 12 − 15 = −3, shown as "3人" in
                                // the decrease branch.
                                int gap2 = data.getToday().getCustomerCount() - data.getYesterday().getCustomerCount();
                                if (gap2 >= 0) {
                                    tvTwoCustomerValueCompare.setText(data.getToday().getDate() + "比" + data.getYesterday().getDate() + "增加");
                                    imgCustomerGapState.setImageResource(R.mipmap.icon_up_trend);
                                    tvTwoCustomerValueGap.setText(gap2 + "人");
                                    tvTwoCustomerValueGap.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    tvTwoCustomerValueCompare.setText(data.getToday().getDate() + "比" + data.getYesterday().getDate() + "减少");
                                    imgCustomerGapState.setImageResource(R.mipmap.icon_down_trend);
                                    tvTwoCustomerValueGap.setText(-gap2 + "人");
                                    tvTwoCustomerValueGap.setTextColor(getResources().getColor(R.color.green));
                                }
                            }

                            // The pie is rebuilt only when the report has a pie list; otherwise
                            // the previous pie stays.
                            if (data.getPie() != null) {
                                day_pies.clear();
                                day_pies.addAll(data.getPie());

                                initPieChartData(pcChart, data.getPie());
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
     * 柱状图
     *
     * @param todayBean
     * @param yesterdayBean
     */
    private void initChartData(BarChart bchart, String type, String fix, DayReportBean.TodayBean todayBean, DayReportBean.YesterdayBean yesterdayBean) {
        // Builds two one-bar datasets, previous period at x = 1 and current at x = 2, and installs
        // them on the given chart.
        ArrayList<BarEntry> barYesData = new ArrayList<>();
        // type chooses the metric: "suffix" uses customer counts, "prefix" amounts; any other
        // string leaves both datasets empty and sets no formatter.
        if (type.equals("suffix")) {
            // A missing previous day is drawn as a zero-height bar.
            barYesData.add(new BarEntry(1f, yesterdayBean != null ? yesterdayBean.getCustomerCount() : 0));
        } else if (type.equals("prefix")) {
            barYesData.add(new BarEntry(1f, yesterdayBean != null ? yesterdayBean.getAmount() : 0));
        }
        ArrayList<BarEntry> barTodData = new ArrayList<>();
        if (type.equals("suffix")) {
            barTodData.add(new BarEntry(2f, todayBean != null ? todayBean.getCustomerCount() : 0));
        } else if (type.equals("prefix")) {
            barTodData.add(new BarEntry(2f, todayBean != null ? todayBean.getAmount() : 0));
        }


        // Dataset labels appear in the legend; an empty label is used when there is no previous
        // day.
        BarDataSet barDataSet1 = new BarDataSet(barYesData, yesterdayBean != null ? yesterdayBean.getDate() : "");
        // Previous period blue and current red, the same colors as the first two pie slices.
        barDataSet1.setColor(Color.rgb(75, 137, 238));

        BarDataSet barDataSet2 = new BarDataSet(barTodData, todayBean.getDate());
        barDataSet2.setColor(Color.rgb(252, 67, 42));

        // Two datasets with one entry each, so each period is its own legend entry.
        BarData barDataBar = new BarData(barDataSet1, barDataSet2);
        if (type.equals("suffix")) {
            // fix is the unit text passed to the formatter, e.g. "人" for counts or "¥" for money.
            barDataBar.setValueFormatter(new UnitFormatter(fix));
        } else if (type.equals("prefix")) {
            barDataBar.setValueFormatter(new MoneyFormatter(fix));
        }

        barDataBar.setValueTextSize(12f);
        bchart.setData(barDataBar);
        bchart.setFitBars(true);
        // Bar width is 0.4 x-units; with bars one unit apart that leaves 0.6 units between them.
        bchart.getBarData().setBarWidth(0.4f);//设置条形宽度比例
        bchart.getXAxis().setCenterAxisLabels(true);

        // Redraws the chart with the new data.
        bchart.invalidate();

    }

    /**
     * 圆形饼状图
     *
     * @param mChart
     * @param pie
     */
    private void initPieChartData(PieChart mChart, List<DayReportBean.PieBean> pie) {
        //data
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // One slice per channel, labeled with the channel name; getAmount's floatValue() is the
        // slice size.
        for (DayReportBean.PieBean bean : pie) {
            pieEntries.add(new PieEntry(bean.getAmount().floatValue(), bean.getChannel()));
        }

        // Empty dataset label; the legend lists slice labels instead.
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        // 3 px gaps between slices and a 5 px outward shift for a highlighted slice.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // 添加饼图颜色数组
        ArrayList<Integer> colors = new ArrayList<>();
        // Three colors cycle over the slices, so a fourth channel reuses the blue.
        colors.add(Color.rgb(75, 137, 238));
        colors.add(Color.rgb(252, 67, 42));
        colors.add(Color.rgb(252, 201, 23));

        dataSet.setColors(colors);
        //设置百分比部分的滑线长度
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        //百分比的位置偏移
        dataSet.setValueLinePart1Length(0.2f);//第一部分比例，模拟弹性
        // Value lines lead the percentage labels outside the slices, set below by OUTSIDE_SLICE.
        dataSet.setValueLinePart2Length(0.4f);//第二部分比例
        //设置百分比部分字体的位置，当然也可以Outside
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        //具体数值
        PieData data = new PieData(dataSet);
        // Adds the % sign to values already turned into shares by setUsePercentValues in initData.
        data.setValueFormatter(new PercentFormatter(mChart));
        data.setValueTextSize(11f);
        // Replaces the previous report's pie data.
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // Redraws the chart with the new slices.
        mChart.invalidate();

    }

    /**
     * 查询周报
     *
     * @param date 指定周
     */
    private void getWeekReport(String date) {
        LoadingUtil.LoadingDialog(mActivity);

        // Fetches the report for the week whose Monday string is given.
        ApiService.getApi()
                .getWeekReport(date)
                .enqueue(new CBImpl<BaseBean<WeekReportBean>>() {

                    @Override
                    protected void success(BaseBean<WeekReportBean> response) {
                        if (App.DEBUG) {
                            Log.e(TAG + "周报查询：", response.toString());
                        }
                        // As for the day report, only a "0" code with data updates the screen.
                        if (response.getCode().equals("0") && response.getData() != null) {
                            WeekReportBean data = response.getData();
                            // Current-week totals fill the three summary labels.
                            tvIncomeCash.setText(data.getCurrentWeek().getAmount() + "");
                            tvTradingCount.setText(data.getCurrentWeek().getTransactionCount() + "");
                            tvCustomerCount.setText(data.getCurrentWeek().getCustomerCount() + "");
                            // Missing trends keep the previous list and peak values.
                            if (data.getTrends() != null) {
                                week_trends.clear();
                                week_trends.addAll(data.getTrends());
                                // mWeekAdapter exists only in week mode, the only mode that calls
                                // this method.
                                mWeekAdapter.setNewData(week_trends);
                                String day = "";
                                float max = 0;
                                // Same strict peak search; ties keep the first weekday, and with
                                // no positive amount day stays "".
                                for (WeekReportBean.TrendsBean bean : data.getTrends()) {
                                    if (bean.getAmount() > max) {
                                        day = bean.getWeekday();
                                        max = bean.getAmount();
                                    }
                                }
                                // Updated before the rows rebind on the next layout pass.
                                maxIncome = max;
                                tvMaxTime.setText("最高收入的一天是" + day + "为");
                                tvMaxValue.setText("¥" + max);
                            }
                            // Last and current week go to the two bar charts, income first, then
                            // customers.
                            initWeekChartData(bcChart, "prefix", "¥", data.getCurrentWeek(), data.getLastWeek());
                            initWeekChartData(bcChart2, "suffix", "人", data.getCurrentWeek(), data.getLastWeek());
                            // With no last-week data the gap labels are left as before.
                            if (data.getLastWeek() != null) {

                                // Same sign rule as the day report: zero or more is an increase in
                                // red, less is a decrease in green with the negated value shown.
                                float gap = data.getCurrentWeek().getAmount() - data.getLastWeek().getAmount();
                                if (gap >= 0) {
                                    tvTwoValueCompare.setText(data.getCurrentWeek().getWeek() + "比" + data.getLastWeek().getWeek() + "增加");
                                    imgGapState.setImageResource(R.mipmap.icon_up_trend);
                                    tvTwoValueGap.setText("¥" + new DecimalFormat("0.00").format(gap));
                                    tvTwoValueGap.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    tvTwoValueCompare.setText(data.getCurrentWeek().getWeek() + "比" + data.getLastWeek().getWeek() + "减少");
                                    imgGapState.setImageResource(R.mipmap.icon_down_trend);
                                    tvTwoValueGap.setText("¥" + new DecimalFormat("0.00").format(-gap));
                                    tvTwoValueGap.setTextColor(getResources().getColor(R.color.green));
                                }

                                // Customer gap between the weeks, shown without a sign.
                                int gap2 = data.getCurrentWeek().getCustomerCount() - data.getLastWeek().getCustomerCount();
                                if (gap2 >= 0) {
                                    tvTwoCustomerValueCompare.setText(data.getCurrentWeek().getWeek() + "比" + data.getLastWeek().getWeek() + "增加");
                                    imgCustomerGapState.setImageResource(R.mipmap.icon_up_trend);
                                    tvTwoCustomerValueGap.setText(gap2 + "人");
                                    tvTwoCustomerValueGap.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    tvTwoCustomerValueCompare.setText(data.getCurrentWeek().getWeek() + "比" + data.getLastWeek().getWeek() + "减少");
                                    imgCustomerGapState.setImageResource(R.mipmap.icon_down_trend);
                                    tvTwoCustomerValueGap.setText(-gap2 + "人");
                                    tvTwoCustomerValueGap.setTextColor(getResources().getColor(R.color.green));
                                }
                            }

                            // Pie rebuilt only when the week report carries one.
                            if (data.getPie() != null) {
                                week_pies.clear();
                                week_pies.addAll(data.getPie());

                                initWeekPieChartData(pcChart, data.getPie());
                            }
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        // Default handling first, then the toast.
                        super.error(error);
                        ToastUtil.show(error.getMessage());
                    }
                });

    }

    /**
     * Weekly
     * 柱状图
     *
     * @param bchart
     * @param type
     * @param fix
     * @param currentWeek
     * @param lastWeek
     */
    private void initWeekChartData(BarChart bchart, String type, String fix, WeekReportBean.CurrentWeekBean currentWeek, WeekReportBean.LastWeekBean lastWeek) {
        // Same construction as initChartData, with last week at x = 1 and the current week at x =
        // 2.
        ArrayList<BarEntry> barYesData = new ArrayList<>();
        // "suffix" and "prefix" again select counts or amounts; other strings leave the datasets
        // empty.
        if (type.equals("suffix")) {
            // No last-week data gives a zero-height bar.
            barYesData.add(new BarEntry(1f, lastWeek != null ? lastWeek.getCustomerCount() : 0));
        } else if (type.equals("prefix")) {
            barYesData.add(new BarEntry(1f, lastWeek != null ? lastWeek.getAmount() : 0));
        }
        ArrayList<BarEntry> barTodData = new ArrayList<>();
        if (type.equals("suffix")) {
            barTodData.add(new BarEntry(2f, currentWeek != null ? currentWeek.getCustomerCount() : 0));
        } else if (type.equals("prefix")) {
            barTodData.add(new BarEntry(2f, currentWeek != null ? currentWeek.getAmount() : 0));
        }


        // Legend labels come from getWeek; an empty label when there is no last week.
        BarDataSet barDataSet1 = new BarDataSet(barYesData, lastWeek != null ? lastWeek.getWeek() : "");
        barDataSet1.setColor(Color.rgb(75, 137, 238));

        BarDataSet barDataSet2 = new BarDataSet(barTodData, currentWeek.getWeek());
        barDataSet2.setColor(Color.rgb(252, 67, 42));

        // One entry per dataset, one dataset per week.
        BarData barDataBar = new BarData(barDataSet1, barDataSet2);
        if (type.equals("suffix")) {
            barDataBar.setValueFormatter(new UnitFormatter(fix));
        } else if (type.equals("prefix")) {
            barDataBar.setValueFormatter(new MoneyFormatter(fix));
        }

        barDataBar.setValueTextSize(12f);
        bchart.setData(barDataBar);
        bchart.setFitBars(true);
        // Same 0.4 bar width as the daily charts.
        bchart.getBarData().setBarWidth(0.4f);//设置条形宽度比例
        bchart.getXAxis().setCenterAxisLabels(true);

        // Redraws with the week data.
        bchart.invalidate();
    }

    /**
     * Weekly
     * 圆形饼状图
     *
     * @param pcChart
     * @param pie
     */
    private void initWeekPieChartData(PieChart pcChart, List<WeekReportBean.PieBean> pie) {
        //data
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // One slice per channel, sized by the amount's float value.
        for (WeekReportBean.PieBean bean : pie) {
            pieEntries.add(new PieEntry(bean.getAmount().floatValue(), bean.getChannel()));
        }

        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // 添加饼图颜色数组
        ArrayList<Integer> colors = new ArrayList<>();
        // Same three-color cycle as the daily pie.
        colors.add(Color.rgb(75, 137, 238));
        colors.add(Color.rgb(252, 67, 42));
        colors.add(Color.rgb(252, 201, 23));

        dataSet.setColors(colors);
        //设置百分比部分的滑线长度
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        //百分比的位置偏移
        dataSet.setValueLinePart1Length(0.2f);//第一部分比例，模拟弹性
        dataSet.setValueLinePart2Length(0.4f);//第二部分比例
        //设置百分比部分字体的位置，当然也可以Outside
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        //具体数值
        PieData data = new PieData(dataSet);
        // Percent labels, relying on setUsePercentValues from initData.
        data.setValueFormatter(new PercentFormatter(pcChart));
        data.setValueTextSize(11f);
        pcChart.setData(data);

        // undo all highlights
        pcChart.highlightValues(null);

        // Redraws after the highlights are cleared.
        pcChart.invalidate();
    }

    /**
     * 查询月报
     */
    private void getMonthReport(String date) {
        LoadingUtil.LoadingDialog(mActivity);

        // Fetches the report for one yyyy-MM month.
        ApiService.getApi()
                .getMonthReport(date)
                .enqueue(new CBImpl<BaseBean<MonthReportBean>>() {

                    @Override
                    protected void success(BaseBean<MonthReportBean> response) {
                        if (App.DEBUG) {
                            Log.e(TAG + "月报查询：", response.toString());
                        }
                        // Accepted only with a "0" code and non-null data.
                        if (response.getCode().equals("0") && response.getData() != null) {
                            MonthReportBean data = response.getData();
                            // Current-month totals fill the summary labels.
                            tvIncomeCash.setText(data.getCurrentMonth().getAmount() + "");
                            tvTradingCount.setText(data.getCurrentMonth().getTransactionCount() + "");
                            tvCustomerCount.setText(data.getCurrentMonth().getCustomerCount() + "");
                            // Null trends leave the earlier list and peak values.
                            if (data.getTrends() != null) {
                                month_trends.clear();
                                month_trends.addAll(data.getTrends());
                                // mMonthAdapter exists only in month mode, the only mode that
                                // calls this method.
                                mMonthAdapter.setNewData(month_trends);
                                String day = "";
                                float max = 0;
                                // Strict peak search over days; the earliest of equal maxima wins
                                // and day stays "" without a positive amount.
                                for (MonthReportBean.TrendsBean bean : data.getTrends()) {
                                    if (bean.getAmount() > max) {
                                        day = bean.getDay();
                                        max = bean.getAmount();
                                    }
                                }
                                // Rows rebound after this assignment scale against the new peak.
                                maxIncome = max;
                                tvMaxTime.setText("最高收入的一天是" + day + "为");
                                tvMaxValue.setText("¥" + max);
                            }
                            // Last and current month go to the income and customer charts.
                            initMonthChartData(bcChart, "prefix", "¥", data.getCurrentMonth(), data.getLastMonth());
                            initMonthChartData(bcChart2, "suffix", "人", data.getCurrentMonth(), data.getLastMonth());
                            // Gap labels are only updated when last-month data exists.
                            if (data.getLastMonth() != null) {

                                // Income gap, formatted to two decimals; the sign picks the icon,
                                // word and color.
                                float gap = data.getCurrentMonth().getAmount() - data.getLastMonth().getAmount();
                                if (gap >= 0) {
                                    tvTwoValueCompare.setText(data.getCurrentMonth().getMonth() + "比" + data.getLastMonth().getMonth() + "增加");
                                    imgGapState.setImageResource(R.mipmap.icon_up_trend);
                                    tvTwoValueGap.setText("¥" + new DecimalFormat("0.00").format(gap));
                                    tvTwoValueGap.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    tvTwoValueCompare.setText(data.getCurrentMonth().getMonth() + "比" + data.getLastMonth().getMonth() + "减少");
                                    imgGapState.setImageResource(R.mipmap.icon_down_trend);
                                    tvTwoValueGap.setText("¥" + new DecimalFormat("0.00").format(-gap));
                                    tvTwoValueGap.setTextColor(getResources().getColor(R.color.green));
                                }

                                // Customer gap; a negative value is shown negated, with the
                                // decrease word.
                                int gap2 = data.getCurrentMonth().getCustomerCount() - data.getLastMonth().getCustomerCount();
                                if (gap2 >= 0) {
                                    tvTwoCustomerValueCompare.setText(data.getCurrentMonth().getMonth() + "比" + data.getLastMonth().getMonth() + "增加");
                                    imgCustomerGapState.setImageResource(R.mipmap.icon_up_trend);
                                    tvTwoCustomerValueGap.setText(gap2 + "人");
                                    tvTwoCustomerValueGap.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    tvTwoCustomerValueCompare.setText(data.getCurrentMonth().getMonth() + "比" + data.getLastMonth().getMonth() + "减少");
                                    imgCustomerGapState.setImageResource(R.mipmap.icon_down_trend);
                                    tvTwoCustomerValueGap.setText(-gap2 + "人");
                                    tvTwoCustomerValueGap.setTextColor(getResources().getColor(R.color.green));
                                }
                            }

                            // Pie rebuilt only when the month report carries one.
                            if (data.getPie() != null) {
                                month_pies.clear();
                                month_pies.addAll(data.getPie());

                                initMonthPieChartData(pcChart, data.getPie());
                            }
                        }
                    }

                    @Override
                    protected void error(AppError error) {
                        // Default handling first, then the toast.
                        super.error(error);
                        ToastUtil.show(error.getMessage());
                    }
                });

    }

    /**
     * Monthly
     * 柱状图
     *
     * @param bchart
     * @param type
     * @param fix
     * @param currentMonth
     * @param lastMonth
     */
    private void initMonthChartData(BarChart bchart, String type, String fix, MonthReportBean.CurrentMonthBean currentMonth, MonthReportBean.LastMonthBean lastMonth) {
        // Same construction as the daily bar chart, last month at x = 1 and current month at x =
        // 2.
        ArrayList<BarEntry> barYesData = new ArrayList<>();
        // type again picks counts ("suffix") or amounts ("prefix").
        if (type.equals("suffix")) {
            // No last-month data gives a zero-height bar.
            barYesData.add(new BarEntry(1f, lastMonth != null ? lastMonth.getCustomerCount() : 0));
        } else if (type.equals("prefix")) {
            barYesData.add(new BarEntry(1f, lastMonth != null ? lastMonth.getAmount() : 0));
        }
        ArrayList<BarEntry> barTodData = new ArrayList<>();
        if (type.equals("suffix")) {
            barTodData.add(new BarEntry(2f, currentMonth != null ? currentMonth.getCustomerCount() : 0));
        } else if (type.equals("prefix")) {
            barTodData.add(new BarEntry(2f, currentMonth != null ? currentMonth.getAmount() : 0));
        }


        // Legend labels from getMonth; empty when there is no last month.
        BarDataSet barDataSet1 = new BarDataSet(barYesData, lastMonth != null ? lastMonth.getMonth() : "");
        barDataSet1.setColor(Color.rgb(75, 137, 238));

        BarDataSet barDataSet2 = new BarDataSet(barTodData, currentMonth.getMonth());
        barDataSet2.setColor(Color.rgb(252, 67, 42));

        // Two one-entry datasets give two legend entries.
        BarData barDataBar = new BarData(barDataSet1, barDataSet2);
        if (type.equals("suffix")) {
            barDataBar.setValueFormatter(new UnitFormatter(fix));
        } else if (type.equals("prefix")) {
            barDataBar.setValueFormatter(new MoneyFormatter(fix));
        }

        barDataBar.setValueTextSize(12f);
        bchart.setData(barDataBar);
        bchart.setFitBars(true);
        // Bars 0.4 units wide, one unit apart.
        bchart.getBarData().setBarWidth(0.4f);//设置条形宽度比例
        bchart.getXAxis().setCenterAxisLabels(true);

        // Redraws with the month data.
        bchart.invalidate();
    }

    /**
     * Monthly
     * 圆形饼状图
     *
     * @param pcChart
     * @param pie
     */
    private void initMonthPieChartData(PieChart pcChart, List<MonthReportBean.PieBean> pie) {
        //data
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // One slice per channel from the month's pie list.
        for (MonthReportBean.PieBean bean : pie) {
            pieEntries.add(new PieEntry(bean.getAmount().floatValue(), bean.getChannel()));
        }

        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // 添加饼图颜色数组
        ArrayList<Integer> colors = new ArrayList<>();
        // Same colors as the other pies, cycling after the third slice.
        colors.add(Color.rgb(75, 137, 238));
        colors.add(Color.rgb(252, 67, 42));
        colors.add(Color.rgb(252, 201, 23));

        dataSet.setColors(colors);
        //设置百分比部分的滑线长度
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        //百分比的位置偏移
        dataSet.setValueLinePart1Length(0.2f);//第一部分比例，模拟弹性
        dataSet.setValueLinePart2Length(0.4f);//第二部分比例
        //设置百分比部分字体的位置，当然也可以Outside
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        //具体数值
        PieData data = new PieData(dataSet);
        // Percent labels over the totals, as for the day and week pies.
        data.setValueFormatter(new PercentFormatter(pcChart));
        data.setValueTextSize(11f);
        pcChart.setData(data);

        // undo all highlights
        pcChart.highlightValues(null);

        // Redraws the month pie.
        pcChart.invalidate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface are accepted, and mListener stays null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the detached host is no longer called.
        mListener = null;
    }

    /**
     * Forwards uri to the host only while a listener is attached; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    protected int getLayoutId() {
        // The @BindView ids declared above refer to views in this layout.
        return R.layout.fragment_income_report;
    }

    /**
     * Callback a host activity implements to receive uris; in this file only onButtonPressed
     * invokes it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
