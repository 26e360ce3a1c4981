/*
 * Binds race entries to rows inflated from item_hotrace, writing an empty value wherever the
 * cover, name, start date or location is null. Tapping a row sends a tracking event with the row
 * position, passes the race URL to NetUtils.getRaceId, then opens that URL in a web view. A
 * separate registration button appears only when the entry has a registration URL and opens that
 * URL instead. Both handlers cast the constructor's Context to Activity, so the adapter must be
 * built with an Activity.
 */
package com.soltabex.iranshao.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.RaceInfoResponse.RacesBean;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.viewholder.HotRaceVH;

import java.util.List;

public class HotRaceRecyclerViewAdapter extends RecyclerView.Adapter<HotRaceVH> {

    /**
     * Kept as passed in with no null check; the item count and every bind read it directly.
     */
    private List<RacesBean> races;
    /**
     * Used for tracking calls and cast to Activity when a tap opens a web view.
     */
    private Context context;

    public HotRaceRecyclerViewAdapter(Context context, List<RacesBean> races) {
        this.context = context;
        this.races = races;
    }

    @Override
    public HotRaceVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout attributes are not applied from
        // a parent.
        View view = View.inflate(parent.getContext(), R.layout.item_hotrace, null);

        HotRaceVH hotRaceVH = new HotRaceVH(view);

        return hotRaceVH;
    }

    @Override
    public void onBindViewHolder(HotRaceVH holder, int position) {
        final RacesBean item = getValueAt(position);

        // Only the last row shows the right element; with 5 races, position 4 shows it and
        // positions 0 to 3 hide it. Both branches set visibility so a recycled holder does not
        // keep the old state.
        if (position == races.size() - 1) {
            holder.right.setVisibility(View.VISIBLE);
        } else {
            holder.right.setVisibility(View.GONE);
        }

        String cover = item.getCover();
        if (cover != null) {
            holder.hotraceIcon.setImageURI(cover);
        } else {
            // A null URI clears any image left from a previous row; the cast selects the String
            // overload.
            holder.hotraceIcon.setImageURI((String) null);
        }

        String raceName = item.getName();
        if (raceName != null) {
            holder.tvRaceName.setText(raceName);
        } else {
            holder.tvRaceName.setText("");
        }

        String startDate = item.getStart_date();
        if (startDate != null) {
            holder.tvRaceBeginTime.setText(startDate);
        } else {
            holder.tvRaceBeginTime.setText("");
        }

        String location = item.getLocation();
        if (location != null) {
            holder.tvRaceLoation.setText(location);
        } else {
            holder.tvRaceLoation.setText("");
        }

        // The count text is filled in, but the view is then made invisible, so it keeps its space
        // without showing.
        int count = item.getFollows_count();
        holder.tvParticipation.setText(count + "人关注");
        holder.tvParticipation.setVisibility(View.INVISIBLE);

        // GONE removes the registration button from the row's layout when there is no registration
        // URL.
        final String regUrl = item.getReg_url();
        if (regUrl == null) {
            holder.tvReg.setVisibility(View.GONE);
        } else {
            holder.tvReg.setVisibility(View.VISIBLE);
        }

        // 各种事件.
        holder.llRotView.setOnClickListener(v -> {
            // position is the value captured at bind time, and it is the one sent in the tracking
            // event.
            SensorUtils.track(context, "app_hotRaces_block", new String[]{"position", String.valueOf(position)}, new String[]{"name", item.getName()});
            // The raw URL goes to getRaceId without the empty-string substitution used for the
            // link below.
            NetUtils.getRaceId(item.getUrl());
            // A null race URL becomes an empty link; sharing is off and come4 is 153, the same as
            // the registration path.
            Router.toWebViewA(((Activity) context), WebViewConfig
                    .builder()
                    .title("")
                    .id("")
                    .come4(153)
                    .refer("")
                    .link(item.getUrl() == null ? "" : item.getUrl())
                    .canShare(false)
                    .readState("1")
                    .userSlug("")
                    .build());
        });

        holder.tvReg.setOnClickListener(v -> {
            // Only the race name is sent with this event, as a single key-value pair.
            SensorUtils.track(context, "app_hotRaces_oneClickRegister_click", new Object[][]{new String[]{"raceName", item.getName()}});

            Router.toWebViewA(((Activity) context), WebViewConfig
                    .builder()
                    .title("")
                    .id("")
                    .come4(153)
                    .link(regUrl == null ? "" : regUrl)
                    .refer("")
                    .canShare(false)
                    .readState("1")
                    .userSlug("")
                    .build());
        });
    }

    /**
     * No bounds check; an out-of-range position throws from List.get.
     */
    public RacesBean getValueAt(int position) {
        return races.get(position);
    }

    @Override
    public int getItemCount() {
        return races.size();
    }
}
