package com.torroren.himerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.util.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.MerchantServer;

/**
 * Base of the app's tests: the merchant server replacement on the base_url port (back to its seed
 * for each test), the app's permissions granted, and helpers to start the app from its launcher,
 * follow the screens it opens, wait for network answers and find views by their text.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String MAIN_PHONE = "13800000001";
    public static final String SUB_PHONE = "13800000002";
    public static final String PASSWORD = "123456";

    protected App app;
    protected MerchantServer server;

    @Before
    public void startServer() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = MerchantServer.start(app.getString(R.string.base_url));
        server.reset();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS)
                .requestedPermissions);
    }

    /** Logs in at the server as the log-in screen does (MD5 of the password). */
    protected okhttp3.Response logIn(String phone, String password) throws Exception {
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "user/login")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"),
                        "{\"username\":\"" + phone + "\",\"password\":\"" + com.torroren.himerchant.util.MD5Utils.string2MD5(password) + "\"}"))
                .build()).execute();
    }

    /** Stores a session as the log-in screen does (token and user), as if the user had logged in before. */
    protected void loggedInAs(String phone) throws Exception {
        okhttp3.Response r = logIn(phone, PASSWORD);
        String token = r.header("token");
        com.google.gson.JsonObject body = new Gson().fromJson(r.body().string(), com.google.gson.JsonObject.class);
        PrefUtils.putString(app, "APP_TOKEN", token);
        PrefUtils.putBoolean(app, "firstStart", false);
        App.setLoginBean(new Gson().fromJson(body.get("data"), UserBean.class));
    }

    /** Starts the activity the manifest names as the launcher, as a phone would. */
    protected Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Logged in as phone, starts the app and follows it to the main screen. */
    protected MainActivity startLoggedIn(String phone) throws Exception {
        loggedInAs(phone);
        launch();
        waitFor(() -> peekNext() != null && peekNext().getComponent().getClassName().equals(MainActivity.class.getName()));
        return next(MainActivity.class);
    }

    protected Intent peekNext() {
        return shadowOf(app).peekNextStartedActivity();
    }

    /** Creates the activity the app started last (it must be of the given class). */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = open(cls, intent);
        return activity;
    }

    /** Creates an activity with the given intent and lets its first calls land. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c.get();
    }

    /** Runs the main looper (and its clock) until cond holds. */
    protected void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            step();
        }
    }

    /** Runs the main looper until the server has answered every call and the answers have landed. */
    protected void settle() {
        int quiet = 0;
        long end = System.currentTimeMillis() + 15000;
        while (quiet < 4 && System.currentTimeMillis() < end) {
            boolean busy = server.inFlight() > 0 || callsRunning() || !shadowOf(Looper.getMainLooper()).isIdle();
            step();
            quiet = busy ? 0 : quiet + 1;
        }
    }

    /** OkHttp names the thread that runs a call after its URL while it runs. */
    private static boolean callsRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    /** Screens of earlier tests are never destroyed: a new bus leaves their subscriptions behind. */
    @After
    public void newEventBus() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Clicks a view and lets what it starts land. */
    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /** The first visible TextView (Button included) under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
