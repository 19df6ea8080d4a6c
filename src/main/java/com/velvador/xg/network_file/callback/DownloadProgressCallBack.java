/*
 * Download callback base that turns the generic success and completion hooks into no-ops, so
 * subclasses only implement path delivery and progress updates.
 */
package com.velvador.xg.network_file.callback;

/**
 * 下载文件的回调
 */
public abstract class DownloadProgressCallBack<T> extends CallBack<T> {
    public DownloadProgressCallBack() {
    }

    @Override
    public void onSuccess(T response) {
    }

    @Override
    public void onCompleted() {
    }


    /**
     * 文件下载成功以后回调
     *
     * @param path 文件下载以后的路径
     */
    public abstract void onComplete(String path);

    public abstract void update(long read, long count, boolean done);
}
