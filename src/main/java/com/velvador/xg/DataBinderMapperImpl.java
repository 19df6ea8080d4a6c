/*
 * Turns a bound view's root tag into a binding class name and builds that class by reflection.
 * getDataBinder checks the tag and cuts it down to the part between the prefix and the last
 * underscore. It capitalises each underscore-separated word, appends "BindingImpl", and calls the
 * (DataBindingComponent, View) constructor. The layoutId argument is never read.
 */
package com.velvador.xg;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout's root tag "layout/foo_bar_0" to com.velvador.xg.databinding.FooBarBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A missing tag, a non-String tag or one without the prefix all end in the same exception.
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new RuntimeException("view must have a tag");
        }
        // For "layout/task_item_0" this takes index 7 up to the last underscore, giving
        // "task_item", which the loop turns into TaskItem. Two underscores in a row leave an empty
        // part, and charAt(0) on it throws.
        String name = ((String) tag).substring(7, ((String) tag).lastIndexOf('_'));
        StringBuilder className = new StringBuilder("com.velvador.xg.databinding.");
        for (String part : name.split("_")) {
            className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(className + "BindingImpl")
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
