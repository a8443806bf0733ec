/*
 * Walks the app's start-up screens under the Robolectric harness from AppTest, from the first
 * launch through log-in, password reset and the main tabs to a web page. Each test starts with
 * launch() or a logged-in start, acts on the views as a user would, then checks toasts, the next
 * started activity and the fake server's rows in server.state. Expected values are usually derived
 * from those same rows, such as codes, counts, sums and hashes, so the tests follow the server's
 * data. A saved token under "APP_TOKEN" means logged in, and the empty string means logged out.
 */
package com.torroren.himerchant.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torroren.himerchant.App;
import com.torroren.himerchant.AppTest;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.core.activitymanager.ui.ActivityManagerActivity;
import com.torroren.himerchant.core.guider.AgreementActivity;
import com.torroren.himerchant.core.guider.ForgetPassWordActivity;
import com.torroren.himerchant.core.guider.LoginActivity;
import com.torroren.himerchant.core.guider.WebViewActivity;
import com.torroren.himerchant.core.home.HomeFragmentSecond;
import com.torroren.himerchant.core.user.MineFragment;
import com.torroren.himerchant.core.user.MyOrderActivity;
import com.torroren.himerchant.core.user.OrderCommingDialogActivity;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.util.FileUtil;
import com.torroren.himerchant.util.MD5Utils;
import com.torroren.himerchant.util.PrefUtils;
import com.torroren.himerchant.widgets.AgreementDialog;
import com.torroren.himerchant.widgets.YoungDialog;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.LocalDate;

/** The start path: splash, agreement, update, log-in, forgotten password, main tabs, home, mine, web page. */
public class StartTest extends AppTest {

    /** The time a user takes to type: the app's double-tap guard (DataUtil) reads the wall clock. */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
    }

    /**
     * Returns the first attached support fragment that is an instance of cls, or null when none
     * is, so callers can check visibility or the root view of a tab that MainActivity added.
     */
    private static <T> T fragment(MainActivity main, Class<T> cls) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    /**
     * Dialog content is searched from the window's decor view so that findText reaches the
     * dialog's own texts and buttons.
     */
    private static View decor(Dialog d) {
        return d.getWindow().getDecorView();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The default "" stands for no saved token, which the log-in and log-out checks compare
     * against.
     */
    private String token() {
        return PrefUtils.getString(app, "APP_TOKEN", "");
    }

    /**
     * The server's account row for a phone, whose private fields (_vcode, _pwd, isBusiness, voice)
     * show what the app changed.
     */
    private JsonObject account(String phone) {
        return server.state.find("accounts", "username", phone);
    }

    /** From the launcher past the agreement (accepted before) to the log-in screen. */
    private LoginActivity toLogin() throws Exception {
        // Marking the agreement as already accepted skips the AgreementDialog, which
        // agreementShowsUntilMainRuns covers on its own.
        PrefUtils.putBoolean(app, "firstStart", false);
        launch();
        // The log-in screen is started only after the splash work, so wait until any activity is
        // queued; next then requires it to be LoginActivity.
        waitFor(() -> peekNext() != null);
        return next(LoginActivity.class);
    }

    /**
     * Ticks the agreement with setChecked instead of a click, because a click on the box also
     * opens AgreementActivity, as logsInWithTheCodesChecks shows.
     */
    private void logIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, password);
        ((CheckBox) login.findViewById(R.id.ch_agreement)).setChecked(true);
        pause();
        click(login.findViewById(R.id.bt_login));
    }

    @Test
    public void agreementShowsUntilMainRuns() throws Exception {
        // Without firstStart stored, the first launch shows the AgreementDialog.
        Activity splash = launch();
        Dialog first = latestDialog();
        assertTrue(first instanceof AgreementDialog);
        click(findText(decor(first), "退出"));
        assertTrue(splash.isFinishing());
        // not yet on the main screen: it comes back, and 同意 goes on (permissions, version check, log-in)
        splash = launch();
        Dialog again = latestDialog();
        // A different dialog on the second launch shows that 退出 stored no answer.
        assertNotEquals(first, again);
        click(findText(decor(again), "同意"));
        waitFor(() -> peekNext() != null);
        next(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionsStillGoOn() throws Exception {
        // Denies one permission so that the request below gets one negative answer.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA);
        PrefUtils.putBoolean(app, "firstStart", false);
        launch();
        open(PermissionActivity.class, shadowOf(app).getNextStartedActivity()); // no rationale: on to the request
        Intent ask = shadowOf(app).getNextStartedActivity();
        String[] asked = ask.getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        int[] answers = new int[asked.length];
        // The answers mirror what the shadow app grants at this point, so the camera comes back
        // denied and the other permissions keep their state.
        for (int i = 0; i < asked.length; i++) answers[i] = app.checkSelfPermission(asked[i]);
        PermissionActivity asking = open(PermissionActivity.class, ask);
        // The system permission request must already have been started before its result is
        // delivered.
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        asking.onRequestPermissionsResult(101, asked, answers); // the user denies the camera
        assertEquals("未全部授权，部分功能可能无法正常运行", lastToast());
        waitFor(() -> peekNext() != null);
        next(LoginActivity.class);
    }

    @Test
    public void updateLaterOrDownloadAndInstall() throws Exception {
        // With updateType 1 on the server's version row, launching shows the update offer checked
        // next.
        server.state.object("version").addProperty("updateType", 1);
        PrefUtils.putBoolean(app, "firstStart", false);
        launch();
        Dialog offer = latestDialog();
        assertNotNull(findText(decor(offer), "检测到有新版本，是否立即更新？"));
        click(findText(decor(offer), "暂不更新"));
        next(LoginActivity.class);

        // The offer comes back on the next launch after 暂不更新.
        launch();
        YoungDialog update = (YoungDialog) latestDialog();
        click(findText(decor(update), "立即更新"));
        // The install activity is started after the download ends, so this wait also covers the
        // download.
        waitFor(() -> peekNext() != null);
        assertEquals(View.VISIBLE, update.downloadProgress.getVisibility());
        // the bar marks the finished download (下载完成)
        assertTrue(org.robolectric.util.ReflectionHelpers.<Boolean>getField(update.downloadProgress, "mFinished"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The package is handed over through the app's file provider; its last path segment names
        // the file under FileUtil.SD_APK, which must match the server's update.apk byte for byte.
        assertEquals("com.torroren.himerchant.provider", install.getData().getAuthority());
        File apk = new File(FileUtil.SD_APK, install.getData().getLastPathSegment());
        assertArrayEquals(server.file("update.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void logsInWithTheCodesChecks() throws Exception {
        LoginActivity login = toLogin();
        // Ten digits fail the phone check before the password or agreement is looked at.
        type(login, R.id.edt_phone, "1380000000");
        click(login.findViewById(R.id.bt_login));
        assertEquals("请输入正确的手机号", lastToast());
        type(login, R.id.edt_phone, MAIN_PHONE);
        type(login, R.id.edt_password, PASSWORD);
        click(login.findViewById(R.id.bt_login));
        assertEquals("请阅读并同意用户注册协议", lastToast());
        // The click ticks the box and also opens the agreement page; the box stays ticked, so the
        // next tap logs in.
        click(login.findViewById(R.id.ch_agreement));
        assertEquals("用户协议", text(next(AgreementActivity.class), R.id.title_title));
        click(login.findViewById(R.id.bt_login));
        // The saved token must lead back to the same account on the server.
        assertEquals(MAIN_PHONE, server.state.accountByToken(token()).get("username").getAsString());
        assertEquals("好邻居便利店", App.loginBean.getMerchantName());
        assertTrue(login.isFinishing());
        next(MainActivity.class);
        // A successful log-in stores firstStart as false.
        assertFalse(PrefUtils.getBoolean(app, "firstStart", true));
    }

    @Test
    public void emptyPhoneIsRefused() throws Exception {
        LoginActivity login = toLogin();
        // An empty phone gets the same refusal as a short one, and no token is saved.
        logIn(login, "", PASSWORD);
        assertEquals("请输入正确的手机号", lastToast());
        assertFalse(login.isFinishing());
        assertEquals("", token());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = toLogin();
        logIn(login, MAIN_PHONE, "654321");
        assertEquals("账号或密码错误", lastToast());
        assertFalse(login.isFinishing());
        assertEquals("", token());
    }

    /**
     * Opens the reset screen and requests a code for the main phone; the countdown text ending in
     * 秒后重发 shows that the resend timer started.
     */
    private ForgetPassWordActivity sendCode(LoginActivity login) {
        click(login.findViewById(R.id.tv_forget_password));
        ForgetPassWordActivity forget = next(ForgetPassWordActivity.class);
        type(forget, R.id.reset_phone, MAIN_PHONE);
        click(forget.findViewById(R.id.reset_getCode));
        assertEquals("验证码发送成功，请注意查收", lastToast());
        assertTrue(text(forget, R.id.reset_getCode).endsWith("秒后重发"));
        return forget;
    }

    /**
     * Both password fields get the same value, and the pause keeps the tap from being dropped as a
     * repeat.
     */
    private void reset(ForgetPassWordActivity forget, String code, String password) throws Exception {
        type(forget, R.id.reset_code, code);
        type(forget, R.id.reset_new_password, password);
        type(forget, R.id.reset_confirm_password, password);
        pause();
        click(forget.findViewById(R.id.bt_reset));
    }

    @Test
    public void resetsTheForgottenPassword() throws Exception {
        LoginActivity login = toLogin();
        ForgetPassWordActivity forget = sendCode(login);
        // The server keeps the code it sent in _vcode, so the test can type the right one.
        reset(forget, account(MAIN_PHONE).get("_vcode").getAsString(), "abc789");
        assertEquals("新密码设置成功", lastToast());
        assertTrue(forget.isFinishing());
        // After the reset the old password must fail and the new one must open the main screen.
        logIn(login, MAIN_PHONE, PASSWORD);
        assertEquals("账号或密码错误", lastToast());
        logIn(login, MAIN_PHONE, "abc789");
        next(MainActivity.class);
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        ForgetPassWordActivity forget = sendCode(toLogin());
        String code = account(MAIN_PHONE).get("_vcode").getAsString();
        // Picks a code that surely differs from the sent one: if the server sent 000000, 000001 is
        // typed, otherwise 000000.
        reset(forget, code.equals("000000") ? "000001" : "000000", "abc789");
        assertEquals("验证码错误", lastToast());
        assertFalse(forget.isFinishing());
        // _pwd still holds the MD5 of the old password, so the refused reset changed nothing on
        // the server.
        assertEquals(MD5Utils.string2MD5(PASSWORD), account(MAIN_PHONE).get("_pwd").getAsString());
    }

    @Test
    public void mainTabsOrderTipAndDoubleBack() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        // Counts shop "1"'s delivery orders with status 1, the same number the tip must show; for
        // example, three such rows give 您有3个外卖订单待处理！.
        long unhandled = server.state.table("deliveryOrders").stream()
                .filter(o -> o.get("_shopId").getAsString().equals("1") && o.get("status").getAsInt() == 1).count();
        OrderCommingDialogActivity tip = next(OrderCommingDialogActivity.class);
        assertEquals("您有" + unhandled + "个外卖订单待处理！", text(tip, R.id.dialog_content));
        click(tip.findViewById(R.id.dialog_confirm_button));
        Intent orders = shadowOf(app).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The tip's button opens MyOrderActivity with 1 in the "Data" extra.
        assertEquals(1, orders.getIntExtra("Data", 0));

        HomeFragmentSecond home = fragment(main, HomeFragmentSecond.class);
        MineFragment mine = fragment(main, MineFragment.class);
        click(main.findViewById(R.id.ll_mine));
        // Switching tabs hides and shows fragments that stay attached, so the same two instances
        // are checked each time.
        assertTrue(mine.isVisible() && home.isHidden());
        click(main.findViewById(R.id.ll_home));
        assertTrue(home.isVisible() && mine.isHidden());
        // The first back press only warns; the second, right after, finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsTodayAndTheLevel() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        // ISO form yyyy-MM-dd, which is the prefix of payTime and createTime for today's rows.
        String today = LocalDate.now().toString();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject t : server.state.table("transactions")) {
            // Only paid transactions (status "1") from today count, together with today's
            // verifications. For example, 3.25 plus 10 gives 13.25, shown as "13.25"; setScale(2)
            // without rounding throws if an amount has more than two decimals.
            if (t.get("payTime").getAsString().startsWith(today) && t.get("transationStatus").getAsString().equals("1")) {
                total = total.add(t.get("amount").getAsBigDecimal());
            }
        }
        for (JsonObject v : server.state.table("verifications")) {
            if (v.get("createTime").getAsString().startsWith(today)) total = total.add(v.get("amount").getAsBigDecimal());
        }
        assertEquals(total.setScale(2).toPlainString(), text(main, R.id.tv_earnings_today));
        assertEquals("高级商家", text(main, R.id.tv_member_level));
        click(main.findViewById(R.id.tv_huo_dong_guan_li));
        assertEquals(ActivityManagerActivity.class.getName(), peekNext().getComponent().getClassName());
        // The main account's home tab has a root view other than FrameLayout, while a
        // sub-account's is a FrameLayout.
        assertFalse(fragment(main, HomeFragmentSecond.class).getView() instanceof FrameLayout);
        // a sub-account gets its own layout
        MainActivity sub = startLoggedIn(SUB_PHONE);
        assertTrue(fragment(sub, HomeFragmentSecond.class).getView() instanceof FrameLayout);
    }

    @Test
    public void mineSwitchesKeepLiveAndLogout() throws Exception {
        MainActivity main = startLoggedIn(MAIN_PHONE);
        click(main.findViewById(R.id.ll_mine));
        assertEquals(MAIN_PHONE, text(main, R.id.tv_user_name));
        assertEquals("高级商家", text(main, R.id.tv_level_name));
        View voice = main.findViewById(R.id.tv_voice_on_off);
        View business = main.findViewById(R.id.tv_voice_on_off1);
        // Both switches start on. Turning business off updates the server row and the login bean,
        // and leaves voice on.
        assertTrue(voice.isSelected() && business.isSelected());
        click(business);
        assertFalse(account(MAIN_PHONE).get("isBusiness").getAsBoolean());
        assertFalse(business.isSelected() || App.getLoginBean().isBusiness);
        assertTrue(App.getLoginBean().isVoice());
        click(voice);
        assertFalse(account(MAIN_PHONE).get("voice").getAsBoolean());
        assertFalse(voice.isSelected() || App.getLoginBean().isVoice());
        click(main.findViewById(R.id.ll_trust_manage));
        assertEquals("为保证推送服务正常运行，请关闭本应用的电池优化", lastToast());
        // The token is kept before logging out so the test can check that the server dropped it.
        String token = token();
        click(main.findViewById(R.id.bt_logout));
        click(findText(decor(latestDialog()), "确认退出"));
        assertNull(server.state.accountByToken(token));
        assertEquals("", token());
        next(LoginActivity.class);
    }

    @Test
    public void webViewShowsTheServedPage() throws Exception {
        loggedInAs(MAIN_PHONE);
        // The page URL comes from a direct API call, and its last path segment names the file the
        // fake server serves.
        String url = ApiService.getApi().rechargeShopFreight("20").execute().body().getData().getUrl();
        assertTrue(new String(server.file(url.substring(url.lastIndexOf('/') + 1)), "UTF-8").contains("<html>"));
        WebViewActivity page = open(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("Data", url));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    @Test
    public void staleTokenGoesBackToLogin() throws Exception {
        loggedInAs(MAIN_PHONE);
        // The server forgets the token while the app still holds it.
        server.state.logout(token());
        launch();
        waitFor(() -> peekNext() != null);
        // The app still opens the main screen first; the expired-token reply then clears the token
        // and queues LoginActivity.
        next(MainActivity.class);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertEquals("", token());
        assertEquals(LoginActivity.class.getName(), peekNext().getComponent().getClassName());
    }
}
