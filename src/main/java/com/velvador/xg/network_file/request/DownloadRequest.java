/*
 * Streams a URL's body into a file on OkHttp's background thread and reports every step through a
 * main-thread Handler. Set savePath and saveName before calling execute. onStart is posted before
 * the call is queued, and an update is posted for each chunk read. The run ends either with a
 * final update followed by onComplete and onCompleted, or with onError.
 */
package com.velvador.xg.network_file.request;

import android.os.Handler;
import android.os.Looper;

import com.velvador.xg.network_file.RetrofitManagers;
import com.velvador.xg.network_file.callback.DownloadProgressCallBack;
import com.velvador.xg.network_file.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载，保存到 savePath + saveName
 */
public class DownloadRequest {

    private final String url;
    private String savePath = "";
    private String saveName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public void execute(DownloadProgressCallBack<String> callBack) {
        mainHandler.post(callBack::onStart);
        Request request = new Request.Builder().url(url).build();
        RetrofitManagers.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callBack.onError(new ApiException(-1, e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Built before the try block so that the IOException branch can delete a partly
                // written file.
                File file = new File(savePath, saveName);
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status skips writing and is reported with the HTTP code and
                        // message.
                        throw new ApiException(response.code(), response.message());
                    }
                    file.getParentFile().mkdirs();
                    // OkHttp reports -1 when the length is unknown, and that value is passed to
                    // update as the total.
                    long total = response.body().contentLength();
                    long read = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            read += len;
                            // Copies the running count into an effectively final local for the
                            // posted lambda, so each chunk's update carries its own snapshot.
                            long r = read;
                            mainHandler.post(() -> callBack.update(r, total, false));
                        }
                    }
                    long r = read;
                    mainHandler.post(() -> {
                        // The final update is marked done with the full byte count, and only then
                        // does onComplete receive the saved file's path.
                        callBack.update(r, total, true);
                        callBack.onComplete(file.getPath());
                        callBack.onCompleted();
                    });
                } catch (ApiException e) {
                    mainHandler.post(() -> callBack.onError(e));
                } catch (IOException e) {
                    file.delete();
                    mainHandler.post(() -> callBack.onError(new ApiException(-1, e.getMessage())));
                } finally {
                    // Runs on every path, releasing the response body and its connection.
                    response.close();
                }
            }
        });
    }
}
