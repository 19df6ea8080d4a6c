/*
 * A one-line text view whose text scrolls sideways without end. Scrolling starts in the
 * constructor because the marquee only runs while the view is selected, and the start and stop
 * methods toggle that state.
 */
package com.velvador.xg.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 公告栏：文字横向滚动（跑马灯），一开始就在滚动
 */
public class BannerTextView extends AppCompatTextView {

    public BannerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat indefinitely.
        setMarqueeRepeatLimit(-1);
        startViewAnimator();
    }

    public void startViewAnimator() {
        // The marquee only moves while the view is selected, so selection is the on/off switch.
        setSelected(true);
    }

    public void stopViewAnimator() {
        setSelected(false);
    }
}
