/*
 * Reaches its view only through a WeakReference, so a presenter that outlives its screen does not
 * keep it in memory. Both detachView and garbage collection can empty the reference, so callers
 * check isViewAttached or a null from getIView before calling back.
 */
package com.velvador.xg.appbase;

import java.lang.ref.WeakReference;

/**
 * 持有 View 的弱引用，页面销毁后不再回调
 */
public class BasePresenter<V> {
    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public V getIView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
