/*
 * Carries a unit code, fixed at construction, used to look up the unit's name.
 */
package com.velvador.xg.bean.request;

/**
 * 单位名称，code 为单位编码
 */
public class TargetNameRequest {
    private String code;

    public TargetNameRequest(String code) {
        this.code = code;
    }
}
