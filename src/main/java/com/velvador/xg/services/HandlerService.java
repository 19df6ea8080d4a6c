/*
 * Runs app-wide background jobs on one lazily started HandlerThread, and the message code picks
 * the job: fetching event types, fetching the user's target name, setting help phone numbers, or
 * polling temporary tasks. Callers get the shared Handler through getHandler and send it one of
 * the four codes. Results go into static fields of Constants, except polled tasks, which are
 * posted over EventBus. Once the polling code is sent, it schedules itself again every minute.
 * Request errors are ignored, so earlier values stay in place.
 */
package com.velvador.xg.services;

import android.os.Handler;
import android.os.HandlerThread;

import com.velvador.xg.Constants;
import com.velvador.xg.bean.entity.EventBusEntity;
import com.velvador.xg.bean.entity.TaskEntity;
import com.velvador.xg.bean.request.TargetNameRequest;
import com.velvador.xg.bean.request.TemporaryTaskRequest;
import com.velvador.xg.bean.response.EventTypeResponse;
import com.velvador.xg.bean.response.TargetNameResponse;
import com.velvador.xg.manager.AccountManager;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HandlerService extends Thread {

    //获取事件类型
    public static final int WHAT_ONT = 0x111;
    //获取目标名称
    public static final int WHAT_TWO = 0x222;
    //设置帮助电话
    public static final int WHAT_THREE = 0x333;
    //个人所在園区内的临時任务，每分钟轮询一次
    public static final int WHAT_FOUR = 0x444;

    /**
     * Created when the class loads, but started only inside getHandler, so it has no looper before
     * the first call.
     */
    private static HandlerThread handlerThread = new HandlerThread("service");

    /**
     * Null until the first getHandler call; every later call returns this same instance.
     */
    private static Handler mHandler;

    public static Handler getHandler() {

        // The null check means setup happens once. The thread must be started before getLooper,
        // because getLooper waits for a started thread to prepare its looper.
        if (mHandler == null) {
            handlerThread.start();
            // Messages run one at a time on the service thread in arrival order. Returning true
            // marks each one handled, including unknown codes, which do nothing.
            mHandler = new Handler(handlerThread.getLooper(), msg -> {
                switch (msg.what) {
                    case WHAT_ONT:
                        NetWorkManager.getInstance().getEventType(new RxObserver<List<EventTypeResponse>>() {
                            @Override
                            protected void onRequestSuccess(List<EventTypeResponse> bean) {
                                // A null response keeps the previous list, but an empty list is
                                // still stored.
                                if (bean != null) {
                                    Constants.sTaskType = bean;
                                }
                            }

                            @Override
                            protected void onRequestError(Throwable e) {

                            }
                        });
                        break;
                    case WHAT_TWO:
                        //获取目标名称
                        NetWorkManager.getInstance().getTargetName(
                                new TargetNameRequest(AccountManager.getInstance().getUserTargetId()),
                                new RxObserver<List<TargetNameResponse>>() {
                                    @Override
                                    protected void onRequestSuccess(List<TargetNameResponse> bean) {
                                        // Only the first returned name is kept; a null or empty
                                        // response leaves sTaskUnit unchanged.
                                        if (bean != null && bean.size() > 0) {
                                            Constants.sTaskUnit = bean.get(0).getName();
                                        }
                                    }

                                    @Override
                                    protected void onRequestError(Throwable e) {

                                    }
                                });
                        break;
                    case WHAT_THREE:
                        //设置帮助电话
                        List<String> strings = new ArrayList<>();
                        // No network call here: the whole list is replaced with this single entry
                        // at once.
                        strings.add("000-00000000");
                        Constants.sHelpPhone = strings;
                        break;
                    case WHAT_FOUR:
                        TemporaryTaskRequest request = new TemporaryTaskRequest();
                        // The request carries only the current user's code as its staff ids.
                        request.setStaffids(AccountManager.getInstance().getUserCode());
                        NetWorkManager.getInstance().getTemporaryTask(request, new RxObserver<List<TaskEntity>>() {
                            @Override
                            protected void onRequestSuccess(List<TaskEntity> bean) {
                                // Null or empty results post nothing, so subscribers only receive
                                // non-empty task lists tagged 2184.
                                if (bean != null && bean.size() > 0) {
                                    EventBusEntity eventBusEntity = new EventBusEntity<List<TaskEntity>>(2184);
                                    eventBusEntity.setData(bean);
                                    EventBus.getDefault().post(eventBusEntity);
                                }
                            }

                            @Override
                            protected void onRequestError(Throwable e) {

                            }
                        });
                        // The next poll is scheduled right after the request is issued, whatever
                        // its outcome, so polling keeps going every 60 * 1000 ms through errors.
                        // Each WHAT_FOUR message schedules its own successor, so sending it twice
                        // runs two overlapping cycles. Only removing pending WHAT_FOUR messages
                        // from this handler ends the cycle.
                        mHandler.sendEmptyMessageDelayed(WHAT_FOUR, 60 * 1000);
                        break;
                }

                return true;
            });
        }
        return mHandler;
    }
}
