/*
 * Drives a third-party oauth login. login() and bind() report failures to the LoginView, and
 * getAccesstoken() turns the returned user profile into an OauthEvent posted on the default
 * EventBus. The token, refresh token and expiry in that event come from UserInfoUsecase rather
 * than from the response. onPause releases the login and access-token subscriptions, and errors
 * are only printed.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.util.Log;

import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.WechatLoginUsecase;
import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.WXUserinfoResponse;
import com.soltabex.iranshao.events.OauthEvent;
import com.soltabex.iranshao.mvp.views.LoginView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class WechatPresenter implements Presenter {
	private Subscription subscription;
	private Subscription subscription1;
	private final WechatLoginUsecase usecase;
	private Subscription subscription2;
	private final UserInfoUsecase userInfoUsecase;

	@Inject
	public WechatPresenter(WechatLoginUsecase usecase, UserInfoUsecase userInfoUsecase) {
		this.usecase = usecase;
		this.userInfoUsecase = userInfoUsecase;
	}

	/**
	 * attachView sets this field, and loginResponse dereferences it, so a view must be attached
	 * before login or bind emits.
	 */
	private LoginView view;

	@Override
	public void onCreate() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onPause() {
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}

		if (subscription2 != null && !subscription2.isUnsubscribed()) {
			subscription2.unsubscribe();
		}
	}

	@Override
	public void attachView(View v) {
		view = (LoginView) v;
	}

	public void login() {
		subscription = usecase.login().subscribe(baseResponse -> loginResponse(baseResponse),
			throwable -> showErrorView(throwable));
	}

	public void bind() {
		subscription1 = usecase.bind().subscribe(baseResponse -> loginResponse(baseResponse),
			throwable -> showErrorView(throwable));
	}

	public void getAccesstoken(String code) {
		subscription2 = usecase.accessToken(code).subscribe(wxUserinfoResponse -> accessTokenResponse(wxUserinfoResponse),
			throwable -> showErrorView(throwable));
	}

	final void accessTokenResponse(WXUserinfoResponse wxUserinfoResponse) {
		// Maps the profile sex code onto the app's gender code: "1" stays "1", "2" becomes "0",
		// and any other value, including null, gives "2".
		String gender = "2";

		if ("1".equals(wxUserinfoResponse.sex)) {
			gender = "1";
		} else if ("2".equals(wxUserinfoResponse.sex)) {
			gender = "0";
		}

		Log.e("LoginA", wxUserinfoResponse.toString());
		OauthEvent event = new OauthEvent();
		event.authUser = AuthUser.builder()
			.access_token(userInfoUsecase.getOauthAccessToken(1))
			.expires_at(userInfoUsecase.getOauthExpires(1))
			.location(wxUserinfoResponse.city)
			.profile_image_url(wxUserinfoResponse.headimgurl)
			.provider("weixin")
			.refresh_token(userInfoUsecase.getOauthRefreshToken(1))
			.screen_name(wxUserinfoResponse.nickname)
			.signature("")
			.uid(wxUserinfoResponse.openid)
			.gender(gender)
			.unionid(wxUserinfoResponse.unionid)
			.build();

		event.type = 1;
		EventBus.getDefault().post(event);
	}

	public void loginResponse(BaseResponse result) {
		// An "ok" value produces no call here; any other value, including null, passes the error
		// to the view.
		if (!"ok".equals(result.success)) {
			view.oauthFail(result.error);
		}
	}

	public void showErrorView(Throwable error) {
		error.printStackTrace();
	}
}
