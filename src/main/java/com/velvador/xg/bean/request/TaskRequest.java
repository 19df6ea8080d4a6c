/*
 * Filter for the task list and statistics calls: a date selector, a user code and a unit code.
 * Each is set through a setter and stays null until then.
 */
package com.velvador.xg.bean.request;

/**
 * 任务列表/统计，reportDates: "4" 今天，否则 yyyy-MM-dd
 */
public class TaskRequest {
    private String reportDates;
    private String ucode;
    private String culturaCompanyCode;

    public void setReportDates(String reportDates) {
        this.reportDates = reportDates;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    public void setCulturaCompanyCode(String culturaCompanyCode) {
        this.culturaCompanyCode = culturaCompanyCode;
    }
}
