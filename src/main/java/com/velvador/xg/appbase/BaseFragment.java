/*
 * Gives fragments the same presenter and event-bus lifecycle as the activity base. onCreate
 * creates and attaches the presenter, then registers on the bus when isRegisterEventBus returns
 * true. onDestroy closes the dialog, unregisters and detaches the presenter, all before calling
 * super.
 */
package com.velvador.xg.appbase;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.velvador.xg.bean.entity.EventBusEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类：Presenter 在 onCreate 中创建，早于 onCreateView
 */
public class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {
    protected P mPresenter;
    private Dialog mLoadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            // The cast is unchecked, so the fragment subclass itself must implement V.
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
     * Lets register() find at least one subscriber method. Subclasses override it to act on
     * events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMain(EventBusEntity event) {
    }

    //加载框
    public void showDialog() {
        // getActivity() is null before the fragment attaches and after it detaches. The dialog
        // needs an activity context, so showing is skipped then.
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            // The dialog keeps the activity it was first built with and is reused from then on.
            mLoadingDialog = new Dialog(getActivity());
            mLoadingDialog.setContentView(new ProgressBar(getActivity()));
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
    public void onDestroy() {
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
