/*
 * Checks that the day report's pie chart draws the channel names first and then each slice's share
 * of today's paid income. It draws the chart onto a canvas that records every string passed to
 * `drawText`, in order. It then rebuilds the expected labels from the chart's own entries and the
 * server seed.
 */
package com.torroren.himerchant.income;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonObject;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.home.IncomeReportActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The day report's channel pie labels each slice with the channel's share of the day. */
public class ReportPieTest extends IncomeScreens {

    /**
     * The day tab is at position 0. Its fragment is fetched by the tag `FragmentPagerAdapter`
     * gives it.
     */
    @Test
    public void dayPieShowsChannelShares() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.tv_business_report));
        IncomeReportActivity report = next(IncomeReportActivity.class);
        PieChart pie = report.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView().findViewById(R.id.pc_chart);
        List<String> drawn = new ArrayList<>();
        // The `Canvas` override keeps the text and draws nothing, so `drawn` holds the text in the
        // exact order the chart drew it.
        pie.draw(new Canvas(Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });

        // the legend names the slices, then each slice shows its channel's share of today's income
        Predicate<JsonObject> today = t -> s(t, "payTime").startsWith(LocalDate.now().toString());
        // This is the denominator for every share. The seed must have paid income today, otherwise
        // the division below throws.
        BigDecimal total = paid("transactions", today);
        List<String> expected = new ArrayList<>();
        List<String> shares = new ArrayList<>();
        float sum = 0;
        for (PieEntry e : pie.getData().getDataSet().getEntries()) {
            BigDecimal share = paid("transactions", today.and(t -> e.getLabel().equals(s(t, "channelName"))))
                    .multiply(BigDecimal.valueOf(100)).divide(total, 1, RoundingMode.HALF_EVEN);
            expected.add(e.getLabel());
            shares.add(share + " %");
            sum += share.floatValue();
        }
        // All legend labels come first, then all the share texts, in entry order.
        expected.addAll(shares);
        assertEquals(expected, drawn);
        // Each share is rounded to one decimal, so the shares need not add up to exactly 100. The
        // 0.2 tolerance absorbs that.
        assertEquals(100f, sum, 0.2f);
    }
}
