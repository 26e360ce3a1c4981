/*
 * Binds a list of feed beans to a RecyclerView, with one row per bean and a trailing footer row
 * when the list is non-empty. The constructor picks the host activity by the come4 code and takes
 * the vote presenter from it, while row taps cast the same context to BaseA to check login at tap
 * time. Each bound row wires avatar, name, photo, row, like and comment taps to Router or the
 * presenter; share and delete taps go through ItemViewHolder.onClick to listeners the host sets. A
 * like tap edits the bean in place and calls notifyDataSetChanged so the rebind redraws it, and
 * workout rows can turn the first #...# topic in their completion text into a clickable span.
 */
package com.soltabex.iranshao.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.DetailTopicA;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.bean.Topic;
import com.soltabex.iranshao.entities.ExerciseSimple;
import com.soltabex.iranshao.entities.FeedDetailResponse;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.TextSpanNoUnserline;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.viewholder.FootVH;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backing list is the caller's own list, not a copy; positions 0 to size-1 are feed rows and
 * position size is the footer.
 */
public class AllDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Shared by every row and set only when a bound exercise is a custom train plan, so a row that
     * isn't one keeps whatever the last custom-plan row stored; the value is handed to the topic
     * span.
     */
    private int mCustomTrainPlanId;
    /**
     * Set once in the constructor; the click handlers below ask the context again at tap time
     * instead of reading this field.
     */
    boolean login;
    /**
     * Feed rows use 1 and the footer uses 2; getItemViewType and onCreateViewHolder must agree on
     * these values.
     */
    private static int ITEM_TYPE_ONE = 1;
    private static int ITEM_TYPE_TWO = 2;
    List<FeedDetailResponse.FeedsBean> dynamic = new ArrayList<>();
    /**
     * The listeners belong to each adapter instance, and the setters assign through this.
     */
    private AllDynamicAdapter.OnShareClickListener clickListener;
    private AllDynamicAdapter.OnDeleteClickListener deleteClickListener;
    /**
     * Taken from the host activity in the constructor; like taps send their votes through it.
     */
    VoteUpDownPresenter voteUpDownPresenter;

    /**
     * come4 selects the host type: 281 casts context to DetailTopicA and 280 casts it to
     * MainActivity, each supplying the presenter and login flag. Any other value leaves both at
     * their defaults, null and false. The context must be an instance of the chosen class, or the
     * cast throws ClassCastException.
     */
    public AllDynamicAdapter(Context context, List<FeedDetailResponse.FeedsBean> dynamic, int come4) {
        this.context = context;
        this.dynamic = dynamic;
        if (come4 == 281) {
            voteUpDownPresenter = ((DetailTopicA) context).getVoteUpDownPresenter();
            login = ((DetailTopicA) context).isLogin();
        } else if (come4 == 280) {
            voteUpDownPresenter = ((MainActivity) context).getVoteUpDownPresenter();
            login = ((MainActivity) context).isLogin();
        }
    }

    /**
     * Type 1 inflates the feed row layout into an ItemViewHolder; every other type gets the footer
     * layout in a FootVH.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_ONE) {
            View view = View.inflate(parent.getContext(), R.layout.topic_dynamic_item, null);
            holder = new ItemViewHolder(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.rv_footer, null);
            holder = new FootVH(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three feeds: positions 0, 1 and 2 give type 1, and position 3 gives type 2,
        // the footer slot that getItemCount adds.
        return position == dynamic.size() ? ITEM_TYPE_TWO : ITEM_TYPE_ONE;
    }

    /**
     * Holders are recycled and arrive with another row's state, which is why most fields below are
     * set in both the present and the absent case.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int type = getItemViewType(position);
        if (type == ITEM_TYPE_ONE) {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Reached only for type 1, so position is below dynamic.size() and the lookup has a
            // bean.
            final FeedDetailResponse.FeedsBean itemValue = getValueAt(position);
            // All binding and listeners for a row depend on a non-null user. A user-less item
            // hides the row.
            holder.itemView.setVisibility(itemValue.getUser() != null ? View.VISIBLE : View.GONE);
            if (itemValue.getUser() != null) {
                // Passing null in the else branch clears the image, so a recycled holder does not
                // keep another user's avatar.
                if (itemValue.getUser().getAvatar() != null) {
                    Uri avatarUri = Uri.parse(itemValue.getUser().getAvatar());
                    holder.recyclerAvatur.setImageURI(avatarUri);
                } else {
                    holder.recyclerAvatur.setImageURI(null);
                }
                // A logged-out tap opens the login screen with an empty callback. A logged-in tap
                // opens the user's page, but only when the slug is non-null.
                holder.recyclerAvatur.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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

                if (itemValue.getUser().getName() != null) {
                    holder.recyclerviewName.setText(itemValue.getUser().getName());
                } else {
                    holder.recyclerviewName.setText("");
                }
                // Same handler as the avatar, so tapping the name or the avatar leads to the same
                // place.
                holder.recyclerviewName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                // Only null hides the location; an empty string still shows the view with no text.
                if (itemValue.getLocation() != null) {
                    holder.recyclerviewLocation.setVisibility(View.VISIBLE);
                    holder.recyclerviewLocation.setText(itemValue.getLocation());
                } else {
                    holder.recyclerviewLocation.setVisibility(View.GONE);
                }


                // The tap reads getPhoto_url again at click time and passes the ImageView itself
                // to Router.toPictureViewA. Unlike the other taps, this one has no login check.
                if (itemValue.getPhoto_url() != null) {
                    holder.picture.setVisibility(View.VISIBLE);
                    final Uri photoUri = Uri.parse(itemValue.getPhoto_url());
                    holder.picture.setImageURI(photoUri);
                    holder.picture.setOnClickListener(view -> {
                        Router.toPictureViewA((Activity) context, itemValue.getPhoto_url(), holder.picture);
                    });
                } else {
                    holder.picture.setVisibility(View.GONE);
                }

                // Concatenating with an empty string turns the numeric counts into text; setText
                // with a plain int would instead be taken as a string resource id.
                holder.recyclerviewLikescount.setText("" + itemValue.getLikes_count());
                holder.recyclerviewCommentcount.setText(itemValue.replies_count + "");
                // Both null and empty bodies hide the body view.
                if (itemValue.getBody() != null && !"".equals(itemValue.getBody())) {
                    holder.recyclerviewBody.setText(itemValue.getBody());
                    holder.recyclerviewBody.setVisibility(View.VISIBLE);
                } else {
                    holder.recyclerviewBody.setVisibility(View.GONE);
                }

                if (itemValue.exercise != null) {
                    holder.llCompleteInfo.setVisibility(View.VISIBLE);
                    holder.mRlCompleteText.setVisibility(View.VISIBLE);
                    ExerciseSimple exercise = itemValue.exercise;
                    holder.mDistance.setText(exercise.distance + "");
                    holder.mDuration.setText(exercise.duration);
                    holder.mPace.setText(exercise.pace);
                    holder.mCalories.setText(exercise.calories + "");
                    holder.mContent.setText(exercise.completion_text);

                    // The flag decides whether the adapter-wide plan id is refreshed; the span
                    // receives both the flag and that id.
                    boolean customTrainPlan = itemValue.exercise.is_custom_train_plan;
                    if (customTrainPlan) {
                        mCustomTrainPlanId = itemValue.exercise.getTrain_plan().getId();
                    }

                    // The plain completion text has already been set; when it holds a topic, it is
                    // replaced below by a Spannable copy whose topic range is clickable.
                    boolean containsTopic = containsTopic(exercise.completion_text);
                    if (containsTopic) {
                        // A true result from containsTopic guarantees a match here. Both patterns
                        // need '#', at least one non-line-break character, then '#'; the reluctant
                        // one just stops at the first closing '#'. For "done #run# today", start
                        // is 5 and end is 10.
                        Topic topic = getTopicStartEnd(exercise.completion_text);
                        TextSpanNoUnserline clickSpan = new TextSpanNoUnserline(exercise.completed_train_id, context, customTrainPlan, mCustomTrainPlanId);
                        // LinkMovementMethod is what routes taps in a TextView to clickable spans
                        // set on its text.
                        holder.mContent.setMovementMethod(LinkMovementMethod.getInstance());
                        Spannable wordtoSpan = new SpannableString(exercise.completion_text);
                        // Matcher.end() points one past the closing '#', which is the exclusive
                        // end that setSpan expects, so the span covers both '#' characters.
                        wordtoSpan.setSpan(clickSpan, topic.getStart(), topic.getEnd(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.mContent.setText(wordtoSpan);

                    }
                    // Each of the five known values picks its own drawable and label. A non-null
                    // value outside them shows both views but leaves whatever image and text the
                    // holder already had.
                    String emotion = exercise.emotion;
                    if (emotion != null) {
                        holder.mfeeling.setVisibility(View.VISIBLE);
                        holder.mfeelingText.setVisibility(View.VISIBLE);
                        if ("normal".equals(emotion)) {
                            holder.mfeeling.setImageResource(R.drawable.feeling_three_normal);
                            holder.mfeelingText.setText("有点吃力");
                        } else if ("tired".equals(emotion)) {
                            holder.mfeeling.setImageResource(R.drawable.feeling_one_normal);
                            holder.mfeelingText.setText("筋疲力尽");
                        } else if ("hard".equals(emotion)) {
                            holder.mfeeling.setImageResource(R.drawable.feeling_two_normal);
                            holder.mfeelingText.setText("吃力");
                        } else if ("good".equals(emotion)) {
                            holder.mfeeling.setImageResource(R.drawable.feeling_four_normal);
                            holder.mfeelingText.setText("轻松");
                        } else if ("happy".equals(emotion)) {
                            holder.mfeeling.setImageResource(R.drawable.feeling_five_normal);
                            holder.mfeelingText.setText("愉快");
                        }
                    } else {
                        holder.mfeeling.setVisibility(View.GONE);
                        holder.mfeelingText.setVisibility(View.GONE);
                    }
                } else {
                    holder.llCompleteInfo.setVisibility(View.GONE);
                    holder.mRlCompleteText.setVisibility(View.GONE);
                }


                // A null timestamp gives empty text, so a recycled row does not show another
                // post's time.
                if (itemValue.getCreated_at() != null) {
                    String time = DateUtils.greenwich2Str(itemValue.getCreated_at(), 312);
                    holder.recyclerviewTime.setText(time);
                } else {
                    holder.recyclerviewTime.setText("");
                }

                // The icon and, further down, llZan's selected state both follow the same liked
                // flag, so the rebind after a like tap redraws both.
                boolean likedByCurrentUser = itemValue.isLiked_by_current_user();
                if (likedByCurrentUser) {
                    holder.recyclerviewZan.setImageResource(R.drawable.card_menu_like_selected);
                } else {
                    holder.recyclerviewZan.setImageResource(R.drawable.card_menu_like);
                }
                // Delete controls show only on posts by the current user; their tap goes through
                // ItemViewHolder.onClick to deleteClickListener.
                boolean isCurrentUser = itemValue.isPosted_by_current_user();

                if (isCurrentUser) {
                    holder.deleteMineDivide.setVisibility(View.VISIBLE);
                    holder.llDeleteMine.setVisibility(View.VISIBLE);
                } else {
                    holder.llDeleteMine.setVisibility(View.GONE);
                    holder.deleteMineDivide.setVisibility(View.GONE);
                }

                // A tap on the whole row opens the feed detail with a last argument of false. The
                // comment tap passes the same arguments but true.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!((BaseA) context).isLogin()) {
                            Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {
                            }));
                        } else {
                            Router.toFeedDetailA((Activity) context, 153, "fduser", itemValue.getId() + "", false);
                        }
                    }
                });

                if (itemValue.liked_by_current_user) {
                    holder.llZan.setSelected(true);
                } else {
                    holder.llZan.setSelected(false);
                }
                // This replaces the listener the holder set in its constructor, so like taps never
                // reach ItemViewHolder.onClick. The state is read from dynamic.get(position),
                // using the position captured at bind time. Example: an unliked feed with 5 likes
                // becomes liked with 6, shows 6 at once, sends voteUpUser, and then
                // notifyDataSetChanged rebinds every row.
                holder.llZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!((BaseA) context).isLogin()) {
                            Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {
                            }));
                        } else {
                            boolean zanState = dynamic.get(position).isLiked_by_current_user();
                            if (zanState) {//点赞取消
                                itemValue.liked_by_current_user = false;
                                holder.recyclerviewLikescount.setText("" + (itemValue.getLikes_count() - 1));
                                itemValue.setLikes_count(itemValue.getLikes_count() - 1);
                                voteUpDownPresenter.voteDownUser(itemValue.getId() + "");
                                notifyDataSetChanged();
                                SensorUtils.track(context, "app_feed_like_cancel", new Object[][]{
                                        new String[]{"type", "topic", "topicId", itemValue.getId() + "", "page", "feed"}
                                });
                            } else {//点赞成功
                                itemValue.liked_by_current_user = true;
                                holder.recyclerviewLikescount.setText("" + (itemValue.getLikes_count() + 1));
                                itemValue.setLikes_count(itemValue.getLikes_count() + 1);
                                voteUpDownPresenter.voteUpUser(itemValue.getId() + "");
                                notifyDataSetChanged();
                                SensorUtils.track(context, "app_feed_like", new Object[][]{
                                        new String[]{"type", "topic", "topicId", itemValue.getId() + "", "page", "feed"}
                                });
                            }
                        }
                    }
                });
                // Like the like button, this replaces the holder's own listener. Logged-in taps
                // open the feed detail with true as the last argument and record a comment event.
                holder.mLlComment.setOnClickListener(view -> {
                    if (!((BaseA) context).isLogin()) {
                        Router.toRegisterOrLoginA((BaseA) context, new TrackWithRunnable(308, "", () -> {
                        }));
                    } else {
                        Router.toFeedDetailA((Activity) context, 153, "fduser", itemValue.getId() + "", true);
                        SensorUtils.track(context, "app_feed_comment", new Object[][]{
                                new String[]{"type", "topic", "topicId", itemValue.getId() + "", "page", "feed"}
                        });
                    }
                });
            }
        } else {
            FootVH footVH = (FootVH) viewHolder;
            // Visible whenever the list has items.
            if (dynamic.size() > 0) {
                footVH.foot.setVisibility(View.VISIBLE);
            } else {
                footVH.foot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0, so the footer never shows alone; otherwise there is one extra
        // slot for it. For example, 3 feeds give 4 items.
        return dynamic.size() == 0 ? 0 : dynamic.size() + 1;
    }

    /**
     * Valid only for feed positions below dynamic.size(); the footer position has no bean behind
     * it.
     */
    public FeedDetailResponse.FeedsBean getValueAt(int position) {
        return dynamic.get(position);
    }

    /**
     * Must be set before any share tap, because ItemViewHolder.onClick calls it without a null
     * check.
     */
    public void setClickListener(OnShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Must be set before any delete tap, because ItemViewHolder.onClick calls it without a null
     * check.
     */
    public void setDeleteClickListener(OnDeleteClickListener clickListener) {
        this.deleteClickListener = clickListener;
    }

    /**
     * Looks up every row view once. The constructor routes share, like, delete and comment taps to
     * onClick, but onBindViewHolder later replaces the like and comment listeners, so only share
     * and delete are handled here.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView recyclerviewLikescount;
        /**
         * Hides the base ViewHolder.itemView field but holds the same view.
         */
        private final View itemView;
        private final ImageView picture;
        private final ImageView recyclerAvatur;
        private final ImageView recyclerviewZan;
        private final TextView recyclerviewName;
        private final TextView recyclerviewTime;
        private final TextView recyclerviewLocation;
        private final TextView recyclerviewBody;
        private final TextView recyclerviewCommentcount;
        private final LinearLayout llShare;
        private final LinearLayout llZan;
        private final LinearLayout llDeleteMine;
        private final View deleteMineDivide;
        private final LinearLayout mLlComment;
        private final RelativeLayout mRlCompleteText;
        private final TextView mContent;
        private final TextView mfeelingText;
        private final ImageView mfeeling;
        private final LinearLayout llCompleteInfo;
        private final TextView mDistance;
        private final TextView mDuration;
        private final TextView mPace;
        private final TextView mCalories;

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
            llDeleteMine = (LinearLayout) itemView.findViewById(R.id.lldeleteMine);
            deleteMineDivide = itemView.findViewById(R.id.deleteMineDivide);
            mLlComment = (LinearLayout) itemView.findViewById(R.id.head_reply);

            mRlCompleteText = (RelativeLayout) itemView.findViewById(R.id.rl_complete_text);
            mContent = (TextView) itemView.findViewById(R.id.my_dynamic_complete_content);
            mfeelingText = (TextView) itemView.findViewById(R.id.my_dynamic_complete_feeling_text);
            mfeeling = (ImageView) itemView.findViewById(R.id.my_dynamic_complete_feeling);
            llCompleteInfo = (LinearLayout) itemView.findViewById(R.id.ll_complete_info);
            mDistance = (TextView) itemView.findViewById(R.id.my_dynamic_complete_distance);
            mDuration = (TextView) itemView.findViewById(R.id.my_dynamic_complete_duration);
            mPace = (TextView) itemView.findViewById(R.id.my_dynamic_complete_pace);
            mCalories = (TextView) itemView.findViewById(R.id.my_dynamic_complete_calories);


            llShare.setOnClickListener(this);
            llZan.setOnClickListener(this);
            llDeleteMine.setOnClickListener(this);
            mLlComment.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, not the one from bind time. It
            // can be RecyclerView.NO_POSITION while a layout update is pending.
            int id = view.getId();
            switch (id) {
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
     * The position passed in is the adapter position; for feed rows it equals the index in the
     * backing list, because the footer comes last.
     */
    public interface OnShareClickListener {
        void onClick(View view, int position);

    }

    /**
     * Called with the delete view and the same kind of adapter position as the share listener.
     */
    public interface OnDeleteClickListener {
        void onClick(View view, int position);

    }

    /**
     * 判斷字符串是否包含"#...#"話題
     */
    public static boolean containsTopic(String text) {
        // Null text counts as having no topic, so callers can pass completion_text unchecked.
        if (text == null)
            return false;

        // find searches anywhere in the text, and '.' does not match line terminators, so the
        // pair must sit on one line, as getTopicStartEnd expects. At least one character
        // must sit between the two '#'.
        return Pattern.compile("\\#.+\\#").matcher(text).find();
    }

    /**
     * 獲取"#...#",包括"#"的起始位置
     */
    public static Topic getTopicStartEnd(String text) {
        Topic topic = null;
        // Reluctant .+? stops at the nearest closing '#'. For "#a# and #b#" the topic is "#a#",
        // from 0 to 3, while the greedy pattern in containsTopic would span the whole string.
        // Without a match the method returns null, so callers check containsTopic first.
        Pattern pattern = Pattern.compile("\\#.+?\\#");
        Matcher m = pattern.matcher(text);

        if (m.find()) {
            topic = new Topic();
            topic.setStart(m.start());
            topic.setEnd(m.end());
            topic.setTopicText(m.group());
        }
        return topic;
    }
}
