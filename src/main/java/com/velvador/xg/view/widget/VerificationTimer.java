/*
 * Counts down on a given Button, showing whole seconds left and blocking clicks while it runs,
 * then makes the button clickable again with a retry label and different colors when time is up.
 */
package com.velvador.xg.view.widget;

import android.os.CountDownTimer;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.velvador.xg.R;
import com.velvador.xg.XGApplication;

/**
 * 功能说明：倒计时
 */
public class VerificationTimer extends CountDownTimer {

    private Button mCountDown;

    public VerificationTimer(long millisInFuture, long countDownInterval, Button countDown) {
        super(millisInFuture, countDownInterval);
        mCountDown = countDown;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A null button makes both callbacks return at once, so the timer still runs but changes
        // nothing.
        if (mCountDown == null) {
            return;
        }
        mCountDown.setClickable(false);
        // Integer division truncates, so 59 999 ms left shows as "59 s".
        mCountDown.setText(millisUntilFinished / 1000 + " s");
        mCountDown.setBackgroundResource(R.drawable.shape_bg_c3c3c3_20);
        mCountDown.setTextColor(ContextCompat.getColor(XGApplication.getInstances(), R.color.bbt_color_989898));
    }

    @Override
    public void onFinish() {
        if (mCountDown == null) {
            return;
        }
        mCountDown.setText(XGApplication.getInstances().getResources().getString(R.string.text_repetition_verification));
        // Clicks come back only here; CountDownTimer.cancel() does not call onFinish, so a
        // cancelled timer leaves the button unclickable.
        mCountDown.setClickable(true);
        mCountDown.setBackgroundResource(R.drawable.shape_bg_fb560a_20);
        mCountDown.setTextColor(ContextCompat.getColor(XGApplication.getInstances(), R.color.bbt_color_ffffff_100));
    }
}
