/*
 * Holds a navigation bar's root view and fills its child views from a parameter object; each
 * subclass supplies the parameter type and an applyView that decides which children to fill. The
 * constructor stores the view and calls applyView once, and the protected helpers look up children
 * by id under that root, returning early when no root was given.
 */
package com.velvador.xg.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @desc 导航栏基类
 * 支持链式、采用泛型
 */
public abstract class BaseNavigationBar<P extends BaseNavigationBar.Builder.BaseNavigationParams> {
    /**
     * Root view under which every id lookup happens; it stays null when the params carry no view,
     * and then every helper below returns without doing anything.
     */
    private View mNavigationView;

    public BaseNavigationBar(P params) {
        if (params != null && params.navigationView != null) {
            mNavigationView = params.navigationView;
            // applyView runs inside this constructor, before any subclass field initializers, so
            // an override should read only the params it is handed.
            applyView(params);
        }
    }

    /**
     * 设置文本TextView
     *
     * @param viewId   TextView资源id
     * @param text     文本
     * @param color    文本颜色
     * @param textSize 文字大小
     */
    protected void setText(int viewId, String text, int color, int textSize) {
        if (mNavigationView == null) {
            return;
        }
        TextView tv = findViewById(viewId);
        // Null or empty text leaves the TextView untouched, including its visibility; a color or
        // size of 0 keeps the current one, and the size goes through setTextSize(float), which
        // reads it in sp.
        if (!TextUtils.isEmpty(text)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
            if (color != 0) {
                tv.setTextColor(color);
            }
            if (textSize != 0) {
                tv.setTextSize(textSize);
            }
        }
    }

    protected void setIconResource(int viewId, int resureId) {
        if (mNavigationView == null) {
            return;
        }
        ImageView imageView = findViewById(viewId);
        if (resureId != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resureId);
        }
    }

    /**
     * The second argument goes straight to setBackgroundColor, so it is a color value, not a
     * resource id; 0 leaves the view as it is.
     */
    protected void setBackgroundColor(int viewId, int resureId) {
        if (mNavigationView == null) {
            return;
        }
        ViewGroup viewGroup = findViewById(viewId);
        if (resureId != 0) {
            viewGroup.setVisibility(View.VISIBLE);
            viewGroup.setBackgroundColor(resureId);
        }
    }


    /**
     * 设置点击事件
     *
     * @param viewId   view资源id
     * @param listener 点击监听事件
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        if (mNavigationView == null) {
            return;
        }
        findViewById(viewId).setOnClickListener(listener);
    }

    /**
     * 找到view布局
     *
     * @param viewId 控件资源id
     * @return view
     */
    public <T extends View> T findViewById(int viewId) {
        // Unlike the helpers above, this has no null check, so it needs a navigation view to have
        // been supplied.
        return mNavigationView.findViewById(viewId);
    }


    /**
     * 构建View
     */
    protected abstract void applyView(P params);


    public abstract static class Builder {
        public static class BaseNavigationParams {
            public View navigationView;
            public Context context;

            public BaseNavigationParams(Context context) {
                this.context = context;
            }
        }

        public abstract BaseNavigationBar builder();
    }


}
