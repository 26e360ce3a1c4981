/*
 * Plays the RConst.TRAIN_VIDEO_FINISH clip once per start call, first releasing any player from an
 * earlier call. When playback finishes it releases its own player and calls the optional
 * CompletionListener. onDestory releases the current player and drops the context.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.media.MediaPlayer;

import com.soltabex.iranshao.utils.RConst;

/**
 * 跑步训练完成语音视频
 */
public class MediaTrainVideo {
    private MediaPlayer mediaPlayer;
    private Context context;

    public MediaTrainVideo(Context context) {
        this.context = context;
    }

    public void start(final CompletionListener listener) {
        destoryMedia(mediaPlayer);
        mediaPlayer = MediaPlayer.create(context, RConst.TRAIN_VIDEO_FINISH);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                destoryMedia(mediaPlayer);
                if(listener != null) listener.onCompletion();
            }
        });
    }

    /**
     * stop errors are caught and printed so release still runs for each non-null player.
     */
    private void destoryMedia(MediaPlayer... mp) {
        for (MediaPlayer item : mp) {
            if (item != null) {
                try {
                    item.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                item.release();
            }
        }
    }

    public void onDestory() {
        destoryMedia(mediaPlayer);
        context = null;
    }

    public interface CompletionListener {
        void onCompletion();
    }
}
