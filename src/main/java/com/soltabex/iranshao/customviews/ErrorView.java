/*
 * Drives a screen's shared empty/error overlay. The constructors look up, in the host activity,
 * the overlay layout, its message, title and retry views, the network-error view and thirteen
 * empty-state illustrations, and the methods toggle them. dataEmpty shows the overlay with a
 * message and one chosen illustration and hides the network-error parts. netNull shows the
 * network-error parts, hides every illustration and turns the whole layout into a retry button. If
 * the activity or emptyLayout is missing, the fields stay null and every method does nothing,
 * because each one checks its views first.
 */
package com.soltabex.iranshao.customviews;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.utils.SensorUtils;

public class ErrorView {
    private View layout;
    private TextView msg;
    private TextView titleMsg;
    private View errorNetNull;
    private TextView retry;
    /**
     * dataEmpty's type argument indexes this array, so the entry order is the contract with
     * callers: 0 is data_empty and 12 is data_null_runner. An entry is null when the activity's
     * layout lacks that id.
     */
    private View[] views;
    private Context context;

    public ErrorView(Activity activity) {
        if (activity == null) {
            return;
        }
        this.context = activity;
        layout = activity.findViewById(R.id.emptyLayout);
        if (layout == null) {
            return;
        }
        msg = (TextView) activity.findViewById(R.id.emptymsg);
        titleMsg = (TextView) activity.findViewById(R.id.emptyTitle);
        retry = (TextView) activity.findViewById(R.id.retry);
        errorNetNull = activity.findViewById(R.id.net_null);
        // ATTENTION: 需要与ErrorView的构造函数匹配
        views = new View[]{activity.findViewById(R.id.data_empty),
                activity.findViewById(R.id.data_null_follow),
                activity.findViewById(R.id.data_null_order),
                activity.findViewById(R.id.data_null_photo),
                activity.findViewById(R.id.data_null_record),
                activity.findViewById(R.id.data_null_follow_fans),
                activity.findViewById(R.id.data_null_dynamic),
                activity.findViewById(R.id.data_null_run_history),
                activity.findViewById(R.id.data_null_run_notifi_reply),
                activity.findViewById(R.id.data_null_run_notifi),
                activity.findViewById(R.id.data_null_run_notifi_like),
                activity.findViewById(R.id.data_null_search_f),
                activity.findViewById(R.id.data_null_runner)};
    }

    public ErrorView(Fragment fragment) {
        // The fragment must be attached, since its views are looked up through its activity and
        // not through its own view.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        this.context = fragment.getActivity();
        layout = fragment.getActivity().findViewById(R.id.emptyLayout);
        if (layout == null) {
            return;
        }
        // titleMsg is not looked up on this path, so for fragments the three-argument dataEmpty
        // never shows a title.
        msg = (TextView) fragment.getActivity().findViewById(R.id.emptymsg);
        retry = (TextView) fragment.getActivity().findViewById(R.id.retry);
        errorNetNull = fragment.getActivity().findViewById(R.id.net_null);
        // ATTENTION: 需要与ErrorView的构造函数匹配
        views = new View[]{fragment.getActivity().findViewById(R.id.data_empty),
                fragment.getActivity().findViewById(R.id.data_null_follow),
                fragment.getActivity().findViewById(R.id.data_null_order),
                fragment.getActivity().findViewById(R.id.data_null_photo),
                fragment.getActivity().findViewById(R.id.data_null_record),
                fragment.getActivity().findViewById(R.id.data_null_follow_fans),
                fragment.getActivity().findViewById(R.id.data_null_dynamic),
                fragment.getActivity().findViewById(R.id.data_null_run_history),
                fragment.getActivity().findViewById(R.id.data_null_run_notifi_reply),
                fragment.getActivity().findViewById(R.id.data_null_run_notifi),
                fragment.getActivity().findViewById(R.id.data_null_run_notifi_like),
                fragment.getActivity().findViewById(R.id.data_null_search_f),
                fragment.getActivity().findViewById(R.id.data_null_runner)};
    }

    /**
     * A type of -1 or 0 shows views[0]; any other value must be 1 through 12, or the array access
     * throws. For example, type 7 shows data_null_run_history. Illustrations shown by earlier
     * calls stay visible, and only netNull hides them.
     */
    public void dataEmpty(int type, String str) {
        if (msg != null) {
            msg.setText(str);
            msg.setVisibility(View.VISIBLE);
        }
        if (views == null) {
            // no empty-state views on this screen
        } else if (type == -1) {
            if (views[0] != null) {
                views[0].setVisibility(View.VISIBLE);
            }
        } else {
            if (views[type] != null) {
                views[type].setVisibility(View.VISIBLE);
            }
        }
        if (errorNetNull != null) {
            errorNetNull.setVisibility(View.GONE);
        }
        if (retry != null) {
            retry.setVisibility(View.GONE);
        }
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like the two-argument form, except that subStr goes into the message line and str into
     * the title, and the title is set only when str is non-null.
     */
    public void dataEmpty(int type, String str, String subStr) {
        if (msg != null) {
            msg.setText(subStr);
            msg.setVisibility(View.VISIBLE);
        }
        if (str != null && titleMsg != null) {
            titleMsg.setText(str);
            titleMsg.setVisibility(View.VISIBLE);
        }
        if (views == null) {
            // no empty-state views on this screen
        } else if (type == -1) {
            if (views[0] != null) {
                views[0].setVisibility(View.VISIBLE);
            }
        } else {
            if (views[type] != null) {
                views[type].setVisibility(View.VISIBLE);
            }
        }
        if (errorNetNull != null) {
            errorNetNull.setVisibility(View.GONE);
        }
        if (retry != null) {
            retry.setVisibility(View.GONE);
        }
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The click listener set on layout stays in place after a later dataEmpty, so taps on the
     * empty state still run it. run must be non-null, because each tap calls it without a check.
     */
    public void netNull(final Runnable run) {
        if (msg != null) {
            msg.setText("网络异常，请检查您的网络");
            msg.setVisibility(View.VISIBLE);
        }
        if (errorNetNull != null) {
            errorNetNull.setVisibility(View.VISIBLE);
        }
        if (retry != null) {
            retry.setVisibility(View.VISIBLE);
        }
        if (views != null) {
            for (View item : views) {
                if (item != null) {
                    item.setVisibility(View.GONE);
                }
            }
        }
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            layout.setOnClickListener(view -> {
                // The tap is logged through SensorUtils before run is called, so the event is
                // recorded even if run throws.
                SensorUtils.track(context, "app_nonetwork_refresh");
                run.run();
            });
        }
    }

    /**
     * Only the outer layout is hidden; child visibilities keep their last values until the next
     * dataEmpty or netNull resets them.
     */
    public void hide() {
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }
}
