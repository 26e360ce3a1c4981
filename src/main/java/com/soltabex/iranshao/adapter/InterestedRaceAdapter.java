/*
 * Fills list rows for interested races through MyBaseAdapter's hooks: getItemLayout names the row
 * layout, creatViewHolder looks up the row's views once, and showData writes one entry into that
 * holder. Cover, name, location and start date come straight from the entry, three tags appear
 * only when their flags are true, and the follower count gets a suffix. The quick-enter button
 * opens the entry's registration URL in a web view through the activity field inherited from
 * MyBaseAdapter.
 */
package com.soltabex.iranshao.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.MyBaseAdapter;
import com.soltabex.iranshao.entities.RaceInfoResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.utils.Router;

import java.util.List;

public class InterestedRaceAdapter extends MyBaseAdapter<RaceInfoResponse.InterestedRacesBean> {

    /**
     * Both the list and the activity go straight to MyBaseAdapter.
     */
    public InterestedRaceAdapter(List<RaceInfoResponse.InterestedRacesBean> datas, MainActivity activity) {
        super(datas, activity);

    }

    @Override
    public int getItemLayout(int position) {
        // Every position uses the same row layout.
        return R.layout.item_listview_trace;
    }

    @Override
    public Object creatViewHolder(View convertView, int position) {
        // Runs for a new row view; each child is looked up once here so showData does not search
        // the view tree again.
        ViewHolder holder = new ViewHolder();
        holder.iv_hottrace_icon = (SimpleDraweeView) convertView.findViewById(R.id.iv_hottrace_icon);
        holder.tv_hottrace_name = (TextView) convertView.findViewById(R.id.tv_hottrace_name);
        holder.tv_hottrace_location = (TextView) convertView.findViewById(R.id.tv_hottrace_location);
        holder.tv_hottrace_start_time = (TextView) convertView.findViewById(R.id.tv_hottrace_start_time);
        // The tag fields are found under ids named btn_has_scores, btn_race_has_photos and
        // btn_singing_up.
        holder.tv_result_tag = (TextView) convertView.findViewById(R.id.btn_has_scores);
        holder.tv_photo_tag = (TextView) convertView.findViewById(R.id.btn_race_has_photos);
        holder.tv_reging_tag = (TextView) convertView.findViewById(R.id.btn_singing_up);
        holder.tv_quick_enter = (TextView) convertView.findViewById(R.id.tv_quick_enter);
        holder.tv_following_count = (TextView) convertView.findViewById(R.id.tv_following_count);
        return holder;
    }

    @Override
    public void showData(int position, Object holder_, RaceInfoResponse.InterestedRacesBean data) {
        // The holder comes in as Object and is cast back to the type creatViewHolder returns.
        ViewHolder holder = (ViewHolder) holder_;
        // Cover and text fields are passed as they are, with no substitution for null.
        holder.iv_hottrace_icon.setImageURI(data.getCover());
        holder.tv_hottrace_name.setText(data.getName());
        holder.tv_hottrace_location.setText(data.getLocation());
        holder.tv_hottrace_start_time.setText(data.getStart_date());
        boolean hasResults = data.isHas_results();
        boolean hasPhotos = data.isHas_photos();
        boolean hasReging = data.isIs_reging();
        final String regUrl = data.getReg_url();

        // Each bind sets the quick-enter button and the tags to VISIBLE or hides them, so recycled
        // rows do not keep a previous row's state.
        // INVISIBLE keeps the button's space in the row, while the tags below use GONE and
        // collapse.
        holder.tv_quick_enter.setVisibility(regUrl == null ? View.INVISIBLE : View.VISIBLE);

        holder.tv_result_tag.setVisibility(hasResults ? View.VISIBLE : View.GONE);

        holder.tv_photo_tag.setVisibility(hasPhotos ? View.VISIBLE : View.GONE);

        holder.tv_reging_tag.setVisibility(hasReging ? View.VISIBLE : View.GONE);

        // Each bind sets the count text, so a recycled row never keeps the old number; 12 becomes
        // "12人".
        int followsCount = data.getFollows_count();
        holder.tv_following_count.setText(followsCount + "人");

        // A new listener replaces the old one on each bind, so the button always uses this entry's
        // regUrl.
        holder.tv_quick_enter.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is invisible when regUrl is null and so takes no taps, which means
                // this link is normally non-null.
                Router.toWebViewA(activity, WebViewConfig
                        .builder()
                        .title("")
                        .id("")
                        .come4(153)
                        .link(regUrl)
                        .refer("")
                        .canShare(false)
                        .readState("1")
                        .userSlug("")
                        .build());
            }
        });

    }

    /**
     * Plain holder created by creatViewHolder and read back in showData.
     */
    static class ViewHolder {
        SimpleDraweeView iv_hottrace_icon;
        TextView tv_hottrace_name;
        TextView tv_hottrace_location;
        TextView tv_hottrace_start_time;
        TextView tv_result_tag;
        TextView tv_photo_tag;
        TextView tv_reging_tag;
        TextView tv_quick_enter;
        TextView tv_following_count;
    }
}
