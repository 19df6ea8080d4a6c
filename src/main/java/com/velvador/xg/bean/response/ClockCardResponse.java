/*
 * Holds the id of the created clock-in record, filled by deserialisation.
 */
package com.velvador.xg.bean.response;

/**
 * 打卡记录 id
 */
public class ClockCardResponse {
    private String id;

    public String getId() {
        return id;
    }
}
