/*
 * Adds the saved login token, read from MMKV under "key_mmkv_user_token", as a "token" header on
 * each request that passes through; requests go out unchanged when no token is stored.
 */
package com.velvador.xg.network.interceptor;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头添加登录 token
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = MMKV.defaultMMKV().decodeString("key_mmkv_user_token");
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
