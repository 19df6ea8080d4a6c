/*
 * Wraps every API reply in a status code, a message and a typed payload. All three are read-only
 * and filled by deserialisation, so callers check the code before trusting data.
 */
package com.velvador.xg.bean.response;

/**
 * 接口统一返回，code 非 0 为失败
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
