/*
 * Receives the lifecycle of one file request: onStart first, then either onError alone, or
 * onSuccess followed by onCompleted.
 */
package com.velvador.xg.network_file.callback;

import com.velvador.xg.network_file.exception.ApiException;

/**
 * 请求回调，均在主线程调用
 */
public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
