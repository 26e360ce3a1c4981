/*
 * Lists the topics in a TopicResponse: title, intro, a participant count rendered as "N人参与" and a
 * cover loaded by URI into a Fresco SimpleDraweeView. Taps on a row's root layout report the topic
 * id and has-recommends flag to the listener set through setClickListener. getTopics() is read on
 * each bind, count and click, so the adapter always reflects the current list.
 */
package com.soltabex.iranshao.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.TopicResponse;

public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    TopicResponse topicResponse;
    private OnItemClickListener clickListener;

    public TopicListAdapter(TopicResponse topicResponse) {
        this.topicResponse = topicResponse;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.topiclistitem, null);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        TopicResponse.TopicsBean topicsBean = topicResponse.getTopics().get(position);
        viewHolder.topicTitle.setText(topicsBean.getTitle());
        viewHolder.topicIntro.setText(topicsBean.getIntro());

        // A count of 12 renders as "12人参与".
        viewHolder.topicPartivipant.setText(topicsBean.getParticipated_count() + "人参与");

        // A null cover clears the image so a recycled row does not keep the previous topic's
        // picture.
        if (topicsBean.getCover_url() != null) {
            Uri topicUrl = Uri.parse(topicsBean.getCover_url());
            viewHolder.topicBg.setImageURI(topicUrl);
        } else {
            viewHolder.topicBg.setImageURI((Uri) null);
        }


    }

    @Override
    public int getItemCount() {
        return topicResponse.getTopics().size();
    }

    /**
     * Non-static so it can reach the adapter's clickListener and topicResponse at click time.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView topicTitle;
        private final TextView topicIntro;
        private final TextView topicPartivipant;
        private final RelativeLayout llRootView;
        private final SimpleDraweeView topicBg;

        public ItemViewHolder(View itemView) {
            super(itemView);
            topicTitle = (TextView) itemView.findViewById(R.id.topic_recyclerview_title);
            topicIntro = (TextView) itemView.findViewById(R.id.topic_recyclerview_intro);
            topicPartivipant = (TextView) itemView.findViewById(R.id.topic_recyclerview_partivipants_count);
            llRootView = (RelativeLayout) itemView.findViewById(R.id.ll_rootview);
            topicBg = (SimpleDraweeView) itemView.findViewById(R.id.sdv_topic_bg);
            // Only the root layout listens, so taps anywhere within it trigger onClick.
            llRootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the reported topic matches the current data
            // rather than the bind-time row; without a listener a tap does nothing.
            if (clickListener != null) {
                // The second argument is the topic id and the third is isHas_recommends.
                clickListener.onClick(itemView, topicResponse.getTopics().get(getAdapterPosition()).getId(), topicResponse.getTopics().get(getAdapterPosition()).isHas_recommends());
            }

        }
    }

    /**
     * Holders read the field on each click, so setting or replacing it takes effect for rows
     * already on screen.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * topicId receives the topic id, and hasRecommends receives whether the topic has recommends.
     */
    public interface OnItemClickListener {
        void onClick(View view, int topicId, boolean hasRecommends);
    }
}
