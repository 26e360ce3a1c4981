/*
 * Switches a running screen between ready, countdown, running, paused and locked states by
 * toggling the visibility of view groups found in the hosting activity. The state queries read
 * that visibility back, so the visible views are the only record of the current state.
 * toStateReadyGo runs a countdown of 3, 2, 1 and GO. When it ends, it calls the listener and then
 * moves to the running state.
 */
package com.soltabex.iranshao.customviews;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.utils.TypeFaceUtils;
import com.soltabex.iranshao.utils.ViewUtils;

public class RunningStateManager {

    RelativeLayout stateReady;
    RelativeLayout stateRunning;
    RelativeLayout stateReadyGo;
    private TextView countName;
    TextView time;
    TextView timeName;
    RelativeLayout stateRunningLocked;
    LinearLayout stateRunningPause;
    /**
     * Next number to show; decremented on each tick and not reset by toStateReadyGo, so a second
     * countdown on the same instance shows GO from its first tick.
     */
    private int readyCount = 3;
    private CountDownTimer countDownTimer;
    /**
     * True from the start of toStateReadyGo until its timer finishes.
     */
    private boolean isCountDown;
    CircularProgressBar goProgressBar;

    public RunningStateManager(Activity context) {
        bindView(context);
    }

    /**
     * The activity must already hold a layout with these ids; countName is searched only inside
     * the readyGo group.
     */
    private void bindView(Activity context) {
        stateReady = (RelativeLayout) context.findViewById(R.id.stateReady);
        stateRunning = (RelativeLayout) context.findViewById(R.id.stateRunning);
        stateRunningLocked = (RelativeLayout) context.findViewById(R.id.stateRunningLocked);
        stateRunningPause = (LinearLayout) context.findViewById(R.id.stateRunningPause);
        stateReadyGo = (RelativeLayout) context.findViewById(R.id.readyGo);
        countName = (TextView) stateReadyGo.findViewById(R.id.countName);

        TypeFaceUtils.getInstance(context).changeTypeFace(countName);
        goProgressBar = (CircularProgressBar) context.findViewById(R.id.goPb);
        time = (TextView) context.findViewById(R.id.time);
        timeName = (TextView) context.findViewById(R.id.timeName);
    }


    public void onStart() {
        // Unlike tostateReady, this leaves the countdown group's visibility as it is.
        ViewUtils.setVisibility(View.VISIBLE, stateReady);
        ViewUtils.setVisibility(View.GONE, stateRunning, stateRunningLocked, stateRunningPause);
    }

    public void toStateReadyGo(final OnReadyGoListener listener) {
        goProgressBar.setMax(3);
        isCountDown = true;
        ViewUtils.setVisibility(View.VISIBLE, stateReadyGo);
        ViewUtils.setVisibility(View.GONE, time, timeName);
        // Over 4 s with an 800 ms interval, ticks show 3, 2, 1 and then GO on any remaining tick;
        // the progress bar, whose max is 3, follows the number and drops to 0 at GO.
        countDownTimer = new CountDownTimer(4 * 1000, 800) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (readyCount == 0) {
                    countName.setText("GO");
                    goProgressBar.setProgress(0);
                } else {
                    goProgressBar.setProgress(readyCount);
                    // Post-decrement: the current count is shown, then the field moves to the next
                    // one.
                    countName.setText(readyCount-- + "");
                }
            }

            @Override
            public void onFinish() {
                isCountDown = false;
                ViewUtils.setVisibility(View.VISIBLE, time, timeName);
                // The listener runs before toStateRunning, while the countdown group is still
                // visible.
                listener.onOver();
                toStateRunning();
                countDownTimer = null;
            }
        }.start();
    }

    public void tostateReady() {
        // Also hides the countdown group, which toStatePause and toStateRunningLock leave
        // untouched.
        ViewUtils.setVisibility(View.VISIBLE, stateReady);
        ViewUtils.setVisibility(View.GONE, stateRunning, stateRunningLocked, stateRunningPause, stateReadyGo);
    }

    public void toStateRunning() {
        ViewUtils.setVisibility(View.VISIBLE, stateRunning);
        ViewUtils.setVisibility(View.GONE, stateReady, stateRunningLocked, stateRunningPause, stateReadyGo);
    }

    public void toStatePause() {
        ViewUtils.setVisibility(View.VISIBLE, stateRunningPause);
        ViewUtils.setVisibility(View.GONE, stateReady, stateRunningLocked, stateRunning);
    }

    public void toStateRunningLock() {
        ViewUtils.setVisibility(View.VISIBLE, stateRunningLocked);
        ViewUtils.setVisibility(View.GONE, stateReady, stateRunningPause, stateRunning);
    }

    public boolean isLocked() {
        // These checks are true only while the matching group is visible.
        return stateRunningLocked.getVisibility() == View.VISIBLE;
    }

    public boolean isCountDown() {
        return isCountDown;
    }

    public boolean isRunning() {
        return stateRunning.getVisibility() == View.VISIBLE;
    }

    public boolean isPauseing() {
        return stateRunningPause.getVisibility() == View.VISIBLE;
    }

    public interface OnReadyGoListener {
        void onOver();
    }


}
