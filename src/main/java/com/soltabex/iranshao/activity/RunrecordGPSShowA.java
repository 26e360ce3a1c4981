/*
 * Shows the summary of a finished run from Intent extras: duration, pace, calories, rounded
 * distance, an optional target-completion ring, earned medals and the recorded track on the map.
 * onCreate binds views, forwards lifecycle calls to the MapView, attaches the
 * RunRecordShowPresenter and fills the screen, and RunningPresenter draws the track from
 * TrackHelper data after a short delay. The share button sends the chosen feeling, saves a
 * comma-joined exercise summary and opens a photo picker, whose result leads to the crop screen.
 * Leaving through the home button posts the record to the feed unless a FinishPageEvent has set
 * postBy to false.
 */
package com.soltabex.iranshao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.Medal;
import com.soltabex.iranshao.entities.NewExerciseResponse;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.fragment.MedalDialogFragment;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerRunningComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.NewRunModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.RunRecordShowPresenter;
import com.soltabex.iranshao.mvp.presenters.RunningPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.views.RunRecordShowView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.TrackHelper;
import com.soltabex.iranshao.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunrecordGPSShowA extends BaseA implements RunRecordShowView {

    /**
     * Decides whether leaving via home posts the record to the feed; it starts true and is changed
     * only through setPostBy, which onFinishEvent calls.
     */
    private boolean postBy = true;
    @Inject
    RunningPresenter runningPresenter;
    @Inject
    UserPresenter userPresenter;
    @BindView(R.id.bmapView)MapView mapView;
    @BindView(R.id.time)TextView time;
    @BindView(R.id.pace)TextView pace;
    @BindView(R.id.cal)TextView cal;
    @BindView(R.id.rb_feeling_three) RadioButton defaultface;
    @BindView(R.id.medals)LinearLayout medals;
    @BindView(R.id.medalCount)TextView medalCount;
    @BindView(R.id.rg_feeling)RadioGroup feelingRadioGroup;
    @BindView(R.id.map_distance)TextView mapDistance;
    @BindView(R.id.map_progress)LinearLayout mapProgressLayout;
    @BindView(R.id.pb_progress)CircularProgressBar pb;
    @BindView(R.id.tv_progress)TextView pbPercent;
    @BindView(R.id.tv_target_distance)TextView pbTarget;

    private AMap aMap;
    /**
     * Starts as "normal" to match rb_feeling_three, which initFeeling checks before its listener
     * exists, so the default choice never passes through the listener.
     */
    private String feeling = "normal";

    @Inject
    RunRecordShowPresenter presenter;

    public void setPostBy(boolean postBy) {
        this.postBy = postBy;
    }

    @OnClick(R.id.btn_shared)
    void share() {
        // Sends the feeling for this record's id; getItemId gives an empty string when the extra
        // is absent.
        presenter.putFeeling(getItemId(), feeling);
        SensorUtils.track(this, "app_signin_feeling", new Object[][]{
                new String[]{"feeling", feeling}
        });
        // One photo is picked, and the result comes back in onActivityResult under
        // PhotoPicker.REQUEST_CODE.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
        // Runs right after the picker is started, not after a photo is chosen, so the summary is
        // saved even if the user cancels the picker.
        saveExerciseData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.runrecordgpsshowa);
        EventBus.getDefault().register(this);
        // Binding must follow setContentView, and mapView is null until this call, so the MapView
        // lifecycle calls below depend on this order.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        // presenter is used here, so injection through setupActivityComponent must have run before
        // this point.
        presenter.attachView(this);
        initAppBar();
        initAMap();
        initData();
        initFeeling();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        runningPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void initAMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerRunningComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .newRunModule(new NewRunModule())
                .build().inject(this);
    }

    /**
     * Turns a missing or empty "id" extra into "", so callers never receive null.
     */
    private String getItemId() {
        String idStr = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(idStr)){
            idStr = "";
        }
        return idStr;
    }

    private void initFeeling() {
        defaultface.setChecked(true);
        feelingRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each radio id maps to one feeling word; an id outside these five leaves the
                // previous feeling unchanged.
                switch (i) {
                    case R.id.rb_feeling_one:
                        feeling = "tired";
                        break;
                    case R.id.rb_feeling_two:
                        feeling = "hard";
                        break;
                    case R.id.rb_feeling_three:
                        feeling = "normal";
                        break;
                    case R.id.rb_feeling_four:
                        feeling = "good";
                        break;
                    case R.id.rb_feeling_five:
                        feeling = "happy";
                        break;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Example: with postBy still true, tapping home calls presenter.postFeed with the
                // record id and then finishes; after a FinishPageEvent with Come4 309 whose
                // isPostedToFeed is false, it only finishes.
                if (postBy) {
                    postFeed(getItemId());
                }
                finish();
                result = true;
                break;
            default:
                result =  super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void postFeed(String id) {
        presenter.postFeed(id);
    }

    private void initAppBar() {
        AppBarUtil.initAppBar(this, getIntent().getStringExtra("starttime"), R.drawable.finish_record_show);
    }

    private void initData() {
        Intent intent = getIntent();
        time.setText(intent.getStringExtra("duration"));
        pace.setText(intent.getStringExtra("pace"));
        cal.setText(intent.getStringExtra("calories"));
        // The "distance" extra must be a numeric string, since parseDouble throws otherwise. It is
        // rounded half-up to two decimals, so "5.126" becomes 5.13. new BigDecimal(double) keeps
        // the double's exact binary value, so a value like 2.675, stored just below that, rounds
        // to 2.67.
        double distance2 = new BigDecimal(Double.parseDouble(intent.getStringExtra("distance"))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mapDistance.setText("" + distance2);
        if (intent.getBooleanExtra("hasTarget", false)) {
            mapProgressLayout.setVisibility(View.VISIBLE);
            // completion_rate is a fraction: "1.234" becomes 123.4, the ring is capped at 100, and
            // the label shows the uncapped rounded value "123%".
            Double rate = Double.parseDouble(intent.getStringExtra("completion_rate"));
            rate = rate * 100;
            pb.setProgressWithAnimation(rate > 100 ? 100 : rate.floatValue(), 1500);
            pbPercent.setText(Math.round(rate) + "%");
            // The target distance is read as a double extra, unlike the other values, which are
            // strings; it falls back to 0.
            pbTarget.setText(intent.getDoubleExtra("targetd", 0) + " 公里");
        } else {
            mapProgressLayout.setVisibility(View.GONE);
        }
        String medalsString = intent.getStringExtra("medals");
        // Gson returns null for a null or empty "medals" string, which the null check below treats
        // like an empty list.
        ArrayList<Medal> medalItems = new Gson().fromJson(medalsString, new TypeToken<ArrayList<Medal>>(){}.getType());
        if (medalItems != null && medalItems.size() > 0) {
            String medalCountStr = "x" + medalItems.size();
            medalCount.setText(medalCountStr);
            medals.setVisibility(View.VISIBLE);
            // The medal dialog is scheduled 800 ms out, after the map work below, which is
            // scheduled at 200 ms.
            ViewUtils.runonUIDelay(this, () -> showMedalDialog(medalItems), 800);
        } else {
            medals.setVisibility(View.GONE);
        }
        ViewUtils.runonUIDelay(this, () -> {
            // The track data is read, drawn and then cleared from TrackHelper, so this screen
            // consumes it.
            runningPresenter.setUpMapSimple(userPresenter.getUserSlug(), mapView.getMap());
            runningPresenter.drawHistoryTrack(TrackHelper.newInstance().getTrackData());
            TrackHelper.newInstance().clearTrackData();
        }, 200);
    }

    private void showMedalDialog(List<Medal> medals) {
        // The medals are handed to the dialog as a JSON string produced by Gson.
        MedalDialogFragment dialogFragment = MedalDialogFragment.newInstance(new Gson().toJson(medals));
        dialogFragment.show(getSupportFragmentManager(), "medal");
        SensorUtils.track(this, "app_medal_today");
    }


    @Override
    public void showErr() {

    }

    @Override
    public void show(NewExerciseResponse newExerciseResponse) {

    }

    @Override
    public void showPutFeelingSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void showPermmission(Boolean granted) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the picker started in share() continues, and photos.get(0)
        // takes the single photo that setPhotoCount(1) asks for.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                String imagPath = photos.get(0);
                ApiSp apiSp = new ApiSp(this);
                // The record id is stored in ApiSp before the crop screen opens with the chosen
                // path.
                apiSp.saveRecordExerciseId(getItemId());
                Router.toCropimageA(this, imagPath, true);
            }
        }

    }

    private void saveExerciseData() {
        ApiSp apiSp = new ApiSp(this);
        Intent intent = getIntent();
        String exerciseInfo = "";
        String distance = intent.getStringExtra("distance");
        String duration = intent.getStringExtra("duration");
        String pace = intent.getStringExtra("pace");
        String calories = intent.getStringExtra("calories");
        // Produces "distance,duration,pace,calories" from the raw extras, e.g.
        // "5.126,00:30:00,6:00,320"; an absent extra appears as the text "null".
        exerciseInfo += distance + "," + duration + "," + pace + "," + calories;
        apiSp.setUserExerciseInfo( "" + exerciseInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishPageEvent event) {
        // Only events whose Come4 equals 309 change postBy; isPostedToFeed supplies the new value.
        if (event.Come4 == 309) {
            setPostBy(event.isPostedToFeed());
        }
    }
}
