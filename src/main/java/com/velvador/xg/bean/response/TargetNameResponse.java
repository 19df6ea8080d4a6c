/*
 * Holds only a unit's name, read-only after deserialisation.
 */
package com.velvador.xg.bean.response;

/**
 * 单位名称
 */
public class TargetNameResponse {
    private String name;

    public String getName() {
        return name;
    }
}
