/*
 * Shows a list of FollowersBean users ending in one footer row, with a button on each row to
 * follow or unfollow that user. The context must be a FollowedListA, which the constructor casts
 * to get the PersonalPagePresenter and which row taps and dialogs use as the activity. Binding
 * derives the button from each bean's follow flags. The button listener flips
 * followed_by_current_user on the bean and calls the presenter, so later rebinds show the new
 * state. Unfollow asks for confirmation first, and the row-tap, confirm, cancel and follow events
 * carry a kind of me or others taken from the row's is_current_user flag.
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
import com.soltabex.iranshao.activity.FollowedListA;
import com.soltabex.iranshao.entities.FollowedUsersResponse;
import com.soltabex.iranshao.mvp.presenters.PersonalPagePresenter;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.viewholder.FollowingUsersVH;
import com.soltabex.iranshao.viewholder.FootVH;

import java.util.List;

public class FollowedListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type 1 is a user row and type 2 the footer; onCreateViewHolder treats any type other than 1
     * as the footer.
     */
    private static int ITEM_TYPE_ONE = 1;
    private static int ITEM_TYPE_TWO = 2;
    /**
     * Kept by reference from the caller; the follow buttons modify these beans in place.
     */
    private List<FollowedUsersResponse.FollowersBean> followings;
    private Context mContext;
    /**
     * Zero hides every follow button; any other value shows it on every row that is not the
     * current user.
     */
    private int come4 = 0;

    private final PersonalPagePresenter mPagePresenter;

    public FollowedListRecyclerViewAdapter(Context context, List<FollowedUsersResponse.FollowersBean> followings, int come4) {
        this.followings = followings;
        mContext = context;
        this.come4 = come4;
        // Fetched once and shared by all follow and unfollow taps; a context that is not a
        // FollowedListA fails this cast at construction.
        mPagePresenter = ((FollowedListA) mContext).getPersonalPagePresenter();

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
        // The footer is the position equal to the list size: with five users, positions 0 to 4 are
        // rows and 5 is the footer. A null list gives a zero count, so this is not called with
        // one.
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
            final FollowedUsersResponse.FollowersBean item = getValue(position);
            String avatar_normal = item.getAvatar_normal();
            if (avatar_normal != null) {
                viewHolder.mIvIcon.setImageURI(Uri.parse(avatar_normal));
            }
            String nickname = item.getNickname();
            if (nickname != null) {
                viewHolder.mTvNickName.setText(nickname);
            }
            String signature = item.getSignature();
            // A null or empty signature shows the signature_no_message string instead.
            if (signature != null && !"".equals(signature)) {
                viewHolder.mTvSignature.setText(signature);
            } else {
                viewHolder.mTvSignature.setText(mContext.getString(R.string.signature_no_message));
            }

            // Captured as final so every listener below can choose the me or others kind.
            final boolean currentUser = item.isIs_current_user();
            if (come4 == 0) {
                viewHolder.mBtnFollow.setVisibility(View.GONE);
            } else {
                // The viewer's own row hides the button even when come4 is non-zero.
                if (currentUser) {
                    viewHolder.mBtnFollow.setVisibility(View.GONE);
                } else {

                    viewHolder.mBtnFollow.setVisibility(View.VISIBLE);
                    boolean followed_by_current_user = item.isFollowed_by_current_user();
                    boolean is_following_current_user = item.isIs_following_current_user();


                    int color_text_full = mContext.getResources().getColor(R.color.color_text_full);
                    int color_text_follow = mContext.getResources().getColor(R.color.follow_others);
                    // Followed both ways and followed by the viewer only both use the unfollow
                    // background with different literals. Any other case, including a user who
                    // only follows the viewer, gets the follow literal and follow colors.
                    if (followed_by_current_user && is_following_current_user) {
                        viewHolder.mBtnFollow.setText("互相关注");
                        viewHolder.mBtnFollow.setTextColor(color_text_full);
                        viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                    } else if (followed_by_current_user) {
                        viewHolder.mBtnFollow.setText("已关注");
                        viewHolder.mBtnFollow.setTextColor(color_text_full);
                        viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);//btn_unfollow_bg
                    } else {
                        viewHolder.mBtnFollow.setText("关注");
                        viewHolder.mBtnFollow.setTextColor(color_text_follow);
                        viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg);//btn_follow_bg
                    }
                }
            }

            //跳转到个人页
            final String slug = item.getSlug();
            // Tapping the row records the event with kind me or others, then opens the user's
            // personal page by slug.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (currentUser) {
                        SensorUtils.track(mContext, "app_fanslist_page_user", new String[][]{{"kind", "me"}});
                    } else {
                        SensorUtils.track(mContext, "app_fanslist_page_user", new String[][]{{"kind", "others"}});
                    }
                    Router.toPersonalPageA((FollowedListA) mContext, slug);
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

                        // This event is recorded without a kind pair, before the dialog opens.
                        SensorUtils.track(mContext, "app_fanslist_page_unfollow");
                        // The title appends the string from getSex for the bound position.
                        AlertDialog alertDialog2 = new AlertDialog.Builder((FollowedListA) mContext)
                                .setTitle("确定不再关注" + getSex(position))
                                .setPositiveButton("取消关注",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                if (currentUser) {
                                                    SensorUtils.track(mContext, "app_fanslist_page_unfollow_confirm", new String[][]{{"kind", "me"}});
                                                } else {
                                                    SensorUtils.track(mContext, "app_fanslist_page_unfollow_confirm", new String[][]{{"kind", "others"}});
                                                }
                                                // Only reached when the flag was true, so this sets
                                                // it to false, then the presenter unfollows by slug
                                                // and the button is reset to the follow state.
                                                item.setFollowed_by_current_user(!item.isFollowed_by_current_user());
                                                mPagePresenter.unfollow(slug);
                                                viewHolder.mBtnFollow.setText("关注");
                                                viewHolder.mBtnFollow.setTextColor(color_text_follow);
                                                viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg);//btn_follow_bg
                                            }
                                        })
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                // Cancelling only records the event; the bean and
                                                // the button keep their followed state.
                                                if (currentUser) {
                                                    SensorUtils.track(mContext, "app_fanslist_page_unfollow_cancel", new String[][]{{"kind", "me"}});
                                                } else {
                                                    SensorUtils.track(mContext, "app_fanslist_page_unfollow_cancel", new String[][]{{"kind", "others"}});
                                                }
                                            }
                                        }).create();
                        alertDialog2.show();

                    } else {
                        if (currentUser) {
                            SensorUtils.track(mContext, "app_fanslist_page_follow", new String[][]{{"kind", "me"}});
                        } else {
                            SensorUtils.track(mContext, "app_fanslist_page_follow", new String[][]{{"kind", "others"}});
                        }

                        // Here the flag was false, so it becomes true before the presenter's
                        // follow call.
                        item.setFollowed_by_current_user(!item.isFollowed_by_current_user());
                        mPagePresenter.follow(slug);

                        boolean followed_by_current_user = item.isFollowed_by_current_user();
                        boolean is_following_current_user = item.isIs_following_current_user();

                        // The flag is now true, so one of the two branches always applies; a user
                        // who also follows the viewer gets the both-ways literal.
                        if (followed_by_current_user && is_following_current_user) {
                            viewHolder.mBtnFollow.setText("互相关注");
                            viewHolder.mBtnFollow.setTextColor(color_text_full);
                            viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                        } else if (followed_by_current_user) {
                            viewHolder.mBtnFollow.setText("已关注");
                            viewHolder.mBtnFollow.setTextColor(color_text_full);
                            viewHolder.mBtnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                        }
                    }
                }
            });
        } else {
            FootVH foot = (FootVH) holder;
            // The footer is visible only when the list has at least one user; for an empty list
            // the row exists but is hidden.
            if (followings.size() > 0) {
                foot.foot.setVisibility(View.VISIBLE);
            } else {
                foot.foot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the second literal only when gender is non-null, non-empty and not "male"; null,
     * empty or "male" keep the first. pos must index an existing item.
     */
    public String getSex(int pos) {
        String char1 = "他";
        if (!"male".equals(followings.get(pos).getGender()) && !"".equals(followings.get(pos).getGender()) && followings.get(pos).getGender() != null) {
            char1 = "她";
        }
        return char1;
    }

    /**
     * No bounds check; only called with positions below followings.size().
     */
    private FollowedUsersResponse.FollowersBean getValue(int pos) {
        return followings.get(pos);
    }

    @Override
    public int getItemCount() {
        if (followings == null) {
            return 0;
        }
        // Adds one row for the footer, so three users give four rows, while a null list gives
        // zero.
        return followings.size() + 1;
    }


}
