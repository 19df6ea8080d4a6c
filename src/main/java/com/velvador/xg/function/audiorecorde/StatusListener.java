/*
 * Callbacks from IdealRecorder's recording cycle: start, periodic volume, error, save success or
 * failure, and then stop.
 */
package com.velvador.xg.function.audiorecorde;

/**
 * 录音状态回调（均在主线程）
 */
public interface StatusListener {

    void onStartRecording();

    //音量 0~100
    void onVoiceVolume(int volume);

    void onRecordError(int code, String errorMsg);

    void onFileSaveFailed(String error);

    //fileUri 录音文件路径，recordTimeMs 录音时长（毫秒）
    void onFileSaveSuccess(String fileUri, long recordTimeMs);

    void onStopRecording();
}
