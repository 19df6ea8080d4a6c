/*
 * Pairs a code with its display value, both read-only after deserialisation.
 */
package com.velvador.xg.bean.response;

/**
 * 事件类型
 */
public class EventTypeResponse {
    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
