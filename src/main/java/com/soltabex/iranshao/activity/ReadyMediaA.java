/*
 * Plays an action set as a chain of timed stages, all driven through one Handler. start reads the
 * ActionSet from the intent's JSON. startAction plays the action's video and MediaHead, whose
 * listener starts MediaBody; the step Runnable then reposts itself until the body ends.
 * onActionEnd either posts restTick, which counts the rest down and starts the next action, or
 * calls finishSet. index, done, paused, head and body are shared by these stages, and release
 * cancels every posted callback and frees the media objects, both before a new set starts and on
 * destroy.
 */
package com.soltabex.iranshao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.customviews.MediaBody;
import com.soltabex.iranshao.customviews.MediaHead;
import com.soltabex.iranshao.customviews.MediaTrainVideo;
import com.soltabex.iranshao.entities.Action;
import com.soltabex.iranshao.entities.ActionSet;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.utils.AppBarUtil;
import com.soltabex.iranshao.utils.RConst;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.URLUtils;
import com.umeng.analytics.MobclickAgent;
import com.soltabex.iranshao.viewholder.ActionRestVH;
import com.soltabex.iranshao.viewholder.ActionVH;

import javax.inject.Inject;

/**
 * Plays a plan day's warm-up (come4 274) or stretching (275) action set, whose files
 * ActionSetPresenter has downloaded. Each action: MediaHead announces it (number, name, count),
 * its video loops while MediaBody counts the seconds or repetitions, then its rest counts down
 * before the next. The strip on top shows each action's progress. At the end the finish clip
 * plays, the set is reported viewed and the screen closes.
 */
public class ReadyMediaA extends BaseA {

    /**
     * Step length for MediaBody: one second per step for "by_time", one repetition for "by_num".
     */
    private static final int STEP_TIME = 1000;
    /**
     * Delay in milliseconds between MediaBody steps for any action whose type is not "by_time".
     */
    private static final int STEP_NUM = 2000;

    @Inject UserPresenter userPresenter;

    private VideoView video;
    private TextView name, progress, rest, pause;
    private RecyclerView strip;

    private ActionSet actionSet;
    /**
     * Defaults to 274 when the intent carries no come4; only 275 is reported as stretching in
     * finishSet.
     */
    private int come4;
    private int index;
    /**
     * Progress for each action, indexed like actionSet.actions. StripAdapter reads it for each
     * bar's progress.
     */
    private int[] done;
    private boolean paused;
    /**
     * Seconds of rest still to show; restTick decrements it once per tick.
     */
    private int restLeft;

    private MediaHead head;
    private MediaBody body;
    private MediaTrainVideo finishClip;
    /**
     * Every timer is posted here, so release can cancel them all with
     * removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler();

    @Override protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .build()
                .inject(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ready_media_a);
        video = (VideoView) findViewById(R.id.media_video);
        name = (TextView) findViewById(R.id.media_name);
        progress = (TextView) findViewById(R.id.media_progress);
        rest = (TextView) findViewById(R.id.media_rest);
        pause = (TextView) findViewById(R.id.media_pause);
        strip = (RecyclerView) findViewById(R.id.media_actions);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pause.setOnClickListener(v -> setPaused(!paused));
        start(getIntent());
    }

    /**
     * Router opens this SINGLE_TOP: a set opened while one plays replaces it.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new set. release cancels the old set's
        // timers and media before start reuses the same fields.
        setIntent(intent);
        release();
        start(intent);
    }

    private void start(Intent intent) {
        actionSet = new Gson().fromJson(intent.getStringExtra("actionset"), ActionSet.class);
        come4 = intent.getIntExtra("come4", 274);
        AppBarUtil.initAppBar(this, actionSet.name);
        // One zeroed slot per action, so every bar of the new set starts empty.
        done = new int[actionSet.actions.size()];
        paused = false;
        pause.setText("暂停");
        // A new adapter is set because the row count depends on the new set's number of actions.
        strip.setAdapter(new StripAdapter());
        startAction(0);
    }

    private void startAction(int i) {
        index = i;
        Action action = actionSet.actions.get(i);
        // Hiding the rest label matters: setPaused restarts the video only when this label is
        // hidden.
        rest.setVisibility(View.GONE);
        name.setText(action.name);
        progress.setText(action.action_count + unit(action));
        if (action.videos != null && action.videos.size() > 0) {
            video.setVideoPath(URLUtils.getPathOfMedia(this, action.videos.get(0)));
            // Looping is turned on once the video is prepared, so a short clip keeps playing for
            // the whole count.
            video.setOnPreparedListener(mp -> mp.setLooping(true));
            video.start();
        }
        // The announcement clips exist for the first ten actions; later ones reuse the last.
        head = new MediaHead.Builder().context(this)
                .position(Math.min(i, RConst.ACTIONS.length - 1))
                .action(action)
                .listener(() -> startBody(action))
                .build();
        // When the announcement ends, its listener calls startBody for this same action.
        head.prepare();
    }

    private void startBody(Action action) {
        body = new MediaBody.Builder().context(this)
                .action(action)
                .progressListener(p -> showProgress(action, p))
                .listener(this::onActionEnd)
                .build();
        body.prepare();
        // The first step comes one step length after the body starts; after that, step reschedules
        // itself.
        handler.postDelayed(step, stepLength(action));
    }

    private final Runnable step = new Runnable() {
        @Override public void run() {
            // Stops the loop once onActionEnd has cleared body or the body is ending.
            if (body == null || body.isEnding()) {
                return;
            }
            // While paused, the body is not advanced, but the loop still reposts itself, so
            // counting resumes on the next tick after unpausing.
            if (!paused) {
                body.prepare();
            }
            // The last step ends the action, whose end lets the body go.
            if (body != null && !body.isEnding()) {
                handler.postDelayed(this, stepLength(actionSet.actions.get(index)));
            }
        }
    };

    private int stepLength(Action action) {
        // For example, "by_time" gives 1000 ms, while "by_num" or any other type gives 2000 ms.
        return "by_time".equals(action.action_type) ? STEP_TIME : STEP_NUM;
    }

    private String unit(Action action) {
        return "by_time".equals(action.action_type) ? "秒" : "次";
    }

    private void showProgress(Action action, int p) {
        progress.setText(p + "/" + action.action_count + unit(action));
        // Records the current action's progress so that its bar in the strip follows the count.
        done[index] = p;
        strip.getAdapter().notifyDataSetChanged();
    }

    private void onActionEnd() {
        Action action = actionSet.actions.get(index);
        // Marks the action as fully done, whatever count the last progress call reported.
        done[index] = action.action_count;
        strip.getAdapter().notifyDataSetChanged();
        // Clearing body makes any pending step return without rescheduling.
        body = null;
        // The last action gets no rest and goes straight to finishSet.
        if (index + 1 < actionSet.actions.size()) {
            restLeft = action.rest_time;
            video.pause();
            // Posted at once, so the first number appears without delay. For rest_time 3, the
            // label shows 3, 2 and 1 a second apart, and the next action starts on the fourth
            // tick, about 3 s later.
            handler.post(restTick);
        } else {
            finishSet();
        }
    }

    private final Runnable restTick = new Runnable() {
        @Override public void run() {
            // While paused, the countdown holds its value and checks again every second.
            if (paused) {
                handler.postDelayed(this, 1000);
            } else if (restLeft > 0) {
                rest.setVisibility(View.VISIBLE);
                rest.setText("休息 " + restLeft + " 秒");
                restLeft--;
                handler.postDelayed(this, 1000);
            } else {
                startAction(index + 1);
            }
        }
    };

    private void finishSet() {
        video.stopPlayback();
        // Disabled so that the closing clip cannot be paused.
        pause.setEnabled(false);
        // come4 275 reports the set as "stretching_video"; any other value reports
        // "warming_video".
        userPresenter.putActionSetsState(actionSet.id, come4 == 275 ? "stretching_video" : "warming_video");
        ToastUtils.show(this, "训练完成");
        finishClip = new MediaTrainVideo(this);
        finishClip.start(this::finish);
    }

    private void setPaused(boolean pausedNow) {
        paused = pausedNow;
        pause.setText(paused ? "继续" : "暂停");
        // Only media that is still running is paused or resumed.
        if (head != null && !head.isEnding()) {
            if (paused) head.pause(); else head.resume();
        }
        if (body != null && !body.isEnding()) {
            if (paused) body.pause(); else body.resume();
        }
        // Unpausing during a rest leaves the video stopped; startAction starts it again for the
        // next action.
        if (paused) video.pause(); else if (rest.getVisibility() != View.VISIBLE) video.start();
    }

    private void release() {
        // Cancels any pending step and restTick before the media objects are freed.
        handler.removeCallbacksAndMessages(null);
        if (head != null) head.destory();
        if (body != null) body.destory();
        if (finishClip != null) finishClip.onDestory();
        head = null;
        body = null;
        finishClip = null;
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ReadyMediaA");
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ReadyMediaA");
        MobclickAgent.onPause(this);
        // Leaving the screen pauses the set unless it is already paused or finishing; the user has
        // to tap to resume.
        if (!paused && !isFinishing()) {
            setPaused(true);
        }
    }

    @Override protected void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Action bars with the rests between them: action k at row 2k, its rest at 2k + 1.
     */
    class StripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override public int getItemViewType(int position) {
            // Even rows are action bars and odd rows are rests.
            return position % 2;
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return viewType == 0
                    ? new ActionVH(inflater.inflate(R.layout.ready_media_action_item, parent, false))
                    : new ActionRestVH(inflater.inflate(R.layout.ready_media_rest_item, parent, false));
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position / 2 maps an action row and the rest row after it to the same action; for
            // example, row 3 is the rest after action 1.
            Action action = actionSet.actions.get(position / 2);
            if (holder instanceof ActionVH) {
                ((ActionVH) holder).pb.setMax(action.action_count);
                ((ActionVH) holder).pb.setProgress(done[position / 2]);
            } else {
                ((ActionRestVH) holder).rest.setText(action.rest_time + "\"");
            }
        }

        @Override public int getItemCount() {
            // There is no rest after the last action, so n actions give 2n - 1 rows; for example,
            // 4 actions give 7 rows.
            return actionSet.actions.size() * 2 - 1;
        }
    }
}
