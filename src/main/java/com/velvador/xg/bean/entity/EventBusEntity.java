/*
 * Carries an integer code fixed at construction and an optional payload. The payload stays null
 * until setData is called.
 */
package com.velvador.xg.bean.entity;

/**
 * EventBus 消息，code 见各订阅者
 */
public class EventBusEntity<T> {
    private int code;
    private T data;

    public EventBusEntity(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
