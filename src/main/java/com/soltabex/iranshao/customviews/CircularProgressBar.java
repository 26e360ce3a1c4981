package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round progress ring counted in steps: setMax gives the number of steps and setProgress the
 * steps done, e.g. max 3 and progress 2 fills two thirds of the ring.
 */
public class CircularProgressBar extends com.mikhaellopez.circularprogressbar.CircularProgressBar {
    private int max = 100;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        // The ring itself counts in percent.
        setProgress(progress * 100f / max);
    }
}
