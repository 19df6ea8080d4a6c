/*
 * Holds the staff code string, set only through its single setter.
 */
package com.velvador.xg.bean.request;

/**
 * 临时任务，staffids 为用户编码
 */
public class TemporaryTaskRequest {
    private String staffids;

    public void setStaffids(String staffids) {
        this.staffids = staffids;
    }
}
