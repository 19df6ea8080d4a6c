/*
 * Holds one help phone number from the paged lookup, read-only.
 */
package com.velvador.xg.bean.response;

/**
 * 巡检规则中的求助电话
 */
public class PhoneCodeResponse {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
