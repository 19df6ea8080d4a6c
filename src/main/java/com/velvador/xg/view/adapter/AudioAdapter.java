/*
 * Lists audio entries through UniversalAdapter's bound rows and plays an entry's current path on
 * the shared AudioPlayManager when its row is tapped.
 */
package com.velvador.xg.view.adapter;

import com.velvador.xg.bean.entity.AudioEntity;
import com.velvador.xg.function.audiorecorde.AudioPlayManager;

/**
 * 音频列表：点击播放。isRecord 为 true 是上报页刚录的音频，false 是详情页服务器上的音频
 */
public class AudioAdapter extends UniversalAdapter<AudioEntity> {

    public AudioAdapter(int layoutId, int brId, boolean isRecord) {
        super(layoutId, brId);
        setOnItemClickListener((view, position, data) -> AudioPlayManager.getInstance().play(data.getCurrentPath()));
    }
}
