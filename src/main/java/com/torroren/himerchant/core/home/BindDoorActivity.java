/*
 * Takes an account number typed by the user and asks the server to verify it. The returned details
 * appear in a dialog for the user to check. Confirming sends the bind request, and on success the
 * screen finishes, returning to whatever launched it. Each server step toasts the server's message
 * on a non-"0" code and the error message on failure.
 */
package com.torroren.himerchant.core.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.home.entity.ItemAccountBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.AppError;
import com.torroren.himerchant.network.CBImpl;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;
import com.torroren.himerchant.widgets.YoungContentDialog;

public class BindDoorActivity extends BaseActivity {
    /**
     * 当前类的TAG名
     */
    protected final String TAG = BindDoorActivity.class.getSimpleName();
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.bt_bind_account)
    Button btBindAccount;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;

    /**
     * Holds the account details returned by the latest successful verification.
     */
    private ItemAccountBean mAccountBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_door;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleTitle.setText("绑定");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btBindAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding spaces are trimmed. A blank entry returns with no message and no
                // request.
                final String account = edtAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account))
                    return;
                accountConfirm(account);
            }
        });
    }

    /**
     * 校验户号
     */
    private void accountConfirm(final String doorno) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().accountConfirm(doorno).enqueue(new CBImpl<BaseBean<ItemAccountBean>>() {
            @Override
            protected void success(BaseBean<ItemAccountBean> data) {
                // A "0" code with no data shows nothing at all. Only a non-"0" code shows the
                // server's message.
                if (data.getCode().equals("0")) {
                    if (data.getData() != null) {
                        mAccountBean = data.getData();
                        showConfirm(mAccountBean, doorno);
                    }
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


    /**
     * 户号绑定提示弹窗
     */
    private void showConfirm(ItemAccountBean bean, final String doorno) {
        final YoungContentDialog dialog = new YoungContentDialog(this);

        // The dialog shows the returned new account number, not the typed one. Each missing field
        // appears as an empty string.
        dialog.accountNo.setText((bean.getNewDoorno() == null) ? "" : bean.getNewDoorno());
        dialog.meterNo.setText((bean.getInstrumentNo() == null) ? "" : bean.getInstrumentNo());
        dialog.customerName.setText((bean.getContactsName() == null) ? "" : bean.getContactsName());
        dialog.roomNo.setText((bean.getTheRoomName() == null) ? "" : bean.getTheRoomName());

        // Back and outside taps do not close the dialog, so only its own buttons end it.
        dialog.setCancelable(false);
        dialog.show();

        dialog.setOnCancelListener(new YoungContentDialog.CancelListener() {
            @Override
            public void OnCancel() {
                dialog.dismiss();
            }
        });

        dialog.setOnConfirmListener(new YoungContentDialog.ConfirmListener() {
            @Override
            public void OnConfirm() {
                // The bind request sends the number the user typed, not the new number shown in
                // the dialog.
                bindAccount(doorno);
                dialog.dismiss();
            }
        });
    }

    /**
     * 绑定户号
     */
    private void bindAccount(final String doorno) {
        LoadingUtil.LoadingDialog(this);
        ApiService.getApi().bindAccount(doorno).enqueue(new CBImpl<BaseBean<ItemAccountBean>>() {
            @Override
            protected void success(BaseBean<ItemAccountBean> data) {
                if (data.getCode().equals("0")) {
                    // Finishing on success returns to the previous screen. When that is the
                    // account list, its onResume reloads and shows the new binding.
                    finish();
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
