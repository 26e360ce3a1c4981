/*
 * Speaks running announcements by playing raw audio clips one after another through a single
 * MediaPlayer. play takes a list of resource ids and starts the first one. On each completion it
 * releases the player, removes the head and recurses until the list is empty, then calls the given
 * listener. startInitDistance and startDistance queue a fixed distance phrase, then chain playTime
 * for the elapsed seconds; startDistance also chains playPace for the pace in seconds. Each number
 * n is spoken with RConst.SECONDS[n-1]. Starting any new clip or sequence releases the current
 * player, cutting off whatever was playing.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.media.MediaPlayer;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.utils.RConst;

import java.util.ArrayList;

/**
 * 跑动中的提示
 */
public class MediaRunning {
    private MediaPlayer mediaPlayer;
    private Context context;

    public MediaRunning(Context context) {
        this.context = context;
    }

    /**
     * Plays one clip, replacing any clip in progress, and calls listener after it finishes; a null
     * listener is allowed.
     */
    public void start(int res, final CompletionListener listener) {
        destoryMedia(mediaPlayer);
        mediaPlayer = MediaPlayer.create(context, res);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                destoryMedia(mediaPlayer);
                if(listener != null) listener.onCompletion();
            }
        });
    }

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

    /**
     * <p>跑完1公里及时间, 此时应用步频不播</p>
     *
     */
    public void startInitDistance(final Long timesShow) {
        // The distance phrase uses SECONDS[0] as its count; once these four clips finish, the
        // elapsed time is spoken with no further callback.
        ArrayList<Integer> ress = new ArrayList<>();
        ress.add(R.raw.run_over_x_km);
        ress.add(RConst.SECONDS[0]);
        ress.add(RConst.RUN_KM);
        ress.add(RConst.RUN_OVER_TIME);

        play(ress, new CompletionListener() {
                    @Override
                    public void onCompletion() {
                        playTime(timesShow, null);
                    }
                }
        );
    }

    /**
     * ress is consumed in place; for a null or empty list nothing plays and listener is never
     * called.
     */
    private void play(final ArrayList<Integer> ress, final CompletionListener listener) {
        if (ress != null && ress.size() > 0) {
            destoryMedia(mediaPlayer);
            mediaPlayer = MediaPlayer.create(context, ress.get(0));
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    destoryMedia(mediaPlayer);
                    // Removing the finished head makes ress.get(0) in the recursive call the next
                    // clip.
                    ress.remove(0);
                    if (ress.size() == 0) {
                        if (listener != null) listener.onCompletion();
                    } else {
                        play(ress, listener);
                    }
                }
            });
            mediaPlayer.start();
        }
    }

    /**
     * pace is in seconds: 330 gives 5 minutes and 30 seconds, queued as RUN_LAST_KM, SECONDS[4],
     * RUN_TIME_MM, SECONDS[29], RUN_TIME_SS; 300 drops the seconds part, and 0 or below queues
     * nothing.
     */
    private void playPace(int pace) {
        boolean hasMM = false;
        boolean hasSS = false;
        int mmIndex = 0;
        int ssIndex = 0;
        if (pace >= 60){
            hasMM = true;
            mmIndex = pace/60;
            if(mmIndex == 0) hasMM = false;
        }
        if(pace >= 0){
            hasSS = true;
            // Below 60, mmIndex stays 0, so the whole pace becomes seconds: 45 gives SECONDS[44]
            // and RUN_TIME_SS.
            ssIndex = pace - mmIndex * 60;
            if(ssIndex == 0) hasSS = false;
        }
        ArrayList<Integer> ress = new ArrayList<>();
        if(hasMM || hasSS) ress.add(RConst.RUN_LAST_KM);
        if(hasMM){
            if(hasSS){
                ress.add(RConst.SECONDS[mmIndex-1]);
                ress.add(RConst.RUN_TIME_MM);
                ress.add(RConst.SECONDS[ssIndex-1]);
                ress.add(RConst.RUN_TIME_SS);
            }else{
                ress.add(RConst.SECONDS[mmIndex-1]);
                ress.add(RConst.RUN_TIME_MM);
            }
        }else{
            if(hasSS){
                ress.add(RConst.SECONDS[ssIndex-1]);
                ress.add(RConst.RUN_TIME_SS);
            }
        }
        play(ress, null);
    }

    /**
     * timesShow is in seconds: 3725 gives 1 hour, (3725 - 3600) / 60 = 2 minutes and 3725 - 3600 -
     * 120 = 5 seconds. That queues SECONDS[0], RUN_TIME_HH, SECONDS[1], RUN_TIME_MM, SECONDS[4],
     * RUN_TIME_SS, and any zero part is left out.
     */
    private void playTime(final Long timesShow, final CompletionListener listener){
        boolean hasHH = false;
        boolean hasMM = false;
        boolean hasSS = false;

        int hhIndex = 0;
        int mmIndex = 0;
        int ssIndex = 0;

        if (timesShow >= 3600) {
            hasHH = true;
            hhIndex = (int)(timesShow/3600);
        }

        if (timesShow >= 60) {
            hasMM = true;
            // The cast applies to the difference before the integer division by 60.
            mmIndex = (int)(timesShow - hhIndex * 3600)/60;
            if(mmIndex == 0) hasMM = false;
        }

        if (timesShow >= 0) {
            hasSS = true;
            ssIndex = (int)(timesShow - hhIndex * 3600 - mmIndex * 60);
            if(ssIndex == 0) hasSS = false;
        }

        ArrayList<Integer> ress = new ArrayList<>();
        if (hasHH) {
            if (hasMM) {
                if (hasSS) {
                    ress.add(RConst.SECONDS[hhIndex -1]);
                    ress.add(RConst.RUN_TIME_HH);
                    ress.add(RConst.SECONDS[mmIndex-1]);
                    ress.add(RConst.RUN_TIME_MM);
                    ress.add(RConst.SECONDS[ssIndex-1]);
                    ress.add(RConst.RUN_TIME_SS);
                }else{
                    ress.add(RConst.SECONDS[hhIndex-1]);
                    ress.add(RConst.RUN_TIME_HH);
                    ress.add(RConst.SECONDS[mmIndex-1]);
                    ress.add(RConst.RUN_TIME_MM);
                }
            }else{
                if (hasSS) {
                    ress.add(RConst.SECONDS[hhIndex-1]);
                    ress.add(RConst.RUN_TIME_HH);
                    ress.add(RConst.SECONDS[ssIndex-1]);
                    ress.add(RConst.RUN_TIME_SS);
                }else{
                    ress.add(RConst.SECONDS[hhIndex-1]);
                    ress.add(RConst.RUN_TIME_HH);
                }
            }
        }else{
            if (hasMM) {
                if (hasSS) {
                    ress.add(RConst.SECONDS[mmIndex-1]);
                    ress.add(RConst.RUN_TIME_MM);
                    ress.add(RConst.SECONDS[ssIndex-1]);
                    ress.add(RConst.RUN_TIME_SS);
                }else{
                    ress.add(RConst.SECONDS[mmIndex-1]);
                    ress.add(RConst.RUN_TIME_MM);
                }
            }else{
                if (hasSS) {
                    ress.add(RConst.SECONDS[ssIndex-1]);
                    ress.add(RConst.RUN_TIME_SS);
                }
            }
        }

        // For timesShow 0 the list is empty, so listener is not called; in startDistance that
        // means the pace is not spoken.
        play(ress, listener);
    }

    /**
     * 跑完指定公里
     *
     * @param over km
     * @param pace 跑完指定公里的配速
     */
    public void startDistance(final int over, final Long timesShow, final int pace) {
        // over is a 1-based count, so over 3 plays SECONDS[2]; the three stages then run in order:
        // distance phrase, elapsed time, pace.
        ArrayList<Integer> ress = new ArrayList<>();
        ress.add(R.raw.run_over_x_km);
        ress.add(RConst.SECONDS[over-1]);
        ress.add(RConst.RUN_KM);
        ress.add(RConst.RUN_OVER_TIME);

        play(ress, new CompletionListener() {
            @Override
            public void onCompletion() {
                playTime(timesShow, new CompletionListener() {
                    @Override
                    public void onCompletion() {
                        playPace(pace);
                    }
                });
            }
        });

    }

    /**
     * Releases the current clip and drops the context reference.
     */
    public void onDestory() {
        destoryMedia(mediaPlayer);
        context = null;
    }

    public interface CompletionListener {
        void onCompletion();
    }
}
