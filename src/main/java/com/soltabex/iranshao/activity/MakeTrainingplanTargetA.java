/*
 * Second step of making a training plan: the user picks a target race distance and a target finish
 * time, and Next forwards them with the earlier intent extras to the final step. onCreate binds
 * views, fills state from the intent (a preset distance code, a preset duration in seconds, race
 * labels), then attaches the presenter. Taps on the distance and duration rows ask the presenter
 * for pickers, which report back through changeTargetDistanceUI and targetDurationUI. Both paths
 * update shared fields: the distance position and code, the duration in seconds, and two flags the
 * presenter combines to enable Next.
 */
package com.soltabex.iranshao.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.MakeTrainingTargetPresenter;
import com.soltabex.iranshao.mvp.views.MakeTrainingTargetView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;

import javax.inject.Inject;

public class MakeTrainingplanTargetA extends BaseA implements MakeTrainingTargetView {

  @BindView(R.id.tv_target_distance)
  TextView tvTargetDistance;
  @BindView(R.id.tv_target_duration)
  TextView tvTargetDuration;
  @BindView(R.id.btn_next_step)
  Button btnNextStep;
  @Inject
  MakeTrainingTargetPresenter presenter;
  @BindView(R.id.tv_full_marathon)
  TextView tvFullMarathon;
  @BindView(R.id.tv_half_marathon)
  TextView tvHalfMarathon;
  @BindView(R.id.tv_ten)
  TextView tvTen;
  /**
   * Picker index of the chosen distance: 0 for code "T", 1 for "H", 2 for "M". It also seeds the
   * duration picker and decides the two-hour offset in targetDurationUI.
   */
  private int targetDistacePosition = 0;
  private int targetDurationPosition = 0;
  private String IntentTrainNo;
  private String trainNo = "T";
  private String recentRundistance;
  private String recentRunduration;
  private String lastMonthDistance;
  /**
   * Target finish time in whole seconds; 0 means none chosen yet and blocks Next.
   */
  private int execpetDuration = 0;
  /**
   * Set once a distance or duration is known; both flags go to the presenter's canBtnClick
   * whenever either one changes.
   */
  private boolean canTargetDistance = false;
  private boolean canTargetDuration = false;
  private String fullmar;
  private String halfmar;
  private String ten;
  private String come4;

  @OnClick(R.id.ll_target_distance) void targetDistance() {
    presenter.initTargetDistance(this, targetDistacePosition);
  }

  @OnClick(R.id.ll_target_duration) void targetFuration() {
    // The duration picker is set up from targetDistacePosition, so it is withheld while the
    // distance text is blank and a prompt is shown instead; the empty listener only dismisses the
    // dialog.
    if (TextUtils.isEmpty(tvTargetDistance.getText().toString().trim())){
      new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
              .setTitle("提示")
              .setMessage("请先填写你的目标距离，才能给出合理的目标成绩!")
              .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
              })
              .create()
              .show();
      return;
    }else {
      presenter.initTargetDuration(this, targetDistacePosition);
    }
  }

  @OnClick(R.id.btn_next_step) void next() {
    // Catches a zero time, which can remain after targetDurationUI rejects an all-zero pick,
    // because that method stores 0 before it shows its dialog.
    if (execpetDuration == 0){
      new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
              .setTitle("提示")
              .setMessage("时间不能为0小时0分钟0秒，请重新选择!")
              .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
              })
              .create()
              .show();
    }else {
      // The duration is sent as a decimal string of seconds, e.g. 3725 becomes "3725".
      Router.toMakeTrainingFinalStepA(this, recentRundistance, recentRunduration, lastMonthDistance,
              IntentTrainNo, execpetDuration + "",come4);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_make_training_target);
    // Views must be bound before initIntent, which writes to the text views and to the Next
    // button.
    ButterKnife.bind(this);
    if (Build.VERSION.SDK_INT >= 21) {
      View decorView = getWindow().getDecorView();
      decorView.setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    // initIntent already calls presenter.canBtnClick, so presenter must be injected before this
    // point; attachView only comes after it.
    initIntent();
    initAppbar();
    presenter.attachView(this);
    SensorUtils.track(getApplicationContext(), "app_setPlan_goal_pageapp_setPlan_goal_page");
  }

  private void initIntent() {
    recentRundistance = getIntent().getStringExtra("recent_run_distance");
    recentRunduration = getIntent().getStringExtra("recent_run_duration");
    lastMonthDistance = getIntent().getStringExtra("last_month_distance");
    IntentTrainNo = getIntent().getStringExtra(Const.INTENT_KEY_TRAIN_NO);
    // EXPECT_DURATION carries a preset time in seconds as a string; a non-numeric value makes
    // Integer.parseInt throw NumberFormatException.
    String Duration = getIntent().getStringExtra("EXPECT_DURATION");
    come4=getIntent().getStringExtra("come4");

    fullmar = getIntent().getStringExtra("fullmar");
    halfmar = getIntent().getStringExtra("halfmar");
    ten = getIntent().getStringExtra("ten");
    if (Duration != null) {
      execpetDuration = Integer.parseInt(Duration);
      if (execpetDuration != 0)
        initTargetDuration(execpetDuration);
    }
    initTargetDistace(IntentTrainNo);

    tvFullMarathon.setText(fullmar);
    tvHalfMarathon.setText(halfmar);
    tvTen.setText(ten);
  }

  /**
   * Splits seconds for display, e.g. 3725 gives 1 hour, 2 minutes and 5 seconds, then marks the
   * duration as chosen.
   */
  private void initTargetDuration(int execpetDuration) {
    int hour = execpetDuration / 3600;
    int minute = (execpetDuration % 3600) / 60;
    int second = execpetDuration - hour * 3600 - minute * 60;
    tvTargetDuration.setText(hour + "小时" + minute + "分钟" + second + "秒");
    canTargetDuration = true;
    boolean canBtnClick = presenter.canBtnClick(canTargetDistance, canTargetDuration);
    if (canBtnClick) {
      btnNextStep.setEnabled(true);
      btnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
    }
  }

  /**
   * Maps the distance code to a picker position and label. A null or unknown code leaves the
   * distance unchosen and keeps the current position.
   */
  private void initTargetDistace(String intentTrainNo) {
    if ("T".equals(intentTrainNo)) {
      targetDistacePosition = 0;
      tvTargetDistance.setText("10公里");
      canTargetDistance = true;
      boolean canBtnClick = presenter.canBtnClick(canTargetDistance, canTargetDuration);
      if (canBtnClick) {
        btnNextStep.setEnabled(true);
        btnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
      }
    } else if ("H".equals(intentTrainNo)) {
      targetDistacePosition = 1;
      tvTargetDistance.setText("半程跑步马拉松");
      canTargetDistance = true;
      boolean canBtnClick = presenter.canBtnClick(canTargetDistance, canTargetDuration);
      if (canBtnClick) {
        btnNextStep.setEnabled(true);
        btnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
      }
    } else if ("M".equals(intentTrainNo)) {
      targetDistacePosition = 2;
      tvTargetDistance.setText("全程跑步马拉松");
      canTargetDistance = true;
      boolean canBtnClick = presenter.canBtnClick(canTargetDistance, canTargetDuration);
      if (canBtnClick) {
        btnNextStep.setEnabled(true);
        btnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
      }
    }
  }

  private void initAppbar() {
    AppBarUtil.initAppBarTranslate(this, "跑步目标");
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        finish();
        return true;
      }
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Builds the Dagger component from activity, user info and training detail modules and injects
   * presenter into this activity.
   */
  @Override protected void setupActivityComponent(AppComponent appComponent) {
    DaggerDetailTrainInfoComponent.builder().activityModule(new ActivityModule(this))
        .appComponent(appComponent).userInfoModule(new UserInfoModule())
        .trainDetailInfoModule(new TrainDetailInfoModule()).build().inject(this);
  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override public void onStop() {
    super.onStop();
  }

  /**
   * Callback from the distance picker. The switch keeps IntentTrainNo in step with the position,
   * so Next forwards the matching code; a position outside 0 to 2 keeps the previous code.
   */
  @Override public void changeTargetDistanceUI(int selectPosition, String disaceValue) {
    tvTargetDistance.setText(disaceValue);
    targetDistacePosition = selectPosition;
    switch (targetDistacePosition) {
      case 0:
        IntentTrainNo = "T";
        break;
      case 1:
        IntentTrainNo = "H";
        break;
      case 2:
        IntentTrainNo = "M";
        break;
    }
    canTargetDistance = true;
    boolean canBtnClick = presenter.canBtnClick(canTargetDistance, canTargetDuration);
    if (canBtnClick) {
      btnNextStep.setEnabled(true);
      btnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
    }
  }

  @Override public void targetDurationUI(int currentHourPosition, int currentMinutePosition,
      int currentSecondPosition) {
    // For positions 0 and 1 the hour index is used as hours directly. Position 2 adds 2 hours, so
    // hour index 1, minute 30 and second 0 give 3 hours 30 minutes, which is 12600 seconds.
    if (targetDistacePosition < 2) {
      tvTargetDuration.setText(
          currentHourPosition + "小时" + currentMinutePosition + "分钟" + currentSecondPosition + "秒");
      execpetDuration =
          currentHourPosition * 3600 + currentMinutePosition * 60 + currentSecondPosition;
    } else {
      tvTargetDuration.setText(
          currentHourPosition + 2 + "小时" + currentMinutePosition + "分钟" + currentSecondPosition
              + "秒");
      execpetDuration = (currentHourPosition + 2) * 3600
          + currentMinutePosition * 60
          + currentSecondPosition;
    }
    // An all-zero pick is rejected with a dialog and canTargetDuration is left as it was;
    // execpetDuration is already 0, so next refuses to continue.
    if (execpetDuration == 0){
      new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
              .setTitle("提示")
              .setMessage("时间不能为"+currentHourPosition+"小时"+currentMinutePosition+"分钟"+currentSecondPosition+"秒，请重新选择!")
              .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
              })
              .create()
              .show();
      return;
    }
    canTargetDuration = true;
    boolean canBtnClick = presenter.canBtnClick(canTargetDistance, canTargetDuration);
    if (canBtnClick) {
      btnNextStep.setEnabled(true);
      btnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
    }
  }
}
