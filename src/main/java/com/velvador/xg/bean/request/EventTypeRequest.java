/*
 * Carries only a group code, fixed in the constructor, with no getter or setter.
 */
package com.velvador.xg.bean.request;

/**
 * 事件类型，按字典分组编码
 */
public class EventTypeRequest {
    private String groupCode;

    public EventTypeRequest(String groupCode) {
        this.groupCode = groupCode;
    }
}
