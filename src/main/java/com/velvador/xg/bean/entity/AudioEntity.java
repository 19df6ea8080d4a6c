package com.velvador.xg.bean.entity;

/**
 * 录音条目：时长(秒)、路径(本地文件或服务器地址)
 */
public class AudioEntity {
    private String duration;
    private String currentPath;
    private boolean isLocal;

    public AudioEntity(String duration, String path, boolean isLocal) {
        this.duration = duration;
        this.currentPath = path;
        this.isLocal = isLocal;
    }

    public String getDuration() {
        return duration;
    }

    public String getCurrentPath() {
        return currentPath;
    }
}
