package com.velnolor.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.util.Locale;

/**
 * Counts down to an end time given in epoch seconds and shows what is left through a format
 * pattern: days, hours, minutes, seconds, or minutes and seconds only. At zero it stops and tells
 * its finish listener.
 */
public class LimitChronometer extends Chronometer implements Chronometer.OnChronometerTickListener {
    public interface OnTimerFinishListener {
        void onTimerFinish();
    }

    private long endTimeSeconds;
    private String timePattern = "%1$02d:%2$02d:%3$02d:%4$02d";
    private boolean minAndSecond;
    private OnTimerFinishListener onTimerFinishListener;
    private boolean finished;

    public LimitChronometer(Context context) {
        this(context, null);
    }

    public LimitChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(this);
    }

    /** The end of the countdown, in epoch seconds. */
    public void setElapseTime(long endTimeSeconds) {
        this.endTimeSeconds = endTimeSeconds;
    }

    /** A countdown of the given number of seconds from now (setElapseTime takes the end instead). */
    public void setLimitDuring(long seconds) {
        this.endTimeSeconds = System.currentTimeMillis() / 1000 + seconds;
    }

    public void setTimePattern(String pattern) {
        timePattern = pattern;
    }

    /** With true the countdown text is drawn bold, as the store titles show it. */
    public void setStyled(boolean styled) {
        setTypeface(styled ? getTypeface() : android.graphics.Typeface.create(getTypeface(), android.graphics.Typeface.NORMAL),
                styled ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }

    /** With true the pattern takes minutes and seconds; else days, hours, minutes and seconds. */
    public void setTimePatterIsMinAndSecond(boolean minAndSecond) {
        this.minAndSecond = minAndSecond;
    }

    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        onTimerFinishListener = listener;
    }

    public void startCountdown() {
        finished = false;
        onChronometerTick(this);
        if (!finished) {
            start();
        }
    }

    public void onStartTiming() {
        startCountdown();
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        long left = Math.max(0L, endTimeSeconds - System.currentTimeMillis() / 1000L);
        if (minAndSecond) {
            setText(String.format(Locale.getDefault(), timePattern, left / 60L, left % 60L));
        } else {
            setText(String.format(Locale.getDefault(), timePattern, left / 86400L,
                    left % 86400L / 3600L, left % 3600L / 60L, left % 60L));
        }
        // The platform may tick once more after stop(): the listener hears of the end only once.
        if (left == 0L && !finished) {
            finished = true;
            stop();
            if (onTimerFinishListener != null) {
                onTimerFinishListener.onTimerFinish();
            }
        }
    }
}
