/*
 * Shows the user's bound account numbers in a list and reloads them from the server each time the
 * screen resumes. Each row opens the fee record screen or a detail screen with its number, or asks
 * to unbind it. A confirmed unbind calls the server and then removes that row from the shared list
 * in place. When the list is empty, the adapter's empty view offers a button to the bind screen.
 * After a successful load, an update notice appears if any row is flagged.
 */
package com.torroren.himerchant.core.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.common.OKLinearLayoutManager;
import com.torroren.himerchant.core.home.entity.ItemAccountBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.YoungDialog;

import java.util.ArrayList;
import java.util.List;

public class BindAccountListActivity extends BaseActivity {
    /**
     * 当前类的TAG名
     */
    protected final String TAG = BindAccountListActivity.class.getSimpleName();

    @BindView(R.id.rv_electricList)
    RecyclerView rvElectricList;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;

    private BaseQuickAdapter<ItemAccountBean, BaseViewHolder> mAdapter;
    /**
     * Backing list that the adapter is built on. Loads and removals change this list in place and
     * then notify the adapter, so the two never hold different rows.
     */
    private List<ItemAccountBean> mAccountBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        initEvent();
    }

    private void initEvent() {

        titleTitle.setText("户号列表");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each row is bound from mAccountBeans using the item_door_account layout. The click
        // handlers capture that row's number when the row is bound.
        mAdapter = new BaseQuickAdapter<ItemAccountBean, BaseViewHolder>(R.layout.item_door_account, mAccountBeans) {
            @Override
            protected void convert(final BaseViewHolder helper, final ItemAccountBean item) {

                // Shows the new account number when present and falls back to the old one, and the
                // calls below send the same. The other text fields show "" rather than null.
                final String doorNo = (item.getNewDoorno() == null) ? item.getDoorno() : item.getNewDoorno();
                helper.setText(R.id.account_no, doorNo);
                helper.setText(R.id.customer_name, (item.getContactsName() == null) ? "" : item.getContactsName());
                helper.setText(R.id.customer_phone, (item.getContactsMobile() == null) ? "" : item.getContactsMobile());
                helper.setText(R.id.room_no, (item.getTheRoomName() == null) ? "" : item.getTheRoomName());

                helper.setOnClickListener(R.id.tv_pay_fee_record, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(BindAccountListActivity.this, PayFeeRecordActivity.class).putExtra("Data", doorNo));
                    }
                });

                helper.getView(R.id.img_unbind_door).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the icon is tapped, not when the row is bound,
                        // so it reflects rows removed since binding.
                        showDelConfirm(doorNo, helper.getAdapterPosition());
                    }
                });

                helper.getView(R.id.ll_bind_door_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mContext here is the adapter's context, not a reference to this
                        // activity.
                        startActivity(new Intent(mContext, LivingContributionsActivity.class).putExtra("Data", doorNo));
                    }
                });

            }
        };

        // The empty view is inflated with no parent, so the layout_* attributes in its XML are
        // dropped. The explicit MATCH_PARENT params make it fill the list.
        View inflate = getLayoutInflater().inflate(R.layout.activity_electric_empty, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(inflate);
        Button btAddAccount = inflate.findViewById(R.id.bt_add_account);
        btAddAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BindAccountListActivity.this, BindDoorActivity.class));
            }
        });

        rvElectricList.setLayoutManager(new OKLinearLayoutManager(this));
        // Row contents never change the list's own size, so the list can skip relayout when rows
        // change.
        rvElectricList.setHasFixedSize(true);
        rvElectricList.setAdapter(mAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the bind screen shows the newly
        // bound number without extra wiring.
        getBindAccountList();
    }

    /**
     * 户号绑定列表
     */
    private void getBindAccountList() {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().getBindAccountList().enqueue(new CBImpl<BaseBean<List<ItemAccountBean>>>() {
            @Override
            protected void success(BaseBean<List<ItemAccountBean>> data) {

                // The reply is logged only in debug builds.
                if (App.DEBUG)
                    Log.e(TAG + "户号绑定列表：", data.toString());

                // A "0" code replaces the rows, an empty list included. A failed reply keeps
                // whatever rows were shown before.
                if (data.getCode().equals("0") && data.getData() != null) {
                    mAccountBeans.clear();
                    mAccountBeans.addAll(data.getData());
                    // The adapter is handed the same list object it already holds, after that list
                    // has been refilled.
                    mAdapter.setNewData(mAccountBeans);

                    // The loop stops at the first flagged row, so one load shows the update notice
                    // at most once.
                    for (ItemAccountBean bean : mAccountBeans) {
                        if (bean.isTheExistDoorno()) {
                            showConfirm();
                            return;
                        }
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                // The error's message is shown as a toast after the base error handling.
                ToastUtil.show(error.getMessage());
            }
        });
    }

    /**
     * 户号更新提醒
     */
    private void showConfirm() {
        // A single-button notice whose confirm button only closes it; nothing else is reloaded or
        // changed.
        YoungDialog dialog = new YoungDialog(this);
        dialog.setTitle("户号更新");
        dialog.isClosed(true);
        dialog.setContent("尊敬的用户您好：由于系统升级老户号于11月12号（上线日期）全部更新为新户号，增加户号时需输入新户号，可咨询物业公司获取新户号。");
        dialog.setCancelOrConfirm(YoungDialog.SINGLE, "", "我知道了");
        dialog.show();
        dialog.setOnConfirmListener(new YoungDialog.ConfirmListener() {
            @Override
            public void OnConfirm() {
                dialog.dismiss();
            }
        });
    }


    /**
     * 户号解除绑定弹窗
     */
    private void showDelConfirm(final String doorNo, final int position) {
        // Two-button confirmation: cancel only closes the dialog, and confirm closes it and then
        // calls the unbind request.
        YoungDialog dialog = new YoungDialog(this);
        dialog.setTitle("户号解绑");
        dialog.isClosed(true);
        dialog.setContent("是否确定删除？");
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
                deletElectricAccount(doorNo, position);
            }
        });
    }

    /**
     * 户号解除绑定
     */
    private void deletElectricAccount(final String doorNo, final int position) {
        // On code "0", the row at the tapped position is removed from the list and from the
        // adapter. For example, tapping the third of three rows removes index 2, and only that row
        // animates out. Any other code shows the server's message and leaves the list as it was.
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().deletElectricAccount(doorNo).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean data) {

                if (App.DEBUG)
                    Log.e(TAG + "删除绑定户号：", data.toString());

                if (data.getCode().equals("0")) {
                    mAccountBeans.remove(position);
                    mAdapter.notifyItemRemoved(position);
                } else
                    ToastUtil.show(data.getMsg());
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                ToastUtil.show(error.getMessage());
            }
        });
    }

}
