package com.soltabex.iranshao.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view. The delayed forms wait until the view's window
 * has settled, e.g. right after a screen opens.
 */
public class KeyboardHelper {
    private static final int DELAY = 200;

    public static void show(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showDelay(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                show(view);
            }
        }, DELAY);
    }

    public static void hide(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideDelay(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide(view);
            }
        }, DELAY);
    }
}
