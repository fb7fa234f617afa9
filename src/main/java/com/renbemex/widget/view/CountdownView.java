/*
 * Counts down on the view's own message queue: start keeps the current text, disables the view and
 * posts run, which reposts itself every 1000 ms until the count reaches zero and then calls stop
 * to restore the text and enable the view. Detaching removes any pending post.
 */
package com.renbemex.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button: start() disables it and counts down once a second ("59 s" ...), then
 * restores its text and enables it again.
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private int totalSecond = 60;
    private int currentSecond;
    private CharSequence recordText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalTime(int totalTime) {
        totalSecond = totalTime;
    }

    public void start() {
        recordText = getText();
        setEnabled(false);
        currentSecond = totalSecond;
        post(this);
    }

    public void stop() {
        removeCallbacks(this);
        if (recordText != null) {
            setText(recordText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        if (currentSecond == 0) {
            stop();
            return;
        }
        // Shows the count and then lowers it: with 60 the texts run "60 s" to "1 s", and the next
        // run, seeing 0, stops.
        setText(currentSecond-- + " s");
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
