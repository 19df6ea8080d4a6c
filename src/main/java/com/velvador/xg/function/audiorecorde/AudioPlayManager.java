/*
 * Singleton that plays one audio path or URL at a time through a single MediaPlayer. play releases
 * any current player first, then prepares the new one asynchronously. The player starts once
 * prepared and is released on completion, on a playback error, or when setting the source or
 * preparing throws.
 */
package com.velvador.xg.function.audiorecorde;

import android.media.MediaPlayer;

import com.velvador.xg.utils.ToastUtils;

/**
 * 音频播放：同一时间只播放一个文件或网络地址
 */
public class AudioPlayManager {
    private static final AudioPlayManager instance = new AudioPlayManager();
    private MediaPlayer mMediaPlayer;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        return instance;
    }

    //播放本地路径或网络地址，先停止正在播放的
    public void play(String path) {
        stopPlay();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mMediaPlayer.setOnCompletionListener(mp -> stopPlay());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stopPlay();
            ToastUtils.showShortToast("播放失败");
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            stopPlay();
            ToastUtils.showShortToast("播放失败");
        }
    }

    public void stopPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
