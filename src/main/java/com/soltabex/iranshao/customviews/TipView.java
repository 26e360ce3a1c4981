package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltabex.iranshao.entities.RaceInfoResponse;

import java.util.List;

/**
 * One-line ticker of recommended races: every few seconds the shown race slides up and out while
 * the next slides in, and the list repeats. Two text frames take turns. curTipIndex counts the
 * races handed to a frame so far, so the race on screen is (curTipIndex - 2) % size.
 */
public class TipView extends FrameLayout {
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;
    private TextView tipOut;
    private TextView tipIn;
    private Animation animIn;
    private Animation animOut;
    private List<RaceInfoResponse.RecommendedRegRacesBean> tipList;
    private int curTipIndex;

    private final Runnable nextTip = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public TipView(Context context) {
        super(context);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the two text frames; call after removeAllViews when the view is reused.
     */
    public void initTipFrame() {
        tipOut = newTipFrame();
        tipIn = newTipFrame();
        addView(tipOut);
        addView(tipIn);
    }

    public void initAnimation() {
        animIn = slide(1, 0);
        animOut = slide(0, -1);
    }

    /**
     * Shows the first race and starts the ticker; with one race or none nothing moves.
     */
    public void setTipList(List<RaceInfoResponse.RecommendedRegRacesBean> tipList) {
        this.tipList = tipList;
        removeCallbacks(nextTip);
        curTipIndex = 0;
        if (tipList == null || tipList.isEmpty()) {
            return;
        }
        setTip(tipOut);
        setTip(tipIn);
        tipIn.setVisibility(INVISIBLE);
        if (tipList.size() > 1) {
            postDelayed(nextTip, INTERVAL);
        }
    }

    public int getCurTipIndex() {
        return curTipIndex;
    }

    private void showNext() {
        // The frame that slides in already holds the next race; the one leaving gets the race
        // after it.
        final TextView leaving = tipOut;
        tipIn.setVisibility(VISIBLE);
        tipIn.startAnimation(animIn);
        leaving.startAnimation(animOut);
        leaving.postDelayed(new Runnable() {
            @Override
            public void run() {
                leaving.setVisibility(INVISIBLE);
            }
        }, DURATION);
        tipOut = tipIn;
        tipIn = leaving;
        setTip(tipIn);
    }

    private void setTip(TextView frame) {
        RaceInfoResponse.RecommendedRegRacesBean item = tipList.get(curTipIndex % tipList.size());
        frame.setText(item.name);
        curTipIndex++;
    }

    private TextView newTipFrame() {
        TextView view = new TextView(getContext());
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(nextTip);
    }
}
