/*
 * Lets the merchant pick a default delivery mode, shown as two mutually exclusive toggle buttons
 * where neither, user_setting_byself or user_setting_bydada may be on. Each onResume fetches the
 * stored setting, maps its type 0, 1 or 2 onto the two selection flags and button states, and
 * keeps the two ids that come with it. A click toggles one flag and clears the other,
 * toSetDistribution turns the pair into a type code, and doSetDestribiton sends it and refetches
 * on success so the buttons mirror what the server holds. Choosing type 2 while either id is empty
 * restores the flags from the buttons and shows a dialog that can open
 * DefaultAddressManageActivity.
 */
package com.torroren.himerchant.core.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.user.entity.DistributionInfo;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.YoungDialog;

public class DistributionManageActivity extends BaseActivity {

    @BindView(R.id.user_setting_byself)
    ImageButton mImageButtonBySelf;
    @BindView(R.id.user_setting_bydada)
    ImageButton mImageButtonByDaDa;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    /**
     * Both ids come from the fetched setting, and toSetDistribution sends type 2 only when both
     * are non-empty.
     */
    private String mDaMerchantId;
    private String mDaShopId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribution_manage;
    }

    @Override
    protected void initView() {
        titleTitle.setText("默认配送");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
    }

    @Override
    protected void setListener() {
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DistributionManageActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume, not only on create, reloads the setting and ids after
        // returning from any screen this one started.
        getDistributionDetail();
    }

    private void getDistributionDetail() {
        LoadingUtil.LoadingDialog(DistributionManageActivity.this);
        ApiService.getApi().getDestributionInfo().enqueue(new CBImpl<BaseBean<DistributionInfo>>() {
            @Override
            protected void success(BaseBean<DistributionInfo> bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "商户配送配置信息：", bean.toString());
                }
                // A code other than "0" or missing data leaves flags, buttons and ids as they
                // were; a type other than 0, 1 or 2 matches no case, so only the ids are updated.
                if (bean.getCode().equals("0") && bean.getData() != null) {
                    switch (bean.getData().getType()) {
                        case 0:
                            mSelectBySelf = false;
                            mSelectByDaDa = false;
                            mImageButtonBySelf.setSelected(false);
                            mImageButtonByDaDa.setSelected(false);
                            break;
                        case 1:
                            mSelectBySelf = true;
                            mSelectByDaDa = false;
                            mImageButtonBySelf.setSelected(true);
                            mImageButtonByDaDa.setSelected(false);
                            break;
                        case 2:
                            mSelectBySelf = false;
                            mSelectByDaDa = true;
                            mImageButtonBySelf.setSelected(false);
                            mImageButtonByDaDa.setSelected(true);
                            break;
                    }
                    mDaShopId = bean.getData().getDaShopId();
                    mDaMerchantId = bean.getData().getDaMerchantId();
                }
            }


            @Override
            protected void error(AppError e) {
                super.error(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    protected final String TAG = DistributionManageActivity.class.getSimpleName();
    /**
     * Flags for the pending choice; onViewClicked keeps at most one of them true, while the
     * buttons' selected states change only from a server reply in getDistributionDetail.
     */
    private boolean mSelectBySelf = false;
    private boolean mSelectByDaDa = false;
    /**
     * Last code computed by toSetDistribution: 0 for neither button, 1 for user_setting_byself, 2
     * for user_setting_bydada.
     */
    private int mSelectType;

    @OnClick({R.id.user_setting_byself, R.id.user_setting_bydada})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the button that is already on turns it off, so the type falls back to 0;
            // e.g. self on (type 1) tapped again gives false/false and sends 0.
            case R.id.user_setting_byself:
                mSelectByDaDa = false;
                mSelectBySelf = !mSelectBySelf;
                toSetDistribution();
                break;
            case R.id.user_setting_bydada:
                mSelectBySelf = false;
                mSelectByDaDa = !mSelectByDaDa;
                toSetDistribution();
                break;
        }

    }


    /**
     * Maps the flag pair to a type code, then either sends it or, for type 2 with an empty id,
     * sends nothing and shows the completion dialog.
     */
    private void toSetDistribution() {
        if (!mSelectBySelf && !mSelectByDaDa) {
            mSelectType = 0;
        } else if (mSelectBySelf && !mSelectByDaDa) {
            mSelectType = 1;
        } else if (!mSelectBySelf && mSelectByDaDa) {
            mSelectType = 2;
        } else {
            mSelectType = 0;
        }

        if (mSelectType == 2) {
            if (!TextUtils.isEmpty(mDaShopId) && !TextUtils.isEmpty(mDaMerchantId)) {
                doSetDestribiton(mSelectType);
            } else {
                // Nothing was sent, so the flags are reset from the buttons, which still show the
                // last server state; otherwise the next tap would toggle from the rejected choice.
                mSelectBySelf = mImageButtonBySelf.isSelected();
                mSelectByDaDa = mImageButtonByDaDa.isSelected();
                showSetDefaultAddressDialog();
            }
        } else {
            doSetDestribiton(mSelectType);
        }
    }


    /**
     * Cancel only closes the dialog; confirm closes it and then opens
     * DefaultAddressManageActivity.
     */
    private void showSetDefaultAddressDialog() {
        YoungDialog dialog = new YoungDialog(DistributionManageActivity.this);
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
        startActivity(new Intent(DistributionManageActivity.this, DefaultAddressManageActivity.class));
    }

    /**
     * Sends mSelectType and, on code "0", refetches so the buttons follow the saved state; on any
     * other code the buttons stay unchanged while the flags keep the tapped choice.
     */
    private void doSetDestribiton(int type) {
        LoadingUtil.LoadingDialog(DistributionManageActivity.this);
        ApiService.getApi().setDestributionInfo(mSelectType).enqueue(new CBImpl<BaseBean>() {
            @Override
            protected void success(BaseBean bean) {
                if (App.DEBUG) {
                    Log.e(TAG + "商户配送配置信息：", bean.toString());
                }
                if (bean.getCode().equals("0")) {
                    getDistributionDetail();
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
