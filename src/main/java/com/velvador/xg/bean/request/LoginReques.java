/*
 * Login body filled through setters. Nothing here hashes the password, so the caller passes the
 * digest. phone and code matter only when login requires SMS verification.
 */
package com.velvador.xg.bean.request;

/**
 * 登录，password 为小写 MD5
 */
public class LoginReques {
    private String userName;
    private String password;
    private String phone;
    private String code;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
