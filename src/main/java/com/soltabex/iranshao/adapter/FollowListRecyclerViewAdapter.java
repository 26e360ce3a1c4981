/*
 * Shows a list of FollowingsBean users followed by one footer row, and lets the viewer follow or
 * unfollow each user from the row's button. The context must be a FollowingListA: the constructor
 * casts it to obtain the PersonalPagePresenter, and row taps and dialogs use it as the activity.
 * Binding reads the follow flags from each bean. The button listener flips
 * followed_by_current_user on the bean itself and then calls the presenter, so the bean stays the
 * source for later rebinds. Unfollowing goes through a confirmation dialog, while following acts
 * at once.
 */
package com.soltabex.iranshao.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.FollowingListA;
import com.soltabex.iranshao.entities.FollowingUsersResponse;
import com.soltabex.iranshao.mvp.presenters.PersonalPagePresenter;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.viewholder.FollowingUsersVH;
import com.soltabex.iranshao.viewholder.FootVH;

import java.util.List;

public class FollowListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type 1 is a user row and type 2 the footer; onCreateViewHolder treats any type other than 1
     * as the footer.
     */
    private static int ITEM_TYPE_ONE = 1;
    private static int ITEM_TYPE_TWO = 2;
    /**
     * The caller's list is kept by reference, so its items are the ones the follow buttons modify.
     */
    private List<FollowingUsersResponse.FollowingsBean> followings;
    private Context mContext;
    /**
     * Zero hides every follow button; any other value shows it on every row that is not the
     * current user.
     */
    private int come4 = 0;

    private final PersonalPagePresenter mPagePresenter;

    public FollowListRecyclerViewAdapter(Context context, List<FollowingUsersResponse.FollowingsBean> followings, int come4) {
        this.followings = followings;
        mContext = context;
        this.come4 = come4;

        // Fetched once here and reused by every follow and unfollow tap; a context that is not a
        // FollowingListA fails this cast when the adapter is built.
        mPagePresenter = ((FollowingListA) mContext).getPersonalPagePresenter();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_TYPE_ONE) {
            View view = View.inflate(parent.getContext(), R.layout.followinglistitem, null);
            viewHolder = new FollowingUsersVH(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.rv_footer, null);
            viewHolder = new FootVH(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits just past the data: with ten users, positions 0 to 9 are rows and 10 is
        // the footer. getItemCount returns zero for a null list, so this is not reached with one.
        if (position == followings.size()) {
            return ITEM_TYPE_TWO;
        } else {
            return ITEM_TYPE_ONE;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);

        if (itemViewType == ITEM_TYPE_ONE) {
            final FollowingUsersVH viewHolder = (FollowingUsersVH) holder;
            // Only reached for positions below followings.size(), so the lookup stays in range.
            final FollowingUsersResponse.FollowingsBean item = getValue(position);

            String avatar_normal = item.getAvatar_normal();
            if (avatar_normal != null) {
                viewHolder.mIvIcon.setImageURI(Uri.parse(avatar_normal));
            }
            String nickname = item.getNickname();
            if (nickname != null) {
                viewHolder.mTvNickName.setText(nickname);
            }
            String signature = item.getSignature();
            // A null or empty signature falls back to the signature_no_message string resource.
            if (signature != null && !"".equals(signature)) {
                viewHolder.mTvSignature.setText(signature);
            } else {
                viewHolder.mTvSignature.setText(mContext.getString(R.string.signature_no_message));
            }

            // Captured as final so the row click listener can report whether this row is the
            // viewer.
            final boolean currentUser = item.isIs_current_user();
            if (come4 == 0) {
                viewHolder.mBtnFollow.setVisibility(View.GONE);
            } else {
                if (currentUser) {
                    viewHolder.mBtnFollow.setVisibility(View.GONE);
                } else {

                    viewHolder.mBtnFollow.setVisibility(View.VISIBLE);
                    boolean followed_by_current_user = item.isFollowed_by_current_user();
                    boolean is_following_current_user = item.isIs_following_current_user();

                    int color_text_full = mContext.getResources().getColor(R.color.color_text_full);
                    int color_text_follow = mContext.getResources().getColor(R.color.follow_others);

                    // Followed both ways shows follow_each_other and followed by the viewer only
                    // shows has_followed, both on the unfollow background. Anything else shows the
                    // follow literal in the follow colors, including a user who only follows the
                    // viewer.
                    if (followed_by_current_user && is_following_current_user) {
                        viewHolder.mBtnFollow.setText(mContext.getString(R.string.follow_each_other));
                        viewHolder.mBtnFollow.setTextColor(color_text_full);
                        viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                    } else if (followed_by_current_user) {
                        viewHolder.mBtnFollow.setText(mContext.getText(R.string.has_followed));
                        viewHolder.mBtnFollow.setTextColor(color_text_full);
                        viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                    } else {
                        viewHolder.mBtnFollow.setText("关注");
                        viewHolder.mBtnFollow.setTextColor(color_text_follow);
                        viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg);
                    }
                }
            }

            // Captured for both listeners; it identifies the user for navigation and for the
            // presenter calls.
            final String slug = item.getSlug();
            //跳转到个人页
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (currentUser) {
                        // Tapping the row records the event with kind me or others, then opens
                        // that user's personal page by slug.
                        SensorUtils.track(mContext, "app_followlist_page_user", new String[][]{{"kind", "me"}});
                    } else {
                        SensorUtils.track(mContext, "app_followlist_page_user", new String[][]{{"kind", "others"}});
                    }
                    Router.toPersonalPageA((FollowingListA) mContext, slug);
                }
            });


            viewHolder.mBtnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int color_text_full = mContext.getResources().getColor(R.color.color_text_full);
                    int color_text_follow = mContext.getResources().getColor(R.color.follow_others);

                    // The first test implies the second, so this reduces to whether the viewer
                    // already follows the user; in that case a dialog asks before unfollowing.
                    if ((item.isFollowed_by_current_user() && item.isIs_following_current_user()) || item.isFollowed_by_current_user()) {

                        SensorUtils.track(mContext, "app_followlist_page_unfollow");
                        // The title appends the string from getSex for the bound position.
                        AlertDialog alertDialog2 = new AlertDialog.Builder((FollowingListA) mContext)
                                .setTitle("确定不再关注" + getSex(position))
                                .setPositiveButton("取消关注",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                SensorUtils.track(mContext, "app_followlist_page_unfollow_confirm", new String[][]{{"kind", "others"}});
                                                // Only reached when the flag was true, so this sets
                                                // it to false before asking the presenter to
                                                // unfollow. The button is then switched to the
                                                // follow state right away.
                                                item.setFollowed_by_current_user(!item.isFollowed_by_current_user());
                                                mPagePresenter.unfollow(slug);
                                                viewHolder.mBtnFollow.setText(mContext.getString(R.string.follow));
                                                viewHolder.mBtnFollow.setTextColor(color_text_follow);
                                                viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg);
                                            }
                                        })
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                SensorUtils.track(mContext, "app_followlist_page_unfollow_cancel", new String[][]{{"kind", "others"}});
                                            }
                                        }).create();
                        // The negative button only records the cancel event; the bean and the
                        // button stay unchanged.
                        alertDialog2.show();

                    } else {

                        SensorUtils.track(mContext, "app_followlist_page_follow", new String[][]{{"kind", "others"}});

                        // Here the flag was false, so it becomes true before the presenter's
                        // follow call.
                        item.setFollowed_by_current_user(!item.isFollowed_by_current_user());
                        mPagePresenter.follow(slug);

                        boolean followed_by_current_user = item.isFollowed_by_current_user();
                        boolean is_following_current_user = item.isIs_following_current_user();

                        // The flag is now true, so one of these two branches always applies; if
                        // the user also follows the viewer, follow_each_other is shown.
                        if (followed_by_current_user && is_following_current_user) {
                            viewHolder.mBtnFollow.setText(mContext.getString(R.string.follow_each_other));
                            viewHolder.mBtnFollow.setTextColor(color_text_full);
                            viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);

                        } else if (followed_by_current_user) {
                            viewHolder.mBtnFollow.setText(mContext.getString(R.string.has_followed));
                            viewHolder.mBtnFollow.setTextColor(color_text_full);
                            viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                        }
                    }
                }
            });

        } else {
            FootVH foot = (FootVH) holder;
            // The footer is shown only when there is at least one user; an empty list still has
            // the footer row, but it is hidden.
            if (followings.size() > 0) {
                foot.foot.setVisibility(View.VISIBLE);
            } else {
                foot.foot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the second literal only when gender is non-null, non-empty and not "male"; null,
     * empty or "male" keep the first. pos must be a valid index into followings.
     */
    public String getSex(int pos) {
        String char1 = "他";
        if (!"male".equals(followings.get(pos).getGender()) && !"".equals(followings.get(pos).getGender()) && followings.get(pos).getGender() != null) {
            char1 = "她";
        }
        return char1;
    }


    /**
     * No bounds check; callers pass only positions below followings.size().
     */
    private FollowingUsersResponse.FollowingsBean getValue(int pos) {
        return followings.get(pos);
    }

    @Override
    public int getItemCount() {
        if (followings == null) {
            return 0;
        }
        // One extra row for the footer: an empty list gives one row, and a null list gives none.
        return followings.size() + 1;
    }


}
