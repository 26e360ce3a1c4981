/*
 * Hosts the four-tab main screen: a non-swipeable pager whose pages come from the inner adapter,
 * and a TabLayout whose custom tab views also come from that adapter. When the come4 intent extra
 * is 259, onCreate routes to login and finishes. Otherwise it binds views, registers on EventBus,
 * builds the tabs, picks the start page from come4, attaches itself as the view of the injected
 * presenters and starts the version query. The presenters answer through the implemented view
 * callbacks, which show update, missed-plan, train-finish and download dialogs. onResume and
 * onStop start and stop unread-notice polling, and onStop saves the current page, which
 * resumeOnStopState restores for come4 261.
 */
package com.soltabex.iranshao;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.customviews.MissingPlanDialog;
import com.soltabex.iranshao.customviews.OutSwipableViewPager;
import com.soltabex.iranshao.customviews.VersionDialog;
import com.soltabex.iranshao.entities.ActionSetResponse;
import com.soltabex.iranshao.entities.DetailTrainInfoResponse;
import com.soltabex.iranshao.entities.FollowResponse;
import com.soltabex.iranshao.entities.MissingPlanResponse;
import com.soltabex.iranshao.entities.NotifyUnreadCountResponse;
import com.soltabex.iranshao.entities.TrainInfoVideo;
import com.soltabex.iranshao.entities.TrainPlansWeeksResponse;
import com.soltabex.iranshao.entities.VersionResponse;
import com.soltabex.iranshao.entities.response.TrainPlanSummaryResp;
import com.soltabex.iranshao.events.MainAResumeEvent;
import com.soltabex.iranshao.events.NotifyUnreadCountEvent;
import com.soltabex.iranshao.events.NotifyUnreadUpdateEvent;
import com.soltabex.iranshao.events.ReFreshRaceEvent;
import com.soltabex.iranshao.events.RefrseshHomeEvent;
import com.soltabex.iranshao.events.TrainFinishEvent;
import com.soltabex.iranshao.fragment.FragmentCommunication;
import com.soltabex.iranshao.fragment.FragmentMe;
import com.soltabex.iranshao.fragment.FragmentRace;
import com.soltabex.iranshao.fragment.HomeF;
import com.soltabex.iranshao.fragment.TrainFinishDialogFragment;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerCalendarComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.CalendarModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.ActionSetPresenter;
import com.soltabex.iranshao.mvp.presenters.CalendarPresenter;
import com.soltabex.iranshao.mvp.presenters.FeedsPresenter;
import com.soltabex.iranshao.mvp.presenters.FirstSetupPresenter;
import com.soltabex.iranshao.mvp.presenters.HomePresenter;
import com.soltabex.iranshao.mvp.presenters.MeInfoPresenter;
import com.soltabex.iranshao.mvp.presenters.RaceInfoPresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.TopicListPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.mvp.views.ActionSetView;
import com.soltabex.iranshao.mvp.views.CalendarView;
import com.soltabex.iranshao.mvp.views.FollowView;
import com.soltabex.iranshao.mvp.views.MeInfoView;
import com.soltabex.iranshao.mvp.views.MissingPlanView;
import com.soltabex.iranshao.mvp.views.NotifyCountView;
import com.soltabex.iranshao.mvp.views.RaceInfoView;
import com.soltabex.iranshao.mvp.views.SyncDataView;
import com.soltabex.iranshao.mvp.views.TrainPlanWeeksView;
import com.soltabex.iranshao.mvp.views.VersionView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.ApkUtils;
import com.soltabex.iranshao.utils.ExceptionsHelper;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.LocalDate;

/**
 * 主页的A
 */
public class MainActivity extends BaseA implements CalendarView, VersionView, TrainPlanWeeksView, MeInfoView, RaceInfoView, ActionSetView, MissingPlanView, NotifyCountView, SyncDataView, FollowView {

  /**
   * Page positions used by the adapter, the tab listeners and initViewPagerIndex; the adapter
   * itself serves four pages, positions 0 to 3.
   */
  public static int TAB_INDEX_HOME = 0;
  public static int TAB_INDEX_RACE = 1;
  public static int TAB_INDEX_FEED = 2;
  public static int TAB_INDEX_ME = 3;
  public static int TAB_INDEX_TRAIN = 4;

  @BindView(R.id.home_mask)
  ImageView homeMask;

  @BindView(R.id.viewPager)
  OutSwipableViewPager viewPager;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  /**
   * Uptime in milliseconds of the back press that last showed the exit toast; 0 until the first
   * press.
   */
  private long timeOfClickSystemBackMain;

  /**
   * Injected by setupActivityComponent through the built Dagger component.
   */
  @Inject CalendarPresenter presenter;
  @Inject VersionPresenter versionPresenter;
  @Inject UserPresenter userPresenter;
  @Inject MeInfoPresenter meInfoPresenter;
  @Inject ActionSetPresenter actionSetPresenter;

  private SampleFragmentPagerAdapter adapter;
  /**
   * Download progress dialog, built on the first downloadState call and reused for later
   * downloads.
   */
  private ProgressDialog progress;
  /**
   * True between onResume and onStop, and also forced true by requestPremissionStorage. It is
   * cleared when the progress dialog is cancelled or dismissed. downloadState shows the dialog and
   * calls toReadyMeidaA only while it is true.
   */
  private boolean showInFront = false;
  @Inject RaceInfoPresenter raceInfoPresenter;

  @Inject FeedsPresenter feedsPresenter;
  @Inject TopicListPresenter topicPresenter;
  @Inject VoteUpDownPresenter voteUpDownPresenter;
  @BindView(R.id.fabMenu) FloatingActionMenu fabmenu;
  @Inject HomePresenter homePresenter;
  @Inject SharePresenter sharePresenter;
  @Inject FirstSetupPresenter firstSetUpPresenter;

  /**
   * Entry-mode extra read by checkLogout, initViewPagerIndex and resumeOnStopState; 153 is
   * returned when the caller sent none.
   */
  private int getCome4() {
    return getIntent().getIntExtra("come4", 153);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With come4 259 no screen is built: the activity goes to the login or register screen and
    // finishes, so no binding, EventBus registration or presenter attach happens.
    if (checkLogout(getCome4())) {
      Router.toRegisterOrLoginA(this);
      finish();
    } else {
      setContentView(R.layout.maina);
      // ButterKnife must fill viewPager, tabLayout, fabmenu and homeMask before initViwes and
      // initViewPagerIndex use them. The adapter must also exist before a start page is chosen.
      ButterKnife.bind(this);
      EventBus.getDefault().register(this);
      initViwes();
      initViewPagerIndex();
      initPresenter();
      initLoginState();
      // Runs after initViewPagerIndex. For come4 261, which falls to that method's default Home
      // page, the restored page replaces Home.
      resumeOnStopState();
      preinitX5WebCore();
      createCustomAnimation();
    }
  }

  private void preinitX5WebCore() {
    // Skips the preload when QbSdk reports its core already initialised; both callbacks are empty,
    // so nothing waits on the result.
    if (!QbSdk.isTbsCoreInited()) {
      QbSdk.preInit(this, new QbSdk.PreInitCallback() {

        @Override public void onCoreInitFinished() {
        }

        @Override public void onViewInitFinished(boolean isX5) {
        }
      });
    }
  }

  private void resumeOnStopState() {
    int come4 = getCome4();
    if (come4 == 261) {
      // Restores the page saved by onStop through saveOnStopTabSelected. If the user is no longer
      // logged in, the activity goes to login and finishes instead.
      if (userPresenter.getLoginState()) {
        viewPager.setCurrentItem(userPresenter.restoreOnStopTabSelected());
      } else {
        Router.toRegisterOrLoginA(this);
        finish();
      }
    }
  }

  private void initViwes() {

    // Tapping outside closes the menu, and each opening is recorded as an analytics event.
    fabmenu.setClosedOnTouchOutside(true);
    fabmenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
      @Override public void onMenuToggle(boolean opened) {
        if (opened) {
          SensorUtils.track(getThis(), "app_trainingday_running");
        }
      }
    });

    adapter = new SampleFragmentPagerAdapter(getSupportFragmentManager(), this);
    // A limit of 10 exceeds the four pages, so every page fragment stays alive once created.
    // Swiping is off, so pages change only through tab taps or setCurrentItem.
    viewPager.setOffscreenPageLimit(10);
    viewPager.setSwipeEnabled(false);
    viewPager.setAdapter(adapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // Re-evaluates the FAB menu's visibility whenever the selected page changes.
        updateFABState();
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    // setupWithViewPager creates the tabs from the adapter, so the custom tab views below can only
    // be attached after this call.
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        // Selecting the Me tab hides its unread badge; notifyView stays null until the first
        // unread-count response has looked it up.
        if (tab.getPosition() == TAB_INDEX_ME) {
          if (notifyView != null) {
            notifyView.setVisibility(View.GONE);
          }
        }
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the already selected Home or Race tab posts a refresh event for that page; the
        // other tabs ignore a reselect.
        int position = tab.getPosition();
        if (position == TAB_INDEX_HOME) {
          EventBus.getDefault().post(new RefrseshHomeEvent());
        } else if (position == TAB_INDEX_RACE) {
          EventBus.getDefault().post(new ReFreshRaceEvent());
        }
      }
    });

    // Replaces each tab's content with the adapter's custom_tab view and tags the tab's parent
    // view with its position; for example, the Me tab's container gets tag 3.
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(adapter.getTabView(i));
        if (tab.getCustomView() != null) {
          View tabView = (View) tab.getCustomView().getParent();
          tabView.setTag(i);
        }
      }
    }
  }

  private void initLoginState() {
    // Resets the logout flag held by ExceptionsHelper each time the main screen is built.
    ExceptionsHelper.getInstance().setIsLogout(false);
  }

  private void initPresenter() {
    // userPresenter takes several view roles plus the activity itself. All attaches come before
    // the queries below start, because the answers are delivered through these view interfaces.
    presenter.attachView(this);
    versionPresenter.attachView(this);
    userPresenter.attachWeekView(this);
    userPresenter.attachMissingPlanView(this);
    userPresenter.attachNotifyCountView(this);
    userPresenter.attachMainActivity(this);
    userPresenter.attachSyncDataView(this);
    userPresenter.attachFollowView(this);
    meInfoPresenter.attachView(this);
    actionSetPresenter.attachView(this);
    // Marks the main screen as started; onBackPressed sets it back to false just before finishing.
    userPresenter.setAppMainStart(true);
    raceInfoPresenter.attachView(this);
    // For a logged-in user only, at creation: queries the plan followed (its start date is stored) and the
    // missed plan days (showMissPlan may raise the missed-plan dialog). onResume repeats only the first.
    if (isLogin()) {
      userPresenter.trainPlanFollowing();
      userPresenter.missingPlan();
    }
    // Runs whether or not the user is logged in.
    versionPresenter.version();
  }

  private boolean checkLogout(int come4) {
    // True only when come4 is 259.
    return 259 == come4;
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  public CalendarPresenter getPresenter() {
    return presenter;
  }

  public UserPresenter getUserPresenter() {
    return userPresenter;
  }

  public VoteUpDownPresenter getVoteUpDownPresenter() {
    return voteUpDownPresenter;
  }

  public SharePresenter getSharePresenter() {
    return sharePresenter;
  }

  public TopicListPresenter getTopicPresenter() {
    return topicPresenter;
  }

  public HomePresenter getHomePresenter() {
    return homePresenter;
  }

  @Override protected void setupActivityComponent(AppComponent appComponent) {
    // Builds the component from this activity and the app component and injects every @Inject
    // field declared above.
    DaggerCalendarComponent.builder()
        .activityModule(new ActivityModule(this))
        .appComponent(appComponent)
        .calendarModule(new CalendarModule())
        .userInfoModule(new UserInfoModule())
        .build().inject(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The session and page timing begun here are closed in onPause under the same page name.
    MobclickAgent.onResume(this);// 页面时长
    MobclickAgent.onPageStart(getClassSimpleName());
    userPresenter.getUserPostView();
    if (isLogin()) {
      // For logged-in users, plan-following is queried again on every resume, and the notify
      // polling started here is stopped in onStop.
      userPresenter.trainPlanFollowing();
      userPresenter.startQueryNotify();
    }
    updateFABState();
    showInFront = true;
    // Posted last, after FAB state and showInFront have been updated.
    EventBus.getDefault().post(new MainAResumeEvent());
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(getClassSimpleName());// （页面名称）
    MobclickAgent.onPause(this);// 页面时长
  }

  @Override protected void onStop() {
    super.onStop();
    // Leaving the front stops download dialogs and the ready-screen jump in downloadState.
    showInFront = false;
    userPresenter.stopQueryNotify();//取消定时请求
    // The page saved here is what resumeOnStopState restores when the activity is created with
    // come4 261.
    userPresenter.saveOnStopTabSelected(viewPager.getCurrentItem());
  }

  private void initViewPagerIndex() {
    // Picks the start page from come4. Values 256, 258, 264 and any unlisted value go to Home, and
    // 272 goes to Feed. Values 260, 265 and 273 leave the pager as it is. 304 keeps the page and
    // shows the home mask, which hides itself when tapped.
    switch (getCome4()) {
      case 256:
      case 258:
      case 264:
        viewPager.setCurrentItem(TAB_INDEX_HOME);
        break;
      case 260:
      case 265:
      case 273:
        break;
      case 272:
        viewPager.setCurrentItem(TAB_INDEX_FEED);
        break;
      case 304:
        homeMask.setVisibility(View.VISIBLE);
        homeMask.setOnClickListener(view -> homeMask.setVisibility(View.GONE));
        break;
      default:
        viewPager.setCurrentItem(TAB_INDEX_HOME);
        break;
    }
    // Polling is stopped at creation; onResume starts it again for logged-in users.
    userPresenter.stopQueryNotify();//取消定时请求
  }

  /**
   * 以下CalendarView 接口数据（暂时不用
   *
   * @param msg
   */
  @Override public void showCalendar(ArrayList<LocalDate> msg) {

  }

  @Override public void onError(String msg) {

  }

  @Override public void requestPremissionStorage(boolean granted, TrainInfoVideo video, int come4) {
    // Without storage permission only a toast is shown. With it, showInFront is forced true so
    // downloadState will display progress for this download.
    if (!granted) {
      ToastUtils.show(this, "未授权,无法下载视频");
    } else {
      showInFront = true;
      actionSetPresenter.getActionSets(video.id, come4);
    }
  }

  @Override
  public Context getContext() {
    // Presenters receive the application context, not this activity.
    return getApplicationContext();
  }

  /**
   * A null response does nothing. An action set already downloaded under the come4 key (for
   * example, come4 5 becomes "5") is stored and toReadyMeidaA runs at once. Otherwise the file
   * downloads directly on Wi-Fi; off Wi-Fi the user is asked first, and network presence is
   * checked again if they continue.
   */
  @Override public void showActionSet(ActionSetResponse response, int come4) {
    if (response != null) {
      if (actionSetPresenter.isActionSetDownloaded(come4 + "", response.action_set.id)) {
        actionSetPresenter.setActionSet(response.action_set);
        actionSetPresenter.toReadyMeidaA(this, come4);
      } else {
        if (NetUtils.isWifi(this)) {
          actionSetPresenter.downloadFile(response, come4);
        } else {
          // The later setCancelable(false) in this chain overrides the earlier true, so the dialog
          // closes only through its two buttons.
          new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
              .setCancelable(true)
              .setTitle("当前处于非Wi-Fi网络环境下")
              .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  //如果有网络
                  if (NetUtils.checkIfHasNetwork(MainActivity.this)) {
                    actionSetPresenter.downloadFile(response, come4);
                  } else {
                    ToastUtils.show(MainActivity.this, "当前没有网络");
                  }
                }
              })
              .setNegativeButton("取消下载", null)
              .setCancelable(false)
              .show();
        }
      }
    }
  }

  /**
   * The state is used as a percentage against a maximum of 100. The value 101 dismisses the
   * dialog, resets it and may open the ready screen; -1 only dismisses it.
   */
  @Override public void downloadState(int state, final int come4) {

    // The dialog is built lazily. That first call only builds it and does not apply state as
    // progress; later calls set the progress on the same instance.
    if (progress == null) {
      progress = new ProgressDialog(this);
      progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      progress.setCancelable(true);
      progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override public void onCancel(DialogInterface dialogInterface) {
          showInFront = false;
        }
      });
      progress.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override public void onDismiss(DialogInterface dialogInterface) {
          showInFront = false;
        }
      });
      progress.setCanceledOnTouchOutside(false);

      progress.setTitle("正在下载视频...");
      progress.setMax(100);
      progress.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          SensorUtils.track(getThis(), "app_video_download_no");
        }
      });
    } else {
      progress.setProgress(state);
    }

    //当前还在前台运行时，就显示
    if (showInFront) {
      progress.show();
    }

    // Resetting the bar to 0 makes the reused dialog start empty for the next download.
    if (state == 101) {
      if (progress != null) {
        progress.dismiss();
        progress.setProgress(0);
      }

      // toReadyMeidaA runs only while the activity still counts as in front.
      if (showInFront) {
        actionSetPresenter.toReadyMeidaA(this, come4);
      }
    } else if (state == -1) {
      if (progress != null) {
        progress.dismiss();
      }
    }
  }

  private FragmentRace getRaceF() {
    // instantiateItem returns the fragment the FragmentManager already holds for that position,
    // creating it if needed; null while there is no adapter.
    return adapter != null ? (FragmentRace) adapter.instantiateItem(viewPager, TAB_INDEX_RACE) : null;
  }

  private FragmentCommunication getCommunicationF() {
    return adapter != null ? (FragmentCommunication) adapter.instantiateItem(viewPager, TAB_INDEX_FEED) : null;
  }

  @Override public void onBackPressed() {
    // A first press, or one 2000 ms or more after the recorded press, only records the time and
    // shows the toast; a press within 2000 ms finishes. For example, presses at 10000 and 11500
    // exit, while at 10000 and 12000 the second press restarts the window.
    if (timeOfClickSystemBackMain == 0 || (SystemClock.uptimeMillis() - timeOfClickSystemBackMain) >= 2000) {
      timeOfClickSystemBackMain = SystemClock.uptimeMillis();
      ToastUtils.show(this, "再按一次退出");
    } else {
      userPresenter.setAppMainStart(false);
      finish();
    }
  }

  @Override public void show(final VersionResponse response) {
    // Returns early on a null response or missing package info.
    final PackageInfo info = ApkUtils.getVersion(this);
    if (response == null) {
      return;
    }
    if (info == null) {
      return;
    }
    // Optional update: the installed versionCode is above 30 and below the server's version_code.
    // The dialog carries the description, and both buttons are tracked. Without a download_url
    // nothing is shown.
    if (response.version_code > info.versionCode && info.versionCode > 30) {
      if (TextUtils.isEmpty(response.download_url)) {
        return;
      }
      VersionDialog versionDialog = new VersionDialog();
      Bundle bundle = new Bundle();
      bundle.putBoolean("force", false);
      bundle.putString("desc", response.description);
      versionDialog.setArguments(bundle);

      versionDialog.setOnVersionClickListener(new VersionDialog.versionListener() {
        @Override public void onCancel() {
          versionDialog.dismiss();
          SensorUtils.track(MainActivity.this, "AUGAppClick", new String[] { "buttonName", "暂不升级" },
              new String[] { "dialogName", "新版本提示" });
        }

        @Override public void onConfirm() {
          Router.toChrome(MainActivity.this, response.download_url);
          SensorUtils.track(MainActivity.this, "AUGAppClick", new String[] { "buttonName", "立即升级" },
              new String[] { "dialogName", "新版本提示" });
          versionDialog.dismiss();
        }
      });

      versionDialog.show(getSupportFragmentManager(), "version_dialog");
      return;
    }

    // Forced update depends only on the installed versionCode being under 30. An installed code of
    // exactly 30 matches neither branch and shows nothing.
    if (info.versionCode < 30) {
      if (TextUtils.isEmpty(response.download_url)) {
        return;
      }
      VersionDialog versionDialog = new VersionDialog();
      Bundle bundle = new Bundle();
      bundle.putBoolean("force", true);
      versionDialog.setArguments(bundle);
      versionDialog.setOnVersionClickListener(new VersionDialog.versionListener() {
        @Override public void onCancel() {
          versionDialog.dismiss();
        }

        @Override public void onConfirm() {
          Router.toChrome(MainActivity.this, response.download_url);
          SensorUtils.track(MainActivity.this, "AUGAppClick", new String[] { "buttonName", "立即升级" },
              new String[] { "dialogName", "强制版本升级" });
          versionDialog.dismiss();
        }
      });
      // Blocks back and outside taps, so only the dialog's buttons close it.
      versionDialog.setCancelable(false);
      versionDialog.show(getSupportFragmentManager(), "version_dialog");
    }
  }

  @Override public void show(TrainPlansWeeksResponse response) {
    if (response != null) {
      DetailTrainInfoResponse.TrainPlanBean trainPlanBean = response.train_plan;
      int trainPlanId = trainPlanBean.getId();
      // The plan id is passed as a string; for example, id 42 becomes "42".
      Router.toSeePlanA(this, trainPlanId + "", "", true);
    }
  }

  public MeInfoPresenter getMeInfoPresenter() {
    return meInfoPresenter;
  }

  public RaceInfoPresenter getRaceInfoPresenter() {
    return raceInfoPresenter;
  }

  public FeedsPresenter getFeedsPresenter() {
    return feedsPresenter;
  }

  @Override public void showMissPlan(MissingPlanResponse response) {
    // Hands the response and userPresenter to the dialog through setMissingPlan; this method
    // itself never calls show.
    MissingPlanDialog dialog = new MissingPlanDialog(this);
    dialog.setMissingPlan(response, userPresenter);
  }

  @Override public void showNotifyUnReadCount(NotifyUnreadCountResponse response) {
    updateNotifyUnReadState(response);
  }

  @Override public void showNotifyError(String msg) {
  }

  /**
   * The Me tab's unread badge, looked up on each unread-count response; null before the first one.
   */
  private View notifyView;

  private void updateNotifyUnReadState(NotifyUnreadCountResponse response) {
    // Relies on the custom tab views attached in initViwes, and keeps the found badge for the
    // tab-selected listener.
    notifyView = tabLayout.getTabAt(TAB_INDEX_ME).getCustomView().findViewById(R.id.notifyBottomCount);
    int position = tabLayout.getSelectedTabPosition();
    // The total is posted to subscribers before the badge is updated. The badge is shown only when
    // the total is above 0 and Me is not selected: a total of 3 on Home shows it, while 3 on Me
    // hides it.
    int totalCount = ViewUtils.getNotifyTotalCount(response);
    Log.i("MainA", "count" + totalCount);
    EventBus.getDefault().post(new NotifyUnreadCountEvent(totalCount));
    if (notifyView != null) {
      if (totalCount > 0 && position != TAB_INDEX_ME) {
        //如果有未读消息 并不在notify签 就显示
        Log.i("MainA", "notifyBottomCount not null" + totalCount);
        notifyView.setVisibility(View.VISIBLE);
      } else {
        notifyView.setVisibility(View.GONE);
      }
    } else {
      Log.i("MainA", "notifyBottomCount  null");
    }
    EventBus.getDefault().post(new NotifyUnreadUpdateEvent());
  }

  @Override public void syncData(int syncDataOfflineTrack, boolean isSuccess) {
    ToastUtils.show(this, "离线轨迹已同步");
  }

  public void updateFABState() {
    // Both branches hide the menu; only the non-Feed branch first closes it without animation.
    if (adapter != null && viewPager.getCurrentItem() == TAB_INDEX_FEED) {
      //当前在动态页
      fabmenu.setVisibility(View.GONE);
    } else {
      fabmenu.close(false);
      fabmenu.setVisibility(View.GONE);
    }
  }

  public void changeFabShowState(boolean show) {

    AnimatorSet set = new AnimatorSet();

    // Showing animates translationY from 300 to 0, which slides the menu up into place; hiding
    // animates from 0 to 300.
    ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(fabmenu, "translationY", show ? 300f : 0f, !show ? 300f : 0f);

    set.play(scaleOutX);
    set.setInterpolator(new AccelerateDecelerateInterpolator());
    set.start();
  }

  private void createCustomAnimation() {
    // Sets the menu icon's toggle animation: it shrinks to 0.2 scale in 50 ms, then grows back in
    // 150 ms with an overshoot of 2.
    AnimatorSet set = new AnimatorSet();

    ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(fabmenu.getMenuIconView(), "scaleX", 1.0f, 0.2f);
    ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(fabmenu.getMenuIconView(), "scaleY", 1.0f, 0.2f);

    ObjectAnimator scaleInX = ObjectAnimator.ofFloat(fabmenu.getMenuIconView(), "scaleX", 0.2f, 1.0f);
    ObjectAnimator scaleInY = ObjectAnimator.ofFloat(fabmenu.getMenuIconView(), "scaleY", 0.2f, 1.0f);

    scaleOutX.setDuration(50);
    scaleOutY.setDuration(50);

    scaleInX.setDuration(150);
    scaleInY.setDuration(150);

    scaleInX.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        // The image swaps as the grow starts, at the smallest scale: ic_close when the menu is
        // opened, main_multi_fab otherwise.
        fabmenu.getMenuIconView().setImageResource(fabmenu.isOpened()
            ? R.drawable.ic_close : R.drawable.main_multi_fab);
      }
    });

    set.play(scaleOutX).with(scaleOutY);
    set.play(scaleInX).with(scaleInY).after(scaleOutX);
    set.setInterpolator(new OvershootInterpolator(2));

    fabmenu.setIconToggleAnimatorSet(set);
  }

  @Override public void showFollowResponse(FollowResponse response) {

  }

  @Override public void showUnFollowResponse(FollowResponse response) {

  }

  public void showTrainFinish(String id) {
    // Requests the plan summary from raceInfoPresenter; showTrainPlanSummary is the callback that
    // renders one.
    raceInfoPresenter.trainPlanSummary(id);
  }

  @Override public void showTrainPlanSummary(TrainPlanSummaryResp resp) {
    // A null summary shows nothing. Otherwise the summary reaches the dialog fragment as a Gson
    // JSON string through newInstance.
    if (resp.summary != null) {
      TrainFinishDialogFragment dialogFragment = TrainFinishDialogFragment.newInstance(new Gson().toJson(resp.summary));
      dialogFragment.show(getSupportFragmentManager(), "trainfinish");
    }
  }

  /**
   * Delivered by EventBus while this activity is registered: it makes a feed for the finished
   * plan, then marks the plan finished.
   */
  @Subscribe
  public void onTrainFinishEvent(TrainFinishEvent event) {
    raceInfoPresenter.makeFeed(event.id);
    raceInfoPresenter.setTrainPlanFinish(event.id);
  }

  public boolean checkTrainPlanFinish(String id) {
    return raceInfoPresenter.checkTrainPlanFinish(id);
  }

  /**
   * Supplies the four pages and their tab views. Titles and icons are read by position, so both
   * arrays must follow the TAB_INDEX order 0 to 3.
   */
  class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
    private final int PAGE_COUNT = 4;
    private String tabTitles[] = new String[] { "首页", "比赛", "动态", "我的" };
    private int[] imageResId = {
        R.drawable.selector_radiobutton_home,
        R.drawable.selector_radiobutton_race,
        R.drawable.selector_radiobutton_feed,
        R.drawable.selector_radiobutton_me
    };
    private Context context;

    public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
      super(fm);
      this.context = context;
    }

    public View getTabView(int position) {
      // Inflated without a parent; the unread badge starts hidden and updateNotifyUnReadState
      // shows it later.
      View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
      TextView tv = (TextView) v.findViewById(R.id.bottom_title);
      tv.setText(tabTitles[position]);

      ImageView img = (ImageView) v.findViewById(R.id.bottom_image);
      img.setImageResource(imageResId[position]);

      View notifyBottomCount = v.findViewById(R.id.notifyBottomCount);
      notifyBottomCount.setVisibility(View.GONE);
      return v;
    }

    @Override public int getCount() {
      return PAGE_COUNT;
    }

    /**
     * FragmentPagerAdapter asks for a fragment only when none is stored for the position, so each
     * page is created once. Positions outside 0 to 3 get null.
     */
    @Override public Fragment getItem(int position) {
      if (position == TAB_INDEX_ME) {
        return new FragmentMe();
      } else if (position == TAB_INDEX_RACE) {
        return new FragmentRace();
      } else if (position == TAB_INDEX_FEED) {
        return new FragmentCommunication();
      } else if (position == TAB_INDEX_HOME) {
        return new HomeF();
      }
      return null;
    }

    @Override public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }
}
