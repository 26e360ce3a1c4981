package com.soltabex.iranshao.utils;

import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.soltabex.iranshao.R;

/**
 * Sets a screen's toolbar as its action bar with an Up button. The title goes into the centred
 * appbar_title text when the layout has one, otherwise into the action bar itself. Up arrives in
 * the screen's onOptionsItemSelected as android.R.id.home.
 */
public class AppBarUtil {

    public static void initAppBar(AppCompatActivity activity, String title) {
        init(activity, activity.findViewById(R.id.toolbar), activity.findViewById(R.id.appbar_title), title);
    }

    /**
     * Same, with the drawable resId as the Up icon.
     */
    public static void initAppBar(AppCompatActivity activity, String title, int resId) {
        initAppBar(activity, title);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(resId);
        }
    }

    /**
     * For a fragment whose own view holds the toolbar; the host activity gets it as action bar.
     */
    public static void initAppBar(Fragment fragment, View view, String title) {
        init((AppCompatActivity) fragment.getActivity(), view.findViewById(R.id.toolbar), view.findViewById(R.id.appbar_title), title);
    }

    /**
     * For screens whose see-through toolbar is toolbar_translate.
     */
    public static void initAppBarTranslate(AppCompatActivity activity, String title) {
        init(activity, activity.findViewById(R.id.toolbar_translate), activity.findViewById(R.id.appbar_title), title);
    }

    /**
     * Material style: the title is the toolbar's own, e.g. over a collapsing header.
     */
    public static void initMDAppBar(AppCompatActivity activity, String title) {
        init(activity, activity.findViewById(R.id.toolbar), null, title);
    }

    private static void init(AppCompatActivity activity, View toolbar, View titleView, String title) {
        if (toolbar != null) {
            activity.setSupportActionBar((Toolbar) toolbar);
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (titleView != null) {
            ((TextView) titleView).setText(title);
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(titleView == null);
            actionBar.setTitle(title);
        }
    }
}
