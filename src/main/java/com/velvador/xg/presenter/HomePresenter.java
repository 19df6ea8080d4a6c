/*
 * Presenter for a home screen that fetches a task list, statistics and a contact phone number
 * through NetWorkManager and forwards the results to the attached IHomeView. Task-list and
 * statistics requests are built from the logged-in user's code and target id taken from
 * AccountManager. The fragment's loading indicator is dismissed on both success and error of the
 * task-list request. The phone number falls back first to a value cached in default MMKV storage
 * and then to a fixed literal, so the view still receives a number when the request fails or
 * returns nothing.
 */
package com.velvador.xg.presenter;

import android.text.TextUtils;

import com.velvador.xg.appbase.BaseFragment;
import com.velvador.xg.appbase.BasePresenter;
import com.velvador.xg.bean.request.GetPhoneCodeRequest;
import com.velvador.xg.bean.request.TaskRequest;
import com.velvador.xg.bean.response.PhoneCodeResponse;
import com.velvador.xg.bean.response.StatisticsResponse;
import com.velvador.xg.bean.response.TaskResponse;
import com.velvador.xg.manager.AccountManager;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.presenter.iview.IHomeView;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class HomePresenter extends BasePresenter<IHomeView> {
    private BaseFragment mBaseFragment;

    /**
     * The fragment is held only to dismiss its loading indicator when the task-list request
     * finishes.
     */
    public HomePresenter(BaseFragment baseFragment) {
        this.mBaseFragment = baseFragment;
    }

    /**
     * date is sent as the report dates and passed back to onTaskListSuccess, so the view knows
     * which date the list belongs to.
     */
    public void getTaskList(String date) {
        TaskRequest request = new TaskRequest();
        request.setReportDates(date);
        request.setUcode(AccountManager.getInstance().getUserCode());
        request.setCulturaCompanyCode(AccountManager.getInstance().getUserTargetId());
        NetWorkManager.getInstance().getTaskList(request, new RxObserver<TaskResponse>() {
            @Override
            protected void onRequestSuccess(TaskResponse bean) {
                // Dismissed before any view check, so the indicator closes even when the view has
                // already detached.
                if (mBaseFragment != null) {
                    mBaseFragment.dissmiss();
                }
                if (bean != null) {
                    // The week map is forwarded only when non-empty; the task list itself is
                    // forwarded whenever the response is non-null.
                    if (bean.getFutureweeksMap() != null && bean.getFutureweeksMap().size() > 0) {
                        if (isViewAttached()) {
                            getIView().onTaskWeekSuccess(bean.getFutureweeksMap());
                        }
                    }
                    if (isViewAttached()) {
                        getIView().onTaskListSuccess(bean.getList(), date);
                    }
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                if (mBaseFragment != null) {
                    mBaseFragment.dissmiss();
                }
            }
        });

    }

    /**
     * Only the company code is set on this request; errors are ignored, so on failure the view
     * simply gets no statistics.
     */
    public void getStatisticsInfo() {
        TaskRequest request = new TaskRequest();
        request.setCulturaCompanyCode(AccountManager.getInstance().getUserTargetId());
        NetWorkManager.getInstance().getStatisticsInfo(request, new RxObserver<StatisticsResponse>() {
            @Override
            protected void onRequestSuccess(StatisticsResponse bean) {
                if (bean != null) {
                    if (isViewAttached()) {
                        getIView().onStatisticsSuccess(bean);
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
                // The first entry wins: its phone is cached under the MMKV key before being shown,
                // so later failures or empty replies can reuse it.
                if (bean.size() > 0) {
                    String phone = bean.get(0).getPhone();
                    MMKV.defaultMMKV().encode("key_mmkv_user_ORGHIERARCHY", phone);
                    getIView().onGetPhoneCodeSuccess(phone);
                } else {
                    // Empty reply: the cached number is used if present, otherwise the fixed
                    // literal.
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
