/*
 * Singleton that reads the logged-in user's fields from the default MMKV store on every call.
 * Nothing is cached, so each getter reflects the latest stored value. The keys must match exactly
 * the ones used when the user data was written.
 */
package com.velvador.xg.manager;

import com.tencent.mmkv.MMKV;

/**
 * 登录用户信息（登录时写入 MMKV）
 */
public class AccountManager {

    private static final AccountManager instance = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return instance;
    }

    public String getUserCode() {
        return MMKV.defaultMMKV().decodeString("key_mmkv_user_code");
    }

    public String getUserTargetId() {
        return MMKV.defaultMMKV().decodeString("key_mmkv_user_tager_id");
    }

    public String getUserAccount() {
        return MMKV.defaultMMKV().decodeString("key_mmkv_user_account");
    }

    public String getUserPhone() {
        return MMKV.defaultMMKV().decodeString("key_mmkv_user_phone");
    }

    public boolean isSysRoles() {
        return MMKV.defaultMMKV().decodeBool("key_mmkv_user_sysroles");
    }
}
