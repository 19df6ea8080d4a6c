/*
 * Declares each server endpoint as a Retrofit POST whose JSON body is the given request object and
 * whose result is an Observable of BaseResponse wrapping that endpoint's data type, which
 * NetWorkManager.subscribe unwraps. Retrofit builds the implementation at runtime from these
 * annotations, so each method only describes a call and nothing is sent until the Observable is
 * subscribed. The first six methods give absolute URLs, which Retrofit uses as written, and also
 * send a sign header. The rest use relative paths resolved against the base URL of the Retrofit
 * instance that created the proxy. Changing a return type here changes what observers receive.
 */
package com.velvador.xg.network;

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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/*
 * 定义网络请求
 **/
public interface RetrefitApi {

    /**
     * 验证展示人员是否在白名单中
     */
    @POST("http://service.example/tsscjk/permissions-api/permissions/perConfig/findOneByKey")
    Observable<BaseResponse<CheckShowPhoneResponse>> checkShowPhone(@Header("sign") String signKey, @Body CheckShowPhoneRequest request);

    /**
     * 发送短信验证码
     */
    @POST("http://203.0.113.10:8282/api/per/sendcode")
    Observable<BaseResponse<String>> sendSmsCode(@Header("sign") String signKey, @Body SmsCodeRequest request);

    /**
     * 登录
     */
    @POST("http://203.0.113.10:8282/api/per/login")
    Observable<BaseResponse<LoginResponse>> login(@Header("sign") String signKey, @Body LoginReques request);

    /**
     * 获取通讯录
     */
    @POST("http://203.0.113.10:8282/api/per/addressBookList")
    Observable<BaseResponse<TelephoneResponse>> getTelephone(@Header("sign") String signKey, @Body TelephoneRequest request);

    /**
     * 设置密码
     */
    @POST("http://203.0.113.10:8282/api/per/updatePasswd")
    Observable<BaseResponse<String>> uploadPasswd(@Header("sign") String signKey, @Body UploadPasswdRequest request);

    /**
     * 修改手机号
     */
    @POST("http://203.0.113.10:8282/api/per/updatePhone")
    Observable<BaseResponse<String>> uploadPhone(@Header("sign") String signKey, @Body UploadPhoneRequest request);

    //获取事件类型
    @POST("common-api/common/findValueBygroupCode")
    Observable<BaseResponse<List<EventTypeResponse>>> getEventType(@Body EventTypeRequest request);

    //获取事件中的单位名
    @POST("manage-api/manage/mCulturaCompany/findPage")
    Observable<BaseResponse<List<TargetNameResponse>>> getUserTargetName(@Body TargetNameRequest request);

    //保存事件
    @POST("cruisingcheck-api/cruisingcheck/sPatrolIncident/save")
    Observable<BaseResponse<SaveEventResponse>> saveEvent(@Body SaveEventRequest request);

    /**
     * Fetches the app's paged event history. It shares EventListResponse with getEventDetail
     * below, so a change to that class affects both the list and the single-record call. Further
     * down, uploadTemporaryTask and uploadPaths post to the same task save path with different
     * body types, and getTaskList and getStatisticsInfo send the same TaskRequest body to
     * different task index paths. OnleIdRequest is the body for both getEventDetail and
     * getTaskHistoryDetail.
     */
    @POST("cruisingcheck-api/cruisingcheck/sPatrolIncident/findPageApp")
    Observable<BaseResponse<EventListResponse>> getEventList(@Body EventHistoryRequest request);

    //获取事件详情
    @POST("cruisingcheck-api/cruisingcheck/sPatrolIncident/findOne")
    Observable<BaseResponse<EventListResponse>> getEventDetail(@Body OnleIdRequest request);

    //获取临时任务列表
    @POST("cruisingcheck-api/cruisingcheck/sPatrolTask/findPage")
    Observable<BaseResponse<List<TaskEntity>>> getTemporaryTask(@Body TemporaryTaskRequest request);

    //保存临时任务
    @POST("cruisingcheck-api/cruisingcheck/sPatrolTask/save")
    Observable<BaseResponse<TemporaryUploadResponse>> uploadTemporaryTask(@Body TemporaryUploadRequest request);

    //历史轨迹
    @POST("cruisingcheck-api/cruisingcheck/sPatrolPointRecord/findTaskTrackListPage")
    Observable<BaseResponse<TaskHistoryResponse>> getTaskHistoryList(@Body TaskHistoryRequest request);

    //历史详情
    @POST("cruisingcheck-api/cruisingcheck/sPatrolPointRecord/getTaskTrackRecord")
    Observable<BaseResponse<TaskHistoryDetailResponse>> getTaskHistoryDetail(@Body OnleIdRequest request);

    //任务列表
    @POST("cruisingcheck-api/cruisingcheck/sPatrolTask/findTaskIndexList")
    Observable<BaseResponse<TaskResponse>> getTaskList(@Body TaskRequest request);

    //任务统计信息
    @POST("cruisingcheck-api/cruisingcheck/sPatrolTask/findTaskIndexStatistical")
    Observable<BaseResponse<StatisticsResponse>> getStatisticsInfo(@Body TaskRequest request);

    //任务详情
    @POST("cruisingcheck-api/cruisingcheck/sPatrolPointRecord/findPage")
    Observable<BaseResponse<TaskInfoResponse>> getTaskInfo(@Body TaskInfoRequest request);

    //点位打卡
    @POST("cruisingcheck-api/cruisingcheck/sPatrolPointRecord/save")
    Observable<BaseResponse<ClockCardResponse>> clockCard(@Body ClockCardRequest request);

    //提交轨迹
    @POST("cruisingcheck-api/cruisingcheck/sPatrolTask/save")
    Observable<BaseResponse<ClockCardResponse>> uploadPaths(@Body UploadPathRequest request);

    //获取巡检规则
    @POST("cruisingcheck-api/cruisingcheck/sPatrolInspectionRules/findPage")
    Observable<BaseResponse<List<PhoneCodeResponse>>> getPhoneCode(@Body GetPhoneCodeRequest request);
}
