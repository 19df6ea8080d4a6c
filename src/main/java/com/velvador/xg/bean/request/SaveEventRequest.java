/*
 * Body for reporting an event, filled field by field through setters, with no getters. It covers
 * the reporter and how to reach them, where and what happened, an event type code, a unit code,
 * coordinates, remarks, and attached images, audio and video, each held as one string. Any field
 * that is not set stays null.
 */
package com.velvador.xg.bean.request;

/**
 * 上报事件
 */
public class SaveEventRequest {
    private String reportperson;
    private String phone;
    private String name;
    private String incidentAddress;
    private String incidentDescription;
    private String type;
    private String culturaCompanyCode;
    /**
     * Latitude and longitude are strings, unlike the doubles in LatLng, so callers must format
     * them before setting them.
     */
    private String latitude;
    private String longitude;
    private String images;
    private String audios;
    private String remarks;
    private String videos;

    public void setReportperson(String reportperson) {
        this.reportperson = reportperson;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIncidentAddress(String incidentAddress) {
        this.incidentAddress = incidentAddress;
    }

    public void setIncidentDescription(String incidentDescription) {
        this.incidentDescription = incidentDescription;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCulturaCompanyCode(String culturaCompanyCode) {
        this.culturaCompanyCode = culturaCompanyCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setAudios(String audios) {
        this.audios = audios;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }
}
