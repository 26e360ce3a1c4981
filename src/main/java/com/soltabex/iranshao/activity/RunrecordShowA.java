/*
 * Shows the result of a finished run. On create it reads distance, duration and finish time from
 * the launching Intent, shows a loading animation and asks the presenter for the exercise; show
 * then fills the summary, the completion arc and the medal count. The user picks a feeling, and
 * the share button uploads it and requests permission; showPermmission then opens a photo picker,
 * and onActivityResult sends the chosen photo to the crop screen. Leaving through the toolbar icon
 * may post the run to the feed, which postBy controls and a FinishPageEvent can change.
 */
package com.soltabex.iranshao.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.gson.Gson;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.Medal;
import com.soltabex.iranshao.entities.NewExerciseResponse;
import com.soltabex.iranshao.events.FinishPageEvent;
import com.soltabex.iranshao.events.UpdateTrainEvent;
import com.soltabex.iranshao.fragment.MedalDialogFragment;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerNewRunComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.NewRunModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.RunRecordShowPresenter;
import com.soltabex.iranshao.mvp.views.RunRecordShowView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.DensityUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Training Completion Page
 */
public class RunrecordShowA extends BaseA implements RunRecordShowView {

    private static final int REQUEST_CODE = 100;
    @BindView(R.id.tv_medals_counts) TextView tvMedalsCounts;
    @BindView(R.id.appbar_title) TextView appbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_completion_title) TextView tvTitle;
    @BindView(R.id.arc_progress) ArcProgress arcProgress;
    @BindView(R.id.tv_distance) TextView tvDistance;
    @BindView(R.id.tv_encourage_words) TextView tvEncourageWords;
    @BindView(R.id.tv_duration) TextView tvDuration;
    @BindView(R.id.tv_pace) TextView tvPace;
    @BindView(R.id.tv_calories) TextView tvCalories;
    @BindView(R.id.rl_medals) RelativeLayout rlMedals;
    @BindView(R.id.rb_feeling_one) RadioButton rbFeelingOne;
    @BindView(R.id.rb_feeling_two) RadioButton rbFeelingTwo;
    @BindView(R.id.rb_feeling_three) RadioButton rbFeelingThree;
    @BindView(R.id.rb_feeling_four) RadioButton rbFeelingFour;
    @BindView(R.id.rb_feeling_five) RadioButton rbFeelingFive;
    @BindView(R.id.rg_feeling) RadioGroup rgFeeling;
    @BindView(R.id.btn_shared) Button btnShared;
    @BindView(R.id.iv_loading) ImageView ivLoading;
    @BindView(R.id.rl_loading) RelativeLayout rlLoading;
    @BindView(R.id.ll_content) LinearLayout llContent;
    /**
     * Assigned by the injector built in setupActivityComponent.
     */
    @Inject RunRecordShowPresenter presenter;

    private String requestDistance;//请求时的运动数据 主要是跑完本次距离
    private String requestDuration;//请求时的运动数据 运动时长
    private String requestDone_at;//请求时的运动数据 运动时间
    private String feeling = "normal";//运动感受
    /**
     * Holds the medal count text, for example "x3", and is set only when show finds medals.
     */
    private String medals = "";
    /**
     * Set from the server response in show; it is the id passed to putFeeling and postFeed and the
     * one saved before cropping.
     */
    private String exerciseId;
    /**
     * distance, duration, pace and calories are copied from the response in show and later joined
     * by saveExerciseData.
     */
    private String distance;
    private String duration;
    private String pace;
    private String calories;
    /**
     * Decides whether leaving through the toolbar icon may post the run to the feed. It is true by
     * default and changes only through setPostBy, which onFinishEvent calls.
     */
    private boolean postBy = true;

    public void setPostBy(boolean postBy) {
        this.postBy = postBy;
    }


    /**
     * The feeling is sent first and permission is requested after. The picker opens only from
     * showPermmission when permission is granted, so the feeling is uploaded even if sharing is
     * refused.
     */
    @OnClick({R.id.btn_shared}) void share() {
        //上传感受 获取权限后选择图片分享
        presenter.putFeeling(exerciseId, feeling);//上传感受
        SensorUtils.track(this, "app_signin_feeling", new Object[][]{new String[]{"feeling", feeling}});
        presenter.getPermission(this);
    }

    /**
     * 保存本次运动数据
     */
    private void saveExerciseData() {
        ApiSp apiSp = new ApiSp(this);
        // Example: distance 5.02, duration 00:30:10, pace 6'00'' and calories 320 are stored as
        // the single string "5.02,00:30:10,6'00'',320". A field that is still null is written as
        // the text "null" by string concatenation.
        String exerciseInfo = distance + "," + duration + "," + pace + "," + calories ;

        apiSp.setUserExerciseInfo( "" + exerciseInfo);
    }


    /**
     * setContentView must come before ButterKnife.bind so the views exist to be looked up. bind
     * must come before initAppBar, initAnimation and initFeeling, which all use the bound fields.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runrecoredshow);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initAppBar();

        // initIntent fills the request fields that getData needs, so it has to run before the
        // presenter call.
        initIntent();

        initAppBar();

        initAnimation();

        initFeeling();

        //Presenter 相关
        presenter.attachView(this);
        // The view is attached before data is requested, and the loading animation stays until
        // show handles a successful response.
        presenter.getData(requestDistance, requestDuration, requestDone_at);
    }



    private void initFeeling() {
        // The default is checked before the listener is attached, so the listener does not fire
        // and no tracking event is sent at startup. feeling stays at its initial "normal", which
        // matches this button.
        rbFeelingThree.setChecked(true);
        rgFeeling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button to the value that putFeeling sends. An id outside the
                // five leaves feeling unchanged, but a tracking event is still sent with it.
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
                SensorUtils.track(getThis(), "app_running_share_feeling", new Object[][]{new String[]{"feel", feeling}});

            }
        });
    }

    /**
     * 获取数据时加载Anim
     */
    private void initAnimation() {
        // The loading drawable must be an animation list, or the cast fails. start begins cycling
        // its frames, and show hides ivLoading and rlLoading once data arrives.
        AnimationDrawable animDrawable = (AnimationDrawable) getResources().getDrawable((R.drawable.loading));
        ivLoading.setImageDrawable(animDrawable);
        //加载动画
        animDrawable.start();
    }

    private void initAppBar() {
        // The title shows the raw "done" extra, the same value that initIntent reads as the finish
        // time.
        appbarTitle.setText(getIntent().getStringExtra("done"));
        //设置导航按钮
        toolbar.setNavigationIcon(R.drawable.finish_record_show);
        // Closing through this icon posts the run to the feed only when postBy is still true and
        // postFeed finds the run finished today; the activity finishes either way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (postBy) {
                    postFeed(exerciseId);
                }
                finish();
            }
        });
    }

    /**
     * The home item just finishes, without the feed posting that the toolbar icon handler does.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void initIntent() {
        Intent intent = getIntent();
        requestDistance = intent.getStringExtra("distance");
        requestDuration = intent.getStringExtra("duration");
        requestDone_at = intent.getStringExtra("done");
        // split with limit -1 keeps trailing empty strings, but only element 0, the text before
        // the first space, is sent. A value with no space is sent whole.
        EventBus.getDefault().post(new UpdateTrainEvent(requestDone_at.split(" ", -1)[0]));
    }


    @Override protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the activity, app, run and user-info modules, and
        // injects this activity, which fills presenter.
        DaggerNewRunComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .newRunModule(new NewRunModule()).userInfoModule(new UserInfoModule())
                .build()
                .inject(this);
    }

    @Override public void showErr() {
        ToastUtils.show(getApplicationContext(), "网络错误");
    }

    /**
     * 卡路里文字 单位缩小显示
     */
    private SpannableStringBuilder getCal(String cal) {
        // Example: cal "320" gives "320大卡" with length 5, so the span covers indexes 3 to 5, the
        // two-character unit, drawn at 70% size. The fixed -2 relies on that unit being exactly
        // two characters.
        SpannableStringBuilder sb = new SpannableStringBuilder(cal + "大卡");
        int size = sb.length();
        sb.setSpan(new RelativeSizeSpan(0.7f), size - 2, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @Override public void show(NewExerciseResponse newExerciseResponse) {
        // On failure only the error text is toasted, so the loading views stay visible and the
        // cached run fields keep their earlier values.
        boolean success = newExerciseResponse.isSuccess();
        if (success) {
            NewExerciseResponse.ExerciseBean exercise = newExerciseResponse.getExercise();
            distance = exercise.getDistance();
            duration = exercise.getDuration();
            pace = exercise.getPace();
            // Calories is turned into text by concatenation so that getCal and saveExerciseData
            // can treat it like the other string fields.
            calories = exercise.getCalories() + "";

            // The loading views are hidden and llContent is shown before the branch, so the
            // content appears in all three cases below.
            ivLoading.setVisibility(View.INVISIBLE);
            rlLoading.setVisibility(View.INVISIBLE);
            llContent.setVisibility(View.VISIBLE);

            exerciseId = newExerciseResponse.getExercise().getId();
            // A plan day that is present but inactive counts as a rest day: the arc is hidden, and
            // the title is fixed text sized at 6 dp converted to pixels.
            if (newExerciseResponse.getExercise().getTrain_plan_day() != null &&
                    !newExerciseResponse.getExercise().getTrain_plan_day().isActive()) {
                arcProgress.setVisibility(View.GONE);
                tvTitle.setText("休息日");
                int px = DensityUtil.dip2px(this, 6);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
                tvDistance.setText("本次跑完了" + newExerciseResponse.getExercise().getDistance() + "公里");
                tvEncourageWords.setText(newExerciseResponse.getExercise().getEncourage_words());
                tvDuration.setText(newExerciseResponse.getExercise().getDuration());
                tvPace.setText(newExerciseResponse.getExercise().getPace());
                tvCalories.setText(getCal(calories));

            } else if (newExerciseResponse.getExercise().getTrain_plan_day() != null &&
                       newExerciseResponse.getExercise().getTrain_plan_day().isActive()) {
                String completion_rate = newExerciseResponse.getExercise()
                        .getCompletion_rate();   //0.812
                // Example: "0.812" gives 81.2, which is truncated to 81 and shown. "1.05" gives
                // 105 and is capped at 100. "0.004" gives 0, which hides the arc instead. A value
                // that parseDouble cannot read throws NumberFormatException.
                int rate = (int) (Double.parseDouble(completion_rate) * 100);
                if (rate >= 100) {
                    arcProgress.setProgress(100);
                } else if (rate == 0) {
                    arcProgress.setVisibility(View.GONE);
                } else {
                    arcProgress.setProgress(rate);
                }
                tvTitle.setText(newExerciseResponse.getExercise().getCompletion_title());
                tvDistance.setText("本次跑完了" + newExerciseResponse.getExercise().getDistance() + "公里");
                tvEncourageWords.setText(newExerciseResponse.getExercise().getEncourage_words());
                tvDuration.setText(newExerciseResponse.getExercise().getDuration());
                tvPace.setText(newExerciseResponse.getExercise().getPace());
                tvCalories.setText(getCal(calories));

            } else if (newExerciseResponse.getExercise().getTrain_plan_day() == null) {
                //不在训练计划内
                arcProgress.setVisibility(View.GONE);
                // With no plan day, both the arc and the title are hidden, and the distance line
                // takes the 6 dp size instead of the title.
                tvTitle.setVisibility(View.GONE);
                tvDistance.setText("本次跑完了" + newExerciseResponse.getExercise().getDistance() + "公里");
                int px = DensityUtil.dip2px(this, 6);
                tvDistance.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
                tvEncourageWords.setText(newExerciseResponse.getExercise().getEncourage_words());
                tvDuration.setText(newExerciseResponse.getExercise().getDuration());
                tvPace.setText(newExerciseResponse.getExercise().getPace());
                tvCalories.setText(getCal(calories));

            }

            // Example: two medals give the label "x2", and the list is also handed, as Gson JSON,
            // to a dialog shown over the page.
            if (newExerciseResponse.getExercise().getMedals().size() > 0) {
                medals = "x" + newExerciseResponse.getExercise().getMedals().size();
                tvMedalsCounts.setText(medals);
                rlMedals.setVisibility(View.VISIBLE);
                showMedalDialog(newExerciseResponse.getExercise().getMedals());
            } else {
                rlMedals.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.show(getApplicationContext(), newExerciseResponse.getError());
        }
    }

    /**
     * 是当前日期 就发.  不是 就不发
     */
    private void postFeed(String id) {
        // 是本日就发
        if (DateUtils.isToday(requestDone_at.split(" ")[0])) {
            // postFeed uses the same split on the first space as initIntent, so DateUtils.isToday
            // receives only that day part.
            presenter.postFeed(id);
        }

    }

    /**
     * Serializing the list to JSON lets the dialog receive it as a single string argument; the tag
     * "medal" identifies the dialog in the fragment manager.
     */
    private void showMedalDialog(List<Medal> medals) {
        MedalDialogFragment medalDialogFragment =
                MedalDialogFragment.newInstance(new Gson().toJson(medals));

        medalDialogFragment.show(getSupportFragmentManager(), "medal");
        SensorUtils.track(this, "app_medal_today");
    }

    @Override public void showPutFeelingSuccess(BaseResponse baseResponse) {
        // success is compared as text, so only the exact string "true" suppresses the error toast;
        // null or any other value shows baseResponse.error.
        String success = baseResponse.success;
        if (!"true".equals(success)) {
            ToastUtils.show(this, baseResponse.error);
        }
    }

    @Override public void showPermmission(Boolean aBoolean) {
        if (aBoolean) {
            // Opens a single-photo picker with camera and GIFs and no preview, under request code
            // 233, which onActivityResult matches. The run data is saved right after, so it is on
            // hand when the photo returns.
            PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(true)
                    .setPreviewEnabled(false).start(this, 233);
            saveExerciseData();
        } else {
            ToastUtils.show(this, "未授权,无法分享");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishPageEvent event) {
        // Only events whose Come4 equals 309 update postBy; all other events are ignored.
        if (event.Come4 == 309) {
            setPostBy(event.isPostedToFeed());
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate; without it, EventBus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理选择图片
        if (resultCode == RESULT_OK && requestCode == 233) {
            // This runs only for a successful pick under code 233. exerciseId is saved before
            // routing to the crop screen with the first selected path.
            if (data != null) {
                List<String> list =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                String path = list.get(0);
                ApiSp apiSp = new ApiSp(this);
                apiSp.saveRecordExerciseId( exerciseId);
                Router.toCropimageA(this, path, true);
            }
        }
    }
}
