package com.torroren.himerchant.base;

/**
 * The server's answer envelope: code "0" means success, msg is the text to show, data the
 * payload (a Map when the type is left raw).
 */
public class BaseBean<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseBean{code='" + code + "', msg='" + msg + "', data=" + data + "}";
    }
}
