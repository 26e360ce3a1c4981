/*
 * Plays the spoken introduction for a stretching action as a fixed chain of clips. The chain runs
 * through the RConst.ACTIONS clip for position, the action's name audio, R.raw.a_group_1 and the
 * RConst.SECONDS clip for action_count, then ends with R.raw.ci for by_num or R.raw.miao for
 * by_time. All six players are created in the constructor, and prepare links them through
 * completion listeners and starts the first. The state field records which clip is current, so
 * pause and resume act on that one player. When the last clip finishes, toEnd releases every
 * player and calls OnCompletionListener once.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.media.MediaPlayer;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.Action;
import com.soltabex.iranshao.utils.RConst;
import com.soltabex.iranshao.utils.URLUtils;

import java.io.IOException;

/**
 * 拉伸头部，视频展示部分
 */
public class MediaHead {
    /**
     * Values of state in chain order; STATE_END is set by toEnd, and neither pause nor resume acts
     * on it.
     */
    private static final int STATE_ACTION = 0;
    private static final int STATE_NAME = 1;
    private static final int STATE_GROUP = 2;
    private static final int STATE_NUM = 3;
    private static final int STATE_CI = 4;
    private static final int STATE_MIAO = 5;

    private static final int STATE_END = 6;

    private Action action;
    private Context context;
    private boolean isPlaying;
    private OnCompletionListener listener;
    private int position;
    private MediaPlayer mediaPlayerNum;
    private MediaPlayer mediaPlayGroup1;
    /**
     * Set by destory and toEnd; each completion handler checks it before starting the next clip,
     * so destroying mid-chain stops the chain.
     */
    private boolean isEnding;
    private MediaPlayer mediaPlayerAction;
    private MediaPlayer mediaPlayerName;
    private MediaPlayer mediaPlayerCi;
    private MediaPlayer mediaPlayerMiao;
    private int state = STATE_ACTION;


    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isEnding() {
        return isEnding;
    }

    public MediaHead(Context context, int position, Action action, OnCompletionListener listener) {
        this.action = action;
        this.context = context;
        this.position = position;
        this.listener = listener;
        // Players are built once here; prepare wires and starts them, while toEnd and destory
        // release them without creating new ones.
        mediaPlayerAction = MediaPlayer.create(context, RConst.ACTIONS[this.position]);
        mediaPlayerName = new MediaPlayer();
        try {
            // The name clip comes from a path resolved from action.name_audio and is prepared
            // synchronously; an IOException is only printed, leaving this player unprepared.
            mediaPlayerName.setDataSource(URLUtils.getPathOfMedia(context, action.name_audio));
            mediaPlayerName.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayerCi = MediaPlayer.create(context, R.raw.ci);
        mediaPlayerMiao = MediaPlayer.create(context, R.raw.miao);
        mediaPlayGroup1 = MediaPlayer.create(context, R.raw.a_group_1);
        // action_count is used as a 1-based index, so action_count 5 plays SECONDS[4].
        mediaPlayerNum = MediaPlayer.create(context, RConst.SECONDS[action.action_count - 1]);
    }

    public void prepare() {
        try {
            isPlaying = true;
            isEnding = false;
            // Resetting state lets pause and resume target the first clip until its completion
            // handler advances it.
            state = STATE_ACTION;
            mediaPlayerAction.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // state moves on before the next clip starts, so a pause during that clip
                    // reaches the right player.
                    state = STATE_NAME;
                    if (mediaPlayerName != null) {
                        if (!isEnding)
                            mediaPlayerName.start();
                    }
                }
            });

            mediaPlayerName.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    state = STATE_GROUP;
                    if (mediaPlayGroup1 != null) {
                        if (!isEnding)
                            mediaPlayGroup1.start();
                    }
                }
            });

            mediaPlayGroup1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    state = STATE_NUM;
                    if (mediaPlayerNum != null) {
                        if (!isEnding)
                            mediaPlayerNum.start();
                    }
                }
            });

            mediaPlayerNum.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Only these two action_type values lead on to ci or miao; for any other value
                    // the chain stops here and toEnd is never reached.
                    if ("by_num".equals(action.action_type)) {
                        state = STATE_CI;
                        if (mediaPlayerCi != null) {
                            if (!isEnding)
                                mediaPlayerCi.start();
                        }
                    } else if ("by_time".equals(action.action_type)) {
                        state = STATE_MIAO;
                        if (mediaPlayerMiao != null) {
                            if (!isEnding)
                                mediaPlayerMiao.start();
                        }
                    }
                }
            });

            mediaPlayerCi.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    toEnd();
                }
            });

            mediaPlayerMiao.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    toEnd();
                }
            });

            mediaPlayerAction.start();
        } catch (Exception e) {
            // Any exception while wiring or starting is only printed, leaving the chain unstarted.
            e.printStackTrace();
        }
    }

    private void destoryMedia(MediaPlayer... mp) {
        for (MediaPlayer item : mp) {
            if (item != null) {
                try {
                    // stop can throw IllegalStateException when a player's state does not allow
                    // it; catching it lets release still run for this player and the rest.
                    item.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                item.release();
            }
        }
    }

    /**
     * Releases all six players before notifying, then drops the listener and sets isEnding, so the
     * completion callback runs once.
     */
    private void toEnd() {
        isPlaying = false;
        state = STATE_END;
        destoryMedia(mediaPlayerAction, mediaPlayerName, mediaPlayerCi, mediaPlayerMiao, mediaPlayGroup1, mediaPlayerNum);
        listener.onCompletion();
        listener = null;
        isEnding = true;
    }

    public void pause() {
        try {
            isPlaying = false;
            // Only the player for the current state is paused; isPlaying is cleared first so it is
            // false even if pausing throws.
            if (state == STATE_ACTION) {
                if (mediaPlayerAction != null) {
                    mediaPlayerAction.pause();
                }
            } else if (state == STATE_NAME) {
                if (mediaPlayerName != null) {
                    mediaPlayerName.pause();
                }
            } else if (state == STATE_GROUP) {
                if (mediaPlayGroup1 != null) {
                    mediaPlayGroup1.pause();
                }
            } else if (state == STATE_NUM) {
                if (mediaPlayerNum != null) {
                    mediaPlayerNum.pause();
                }
            }

            if (state == STATE_CI) {
                if (mediaPlayerCi != null) {
                    mediaPlayerCi.pause();
                }
            }

            if(state == STATE_MIAO) {
                if (mediaPlayerMiao != null) {
                    mediaPlayerMiao.pause();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        isPlaying = true;
        // Restarts only the current clip; its completion handler from prepare carries the chain on
        // from there. In STATE_END nothing is started.
        if (state == STATE_ACTION) {
            mediaPlayerAction.start();
        } else if (state == STATE_NAME) {
            mediaPlayerName.start();
        } else if (state == STATE_GROUP) {
            mediaPlayGroup1.start();
        } else if (state == STATE_NUM) {
            mediaPlayerNum.start();
        }

        if (state == STATE_CI) {
            mediaPlayerCi.start();
        }

        if(state == STATE_MIAO) {
            mediaPlayerMiao.start();
        }

    }

    public void destory() {
        // isEnding is set first so a completion handler does not start another clip; unlike toEnd,
        // the listener is not called.
        isEnding = true;
        destoryMedia(mediaPlayerAction, mediaPlayerName, mediaPlayerCi, mediaPlayerMiao, mediaPlayGroup1, mediaPlayerNum);
    }

    /**
     * Collects constructor arguments; position defaults to 0 and the others to null if not set.
     */
    public static class Builder {
        private Context context;
        private Action action;
        private OnCompletionListener listener;
        private int position;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder position(int position) {
            this.position = position;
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

        public MediaHead build() {
            return new MediaHead(context, position, action, listener);
        }
    }

    public interface OnCompletionListener {
        void onCompletion();
    }
}
