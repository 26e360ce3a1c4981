/*
 * Declares a Dagger component that injects fields into a fixed list of activity classes, using the
 * bindings AppComponent exposes plus five modules. A caller builds an instance from an
 * ActivityModule holding the current Context and the AppComponent it depends on. Each activity
 * then calls the inject overload whose parameter is its own class. The Context given to
 * ActivityModule is what activityContext returns, so graphs built on top of this one reach the
 * same object the module holds.
 */
package com.soltabex.iranshao.injector.components;

import android.content.Context;

import com.soltabex.iranshao.activity.BaseWebviewA;
import com.soltabex.iranshao.activity.DialogDetailA;
import com.soltabex.iranshao.activity.FollowedListA;
import com.soltabex.iranshao.activity.FollowingListA;
import com.soltabex.iranshao.activity.ForgetPasswordA;
import com.soltabex.iranshao.activity.MyDynamicA;
import com.soltabex.iranshao.activity.NotificationCenterA;
import com.soltabex.iranshao.activity.NotificationListA;
import com.soltabex.iranshao.activity.NotifyLikedListA;
import com.soltabex.iranshao.activity.NotifyReplyListA;
import com.soltabex.iranshao.activity.PersonalInfoActivity;
import com.soltabex.iranshao.activity.PersonalPageA;
import com.soltabex.iranshao.activity.ReadyMediaA;
import com.soltabex.iranshao.activity.ResetPasswordA;
import com.soltabex.iranshao.activity.RunHistoryA;
import com.soltabex.iranshao.activity.SettingEmailActivity;
import com.soltabex.iranshao.activity.SettingPasswordActivity;
import com.soltabex.iranshao.activity.SettingPhoneNumberActivity;
import com.soltabex.iranshao.injector.Activity;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.CountryCityModule;
import com.soltabex.iranshao.injector.modules.DialogModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.WebViewModule;
import com.soltabex.iranshao.react.activity.AlbumsA;
import com.soltabex.iranshao.react.activity.AlltestA;
import com.soltabex.iranshao.react.activity.AlltestApplyA;
import com.soltabex.iranshao.react.activity.AlltestDetailA;
import com.soltabex.iranshao.react.activity.AlltestFinishedA;
import com.soltabex.iranshao.react.activity.AlltestTotalReportsA;
import com.soltabex.iranshao.react.activity.AthleteActivity;
import com.soltabex.iranshao.react.activity.CertificateActivity;
import com.soltabex.iranshao.react.activity.FavoritesA;
import com.soltabex.iranshao.react.activity.InjuryPreventionA;
import com.soltabex.iranshao.react.activity.PhotoActivity;
import com.soltabex.iranshao.react.activity.PhotoDetailActivity;
import com.soltabex.iranshao.react.activity.PhotoSeekA;
import com.soltabex.iranshao.react.activity.RaceDetailA;
import com.soltabex.iranshao.react.activity.RaceHomeA;
import com.soltabex.iranshao.react.activity.RacePhotoA;
import com.soltabex.iranshao.react.activity.RecentRaceStatusesA;
import com.soltabex.iranshao.react.activity.SearchHomeActivity;
import com.soltabex.iranshao.react.activity.SearchRaceActivity;
import com.soltabex.iranshao.react.activity.SearchRaceScorePhotoA;
import com.soltabex.iranshao.react.activity.SearchScorePhotoA;
import com.soltabex.iranshao.react.activity.ShareResultA;
import com.soltabex.iranshao.react.activity.SimpleA;
import com.soltabex.iranshao.react.activity.SimpleListA;

import dagger.Component;

/**
 * Only bindings that AppComponent declares as provision methods are visible through this
 * dependency. The Repository and the ui_thread and executor_thread Schedulers that
 * CountryCityModule asks for must be reachable that way or from the listed modules, or the graph
 * fails to compile.
 */
@Activity
@Component(dependencies = AppComponent.class, modules = { ActivityModule.class, UserInfoModule.class, WebViewModule.class, DialogModule.class, CountryCityModule.class})
public interface UserComponent extends ActivityComponent {

    // Dagger picks the overload by the argument's static type and injects members of that type and
    // its superclasses. An activity added later needs its own line here, or any @Inject fields
    // declared only on it stay null.
    void inject(NotificationListA activity);
    void inject(NotificationCenterA activity);
    void inject(SettingEmailActivity activity);
    void inject(SettingPasswordActivity activity);
    void inject(SettingPhoneNumberActivity activity);
    void inject(PersonalInfoActivity activity);
    void inject(PersonalPageA activity);
    void inject(NotifyLikedListA activity);
    void inject(NotifyReplyListA activity);
    void inject(FollowingListA activity);
    void inject(FollowedListA activity);
    void inject(BaseWebviewA activity);
    void inject(ReadyMediaA activity);
    void inject(DialogDetailA activity);
    void inject(RunHistoryA activity);
    void inject(ForgetPasswordA activity);
    void inject(ResetPasswordA activity);
    void inject(MyDynamicA activity);
    void inject(AlltestA activity);
    void inject(PhotoActivity activity);
    void inject(SimpleA activity);
    void inject(ShareResultA activity);
    void inject(SimpleListA activity);
    void inject(RaceDetailA activity);

    // The activities from the react.activity package share this graph with the ones above, so they
    // draw on the same modules and on the same ActivityModule Context.
    void inject(FavoritesA activity);
    void inject(CertificateActivity activity);
    void inject(AlbumsA activity);
    void inject(SearchHomeActivity activity);
    void inject(AthleteActivity activity);
    void inject(SearchScorePhotoA activity);
    void inject(RaceHomeA activity);
    void inject(SearchRaceScorePhotoA activity);
    void inject(RacePhotoA activity);
    void inject(RecentRaceStatusesA activity);
    void inject(SearchRaceActivity activity);
    void inject(PhotoSeekA activity);
    void inject(PhotoDetailActivity activity);
    void inject(InjuryPreventionA activity);
    void inject(AlltestApplyA activity);
    void inject(AlltestFinishedA activity);
    void inject(AlltestTotalReportsA activity);
    void inject(AlltestDetailA activity);

    //exposed to sub-graphs.
    Context activityContext();
}
