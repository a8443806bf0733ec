/*
 * Merchant home screen: it picks one of two layouts by merchant type, and on every resume it
 * fetches today's income and order figures and the merchant's level from the API and fills the
 * bound views. Click handlers bound through ButterKnife open the feature screens. The scan tiles
 * open a QR capture activity only after camera and storage permission checks, and onActivityResult
 * routes the returned text by request code: 108 goes to collection, and 105 is parsed as a
 * "goods&" or "order&" verification payload. State shared across methods is mContext, set in
 * onAttach and used by the open helpers, and level, written by getMerchantInfo and read by the
 * member container click and the activity-management tile.
 */
package com.torroren.himerchant.core.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.client.android.CaptureActivity2;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.core.activitymanager.ui.ActivityManagerActivity;
import com.torroren.himerchant.core.anli.ui.YouXiuAnLiActivity;
import com.torroren.himerchant.core.home.entity.HomeInfoBean;
import com.torroren.himerchant.core.home.theme.ThemeListActivity;
import com.torroren.himerchant.core.huodongdaili.HuoDongDaiLiActivity;
import com.torroren.himerchant.core.member.ui.LevelDetailActivity;
import com.torroren.himerchant.core.member.ui.MemberActivity;
import com.torroren.himerchant.core.tinchequan.ui.SendParkTicketActivity;
import com.torroren.himerchant.core.tinchequan.ui.TinCheQuanActivity;
import com.torroren.himerchant.core.user.MyOrderActivity;
import com.torroren.himerchant.core.user.entity.StatusEvent;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.core.zixun.ZiXunActivity;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragmentSecond extends BaseFragment {
    @BindView(R.id.tv_tin_che_quan)
    TextView tvTinCheQuan;
    @BindView(R.id.tv_huo_dong_dai_li)
    TextView tvHuoDongDaiLi;
    @BindView(R.id.tv_you_xiu_an_li)
    TextView tvYouXiuAnLi;
    @BindView(R.id.tv_zi_xun)
    TextView tvZiXun;
    /**
     * Prefix for the debug logs in the network callbacks and scan parsing.
     */
    protected final String TAG = HomeFragmentSecond.class.getSimpleName();
    /**
     * Captured in onAttach and passed to every static open(...) helper; it stays null until the
     * fragment is attached.
     */
    private Context mContext;
    @BindView(R.id.title_title) TextView titleTitle;
    @BindView(R.id.title_bar)   Toolbar  titleBar;

    @BindView(R.id.tv_earnings_today)
    TextView        tvEarningsToday;          //综合收益总额

    @BindView(R.id.tv_today_cash_income)
    TextView        tvTodayCashIncome;        //现金收益
    @BindView(R.id.tv_today_verification_income)
    TextView        tvTodayVerificationIncome;//核销收益

    @BindView(R.id.tv_today_order)
    TextView        tvTodayOrder;             //今日订单量
    /**
     * Holds the last successful home-info payload; it is only assigned and read inside the
     * initHome callback.
     */
    private HomeInfoBean mHomeInfo;
    @BindView(R.id.iv_member_level)
    ImageView iv_member_level;
    @BindView(R.id.tv_member_level)
    TextView  tv_member_level;
    @BindView(R.id.ll_container)
    LinearLayout  ll_container;

    /**
     * Merchant level: 2, 1 or 0, set by getMerchantInfo. It stays 0 until the first successful
     * response, so taps made earlier treat the merchant as basic.
     */
    private int level;

    /**
     * A merchant type of "0" gets fragment_home2; any other value, including null, gets
     * fragment_home3. ButterKnife requires every BindView and OnClick id in this class to exist in
     * whichever layout is returned.
     */
    @Override protected int getLayoutId() {
        if (App.getLoginBean().getMerchantType() != null &&
                App.getLoginBean().getMerchantType().equals("0")) {
            return R.layout.fragment_home2;
        }
        return R.layout.fragment_home3;
    }

    /**
     * Reloads App.loginBean from storage before reading the merchant name; a null name gives an
     * empty title rather than the text "null".
     */
    @Override protected void initData() {
        App.loginBean = App.getLoginBean();
        titleTitle.setText(App.loginBean.getMerchantName() == null ? "" :
                App.loginBean.getMerchantName());
    }

    @Override protected void initView() {
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        // The listener reads level when tapped, not when registered, so MemberActivity receives
        // whatever getMerchantInfo has set by then.
        ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberActivity.open(mContext, level);
            }
        });
    }

    /**
     * Keeps the host context for the open(...) helpers used in click handlers and callbacks.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from any opened screen refreshes the
        // figures and the level. Only initHome shows the loading dialog.
        initHome();
        // The level is fetched here: tab switching (hide/show) never calls setUserVisibleHint.
        getMerchantInfo();
    }

    /**
     * 获取首页信息
     */
    private void initHome() {
        LoadingUtil.LoadingDialog(getActivity());
        ApiService.getApi().getHomeInfo().enqueue(new CBImpl<BaseBean<HomeInfoBean>>() {
            @Override protected void success(BaseBean<HomeInfoBean> bean) {
                if (App.DEBUG) Log.e(TAG + "获取首页信息：", bean.toString());
                // Only code "0" with non-null data updates the views; any other response leaves
                // the previously shown values in place.
                if (bean.getCode().equals("0")) {
                    if (bean.getData() != null) {
                        mHomeInfo = bean.getData();
                        // A missing field counts as 0; a present one must parse as a float, or
                        // Float.parseFloat throws NumberFormatException.
                        float aggrepayIncome = mHomeInfo.getAggrepayIncome() != null ?
                                Float.parseFloat(mHomeInfo.getAggrepayIncome()) : 0;
                        float goodsIncome = mHomeInfo.getGoodsIncome() != null ?
                                Float.parseFloat(mHomeInfo.getGoodsIncome()) : 0;
                        // The total is always formatted to two decimals: "12.5" plus "3.456" gives
                        // 15.956, which DecimalFormat("0.00") shows as "15.96".
                        tvEarningsToday.setText(new DecimalFormat("0.00").format(
                                aggrepayIncome + goodsIncome));

                        tvTodayOrder.setText(
                                mHomeInfo.getOrderNum() != null ? mHomeInfo.getOrderNum() : "0");
                        // The two parts are shown as the raw server strings, so "12.5" stays
                        // "12.5" while the total beside it reads "15.96".
                        tvTodayCashIncome.setText(mHomeInfo.getAggrepayIncome() != null ?
                                mHomeInfo.getAggrepayIncome() : "0.00");
                        tvTodayVerificationIncome.setText(
                                mHomeInfo.getGoodsIncome() != null ? mHomeInfo.getGoodsIncome() :
                                        "0.00");
                    }
                }
            }

            // After the base class handles the error, the message is also toasted; the views keep
            // their old values.
            @Override protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    @OnClick({R.id.img_scan_pay, R.id.tv_pay_qr_code, R.id.tv_my_order, R.id.tv_current_account,
            R.id.tv_account_balance,
            R.id.tv_business_report, R.id.tv_living_contributions,
            R.id.tv_goods_manage,
            R.id.img_tosend_parket, R.id.img_tosend_arch, R.id.img_scan_verification,
            R.id.tv_verification_record, R.id.tv_earnings_today, R.id.tv_zhutipifu})
    public void onViewClicked(View view) {
        // One handler serves all the listed ids; an id not matched by a case does nothing.
        switch (view.getId()) {
            case R.id.img_scan_pay://扫码收款
                // Request code 108 comes back through onActivityResult and is sent to
                // CollectionActivity.
                startScan(108);
                break;
            case R.id.tv_pay_qr_code://我的收款码
                // This tile and startScan are the only entries gated by App.isLogin; the others
                // open without the check.
                if (App.isLogin(mActivity))
                    startActivity(new Intent(mActivity, QRcodeActivity.class));
                break;
            case R.id.tv_my_order://我的订单
                startActivity(new Intent(mActivity, MyOrderActivity.class));
                break;
            case R.id.tv_current_account://交易账户
                startActivity(new Intent(mActivity, TradingAccountActivity.class));
                break;
            case R.id.tv_account_balance://商家收益
                // The balance tile and the today's-earnings figure open the same income screen.
                InComeActivity.open(mContext);
                break;
            case R.id.tv_earnings_today://今日收益
                InComeActivity.open(mContext);
                break;
            case R.id.tv_business_report://经营报表
                startActivity(new Intent(mActivity, IncomeReportActivity.class));
                break;
            case R.id.tv_goods_manage://商品管理
                startActivity(new Intent(mActivity, GoodsManageActivity.class));
                break;
            case R.id.tv_living_contributions://生活贡献值
                startActivity(new Intent(mActivity, BindAccountListActivity.class));
                break;
            case R.id.img_tosend_parket://发停车券
                // The parking and coupon tiles open the same send screen, distinguished only by
                // the argument 3 or 4.
                SendParkTicketActivity.open(mContext, 3);
                break;
            case R.id.img_tosend_arch://发券
                SendParkTicketActivity.open(mContext, 4);
                break;
            case R.id.img_scan_verification://自行扫码核销
                startScan(105);
                break;
            case R.id.tv_verification_record://核销记录
                // Opens the income detail list with a title extra and a "hexiao" marker extra.
                startActivity(new Intent(mActivity, IncomeDetailActivity.class).putExtra("title",
                        "核销收入").putExtra("hexiao", "hexiao"));
                break;
            case R.id.tv_zhutipifu://主题皮肤
                startActivity(new Intent(mActivity, ThemeListActivity.class));
                break;

        }
    }

    private void startScan(int requestCode) {
        // Returns silently when App.isLogin reports no login.
        if (!App.isLogin(mActivity)) return;
        // The permission request runs when camera or storage is missing; with both granted the
        // scanner starts.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED

                || ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When either permission is missing the scanner is not launched, even after a later
            // grant; the user must tap again. Below API 23 a missing permission leads to no action
            // at all.
            if (Build.VERSION.SDK_INT >= 23) {
                toRegistPermission();
            }
        } else {
            // The request code is passed through so onActivityResult can tell a payment scan from
            // a verification scan.
            startActivityForResult(new Intent(getActivity(), CaptureActivity2.class), requestCode);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 108://扫码支付
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // "CaptureIsbn" is the extra in which CaptureActivity2 returns the decoded
                        // text.
                        String result = data.getStringExtra("CaptureIsbn");
                        CollectionActivity.start(mActivity, result);
                    }
                }
                break;
            case 105://扫码核销
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String scanResult = data.getStringExtra("CaptureIsbn");
                        if (App.DEBUG) Log.e(TAG, "解码结果： \n" + scanResult);
                        //商品核销：goods&秘钥
                        if (scanResult.contains("goods&")) {
                            // Takes everything after the first '&': "goods&ab&cd" yields "ab&cd".
                            // An empty key such as "goods&" opens nothing.
                            String encode = scanResult.substring(scanResult.indexOf("&") + 1);
                            if (App.DEBUG) Log.e(TAG + "单品核销：", encode);
                            if (!TextUtils.isEmpty(encode)) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("type", "单品核销");
                                map.put("encode", encode);
                                startActivity(new Intent(mActivity,
                                        VerificationResultActivity.class).putExtra("Data",
                                        map));
                            }
                        }
                        //订单核销：order&秘钥
                        else if (scanResult.contains("order&")) {
                            String encode =
                                    scanResult.substring(scanResult.lastIndexOf("&") + 1);
                            if (App.DEBUG) Log.e(TAG + "订单核销：", encode);
                            if (!TextUtils.isEmpty(encode)) {
                                // The HashMap travels as a Serializable extra under "Data",
                                // carrying the verification-type label and the extracted key.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("type", "订单核销");
                                map.put("encode", encode);
                                startActivity(new Intent(mActivity,
                                        VerificationResultActivity.class).putExtra("Data",
                                        map));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Asks only if CAMERA or STORAGE is still missing. Request code 102 ties the result to
     * permissionListener, and the rationale dialog appears when the library reports that an
     * explanation is needed.
     */
    private void toRegistPermission() {
        if (!AndPermission.hasPermission(getActivity(), Permission.CAMERA) ||
                !AndPermission.hasPermission(getActivity(), Permission.STORAGE)) {
            AndPermission.with(getActivity()).requestCode(102) // 设置权限请求码
                    .permission(Permission.CAMERA, Permission.STORAGE) // 请求多个权限。
                    .callback(this.permissionListener) // 监听权限请求结果
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode,
                                                                   final Rationale rationale) {
                            // 弹出权限说明对话框
                            AndPermission.rationaleDialog(getActivity(), rationale).show();
                        }
                    }).start(); // 开启系统权限申请过程。
        }
    }

    /**
     * Both callbacks ignore codes other than 102. Success only logs, and failure only toasts;
     * neither restarts the scan.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == 102) {
                Log.e("请求多个权限  onSucceed", grantPermissions.toString());
            }
        }

        @Override public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 102) {
                ToastUtil.show(
                        "未全部授权，部分功能可能无法正常运行");
            }
        }
    };

    @OnClick(R.id.tv_tin_che_quan)
    public void onTvTinCheQuanClicked() {
        // Same screen as the apply tile, opened with argument 1 instead of 2.
        TinCheQuanActivity.open(mContext, 1);
    }

    @OnClick(R.id.tv_apply)
    public void applyCoupons(){
        TinCheQuanActivity.open(mContext, 2);
    }

    @OnClick(R.id.tv_huo_dong_dai_li)
    public void onTvHuoDongDaiLiClicked() {
        //活动代理
       HuoDongDaiLiActivity.open(mContext);

    }

    @OnClick(R.id.tv_you_xiu_an_li)
    public void onTvYouXiuAnLiClicked() {
        YouXiuAnLiActivity.open(mContext);
    }

    @OnClick(R.id.tv_zi_xun)
    public void onTvZiXunClicked() {
        ZiXunActivity.open(mContext);
    }

    @OnClick(R.id.tv_huo_dong_guan_li)
    public void tv_huo_dong_guan_li(){
        // Level 0, which is also the value before getMerchantInfo answers, sends the merchant to
        // the level detail screen instead of activity management.
        if (level==0){
            LevelDetailActivity.open(mContext);
            return;
        }
        ActivityManagerActivity.open(mContext);
    }
    //获取商家等级信息
    private void getMerchantInfo(){
        // On success it first copies isBusiness onto the stored login bean, saves it and posts
        // StatusEvent, then maps levelName onto level and the badge views.
        ApiService.getApi().getMerchantInfo().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> bean) {
                if (bean.getCode().equals("0") && null != bean.getData()){
                    UserBean user=bean.getData();
                    // The stored bean is updated in place and written back, so only isBusiness
                    // changes and the other login fields are kept.
                    UserBean loginBean = App.getLoginBean();
                    if (loginBean!=null){
                        // The StatusEvent tells subscribers to re-read the login bean.
                        loginBean.isBusiness=user.isBusiness;
                        App.setLoginBean(loginBean);
                        // Posted after setLoginBean, so subscribers reading App.getLoginBean see
                        // the new isBusiness value.
                        EventBus.getDefault().post(new StatusEvent());
                    }

                    if (user == null) return;
                    // Comparing from the literal side means a null levelName raises no exception
                    // and falls through to level 0 with the basic badge.
                    if ("旗舰商家".equals(user.levelName)) {
                        level=2;
                        iv_member_level.setImageResource(R.drawable.home_qi_jian);
                        tv_member_level.setText("旗舰商家");
                    } else if ("高级商家".equals(user.levelName)) {
                        // The second named level maps to 1. Any unrecognised name maps to 0 in the
                        // else branch.
                        level=1;
                        iv_member_level.setImageResource(R.drawable.home_gao_ji);
                        tv_member_level.setText("高级商家");
                    } else {
                        level=0;
                        iv_member_level.setImageResource(R.drawable.home_common);
                        tv_member_level.setText("基础商家");
                    }
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                // On failure level keeps its previous value and only the error message is shown.
                ToastUtil.show(e.getMessage());
            }
        });
    }


}
