/*
 * Shows the merchant's "mine" screen. It fills the header from the logged-in user bean held in
 * App, chooses the layout and whether account management is shown from the merchant type, and
 * sends taps either to other activities or to one of three requests: voice toggle, business
 * open/close toggle and logout. Each request opens a loading dialog and is enqueued through
 * ApiService with a CBImpl callback. On code "0" the callback updates the view, mutates
 * App.loginBean and stores it again with App.setLoginBean. The fragment stays registered on
 * EventBus from onCreate to onDestroy, so a StatusEvent can resync the business toggle from
 * outside.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.base.BaseFragment;
import com.torroren.himerchant.core.guider.LoginActivity;
import com.torroren.himerchant.core.member.ui.LevelDetailActivity;
import com.torroren.himerchant.core.shopdetail.ShopDetailActivity;
import com.torroren.himerchant.core.user.entity.DistributionInfo;
import com.torroren.himerchant.core.user.entity.StatusEvent;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.PrefUtils;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.YoungDialog;
import com.xuexiang.keeplive.KeepLive;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.tv_cares2)
    TextView tvCares2;
    @BindView(R.id.iv_sheng_ji)
    ImageView ivShengJi;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_account_manage)
    LinearLayout llAccountManage;
    @BindView(R.id.cv_user)
    CardView cv_user;
    @BindView(R.id.tv_trust_manage2)
    TextView tvTrustManage2;
    @BindView(R.id.ll_trust_manage2)
    LinearLayout llTrustManage2;
    @BindView(R.id.ll_trust_manage3)
    LinearLayout llTrustManage3;
    @BindView(R.id.ll_trust_manage4)
    LinearLayout llTrustManage4;

    @BindView(R.id.tv_voice_on_off)
    ImageButton tvVoiceOnOff;
    /**
     * Not bound by ButterKnife but looked up by hand in onViewCreated, because findViewById
     * returns null when the chosen layout has no such id; every use outside closed() checks for
     * null first.
     */
    private ImageButton tv_voice_on_off1;
    @BindView(R.id.iv_xu_fei)
    ImageView ivXuFei;
    /**
     * Hidden or shown together with llAccountManage in initView, using the same merchant-type
     * test.
     */
    @BindView(R.id.v)
    View v;//是否是主账号


    protected final String TAG = MineFragment.class.getSimpleName();
    /**
     * Stays empty until the logout button is tapped, which fills it from JPush; doLogOut then
     * sends it as "jpushRegId".
     */
    private String registrationId = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the fragment's whole life rather than its view's life, so onEvent
        // guards against a missing button and a missing login bean.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches a view. It copies isBusiness from the current
     * login bean into the business toggle's selected state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusEvent event) {
        if (tv_voice_on_off1 != null && App.getLoginBean() != null) {
            tv_voice_on_off1.setSelected(App.getLoginBean().isBusiness);
        }

    }

    @Override
    protected int getLayoutId() {
        // A null merchant type or any value other than "0" gets fragment_mine2, and only "0" gets
        // fragment_mine. For example, "1" gives fragment_mine2. A login bean must already exist,
        // because it is dereferenced without a check.
        if (App.getLoginBean().getMerchantType() == null) {
            return R.layout.fragment_mine2;
        } else if (App.getLoginBean().getMerchantType().equals("0")) {//0为主账号
            return R.layout.fragment_mine;
        } else {
            return R.layout.fragment_mine2;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_voice_on_off1= view.findViewById(R.id.tv_voice_on_off1);
        // The click listener is attached only when the button exists in the inflated layout and a
        // login bean is present.
        if (tv_voice_on_off1!=null && App.getLoginBean()!=null){
            tv_voice_on_off1.setSelected(App.getLoginBean().isBusiness);
            tv_voice_on_off1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closed();
                }
            });
        }

    }

    @Override
    protected void initData() {
        titleTitle.setText("我的");

        // Reassigns the static field from its getter, so the rest of this class can read
        // App.loginBean directly.
        App.loginBean = App.getLoginBean();

        // The placeholder shows while loading. DiskCacheStrategy.RESOURCE caches only the decoded
        // result on disk, not the source data.
        Glide.with(mActivity).load(App.loginBean.getLogoUrl()).placeholder(R.mipmap.defaulthead).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imgUserHead);
        tvUserName.setText(App.loginBean.getUsername());

        tvShopName.setText(App.loginBean.getMerchantName());
        //状态
        tvVoiceOnOff.setSelected(App.loginBean.isVoice());
    }

    @Override
    protected void initView() {
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));

        // Same rule as getLayoutId: only merchant type "0" shows account management and its
        // divider; null or any other value hides both.
        if (App.loginBean.getMerchantType() == null) {
            llAccountManage.setVisibility(View.GONE);
            v.setVisibility(View.GONE);
        } else {
            if (App.loginBean.getMerchantType().equals("0")) {//0为主账号
                llAccountManage.setVisibility(View.VISIBLE);
                v.setVisibility(View.VISIBLE);
            } else {
                llAccountManage.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
            }

        }

        cv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailActivity.open(getContext());
            }
        });

        if (App.loginBean != null) {
            tvCares2.setText(String.valueOf(App.loginBean.fans));
            // String.valueOf turns a null levelName into the text "null" rather than failing.
            tvLevelName.setText(String.valueOf(App.loginBean.levelName));
            try {
                // Only these two exact level names get their own icons; any other value, including
                // null, gets the common icon. If the drawables cannot be resolved, for example
                // with no attached context, the exception is printed and the label keeps no icon.
                if ("旗舰商家".equals(App.loginBean.levelName)) {
                    tvLevelName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.home_qi_jian), null, null, null);
                } else if ("高级商家".equals(App.loginBean.levelName)) {
                    tvLevelName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.home_gao_ji), null, null, null);
                } else {
                    tvLevelName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.home_common), null, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Every case except the push-service entry first checks App.isLogin; when it is false, nothing
     * further happens here.
     */
    @OnClick({R.id.bt_logout, R.id.ll_distribution_manage, R.id.tv_account_manage, R.id.tv_set_pawd, R.id.tv_voice_on_off, R.id.ll_freight_manage, R.id.ll_trust_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_logout:
                if (App.isLogin(getActivity())) {
                    // The registration ID is read before the dialog opens, so it is ready when the
                    // user confirms and doLogOut runs.
                    registrationId = JPushInterface.getRegistrationID(mActivity);
                    showTipDialog();
                }
                break;
            case R.id.ll_distribution_manage://配送管理
                if (App.isLogin(getActivity())) {
                    startActivity(new Intent(mActivity, DistributionManageActivity.class));
                }

                break;
            case R.id.tv_account_manage://账号管理
                if (App.isLogin(mActivity)) {
                    startActivity(new Intent(mActivity, AccountManageActivity.class));
                }
                break;
            case R.id.tv_set_pawd://密码设置
                if (App.isLogin(mActivity)) {
                    startActivity(new Intent(mActivity, ResetPassWordActivity.class));
                }
                break;
            case R.id.tv_voice_on_off:
                if (App.isLogin(getActivity())) {
                    Map<String, Object> map = new HashMap<>();
                    // Asks for the inverse of the current state. The button itself changes only
                    // after the server answers with its own "voice" value.
                    map.put("voice", !tvVoiceOnOff.isSelected());
                    doVoiceSetting(map);
                }
                break;
            case R.id.ll_freight_manage://第三方配送设置
                if (App.isLogin(getActivity())) {
                    getDistributionDetail();
                }
                break;
            case R.id.ll_trust_manage://推送服务
                // Not gated by login; it hands this fragment and a title to the KeepLive library.
                KeepLive.gotoWhiteListActivity(this,"推送服务");
                break;
        }
    }

    /**
     * Opens freight settings only when the server's distribution info has both a shop ID and a
     * merchant ID. If either is empty, the user is asked to complete the store profile first. A
     * non-"0" code or null data ends with no navigation and no message.
     */
    private void getDistributionDetail() {
        LoadingUtil.LoadingDialog(getActivity());
        ApiService.getApi().getDestributionInfo().enqueue(new CBImpl<BaseBean<DistributionInfo>>() {
            @Override
            protected void success(BaseBean<DistributionInfo> response) {

                if (App.DEBUG) {
                    Log.e(TAG + "商户配送配置信息：", response.toString());
                }

                if (response.getCode().equals("0")) {
                    if (response.getData() != null) {
                        response.getData().getType();
                        String daShopId = response.getData().getDaShopId();
                        String daMerchantId = response.getData().getDaMerchantId();

                        // For example, daShopId "" with any merchant ID fails the test and shows
                        // the completion dialog instead.
                        if (!TextUtils.isEmpty(daShopId) && !TextUtils.isEmpty(daMerchantId)) {
                            startActivity(new Intent(mActivity, FreightManageActivity.class));
                        } else {
                            showSetDefaultAddressDialog();
                        }
                    }
                }

            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }


    private void showSetDefaultAddressDialog() {

        // isClosed(true) and the two buttons are configured before show(); both listeners are set
        // after show(). Cancel only dismisses, while confirm dismisses and then opens the
        // default-address screen.
        YoungDialog dialog = new YoungDialog(getActivity());
        dialog.setTitle("提示");
        dialog.isClosed(true);
        dialog.setContent("开通第三方配送，还需要您完善部分店铺信息，包含所在地区，联系邮箱等。");
        dialog.setCancelOrConfirm(YoungDialog.DOUBLE, "暂不开通", "去完善");
        dialog.show();
        dialog.setOnCancelListener(new YoungDialog.CancelListener() {
            @Override
            public void OnCancel() {
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmListener(new YoungDialog.ConfirmListener() {
            @Override
            public void OnConfirm() {
                dialog.dismiss();
                toDefaultAddressManageActivity();
            }
        });
    }

    private void toDefaultAddressManageActivity() {
        startActivity(new Intent(getActivity(), DefaultAddressManageActivity.class));
    }

    private void showTipDialog() {
        YoungDialog dialog = new YoungDialog(getActivity());
        dialog.setTitle("是否退出？");
        dialog.setContent("您确定是否退出悦商惠？");
        // The first button carries the exit wording and is wired through the cancel listener. That
        // listener calls doLogOut and leaves the dialog open; doLogOut closes it only after the
        // server returns success. The confirm listener just dismisses.
        dialog.setCancelOrConfirm(YoungDialog.DOUBLE, "确认退出", "再想想");
        dialog.show();
        dialog.setOnCancelListener(new YoungDialog.CancelListener() {
            @Override
            public void OnCancel() {
                doLogOut(dialog);
            }
        });
        dialog.setOnConfirmListener(new YoungDialog.ConfirmListener() {
            @Override
            public void OnConfirm() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 开启关闭收款语音接口
     */
    private void doVoiceSetting(Map<String, Object> map) {
        LoadingUtil.LoadingDialog(mActivity);
        ApiService.getApi().doVoiceSetting(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean response) {

                if (App.DEBUG) {
                    Log.e(TAG + "核销收入统计：", response.toString());
                }

                if (response.getCode().equals("0")) {

                    try {
                        Gson gson = new GsonBuilder().create();
                        // The response data is untyped, so it is serialized with Gson and reparsed
                        // as a JSONObject to read "voice". If the key is missing or not a boolean,
                        // a JSONException is printed and both the button and the saved bean stay
                        // unchanged.
                        JSONObject temp1 = new JSONObject(gson.toJson(response.getData()));
                        boolean voice = temp1.getBoolean("voice");
                        tvVoiceOnOff.setSelected(voice);
                        // The stored bean is updated as well as the view, so initData shows the
                        // new state the next time it runs.
                        App.loginBean.setVoice(voice);
                        App.setLoginBean(App.loginBean);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void error(AppError error) {

                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });

    }

    /**
     * 接单不接单接口
     */
    private void closed() {

        LoadingUtil.LoadingDialog(mActivity);
        // Sends no desired state. On code "0" the local toggle is flipped: for example, selected
        // true becomes false, and isBusiness is set to false and saved. Any exception in that step
        // is silently ignored.
        ApiService.getApi().closed().enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean response) {

                if (App.DEBUG) {
                    Log.e(TAG + "核销收入统计：", response.toString());
                }

                if (response.getCode().equals("0")) {

                    try {
                        tv_voice_on_off1.setSelected(!tv_voice_on_off1.isSelected());
                        App.loginBean.isBusiness = tv_voice_on_off1.isSelected();
                        App.setLoginBean(App.loginBean);

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            protected void error(AppError error) {

                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });

    }


    /**
     * 登出接口
     */
    private void doLogOut(YoungDialog dialog) {
        LoadingUtil.LoadingDialog(mActivity);
        Map<String, Object> map = new HashMap<>();
        map.put("jpushRegId", registrationId);
        ApiService.getApi().doLogOut(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean response) {

                if (App.DEBUG) {
                    Log.e(TAG + "退出登录：", response.toString());
                }

                if (response.getCode().equals("0")) {

                    // After a successful logout, the stored user is replaced by an empty UserBean,
                    // the current version name is saved and the token is cleared. The dialog is
                    // then dismissed, the host activity finished and the login screen started.
                    App.setLoginBean(new UserBean());

                    PrefUtils.putString(getActivity(), "VERSION_NAME", DataUtil.getVersionName());
                    PrefUtils.putString(getActivity(), "APP_TOKEN", "");

                    dialog.dismiss();

                    getActivity().finish();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);

                } else {
                    // On a non-"0" code the server message is shown and the logout dialog stays
                    // open, so the user can try again.
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            protected void error(AppError error) {

                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });

    }


    /**
     * The upgrade icon and the renewal icon both open the same level detail screen.
     */
    @OnClick(R.id.iv_sheng_ji)
    public void onIvShengJiClicked() {
        LevelDetailActivity.open(getContext());
    }

    @OnClick(R.id.iv_xu_fei)
    public void onIvXuFeiClicked() {

        LevelDetailActivity.open(getContext());

    }


    /**
     * An overload with no parameter, separate from the multi-id handler above. It only shows a
     * toast and does not check login.
     */
    @OnClick(R.id.ll_trust_manage2)
    public void onViewClicked() {
        ToastUtil.show("请联系平台工作人员绑定银行卡");
    }

    @OnClick(R.id.ll_trust_manage3)//密码
    public void onLlTrustManage3Clicked() {
        if (App.isLogin(mActivity)) {
            startActivity(new Intent(mActivity, SetPsdActivity.class));
        }
    }

    @OnClick(R.id.ll_trust_manage4)
    public void onLlTrustManage4Clicked() {
        SuggestActivity.open(getContext());
    }

}
