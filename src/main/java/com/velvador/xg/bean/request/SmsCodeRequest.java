/*
 * Body for requesting an SMS code: the target phone number and a description, both set through
 * setters.
 */
package com.velvador.xg.bean.request;

/**
 * 发送短信验证码
 */
public class SmsCodeRequest {
    private String phone;
    private String description;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
