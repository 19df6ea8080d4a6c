/*
 * Holds a checkpoint id with the latitude and longitude recorded for a clock-in. All three values
 * are fixed at construction and read as doubles through getters.
 */
package com.velvador.xg.bean.entity;

/**
 * 打卡点位及打卡时的位置
 */
public class ClockEneity {
    private String pointId;
    private double latitude;
    private double longitude;

    public ClockEneity(String pointId, double latitude, double longitude) {
        this.pointId = pointId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getPointId() {
        return pointId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
