/*
 * Holds a patrol task filled by deserialisation, with its route, time window, status and two
 * counts. id, routeName, the times and the counts have getters only. Name, route id and status can
 * also be changed later through setters. pointCount and clockCount are primitive ints, so they
 * read 0 when the incoming data leaves them out.
 */
package com.velvador.xg.bean.entity;

/**
 * 巡检任务，status: "1" 待巡检 "2" 已完成 "3" 未完成
 */
public class TaskEntity {
    private String id;
    private String name;
    private String routeId;
    private String routeName;
    private String startTime;
    private String endTime;
    private String status;
    private int pointCount;
    private int clockCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPointCount() {
        return pointCount;
    }

    public int getClockCount() {
        return clockCount;
    }

}
