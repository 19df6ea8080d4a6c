/*
 * Presenter for an event-report form that collects photos, one video and recorded audio clips,
 * uploads each file as it is produced, and finally submits the server paths with the event. Picked
 * photos are uploaded at once by MyResultCallback, which stores server paths in the static
 * Constants.pictureUploadPaths map keyed by local path. Video and audio go through uploadFile,
 * which keeps the video path and appends audio paths to instance lists. commitEvent joins
 * everything into the request and, on success, clears the photo map and opens the success screen.
 * initRecordeAudio must run before startRecordAudio, because recording is skipped while
 * idealRecorder is null.
 */
package com.velvador.xg.presenter;

import android.content.pm.ActivityInfo;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.view.View;

import com.velvador.xg.Constants;
import com.velvador.xg.R;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.appbase.BasePresenter;
import com.velvador.xg.bean.entity.EventBusEntity;
import com.velvador.xg.bean.request.SaveEventRequest;
import com.velvador.xg.bean.response.SaveEventResponse;
import com.velvador.xg.bean.response.UploadFileResponse;
import com.velvador.xg.function.audiorecorde.IdealRecorder;
import com.velvador.xg.function.audiorecorde.StatusListener;
import com.velvador.xg.manager.GlideEngine;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.network.interceptor.HeaderInterceptor;
import com.velvador.xg.network_file.RetrofitManagers;
import com.velvador.xg.network_file.callback.SimpleCallBack;
import com.velvador.xg.network_file.exception.ApiException;
import com.velvador.xg.presenter.iview.IReportEnentView;
import com.velvador.xg.utils.FileUtils;
import com.velvador.xg.utils.ToastUtils;
import com.velvador.xg.view.activitys.ReportSuccessActivity;
import com.velvador.xg.view.adapter.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jaygoo.widget.wlv.WaveLineView;

import org.greenrobot.eventbus.EventBus;

/**
 * isVideo (1) and isAudio (2) are the uploadType codes that uploadFile compares against; they are
 * static and not final.
 */
public class ReportEnentPresenter extends BasePresenter<IReportEnentView> {
    //标记上传类型是视频还是音频
    public static int isVideo = 1, isAudio = 2;
    //工地施工现场照片
    private GridImageAdapter mImageAdapter;
    //视频上传后获取返回的path
    private String videoUploadPath = "";
    //录音上传后的path集合(仅仅编码的音频)
    private ArrayList<String> audioUploadPaths;
    //录音上传后的path集合(编码后的音频+时长参数)
    private ArrayList<String> audioUploadByDurationPaths;
    //录音器
    private IdealRecorder idealRecorder;
    //录音配置
    private IdealRecorder.RecordConfig recordConfig;
    //上下文对象
    private BaseActivity mContext;

    /**
     * The activity is used to dismiss its loading indicator, to launch the picker and to finish
     * after a successful submission.
     */
    public ReportEnentPresenter(BaseActivity baseActivity) {
        this.mContext = baseActivity;
    }

    /**
     * Only the video path is reset; the audio lists and the photo map are left as they are.
     */
    public void deleteVideoPath() {
        videoUploadPath = "";
    }

    /**
     * Each recording gets a new .wav file named by the current millisecond time under
     * FILE_AUDIO_PATH; if that file can't be created, or the recorder isn't initialised, nothing
     * starts.
     */
    public void startRecordAudio() {
        String currentAudioPath = Constants.FILE_AUDIO_PATH + System.currentTimeMillis() + ".wav";
        if (FileUtils.createOrExistsFile(currentAudioPath)) {
            if (idealRecorder != null) {
                idealRecorder.setRecordFilePath(currentAudioPath);
                idealRecorder.start();
            }
        }
    }

    public void stopRecordAudio() {
        if (idealRecorder != null) {
            idealRecorder.stop();
        }
    }

    public void initRecordeAudio(WaveLineView waveLineView) {
        idealRecorder = IdealRecorder.getInstance();
        // Records mono 16-bit PCM from the microphone at 48000 Hz.
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 48000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(20000L)
                .setVolumeInterval(200L);
        // The callbacks drive the wave view: start animates it, volume feeds it, and stop, error
        // or save hides it.
        idealRecorder.setStatusListener(new StatusListener() {
            @Override
            public void onStartRecording() {
                waveLineView.startAnim();
            }

            @Override
            public void onVoiceVolume(int volume) {
                // Volume is shifted and scaled for the wave view: a reported 50 becomes (50 - 40)
                // * 4 = 40, and values below 40 give a negative level.
                waveLineView.setVolume((volume - 40) * 4);
            }

            @Override
            public void onRecordError(int code, String errorMsg) {
                // Errors only toast the message and hide the wave view; nothing reaches the
                // presenter's view.
                ToastUtils.showShortToast(errorMsg);
                waveLineView.setVisibility(View.GONE);
            }

            @Override
            public void onFileSaveFailed(String error) {
                ToastUtils.showShortToast(error);
                waveLineView.setVisibility(View.GONE);
            }

            @Override
            public void onFileSaveSuccess(String fileUri, long recordTime) {
                // fileUri录音文件的地址  recordTime录音时间
                waveLineView.setVisibility(View.GONE);
                // The result reaches the view only while it is attached and the path is non-empty;
                // for example, 15600 ms becomes Math.round(15.6) = 16 seconds.
                if (isViewAttached()) {
                    if (!TextUtils.isEmpty(fileUri)) {
                        // recordTime is in milliseconds, rounded to whole seconds.
                        getIView().recordAudioSuccess(fileUri, Math.round(recordTime / 1000.0));
                    }
                }
            }

            @Override
            public void onStopRecording() {
                waveLineView.setVisibility(View.GONE);
                waveLineView.stopAnim();
            }
        });
    }

    public void initSelectPicture() {
        // The adapter is always built and stored, but it is handed to the view only if the view is
        // attached.
        mImageAdapter = createImageAdapter(mContext);
        if (isViewAttached()) {
            getIView().initAdapterSuccess(mImageAdapter);
        }
    }

    /**
     * Builds the picture grid adapter with the picker and the preview; ReportTaskPresenter uses
     * it too.
     */
    static GridImageAdapter createImageAdapter(BaseActivity mContext) {
        // The lambda reads the adapter only when invoked, after this assignment, so
        // selectionData sees the adapter's current items.
        GridImageAdapter[] adapter = new GridImageAdapter[1];
        // The picker opens images only, allows 0 to 9 picks, compresses them and offers the
        // camera, preselects the adapter's current items, and sends results to a MyResultCallback
        // that holds the adapter weakly.
        GridImageAdapter mImageAdapter = adapter[0] = new GridImageAdapter(mContext, () -> PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(9)
                .minSelectNum(0)
                .imageSpanCount(4)//一行显示数量
                .isReturnEmpty(true)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isEnableCrop(false)
                .isCompress(true)//是否压缩
                .isCamera(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isGif(true)
                .selectionData(adapter[0].getData())
                .cutOutQuality(80)// 裁剪输出质量
                .minimumCompressSize(50)
                .forResult(new MyResultCallback(adapter[0])));
        // Tapping an item opens an external preview of the whole selection starting at that
        // position, with video items skipped.
        mImageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mImageAdapter.getData();
            // The size check keeps taps on an empty list from indexing into it.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String mimeType = media.getMimeType();
                // 视频类型不预览
                if (PictureMimeType.getMimeType(mimeType) != PictureConfig.TYPE_VIDEO) {
                    PictureSelector.create(mContext)
                            .themeStyle(R.style.picture_default_style)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList);
                }
            }
        });
        return mImageAdapter;
    }

    /**
     * uploadType decides where the server path goes: isVideo replaces the single video path and
     * posts EventBusEntity 819, isAudio appends to both audio lists, and any other value drops the
     * result. videoDuration is used only for audio.
     */
    public void uploadFile(int uploadType, String finalPath, String videoDuration) {
        File file = new File(finalPath);
        // The file is sent under the form field file, using its own name.
        RetrofitManagers.post("common-api/common/uploadFiles")
                .params("file", file, file.getName(), null)
                .execute(new SimpleCallBack<UploadFileResponse>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both outcomes dismiss the activity's loading indicator.
                        ToastUtils.showShortToast("上传失败");
                        if (mContext != null) {
                            mContext.dissmiss();
                        }
                    }

                    @Override
                    public void onSuccess(UploadFileResponse uploadFileResponse) {
                        if (mContext != null) {
                            mContext.dissmiss();
                        }
                        if (uploadFileResponse != null) {
                            if (uploadType == isVideo) {
                                videoUploadPath = uploadFileResponse.getUploadSrc();
                                EventBus.getDefault().post(new EventBusEntity<>(819));
                            } else if (uploadType == isAudio) {
                                // The lists are created lazily on the first audio upload, so they
                                // stay null until then and commitEvent skips them.
                                if (audioUploadPaths == null) {
                                    audioUploadPaths = new ArrayList<>();
                                }
                                if (audioUploadByDurationPaths == null) {
                                    audioUploadByDurationPaths = new ArrayList<>();
                                }
                                // Both lists grow together, one entry per clip: server path p with
                                // duration 12 is stored as p in one list and as p#&l&#12 in the
                                // other.
                                audioUploadPaths.add(uploadFileResponse.getUploadSrc());
                                //地址与时长之间使用"#&l&#"分隔
                                audioUploadByDurationPaths.add(uploadFileResponse.getUploadSrc() + "#&l&#" + videoDuration);
                            }
                        } else {
                            // A null response body counts as a failure, so no path is stored.
                            ToastUtils.showShortToast("上传失败");
                        }
                    }
                });
    }

    /**
     * 当图片，视频，音频上传成功之后点击提交调用上传事件接口
     */
    public void commitEvent(SaveEventRequest eventRequest) {
        // Each collection becomes a string in which every entry is followed by a comma, so a and b
        // give "a,b,". A field whose collection is null or empty is never set, while videos is
        // always set, possibly to "".
        String imagesString = "";
        String audiosString = "";
        String remarksString = "";
        String videosString = videoUploadPath;
        if (Constants.pictureUploadPaths != null && Constants.pictureUploadPaths.size() > 0) {
            // Values are the server paths stored by MyResultCallback, in the map's own order
            // rather than pick order; photos whose upload has not yet succeeded are absent.
            Iterator<String> iterator = Constants.pictureUploadPaths.keySet().iterator();
            while (iterator.hasNext()) {
                String iPaths = Constants.pictureUploadPaths.get(iterator.next());
                imagesString = imagesString + iPaths + ",";
            }
            eventRequest.setImages(imagesString);
        }
        if (audioUploadPaths != null && audioUploadPaths.size() > 0) {
            for (String path : audioUploadPaths) {
                audiosString = audiosString + path + ",";
            }
            eventRequest.setAudios(audiosString);
        }
        if (audioUploadByDurationPaths != null && audioUploadByDurationPaths.size() > 0) {
            for (String durationPath : audioUploadByDurationPaths) {
                remarksString = remarksString + durationPath + ",";
            }
            eventRequest.setRemarks(remarksString);
        }
        eventRequest.setVideos(videosString);
        NetWorkManager.getInstance().saveEvent(eventRequest, new RxObserver<SaveEventResponse>() {
            @Override
            protected void onRequestSuccess(SaveEventResponse bean) {
                // The static photo map is cleared so the next report starts without these photos;
                // the audio lists and video path belong to this instance and are not cleared.
                Constants.pictureUploadPaths.clear();
                EventBus.getDefault().post(new EventBusEntity<>(273));
                // Navigation, dismissal and finish happen only while the activity is still alive;
                // otherwise the loading indicator is left as it is.
                if (mContext != null && !mContext.isFinishing()) {
                    ReportSuccessActivity.startActivity(mContext);
                    mContext.dissmiss();
                    mContext.finish();
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                // On failure only the indicator is dismissed, and all collected paths are kept for
                // another attempt.
                if (mContext != null) {
                    mContext.dissmiss();
                }
            }
        });
    }

    /**
     * Detaches the recorder's status listener so callbacks stop reaching the wave view; the
     * recorder itself is not stopped here.
     */
    public void recycler() {
        if (idealRecorder != null) {
            idealRecorder.unStatusListener();
        }
    }

    /**
     * Handles picker results; the adapter is held through a WeakReference so it can be collected
     * if the screen goes away while the picker is open.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Replaces the grid contents with the full new selection when the adapter still
            // exists.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }

            // The map is rebuilt for each result, so deselected photos drop out and every photo in
            // the new selection is uploaded again; because of the clear, the containsKey check
            // below only skips duplicates within this result.
            if (Constants.pictureUploadPaths == null) {
                Constants.pictureUploadPaths = new HashMap<>();
            } else {
                Constants.pictureUploadPaths.clear();
            }
            for (int i = 0; i < result.size(); i++) {
                LocalMedia localMedia = result.get(i);
                // The path falls back from getPath to getRealPath when empty, then to
                // getAndroidQToPath when still empty or when it contains "content".
                String cutPath = localMedia.getPath();
                if (TextUtils.isEmpty(cutPath)) {
                    cutPath = localMedia.getRealPath();
                }
                //content类型的路径改用AndroidQToPath
                if (TextUtils.isEmpty(cutPath) || cutPath.contains("content")) {
                    cutPath = localMedia.getAndroidQToPath();
                }
                // Empty paths are skipped; a map entry is added only when its upload succeeds, so
                // a failed photo is simply missing from the submission.
                if (!Constants.pictureUploadPaths.containsKey(cutPath) && !TextUtils.isEmpty(cutPath)) {
                    File file = new File(cutPath);
                    // The effectively final copy lets the callback use the local path as the map
                    // key.
                    String finalPath = cutPath;
                    RetrofitManagers.post("common-api/common/uploadFiles")
                            .params("file", file, file.getName(), null)
                            .addInterceptor(new HeaderInterceptor()).execute(new SimpleCallBack<UploadFileResponse>() {
                        @Override
                        public void onError(ApiException e) {
                            // Failures only toast the exception message and leave the map
                            // unchanged.
                            ToastUtils.showShortToast("" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(UploadFileResponse uploadFileResponse) {
                            if (uploadFileResponse != null) {
                                Constants.pictureUploadPaths.put(finalPath, uploadFileResponse.getUploadSrc());
                            }
                        }
                    });
                }
            }
        }

        /**
         * Cancelling the picker leaves the adapter and the photo map untouched.
         */
        @Override
        public void onCancel() {
        }
    }
}
