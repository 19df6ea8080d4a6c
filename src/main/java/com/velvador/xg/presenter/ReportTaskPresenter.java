/*
 * Drives the scan-and-clock screen: it hands the view a picture grid adapter, uploads a chosen
 * video, and submits the clock-in record. Uploaded picture paths are read from the shared
 * Constants.pictureUploadPaths map. The uploaded video path is kept in this presenter, so a
 * video's uploadFile call must finish before clockCard if the video is to be included. Results
 * reach the screen through the activity's dismiss and finish calls, EventBus events, and the
 * attached view.
 */
package com.velvador.xg.presenter;

import com.baidu.mapapi.model.LatLng;
import com.velvador.xg.Constants;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.appbase.BasePresenter;
import com.velvador.xg.bean.entity.ClockEneity;
import com.velvador.xg.bean.entity.EventBusEntity;
import com.velvador.xg.bean.request.ClockCardRequest;
import com.velvador.xg.bean.response.ClockCardResponse;
import com.velvador.xg.bean.response.UploadFileResponse;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.network.exception.ApiException;
import com.velvador.xg.network_file.RetrofitManagers;
import com.velvador.xg.network_file.callback.SimpleCallBack;
import com.velvador.xg.presenter.iview.IReportTaskView;
import com.velvador.xg.utils.ToastUtils;
import com.velvador.xg.view.adapter.GridImageAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 扫码打卡：选择图片、上传视频、提交打卡
 */
public class ReportTaskPresenter extends BasePresenter<IReportTaskView> {
    //标记上传类型是视频
    public static int isVideo = 1;
    //视频上传后获取返回的path
    private String videoUploadPath = "";
    /**
     * Used to close the loading dialog and finish the screen from the request callbacks.
     */
    private BaseActivity mContext;

    public ReportTaskPresenter(BaseActivity baseActivity) {
        this.mContext = baseActivity;
    }

    public void initSelectPicture() {
        // The adapter comes from ReportEnentPresenter's shared factory and is only handed over
        // while a view is attached.
        GridImageAdapter imageAdapter = ReportEnentPresenter.createImageAdapter(mContext);
        if (isViewAttached()) {
            getIView().initAdapterSuccess(imageAdapter);
        }
    }

    public void uploadFile(int uploadType, String finalPath, String videoDuration) {
        File file = new File(finalPath);
        RetrofitManagers.post("common-api/common/uploadFiles")
                .params("file", file, file.getName(), null)
                .execute(new SimpleCallBack<UploadFileResponse>() {
                    @Override
                    public void onError(com.velvador.xg.network_file.exception.ApiException e) {
                        ToastUtils.showShortToast("上传失败");
                        mContext.dissmiss();
                    }

                    @Override
                    public void onSuccess(UploadFileResponse uploadFileResponse) {
                        // Only a non-null response for a video upload stores the returned path and
                        // posts EventBus code 1638; every other outcome dismisses the dialog and
                        // shows the failure toast.
                        if (uploadFileResponse != null && uploadType == isVideo) {
                            videoUploadPath = uploadFileResponse.getUploadSrc();
                            EventBus.getDefault().post(new EventBusEntity<>(1638));
                        } else {
                            mContext.dissmiss();
                            ToastUtils.showShortToast("上传失败");
                        }
                    }
                });
    }

    //type "1" 正常打卡，"2" 确认异常打卡
    public void clockCard(String taskId, String routeId, String pointId, LatLng latLng, String describe, String type) {
        ClockCardRequest request = new ClockCardRequest();
        request.setTaskId(taskId);
        request.setRouteId(routeId);
        request.setPointId(pointId);
        request.setLatitude(String.valueOf(latLng.latitude));
        request.setLongitude(String.valueOf(latLng.longitude));
        request.setDescription(describe);
        request.setType(type);
        // Joins every stored path with a trailing comma, so the paths "a" and "b" give "a,b,";
        // with no stored paths the result is "".
        String imagesString = "";
        if (Constants.pictureUploadPaths != null) {
            for (String path : Constants.pictureUploadPaths.values()) {
                imagesString = imagesString + path + ",";
            }
        }
        request.setImages(imagesString);
        // Still empty when this presenter has not uploaded a video.
        request.setVideos(videoUploadPath);
        NetWorkManager.getInstance().clockCard(request, new RxObserver<ClockCardResponse>() {
            @Override
            protected void onRequestSuccess(ClockCardResponse bean) {
                // Clears the shared picture paths so the next clock-in starts without them, then
                // posts code 546 and closes the screen.
                if (Constants.pictureUploadPaths != null) {
                    Constants.pictureUploadPaths.clear();
                }
                EventBus.getDefault().post(new EventBusEntity<>(546));
                mContext.dissmiss();
                mContext.finish();
            }

            @Override
            protected void onRequestError(Throwable e) {
                mContext.dissmiss();
                // Only a server-side ApiException on a normal clock-in (type "1") opens the error
                // dialog with the point and its coordinates; any other failure just closes the
                // loading dialog.
                if (e instanceof ApiException && "1".equals(type) && isViewAttached()) {
                    getIView().showErrorDialog(new ClockEneity(pointId, latLng.latitude, latLng.longitude), e.getMessage());
                }
            }
        });
    }
}
