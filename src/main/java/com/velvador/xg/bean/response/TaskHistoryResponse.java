/*
 * Holds the result of the past-task query: a page of TaskEntity rows plus status counts. The
 * counts arrive as strings for a total and three states, and none of them are computed here, so
 * they may not match the rows in the page.
 */
package com.velvador.xg.bean.response;

import com.velvador.xg.bean.entity.TaskEntity;

import java.util.List;

/**
 * 历史任务
 */
public class TaskHistoryResponse {
    private List<TaskEntity> list;
    private List<MapstatusBean> mapstatus;

    public List<TaskEntity> getList() {
        return list;
    }

    public List<MapstatusBean> getMapstatus() {
        return mapstatus;
    }

    public static class MapstatusBean {
        private String sumCount;
        private String nodealwith;
        private String completed;
        private String notunfinished;

        public String getSumCount() {
            return sumCount;
        }

        public String getNodealwith() {
            return nodealwith;
        }

        public String getCompleted() {
            return completed;
        }

        public String getNotunfinished() {
            return notunfinished;
        }
    }
}
