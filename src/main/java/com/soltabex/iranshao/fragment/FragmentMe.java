/*
 * Shows the user's profile tab, including nickname, avatar, run, post and medal counts, an
 * unread-notification badge and new-feature markers, and turns each tap into navigation.
 * onCreateView inflates the layout, binds views and handlers through ButterKnife and registers for
 * EventBus events. The profile is fetched from MainActivity's MeInfoPresenter in onViewCreated,
 * again on every onResume and when the network returns. showMeInfo fills the views and stores the
 * race, medal, order and album links that later taps open. Every click handler passes its view id
 * to closeDrawer, which waits 300 ms and then picks that id's route on the main thread; many
 * routes are handed to Router.toRegisterOrLoginA wrapped in a TrackWithRunnable.
 */
package com.soltabex.iranshao.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.entities.MeResponse;
import com.soltabex.iranshao.entities.NotifyUnreadCountResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.NetworkChangeEvent;
import com.soltabex.iranshao.events.NewFeatureTipsEvent;
import com.soltabex.iranshao.events.NotifyUnreadUpdateEvent;
import com.soltabex.iranshao.mvp.presenters.MeInfoPresenter;
import com.soltabex.iranshao.react.activity.FavoritesA;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FragmentMe extends BaseRefreshF {
    /**
     * Bound fields are package-private because the binder assigns them directly; they are null
     * until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.newFeature)
    ImageView mNewFeature;

    @BindView(R.id.tv_me_nickname)
    TextView tvMeNickname;

    /**
     * Holds an ImageView despite its prefix; showMeInfo makes it visible on a successful profile
     * response.
     */
    @BindView(R.id.iv_personal_page)
    ImageView mTvPersonalPage;
    @BindView(R.id.iv_me_icon)
    SimpleDraweeView ivMeIcon;
    @BindView(R.id.tv_run_count)
    TextView tvRunCount;
    @BindView(R.id.rl_run_record)
    RelativeLayout rlRunRecord;
    @BindView(R.id.ll_my_race)
    LinearLayout rlMyRace;
    @BindView(R.id.tv_dynamic_count)
    TextView tvDynamicCount;
    @BindView(R.id.tv_medal_count)
    TextView tvMedalCount;
    @BindView(R.id.rl_my_medal)
    RelativeLayout rlMyMedal;
    /**
     * Badge with the unread notification total; updateNotifyUnReadState shows or removes it.
     */
    @BindView(R.id.notifyTopCount)
    TextView notifyTopCount;
    @BindView(R.id.notifyNewFeatureTips)
    TextView mNotifyNewFeature;
    /**
     * Set in onViewCreated; every route, tracker and presenter call below goes through it, so none
     * of them may run before that callback.
     */
    MainActivity activity;
    private String mAvatarNormal;
    /**
     * These links come from the last successful profile response and stay null until one arrives;
     * the web-view routes substitute an empty link while they are null.
     */
    private String racesUrl;
    private String medalsUrl;
    private String mOrdersUrl;
    private String mAlbumsUrl;
    /**
     * Only the presenter taken in onViewCreated is kept here; onResume fetches through a local
     * presenter and keeps just its subscription.
     */
    private MeInfoPresenter presenter;
    private boolean mRemindNewFeature;
    private ApiSp apiSp;
    /**
     * Subscription of the latest onResume fetch, cancelled in onPause; fetches started in
     * onViewCreated or by a network event are not stored here.
     */
    private Subscription mMeInfoSubscription;


    /**
     * Reads the nickname back from the view, trimmed; while logged out this is the sign-in label
     * set in onViewCreated.
     */
    private String getNickName() {
        return tvMeNickname.getText().toString().trim();
    }


    /**
     * Each handler only forwards its own id to closeDrawer, so a new clickable view needs an id
     * here, a binding in the view binder and a case in closeDrawer's switch.
     */
    @OnClick(R.id.tv_me_nickname)
    void nickName() {
        closeDrawer(R.id.tv_me_nickname);
    }


    @OnClick(R.id.rl_run_record)
    void toRunhistory() {
        closeDrawer(R.id.rl_run_record);
    }

    @OnClick(R.id.ll_training)
    void toTraining() {
        closeDrawer(R.id.ll_training);
    }

    @OnClick(R.id.notifyTop)
    void notifyTop() {
        closeDrawer(R.id.notifyTop);

    }

    @OnClick(R.id.rl_my_setting)
    void settings() {
        closeDrawer(R.id.rl_my_setting);
    }

    @OnClick(R.id.rl_my_dynamic)
    void toMyDynamic() {
        closeDrawer(R.id.rl_my_dynamic);

    }

    @OnClick(R.id.ll_my_race)
    void toRace() {
        closeDrawer(R.id.ll_my_race);

    }


    @OnClick(R.id.rl_my_medal)
    void toMedal() {
        closeDrawer(R.id.rl_my_medal);

    }

    @OnClick(R.id.iv_me_icon)
    void pictureView() {
        closeDrawer(R.id.iv_me_icon);
    }

    //点击view去注册或登录页面
    @OnClick(R.id.rl_head)
    void personalPage() {
        // Passes the avatar's id rather than rl_head's, so a header tap runs the iv_me_icon case
        // in closeDrawer; the switch has no rl_head case.
        closeDrawer(R.id.iv_me_icon);

    }

    @OnClick(R.id.runCalculator)
    void runCalculator() {
        closeDrawer(R.id.runCalculator);
    }

    @OnClick(R.id.ll_my_deal)
    void toMyDeal() {
        closeDrawer(R.id.ll_my_deal);

    }

    @OnClick(R.id.ll_my_favourite_photo)
    void toMyFavouritePhoto() {
        closeDrawer(R.id.ll_my_favourite_photo);
    }

    @OnClick(R.id.iv_personal_page)
    void toPersonalPage() {
        closeDrawer(R.id.iv_personal_page);
    }

    @OnClick(R.id.rl_injuryPrevention)
    void toInjuryPrevention() {
        closeDrawer(R.id.rl_injuryPrevention);
    }

    @OnClick(R.id.rl_favourite)
    void favorites() {
        closeDrawer(R.id.rl_favourite);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must follow inflation so the required ids resolve; an id missing from
        // fragment_me makes this call throw.
        ButterKnife.bind(this, view);
        // From here the two @Subscribe methods at the bottom receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast ties this fragment to MainActivity as host; any other activity throws
        // ClassCastException here.
        activity = (MainActivity) getActivity();
        apiSp = new ApiSp(activity);

        if (activity.isLogin()) {
            presenter = activity.getMeInfoPresenter();
            // This subscription is not stored, so onPause does not cancel it, unlike the one made
            // in onResume.
            presenter.getMeInfo().subscribe(this::showMeInfo, this::showErr);
            setNewFeatureTips();
        } else {
            // Logged-out state: the nickname view becomes a larger sign-in/register label, and a
            // tap on it later takes the guest branch in closeDrawer.
            tvMeNickname.setText("登录/注册");
            tvMeNickname.setTextSize(20);
        }
        // The new-feature marker is hidden once the "new_feature" flag in ApiSp is cleared, which
        // the injury-prevention tap does.
        if (!apiSp.isNewFeature("new_feature")) {
            mNewFeature.setVisibility(View.GONE);
        }
        SensorUtils.track(activity, "AUGAppViewScreen",
                new String[]{"screenName", "tab我的"},
                new String[]{"screenTitle", "我的"});
    }

    /**
     * Only ever shows the settings reminder, when the user presenter asks for it; hiding it is
     * left to the settings tap in closeDrawer.
     */
    private void setNewFeatureTips() {
        mRemindNewFeature = activity.getUserPresenter().getRemindNewFeature();
        if (mRemindNewFeature) {
            mNotifyNewFeature.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics page time covers only the resumed
        // period.
        MobclickAgent.onPageStart("FragmentMe"); //统计页面

        // Refetches the profile and refreshes the badge on every resume, so changes made in
        // screens opened from this tab show on return.
        if (activity.isLogin()) {
            MeInfoPresenter presenter = activity.getMeInfoPresenter();
            mMeInfoSubscription = presenter.getMeInfo().subscribe((me) -> {
                        showMeInfo(me);
                    },
                    (throwable -> showErr(throwable)));
            updateNotifyUnReadState();
        }
    }

    //判断该fragment是否可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the badge each time the tab becomes visible, in addition to the refresh in
        // onResume.
        if (isVisibleToUser) {
            updateNotifyUnReadState();
        }
    }

    /**
     * Hands the work to ViewUtils.runonUIDelay with 500 as the delay; login is checked inside the
     * task, so it reflects the state when the task runs, and the count comes from the local cache
     * rather than the network.
     */
    private void updateNotifyUnReadState() {
        ViewUtils.runonUIDelay(activity, () -> {
            if (activity.isLogin()) {
                updateNotifyUnReadState(activity.getUserPresenter().getNotifyUnreadCountLocal());
            }
        }, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FragmentMe");
        // Null until the first resume while logged in, since onResume only subscribes in that
        // case.
        if (mMeInfoSubscription != null) {
            mMeInfoSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreateView, so events keep arriving while the fragment exists
        // even if its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The null check skips the update when the badge view is not bound. A total above zero shows
     * the text ViewUtils.getUnreadCount builds and makes the badge visible; a total of 0 removes
     * it from layout with GONE.
     */
    private void updateNotifyUnReadState(NotifyUnreadCountResponse response) {
        if (notifyTopCount != null) {
            int totalCount = ViewUtils.getNotifyTotalCount(response);
            if (totalCount > 0) {
                notifyTopCount.setText(ViewUtils.getUnreadCount(totalCount));
                notifyTopCount.setVisibility(View.VISIBLE);
            } else {
                notifyTopCount.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Delegates every fetch error to ExceptionsHelper with the host activity, so error display
     * stays outside this fragment.
     */
    final void showErr(Throwable throwable) {
        ExceptionsHelper.getInstance().handler(activity, throwable);
    }


    @SuppressLint("SetTextI18n")
    final void showMeInfo(MeResponse meResponse) {
        // An unsuccessful response leaves every view and stored link unchanged.
        if (meResponse.isSuccess()) {
            mTvPersonalPage.setVisibility(View.VISIBLE);
            MeResponse.UserBean user = meResponse.getUser();

            mAvatarNormal = meResponse.getUser().getAvatar_normal();
            String mAvatarSmall = meResponse.getUser().getAvatar_small();

            // Saves the normal-size avatar URL on the user presenter so other screens can read it
            // without refetching.
            activity.getUserPresenter().setuserIconUrl(mAvatarNormal);

            String UrlWebsite = user.getAvatar_normal();
            // SimpleDraweeView loads the image from the parsed URI.
            ivMeIcon.setImageURI(Uri.parse(UrlWebsite));
            //昵称
            String nickname = user.getNickname();
            tvMeNickname.setText(nickname);
            activity.getUserPresenter().SaveNickName(nickname);
            //练跑次数
            int exercisesCount = user.getExercises_count();
            // Counts are shown in parentheses, so 12 runs gives "(12)"; the same format is used
            // for posts and medals.
            tvRunCount.setText("(" + exercisesCount + ")");
            //动态次数
            int statusesCount = user.getStatuses_count();
            tvDynamicCount.setText("(" + statusesCount + ")");
            //勋章数量
            int medalsCount = user.getMedals_count();
            tvMedalCount.setText("(" + medalsCount + ")");

            int regOrdersCount = user.getReg_orders_count();

            // Stored for closeDrawer's web-view routes, which read them only when a tap is
            // handled.
            racesUrl = user.getRaces_url();
            medalsUrl = user.getMedals_url();
            mOrdersUrl = user.getReg_orders_url();
            mAlbumsUrl = user.getAlbums_url();
        }
    }

    /**
     * Uses an Rx timer to run the route for a tapped id 300 ms later on the main thread, where
     * views and navigation may be touched. Each call makes its own unstored subscription, so every
     * tap schedules a separate delayed run. Errors in a route are only printed by the second
     * subscribe argument.
     */
    private void closeDrawer(int id) {

        rx.Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // An id with no case falls to default and does nothing.
            switch (id) {

                //练跑记录
                case R.id.rl_run_record:

                    // TrackWithRunnable bundles the numeric code, an event name and the action;
                    // Router.toRegisterOrLoginA receives it instead of the route being opened
                    // directly.
                    Router.toRegisterOrLoginA(activity, new TrackWithRunnable(273, "app_me_page_workout", () -> {
                        Router.toRunHistoryA(activity);
                    }));

                    break;
                //我的比赛
                case R.id.ll_my_race:

                    Router.toRegisterOrLoginA(activity, new TrackWithRunnable(273, "app_me_page_races", () -> {
                        SensorUtils.track(activity, "AUGAppClick",
                                new String[]{"buttonName", "我的比赛"},
                                new String[]{"screenName", "tab我的"},
                                new String[]{"screenTitle", "我的"});

                        // The web view gets an empty link until a profile response has set
                        // racesUrl; the medal, order and album cases below follow the same
                        // pattern.
                        Router.toWebViewA(activity,
                                WebViewConfig.builder()
                                        .title("我的比赛记录")
                                        .id("")
                                        .come4(153)
                                        .link(racesUrl == null ? "" : racesUrl)
                                        .refer("")
                                        .canShare(false)
                                        .readState("1")
                                        .userSlug("")
                                        .build()
                        );

                    }));
                    break;

                //我的勋章
                case R.id.rl_my_medal:

                    Router.toRegisterOrLoginA(activity, new TrackWithRunnable(273, "app_me_page_medals", () -> {
                        SensorUtils.track(activity, "AUGAppClick",
                                new String[]{"buttonName", "勋章"},
                                new String[]{"screenName", "tab我的"},
                                new String[]{"screenTitle", "我的"});

                        Router.toWebViewA(activity,
                                WebViewConfig.builder()
                                        .title("我的勋章")
                                        .id("")
                                        .come4(153)
                                        .link(medalsUrl == null ? "" : medalsUrl)
                                        .refer("")
                                        .canShare(false)
                                        .readState("1")
                                        .userSlug("")
                                        .build()
                        );

                    }));

                    break;
                //个人主页
                case R.id.iv_me_icon:

                    // Tracks the click, then opens the personal page for the slug stored on the
                    // user presenter.
                    Router.toRegisterOrLoginA(activity, new TrackWithRunnable(273, "app_me_page_myorder", () -> {
                        SensorUtils.track(activity, "AUGAppClick",
                                new String[]{"buttonName", "用户名"},
                                new String[]{"screenName", "tab我的"},
                                new String[]{"screenTitle", "我的"});
                        String userSlug = activity.getUserPresenter().getUserSlug();
                        Router.toPersonalPageA(activity, userSlug);
                    }));

                    break;

                case R.id.tv_me_nickname:

                    // This case checks login itself: a logged-in user goes straight to their page
                    // when a slug is stored, a guest gets toRegisterOrLoginA with a null action.
                    if (activity.isLogin()) {
                        String userSlug = activity.getUserPresenter().getUserSlug();
                        if (userSlug != null) {
                            Router.toPersonalPageA(activity, userSlug);

                        }
                    } else {
                        Router.toRegisterOrLoginA(activity, new TrackWithRunnable(273, "app_me_page_login", null));
                    }
                    break;

                case R.id.iv_personal_page:

                    // Opens the personal page directly with the stored slug, without the login
                    // wrapper, then records the click.
                    String userSlug = activity.getUserPresenter().getUserSlug();
                    Router.toPersonalPageA(activity, userSlug);
                    SensorUtils.track(activity, "AUGAppClick",
                            new String[]{"buttonName", "用户名"},
                            new String[]{"screenName", "tab我的"},
                            new String[]{"screenTitle", "我的"});
                    break;
                //去训练
                case R.id.ll_training:
                    Router.toTrainingA(activity);
                    break;
                //消息提醒
                case R.id.notifyTop:
                    Router.toRegisterOrLoginA(activity, new TrackWithRunnable(273, "app_me_page_notifications", () -> {
                        SensorUtils.track(activity, "AUGAppClick",
                                new String[]{"buttonName", "消息提醒"},
                                new String[]{"screenName", "tab我的"},
                                new String[]{"screenTitle", "我的"});
                        Router.toNotificationCenterA(activity);
                    }));

                    break;
                //设置
                case R.id.rl_my_setting:
                    SensorUtils.track(activity, "AUGAppClick",
                            new String[]{"buttonName", "设置"},
                            new String[]{"screenName", "tab我的"},
                            new String[]{"screenTitle", "我的"});
                    // Hides the new-feature reminder shown by setNewFeatureTips before leaving for
                    // settings.
                    mNotifyNewFeature.setVisibility(View.GONE);
                    Router.toSettingA(activity);

                    break;
                //跑步计算工具
                case R.id.runCalculator:
                    SensorUtils.track(activity, "AUGAppClick",
                            new String[]{"buttonName", "跑步计算工具"},
                            new String[]{"screenName", "tab我的"},
                            new String[]{"screenTitle", "我的"});

                    Router.toRunCalculatorA(activity);
                    break;

                //运动防治
                case R.id.rl_injuryPrevention:

                    // Clears the persisted flag so onViewCreated will hide the marker next time,
                    // hides it now, and posts NewFeatureTipsEvent(1) on EventBus for other
                    // subscribers.
                    apiSp.setNewFeature("new_feature", false);
                    mNewFeature.setVisibility(View.GONE);
                    EventBus.getDefault().post(new NewFeatureTipsEvent(1));

                    SensorUtils.track(activity, "AUGAppClick",
                            new String[]{"buttonName", "运动操作防治"},
                            new String[]{"screenName", "tab我的"},
                            new String[]{"screenTitle", "我的"});

                    Router.toInjuryPrevention(activity, 0);

                    break;

                //我的订单
                case R.id.ll_my_deal:

                    Router.toRegisterOrLoginA(activity, new TrackWithRunnable(273, "app_me_page_myorder", () -> {
                        SensorUtils.track(activity, "AUGAppClick",
                                new String[]{"buttonName", "我的报名"},
                                new String[]{"screenName", "tab我的"},
                                new String[]{"screenTitle", "我的"});

                        Router.toWebViewA(activity,
                                WebViewConfig.builder()
                                        .title("我的订单")
                                        .id("")
                                        .come4(153)
                                        .link(mOrdersUrl == null ? "" : mOrdersUrl)
                                        .refer("")
                                        .canShare(false)
                                        .readState("1")
                                        .userSlug("")
                                        .build()
                        );
                    }));
                    break;

                //我的收藏相册
                case R.id.ll_my_favourite_photo:
                    Router.toRegisterOrLoginA(activity, new TrackWithRunnable(273, "app_me_page_photos", () -> {
                        Router.toWebViewA(activity,
                                WebViewConfig.builder()
                                        .title("我的相册")
                                        .id("")
                                        .come4(153)
                                        .link(mAlbumsUrl == null ? "" : mAlbumsUrl)
                                        .refer("")
                                        .canShare(false)
                                        .readState("1")
                                        .userSlug("")
                                        .build()
                        );
                    }));

                    // Runs as soon as the case is handled, outside the wrapped action, so the tap
                    // is tracked whether or not the album opens.
                    SensorUtils.track(activity, "app_mine_myAlbum");

                    break;

                //我的动态
                case R.id.rl_my_dynamic:
                    Router.toRegisterOrLoginA(activity, new TrackWithRunnable(273, "app_mine_myFeed", () -> {

                        SensorUtils.track(activity, "AUGAppClick",
                                new String[]{"buttonName", "我的动态"},
                                new String[]{"screenName", "tab我的"},
                                new String[]{"screenTitle", "我的"});
                        String userSlug1 = activity.getUserPresenter().getUserSlug();
                        // A null slug skips the navigation.
                        if (userSlug1 != null) {
                            Router.toMyDynamicA(activity, userSlug1);
                        }
                    }));
                    SensorUtils.track(activity, "app_mine_myFeed");

                    break;

                case R.id.rl_favourite:

                    // Opens FavoritesA directly with no login wrapper, then tracks the click.
                    Router.toActivity(getActivity(), FavoritesA.class);


                    SensorUtils.track(activity, "AUGAppClick",
                            new String[]{"buttonName", "我的收藏"},
                            new String[]{"screenName", "tab我的"},
                            new String[]{"screenTitle", "我的"});
                    break;
                default:
                    break;
            }

        }, Throwable::printStackTrace);

    }


    @Subscribe
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // presenter is only set when the user was logged in at view creation
        if (event.hasConnect && presenter != null) {
            // On reconnect, refetches with the presenter from onViewCreated; the result goes
            // through showMeInfo like any other fetch.
            presenter.getMeInfo().subscribe(this::showMeInfo, this::showErr);
        }
    }

    //有新的消息来了
    @Subscribe
    public void onNotifyUnreadUpdateEvent(NotifyUnreadUpdateEvent event) {
        // Any new-message event only triggers the delayed badge refresh, which reads the cached
        // count rather than this event's contents.
        updateNotifyUnReadState();
    }

}
