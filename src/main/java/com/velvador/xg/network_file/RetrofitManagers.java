/*
 * Builds upload and download requests from a relative or absolute address, and holds the one
 * OkHttpClient that both kinds of request share.
 */
package com.velvador.xg.network_file;

import com.velvador.xg.Constants;
import com.velvador.xg.network_file.request.DownloadRequest;
import com.velvador.xg.network_file.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * 文件上传与下载的入口
 */
public class RetrofitManagers {

    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostRequest post(String url) {
        return new PostRequest(fullUrl(url));
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(fullUrl(url));
    }

    //相对地址拼接 BASE_URL，完整地址保持不变
    private static String fullUrl(String url) {
        // Any address starting with "http", including "https", is kept as it is; for example,
        // "common-api/x" becomes BASE_URL followed by "common-api/x".
        return url.startsWith("http") ? url : Constants.BASE_URL + url;
    }
}
