/*
 * Unchecked exception that carries the server's error code with its message, so it needs no throws
 * declaration.
 */
package com.velvador.xg.network.exception;

/**
 * 服务器返回 code != 0 时抛出
 */
public class ApiException extends RuntimeException {

    private int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
