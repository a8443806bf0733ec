/*
 * Runs the app's startup sequence. On a fresh install (the "firstStart" preference defaults to
 * true) it shows a consent dialog; otherwise, or once the user agrees, it requests runtime
 * permissions under request code 101. Either permission outcome plays a zoom animation on the
 * splash image, and the end of that animation fires a version-check request. A server update type
 * of 1 or 2 opens an update dialog that can download an APK and hand it to the system installer. A
 * skipped update, a failed update, or no update ends in toLoginOrMain, which records the current
 * version name and finishes this activity.
 */
package com.torroren.himerchant.core.guider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.torroren.himerchant.App;
import com.torroren.himerchant.MainActivity;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.adapter.AbstractViewPagerAdapter;
import com.torroren.himerchant.core.guider.entity.VersionBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.network.HttpDownload;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.FileUtil;
import com.torroren.himerchant.util.PrefUtils;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.AgreementDialog;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.YoungDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Desc start page
 */
public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    protected final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Guide pager. enterApp gives it an adapter over an empty list, and onPageSelected reads that
     * adapter's count.
     */
    @BindView(R.id.welcomeVP)
    ViewPager welcomeVP;
    @BindView(R.id.first_show)
    RelativeLayout first_show;

    @BindView(R.id.start_Button)
    Button start_Button;
    /**
     * Bound to R.id.startPicture; this is the image that enterApp reveals and startAnimation
     * zooms.
     */
    @BindView(R.id.startPicture)
    ImageView welcomPage;

    private GuiderAdapter adapter;

    /**
     * Version name stored by the last toLoginOrMain, loaded in enterApp; empty when nothing was
     * stored yet. isGuid compares against it and the APK file name starts with it.
     */
    private String version;

    /**
     * Grant and denial of request 101 both continue to startAnimation, so refusing permissions
     * only adds a toast and never stops startup; other request codes are ignored.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            if (requestCode == 101) {//多个权限
                Log.e("请求多个权限  onSucceed", grantedPermissions.toString());
                startAnimation();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 101) {//多个权限
                ToastUtil.show("未全部授权，部分功能可能无法正常运行");
                startAnimation();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The default of true makes a first run with no stored flag show the consent dialog.
        if (PrefUtils.getBoolean(this, "firstStart", true)) {
            showAgreementDialog();
        } else {
            enterApp();
        }
    }

    /**
     * The cancel button ("退出") finishes the activity and leaves the app; the confirm button ("同意")
     * dismisses the dialog and continues through enterApp.
     */
    private void showAgreementDialog() {
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setContent("在您使用时，为更好的提供浏览推荐、购买商品、沟通交流、发布信息、注册认证等相关服务，我们需经过您的同意后收集必要的用户信息。我们非常重视您的隐私保护和个人信息保护，未经您同意，我们不会从第三方获取、共享或对外提供您的信息。");
        dialog.setCancelOrConfirm(YoungDialog.DOUBLE, "退出", "同意");
        dialog.show();
        dialog.setOnCancelListener(new AgreementDialog.CancelListener() {
            @Override
            public void OnCancel() {
                finish();
            }
        });

        dialog.setOnConfirmListener(new AgreementDialog.ConfirmListener() {
            @Override
            public void OnConfirm() {
                dialog.dismiss();
                enterApp();
            }
        });
    }


    /**
     * Reads the stored version before anything else uses it. toRegistPermission only starts an
     * asynchronous request; the rest of startup continues from permissionListener. The
     * first-launch container is hidden so the splash image is what shows.
     */
    private void enterApp() {
        version = PrefUtils.getString(SplashActivity.this, "VERSION_NAME", "");
        toRegistPermission();
        List<Integer> mList = new ArrayList<>();
        adapter = new SplashActivity.GuiderAdapter(SplashActivity.this, mList);
        welcomeVP.setAdapter(adapter);
        welcomPage.setVisibility(View.VISIBLE);
        first_show.setVisibility(View.GONE);
    }

    /**
     * Transparent status and navigation bars with dark status icons, so the splash image draws
     * behind the system bars.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).init();
    }

    /**
     * 未保存版本号或版本号变化时返回 true
     */
    private boolean isGuid() {
        // Example: stored "1.2.0" with current "1.3.0" gives true, equal names give false, and an
        // empty stored value always gives true.
        if (TextUtils.isEmpty(version)) {
            return true;
        } else
            return !DataUtil.getVersionName().equals(version);
    }

    /**
     * 需要动态 启动
     */
    private void startAnimation() {
        // setFillAfter keeps the enlarged last frame on screen until navigation replaces the
        // activity.
        Animation animationSet = AnimationUtils.loadAnimation(this, R.anim.enlarge);
        animationSet.setFillAfter(true);
        welcomPage.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The version check waits for the whole animation, so the splash always plays
                // through before any network result can navigate away.
                checkNewVersion(1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 更新
     */
    private void checkNewVersion(int updateType) {
        // updateType is sent to the server as given; startAnimation always passes 1.
        LoadingUtil.LoadingDialog(SplashActivity.this);
        ApiService.getApi().doVersionUpDate(updateType).enqueue(new CBImpl<BaseBean<VersionBean>>() {
            @Override
            protected void success(BaseBean<VersionBean> info) {
                if (App.DEBUG) {
                    Log.e("检查新版本：", info.toString());
                }
                // Only code "0" with non-null data and a non-blank latestVersion can lead to a
                // prompt; every other reply moves on to the next screen.
                if (info.getCode().equals("0")) {
                    if (info.getData() != null) {
                        try {
                            VersionBean resultBean = info.getData();
                            String latestVersion = resultBean.getLatestVersion();
                            if (!TextUtils.isEmpty(latestVersion)) {
                                String versionName = DataUtil.getVersionName();
                                latestVersion = latestVersion.replaceAll("\\.", "");
                                versionName = versionName.replaceAll("\\.", "");
                                // The server's updateType alone decides: 1 or 2 opens the dialog,
                                // any other value continues to the next screen.
                                if (resultBean.getUpdateType() == 1 || resultBean.getUpdateType() == 2) {
                                    showUpdate(resultBean);
                                } else {
                                    toLoginOrMain();
                                }
                            } else {
                                toLoginOrMain();
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        toLoginOrMain();
                    }
                } else {
                    toLoginOrMain();
                }
            }

            @Override
            protected void error(AppError error) {
                // A failed check shows the error message and still moves on, so network trouble
                // never keeps the user on the splash.
                super.error(error);
                ToastUtil.show(error.getMessage());
                toLoginOrMain();
            }
        });
    }

    /**
     * 更新 弹窗
     */
    private void showUpdate(VersionBean resultBean) {
        // Type 2 gets a single "立即更新" button, so the user can only update. Type 1 adds "暂不更新",
        // which dismisses the dialog and continues.
        YoungDialog dialog = new YoungDialog(SplashActivity.this);
        dialog.setTitle("版本更新");
        dialog.isClosed(true);
        dialog.setContent("检测到有新版本，是否立即更新？");
        if (resultBean.getUpdateType() == 2) {//1建议升级 2强制升级
            dialog.setCancelOrConfirm(YoungDialog.SINGLE, "", "立即更新");
        } else if (resultBean.getUpdateType() == 1) {
            dialog.setCancelOrConfirm(YoungDialog.DOUBLE, "暂不更新", "立即更新");
        }
        dialog.show();
        //暂不更新
        dialog.setOnCancelListener(new YoungDialog.CancelListener() {
            @Override
            public void OnCancel() {
                dialog.dismiss();
                toLoginOrMain();
            }
        });
        //立即更新
        dialog.setOnConfirmListener(new YoungDialog.ConfirmListener() {
            @Override
            public void OnConfirm() {
                // The dialog stays open and switches to progress mode, so inProgress below has a
                // bar to drive.
                dialog.setDownProgress(true);
                downLoadNewVersion(dialog, resultBean.getUrl());
            }
        });
    }


    private void downLoadNewVersion(YoungDialog dialog, String url) {
        if (URLUtil.isNetworkUrl(url)) {
            LoadingUtil.LoadingDialog(SplashActivity.this);
            // The file name joins the stored version, the current millisecond time and a fixed
            // suffix. For example, "1.2.0" at time 123 gives "1.2.0_123HiMerchant.apk"; the time
            // keeps repeated downloads from sharing a name.
            HttpDownload.downLoad(url, FileUtil.SD_APK, version + "_" + System.currentTimeMillis() + "HiMerchant.apk", new HttpDownload.HttpDownloadCallback() {
                @Override
                public void onResponse(File file) {
                    // The installer is started from the application context; this activity is not
                    // finished here, so it stays behind the installer.
                    autoInstallApk(getApplicationContext(), file);
                }

                @Override
                public void onError(String msg) {
                    Log.e(TAG, "下载失败" + msg);
                    ToastUtil.show("下载失败，请下次重试");
                    // A failed download continues to the next screen instead of leaving the update
                    // dialog up.
                    toLoginOrMain();
                }

                @Override
                public void inProgress(float progress, long total) {
                    // The callback's fraction is scaled to a percentage: 0.42 becomes 42. Only an
                    // exact 1 marks the bar finished.
                    dialog.downloadProgress.setProgress(progress * 100);
                    if (progress == 1) {
                        dialog.downloadProgress.finishLoad();
                    }
                }
            });
        } else {
            Log.e("文件路径错误", url);
            ToastUtil.show("下载地址错误，下次更新！");
            toLoginOrMain();
        }
    }

    //跳转登录页或者主页
    private void toLoginOrMain() {
        // The main screen needs both an in-memory login bean and a non-empty stored token; if
        // either is missing the user goes to login.
        if (App.loginBean != null && !TextUtils.isEmpty(PrefUtils.getString(App.appContext, "APP_TOKEN", ""))) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        }
        // Storing the running version here is what makes the next launch's stored version match,
        // so isGuid then returns false.
        PrefUtils.putString(this, "VERSION_NAME", DataUtil.getVersionName());
        // The transition must follow startActivity to apply to this switch. finish removes the
        // splash from the back stack, so pressing back on the next screen does not return here.
        overridePendingTransition(R.anim.trans_in_right, R.anim.trans_out_left);
        finish();
    }

    //自动安装
    private void autoInstallApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        if (Build.VERSION.SDK_INT < 24) {//低于7.0
            // 生成文件的uri，并且符合安卓的规范
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // setFlags replaces the flags here; NEW_TASK is added after the branch so both paths
            // carry it.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(
                    FileUtil.getUriForFile(context, file),
                    "application/vnd.android.package-archive");
        }
        // The context passed in is the application context, and starting an activity from a
        // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }


    private void toRegistPermission() {
        // All four permission groups go in one request with code 101, and results arrive at
        // permissionListener. When the system asks for a rationale, the library's stock dialog is
        // shown, and its choice resumes or cancels the request.
        AndPermission.with(SplashActivity.this)
                .requestCode(101)//请求码，返回参数使用 传入每个申请都需要有一个请求码 多权限申请 可以共用一个 code
                .permission(//添加多个权限
                        Permission.CAMERA,
                        Permission.STORAGE,
                        Permission.PHONE,
                        Permission.LOCATION
                )
                .callback(permissionListener)//接回调的时候第一个参数为 Request Code。
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // 这里的对话框可以自定义，只要调用rationale的start()、cancel()方法其中一个就可以了。
                        AndPermission.rationaleDialog(SplashActivity.this, rationale).show();
                    }
                })
                .start();
    }


    /**
     * 引导适配器
     */
    class GuiderAdapter extends AbstractViewPagerAdapter<Integer> {

        private Context mContext;
        private List<Integer> mList;

        /**
         * Each item is a drawable resource id that Glide loads as a bitmap; the list passed to the
         * base class is the one read in newView.
         */
        public GuiderAdapter(Context context, List<Integer> list) {
            super(list);
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public View newView(int position) {
            ImageView view = new ImageView(mContext);
            // FIT_XY stretches each guide image to fill the page regardless of its aspect ratio.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).asBitmap().load(mList.get(position)).into(view);
            return view;
        }

    }


    /**
     * 页面状态改变
     *
     * @param i
     */
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 页面滑动时调用
     *
     * @param i
     * @param v
     * @param i1
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * 当页面被选中时候调用
     *
     * @param i
     */
    @Override
    public void onPageSelected(int i) {
        //展示启动按钮
        if (i > adapter.getCount() - 2) {
            // i > count - 2 holds only for the last index; with three pages only page 2 shows the
            // start button.
            start_Button.setVisibility(View.VISIBLE);
        } else {
            start_Button.setVisibility(View.GONE);
        }
    }
}
