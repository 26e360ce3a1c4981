/*
 * Turns a list of feed posts into RecyclerView rows and adds one footer row after the last post.
 * The constructor takes the vote presenter and a login flag from the host activity chosen by the
 * tag. The adapter keeps the caller's list object itself rather than a separate one. Binding fills
 * each post row from its bean and wires clicks that ask the host BaseA for the current login
 * state, sending guests to login and members to a profile, picture or detail page. A like click
 * edits the bean in place, calls the presenter to vote up or down, refreshes the list and logs an
 * event. Share and delete clicks reach listeners that callers must set through the two setters
 * first.
 */
package com.soltabex.iranshao.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.DetailTopicA;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.entities.FeedDetailResponse;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.viewholder.FootVH;

import java.util.ArrayList;
import java.util.List;

/**
 * Row types depend only on position: every index below getItemCount() - 1 is a post, and the last
 * index is the footer.
 */
public class MostChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each adapter instance holds its own listeners; the last setter call on that instance
     * applies.
     */
    private OnShareClickListener clickListener;
    private OnDeleteClickListener deleteClickListener;
    /**
     * These two values are the view types returned by getItemViewType and compared in
     * onCreateViewHolder and onBindViewHolder; onCreateViewHolder builds any value other than
     * ITEM_TYPE_ONE as a footer.
     */
    private static int ITEM_TYPE_ONE = 1;
    private static int ITEM_TYPE_TWO = 2;

    /**
     * Set only by the constructor, and only for tag 281 or 280; like clicks call it to send up and
     * down votes.
     */
    VoteUpDownPresenter voteUpDownPresenter;
    /**
     * Replaced in the constructor by the caller's list, so the adapter reads the same list object
     * the caller holds, and like clicks edit its beans in place.
     */
    List<FeedDetailResponse.FeedsBean> dynamic = new ArrayList<>();
    Context context;
    /**
     * Captured once at construction; the click handlers below ignore it and ask the host activity
     * again on each click, so a login after construction takes effect.
     */
    boolean login;

    /**
     * The tag picks which activity type the context is cast to: 281 reads presenter and login from
     * DetailTopicA, 280 from MainActivity. A context of the other type for that tag throws
     * ClassCastException. Any other tag leaves both fields at their defaults.
     */
    public MostChoiceAdapter(Context context, List<FeedDetailResponse.FeedsBean> data, int tag) {
        this.context = context;
        this.dynamic = data;
        if (tag == 281) {
            voteUpDownPresenter = ((DetailTopicA) context).getVoteUpDownPresenter();
            login = ((DetailTopicA) context).isLogin();
        } else if (tag == 280) {
            voteUpDownPresenter = ((MainActivity) context).getVoteUpDownPresenter();
            login = ((MainActivity) context).isLogin();
        }
    }

    /**
     * Post rows use topic_dynamic_item; every other view type gets the footer layout wrapped in a
     * FootVH.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_ONE) {
            View v = View.inflate(parent.getContext(), R.layout.topic_dynamic_item, null);
            holder = new ItemViewHolder(v);
        } else {
            View v = View.inflate(parent.getContext(), R.layout.rv_footer, null);
            holder = new FootVH(v);
        }
        return holder;
    }

    /**
     * Example: with three posts getItemCount() is 4, so positions 0 to 2 are posts and 3 is the
     * footer; with an empty list the only position, 0, is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1)
            return ITEM_TYPE_TWO;
        return ITEM_TYPE_ONE;
    }

    /**
     * Each field is reset when its data is missing (empty text, null image, GONE photo).
     * RecyclerView reuses holders, so without the reset a row would keep the previous row's
     * content.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE_ONE) {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final FeedDetailResponse.FeedsBean itemValue = getValueAt(position);

            if (itemValue.getUser().getAvatar() != null) {
                Uri uri = Uri.parse(itemValue.getUser().getAvatar());
                holder.recyclerAvatur.setImageURI(uri);
            } else {
                holder.recyclerAvatur.setImageURI(null);
            }

            // The click handlers cast the context to BaseA for login checks and to Activity for
            // navigation, so the adapter only works inside a BaseA activity. Guests get the login
            // screen with an empty follow-up action. Members open the author's profile, which is
            // skipped when the slug is null.
            holder.recyclerAvatur.setOnClickListener(view -> {
                //权限判断
                boolean login = ((BaseA) context).isLogin();
                if (!login) {
                    Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {

                    }));
                } else {
                    String slug = itemValue.getUser().getSlug();
                    if (slug != null)
                        Router.toPersonalPageA((Activity) context, slug);
                }
            });

            if (itemValue.getUser().getName() != null) {
                holder.recyclerviewName.setText(itemValue.getUser().getName());
            } else {
                holder.recyclerviewName.setText("");
            }
            holder.recyclerviewName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the current login state from the hosting activity.
                    if (!((BaseA) context).isLogin()) {
                        Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {

                        }));
                    } else {
                        String slug = itemValue.getUser().getSlug();
                        if (slug != null) {
                            Router.toPersonalPageA((Activity) context, slug);
                        }
                    }
                }
            });
            // This listener replaces the one set just above on the same view; both do the same
            // login check and profile navigation.
            holder.recyclerviewName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!((BaseA) context).isLogin()) {
                        Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {

                        }));
                    } else {
                        String slug = itemValue.getUser().getSlug();
                        if (slug != null) {
                            Router.toPersonalPageA((Activity) context, slug);
                        }
                    }
                }
            });
            if (itemValue.getLocation() != null) {
                holder.recyclerviewLocation.setText(itemValue.getLocation());
            } else {
                holder.recyclerviewLocation.setText("");
            }
            // The photo is shown and clickable only when a URL exists; the picture view is passed
            // to the router along with the URL.
            if (itemValue.getPhoto_url() != null) {
                holder.picture.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse(itemValue.getPhoto_url());
                holder.picture.setImageURI(uri);
                holder.picture.setOnClickListener((view) -> {
                    Router.toPictureViewA((Activity) context, itemValue.getPhoto_url(), holder.picture);
                });
            } else {
                holder.picture.setVisibility(View.GONE);
            }
            // Counts become strings by concatenation, since setText with a bare int would be read
            // as a string resource id.
            holder.recyclerviewLikescount.setText(itemValue.getLikes_count() + "");
            holder.recyclerviewCommentcount.setText(itemValue.replies_count + "");
            if (itemValue.getBody() != null) {
                holder.recyclerviewBody.setText(itemValue.getBody());
            } else {
                holder.recyclerviewBody.setText("");
            }
            // The creation time is converted by DateUtils.greenwich2Str with the format code
            // shown; a null time leaves the field blank.
            if (itemValue.getCreated_at() != null) {
                String time = DateUtils.greenwich2Str(itemValue.getCreated_at(), 312);
                holder.recyclerviewTime.setText(time);
            } else {
                holder.recyclerviewTime.setText("");
            }
            //是否显示删除自己动态ui
            if (itemValue.isPosted_by_current_user()) {
                // The delete area and its divider are shown together, only for posts the current
                // user wrote.
                holder.deleteMineDivide.setVisibility(View.VISIBLE);
                holder.llDeleteMine.setVisibility(View.VISIBLE);
            } else {
                holder.llDeleteMine.setVisibility(View.GONE);
                holder.deleteMineDivide.setVisibility(View.GONE);
            }
            //是否点击了赞
            boolean liked_by_current_user = itemValue.isLiked_by_current_user();
            if (liked_by_current_user) {
                holder.recyclerviewZan.setImageResource(R.drawable.card_menu_like_selected);
            } else {
                holder.recyclerviewZan.setImageResource(R.drawable.card_menu_like);
            }
            //跳转到动态详情页
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //权限判断
                    boolean login = ((BaseA) context).isLogin();
                    if (!login) {
                        Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {

                        }));
                    } else {
                        // Item clicks and comment clicks both open the post's detail page by id.
                        // They differ only in the final flag and in that comment clicks are
                        // logged.
                        Router.toFeedDetailA((Activity) context, 153, "fduser", itemValue.getId() + "", false);
                    }
                }
            });
                                                            //zan
            if (itemValue.liked_by_current_user) {
                // The selected state of llZan mirrors the liked flag, alongside the icon swapped
                // above.
                holder.llZan.setSelected(true);
            } else {
                holder.llZan.setSelected(false);
            }
            // This replaces the listener the holder put on llZan in its constructor, so likes
            // never reach ItemViewHolder.onClick; the same happens for mLlComment below.
            holder.llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //权限判断
                    boolean login = ((BaseA) context).isLogin();
                    if (!login) {
                        Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {

                        }));
                    } else {
                        // The liked state is read from dynamic at the position captured when this
                        // row was bound, while the count and flag changes go to itemValue.
                        boolean liked_by_current_user = dynamic.get(position).isLiked_by_current_user();
                        if (liked_by_current_user) {
                            // Example: with 10 likes and liked true, the label shows 9, the bean
                            // gets 9 and liked false, and a down vote is sent; the other branch
                            // goes from 10 to 11 with an up vote. The label is set before
                            // notifyDataSetChanged rebinds every row from the edited beans.
                            holder.recyclerviewLikescount.setText((itemValue.getLikes_count() - 1) + "");
                            itemValue.setLikes_count(itemValue.getLikes_count() - 1);
                            itemValue.setLiked_by_current_user(false);
                            voteUpDownPresenter.voteDownUser(itemValue.getId() + "");
                            notifyDataSetChanged();
                            //track
                            SensorUtils.track(context, "app_feed_like_cancel", new Object[][]{new String[]{"type", "topic", "topicId", itemValue.getId() + "", "page", "feed"}});
                        } else {
                            holder.recyclerviewLikescount.setText((itemValue.getLikes_count() + 1) + "");
                            itemValue.setLikes_count(itemValue.getLikes_count() + 1);
                            itemValue.setLiked_by_current_user(true);
                            voteUpDownPresenter.voteUpUser(itemValue.getId() + "");
                            notifyDataSetChanged();
                            //track
                            SensorUtils.track(context, "app_feed_like", new Object[][]{new String[]{"type", "topic", "topicId", itemValue.getId() + "", "page", "feed"}});
                        }
                    }
                }
            });
            // Guests are sent to login and nothing is logged; members open the detail page with
            // the final flag true, and an app_feed_comment event is logged with the post id.
            holder.mLlComment.setOnClickListener(view -> {
                //权限判断
                boolean login = ((BaseA) context).isLogin();
                if (!login) {
                    Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {

                    }));
                } else {
                    Router.toFeedDetailA((Activity) context, 153, "fduser", itemValue.getId() + "", true);
                    //track
                    SensorUtils.track(context, "app_feed_comment", new Object[][]{new String[]{"type", "topic", "topicId", itemValue.getId() + "", "page", "feed"}});

                }
            });
        } else {
            // The footer is visible only when there is at least one post, so an empty list shows
            // no footer.
            FootVH footVH = (FootVH) viewHolder;
            if (dynamic.size() > 0) {
                footVH.foot.setVisibility(View.VISIBLE);
            } else {
                footVH.foot.setVisibility(View.GONE);
            }
        }

    }

    /**
     * One more than the number of posts, to make room for the footer row.
     */
    @Override
    public int getItemCount() {
        return dynamic.size() + 1;
    }

    /**
     * Holds the views of a post row, looked up once by id. Its onClick only acts on share and
     * delete; llZan and mLlComment also register it, but binding replaces those listeners.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View itemView;
        private final ImageView picture;
        private final ImageView recyclerAvatur;
        private final ImageView recyclerviewZan;
        private final TextView recyclerviewName;
        private final TextView recyclerviewTime;
        private final TextView recyclerviewLocation;
        private final TextView recyclerviewBody;
        final TextView recyclerviewLikescount;
        private final TextView recyclerviewCommentcount;
        private final LinearLayout llShare;
        private final LinearLayout llZan;
        private final LinearLayout llDeleteMine;
        private final View deleteMineDivide;
        private final LinearLayout mLlComment;

        public ItemViewHolder(View v) {
            super(v);
            itemView = v;
            picture = itemView.findViewById(R.id.dynamic_recyclerview_picture);
            recyclerAvatur = itemView.findViewById(R.id.dynamic_recyclerview_avatar);
            recyclerviewZan = itemView.findViewById(R.id.dynamic_recyclerview_zan);
            recyclerviewName = itemView.findViewById(R.id.dynamic_recyclerview_name);
            recyclerviewTime = itemView.findViewById(R.id.dynamic_recyclerview_time);
            recyclerviewLocation = itemView.findViewById(R.id.dynamic_recyclerview_location);
            recyclerviewBody = itemView.findViewById(R.id.dynamic_recyclerview_body);
            recyclerviewLikescount = itemView.findViewById(R.id.dynamic_recyclerview_likescount);
            recyclerviewCommentcount = itemView.findViewById(R.id.head_reply_count);
            llShare = itemView.findViewById(R.id.ll_dynamic_recyclerview_share);
            llZan = itemView.findViewById(R.id.ll_dynamic_recyclerview_zan);
            llDeleteMine = itemView.findViewById(R.id.lldeleteMine);
            deleteMineDivide = itemView.findViewById(R.id.deleteMineDivide);
            mLlComment = itemView.findViewById(R.id.head_reply);
            llShare.setOnClickListener(this);
            llZan.setOnClickListener(this);
            llDeleteMine.setOnClickListener(this);
            mLlComment.setOnClickListener(this);
        }

        /**
         * Both listeners are called without a null check, so setClickListener and
         * setDeleteClickListener must be called before a share or delete click.
         * getAdapterPosition() gives the row's current position, which is RecyclerView.NO_POSITION
         * while the row is being removed.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_dynamic_recyclerview_share:
                    clickListener.onClick(llShare, getAdapterPosition());
                    break;
                case R.id.lldeleteMine:
                    deleteClickListener.onClick(llDeleteMine, getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Returns the post at a position; the position must be below dynamic.size(), so the footer
     * position is not valid here.
     */
    public FeedDetailResponse.FeedsBean getValueAt(int position) {
        return dynamic.get(position);
    }

    /**
     * Both callbacks receive the tapped view and the row's adapter position at click time.
     */
    public interface OnShareClickListener {
        void onClick(View v, int position);
    }

    public interface OnDeleteClickListener {
        void onClick(View v, int position);
    }

    /**
     * Replaces this adapter's share listener.
     */
    public void setClickListener(OnShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces this adapter's delete listener; the last call wins.
     */
    public void setDeleteClickListener(OnDeleteClickListener clickListener) {
        this.deleteClickListener = clickListener;
    }
}
