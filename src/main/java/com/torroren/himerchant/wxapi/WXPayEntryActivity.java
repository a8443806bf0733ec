package com.torroren.himerchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.torroren.himerchant.App;
import com.torroren.himerchant.core.member.event.PaySuccessEvent;
import com.torroren.himerchant.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果: WeChat opens this activity with the answer to the PayReq the app sent. A paid order
 * posts PaySuccessEvent, which the paying screen (LevelDetailActivity, ParkPayActivity) reacts to,
 * and "WX_PAY_SUCCEED", which the fee screens (PayFeeRechargeActivity, PropertyFeeRechargeActivity)
 * wait for.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // an intent that does not come from WeChat carries no answer
        if (!App.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new PaySuccessEvent());
                EventBus.getDefault().post("WX_PAY_SUCCEED");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.show("支付已取消");
            } else {
                ToastUtil.show("支付失败");
            }
        }
        finish();
    }
}
