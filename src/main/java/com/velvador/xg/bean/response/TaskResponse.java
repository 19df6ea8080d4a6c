/*
 * Holds a task list together with a list of dated entries, each carrying a date string, a datetime
 * string and a select flag. Both lists have getters only; within an entry, date and select can be
 * changed after creation while datetime cannot.
 */
package com.velvador.xg.bean.response;

import com.velvador.xg.bean.entity.TaskEntity;

import java.util.List;

/**
 * 任务列表及未来一周日期
 */
public class TaskResponse {
    private List<FutureweeksMapBean> futureweeksMap;
    private List<TaskEntity> list;

    public List<FutureweeksMapBean> getFutureweeksMap() {
        return futureweeksMap;
    }

    public List<TaskEntity> getList() {
        return list;
    }

    public static class FutureweeksMapBean {
        private String datetime;
        private String date;
        private boolean select;

        public String getDatetime() {
            return datetime;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
