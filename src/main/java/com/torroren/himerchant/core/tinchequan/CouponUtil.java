/*
 * Static front end over the CouponHelper flags, plus text and view builders for coupon screens.
 * The empty-list views read the current flag when they are built, so a flag changed afterwards
 * does not alter a view already returned. The apply-text methods take their own 0–2 code, which is
 * separate from the 1–4 codes in CouponHelper: 1 means discount coupon here but parking coupon
 * there.
 */
package com.torroren.himerchant.core.tinchequan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torroren.himerchant.R;

public class CouponUtil {

    /**
     * The type goes into the shared singleton, so it affects every adapter and view that reads it
     * afterwards, not only the caller's screen.
     */
    public static void setCouponType(int type) {
        CouponHelper.getInstance().setCouponType(type);
    }
    public static boolean isTincheCoupon() {
        return CouponHelper.getInstance().isTincheCoupon();
    }
    public static void setCouponSendType(int type) {
        CouponHelper.getInstance().setCouponSendType(type);
    }
    public static boolean isTincheSend() {
        return CouponHelper.getInstance().isTincheSend();
    }

    /**
     * Fills the empty-list image and tip from the coupon flag: type 1 gives the parking image and
     * text, and any other value, including the unset 0, gives the discount version.
     */
    public static View getEmptyView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.empty_park, null);
        TextView mTvTip = view.findViewById(R.id.tv_tip);
        ImageView mIvEmpty = view.findViewById(R.id.iv_empty);
        mIvEmpty.setImageResource(isTincheCoupon() ? R.drawable.bg_empty_park1 : R.drawable.icon_zanwuyuhuiqan);
        mTvTip.setText(isTincheCoupon() ? "抱歉，暂时没有找到相关停车券！" : "抱歉，暂时没有找到相关优惠券！");
        return view;
    }
    /**
     * Works like getEmptyView but uses its own layout and the send flag, so only type 3 gives the
     * parking variant.
     */
    public static View getSendEmptyView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.empty_send_ticket, null);
        TextView mTvTip = view.findViewById(R.id.tv_tip);
        ImageView mIvEmpty = view.findViewById(R.id.iv_empty);
        mIvEmpty.setImageResource(isTincheSend() ? R.drawable.bg_empty_park1 : R.drawable.icon_zanwuyuhuiqan);
        mTvTip.setText(isTincheSend() ? "抱歉，暂未找到相关停车券发放记录！" : "抱歉，暂未找到相关优惠券发放记录！");
        return view;
    }

    /**
     * Apply-screen codes passed as the type argument of the text methods below.
     */
    public static final int APPLY_COUPON_TC = 0;
    public static final int APPLY_COUPON_DISCOUNT = 1;
    public static final int APPLY_COUPON_SHOP = 2;

    /**
     * Each text method below returns an empty string for a code other than 0, 1 or 2, because str
     * keeps its initial value when no case matches.
     */
    public static String getApplyCountHint(int type) {
        String str = "";
        switch (type) {
            case APPLY_COUPON_TC:
                str = "请输入停车券申请的张数";
                break;
            case APPLY_COUPON_DISCOUNT:
                str = "请输入优惠券申请的张数";
                break;
            case APPLY_COUPON_SHOP:
                str = "请输入商品券申请的张数";
                break;
        }
        return str;
    }

    public static String getApplyCountInputTip(int type) {
        String str = "";
        switch (type) {
            case APPLY_COUPON_TC:
                str = "请输入停车券申请的张数且申请的停车券张数必须大于0";
                break;
            case APPLY_COUPON_DISCOUNT:
                str = "请输入优惠券申请的张数且申请的优惠券张数必须大于0";
                break;
            case APPLY_COUPON_SHOP:
                str = "请输入商品券申请的张数且申请的商品券张数必须大于0";
                break;
        }
        return str;
    }

    public static String getApplyCouponHint(int type) {
        String str = "";
        switch (type) {
            case APPLY_COUPON_TC:
                str = "请选择停车券类型";
                break;
            case APPLY_COUPON_DISCOUNT:
                str = "请选择优惠券类型";
                break;
            case APPLY_COUPON_SHOP:
                str = "请选择商品券类型";
                break;
        }
        return str;
    }

    public static String getApplyCouponName(int type) {
        String str = "";
        switch (type) {
            case APPLY_COUPON_TC:
                str = "停车券类型";
                break;
            case APPLY_COUPON_DISCOUNT:
                str = "优惠券类型";
                break;
            case APPLY_COUPON_SHOP:
                str = "商品券类型";
                break;
        }
        return str;
    }

    public static String getApplyCouponTitle(int type) {
        String str = "";
        switch (type) {
            case APPLY_COUPON_TC:
                str = "申请停车券";
                break;
            case APPLY_COUPON_DISCOUNT:
                str = "申请优惠券";
                break;
            case APPLY_COUPON_SHOP:
                str = "申请商品券";
                break;
        }
        return str;
    }
    /**
     * Returns the same text as getApplyCouponHint for each code.
     */
    public static String getSelectCouponHint(int type) {
        String str = "";
        switch (type) {
            case APPLY_COUPON_TC:
                str = "请选择停车券类型";
                break;
            case APPLY_COUPON_DISCOUNT:
                str = "请选择优惠券类型";
                break;
            case APPLY_COUPON_SHOP:
                str = "请选择商品券类型";
                break;
        }
        return str;
    }
}
