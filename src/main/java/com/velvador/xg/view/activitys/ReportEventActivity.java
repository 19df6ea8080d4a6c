/*
 * Collects and submits an incident report: a site picked on a location screen, a detailed address,
 * a title, a type picked from a dialog, at least one picture, and optional voice clips and one
 * video. Event types and the unit name come from cached values in Constants when present,
 * otherwise from a network request made once in onCreate. On commit, checkInput must run first
 * because it fills the text fields that the SaveEventRequest is built from. Without a video the
 * request is sent after a 2000 ms delay. With a video, the file is uploaded first and the request
 * is built when EventBus code 819 arrives. onDestroy deletes the local video and audio files and
 * releases the presenter.
 */
package com.velvador.xg.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.velvador.xg.Constants;
import com.velvador.xg.BR;
import com.velvador.xg.R;
import com.velvador.xg.XGApplication;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.bean.entity.AudioEntity;
import com.velvador.xg.bean.entity.EventBusEntity;
import com.velvador.xg.bean.entity.PoiEntity;
import com.velvador.xg.bean.request.SaveEventRequest;
import com.velvador.xg.bean.request.TargetNameRequest;
import com.velvador.xg.bean.response.EventTypeResponse;
import com.velvador.xg.bean.response.TargetNameResponse;
import com.velvador.xg.databinding.ActivityReportedEventBinding;
import com.velvador.xg.function.audiorecorde.AudioPlayManager;
import com.velvador.xg.function.audiorecorde.IdealRecorder;
import com.velvador.xg.function.videorecorde.RecordVideoActivity;
import com.velvador.xg.manager.AccountManager;
import com.velvador.xg.manager.GlideEngine;
import com.velvador.xg.network.NetWorkManager;
import com.velvador.xg.network.RxObserver;
import com.velvador.xg.presenter.ReportEnentPresenter;
import com.velvador.xg.presenter.iview.IReportEnentView;
import com.velvador.xg.services.HandlerService;
import com.velvador.xg.utils.FileUtils;
import com.velvador.xg.utils.ScreenUtils;
import com.velvador.xg.utils.ToastUtils;
import com.velvador.xg.view.adapter.AudioAdapter;
import com.velvador.xg.view.adapter.GridImageAdapter;
import com.velvador.xg.view.dialog.EventTypeDialog;
import com.velvador.xg.view.widget.CommonNavigationBar;
import com.velvador.xg.view.widget.FlowGridLayoutManager;
import com.velvador.xg.view.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能-事件上报
 */

public class ReportEventActivity extends BaseActivity<IReportEnentView,ReportEnentPresenter> implements View.OnClickListener,View.OnFocusChangeListener,IReportEnentView {
    
    
    /**
     * Created by DataBindingUtil.setContentView in onCreate; every view lookup in this class goes
     * through it.
     */
    private ActivityReportedEventBinding mViewBinding;
    private EventTypeDialog mSelectDialog;
    private AudioAdapter mAudioAdapter;
    private List<AudioEntity> mAudioEntities;
    /**
     * Set only from the 0x22 location result; latitude and longitude are sent only when this is
     * non-null.
     */
    private PoiEntity mSelectPoi;
    /**
     * mAddress through mEventDescribe are refreshed by checkInput on each commit, so they hold the
     * last validated input rather than live text.
     */
    private String mAddress;
    private String mDetailAddress;
    private String mEventTitle;
    /**
     * Holds only the displayed type text for validation; the value sent to the server is
     * mEventTypeCode.
     */
    private String mEventType;
    private String mEventDescribe;
    /**
     * Empty or null means no video; filled by the 0x11 result and reset to "" by the delete icon,
     * and it chooses between the two submit paths.
     */
    private String mVideoPath;
    /**
     * Stays null until types are cached or fetched; while null, tapping the type field opens
     * nothing.
     */
    private List<EventTypeResponse> mEventTypes;
    /**
     * Set only by a click in the type dialog.
     */
    private String mEventTypeCode;
    
    @Override
    protected boolean isRegisterEventBus() {
        // Opts into the event bus; the video submit path depends on onEventBusMain receiving code
        // 819.
        return true;
    }

    @Override
    protected ReportEnentPresenter onCreatePresenter() {
        return new ReportEnentPresenter(this);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    
    public static void startActivity(FragmentActivity context) {
        // The screen opens only when every requested location permission is granted; otherwise a
        // toast asks the user to enable them in settings.
        new RxPermissions(context).request(Constants.LOCATIONPERMS).subscribe(aBoolean -> {
            if (!aBoolean) {
                ToastUtils.showShortToast("部分权限被拒绝，影响该功能使用，请在设置中开启必要权限");
            } else {
                Intent intent = new Intent(context,ReportEventActivity.class);
                context.startActivity(intent);
            }
        });
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_reported_event);
        ImmersionBar.with(this).titleBar(R.id.action_bar).statusBarDarkFont(true).init();
        CommonNavigationBar.with(this)
                .setNavigationView(mViewBinding.llRoot)
                .setTvBack("事件上报")
                .setTvRightOne("一键求助")
                .builder();
        // Initialised with the application context before the recording controls are wired up
        // below.
        IdealRecorder.getInstance().init(XGApplication.getInstances());
        
        // The camera icon is the placeholder until a video is recorded, and the same image is
        // restored when the video is deleted.
        GlideEngine.createGlideEngine().loadImage(R.mipmap.icon_camera,mViewBinding.includeMedia.ivVideo,20);
        mViewBinding.includeMedia.ivVideo.setOnClickListener(this);
        mViewBinding.includeMedia.ivVideoDelete.setOnClickListener(this);
        mViewBinding.btnCommit.setOnClickListener(this);
        mViewBinding.etIncidentSite.setOnClickListener(this);
        mViewBinding.etEventType.setOnClickListener(this);
        mViewBinding.etIncidentSite.setOnClickListener(this);
        mViewBinding.etDetailedAddress.setOnFocusChangeListener(this);
        mViewBinding.etTaskTitle.setOnFocusChangeListener(this);
        // Lets the description box scroll its own text inside a scrolling parent: while it can
        // scroll, the parent is asked not to steal the gesture, and that hold is released on
        // ACTION_UP. Returning false leaves normal EditText touch handling in place.
        mViewBinding.etDescribe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (canVerticalScroll(mViewBinding.etDescribe)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        initSelectPicture();
        initRecordAudio();
        // If fetching the types fails or returns null, mEventTypes stays null.
        if (null != Constants.sTaskType) {
            mEventTypes = Constants.sTaskType;
        } else {
            NetWorkManager.getInstance().getEventType(new RxObserver<List<EventTypeResponse>>() {
                
                @Override
                protected void onRequestSuccess(List<EventTypeResponse> bean) {
                    if (null != bean) {
                        mEventTypes = bean;
                    }
                }
                
                @Override
                protected void onRequestError(Throwable e) {
                
                }
            });
        }
        
        
        // A cached unit name wins; otherwise the first name returned for the user's target id is
        // shown, and an empty or failed response leaves the field blank.
        if (!TextUtils.isEmpty(Constants.sTaskUnit)) {
            mViewBinding.etEventUnit.setText(Constants.sTaskUnit);
        } else {
            NetWorkManager.getInstance().getTargetName(new TargetNameRequest(AccountManager.getInstance().getUserTargetId()),new RxObserver<List<TargetNameResponse>>() {
        
                @Override
                protected void onRequestSuccess(List<TargetNameResponse> bean) {
                    if (null != bean && bean.size() > 0) {
                        mViewBinding.etEventUnit.setText(bean.get(0).getName());
                    }
                }
        
                @Override
                protected void onRequestError(Throwable e) {
            
                }
            });
        }
    }
    
    private void initSelectPicture() {
        mPresenter.initSelectPicture();
        // Three columns with 8 dp spacing between cells.
        mViewBinding.includeMedia.rvPicture.setLayoutManager(new FlowGridLayoutManager(this,3,GridLayoutManager.VERTICAL,false));
        mViewBinding.includeMedia.rvPicture.addItemDecoration(new GridSpacingItemDecoration(3,ScreenUtils.dip2px(8),false));
    }
    
    @Override
    public void initAdapterSuccess(GridImageAdapter gridImageAdapter) {
        // Caps picture selection at 9.
        gridImageAdapter.setSelectMax(9);
        mViewBinding.includeMedia.rvPicture.setAdapter(gridImageAdapter);
    }
    
    @Override
    public void recordAudioSuccess(String fileUri,long recordTime) {
        // The list is created on the first recording. Each clip is appended with its duration as a
        // string, for example 3000 becomes "3000", then shown and uploaded right away as audio.
        if (null == mAudioEntities) {
            mAudioEntities = new ArrayList<>();
        }
        mAudioEntities.add(new AudioEntity(recordTime+"",fileUri,true));
        mAudioAdapter.putOrNotifyItemDatas(mAudioEntities);
        mPresenter.uploadFile(ReportEnentPresenter.isAudio,fileUri,recordTime + "");
    }
    
    private void initRecordAudio() {
        mPresenter.initRecordeAudio(mViewBinding.includeMedia.waveLineView);
        mViewBinding.includeMedia.rvAudio.setLayoutManager(new LinearLayoutManager(this));
        mAudioAdapter = new AudioAdapter(R.layout.item_audio_layout,BR.audioEntity,true);
        mViewBinding.includeMedia.rvAudio.setAdapter(mAudioAdapter);
        mViewBinding.includeMedia.waveLineView.setBackGroundColor(ContextCompat.getColor(XGApplication.getInstances(),R.color.translucent_background));
        mViewBinding.includeMedia.waveLineView.setLineColor(ContextCompat.getColor(XGApplication.getInstances(),R.color.colorPrimaryDark));
        // A long press starts recording and shows the wave line. Lifting the finger stops it
        // through the touch listener, which returns false so the long-click can still be detected.
        mViewBinding.includeMedia.btnAudio.setOnLongClickListener(v -> {
            mViewBinding.includeMedia.waveLineView.setVisibility(View.VISIBLE);
            mPresenter.startRecordAudio();
            return true;
        });
        
        mViewBinding.includeMedia.btnAudio.setOnTouchListener((v, event) -> {
            // Keeps a scrolling parent from taking over the gesture while the button is held, so
            // ACTION_UP reaches this listener and stops the recording.
            mViewBinding.includeMedia.btnAudio.getParent().requestDisallowInterceptTouchEvent(true);
            if(event.getAction() == MotionEvent.ACTION_UP) {
                mPresenter.stopRecordAudio();
            }
            return false;
        });
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Nothing is sent unless every required field passes checkInput. With a video, only
            // the upload starts here, and submission continues in onEventBusMain.
            case R.id.btnCommit:
                if (checkInput()) {
                    showDialog();
                    if (TextUtils.isEmpty(mVideoPath)) {
                        SaveEventRequest request = new SaveEventRequest();
                        request.setReportperson(AccountManager.getInstance().getUserAccount());
                        request.setPhone(AccountManager.getInstance().getUserPhone());
                        request.setName(mEventTitle);
                        // Site and detail are joined with two spaces, for example "Site A" and
                        // "Room 3" give "Site A  Room 3".
                        request.setIncidentAddress(mAddress + "  " + mDetailAddress);
                        request.setIncidentDescription(mEventDescribe);
                        request.setType(mEventTypeCode);
                        request.setCulturaCompanyCode(AccountManager.getInstance().getUserTargetId());
                        if (null != mSelectPoi) {
                            request.setLatitude(String.valueOf(mSelectPoi.getLatLng().latitude));
                            request.setLongitude(String.valueOf(mSelectPoi.getLatLng().longitude));
                        }
                        HandlerService.getHandler().postDelayed(()-> {
                            // The null check covers the delayed task running after onDestroy has
                            // cleared mPresenter.
                            if (mPresenter != null) mPresenter.commitEvent(request);
                        },2000);
                    } else {
                        mPresenter.uploadFile(ReportEnentPresenter.isVideo,mVideoPath,"0");
                    }
                }
                break;
            case R.id.etEventType:
                // The dialog is created once and reused. Its item listener is set again on each
                // open and stores the code while showing the value.
                if (null == mSelectDialog) {
                    mSelectDialog = new EventTypeDialog(this);
                }
                if (null != mEventTypes) {
                    mSelectDialog.show();
                    mSelectDialog.setDatas(mEventTypes);
                    mSelectDialog.mAdapter.setOnItemClickListener((view, position, data) -> {
                        mSelectDialog.dismiss();
                        mEventTypeCode = data.getCode();
                        mViewBinding.etEventType.setText(data.getValue());
                    });
                }
                break;
            case R.id.etIncidentSite:
                // The 0x22 request code must match the case in onActivityResult that reads the
                // chosen POI.
                LocationSelectActivity.startActivity(this, 0x22);
                break;
            case R.id.ivVideo:
                // The first tap records a video (result code 0x11); once a path exists, taps play
                // it instead.
                if (TextUtils.isEmpty(mVideoPath)) {
                    RecordVideoActivity.start(this,0x11);
                } else {
                    Intent intent = new Intent(this,PictureVideoPlayActivity.class);
                    intent.putExtra("videoPath", mVideoPath);
                    intent.putExtra("isExternalPreviewVideo", true);
                    startActivity(intent);
                }
                break;
            case R.id.ivVideoDelete:
                // Clearing the path sends the next commit down the no-video branch; the thumbnail
                // overlays are hidden and the camera placeholder is reloaded.
                mVideoPath = "";
                mViewBinding.includeMedia.ivVideoDelete.setVisibility(View.GONE);
                mViewBinding.includeMedia.ivPlayVideo.setVisibility(View.GONE);
                mViewBinding.includeMedia.vw.setVisibility(View.GONE);
                GlideEngine.createGlideEngine().loadImage(R.mipmap.icon_camera,mViewBinding.includeMedia.ivVideo,20);
                mPresenter.deleteVideoPath();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.etTaskTitle:
                // Focus on the title sets index 3 and focus on the detailed address sets 2 in the
                // binding.
                mViewBinding.setIndex(3);
                break;
            case R.id.etDetailedAddress:
                mViewBinding.setIndex(2);
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Cancelled or failed results are ignored, so an earlier video or POI is kept.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 0x11:
                mVideoPath = data.getStringExtra("key_intent_video_path");
                // The thumbnail and its play and delete overlays appear only for a non-empty path.
                if (!TextUtils.isEmpty(mVideoPath)) {
                    GlideEngine.createGlideEngine().loadImage(mVideoPath,mViewBinding.includeMedia.ivVideo,20);
                    mViewBinding.includeMedia.ivVideoDelete.setVisibility(View.VISIBLE);
                    mViewBinding.includeMedia.ivPlayVideo.setVisibility(View.VISIBLE);
                    mViewBinding.includeMedia.vw.setVisibility(View.VISIBLE);
                }
                break;
            case 0x22:
                mSelectPoi = data.getParcelableExtra("key_intent_poi");
                if (null != mSelectPoi) {
                    mViewBinding.etIncidentSite.setText(mSelectPoi.getName());
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any recording or playback in progress when the screen leaves the foreground.
        mPresenter.stopRecordAudio();
        AudioPlayManager.getInstance().stopPlay();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the recorded video and every audio clip from local storage, then recycles and
        // nulls the presenter, which the delayed commit tasks check before running.
        FileUtils.delete(mVideoPath);
        if (mAudioEntities != null) {
            for (AudioEntity entity : mAudioEntities) {
                FileUtils.delete(entity.getCurrentPath());
            }
        }
        if (null != mPresenter) {
            mPresenter.recycler();
            mPresenter = null;
        }
    }
    
    /**
     * Checks fields in screen order, and the first empty one shows its toast and returns false.
     * Trimmed input counts, so spaces alone are empty. The description is optional and falls back
     * to a fixed placeholder text.
     */
    private boolean checkInput() {
        mAddress = mViewBinding.etIncidentSite.getText().toString().trim();
        if (TextUtils.isEmpty(mAddress)) {
            ToastUtils.showShortToast("请选择事件发生地址");
            return false;
        }
        mDetailAddress = mViewBinding.etDetailedAddress.getText().toString().trim();
        if (TextUtils.isEmpty(mDetailAddress)) {
            ToastUtils.showShortToast("请输入事件发生的详细地址");
            return false;
        }
        mEventTitle = mViewBinding.etTaskTitle.getText().toString().trim();
        if (TextUtils.isEmpty(mEventTitle)) {
            ToastUtils.showShortToast("请输入事件名称");
            return false;
        }
        mEventType = mViewBinding.etEventType.getText().toString().trim();
        if (TextUtils.isEmpty(mEventType)) {
            ToastUtils.showShortToast("请选择事件类型");
            return false;
        }
        // Pictures are counted through Constants.pictureUploadPaths, not through the adapter; a
        // null or empty list blocks the commit.
        if (Constants.pictureUploadPaths == null || Constants.pictureUploadPaths.size() < 1) {
            ToastUtils.showShortToast("请至少选择一张图片");
            return false;
        }
        mEventDescribe = mViewBinding.etDescribe.getText().toString().trim();
        if (TextUtils.isEmpty(mEventDescribe)) {
            mEventDescribe = "暂无上报内容的详细描述";
        }
        return true;
    }
    
    @Override
    public void onEventBusMain(EventBusEntity event) {
        super.onEventBusMain(event);
        // 819: file upload finished, submit the event
        if (event.getCode() == 819) {
            // Builds the same request as the no-video branch of onClick from the fields checkInput
            // stored, but commits after 1000 ms.
            SaveEventRequest request = new SaveEventRequest();
            request.setReportperson(AccountManager.getInstance().getUserAccount());
            request.setPhone(AccountManager.getInstance().getUserPhone());
            request.setName(mEventTitle);
            request.setIncidentAddress(mAddress + "  " + mDetailAddress);
            request.setIncidentDescription(mEventDescribe);
            request.setType(mEventTypeCode);
            request.setCulturaCompanyCode(AccountManager.getInstance().getUserTargetId());
            if (mSelectPoi != null) {
                request.setLatitude(String.valueOf(mSelectPoi.getLatLng().latitude));
                request.setLongitude(String.valueOf(mSelectPoi.getLatLng().longitude));
            }
            HandlerService.getHandler().postDelayed(() -> {
                if (mPresenter != null) mPresenter.commitEvent(request);
            },1000);
        }
    }
    
    /**
     * Returns whether the text overflows its visible area. For example, with content 600 px high
     * and 400 px visible the difference is 200, so any scrollY from 0 upward gives true. With
     * content 300 px and visible 400 px the difference is -100, and scrollY 0 gives false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        
        // Content that exactly fits cannot scroll.
        if(scrollDifference == 0) {
            return false;
        }
        
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
    
}
