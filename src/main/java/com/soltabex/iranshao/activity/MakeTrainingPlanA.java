/*
 * Collects a user's sex, age, height and weight as the first step of building a training plan,
 * saves them, and then opens a heart-rate step. onCreate binds the views, reads the train number,
 * expected duration and come4 from the intent, attaches to the injected presenter and requests the
 * stored profile. showProfile fills the labels and ready flags from that reply. Each row opens a
 * picker dialog whose confirm button stores the value as a string and sets its flag, and the next
 * button is enabled once the presenter accepts all three flags. next sends the profile, and a
 * "true" reply in showchageReponse routes on with the saved heart rates and intent extras.
 */
package com.soltabex.iranshao.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.customviews.PickDialogOneItem;
import com.soltabex.iranshao.customviews.PickDialogTwoItem;
import com.soltabex.iranshao.customviews.PickerViewAllen;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.Const;
import com.soltabex.iranshao.entities.ProfileInfoResponse;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.MakeTrainingPlanPresenter;
import com.soltabex.iranshao.mvp.views.MakeTrainingPlanView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MakeTrainingPlanA extends BaseA implements MakeTrainingPlanView {

    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.btn_next_step)
    Button mBtnNextStep;


    @Inject
    MakeTrainingPlanPresenter presenter;
    /**
     * Kept as the default when neither radio button is checked at the time next runs.
     */
    private String gender = "male";
    /**
     * Shared by setAge and setHeight as the starting wheel index, and each of them overwrites it
     * before use.
     */
    private int position = 0;
    /**
     * Each flag becomes true once its value is known, either from the loaded profile or from a
     * confirmed pick, and no code here resets it to false.
     */
    private boolean canage = false;
    private boolean canheight = false;
    private boolean canweight = false;
    /**
     * Held as strings because they come from the profile reply and are passed back as they are to
     * changeUserProfile.
     */
    private String age;
    private String height;
    private String weight;
    /**
     * Starting indexes for the weight picker's two wheels: whole kilograms and tenths.
     */
    private int partOnePosition;
    private int partTwoPosition;

    /**
     * Taken from the profile reply and only forwarded to the next screen.
     */
    private String maxHeartRate;
    private String restingHeartRate;
    private String trainNo;
    private String expectDuration;
    private String come4;

    /**
     * Offers ages 8 to 88, because the loop stops before 89, so a list index equals the age minus
     * 8. A stored age of "30" starts the wheel at index 22, and with no age the wheel starts at
     * index 17, which is age 25.
     */
    @OnClick(R.id.ll_age)
    void setAge() {
        List<String> data = new ArrayList<>();
        for (int i = 8; i < 89; i++) {
            data.add(i + "");
        }
        if (age != null) {
            int ageInt = Integer.parseInt(age);
            position = ageInt - 8;

        } else {
            position = 17;
        }
        PickDialogOneItem pickDialogOneItem = new PickDialogOneItem(this);
        pickDialogOneItem.setTitle("年龄设置");
        pickDialogOneItem.initData(data);
        pickDialogOneItem.setposition(position);
        pickDialogOneItem.setCanceledOnTouchOutside(false);
        pickDialogOneItem.show();
        pickDialogOneItem.setOnTextClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pick_cancle:
                        pickDialogOneItem.dismiss();
                        break;
                    case R.id.tv_pick_submit:
                        // This local position shadows the field. The picked index is turned back
                        // into an age by adding 8, so index 22 becomes "30".
                        int position = pickDialogOneItem.getPvAllenPickAge().getPosition();
                        tvAge.setText(position + 8 + "岁");
                        age = position + 8 + "";
                        pickDialogOneItem.dismiss();
                        canage = true;
                        // The button is enabled only when this pick completes the set of three
                        // values.
                        boolean canbtnClick = presenter.canbtnClick(canage, canheight, canweight);
                        if (canbtnClick) {
                            mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
                            mBtnNextStep.setEnabled(true);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Heights run from 120 to 219 cm, and the index is the height minus 120. A stored "175.0" is
     * parsed as a double and truncated to 175, giving index 55. The default index of 50 stands for
     * 170 cm.
     */
    @OnClick(R.id.ll_height)
    void setHeight() {
        List<String> data = new ArrayList<>();
        for (int i = 120; i < 220; i++) {
            data.add(i + "");
        }
        if (height != null) {
            int heightInt = (int) Double.parseDouble(height);
            position = heightInt - 120;

        } else {
            position = 50;
        }
        PickDialogOneItem pickDialogOneItem = new PickDialogOneItem(this);
        pickDialogOneItem.setTitle("身高设置");
        pickDialogOneItem.initData(data);
        pickDialogOneItem.setposition(position);
        pickDialogOneItem.setCanceledOnTouchOutside(false);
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
                        tvHeight.setText(position + 120 + "cm");
                        // Stores whole centimetres, so after a pick any fraction that came from
                        // the loaded profile is gone.
                        height = position + 120 + "";
                        pickDialogOneItem.dismiss();
                        canheight = true;
                        boolean canbtnClick = presenter.canbtnClick(canage, canheight, canweight);
                        if (canbtnClick) {
                            mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
                            mBtnNextStep.setEnabled(true);
                        }
                        break;

                }
            }
        });
    }

    /**
     * Weight uses two wheels: whole kilograms from 30 to 159 and a tenths digit from 0 to 9.
     */
    @OnClick(R.id.ll_weight)
    void setWeight() {
        List<String> inData = new ArrayList<>();
        List<String> flData = new ArrayList<>();
        for (int i = 30; i < 160; i++) {
            inData.add(i + "");
        }
        for (int i = 0; i < 10; i++) {
            flData.add(i + "");
        }

        if (weight != null) {
            double weightDouble = Double.parseDouble(weight);

            // Splits a stored weight into wheel indexes. For "70.5", partOne is 70 and partTwo is
            // 705 mod 10 = 5, so the wheels start at indexes 40 and 5. The default of 40 and 0
            // stands for 70.0 kg.
            int partOne = (int) (weightDouble * 10 / 10);
            int partTwo = (int) ((weightDouble * 10) % 10);
            partOnePosition = partOne - 30;
            partTwoPosition = partTwo;
        } else {
            partOnePosition = 40;
            partTwoPosition = 0;
        }
        PickDialogTwoItem weightPicker = new PickDialogTwoItem(this);
        weightPicker.setTitle("体重设置");
        weightPicker.setInData(inData);
        weightPicker.setFlData(flData);
        weightPicker.setInposition(partOnePosition);
        weightPicker.setFlPosition(partTwoPosition);
        weightPicker.setCanceledOnTouchOutside(false);
        weightPicker.show();
        weightPicker.setOnTextClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pick_cancle:
                        weightPicker.dismiss();
                        break;
                    case R.id.tv_pick_submit:
                        PickerViewAllen pvAllenPickIn = weightPicker.getPvAllenPickIn();
                        PickerViewAllen pvAllenPickFl = weightPicker.getPvAllenPickFl();
                        int Inposition = pvAllenPickIn.getPosition();
                        int Flposition = pvAllenPickFl.getPosition();
                        // Rebuilds the weight as kilograms plus tenths, so indexes 40 and 5 give
                        // 70 + 0.5 = 70.5. The double's string form is used both as the label text
                        // and as the stored value.
                        double weight = Inposition + 30 + Flposition * 0.1;
                        tvWeight.setText(weight + "kg");
                        // The local weight shadows the field, so the instance field has to be
                        // named explicitly.
                        MakeTrainingPlanA.this.weight = weight + "";
                        weightPicker.dismiss();
                        canweight = true;
                        boolean canbtnClick = presenter.canbtnClick(canage, canheight, canweight);
                        if (canbtnClick) {
                            mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
                            mBtnNextStep.setEnabled(true);
                        }
                        break;

                }
            }
        });
    }


    /**
     * Reads the checked radio button into gender, keeping the previous value if neither is
     * checked. It then sends the profile with the last two arguments null, and the reply arrives
     * through showchageReponse.
     */
    @OnClick(R.id.btn_next_step)
    void next() {
        int buttonId = rgSex.getCheckedRadioButtonId();
        switch (buttonId) {
            case R.id.rb_male:
                gender = "male";
                break;
            case R.id.rb_female:
                gender = "female";
                break;
        }
    presenter.changeUserProfile(gender,age,height,weight,null,null);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build()
                .inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_training_plan);
        ButterKnife.bind(this);
        // On Lollipop and later, the layout extends behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initAppBar();
        // The extras are read before the profile request, so they are already set by the time the
        // user can move on.
        initIntent();
        // The view is attached before getUseProfile so that the presenter has a view to deliver
        // showProfile to.
        presenter.attachView(this);
        presenter.getUseProfile();
        SensorUtils.track(getApplicationContext(), "app_setPlan_basicInfo_page");
    }

    /**
     * A missing extra reads as null and is forwarded as null to the next screen.
     */
    private void initIntent() {
        trainNo = this.getIntent().getStringExtra(Const.INTENT_KEY_TRAIN_NO);
        expectDuration = this.getIntent().getStringExtra("EXPECT_DURATION");
        come4 = this.getIntent().getStringExtra("come4");
    }

    private void initAppBar() {
        AppBarUtil.initAppBarTranslate(this, "身体数据");
    }


    /**
     * The toolbar's home item closes this screen; every other item is handled by the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }


    /**
     * Does nothing when the reply is unsuccessful, leaving the fields and flags as they were. Only
     * non-null values are shown and flagged. Any gender other than "male" checks the female
     * button, and a missing gender checks male.
     */
    @Override
    public void showProfile(ProfileInfoResponse profileInfoResponse) {
        boolean success = profileInfoResponse.isSuccess();
        if (success) {
            age = profileInfoResponse.getAge();
            height = profileInfoResponse.getHeight();
            weight = profileInfoResponse.getWeight();
            String gender = profileInfoResponse.getGender();
            if (age != null) {
                canage = true;
                tvAge.setText(age + "岁");
            }

            if (height != null) {
                canheight = true;
                tvHeight.setText(height + "cm");
            }
            if (weight != null) {
                canweight = true;
                tvWeight.setText(weight + "kg");
            }

            if (gender != null) {
                if ("male".equals(gender)) {
                    rbMale.setChecked(true);
                } else {
                    rbFemale.setChecked(true);
                }
            } else {
                rbMale.setChecked(true);
            }
            boolean canbtnClick = presenter.canbtnClick(canage, canheight, canweight);
            if (canbtnClick) {
                    mBtnNextStep.setBackgroundResource(R.drawable.btn_makeplan_next);
                    mBtnNextStep.setEnabled(true);
            }
            // The heart rates are kept only for the hand-off in showchageReponse.
            maxHeartRate = profileInfoResponse.getMax_heart_rate();
            restingHeartRate = profileInfoResponse.getResting_heart_rate();
        }
    }

    /**
     * success is compared with the string "true", so any other value, including null, leaves the
     * user on this screen.
     */
    @Override
    public void showchageReponse(BaseResponse baseResponse) {
        String success = baseResponse.success;
        if ("true".equals(success)){
            Router.roMakePlanHeart(this,maxHeartRate,restingHeartRate,trainNo,expectDuration,come4);
        }
    }
}
