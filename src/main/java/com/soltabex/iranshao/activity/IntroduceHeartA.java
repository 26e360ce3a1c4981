/*
 * Shows a static page about heart rate with a translucent app bar whose up button closes the
 * activity. On Lollipop and later it lays the content out behind a transparent status bar before
 * setting up the app bar.
 */
package com.soltabex.iranshao.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.utils.AppBarUtil;

public class IntroduceHeartA extends BaseA {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_heart_rate);
        // draw the layout behind a transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets content extend under the status bar; LAYOUT_STABLE keeps the
            // insets constant as the system bars show or hide.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initAppbar();
    }

    private void initAppbar() {
        AppBarUtil.initAppBarTranslate(this, "关于心率");
    }

    /**
     * Nothing is injected here, so no component is built.
     */
    @Override protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes this activity instead of navigating to a parent screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
