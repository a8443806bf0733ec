package com.torroren.himerchant.util;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters into two headers: "timestamp" (milliseconds) and "sign", the MD5 of
 * the parameters sorted by key as k1=v1&amp;k2=v2, followed by &amp;timestamp=&lt;timestamp&gt;.
 * For example {mobile=13800000000} at 1700000000000 signs
 * "mobile=13800000000&amp;timestamp=1700000000000".
 */
public class ParamsEncryUtil {

    public static Map<String, String> paramsEncry(Map<String, String> params) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("timestamp=").append(timestamp);
        Map<String, String> headers = new HashMap<>();
        headers.put("timestamp", timestamp);
        headers.put("sign", MD5Utils.string2MD5(sb.toString()));
        return headers;
    }
}
