/*
 * Run history list callbacks with separate show and hide calls for the list indicator and the
 * load-more indicator. It also declares an error message and an end-of-list signal.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.RunInfoExercise;

import java.util.ArrayList;

public interface RunHistoryView extends View {
    void showRunHistory(ArrayList<RunInfoExercise> responses);

    void showLoadingListIndicator();
    void hideLoadingListIndicator();

    void showLoadingMoreListIndicator();
    void hideLoadingMoreListIndicator();

    void onError(String msg);
    void noMoreList();
}
