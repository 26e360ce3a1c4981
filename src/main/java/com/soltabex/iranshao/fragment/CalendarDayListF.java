/*
 * Shows one calendar day of a training plan as a list: a header row with plan, video cards and
 * countdown, then that day's races, then its recorded runs. The host TrainingA supplies the list
 * of days. The fragment picks its own day by the position argument and asks the activity's
 * presenter for that day's data and for its scope relative to today. It keeps the response in
 * fields that the inner adapter reads on every bind. A PreRacePresenter pushes pre-race state
 * through show into the adapter, and an EventBus subscription asks for it again when the main
 * screen resumes.
 */
package com.soltabex.iranshao.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.jakewharton.rxbinding.view.RxView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.TrainingA;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.customviews.MainFabOnScrollListener;
import com.soltabex.iranshao.entities.CalendarDayResponse;
import com.soltabex.iranshao.entities.Day;
import com.soltabex.iranshao.entities.Exercise;
import com.soltabex.iranshao.entities.Race;
import com.soltabex.iranshao.entities.TrainPlanDay;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.entities.response.PreRaceResp;
import com.soltabex.iranshao.events.MainAResumeEvent;
import com.soltabex.iranshao.injector.components.DaggerPreRaceComponent;
import com.soltabex.iranshao.mvp.presenters.PreRacePresenter;
import com.soltabex.iranshao.mvp.views.PreRaceView;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ScreenUtils;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.TypeFaceUtils;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.EventVH;
import com.soltabex.iranshao.viewholder.HeaderVH;
import com.soltabex.iranshao.viewholder.RecordListVH;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

import rx.Observable;
import rx.functions.Func1;

public class CalendarDayListF extends BaseRefreshF implements MainFabOnScrollListener.FabShowStateChangeListener, PreRaceView {

    /**
     * Injected by the Dagger component built in onViewCreated when still null; its answers come
     * back through show.
     */
    @Inject
    PreRacePresenter preRacePresenter;

    @BindView(R.id.swipeview)
    SwipeRefreshLayout swipeview;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManger;
    private MyRecyclerViewAdapter adapter;
    /**
     * Races and exercises of the last successful response; their sizes fix the adapter's row
     * layout of one header, then races, then exercises.
     */
    private ArrayList<Race> races = new ArrayList<>();
    private ArrayList<Exercise> exercises = new ArrayList<>();
    /**
     * Plan day of the last successful response; the header row reads it through getValue, and
     * getTrainPlanId reads it too.
     */
    private TrainPlanDay trainPlanDay;
    /**
     * Copied from the response; it selects the followable-plan branch of the header for today,
     * future and past days.
     */
    private boolean can_follow_plan;
    /**
     * Date string of the loaded day as sent by the server; parsed as an ISO LocalDate in
     * bindPlanTime and the start-date click, and compared in updateDayRecord.
     */
    private String date;
    /**
     * Host activity, cast once in onViewCreated and cleared in onDestroy; the null checks below
     * depend on that window.
     */
    private TrainingA activity;
    /**
     * Whole day object of the last successful response, kept for the video cards, the run-detail
     * dialog and checkTrainFinish.
     */
    private Day responseDay;
    private int selectedDayScope;//-1:过往。0：今天。1：未来
    private MainFabOnScrollListener scrollListener;
    /**
     * Last value passed to setUserVisibleHint; onResume reloads only when this page is the visible
     * one.
     */
    private boolean isVisibleToUser;
    /**
     * Day this page shows, set inside initData from the activity's day list at this page's
     * position; it stays null until that list emits.
     */
    private LocalDate day;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * Only the page index is stored; the actual date is resolved later in initData from the
     * activity's day list at this index.
     */
    public static CalendarDayListF newInstance(int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        CalendarDayListF fragment = new CalendarDayListF();
        fragment.setArguments(arguments);
        return fragment;
    }

    private int getPosition() {
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments returns null and this call throws.
        return getArguments().getInt("position");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMainAResumeEvent is received for the
        // whole fragment life, also while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daylistrecyclerviewf, container, false);
        // Fills swipeview and recyclerView through the generated view binder; both ids must exist
        // in this layout or binding throws.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pull-to-refresh gesture is switched off; reloads happen only through initData calls.
        swipeview.setEnabled(false);
        activity = (TrainingA) getActivity();

        // The component is built only when nothing was injected yet and the host activity exposes
        // an app component.
        if (preRacePresenter == null && ((BaseA) getActivity()) != null && ((BaseA) getActivity()).getAppComponent() != null) {
            DaggerPreRaceComponent.builder()
                    .appComponent(((BaseA) getActivity()).getAppComponent())
                    .build()
                    .inject(this);

        }
        // Order matters: the presenter is attached before initData can call preRace, and the
        // adapter is built in initRecyclerView before initData can notify it.
        preRacePresenter.attachView(this);
        initRecyclerView(view);
        initData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        activity = null;
        super.onDestroy();
    }

    public LocalDate getDay() {
        return day;
    }

    /**
     * Takes the activity's day list and picks the entry at this page's position, recording it in
     * day and selectedDayScope. For a logged-in user it starts the pre-race request and returns
     * the calendar-day request, whose result goes to daysResponse and whose errors go to
     * handlerError. For a guest it only redraws the list and returns no request.
     */
    private void initData() {
        activity.getPresenter().getDaysList()
                .flatMap(new Func1<List<LocalDate>, Observable<CalendarDayResponse>>() {
                    @Override
                    public Observable<CalendarDayResponse> call(List<LocalDate> days) {
                        // Index is this page's position from newInstance; the day list must hold
                        // at least position + 1 entries.
                        LocalDate yymmdd = days.get(getPosition());
                        day = yymmdd;

                        // Year, month (1 to 12) and day of month packed in that order, the form
                        // getSelectedDayScope takes.
                        int[] temp = new int[]{yymmdd.getYear(), yymmdd.getMonthValue(),
                                yymmdd.getDayOfMonth()};
                        Observable<CalendarDayResponse> calendarDay = null;
                        if (activity != null) {
                            selectedDayScope = activity.getPresenter().getSelectedDayScope(temp);
                        }
                        if (activity != null && activity.isLogin()) {
                            // No zero padding: year Y, month 3, day 2 gives "Y-3-2", and this
                            // string is what getCalendarDay receives.
                            String ymd = temp[0] + "-" + temp[1] + "-" + temp[2];
                            // The pre-race request starts here as a side effect; its answer
                            // arrives separately through show.
                            preRacePresenter.preRace(yymmdd, activity.getPresenter().getToday());
                            calendarDay = activity.getPresenter().getCalendarDay(ymd);
                        } else {
                            // Without a logged-in host no request is made, and the list is redrawn
                            // from the data already held.
                            adapter.notifyDataSetChanged();
                        }
                        return calendarDay;
                    }
                })
                .subscribe(response -> daysResponse(response), e -> handlerError(e));
    }

    /**
     * 请求出错时刷新界面
     */
    private void handlerError(Throwable e) {
        e.printStackTrace();
        // Redraws with the data already held, so the header row still appears after a failed
        // request.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only a response whose success field is the string "true" replaces the held data; any other
     * response, null included, just redraws the current rows.
     */
    final void daysResponse(CalendarDayResponse response) {
        if (response != null && "true".equals(response.success)) {
            // Both lists are cleared before either is refilled, so the sizes used by
            // getItemViewType and getValue always describe the same response.
            races.clear();
            exercises.clear();
            if (response.day.races != null) {
                races.addAll(response.day.races);
            }
            if (response.day.exercises != null) {
                exercises.addAll(response.day.exercises);
            }
            // Single day fields are copied for the header, while responseDay keeps the whole
            // object for the video cards and dialogs.
            can_follow_plan = response.day.can_follow_plan;
            trainPlanDay = response.day.train_plan_day;
            date = response.day.date;
            responseDay = response.day;
            // 显示训练计划完成界面
            if (trainPlanDay != null) {
                // Only the test day of a finished plan leads to the delayed finish-screen check.
                if (trainPlanDay.is_test_day && trainPlanDay.train_plan_finished) {
                    checkTrainFinish();
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView(View view1) {
        // The scroll listener reports fab show and hide changes back to onFabShowStateChange,
        // which forwards them to the activity.
        scrollListener = new MainFabOnScrollListener(activity);
        scrollListener.addListener(this);
        layoutManger = new LinearLayoutManager(recyclerView.getContext());
        // The adapter reads resources and activity in its field initialisers, so activity must
        // already be set when it is built.
        adapter = new MyRecyclerViewAdapter();
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter stays null until onViewCreated has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Reloads only the visible page and only when the user presenter flags a history change;
        // the flag is reset afterwards, so later resumes do not reload again for the same change.
        if (activity != null && activity.getUserPresenter() != null
                && isVisibleToUser) {
            if (activity.getUserPresenter().getUserHistoryChange()) {
                initData();
                activity.getUserPresenter().setUserHistoryChange(false);
            }
        }

    }

    public void updateDayRecord(String date) {
        // An empty date string reloads whatever day this is; otherwise only the page whose loaded
        // date equals the given string reloads.
        if ("".equals(date) || this.date.equals(date)) {
            initData();
        }
    }

    public void deleteRecord(String date, String id) {
        // Handled like an update of the given date, so the page showing that day reloads.
        updateDayRecord(date);
    }

    /**
     * Rows are position 0 for the header, positions 1 to races.size() for races and the rest for
     * exercises, with view types 1, 2 and 4. Apart from the pre-race state it keeps no data and
     * reads the fragment's fields on every bind, so notifyDataSetChanged must follow any change to
     * them.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Latest pre-race state from updatePreRace; null until the presenter first answers.
         */
        private PreRaceResp state;
        private int colorArcView = getResources().getColor(R.color.colorAccent);
        /**
         * Opaque light grey used for the track drawn under the progress arc.
         */
        private int colorArcViewBackground = Color.argb(255, 228, 228, 228);
        /**
         * 6 dp converted to pixels, used as the stroke width of both arcs.
         */
        private float arcLineWidth = ScreenUtils.dp2px(activity, 6);

        @Override
        public int getItemViewType(int position) {
            // Example: with 2 races and 3 exercises, position 0 is type 1, positions 1 and 2 are
            // type 2, and positions 3 to 5 are type 4.
            if (position == 0) {
                return 1;
            } else if (position >= 1 && position <= races.size()) {
                return 2;
            } else {
                return 4;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new HeaderVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.days_list_head, parent, false));
            } else if (viewType == 2) {
                return new EventVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.days_list_event, parent, false));
            } else if (viewType == 4) {
                return new RecordListVH(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.days_list_recordlist, parent, false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The type is recomputed from the current list sizes, the same way onCreateViewHolder
            // received it.
            int viewType = getItemViewType(position);
            if (viewType == 1) {
                showHeader((HeaderVH) holder, position);
            } else if (viewType == 2) {
                showEvent(((EventVH) holder), position);
            } else if (viewType == 4) {
                showRecord(((RecordListVH) holder), position);
            }
        }

        /**
         * Wires every header click handler first, then sets texts and visibility by the day's
         * scope. Each branch sets visibility for only some views, so views a branch does not touch
         * keep what an earlier bind left.
         */
        private void showHeader(HeaderVH hold, int position) {
            if (hold.nplanAdd != null) {
                hold.nplanAdd.setOnClickListener(view -> {
                    // The plan action starts only when there is network.
                    if (ViewUtils.checkHasNet(getActivity()))
                        Router.toRegisterOrLoginA(activity, new TrackWithRunnable(265, "app_train_page_make_plan", () -> {
                            SensorUtils.track(getActivity(), "app_trainingday_addplan"
                                    , new String[]{"day", getSelectedDay()}
                                    , new String[]{"day_offset", getOffsetOfToday()});
                            Router.toActivityPlan(getActivity());
                        }));
                });
            }
            if (hold.trainRunDetailInfo != null) {
                hold.trainRunDetailInfo.setOnClickListener(view1 -> {
                    if (ViewUtils.checkHasNet(getActivity())) {
                        // The day's splits are passed to the dialog as a JSON string built with
                        // Gson, together with distance and content.
                        TrainDayRunDetailDialogFragment dialogFragment = TrainDayRunDetailDialogFragment.newInstance(new Gson().toJson(responseDay.train_plan_day.train_splits),
                                responseDay.train_plan_day.distance, responseDay.train_plan_day.content);
                        dialogFragment.show(getActivity().getFragmentManager(), "rundetail");
                        SensorUtils.track(getActivity(), "app_trainingday_card");
                    }
                });
            }
            if (hold.readyCard != null) {// 热身
                // throttleFirst ignores further clicks for 2000 ms after one is handled, so a
                // double tap starts the video flow once.
                RxView.clicks(hold.readyCard).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(event -> {
                    if (ViewUtils.checkHasNet(getActivity()) && responseDay != null) {
                        SensorUtils.track(getActivity(), "app_trainingday_warmup",
                                new Object[]{"day", DateUtils.shortDateStrtoLong(getSelectedDay())},
                                new Object[]{"day_offset", getOffsetOfToday()},
                                new Object[]{"idno", responseDay.warming_video.id},
                                new Object[]{"title", responseDay.warming_video.name});
                        // The permission request carries the video and a request code: 274 for
                        // this warm-up card, 275 for the cooldown card below.
                        activity.getPresenter().requestPermission(CalendarDayListF.this.activity, responseDay.warming_video, 274);
                    }
                });
            }
            if (hold.trainCard != null) {// 训练
                RxView.clicks(hold.trainCard).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(event1 -> {
                    if (ViewUtils.checkHasNet(getActivity()) && responseDay != null) {
                        SensorUtils.track(getActivity(), "app_trainingday_cooldown",
                                new String[]{"day", getSelectedDay()},
                                new String[]{"day_offset", getOffsetOfToday()},
                                new String[]{"idno", responseDay.stretching_video.id},
                                new String[]{"title", responseDay.stretching_video.name});
                        activity.getPresenter().requestPermission(CalendarDayListF.this.activity, responseDay.stretching_video, 275);

                    }
                });

            }
            if (hold.backNow != null) {
                hold.backNow.setOnClickListener(view -> {
                    if (activity != null) {
                        // Today sends no tracking; past and future days send the same event before
                        // the jump back.
                        if (selectedDayScope == 0) {
                        } else if (selectedDayScope == 1) {
                            SensorUtils.track(getActivity(), "app_trainingday_backtotoay"
                                    , new String[]{"day", getSelectedDay()}, new String[]{"day_offset", getOffsetOfToday()});
                        } else if (selectedDayScope == -1) {
                            SensorUtils.track(getActivity(), "app_trainingday_backtotoay",
                                    new String[]{"day", getSelectedDay()},
                                    new String[]{"day_offset", getOffsetOfToday()});
                        }
                        activity.backToday();
                    }
                });
            }
            if (hold.countdown != null) {
                hold.countdown.setOnClickListener(view -> {
                    // The header row's value is trainPlanDay, so this reads the plan day held at
                    // click time.
                    TrainPlanDay playDay = (TrainPlanDay) getValue(position);

                    // A target race takes precedence; only without one does a plan that has a
                    // number open its weeks.
                    if (ViewUtils.checkHasNet(getActivity()) && activity != null && playDay.target_race != null) {
                        String targetUrl = playDay.target_race.url;
                        // A null race URL becomes an empty string before the web view config is
                        // built.
                        Router.toWebViewA(activity, WebViewConfig.builder().title("").id("").come4(153).link(targetUrl == null ? "" : targetUrl).refer("").canShare(false).readState("1").userSlug("").build());
                    } else if (ViewUtils.checkHasNet(getActivity()) && activity != null && playDay.train_plan != null && playDay.train_plan.train_no != null) {
                        SensorUtils.track(getActivity(), "app_trainingday_click_target",
                                new String[]{"day", getSelectedDay()},
                                new String[]{"type", "plan"});
                        activity.getUserPresenter().trainPlansWeeks(playDay.train_plan_id);
                    }
                });
            }
            // The event view is only ever made visible here and is never hidden by this adapter.
            if (hasEvent()) {
                setVisibility(View.VISIBLE, hold.event);
            }

            if (hold.startDate != null) {
                hold.startDate.setOnClickListener(view -> {
                    // The offset runs from the loaded date to the plan start: loaded on the 10th
                    // with the start on the 13th gives 3, and the activity seeks that many days.
                    String startDay = activity.getUserPresenter().getStartDay();
                    LocalDate runDay = LocalDate.parse(startDay);
                    LocalDate selectedDay = LocalDate.parse(date);
                    int offset = (int) ChronoUnit.DAYS.between(selectedDay, runDay);
                    activity.seekToSomeDay(offset, runDay);
                });
            }

            // Video cards from the day response are set first; for an active plan day today they
            // are overwritten below by the plan day's own videos.
            if (responseDay == null) {

            } else {
                if (responseDay.warming_video != null && responseDay.warming_video.name != null) {
                    hold.ready.setText(responseDay.warming_video.name);
                    // A card shows as read when the server marks the video viewed or
                    // checkHasViewPostMedia reports it.
                    hold.ready.setSelected(responseDay.warming_video.viewed || checkReadMedia(responseDay.warming_video.id));
                    setVisibility(View.VISIBLE, hold.readyCard);
                } else {
                    setVisibility(View.GONE, hold.readyCard);
                }

                if (responseDay.stretching_video != null && responseDay.stretching_video.name != null) {
                    hold.train.setText(responseDay.stretching_video.name);
                    hold.train.setSelected(responseDay.stretching_video.viewed || checkReadMedia(responseDay.stretching_video.id));
                    setVisibility(View.VISIBLE, hold.trainCard);
                } else {
                    setVisibility(View.GONE, hold.trainCard);
                }
            }
            // Both plan cards open the same plan weeks screen through toPlanDetail.
            if (hold.planDetail != null) {
                hold.planDetail.setOnClickListener(view -> {
                    toPlanDetail((TrainPlanDay) getValue(position));
                    SensorUtils.track(getActivity(), "app_trainday_plan");
                });
            }
            if (hold.splanDetail != null) {
                hold.splanDetail.setOnClickListener(view -> {
                    toPlanDetail((TrainPlanDay) getValue(position));
                    SensorUtils.track(getActivity(), "app_trainday_plan");
                });
            }

            if (hold.dayNetNull != null) {
                hold.dayNetNull.setOnClickListener((v) -> initData());
            }
            // The retry view starts hidden on every bind and is shown again only for today with no
            // response and no network.
            ViewUtils.setVisibility(View.GONE, hold.dayNetNull);

            // Pre-race visibility is applied only once a state has arrived.
            if (state != null) {
                hold.hide(state.canShow);
            }

            // Today: bind the pre-race state and saying, then take the first matching case among
            // guest, followable plan, training not started, and existing plan day.
            if (selectedDayScope == 0) {

                hold.bind(state);
                if (responseDay != null) {
                    if (TextUtils.isEmpty(responseDay.saying)) {
                        ViewUtils.setVisibility(View.GONE, hold.saying);
                    } else {
                        ViewUtils.setVisibility(View.VISIBLE, hold.saying);
                        hold.saying.setText(responseDay.saying);
                    }
                } else if (activity != null && !NetUtils.checkIfHasNetwork(activity)) {
                    ViewUtils.setVisibility(View.VISIBLE, hold.dayNetNull);
                }
                // The plan day may be null, in which case only the earlier cases can fill the
                // header.
                TrainPlanDay playDay = (TrainPlanDay) getValue(position);

                // Guests see the add-plan button only while there is network.
                if (!activity.isLogin()) {
                    if (NetUtils.checkIfHasNetwork(activity)) {
                        setVisibility(View.VISIBLE, hold.nplanAdd);
                    }
                } else if (can_follow_plan) {
                    setVisibility(View.VISIBLE, hold.nplanAdd, hold.trainCard, hold.readyCard);
                } else if (checkHasTrainDay()) {
                    if (!TextUtils.isEmpty(date)) {
                        String startDay = ((TrainingA) getActivity()).getUserPresenter().getStartDay();
                        LocalDate localStartDay = LocalDate.parse(startDay);
                        // Month and day are not padded: month 4 day 15 reads "4月15日".
                        hold.startDate.setText("你的训练计划将于" + localStartDay.getMonthValue() + "月" + localStartDay.getDayOfMonth() + "日开始");
                        setVisibility(View.VISIBLE, hold.startDateLayout);
                    }
                } else if (playDay != null) {
                    hold.planWeek.setText(playDay.weekth + "/" + playDay.weeks + "周");
                    hold.planWeekName.setText(playDay.week_name);
                    hold.planWeekDayname.setText(playDay.day_name);
                    // Active plan days get the full card with distance, progress arc and remaining
                    // days; inactive ones get the short card with intro and content.
                    if (playDay.active) {
                        setVisibility(View.VISIBLE, hold.plan);
                        setVisibility(View.VISIBLE, hold.readyCard, hold.trainCard);
                        // Today's target distance goes to the user presenter only in this branch.
                        setTodayTarget(playDay.distance);
                        TypeFaceUtils.getInstance(activity).changeTypeFace(hold.planRunDistance);
                        hold.planRunDistance.setText(getDistanceShow(playDay.distance));
                        hold.planRun.setText(playDay.intro);
                        if (playDay.warming_video != null && playDay.warming_video.name != null) {
                            hold.ready.setText(playDay.warming_video.name);
                            hold.ready.setSelected(playDay.warming_video.viewed || checkReadMedia(playDay.warming_video.id));
                            setVisibility(View.VISIBLE, hold.readyCard);
                        } else {
                            setVisibility(View.GONE, hold.readyCard);
                        }
                        if (playDay.stretching_video != null && playDay.stretching_video.name != null) {
                            hold.train.setText(playDay.stretching_video.name);
                            hold.train.setSelected(playDay.stretching_video.viewed || checkReadMedia(playDay.stretching_video.id));
                            setVisibility(View.VISIBLE, hold.trainCard);
                        } else {
                            setVisibility(View.GONE, hold.trainCard);
                        }

                        // The race cover wins over the plan icon for the countdown image.
                        if (playDay.target_race != null && playDay.target_race.cover != null) {
                            hold.countdownIcon.setImageURI(Uri.parse(playDay.target_race.cover));
                        } else if (playDay.train_plan != null && playDay.train_plan.icon_url != null) {
                            hold.countdownIcon.setImageURI(Uri.parse(playDay.train_plan.icon_url));
                        }

                        showPb(hold.planPbName, hold.arcProgressbar, playDay.distance);
                        if (playDay.train_plan != null) {
                            bindPlanTitle(hold.planTitle, playDay.train_plan.name);
                            bindPlanTime(hold.planTimeRemain, playDay.train_plan.end_date);
                        }
                    } else {
                        setVisibility(View.VISIBLE, hold.splan, hold.trainCard, hold.readyCard);
                        hold.splanWeek.setText(playDay.weekth + "/" + playDay.weeks + "周");
                        hold.splanWeekName.setText(playDay.week_name);
                        hold.splanWeekDayname.setText(playDay.day_name);
                        hold.splanRun.setText(playDay.intro);
                        hold.splanRunsub.setText(playDay.content);
                        if (playDay.train_plan != null) {
                            bindPlanTitle(hold.splanTitle, playDay.train_plan.name);
                            bindPlanTime(hold.splanTimeRemain, playDay.train_plan.end_date);
                        }
                    }
                }
            } else if (selectedDayScope == 1) {
                // Future days: video cards and add-plan are hidden, plan cards are filled much
                // like today's without setting video read state, and back-to-today is shown at the
                // end.
                setVisibility(View.GONE, hold.readyCard, hold.trainCard);
                setVisibility(View.GONE, hold.nplanAdd);
                if (!activity.isLogin()) {
                    setVisibility(View.VISIBLE, hold.backNow);
                } else if (can_follow_plan) {
                } else {
                    TrainPlanDay playDay = (TrainPlanDay) getValue(position);
                    if (playDay != null) {
                        if (playDay.active) {
                            setVisibility(View.VISIBLE, hold.plan);
                            setVisibility(View.VISIBLE);
                            hold.planWeek.setText(playDay.weekth + "/" + playDay.weeks + "周");
                            hold.planWeekName.setText(playDay.week_name);
                            hold.planWeekDayname.setText(playDay.day_name);
                            TypeFaceUtils.getInstance(activity).changeTypeFace(hold.planRunDistance);
                            hold.planRunDistance.setText(getDistanceShow(playDay.distance));
                            hold.planRun.setText(playDay.intro);
                            if (playDay.warming_video != null && playDay.warming_video.name != null) {
                                hold.ready.setText(playDay.warming_video.name);
                            }
                            if (playDay.stretching_video != null && playDay.stretching_video.name != null) {
                                hold.train.setText(playDay.stretching_video.name);
                            }

                            if (playDay.train_plan != null && playDay.train_plan.icon_url != null) {
                                hold.countdownIcon.setImageURI(Uri.parse(playDay.train_plan.icon_url));
                            }

                            if (playDay.train_plan != null && playDay.train_plan.icon_url != null) {
                                hold.countdownIcon.setImageURI(Uri.parse(playDay.train_plan.icon_url));
                            }

                            showPb(hold.planPbName, hold.arcProgressbar, playDay.distance);
                            if (playDay.train_plan != null) {
                                bindPlanTitle(hold.planTitle, playDay.train_plan.name);
                                bindPlanTime(hold.planTimeRemain, playDay.train_plan.end_date);
                            }
                        } else {
                            setVisibility(View.VISIBLE, hold.splan);
                            hold.splanWeek.setText(playDay.weekth + "/" + playDay.weeks + "周");
                            hold.splanWeekName.setText(playDay.week_name);
                            hold.splanWeekDayname.setText(playDay.day_name);
                            hold.splanRun.setText(playDay.intro);
                            hold.splanRunsub.setText(playDay.content);
                            if (playDay.train_plan != null) {
                                bindPlanTitle(hold.splanTitle, playDay.train_plan.name);
                                bindPlanTime(hold.splanTimeRemain, playDay.train_plan.end_date);
                            }
                        }
                    }

                }
                setVisibility(View.VISIBLE, hold.backNow);

            } else if (selectedDayScope == -1) {
                // Past days: plan cards are hidden first and then drawn only for a plan day with
                // an id; back-to-today is shown at the end in every past case.
                if (!activity.isLogin()) {
                    setVisibility(View.VISIBLE, hold.backNow);
                    setVisibility(View.GONE, hold.nplanAdd, hold.splan);
                } else if (can_follow_plan) {
                    setVisibility(View.GONE, hold.nplanAdd, hold.nplanAdd, hold.plan, hold.splan, hold.train);
                    // Video cards follow the response: hidden without one, shown with one.
                    if (responseDay == null) {
                        setVisibility(View.GONE, hold.trainCard, hold.readyCard);
                    } else {
                        setVisibility(View.VISIBLE, hold.trainCard, hold.readyCard);
                    }

                } else {
                    setVisibility(View.GONE, hold.plan, hold.splan, hold.nplanAdd);
                    if (responseDay == null) {
                        setVisibility(View.GONE, hold.trainCard, hold.readyCard);
                    } else {
                        setVisibility(View.VISIBLE, hold.trainCard, hold.readyCard);
                    }
                    TrainPlanDay playDay = (TrainPlanDay) getValue(position);
                    // Only plan days carrying an id are drawn; other rows keep the plan cards
                    // hidden by the step above.
                    if (playDay != null && playDay.id != null) {
                        if (playDay.active && playDay.id != null) {
                            setVisibility(View.VISIBLE, hold.plan, hold.planRun);
                            hold.planWeek.setText(playDay.weekth + "/" + playDay.weeks + "周");
                            hold.planWeekName.setText(playDay.week_name);
                            hold.planWeekDayname.setText(playDay.day_name);
                            TypeFaceUtils.getInstance(activity).changeTypeFace(hold.planRunDistance);
                            hold.planRunDistance.setText(getDistanceShow(playDay.distance));
                            hold.planRun.setText(playDay.intro);
                            if (playDay.train_plan != null && playDay.train_plan.icon_url != null) {
                                hold.countdownIcon.setImageURI(Uri.parse(playDay.train_plan.icon_url));
                            }
                            showPb(hold.planPbName, hold.arcProgressbar, playDay.distance);
                            if (playDay.train_plan != null) {
                                bindPlanTitle(hold.planTitle, playDay.train_plan.name);
                                bindPlanTime(hold.planTimeRemain, playDay.train_plan.end_date);
                            }
                        } else {
                            setVisibility(View.VISIBLE, hold.splan);
                            hold.splanWeek.setText(playDay.weekth + "/" + playDay.weeks + "周");
                            hold.splanWeekName.setText(playDay.week_name);
                            hold.splanWeekDayname.setText(playDay.day_name);
                            hold.splanRun.setText(playDay.intro);
                            hold.splanRunsub.setText(playDay.content);
                            if (playDay.train_plan != null) {
                                bindPlanTitle(hold.splanTitle, playDay.train_plan.name);
                                bindPlanTime(hold.splanTimeRemain, playDay.train_plan.end_date);
                            }
                        }

                    }
                }
                setVisibility(View.VISIBLE, hold.backNow);

            }

        }

        private void toPlanDetail(TrainPlanDay playDay) {
            // Same action as the countdown click without a race: it opens the plan weeks when
            // there is network, a host and a plan number.
            if (ViewUtils.checkHasNet(getActivity()) && activity != null && playDay.train_plan != null && playDay.train_plan.train_no != null) {
                SensorUtils.track(getActivity(), "app_trainingday_click_target"
                        , new String[]{"day", getSelectedDay()}
                        , new String[]{"type", "plan"});
                activity.getUserPresenter().trainPlansWeeks(playDay.train_plan_id);
            }
        }

        private String getDistanceShow(String distance) {
            // "10.0" rounds to 10, and 10.0 / 10 is 1, giving "10km"; "10.5" rounds to 11, the
            // ratio is not 1, so the original text gives "10.5km".
            Double distanceDouble = Double.parseDouble(distance);
            int distanceInt = (int) Math.round(distanceDouble);
            return (distanceDouble / distanceInt) == 1 ? distanceInt + "km" : distance + "km";
        }

        private void bindPlanTime(TextView planTimeRemain, String end_date) {

            // Both strings must be ISO dates or parse throws. Loaded on the 10th with the end on
            // the 20th, the text shows 10 - 1 = 9 days.
            LocalDate endDate = LocalDate.parse(end_date);
            LocalDate now = LocalDate.parse(date);

            planTimeRemain.setText("还剩" + " " + (ChronoUnit.DAYS.between(now, endDate) - 1) + " 天");
        }

        private void bindPlanTitle(TextView planTitle, String name) {
            planTitle.setText(name);
        }

        private boolean checkHasTrainDay() {
            // Stays false when no date is loaded, since the offset is only asked for once a
            // response has set date.
            boolean result = false;
            if (!TextUtils.isEmpty(date)) {
                int dayOffsetStartTrainDay = activity.getPresenter().getDayOffsetStartTrainDay();
                if (dayOffsetStartTrainDay > 0) {
                    result = true;
                }
            }
            return result;
        }

        private void showEvent(EventVH hold, int position) {
            // Clicking opens the race page when there is network; races are shown for today and
            // future days and hidden for past ones.
            Race race = (Race) getValue(position);
            if (race != null) {
                hold.text.setText(race.name);
                hold.text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ViewUtils.checkHasNet(getActivity())) {
                            SensorUtils.track(getActivity(), "app_trainingday_click_post"
                                    , new String[]{"day_offset", getOffsetOfToday()}
                                    , new String[]{"race_id", race.id}
                                    , new String[]{"raceName", race.name});
                            Router.toWebViewA(getActivity(), WebViewConfig.builder().title(race.name).link(race.url).id(race.id).come4(153).userSlug("").refer("").canShare(true).readState("1").build());
                        }
                    }
                });
            }
            if (selectedDayScope == 0) {
                // 显示比赛
                setVisibility(View.VISIBLE, hold.text);
            } else if (selectedDayScope == 1) {
                // 显示比赛
                setVisibility(View.VISIBLE, hold.text);
            } else if (selectedDayScope == -1) {
                // 隐藏比赛
                setVisibility(View.GONE, hold.text);
            }
        }

        private void showRecord(RecordListVH hold, int position) {
            // Future days leave the row's texts as they were; today and past days fill distance,
            // duration, pace and start time, with the section title only on the first exercise
            // row.
            Exercise exercise = (Exercise) getValue(position);
            if (exercise != null) {
                hold.itemView.setOnClickListener((v) -> {
                    SensorUtils.track(getActivity(), "app_trainday_record");
                    Router.toShowHistoryRunRecord(getActivity(), exercise.id);
                });
                if (selectedDayScope == 0) {
                    // 显示跑步记录
                    if (getFirstExercise(position)) {
                        setVisibility(View.VISIBLE, hold.title);
                    } else {
                        setVisibility(View.GONE, hold.title);
                    }
                    hold.recordDistance.setText(exercise.distance + " 公里");
                    hold.recordTime.setText(exercise.duration);
                    hold.recordSpeed.setText(exercise.pace);
                    hold.recordStart.setText(DateUtils.greenwich2DateHHMMS(exercise.done_at).toString());

                } else if (selectedDayScope == 1) {
                } else if (selectedDayScope == -1) {
                    // 显示跑步记录
                    if (getFirstExercise(position)) {
                        setVisibility(View.VISIBLE, hold.title);
                    } else {
                        setVisibility(View.GONE, hold.title);
                    }
                    hold.recordDistance.setText(exercise.distance + " 公里");
                    hold.recordTime.setText(exercise.duration);
                    hold.recordSpeed.setText(exercise.pace);
                    hold.recordStart.setText(DateUtils.greenwich2DateHHMMS(exercise.done_at).toString());
                }
            }
        }

        private void setVisibility(int visible, View... views) {
            // The same visibility goes to every view passed in; a null view in the list throws.
            for (View item : views) {
                item.setVisibility(visible);
            }
        }

        private boolean checkRead(String id) {
            return activity != null ? activity.getUserPresenter().checkHasViewPost(id) : false;
        }

        private boolean checkReadMedia(String id) {
            return activity != null ? activity.getUserPresenter().checkHasViewPostMedia(id) : false;
        }

        /**
         * Always resets the arc to the grey 0 to 100 track. With no exercises it stops there and
         * leaves the label alone. Otherwise it sums every exercise distance into the label and
         * draws the accent arc at the percentage of the target.
         */
        private void showPb(TextView tv, DecoView pb, String targetDistance) {
            SeriesItem arcBackTrack = new SeriesItem.Builder(colorArcViewBackground)
                    .setRange(0, 100, 100)
                    .setLineWidth(arcLineWidth)
                    .build();
            pb.deleteAll();
            pb.addSeries(arcBackTrack);
            if (exercises == null) return;
            if (exercises.size() == 0) return;

            tv.setVisibility(View.VISIBLE);
            int size = exercises.size();
            double distance = 0;
            for (int i = 0; i < size; i++) {
                // Each exercise distance must be a numeric string or parseDouble throws.
                distance += Double.parseDouble(exercises.get(i).distance);
            }
            // Two decimals: runs of 3.2 and 1.5 show "已跑4.70公里".
            tv.setText("已跑" + String.format("%.2f", distance) + "公里");
            SeriesItem seriesItem1 = new SeriesItem.Builder(colorArcView)
                    .setRange(0, 100, calculateProgress(distance, targetDistance))
                    .setLineWidth(arcLineWidth)
                    .build();
            pb.addSeries(seriesItem1);
        }

        /**
         * Ratio of run to target as a whole percent, capped at 100: 4.7 of 10 gives 47, and 12 of
         * 10 gives 100. An unparseable target leaves progress at 0.
         */
        private int calculateProgress(double run, String max) {
            double progress = 0;
            try {
                progress = run / Double.parseDouble(max);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return progress >= 1 ? 100 : (int) (progress * 100);
        }

        private boolean hasEvent() {
            return races != null && races.size() > 0;
        }

        /**
         * Uses the same layout as getItemViewType: the header gives trainPlanDay, race rows read
         * races[position - 1], and exercise rows read exercises[position - 1 - races.size()]. With
         * 2 races, position 3 is exercises[0].
         */
        private Object getValue(int position) {
            Object o = null;
            int viewType = getItemViewType(position);
            if (viewType == 1) {
                o = trainPlanDay;
            } else if (viewType == 2) {
                if (races.size() > 0) {
                    o = races.get(position - 1);
                }
            } else if (viewType == 4) {
                if (exercises.size() > 0) {
                    o = exercises.get(position - 1 - races.size());
                }
            }
            return o;
        }

        @Override
        public int getItemCount() {
            // One header row always exists, so an empty day still counts 1.
            return 1 + races.size() + exercises.size();
        }

        private boolean getFirstExercise(int position) {
            // The first exercise sits right after the header and all races.
            return position == races.size() + 1;
        }

        public void updatePreRace(PreRaceResp state, boolean canShow) {
            // canShow is written into the state object itself, which hold.hide reads on the next
            // bind; state must not be null here.
            this.state = state;
            this.state.canShow = canShow;
            notifyDataSetChanged();
        }
    }

    public String getTrainPlanId() {
        // Returns an empty string when there is no plan day or its id is empty.
        return trainPlanDay != null && !TextUtils.isEmpty(trainPlanDay.train_plan_id) ? trainPlanDay.train_plan_id : "";
    }


    @Override
    public void onFabShowStateChange(boolean show) {
        // Forwarded only while the scroll listener exists and a host is set.
        if (scrollListener != null && activity != null) {
            activity.changeFabShowState(show);
        }
    }


    private void setTodayTarget(String target) {
        if (activity != null) {
            activity.getUserPresenter().setTodayRunTarget(target);
        }
    }

    public void createRecord() {
        // Both create actions send the same tracking event before routing to their own screens.
        SensorUtils.track(getActivity(), "app_plans_page_presetPlan_enter"
                , new Object[]{"day", DateUtils.shortDateStrtoLong(getSelectedDay())}
                , new Object[]{"day_offset", getOffsetOfToday()}
                , new Object[]{"position", "today_top"});

        Router.toNewRunrecordA(getActivity());
    }

    public void createRunning() {
        SensorUtils.track(getActivity(), "app_plans_page_presetPlan_enter"
                , new Object[]{"day", DateUtils.shortDateStrtoLong(getSelectedDay())}
                , new Object[]{"day_offset", getOffsetOfToday()}
                , new Object[]{"position", "today_top"});

        Router.toRunningA(getActivity());

    }

    @Override
    public void show(PreRaceResp state, boolean canShow) {
        // Pre-race answers that arrive before the adapter exists are dropped.
        if (adapter != null) {
            adapter.updatePreRace(state, canShow);
        }
    }

    private String getOffsetOfToday() {
        // Falls back to "0" when there is no host, no presenter or no offset.
        return activity != null && activity.getPresenter() != null
                && activity.getPresenter().getDayOffsetToday() != null ?
                activity.getPresenter().getDayOffsetToday() : "0";
    }

    private String getSelectedDay() {
        return activity.getPresenter().getSelectedDayOfMonth().toString();
    }


    @Subscribe
    public void onMainAResumeEvent(MainAResumeEvent event) {
        // Asks for pre-race state again only once the adapter exists and initData has set this
        // page's day.
        if (adapter != null && getActivity() != null && day != null) {
            preRacePresenter.preRace(day, activity.getPresenter().getToday());
        }
    }

    public void checkTrainFinish() {
        try {
            if (activity != null) {
                // Runs on the UI thread after 1000 ms and checks the held response again at that
                // time. The finish screen is shown only when the activity has not already recorded
                // this plan as finished.
                ViewUtils.runonUIDelay(activity, () -> {
                    if (responseDay != null && responseDay.train_plan_day != null
                            && responseDay.train_plan_day.is_test_day && responseDay.train_plan_day.train_plan_finished) {
                        // 显示训练计划完成界面
                        if (activity != null) {
                            if (!activity.checkTrainPlanFinish(responseDay.train_plan_day.train_plan_id)) {
                                activity.showTrainFinish(responseDay.train_plan_day.train_plan_id);
                            }
                        }
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getCanFollowPlan() {
        // Returns true unless the held response says the plan can be followed, so it is also true
        // before any response arrives.
        return !(responseDay != null && responseDay.can_follow_plan);
    }
}
