/*
 * Shows the fixed user agreement text under a white-on-theme title bar, and the back arrow closes
 * the screen. The @BindView fields stay null until ButterKnife binds them, so initView and
 * setListener depend on that binding having run first.
 */
package com.torroren.himerchant.core.guider;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.torroren.himerchant.R;
import com.torroren.himerchant.base.BaseActivity;

/**
 * 用户协议：opened from the login screen when the agreement box is ticked.
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.tv_agreement_content)
    TextView tvAgreementContent;

    /**
     * The agreement is a compile-time constant, so changing its wording means editing this string.
     * A blank line (\n\n) separates each numbered section.
     */
    private static final String AGREEMENT =
            "欢迎使用商户端服务。请您在登录前仔细阅读本协议。\n\n"
            + "一、账号使用\n商户账号由平台开通，仅限本商户及其授权的子账号使用。请妥善保管登录密码和提现密码，因密码泄露造成的损失由商户自行承担。\n\n"
            + "二、商品与订单\n商户应保证发布的商品信息真实、合法，按约定为用户提供到店核销和配送服务，并及时处理订单。\n\n"
            + "三、收款与提现\n用户支付的款项进入商户账户，商户可按平台规则申请提现，提现将转入商户绑定的银行卡。\n\n"
            + "四、信息保护\n平台仅为提供服务收集必要的商户及订单信息，不会向无关第三方披露。\n\n"
            + "五、其他\n商户登录即表示同意本协议。平台可根据业务需要更新本协议，更新后继续使用即视为接受。";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        // The title is set in code, not taken from the layout, so the layout's own title text is
        // overwritten here.
        titleTitle.setText("用户协议");
        titleTitle.setTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundColor(getResources().getColor(R.color.customColor));
        titleBar.setNavigationIcon(R.mipmap.title_back_white);
        tvAgreementContent.setText(AGREEMENT);
    }

    @Override
    protected void setListener() {
        // The back arrow only finishes this activity and returns no result to the screen that
        // opened it.
        titleBar.setNavigationOnClickListener(v -> finish());
    }
}
