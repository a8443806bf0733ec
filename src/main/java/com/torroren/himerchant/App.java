/*
 * Sets up process-wide state and third-party SDKs when the app process starts, and holds static
 * fields that other classes read: the application context, the current activity, the logged-in
 * user and the WeChat API handle. onCreate must run before the static login helpers, because they
 * read preferences through appContext. The logged-in user is stored as JSON under the "LOGIN_USER"
 * preference and parsed again each time it is refreshed. Network changes reach a single observer,
 * which passes them on only when currentActivity holds a BaseActivity.
 */
package com.torroren.himerchant;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.GsonBuilder;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.boothprint.base.BluetoothLibInfo;
import com.torroren.himerchant.core.guider.LoginActivity;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.network.NetworkChangeObserver;
import com.torroren.himerchant.network.NetworkStateReceiver;
import com.torroren.himerchant.network.NetworkUtils;
import com.torroren.himerchant.util.PrefUtils;
import com.torroren.himerchant.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.xuexiang.keeplive.KeepLive;
import com.xuexiang.keeplive.config.ForegroundNotification;
import com.xuexiang.keeplive.config.ForegroundNotificationClickListener;
import com.xuexiang.keeplive.config.KeepLiveService;

import java.util.List;

public class App extends MultiDexApplication {


    public static final String TAG = "App";

    /**
     * Assigned in onCreate; getLoginBean, setLoginBean and isLogin all read preferences through
     * it.
     */
    public static Context appContext;
    /**
     * The network observer does nothing while this is null or not a BaseActivity.
     */
    public static Activity currentActivity = null;

    /**
     * A parsed copy of the stored user, refreshed by onCreate, setLoginBean and isLogin; null when
     * nothing is stored.
     */
    public static UserBean loginBean;

    public static String WX_APPID = "YOUR_WX_APP_ID";
    public static String WX_APPSecret = "YOUR_WX_APP_SECRET";

    /**
     * MainActivity checks this before logging server responses.
     */
    public static boolean DEBUG = true;
    public static IWXAPI api;
    public static String MI_APP_ID = "YOUR_MI_APP_ID";
    public static String MI_APP_KEY = "YOUR_MI_APP_KEY";
    public static String CODE = "";
    public static NetworkChangeObserver mNetChangeObserver;


    static {
        //微信 appId appSecret
        PlatformConfig.setWeixin(WX_APPID, WX_APPSecret);
        // The static block runs when the class loads, before onCreate, so the share SDK's WeChat
        // settings and file-provider authority are set before any share call.
        PlatformConfig.setWXFileProvider("com.torroren.himerchant.provider");
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: ToastUtil.init and getLoginBean below both use appContext.
        appContext = this;

        ToastUtil.init(appContext);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Restores any user saved in an earlier session.
        loginBean = getLoginBean();

        // onConnect passes the connection type on to the current BaseActivity, and onDisConnect
        // tells it the link is gone.
        mNetChangeObserver = new NetworkChangeObserver() {
            @Override
            public void onConnect(NetworkUtils.NetType type) {
                if (currentActivity != null && currentActivity instanceof BaseActivity) {
                    BaseActivity mBaseActivity = (BaseActivity) currentActivity;
                    mBaseActivity.onNetworkConnected(type);
                }
            }

            @Override
            public void onDisConnect() {
                if (currentActivity != null && currentActivity instanceof BaseActivity) {
                    BaseActivity mBaseActivity = (BaseActivity) currentActivity;
                    mBaseActivity.onNetworkDisConnected();
                }
            }
        };

        NetworkStateReceiver.registerObserver(mNetChangeObserver);
        // The handle is registered with the same app id, so later WeChat calls through api use it.
        api = WXAPIFactory.createWXAPI(appContext, WX_APPID, true);
        api.registerApp(WX_APPID);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        //FileUri 文件暴露
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
        JPushInterface.setDebugMode(true);
        JPushInterface.init(appContext);

        // Analytics starts with channel "umeng", phone device type and an empty push secret.
        UMConfigure.init(appContext, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        UMShareAPI.get(appContext);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        BluetoothLibInfo.init(getApplicationContext());

        // Keep-alive starts last, after the push and analytics SDKs.
        initKeepLive();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        //注销
        NetworkStateReceiver.unRegisterNetworkStateReceiver(appContext);
    }

    /**
     * An empty default means "no user saved" and returns null; the date format matches the one
     * setLoginBean writes, so Date fields survive the round trip.
     */
    public static UserBean getLoginBean() {
        String login = PrefUtils.getString(appContext, "LOGIN_USER", "");
        if (!TextUtils.isEmpty(login)) {
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(login, UserBean.class);
        }
        return null;
    }
    /**
     * Re-reads after writing, so loginBean is a freshly parsed copy rather than the caller's
     * object. Example: with a null argument, Gson writes the string "null", which is not empty and
     * parses back to null.
     */
    public static void setLoginBean(UserBean userBean) {
        PrefUtils.putString(appContext, "LOGIN_USER", new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(userBean));
        loginBean = getLoginBean();
    }
    /**
     * Logged in only when a user is stored and "APP_TOKEN" is non-empty. Otherwise, as a side
     * effect, it opens LoginActivity from the given context and returns false.
     */
    public static boolean isLogin(Context context) {
        loginBean = getLoginBean();

        boolean islogin = loginBean != null && !TextUtils.isEmpty(PrefUtils.getString(appContext, "APP_TOKEN", ""));

        if (!islogin) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        return islogin;
    }

    /**
     * True when some running process has this pid and the package name as its process name, that
     * is, the main process.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The service listener only logs. The notification is built with setIsShow(false), so it is
     * not shown, and the service runs in ENERGY mode.
     */
    private void initKeepLive() {
        KeepLiveService listener = new KeepLiveService() {
            /**
             * 运行中
             */
            @Override
            public void onWorking() {
                Log.e("xuexiang", "onWorking");
            }

            /**
             * 服务被停止的时候调用
             */
            @Override
            public void onStop() {
                Log.e("xuexiang", "onStop");
            }
        };

        // 服务运行时的通知栏
        ForegroundNotification foregroundNotification = new ForegroundNotification("悦商惠推送服务", "推送服务正在运行中...", R.mipmap.ic_launcher, new ForegroundNotificationClickListener() {
            @Override
            public void onNotificationClick(Context context, Intent intent) {
                Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                // NEW_TASK is required because the callback's context may not be an Activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        }).setIsShow(false);

        KeepLive.startWork(this, KeepLive.RunMode.ENERGY, foregroundNotification, listener);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the secondary dex files are loaded before other classes are used.
        MultiDex.install(this);
    }

}
