/*
 * Runs a sign-up and login flow by turning the Rx results of two use cases into view calls and
 * stored state. register() sends the stored AuthUser. If the result has an access token, the token
 * and slug are saved and the view moves to main. If not, the response is kept, a pending
 * AuthUserSimple is built and the view is shown. createUser(name, url) then reads that kept
 * response and the user, so it must follow such a result. oauthState() records the bind id that
 * oauthUnbind() later sends. Each request overwrites the single subscription, which onPause()
 * cancels.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.LoginUsecase;
import com.soltabex.iranshao.UserInfoUsecase;
import com.soltabex.iranshao.entities.AuthUser;
import com.soltabex.iranshao.entities.AuthUserSimple;
import com.soltabex.iranshao.entities.AuthorizationsResponse;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.OauthStateResponse;
import com.soltabex.iranshao.entities.UserInfo;
import com.soltabex.iranshao.events.CreateUserEvent;
import com.soltabex.iranshao.mvp.views.RegisterView;
import com.soltabex.iranshao.mvp.views.View;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class RegisterPresenter implements Presenter {

    private final LoginUsecase usecase;
    private final UserInfoUsecase infoUsecase;
    /**
     * Set only by attachView; the result handlers call it, so attachView must run before any
     * request whose handler reaches the view.
     */
    private RegisterView view;
    private AuthUser user;
    private AuthUserSimple userSimple;
    private AuthorizationsResponse response;
    /**
     * Holds only the latest request, because each new call replaces the reference; onPause can
     * therefore cancel only the most recent one.
     */
    private Subscription subscription;
    /**
     * Filled by oauthStateResponse; oauthUnbind sends whatever is here, which is null until an
     * oauthState result has arrived.
     */
    private String bindid;

    public void setUser(AuthUser user) {
        this.user = user;
    }

    public AuthUser getUser() {
        return user;
    }

    public AuthUserSimple getUserSimple() {
        return userSimple;
    }

    public void setUserSimple(AuthUserSimple userSimple) {
        this.userSimple = userSimple;
    }

    public AuthorizationsResponse getResponse() {
        return response;
    }

    @Inject
    public RegisterPresenter(LoginUsecase charactersUsecase, UserInfoUsecase infoUsecase) {
        this.usecase = charactersUsecase;
        this.infoUsecase = infoUsecase;
    }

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
        // The guard skips the call when no request has been made yet or the latest one is already
        // unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for any View that is not a RegisterView.
        view = (RegisterView) v;
    }

    public void register() {
        subscription = usecase.register(user)
                .subscribe(response -> registerResult(response),
                        error -> showErrorView(error));
    }

    @Deprecated
    public void createUser() {
        subscription = usecase.createUser(userSimple)
                .subscribe(response -> createUserResult(response),
                        error -> showErrorView(error));
    }

    /**
     * A non-empty url wins, while null or "" falls back to the stored user's profile image:
     * createUser("a", "") sends user.profile_image_url(). It reads response.authorization_id, so
     * registerResult must have run first.
     */
    public void createUser(String name, String url) {
        String urlstr = null;
        if (url != null && !"".equals(url)) {
            urlstr = url;
        } else {
            urlstr = user.profile_image_url();
        }
        subscription = usecase.createUser(AuthUserSimple.builder()
                .id(response.authorization_id)
                .remote_avatar_url(urlstr)
                .nickname(name)
                .build())
                .subscribe(response -> createUserResult(response),
                        error -> showErrorView(error));
    }

    public void oauthState() {
        subscription = infoUsecase.oauthState()
                .subscribe(response -> oauthStateResponse(response),
                        error -> showErrorView(error));
    }

    public void oauthUnbind() {
        subscription = infoUsecase.oauthUnbind(bindid)
                .subscribe(response -> oauthUnbindResponse(response),
                        error -> showErrorView(error));
    }

    public void updateUserInfo(UserInfo userInfo) {
        subscription = infoUsecase.updateUserInfo(userInfo)
                .subscribe(response -> updateUserInfoResponse(response),
                        error -> showErrorView(error));
    }

    final void updateUserInfoResponse(BaseResponse response) {
        view.complete();
    }

    final void oauthUnbindResponse(String response) {

    }

    final void oauthStateResponse(OauthStateResponse response) {
        // Only the weixin authorization is read, so only that binding's id is tracked for
        // unbinding.
        bindid = response.authorizations.weixin.id;
    }

    /**
     * Keeps the response for createUser(name, url). A null or empty token builds a pending
     * AuthUserSimple with null avatar and nickname replaced by "" and then calls view.show();
     * otherwise it takes the token path.
     */
    final void registerResult(AuthorizationsResponse response) {
        this.response = response;
        if (response.access_token == null || "".equals(response.access_token)) {
            if (response.authorization_id == null) {
            }
            setUserSimple(AuthUserSimple.builder()
                    .id(response.authorization_id)
                    .remote_avatar_url(user.profile_image_url() == null ? "" : user.profile_image_url())
                    .nickname(response.nickname == null ? "" : response.nickname)
                    .build());
            view.show();
        } else {
            // The token and slug are stored before pass2Main, so whatever runs after the switch
            // can read them.
            infoUsecase.setAccessToken(response.access_token);
            infoUsecase.setUserSlug(response.user_slug);
            view.pass2Main();
        }
    }

    final void createUserResult(AuthorizationsResponse response) {
        // A non-empty error string goes to the view as a nickname error, and no event is posted.
        if (response.error != null && !"".equals(response.error)) {
            view.nicknameError(response.error);
        } else {
            CreateUserEvent event = new CreateUserEvent();
            // Maps the provider to the event type, weixin to 1 and weibo to 2; other providers
            // leave the type unset.
            if ("weixin".equals(response.provider)) {
                event.type = 1;
            } else if ("weibo".equals(response.provider)) {
                event.type = 2;
            }
            // The token is saved only when present, but the event is posted either way.
            if (response.access_token != null && !"".equals(response.access_token)) {
                infoUsecase.setAccessToken(response.access_token);
                infoUsecase.setUserSlug(response.user_slug);
            }
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Every request's error ends here, and it is only printed; the view receives no call.
     */
    public void showErrorView(Throwable error) {
        error.printStackTrace();
    }
}
