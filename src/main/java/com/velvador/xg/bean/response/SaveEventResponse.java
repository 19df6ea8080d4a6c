/*
 * Holds the id given to a newly saved event, filled by deserialisation.
 */
package com.velvador.xg.bean.response;

/**
 * 保存事件后的 id
 */
public class SaveEventResponse {
    private String id;

    public String getId() {
        return id;
    }
}
