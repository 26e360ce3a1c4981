/*
 * Shows one training plan's details. onCreate reads the plan id from the intent, attaches itself
 * to the injected presenter and asks it for data, and the presenter answers through showData or
 * showErr. showData fills the text views, stores the plan as JSON through ApiSp, and records the
 * plan and its ownership flag, which check() passes to Router when the button is tapped. A
 * no-network error shows a retry view that repeats the same request.
 */
package com.soltabex.iranshao.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.DetailTrainInfoResponse;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.CustomPlanDetailPresenter;
import com.soltabex.iranshao.mvp.views.CustomPlanDetailView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TypeFaceUtils;

import javax.inject.Inject;

public class CustomPlanDetailA extends BaseA implements CustomPlanDetailView{

    @BindView(R.id.tv_custom_desc)
    TextView tvCustomDesc;
    @BindView(R.id.tv_custom_title)
    TextView tvCustomTitle;
    @BindView(R.id.tv_custom_duration)
    TextView tvCustomDuration;
    @BindView(R.id.tv_custom_weeks)
    TextView tvCustomWeeks;
    @BindView(R.id.tv_custom_times)
    TextView tvCustomTimes;
    @BindView(R.id.tv_custom_distances)
    TextView tvCustomDistances;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.appbar_title)
    TextView appbarTitle;
    @BindView(R.id.toolbar_translate)
    Toolbar toolbarTranslate;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Assigned by the component built in setupActivityComponent; onCreate calls it, so it must be
     * set by then.
     */
    @Inject
    CustomPlanDetailPresenter presenter;

    /**
     * Null until showData has run; check() reads its id.
     */
    private DetailTrainInfoResponse.TrainPlanBean train_plan;

    private String trainPlanId;
    /**
     * Stays false until showData copies the plan's own flag.
     */
    private boolean ownedByCurrentUser = false;


    @OnClick(R.id.btn_check)
    void check() {
        // Concatenating with an empty string passes the id's string form.
        Router.toSeePlanA(this, "" + train_plan.getId(), "", ownedByCurrentUser);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_plan_detail);
        // Must follow setContentView, since the views are looked up in the layout it just
        // inflated.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lets the layout extend under the status bar and keeps its insets stable as bars show
            // or hide; together with the transparent colour below, content shows through the
            // status bar on API 21 and later.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // getStringExtra returns null when the extra is missing, and that null goes straight to
        // getData.
        trainPlanId = getIntent().getStringExtra("trainplanid");
        TypeFaceUtils.getInstance(this).changeTypeFace(tvCustomDuration, tvCustomWeeks, tvCustomTimes, tvCustomDistances);
        initAppBar();
        // Attaching before getData gives the presenter a view to deliver showData or showErr to.
        presenter.attachView(this);
        presenter.getData(trainPlanId);
    }

    private void initAppBar() {
        AppBarUtil.initAppBarTranslate(this, "自定义训练计划");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retval = true;
        // Returns true for the two handled ids so the event stops here; any other id goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_share:
                showDialog();
                break;
            default:
                retval = super.onOptionsItemSelected(item);
                break;
        }
        return retval;
    }

    private void showDialog() {
        ToastUtils.show(this, "分享");
    }



    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build().inject(this);
    }

    /**
     * The button background below is set by resource id, which works on every API level. The
     * annotation only silences the lint check and adds no runtime guard.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void showData(DetailTrainInfoResponse detailTrainInfoResponse) {
        rlContent.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.INVISIBLE);
        errorViewHide();
        DetailTrainInfoResponse.TrainPlanBean trainPlanBean = detailTrainInfoResponse.getTrain_plan();
        // The plan is serialized with Gson and stored through ApiSp before any view is filled.
        String trainingInfo = new Gson().toJson(trainPlanBean);
        ApiSp apiSp = new ApiSp(this);
        apiSp.setTrainPlanInfo(trainingInfo);
        train_plan = detailTrainInfoResponse.getTrain_plan();
        String intro = train_plan.getIntro();
        tvCustomDesc.setText(intro);
        String distanceName = train_plan.getDistance_name();
        tvCustomTitle.setText(distanceName);
        // The week count shown is the length of the plan's week list, e.g. 12 entries show "12".
        int size = detailTrainInfoResponse.getTrain_plan().getTrain_plan_weeks().size(); //周数
        tvCustomWeeks.setText("" + size);
        int daysPerWeek = train_plan.getDays_per_week();
        tvCustomTimes.setText("" + daysPerWeek);
        int totalDistance = train_plan.getTotal_distance();
        tvCustomDistances.setText("" + totalDistance);
        int expectDuration = train_plan.getExpect_duration();
        String targetDuration = changeFormExceptDuration(expectDuration);
        tvCustomDuration.setText(targetDuration);
        ownedByCurrentUser = train_plan.isOwned_by_current_user();
        boolean stopped = train_plan.isStopped();
        // A stopped plan disables the button, so check() can no longer be reached, and shows a
        // notice text on a pressed-style background.
        if (stopped) {
            btnCheck.setEnabled(false);
            btnCheck.setText("用户已终止该训练计划");
            btnCheck.setBackgroundResource(R.drawable.btn_common_pressed);
        }


    }

    /**
     * Splits a second count into hours, minutes and seconds and pads each part under 10 with a
     * leading zero; e.g. 3725 gives 1 h, 2 min and 5 s and returns "01:02:05". Hours are not
     * capped, so 360000 returns "100:00:00".
     */
    public String changeFormExceptDuration(int secondNum) {
        //  H:M:S 综合显示
        int hours = secondNum / 3600;
        int minutes = secondNum % 3600 / 60;
        // Remainder after whole hours and minutes, equal to secondNum % 60 for non-negative input.
        int seconds = secondNum - hours * 3600 - minutes * 60;
        String hour;
        String minute;
        String second;
        hour = "" + hours;
        minute = "" + minutes;
        second = "" + seconds;
        if (hours < 10) {
            hour = "0" + hours;
        }
        if (minutes < 10) {
            minute = "0" + minutes;
        }
        if (seconds < 10) {
            second = "0" + seconds;
        }
        return hour + ":" + minute + ":" + second;
    }

    @Override
    public void showErr(String err) {
        rlLoading.setVisibility(View.INVISIBLE);
        // Only the no-network error gets a retry view; any other error just hides the loading
        // view.
        if (ExceptionsHelper.NET_NULL.equals(err)) {
            errorNetNull(() -> {
                // Retries with the same plan id read in onCreate.
                presenter.getData(trainPlanId);
            });
        }
    }
}
