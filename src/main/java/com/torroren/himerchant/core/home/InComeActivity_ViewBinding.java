/*
 * Binds InComeActivity's layout views into its fields by id and routes taps on four of them to the
 * activity's handlers, using ButterKnife. All binding happens in the constructor, starting either
 * from the activity's decor view or from a given root. unbind later nulls the fields and removes
 * the listeners, and calling it a second time throws.
 */
package com.torroren.himerchant.core.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class InComeActivity_ViewBinding implements Unbinder {
    private InComeActivity target;

    /**
     * The four tappable views, kept so unbind can remove their listeners.
     */
    private View view_be9, view_c10, view_c0c, view_c11;

    @UiThread
    public InComeActivity_ViewBinding(InComeActivity activity) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public InComeActivity_ViewBinding(InComeActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here, and the quoted field description
        // appears in the message.
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
        target.tvBenyueshouru = Utils.findRequiredViewAsType(source, R.id.tv_benyueshouru, "field 'tvBenyueshouru'", TextView.class);
        target.tvXianjin = Utils.findRequiredViewAsType(source, R.id.tv_xianjin, "field 'tvXianjin'", TextView.class);
        target.tvYueka = Utils.findRequiredViewAsType(source, R.id.tv_yueka, "field 'tvYueka'", TextView.class);
        target.tvYuebi = Utils.findRequiredViewAsType(source, R.id.tv_yuebi, "field 'tvYuebi'", TextView.class);
        target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        // The withdraw view is both a field and a click source. It is found once, cast for the
        // field, then given a listener that calls onViewClicked2.
        view_be9 = Utils.findRequiredView(source, R.id.tv_qutixian, "field 'tvQutixian' and method 'onViewClicked2'");
        target.tvQutixian = Utils.castView(view_be9, R.id.tv_qutixian, "field 'tvQutixian'", TextView.class);
        view_be9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked2();
            }
        });
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tvSettlementAmount = Utils.findRequiredViewAsType(source, R.id.tv_settlement_amount, "field 'tvSettlementAmount'", TextView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        view_c10 = Utils.findRequiredView(source, R.id.rl_container, "field 'rlContainer' and method 'onViewClicked'");
        target.rlContainer = Utils.castView(view_c10, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        // Taps anywhere on this container open the cash-income detail through onViewClicked.
        view_c10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        view_c0c = Utils.findRequiredView(source, R.id.tv_tixianjilu, "field 'tvTixianjilu' and method 'onViewClicked3'");
        // The cast is to ImageView, so the layout must hold an image view under this id.
        target.tvTixianjilu = Utils.castView(view_c0c, R.id.tv_tixianjilu, "field 'tvTixianjilu'", ImageView.class);
        view_c0c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked3();
            }
        });
        view_c11 = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'ivWenhao' and method 'onViewClicked4'");
        target.ivWenhao = Utils.castView(view_c11, R.id.iv_wenhao, "field 'ivWenhao'", ImageView.class);
        view_c11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked4();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InComeActivity target = this.target;
        // Guards against a second unbind, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTitle = null;
        target.titleBar = null;
        target.tvBenyueshouru = null;
        target.tvXianjin = null;
        target.tvYueka = null;
        target.tvYuebi = null;
        target.ivExpand = null;
        target.iv1 = null;
        target.tvWithdrawalAmount = null;
        target.ll1 = null;
        target.tvQutixian = null;
        target.iv2 = null;
        target.tvSettlementAmount = null;
        target.ll2 = null;
        target.rlContainer = null;
        target.tvTixianjilu = null;
        target.ivWenhao = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbind.
        view_be9.setOnClickListener(null);
        view_be9 = null;
        view_c10.setOnClickListener(null);
        view_c10 = null;
        view_c0c.setOnClickListener(null);
        view_c0c = null;
        view_c11.setOnClickListener(null);
        view_c11 = null;
    }
}
