/*
 * Shows and edits the user's height, weight, maximum heart rate and resting heart rate. After view
 * binding in onCreate, the presenter is attached and asked for the profile; showUserInfo fills the
 * four rows. For a missing value it hides the value text and enlarges the title. Tapping a row
 * passes the cached number for that field to the presenter. The setHeight, setWeight,
 * setMaxHeartRate and setRestingHeartRate callbacks restyle the row, cache the new value and send
 * only that field to changeUserProfile. A network-unavailable error hides the content and offers a
 * retry that reloads the profile.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.BodyInfoPresenter;
import com.soltabex.iranshao.mvp.views.BodyInfoView;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class BodyInfoA extends BaseA implements BodyInfoView {
    @Inject
    BodyInfoPresenter mPresenter;
    @BindView(R.id.tv_setting_height)
    TextView mTvSettingHeight;
    @BindView(R.id.tv_setting_weight)
    TextView mTvSettingWeight;
    @BindView(R.id.tv_setting_max_heart_rate)
    TextView mTvSettingMaxHeartRate;
    @BindView(R.id.tv_setting_calm_heart_rate)
    TextView mTvSettingCalmHeartRate;
    @BindView(R.id.rl_setting_height)
    RelativeLayout mRlSettingHeight;
    @BindView(R.id.rl_setting_weight)
    RelativeLayout mRlSettingWeight;
    @BindView(R.id.rl_setting_max_heart_rate)
    RelativeLayout mRlSettingMaxHeartRate;
    @BindView(R.id.rl_setting_calm_heart_rate)
    RelativeLayout mRlSettingCalmHeartRate;
    @BindView(R.id.tv_height_title)
    TextView mTvHeightTitle;
    @BindView(R.id.tv_weight_title)
    TextView mTvWeightTitle;
    @BindView(R.id.tv_maxheart_title)
    TextView mTvMaxheartTitle;
    @BindView(R.id.tv_calmheart_title)
    TextView mTvCalmheartTitle;
    /**
     * Read in onCreate; the edit callbacks colour the title grey and the value black, and a
     * missing value turns the title black.
     */
    private int mGrey;
    private int mBlack;
    /**
     * Last profile response passed to showUserInfo; null until then.
     */
    public ProfileInfoResponse response=null;

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @OnClick(R.id.rl_setting_height)
    void setHeight() {
        // Passes the cached height, which is 170 until the profile or an earlier edit replaces it.
        mPresenter.setHeight(this, mHeight);
    }

    @OnClick(R.id.rl_setting_weight)
    void setWeight() {
        mPresenter.setWeight(this, mWeight);
    }

    @OnClick(R.id.rl_setting_max_heart_rate)
    void setMaxHeartRate() {
        mPresenter.setMaxHeartRate(this, mMax_heart_rate);
    }

    @OnClick(R.id.rl_setting_calm_heart_rate)
    void setRestingHeartRate() {
        mPresenter.setRestingHeartRate(this, mCalm_heart_rate);
    }

    /**
     * Starting values used when the profile has no entry for a field; showUserInfo and the edit
     * callbacks overwrite them.
     */
    private int mHeight = 170;
    private double mWeight = 60;
    private int mMax_heart_rate = 190;
    private int mCalm_heart_rate = 74;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodyinfo);
        // Binding must come before attachView and getUserinfo, because the response handlers write
        // to the bound views.
        ButterKnife.bind(this);
        AppBarUtil.initAppBar(this,getResources().getString(R.string.body_info));
        // Attached before requesting data so the presenter has a view to deliver the response to.
        mPresenter.attachView(this);
        mPresenter.getUserinfo();
        mBlack = getResources().getColor(R.color.black);
        mGrey = getResources().getColor(R.color.personal_page_text);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component plus the activity, user-info and
        // train-detail modules, and injects mPresenter into this activity.
        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build()
                .inject(this);
    }

    @Override
    public void showUserInfo(ProfileInfoResponse response) {
        this.response=response;
        // The content is revealed only on success; otherwise it keeps the visibility it already
        // had.
        if (response.isSuccess()) {
            errorViewHide();
            mRlContent.setVisibility(View.VISIBLE);
        }
        if (response.isSuccess()) {
            mRlSettingCalmHeartRate.setVisibility(View.VISIBLE);
            mRlSettingHeight.setVisibility(View.VISIBLE);
            mRlSettingMaxHeartRate.setVisibility(View.VISIBLE);
            mRlSettingWeight.setVisibility(View.VISIBLE);
            if(response.getHeight()!=null){
                // Height is parsed as a double and then truncated, so "172.6" is shown and cached
                // as 172.
                mHeight = (int) Double.parseDouble(response.getHeight());
                mTvSettingHeight.setText(mHeight + "");
            }else{
                // A missing value hides the value text and shows the title larger and in black in
                // its place.
                mTvSettingHeight.setVisibility(View.GONE);
                mTvHeightTitle.setTextColor(mBlack);
                mTvHeightTitle.setTextSize(18);
            }
            if(response.getWeight()!=null){
                // Weight keeps its fraction, and the text comes from the double's string form, so
                // 60 shows as "60.0".
                mWeight = Double.parseDouble(response.getWeight());
                mTvSettingWeight.setText(mWeight + "");
            }else{
                mTvSettingWeight.setVisibility(View.GONE);
                mTvWeightTitle.setTextColor(mBlack);
                mTvWeightTitle.setTextSize(18);
            }
            if(response.getMax_heart_rate()!=null){
                // The heart rates are read with parseInt, so they must be whole-number text.
                mMax_heart_rate = Integer.parseInt(response.getMax_heart_rate());
                mTvSettingMaxHeartRate.setText(mMax_heart_rate + "");
            }else{
                mTvSettingMaxHeartRate.setVisibility(View.GONE);
                mTvMaxheartTitle.setTextColor(mBlack);
                mTvMaxheartTitle.setTextSize(18);
            }
            if(response.getResting_heart_rate()!=null){
                mCalm_heart_rate = Integer.parseInt(response.getResting_heart_rate());
                mTvSettingCalmHeartRate.setText(mCalm_heart_rate + "");
            }else{
                mTvSettingCalmHeartRate.setVisibility(View.GONE);
                mTvCalmheartTitle.setTextColor(mBlack);
                mTvCalmheartTitle.setTextSize(18);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking for Umeng analytics, paired with onPageEnd and onPause in
        // onPause.
        MobclickAgent.onPageStart("BodyInfoA");
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The app bar's up button closes the screen.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BodyInfoA");
        MobclickAgent.onPause(this);
    }

    @Override
    public void showChageResponse(BaseResponse response) {

    }

    @Override
    public void showErr(String msg) {
        // Only the no-network message is handled; any other message leaves the screen as it is.
        if (ExceptionsHelper.NET_NULL.equals(msg)){
            mRlContent.setVisibility(View.GONE);
            // The retry reloads the profile, which shows the content again on success.
            errorNetNull(() -> mPresenter.getUserinfo());
        }
    }

    @Override
    public void setHeight(int h) {
        // Reverses the missing-value style: the title goes back to 16 grey and the value is shown
        // at 18 black.
        mTvHeightTitle.setTextSize(16);
        mTvHeightTitle.setTextColor(mGrey);
        mTvSettingHeight.setTextSize(18);
        mTvSettingHeight.setTextColor(mBlack);
        mTvSettingHeight.setVisibility(View.VISIBLE);
        mTvSettingHeight.setText(h + "");
        mHeight = h;
        // Only the height position is filled and the other five arguments are null, so each edit
        // sends a single field.
        mPresenter.changeUserProfile(null, null, mHeight + "", null, null, null);
    }

    @Override
    public void setWeight(double w) {
        mTvWeightTitle.setTextSize(16);
        mTvWeightTitle.setTextColor(mGrey);
        mTvSettingWeight.setTextSize(18);
        mTvSettingWeight.setTextColor(mBlack);
        mTvSettingWeight.setVisibility(View.VISIBLE);
        mTvSettingWeight.setText(w + "");
        mWeight = w;
        mPresenter.changeUserProfile(null, null, null, mWeight + "", null, null);
    }

    @Override
    public void setMaxHeartRate(int maxHeartRate) {
        mTvMaxheartTitle.setTextSize(16);
        mTvMaxheartTitle.setTextColor(mGrey);
        mTvSettingMaxHeartRate.setTextSize(18);
        mTvSettingMaxHeartRate.setTextColor(mBlack);
        mTvSettingMaxHeartRate.setVisibility(View.VISIBLE);
        mTvSettingMaxHeartRate.setText(maxHeartRate + "");
        mMax_heart_rate = maxHeartRate;
        mPresenter.changeUserProfile(null, null, null, null, mMax_heart_rate + "", null);
    }

    @Override
    public void setRestingHeartRate(int restHeartRate) {
        mTvCalmheartTitle.setTextSize(16);
        mTvCalmheartTitle.setTextColor(mGrey);
        mTvSettingCalmHeartRate.setTextSize(18);
        mTvSettingCalmHeartRate.setTextColor(mBlack);
        mTvSettingCalmHeartRate.setVisibility(View.VISIBLE);
        mTvSettingCalmHeartRate.setText(restHeartRate + "");
        mCalm_heart_rate = restHeartRate;
        mPresenter.changeUserProfile(null, null, null, null, null, mCalm_heart_rate + "");
    }
}
