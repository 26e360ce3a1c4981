/*
 * Hosts a running calculator in one container view, swapping fragments there and passing dialog
 * picks on to the fragment that opened the dialog. onCreate shows the list fragment, and the
 * navigation methods replace the container content with a tagged fragment pushed on the back
 * stack, so back steps return screen by screen. toAssessResult also asks the injected rank
 * presenter for a ranking, and show turns a good reply into a share card that share later copies
 * into a ShareInfoBean before opening the share dialog. The dialog callbacks look up their
 * fragment by the same tags the navigation methods used, so the matching screen must already be
 * showing.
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
import com.soltabex.iranshao.bean.ShareCard;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.entities.RunRankResponse;
import com.soltabex.iranshao.fragment.RaceTypePickDialogFragment;
import com.soltabex.iranshao.fragment.RunCalculatorListF;
import com.soltabex.iranshao.fragment.RunningAssessF;
import com.soltabex.iranshao.fragment.RunningAssessLimitResultF;
import com.soltabex.iranshao.fragment.RunningAssessResultF;
import com.soltabex.iranshao.fragment.RunningHearRateResultF;
import com.soltabex.iranshao.fragment.RunningHeartRateF;
import com.soltabex.iranshao.fragment.RunningResultDetailF;
import com.soltabex.iranshao.fragment.SinglePickDialogFragment;
import com.soltabex.iranshao.fragment.TimePickDialogFragment;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerRunRankComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.RunRankModule;
import com.soltabex.iranshao.mvp.presenters.RunRankPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.views.RunRankView;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class RunCalculatorA extends BaseA implements RaceTypePickDialogFragment.RaceRypeListener,TimePickDialogFragment.TimeListener,SinglePickDialogFragment.SingleListener, RunRankView {

    /**
     * Fragment tags that findFragmentByTag in the dialog callbacks and in show depend on, so a tag
     * used when adding a fragment must match the one used to find it.
     */
    private static final String FRAGMENT_ASSESS = "assess";
    private static final String FRAGMENT_ASSESS_RESUTL = "assess_resutl";
    private static final String FRAGMENT_ASSESS_RESUTL_LIMIT = "assess_resutl_limit";
    private static final String FRAGMENT_DETAIL = "detail";
    private static final String FRAGMENT_HEARTRATE = "heartrate";
    private static final String FRAGMENT_HEARTRATE_RESUTL = "heartrate_resutl";

    /**
     * Set in onCreate and used by every navigation and callback method, so none of them may run
     * before onCreate.
     */
    private FragmentManager fragmentManager;

    /**
     * Set by setupActivityComponent; onCreate attaches this activity to it as its view, which
     * needs the injection to have run first.
     */
    @Inject
    RunRankPresenter presenter;
    /**
     * Passes the three strings to the presenter unchanged; this activity is the view attached to
     * that presenter.
     */
    public void getRunRank(String distance,String time,String isRace){
        presenter.runRank(distance,time,isRace);
    }



    @Inject
    SharePresenter mSharePresenter;
    /**
     * Builds the component from the app component, an activity module wrapping this activity and a
     * new rank module, then injects presenter and mSharePresenter, which onCreate needs at
     * attachView and bindActivity.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerRunRankComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .runRankModule(new RunRankModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name given here matches the one in onPause so the analytics page start and end
        // pair up.
        MobclickAgent.onPageStart("RunCalculatorA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RunCalculatorA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.runcalculatora);
        ButterKnife.bind(this);

        presenter.attachView(this);

        fragmentManager = getSupportFragmentManager();

        mSharePresenter.bindActivity(this);

        // Only on a fresh start: after recreation the fragment manager restores the fragments and
        // back stack itself, and a replace here would throw them away.
        if (savedInstanceState == null) {
            Fragment fragment = new RunCalculatorListF();
            FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
            // Not added to the back stack, so the list fragment is the base screen and back from
            // it leaves the activity.
            fragmentTransaction.replace(R.id.fragment_content,fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back pops one fragment while any are stacked, and finishes only at zero. Example: list,
        // then assess, then result gives a count of 2, so two presses return to the list and a
        // third leaves.
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (backStackEntryCount == 0) {
            super.onBackPressed();
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar home button behaves exactly like back, popping a fragment before
            // leaving.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Tagged FRAGMENT_ASSESS so the race type and time callbacks can find this fragment; the back
     * stack entry lets onBackPressed undo the replace.
     */
    public void toRunningAssessF(){
        FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_content,new RunningAssessF(),FRAGMENT_ASSESS);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }

    /**
     * Same pattern for the heart rate screen, tagged FRAGMENT_HEARTRATE so onSingListener can
     * reach it.
     */
    public  void toRunningHearRate(){
        FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_content,new RunningHeartRateF(),FRAGMENT_HEARTRATE);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }


    /**
     * The picked race type goes to the assess fragment found by tag and cast directly, so this
     * dialog must be opened only while that fragment is added.
     */
    @Override
    public void onRaceTypeListener(String raceType) {
        RunningAssessF runningAssessF =  (RunningAssessF)fragmentManager.findFragmentByTag(FRAGMENT_ASSESS);
        runningAssessF.onRaceTypeListener(raceType);
    }

    /**
     * The picked time array is handed to the assess fragment the same way.
     */
    @Override
    public void onTimeListener(String[] selectedTime) {
        RunningAssessF runningAssessF =  (RunningAssessF)fragmentManager.findFragmentByTag(FRAGMENT_ASSESS);
        runningAssessF.onTimeListener(selectedTime);
    }


    /**
     * ViewUtils.getTimeLimitType sorts the input into cases. 0 opens the normal result and
     * requests a ranking. 1 and -1 both open the limit result, which gets the type to tell them
     * apart. Any other value leaves the screen unchanged.
     */
    public void toAssessResult(String raceType,String time){

        int type  = ViewUtils.getTimeLimitType(raceType,time);
        if (type == 0){
            FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_content,RunningAssessResultF.newInstance(raceType,time),FRAGMENT_ASSESS_RESUTL);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commit();

            // Distance and seconds are turned into strings by concatenation before the rank
            // request; the reply goes to show, which may set shareCard.
            getRunRank(ViewUtils.getDistanceDoubleKM(raceType)+"",ViewUtils.getTimeSeconds(time)+"","10");
        }else if (1 == type){
            FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_content,RunningAssessLimitResultF.newInstance(raceType,time,type),FRAGMENT_ASSESS_RESUTL_LIMIT);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }else if ( -1 == type){
            FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_content,RunningAssessLimitResultF.newInstance(raceType,time,type),FRAGMENT_ASSESS_RESUTL_LIMIT);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }


    }

    /**
     * Opens the detail screen on top of the current one with its own back stack entry.
     */
    public void toResultDetail(){
        FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_content,new RunningResultDetailF(),FRAGMENT_DETAIL);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }

    /**
     * Hands the three strings to the result fragment's factory; unlike the assess result, no
     * presenter call is made.
     */
    public void toHeartResult(String runningHeart,String time,String age){
        FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_content, RunningHearRateResultF.newInstance(runningHeart,time,age),FRAGMENT_HEARTRATE_RESUTL);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }


    /**
     * The chosen item is handed to the heart rate fragment found by tag, which must be added at
     * that moment.
     */
    @Override
    public void onSingListener(int type, String titleTag) {
        RunningHeartRateF runningHeartRateF= (RunningHeartRateF)fragmentManager.findFragmentByTag(FRAGMENT_HEARTRATE);
        runningHeartRateF.onSingListener(type,titleTag);
    }


    /**
     * Null until show gets a successful reply with run_capacity; share does nothing while it is
     * null, and a card stays until a later good reply replaces it.
     */
    private ShareCard shareCard;


    /**
     * Copies the card into the instance from ShareInfoBean.getInstance() and sets its other fields
     * to fixed values, so nothing from an earlier use of that instance carries into those fields.
     * It then opens the share dialog and logs the share event.
     */
    public void share(){
        if (shareCard!= null) {
            ShareInfoBean shareInfoBean = ShareInfoBean.getInstance();
            shareInfoBean.shareCover = shareCard.coverURL;
            shareInfoBean.shareDesc = shareCard.desc;
            shareInfoBean.shareTitle = shareCard.title;
            shareInfoBean.shareLink = shareCard.url;
            shareInfoBean.shareInApp = false;
            shareInfoBean.pageDetail = "app_vdot_page ";
            shareInfoBean.title = "";
            shareInfoBean.slugID = "";
            shareInfoBean.type="";
            shareInfoBean.position="";
            mSharePresenter.showDialog(shareInfoBean);
            SensorUtils.track(getThis(), "app_vdot_share");
        }
    }


    /**
     * A new card is built only when success is true and run_capacity is present; otherwise the old
     * card stays. Each shared field goes through fixNull so the builder never gets null.
     */
    @Override
    public void show(RunRankResponse response) {
        RunningAssessResultF fragment = (RunningAssessResultF) fragmentManager.findFragmentByTag(FRAGMENT_ASSESS_RESUTL);
        if (response.success == true && response.run_capacity != null) {
            shareCard = new ShareCard.Builder()
                    .setTitle(fixNull(response.run_capacity.shared_title))
                    .setDesc(fixNull(response.run_capacity.shared_desc))
                    .setCoverURL(fixNull(response.run_capacity.shared_cover)).setDefaultCoverURL("")
                    .setUrl(fixNull(response.run_capacity.shared_url)).build();
        }

    }

    /**
     * Maps null to an empty string and returns any other string as it is, e.g. null gives "" and
     * "Run" gives "Run".
     */
    private String fixNull(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

}
