/*
 * Holds a page number and page size, both fixed at construction with no accessors.
 */
package com.velvador.xg.bean.request;

/**
 * 巡检规则(求助电话)分页
 */
public class GetPhoneCodeRequest {
    private int page;
    private int size;

    public GetPhoneCodeRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
