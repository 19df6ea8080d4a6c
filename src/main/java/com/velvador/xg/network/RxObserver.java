/*
 * Base observer for NetWorkManager calls: subclasses implement onRequestSuccess and
 * onRequestError, and this class handles the RxJava callbacks, showing a short toast for known
 * failure types before forwarding every error. onSubscribe and onComplete do nothing, so the
 * Disposable is never kept and the request cannot be cancelled through it.
 */
package com.velvador.xg.network;

import com.google.gson.JsonSyntaxException;
import com.velvador.xg.network.exception.ApiException;
import com.velvador.xg.utils.LogUtils;
import com.velvador.xg.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 封装 RxJava Observer，添加统一的异常处理
 */
public abstract class RxObserver<T> implements Observer<T> {

    public RxObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T response) {
        //如果正常请求返回，解析数据
        if (response != null) {
            // A non-null item that the subclass's typed onRequestSuccess cannot cast, such as the
            // empty string NetWorkManager emits for missing data, is passed again as null; a null
            // item is skipped.
            try {
                onRequestSuccess(response);
            } catch (ClassCastException e) {
                onRequestSuccess(null);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (t == null) {
            return;
        }
        LogUtils.e("======onRequestError======" + t.getMessage());
        // ApiException shows the server message and the listed network and parse errors show fixed
        // texts; any other type shows no toast, and onRequestError still runs for every non-null
        // error.
        if (t instanceof ApiException) {
            ToastUtils.showShortToast(t.getMessage());
        } else if (t instanceof UnknownHostException) {
            ToastUtils.showShortToast("网络异常");
        } else if (t instanceof JsonSyntaxException) {
            ToastUtils.showShortToast("数据异常");
        } else if (t instanceof SocketTimeoutException) {
            ToastUtils.showShortToast("连接超时");
        } else if (t instanceof ConnectException) {
            ToastUtils.showShortToast("网络异常");
        } else if (t instanceof HttpException) {
            ToastUtils.showShortToast("网络异常");
        }

        onRequestError(t);
    }

    @Override
    public void onComplete() {

    }


    protected abstract void onRequestError(Throwable t);

    protected abstract void onRequestSuccess(T response);

}
