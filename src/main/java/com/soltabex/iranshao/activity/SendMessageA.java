/*
 * Lets the user write a message for one dialog and send it through SendMessagePresenter. onCreate
 * reads the dialog id and nickname from the intent, binds the views, configures the editor and
 * attaches the presenter. A text watcher keeps hasMessage and the send label's colour in step with
 * the editor. sendMessage checks hasMessage and the network before handing the text to the
 * presenter, which reports back through showResponse or showErr.
 */
package com.soltabex.iranshao.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.customviews.AnFQNumEditText;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.events.DialogMsgSendEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDealImageComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.DealImageModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.SendMessagePresenter;
import com.soltabex.iranshao.mvp.views.SendMessageView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.DensityUtil;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SendMessageA extends BaseA implements SendMessageView {

    @Inject SendMessagePresenter mPresenter;

    @BindView(R.id.et_message) AnFQNumEditText mEtMessage;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_send) TextView mTvSend;
    /**
     * Set by the text watcher, and true whenever the editor holds at least one character, spaces
     * included.
     */
    private boolean hasMessage = false;
    private String mDialogId;

    private String mTitle;

    /**
     * With no text, a click does nothing. With text but no network, it shows a network-error
     * toast. Otherwise it tries to send.
     */
    @OnClick(R.id.rl_sendmessage) void sendMessage() {
        boolean hasNetwork = NetUtils.checkIfHasNetwork(this);
        if (hasMessage && hasNetwork) {
            String content = mEtMessage.getEtContent().getText().toString().trim();
            // A whitespace-only message trims to empty and is not sent; the cursor is moved to the
            // start instead.
            if (!TextUtils.isEmpty(content)) {
                // The untrimmed text is what goes to the presenter, so leading and trailing spaces
                // are kept.
                mPresenter.sendMessage(mDialogId, mEtMessage.getEtContent().getText().toString());
                SensorUtils.track(this, "app_chat_write_page_send");
            } else {
                mEtMessage.getEtContent().setSelection(0);
            }
        } else if (hasMessage && !hasNetwork) {
            ToastUtils.show(this, getResources().getString(R.string.net_err));
        }
    }

    @OnClick(R.id.rl_cancel) void finishUI() {
        SensorUtils.track(this, "app_chat_write_page_cancel");
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendmessage);
        // Views are bound before initView, which uses them, and before the presenter is attached
        // and can call back into this view.
        ButterKnife.bind(this);
        mDialogId = getIntent().getStringExtra("dialog_id");
        mTitle = getIntent().getStringExtra("nickname");
        initView();
        mPresenter.attachView(this);
    }

    private void initView() {
        int etMinHeight = DensityUtil.dip2px(this, 200);
        mEtMessage.setEtHint(getResources().getString(R.string.send_message_to))
            .setLength(500)
            .setLineColor("#ffffff")
            .setEtMinHeight(etMinHeight)
            .setType("Percentage")
            .show();
        mEtMessage.getEtContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the editor's current length rather than count, so a deletion that empties
                // the field turns the label grey.
                if (mEtMessage.getEtContent().getText().length() > 0) {
                    hasMessage = true;
                    mTvSend.setTextColor(getResources().getColor(R.color.white));
                } else {
                    hasMessage = false;
                    mTvSend.setTextColor(Color.parseColor("#bcbcbc"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Without a nickname extra, the title keeps whatever text the layout sets.
        if (mTitle != null) {
            mTvTitle.setText(mTitle);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // inject sets mPresenter, which onCreate needs to be set before attachView.
        DaggerDealImageComponent.builder()
            .activityModule(new ActivityModule(this))
            .appComponent(appComponent)
            .userInfoModule(new UserInfoModule())
            .dealImageModule(new DealImageModule())
            .build()
            .inject(this);
    }

    /**
     * On success it confirms with a toast, posts DialogMsgSendEvent for other subscribers, and
     * closes the screen.
     */
    @Override public void showResponse(BaseResponse response) {
        ToastUtils.show(this, "发送成功");
        SensorUtils.track(this, "app_chat_write_page_success");
        EventBus.getDefault().post((new DialogMsgSendEvent()));
        finish();
    }

    @Override public void showErr() {
        // A failure is only tracked; the screen stays open with its text for another try.
        SensorUtils.track(this, "app_chat_write_page_failed");
    }
}
