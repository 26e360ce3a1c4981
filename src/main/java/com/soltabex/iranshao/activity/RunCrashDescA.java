/*
 * Hosts a two-step guide in one fragment container: onCreate places the list fragment there, and
 * each choice reported through onItemSelected swaps in a detail fragment for that item and pushes
 * it on the back stack. The back key and the toolbar home button both pop that stack before they
 * leave the activity. Page timing is reported for analytics between onResume and onPause.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.fragment.RunCrashDetailListF;
import com.soltabex.iranshao.fragment.RunCrashDetailListItemF;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.interfaces.CrashListSelectListener;
import com.umeng.analytics.MobclickAgent;

/**
 * The anti-kill guide that RunCrashA and the run settings open: the phone brand list first, then
 * the chosen brand's instructions. Back returns from the instructions to the list.
 */
public class RunCrashDescA extends BaseA implements CrashListSelectListener {

    /**
     * The support fragment manager, kept from onCreate. onItemSelected and onBackPressed both rely
     * on onCreate having set it first.
     */
    private FragmentManager fragmentManager;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RunCrashDescA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunCrashDescA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.runcrash_desc_a);
        fragmentManager = getSupportFragmentManager();
        // Runs only on a fresh start. After recreation the manager restores the fragment it held,
        // and replacing it here would throw away a detail page that was showing.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_content, new RunCrashDetailListF())
                    .commit();
        }
    }

    @Override
    public void onItemSelected(String item) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_content, RunCrashDetailListItemF.newInstance(item));
        // The back-stack entry lets onBackPressed pop back to the list instead of finishing the
        // activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // An empty stack means only the list is showing, so the activity closes. Otherwise one
        // entry is popped, which returns to the list.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the toolbar up arrow through the same back logic, so it also returns to the
            // list first.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
