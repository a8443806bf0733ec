/*
 * Tests the withdrawal flow from the income screen: the amount checks, the PIN sheet, the rules
 * page, and the withdrawal records for a chosen month. The PIN is typed as key events into the
 * sheet's code view. The sheet's result is then passed back to the withdrawal activity by hand,
 * because Robolectric does not send results between activities on its own. Expected balances and
 * record counts come from the income screen's own text and from the server's withdrawals and
 * income tables.
 */
package com.torroren.himerchant.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.home.BottomSheetNumberCodeViewActivity;
import com.torroren.himerchant.core.home.InComeActivity;
import com.torroren.himerchant.core.tixian.TixianActivity;
import com.torroren.himerchant.core.tixian.TixianExplainActivity;
import com.torroren.himerchant.core.tixian.TixianRecordActivity;
import com.torroren.himerchant.core.tixian.entity.TixianRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Withdrawal with the PIN sheet, its rules and the records by month. */
public class WithdrawTest extends IncomeScreens {

    @Test
    public void withdrawWithPin() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        InComeActivity income = openIncome(main);
        // The starting balance is read from the screen. Every later amount is derived from it, so
        // the test does not depend on the seed's exact figure.
        BigDecimal balance = new BigDecimal(text(income, R.id.tv_withdrawal_amount));
        click(income.findViewById(R.id.tv_qutixian));
        TixianActivity tixian = next(TixianActivity.class);
        // The bank line is filled from the account's bound-card data on the server.
        assertEquals("中国工商银行 (尾号5678)", text(tixian, R.id.tv_yinhang));

        EditText amount = tixian.findViewById(R.id.et_account);
        // With the amount field empty, confirming is refused before any PIN is asked for.
        click(tixian.findViewById(R.id.tv_querentixian));
        assertEquals("请输入提现金额", lastToast());
        // One unit more than the balance is the smallest amount the test uses to trigger the
        // insufficient-funds check.
        amount.setText(balance.add(BigDecimal.ONE).toPlainString());
        click(tixian.findViewById(R.id.tv_querentixian));
        assertEquals("可提现金额不足", lastToast());
        // The withdraw-all button copies the balance string into the field unchanged.
        click(tixian.findViewById(R.id.tv_quanbutixian));
        assertEquals(balance.toPlainString(), amount.getText().toString());

        // The seed balance must be at least 100 for this withdrawal to pass the balance check.
        amount.setText("100");
        enterPin(tixian, "000000");
        assertEquals("提现密码错误", lastToast());
        enterPin(tixian, "888888");
        assertEquals("提现成功", lastToast());
        // A correct PIN shows the success toast and closes the withdrawal screen.
        assertTrue(tixian.isFinishing());

        income = openIncome(main);
        // `setScale(2)` keeps the expected text at two decimals. For example, 523.40 − 100 gives
        // "423.40".
        assertEquals(balance.subtract(new BigDecimal(100)).setScale(2).toPlainString(),
                text(income, R.id.tv_withdrawal_amount));
        click(income.findViewById(R.id.tv_tixianjilu));
        TixianRecordActivity records = next(TixianRecordActivity.class);
        // The newest withdrawal is expected at the top of the list, with the amount formatted as
        // "100.00" and the pending-review status.
        TixianRecord.TixianRecordBean first = (TixianRecord.TixianRecordBean) data(records.findViewById(R.id.recyclerView)).get(0);
        assertEquals("100.00", first.amount);
        assertEquals("审核中", first.checkStatusName);
    }

    @Test
    public void rules() throws Exception {
        // The question-mark icon on the income screen opens the rules page.
        click(openIncome(startLoggedIn(MAIN_PHONE)).findViewById(R.id.iv_wenhao));
        TixianExplainActivity rules = next(TixianExplainActivity.class);
        assertEquals("提现说明", text(rules, R.id.title_title));
    }

    @Test
    public void recordsOfPickedMonth() throws Exception {
        InComeActivity income = openIncome(startLoggedIn(MAIN_PHONE));
        click(income.findViewById(R.id.tv_tixianjilu));
        TixianRecordActivity records = next(TixianRecordActivity.class);
        // The records header shows the same month income as the income screen, but with a
        // full-width currency sign.
        assertEquals("￥" + text(income, R.id.tv_benyueshouru), text(records, R.id.tv_shouru));

        // Forty days back always falls in an earlier month, because no month has more than 31
        // days. The picker therefore always moves to a past month.
        LocalDate day = LocalDate.now().minusDays(40);
        String month = day.toString().substring(0, 7);
        click(records.findViewById(R.id.tv_date));
        // The two picker columns take the year and the 1-based month. For example, March 2024 is
        // picked as 2024 and 3.
        pick(day.getYear(), day.getMonthValue());

        int n = 0;
        // Withdrawals created in that month are counted straight from the server table, using the
        // yyyy-MM prefix.
        for (JsonObject w : server.state.table("withdrawals")) if (w.get("createdTime").getAsString().startsWith(month)) n++;
        List<?> rows = loadAll(records.findViewById(R.id.recyclerView));
        Set<String> times = new HashSet<>();
        for (Object row : rows) times.add(((TixianRecord.TixianRecordBean) row).createdTime);
        // This makes sure the seed month has more than ten records, so the count and uniqueness
        // checks run over a long list.
        assertTrue(n > 10);
        assertEquals(n, rows.size());
        // `createdTime` serves as the row key here. Equal sizes mean no record was loaded twice
        // across pages.
        assertEquals(n, times.size());
        assertEquals(month, text(records, R.id.tv_date));
        assertEquals("￥" + monthIncome(month), text(records, R.id.tv_shouru));
    }

    /** 提现, then the PIN typed into the sheet, whose answer goes back to the withdrawal screen. */
    private void enterPin(TixianActivity tixian, String pin) {
        click(tixian.findViewById(R.id.tv_querentixian));
        BottomSheetNumberCodeViewActivity sheet = next(BottomSheetNumberCodeViewActivity.class);
        View code = sheet.findViewById(R.id.numberCodeView);
        for (char c : pin.toCharArray()) {
            // Digits map onto consecutive key codes, so '8' becomes `KEYCODE_0` + 8, which is
            // `KEYCODE_8`.
            int key = KeyEvent.KEYCODE_0 + c - '0';
            code.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        ShadowActivity shadow = shadowOf(sheet);
        // The sheet's result code and intent are fed into the withdrawal activity's result
        // handler. `settle` then lets the request and its toast finish.
        shadowOf(tixian).receiveResult(sheet.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        settle();
    }
}
