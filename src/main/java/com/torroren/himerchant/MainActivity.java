/*
 * Hosts the main screen: two tabs, each backed by a fragment in R.id.content, where switching tabs
 * hides the current fragment and shows the chosen one. When created, it asks the server how many
 * orders are still unhandled and, if there is at least one, opens OrderCommingDialogActivity with
 * that count. A second back press within two seconds exits. The JPush plugin interface is created
 * in onCreate and then notified in onStart and onDestroy.
 */
package com.torroren.himerchant;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindViews;
import butterknife.OnClick;

import cn.jpush.android.api.JPluginPlatformInterface;

import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.HomeFragmentSecond;
import com.torroren.himerchant.core.user.MineFragment;
import com.torroren.himerchant.core.user.OrderCommingDialogActivity;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.push.entity.OrderCommingEvent;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.PrefUtils;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.UpDownDialog;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Log tag, also used as a prefix for the order response log.
     */
    protected String TAG = MainActivity.class.getSimpleName();

    /**
     * The order matches mFragments: index 0 is home and 1 is mine, and onViewClicked indexes both
     * lists with the same value.
     */
    @BindViews({R.id.ll_home, R.id.ll_mine})
    List<LinearLayout> llList;
    private ArrayList<Fragment> mFragments;
    /**
     * Starts at 0, which matches the home fragment that initData shows.
     */
    private int currentTabIndex;//当前fragment的index
    /**
     * Starts at 0, so the first back press always lands in the toast branch.
     */
    private long mFirstPressedTime;
    private UpDownDialog dialog;
    private int index;
    private JPluginPlatformInterface jPluginPlatformInterface;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null as the saved fragment state, so a recreated activity does not restore old
        // fragments underneath the two that initData adds again.
        outState.putParcelable("android:support:fragments", null);//不保存fragment状态
    }

    @Override
    protected void initData() {
        PrefUtils.putBoolean(this, "firstStart", false);
        mFragments = new ArrayList<>();
        HomeFragmentSecond homeFragment = new HomeFragmentSecond();
        MineFragment myInfoFragment = new MineFragment();
        mFragments.add(homeFragment);
        mFragments.add(myInfoFragment);
        // Both fragments are added now and mine is hidden, so later tab switches only hide and
        // show them; the isAdded branch in onViewClicked is then not taken.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, homeFragment)
                .add(R.id.content, myInfoFragment)
                .hide(myInfoFragment)
                .show(homeFragment)
                .commit();

        Log.e(TAG,MiPushClient.getRegId(App.appContext) +"----->");
    }

    @Override
    protected void initView() {
        llList.get(0).setSelected(true);
    }

    @Override
    protected void setListener() {
        // Turns off the swipe-back gesture on this screen.
        getSwipeBackLayout().setEnableGesture(false);
    }

    @OnClick({R.id.ll_home, R.id.ll_mine})
    public void onViewClicked(View view) {
        // Any other id leaves index at its previous value.
        switch (view.getId()) {
            case R.id.ll_home:
                index = 0;
                break;
            case R.id.ll_mine:
                index = 1;
                break;
        }
        // Tapping the tab that is already open skips the transaction; its selection is cleared and
        // set again, so it stays selected.
        if (currentTabIndex != index) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments.get(currentTabIndex));
            if (!mFragments.get(index).isAdded()) {
                transaction
                        .add(R.id.content, mFragments.get(index), index + "");
            }
            transaction.show(mFragments.get(index)).commit();
        }
        llList.get(currentTabIndex).setSelected(false);
        //把当前tab设为选中状态
        llList.get(index).setSelected(true);
        currentTabIndex = index;
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and records that time. A press at 11500 ms
        // differs by 1500, which is under 2000, so the activity exits. A press at 12500 ms would
        // toast again and reset the timer.
        if (System.currentTimeMillis() - mFirstPressedTime < 2000) {
            super.onBackPressed();
        } else {
            ToastUtil.show("再按一次退出");
            mFirstPressedTime = System.currentTimeMillis();
            // The version name is saved only on the toast branch.
            PrefUtils.putString(this, "VERSION_NAME", DataUtil.getVersionName());
        }
    }

    /**
     * 弹出订单来了的提示对话框
     */
    public void showOrderCommingTipDialog(int number) {
        Intent intent = new Intent(this, OrderCommingDialogActivity.class);
        // The count travels as a string extra under "data".
        intent.putExtra("data",number + "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrderNoHandNumber();

        Log.e("MRegId",MiPushClient.getRegId(this.getApplicationContext()) +"");


        // Created here, before onStart uses it.
        jPluginPlatformInterface = new JPluginPlatformInterface(this);

    }

    private void getOrderNoHandNumber() {
        ApiService.getApi().getShopOrderNoHandInfo().enqueue(new CBImpl<BaseBean<OrderCommingEvent>>() {
            @Override
            protected void success(BaseBean<OrderCommingEvent> bean) {
                // The response is logged only when App.DEBUG is set.
                if (App.DEBUG)
                    Log.e(MainActivity.this.TAG + "订单来了：", bean.toString());

                // The dialog opens only for code "0" with a count of one or more; a count of 0
                // does nothing.
                if (bean.getCode().equals("0")){
                    int count = bean.getData().getCount();
                    if (count >= 1){
                        showOrderCommingTipDialog(count);
                    }
                }
            }

            @Override
            protected void error(AppError err) {
                // Errors get CBImpl's default handling.
                super.error(err);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        jPluginPlatformInterface.onStart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jPluginPlatformInterface.onStop(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
