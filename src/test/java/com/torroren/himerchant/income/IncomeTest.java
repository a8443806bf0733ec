/*
 * Tests for the income, ledger, report and payment-detail screens, each run as a Robolectric
 * session against the test server. Every test follows the same path: log in, click through to a
 * screen with `click` and take the activity it started with `next`, then compare the screen's text
 * with a figure worked out straight from the server's seed tables using `count` and `paid` from
 * `IncomeScreens`. Because the expected numbers come from `server.state`, the tests keep holding
 * when the seed changes. Some tests also change that state, for example the account's bank-card
 * flag or a payment's refund status, and then check that the app reacts.
 */
package com.torroren.himerchant.income;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.home.BillListActivity;
import com.torroren.himerchant.core.home.InComeActivity;
import com.torroren.himerchant.core.home.IncomeDetailActivity;
import com.torroren.himerchant.core.home.IncomeReportActivity;
import com.torroren.himerchant.core.home.SelectTradingAccountActivity;
import com.torroren.himerchant.core.home.TradingAccountActivity;
import com.torroren.himerchant.core.home.VerificationPageActivity;
import com.torroren.himerchant.core.tixian.TixianActivity;
import com.torroren.himerchant.core.user.IncomingOrderInfoActivity;
import com.torroren.himerchant.core.user.RemarkActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Income, cash and verification income, the daily ledger, reports and a payment's detail. */
public class IncomeTest extends IncomeScreens {

    /**
     * The month's paid transactions are split by channel: channel "1" goes to `tv_yueka`, and
     * every other channel goes to `tv_xianjin` as the rest of the total. For example, 10.00 on
     * channel "1", 3.25 on channel "2" and a refunded 5.00 on channel "1" give card 10.00 and cash
     * 3.25. Verifications give `tv_yuebi`, and the headline figure adds both tables.
     */
    @Test
    public void monthIncomeAndBankCardGate() throws Exception {
        InComeActivity income = openIncome(MAIN_PHONE);
        String month = YearMonth.now().toString();
        BigDecimal card = paid("transactions", t -> s(t, "payTime").startsWith(month) && "1".equals(s(t, "channel")));
        // Subtracting from the all-channel sum means any channel other than "1", including unknown
        // ones, counts as cash.
        BigDecimal cash = paid("transactions", t -> s(t, "payTime").startsWith(month)).subtract(card);
        BigDecimal coin = paid("verifications", v -> s(v, "createTime").startsWith(month));
        // `paid` returns scale 2, so an empty month compares as "0.00" rather than "0". The screen
        // must therefore always print two decimals.
        assertEquals(cash.toPlainString(), text(income, R.id.tv_xianjin));
        assertEquals(card.toPlainString(), text(income, R.id.tv_yueka));
        assertEquals(coin.toPlainString(), text(income, R.id.tv_yuebi));
        assertEquals(monthIncome(month).toPlainString(), text(income, R.id.tv_benyueshouru));

        // This edits the seed account in place. The flag is read by the request the withdraw
        // button sends, so turning it off and then on tests both branches on one screen.
        JsonObject shop = server.state.find("accounts", "id", "1");
        shop.addProperty("isBindBankCard", false);
        click(income.findViewById(R.id.tv_qutixian));
        assertEquals("请联系平台工作人员绑定银行卡", lastToast());
        shop.addProperty("isBindBankCard", true);
        click(income.findViewById(R.id.tv_qutixian));
        // A withdrawal screen is only started once the account has a bound card. The first click
        // just shows the toast and starts nothing.
        TixianActivity tixian = next(TixianActivity.class);
        // The withdrawal screen must repeat the balance string exactly as the income screen shows
        // it, with no reformatting.
        assertEquals("当前可提现金额" + text(income, R.id.tv_withdrawal_amount) + "元", text(tixian, R.id.tv_total));
    }

    /**
     * The order count covers every transaction, refunded ones included. The money total leaves out
     * status "2" rows through `paid`, and refunds get their own count.
     */
    @Test
    public void cashIncomeWithPayTypeFilter() throws Exception {
        IncomeDetailActivity detail = openCashIncome(MAIN_PHONE);
        // The predicate keeps every row of every date, so the screen's default scope must cover
        // the whole seed and not just one month.
        assertEquals(count("transactions", t -> true) + "笔", text(detail, R.id.tv_order_count));
        assertEquals("¥" + paid("transactions", t -> true), text(detail, R.id.tv_money_count));
        assertEquals(count("transactions", t -> "2".equals(s(t, "transationStatus"))) + "笔",
                text(detail, R.id.tv_money_count_refund));

        // `pick` sets the first picker column to the given value and confirms. The list and both
        // totals must then narrow to channel "2" only.
        click(detail.findViewById(R.id.ll_select_pay));
        pick(2); // 微信
        assertEquals(count("transactions", t -> "2".equals(s(t, "channel"))) + "笔", text(detail, R.id.tv_order_count));
        assertEquals("¥" + paid("transactions", t -> "2".equals(s(t, "channel"))), text(detail, R.id.tv_money_count));
    }

    /**
     * The verification-record entry on the main screen opens the same detail activity, filled from
     * the verifications table instead.
     */
    @Test
    public void verificationIncomeByItem() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.tv_verification_record));
        IncomeDetailActivity detail = next(IncomeDetailActivity.class);
        assertEquals(count("verifications", v -> true) + "笔", text(detail, R.id.tv_order_count));
        assertEquals("¥" + paid("verifications", v -> true), text(detail, R.id.tv_money_count));

        // The item label is built as the product name followed by its count in brackets.
        // `clickRow` then walks up from that text to its `R.id.item` row and clicks the row.
        int dumplings = count("verifications", v -> "S1".equals(s(v, "skuId")));
        clickRow(detail, "招牌水饺(" + dumplings + ")", R.id.item);
        VerificationPageActivity records = next(VerificationPageActivity.class);
        // Opening the item must list exactly one record for each verification of SKU S1.
        assertEquals(dumplings, data(records.findViewById(R.id.recyclerView)).size());
    }

    @Test
    public void dailyLedgerAndFilteredBills() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.tv_current_account));
        TradingAccountActivity ledger = next(TradingAccountActivity.class);
        // `LocalDate.toString` gives yyyy-MM-dd, which matches the start of the seed's `payTime`
        // strings.
        String day = LocalDate.now().minusDays(1).toString();
        Predicate<JsonObject> onDay = t -> s(t, "payTime").startsWith(day);
        // The ledger row text must match exactly, including the two spaces between the date and
        // the label.
        clickRow(ledger, day + "  共计收入", R.id.item_trading_account);
        BillListActivity bills = next(BillListActivity.class);
        assertEquals(count("transactions", onDay) + "笔", text(bills, R.id.tv_order_count));
        assertEquals("¥" + paid("transactions", onDay), text(bills, R.id.tv_money_count));

        // The ledger activity is still alive after `BillListActivity` starts, so the test can go
        // back to its filter button directly.
        click(ledger.findViewById(R.id.img_account_select));
        SelectTradingAccountActivity filter = next(SelectTradingAccountActivity.class);
        click(filter.findViewById(R.id.cb_wx));
        click(filter.findViewById(R.id.tv_sc_trad_account_confirm));
        BillListActivity wx = next(BillListActivity.class);
        // This filter has no date condition, so the expected count spans every day in the seed.
        int n = count("transactions", t -> "2".equals(s(t, "channel")));
        assertEquals(n + "笔", text(wx, R.id.tv_order_count));
        assertEquals("¥" + paid("transactions", t -> "2".equals(s(t, "channel"))), text(wx, R.id.tv_money_count));
        // paging loads every bill once
        RecyclerView rv = wx.findViewById(R.id.rv_list);
        // `loadAll` keeps scrolling to the last row until a scroll brings no new rows. Each row is
        // serialised to JSON and put in a set, so equal list and set sizes show that no page was
        // lost and none was loaded twice.
        List<?> rows = loadAll(rv);
        Set<String> seen = new HashSet<>();
        for (Object row : rows) seen.add(new com.google.gson.Gson().toJson(row));
        assertEquals(n, rows.size());
        assertEquals(n, seen.size());
    }

    /**
     * Tab 0 is the day report and tab 2 is the month report. Each compares a period with the one
     * before it.
     */
    @Test
    public void reportsAddUpAndCompare() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.tv_business_report));
        IncomeReportActivity report = next(IncomeReportActivity.class);
        LocalDate today = LocalDate.now();
        BigDecimal day = paid("transactions", t -> s(t, "payTime").startsWith(today.toString()));
        BigDecimal before = paid("transactions", t -> s(t, "payTime").startsWith(today.minusDays(1).toString()));
        View daily = tab(report, 0);
        // The cash figure is printed as a float string. So 12.50 shows as "12.5" and zero as
        // "0.0", unlike the two-decimal gap below.
        assertEquals(String.valueOf(day.floatValue()), text(daily, R.id.tv_income_cash));
        // Equal totals count as an increase, because the comparison uses >= 0.
        assertEquals(today + "比" + today.minusDays(1) + (day.compareTo(before) >= 0 ? "增加" : "减少"),
                text(daily, R.id.tv_two_value_compare));
        // The gap is the absolute difference to two decimals. For example, today 3.25 against
        // yesterday 10.00 gives "¥6.75" together with the decrease wording.
        assertEquals("¥" + new DecimalFormat("0.00").format(day.subtract(before).abs()), text(daily, R.id.tv_two_value_gap));
        YearMonth month = YearMonth.now();
        BigDecimal current = paid("transactions", t -> s(t, "payTime").startsWith(month.toString()));
        BigDecimal last = paid("transactions", t -> s(t, "payTime").startsWith(month.minusMonths(1).toString()));
        View monthly = tab(report, 2);
        assertEquals(String.valueOf(current.floatValue()), text(monthly, R.id.tv_income_cash));
        assertEquals(month + "比" + month.minusMonths(1) + (current.compareTo(last) >= 0 ? "增加" : "减少"),
                text(monthly, R.id.tv_two_value_compare));
        assertEquals("¥" + new DecimalFormat("0.00").format(current.subtract(last).abs()), text(monthly, R.id.tv_two_value_gap));
    }

    @Test
    public void paymentRemarkAndRefund() throws Exception {
        IncomeDetailActivity detail = openCashIncome(MAIN_PHONE);
        clickRow(detail, "3.25", R.id.item); // T1002, today
        IncomingOrderInfoActivity info = next(IncomingOrderInfoActivity.class);
        assertEquals("T1002", text(info, R.id.tv_order_number));

        // The remark screen is opened from the info screen. After saving, the new text must show
        // up back on the info screen.
        click(info.findViewById(R.id.tv_order_remark2));
        RemarkActivity remark = next(RemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("老顾客，常来");
        click(remark.findViewById(R.id.tv_save));
        assertEquals("老顾客，常来", text(info, R.id.tv_order_remark2));

        View refund = info.findViewById(R.id.bt_refund);
        assertEquals(View.VISIBLE, refund.getVisibility());
        // `confirmRefund` clicks the refund button and then the confirm button of the dialog it
        // opens.
        confirmRefund(refund);
        assertEquals("退款详情", text(info, R.id.title_title));
        assertEquals("已退款", text(info, R.id.tv_status));
        // After a successful refund the title and status switch to their refunded wording, and the
        // button is hidden.
        assertEquals(View.GONE, refund.getVisibility());
        // the server turns down a second refund of the same payment
        Thread.sleep(600);
        // Clicking the hidden button directly still fires its handler, so what is checked here is
        // the server's refusal message.
        confirmRefund(refund);
        assertEquals("该笔交易已退款", lastToast());
    }

    /**
     * A sub-account gets the refund button hidden. Forcing a click brings a permission toast, and
     * the payment's server status stays "1".
     */
    @Test
    public void subAccountMayNotRefund() throws Exception {
        IncomeDetailActivity detail = openCashIncome(SUB_PHONE);
        clickRow(detail, "3.25", R.id.item);
        IncomingOrderInfoActivity info = next(IncomingOrderInfoActivity.class);
        View refund = info.findViewById(R.id.bt_refund);
        assertEquals(View.GONE, refund.getVisibility());
        confirmRefund(refund);
        assertEquals("子账号无退款权限", lastToast());
        // The check reads the server table rather than the screen, so it proves no refund request
        // went through.
        assertEquals("1", s(server.state.find("transactions", "id", "T1002"), "transationStatus"));
    }

    /**
     * This overload takes a phone number, starts a logged-in session first, and then uses the
     * shared `openIncome(MainActivity)`.
     */
    private InComeActivity openIncome(String phone) throws Exception {
        return openIncome(startLoggedIn(phone));
    }

    /**
     * Clicking `rl_container` on the income screen opens the cash-income detail list.
     */
    private IncomeDetailActivity openCashIncome(String phone) throws Exception {
        click(openIncome(phone).findViewById(R.id.rl_container));
        return next(IncomeDetailActivity.class);
    }

    private void confirmRefund(View refund) {
        click(refund);
        click(latestDialog().findViewById(R.id.dialog_confirm_button));
    }

    /** The view of report tab i (日报, 周报, 月报) once shown. */
    private View tab(IncomeReportActivity report, int i) {
        ((ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(i);
        // `settle` lets the pager create and attach the fragment for the tab it just selected.
        settle();
        // This is the tag format `FragmentPagerAdapter` gives its pages: the pager's view id
        // followed by the position. If that page has no fragment yet, `f` is null.
        Fragment f = report.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
        return f.getView();
    }
}
