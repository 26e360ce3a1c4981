/*
 * Extends the View marker with callbacks for an uploaded Exercise with two strings, RunningData
 * updates and error text, plus methods that report and restore an int state.
 */
package com.soltabex.iranshao.mvp.views;

import android.app.Activity;

import com.soltabex.iranshao.customviews.RunningData;
import com.soltabex.iranshao.entities.Exercise;

public interface RunningView extends View {
    Activity getActivityContext();

    void startUploadData();

    void dataUploaded(Exercise exercise, String msg, String share);

    void saveAsOfflineData(boolean isOffline);

    void updateRunningData(RunningData data);

    int getRunningState();

    void onError(String message);

    /**
     * Takes an int of the same kind that getRunningState returns.
     */
    void restoreView(int state);

    void showDialogOfGPSOpenState(boolean retry);

    void requestPermissionStorage(boolean retry);

    void locationPointError();

    void traceService(boolean shouldStart);

    void toRunResume();

    void toRunPause();
}
