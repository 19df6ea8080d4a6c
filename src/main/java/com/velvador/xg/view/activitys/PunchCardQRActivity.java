/*
 * Collects pictures, an optional recorded video and a description for the task, route and point
 * ids and LatLng passed in the intent, then asks ReportTaskPresenter to clock the card. Without a
 * video, commit calls clockCard with "1" after 2 seconds. With a video, commit uploads it first,
 * and the EventBus event with code 1638 runs the checks again before the same delayed clockCard.
 * When the presenter reports an abnormal clock, showErrorDialog offers a confirm button that
 * resends using the entity's point and coordinates with "2". Picture presence is read from the
 * shared Constants.pictureUploadPaths, and the presenter supplies the grid adapter.
 */
package com.velvador.xg.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.velvador.xg.Constants;
import com.velvador.xg.R;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.bean.entity.ClockEneity;
import com.velvador.xg.bean.entity.EventBusEntity;
import com.velvador.xg.databinding.ActivityPunchCardQrBinding;
import com.velvador.xg.function.videorecorde.RecordVideoActivity;
import com.velvador.xg.manager.GlideEngine;
import com.velvador.xg.presenter.ReportTaskPresenter;
import com.velvador.xg.presenter.iview.IReportTaskView;
import com.velvador.xg.services.HandlerService;
import com.velvador.xg.utils.FileUtils;
import com.velvador.xg.utils.ScreenUtils;
import com.velvador.xg.utils.ToastUtils;
import com.velvador.xg.view.adapter.GridImageAdapter;
import com.velvador.xg.view.dialog.DouBtnDialog;
import com.velvador.xg.view.widget.CommonNavigationBar;
import com.velvador.xg.view.widget.FlowGridLayoutManager;
import com.velvador.xg.view.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.PictureVideoPlayActivity;

/**
 * 类描述： 扫码打卡页面  <br>
 */
public class PunchCardQRActivity extends BaseActivity<IReportTaskView, ReportTaskPresenter> implements View.OnClickListener, IReportTaskView {
    private ActivityPunchCardQrBinding mViewBinding;
    /**
     * Read from the intent extras in onCreate; each is null if its extra is absent.
     */
    private String pointId, routeId, taskId;
    /**
     * Null or empty means no video. It is set by onActivityResult, cleared by the delete button
     * and passed to FileUtils.delete in onDestroy.
     */
    private String mVideoPath;
    /**
     * Created on first use and reused for later abnormal-clock prompts.
     */
    private DouBtnDialog mErrorDialog;
    /**
     * When null, both commit and the upload-finished event return without doing anything.
     */
    private LatLng mLatLng;
    /**
     * Refreshed by every checkInput call; it is never blank after a successful check.
     */
    private String mEventDescribe;


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected ReportTaskPresenter onCreatePresenter() {
        return new ReportTaskPresenter(this);
    }

    /**
     * The LatLng travels as a Parcelable extra and is read back with getParcelableExtra.
     */
    public static void startActivity(Context context, String taskId, String routeId, String pointId, LatLng latLng) {
        Intent intent = new Intent(context, PunchCardQRActivity.class);
        intent.putExtra("key_intent_task_id", taskId);
        intent.putExtra("key_intent_task_router_id", routeId);
        intent.putExtra("key_intent_task_point_id", pointId);
        intent.putExtra("key_intent_task_latlng", latLng);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_punch_card_qr);
        /**************************沉浸式**************************/
        ImmersionBar.with(this)
                .titleBar(R.id.action_bar)
                .statusBarDarkFont(true)
                .init();

        CommonNavigationBar.with(this)
                .setNavigationView(mViewBinding.llRoot)
                .setTvBack("扫码打卡")
                .setTvRightOne("事件上报")
                .setTvRightTwo("一键求助")
                .builder();

        Intent intent = getIntent();
        taskId = intent.getStringExtra("key_intent_task_id");
        routeId = intent.getStringExtra("key_intent_task_router_id");
        pointId = intent.getStringExtra("key_intent_task_point_id");
        mLatLng = intent.getParcelableExtra("key_intent_task_latlng");

        // The audio controls of the shared media include are hidden, so only pictures and video
        // are collected here.
        mViewBinding.includeMedia.tvAudio.setVisibility(View.GONE);
        mViewBinding.includeMedia.rvAudio.setVisibility(View.GONE);
        mViewBinding.includeMedia.btnAudio.setVisibility(View.GONE);
        GlideEngine.createGlideEngine().loadImage(R.mipmap.icon_camera, mViewBinding.includeMedia.ivVideo, 20);

        mViewBinding.includeMedia.ivVideo.setOnClickListener(this);
        mViewBinding.includeMedia.ivVideoDelete.setOnClickListener(this);
        mViewBinding.btnBack.setOnClickListener(this);
        mViewBinding.btnCommit.setOnClickListener(this);


        initSelectPicture();
    }

    private void initSelectPicture() {
        // The presenter builds the picture adapter and hands it back through initAdapterSuccess.
        mPresenter.initSelectPicture();

        // A three-column vertical grid with 8 dp spacing between items.
        mViewBinding.includeMedia.rvPicture.setLayoutManager(new FlowGridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        mViewBinding.includeMedia.rvPicture.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(8), false));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnCommit:
                // A missing location returns silently; checkInput shows its own toast before
                // returning false.
                if (mLatLng == null) return;
                if (!checkInput()) return;
                showDialog();

                // The delayed task checks mPresenter because onDestroy nulls it, so a screen
                // closed within the 2000 ms skips clockCard.
                if (TextUtils.isEmpty(mVideoPath)) {
                    HandlerService.getHandler().postDelayed(() -> {
                                if (mPresenter != null) mPresenter.
                                        clockCard(taskId, routeId, pointId, new LatLng(mLatLng.latitude, mLatLng.longitude), mEventDescribe, "1");
                            }
                            , 2000);
                } else {
                    // With a video, clocking waits for the upload-finished event handled in
                    // onEventBusMain.
                    mPresenter.uploadFile(ReportTaskPresenter.isVideo, mVideoPath, "0");
                }

                break;
            case R.id.ivVideo:
                // With no video, tapping records one under request code 17; otherwise it plays the
                // current file in PictureVideoPlayActivity as an external preview.
                if (TextUtils.isEmpty(mVideoPath)) {
                    RecordVideoActivity.start(PunchCardQRActivity.this, 17);
                } else {
                    Intent intent = new Intent(PunchCardQRActivity.this, PictureVideoPlayActivity.class);
                    intent.putExtra("videoPath", mVideoPath);
                    intent.putExtra("isExternalPreviewVideo", true);
                    startActivity(intent);
                }
                break;
            case R.id.ivVideoDelete:
                // Clearing to an empty string makes the next tap record again and hides the
                // delete, play and overlay views.
                mVideoPath = "";
                mViewBinding.includeMedia.ivVideoDelete.setVisibility(View.GONE);
                mViewBinding.includeMedia.ivPlayVideo.setVisibility(View.GONE);
                mViewBinding.includeMedia.vw.setVisibility(View.GONE);
                GlideEngine.createGlideEngine().loadImage(R.mipmap.icon_camera, mViewBinding.includeMedia.ivVideo, 20);
                break;
        }
    }

    @Override
    public void recordAudioSuccess(String fileUri, long recordTime) {

    }

    @Override
    public void showErrorDialog(ClockEneity entity, String message) {
        // The same dialog is reused, but the confirm listener is replaced on each call so it uses
        // the latest entity.
        if (mErrorDialog == null)
            mErrorDialog = new DouBtnDialog(this);
        mErrorDialog.show();
        mErrorDialog.setMessage("异常打卡提示", message, "确认打卡");
        mErrorDialog.mSure.setOnClickListener(v -> {
            // The entity's point id and coordinates are sent here, not the ones from the intent.
            mPresenter.clockCard(taskId, routeId, entity.getPointId(), new LatLng(entity.getLatitude(), entity.getLongitude()), mEventDescribe, "2");
            mErrorDialog.dismiss();
        });
    }

    @Override
    public void initAdapterSuccess(GridImageAdapter gridImageAdapter) {
        mViewBinding.includeMedia.rvPicture.setAdapter(gridImageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; 17 is the only request code handled.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 17:
                // An empty or missing path still overwrites mVideoPath but leaves the thumbnail
                // and buttons unchanged.
                mVideoPath = data.getStringExtra("key_intent_video_path");
                if (!TextUtils.isEmpty(mVideoPath)) {
                    GlideEngine.createGlideEngine().loadImage(mVideoPath, mViewBinding.includeMedia.ivVideo, 20);
                    mViewBinding.includeMedia.ivVideoDelete.setVisibility(View.VISIBLE);
                    mViewBinding.includeMedia.ivPlayVideo.setVisibility(View.VISIBLE);
                    mViewBinding.includeMedia.vw.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private boolean checkInput() {
        // At least one picture must be in the shared Constants.pictureUploadPaths list.
        if (Constants.pictureUploadPaths == null || Constants.pictureUploadPaths.size() < 1) {
            ToastUtils.showShortToast("请至少选择一张图片");
            return false;
        }

        mEventDescribe = mViewBinding.etDescribe.getText().toString().trim();
        if (TextUtils.isEmpty(mEventDescribe)) {
            // A blank description is replaced with fixed default text, so the description never
            // blocks submission.
            mEventDescribe = "暂无上报内容的详细描述";
        }

        return true;
    }

    @Override
    public void onEventBusMain(EventBusEntity event) {
        super.onEventBusMain(event);
        // 1638: the video upload has finished
        if (event.getCode() == 1638) {
            // The same guards as commit run again, which also refreshes mEventDescribe before the
            // delayed clockCard with "1".
            if (mLatLng == null) return;
            if (!checkInput()) return;
            HandlerService.getHandler().postDelayed(() -> {
                        if (mPresenter != null) mPresenter.
                                clockCard(taskId, routeId, pointId, new LatLng(mLatLng.latitude, mLatLng.longitude), mEventDescribe, "1");
                    }
                    , 2000);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the recorded video file at the current path when the screen closes.
        FileUtils.delete(mVideoPath);
        if (mPresenter != null) {
            // Nulling makes any pending delayed clockCard skip itself through its null check.
            mPresenter = null;
        }
    }
}
