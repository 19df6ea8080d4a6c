/*
 * Paged query for past events. page starts at 0 unless set, and size stays at 10 because it has no
 * setter; getSize is how callers learn that page length. The date, reporter, unit code and status
 * filters stay null until their setters run.
 */
package com.velvador.xg.bean.request;

/**
 * 历史事件，reportDates: "1" 今天 "2" 近7天 "3" 近30天 或 yyyy-MM-dd
 */
public class EventHistoryRequest {
    private int page;
    private int size = 10;
    private String reportDates;
    private String reportperson;
    private String culturaCompanyCode;
    private String status;

    public void setReportDates(String reportDates) {
        this.reportDates = reportDates;
    }

    public void setReportperson(String reportperson) {
        this.reportperson = reportperson;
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
