package com.torroren.himerchant.core.home.entity;

import java.util.Map;

/**
 * Alipay pay result, read from the map PayTask.payV2 returns. resultStatus "9000" means paid.
 */
public class ZFBPay {

    private String resultStatus;
    private String result;

    public ZFBPay(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
