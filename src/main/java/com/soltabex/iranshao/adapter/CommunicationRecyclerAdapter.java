/*
 * Lists feed posts in a RecyclerView, with one footer row after the last post. Each post row shows
 * the author's avatar and name, a formatted time, the like state and count, the reply count, and a
 * body whose http and https links become clickable spans. Taps open the post detail, open the
 * author's page in a web view, or toggle a like. A like toggle updates the bean in place, sends
 * the vote through the presenter and rebinds the list. The context must be a MainActivity, because
 * the constructor casts it to get the vote presenter. Share and heart-icon taps are forwarded to
 * listeners set through the setters.
 */
package com.soltabex.iranshao.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.FeedsResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.URLSpanNoUnderline;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FootVH;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommunicationRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's own list object, so the caller's later edits
     * appear after a notify call.
     */
    List<FeedsResponse.FeedsBean> dynamic = new ArrayList<>();
    private Context context;
    private OnShareClickListener clickListener;
    private OnRecommondClickListener recommondclickListener;
    private OnZanClickListener zanClickListener;
    /**
     * Holds the like state read at the moment of the last like tap.
     */
    private boolean zanState;
    private final VoteUpDownPresenter mVoteUpDownPresenter;
    /**
     * Type 1 is a post row and type 2 is the footer row.
     */
    private static int ITEM_TYPE_ONE =1;
    private static int ITEM_TYPE_TWO =2;
    /**
     * Square brackets here form a character class. The prefix matches "http://" or "https://",
     * then the listed URL characters.
     */
    Pattern pattern = Pattern.compile("https?://[0-9A-Za-z:/\\-_#?=.&%]*", Pattern.CASE_INSENSITIVE);

    public CommunicationRecyclerAdapter(List<FeedsResponse.FeedsBean> dynamic,Context context) {

        this.dynamic = dynamic;
        this.context = context;
        // Throws ClassCastException when the context is not a MainActivity.
        this.mVoteUpDownPresenter = ((MainActivity)context).getVoteUpDownPresenter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充communicationrecycleritem布局或底部布局
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_ONE) {
            holder = new ItemTwoViewHolder(LayoutInflater.from(context).inflate(R.layout.communicationrecycleritem, parent, false));
        }else {
            // With a null root, View.inflate drops the layout parameters of the footer's XML root.
            View view = View.inflate(parent.getContext(), R.layout.rv_footer, null);
            holder = new FootVH(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the last post, so with 5 posts, positions 0 to 4 are posts and
        // position 5 is the footer.
        return position == dynamic.size() ? ITEM_TYPE_TWO : ITEM_TYPE_ONE;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == ITEM_TYPE_ONE) {
            final FeedsResponse.FeedsBean itemValue = getValueAt(position);

            final ItemTwoViewHolder viewHolder = (ItemTwoViewHolder) holder;

            String time = DateUtils.greenwich2Str(itemValue.getCreated_at(), 312);
            viewHolder.recyclerviewTime.setText(time);
            boolean liked_by_current_user = itemValue.isLiked_by_current_user();
            //是否被Zan过，如果被点过赞就显示點了赞的图片
            if (liked_by_current_user){
                viewHolder.recyclerViewZan.setImageResource(R.drawable.card_menu_like_selected);
            }else {
                viewHolder.recyclerViewZan.setImageResource(R.drawable.card_menu_like);
            }

            viewHolder.mTvCommentCount.setText(itemValue.replies_count+"");

            viewHolder.mTvCommentCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last argument is true here and on the comment area, while taps on the
                    // body and on the whole row pass false.
                    Router.toFeedDetailA((Activity) context, 153,"fdrace",itemValue.getId()+"",true);
                }
            });
            // Avatar and name are set only when the user and its avatar are both non-null;
            // otherwise both are cleared.
            if (itemValue.getUser()!=null && itemValue.getUser().getAvatar()!=null){
                    Uri uriAvatar = Uri.parse(itemValue.getUser().getAvatar());
                    viewHolder.recyclerviewAvatar.setImageURI(uriAvatar);
                    viewHolder.recyclerviewName.setText(itemValue.getUser().getName());
            } else {
                viewHolder.recyclerviewAvatar.setImageURI(null);
                viewHolder.recyclerviewName.setText("");
            }


            viewHolder.recyclerviewLikescount.setText(itemValue.getLikes_count()+"");

            // The matcher runs on the raw body, and the spans it finds are placed on a
            // SpannableString holding that same text.
            Matcher m = pattern.matcher(itemValue.getBody());
            Linkify.addLinks(viewHolder.recyclerviewBody, Linkify.WEB_URLS);
            SpannableString sps = new SpannableString(itemValue.getBody());
            int startPoint = 0;
            while(m.find(startPoint))
            {
                int endPoint = m.end();  //找到一串连接的结尾
                String hit = m.group();  //取得这段连接
                ClickableSpan clickSpan = new URLSpanNoUnderline(hit,context);
                // Because hit is the whole match, endPoint minus its length equals the start of
                // the match.
                sps.setSpan(clickSpan, endPoint - hit.length(), endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // find(startPoint) resets the matcher and searches from the end of the previous
                // match, and the loop stops when no further link is found.
                startPoint = endPoint;    //字符串循环准备
            }

            viewHolder.recyclerviewBody.setText(sps);
            // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent
            // highlight hides the tint shown when a span is pressed.
            viewHolder.recyclerviewBody.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.recyclerviewBody.setHighlightColor(Color.TRANSPARENT);


            //点击头像进入用户的个人信息界面
            viewHolder.recyclerviewAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入到用户的个人信息界面
                    if (itemValue.getUser() == null) return;
                    NetUtils.getRaceId(itemValue.getUser().getUrl());
                    Router.toWebViewA((MainActivity) context, WebViewConfig.builder()
                            .title("")
                            .id("")
                            .come4(153)
                            .link(itemValue.getUser().getUrl() == null ? "" : itemValue.getUser().getUrl())
                            .refer("")
                            .canShare(false)
                            .readState("1")
                            .userSlug("")
                            .build());
                }
            });
            //点击名字进入用户的个人信息界面
            viewHolder.recyclerviewName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入到用户的个人信息界面
                    if (itemValue.getUser() == null) return;
                    NetUtils.getRaceId(itemValue.getUser().getUrl());
                    Router.toWebViewA((MainActivity) context, WebViewConfig.builder()
                            .title("")
                            .id("")
                            .come4(153)
                            .link(itemValue.getUser().getUrl() == null ? "" : itemValue.getUser().getUrl())
                            .refer("")
                            .canShare(false)
                            .readState("1")
                            .userSlug("")
                            .build());
                }
            });

            //点赞后的逻辑，点赞和取消点赞的逻辑
            viewHolder.llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean hasNet = ViewUtils.checkHasNet(context);
                    // Without a network connection the tap does nothing, so the count and icon
                    // stay unchanged.
                    if (hasNet) {
                        // Reads the state from the list at the position captured at bind time,
                        // which is the same bean as itemValue while the list is unchanged.
                        zanState = getValueAt(position).isLiked_by_current_user();

                        if (zanState){
                            viewHolder.recyclerViewZan.setImageResource(R.drawable.card_menu_like);
                            // For example, a liked post with 10 likes shows 9, is marked not liked
                            // and sends a vote-down. The other branch goes from 10 to 11 and sends
                            // a vote-up.
                            viewHolder.recyclerviewLikescount.setText(itemValue.getLikes_count()-1+"");
                            itemValue.setLikes_count(itemValue.getLikes_count()-1);
                            itemValue.setLiked_by_current_user(false);
                            mVoteUpDownPresenter.voteDownRace(itemValue.getId()+"");
                            // Rebinds every row so that all rows are redrawn from the updated
                            // beans, not only the views changed above.
                            notifyDataSetChanged();
                            SensorUtils.track(context, "app_feed_like_cancel", new String[]{"type", "race", "topicId", itemValue.getId()+"","page","feed"});

                        }else {
                            viewHolder.recyclerViewZan.setImageResource(R.drawable.card_menu_like_selected);
                            viewHolder.recyclerviewLikescount.setText(itemValue.getLikes_count()+1+"");
                            itemValue.setLikes_count(itemValue.getLikes_count()+1);
                            itemValue.setLiked_by_current_user(true);
                            mVoteUpDownPresenter.voteUpRace(itemValue.getId()+"");
                            notifyDataSetChanged();
                            SensorUtils.track(context, "app_feed_like", new String[]{"type", "race", "topicId", itemValue.getId()+"","page","feed"});

                        }

                    }
                }
            });
            //点击整个条目item的时候的操作，点击后面评论的时候，进入到评论
            viewHolder.recyclerviewBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.toFeedDetailA((Activity) context, 153,"fdrace",itemValue.getId()+"",false);

                }
            });

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.toFeedDetailA((Activity) context, 153,"fdrace",itemValue.getId()+"",false);

                }
            });

            viewHolder.mLlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.toFeedDetailA((Activity) context, 153,"fdrace",itemValue.getId()+"",true);
                    SensorUtils.track(context, "app_feed_comment", new String[]{"type", "race", "topicId", itemValue.getId()+"","page","feed"});

                }
            });
        } else {

            // getItemCount returns 0 for an empty list, so the footer is bound only when posts
            // exist, and this check keeps it hidden otherwise.
            if (dynamic.size() > 0) {
                FootVH footVH = (FootVH) holder;
                footVH.foot.setVisibility(View.VISIBLE);
            }
        }


    }

    public FeedsResponse.FeedsBean getValueAt(int position) {
        return dynamic.get(position);
    }

    @Override
    public int getItemCount() {

        // Adds one row for the footer, so 5 posts give 6 rows, while an empty list gives no rows
        // and no footer.
        return  dynamic.size() == 0 ? 0 : dynamic.size() + 1;
    }

    /**
     * An inner class, so its click handler can reach the adapter's listeners and list. It caches
     * the row's views once per holder.
     */
    public  class ItemTwoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View itemView;
        private final TextView mTvCommentCount;
        private final LinearLayout mLlComment;
        private final LinearLayout llZan;
        private final ImageView recyclerviewAvatar;
        private final TextView recyclerviewName;
        private final TextView recyclerviewLikescount;
        private final TextView recyclerviewBody;
        private final LinearLayout llShare;
        private final ImageView recyclerViewZan;
        private final TextView recyclerviewTime;

        public ItemTwoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            recyclerviewAvatar = (ImageView) itemView.findViewById(R.id.communication_recyclerview_avatar);
            recyclerviewName = (TextView) itemView.findViewById(R.id.communication_recyclerview_name);
            recyclerviewLikescount = (TextView) itemView.findViewById(R.id.communication_recyclerview_likescount);
            recyclerviewBody = (TextView) itemView.findViewById(R.id.communication_recyclerview_body);
            llShare = (LinearLayout) itemView.findViewById(R.id.ll_communication_recyclerview_share);
            recyclerViewZan = (ImageView) itemView.findViewById(R.id.communication_recyclerview_zan);
            recyclerviewTime = (TextView) itemView.findViewById(R.id.communication_recyclerview_time);
            llZan = (LinearLayout) itemView.findViewById(R.id.ll_communication_recyclerview_zan);


            mLlComment = (LinearLayout) itemView.findViewById(R.id.head_reply);
            mTvCommentCount = (TextView) itemView.findViewById(R.id.head_reply_count);

            // The share area and the heart icon send their taps to onClick below, which picks the
            // listener by view id.
            llShare.setOnClickListener(this);
            recyclerViewZan.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Each listener fires only when it is set and the id matches, so with no listeners set
            // these taps do nothing.
            if (clickListener != null && v.getId()== R.id.ll_communication_recyclerview_share) {

                clickListener.onClick(llShare, getAdapterPosition());

            }else if (zanClickListener !=null && v.getId() == R.id.communication_recyclerview_zan) {

                // Passes the post's current like state, id and type, read from the list at the
                // holder's adapter position.
                zanClickListener.onClick(recyclerViewZan, getAdapterPosition(),dynamic.get(getAdapterPosition()).isLiked_by_current_user()
                        ,dynamic.get(getAdapterPosition()).getId(),dynamic.get(getAdapterPosition()).getType());

            }

        }

    }



    //点击分享监听
    public interface OnShareClickListener {
        void onClick(View view, int position);
    }

    //点击推荐监听
    public interface OnRecommondClickListener {
         void onClick(View view, int position, boolean zanState);
    }

    //点赞监听
    public interface OnZanClickListener {
        /**
         * Receives the tapped view and position, the like state before the tap, the post id and
         * the post type.
         */
        void onClick(View view, int position, boolean zanState, int raceId, String type);
    }

    public void setClickListener(OnShareClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public  void setOnRecommondClickListener(OnRecommondClickListener clickListener){
        this.recommondclickListener = clickListener;
    }
    public  void setZanClickListener(OnZanClickListener zanClickListener){
        this.zanClickListener = zanClickListener;
    }

}
