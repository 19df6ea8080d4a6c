/*
 * Holds the login reply: the user, a token, an organisation hierarchy string and a list of
 * organisation entries, each carrying a code. Everything is read-only and filled by
 * deserialisation.
 */
package com.velvador.xg.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 登录返回
 */
public class LoginResponse {
    private UserBean user;
    private String token;
    private String orghierarchy;
    private List<OrganizationBean> organization;

    public UserBean getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String getOrghierarchy() {
        return orghierarchy;
    }

    public List<OrganizationBean> getOrganization() {
        return organization;
    }

    public static class UserBean {
        private String id;
        /**
         * Gson maps the JSON key "code" onto codeX, so the field can be renamed without changing
         * the wire name, but the annotation must stay.
         */
        @SerializedName("code")
        private String codeX;
        private String userName;
        private String phone;
        private boolean sysRoles;

        public String getId() {
            return id;
        }

        public String getCodeX() {
            return codeX;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * sysRoles is a primitive boolean, so a missing key reads as false.
         */
        public boolean getSysRoles() {
            return sysRoles;
        }
    }

    public static class OrganizationBean {
        /**
         * Uses the same "code" to codeX mapping as UserBean.
         */
        @SerializedName("code")
        private String codeX;

        public String getCodeX() {
            return codeX;
        }
    }
}
