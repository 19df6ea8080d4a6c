/*
 * Each instance builds its own Retrofit, whose calls go through an OkHttp client with
 * HeaderInterceptor, parse JSON with Gson and can return RxJava 2 types. Subclasses create
 * services from mRetrofit. Constants.BASE_URL must end in a slash, or Retrofit's builder throws.
 */
package com.velvador.xg.network;

import com.velvador.xg.Constants;
import com.velvador.xg.network.interceptor.HeaderInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 配置
 */
public class RetrofitConfig {

    protected Retrofit mRetrofit;

    public RetrofitConfig() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
