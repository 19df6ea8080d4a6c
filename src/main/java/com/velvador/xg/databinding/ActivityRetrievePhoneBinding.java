/*
 * Holds typed references to the views of the activity_retrieve_phone layout: two buttons, two
 * inputs, two underline views, three rows and an old-phone label. It also declares the bindable
 * index that tells which input is active. The inflate and bind factories go through
 * ViewDataBinding, using either the default component from DataBindingUtil or one the caller
 * passes in. A subclass must supply setIndex, and that method is where the index is stored and a
 * rebind is triggered.
 */
package com.velvador.xg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvador.xg.R;

public abstract class ActivityRetrievePhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSure;
    @NonNull
    public final Button btnVerification;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etVerification;
    @NonNull
    public final View linePhone;
    @NonNull
    public final View lineVerification;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final LinearLayout llVerification;
    @NonNull
    public final TextView tvOldPhone;
    /**
     * The active-field index the layout binds to; it is null until setIndex is called, and the
     * only writes to it come through the subclass's setIndex.
     */
    @Bindable
    protected Integer mIndex;

    /**
     * Views arrive already cast by the subclass; _localFieldCount is the number of observed fields
     * the subclass tracks.
     */
    protected ActivityRetrievePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSure
        , Button btnVerification
        , EditText etPhone
        , EditText etVerification
        , View linePhone
        , View lineVerification
        , LinearLayout llPhone
        , LinearLayout llRoot
        , LinearLayout llVerification
        , TextView tvOldPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.btnVerification = btnVerification;
        this.etPhone = etPhone;
        this.etVerification = etVerification;
        this.linePhone = linePhone;
        this.lineVerification = lineVerification;
        this.llPhone = llPhone;
        this.llRoot = llRoot;
        this.llVerification = llVerification;
        this.tvOldPhone = tvOldPhone;
    }
    /**
     * Subclasses store the value and schedule a rebind, so the underline colours follow it.
     */
    public abstract void setIndex(@Nullable java.lang.Integer Index);
    @Nullable
    public java.lang.Integer getIndex() {
        return mIndex;
    }
    @NonNull
    public static ActivityRetrievePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the deprecated overload below lets a
        // caller supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRetrievePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root or only uses root for
        // its layout parameters.
        return ViewDataBinding.<ActivityRetrievePhoneBinding>inflateInternal(inflater, R.layout.activity_retrieve_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRetrievePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRetrievePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ActivityRetrievePhoneBinding>inflateInternal(inflater, R.layout.activity_retrieve_phone, null, false, component);
    }
    @NonNull
    public static ActivityRetrievePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRetrievePhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated; the cast holds only when the view came from
        // activity_retrieve_phone.
        return (ActivityRetrievePhoneBinding)bind(component, view, R.layout.activity_retrieve_phone);
    }
}
