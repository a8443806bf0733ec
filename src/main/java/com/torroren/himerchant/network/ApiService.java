package com.torroren.himerchant.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torroren.himerchant.App;
import com.torroren.himerchant.R;
import com.torroren.himerchant.domain.Api;
import com.torroren.himerchant.util.PrefUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Api instance, on the base_url string resource. Each request carries the stored
 * APP_TOKEN as header "token" once the user has logged in. Answers are delivered on the main
 * thread (set explicitly: Retrofit only does so by itself on a Dalvik VM).
 */
public class ApiService {

    private static Api sApi;

    public static synchronized Api getApi() {
        if (sApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = PrefUtils.getString(App.appContext, "APP_TOKEN", "");
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            sApi = new Retrofit.Builder()
                    .baseUrl(App.appContext.getString(R.string.base_url))
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return sApi;
    }
}
