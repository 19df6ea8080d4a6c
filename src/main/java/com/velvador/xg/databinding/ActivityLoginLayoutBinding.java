/*
 * Declares the login screen's views as public final fields, plus one bindable Integer, index,
 * whose setter is left to a subclass. The constructor passes the binding component, root and
 * observed field count on to ViewDataBinding and then stores each view exactly as given. getIndex
 * only reads back whatever value the subclass last stored, so it may return null.
 */
package com.velvador.xg.databinding;


import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.ViewDataBinding;



/**
 * 登录界面的视图，Index 决定哪条下划线高亮
 */
public abstract class ActivityLoginLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnVerification;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPassward;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etVerification;
    @NonNull
    public final View lineAccount;
    @NonNull
    public final View linePassward;
    @NonNull
    public final View linePhone;
    @NonNull
    public final View lineVerification;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llVerification;
    @NonNull
    public final TextView tvRetrievePwd;
    /**
     * Set by the subclass's setIndex; getIndex returns it unchanged, null included.
     */
    @Bindable
    protected Integer mIndex;

    /**
     * Many parameters share a type: four EditTexts, four Views and two Buttons. Arguments swapped
     * within a type still compile but bind the wrong view, so the caller must pass them in exactly
     * this order.
     */
    protected ActivityLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin
        , Button btnVerification
        , EditText etAccount
        , EditText etPassward
        , EditText etPhone
        , EditText etVerification
        , View lineAccount
        , View linePassward
        , View linePhone
        , View lineVerification
        , LinearLayout llPhone
        , LinearLayout llVerification
        , TextView tvRetrievePwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnVerification = btnVerification;
        this.etAccount = etAccount;
        this.etPassward = etPassward;
        this.etPhone = etPhone;
        this.etVerification = etVerification;
        this.lineAccount = lineAccount;
        this.linePassward = linePassward;
        this.linePhone = linePhone;
        this.lineVerification = lineVerification;
        this.llPhone = llPhone;
        this.llVerification = llVerification;
        this.tvRetrievePwd = tvRetrievePwd;
    }
    public abstract void setIndex(@Nullable java.lang.Integer Index);
    @Nullable
    public java.lang.Integer getIndex() {
        return mIndex;
    }
}
