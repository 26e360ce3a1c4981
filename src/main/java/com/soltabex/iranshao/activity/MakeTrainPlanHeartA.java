/*
 * Collects a maximum and a resting heart rate while a training plan is being made. Starting values
 * come from the intent; each value is picked from a dialog listing 10 to 220 bpm or cleared with
 * an icon, and after every change the next button is enabled according to presenter.canbtnClick
 * over two flags. Next sends both values to the presenter, and a successful response opens the
 * recent run status screen; skip opens it at once without saving. trainNo, expectDuration and
 * come4 are only passed through to that screen.
 */
package com.soltabex.iranshao.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.customviews.PickDialogOneItem;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.MakePlanHeartPresenter;
import com.soltabex.iranshao.mvp.views.MakePlanHeartView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MakeTrainPlanHeartA extends BaseA implements MakePlanHeartView {


	@BindView(R.id.tv_max_heart_rate)
	TextView tvMaxHeartRate;
	@BindView(R.id.tv_calm_heart_rate)
	TextView tvCalmHeartRate;
	@Inject
	MakePlanHeartPresenter presenter;

	/**
	 * Heart rates are kept as decimal strings: null when the intent had no extra, "" after
	 * clearing, otherwise the picked bpm.
	 */
	private String maxHeart;
	private  String trainNo;
	private  String expectDuration;
	private  String come4;
	private  String restingHeart;

	@BindView(R.id.iv_clear_max_heart)	ImageView ivClearMaxHeart;
	@BindView(R.id.iv_clear_resting_heart)	ImageView ivClearRestingHeart;

	/**
	 * Picker index i shows i + 10 bpm, so these defaults open the dialogs at 190 and 75 bpm.
	 */
	private int maxHeartPosition = 180;
	private int restingHeartPosition = 65;
	/**
	 * Whether each value is set; both flags feed presenter.canbtnClick to decide the next button's
	 * state.
	 */
	private boolean canMaxHeart = false;
	private boolean canRestingHeart = false;
	@BindView(R.id.btn_next_step)
	Button mBtnNextStep;

	@OnClick(R.id.iv_clear_max_heart)
	void clearMaxHeart() {

		maxHeart = "";
		tvMaxHeartRate.setText(maxHeart);
		ivClearMaxHeart.setVisibility(View.INVISIBLE);
		canMaxHeart = false;

		// Both branches are needed here because clearing a value can turn the button off again.
		boolean canbtnClick = presenter.canbtnClick(canMaxHeart, canRestingHeart);
		if (canbtnClick) {
			mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
			mBtnNextStep.setEnabled(true);
		} else {
			mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next_unable);
			mBtnNextStep.setEnabled(false);
		}
	}
	@OnClick(R.id.iv_clear_resting_heart)
	void clearRestingHeart() {

		restingHeart = "";
		tvCalmHeartRate.setText(restingHeart);
		ivClearRestingHeart.setVisibility(View.INVISIBLE);
		canRestingHeart = false;

		boolean canbtnClick = presenter.canbtnClick(canMaxHeart, canRestingHeart);
		if (canbtnClick) {
			mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
			mBtnNextStep.setEnabled(true);
		} else {
			mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next_unable);
			mBtnNextStep.setEnabled(false);
		}
	}


	@OnClick(R.id.btn_next_step)
	void next() {

		// Only the two heart-rate fields are sent, with null for the other four arguments;
		// navigation then waits for setHeartSuccessResponse.
		presenter.changeUserProfile(null,null,null,null,maxHeart,restingHeart);

		SensorUtils.track(getApplicationContext(),"app_setPlan_heartRateInfo_page_next_click");
	}


	@OnClick(R.id.ll_max_heart_rate)
	void setmaxHeart() {

		//显示选择心率的dialog
		List<String> maxData = new ArrayList<>();
		// 211 entries, "10" to "220", so entry i is the string of i + 10.
		for (int i = 10; i < 221;i ++) {
			maxData.add("" + i);
		}
		// An existing value moves the start position, for example "150" gives index 140; an empty
		// or null value keeps the last position.
		if (!TextUtils.isEmpty(maxHeart)) {
			int maxheartInt = Integer.parseInt(maxHeart);
			maxHeartPosition = maxheartInt - 10;
		}

		final PickDialogOneItem pickDialogOneItem = new PickDialogOneItem(this);
		pickDialogOneItem.setTitle("最大心率");
		pickDialogOneItem.initData(maxData);
		pickDialogOneItem.setposition(maxHeartPosition);
		pickDialogOneItem.setCancelable(false);//设置枫叶地方都不能取消
		pickDialogOneItem.show();
		pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.tv_pick_cancle:
						pickDialogOneItem.dismiss();
						break;
					case R.id.tv_pick_submit:

						// Converts the chosen index back to bpm, for example index 140 gives
						// "150".
						int position = pickDialogOneItem.getPvAllenPickAge().getPosition();
						tvMaxHeartRate.setText("" + (position+10));
						maxHeart = "" + (position+10);

						pickDialogOneItem.dismiss();
						ivClearMaxHeart.setVisibility(View.VISIBLE);
						canMaxHeart = true;

						// Only enables here: after a pick the button can only move from disabled
						// to enabled.
						boolean canbtnClick = presenter.canbtnClick(canMaxHeart, canRestingHeart);
						if (canbtnClick) {
							mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
							mBtnNextStep.setEnabled(true);
						}
						break;
				}
			}
		});
	}

	@OnClick(R.id.ll_calm_heart_rate)
	void setRestingHeart() {

		//显示选择心率的dialog
		List<String> maxData = new ArrayList<>();
		for (int i = 10; i < 221;i ++) {
			maxData.add("" + i);
		}

		// Same mapping as for the maximum rate, for example "60" gives index 50.
		if (!TextUtils.isEmpty(restingHeart)) {
			int restingheartInt = Integer.parseInt(restingHeart);
			restingHeartPosition = restingheartInt-10;
		}


		final PickDialogOneItem pickDialogOneItem = new PickDialogOneItem(this);
		pickDialogOneItem.setTitle("静息心率");
		pickDialogOneItem.initData(maxData);
		pickDialogOneItem.setposition(restingHeartPosition);
		pickDialogOneItem.setCancelable(false);//设置枫叶地方都不能取消
		pickDialogOneItem.show();
		pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.tv_pick_cancle:
						pickDialogOneItem.dismiss();
						break;
					case R.id.tv_pick_submit:
						int position = pickDialogOneItem.getPvAllenPickAge().getPosition();
						tvCalmHeartRate.setText("" + (position+10));
						restingHeart = "" + (position+10);

						pickDialogOneItem.dismiss();
						ivClearRestingHeart.setVisibility(View.VISIBLE);
						canRestingHeart = true;
						boolean canbtnClick = presenter.canbtnClick(canMaxHeart, canRestingHeart);
						if (canbtnClick) {
							mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
							mBtnNextStep.setEnabled(true);
						}

						break;
				}
			}
		});
	}

	@OnClick(R.id.tv_skip_this_step)
	void skip() {
		// Leaves without calling the presenter, so no heart-rate value is saved.
		SensorUtils.track(this,"app_setPlan_heartRateInfo_page_skip_click");
		Router.toRecentRunStatusA(this,trainNo,expectDuration,come4);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_makeplan_heart);
		// Views must be bound before initView, which writes to them.
		ButterKnife.bind(this);

		// From API 21 the layout draws under a transparent status bar.
		if (Build.VERSION.SDK_INT >= 21) {
			View decorView = getWindow().getDecorView();
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}

		// Must run before initView, which reads maxHeart and restingHeart from the intent values.
		initIntent();


		initAppbar();
		initView();

		presenter.attachView(this);

		SensorUtils.track(getApplicationContext(),"app_setPlan_heartRateInfo_page");

	}

	private void initView() {

		// Only a missing extra counts as unset here, while the pickers test with
		// TextUtils.isEmpty, which also treats "" as unset.
		if (maxHeart != null) {
			tvMaxHeartRate.setText(maxHeart);
			ivClearMaxHeart.setVisibility(View.VISIBLE);

			canMaxHeart = true;
		}

		if (restingHeart != null) {
			tvCalmHeartRate.setText(restingHeart);
			ivClearRestingHeart.setVisibility(View.VISIBLE);

			canRestingHeart = true;

		}

		// Both flags false leave the button in its layout state; this only enables it.
		boolean canbtnClick = presenter.canbtnClick(canMaxHeart, canRestingHeart);
		if (canbtnClick) {
			mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
			mBtnNextStep.setEnabled(true);
		}

	}

	private void initIntent() {
		maxHeart = getIntent().getStringExtra("maxheartrate");
		restingHeart = getIntent().getStringExtra("restingheartrate");
		// Keys are read as strings; a missing key leaves the field null, and the value is passed
		// on unchanged to Router.
		trainNo	=	getIntent().getStringExtra(Const.INTENT_KEY_TRAIN_NO);
		expectDuration	=	getIntent().getStringExtra("EXPECT_DURATION");
		come4	=	getIntent().getStringExtra("come4");

	}

	private void initAppbar() {
		AppBarUtil.initAppBarTranslate(this, "心率信息");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.heart_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes this screen; heart_detail opens the heart-rate introduction.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			case R.id.heart_detail:
				Router.toIntroduceHeartRate(this);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void setupActivityComponent(AppComponent appComponent) {

		// Builds the component from the app component and modules, then injects the presenter
		// field of this activity.
		DaggerDetailTrainInfoComponent.builder()
				.activityModule(new ActivityModule(this))
				.appComponent(appComponent)
				.userInfoModule(new UserInfoModule())
				.trainDetailInfoModule(new TrainDetailInfoModule())
				.build()
				.inject(this);

	}

	@Override
	public void setHeartSuccessResponse(BaseResponse baseResponse) {

			String success = baseResponse.success;
		// Compared as the string "true"; any other value, including null, leaves the user on this
		// screen.
		if ("true".equals(success)) {
			//成功

			Router.toRecentRunStatusA(this,trainNo,expectDuration,come4);
		}
	}

	@Override
	public void fail() {

	}
}
