/*
 * Shows the logged-in merchant's header and a list of sub-accounts, and lets the user add a
 * sub-account, delete one, reset one's password, change their own password, or log out. The header
 * comes from the stored login bean in initData. The list lives in mAccountBeans, which the adapter
 * renders and getAccountDetail refills from the server on every onResume. Deleting a sub-account
 * calls the server and then reloads the list, and returning from the add or reset screens reloads
 * it through onResume. Logout clears the stored session and restarts at the login screen.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.core.guider.LoginActivity;
import com.torroren.himerchant.core.user.entity.SonAccountBean;
import com.torroren.himerchant.core.user.entity.UserBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.DataUtil;
import com.torroren.himerchant.util.PrefUtils;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.SpaceItemDecoration;
import com.torroren.himerchant.widgets.YoungDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

public class AccountManageActivity extends BaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_son_accounts)
    TextView tvUserSonAccounts;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.bt_logout)
    Button btLogout;
    /**
     * Backing list shared with mAdapter; getAccountDetail clears and refills it in place rather
     * than replacing it.
     */
    private List<SonAccountBean> mAccountBeans;
    private BaseQuickAdapter<SonAccountBean, BaseViewHolder> mAdapter;

    protected final String TAG = AccountManageActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void initData() {
        // Refreshes the shared static App.loginBean through App.getLoginBean() before the header
        // reads the logo URL, merchant name and username from it.
        App.loginBean = App.getLoginBean();
        // Glide shows the default head image until the logo loads, and caches the decoded image on
        // disk.
        Glide.with(this)
                .load(App.loginBean.getLogoUrl())
                .placeholder(R.mipmap.defaulthead)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imgUserHead);
        tvUserNickname.setText(App.loginBean.getMerchantName());
        tvUserPhone.setText(App.loginBean.getUsername());
    }

    @Override
    protected void initView() {
        titleTitle.setText("账户管理");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        //设置导航栏图标
        titleBar.setNavigationIcon(R.mipmap.title_back_white);

        mAccountBeans = new ArrayList<>();
        // Each row shows a sub-account's username and mobile, and binds its modify and delete
        // actions to that row's item.
        mAdapter = new BaseQuickAdapter<SonAccountBean, BaseViewHolder>(R.layout.item_son_account, mAccountBeans) {
            @Override
            protected void convert(BaseViewHolder holder, SonAccountBean item) {

                holder.setText(R.id.tv_son_account_name, item.getUsername());
                holder.setText(R.id.tv_son_account_phone, item.getMobile());

                holder.setOnClickListener(R.id.tv_son_account_modify, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the sub-account's userId under the "Data" extra; the own-password
                        // entry in onViewClicked opens the same screen without that extra.
                        startActivity(new Intent(mContext, ResetPassWordActivity.class)
                                .putExtra("Data", item.getUserId()));
                    }
                });

                holder.setOnClickListener(R.id.tv_son_account_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A two-button dialog asks for confirmation; only confirm leads to the
                        // delete request, and cancel just closes the dialog.
                        YoungDialog dialog = new YoungDialog(mContext);
                        dialog.setTitle("删除");
                        dialog.setContent("确认删除" + item.getUsername() + "的账号吗？");
                        dialog.setCancelOrConfirm(YoungDialog.DOUBLE, "取消", "确定");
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
                                // The dialog closes before the request starts, and the list
                                // reloads only after the server confirms the delete.
                                doDeleteSonAccount(item.getUserId());
                            }
                        });
                    }
                });
            }
        };

        rvList.setLayoutManager(new OKLinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        // Turning off change animations right after this stops rows from cross-fading when they
        // are notified as changed.
        rvList.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 2));


    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }


    /**
     * One handler serves three bound views and chooses the action by view id; the binding class
     * wraps each click in a debouncing listener.
     */
    @OnClick({R.id.tv_modify_password, R.id.img_add_son_account, R.id.bt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_password:
//                修改密码
                startActivity(new Intent(AccountManageActivity.this, ResetPassWordActivity.class));
                break;
            case R.id.img_add_son_account:
//                添加子账户
                startActivity(new Intent(AccountManageActivity.this, AddSonAccountActivity.class));
                break;
            case R.id.bt_logout:
//                退出登录
                doLogOut();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here, and not only once at start, brings the list and count up to date after
        // returning from the add or reset screens.
        getAccountDetail();
    }

    /**
     * Fetches the sub-account list; on code "0" with non-null data it replaces the list contents
     * and updates the count text. A non-zero code or null data leaves the list and count
     * unchanged, and a failed call shows the error message.
     */
    private void getAccountDetail() {

        LoadingUtil.LoadingDialog(this);

        ApiService.getApi().getSonAccounts().enqueue(new CBImpl<BaseBean<List<SonAccountBean>>>() {
            @Override
            protected void success(BaseBean<List<SonAccountBean>> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "商户子账户列表：", bean.toString());
                }

                if (bean.getCode().equals("0")) {

                    if (bean.getData() != null) {
                        mAccountBeans.clear();
                        mAccountBeans.addAll(bean.getData());
                        mAdapter.setNewData(mAccountBeans);
                        // The count is read from the refreshed list, so three returned accounts
                        // put 3 in the label.
                        tvUserSonAccounts.setText("我的子账户（" + mAccountBeans.size() + "个）");
                    }

                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });

    }


    /**
     * 登出接口. As on the mine page, the session is cleared; the login screen starts on a new task,
     * so the main screen below this one closes too.
     */
    private void doLogOut() {
        LoadingUtil.LoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // Sends this device's JPush registration id along with the logout request.
        map.put("jpushRegId", JPushInterface.getRegistrationID(this));
        ApiService.getApi().doLogOut(map).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (bean.getCode().equals("0")) {
                    // Only a "0" code clears the session: the login bean becomes an empty
                    // UserBean, the current version name is saved, and the stored token is
                    // blanked. Any other code keeps the user logged in and shows the server
                    // message.
                    App.setLoginBean(new UserBean());
                    PrefUtils.putString(AccountManageActivity.this, "VERSION_NAME", DataUtil.getVersionName());
                    PrefUtils.putString(AccountManageActivity.this, "APP_TOKEN", "");
                    startActivity(new Intent(AccountManageActivity.this, LoginActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * Deletes the sub-account with the given userId. On code "0" it confirms with a toast and
     * reloads the list, so the removed row and the count update; other codes show no message.
     */
    private void doDeleteSonAccount(String id) {

        LoadingUtil.LoadingDialog(this);

        ApiService.getApi().doDeleteSonAccount(id).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "删除子账户：", bean.toString());
                }

                if (bean.getCode().equals("0")) {
                    ToastUtil.show("删除子账户成功");
                    getAccountDetail();
                }
            }

            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }


}
