/*
 * Exercises the living-fee flows under Robolectric against the stub server: the bound account
 * list, binding, the per-account fee menu, electricity readings, electricity top-up, property fee
 * and payment history. Tests start at BindAccountListActivity through openList and open an
 * account's menu by the number it shows, using openMenu. They then check screen text, toasts, and
 * the server's feeBindings and payOrders tables. wxPaid finishes a payment: it may first mark the
 * order paid on the server, and then always hands the app a successful WeChat response. That lets
 * a test check that a screen follows the server's order state and not the SDK's answer. resume
 * pauses and resumes an activity, which is how the tests make an open screen show changes made
 * behind it.
 */
package com.torroren.himerchant.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.home.BindAccountListActivity;
import com.torroren.himerchant.core.home.BindDoorActivity;
import com.torroren.himerchant.core.home.ElectricInfoActivity;
import com.torroren.himerchant.core.home.ElectricityUseQueryActivity;
import com.torroren.himerchant.core.home.FeeRechargeSucceedActivity;
import com.torroren.himerchant.core.home.LivingContributionsActivity;
import com.torroren.himerchant.core.home.PayFeeRechargeActivity;
import com.torroren.himerchant.core.home.PayFeeRecordActivity;
import com.torroren.himerchant.core.home.PropertyFeeRechargeActivity;
import com.torroren.himerchant.core.home.PropertyFeeSucceedActivity;
import com.torroren.himerchant.core.home.PropertyInfoActivity;
import com.torroren.himerchant.goods.Screens;
import com.torroren.himerchant.wxapi.WXPayEntryActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import stubserver.PayRoutes;

/** Living fees, from 首页 生活缴费 against the server replacement. */
public class FeeTest extends Screens {

    private BindAccountListActivity openList() throws Exception {
        // Logs in afresh on each call; the list first shows a notice dialog, which
        // boundAccountsUnbindOldNumberAndEmptyList dismisses.
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.tv_living_contributions));
        return next(BindAccountListActivity.class);
    }

    private LivingContributionsActivity openMenu(Activity list, String doorno) {
        // The row is found by the account number it displays, which may be an old-style number
        // such as 0105-0301.
        click(inRow(root(list), doorno, R.id.ll_bind_door_info));
        return next(LivingContributionsActivity.class);
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's loaded data rather than laid-out children, so rows off screen still
        // count; it casts to BaseQuickAdapter.
        return ((com.github.library.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(Activity a, int id) {
        // The activity counterpart of the coupon tests' text helper, reading a TextView by id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void resume(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        // Settling after the resume lets replies to any calls made on resume land before the test
        // reads the screen.
        settle();
    }

    private void unbindAll() {
        // Removes every binding, so a test can start from, or switch to, an account list that has
        // none.
        for (JsonObject b : server.state.table("feeBindings")) server.state.delete("feeBindings", b);
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = server.state.table("payOrders");
        // The newest order is taken to be the table's last row; an empty table throws
        // IndexOutOfBoundsException.
        return orders.get(orders.size() - 1);
    }

    /** WeChat's answer as the app hears it, after test code has (or has not) paid the order. */
    private void wxPaid(String orderNo, boolean paid) {
        // With paid set to false, the order stays unpaid on the server while the app still hears
        // success; propertyFeeShowsTheOrdersRealState relies on this.
        if (paid) PayRoutes.pay(server, orderNo);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        open(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class)).onResp(resp);
        settle();
    }

    @Test
    public void boundAccountsUnbindOldNumberAndEmptyList() throws Exception {
        BindAccountListActivity l = openList();
        click(findText(latestDialog().getWindow().getDecorView(), "我知道了"));
        // Unbinding the account known only by its old number removes its row and leaves two
        // bindings on the server.
        click(inRow(root(l), "0105-0301", R.id.img_unbind_door));
        click(findText(latestDialog().getWindow().getDecorView(), "确定"));
        assertNull(findText(root(l), "0105-0301"));
        assertEquals(2, server.state.table("feeBindings").size());
        // Emptying the table behind the open screen and then resuming shows the empty state: no
        // rows, and the add button visible.
        unbindAll();
        resume(l);
        assertNull(findText(root(l), "2101001201"));
        assertTrue(l.findViewById(R.id.bt_add_account).isShown());
    }

    @Test
    public void bindAccountByNewNumber() throws Exception {
        // Starting with no bindings makes the add button show on the list.
        unbindAll();
        BindAccountListActivity l = openList();
        click(l.findViewById(R.id.bt_add_account));
        BindDoorActivity b = next(BindDoorActivity.class);
        ((EditText) b.findViewById(R.id.edt_account)).setText("0406-0801");
        click(b.findViewById(R.id.bt_bind_account));
        // The dashed old-style number is refused; the ten-digit number that follows is accepted
        // and brings up a confirmation dialog with its meter number and customer name.
        assertEquals("户号不存在，请输入新户号", lastToast());
        ((EditText) b.findViewById(R.id.edt_account)).setText("2101060801");
        click(b.findViewById(R.id.bt_bind_account));
        View dialog = latestDialog().getWindow().getDecorView();
        assertEquals("DB40060801", ((TextView) dialog.findViewById(R.id.meter_no)).getText().toString());
        assertEquals("陈晓红", ((TextView) dialog.findViewById(R.id.customer_name)).getText().toString());
        click(dialog.findViewById(R.id.dialog_confirm_button));
        // Confirming finishes the bind screen, but the list only shows the new number after it
        // resumes.
        assertTrue(b.isFinishing());
        resume(l);
        assertNotNull(findText(root(l), "2101060801"));
    }

    @Test
    public void feeMenuOpensItsScreens() throws Exception {
        BindAccountListActivity l = openList();
        LivingContributionsActivity m = openMenu(l, "2101001201");
        // The property due date is 20 days in the past, which is why an amount owed is also shown.
        assertEquals("余额：86.50", text(m, R.id.tv_dian_fee));
        assertEquals("余额：32.00", text(m, R.id.tv_water_fee));
        assertEquals("到期日期：" + LocalDate.now().minusDays(20), text(m, R.id.tv_wuye_due_date));
        assertEquals("欠费金额：196.90", text(m, R.id.tv_wuye_fee));
        click(m.findViewById(R.id.img_water_fee));
        // Water fee only shows a toast, while electricity and property fee each open an info
        // screen.
        assertEquals("开发中，敬请期待！", lastToast());
        click(m.findViewById(R.id.img_dian_fee));
        next(ElectricInfoActivity.class);
        click(m.findViewById(R.id.img_wuye_fee));
        next(PropertyInfoActivity.class);
        // an account with only its old number: its calls carry that number
        LivingContributionsActivity old = openMenu(l, "0105-0301");
        // The old-number account still shows its electricity balance, but its property fee button
        // is refused with a toast.
        assertEquals("余额：15.00", text(old, R.id.tv_dian_fee));
        click(old.findViewById(R.id.img_wuye_fee));
        assertEquals("由于系统升级，暂时不能线上缴物业费，请您谅解！", lastToast());
    }

    private void pickDate(LocalDate day) {
        DatePickerDialog d = (DatePickerDialog) latestDialog();
        // DatePickerDialog months run from 0 to 11, so LocalDate's 1 to 12 month is reduced by
        // one; for example, month 3 is passed as 2.
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void electricityDetailAndReadingsPaged() throws Exception {
        LivingContributionsActivity m = openMenu(openList(), "2101001201");
        click(m.findViewById(R.id.img_dian_fee));
        ElectricInfoActivity e = next(ElectricInfoActivity.class);
        assertEquals("DB30011201", text(e, R.id.info_meter_no));
        assertEquals("133.07", text(e, R.id.info_elec_data));
        click(e.findViewById(R.id.bt_electricity_query));
        ElectricityUseQueryActivity q = next(ElectricityUseQueryActivity.class);
        click(q.findViewById(R.id.tv_date_from));
        // The range runs from 25 days back to today.
        pickDate(LocalDate.now().minusDays(25));
        click(q.findViewById(R.id.tv_date_to));
        pickDate(LocalDate.now());
        RecyclerView list = q.findViewById(R.id.rv_electricity);
        // two pages of 15: the second comes as the list's end shows
        assertEquals(20, rows(list));
        assertNotNull(findText(root(q), "仪表示数：1691.65"));
        // a range with no readings empties the list
        click(q.findViewById(R.id.tv_date_to));
        // The range becomes 25 to 22 days back.
        pickDate(LocalDate.now().minusDays(22));
        assertEquals(0, rows(list));
    }

    @Test
    public void electricityTopUpStaysUnpaidUntilPaid() throws Exception {
        LivingContributionsActivity m = openMenu(openList(), "2101001201");
        click(m.findViewById(R.id.img_dian_fee));
        ElectricInfoActivity e = next(ElectricInfoActivity.class);
        click(e.findViewById(R.id.bt_to_recharge));
        PayFeeRechargeActivity p = next(PayFeeRechargeActivity.class);
        click(p.findViewById(R.id.payfee_recharge));
        // Pressing pay with no amount is refused before any payment method is tried.
        assertEquals("请输入充值金额", lastToast());
        ((EditText) p.findViewById(R.id.edt_recharge_amount)).setText("50");
        // Alipay's SDK finds no payment made here
        click(p.findViewById(R.id.rb_ZFB));
        click(p.findViewById(R.id.payfee_recharge));
        waitFor(() -> "支付失败".equals(lastToast()));
        // Switching to WeChat creates a 50.00 order that stays unpaid, and the screen stays open
        // until payment completes.
        click(p.findViewById(R.id.rb_WX));
        click(p.findViewById(R.id.payfee_recharge));
        JsonObject order = lastOrder();
        assertEquals("50.00", order.get("amount").getAsString());
        assertEquals("0", order.get("payType").getAsString());
        assertFalse(order.has("payTime") || p.isFinishing());
        wxPaid(order.get("id").getAsString(), true);
        next(FeeRechargeSucceedActivity.class);
        assertTrue(p.isFinishing());
        resume(e);
        // The 50 paid raises the balance from 86.50 to 136.50 once the info screen resumes.
        assertEquals("136.50", text(e, R.id.info_balance));
        // The menu's detail link opens the payment history, which lists the new order by its id.
        click(m.findViewById(R.id.ll_to_detail));
        assertNotNull(findText(root(next(PayFeeRecordActivity.class)), "订单号：" + order.get("id").getAsString()));
    }

    @Test
    public void propertyFeeShowsTheOrdersRealState() throws Exception {
        LivingContributionsActivity m = openMenu(openList(), "2101001201");
        click(m.findViewById(R.id.img_wuye_fee));
        PropertyInfoActivity i = next(PropertyInfoActivity.class);
        click(i.findViewById(R.id.bt_to_recharge));
        PropertyFeeRechargeActivity r = next(PropertyFeeRechargeActivity.class);
        click(r.findViewById(R.id.payfee_recharge));
        // Pressing pay with no period chosen is refused first.
        assertEquals("请选择缴费时长", lastToast());
        click(r.findViewById(R.id.rd_6m));
        LocalDate due = LocalDate.now().minusDays(20);
        // Six months at the 196.90 owed per month gives 6 × 196.90 = 1181.40, and the period ends
        // six months after the due date.
        assertEquals("1181.40", text(r, R.id.payfee_amount));
        assertEquals(due.plusMonths(6).toString(), text(r, R.id.payfee_period));
        click(r.findViewById(R.id.rb_WX));
        click(r.findViewById(R.id.payfee_recharge));
        String orderNo = lastOrder().get("id").getAsString();
        // WeChat says done but the order is unpaid: the result screen asks the server
        wxPaid(orderNo, false);
        // The result screen reports failure because the order is unpaid; after PayRoutes.pay, a
        // fresh instance opened with the same intent reports success.
        PropertyFeeSucceedActivity s = next(PropertyFeeSucceedActivity.class);
        assertEquals("充值失败", text(s, R.id.tv_pro_result));
        PayRoutes.pay(server, orderNo);
        assertEquals("付款成功", text(open(PropertyFeeSucceedActivity.class, s.getIntent()), R.id.tv_pro_result));
        resume(m);
        // Resuming the menu shows the due date pushed back six months and hides the owed amount.
        assertEquals("到期日期：" + due.plusMonths(6), text(m, R.id.tv_wuye_due_date));
        assertEquals(View.GONE, m.findViewById(R.id.tv_wuye_fee).getVisibility());
    }

    @Test
    public void paymentHistoryPagesOnce() throws Exception {
        BindAccountListActivity l = openList();
        click(inRow(root(l), "2101001201", R.id.tv_pay_fee_record));
        PayFeeRecordActivity p = next(PayFeeRecordActivity.class);
        RecyclerView list = p.findViewById(R.id.rv_payFee);
        // The first page has 10 rows; scrolling to the last row loads a second page, bringing the
        // total to 12, and the test checks no more than that.
        assertEquals(10, rows(list));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(12, rows(list));
    }
}
