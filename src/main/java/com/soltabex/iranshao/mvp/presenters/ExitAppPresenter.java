package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.ExitAppUsecase;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

/**
 * Keeps the stored exit state of the running screen. The screen stores false when a run screen
 * starts and true when it is left normally, so a false found at the next start means the app was
 * killed during a run.
 */
public class ExitAppPresenter implements Presenter {

    private final ExitAppUsecase usecase;

    @Inject
    public ExitAppPresenter(ExitAppUsecase usecase) {
        this.usecase = usecase;
    }

    public void setExitAppState(boolean exitApp) {
        usecase.setExitAppState(exitApp);
    }

    /**
     * True when the last run screen was not left normally.
     */
    public boolean checkException() {
        return !usecase.getExitAppState();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void attachView(View v) {

    }
}
