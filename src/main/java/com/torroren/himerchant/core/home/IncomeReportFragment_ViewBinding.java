/*
 * Binds the report fragment's summary texts, comparison indicators, list and three charts from the
 * given source view into IncomeReportFragment's fields, and clears them all in unbind. No view
 * here gets a tap listener, so the binding keeps only the target, and unbind has no listeners to
 * detach. Every id is searched for under the source view passed to the constructor.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torroren.himerchant.R;

public class IncomeReportFragment_ViewBinding implements Unbinder {
  /**
   * This is the only reference the binding holds; unbind sets it to null to mark the binding as
   * spent.
   */
  private IncomeReportFragment target;

  @UiThread
  public IncomeReportFragment_ViewBinding(IncomeReportFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the source tree or the view's class
    // differs, and the message names the field. A layout change that drops or retypes a view
    // therefore fails at bind time, not at first use.
    target.tvReportDateSelect = Utils.findRequiredViewAsType(source, R.id.tv_report_date_select, "field 'tvReportDateSelect'", TextView.class);
    target.tvIncomeCash = Utils.findRequiredViewAsType(source, R.id.tv_income_cash, "field 'tvIncomeCash'", TextView.class);
    target.tvTradingCount = Utils.findRequiredViewAsType(source, R.id.tv_trading_count, "field 'tvTradingCount'", TextView.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
    target.tvMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_max_time, "field 'tvMaxTime'", TextView.class);
    target.tvMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_max_value, "field 'tvMaxValue'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.imgDownViewAll = Utils.findRequiredViewAsType(source, R.id.img_down_view_all, "field 'imgDownViewAll'", ImageView.class);
    target.tvTwoValueCompare = Utils.findRequiredViewAsType(source, R.id.tv_two_value_compare, "field 'tvTwoValueCompare'", TextView.class);
    target.imgGapState = Utils.findRequiredViewAsType(source, R.id.img_gap_state, "field 'imgGapState'", ImageView.class);
    target.tvTwoValueGap = Utils.findRequiredViewAsType(source, R.id.tv_two_value_gap, "field 'tvTwoValueGap'", TextView.class);
    // The chart classes come from the MPAndroidChart library. The layout must declare these ids as
    // a BarChart and a PieChart, or the cast fails here.
    target.bcChart = Utils.findRequiredViewAsType(source, R.id.bc_chart, "field 'bcChart'", BarChart.class);
    target.pcChart = Utils.findRequiredViewAsType(source, R.id.pc_chart, "field 'pcChart'", PieChart.class);
    target.tvTwoCustomerValueCompare = Utils.findRequiredViewAsType(source, R.id.tv_two_customer_value_compare, "field 'tvTwoCustomerValueCompare'", TextView.class);
    target.imgCustomerGapState = Utils.findRequiredViewAsType(source, R.id.img_customer_gap_state, "field 'imgCustomerGapState'", ImageView.class);
    target.tvTwoCustomerValueGap = Utils.findRequiredViewAsType(source, R.id.tv_two_customer_value_gap, "field 'tvTwoCustomerValueGap'", TextView.class);
    // bc_chart2 is a second BarChart, typed the same way as bc_chart.
    target.bcChart2 = Utils.findRequiredViewAsType(source, R.id.bc_chart2, "field 'bcChart2'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeReportFragment target = this.target;
    // Guards against a second unbind, which would otherwise reset fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every field lets the fragment outlive its view tree without holding the old views
    // or chart instances.
    target.tvReportDateSelect = null;
    target.tvIncomeCash = null;
    target.tvTradingCount = null;
    target.tvCustomerCount = null;
    target.tvMaxTime = null;
    target.tvMaxValue = null;
    target.rvList = null;
    target.imgDownViewAll = null;
    target.tvTwoValueCompare = null;
    target.imgGapState = null;
    target.tvTwoValueGap = null;
    target.bcChart = null;
    target.pcChart = null;
    target.tvTwoCustomerValueCompare = null;
    target.imgCustomerGapState = null;
    target.tvTwoCustomerValueGap = null;
    target.bcChart2 = null;
  }
}
