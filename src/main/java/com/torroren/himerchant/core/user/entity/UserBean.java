/*
 * The logged-in merchant: name, logo and QR code links, account type, level, fan count, business
 * and bank card flags, and the voice switch. Some fields are public and are read or written
 * directly, while the rest are private with getters. The only private field with a setter is
 * voice.
 */
package com.torroren.himerchant.core.user.entity;

/**
 * 登录商户; App.setLoginBean 以 JSON 存取
 */
public class UserBean {
    public String username;
    private String merchantName;
    private String logoUrl;
    private String qrcodeUrl;
    /**
     * "0" 主账号, 其他 子账号
     */
    private String merchantType;
    /**
     * 基础商家 / 高级商家 / 旗舰商家
     */
    public String levelName;
    public int fans;
    public boolean isBusiness;
    public boolean isBindBankCard;
    /**
     * 收款语音开关
     */
    private boolean voice;

    public String getUsername() {
        return username;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public boolean isVoice() {
        return voice;
    }

    /**
     * The only setter; the other private fields cannot be changed after decoding.
     */
    public void setVoice(boolean voice) {
        this.voice = voice;
    }
}
