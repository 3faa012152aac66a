/*
 * Builds Retrofit clients in two independent ways. getRetrofit constructs a fresh OkHttpClient and
 * Retrofit for a given base URL on every call, with token and logging interceptors, a disk cache
 * and one-minute timeouts, and returns it without storing it. The static path keeps one Retrofit
 * in a static field, built once by initClient_BaseUrl, which create then uses to produce service
 * interfaces; getInstance throws instead of handing out the instance before that setup.
 */
package com.welnerix.appraisal_assistant.base;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.welnerix.appraisal_assistant.App;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseApi {

    /**
     * Overwritten on every initClient_BaseUrl call, but only the first call builds the Retrofit,
     * so later URLs only satisfy the null check in getInstance.
     */
    private static String mBaseUrl;
    private static BaseApi mInstance;
    private static Retrofit retrofit;

    public static final int CONNECT_TIME_OUT = 1000 * 60;
    public static final int READ_TIME_OUT = 1000 * 60;


    public Retrofit getRetrofit(String apiUrl) {
        // Body-level logging only when the app is built debuggable; otherwise the logger is
        // attached at level NONE.
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.e("ApiUrl", "--->" + message);
                    }
                })
                        .setLevel((App.getContext().getApplicationInfo().flags
                                & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                                ? HttpLoggingInterceptor.Level.BODY
                                : HttpLoggingInterceptor.Level.NONE);
        File httpCacheDirectory = new File(App.getContext().getCacheDir(), "cache");
        // 100 * 1024 * 1024 = 104857600 bytes of HTTP cache in the "cache" folder under the app
        // cache directory.
        Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
        // Application interceptors run in the order added, so the logger sees each request after
        // TokenInterceptor has handled it.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new TokenInterceptor(apiUrl))
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .build();
        // Scalars is registered before Gson and Retrofit takes the first converter that accepts a
        // type, so String and primitive bodies go through scalars and everything else through
        // Gson.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(apiUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * A null client is replaced by a default OkHttpClient, without the interceptors, cache or
     * timeouts that getRetrofit sets.
     */
    private BaseApi(OkHttpClient client, String baseUrl) {
        if (null == client) {
            client = new OkHttpClient();
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 初始化RetrofitClient
     */
    public static BaseApi initClient_BaseUrl(OkHttpClient okHttpClient, @NonNull String baseUrl) {
        mBaseUrl = baseUrl;
        if (mInstance == null) {
            // Rechecked under the class lock so concurrent first calls construct only one
            // instance.
            synchronized (BaseApi.class) {
                if (mInstance == null) {
                    mInstance = new BaseApi(okHttpClient, baseUrl);
                }
            }
        }
        return mInstance;
    }

    public static BaseApi getInstance() {

        if (mBaseUrl == null) {
            throw new RuntimeException("Please initialize Your \"BaseUrl\" in Application before use");
        }

        if (mInstance == null) {
            throw new RuntimeException("Please initialize Your \"RetrofitClient\" in Application before use");
        }
        return mInstance;

    }

    /**
     * Leaves the static Retrofit untouched, so create on such an instance still depends on
     * initClient_BaseUrl having run.
     */
    public BaseApi() {
        super();
    }

    /**
     * Uses the shared static Retrofit, whichever instance it is called on.
     */
    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }
}
