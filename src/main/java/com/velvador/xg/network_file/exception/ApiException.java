/*
 * Carries a numeric code with the message: an HTTP status, the server's "code", or -1 for local
 * failures.
 */
package com.velvador.xg.network_file.exception;

/**
 * 文件上传下载的异常
 */
public class ApiException extends Exception {

    private int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
