/*
 * Holds typed references to the views of the activity_retrieve_pwd layout. That layout has four
 * input rows, phone, verification code, password and confirmed password, and each row has its own
 * EditText, underline view and LinearLayout container. It also has two buttons and the root
 * container. A bindable index field marks the active input, and subclasses decide through setIndex
 * how it reaches the views. The static inflate and bind overloads all lead to ViewDataBinding,
 * either with the default component from DataBindingUtil or with one the caller passes.
 */
package com.velvador.xg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvador.xg.R;

public abstract class ActivityRetrievePwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSure;
    @NonNull
    public final Button btnVerification;
    @NonNull
    public final EditText etAffirmPassword;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etVerification;
    /**
     * One underline view per input row, in the same order as the EditTexts; they are plain Views
     * so a binding can set their backgrounds.
     */
    @NonNull
    public final View lineAffirmPassword;
    @NonNull
    public final View linePassword;
    @NonNull
    public final View linePhone;
    @NonNull
    public final View lineVerification;
    @NonNull
    public final LinearLayout llAffirmPassword;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final LinearLayout llPhone;
    /**
     * The root container of the layout, as opposed to the four row containers around it.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final LinearLayout llVerification;
    /**
     * Starts null and is written only by a subclass's setIndex; getIndex returns it as stored.
     */
    @Bindable
    protected Integer mIndex;

    /**
     * Every view parameter is stored in its matching final field, so a subclass must pass the
     * views in exactly this order.
     */
    protected ActivityRetrievePwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSure
        , Button btnVerification
        , EditText etAffirmPassword
        , EditText etPassword
        , EditText etPhone
        , EditText etVerification
        , View lineAffirmPassword
        , View linePassword
        , View linePhone
        , View lineVerification
        , LinearLayout llAffirmPassword
        , LinearLayout llPassword
        , LinearLayout llPhone
        , LinearLayout llRoot
        , LinearLayout llVerification
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.btnVerification = btnVerification;
        this.etAffirmPassword = etAffirmPassword;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etVerification = etVerification;
        this.lineAffirmPassword = lineAffirmPassword;
        this.linePassword = linePassword;
        this.linePhone = linePhone;
        this.lineVerification = lineVerification;
        this.llAffirmPassword = llAffirmPassword;
        this.llPassword = llPassword;
        this.llPhone = llPhone;
        this.llRoot = llRoot;
        this.llVerification = llVerification;
    }
    /**
     * Subclasses store the value and schedule a rebind; the base class only reads it back.
     */
    public abstract void setIndex(@Nullable java.lang.Integer Index);
    @Nullable
    public java.lang.Integer getIndex() {
        return mIndex;
    }
    @NonNull
    public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component; the four-argument overload is deprecated in favour of
        // this one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new hierarchy is added to root or root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityRetrievePwdBinding>inflateInternal(inflater, R.layout.activity_retrieve_pwd, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is not attached anywhere.
        return ViewDataBinding.<ActivityRetrievePwdBinding>inflateInternal(inflater, R.layout.activity_retrieve_pwd, null, false, component);
    }
    @NonNull
    public static ActivityRetrievePwdBinding bind(@NonNull View view) {
        // Binds to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRetrievePwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_retrieve_pwd.
        return (ActivityRetrievePwdBinding)bind(component, view, R.layout.activity_retrieve_pwd);
    }
}
