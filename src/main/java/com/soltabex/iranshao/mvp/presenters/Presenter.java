/*
 * Contract for the presenters: four lifecycle callbacks plus attachView to bind the screen's view.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.mvp.views.View;

/**
 * base presenter
 */
public interface Presenter {
    void onCreate();
    void onStart();
    void onStop();
    void onPause();
    void attachView(View v);
}
