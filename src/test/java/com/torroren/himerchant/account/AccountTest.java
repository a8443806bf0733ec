/*
 * Drives the account screens reached from the main screen end to end. Each test starts from a
 * stored session, clicks through real activities and types into their fields. It then checks
 * toasts, dialogs and screens started, and the server replacement's records as well, so both what
 * the user sees and what the server keeps are verified. The started-screen queue is cleared once
 * on arrival at the main screen, and each later step takes off the intent it expects.
 */
package com.torroren.himerchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.lkp.numbercodeview.BaseNumberCodeView;
import com.torroren.himerchant.AppTest;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.guider.LoginActivity;
import com.torroren.himerchant.core.home.theme.ThemeListActivity;
import com.torroren.himerchant.core.huodongdaili.HuoDongDaiLiActivity;
import com.torroren.himerchant.core.member.ui.LevelDetailActivity;
import com.torroren.himerchant.core.shopdetail.ShopDetailActivity;
import com.torroren.himerchant.core.user.AccountManageActivity;
import com.torroren.himerchant.core.user.AddSonAccountActivity;
import com.torroren.himerchant.core.user.BuyRecordActivity;
import com.torroren.himerchant.core.user.DefaultAddressManageActivity;
import com.torroren.himerchant.core.user.PayPsd2Activity;
import com.torroren.himerchant.core.user.PayPsd3Activity;
import com.torroren.himerchant.core.user.PayPsdActivity;
import com.torroren.himerchant.core.user.ResetPassWordActivity;
import com.torroren.himerchant.core.user.SetPsdActivity;
import com.torroren.himerchant.core.user.SuggestActivity;
import com.torroren.himerchant.util.PrefUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import stubserver.State;

/** Account and profile jobs reached from 我的, against the server replacement. */
public class AccountTest extends AppTest {

    /** The main screen, logged in as phone, with the new-orders pop-up it starts set aside. */
    private MainActivity home(String phone) throws Exception {
        MainActivity main = startLoggedIn(phone);
        // Without clearing, the first next() or peekNext() would see the pop-up's intent instead
        // of the screen the test opened.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private MainActivity mine(String phone) throws Exception {
        MainActivity main = home(phone);
        // The mine page's views are then found on this same MainActivity.
        click(main.findViewById(R.id.ll_mine));
        return main;
    }

    private AccountManageActivity accounts(MainActivity main) {
        click(main.findViewById(R.id.tv_account_manage));
        return next(AccountManageActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap past the forms' double-tap guard (500 ms). */
    private void tap(View v) throws InterruptedException {
        Thread.sleep(510);
        click(v);
    }

    private static void keys(Activity a, String digits) {
        BaseNumberCodeView v = a.findViewById(R.id.numberCodeView);
        for (char c : digits.toCharArray()) {
            // '<' becomes a delete key and each digit its own key code, since KEYCODE_0 to
            // KEYCODE_9 are consecutive: '7' gives KEYCODE_0 + 7, which is KEYCODE_7. Keys go
            // straight to onKeyDown without settling.
            int code = c == '<' ? KeyEvent.KEYCODE_DEL : KeyEvent.KEYCODE_0 + c - '0';
            v.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
    }

    private String nextStarted() {
        // Takes the intent off the queue, so each call sees a different started screen.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private JsonObject account(String phone) {
        // Reads the server's own record for the phone, so tests can see fields the app never
        // shows, such as the verification code; null once the account is gone.
        return server.state.find("accounts", "username", phone);
    }

    /** True when the server takes this log-in. */
    private boolean logsIn(String phone, String password) throws Exception {
        // The server gives a token header only for a log-in it accepts.
        return logIn(phone, password).header("token") != null;
    }

    @Test
    public void onlyMainAccountListsAndDeletesSubAccounts() throws Exception {
        // A sub-account's mine page hides the account-management entry altogether.
        assertEquals(View.GONE, mine(SUB_PHONE).findViewById(R.id.ll_account_manage).getVisibility());
        AccountManageActivity a = accounts(mine(MAIN_PHONE));
        assertNotNull(findText(root(a), "我的子账户（1个）"));
        assertNotNull(findText(root(a), SUB_PHONE));
        click(a.findViewById(R.id.tv_son_account_delete));
        // Deleting first asks in a dialog that names the sub-account; confirming removes it from
        // the list and from the server.
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "确认删除收银员小李的账号吗？"));
        click(findText(latestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("删除子账户成功", lastToast());
        assertNotNull(findText(root(a), "我的子账户（0个）"));
        assertNull(account(SUB_PHONE));
        // The token is read before logging out because logout clears it locally; the server must
        // forget it too.
        String token = PrefUtils.getString(app, "APP_TOKEN", "");
        click(a.findViewById(R.id.bt_logout));
        assertNull(server.state.accountByToken(token));
        assertEquals("", PrefUtils.getString(app, "APP_TOKEN", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void addSubAccountWithFormChecks() throws Exception {
        AccountManageActivity a = accounts(mine(MAIN_PHONE));
        click(a.findViewById(R.id.img_add_son_account));
        AddSonAccountActivity f = next(AddSonAccountActivity.class);
        View save = f.findViewById(R.id.bt_save_pawd);
        // Each tap fills one more field, so the toasts show the form's check order: phone present,
        // name present, password pattern, both passwords equal, and only then the phone's format,
        // which is why 1380000 passes the first check.
        tap(save);
        assertEquals("请输入手机号", lastToast());
        type(f, R.id.edt_son_account_phone, "1380000");
        tap(save);
        assertEquals("请输入姓名", lastToast());
        type(f, R.id.edt_son_account_name, "店员小王");
        type(f, R.id.edt_first_new_pawd, "abc");
        tap(save);
        assertEquals("请输入6-20位数字、字母、字符的组合", lastToast());
        type(f, R.id.edt_first_new_pawd, "abc123");
        type(f, R.id.edt_again_new_pawd, "abc124");
        tap(save);
        assertEquals("两次密码输入不一致！", lastToast());
        type(f, R.id.edt_again_new_pawd, "abc123");
        tap(save);
        assertEquals("手机号格式不正确", lastToast());
        type(f, R.id.edt_son_account_phone, "13800000003");
        tap(save);
        assertEquals("添加子账户成功", lastToast());
        assertTrue(f.isFinishing());
        // back on the list, which reloads as it resumes
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();
        assertNotNull(findText(root(a), "我的子账户（2个）"));
        ((RecyclerView) a.findViewById(R.id.rv_list)).scrollToPosition(1);
        settle();
        // Scrolling to the second row first gets it laid out and shown, which findText requires.
        assertNotNull(findText(root(a), "店员小王"));
        assertTrue(logsIn("13800000003", "abc123"));
    }

    @Test
    public void changeOwnPasswordAndResetSubAccounts() throws Exception {
        MainActivity main = mine(MAIN_PHONE);
        click(main.findViewById(R.id.tv_set_pawd));
        ResetPassWordActivity r = next(ResetPassWordActivity.class);
        View reset = r.findViewById(R.id.bt_reset_pawd);
        // With every field empty, the old password is the first thing checked.
        tap(reset);
        assertEquals("请填写原始密码", lastToast());
        type(r, R.id.edt_old_password, "654321");
        type(r, R.id.edt_first_new_pawd, "abc123");
        type(r, R.id.edt_again_new_pawd, "abc123");
        tap(reset);
        // 654321 is a well-formed password but not the current one, so it is refused.
        assertEquals("原密码错误", lastToast());
        type(r, R.id.edt_old_password, PASSWORD);
        tap(reset);
        assertEquals("密码修改成功", lastToast());
        assertTrue(r.isFinishing());
        // The change must reach the server: the old password stops working and the new one works.
        assertFalse(logsIn(MAIN_PHONE, PASSWORD));
        assertTrue(logsIn(MAIN_PHONE, "abc123"));
        // a sub-account's password, from its row
        AccountManageActivity a = accounts(main);
        click(a.findViewById(R.id.tv_son_account_modify));
        ResetPassWordActivity s = next(ResetPassWordActivity.class);
        // Opened from a sub-account row, the screen hides the forgot-old-password link.
        assertEquals(View.GONE, s.findViewById(R.id.tv_forget_old_password).getVisibility());
        // The sub-account still has its own seed password; only the main account's password
        // changed above.
        type(s, R.id.edt_old_password, PASSWORD);
        type(s, R.id.edt_first_new_pawd, "xyz789");
        type(s, R.id.edt_again_new_pawd, "xyz789");
        tap(s.findViewById(R.id.bt_reset_pawd));
        assertEquals("密码修改成功", lastToast());
        assertTrue(logsIn(SUB_PHONE, "xyz789"));
    }

    @Test
    public void setWithdrawalPin() throws Exception {
        PrefUtils.putString(app, "phone_number", MAIN_PHONE);
        MainActivity main = mine(MAIN_PHONE);
        click(main.findViewById(R.id.ll_trust_manage3));
        SetPsdActivity menu = next(SetPsdActivity.class);
        click(menu.findViewById(R.id.rl_pay));
        PayPsdActivity p1 = next(PayPsdActivity.class);
        // The first screen asks for the verification code, which the test reads from the server's
        // account record.
        keys(p1, account(MAIN_PHONE).get("_vcode").getAsString());
        PayPsd2Activity p2 = next(PayPsd2Activity.class);
        keys(p2, "135790");
        PayPsd3Activity p3 = next(PayPsd3Activity.class);
        // A second entry that differs shows a toast and starts no screen, so the test stays on the
        // confirm screen.
        keys(p3, "135791");
        assertEquals("两次密码输入不一致", lastToast());
        assertNull(peekNext());
        // Six deletes clear the wrong digits before the matching PIN is typed.
        keys(p3, "<<<<<<135790");
        settle();
        assertEquals(MainActivity.class.getName(), nextStarted());
        String stored = account(MAIN_PHONE).get("_withdrawPwd").getAsString();
        // The server keeps only the MD5 of the PIN and drops the verification code once it is
        // used.
        assertEquals(State.md5("135790"), stored);
        assertNotEquals("135790", stored);
        assertFalse(account(MAIN_PHONE).has("_vcode"));
    }

    @Test
    public void shopDetailAndItsEntries() throws Exception {
        click(mine(MAIN_PHONE).findViewById(R.id.cv_user));
        ShopDetailActivity d = next(ShopDetailActivity.class);
        assertEquals(MAIN_PHONE, text(d, R.id.tv_account_name));
        assertEquals("好邻居便利店", text(d, R.id.tv_account_nam2));
        assertEquals("高级商家", text(d, R.id.tv_account_level));
        // Each entry starts its own screen; nextStarted takes each intent off the queue, so the
        // three checks see them in turn.
        click(d.findViewById(R.id.tv_shengji));
        assertEquals(LevelDetailActivity.class.getName(), nextStarted());
        click(d.findViewById(R.id.tv_buy_record));
        assertEquals(BuyRecordActivity.class.getName(), nextStarted());
        click(d.findViewById(R.id.rl_theme));
        assertEquals(ThemeListActivity.class.getName(), nextStarted());
    }

    @Test
    public void purchaseRecordShowsTheLastLevelBought() throws Exception {
        click(mine(MAIN_PHONE).findViewById(R.id.cv_user));
        click(next(ShopDetailActivity.class).findViewById(R.id.tv_buy_record));
        BuyRecordActivity b = next(BuyRecordActivity.class);
        // The expected period is a purchase 40 days before today lasting twelve months: for a run
        // on day 50 of a year, the start is day 10 of that year and the end is the same day one
        // year later.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -40);
        String start = f.format(c.getTime());
        c.add(Calendar.MONTH, 12);
        assertEquals("高级商家", text(b, R.id.tv_level));
        assertEquals(start + "至" + f.format(c.getTime()), text(b, R.id.tv_date));
        // The price shows with one fraction digit, as 980.0, not 980.
        assertEquals("980.0", text(b, R.id.tv_money));
    }

    @Test
    public void feedbackAndDeliveryShopInfo() throws Exception {
        MainActivity main = mine(MAIN_PHONE);
        click(main.findViewById(R.id.ll_trust_manage4));
        SuggestActivity s = next(SuggestActivity.class);
        click(s.findViewById(R.id.bt_commit));
        // Committing with an empty box only shows a toast.
        assertEquals("请输入您的意见或建议", lastToast());
        type(s, R.id.et_content, "希望增加会员到期提醒");
        click(s.findViewById(R.id.bt_commit));
        // Feedback leaves the app through a share chooser; the wrapped intent carries the text
        // with the shop name appended after a blank line.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String sent = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("希望增加会员到期提醒\n\n商户：好邻居便利店", sent);
        // without a third-party delivery shop yet, freight asks for the shop's details first
        server.state.delete("deliveryShops", server.state.find("deliveryShops", "_shopId", "1"));
        click(main.findViewById(R.id.ll_freight_manage));
        // The freight entry then shows a dialog whose 去完善 opens the form for the shop's address
        // and contact.
        click(findText(latestDialog().getWindow().getDecorView(), "去完善"));
        DefaultAddressManageActivity d = next(DefaultAddressManageActivity.class);
        type(d, R.id.et_city, "杭州市");
        type(d, R.id.et_area, "西湖区");
        type(d, R.id.et_address, "文三路100号");
        type(d, R.id.et_contact_name, "王店长");
        type(d, R.id.et_phone, MAIN_PHONE);
        type(d, R.id.et_email, "shop@example.com");
        click(d.findViewById(R.id.bt_commit));
        assertEquals("保存成功", lastToast());
        assertTrue(d.isFinishing());
        // A saved form leaves a non-empty daShopId on the server's record for shop 1.
        assertNotEquals("", server.state.find("deliveryShops", "_shopId", "1").get("daShopId").getAsString());
    }

    @Test
    public void agencyCallsOnlyForFlagshipMerchants() throws Exception {
        MainActivity main = home(MAIN_PHONE);
        click(main.findViewById(R.id.tv_huo_dong_dai_li));
        HuoDongDaiLiActivity h = next(HuoDongDaiLiActivity.class);
        // At the seeded level, the button starts nothing.
        click(h.findViewById(R.id.iv_sheng_ji));
        assertNull(peekNext());
        // After the level is raised on the server, the screen is opened again and the same button
        // now tries to call.
        account(MAIN_PHONE).addProperty("levelName", "旗舰商家");
        click(main.findViewById(R.id.tv_huo_dong_dai_li));
        h = next(HuoDongDaiLiActivity.class);
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(h.findViewById(R.id.iv_sheng_ji));
        // the permission is asked for (the system's request screen is the last started) and no call goes out
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(h).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_DIAL, peekNext().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(h.findViewById(R.id.iv_sheng_ji));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number as a tel: URI; ACTION_DIAL only opens the dialer, and
        // the call waits for the user.
        assertEquals("tel:000000000000", dial.getDataString());
    }
}
