/*
 * Feeds a RecyclerView with one week of a training plan: row 0 is a summary header built from the
 * week object, and each later row shows one day from that week's day list. getItemViewType,
 * onCreateViewHolder and onBindViewHolder agree on this split through the enum ordinals, and
 * binding picks its branch by the holder's class. Every row reads from the single response given
 * to the constructor, at the time the row is bound. Day rows switch between a locked panel and an
 * unlocked panel. The unlocked panel has its own expand toggle and a link into the web view
 * screen.
 */
package com.soltabex.iranshao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.SeeTrainingPlanA;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.entities.WeekDetailTrainInfoResponse;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.TypeFaceUtils;

public class WeekTrainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sole data source for every row; getItemCount dereferences its week and day list directly, so
     * neither may be null once the adapter is attached.
     */
    WeekDetailTrainInfoResponse weekDetailTrainInfoResponse;

    public WeekTrainRecyclerAdapter(WeekDetailTrainInfoResponse weekDetailTrainInfoResponse) {
        this.weekDetailTrainInfoResponse = weekDetailTrainInfoResponse;
    }

    // 两种布局
    private enum ITEM_TYPE {
        ITEM_TYPE_ONE,
        ITEM_TYPE_TWO
    }

    //头部View
    public class ItemOneViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvHeaderName;
        private final TextView mTvHeaderQuantity;
        private final TextView mTvHeaderWeekly;
        private final TextView mTvHeaderTime;
        private final TextView mTvHeaderCalories;
        private final TextView mTvHeaderWeeklySmall;
        private final TextView mTvHeaderDistance;
        private final TextView mTvHeaderDuration;
        private final TextView mTvHeaderPace;
        private final TextView mTvHeaderCaloriesSmall;

        /**
         * Looks up each header view once per inflated layout, so onBindViewHolder only writes text
         * into these cached references.
         */
        public ItemOneViewHolder(View itemView) {
            super(itemView);

            mTvHeaderName = (TextView) itemView.findViewById(R.id.tv_recycler_header_name);
            mTvHeaderQuantity = (TextView) itemView.findViewById(R.id.tv_recycler_header_quantity);
            mTvHeaderWeekly = (TextView) itemView.findViewById(R.id.tv_recycler_header_weekly);
            mTvHeaderTime = (TextView) itemView.findViewById(R.id.tv_recycler_header_time);
            mTvHeaderCalories = (TextView) itemView.findViewById(R.id.tv_recycler_header_calories);
            mTvHeaderWeeklySmall = (TextView) itemView.findViewById(R.id.tv_recycler_header_weekly_small);
            mTvHeaderDistance = (TextView) itemView.findViewById(R.id.tv_recycler_header_diatance);
            mTvHeaderDuration = (TextView) itemView.findViewById(R.id.tv_recycler_header_duration);
            mTvHeaderPace = (TextView) itemView.findViewById(R.id.tv_recycler_header_pace);
            mTvHeaderCaloriesSmall = (TextView) itemView.findViewById(R.id.tv_recycler_header_calories_small);
        }
    }


    //每日训练View
    public class ItemTwoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Two alternative panels: each bind shows exactly one of mLlLock and mLlUnLock and hides
         * the other, depending on the day's locked flag.
         */
        private final LinearLayout mLlLock;
        private final LinearLayout mLlUnLock;

        private final RelativeLayout intro;
        private final TableLayout mTrainingContent;
        private final ImageView mIvIntroIcon;
        private final ImageView mIvIntroState;
        private final ImageView mTrainSportIcon;

        private final TextView mTvItemDate;
        private final TextView mTvIntro;
        private final TextView mTvIntroContent;
        private final TextView mTvTrainSportTitle;
        private final TextView mTvLockTitle;
        private final LinearLayout llPost;

        public ItemTwoViewHolder(View itemView) {
            super(itemView);
            mLlLock = (LinearLayout) itemView.findViewById(R.id.ll_lock);
            mLlUnLock = (LinearLayout) itemView.findViewById(R.id.ll_unlock);
            //控件初始化
            intro = (RelativeLayout) itemView.findViewById(R.id.rl_unlock_intro);
            // Expandable detail table; bind never sets its visibility, only the click listener on
            // intro toggles it.
            mTrainingContent = (TableLayout) itemView.findViewById(R.id.tl_training_content);
            mIvIntroIcon = (ImageView) itemView.findViewById(R.id.iv_recycler_view_item_intro_icon);
            mIvIntroState = (ImageView) itemView.findViewById(R.id.iv_recycler_view_item_intro_state);
            mTrainSportIcon = (ImageView) itemView.findViewById(R.id.iv_recycler_view_item_train_sport_icon);
            mTvItemDate = (TextView) itemView.findViewById(R.id.tv_recycler_view_item_date);
            mTvIntro = (TextView) itemView.findViewById(R.id.tv_recycler_view_item_intro);
            mTvIntroContent = (TextView) itemView.findViewById(R.id.tv_recycler_view_item_intro_content);
            mTvTrainSportTitle = (TextView) itemView.findViewById(R.id.tv_recycler_view_item_train_sport_title);
            llPost = (LinearLayout) itemView.findViewById(R.id.ll_post);
            mTvLockTitle = (TextView) itemView.findViewById(R.id.tv_lock_title);
        }
    }

    //获取当前的布局类型
    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the header type (ordinal 0) and every other position to the day type
        // (ordinal 1); onCreateViewHolder compares against the same ordinals, so reordering the
        // constants keeps both sides consistent.
        return position == 0 ? ITEM_TYPE.ITEM_TYPE_ONE.ordinal() : ITEM_TYPE.ITEM_TYPE_TWO.ordinal();
    }

    //获取总的item数量
    @Override
    public int getItemCount() {
        // One extra row for the header: a week with 7 days yields 8 rows, and row p > 0 shows day
        // p - 1.
        return weekDetailTrainInfoResponse.getTrain_plan_week().getTrain_plan_days().size() + 1;
    }

    //根据不同的布局返回ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each type inflates its own layout with attachToRoot false, leaving attachment to the
        // RecyclerView; since getItemViewType only returns the two ordinals, the trailing null
        // branch is not reached.
        return viewType == ITEM_TYPE.ITEM_TYPE_ONE.ordinal() ? new ItemOneViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.weektrainrecyclerhead, viewGroup, false)) :
                viewType == ITEM_TYPE.ITEM_TYPE_TWO.ordinal() ? new ItemTwoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.weektrainrecycleritem, viewGroup, false)) : null;
    }


    /**
     * Branches on the holder's class rather than on the view type; the day branch relies on
     * position 0 being the header, so position - 1 is a valid day index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemOneViewHolder) {
            final ItemOneViewHolder holder = ((ItemOneViewHolder) viewHolder);
            WeekDetailTrainInfoResponse.TrainPlanWeekBean train_plan_week = weekDetailTrainInfoResponse.getTrain_plan_week();
            // Applies the custom typeface to every header text except the plan name, which keeps
            // the layout's own typeface.
            TypeFaceUtils.getInstance(((ItemOneViewHolder) viewHolder).mTvHeaderCalories.getContext()).changeTypeFace(holder.mTvHeaderQuantity, holder.mTvHeaderCalories, holder.mTvHeaderCaloriesSmall, holder.mTvHeaderDistance, holder.mTvHeaderDuration, holder.mTvHeaderPace, holder.mTvHeaderTime, holder.mTvHeaderWeekly, holder.mTvHeaderWeeklySmall);
            String name = train_plan_week.getName();
            // Values are turned into text by concatenating an empty string, so whatever each
            // getter returns is shown in its string form.
            String quantity = train_plan_week.getQuantity() + "";
            String weekth = train_plan_week.getWeekth() + "";
            String weeks = train_plan_week.getWeeks() + "";
            String times = train_plan_week.getTimes() + "";
            String calories = train_plan_week.getCalories() + "";
            String distance = train_plan_week.getActivity().getDistance();
            String duration = train_plan_week.getActivity().getDuration();
            String pace = train_plan_week.getActivity().getPace();
            int caloriessmall = train_plan_week.getActivity().getCalories();

            holder.mTvHeaderName.setText(name);
            holder.mTvHeaderQuantity.setText(quantity);
            // Both week labels show the same progress as weekth/weeks, e.g. week 3 of 12 reads
            // "3/12".
            holder.mTvHeaderWeekly.setText(weekth + "/" + weeks);
            holder.mTvHeaderTime.setText(times);
            holder.mTvHeaderCalories.setText(calories);
            holder.mTvHeaderWeeklySmall.setText(weekth + "/" + weeks);
            holder.mTvHeaderDistance.setText(distance);
            holder.mTvHeaderDuration.setText(duration);
            // Only an exactly empty pace is replaced by a dash; any other string, including
            // whitespace, is shown as is.
            if(pace.equals("")){
                holder.mTvHeaderPace.setText("-");
            }else {
                holder.mTvHeaderPace.setText(pace);
            }
            holder.mTvHeaderCaloriesSmall.setText(caloriessmall + "");

        } else if (viewHolder instanceof ItemTwoViewHolder) {
            final ItemTwoViewHolder holder = ((ItemTwoViewHolder) viewHolder);

            // Row position 1 reads the first day, so the list index is the position minus one.
            WeekDetailTrainInfoResponse.TrainPlanWeekBean.TrainPlanDaysBean trainPlanDaysBean = weekDetailTrainInfoResponse.getTrain_plan_week().getTrain_plan_days().get(position - 1);
            String date = trainPlanDaysBean.getDate();
            holder.mTvItemDate.setText(date);
            // Locked days show only the lock panel, with the intro as its title; views inside the
            // unlocked panel are left as they were.
            if (trainPlanDaysBean.isLocked()) {
                holder.mLlLock.setVisibility(View.VISIBLE);
                holder.mLlUnLock.setVisibility(View.GONE);
                String introlock = trainPlanDaysBean.getIntro();
                holder.mTvLockTitle.setText(introlock);
            } else {
                holder.mLlLock.setVisibility(View.GONE);
                holder.mLlUnLock.setVisibility(View.VISIBLE);
                String intro = trainPlanDaysBean.getIntro();//拿到特殊指示
                holder.mTvIntro.setText(intro);
                String training_content = trainPlanDaysBean.getTraining_content();//拿到训练内容
                holder.mTvIntroContent.setText(training_content);
                boolean active = trainPlanDaysBean.isActive();//判断是否主动训练
                // Icon choice: an active, checked day gets the chosen icon, an active but
                // unchecked day the grey icon, and an inactive day the rest-day icon.
                if (active) {
                    boolean checked = trainPlanDaysBean.isChecked();//判断是否选中
                    if (checked) {
                        holder.mIvIntroIcon.setImageResource(R.drawable.train_plan_choose);
                    } else {
                        //设置‘灰色’图标
                        holder.mIvIntroIcon.setImageResource(R.drawable.train_plan_unchoose);
                    }
                } else {
                    //设置‘休息日’图标
                    holder.mIvIntroIcon.setImageResource(R.drawable.rest);
                }
                // INVISIBLE rather than GONE keeps the arrow's space in the row when a day has no
                // training content.
                if (training_content == null) {
                    holder.mIvIntroState.setVisibility(View.INVISIBLE);
                } else {
                    holder.mIvIntroState.setVisibility(View.VISIBLE);
                }

                // Each bind replaces the listener. A tap on a table that is not visible expands it
                // and swaps the arrow to the pull-up icon, and the next tap collapses it and
                // restores the spinner icon.
                holder.intro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.mTrainingContent.getVisibility() != View.VISIBLE) {//打开
                            holder.mTrainingContent.setVisibility(View.VISIBLE);
                            holder.mIvIntroState.setImageResource(R.drawable.menu_pull_up);
                        } else {//收起
                            holder.mTrainingContent.setVisibility(View.GONE);
                            holder.mIvIntroState.setImageResource(R.drawable.menu_spinner);
                        }
                    }
                });
                // Only the first post is shown. With no posts, the title and click listener are
                // cleared.
                if (trainPlanDaysBean.getTrain_posts().size() > 0) {
                    String title = trainPlanDaysBean.getTrain_posts().get(0).getTitle();
                    holder.mTvTrainSportTitle.setText(title);
                    // Held in a final local so the listener opens the link of the post that was
                    // bound here.
                    final String url = trainPlanDaysBean.getTrain_posts().get(0).getUrl();
                    holder.llPost.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The row's context is cast to SeeTrainingPlanA, so this adapter must
                            // be shown inside that activity; 153 is also the value
                            // BaseA.getComeFrom falls back to.
                            Router.toWebViewA((SeeTrainingPlanA) holder.intro.getContext(),
                                    WebViewConfig.builder()
                                            .title("")
                                            .id("")
                                            .come4(153)
                                            .link(url)
                                            .refer("")
                                            .canShare(false)
                                            .readState("1")
                                            .userSlug("")
                                            .build());
                        }
                    });
                } else {
                    holder.mTvTrainSportTitle.setText("");
                    holder.llPost.setOnClickListener(null);
                }
            }
        }
    }
}
