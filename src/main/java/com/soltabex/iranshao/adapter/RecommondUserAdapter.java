/*
 * Shows recommended users as RecyclerView rows with avatar, nickname, reason, gender icon,
 * location, signature, a close button and a follow button. Binding reads one UsersBean per row. A
 * row tap opens the user's profile, the close button posts a DeleteRecommondUsersEvent on the
 * EventBus with the row position and list type, and the follow button follows or unfollows through
 * the UserPresenter taken from MainActivity. A follow tap updates the bean's followed flag and the
 * button's look at once, from the click handler itself. Taps also log an analytics event tagged
 * with sensor_pn, which the constructor derives once from type and isEmptyPage.
 */
package com.soltabex.iranshao.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.BetweenStatusResponse;
import com.soltabex.iranshao.events.DeleteRecommondUsersEvent;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.viewholder.RecommondUserVH;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommondUserAdapter extends RecyclerView.Adapter<RecommondUserVH> {

    /**
     * The caller's list itself, not a copy. A null list makes getItemCount report zero.
     */
    private List<BetweenStatusResponse.UsersBean> recommondUsers;
    private final int mColor;
    private final UserPresenter userPresenter;
    private Context mContext;
    private final int mFollowColor;
    private String type;
    /**
     * Both flags are read from the tapped row's bean when the follow button is pressed. The
     * unfollow dialog's confirm handler reads mFollowedByCurrentUser back from this field.
     */
    private boolean mFollowedByCurrentUser;
    private boolean mFollowingCurrentUser;
    private boolean isEmptyPage = false;
    OnDeleteClickListener mOnDeleteClickListener;
    /**
     * Analytics label sent as the "type" property of the tracking events. It stays empty unless
     * initSensorData matches a case.
     */
    private String sensor_pn = "";


    /**
     * The context must be a MainActivity, because the constructor casts it to get the
     * UserPresenter. Any other Context throws ClassCastException here.
     */
    public RecommondUserAdapter(Context context, List<BetweenStatusResponse.UsersBean> list, String type,boolean isEmptyPage) {
        mContext = context;
        recommondUsers = list;
        this.type = type;
        this.isEmptyPage = isEmptyPage;
        mColor = mContext.getResources().getColor(R.color.color_text_full);
        mFollowColor = mContext.getResources().getColor(R.color.follow_others);
        userPresenter = ((MainActivity) mContext).getUserPresenter();
        initSensorData();

    }

    /**
     * Maps the list type to a label: "part_one" gives "feed2-3", "part_two" gives "feed20-21", and
     * anything else leaves it empty. isEmptyPage is checked last and overrides, so type "part_one"
     * with isEmptyPage true ends as "nofeed".
     */
    private void initSensorData() {
        if (type!=null){
            if ("part_one".equals(type)){
                sensor_pn = "feed2-3";
            }else if ("part_two".equals(type)){
                sensor_pn = "feed20-21";
            }
        }
        if (isEmptyPage){
            sensor_pn = "nofeed";
        }
    }

    @Override
    public RecommondUserVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply the layout params declared
        // on the row's root.
        View view = View.inflate(parent.getContext(), R.layout.recommond_user_item, null);
        return new RecommondUserVH(view);
    }


    @Override
    public void onBindViewHolder(RecommondUserVH holder, int position) {
        final BetweenStatusResponse.UsersBean item = getValueAt(position);
        final RecommondUserVH recommondUserVH = holder;

        String nickname = item.getNickname();
        recommondUserVH.rvRecommondNickname.setText(nickname);

        String reason = item.getRecommend_reason_text();
        if (reason != null) {
            recommondUserVH.tvRecommondReason.setText(reason);
        } else {
            recommondUserVH.tvRecommondReason.setText(reason);
        }

        String avatarNormal = item.getAvatar_normal();
        // A null avatar leaves the image view untouched.
        if (avatarNormal != null) {
            recommondUserVH.recommondUserIcon.setImageURI(Uri.parse(avatarNormal));
        }

        // Visibility is reset to visible first, so a holder that was hidden for an earlier user
        // shows again. Only the exact values "female" and "male" get an icon.
        String gender = item.getGender();
        recommondUserVH.genderIcon.setVisibility(View.VISIBLE);
        if (gender != null && "female".equals(gender)) {
            recommondUserVH.genderIcon.setImageResource(R.drawable.icon_woman);
        } else if (gender != null && "male".equals(gender)) {
            recommondUserVH.genderIcon.setImageResource(R.drawable.icon_man);
        } else {
            recommondUserVH.genderIcon.setVisibility(View.GONE);
        }

        // A null or empty location clears the text so a recycled holder does not keep the previous
        // user's value. The signature below is handled the same way.
        String location = item.getLocation();
        if (location != null && !"".equals(location)) {
            recommondUserVH.tvRecommondUserLocation.setText(location);
        } else {
            recommondUserVH.tvRecommondUserLocation.setText("");
        }

        String signature = item.getSignature();
        if (signature != null && !"".equals(signature)) {
            recommondUserVH.recommondUserSig.setText(signature);
        } else {
            recommondUserVH.recommondUserSig.setText("");
        }

        // A row tap opens the profile page by the user's slug, then logs the profile event.
        recommondUserVH.rootView.setOnClickListener(v -> {
            Router.toPersonalPageA(((MainActivity) mContext), item.getSlug());
            SensorUtils.track(mContext,
                    "app_feed_recommend_profile" ,
                    new String[]{"type",sensor_pn});
        });

        //删除按钮逻辑
        recommondUserVH.rlDelete.setOnClickListener(view -> {
            // The adapter removes nothing itself. It posts the position captured at bind time
            // together with the list type for an EventBus subscriber to act on.
            EventBus.getDefault().post(new DeleteRecommondUsersEvent(position,this.type));
            SensorUtils.track(mContext,
                    "app_feed_recommend_close" ,
                    new String[]{"type",sensor_pn});
        });

        // The follow button is hidden on the signed-in user's own entry. Otherwise, both
        // directions true gives the mutual label and followed-only gives the followed label. Any
        // other case, including being followed without following back, shows the plain follow
        // label in the follow colour.
        boolean currentUser = item.isIs_current_user();
        if (currentUser) {
            recommondUserVH.btnFollow.setVisibility(View.GONE);
        } else {
            recommondUserVH.btnFollow.setVisibility(View.VISIBLE);
            boolean followingCurrentUser = item.isIs_following_current_user();
            boolean followedByCurrentUser = item.isFollowed_by_current_user();
            int color = mContext.getResources().getColor(R.color.color_text_full);

            if (followedByCurrentUser && followingCurrentUser) {
                recommondUserVH.btnFollow.setText("互相关注");
                recommondUserVH.btnFollow.setTextColor(color);
                recommondUserVH.btnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
            } else if (followedByCurrentUser) {
                recommondUserVH.btnFollow.setText("已关注");
                recommondUserVH.btnFollow.setTextColor(color);
                recommondUserVH.btnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
            } else {
                recommondUserVH.btnFollow.setText("关注");
                recommondUserVH.btnFollow.setTextColor(mFollowColor);
                recommondUserVH.btnFollow.setBackgroundResource(R.drawable.btn_follow_bg);
            }

        }

        // The flags are reread from the bean at tap time, so a change made by an earlier tap is
        // seen. Without network, only a toast is shown and nothing else changes.
        recommondUserVH.btnFollow.setOnClickListener(v -> {
                    mFollowedByCurrentUser = item.isFollowed_by_current_user();
                    mFollowingCurrentUser = item.isIs_following_current_user();
                    boolean hasNetwork = NetUtils.checkIfHasNetwork(mContext);
                    if (!hasNetwork) {
                        ToastUtils.show(mContext, "网络异常，请检查您的网络");
                    } else if (mFollowedByCurrentUser && mFollowingCurrentUser || mFollowedByCurrentUser) {
                        SensorUtils.track(mContext,
                                "app_feed_recommend_unfollow" ,
                                new String[]{"type",sensor_pn});
                        new AlertDialog.Builder(((MainActivity) mContext), R.style.AppCompatAlertDialogStyle)
                                .setTitle("确定不再关注" + getSex(position))
                                .setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SensorUtils.track(mContext,"app_myProfile_page_unfollow_success");
                                        // The flag was true to reach this branch, so this sets it
                                        // to false. The button switches back to the follow look
                                        // here, not from a presenter callback.
                                        item.setFollowed_by_current_user(!mFollowedByCurrentUser);
                                        recommondUserVH.btnFollow.setText("关注");
                                        userPresenter.unfollow(item.getSlug());
                                        recommondUserVH.btnFollow.setTextColor(mFollowColor);
                                        recommondUserVH.btnFollow.setBackgroundResource(R.drawable.btn_follow_bg);
                                        SensorUtils.track(mContext,
                                                "app_feed_recommend_unfollow_success",
                                                new String[]{"type",sensor_pn});
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SensorUtils.track(mContext,
                                                "app_feed_recommend_unfollow_cancel",
                                                new String[]{"type",sensor_pn});
                                    }
                                }).create().show();
                    } else {
                        // 当前用户没有关注此用户，进行关注
                        item.setFollowed_by_current_user(!mFollowedByCurrentUser);
                        // The flag was false in this branch, so the bean now reads followed. If
                        // the other user already follows back, the label becomes mutual; otherwise
                        // it shows followed.
                        boolean followedByCurrentUser = item.isFollowed_by_current_user();
                        userPresenter.follow(item.getSlug());
                        if (followedByCurrentUser && mFollowingCurrentUser) {
                            recommondUserVH.btnFollow.setText("互相关注");
                            recommondUserVH.btnFollow.setTextColor(mColor);
                            recommondUserVH.btnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                        } else {
                            recommondUserVH.btnFollow.setText("已关注");
                            recommondUserVH.btnFollow.setTextColor(mColor);
                            recommondUserVH.btnFollow.setBackgroundResource(R.drawable.btn_unfollow_bg);
                        }
                        SensorUtils.track(mContext,
                                "app_feed_recommend_follow" ,
                                new String[]{"type",sensor_pn});
                    }
                }
        );
    }
    /**
     * Returns the pronoun used in the dialog title. "male", an empty gender and null give 他; every
     * other value, including unknown strings, gives 她.
     */
    public String getSex(int position) {
        String sex = "他";
        if ("male".equals(getValueAt(position).getGender())||"".equals(getValueAt(position).getGender()) || getValueAt(position).getGender()==null){
            sex = "他";
        }else {
            sex = "她";
        }
        return sex;
    }
    /**
     * List.get throws IndexOutOfBoundsException for a position outside the list.
     */
    public BetweenStatusResponse.UsersBean getValueAt(int position) {
        return recommondUsers.get(position);
    }

    @Override
    public int getItemCount() {
        return recommondUsers == null ? 0 : recommondUsers.size();
    }
    public interface OnDeleteClickListener {
        void onDelete(int position);
    }
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }
}
