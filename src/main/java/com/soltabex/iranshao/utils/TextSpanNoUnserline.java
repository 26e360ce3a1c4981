package com.soltabex.iranshao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span over a training topic, drawn in #FF5722 with no underline. A click opens the
 * custom plan when the exercise belongs to one, otherwise the plan of the completed training.
 */
public class TextSpanNoUnserline extends ClickableSpan {

    private int trainId;
    private Context context;
    private boolean customTrainPlan;
    private int customTrainPlanId;

    public TextSpanNoUnserline(int trainId, Context context, boolean customTrainPlan, int customTrainPlanId) {
        this.trainId = trainId;
        this.context = context;
        this.customTrainPlan = customTrainPlan;
        this.customTrainPlanId = customTrainPlanId;
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        ds.setColor(Color.parseColor("#FF5722"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // The context given to the constructor must be an Activity, or this cast throws.
        if (customTrainPlan) {
            Router.toCustomPlanDetailA((Activity) context, customTrainPlanId + "");
        } else {
            Router.toMakeOrCheckPlanA((Activity) context, trainId);
        }
    }
}
