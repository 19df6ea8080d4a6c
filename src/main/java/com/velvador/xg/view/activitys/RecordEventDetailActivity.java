/*
 * Shows one reported event passed in the launching intent: its bound fields, a split address, an
 * image grid, an audio list and a video. Images, audio and video are each parsed from strings on
 * the event, and each section appears only when its string is non-empty. The video is played from
 * a local file, found under a name taken from its address or downloaded first, and the play button
 * works only once that file path is known. Audio playback is stopped whenever the screen pauses.
 */
package com.velvador.xg.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.velvador.xg.Constants;
import com.velvador.xg.BR;
import com.velvador.xg.R;
import com.velvador.xg.appbase.BaseActivity;
import com.velvador.xg.bean.entity.AudioEntity;
import com.velvador.xg.bean.response.EventListResponse;
import com.velvador.xg.databinding.ActivityRecordEventDetailsBinding;
import com.velvador.xg.function.audiorecorde.AudioPlayManager;
import com.velvador.xg.manager.GlideEngine;
import com.velvador.xg.network_file.RetrofitManagers;
import com.velvador.xg.network_file.callback.DownloadProgressCallBack;
import com.velvador.xg.network_file.exception.ApiException;
import com.velvador.xg.utils.FileUtils;
import com.velvador.xg.utils.ToastUtils;
import com.velvador.xg.view.adapter.AudioAdapter;
import com.velvador.xg.view.adapter.UniversalAdapter;
import com.velvador.xg.view.widget.CommonNavigationBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述:上报事件详情
 */

public class RecordEventDetailActivity extends BaseActivity implements View.OnClickListener
{

    private ActivityRecordEventDetailsBinding mViewBinding;
    /**
     * The event read from the intent extra. It must be Parcelable to travel that way.
     */
    private EventListResponse.ListBean mEventDatail;
    private List<AudioEntity> mAudioEntities;
    private AudioAdapter mAudioAdapter;
    /**
     * Local video file path. It is set only once the file exists, and until then tapping play does
     * nothing.
     */
    private String mVideoPath;
    private UniversalAdapter mImageAdapter;

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    /**
     * 启动上报事件详情
     *
     * @param eventDatail
     */
    public static void startActivity(Context context, EventListResponse.ListBean eventDatail)
    {
        Intent intent = new Intent(context, RecordEventDetailActivity.class);
        intent.putExtra("key_intent_event", eventDatail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_record_event_details);
        ImmersionBar.with(this)
                .titleBar(R.id.action_bar)
                .statusBarDarkFont(true)
                .init();
        CommonNavigationBar.with(this)
                .setNavigationView(mViewBinding.llRoot)
                .setTvBack("上报事件查询")
                .setTvRightTwo("一键求助")
                .setTvRightOne("事件上报")
                .builder();
        mViewBinding.includeMedia.ivPlayVideo.setOnClickListener(this);
        initialize();
    }

    protected void initialize()
    {
        //获取数据
        mEventDatail = getIntent().getParcelableExtra("key_intent_event");
        // Without the extra nothing is bound and every media section stays hidden.
        if (mEventDatail == null)
            return;
        //设置数据
        mViewBinding.setEventEntity(mEventDatail);
        //处理地址信息
        String address = mEventDatail.getIncidentAddress();
        if (!TextUtils.isEmpty(address))
        {
            // The address is split on two spaces: the first part is the incident site, and the
            // rest is joined with no separator as the detailed address. For example, "A  B  C"
            // gives site "A" and detail "BC"; a single part fills both fields.
            String[] addressSplit = address.split("  ");
            if (addressSplit.length == 1)
            {
                mViewBinding.etIncidentSite.setText(addressSplit[0]);
                mViewBinding.etDetailedAddress.setText(addressSplit[0]);
            } else {
                mViewBinding.etIncidentSite.setText(addressSplit[0]);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 1; i < addressSplit.length; i++)
                {
                    stringBuilder.append(addressSplit[i]);
                }
                mViewBinding.etDetailedAddress.setText(stringBuilder.toString());
            }
        }
        //设置图片
        String images = mEventDatail.getImages();
        if (!TextUtils.isEmpty(images))
        {
            // Images are comma-separated URLs shown in a three-column grid.
            String[] split = images.split(",");
            //设置图片布局的显示
            mViewBinding.includeMedia.tvPicture.setVisibility(View.VISIBLE);
            //获取图片
            mImageAdapter = new UniversalAdapter(R.layout.item_picture_layout, BR.imageUrl);
            mImageAdapter.putOrNotifyItemDatas(Arrays.asList(split));
            mViewBinding.includeMedia.rvPicture.setLayoutManager(new GridLayoutManager(RecordEventDetailActivity.this, 3));
            // Tapping any image opens the full-screen preview at that position over every image in
            // the adapter, each wrapped as a LocalMedia with its URL as the path.
            mImageAdapter.setOnItemClickListener((view, position, data) -> {
                List<String> list = mImageAdapter.getData();
                List<LocalMedia> localMediaList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++)
                {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(list.get(i));
                    localMediaList.add(localMedia);
                }
                PictureSelector.create(RecordEventDetailActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置相册Activity方向，不设置默认使用系统
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, localMediaList);
            });
            mViewBinding.includeMedia.rvPicture.setAdapter(mImageAdapter);
        }
        //设置音频 音频地址与时长以#&l&#分隔，没有时长时默认10
        String audios = mEventDatail.getRemarks();
        if (!TextUtils.isEmpty(audios))
        {
            if (mAudioEntities == null)
            {
                mAudioEntities = new ArrayList<>();
            }
            // Audio entries are comma-separated. Each entry is either a URL alone or a URL and a
            // duration joined by the marker.
            String[] split = audios.split(",");
            for (String audio : split)
            {
                if (audio.contains("#&l&#"))
                {
                    // For example, "a.mp3#&l&#15" gives duration "15" and path "a.mp3"; the
                    // duration is passed to AudioEntity first.
                    String[] audio_duration = audio.split("#&l&#");
                    mAudioEntities.add(new AudioEntity(audio_duration[1], audio_duration[0], false));
                } else {
                    mAudioEntities.add(new AudioEntity("10", audio, false));
                }
            }
            mViewBinding.includeMedia.tvAudio.setVisibility(View.VISIBLE);
            //设置音频
            mAudioAdapter = new AudioAdapter(R.layout.item_audio_layout, BR.audioEntity, false);
            mViewBinding.includeMedia.rvAudio.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.includeMedia.rvAudio.setAdapter(mAudioAdapter);
            //处理音频数据
            mAudioAdapter.putOrNotifyItemDatas(mAudioEntities);
        }
        //设置视频  以地址中的file_id作为本地文件名  需要进行下载处理
        String videos = mEventDatail.getVideos();
        if (!TextUtils.isEmpty(videos))
        {
            // The local name runs from the last "file_id" up to, but not including, the final
            // character, plus ".mp4". For example, an address ending "file_id=42/" gives
            // "file_id=42.mp4".
            String videoName = videos.substring(videos.lastIndexOf("file_id"), videos.length() - 1) + ".mp4";
            String videoPath = Constants.FILE_VIDEO_PATH + videoName;
            //判断本地是否存在视频，存在直接显示并且赋值视频地址，不存在去请求网络
            if (FileUtils.isFileExists(videoPath))
            {
                //显示版式
                mVideoPath = videoPath;
                // A cached file is shown at once with its thumbnail and no network call.
                mViewBinding.includeMedia.tvVideo.setVisibility(View.VISIBLE);
                mViewBinding.includeMedia.rlVideo.setVisibility(View.VISIBLE);
                mViewBinding.includeMedia.ivPlayVideo.setVisibility(View.VISIBLE);
                mViewBinding.includeMedia.vw.setVisibility(View.VISIBLE);
                GlideEngine.createGlideEngine().loadImage(videoPath, mViewBinding.includeMedia.ivVideo, 20);
            } else {
                //下载视频
                showDialog();
                // Otherwise the video is downloaded under the same folder and name, so later
                // visits find it cached.
                RetrofitManagers.downLoad(videos)
                        .savePath(Constants.FILE_VIDEO_PATH)
                        .saveName(videoName)
                        .execute(new DownloadProgressCallBack<String>()
                        {
                            @Override
                            public void onStart()
                            {
                            }

                            @Override
                            public void onError(ApiException e)
                            {
                                dissmiss();
                                ToastUtils.showShortToast(e.getMessage());
                            }

                            @Override
                            public void update(long bytesRead, long contentLength, boolean done)
                            {
                            }

                            @Override
                            public void onComplete(String path)
                            {
                                dissmiss();
                                // The returned path is checked again before it is stored and the
                                // video section is shown.
                                if (FileUtils.isFileExists(path))
                                {
                                    mVideoPath = path;
                                    mViewBinding.includeMedia.tvVideo.setVisibility(View.VISIBLE);
                                    mViewBinding.includeMedia.rlVideo.setVisibility(View.VISIBLE);
                                    mViewBinding.includeMedia.ivPlayVideo.setVisibility(View.VISIBLE);
                                    mViewBinding.includeMedia.vw.setVisibility(View.VISIBLE);
                                    GlideEngine.createGlideEngine().loadImage(path, mViewBinding.includeMedia.ivVideo, 20);
                                }
                            }
                        });
            }
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ivPlayVideo:
                // Opens the video player on the local file as an external preview.
                if (!TextUtils.isEmpty(mVideoPath))
                {
                    Intent intent = new Intent(RecordEventDetailActivity.this, PictureVideoPlayActivity.class);
                    intent.putExtra("videoPath", mVideoPath);
                    intent.putExtra("isExternalPreviewVideo", true);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Stops any audio started from the list when the screen loses focus.
        AudioPlayManager.getInstance().stopPlay();
    }
}
