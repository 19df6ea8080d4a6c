/*
 * Holds the home-screen statistics. Task counts come for today, seven days, thirty days and the
 * year; event counts come for seven days, thirty days and the year, with no event bucket for
 * today. Each window arrives as a list of beans that hold their counts as strings, and every field
 * is read-only.
 */
package com.velvador.xg.bean.response;

import java.util.List;

/**
 * 首页统计
 */
public class StatisticsResponse {
    private List<TaskStatisticsBean> mapTodaysPatrolTask;
    private List<TaskStatisticsBean> mapSevendaysPatrolTask;
    private List<TaskStatisticsBean> mapThirtysPatrolTask;
    private List<TaskStatisticsBean> mapYearsPatrolTask;
    private List<EventStatisticsBean> mapSevendaysPatrolIncident;
    private List<EventStatisticsBean> mapThirtysPatrolIncident;
    /**
     * The field name carries a doubled s, and with no SerializedName mapping it must match the
     * incoming key exactly. Renaming it would leave the list null.
     */
    private List<EventStatisticsBean> mapYearssPatrolIncident;

    public List<TaskStatisticsBean> getMapTodaysPatrolTask() {
        return mapTodaysPatrolTask;
    }

    public List<TaskStatisticsBean> getMapSevendaysPatrolTask() {
        return mapSevendaysPatrolTask;
    }

    public List<TaskStatisticsBean> getMapThirtysPatrolTask() {
        return mapThirtysPatrolTask;
    }

    public List<TaskStatisticsBean> getMapYearsPatrolTask() {
        return mapYearsPatrolTask;
    }

    public List<EventStatisticsBean> getMapSevendaysPatrolIncident() {
        return mapSevendaysPatrolIncident;
    }

    public List<EventStatisticsBean> getMapThirtysPatrolIncident() {
        return mapThirtysPatrolIncident;
    }

    public List<EventStatisticsBean> getMapYearssPatrolIncident() {
        return mapYearssPatrolIncident;
    }

    /**
     * Task counts stay as strings: parse them before summing, and expect null for any key the
     * reply leaves out.
     */
    public static class TaskStatisticsBean {
        private String completed;
        private String nodealwith;
        private String notunfinished;

        public String getCompleted() {
            return completed;
        }

        public String getNodealwith() {
            return nodealwith;
        }

        public String getNotunfinished() {
            return notunfinished;
        }
    }

    /**
     * Event counts follow the same string-and-null rule as the task counts above.
     */
    public static class EventStatisticsBean {
        private String nodealwith;
        private String ingdealwith;
        private String isdealwith;

        public String getNodealwith() {
            return nodealwith;
        }

        public String getIngdealwith() {
            return ingdealwith;
        }

        public String getIsdealwith() {
            return isdealwith;
        }
    }
}
