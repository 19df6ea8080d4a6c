/*
 * Gives screens a shared lifecycle for presenters and the event bus. Subclasses override
 * onCreatePresenter to supply a presenter and isRegisterEventBus to receive events, and onCreate
 * attaches the activity as the view before registering. onDestroy releases these in reverse order
 * before the platform teardown: it closes the loading dialog, unregisters, then detaches the
 * presenter.
 */
package com.velvador.xg.appbase;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.velvador.xg.bean.entity.EventBusEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类：创建并绑定 Presenter，按需注册 EventBus，提供加载框
 */
public class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P mPresenter;
    private Dialog mLoadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            // The cast to V is unchecked and erased at run time, so a subclass that does not
            // implement V fails only when the presenter later uses its view.
            mPresenter.attachView((V) this);
        }
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected P onCreatePresenter() {
        return null;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * EventBus refuses to register a class with no subscriber methods, so this empty handler keeps
     * registration valid. Subclasses override it to handle events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMain(EventBusEntity event) {
    }

    //加载框
    public void showDialog() {
        if (isFinishing()) {
            return;
        }
        // Built once, reused on later calls and not cancelable, so only dissmiss closes it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(new ProgressBar(this));
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    public void dissmiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dissmiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
