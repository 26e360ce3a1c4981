/*
 * Feeds a RecyclerView with a list of statuses, binding each one to a FollowingPersonStatusVH row
 * and adding one footer row after the last status. Binding fills a row from its status bean:
 * author, time, text and photo, an optional payload card, a finished training plan block and an
 * exercise block, plus like, reply, share and delete controls. Each control's click handler goes
 * through Router or a registered listener. The like toggle changes the shared bean, calls the
 * presenter taken from the hosting MyDynamicA and then redraws every row. Two static helpers test
 * for and locate a #topic# span in text.
 */
package com.soltabex.iranshao.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.MyDynamicA;
import com.soltabex.iranshao.bean.Topic;
import com.soltabex.iranshao.entities.TimeLineResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.interfaces.StatusDeleteListener;
import com.soltabex.iranshao.interfaces.StatusShareListener;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.rest.utils.TimeShowUtils;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.viewholder.FollowingPersonStatusVH;
import com.soltabex.iranshao.viewholder.FootVH;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineDynamicRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for status rows, used at every position below dynamic.size().
     */
    private static int ITEM_TYPE_ONE = 1;
    /**
     * View type for the footer, used only at position dynamic.size().
     */
    private static int ITEM_TYPE_TWO = 2;
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so caller changes appear after a notify call;
     * the like handler also writes like fields back into these beans.
     */
    private List<TimeLineResponse.StatusesBean> dynamic = null;
    private StatusDeleteListener onDeleteListener;
    private StatusShareListener onShareListener;
    /**
     * Fetched once in the constructor and shared by every row's like handler.
     */
    private final VoteUpDownPresenter voteUpDownPresenter;
    private int mCustomPlanId;

    public MineDynamicRecyclerAdapter(Context context, List<TimeLineResponse.StatusesBean> statuses) {
        this.context = context;
        this.dynamic = statuses;
        // The context must be a MyDynamicA or this cast throws ClassCastException; several click
        // handlers later cast it the same way.
        voteUpDownPresenter = ((MyDynamicA)context).getVoteUpDownPresenter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than ITEM_TYPE_ONE gets the footer layout.
        if (viewType == ITEM_TYPE_ONE) {
            View view = View.inflate(parent.getContext(), R.layout.following_person_status, null);
            holder = new FollowingPersonStatusVH(view);

        } else {
            View view = View.inflate(parent.getContext(), R.layout.rv_footer, null);
            holder = new FootVH(view);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 statuses, positions 0 to 2 are status rows and position 3, one past the last
        // index, is the footer.
        return position == dynamic.size() ? ITEM_TYPE_TWO : ITEM_TYPE_ONE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int itemViewType = getItemViewType(i);
        if (itemViewType == ITEM_TYPE_ONE) {
            // Only status positions reach here, so the index is always inside the list.
            final TimeLineResponse.StatusesBean item = getValueAt(i);
            final TimeLineResponse.StatusesBean.UserBean user = item.getUser();
            final FollowingPersonStatusVH Fviewholder = (FollowingPersonStatusVH) viewHolder;
            //用户头像
            if (user.getAvatar_normal() != null) {
                // The avatar click opens the author's page using the slug read from the bean when
                // the click happens.
                Fviewholder.mUserIcom.setImageURI(user.getAvatar_normal());
                Fviewholder.mUserIcom.setOnClickListener(view -> {
                    Router.toPersonalPageA((MyDynamicA) context, item.getUser().getSlug());
                });
            }
            //用户昵称
            String nickName = user.getNickname();
            if (nickName != null)
                Fviewholder.mTvUserNickName.setText(nickName);
            //用户动作
            String act = item.getAct();
            if (act != null) {
                Fviewholder.mTvUserAct.setVisibility(View.VISIBLE);
                Fviewholder.mTvUserAct.setText(act);
            } else {
                Fviewholder.mTvUserAct.setVisibility(View.GONE);
            }
            //状态发布时间
            String postTime = item.getCreated_at();
            if (postTime != null) {
                String time = DateUtils.greenwich2Str(postTime, 312);
                Fviewholder.mTvStatusPostTime.setText(time);
            }
            //状态发布位置
            String location = item.getLocation();
            if (location == null && "".equals(location)) {
                Fviewholder.mTvStatusLocation.setText("");
            } else {
                Fviewholder.mTvStatusLocation.setText(location);
            }

            //状态内容
            String body = item.getBody();
            // Holders are recycled, so each else branch that hides a view keeps a row reused from
            // a status that had a body or photo from still showing it.
            if (body != null && !"".equals(body)) {
                Fviewholder.mTvStatusBody.setVisibility(View.VISIBLE);
                Fviewholder.mTvStatusBody.setText(body);
            } else {
                Fviewholder.mTvStatusBody.setVisibility(View.GONE);
            }
            //带图片的状态
            final String photoUrl = item.getPhoto_url();
            if (photoUrl != null && !"".equals(photoUrl)) {
                Fviewholder.mStatusPhoto.setVisibility(View.VISIBLE);
                Fviewholder.mStatusPhoto.setImageURI(Uri.parse(photoUrl));
                Fviewholder.mStatusPhoto.setOnClickListener(
                        view -> {
                            Router.toPictureViewA((MyDynamicA) context, photoUrl, Fviewholder.mStatusPhoto);
                        });
            } else {
                Fviewholder.mStatusPhoto.setVisibility(View.GONE);
            }
            //完成训练计划
            TimeLineResponse.StatusesBean.PayloadBean payload = item.getPayload();
            final TimeLineResponse.StatusesBean.FinishTrainPlanBean finishTPBean = item.getFinished_train_plan();
            final TimeLineResponse.StatusesBean.ExerciseBean exerciseBean = item.getExercise();
            if (payload != null) {
                Fviewholder.mRlPayloadInfo.setVisibility(View.VISIBLE);
                String payloadPhotoUrl = payload.getCover();
                // Without a cover the icon is cleared.
                if (payloadPhotoUrl != null)
                    Fviewholder.mPayLoadIcon.setImageURI(Uri.parse(payloadPhotoUrl));
                else
                    Fviewholder.mPayLoadIcon.setImageURI((Uri) null);
                //payloadText
                String title = payload.getTitle();
                if (title != null) {
                    Fviewholder.mTvPayLoadTitle.setText(title);
                } else {
                    Fviewholder.mTvPayLoadTitle.setText("");
                }
                String desc = payload.getDesc();
                if (desc != null) {
                    Fviewholder.mTvPayLoadDesc.setText(desc);
                } else {
                    Fviewholder.mTvPayLoadDesc.setText("");
                }
                // The URL is read when the card is clicked, and nothing happens if it is null.
                Fviewholder.mRlPayloadInfo.setOnClickListener(view -> {
                    String payloadUrl = payload.getUrl();
                    if (payloadUrl != null) {
                        // URLs containing "http" go to an athlete page, then an athlete album,
                        // then the in-app web view, in that order; the NetUtils checks pick the
                        // branch, and the first two do nothing if the needed ids come back null.
                        if (payloadUrl.contains("http")) {
                            if  (NetUtils.shouldRouterAthlete(payloadUrl)) {
                                String resultType = NetUtils.getAthleteType(payloadUrl);
                                String athleteId = NetUtils.getAthleteId(payloadUrl);
                                if (athleteId != null) {
                                    Router.toAthleteActivity(context,athleteId,resultType);
                                }
                            } else if (NetUtils.shouldRouterAthletePhoto(payloadUrl)) {
                                String photoType = NetUtils.getAthletePhotoType(payloadUrl);
                                String photoId = NetUtils.getAthletePhotoId(payloadUrl);
                                if ((photoId != null) && (photoType != null)) {
                                    Router.toAlbumActivity(context,photoId,photoType);
                                }
                            } else {
                                Router.toWebViewA((MyDynamicA)context, WebViewConfig.builder()
                                        .title("")
                                        .id("")
                                        .come4(153)
                                        .link(payloadUrl)
                                        .refer("")
                                        .canShare(true)
                                        .readState("1")
                                        .userSlug("")
                                        .build());
                            }
                        } else {
                            // "custom_train_plan" is checked before "train" because it also
                            // contains "train" and would otherwise open the plan maker. These
                            // branches take the id from the text between the first and second "=",
                            // so ".../plan?id=42" gives 42; they need an "=" followed by the id.
                            if (payloadUrl.contains("custom_train_plan")) {
                                String[] value = payloadUrl.split("=");
                                int customTrianId = Integer.parseInt(value[1]);
                                // Parsing to int and appending "" means only a numeric id reaches
                                // the custom plan screen, passed as a String.
                                Router.toCustomPlanDetailA((MyDynamicA) context,customTrianId+"");
                            } else if (payloadUrl.contains("train")) {
                                String[] value = payloadUrl.split("=");
                                int trianId = Integer.parseInt(value[1]);
                                // The plan maker receives the id as an int rather than a String.
                                Router.toMakeOrCheckPlanA((MyDynamicA) context,trianId);
                            } else {
                                String[] value = payloadUrl.split("=");
                                // Any other non-http URL is taken as a topic id and passed as text
                                // without parsing.
                                Router.toDetailTopicA((MyDynamicA)context,value[1],false,276);
                            }
                        }
                    }
                });
            } else {
                Fviewholder.mRlPayloadInfo.setVisibility(View.GONE);
            }

            if (finishTPBean != null) {
                Fviewholder.mRlFinsihTrainPlan.setVisibility(View.VISIBLE);
                String title = finishTPBean.getTitle();
                if (title != null) {
                    Fviewholder.mTvFinshTrainPlanName.setText(title);
                }

                String distance = finishTPBean.getExercise_distance();
                if (distance != null)
                    Fviewholder.mTvFinshTrainPlanDistance.setText(distance);

                String time = finishTPBean.getExercise_duration();
                if (time != null) {
                    // The duration string must be numeric; it is parsed as a double and shown as
                    // hours, minutes and seconds.
                    double timeLong = Double.parseDouble(time);
                    Fviewholder.mTvFinshTrainPlanDuration.setText(TimeShowUtils.showHHMMSS(timeLong));
                }

                // The count is always shown, including 0, because it is a primitive with no null
                // case.
                int exerciseTimes = finishTPBean.getExercise_times();
                Fviewholder.mTvFinshTrainPlanTimes.setText(exerciseTimes + "");
            } else {
                Fviewholder.mRlFinsihTrainPlan.setVisibility(View.GONE);
            }
            //显示跑步数据
            if (exerciseBean != null) {
                Fviewholder.mRlExerciseData.setVisibility(View.VISIBLE);
                final String exerciseTitle = exerciseBean.getTitle();
                //训练数据 标题
                if (exerciseTitle != null && !"".equals(exerciseTitle)) {
                    Fviewholder.mTvExerciseCompleteContent.setVisibility(View.VISIBLE);
                    Fviewholder.mTvExerciseCompleteContent.setText(exerciseTitle);

                } else {
                    Fviewholder.mTvExerciseCompleteContent.setVisibility(View.GONE);
                }
                //距离
                String distance = exerciseBean.getDistance();
                // Distance and calories are shown as given, without formatting.
                if (distance != null) {
                    Fviewholder.mTvExerciseCompleteDistance.setText(distance);
                }
                //卡路里
                String calories = exerciseBean.getCalories();
                if (calories != null) {
                    Fviewholder.mTvExerciseCompleteCalories.setText(calories + "");
                }
                //时间
                String time = exerciseBean.getDuration();
                if (time != null) {
                    double duration = Double.parseDouble(time);
                    String formatTime = TimeShowUtils.showHHMMSS(duration);
                    Fviewholder.mTvExerciseCompleteDuration.setText(formatTime);
                }
                //配速
                String pace = exerciseBean.getPace();
                if (pace != null) {
                    // The pace string must be numeric; showPaceMMSS formats it as minutes and
                    // seconds.
                    Fviewholder.mTvExerciseCompletePace.setText(
                            TimeShowUtils.showPaceMMSS(Double.parseDouble(pace))
                    );
                }

            } else {
                Fviewholder.mRlExerciseData.setVisibility(View.GONE);
            }
            //点赞数量
            int voteUpCount = item.getLikes_count();
            Fviewholder.mTvLikeCount.setText(voteUpCount + "");
            //是否有点赞
            boolean isVoteUp = item.isLiked_by_current_user();

            // The icon reflects the bean's like flag at bind time, which the like handler below
            // changes.
            if (isVoteUp) {
                Fviewholder.mIvLike.setImageResource(R.drawable.card_menu_like_selected);
            } else {
                Fviewholder.mIvLike.setImageResource(R.drawable.card_menu_like);
            }

            // Toggles the like using the bean's current flag, not the value captured at bind time.
            // Example: 4 likes and not liked; a tap shows 5, stores 5 and true in the bean and
            // calls voteUpUser with the id; a second tap returns to 4 and calls voteDownUser.
            Fviewholder.mLlVoteUpDown.setOnClickListener(view -> {
                //是否有点赞
                boolean zanState = item.isLiked_by_current_user();
                if (zanState) {
                    item.setLiked_by_current_user(false); //取消点赞
                    // The count text is set before the bean is changed, so it reads
                    // getLikes_count() minus 1 from the old value.
                    Fviewholder.mTvLikeCount.setText("" + (item.getLikes_count() - 1));
                    item.setLikes_count(item.getLikes_count() - 1);

                    voteUpDownPresenter.voteDownUser(item.getId()+"");
                    // Redraws every row, so the heart icon is rebuilt from the updated flag; the
                    // count text set above is already correct.
                    notifyDataSetChanged();
                } else {        //点赞
                    item.setLiked_by_current_user(true);
                    // As in the unlike branch, the text uses the old count plus 1 before the bean
                    // is updated.
                    Fviewholder.mTvLikeCount.setText("" + (item.getLikes_count() + 1));
                    item.setLikes_count(item.getLikes_count() + 1);

                    voteUpDownPresenter.voteUpUser(item.getId()+"");
                    notifyDataSetChanged();
                }
            });
            //有多少评论
            long commentCount = item.getReplies_count();
            Fviewholder.mTvReplyCount.setText(commentCount + "");
            //是否可以分享
            boolean isShareable = item.isShareable();
            // The divider and the share button are shown or hidden together.
            if (isShareable) {
                Fviewholder.mShareDivide.setVisibility(View.VISIBLE);
                Fviewholder.mLlShare.setVisibility(View.VISIBLE);
            } else {
                Fviewholder.mLlShare.setVisibility(View.GONE);
                Fviewholder.mShareDivide.setVisibility(View.GONE);
            }

            boolean deleteStatus = item.isPosted_by_current_user();
            // The delete control and its divider only appear on statuses the current user posted.
            if (deleteStatus) {
                Fviewholder.mLlDelete.setVisibility(View.VISIBLE);
                Fviewholder.mLlDeleteDivide.setVisibility(View.VISIBLE);
            } else {
                Fviewholder.mLlDeleteDivide.setVisibility(View.GONE);
                Fviewholder.mLlDelete.setVisibility(View.GONE);
            }
            //分享状态
            Fviewholder.mLlShare.setOnClickListener(view -> {
                onShareListener.onShare(item.getId());
            });

            Fviewholder.mLlDelete.setOnClickListener(view -> {
                onDeleteListener.onDelete(item.getId());
            });

            // The reply header opens the feed detail with the final flag true; a tap anywhere else
            // on the row opens it with false.
            Fviewholder.mHeadReply.setOnClickListener(view -> {
                Router.toFeedDetailA((Activity)context, 153,"fduser",item.getId() + "",true);
            });

            Fviewholder.itemView.setOnClickListener(view -> {
                Router.toFeedDetailA((Activity)context, 153,"fduser",item.getId()+"",false);
            });
        } else {
            FootVH footVH = (FootVH) viewHolder;
            // The footer shows only when there is at least one status, so an empty list shows no
            // footer text.
            if (dynamic.size() > 0) {
                footVH.foot.setVisibility(View.VISIBLE);
            } else {
                footVH.foot.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer, so an empty list still has one item, the hidden footer.
        return dynamic.size() + 1;
    }


    /**
     * The position must be below dynamic.size(); the footer position has no bean.
     */
    public TimeLineResponse.StatusesBean getValueAt(int position) {
        return dynamic.get(position);
    }

    /**
     * Returns false for null rather than testing it.
     */
    public static boolean containsTopic(String str) {
        if (str == null) {
            return false;
        }
        // Needs a '#', at least one character, then another '#': "run #5k# now" matches, "#" and
        // "##" do not.
        return str.matches(".*\\#.+\\#.*");
    }

    /**
     * Returns null when no span is found; the argument must not be null because Pattern.matcher
     * rejects it.
     */
    public static Topic getTopicStartEnd(String str) {
        Topic topic = null;
        // The lazy quantifier stops at the nearest closing '#', so "a #x# b #y#" gives start 2,
        // end 5 and text "#x#", and only this first span is returned.
        Pattern pattern = Pattern.compile("\\#.+?\\#");
        Matcher m = pattern.matcher(str);

        if (m.find()) {
            topic = new Topic();
            topic.setStart(m.start());
            topic.setEnd(m.end());
            topic.setTopicText(m.group());
        }
        return topic;
    }

    /**
     * Setting a new listener replaces the old one; rows already bound read this field when
     * clicked, so they use the latest listener.
     */
    public void setOndeleteListener(StatusDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    /**
     * Like the delete setter, this replaces the listener that every row's share button calls.
     */
    public void setOnShareListener(StatusShareListener listener){
        this.onShareListener = listener;
    }
}
