/*
 * Edits the signed-in user's profile one field at a time. onCreate shows the cached nickname and
 * avatar, then asks PersonalInfoPresenter for the full profile (answered in show) and
 * CountryCityPresenter for the region list (stored by showChinaCity). Each row's editor puts the
 * chosen value into pending under that row's view id before calling the matching presenter setter.
 * The presenter's result callback then goes through result, which copies the pending value into
 * the row only on success. The avatar takes a longer path: PhotoPicker returns to
 * onActivityResult, which requests an upload token; shoUpload sends the file with Qiniu's
 * UploadManager, changeRemoteAvatarUrl saves its address, and changeUserInfo shows it.
 */
package com.soltabex.iranshao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.qiniu.android.storage.UploadManager;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.ProfileInfoResponse;
import com.soltabex.iranshao.entities.UpPhotoResponse;
import com.soltabex.iranshao.entities.UserInfo;
import com.soltabex.iranshao.entities.response.ChinaCityResp;
import com.soltabex.iranshao.entities.response.CityResponse;
import com.soltabex.iranshao.entities.response.CountryResponse;
import com.soltabex.iranshao.fragment.BirthdayDialogFragment;
import com.soltabex.iranshao.fragment.CityDialogFragment;
import com.soltabex.iranshao.fragment.SinglePickDialogFragment;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.CountryCityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.CountryCityPresenter;
import com.soltabex.iranshao.mvp.presenters.PersonalInfoPresenter;
import com.soltabex.iranshao.mvp.views.CountryCityView;
import com.soltabex.iranshao.mvp.views.PersonalInfoView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.MD5Utils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;
import rx.functions.Action1;

/**
 * Settings → personal info: the profile from GET /api/v1/users/profile, one row per field. A tap
 * edits the field (text, picker, birthday, city or a new avatar) and sends it on its own; the row
 * shows the new value once the server has accepted it.
 */
public class PersonalInfoActivity extends BaseA implements PersonalInfoView, CountryCityView,
        SinglePickDialogFragment.SingleListener, BirthdayDialogFragment.DateListener, CityDialogFragment.CityListener {

    /**
     * Both presenters are attached in onCreate before their first requests; their answers arrive
     * through the view methods below.
     */
    @Inject PersonalInfoPresenter presenter;
    @Inject CountryCityPresenter countryCityPresenter;

    private SimpleDraweeView avatar;
    private TextView nickname, realname, gender, birthday, location, signature, height, weight, age;
    /**
     * The value sent for each row (by view id), shown when its result comes back successful.
     */
    private final SparseArray<String> pending = new SparseArray<>();
    /**
     * JSON of the region list from showChinaCity. While it is still empty, the location row will
     * not open its picker.
     */
    private String cityStr;
    /**
     * Set in onActivityResult and read in shoUpload, which runs only after the upload-token
     * request has returned.
     */
    private String photoPath;
    /**
     * Built in the upload callback, and shown and cached only when changeUserInfo reports success.
     */
    private String avatarUrl;

    @Override protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .countryCityModule(new CountryCityModule())
                .build()
                .inject(this);
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PersonalInfoActivity");
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PersonalInfoActivity");
        MobclickAgent.onPause(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_info_a);
        AppBarUtil.initAppBar(this, "个人信息");
        avatar = (SimpleDraweeView) findViewById(R.id.pi_avatar);
        nickname = (TextView) findViewById(R.id.pi_nickname);
        realname = (TextView) findViewById(R.id.pi_realname);
        gender = (TextView) findViewById(R.id.pi_gender);
        birthday = (TextView) findViewById(R.id.pi_birthday);
        location = (TextView) findViewById(R.id.pi_location);
        signature = (TextView) findViewById(R.id.pi_signature);
        height = (TextView) findViewById(R.id.pi_height);
        weight = (TextView) findViewById(R.id.pi_weight);
        age = (TextView) findViewById(R.id.pi_age);
        // The cached nickname and icon fill the screen until show replaces them with the server's
        // profile.
        ApiSp apiSp = new ApiSp(this);
        nickname.setText(apiSp.getNickName());
        avatar.setImageURI(apiSp.getIconUrl() == null ? "" : apiSp.getIconUrl());
        initRows();
        presenter.attachView(this);
        countryCityPresenter.attachView(this);
        // getData is answered by show or showPageErr; chinaCity is answered by showChinaCity.
        presenter.getData();
        countryCityPresenter.chinaCity();
    }

    private void initRows() {
        // Limits the picker to a single photo; the choice comes back in onActivityResult under
        // PhotoPicker.REQUEST_CODE.
        findViewById(R.id.pi_row_avatar).setOnClickListener(v -> PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE));
        findViewById(R.id.pi_row_nickname).setOnClickListener(v -> input("昵称", nickname, InputType.TYPE_CLASS_TEXT,
                value -> presenter.setUserNickname(value)));
        findViewById(R.id.pi_row_realname).setOnClickListener(v -> input("真实姓名", realname, InputType.TYPE_CLASS_TEXT,
                value -> presenter.setUserrealname(value)));
        findViewById(R.id.pi_row_signature).setOnClickListener(v -> input("个性签名", signature, InputType.TYPE_CLASS_TEXT,
                value -> presenter.setUserSignature(value)));
        findViewById(R.id.pi_row_height).setOnClickListener(v -> input("身高(cm)", height, InputType.TYPE_CLASS_NUMBER,
                value -> presenter.setUserHeight(value)));
        // Weight accepts a decimal point, while height uses only TYPE_CLASS_NUMBER.
        findViewById(R.id.pi_row_weight).setOnClickListener(v -> input("体重(kg)", weight,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, value -> presenter.setUserWeight(value)));
        // The type passed here comes back in onSingListener, which treats 4 as gender and 1 as
        // age. The row view and a fallback value go to ViewUtils.getSelected to choose the initial
        // pick.
        findViewById(R.id.pi_row_gender).setOnClickListener(v -> SinglePickDialogFragment
                .newInstance(4, ViewUtils.getSelected(gender, "男")).show(getFragmentManager(), "gender"));
        findViewById(R.id.pi_row_age).setOnClickListener(v -> SinglePickDialogFragment
                .newInstance(1, ViewUtils.getSelected(age, "25")).show(getFragmentManager(), "age"));
        findViewById(R.id.pi_row_birthday).setOnClickListener(v -> {
            String date = birthday.getText().toString();
            // An empty birthday row falls back to the fixed default before the string is split
            // into parts for the picker.
            BirthdayDialogFragment.newInstance(ViewUtils.getDateSpilt(TextUtils.isEmpty(date) ? "1990-06-15" : date))
                    .show(getFragmentManager(), "birthday");
        });
        findViewById(R.id.pi_row_location).setOnClickListener(v -> {
            // The region list comes with chinaCity() at start; until then it is asked for again.
            if (TextUtils.isEmpty(cityStr)) {
                ToastUtils.show(this, "请稍后点击");
                countryCityPresenter.chinaCity();
            } else {
                // The region JSON from cityStr is passed along with the last part of the current
                // location text.
                CityDialogFragment.newInstance("must2", ViewUtils.getCityStrLast(location.getText().toString()), cityStr)
                        .show(getFragmentManager(), "city");
            }
        });
    }

    /**
     * Opens a dialog with an edit box that starts with the row's current text. On confirm, the
     * text is trimmed; an empty value only shows a toast. Otherwise the value is stored in pending
     * under the row's id and then submitted.
     */
    private void input(String title, TextView current, int inputType, Action1<String> submit) {
        EditText editText = new EditText(this);
        editText.setInputType(inputType);
        editText.setText(current.getText());
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    String value = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.show(this, title + "不能为空");
                        return;
                    }
                    // Must come before submit, because result reads pending when the server
                    // answers.
                    pending.put(current.getId(), value);
                    submit.call(value);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Shows the value sent for the row when the server accepted it, else the server's message.
     */
    private boolean result(BaseResponse response, TextView view) {
        // success is a string: only "true" counts, so null or any other value is a failure.
        boolean ok = response != null && "true".equals(response.success);
        if (ok) {
            // Entries in pending are not removed; the next edit of the same row overwrites its
            // entry.
            view.setText(pending.get(view.getId()));
            ToastUtils.show(this, "修改成功");
        } else {
            // Uses the server's error text when there is one, and a generic failure message
            // otherwise.
            ToastUtils.show(this, response == null || TextUtils.isEmpty(response.error) ? "修改失败" : response.error);
        }
        return ok;
    }

    /**
     * The profile from the server; before it comes, nickname and avatar show from ApiSp (onCreate).
     */
    @Override public void show(ProfileInfoResponse response) {
        nickname.setText(response.getNickname());
        realname.setText(response.getReal_name());
        birthday.setText(response.getBirthday());
        location.setText(response.getLocation());
        signature.setText(response.getSignature());
        // An empty avatar leaves the cached icon set in onCreate in place.
        if (!TextUtils.isEmpty(response.getAvatar())) avatar.setImageURI(response.getAvatar());
        // The server's gender code is converted for display by ViewUtils.getCNgender.
        gender.setText(ViewUtils.getCNgender(response.getGender()));
        height.setText(response.getHeight());
        weight.setText(response.getWeight());
        age.setText(response.getAge());
    }

    @Override public void showPageErr(String msg) {
        // Only a missing network offers a retry of getData; other page errors are ignored.
        if (ExceptionsHelper.NET_NULL.equals(msg)) {
            errorNetNull(() -> presenter.getData());
        }
    }

    @Override public void resultNickname(BaseResponse response) {
        if (result(response, nickname)) {
            // Updates the cached nickname so that onCreate shows the new name next time.
            new ApiSp(this).saveNickName(nickname.getText().toString());
        }
    }

    @Override public void resultSex(BaseResponse response) {
        if (result(response, gender)) {
            // pending held the server code, so result first shows "male" or "female", and this
            // line converts it for display.
            gender.setText(ViewUtils.getCNgender(gender.getText().toString()));
        }
    }

    @Override public void resultrealname(BaseResponse response) {
        result(response, realname);
    }

    @Override public void resultBirthday(BaseResponse response) {
        result(response, birthday);
    }

    @Override public void resultAge(BaseResponse response) {
        result(response, age);
    }

    @Override public void resultHeight(BaseResponse response) {
        result(response, height);
    }

    @Override public void resultWeight(BaseResponse response) {
        result(response, weight);
    }

    @Override public void resultLocation(BaseResponse response) {
        result(response, location);
    }

    @Override public void resultSignature(BaseResponse response) {
        result(response, signature);
    }

    /**
     * Handled the same way as resultSex.
     */
    @Override public void sexChangeResponse(BaseResponse response) {
        resultSex(response);
    }

    @Override public void updateUserLocation(BaseResp baseResp) {
    }

    @Override public void onSingListener(int type, String value) {
        if (type == 4) {
            // Sent as the server's code; resultSex turns it back into 男 / 女.
            String code = "男".equals(value) ? "male" : "female";
            pending.put(gender.getId(), code);
            presenter.setUserSex(code);
        } else if (type == 1) {
            pending.put(age.getId(), value);
            presenter.setUserAge(value);
        }
    }

    @Override public void onDateListener(String[] dates) {
        // The three picker parts are joined with hyphens in year-month-day order, the same form
        // the birthday row is split from when it is opened again.
        String value = dates[0] + "-" + dates[1] + "-" + dates[2];
        pending.put(birthday.getId(), value);
        presenter.setUserBirthday(value);
    }

    @Override public void onCityListener(String[] city) {
        // The chosen levels are joined with single spaces into one location string.
        String value = TextUtils.join(" ", city);
        pending.put(location.getId(), value);
        presenter.setUserLocation(value);
    }

    @Override public void showCountry(CountryResponse response) {
    }

    @Override public void showCity(CityResponse response) {
    }

    @Override public void showChinaCity(ChinaCityResp response) {
        // Serialised to JSON for CityDialogFragment, which the location row opens.
        cityStr = new Gson().toJson(response.regions);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data is handled; the first selected path is used.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE && data != null) {
            photoPath = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).get(0);
            // The upload token comes back in shoUpload.
            presenter.uploadPhoto();
        }
    }

    /**
     * Uploads the picked photo under "photo/avatar/<md5>.jpg", then saves its address as the
     * profile's remote_avatar_url.
     */
    @Override public void shoUpload(UpPhotoResponse response) {
        new UploadManager().put(new File(photoPath), "photo/avatar/" + MD5Utils.getFileMd5(photoPath) + ".jpg",
                response.getToken(), (key, info, json) -> {
                    // The upload counts as done only when the upload status reports OK and a JSON
                    // body came back. The address is the fixed host prefix plus the key the JSON
                    // returns, or the requested key if it has none.
                    if (info.isOK() && json != null) {
                        avatarUrl = "http://photos.example/" + json.optString("key", key);
                        presenter.changeRemoteAvatarUrl(UserInfo.builder().remote_avatar_url(avatarUrl).build());
                    } else {
                        ToastUtils.show(this, "头像上传失败");
                    }
                }, null);
    }

    @Override public void changeUserInfo(BaseResponse response) {
        // The new avatar is shown and cached only after the server has accepted the address.
        if (response != null && "true".equals(response.success)) {
            avatar.setImageURI(avatarUrl);
            new ApiSp(this).setIconUrl(avatarUrl);
            ToastUtils.show(this, "头像已更新");
        } else {
            ToastUtils.show(this, "头像上传失败");
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
