/*
 * Process-wide holder for at most one view, which FloatLogcatA sets after adding its overlay and
 * clears when removing it.
 */
package com.soltabex.iranshao.lab.logcat;

import android.view.View;

public class LogcatCacheView {

    private static final LogcatCacheView instance = new LogcatCacheView();
    private View cache;

    private LogcatCacheView() {}

    public static LogcatCacheView getInstance(){
        return instance;
    }

    public void addCache(View view){
        cache = view;
    }

    public View getCache(){
        return cache;
    }

    public void remove(){
        cache = null;
    }
}
