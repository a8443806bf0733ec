/*
 * Checks the order screens: the to-shop and delivery lists on MyOrderActivity's two tabs, order
 * details and their state buttons, search, delivery mode settings, and the freight balance, bill
 * and recharge. Expected delivery lists are built from the server's deliveryOrders table, filtered
 * and sorted as the app shows them, so they follow the test data instead of being written out. To
 * act out events from elsewhere, tests change rows in server.state directly; the app sees the
 * change on its next request. controller() wraps the next started activity so a test can pause and
 * resume it to make it reload; other helpers find fragments, adapter data, row views and date
 * picker columns.
 */
package com.torroren.himerchant.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.torroren.himerchant.AppTest;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.guider.WebViewActivity;
import com.torroren.himerchant.core.user.DefaultAddressManageActivity;
import com.torroren.himerchant.core.user.DistributionManageActivity;
import com.torroren.himerchant.core.user.FreightManageActivity;
import com.torroren.himerchant.core.user.FreightOrderListActivity;
import com.torroren.himerchant.core.user.FreightRechargeActivity;
import com.torroren.himerchant.core.user.MyOrderActivity;
import com.torroren.himerchant.core.user.OrderCommingDialogActivity;
import com.torroren.himerchant.core.user.OrderSearchActivity;
import com.torroren.himerchant.core.user.TakeOutOrderFragment;
import com.torroren.himerchant.core.user.TakeOutOrderInfoActivitySecond;
import com.torroren.himerchant.core.user.ToShopOrderFragment;
import com.torroren.himerchant.core.user.ToShopOrderInfoActivity;
import com.torroren.himerchant.core.user.entity.TakeOutOrderPageBean.TakeOutOrderBean;
import com.torroren.himerchant.core.user.entity.ToShopOrderPageBean.ToShopOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** To-shop and delivery orders, search, delivery settings and freight. */
public class OrderTest extends AppTest {

    @Test
    public void pendingDialogOpensDeliveryTab() throws Exception {
        // deliveryOrders() enters through the pending-orders dialog, which should land on page 1
        // of the pager, the delivery tab.
        MyOrderActivity orders = deliveryOrders();
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        Fragment tab = fragment(orders, TakeOutOrderFragment.class);
        RecyclerView rv = tab.getView().findViewById(R.id.rv_list);
        // With no filter the list holds every delivery order, newest first. The radio buttons then
        // filter by status: 1 for 待接单 and 4 for 已完成.
        assertEquals(delivery(o -> true), deliveryNos(rv));
        click(tab.getView().findViewById(R.id.rd_item2)); // 待接单
        assertEquals(delivery(o -> o.get("status").getAsInt() == 1), deliveryNos(rv));
        click(tab.getView().findViewById(R.id.rd_item5)); // 已完成
        assertEquals(delivery(o -> o.get("status").getAsInt() == 4), deliveryNos(rv));
    }

    @Test
    public void toShopOrdersFilterRefreshAndDetail() throws Exception {
        click(startLoggedIn(MAIN_PHONE).findViewById(R.id.tv_my_order));
        MyOrderActivity orders = next(MyOrderActivity.class);
        ToShopOrderFragment tab = fragment(orders, ToShopOrderFragment.class);
        RecyclerView rv = tab.getView().findViewById(R.id.rv_list);
        // 12 orders come in two pages: the second when the list is scrolled to its end
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Loading is asynchronous, so the test waits until both pages, 10 plus 2 rows, are in the
        // adapter.
        waitFor(() -> data(rv).size() == 12);

        click(tab.getView().findViewById(R.id.rd_item2)); // 未核销
        List<ToShopOrderBean> open = toShop(rv);
        assertEquals(7, open.size());
        // The 未核销 filter keeps only orders not yet picked up, 7 of the 12.
        assertTrue(open.stream().noneMatch(ToShopOrderBean::isPickup));
        // the first one is verified at the counter; pulling the list down shows it gone
        JsonObject used = server.state.find("toShopOrders", "orderNo", open.get(0).getOrderNo());
        // Marking the live row as picked up is enough for the server to leave it out of the next
        // 未核销 load.
        used.addProperty("pickup", true);
        SwipeRefreshLayout srl = tab.getView().findViewById(R.id.srl_swipe);
        // onRefresh is called directly, without the pull gesture, so the spinner is turned on by
        // hand to check that the fragment turns it off once the reload ends.
        srl.setRefreshing(true);
        tab.onRefresh();
        waitFor(() -> toShop(rv).size() == 6);
        assertFalse(srl.isRefreshing());

        // The bean is read before the click so the detail screen can be compared with the row that
        // was tapped.
        ToShopOrderBean row = toShop(rv).get(0);
        click(row(rv, 0, R.id.ll_toshop_order));
        ToShopOrderInfoActivity info = next(ToShopOrderInfoActivity.class);
        assertEquals(row.getOrderNo(), text(info, R.id.tv_order_no));
        assertEquals("已付款", text(info, R.id.tv_order_state));
        click(info.findViewById(R.id.img_contact));
        // The contact button starts a dial intent whose number is the order's mobile field on the
        // server.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + server.state.find("toShopOrders", "orderNo", row.getOrderNo()).get("mobile").getAsString(),
                dial.getDataString());
    }

    @Test
    public void deliveryOrderGoesThroughItsStates() throws Exception {
        MyOrderActivity orders = deliveryOrders();
        RecyclerView rv = fragment(orders, TakeOutOrderFragment.class).getView().findViewById(R.id.rv_list);
        // If D3002 is missing, indexOf gives -1 and row() fails, so the test needs that order in
        // the data.
        click(row(rv, deliveryNos(rv).indexOf("D3002"), R.id.ll_takeout_order));
        TakeOutOrderInfoActivitySecond info = next(TakeOutOrderInfoActivitySecond.class);
        assertEquals("待接单", text(info, R.id.tv_order_state));
        assertEquals("¥3.00", text(info, R.id.tv_freight_amount));
        // ¥3.00 of freight is included in the ¥27.00 total.
        assertEquals("¥27.00", text(info, R.id.tv_total_amount));

        click(info.findViewById(R.id.bt_accept_order));
        assertEquals("接单成功", lastToast());
        assertEquals("待配送", text(info, R.id.tv_order_state));
        assertEquals(View.GONE, info.findViewById(R.id.bt_accept_order).getVisibility());
        // one order fewer waits: the main screen says so when it opens again
        open(MainActivity.class, new Intent(app, MainActivity.class));
        assertEquals("您有1个外卖订单待处理！", text(next(OrderCommingDialogActivity.class), R.id.dialog_content));

        // The detail activity is still usable after the main screen opened over it, so the order
        // moves on through 配送中 and 已完成.
        click(info.findViewById(R.id.bt_send_order));
        assertEquals("配送中", text(info, R.id.tv_order_state));
        assertEquals("商家配送中", text(info, R.id.tv_deliverystate));
        click(info.findViewById(R.id.bt_complete_delievery));
        assertEquals("已完成", text(info, R.id.tv_order_state));
        assertEquals(View.GONE, info.findViewById(R.id.bt_complete_delievery).getVisibility());
    }

    @Test
    public void actionsOutOfStateGetTheServersMessage() throws Exception {
        // The detail screen is opened directly, with the order number in the "Data" extra and no
        // navigation.
        loggedInAs(MAIN_PHONE);
        TakeOutOrderInfoActivitySecond info = open(TakeOutOrderInfoActivitySecond.class,
                new Intent(app, TakeOutOrderInfoActivitySecond.class).putExtra("Data", "D3001"));
        // meanwhile the order was accepted on another phone
        server.state.find("deliveryOrders", "orderNo", "D3001").addProperty("status", 2);
        // The screen still shows the order as waiting, but the server now has status 2. The
        // refusal and completion attempts are rejected, and the server's message is shown as a
        // toast.
        click(info.findViewById(R.id.bt_refused_order));
        assertEquals("订单待配送，不能拒单", lastToast());
        click(info.findViewById(R.id.bt_complete_delievery));
        assertEquals("订单待配送，不能完成配送", lastToast());
        // with no delivery mode set, the order can't go out
        server.state.find("deliveryShops", "_shopId", "1").addProperty("type", 0);
        click(info.findViewById(R.id.bt_send_order));
        assertEquals("请先在配送管理中设置配送方式", lastToast());
        // The failed send leaves the status at 2.
        assertEquals(2, server.state.find("deliveryOrders", "orderNo", "D3001").get("status").getAsInt());
    }

    @Test
    public void searchFindsOrdersOfTheTab() throws Exception {
        click(startLoggedIn(MAIN_PHONE).findViewById(R.id.tv_my_order));
        MyOrderActivity orders = next(MyOrderActivity.class);
        SearchView search = orders.findViewById(R.id.searching);
        // Submitting from the first tab opens the search screen over to-shop orders, so its rows
        // are ToShopOrderBean; 4 of them have 火锅 in the sku title.
        search.setQuery("火锅", true);
        RecyclerView rv = next(OrderSearchActivity.class).findViewById(R.id.rv_list);
        assertEquals(4, toShop(rv).size());
        assertTrue(toShop(rv).stream().allMatch(o -> o.getSkuTitle().contains("火锅")));

        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1);
        search.setQuery("张先生", true);
        rv = next(OrderSearchActivity.class).findViewById(R.id.rv_list);
        assertEquals(delivery(o -> o.get("receiverName").getAsString().equals("张先生")), deliveryNos(rv));

        search.setQuery("不存在的订单", true);
        rv = next(OrderSearchActivity.class).findViewById(R.id.rv_list);
        // An empty result is checked on the raw data, so no cast to a bean type is needed.
        assertEquals(0, data(rv).size());
    }

    @Test
    public void deliveryModeAndThirdPartyShop() throws Exception {
        // a shop that has not opened third-party delivery yet
        JsonObject cfg = server.state.find("deliveryShops", "_shopId", "1");
        // Empty ids mark a shop that has not opened third-party delivery yet.
        cfg.addProperty("daShopId", "");
        cfg.addProperty("daMerchantId", "");
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.ll_distribution_manage));
        // The distribution screen is built from the intent the tap just started, so it can be
        // paused and resumed later to reload its settings.
        ActivityController<DistributionManageActivity> c = controller(DistributionManageActivity.class);
        View self = c.get().findViewById(R.id.user_setting_byself);
        View dada = c.get().findViewById(R.id.user_setting_bydada);
        assertTrue(self.isSelected());

        // Without third-party ids, tapping dada only shows a dialog; the stored type stays 1,
        // whether the dialog is cancelled or the tap is made again.
        click(dada);
        assertEquals(1, cfg.get("type").getAsInt());
        click(latestDialog().findViewById(R.id.dialog_cancel_button));
        click(dada); // asked again: the setting stays
        assertEquals(1, cfg.get("type").getAsInt());
        click(latestDialog().findViewById(R.id.dialog_confirm_button)); // 去完善
        DefaultAddressManageActivity shop = next(DefaultAddressManageActivity.class);
        String[] values = {"杭州市", "西湖区", "文三路100号", "王店长", "13800000001", "shop@example.com"};
        int[] ids = {R.id.et_city, R.id.et_area, R.id.et_address, R.id.et_contact_name, R.id.et_phone, R.id.et_email};
        // values and ids are paired by index, so both arrays must keep the same length and order.
        for (int i = 0; i < ids.length; i++) ((EditText) shop.findViewById(ids[i])).setText(values[i]);
        click(shop.findViewById(R.id.bt_commit));
        assertEquals("保存成功", lastToast());
        assertTrue(shop.isFinishing());
        // Saving the address is what gives the shop a non-empty daShopId.
        assertFalse(cfg.get("daShopId").getAsString().isEmpty());

        // Pausing and resuming makes the screen fetch the config again, so it sees the new ids.
        c.pause().resume();
        settle();
        // The type codes are 0 for none, 1 for self and 2 for dada. Tapping self while dada is on
        // sets 1, and tapping self again sets 0, which clears both selections.
        click(dada);
        assertEquals(2, cfg.get("type").getAsInt());
        assertTrue(dada.isSelected() && !self.isSelected());
        click(self);
        assertEquals(1, cfg.get("type").getAsInt());
        click(self);
        assertEquals(0, cfg.get("type").getAsInt());
        assertFalse(self.isSelected() || dada.isSelected());
    }

    @Test
    public void freightBalanceBillAndRecharge() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.ll_freight_manage));
        ActivityController<FreightManageActivity> c = controller(FreightManageActivity.class);
        // The freight balance is ¥86.5 before any recharge.
        assertEquals("¥86.5", text(c.get(), R.id.tv_freight_record));

        click(c.get().findViewById(R.id.ll_freight_order));
        FreightOrderListActivity bill = next(FreightOrderListActivity.class);
        // the last month: D2990 delivered (6.00), D2985 cancelled by the courier
        assertEquals("2 1 1 6.0", bill(bill));
        // Moving the start back 50 days takes in one more finished order worth 7.00. That gives 3
        // orders, 2 finished, 1 cancelled and 6.0 + 7.0 = 13.0.
        LocalDate from = LocalDate.now().minusDays(50);
        click(bill.findViewById(R.id.tv_time_from));
        pickDate(from);
        // The field shows the date in yyyy-MM-dd form, the same as LocalDate.toString.
        assertEquals(from.toString(), text(bill, R.id.tv_time_from));
        assertEquals("3 2 1 13.0", bill(bill));

        click(c.get().findViewById(R.id.tv_recharge_now));
        FreightRechargeActivity recharge = next(FreightRechargeActivity.class);
        // A submit with no amount is rejected with a toast before any request.
        click(recharge.findViewById(R.id.bt_commit));
        assertEquals("请填写金额", lastToast());
        Thread.sleep(500); // the screen ignores a second tap within half a second
        ((EditText) recharge.findViewById(R.id.edt_recharge_count)).setText("50");
        click(recharge.findViewById(R.id.bt_commit));
        // Submitting opens a web page whose url is passed in the "Data" extra; the test fetches it
        // over HTTP to check the amount shown there.
        String url = next(WebViewActivity.class).getIntent().getStringExtra("Data");
        String page = get(url);
        assertTrue(page, page.contains("充值金额：¥50.00"));
        // nothing pays here: the top-up stays unpaid and the balance as it was
        c.pause().resume();
        settle();
        // The balance is read again after the screen resumes and is still the ¥86.5 of before.
        assertEquals("¥86.5", text(c.get(), R.id.tv_freight_record));
    }

    /** From the start, through the pending-orders dialog, to the delivery tab. */
    private MyOrderActivity deliveryOrders() throws Exception {
        startLoggedIn(MAIN_PHONE);
        OrderCommingDialogActivity dialog = next(OrderCommingDialogActivity.class);
        // At start 2 delivery orders are waiting; the dialog's confirm button leads to the orders
        // screen.
        assertEquals("您有2个外卖订单待处理！", text(dialog, R.id.dialog_content));
        click(dialog.findViewById(R.id.dialog_confirm_button));
        return next(MyOrderActivity.class);
    }

    private <T extends Activity> ActivityController<T> controller(Class<T> cls) {
        // Reads the intent the app started last, so it must be called right after the tap that
        // starts the activity; setup() runs create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(cls, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        return c;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Returns the first fragment of the class held by the activity's support fragment manager,
        // and fails the test with AssertionError if there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static List<?> data(RecyclerView rv) {
        // These lists all use the chad BaseQuickAdapter, so its data list is read directly.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static List<ToShopOrderBean> toShop(RecyclerView rv) {
        // The copy is a snapshot, so a later reload of the adapter does not change a list the test
        // is still checking.
        return new ArrayList<>((List<ToShopOrderBean>) data(rv));
    }

    @SuppressWarnings("unchecked")
    private static List<String> deliveryNos(RecyclerView rv) {
        return ((List<TakeOutOrderBean>) data(rv)).stream().map(TakeOutOrderBean::getOrderNo).collect(Collectors.toList());
    }

    /** The shop's delivery orders that keep, newest first, as the list shows them. */
    private List<String> delivery(Predicate<JsonObject> keep) {
        // Orders are sorted by the orderTime string, newest first. This matches time order only
        // while the strings compare as the times do, such as a fixed-width date-time.
        return server.state.table("deliveryOrders").stream().filter(keep)
                .sorted((a, b) -> b.get("orderTime").getAsString().compareTo(a.get("orderTime").getAsString()))
                .map(o -> o.get("orderNo").getAsString()).collect(Collectors.toList());
    }

    private View row(RecyclerView rv, int position, int id) {
        // A view holder exists only for a position that is laid out, so the list scrolls there and
        // settles before the lookup.
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String bill(Activity a) {
        // The four counts are joined with single spaces, such as "2 1 1 6.0", so one assertion
        // checks the whole summary.
        return text(a, R.id.tv_freight_order_total_count) + " " + text(a, R.id.tv_freight_order_finished_count) + " "
                + text(a, R.id.tv_freight_order_canceled_count) + " " + text(a, R.id.tv_freight_used_count);
    }

    /** Sets year, month and day on the picker shown last and confirms. */
    private void pickDate(LocalDate date) {
        // The dialog's NumberPickers are taken in view tree order, and the first three are taken
        // to be year, month and day.
        AlertDialog dialog = (AlertDialog) latestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), columns);
        columns.get(0).setValue(date.getYear());
        columns.get(1).setValue(date.getMonthValue());
        columns.get(2).setValue(date.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void collect(View v, List<NumberPicker> out) {
        // Depth-first, so pickers are added in the order they appear in the layout.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String get(String url) throws Exception {
        // A blocking GET made outside the app; it returns the page body as a string.
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
    }
}
