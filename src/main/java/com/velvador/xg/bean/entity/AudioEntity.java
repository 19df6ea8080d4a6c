/*
 * Holds a recording's duration text and file path, fixed in the constructor and read through
 * getters.
 */
package com.velvador.xg.bean.entity;

/**
 * 录音条目：时长(秒)、路径；isLocal 为 true 是本机刚录的文件，false 是服务器上的音频
 */
public class AudioEntity {
    private String duration;
    private String currentPath;

    public AudioEntity(String duration, String path, boolean isLocal) {
        this.duration = duration;
        this.currentPath = path;
    }

    public String getDuration() {
        return duration;
    }

    public String getCurrentPath() {
        return currentPath;
    }
}
