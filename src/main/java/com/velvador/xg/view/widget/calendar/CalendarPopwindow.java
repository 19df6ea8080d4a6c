/*
 * Shows a CalendarView in a full-width drop-down popup. Picking a day passes the date to the
 * listener as "yyyy-MM-dd" and dismisses the popup. An optional arrow image turns 180 degrees when
 * the popup drops down and goes back to 0 on dismiss.
 */
package com.velvador.xg.view.widget.calendar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velvador.xg.R;

import java.util.Locale;

/**
 * 日历弹窗：选中日期后回调 "yyyy-MM-dd" 并关闭
 */
public class CalendarPopwindow extends PopupWindow
{
    public interface OnSelectListener
    {
        void onSelect(String date);
    }

    private ImageView mArrowImageView;

    public CalendarPopwindow(Activity activity, OnSelectListener listener)
    {
        // Inflated with no parent; the popup spans the full width and wraps the calendar's height.
        super(LayoutInflater.from(activity).inflate(R.layout.popwindow_calendar, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalendarView calendarView = getContentView().findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // CalendarView months start at 0, hence the +1. Month 2, day 5 becomes "-03-05",
            // zero-padded under a fixed locale so the output does not depend on the device
            // language.
            listener.onSelect(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            // Dismissing here also fires the dismiss listener below, which resets the arrow.
            dismiss();
        });
        //关闭时箭头转回
        setOnDismissListener(() -> {
            if (mArrowImageView != null)
            {
                mArrowImageView.setRotation(0);
            }
        });
    }

    //显示时旋转的箭头
    public void setArrowImageView(ImageView arrowImageView)
    {
        mArrowImageView = arrowImageView;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity)
    {
        // PopupWindow's shorter showAsDropDown overloads route through this one, so they also turn
        // the arrow; showAtLocation does not.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (mArrowImageView != null)
        {
            mArrowImageView.setRotation(180);
        }
    }
}
