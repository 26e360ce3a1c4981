/*
 * Shows an Exercise, shows or hides loading, and reports an error message.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.Exercise;

public interface NewRunView extends View {

    void show(Exercise exercise);

    void showLoading();

    void hideLoading();

    void onError(String msg);
}
