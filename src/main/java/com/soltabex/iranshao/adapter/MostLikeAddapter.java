/*
 * Fills a RecyclerView with a list of feed entries followed by one footer row. The constructor
 * takes the host activity as the context and pulls a vote presenter from it. Binding fills each
 * entry row from a FeedsBean and wires tap handlers that ask the host for the login state at tap
 * time: logged-out users are sent to the login route, and logged-in users go to profile, picture
 * or feed-detail screens. Like taps change the bean in place, call the presenter and redraw the
 * whole list. Share and delete taps pass through the view holder to listeners set on the adapter.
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

public class MostLikeAddapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of a feed entry row; the footer uses ITEM_TYPE_TWO, and any type other than this
     * one is built as a footer.
     */
    private static int ITEM_TYPE_ONE = 1;
    private static int ITEM_TYPE_TWO = 2;
    Context context;
    /**
     * Replaced by the caller's list in the constructor, so the adapter reads and changes the same
     * bean objects the caller holds.
     */
    List<FeedDetailResponse.FeedsBean> dynamic = new ArrayList<>();
    /**
     * Stays null unless come4 is 280 or 281; like taps call it, so liking needs one of those two
     * hosts.
     */
    VoteUpDownPresenter voteUpDownPresenter;
    boolean login;
    /**
     * Each adapter instance holds its own share listener and delete listener; the last setter
     * call on that instance wins.
     */
    private OnShareClickListener clickListener;
    private OnDeleteClickListener deleteClickListener;


    /**
     * When come4 is 280 or 281, context must be that activity type or the cast throws
     * ClassCastException; any other value leaves the presenter and login fields unset.
     */
    public MostLikeAddapter(Context context, List<FeedDetailResponse.FeedsBean> dynamic, int come4) {
        this.context = context;
        this.dynamic = dynamic;
        // come4 tells which host activity the adapter lives in: 281 for DetailTopicA, 280 for MainActivity
        if (come4 == 281) {
            voteUpDownPresenter = ((DetailTopicA) context).getVoteUpDownPresenter();
            login = ((DetailTopicA) context).isLogin();
        } else if (come4 == 280) {
            voteUpDownPresenter = ((MainActivity) context).getVoteUpDownPresenter();
            login = ((MainActivity) context).isLogin();

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with a null root, and the footer layout is used for every view type
        // except ITEM_TYPE_ONE.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_ONE) {
            View view = View.inflate(parent.getContext(), R.layout.topic_dynamic_item, null);
            holder = new ItemViewHolder(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.rv_footer, null);
            holder = new FootVH(view);
        }
        return holder;
    }

    /**
     * With three feeds, positions 0 to 2 are entries and position 3 is the footer; with an empty
     * list, position 0 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // the position after the last feed is the footer
        return position == dynamic.size() ? ITEM_TYPE_TWO : ITEM_TYPE_ONE;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The view type is recomputed from the position so the cast below matches the holder that
        // onCreateViewHolder built.
        int itemViewType = getItemViewType(position);
        if (itemViewType == ITEM_TYPE_ONE) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final FeedDetailResponse.FeedsBean itemValue = getValueAt(position);

            // A null avatar clears the image so a reused row does not keep the previous user's
            // picture.
            if (itemValue.getUser().getAvatar() != null) {
                Uri avatarUri = Uri.parse(itemValue.getUser().getAvatar());
                holder.recyclerAvatur.setImageURI(avatarUri);
            } else {
                holder.recyclerAvatur.setImageURI(null);
            }
            // The slug is checked before login here, so a logged-out tap on an avatar with no slug
            // does nothing, while the same tap on the name opens login.
            holder.recyclerAvatur.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String userSlug = itemValue.getUser().getSlug();
                    if (userSlug != null) {
                        // Handlers cast context to BaseA, which both host activities extend.
                        boolean login = ((BaseA) context).isLogin();
                        if (!login) {
                            Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {
                            }));
                        } else {
                            Router.toPersonalPageA((Activity) context, userSlug);
                        }

                    }

                }

            });
            // Null text fields are set to "" rather than skipped, because rows are reused and
            // would otherwise show old values.
            if (itemValue.getUser().getName() != null) {
                holder.recyclerviewName.setText(itemValue.getUser().getName());
            } else {
                holder.recyclerviewName.setText("");
            }
            holder.recyclerviewName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This asks the host activity for the login flag at click time, as the other handlers do.
                    if (!((BaseA) context).isLogin()) {
                        Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {
                        }));
                    } else {
                        String userSlug = itemValue.getUser().getSlug();
                        if (userSlug != null) {
                            Router.toPersonalPageA((Activity) context, userSlug);
                        }
                    }

                }

            });
            if (itemValue.getLocation() != null) {
                holder.recyclerviewLocation.setText(itemValue.getLocation());
            } else {
                holder.recyclerviewLocation.setText("");
            }
            // With no photo URL the picture is hidden; otherwise a tap opens the picture screen
            // with the URL and the image view.
            if (itemValue.getPhoto_url() != null) {
                holder.picture.setVisibility(View.VISIBLE);
                Uri photoUri = Uri.parse(itemValue.getPhoto_url());
                holder.picture.setImageURI(photoUri);
                holder.picture.setOnClickListener((view) -> Router.toPictureViewA((Activity) context, itemValue.getPhoto_url(), holder.picture));
            } else {
                holder.picture.setVisibility(View.GONE);
            }
            // Counts are turned into text by string concatenation; the reply count is read from
            // the field directly.
            holder.recyclerviewLikescount.setText(itemValue.getLikes_count() + "");
            holder.recyclerviewCommentcount.setText(itemValue.replies_count + "");
            if (itemValue.getBody() != null) {
                holder.recyclerviewBody.setText(itemValue.getBody());
            } else {
                holder.recyclerviewBody.setText("");
            }

            // When created_at is null, the time view is left as it is.
            if (itemValue.getCreated_at() != null) {
                String time = DateUtils.greenwich2Str(itemValue.getCreated_at(),
                        312);

                holder.recyclerviewTime.setText(time);
            }
            // The delete control and its divider appear only on posts made by the current user.
            if (itemValue.isPosted_by_current_user()) {
                holder.deleteMineDivide.setVisibility(View.VISIBLE);
                holder.llDeleteMine.setVisibility(View.VISIBLE);
            } else {
                holder.llDeleteMine.setVisibility(View.GONE);
                holder.deleteMineDivide.setVisibility(View.GONE);
            }
            // The icon and the llZan selected state below both follow the same liked flag, so they
            // change together on each rebind.
            boolean likedByCurrentUser = itemValue.isLiked_by_current_user();
            if (likedByCurrentUser) {
                holder.recyclerviewZan.setImageResource(R.drawable.card_menu_like_selected);
            } else {
                holder.recyclerviewZan.setImageResource(R.drawable.card_menu_like);
            }
            // A tap on the whole row opens feed detail with false as the last argument, while the
            // comment button passes true; both record the same tracking event.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    boolean login = ((BaseA) context).isLogin();
                    if (!login) {
                        Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {
                        }));
                    } else {
                        Router.toFeedDetailA((Activity) context, 153, "fduser", itemValue.getId() + "", false);
                        SensorUtils.track(context, "app_feed_comment", new Object[][]{new String[]{"type", "topic", "topicId", itemValue.getId() + "", "page", "feed"}});

                    }

                }
            });

            if (itemValue.liked_by_current_user) {
                holder.llZan.setSelected(true);
            } else {
                holder.llZan.setSelected(false);
            }

            // Toggles the like. The flag is read from the list at the position captured when the
            // row was bound, and the change is written to that bean. With 5 likes and liked, the
            // row shows 4, the flag turns false and voteDownUser is called; with 5 likes and not
            // liked, it shows 6, the flag turns true and voteUpUser is called.
            // notifyDataSetChanged then rebinds every row, which updates the icon and the selected
            // state.
            holder.llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean login = ((BaseA) context).isLogin();
                    if (!login) {
                        Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {
                        }));
                    } else {
                        boolean zanState = dynamic.get(position).isLiked_by_current_user();
                        if (zanState) {
                            holder.recyclerviewLikescount.setText((itemValue.getLikes_count() - 1) + "");
                            itemValue.setLikes_count(itemValue.getLikes_count() - 1);
                            itemValue.setLiked_by_current_user(false);
                            voteUpDownPresenter.voteDownUser(itemValue.getId() + "");
                            notifyDataSetChanged();
                            SensorUtils.track(context, "app_feed_like_cancel", new Object[][]{new String[]{"type", "topic", "topicId", itemValue.getId() + "", "page", "feed"}});
                        } else {
                            holder.recyclerviewLikescount.setText((itemValue.getLikes_count() + 1) + "");
                            itemValue.setLikes_count(itemValue.getLikes_count() + 1);
                            itemValue.setLiked_by_current_user(true);
                            voteUpDownPresenter.voteUpUser(itemValue.getId() + "");
                            notifyDataSetChanged();
                            SensorUtils.track(context, "app_feed_like", new Object[][]{new String[]{"type", "topic", "topicId", itemValue.getId() + "", "page", "feed"}});
                        }
                    }
                }
            });

            // Replaces the holder's own listener set in its constructor, so comment taps never
            // reach the holder's switch.
            holder.mLlComment.setOnClickListener((view) -> {
                boolean login = ((BaseA) context).isLogin();
                if (!login) {
                    Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {
                    }));
                } else {
                    Router.toFeedDetailA((Activity) context, 153, "fduser", itemValue.getId() + "", true);
                    SensorUtils.track(context, "app_feed_comment", new Object[][]{new String[]{"type", "topic", "topicId", itemValue.getId() + "", "page", "feed"}});
                }

            });

        } else {
            // The footer is shown only when there is at least one feed, so an empty list renders a
            // single hidden footer.
            FootVH footVH = (FootVH) viewHolder;
            if (dynamic.size() > 0) {
                footVH.foot.setVisibility(View.VISIBLE);
            } else footVH.foot.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // One slot is added for the footer, so the count is never below 1.
        return dynamic.size() + 1;
    }

    /**
     * Only valid for positions below dynamic.size(); the footer position has no bean.
     */
    public FeedDetailResponse.FeedsBean getValueAt(int position) {
        return dynamic.get(position);
    }

    /**
     * Looks up the row's views once per inflation, so each bind only sets values and listeners on
     * cached references.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView recyclerAvatur;
        private final ImageView picture;
        private final ImageView recyclerviewZan;
        private final TextView recyclerviewName;
        private final TextView recyclerviewTime;
        private final TextView recyclerviewLocation;
        final TextView recyclerviewLikescount;
        private final TextView recyclerviewCommentcount;
        private final TextView recyclerviewBody;
        private final LinearLayout llShare;
        private final LinearLayout llZan;
        private final LinearLayout mLlComment;
        private final LinearLayout llDeleteMine;
        private final View deleteMineDivide;
        /**
         * Holds the same view passed to super, stored again under the base field's name.
         */
        public final View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            picture = (ImageView) itemView.findViewById(R.id.dynamic_recyclerview_picture);
            recyclerAvatur = (ImageView) itemView.findViewById(R.id.dynamic_recyclerview_avatar);
            recyclerviewZan = (ImageView) itemView.findViewById(R.id.dynamic_recyclerview_zan);
            recyclerviewName = (TextView) itemView.findViewById(R.id.dynamic_recyclerview_name);
            recyclerviewTime = (TextView) itemView.findViewById(R.id.dynamic_recyclerview_time);
            recyclerviewLocation = (TextView) itemView.findViewById(R.id.dynamic_recyclerview_location);
            recyclerviewBody = (TextView) itemView.findViewById(R.id.dynamic_recyclerview_body);
            recyclerviewLikescount = (TextView) itemView.findViewById(R.id.dynamic_recyclerview_likescount);
            recyclerviewCommentcount = (TextView) itemView.findViewById(R.id.head_reply_count);
            llShare = (LinearLayout) itemView.findViewById(R.id.ll_dynamic_recyclerview_share);
            llZan = (LinearLayout) itemView.findViewById(R.id.ll_dynamic_recyclerview_zan);
            mLlComment = (LinearLayout) itemView.findViewById(R.id.head_reply);
            llDeleteMine = (LinearLayout) itemView.findViewById(R.id.lldeleteMine);
            deleteMineDivide = itemView.findViewById(R.id.deleteMineDivide);
            // All four controls start with this holder as their listener; bind later swaps two of
            // them.
            llShare.setOnClickListener(this);
            llZan.setOnClickListener(this);
            llDeleteMine.setOnClickListener(this);
            mLlComment.setOnClickListener(this);
        }

        /**
         * Only share and delete are dispatched here, since bind replaces the llZan and mLlComment
         * listeners. The matching adapter listener must be set before such a click arrives.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_dynamic_recyclerview_share:
                    // getAdapterPosition gives the row's position at tap time, not the position
                    // captured at bind time.
                    clickListener.onClick(llShare, getAdapterPosition());
                    break;
                case R.id.lldeleteMine:
                    deleteClickListener.onClick(llDeleteMine, getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Receives the share control and the row's adapter position at tap time.
     */
    public interface OnShareClickListener {
        void onClick(View view, int position);
    }

    public interface OnDeleteClickListener {
        void onClick(View view, int position);
    }

    /**
     * Writes this adapter's field, so it applies to this adapter instance.
     */
    public void setClickListener(OnShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Writes this adapter's field, so it applies to this adapter instance.
     */
    public void setDeleteClickListener(OnDeleteClickListener clickListener) {
        this.deleteClickListener = clickListener;
    }
}
