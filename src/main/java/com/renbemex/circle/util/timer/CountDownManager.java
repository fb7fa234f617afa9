/*
 * Keeps at most one CountDownTimer for the app, held by the INSTANCE singleton. start cancels any
 * running timer before creating a new one, so a second start restarts the countdown instead of
 * running two at once. tick gets the milliseconds remaining, and finish runs when time is up but
 * not after cancel.
 */
package com.renbemex.circle.util.timer;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One shared countdown: start replaces the running one, cancel stops it.
 */
public final class CountDownManager {
    public static final CountDownManager INSTANCE = new CountDownManager();
    private CountDownTimer timer;

    private CountDownManager() {
    }

    /**
     * For example, 60000 and 1000 give ticks about once a second for a minute, then finish.
     */
    public void start(long totalMillis, long intervalMillis, Function1<Long, Unit> tick, Function0<Unit> finish) {
        cancel();
        timer = new CountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                tick.invoke(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finish.invoke();
            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            // Cleared so that a later cancel finds nothing to stop.
            timer = null;
        }
    }
}
