/*
 * Presenter for a launcher screen that requests runtime permissions, takes one location fix,
 * checks for temporary tasks and loads a contact phone number. Once every permission in
 * Constants.ALLPERMS is granted, the application's shared location service is started with
 * listener. The first usable fix is written to Constants.sDefaultLatLng, after which the listener
 * unregisters itself and stops the service. Temporary tasks reach the view only when the list is
 * non-empty and the view is attached. The phone lookup uses the same network, then MMKV cache,
 * then fixed-literal fallback as HomePresenter.
 */
package com.velvador.xg.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.velvador.xg.Constants;
import com.velvador.xg.XGApplication;
import com.velvador.xg.appbase.BasePresenter;
import com.velvador.xg.bean.entity.TaskEntity;
import com.velvador.xg.bean.request.GetPhoneCodeRequest;
import com.velvador.xg.bean.request.TemporaryTaskRequest;
import com.velvador.xg.bean.response.PhoneCodeResponse;
import com.velvador.xg.manager.AccountManager;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.presenter.iview.ILauncherView;
import com.velvador.xg.services.LocationOnceService;
import com.velvador.xg.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class LauncherPresenter extends BasePresenter<ILauncherView> {
    /**
     * Set only after permissions are granted; the listener checks it for null before trying to
     * stop the service.
     */
    private LocationOnceService locService;

    /**
     * One-shot listener: it keeps waiting through unusable fixes and detaches itself after the
     * first good one.
     */
    BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A latitude or longitude that prints as Double.MIN_VALUE is treated as no fix, so the
            // method returns and stays registered for the next callback.
            if (location == null || "4.9E-324".equals(String.valueOf(location.getLatitude()))
                    || "4.9E-324".equals(String.valueOf(location.getLongitude()))) {
                return;
            }
            // Overwrites the shared static default position, replacing any value stored earlier.
            Constants.sDefaultLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            // With no service reference the position is still kept, but nothing can be
            // unregistered or stopped.
            if (null == locService) {
                return;
            }
            locService.unregisterListener(this);
            locService.stop();
        }
    };

    public void checkPermission(FragmentActivity activity) {
        //动态获取权限
        RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits true only if every requested permission is granted; any denial shows
        // a toast and location is never started.
        rxPermissions.request(Constants.ALLPERMS).subscribe(aBoolean -> {
            if (aBoolean) {
                locService = XGApplication.getInstances().locationService;
                locService.registerListener(listener);
                locService.start();
            } else {
                ToastUtils.showShortToast("部分权限被拒绝，会影响该功能使用");
            }
        });
    }

    /**
     * The request is keyed by the user code as staff id; errors are swallowed, so nothing is shown
     * on failure.
     */
    public void getTemporaryTask() {
        TemporaryTaskRequest request = new TemporaryTaskRequest();
        request.setStaffids(AccountManager.getInstance().getUserCode());
        NetWorkManager.getInstance().getTemporaryTask(request, new RxObserver<List<TaskEntity>>() {
            @Override
            protected void onRequestSuccess(List<TaskEntity> bean) {
                if (bean != null && bean.size() > 0) {
                    if (isViewAttached()) {
                        getIView().showTempoaryDialog(bean);
                    }
                }
            }

            @Override
            protected void onRequestError(Throwable e) {

            }
        });
    }

    public void getPhoneCode() {
        GetPhoneCodeRequest phoneCodeRequest = new GetPhoneCodeRequest(1, 1);
        NetWorkManager.getInstance().getPhoneCode(phoneCodeRequest, new RxObserver<List<PhoneCodeResponse>>() {
            @Override
            protected void onRequestSuccess(List<PhoneCodeResponse> bean) {
                // The first entry wins and is cached under the MMKV key before being shown, so
                // later failures or empty replies can reuse it.
                if (bean.size() > 0) {
                    String phone = bean.get(0).getPhone();
                    MMKV.defaultMMKV().encode("key_mmkv_user_ORGHIERARCHY", phone);
                    getIView().onGetPhoneCodeSuccess(phone);
                } else {
                    String phone = MMKV.defaultMMKV().decodeString("key_mmkv_user_ORGHIERARCHY");
                    if (!TextUtils.isEmpty(phone)) {
                        getIView().onGetPhoneCodeSuccess(phone);
                    } else {
                        getIView().onGetPhoneCodeSuccess("13800000000");
                    }
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                // Same fallback as an empty reply: the cached number first, then the fixed
                // literal.
                String phone = MMKV.defaultMMKV().decodeString("key_mmkv_user_ORGHIERARCHY");
                if (!TextUtils.isEmpty(phone)) {
                    getIView().onGetPhoneCodeSuccess(phone);
                } else {
                    getIView().onGetPhoneCodeSuccess("13800000000");
                }
            }
        });
    }
}
