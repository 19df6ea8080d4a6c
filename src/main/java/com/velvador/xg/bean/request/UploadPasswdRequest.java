/*
 * Body for setting a password: the phone, its SMS code and the password. The caller hashes the
 * password before setting it, since nothing here does.
 */
package com.velvador.xg.bean.request;

/**
 * 设置密码，password 为小写 MD5
 */
public class UploadPasswdRequest {
    private String phone;
    private String code;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
