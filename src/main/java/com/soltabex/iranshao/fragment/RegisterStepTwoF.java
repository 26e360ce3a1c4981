/*
 * Second registration step: the user enters a password, which is sent to the activity's
 * PhoneRegisterPresenter together with the phone number and code from the fragment arguments.
 * onCreateView binds the views, then reads the arguments, fetches the presenter from the hosting
 * RegisterActivity and installs a text watcher, in that order. While the user types, the watcher
 * enables the submit button and shows or hides a length hint. A click submits the password; the
 * response handler stores the token and slug and, if the activity implements OnRegisterListener,
 * notifies it. A separate button switches the password between hidden and shown.
 */
package com.soltabex.iranshao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.RegisterActivity;
import com.soltabex.iranshao.base.BaseFragment;
import com.soltabex.iranshao.entities.PhoneRegisterResponse;
import com.soltabex.iranshao.mvp.presenters.PhoneRegisterPresenter;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;

public class RegisterStepTwoF extends BaseFragment {
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.login)
    Button mLogin;
    @BindView(R.id.passswordReminder)
    TextView mPassswordReminder;
    @BindView(R.id.register_show_password)
    ImageView mIvshowPassword;

    private OnRegisterListener mListener;
    private PhoneRegisterPresenter mPresenter;
    private RegisterActivity mActivity;
    /**
     * Not used; newInstance returns a fresh instance on every call.
     */
    private static RegisterStepTwoF fragment;

    private String mPhoneNumber;
    private String mCode;
    private String mPassword;
    /**
     * Whether the password is currently shown as plain text; it starts false, so the first click
     * on the eye icon reveals it.
     */
    private boolean showPassworld = false;

    @OnClick(R.id.register_show_password)
    void showPassword(){
        String stringEdit=mEtPassword.getText().toString();
        if (showPassworld){
            showPassworld = false;
            mIvshowPassword.setBackground(getResources().getDrawable(R.drawable.icon_hide_password));
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            if (stringEdit!=null&&stringEdit.length()>0) {
                mEtPassword.setSelection(stringEdit.length());
            }
        }else {
            showPassworld = true;
            mIvshowPassword.setBackground(getResources().getDrawable(R.drawable.icon_display_password));
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            if (stringEdit!=null&&stringEdit.length()>0) {
                mEtPassword.setSelection(stringEdit.length());
            }
        }
    }
    @OnClick(R.id.login)
    void login(){
        // The success event is recorded only when the server accepts the registration.
        checkPassword();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void checkPassword() {
        // Spaces at either end are removed before sending, as login does, and the 8-character gate
        // counts the same trimmed text.
        mPassword = mEtPassword.getText().toString().trim();
        // The presenter's result goes to registerResp on success and to showErr on any error.
        mPresenter.register(mPhoneNumber,
                mCode,
                mPassword)
                .subscribe(this::registerResp, this::showErr);
    }

    final void registerResp(PhoneRegisterResponse response) {
        // The token and slug are stored before the success flag is checked, so they are saved
        // whatever value success holds.
        mPresenter.setAccessTokenAndSlug(response.access_token, response.user_slug);
        if ("true".equals(response.success)) {
            SensorUtils.track(mActivity,"app_reg_page_reg_success");
        }
        // Navigation goes through the hosting activity only if it implements OnRegisterListener;
        // if it does not, nothing more happens after a response.
        if (mActivity instanceof OnRegisterListener) {
            mListener = (OnRegisterListener) mActivity;
            mListener.registerSuccess();
        }
    }

    /**
     * A failure is printed and a short message is shown to the user.
     */
    final void showErr(Throwable err) {
        err.printStackTrace();
        // Every kind of error produces this same fixed message.
        ToastUtils.show(mActivity, "网络异常，请稍后重试");
    }


    /**
     * 每次调用返回新的fragment实例
     */
    public static RegisterStepTwoF newInstance(){
        return  new RegisterStepTwoF();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_register_step_two, container, false);
        // The binding and the mActivity assignment come first because initPresenter reads
        // mActivity, and the watcher in initListener uses both the bound views and mActivity.
        ButterKnife.bind(this, root);
        // The host must be a RegisterActivity; any other host makes this cast throw a
        // ClassCastException.
        mActivity = (RegisterActivity) getActivity();
        initData();
        initPresenter();
        initListener();
        return root;
    }

    private void initPresenter() {
        mPresenter = mActivity.getPhoneRegisterPresenter();
    }
    /**
     * Fragment获取数据.
     */
    private void initData() {
        Bundle bundle = getArguments();
        // The creator must put "phone" and "code" into the arguments, since newInstance sets none;
        // a missing key leaves the field null.
        mPhoneNumber=bundle.getString("phone");
        mCode=bundle.getString("code");
    }
    private void initListener(){
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The button is enabled only at 8 characters or more, spaces at either end not
                // counted.
                if (charSequence.toString().trim().length()>=8){
                    mLogin.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_makeplan_next));
                    mLogin.setEnabled(true);
                }else {
                    mLogin.setBackground(mActivity.getResources().getDrawable(R.drawable.btn_makeplan_next_unable));
                    mLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String toString=editable.toString().trim();
                // Example: "abc" shows the hint, while "" and "abcdefgh" hide it, so the hint is
                // visible only for 1 to 7 trimmed characters.
                if (toString.length()>=8){
                    mPassswordReminder.setVisibility(View.INVISIBLE);
                }else if (toString.length()==0){
                    mPassswordReminder.setVisibility(View.INVISIBLE);
                }else {
                    mPassswordReminder.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Implemented by the hosting activity to learn that a registration response arrived;
     * registerResp calls it after any response, not only one whose success is "true".
     */
    public interface OnRegisterListener {
        void registerSuccess();
    }
}
