package com.torroren.himerchant.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torroren.himerchant.App;
import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.util.PrefUtils;
import com.torroren.himerchant.util.ToastUtil;
import com.torroren.himerchant.widgets.LoadingUtil;

import java.io.IOException;

import okhttp3.Headers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for every Api call. It closes the loading dialog, hands the headers to getToken, then
 * delivers the body to success whatever its code. No body, an HTTP error or a transport failure
 * goes to error.
 */
public abstract class CBImpl<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        LoadingUtil.dismiss();
        getToken(response.headers());
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            success(body);
        } else {
            error(new AppError(response.code(), errorMessage(response)));
        }
    }

    /**
     * The msg of an error answer in the usual envelope, else a generic text with the status.
     */
    private String errorMessage(Response<T> response) {
        try {
            BaseBean bean = new Gson().fromJson(response.errorBody().string(), BaseBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                return bean.getMsg();
            }
        } catch (IOException | RuntimeException ignored) {
            // not the envelope
        }
        return "请求失败(" + response.code() + ")";
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LoadingUtil.dismiss();
        error(new AppError(0, "网络连接失败，请稍后重试"));
    }

    protected abstract void success(T t);

    /**
     * Shows the error. HTTP 401 means the token is no longer accepted: it is dropped and the
     * login screen opens.
     */
    protected void error(AppError e) {
        ToastUtil.show(e.getMessage());
        if (e.getCode() == 401) {
            PrefUtils.putString(App.appContext, "APP_TOKEN", "");
            if (App.currentActivity != null) {
                App.isLogin(App.currentActivity);
            }
        }
    }

    /**
     * A "token" header on any answer replaces the stored APP_TOKEN.
     */
    protected void getToken(Headers headers) {
        String token = headers.get("token");
        if (!TextUtils.isEmpty(token)) {
            PrefUtils.putString(App.appContext, "APP_TOKEN", token);
        }
    }
}
