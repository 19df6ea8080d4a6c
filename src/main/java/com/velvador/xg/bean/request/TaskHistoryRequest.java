/*
 * Paged query for past tasks, built like the event history query. page starts at 0 and size stays
 * at 10 because it has no setter. It filters by date selector, user code, task name, unit code and
 * status. An empty status string stands for every status, which is a different value from a status
 * that was never set and stays null.
 */
package com.velvador.xg.bean.request;

/**
 * 历史任务，reportDates 同 EventHistoryRequest，status: "" 全部 "1" "2" "3"
 */
public class TaskHistoryRequest {
    private int page;
    private int size = 10;
    private String reportDates;
    private String ucode;
    private String name;
    private String culturaCompanyCode;
    private String status;

    public void setReportDates(String reportDates) {
        this.reportDates = reportDates;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCulturaCompanyCode(String culturaCompanyCode) {
        this.culturaCompanyCode = culturaCompanyCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }
}
