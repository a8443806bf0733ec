/*
 * Shows a merchant's home dashboard. The toolbar title comes from the stored login data, and each
 * resume fetches today's figures over the network and writes them into four text views. A single
 * click handler routes each tile to its screen. The scan tile first checks camera and storage
 * permissions and either asks for them through AndPermission or launches the scanner for a result.
 * The scanned text comes back through onActivityResult, where a "goods&" or "order&" marker picks
 * the verification type that is passed on to VerificationResultActivity.
 */
package com.torroren.himerchant.core.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.torroren.himerchant.core.home.entity.HomeInfoBean;
import com.torroren.himerchant.core.user.MyOrderActivity;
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

public class HomeFragment extends BaseFragment {
    /**
     * Log tag; the fetch and scan logs prefix it to their own labels.
     */
    protected final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_earnings_today)
    TextView tvEarningsToday;
    @BindView(R.id.tv_today_order)
    TextView tvTodayOrder;
    @BindView(R.id.tv_today_cash_income)
    TextView tvTodayCashIncome;
    @BindView(R.id.tv_today_verification_income)
    TextView tvTodayVerificationIncome;

    /**
     * Latest home payload; it is replaced on each successful fetch and read only inside the
     * success callback.
     */
    private HomeInfoBean mHomeInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Reloads the static login field from App.getLoginBean() before reading it, so the title
        // reflects the currently stored login; a null merchant name shows as an empty title.
        App.loginBean = App.getLoginBean();
        titleTitle.setText(App.loginBean.getMerchantName() == null ? "" : App.loginBean.getMerchantName());
    }

    @Override
    protected void initView() {
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the figures every time the fragment
        // returns to the foreground, for example after coming back from the scanner or a detail
        // screen.
        initHome();
    }

    /**
     * 获取首页数据
     */
    private void initHome() {
        // Opens the loading dialog, then queues the request asynchronously; the callbacks below
        // run only once a response or failure arrives.
        LoadingUtil.LoadingDialog(getActivity());
        ApiService.getApi().getHomeInfo()
                .enqueue(new CBImpl<BaseBean<HomeInfoBean>>() {
                    @Override
                    protected void success(BaseBean<HomeInfoBean> bean) {
                        if (App.DEBUG) {
                            Log.e(TAG + "获取首页信息：", bean.toString());
                        }

                        // Only a code of "0" counts as success; any other code, or a null data
                        // payload, leaves the views showing whatever they held before.
                        if (bean.getCode().equals("0")) {
                            if (bean.getData() != null) {
                                mHomeInfo = bean.getData();
                                // Missing incomes count as 0 in the total. For example, aggrepay
                                // "12.5" and goods "3" give 15.5, which the "0.00" pattern formats
                                // as "15.50"; if both are null the total is "0.00". The two
                                // per-line views below show the raw strings and are not
                                // reformatted.
                                float cashIncome = mHomeInfo.getAggrepayIncome() != null ? Float.parseFloat(mHomeInfo.getAggrepayIncome()) : 0;
                                float veriIncome = mHomeInfo.getGoodsIncome() != null ? Float.parseFloat(mHomeInfo.getGoodsIncome()) : 0;
                                DecimalFormat df = new DecimalFormat("0.00");
                                tvEarningsToday.setText(df.format(cashIncome + veriIncome));
                                // A null falls back to "0" for the order count and "0.00" for each
                                // income line, matching the empty case of the total.
                                tvTodayOrder.setText(mHomeInfo.getOrderNum() != null ? mHomeInfo.getOrderNum() : "0");
                                tvTodayCashIncome.setText(mHomeInfo.getAggrepayIncome() != null ? mHomeInfo.getAggrepayIncome() : "0.00");
                                tvTodayVerificationIncome.setText(mHomeInfo.getGoodsIncome() != null ? mHomeInfo.getGoodsIncome() : "0.00");
                            }
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        // Runs the base error handling first, then toasts the error's message.
                        super.error(e);
                        ToastUtil.show(e.getMessage());
                    }
                });
    }

    /**
     * The view binding wires every listed id to this one method, and the switch picks the
     * destination by the clicked view's id.
     */
    @OnClick({R.id.tv_earnings_today, R.id.img_scan_verification, R.id.img_pay_qr_code, R.id.img_tosend_parket, R.id.tv_business_report, R.id.tv_current_account, R.id.tv_account_balance, R.id.tv_verification_record, R.id.tv_goods_manage, R.id.tv_my_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_earnings_today:
                // Opens income detail with the same title extra as the account-balance tile below,
                // so both tiles lead to the same screen.
                startActivity(new Intent(mActivity, IncomeDetailActivity.class).putExtra("title", "现金收入"));
                break;
            case R.id.img_scan_verification://扫码核销
                // Scanning and the payment code proceed only when App.isLogin accepts the current
                // activity; the other tiles open without that check.
                if (App.isLogin(mActivity)) {
                    // Both camera and external storage must be granted before the scanner opens.
                    // If either is missing, the click ends here without scanning, and below API 23
                    // nothing is requested. After granting, the user has to tap again.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // 没有取得权限，申请权限。
                            toRegistPermission();
                        }
                        return;
                    } else {
                        // 有权限，打开扫码界面
                        startActivityForResult(new Intent(getActivity(), CaptureActivity2.class), 0x69);
                    }
                }
                break;
            case R.id.img_pay_qr_code://付款码
                if (App.isLogin(mActivity)) {
                    startActivity(new Intent(mActivity, QRcodeActivity.class));
                }
                break;
            case R.id.img_tosend_parket:
                break;
            case R.id.tv_business_report://营业报表
                startActivity(new Intent(mActivity, IncomeReportActivity.class));
                break;
            case R.id.tv_current_account://流水记录
                startActivity(new Intent(mActivity, TradingAccountActivity.class));
                break;
            case R.id.tv_account_balance://我的收入
                startActivity(new Intent(mActivity, IncomeDetailActivity.class).putExtra("title", "现金收入"));
                break;
            case R.id.tv_verification_record://核销记录
                startActivity(new Intent(mActivity, IncomeDetailActivity.class).putExtra("title", "核销收入"));
                break;
            case R.id.tv_goods_manage://商品管理
                startActivity(new Intent(mActivity, GoodsManageActivity.class));
                break;
            case R.id.tv_my_order://我的订单
                startActivity(new Intent(mActivity, MyOrderActivity.class));
                break;
        }
    }

    /**
     * Handles the outcome of the request made with code 102. Grants are only logged and any
     * refusal shows a toast; neither path opens the scanner.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            if (requestCode == 102) {
                Log.e("请求多个权限  onSucceed", grantedPermissions.toString());
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestCode == 102) {
                ToastUtil.show("未全部授权，部分功能可能无法正常运行");
            }

        }
    };

    /**
     * 请求权限
     */
    private void toRegistPermission() {
        // Starts a request only if camera or storage is still missing according to AndPermission's
        // own check.
        if (!AndPermission.hasPermission(getActivity(), Permission.CAMERA)
                || !AndPermission.hasPermission(getActivity(), Permission.STORAGE)) {
            AndPermission.with(getActivity())
                    .requestCode(102)
                    .permission(Permission.CAMERA, Permission.STORAGE)
                    .callback(permissionListener)
                    // 设置权限拒绝且不再询问时提示用户的自定义对话框
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            // Shows the library's rationale dialog built from the Rationale object
                            // it hands over, which carries the pending request.
                            AndPermission.rationaleDialog(getActivity(), rationale).show();
                        }
                    })
                    .start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request 0x69 that carries data; cancellations and
        // other request codes fall through with no effect.
        if (requestCode == 0x69 && resultCode == Activity.RESULT_OK && data != null) {
            // 处理扫描结果
            String result = data.getStringExtra("CaptureIsbn");//扫码结果
            Log.e(TAG, "解码结果： \n" + result);

            // "goods&" is tested first, so a result containing both markers is treated as a
            // single-item verification; a result with neither marker does nothing.
            if (result.contains("goods&")) {
                // Keeps everything after the first '&'. Example: "goods&A1&B2" yields "A1&B2".
                result = result.substring(result.indexOf("&") + 1);
                Log.e(TAG + "单品核销：", result);
                // An empty remainder, such as from "goods&" alone, opens nothing.
                if (!TextUtils.isEmpty(result)) {
                    // The map goes out as a Serializable extra under key "Data", holding a type
                    // label and the code under "encode".
                    HashMap<String, String> Data = new HashMap<String, String>();
                    Data.put("type", "单品核销");
                    Data.put("encode", result);
                    startActivity(new Intent(mActivity, VerificationResultActivity.class).putExtra("Data", Data));
                }

            } else if (result.contains("order&")) {
                // Unlike the goods branch, this keeps only the text after the last '&':
                // "order&A1&B2" yields "B2".
                result = result.substring(result.lastIndexOf("&") + 1);
                Log.e(TAG + "订单核销：", result);
                if (!TextUtils.isEmpty(result)) {
                    HashMap<String, String> Data = new HashMap<String, String>();
                    Data.put("type", "订单核销");
                    Data.put("encode", result);
                    startActivity(new Intent(mActivity, VerificationResultActivity.class).putExtra("Data", Data));
                }
            }
        }
    }

}
