/*
 * Fills a RecyclerView with a timeline of statuses, mixing in horizontal rows of recommended users
 * and ending with a footer row. getItemCount and getItemViewType set the row layout, and
 * getValueAt maps an adapter position back to a status index by skipping the recommendation rows
 * before it; onBindViewHolder relies on both. Each status row shows the avatar, text and photo,
 * optional payload, plan and exercise panels, and like, reply, share and delete controls, and
 * routes taps through Router using the context as a MainActivity. Like taps change the status
 * object in place and call the vote presenter, while share and delete taps go to listeners set
 * through the two setters.
 */
package com.soltabex.iranshao.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.BetweenStatusResponse;
import com.soltabex.iranshao.entities.TimeLineResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.interfaces.StatusDeleteListener;
import com.soltabex.iranshao.interfaces.StatusShareListener;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.rest.utils.TimeShowUtils;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ViewUtils;
import com.soltabex.iranshao.viewholder.FollowingPersonStatusVH;
import com.soltabex.iranshao.viewholder.FootVH;
import com.soltabex.iranshao.viewholder.TimeLineEmptyVH;

import java.util.List;

public class FollowingPersonStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied, so the row mapping in getItemViewType, getValueAt and
     * getItemCount always reflects the list's current size.
     */
    private List<TimeLineResponse.StatusesBean> statuses;
    /**
     * Shown in the recommendation row at position 2.
     */
    private List<BetweenStatusResponse.UsersBean> recommondUsersPartOne;
    /**
     * Shown in the second recommendation row at position 21, which only exists once there are more
     * than 19 statuses.
     */
    private List<BetweenStatusResponse.UsersBean> recommondUsersPartTwo;

    private StatusDeleteListener onDeleteListener;
    private StatusShareListener onShareListener;
    private VoteUpDownPresenter voteUpDownPresenter;
    /**
     * Replaced each time a recommendation row is bound, so it holds only the adapter made most
     * recently.
     */
    private RecommondUserAdapter mRecommondAdapter;
    /**
     * View type codes returned by getItemViewType and switched on when creating and binding: ONE
     * is a status row, TWO a recommendation row, THREE the footer.
     */
    private static int ITEM_TYPE_ONE = 1;
    private static int ITEM_TYPE_TWO = 2;
    private static int ITEM_TYPE_THREE = 3;

    private Context mContext;
    public FollowingPersonStatusAdapter(Context context, List<TimeLineResponse.StatusesBean> list,
                                        List<BetweenStatusResponse.UsersBean> one,
                                        List<BetweenStatusResponse.UsersBean> two) {
        mContext = context;
        statuses = list;
        recommondUsersPartOne = one;
        recommondUsersPartTwo = two;
        // The context is cast to MainActivity here and in the click handlers, so any other context
        // type throws ClassCastException when the adapter is built.
        voteUpDownPresenter = ((MainActivity) context).getVoteUpDownPresenter();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout for 2 to 19 statuses: statuses at 0 and 1, one recommendation row at 2, the rest
        // of the statuses, then the footer at size + 1. For example, 10 statuses give 12 rows,
        // with the footer at 11.
        if(statuses.size() >= 2 && statuses.size() <= 19) {
            return position == 2 ? ITEM_TYPE_TWO : (position == statuses.size() + 1 ? ITEM_TYPE_THREE : ITEM_TYPE_ONE);
        } else if(statuses.size() > 19) {
            // More than 19 statuses: recommendation rows at 2 and 21, footer at size + 2. With 25
            // statuses there are 28 rows; rows 22 to 26 hold statuses 20 to 24, and row 27 is the
            // footer.
            return position == 21 || position == 2? ITEM_TYPE_TWO : (position == statuses.size()+2 ? ITEM_TYPE_THREE : ITEM_TYPE_ONE);
        } else {
            // Fewer than two statuses: row 0 is a status, row 1 is the recommendation row, and
            // every later row is the footer. With one status getItemCount gives 3 rows, so row 2
            // is the footer.
            return position == 0 ? ITEM_TYPE_ONE: (position == 1 ? ITEM_TYPE_TWO : ITEM_TYPE_THREE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a view type other than the three codes, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder holder = null;
        if(viewType == ITEM_TYPE_ONE) {
            View view = View.inflate(parent.getContext(), R.layout.following_person_status, null);
            holder = new FollowingPersonStatusVH(view);
        } else if(viewType == ITEM_TYPE_TWO) {
            View view = View.inflate(parent.getContext(), R.layout.recommond_users_item, null);
            holder = new TimeLineEmptyVH(view);
        } else if(viewType == ITEM_TYPE_THREE){
            View view = View.inflate(parent.getContext(), R.layout.rv_footer, null);
            holder = new FootVH(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, which matches the type the holder was
        // created for, so the casts below fit the holder.
        int type = getItemViewType(position);

        if(type == ITEM_TYPE_ONE) {
            // getValueAt skips the recommendation rows, so this adapter position is not the list
            // index once past row 2.
            final TimeLineResponse.StatusesBean item = getValueAt(position);
            final TimeLineResponse.StatusesBean.UserBean user = item.getUser();
            final FollowingPersonStatusVH viewHolder = (FollowingPersonStatusVH) holder;

            // 加载头像和监听头像
            if (user.getAvatar_normal() != null) {
                // The click listener is set here and cleared in the else branch because holders
                // are recycled; without clearing, a row with no avatar would keep opening the
                // previous user's page.
                viewHolder.mUserIcom.setImageURI(user.getAvatar_normal());
                viewHolder.mUserIcom.setOnClickListener((View v) -> {
                    Router.toPersonalPageA(((MainActivity)mContext), item.getUser().getSlug());
                });
            } else {
                viewHolder.mUserIcom.setImageURI((Uri) null);
                viewHolder.mUserIcom.setOnClickListener(null);
            }

            // 加载用户昵称
            String nickname = user.getNickname();
            if(nickname != null) {
                viewHolder.mTvUserNickName.setText(nickname);
            } else {
                viewHolder.mTvUserNickName.setText("");
            }


            // 是否显示动作字段 如果没有 则不显示
            String act = item.getAct();
            if(act != null) {
                viewHolder.mTvUserAct.setVisibility(View.VISIBLE);
                viewHolder.mTvUserAct.setText(act);
            } else {
                viewHolder.mTvUserAct.setVisibility(View.GONE);
            }

            // 显示发表的时间
            String createdAt = item.getCreated_at();
            if(createdAt != null) {
                String time = DateUtils.greenwich2Str(createdAt, 312);
                viewHolder.mTvStatusPostTime.setText(time);
            }

            // 发表的位置
            String location = item.getLocation();
            if(location == null && "".equals(location)) {
                viewHolder.mTvStatusLocation.setText("");
            } else {
                viewHolder.mTvStatusLocation.setText(location);
            }

            // 加载状态文字内容
            String body = item.getBody();
            if(body == null || "".equals(body)) {
                viewHolder.mTvStatusBody.setVisibility(View.GONE);
            } else {
                viewHolder.mTvStatusBody.setVisibility(View.VISIBLE);
                viewHolder.mTvStatusBody.setText(body);
            }

            // 加载图片 并添加监听器
            final String photoUrl = item.getPhoto_url();
            // A null or empty URL hides the photo view, so a recycled row never keeps another
            // status's picture visible.
            if(photoUrl == null || "".equals(photoUrl)) {
                viewHolder.mStatusPhoto.setVisibility(View.GONE);
            } else {
                viewHolder.mStatusPhoto.setVisibility(View.VISIBLE);
                viewHolder.mStatusPhoto.setImageURI(Uri.parse(photoUrl));
                //图片查看器
                viewHolder.mStatusPhoto.setOnClickListener((v) -> {
                    // The image view itself is passed along with the URL, so the picture viewer
                    // gets the view that was tapped.
                    Router.toPictureViewA(((MainActivity)mContext), photoUrl, viewHolder.mStatusPhoto);
                });
            }

            //-----------------完成动态--------------

            //完成的训练计划 or 完成的运动 or payload
            final TimeLineResponse.StatusesBean.PayloadBean payload = item.getPayload();
            // The payload, finished plan and exercise panels are checked on their own, so any mix
            // of them can be visible on one row.
            final TimeLineResponse.StatusesBean.FinishTrainPlanBean finishedTrainPlan = item.getFinished_train_plan();
            final TimeLineResponse.StatusesBean.ExerciseBean exercise = item.getExercise();

            // 如果是payload
            if (payload != null) {
                viewHolder.mRlPayloadInfo.setVisibility(View.VISIBLE);

                String cover = payload.getCover();
                if (cover != null) {
                    viewHolder.mPayLoadIcon.setImageURI(Uri.parse(cover));
                } else {
                    viewHolder.mPayLoadIcon.setImageURI((Uri) null);
                }

                String title = payload.getTitle();
                if (title != null) {
                    viewHolder.mTvPayLoadTitle.setText(title);
                } else {
                    viewHolder.mTvPayLoadTitle.setText("");
                }

                String desc = payload.getDesc();
                if(desc != null) {
                    viewHolder.mTvPayLoadDesc.setText(desc);
                } else {
                    viewHolder.mTvPayLoadDesc.setText("");
                }

                viewHolder.mRlPayloadInfo.setOnClickListener(view -> {
                    String payloadUrl = payload.getUrl();
                    if (payloadUrl != null) {
                        // Any link containing "http" is tested first. Athlete links and athlete
                        // photo links open native screens, and every other web link opens in the
                        // in-app web view.
                        if (payloadUrl.contains("http")) {

                            if (NetUtils.shouldRouterAthlete(payloadUrl)) {
                                String resultType = NetUtils.getAthleteType(payloadUrl);
                                String athleteId = NetUtils.getAthleteId(payloadUrl);
                                if (athleteId != null)
                                    Router.toAthleteActivity(((MainActivity) mContext), athleteId, resultType);
                            } else if (NetUtils.shouldRouterAthletePhoto(payloadUrl)) {
                                String photoType = NetUtils.getAthletePhotoType(payloadUrl);
                                String photoId = NetUtils.getAthletePhotoId(payloadUrl);
                                if (photoId != null && photoType != null) {
                                    Router.toAlbumActivity(((MainActivity) mContext), photoId, photoType);
                                }
                            } else {
                                // Web links open with sharing allowed and with empty title, id,
                                // refer and user slug fields.
                                WebViewConfig config = WebViewConfig.builder()
                                        .title("")
                                        .id("")
                                        .come4(153)
                                        .link(payloadUrl)
                                        .refer("")
                                        .canShare(true)
                                        .readState("1")
                                        .userSlug("")
                                        .build();
                                        Router.toWebViewA(((MainActivity) mContext), config);
                            }


                        } else if (payloadUrl.contains("custom_train_plan")){
                            // The id is the text after the first "=": "a=42" splits into ["a",
                            // "42"], giving 42. If there is no "=", value[1] is out of range, and
                            // text that is not an integer makes parseInt throw.
                            String[] value = payloadUrl.split("=");
                            int customTrianId = Integer.parseInt(value[1]);
                            Router.toCustomPlanDetailA(((MainActivity) mContext),customTrianId + "");
                        } else if (payloadUrl.contains("train")){
                            String[] value = payloadUrl.split("=");
                            int trianId = Integer.parseInt(value[1]);
                            Router.toMakeOrCheckPlanA(((MainActivity) mContext),trianId);
                        } else{
                            // Any other link is treated as a topic, and the raw text after the
                            // first "=" is passed on as its id without parsing.
                            String[] value = payloadUrl.split("=");
                            Router.toDetailTopicA(((MainActivity) mContext), value[1], false, 276);
                        }
                    }
                });
            } else {
                viewHolder.mRlPayloadInfo.setVisibility(View.GONE);
            }

            // 完成的训练计划
            if (finishedTrainPlan != null) {
                viewHolder.mRlFinsihTrainPlan.setVisibility(View.VISIBLE);

                String title = finishedTrainPlan.getTitle();
                if (title != null)
                    viewHolder.mTvFinshTrainPlanName.setText(title);

                String distance = finishedTrainPlan.getExercise_distance();
                if (distance != null)
                    viewHolder.mTvFinshTrainPlanDistance.setText(distance);

                String duration = finishedTrainPlan.getExercise_duration();
                if (duration != null)
                    viewHolder.mTvFinshTrainPlanDuration.setText(TimeShowUtils.showHHMMSS(Double.parseDouble(duration)));

                // A primitive int, so the times label is always set, even to 0.
                int exerciseTimes = finishedTrainPlan.getExercise_times();
                viewHolder.mTvFinshTrainPlanTimes.setText(exerciseTimes + "");

            } else {
                viewHolder.mRlFinsihTrainPlan.setVisibility(View.GONE);
            }

            // 完成的运动
            if (exercise != null) {
                viewHolder.mRlExerciseData.setVisibility(View.VISIBLE);

                String title = exercise.getTitle();
                if (title != null && !"".equals(title)) {
                    viewHolder.mTvExerciseCompleteContent.setVisibility(View.VISIBLE);
                    viewHolder.mTvExerciseCompleteContent.setText(title);
                } else {
                    viewHolder.mTvExerciseCompleteContent.setVisibility(View.GONE);
                }

                String distance = exercise.getDistance();
                if (distance != null)
                    viewHolder.mTvExerciseCompleteDistance.setText(distance);

                String calories = exercise.getCalories();
                if (calories != null)
                    viewHolder.mTvExerciseCompleteCalories.setText(calories);

                String duration = exercise.getDuration();
                if (duration != null) {
                    String value = TimeShowUtils.showHHMMSS(Double.parseDouble(duration));
                    viewHolder.mTvExerciseCompleteDuration.setText(value);
                }

                String pace = exercise.getPace();
                if (pace != null)
                    viewHolder.mTvExerciseCompletePace.setText(TimeShowUtils.showPaceMMSS(Double.parseDouble(pace)));

                String emotion = exercise.getEmotion();
                // The emotion is passed on even when null, and ViewUtils decides how both the
                // label and the icon show it.
                ViewUtils.setEmotion(viewHolder.mTvExerciseCompleteFeeling, viewHolder.mIvExerciseCompleteFeeling, emotion);

            } else {
                viewHolder.mRlExerciseData.setVisibility(View.GONE);
            }

            // ------------------- 点赞 --------------------
            int likesCount = item.getLikes_count();
            viewHolder.mTvLikeCount.setText(likesCount + "");

            boolean likedByCurrentUser = item.isLiked_by_current_user();
            if (likedByCurrentUser)
                viewHolder.mIvLike.setImageResource(R.drawable.card_menu_like_selected);
            else
                viewHolder.mIvLike.setImageResource(R.drawable.card_menu_like);

            viewHolder.mLlVoteUpDown.setOnClickListener(view -> {
                // With no network the tap does nothing: the flag, the count and the server are all
                // left unchanged.
                boolean hasNet = ViewUtils.checkHasNet(mContext);
                if (hasNet) {
                    boolean zanState = item.isLiked_by_current_user();
                    if(zanState) {
                        item.setLiked_by_current_user(false);
                        // The label, the model and the server request change together, and
                        // notifyDataSetChanged then rebinds every row so the heart icon follows
                        // the new flag. For example, a liked status with 5 likes drops to 4 and is
                        // marked unliked.
                        viewHolder.mTvLikeCount.setText((item.getLikes_count()-1) + "");
                        item.setLikes_count(item.getLikes_count()-1);
                        voteUpDownPresenter.voteDownUser(item.getId()+"");
                        notifyDataSetChanged();
                    } else {
                        // The reverse case: an unliked status with 5 likes goes to 6 and is marked
                        // liked, then voteUpUser is sent.
                        item.setLiked_by_current_user(true);
                        viewHolder.mTvLikeCount.setText((item.getLikes_count()+1) + "");
                        item.setLikes_count(item.getLikes_count()+1);
                        voteUpDownPresenter.voteUpUser(item.getId()+"");
                        notifyDataSetChanged();
                    }
                }
            });

            //--------------评论分享点赞-----------

            // 评论个数
            long repliesCount = item.getReplies_count();
            viewHolder.mTvReplyCount.setText(repliesCount + "");

            // 显示分享还是显示删除 etc.
            boolean isShareable = item.isShareable();
            // The divider and the share button are shown or hidden together, so the action bar
            // never shows a divider next to a missing button.
            if (isShareable) {
                viewHolder.mShareDivide.setVisibility(View.VISIBLE);
                viewHolder.mLlShare.setVisibility(View.VISIBLE);
            } else {
                //不让分享
                viewHolder.mLlShare.setVisibility(View.GONE);
                viewHolder.mShareDivide.setVisibility(View.GONE);
            }
            boolean postedByCurrentUser = item.isPosted_by_current_user();
            // The delete button and its divider appear only on statuses the current user posted.
            if (postedByCurrentUser) {
                //能删除
                viewHolder.mLlDelete.setVisibility(View.VISIBLE);
                viewHolder.mLlDeleteDivide.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mLlDeleteDivide.setVisibility(View.GONE);
                viewHolder.mLlDelete.setVisibility(View.GONE);
            }

            //分享
            viewHolder.mLlShare.setOnClickListener(view -> {
                boolean hasNet = ViewUtils.checkHasNet(mContext);
                if (hasNet) {
                    // setOnShareListener must have been called before a share tap reaches this
                    // line.
                    onShareListener.onShare(item.getId());
                }
            });

            // 跳转到评论页面
            viewHolder.mHeadReply.setOnClickListener(view -> {
                // Tapping the reply header and tapping anywhere else on the row open the same feed
                // detail screen and differ only in the final boolean, true here and false below.
                Router.toFeedDetailA((Activity)mContext, 153,
                        "fduser", item.getId() + "", true);
            });
            viewHolder.itemView.setOnClickListener(view -> {
                Router.toFeedDetailA((Activity)mContext, 153,
                        "fduser", item.getId() + "", false);
            });

            //删除
            viewHolder.mLlDelete.setOnClickListener((view) -> {
                boolean hasNet = ViewUtils.checkHasNet(mContext);
                if (hasNet) {
                    onDeleteListener.onDelete(item.getId());
                }
            });
        } else if(type == ITEM_TYPE_TWO) {
            TimeLineEmptyVH viewHolder = (TimeLineEmptyVH) holder;
            // A new horizontal layout manager is built on every bind, since a RecyclerView's
            // layout manager belongs to that one view.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager((MainActivity) mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.mRecyclerView.setLayoutManager(linearLayoutManager);
            // Position 2 is below 5 and gets part one; the only other recommendation row is at 21
            // and gets part two.
            if(position < 5) {
                mRecommondAdapter = new RecommondUserAdapter(mContext, recommondUsersPartOne,
                        "part_one",false);
            } else {
                mRecommondAdapter = new RecommondUserAdapter(mContext, recommondUsersPartTwo,
                        "part_two",false);
            }
            // The section title is hidden when that part has no users, so an empty recommendation
            // row shows no heading.
            int count =  mRecommondAdapter.getItemCount();
            if(count == 0) {
                viewHolder.tvRecommondTitle.setVisibility(View.GONE);
            } else {
                viewHolder.tvRecommondTitle.setVisibility(View.VISIBLE);
            }
            if(count == 0) {
                viewHolder.tvRecommondTitle.setVisibility(View.GONE);
            } else {
                viewHolder.tvRecommondTitle.setVisibility(View.VISIBLE);
            }
            viewHolder.mRecyclerView.setAdapter(mRecommondAdapter);
            // A new adapter is set on each bind, so the nested list always shows the list for this
            // row's position.
            mRecommondAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Maps an adapter position to a status index by removing the recommendation rows before it.
     * Positions 0 and 1 map to themselves, 3 to 20 map to position - 1, and anything above 20 maps
     * to position - 2 to skip row 21. For example, 22 gives index 20. It is only called for status
     * rows, never for 2 or 21.
     */
    public TimeLineResponse.StatusesBean getValueAt(int position) {
        return position < 2 ? statuses.get(position) : (position > 2 && position <= 20 ? statuses.get(position -1) : statuses.get(position -2));
    }
    @Override
    public int getItemCount() {
        // One extra row for the footer plus one recommendation row, or two recommendation rows
        // once the list passes 19.
        return statuses.size() <= 19 ? statuses.size() + 2 : statuses.size() + 3;
    }

    /**
     * Must be called before any delete tap, since the delete handler calls this listener with no
     * check for null.
     */
    public void setOndeleteListener(StatusDeleteListener listener) {
        this.onDeleteListener = listener;
    }
    /**
     * Must be called before any share tap, for the same reason as the delete listener.
     */
    public void setOnShareListener(StatusShareListener listener) {
        this.onShareListener = listener;
    }
}
