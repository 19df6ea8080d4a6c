/*
 * Collects multipart file parts and optional interceptors, then posts them on a client derived
 * from the shared one. The reply is decoded as a JSON envelope in which "code" 0 means success.
 * The "data" field is converted to the type argument the callback was declared with. Every
 * callback runs on the main thread: onStart before the call is queued, then onSuccess plus
 * onCompleted, or onError.
 */
package com.velvador.xg.network_file.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvador.xg.network_file.RetrofitManagers;
import com.velvador.xg.network_file.callback.SimpleCallBack;
import com.velvador.xg.network_file.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * multipart 文件上传，返回 {code,msg,data}
 */
public class PostRequest {

    private final String url;
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
    /**
     * newBuilder keeps the shared client's settings, so interceptors added here apply only to this
     * request's client.
     */
    private final OkHttpClient.Builder client = RetrofitManagers.CLIENT.newBuilder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(String key, File file, String fileName, MediaType mediaType) {
        // A null media type is guessed from the file name's extension, so "a.png" gives
        // "image/png"; unrecognised names fall back to application/octet-stream.
        if (mediaType == null) {
            String type = URLConnection.guessContentTypeFromName(fileName);
            mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        }
        body.addFormDataPart(key, fileName, RequestBody.create(mediaType, file));
        return this;
    }

    public PostRequest addInterceptor(Interceptor interceptor) {
        client.addInterceptor(interceptor);
        return this;
    }

    public <T> void execute(SimpleCallBack<T> callBack) {
        // Reads the generic argument from the callback's direct superclass, which only works for a
        // subclass such as an anonymous new SimpleCallBack<UploadFileResponse>(){}; otherwise data
        // is decoded as Object.
        Type superType = callBack.getClass().getGenericSuperclass();
        Type type = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
        mainHandler.post(callBack::onStart);
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onError(new ApiException(-1, e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new ApiException(response.code(), response.message());
                    }
                    Gson gson = new Gson();
                    JsonObject json = gson.fromJson(response.body().string(), JsonObject.class);
                    // A non-JSON body or a missing "code" field throws a runtime exception, which
                    // the last catch turns into code -1.
                    int code = json.get("code").getAsInt();
                    if (code != 0) {
                        JsonElement msg = json.get("msg");
                        // An absent or JSON-null "msg" becomes an empty message.
                        throw new ApiException(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                    }
                    T data = gson.fromJson(json.get("data"), type);
                    mainHandler.post(() -> {
                        callBack.onSuccess(data);
                        callBack.onCompleted();
                    });
                } catch (ApiException e) {
                    mainHandler.post(() -> callBack.onError(e));
                } catch (Exception e) {
                    // Catches any other exception, including JSON parsing errors, so onError
                    // always receives an ApiException.
                    mainHandler.post(() -> callBack.onError(new ApiException(-1, e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }
}
