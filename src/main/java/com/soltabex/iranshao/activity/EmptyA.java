/*
 * Activity that shows one fragment in its parentFrameLayout container, picked on first creation by
 * the value getComeFrom returns; values with no case leave the container empty. It reports page
 * start and end to the Umeng analytics agent on resume and pause, and closes itself when the
 * action bar home button is pressed.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.fragment.RunningResultDetailF;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.umeng.analytics.MobclickAgent;

public class EmptyA extends BaseA {
    private FragmentManager fragmentManager;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name here matches the one in onPause so the start and end calls pair up; change
        // both together.
        MobclickAgent.onPageStart("EmptyA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EmptyA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emptya);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager restores the fragment it already holds, so replacing
        // again would discard the restored one and its state for a new instance; the fragment is
        // only added on a fresh start.
        if (savedInstanceState == null) {
            switch (getComeFrom()) {
                // opened to show the running result detail
                case 262:
                    Fragment resultF = new RunningResultDetailF();
                    FragmentTransaction resultFT = fragmentManager.beginTransaction();
                    resultFT.replace(R.id.parentFrameLayout, resultF);
                    resultFT.commit();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Returning true marks the home press as handled so it is not passed on.
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }
}
