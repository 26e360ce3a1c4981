/*
 * First registration page: takes a user name, shows an avatar and asks the host activity's
 * presenter to create the user. Views are bound in onCreateView. onViewCreated stores the host
 * activity and attaches the listeners. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy. An OAuth registration event fills the name and photo from the
 * presenter's stored data, and a create-user event calls the activity's complete.
 */
package com.soltabex.iranshao.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.events.CreateUserEvent;
import com.soltabex.iranshao.events.OauthResigsterEvent;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterUserInfoPartOneF extends BaseRefreshF {
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.user_name)
    EditText name;
    @BindView(R.id.user_image)
    SimpleDraweeView image;
    /**
     * Holds the last avatar URL read by getImage, which overwrites it on every call.
     */
    private String imageURL;
    /**
     * Set in onViewCreated and cleared in onDestroy. The click listener and both event handlers
     * dereference it.
     */
    RegisterUserInfoA activity;

    /**
     * The text is trimmed, so a name made only of spaces counts as empty in the click check.
     */
    public String getName() {
        return name.getText().toString().trim();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy, which runs before the activity
        // reference is cleared.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RegisterUserInfoPartOneF");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RegisterUserInfoPartOneF");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        activity = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.registeruserinfopartonef, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (RegisterUserInfoA) getActivity();
        // Limits typed input to 18 characters, so the name passed on never exceeds that length.
        name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorUtils.track(getActivity(), "app_detail_finish");
                // The name is read twice, once for the check and again as the argument, and both
                // reads trim it.
                if (TextUtils.isEmpty(getName())) {
                    ToastUtils.show(activity, "用户名不能为空");
                } else {
                    // getImage supplies "" when the presenter has no remote avatar URL, so
                    // createUser receives an empty string rather than null.
                    activity.getPresenter().createUser(getName(), getImage());
                }
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorUtils.track(getActivity(), "app_detail_image");
            }
        });
    }

    /**
     * The mask is hidden first, then the fields are filled from the presenter's response and user
     * data.
     */
    @Subscribe
    public void onchangeOauthResigsterEvent(OauthResigsterEvent event) {
        activity.hideMask();
        updateName();
        updatePhoto();
    }

    /**
     * Runs after the user is created and hands control back to the host activity.
     */
    @Subscribe
    public void onchangeCreateUserEvent(CreateUserEvent event) {
        activity.complete();
    }

    private void updateName() {
        // Overwrites whatever the user has typed with the nickname from the presenter's response.
        name.setText(activity.getPresenter().getResponse().nickname);
    }

    private void updatePhoto() {
        image.setImageURI(getImage());
    }

    /**
     * Reads the URL fresh from the presenter on each call and maps null to "". For example, a user
     * with no remote avatar gets "".
     */
    public String getImage() {
        imageURL = activity.getPresenter().getUserSimple().remote_avatar_url();
        return imageURL == null ? "" : imageURL;
    }
}
