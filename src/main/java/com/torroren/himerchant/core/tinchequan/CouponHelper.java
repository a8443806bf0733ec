/*
 * Holds two process-wide mode flags in one lazily created singleton: which coupon kind a list
 * shows and which kind a send screen shows. Screens set a flag and adapters read it later through
 * CouponUtil, so every reader sees the last value set.
 */
package com.torroren.himerchant.core.tinchequan;

public class CouponHelper {
    public static final int TYPE_TINCHE_QUAN = 1;//停车卷
    public static final int TYPE_OTHER_QUAN = 2;//优惠券
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile CouponHelper instance;
    /**
     * Starts at 0, which matches neither type, so isTincheCoupon returns false until
     * setCouponType(1) is called.
     */
    private int couponType;

    private CouponHelper() {
    }

    public static CouponHelper getInstance() {
        if (instance == null) {
            synchronized (CouponHelper.class) {
                if (instance == null) {
                    instance = new CouponHelper();
                }
            }
        }
        return instance;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public boolean isTincheCoupon(){
        return couponType == TYPE_TINCHE_QUAN;
    }

    public static final int TYPE_SEND_TC_QUAN = 3;//车主停车卷
    public static final int TYPE_SEND_OTHER_QUAN = 4;//车主优惠券
    /**
     * Also starts at 0, so isTincheSend is false until setCouponSendType(3) is called.
     */
    private int sendType;

    public void setCouponSendType(int sendType){
        this.sendType = sendType;
    }

    public boolean isTincheSend(){
        return sendType == TYPE_SEND_TC_QUAN;
    }
}
