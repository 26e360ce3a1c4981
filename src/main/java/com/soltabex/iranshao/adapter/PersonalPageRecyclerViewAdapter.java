/*
 * Feeds a RecyclerView for one user's profile page from a single PersonalPageResponse plus a
 * separate list of that user's status posts. Position 0 is the profile head, position 1 is the
 * running summary with a ViewPager of best records, and later positions are statuses read through
 * getValueAt. A footer row follows them only when the response reports at least ten statuses.
 * Head, summary and status rows read the response on every bind, while follow state and follower
 * count are copied into fields so taps can change them locally. The host context must be a
 * PersonalPageA, which supplies the presenters used for follow, unfollow and votes.
 */
package com.soltabex.iranshao.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.PersonalPageA;
import com.soltabex.iranshao.bean.Topic;
import com.soltabex.iranshao.entities.PersonalPageResponse;
import com.soltabex.iranshao.entities.TimeLineResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.FollowUserEvent;
import com.soltabex.iranshao.interfaces.StatusDeleteListener;
import com.soltabex.iranshao.interfaces.StatusShareListener;
import com.soltabex.iranshao.mvp.presenters.PersonalPagePresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.rest.utils.TimeShowUtils;
import com.soltabex.iranshao.utils.DateUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TypeFaceUtils;
import com.soltabex.iranshao.viewholder.FollowingPersonStatusVH;
import com.soltabex.iranshao.viewholder.FootMoreVH;
import com.soltabex.iranshao.viewholder.PersonalContentVH;
import com.soltabex.iranshao.viewholder.PersonalHeadVH;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks one of four row kinds for each position and binds that kind. Each row's click handlers
 * open other screens through Router and log events through SensorUtils.
 */
public class PersonalPageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Statuses shown from position 2 on. The adapter keeps the caller's list reference rather than
     * a copy of its own, so items the caller adds appear after a notify call, and getItemCount and
     * getItemViewType both depend on its size.
     */
    private List<PersonalPageResponse.StatusesBean> status;
    /**
     * Public and read on every bind and click. Assigning a different response object makes the
     * next head bind reload the follow fields, through the identity check against
     * mFollowStateSource.
     */
    public PersonalPageResponse mPersonalPageResponse;
    /**
     * Last bound summary holder. The page listener writes the dot indicators through this field,
     * not through a holder captured at creation.
     */
    private PersonalContentVH mContentViewholder;
    /**
     * Page views handed to each new BestResultAdapter built for the summary row.
     */
    private List<View> mViewList;
    /**
     * Conversation id for private messages. It is set only while binding the head of another
     * user's profile, and the message click checks it for null or empty before opening the message
     * screen.
     */
    private String mDialogId;
    public Context mContext;
    /**
     * Whether the profile owner follows the current user. It is loaded together with the other
     * follow fields, no click changes it, and it only decides between the mutual label and the
     * plain followed label.
     */
    private boolean mFollowingCurrentUser;
    /**
     * Whether the current user follows the profile owner. The follow button flips it before
     * calling the presenter, so it reflects the last tap rather than a server reply.
     */
    private boolean mFollowedByCurrentUser = false;
    /**
     * Follower count shown on the head, moved by one on each follow or confirmed unfollow.
     * Example: 20 followers, a follow tap shows 21, and a later confirmed unfollow shows 20 again.
     */
    private int mFollowersCount;
    /**
     * Refreshed from the response on every head bind, unlike the follower count.
     */
    private int mFollowingsCount;
    /**
     * Response the follow fields were last loaded from. It is compared by identity, so rebinding
     * the same response keeps the locally changed values while a new response object resets them.
     */
    private PersonalPageResponse mFollowStateSource;
    /**
     * Listener currently attached to a summary pager. It is kept so the next summary bind can
     * remove it before adding its replacement.
     */
    private ViewPager.OnPageChangeListener mBestPageListener;
    /**
     * Profile owner's slug, written during the head bind and read later by the list, follow and
     * footer clicks, so those clicks rely on position 0 having been bound first.
     */
    private String mSlug;
    private int mTrainPlanId;
    /**
     * Both presenters come from the host activity in the constructor and are shared by every row
     * this adapter binds.
     */
    private final VoteUpDownPresenter mVoteUpDownPresenter;
    private final PersonalPagePresenter mPersonalPagePresenter;
    private OnDeleteClickListener deleteClickListener;
    /**
     * View type codes: 1 head, 2 summary, 3 status, 4 footer. getItemViewType maps positions to
     * these codes, and onCreateViewHolder maps codes back to holder classes.
     */
    private static int ITEM_TYPE_ONE = 1;
    private static int ITEM_TYPE_TWO = 2;
    private static int ITEM_TYPE_THREE = 3;
    private static int ITEM_TYPE_FOUR = 4;

    /**
     * Receives the status id when the share area of a status is tapped. It is set through
     * setOnShareListener.
     */
    private StatusShareListener onShareListener;
    /**
     * Receives the status id when the delete area of a status is tapped. It is set through
     * setOndeleteListener.
     */
    private StatusDeleteListener onDeleteListener;

    /**
     * Reports the follow flag as this adapter last left it, including changes made by follow and
     * unfollow taps since the response was loaded.
     */
    public boolean getFollowedCurrentUser() {
        return mFollowedByCurrentUser;
    }

    /**
     * Stores the context, page views and status list, and takes both presenters from the host. The
     * context must be a PersonalPageA, since the cast otherwise fails with a ClassCastException.
     */
    public PersonalPageRecyclerViewAdapter(Context context, PersonalPageResponse personalPageResponse, List<PersonalPageResponse.StatusesBean> status, List<View> viewList) {
        mContext = context;
        mViewList = viewList;
        this.status = status;
        mPersonalPageResponse = personalPageResponse;
        mVoteUpDownPresenter = ((PersonalPageA) mContext).getVoteUpDownPresenter();
        mPersonalPagePresenter = ((PersonalPageA) mContext).getPersonalPagePresenter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any code other than 1, 2 or 4 gets a status holder, so type 3 is the fallback. Layouts
        // are inflated without a parent view.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE_ONE) {
            View view = View.inflate(parent.getContext(), R.layout.personal_page_item_head, null);
            holder = new PersonalHeadVH(view);
        } else if (viewType == ITEM_TYPE_TWO) {
            View view = View.inflate(parent.getContext(), R.layout.personal_page_item_content, null);
            holder = new PersonalContentVH(view);
        } else if (viewType == ITEM_TYPE_FOUR) {
            View view = View.inflate(parent.getContext(), R.layout.rv_footer_more, null);
            holder = new FootMoreVH(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.following_person_status, null);
            holder = new FollowingPersonStatusVH(view);
        }
        return holder;
    }

    /**
     * Dispatches on the view type of the position and fills that holder. Every branch sets its
     * click listeners again on each bind, so a reused holder always acts on the data of its
     * current position.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int type = getItemViewType(position);
        if (type == ITEM_TYPE_ONE) {
            final PersonalHeadVH viewholder = (PersonalHeadVH) holder;


            // Applies the shared typeface to the numeric fields of the head.
            TypeFaceUtils.getInstance(mContext).changeTypeFace(viewholder.mTvComment, viewholder.mTvDiaryCount, viewholder.mTvDynamicCount, viewholder.mTvGarryCount);

            // 昵称
            final String nickname = mPersonalPageResponse.getUser().getNickname();
            // A null nickname leaves the text view as it was. The same captured value is later
            // required by the message click.
            if (nickname != null) {
                viewholder.mTvNickName.setText(nickname);
            }

            String signature = mPersonalPageResponse.getUser().getSignature();
            // A null or empty signature shows fixed placeholder text instead.
            if (signature != null && !"".equals(signature)) {
                viewholder.mTvSiguration.setText(signature);
            } else {
                viewholder.mTvSiguration.setText("这个人没有留下个人简介...");
            }
            String location = mPersonalPageResponse.getUser().getLocation();
            // The location view is hidden entirely when the location is null or empty, not shown
            // blank.
            if (location != null && !"".equals(location)) {
                viewholder.mTvLocation.setVisibility(View.VISIBLE);
                viewholder.mTvLocation.setText(mPersonalPageResponse.getUser().getLocation());
            } else {
                viewholder.mTvLocation.setVisibility(View.GONE);
            }
            final String gender = mPersonalPageResponse.getUser().getGender();
            // The following count is read fresh on each bind; the follower count is taken from the
            // cached field further down.
            mFollowingsCount = mPersonalPageResponse.getFollowings_count();
            mSlug = mPersonalPageResponse.getUser().getSlug();
            viewholder.mTvFollowingCount.setText("关注 " + mFollowingsCount);
            // Opens the following list for the owner's slug after logging whether the viewer is on
            // their own profile. Nothing happens when the slug is null.
            viewholder.mTvFollowingCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time from the response current then, not from the bind.
                    boolean currentUser = mPersonalPageResponse.getUser().is_current_user();

                    if (mSlug != null) {
                        if (currentUser) {
                            SensorUtils.track(mContext, "app_myProfile_page_followlist", new Object[][]{
                                    new String[]{"kind", "me"}
                            });
                        } else {
                            SensorUtils.track(mContext, "app_myProfile_page_followlist", new Object[][]{
                                    new String[]{"kind", "others"}
                            });
                        }
                        Router.toFollowingListA((PersonalPageA) mContext, mSlug, gender, currentUser);
                    }
                }
            });
            // Loads follower count and both follow flags only when the response object changed.
            // Rebinding after a follow tap then keeps the tapped state instead of reverting to the
            // server values.
            if (mFollowStateSource != mPersonalPageResponse) {
                mFollowStateSource = mPersonalPageResponse;
                mFollowersCount = mPersonalPageResponse.getFollowers_count();
                mFollowingCurrentUser = mPersonalPageResponse.getUser().is_following_current_user();
                mFollowedByCurrentUser = mPersonalPageResponse.getUser().isFollowed_by_current_user();
            }
            // Shows the cached follower count, so a follow or unfollow made on this page survives
            // a rebind.
            viewholder.mTvFollowedCount.setText("被关注 " + mFollowersCount);
            // Opens the followers list with the same slug, gender and own-profile values as the
            // following list, after logging its own event.
            viewholder.mTvFollowedCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean currentUser = mPersonalPageResponse.getUser().is_current_user();
                    if (mSlug != null) {
                        if (currentUser) {
                            SensorUtils.track(mContext, "app_myProfile_page_fanslist", new Object[][]{
                                    new String[]{"kind", "me"}
                            });
                        } else {
                            SensorUtils.track(mContext, "app_myProfile_page_fanslist", new Object[][]{
                                    new String[]{"kind", "others"}
                            });
                        }
                        Router.toFollowedListA((PersonalPageA) mContext, mSlug, gender, currentUser);
                    }
                }
            }); // 动态
            // Status count shown as text; it is the same server count getItemCount uses to decide
            // on the footer.
            int statusesCount = mPersonalPageResponse.getStatuses_count();
            viewholder.mTvDynamicCount.setText(statusesCount + "");
            // 自己的主页不显示关注和私信按钮
            final boolean currentUser = mPersonalPageResponse.getUser().is_current_user();

            // On one's own profile both the follow and message buttons are hidden and no dialog id
            // is read.
            if (currentUser) {
                viewholder.mBtnFollow.setVisibility(View.GONE);
                viewholder.mBtnSendMessage.setVisibility(View.GONE);
            } else {
                //获取dialogid
                mDialogId = mPersonalPageResponse.getDialog_id().toString();
                viewholder.mBtnFollow.setVisibility(View.VISIBLE);
                viewholder.mBtnSendMessage.setVisibility(View.VISIBLE);

                //设置按钮的字体颜色和背景颜色
                final boolean followingCurrentUser = mFollowingCurrentUser;
                final boolean followedByCurrentUser = mFollowedByCurrentUser;
                int followBeenColor = mContext.getResources().getColor(R.color.color_text_full);
                if (followedByCurrentUser && followingCurrentUser) {
                    viewholder.mBtnFollow.setText("互相关注");
                    viewholder.mBtnFollow.setTextColor(followBeenColor);
                    viewholder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                } else if (followedByCurrentUser) {
                    viewholder.mBtnFollow.setText("已关注");
                    viewholder.mBtnFollow.setTextColor(followBeenColor);
                    viewholder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                }

            }

            //私信点击监听
            viewholder.mBtnSendMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断DialogId是否为null
                    if (mDialogId == null || "".equals(mDialogId)) {
                        ToastUtils.show(mContext, "服务器异常...");
                        return;
                    }

                    // A null nickname skips both logging and navigation.
                    if (nickname != null) {
                        SensorUtils.track(mContext, "app_myProfile_page_message");
                        Router.toSendMessageA((PersonalPageA) mContext, mDialogId, nickname);
                    }
                }
            });

            // 关注、取关的点击事件
            viewholder.mBtnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no network only a toast appears, and no flag, count or request changes.
                    boolean hasNetwork = NetUtils.checkIfHasNetwork(mContext);
                    if (!hasNetwork) {
                        ToastUtils.show(mContext,"网络异常，请检查您的网络");
                    } else {
                        // Full text color is used for the followed states, and the follow_others
                        // color for the plain follow state shown after unfollowing.
                        final int followColor = mContext.getResources().getColor(R.color.color_text_full);
                        final int followTtheOtherPersion = mContext.getResources().getColor(R.color.follow_others);
                        //判断是否已关注该用户
                        if ((mFollowedByCurrentUser && mFollowingCurrentUser) || mFollowedByCurrentUser) {
                            //已关注时，点击取消关注
                            SensorUtils.track(mContext,"app_myProfile_page_unfollow");
                            // Unfollowing asks for confirmation first; the title uses the pronoun
                            // from getSex.
                            new AlertDialog.Builder((PersonalPageA)mContext, R.style.AppCompatAlertDialogStyle).setTitle("确定不再关注" + getSex())
                                    .setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // On confirm the flag flips from true to false, the
                                            // presenter unfollows, a FollowUserEvent carrying
                                            // false and the slug is posted on the default
                                            // EventBus, and the count drops by one.
                                            SensorUtils.track(mContext,"app_myProfile_page_unfollow_success");
                                            mFollowedByCurrentUser = !mFollowedByCurrentUser;
                                            mPersonalPagePresenter.unfollow(mSlug);
                                            viewholder.mBtnFollow.setText("关注");
                                            EventBus.getDefault().post(new FollowUserEvent(false, mSlug));
                                            mFollowersCount = mFollowersCount-1;
                                            viewholder.mTvFollowedCount.setText("被关注 "+mFollowersCount);
                                            viewholder.mBtnFollow.setTextColor(followTtheOtherPersion);
                                            viewholder.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg);

                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SensorUtils.track(mContext,"app_myProfile_page_unfollow_cancel");
                                }
                            }).create().show();
                        }else{
                            // Following needs no confirmation. The flag flips from false to true,
                            // then the presenter call, the event carrying true and the count
                            // increase follow.
                            SensorUtils.track(mContext,"app_myProfile_page_follow");
                            mFollowedByCurrentUser = !mFollowedByCurrentUser;
                            mPersonalPagePresenter.follow(mSlug);
                            EventBus.getDefault().post(new FollowUserEvent(true, mSlug));
                            mFollowersCount = mFollowersCount+1;
                            viewholder.mTvFollowedCount.setText("被关注 "+mFollowersCount);
                            // The mutual label is chosen when the owner already follows the
                            // current user, otherwise the plain followed label.
                            if(mFollowedByCurrentUser && mFollowingCurrentUser){
                                viewholder.mBtnFollow.setText("互相关注");
                                viewholder.mBtnFollow.setTextColor(followColor);
                                viewholder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                            }else{
                                viewholder.mBtnFollow.setText("已关注");
                                viewholder.mBtnFollow.setTextColor(followColor);
                                viewholder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                            }
                        }

                    }
                }
            });

            // 跑步日记的数量
            int diariesCount = mPersonalPageResponse.getDiaries_count();
            // Diary count shown as text.
            viewholder.mTvDiaryCount.setText(diariesCount + "");
            // 跳转到跑步日记页面
            final String DiariesUrl = mPersonalPageResponse.getDiaries_url();
            // The diary area gets a click listener only when the server sent a diary URL.
            if (DiariesUrl != null) {
                viewholder.mRlDiaryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Diary, interest and album links all open the same web view config with
                        // sharing off; only the link and the logged event differ.
                        Router.toWebViewA((PersonalPageA) mContext, WebViewConfig.builder().title("").id("")
                                .come4(153)
                                .link(DiariesUrl)
                                .refer("")
                                .canShare(false)
                                .readState("1")
                                .userSlug("")
                                .build());
                        // The logged kind comes from the host activity's page-belong value.
                        SensorUtils.track(mContext, "app_myProfile_page_diary", new Object[][]{
                                new String[]{"kind", ((PersonalPageA) mContext).getPAGE_BELONG()}
                        });
                    }
                });
            }
            final String userSlug = mPersonalPageResponse.getUser().getSlug();
            // The feed area opens the owner's status list by the slug captured at bind time.
            if (userSlug != null) {
                viewholder.mRlDynamicView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.toMyDynamicA((PersonalPageA)mContext, userSlug);
                        SensorUtils.track(mContext, "app_myProfile_page_feed", new Object[][]{
                                new String[]{"kind", ((PersonalPageA) mContext).getPAGE_BELONG()}
                        });
                    }
                });
            }

            // 跳转到评论页面
            int interestsCount = mPersonalPageResponse.getInterests_count();
            // Interest count shown as text; its area is clickable only when an interests URL is
            // present.
            viewholder.mTvComment.setText(interestsCount + "");
            final String interestUrl = mPersonalPageResponse.getInterests_url();
            if (interestUrl != null) {
                viewholder.mRlCommentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.toWebViewA((PersonalPageA) mContext, WebViewConfig.builder().title("").id("")
                                .come4(153)
                                .link(interestUrl)
                                .refer("")
                                .canShare(false)
                                .readState("1")
                                .userSlug("")
                                .build());
                        SensorUtils.track(mContext, "app_myProfile_page_comment", new Object[][]{
                                new String[]{"kind", ((PersonalPageA) mContext).getPAGE_BELONG()}
                        });
                    }
                });
            }
            // 照片墙的数量、个数
            int albumsCount = mPersonalPageResponse.getAlbums_count();
            // Album count shown as text; its area is clickable only when an albums URL is present.
            viewholder.mTvGarryCount.setText(albumsCount + "");
            final String albumsUrl = mPersonalPageResponse.getAlbums_url();
            if (albumsUrl != null) {
                viewholder.mRlAlbumView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.toWebViewA((PersonalPageA) mContext, WebViewConfig.builder().title("").id("")
                                .come4(153)
                                .link(albumsUrl)
                                .refer("")
                                .canShare(false)
                                .readState("1")
                                .userSlug("")
                                .build());
                        SensorUtils.track(mContext, "app_myProfile_page_album", new Object[][]{
                                new String[]{"kind", ((PersonalPageA) mContext).getPAGE_BELONG()}
                        });
                    }
                });
            }

        } else if (type == ITEM_TYPE_TWO) {
            // Summary row: best records pager, race and exercise totals, the current training plan
            // and the visibility of the status title.
            RecyclerView.ViewHolder holder1 = (PersonalContentVH) holder;
            // This is kept in a field so the page listener below updates the dots of the last
            // bound summary holder. Each bind of this row replaces the previous listener.
            mContentViewholder = (PersonalContentVH) holder1;

            TypeFaceUtils.getInstance(mContext).changeTypeFace(mContentViewholder.mTvTotalDistance, mContentViewholder.mMTvDoneRacesCount, mContentViewholder.mMTvDoRacesCount, mContentViewholder.mMTvToatalDuration, mContentViewholder.mTvExerciseDistance, mContentViewholder.mTvExerciseDuration, mContentViewholder.mTvExerciseTimes, mContentViewholder.mTvTotalDistancekm, mContentViewholder.mTvExerciseDistancekm);
            PersonalPageResponse.BestRecordsBean bestRecords = mPersonalPageResponse.getBest_records();
            // A new BestResultAdapter is built on each bind from the page views and the current
            // best records.
            mContentViewholder.mViewpager.setAdapter(new BestResultAdapter(mViewList, bestRecords));
            // Removing the old listener keeps a rebound pager from running two listeners at once.
            if (mBestPageListener != null) {
                mContentViewholder.mViewpager.removeOnPageChangeListener(mBestPageListener);
            }
            mBestPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only pages 0 and 1 are handled: the dot of the selected page gets the hint
                    // drawable and the other dot the plain one.
                    if (position == 0) {
                        mContentViewholder.mViewPointOne.setBackgroundResource(R.drawable.dot_black_hint);
                        mContentViewholder.mViewPointTwo.setBackgroundResource(R.drawable.dot_black);
                    } else if (position == 1) {
                        mContentViewholder.mViewPointOne.setBackgroundResource(R.drawable.dot_black);
                        mContentViewholder.mViewPointTwo.setBackgroundResource(R.drawable.dot_black_hint);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            mContentViewholder.mViewpager.addOnPageChangeListener(mBestPageListener);
            // 跑步总里程
            String totalDistance = mPersonalPageResponse.getRaces_total_distance();
            // A null total distance shows "0".
            if (totalDistance != null) {
                mContentViewholder.mTvTotalDistance.setText(totalDistance + "");
            } else {
                mContentViewholder.mTvTotalDistance.setText("0");
            }
            // 已经跑过的比赛
            int racesCount = mPersonalPageResponse.getDone_races_count();
            mContentViewholder.mMTvDoneRacesCount.setText(racesCount + "");
            // The URL is read from the response when tapped. A null or empty URL makes the tap do
            // nothing, with no logging either.
            mContentViewholder.mParticipatedRace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = mPersonalPageResponse.getDone_races_url();
                    if (url != null && !"".equals(url)) {
                        Router.toWebViewA((PersonalPageA) mContext, WebViewConfig.builder().title("").id("")
                                .come4(153)
                                .link(url)
                                .refer("")
                                .canShare(false)
                                .readState("1")
                                .userSlug("")
                                .build());

                        SensorUtils.track(((PersonalPageA) mContext), "app_myProfile_page_attendedrace", new Object[][]{
                                new String[]{"kind", ((PersonalPageA) mContext).getPAGE_BELONG()}
                        });

                    }

                }
            });
            // 将要跑的比赛
            int doRacesCount = mPersonalPageResponse.getDo_races_count();
            mContentViewholder.mMTvDoRacesCount.setText(doRacesCount + "");
            // Same behaviour as the attended races click, using the planned races URL and its own
            // event name.
            mContentViewholder.mPrepareJoinigRace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = mPersonalPageResponse.getDo_races_url();
                    if (url != null && !"".equals(url)) {
                        Router.toWebViewA((PersonalPageA) mContext, WebViewConfig.builder().title("").id("")
                                .come4(153)
                                .link(url)
                                .refer("")
                                .canShare(false)
                                .readState("1")
                                .userSlug("")
                                .build());

                        SensorUtils.track(((PersonalPageA) mContext), "app_myProfile_page_interestedrace", new Object[][]{
                                new String[]{"kind", ((PersonalPageA) mContext).getPAGE_BELONG()}
                        });
                    }
                }
            });
            // 总运动时长
            String totalDuration = mPersonalPageResponse.getRaces_total_duration();
            // Total race duration shown as text.
            mContentViewholder.mMTvToatalDuration.setText(totalDuration + "");
            // 总锻炼次数
            int exercisesCount = mPersonalPageResponse.getExercises_count();
            // Exercise count shown as text; distance and duration follow as the server's strings.
            mContentViewholder.mTvExerciseTimes.setText(exercisesCount + "");
            // 总里程
            String distance = mPersonalPageResponse.getExercises_distance();
            mContentViewholder.mTvExerciseDistance.setText(distance);
            // 总时长
            String exercisesDuration = mPersonalPageResponse.getExercises_duration();
            mContentViewholder.mTvExerciseDuration.setText(exercisesDuration);
            // 正在跑步的计划
            List<PersonalPageResponse.TrainPlansBean> trainPlans = mPersonalPageResponse.getTrain_plans();
            // Only the first training plan in the list is shown; a null or empty list hides the
            // plan area.
            if (trainPlans != null && trainPlans.size() > 0) {
                mContentViewholder.mLlJoinigPlan.setVisibility(View.VISIBLE);

                PersonalPageResponse.TrainPlansBean trainPlansBean = trainPlans.get(0);
                String trainPlansBeanName = trainPlansBean.getName();
                int trainPlansBeanTimes = trainPlansBean.getTimes();
                mContentViewholder.mTvExercisePlanName.setText(trainPlansBeanName);
                mContentViewholder.mTvExercisePFinishTimes.setText("已完成第" + trainPlansBeanTimes + "次训练");

            } else {
                mContentViewholder.mLlJoinigPlan.setVisibility(View.GONE);
            }
            //是否展示状态栏的标题
            if (mPersonalPageResponse.getStatuses() == null || mPersonalPageResponse.getStatuses().size() == 0) {
                mContentViewholder.mRlStatusTitle.setVisibility(View.GONE);
            } else {
                mContentViewholder.mRlStatusTitle.setVisibility(View.VISIBLE);
            }
        } else if (type == ITEM_TYPE_THREE) {

            // Status row: author, text, photo, three optional detail blocks, likes, replies, share
            // and delete.
            final FollowingPersonStatusVH viewHolder = (FollowingPersonStatusVH) holder;

            // Position 2 maps to the first status; see getValueAt.
            final PersonalPageResponse.StatusesBean item = getValueAt(position);
            final TimeLineResponse.StatusesBean.UserBean user = item.getUser();
            // Avatar image and its click, which opens the author's profile, are set only when an
            // avatar URL exists.
            if (user.getAvatar_normal() != null) {
                viewHolder.mUserIcom.setImageURI(user.getAvatar_normal());
                viewHolder.mUserIcom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.toPersonalPageA((PersonalPageA) mContext, item.getUser().getSlug());
                    }
                });
            }
            String nickname = user.getNickname();
            if (nickname != null) {
                viewHolder.mTvUserNickName.setText(nickname);
            }
            String act = item.getAct();
            // The action text is hidden when null.
            if (act != null) {
                viewHolder.mTvUserAct.setVisibility(View.VISIBLE);
                viewHolder.mTvUserAct.setText(act);
            } else {
                viewHolder.mTvUserAct.setVisibility(View.GONE);
            }
            String createdAt = item.getCreated_at();
            if (createdAt != null) {
                // The created time is formatted through DateUtils before display; a null time
                // leaves the view as it was.
                String time = DateUtils.greenwich2Str(createdAt, 312);
                viewHolder.mTvStatusPostTime.setText(time);
            }
            String location = item.getLocation();
            if (location != null) {
                viewHolder.mTvStatusLocation.setText(location);
            }

            final String body = item.getBody();
            // The body is hidden when null or empty.
            if (body != null && !"".equals(body)) {
                viewHolder.mTvStatusBody.setVisibility(View.VISIBLE);
                viewHolder.mTvStatusBody.setText(body);
            } else {
                viewHolder.mTvStatusBody.setVisibility(View.GONE);
            }
            final String photoUrl = item.getPhoto_url();
            // A photo is shown only for a non-empty URL. Tapping it opens the picture viewer and
            // passes the image view along.
            if (photoUrl != null && !"".equals(photoUrl)) {
                viewHolder.mStatusPhoto.setVisibility(View.VISIBLE);
                viewHolder.mStatusPhoto.setImageURI(Uri.parse(photoUrl));
                viewHolder.mStatusPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.toPictureViewA((PersonalPageA) mContext, photoUrl, viewHolder.mStatusPhoto);
                    }
                });
            } else {
                viewHolder.mStatusPhoto.setVisibility(View.GONE);
            }
            // Payload, finished plan and exercise blocks are each shown or hidden on their own, so
            // a status can show any mix of them.
            final TimeLineResponse.StatusesBean.PayloadBean payload = item.getPayload();
            TimeLineResponse.StatusesBean.FinishTrainPlanBean finishedTrainPlan = item.getFinished_train_plan();
            TimeLineResponse.StatusesBean.ExerciseBean exercise = item.getExercise();
            if (payload != null) {
                viewHolder.mRlPayloadInfo.setVisibility(View.VISIBLE);
                String cover = payload.getCover();
                // The payload cover is set only when non-null, while a null description is cleared
                // to empty text.
                if (cover != null) {
                    viewHolder.mPayLoadIcon.setImageURI(Uri.parse(cover));
                }
                String title = payload.getTitle();
                if (title != null) {
                    viewHolder.mTvPayLoadTitle.setText(title);
                }
                String desc = payload.getDesc();
                if (desc != null) {
                    viewHolder.mTvPayLoadDesc.setText(desc);
                } else {
                    viewHolder.mTvPayLoadDesc.setText("");
                }
                // Routes the payload link by its content, reading the URL at click time.
                viewHolder.mRlPayloadInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String payloadUrl = payload.getUrl();
                        // A null URL makes the tap do nothing.
                        if (payloadUrl == null)
                            return;
                        // HTTP links go to the athlete screen first, then to the athlete album,
                        // and otherwise to a shareable web view.
                        if (payloadUrl.contains("http")) {
                            if (NetUtils.shouldRouterAthlete(payloadUrl)) {
                                String resultType = NetUtils.getAthleteType(payloadUrl);
                                String athleteId = NetUtils.getAthleteId(payloadUrl);
                                // An athlete link without an id does nothing.
                                if (athleteId != null) {
                                    Router.toAthleteActivity(mContext, athleteId, resultType);
                                }
                            } else if (NetUtils.shouldRouterAthletePhoto(payloadUrl)) {
                                String photoType = NetUtils.getAthletePhotoType(payloadUrl);
                                String photoId = NetUtils.getAthletePhotoId(payloadUrl);
                                // An album link needs both id and type, otherwise nothing happens.
                                if (photoId != null && photoType != null) {

                                    Router.toAlbumActivity(mContext, photoId, photoType);
                                }
                            } else {
                                // Payload web pages are opened with sharing on, unlike the profile
                                // links, which open with sharing off.
                                Router.toWebViewA((PersonalPageA) mContext, WebViewConfig.builder().title("").id("")
                                        .come4(153)
                                        .link(payloadUrl)
                                        .refer("")
                                        .canShare(true)
                                        .readState("1")
                                        .userSlug("")
                                        .build());
                            }
                        } else if (payloadUrl.contains("custom_train_plan")) {
                            // custom_train_plan is tested before train because it also contains
                            // train. The id is the text between the first and second '=': for
                            // example, custom_train_plan?id=42 gives 42.
                            String[] value = payloadUrl.split("=");
                            int customTrianId = Integer.parseInt(value[1]);
                            Router.toCustomPlanDetailA((PersonalPageA) mContext, customTrianId + "");
                        } else if (payloadUrl.contains("train")) {
                            String[] value = payloadUrl.split("=");
                            // Training plan links are parsed the same way, so plan?train_id=7
                            // gives 7.
                            int trianId = Integer.parseInt(value[1]);
                            Router.toMakeOrCheckPlanA((PersonalPageA) mContext, trianId);
                        } else {
                            String[] value = payloadUrl.split("=");
                            // Any other link is treated as a topic, and the text after the first
                            // '=' is passed on unparsed as the topic id.
                            Router.toDetailTopicA((PersonalPageA) mContext, value[1], false, 276);
                        }
                    }
                });
            } else {
                viewHolder.mRlPayloadInfo.setVisibility(View.GONE);
            }
            if (finishedTrainPlan != null) {
                // Finished plan block: title, distance and count as given, with the duration
                // reformatted.
                viewHolder.mRlFinsihTrainPlan.setVisibility(View.VISIBLE);
                String title = finishedTrainPlan.getTitle();
                if (title != null) {
                    viewHolder.mTvFinshTrainPlanName.setText(title);
                }
                String distance = finishedTrainPlan.getExercise_distance();
                if (distance != null) {
                    viewHolder.mTvFinshTrainPlanDistance.setText(distance);
                }
                String duration = finishedTrainPlan.getExercise_duration();
                if (duration != null) {
                    // The duration arrives as a numeric string of seconds-like value and is parsed
                    // to a double for TimeShowUtils.
                    duration = TimeShowUtils.showHHMMSS(Double.parseDouble(duration));
                    viewHolder.mTvFinshTrainPlanDuration.setText(duration);
                }
                int exerciseTimes = finishedTrainPlan.getExercise_times();
                viewHolder.mTvFinshTrainPlanTimes.setText(exerciseTimes + "");
            } else {
                viewHolder.mRlFinsihTrainPlan.setVisibility(View.GONE);
            }
            if (exercise != null) {
                // Exercise block: the title is hidden when empty, and duration and pace are parsed
                // from strings and formatted for display.
                viewHolder.mRlExerciseData.setVisibility(View.VISIBLE);
                String title = exercise.getTitle();
                if (title != null && !"".equals(title)) {
                    viewHolder.mTvExerciseCompleteContent.setVisibility(View.VISIBLE);
                    viewHolder.mTvExerciseCompleteContent.setText(title);
                } else {
                    viewHolder.mTvExerciseCompleteContent.setVisibility(View.GONE);
                }
                String distance = exercise.getDistance();
                if (distance != null) {
                    viewHolder.mTvExerciseCompleteDistance.setText(distance);
                }
                String calories = exercise.getCalories();
                if (calories != null) {
                    viewHolder.mTvExerciseCompleteCalories.setText(calories);
                }
                String duration = exercise.getDuration();
                if (duration != null) {
                    duration = TimeShowUtils.showHHMMSS(Double.parseDouble(duration));
                    viewHolder.mTvExerciseCompleteDuration.setText(duration);
                }
                String pace = exercise.getPace();
                if (pace != null) {
                    viewHolder.mTvExerciseCompletePace.setText(TimeShowUtils.showPaceMMSS(Double.parseDouble(pace)));
                }
            } else {
                viewHolder.mRlExerciseData.setVisibility(View.GONE);
            }
            int likesCount = item.getLikes_count();
            // Like count and icon reflect the bean, which the like click changes in place.
            viewHolder.mTvLikeCount.setText(likesCount + "");
            boolean likedByCurrentUser = item.isLiked_by_current_user();

            if (likedByCurrentUser) {
                viewHolder.mIvLike.setImageResource(R.drawable.card_menu_like_selected);
            } else {
                viewHolder.mIvLike.setImageResource(R.drawable.card_menu_like);
            }
            // Toggles the like on the bean, shows the new count at once, calls the presenter, then
            // rebinds all rows.
            viewHolder.mLlVoteUpDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the bean at click time, so repeated taps alternate. Example: liked
                    // with 5 likes, a tap shows 4, stores 4 and votes down.
                    boolean zanState = item.isLiked_by_current_user();
                    if (zanState) {
                        item.setLiked_by_current_user(false);
                        viewHolder.mTvLikeCount.setText((item.getLikes_count() - 1) + "");
                        item.setLikes_count(item.getLikes_count() - 1);
                        mVoteUpDownPresenter.voteDownUser(item.getId() + "");
                        // The rebind redraws the icon from the updated bean, since this handler
                        // only changes the count text directly.
                        notifyDataSetChanged();
                    } else {
                        item.setLiked_by_current_user(true);
                        viewHolder.mTvLikeCount.setText((item.getLikes_count() + 1) + "");
                        item.setLikes_count(item.getLikes_count() + 1);
                        mVoteUpDownPresenter.voteUpUser(item.getId() + "");
                        notifyDataSetChanged();
                    }
                }
            });
            long repliesCount = item.getReplies_count();
            // Reply count is a long and is shown as text.
            viewHolder.mTvReplyCount.setText(repliesCount + "");
            boolean shareable = item.isShareable();
            // The share area and its divider appear only for shareable statuses.
            if (shareable) {
                viewHolder.mShareDivide.setVisibility(View.VISIBLE);
                viewHolder.mLlShare.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mLlShare.setVisibility(View.GONE);
                viewHolder.mShareDivide.setVisibility(View.GONE);
            }
            boolean postedByCurrentUser = item.isPosted_by_current_user();
            // Delete and its divider appear only on statuses posted by the current user.
            if (postedByCurrentUser) {
                viewHolder.mLlDelete.setVisibility(View.VISIBLE);
                viewHolder.mLlDeleteDivide.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mLlDeleteDivide.setVisibility(View.GONE);
                viewHolder.mLlDelete.setVisibility(View.GONE);
            }
            viewHolder.mLlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the status id to the share listener set from outside.
                    onShareListener.onShare(item.getId());
                }
            });
            viewHolder.mLlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the status id to the delete listener set from outside.
                    onDeleteListener.onDelete(item.getId());
                }
            });
            // Both the reply area and the whole row open the feed detail; the last argument is
            // true for the reply tap and false for the row tap.
            viewHolder.mHeadReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.toFeedDetailA((Activity) mContext, 153, "fduser", item.getId() + "", true);
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.toFeedDetailA((Activity) mContext, 153, "fduser", item.getId() + "", false);
                }
            });
        } else if (type == ITEM_TYPE_FOUR) {
            // Footer row: opens the owner's full status list.
            FootMoreVH footMoreVH = (FootMoreVH) holder;
            footMoreVH.mRlFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses mSlug as left by the last head bind.
                    Router.toMyDynamicA((PersonalPageA) mContext,mSlug);
                }
            });
        }
    }

    /**
     * Statuses start after the head and summary rows, so position 2 maps to index 0. Positions
     * below 2 or at the footer would fall outside the list.
     */
    public PersonalPageResponse.StatusesBean getValueAt(int position) {
        return status.get(position - 2);
    }

    @Override
    public int getItemCount() {
        // No response means no rows at all, not even the head.
        if (mPersonalPageResponse == null) {
            return 0;
        } else if(mPersonalPageResponse.getStatuses_count()>=10) {
            return status.size() + 3;
        }else {
            return status.size() + 2;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are always the head and the summary block. Position status.size() + 2
        // is the footer, which exists only when statuses_count is at least 10. Every other
        // position is bound as a status.
        return position == 0 ? ITEM_TYPE_ONE : position == 1 ? ITEM_TYPE_TWO : position == status.size() + 2 ? ITEM_TYPE_FOUR : ITEM_TYPE_THREE;
    }

    //根据性别返回“他”或“她”
    public String getSex() {
        // Male, empty or null gender gives the male pronoun, and any other value gives the female
        // one. Calling equals on the literal keeps a null gender from throwing.
        if ("male".equals(mPersonalPageResponse.getUser().getGender()) || "".equals(mPersonalPageResponse.getUser().getGender()) || mPersonalPageResponse.getUser().getGender() == null) {
            return "他";
        } else {
            return "她";
        }
    }

    /**
     * The listener is stored per adapter instance.
     */
    public void setDeleteClickListener(OnDeleteClickListener listener) {
        deleteClickListener = listener;
    }

    /**
     * Callback carrying the tapped view and its adapter position.
     */
    public interface OnDeleteClickListener {
        void onClick(View view, int position);
    }

    /**
     * 判断是否含有话题
     *
     * @param content 需要判断的内容
     * @return true为有话题
     */
    public static boolean containsTopic(String content) {
        // Null text has no topic.
        if (content == null)
            return false;
        // matches needs the whole string to fit, and '.' does not cross line breaks by default, so
        // only single-line text can match. It needs at least one character between two '#': "run
        // #city# now" is true, while "##" and "#x" are false.
        return content.matches(".*\\#.+\\#.*");
    }
    /**
     * Finds the first topic in the text and returns its start, end and text, or null when there is
     * none. The text must not be null; when containsTopic returns true, this method is sure to
     * find a match.
     */
    public static Topic getTopicStartEnd(String content) {
        // The lazy quantifier stops at the nearest closing '#': in "a #b# c #d#" the match is
        // "#b#" with start 2 and end 5.
        Pattern pattern = Pattern.compile("\\#.+?\\#");
        Matcher m = pattern.matcher(content);
        Topic topic = null;
        // Only the first match is used; later topics are ignored.
        if (m.find()) {
            topic = new Topic();
            topic.setStart(m.start());
            topic.setEnd(m.end());
            topic.setTopicText(m.group());
        }
        return topic;
    }

    /**
     * Replaces any earlier share listener; status rows call it on each share tap.
     */
    public void setOnShareListener(StatusShareListener listener) {
        onShareListener = listener;
    }

    /**
     * Replaces any earlier delete listener; status rows call it on each delete tap.
     */
    public void setOndeleteListener(StatusDeleteListener listener) {
        onDeleteListener = listener;
    }


}
