/*
 * Shows at most one alert reminding the user of missed training plans, worded by how much was
 * missed. setMissingPlan stores the plan data and the presenter, checkCanshow picks one of four
 * styles and logs a tracking event, and showDialog builds the alert from the matching title and
 * message, marks the presenter's record as shown, and displays it.
 */
package com.soltabex.iranshao.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.MissingPlanResponse;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;

public class MissingPlanDialog {
    /**
     * Style IDs index titleIDs and messageIDs, and STYLE_NULL means no alert.
     */
    private static final int STYLE_NULL = -1;
    private static final int STYLE_A = 0;
    private static final int STYLE_B = 1;
    private static final int STYLE_C = 2;
    private static final int STYLE_D = 3;
    private Context context;
    private MissingPlanResponse missingPlan;
    private UserPresenter userPresenter;
    private AlertDialog alertDialog;
    /**
     * Entry i is the title for style i, so both arrays keep one entry per style, in order from
     * STYLE_A to STYLE_D.
     */
    private int[] titleIDs = new int[]{R.string.missing_dialog_title_a, R.string.missing_dialog_title_b, R.string.missing_dialog_title_c, R.string.missing_dialog_title_d};
    private int[] messageIDs = new int[]{R.string.missing_dialog_message_a, R.string.missing_dialog_message_b, R.string.missing_dialog_message_c, R.string.missing_dialog_message_d};

    public MissingPlanDialog(Context context) {
        this.context = context;
    }

    public void setMissingPlan(MissingPlanResponse missingPlan, UserPresenter userPresenter) {
        this.missingPlan = missingPlan;
        this.userPresenter = userPresenter;
        // Deciding and showing happen in the same call, and a null plan or presenter shows
        // nothing.
        showDialog(checkCanshow());
    }

    private void showDialog(int styleID) {
        // Skipping STYLE_NULL keeps index -1 out of the array lookups below.
        if (styleID != STYLE_NULL) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                    .setCancelable(true)
                    .setTitle(context.getString(titleIDs[styleID]))
                    .setMessage(context.getString(messageIDs[styleID]))
                    .setPositiveButton(context.getString(R.string.missing_dialog_yesbtn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (alertDialog != null) {
                                missingPlan = null;
                                userPresenter = null;
                                alertDialog.dismiss();
                            }

                        }
                    });
            // Only the 14-day style adds this button. It logs an event and routes through register
            // or login to the plan screen, and its handler casts context to BaseA and Activity.
            if (styleID == STYLE_D) {
                builder.setNegativeButton(context.getString(R.string.missing_dialog_newplanbtn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorUtils.track(context, "app_dlg_recustomise");
                        Router.toRegisterOrLoginA(((BaseA) context), new TrackWithRunnable(265, "app_train_page_plans", () -> Router.toActivityPlan((Activity) context)));
                    }
                });
            }
            // The record is set before showing, so once the presenter reports it, checkCanshow
            // returns STYLE_NULL and the alert is not repeated.
            userPresenter.setMissingPlanDialogRecord(true);
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    private int checkCanshow() {
        int styleID = STYLE_NULL;
        if (missingPlan != null && userPresenter != null && !userPresenter.getMissingPlanDialogRecord()) {
            // Days are checked first, from the highest threshold down, so missed_days 20 gives
            // STYLE_D and 10 gives STYLE_C whatever missed_plans is. Under 7 days, 1 missed plan
            // gives STYLE_A, 2 gives STYLE_B, and any other count gives no alert.
            if (missingPlan.missed_days >= 14) {
                styleID = STYLE_D;
                SensorUtils.track(context, "app_dlg_alert_14days");
            } else if (missingPlan.missed_days >= 7) {
                styleID = STYLE_C;
                SensorUtils.track(context, "app_dlg_alert_7days");
            } else if (missingPlan.missed_plans == 1) {
                styleID = STYLE_A;
                SensorUtils.track(context, "app_dlg_alert_miss", new Object[][]{{"Times", 1}});
            } else if (missingPlan.missed_plans == 2) {
                styleID = STYLE_B;
                SensorUtils.track(context, "app_dlg_alert_miss", new Object[][]{{"Times", 2}});
            }
        }
        return styleID;
    }
}
