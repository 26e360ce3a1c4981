/*
 * Drives the per-step sound cue for one stretching action. Each call to prepare releases the
 * previous cue players and runs one step of play, which either reports progress or finishes the
 * action. For by_time actions a step plays R.raw.di and reports a rising count to the
 * OnProgressListener. For by_num actions it plays RConst.SECONDS[progress] and counts without
 * reporting. When the count reaches action.action_count, toEnd fires OnCompletionListener once,
 * and later steps do nothing.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.media.MediaPlayer;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.Action;
import com.soltabex.iranshao.utils.RConst;

/**
 * 身体拉伸部分
 */
public class MediaBody {
    private static final int STATE_ACTION = 0;
    private static final int STATE_END = 6;

    /**
     * Supplies action_type, which picks the by_time or by_num branch, and action_count, the number
     * of steps before completion.
     */
    private Action action;
    private Context context;
    /**
     * Cleared by pause and toEnd; in the by_time branch, false blocks both progress reports and
     * completion, so a step taken while paused only plays the cue.
     */
    private boolean isPlaying;
    /**
     * In by_time this is the last value passed to onProgress; in by_num it is the next SECONDS
     * index.
     */
    private int progress;
    private OnProgressListener progressListener;
    private boolean isEnding;
    private MediaPlayer mediaPlayerNum;
    private OnCompletionListener listener;
    private MediaPlayer mediaPlayerDi;

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isEnding() {
        return isEnding;
    }

    public String getPlayType() {
        return action.play_type;
    }


    public MediaBody(Context context, Action action, OnCompletionListener listener, OnProgressListener progressListener) {
        this.action = action;
        this.context = context;
        this.listener = listener;
        this.progressListener = progressListener;
    }

    public void prepare() {
        isPlaying = true;
        isEnding = false;

        // Players from the previous step are stopped and released before the next ones are
        // created, so at most one of each kind is held.
        if (mediaPlayerNum != null) {
            mediaPlayerNum.stop();
            mediaPlayerNum.release();
            mediaPlayerNum = null;
        }

        if (mediaPlayerDi != null) {
            mediaPlayerDi.stop();
            mediaPlayerDi.release();
            mediaPlayerDi = null;
        }


        play(false);
    }

    /**
     * noSound is true only from resume, which re-checks the count without playing a cue or
     * advancing by_num progress.
     */
    private void play(boolean noSound) {
        if (!isEnding) {
            try {
                if ("by_time".equals(action.action_type)) {
                    if (!noSound) {
                        mediaPlayerDi = MediaPlayer.create(context, R.raw.di);
                        mediaPlayerDi.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                if (mediaPlayerDi != null) {
                                    mediaPlayerDi.stop();
                                    mediaPlayerDi.release();
                                    mediaPlayerDi = null;
                                }
                            }
                        });
                        mediaPlayerDi.start();
                    }
                    // With action_count 3 and progress starting at 0, successive steps report 1,
                    // then 2, and the third step ends the action.
                    if (progress + 1 == action.action_count && isPlaying) {
                        toEnd();
                    } else {
                        if (progressListener != null && isPlaying && !isEnding)
                            progressListener.onProgress(++progress);
                    }
                } else if ("by_num".equals(action.action_type)) {
                    if (!noSound) {
                        // progress is incremented inside the index, so with action_count 2 the
                        // first step plays SECONDS[0], the second plays SECONDS[1] and then ends.
                        mediaPlayerNum = MediaPlayer.create(context, RConst.SECONDS[progress++]);
                        mediaPlayerNum.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                if (mediaPlayerNum != null) {
                                    mediaPlayerNum.stop();
                                    mediaPlayerNum.release();
                                    mediaPlayerNum = null;
                                }
                            }
                        });
                        mediaPlayerNum.start();
                    }

                    if (progress == action.action_count) {
                        toEnd();
                    }
                }
            } catch (Exception e) {
                // Any failure here, such as a null from MediaPlayer.create, is only printed and
                // the call returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * progressListener is cleared before the completion callback, so no progress report can follow
     * completion.
     */
    private void toEnd() {
        isPlaying = false;
        progressListener = null;
        listener.onCompletion();
        listener = null;
        isEnding = true;
    }

    public void pause() {
        isPlaying = false;
    }

    public void resume() {
        isPlaying = true;
        if ("by_time".equals(action.action_type)) {
            // Undoes the last by_time increment so the silent step re-reports the same value:
            // progress 2 becomes 1 and onProgress(2) is sent again.
            progress--;
        }
        play(true);
    }

    /**
     * isEnding makes any later play call return at once, and both listeners are detached.
     */
    public void destory() {
        isEnding = true;
        destoryMediaPlay(mediaPlayerNum, mediaPlayerDi);
        if (listener != null) listener = null;
        if (progressListener != null) progressListener = null;
    }

    private void destoryMediaPlay(MediaPlayer... mp) {
        for (MediaPlayer item : mp) {
            if (item != null) {
                item.stop();
                item.release();
            }
        }
    }

    /**
     * Collects the four constructor arguments; any not set are passed as null.
     */
    public static class Builder {
        private Context context;
        private Action action;
        private OnCompletionListener listener;
        private OnProgressListener progressListener;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder action(Action action) {
            this.action = action;
            return this;
        }

        public Builder listener(OnCompletionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder progressListener(OnProgressListener listener) {
            this.progressListener = listener;
            return this;
        }

        public MediaBody build() {
            return new MediaBody(context, action, listener, progressListener);
        }
    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }
}
