/*
 * Sends every server call through one shared instance. Each public method builds a RetrefitApi
 * proxy from the inherited mRetrofit, gets an Observable for one endpoint and passes it, with the
 * caller's RxObserver, to subscribe. subscribe runs the request on the io scheduler and delivers
 * on the Android main thread. It also unwraps BaseResponse, so the observer gets only the data
 * payload, or an ApiException when the server code is not zero. Callers never block: results and
 * errors arrive only through the observer's onRequestSuccess and onRequestError.
 */
package com.velvador.xg.network;

import com.google.gson.Gson;
import com.velvador.xg.bean.entity.TaskEntity;
import com.velvador.xg.bean.request.CheckShowPhoneRequest;
import com.velvador.xg.bean.request.ClockCardRequest;
import com.velvador.xg.bean.request.EventHistoryRequest;
import com.velvador.xg.bean.request.EventTypeRequest;
import com.velvador.xg.bean.request.GetPhoneCodeRequest;
import com.velvador.xg.bean.request.LoginReques;
import com.velvador.xg.bean.request.OnleIdRequest;
import com.velvador.xg.bean.request.SaveEventRequest;
import com.velvador.xg.bean.request.SmsCodeRequest;
import com.velvador.xg.bean.request.TargetNameRequest;
import com.velvador.xg.bean.request.TaskHistoryRequest;
import com.velvador.xg.bean.request.TaskInfoRequest;
import com.velvador.xg.bean.request.TaskRequest;
import com.velvador.xg.bean.request.TelephoneRequest;
import com.velvador.xg.bean.request.TemporaryTaskRequest;
import com.velvador.xg.bean.request.TemporaryUploadRequest;
import com.velvador.xg.bean.request.UploadPasswdRequest;
import com.velvador.xg.bean.request.UploadPathRequest;
import com.velvador.xg.bean.request.UploadPhoneRequest;
import com.velvador.xg.bean.response.BaseResponse;
import com.velvador.xg.bean.response.CheckShowPhoneResponse;
import com.velvador.xg.bean.response.ClockCardResponse;
import com.velvador.xg.bean.response.EventListResponse;
import com.velvador.xg.bean.response.EventTypeResponse;
import com.velvador.xg.bean.response.LoginResponse;
import com.velvador.xg.bean.response.PhoneCodeResponse;
import com.velvador.xg.bean.response.SaveEventResponse;
import com.velvador.xg.bean.response.StatisticsResponse;
import com.velvador.xg.bean.response.TargetNameResponse;
import com.velvador.xg.bean.response.TaskHistoryDetailResponse;
import com.velvador.xg.bean.response.TaskHistoryResponse;
import com.velvador.xg.bean.response.TaskInfoResponse;
import com.velvador.xg.bean.response.TaskResponse;
import com.velvador.xg.bean.response.TelephoneResponse;
import com.velvador.xg.bean.response.TemporaryUploadResponse;
import com.velvador.xg.network.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Extends RetrofitConfig only to use its mRetrofit; every call creates a fresh RetrefitApi proxy
 * from it instead of caching one.
 */
public class NetWorkManager extends RetrofitConfig {

    /**
     * Shared Gson used only to turn the first six requests into the sign header value; the same
     * request object still goes out as the body.
     */
    private Gson mGson = new Gson();

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private NetWorkManager() {
    }

    private static final class Factory {
        /**
         * Holder class: the JVM initialises it, and so creates the single instance, on the first
         * call to getInstance, and class initialisation makes that creation thread-safe without
         * locking.
         */
        private static final NetWorkManager instance = new NetWorkManager();
    }

    /**
     * Returns the same instance on every call; the only state it keeps between calls is the shared
     * Gson.
     */
    public static NetWorkManager getInstance() {
        return Factory.instance;
    }

    private <T> void syncsubscribe(Observable<BaseResponse<T>> ob, Observer subscriber) {
        ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tBaseResponse -> {
                    if (tBaseResponse != null && tBaseResponse.getCode() != 0) {
                        throw new ApiException(tBaseResponse.getCode(), tBaseResponse.getMsg());
                    }
                    if (tBaseResponse.getData() == null) {
                        return "";
                    }
                    return tBaseResponse.getData();
                })
                .subscribe(subscriber);
    }

    //异步处理请求
    private <T> void subscribe(Observable<BaseResponse<T>> ob, Observer subscriber) {
        // subscribeOn puts the HTTP call on an io thread; observeOn comes before map, so the
        // unwrapping below and all observer callbacks run on the main thread.
        ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tBaseResponse -> {
                    // A non-zero code counts as failure: throwing inside map ends the stream and
                    // sends the ApiException, carrying the server code and message, to the
                    // observer's onError instead of onNext.
                    if (tBaseResponse != null && tBaseResponse.getCode() != 0) {
                        throw new ApiException(tBaseResponse.getCode(), tBaseResponse.getMsg());
                    }
                    // A successful reply with no data emits an empty string, because RxJava does
                    // not allow null items; an observer typed for another class then hits a
                    // ClassCastException that RxObserver.onNext turns into onRequestSuccess(null).
                    // Example: uploadPaths, typed String, receives "" while getTaskInfo, typed
                    // TaskInfoResponse, receives null.
                    if (tBaseResponse.getData() == null) {
                        return "";
                    }
                    return tBaseResponse.getData();
                })
                .subscribe(subscriber);
    }


    //验证展示人员是否在白名单中
    public void checkShowPhone(CheckShowPhoneRequest request, RxObserver<CheckShowPhoneResponse> observer) {
        // The first six calls send the Gson JSON of the request in the sign header as well as the
        // request in the body; the calls from getEventType on send the body only.
        subscribe(mRetrofit.create(RetrefitApi.class).checkShowPhone(mGson.toJson(request), request), observer);
    }


    /*验证码发送*/
    public void sendSmsCode(SmsCodeRequest request, RxObserver<BaseResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).sendSmsCode(mGson.toJson(request), request), observer);
    }

    //登录
    public void login(LoginReques request, RxObserver<LoginResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).login(mGson.toJson(request), request), observer);
    }

    //通讯录list
    public void getTelephone(TelephoneRequest request, RxObserver<TelephoneResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).getTelephone(mGson.toJson(request), request), observer);
    }

    /*设置密码*/
    public void uploadPasswd(UploadPasswdRequest request, RxObserver<BaseResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).uploadPasswd(mGson.toJson(request), request), observer);
    }

    /*修改手机号*/
    public void uploadPhone(UploadPhoneRequest request, RxObserver<BaseResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).uploadPhone(mGson.toJson(request), request), observer);
    }

    //获取事件类型
    public void getEventType(RxObserver<List<EventTypeResponse>> observer) {
        // Takes no request from the caller: the group code is a fixed literal wrapped in a new
        // EventTypeRequest on every call.
        subscribe(mRetrofit.create(RetrefitApi.class).getEventType(new EventTypeRequest("incidenttype")), observer);
    }

    //获取事件中的单位名
    public void getTargetName(TargetNameRequest request, RxObserver<List<TargetNameResponse>> observer) {
        // Delegates to the getUserTargetName endpoint, whose name differs from this method's.
        subscribe(mRetrofit.create(RetrefitApi.class).getUserTargetName(request), observer);
    }

    //发布事件
    public void saveEvent(SaveEventRequest request, RxObserver<SaveEventResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).saveEvent(request), observer);
    }

    //历史事件
    public void getEventList(EventHistoryRequest request, RxObserver<EventListResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).getEventList(request), observer);
    }

    //事件详情
    public void getEventDetail(OnleIdRequest request, RxObserver<EventListResponse> observer) {
        // Shares OnleIdRequest with getTaskHistoryDetail and yields the same EventListResponse
        // type as getEventList.
        subscribe(mRetrofit.create(RetrefitApi.class).getEventDetail(request), observer);
    }

    //获取临时任务列表
    public void getTemporaryTask(TemporaryTaskRequest request, RxObserver<List<TaskEntity>> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).getTemporaryTask(request), observer);
    }

    //临时上传任务
    public void uploadTemporaryTask(TemporaryUploadRequest request, RxObserver<TemporaryUploadResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).uploadTemporaryTask(request), observer);
    }

    //历史轨迹
    public void getTaskHistoryList(TaskHistoryRequest request, RxObserver<TaskHistoryResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).getTaskHistoryList(request), observer);
    }

    //历史轨迹详情
    public void getTaskHistoryDetail(OnleIdRequest request, RxObserver<TaskHistoryDetailResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).getTaskHistoryDetail(request), observer);
    }

    //任务列表
    public void getTaskList(TaskRequest request, RxObserver<TaskResponse> observer) {
        // getTaskList and getStatisticsInfo take the same TaskRequest type, so one request object
        // can drive both the list and its totals.
        subscribe(mRetrofit.create(RetrefitApi.class).getTaskList(request), observer);
    }

    //任务列表统计信息
    public void getStatisticsInfo(TaskRequest request, RxObserver<StatisticsResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).getStatisticsInfo(request), observer);
    }

    //任务详情
    public void getTaskInfo(TaskInfoRequest request, RxObserver<TaskInfoResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).getTaskInfo(request), observer);
    }

    //打卡
    public void clockCard(ClockCardRequest request, RxObserver<ClockCardResponse> observer) {
        subscribe(mRetrofit.create(RetrefitApi.class).clockCard(request), observer);
    }

    //上传轨迹
    public void uploadPaths(UploadPathRequest request, RxObserver<String> observer) {
        // Posts to the same save path as uploadTemporaryTask, but with an UploadPathRequest body.
        subscribe(mRetrofit.create(RetrefitApi.class).uploadPaths(request), observer);
    }

    //获取巡检规则
    public void getPhoneCode(GetPhoneCodeRequest request, RxObserver<List<PhoneCodeResponse>> observer) {
        // Last of the unsigned calls; the list arrives as the server sent it, or as null through
        // the RxObserver cast fallback when the reply has no data.
        subscribe(mRetrofit.create(RetrefitApi.class).getPhoneCode(request), observer);
    }

}
