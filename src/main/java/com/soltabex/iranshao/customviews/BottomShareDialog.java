/*
 * Shows a bottom sheet of share targets and forwards each tap to a BottomShareListener before
 * dismissing. onCreate sets the layout, binds the views, sizes the window, shows or hides the
 * in-app row from shareInApp and registers this dialog as the click listener on all eight views.
 * onClick maps both the row and the button of each target to the same listener method.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.utils.SensorUtils;

public class BottomShareDialog extends BottomSheetDialog implements View.OnClickListener {
	/**
	 * Not set by newInstance, which builds a new dialog on each call. Nothing in this class clears it.
	 */
	static BottomShareDialog bottomShareDialog;
	@BindView(R.id.ll_wechat_friends)
	LinearLayout mLlWechatFriends;
	@BindView(R.id.ll_wechat_monent)
	LinearLayout mLlWechatMonent;
	@BindView(R.id.ll_weibo)
	LinearLayout mLlWeibo;
	@BindView(R.id.ib_wechat_friends)
	ImageButton mIbWechatFriends;
	@BindView(R.id.ib_wechat_monent)
	ImageButton mIbWechatMonent;
	@BindView(R.id.ib_weibo)
	ImageButton mIbWeibo;
	@BindView(R.id.ib_share_in_app)
	ImageButton mIbShareInApp;
	@BindView(R.id.ll_share_in_app)
	LinearLayout mLlShareInApp;
	private BottomShareListener bottomShareListener;
	/**
	 * Read only by initView during onCreate; it is set only in the constructor, so the in-app
	 * row's visibility is fixed once the dialog is created.
	 */
	private boolean shareInApp = false;

	public BottomShareDialog(@NonNull Context context, @StyleRes int theme) {
		super(context, theme);
	}

	protected BottomShareDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Passes theme 0, letting BottomSheetDialog fall back to its default theme.
	 */
	public BottomShareDialog(@NonNull Context context, boolean shareInApp) {
		this(context, 0);
		this.shareInApp = shareInApp;
	}

	/**
	 * Returns a new dialog bound to the given context, using the given shareInApp value.
	 */
	public static BottomShareDialog newInstance(Context context, boolean shareInApp) {
		return new BottomShareDialog(context, shareInApp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_bottom_share);
		// Must follow setContentView so the annotated ids exist when ButterKnife looks them up; if
		// they did not, the required-view lookup would fail.
		ButterKnife.bind(this);
		// Stretches the window to full width while its height follows the content.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Runs after binding because it touches mLlShareInApp, which is null before bind.
		initView();
		mLlWechatFriends.setOnClickListener(this);
		mLlWechatMonent.setOnClickListener(this);
		mLlWeibo.setOnClickListener(this);
		mIbWechatFriends.setOnClickListener(this);
		mIbWechatMonent.setOnClickListener(this);
		mIbWeibo.setOnClickListener(this);
		mLlShareInApp.setOnClickListener(this);
		mIbShareInApp.setOnClickListener(this);

	}

	private void initView() {
		if (!shareInApp) {
			mLlShareInApp.setVisibility(View.GONE);
		} else {
			mLlShareInApp.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		// Each row and its inner button call the same listener method and then dismiss; only the
		// in-app row (ll_share_in_app) also sends the app_share_feed tracking event, while the
		// in-app button does not.
		int id = view.getId();
		switch (id) {
			case R.id.ll_wechat_friends:
				// setOnShareClickListener must be called before any tap, since the listener is
				// called here without a null check.
				bottomShareListener.onShareWeChatF();
				dismiss();
				break;
			case R.id.ib_wechat_friends:
				bottomShareListener.onShareWeChatF();
				dismiss();
				break;
			case R.id.ll_wechat_monent:
				bottomShareListener.onShareWeChatMonent();
				dismiss();
				break;
			case R.id.ib_wechat_monent:
				bottomShareListener.onShareWeChatMonent();
				dismiss();
				break;
			case R.id.ll_weibo:
				bottomShareListener.onShareWeibo();
				dismiss();
				break;
			case R.id.ib_weibo:
				bottomShareListener.onShareWeibo();
				dismiss();
				break;
			case R.id.ib_share_in_app:
				bottomShareListener.onShareInApp();
				dismiss();
				break;
			case R.id.ll_share_in_app:
				bottomShareListener.onShareInApp();
				SensorUtils.track(getContext(), "app_share_feed");
				dismiss();
				break;
		}
	}

	/**
	 * May be called before or after show(), because onClick reads the field at the moment of each
	 * tap.
	 */
	public void setOnShareClickListener(BottomShareListener bottomShareListener) {
		this.bottomShareListener = bottomShareListener;
	}

	public interface BottomShareListener {
		void onShareWeChatF();

		void onShareWeChatMonent();

		void onShareWeibo();

		void onShareInApp();
	}
}
