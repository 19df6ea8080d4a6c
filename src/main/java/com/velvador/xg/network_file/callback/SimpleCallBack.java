/*
 * Makes onStart and onCompleted no-ops, so subclasses only handle the result or the error.
 */
package com.velvador.xg.network_file.callback;

/**
 * 只需实现 onError 和 onSuccess 的回调
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
