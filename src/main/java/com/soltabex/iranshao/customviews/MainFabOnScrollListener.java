/*
 * Turns RecyclerView scroll deltas into show and hide events for one FabShowStateChangeListener,
 * keeping the last reported state in fabShowState so that each change is reported once.
 */
package com.soltabex.iranshao.customviews;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.soltabex.iranshao.utils.ViewUtils;

/**
 * 专门用来处理 主页面的 FloatingActionButton 的显示，隐藏
 */

public class MainFabOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean fabShowState = true;
    private FabShowStateChangeListener fabShowStateChange;
    private Activity activity;


    public MainFabOnScrollListener(Activity activity) {
        this.activity = activity;
    }

    public void addListener(FabShowStateChangeListener fabShowStateChange){
        this.fabShowStateChange = fabShowStateChange;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // When scrolling stops while the button is hidden, the state flips to shown at once, but
        // the show event is sent only after the delay. It is sent only if a downward scroll of
        // more than 25 pixels has not hidden the button again in the meantime. Flipping the state
        // early also stops an upward drag in that window from sending a second show.
        if (newState == RecyclerView.SCROLL_STATE_IDLE){
            if (fabShowState==false) {
                fabShowState = true;
                ViewUtils.runonUIDelay(activity, () -> {
                            if (fabShowState && fabShowStateChange != null) fabShowStateChange.onFabShowStateChange(true);
                        }, 1000
                );
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The thresholds differ: a drag down of more than 25 pixels in one callback hides the
        // button, and a drag up of more than 10 shows it. For example, dy 30 hides it, dy -5 then
        // keeps it hidden, and dy -12 shows it.
        if (dy>25 && fabShowState==true){
            fabShowState = false;
            if (fabShowStateChange != null) fabShowStateChange.onFabShowStateChange(false);
        }
        if (dy<-10 && fabShowState==false){
            fabShowState = true;
            if (fabShowStateChange != null) fabShowStateChange.onFabShowStateChange(true);
        }
    }

    public interface FabShowStateChangeListener{
        void onFabShowStateChange(boolean isShow);
    }

}
