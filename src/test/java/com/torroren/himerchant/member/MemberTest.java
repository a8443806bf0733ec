/*
 * Drives the membership, FAQ, showcase-case and theme screens through Robolectric. It checks both
 * what each screen shows and the rows the test server's state gains or changes. Each test logs in
 * as MAIN_PHONE, taps its way to a screen and reads views by id or by the text they hold. Small
 * helpers find the row that holds a text, count a list's adapter data and page a list by
 * scrolling. The level purchase test also plays the payment callback by hand and follows its
 * effect back to the shop detail.
 */
package com.torroren.himerchant.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torroren.himerchant.AppTest;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.anli.ui.AnLiDetailActivity;
import com.torroren.himerchant.core.anli.ui.YouXiuAnLiActivity;
import com.torroren.himerchant.core.home.theme.ThemeDetailActivity;
import com.torroren.himerchant.core.home.theme.ThemeListActivity;
import com.torroren.himerchant.core.member.ui.LevelDetailActivity;
import com.torroren.himerchant.core.member.ui.MemberActivity;
import com.torroren.himerchant.core.shopdetail.ShopDetailActivity;
import com.torroren.himerchant.core.zixun.ZiXunActivity;
import com.torroren.himerchant.core.zixun.ui.ZiXunDetailActivity;
import com.torroren.himerchant.widgets.ItemPriceView;
import com.torroren.himerchant.wxapi.WXPayEntryActivity;

import org.junit.Test;

import java.util.List;

import stubserver.PayRoutes;

/** Membership, FAQ, showcase cases and theme templates, against the server replacement. */
public class MemberTest extends AppTest {

    /**
     * Casts the view to TextView, so an id that is missing or not a text view fails the test with
     * an exception rather than a failed assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list row (or the view of given class) that holds text. */
    private static View holder(View root, String text, Class<?> cls) {
        // Matches by displayed text, so the test does not depend on row order or position.
        View v = findText(root, text);
        assertNotNull(text, v);
        while (!(cls.isInstance(v) || v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private int rows(RecyclerView list) {
        // The screens use adapters from two BaseQuickAdapter packages, so the instanceof picks the
        // cast. It counts the data list rather than getItemCount, which for these adapters can
        // include extra views such as a load-more footer.
        Object a = list.getAdapter();
        return a instanceof com.github.library.BaseQuickAdapter
                ? ((com.github.library.BaseQuickAdapter<?, ?>) a).getData().size()
                : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) a).getData().size();
    }

    /** Scrolls to the list's end, where the next page loads. */
    private void scrollDown(RecyclerView list) {
        // Reaching the last position is what asks for the next page, and settle lets that load
        // finish; on an empty adapter the position is -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    private List<JsonObject> orders() {
        // Returns the live table, so a size taken before an action and read again afterwards
        // counts the orders that action created.
        return server.state.table("payOrders");
    }

    @Test
    public void levelBadgeShowsMyLevelsBenefits() throws Exception {
        // The level badge on the main screen opens the member page, which should list only the
        // benefits of the shop's current level.
        click(startLoggedIn(MAIN_PHONE).findViewById(R.id.ll_container));
        MemberActivity m = next(MemberActivity.class);
        assertNotNull(findText(root(m), "高级商家"));
        assertNull(findText(root(m), "基础商家"));
        assertNotNull(findText(root(m), "身份标识"));
    }

    @Test
    public void buyLevelNeedsPlanAndAgreementThenPays() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.iv_sheng_ji));
        LevelDetailActivity l = next(LevelDetailActivity.class);
        assertNotNull(findText(root(l), "天天抢券"));
        assertNotNull(findText(root(l), "原价1440.0"));
        View pay = l.findViewById(R.id.tv_pay);
        // The count is taken before any tap, so both refused taps can be shown to create no order,
        // and index `before` later names the first new one.
        int before = orders().size();
        click(pay);
        assertEquals("no plan chosen", before, orders().size());
        ((TabLayout) l.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        // ItemPriceView is the class searched for, so the click lands on the price item holding
        // 1980.0 and not on a list row.
        click(holder(root(l), "1980.0", ItemPriceView.class));
        assertEquals("费用:1980.0", text(l, R.id.tv_total_price));
        click(pay);
        assertEquals("agreement not ticked", before, orders().size());
        // Ticking the agreement also opens its text in ZiXunDetailActivity; next() takes that
        // screen, and the following pay tap still goes to the level screen.
        click(l.findViewById(R.id.checkbox));
        ZiXunDetailActivity agreement = next(ZiXunDetailActivity.class);
        assertEquals("商家会员服务协议", text(agreement, R.id.tv_title));
        click(pay);
        JsonObject order = orders().get(before);
        assertEquals("level", order.get("_area").getAsString());
        // The screen shows 1980.0, but the order stores the amount with two decimals, as 1980.00.
        assertEquals("1980.00", order.get("amount").getAsString());
        // the prepay fields went to WeChat, which is not installed here: the order stays unpaid
        assertEquals("0", order.get("payType").getAsString());
        assertFalse(order.has("payTime"));
        assertFalse(l.isFinishing());
        // test code alone: WeChat tells the server, then answers the app
        PayRoutes.pay(server, order.get("id").getAsString());
        // The pay-entry activity is opened directly and handed a PayResp with ERR_OK, the same
        // path a successful payment callback takes; the level screen finishing is the sign it was
        // handled.
        WXPayEntryActivity w = open(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        w.onResp(resp);
        settle();
        assertTrue(l.isFinishing());
        // back on 我的, the shop's detail shows the level bought
        click(main.findViewById(R.id.cv_user));
        // The 1980.0 plan on tab 1 is the one that raises the shop to 旗舰商家.
        assertEquals("旗舰商家", text(next(ShopDetailActivity.class), R.id.tv_account_level));
    }

    @Test
    public void faqQuestionOpensItsAnswer() throws Exception {
        click(startLoggedIn(MAIN_PHONE).findViewById(R.id.tv_zi_xun));
        ZiXunActivity z = next(ZiXunActivity.class);
        assertNotNull(findText(root(z), "收款与提现"));
        assertNotNull(findText(root(z), "活动与会员"));
        // Void.class makes holder return the whole list row, which is what carries the click
        // listener.
        click(holder(root(z), "提现多久到账？", Void.class));
        ZiXunDetailActivity d = next(ZiXunDetailActivity.class);
        assertEquals("提现多久到账？", text(d, R.id.tv_title));
        assertEquals("提现申请审核通过后1-3个工作日到账。", text(d, R.id.tv_content));
    }

    @Test
    public void browseSearchAndOpenCases() throws Exception {
        click(startLoggedIn(MAIN_PHONE).findViewById(R.id.tv_you_xiu_an_li));
        YouXiuAnLiActivity y = next(YouXiuAnLiActivity.class);
        RecyclerView list = y.findViewById(R.id.recyclerView);
        // The first page holds 10 cases and scrolling to the end loads the remaining 2, for 12.
        assertEquals(10, rows(list));
        scrollDown(list);
        assertEquals(12, rows(list));
        EditText search = y.findViewById(R.id.et_search);
        // the user taps into the box (Robolectric's activity reports its focus this way)
        shadowOf(y).setCurrentFocus(search);
        search.setText("奶茶");
        // The IME search action runs the query. The second query matches nothing and empties the
        // list, which shows that each result replaces the rows before it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(2, rows(list));
        search.setText("咖啡");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(0, rows(list));
        search.setText("火锅");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // 浏览量 is the view count of the case that the last query matched.
        assertNotNull(findText(root(y), "浏览量:3020"));
        click(y.findViewById(R.id.tv_zhi_zuo));
        AnLiDetailActivity d = next(AnLiDetailActivity.class);
        assertEquals(4, rows(d.findViewById(R.id.recyclerView)));
        click(d.findViewById(R.id.tv_zhi_zuo));
        assertEquals("功能正在开发中", lastToast());
    }

    @Test
    public void browseSearchAndApplyThemes() throws Exception {
        click(startLoggedIn(MAIN_PHONE).findViewById(R.id.tv_zhutipifu));
        ThemeListActivity t = next(ThemeListActivity.class);
        RecyclerView list = t.findViewById(R.id.recyclerView);
        assertEquals(10, rows(list));
        scrollDown(list);
        assertEquals(12, rows(list));
        ((SearchView) t.findViewById(R.id.searching)).setQuery("烘焙", true);
        settle();
        assertEquals(2, rows(list));
        // The theme list stays alive under the detail screen, so the row can be found again in t
        // after going back.
        click(holder(root(t), "巧克力", Void.class));
        ThemeDetailActivity d = next(ThemeDetailActivity.class);
        assertEquals("#旗舰商家专享#", text(d, R.id.textView1));
        assertEquals("烘焙甜品巧克力", text(d, R.id.textView2));
        click(d.findViewById(R.id.button1));
        assertEquals("该主题为旗舰商家专享，请先升级", lastToast());
        // This is the live account row, so the themeId the server writes later can be read from
        // the same object.
        JsonObject shop = server.state.find("accounts", "id", "1");
        // The exclusive theme is refused for this shop's level, and the account keeps no themeId.
        assertFalse(shop.has("themeId"));
        click(holder(root(t), "奶油白", Void.class));
        click(next(ThemeDetailActivity.class).findViewById(R.id.button1));
        assertEquals("设置成功", lastToast());
        // The free theme is applied, and its id is stored on the account.
        assertEquals("TH3", shop.get("themeId").getAsString());
    }
}
