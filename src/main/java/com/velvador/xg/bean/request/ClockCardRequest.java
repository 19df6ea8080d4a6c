/*
 * Body of a checkpoint clock-in call, filled only through setters. It ties the task, route and
 * checkpoint ids to a position, a description, attached media and a result type. The coordinates
 * are strings, so callers turn double positions into text before setting them. Any field left
 * unset stays null.
 */
package com.velvador.xg.bean.request;

/**
 * 点位打卡，type: "1" 正常 "2" 异常
 */
public class ClockCardRequest {
    private String taskId;
    private String routeId;
    private String pointId;
    private String latitude;
    private String longitude;
    private String description;
    private String images;
    private String videos;
    private String type;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public void setType(String type) {
        this.type = type;
    }
}
