package com.getkeepsafe.taptargetview;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for TapTargetView's TapTargetSequence (com.getkeepsafe.taptargetview; the served
 * 1.13.1-1.15.0 need AndroidX and a newer Listener than the app's code): a plain stand-in for the
 * first-run hint overlay that keeps the targets and listener it is given. It draws no overlay:
 * started, it tells its listener the sequence was gone through.
 */
public class TapTargetSequence {

    private final Activity activity;
    private final List<TapTarget> targets = new ArrayList<>();
    private Listener listener;

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public TapTargetSequence targets(TapTarget... targets) {
        Collections.addAll(this.targets, targets);
        return this;
    }

    public TapTargetSequence listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (listener != null) {
            listener.onSequenceFinish();
        }
    }

    public interface Listener {
        void onSequenceFinish();

        void onSequenceCanceled(TapTarget lastTarget);
    }
}
