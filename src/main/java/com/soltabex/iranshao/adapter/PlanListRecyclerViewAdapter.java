/*
 * Lists training plans with one custom-plan card fixed at position 0. The regular plans from
 * trainListResponse follow from position 1, shifted by one, so the count adds one and every lookup
 * subtracts one. onCreateViewHolder and onBindViewHolder both branch on the view type that
 * getItemViewType derives from the position alone. The custom card's badge and button depend on
 * its own follow state and on canUserClick, which scans the regular plans. Clicks go to two
 * separately registered listeners.
 */
package com.soltabex.iranshao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.TrainListResponse;
import com.soltabex.iranshao.utils.TypeFaceUtils;

import java.util.List;

public class PlanListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position 0 always gets this type and the custom layout; every other position gets
     * ITEM_TYPE_TWO.
     */
    private static int ITEM_TYPE_ONE=0;//自定义计划
    private static int ITEM_TYPE_TWO=1;// 普通计划

    /**
     * Listener for regular plan rows. It is checked for null before use, so leaving it unset just
     * ignores taps.
     */
    private PlanListRecyclerViewAdapter.OnItemClickListener clickListener;
    /**
     * Listener for the custom card. ItemCustomHolder calls it directly, so it is set through
     * setOnCustomClickListener before the card can be tapped.
     */
    private PlanListRecyclerViewAdapter.OnCustomClickListener customItemClickLister;

    /**
     * Indexed by position - 1, wrapping around so a seventh plan starts again from the first
     * entry.
     */
    private int[] bgColor = new int[]{R.color.planOnebackground,R.color.planTwobackground,R.color.planThreebackground,
            R.color.planFourbackground,R.color.planFivebackground, R.color.planSixbackground};
    /**
     * Indexed with the same position - 1 modulo six as bgColor, so each row's medal and background
     * stay paired.
     */
    private int[] planMedals=new int[]{R.drawable.outer_plan_one,R.drawable.outer_plan_two,R.drawable.outer_plan_three,
    R.drawable.outer_plan_four,R.drawable.outer_plan_five,R.drawable.outer_plan_six};

    /**
     * The trains list is read live by counting, binding and click handling, so each call reflects
     * its contents at that moment.
     */
    TrainListResponse trainListResponse;
    public PlanListRecyclerViewAdapter( TrainListResponse trainListResponse) {
        this.trainListResponse = trainListResponse;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_ONE : ITEM_TYPE_TWO;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view=null;
        // Each view type gets its matching holder class, which makes the casts in onBindViewHolder
        // hold.
        if (viewType == ITEM_TYPE_TWO) {
             view = View.inflate(viewGroup.getContext(), R.layout.trainplanrvitem, null);
            holder = new ItemViewHolder(view);
        }else if (viewType == ITEM_TYPE_ONE) {
            view = View.inflate(viewGroup.getContext(), R.layout.trianplancustomitem, null);
            holder = new ItemCustomHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == ITEM_TYPE_TWO) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Position 0 is the custom card, so position 1 reads trains[0].
        TrainListResponse.TrainsBean trainsBean = trainListResponse.getTrains()
                .get(position - 1);
        TypeFaceUtils.getInstance(viewHolder.itemView.getContext())
                .changeTypeFace(holder.mTvMaxDay, holder.mTvMaxWeeks, holder.mTvFollowCount);
        String name = trainsBean.getName();
        holder.mTvTitle.setText(name);
        String intro = trainsBean.getIntro();
        holder.mTvIntro.setText(intro);
        int max_weeks = trainsBean.getMax_weeks();
        holder.mTvMaxDay.setText(max_weeks+"");
        // Example: position 3 gives (3 - 1) % 6 = 2, the third colour and the third medal.
        holder.rootView.setBackgroundResource(bgColor[(position-1) % bgColor.length]);
        holder.mIvMedals.setBackgroundResource(planMedals[(position-1) % planMedals.length]);
        String distance = trainsBean.getDistance();
        holder.mTvMaxWeeks.setText(distance);
        int followed_count = trainsBean.getFollowed_count();
        holder.mTvFollowCount.setText(followed_count+"");
        // Only the exact value "following" shows the badge. Every other value hides it and clears
        // the label, which a recycled holder needs so it doesn't keep a previous row's state.
        if (trainsBean.getUser_follow().equals("following")) {
            holder.mIvState.setImageResource(R.drawable.joining_plan);
            holder.mIvState.setVisibility(View.VISIBLE);
            holder.mTvStateDesc.setText("参加中");
        }else {
            holder.mIvState.setVisibility(View.GONE);
            holder.mTvStateDesc.setText("");
        }
        } else if (itemViewType == ITEM_TYPE_ONE) {
            TrainListResponse.CustomTrainingBean customTraining = trainListResponse.getCustom_training();
            ItemCustomHolder holder = (ItemCustomHolder) viewHolder;

            String name = customTraining.getName();
            String intro = customTraining.getIntro();

            // A null name or intro leaves whatever text the recycled view already shows.
            if (name != null) {
                holder.mTitle.setText(name);
            }
            if (intro != null) {
                holder.mDescribe.setText(intro);
            }
            String userFollow = customTraining.getUser_follow();
            boolean canUserClick = canUserClick();

            // Three outcomes. "following" with no regular plan followed shows the badge and the
            // make-plan background. "none" with no regular plan followed shows only the button.
            // Anything else, including a followed regular plan or another follow value, uses the
            // unmake background.
            if ("following".equals(userFollow)&&canUserClick) {
                holder.mIvState.setImageResource(R.drawable.joining_plan);
                holder.mIvState.setVisibility(View.VISIBLE);
                holder.mTvStateDesc.setText("参加中");
                holder.mBtnCheck.setText("前往我的计划");
                holder.mBtnCheck.setBackgroundResource(R.drawable.btn_custom_make_plan_bg);
            }else if("none".equals(userFollow)&&canUserClick){
                holder.mIvState.setVisibility(View.GONE);
                holder.mTvStateDesc.setText("");
                holder.mBtnCheck.setText("定制我的计划");
                holder.mBtnCheck.setBackgroundResource(R.drawable.btn_custom_make_plan_bg);
            }else {
                holder.mIvState.setVisibility(View.GONE);
                holder.mTvStateDesc.setText("");
                holder.mBtnCheck.setText("你已参加其他计划");
                holder.mBtnCheck.setBackgroundResource(R.drawable.btn_custom_unmake_plan_bg);
            }
        }
    }

    /**
     * 是否可以点击自定义计划
     * @return true 可以 false 不可以
     */
    public boolean canUserClick() {
        // Starts true, so an empty trains list allows the click. Any one followed plan turns it
        // false, and the loop runs to the end without changing the result.
        boolean canUserClick = true;
        List<TrainListResponse.TrainsBean> trains = trainListResponse.getTrains();
        for (int i = 0; i < trains.size(); i++) {
            String userFollow = trains.get(i).getUser_follow();
            if ("following".equals(userFollow)) {
                canUserClick = false;
            }
        }
        return canUserClick;
    }

    @Override
    public int getItemCount() {
        // The extra row is the custom card, so even zero trains still show one row.
        return trainListResponse.getTrains().size() + 1;
    }

    //计划跑步首页
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final TextView mTvTitle;
        private final TextView mTvIntro;
        private final TextView mTvMaxDay;
        private final TextView mTvMaxWeeks;
        private final TextView mTvFollowCount;
        private final RelativeLayout rootView;
        private final ImageView mIvState;
        private final TextView mTvStateDesc;
        private View clickLayout;
        private final SimpleDraweeView mIvMedals;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.mTvTitle=(TextView)itemView.findViewById(R.id.tv_item_title);
            this.mTvIntro=(TextView)itemView.findViewById(R.id.tv_item_plan_describe);
            this.mTvMaxDay=(TextView)itemView.findViewById(R.id.tv_item__max_days);
            this.mTvMaxWeeks=(TextView)itemView.findViewById(R.id.tv_item_distance);
            this.mTvFollowCount=(TextView)itemView.findViewById(R.id.tv_item_follow_count);
            this.rootView=(RelativeLayout)itemView.findViewById(R.id.rl_plan_rootview);
            this.mIvState=(ImageView)itemView.findViewById(R.id.iv_state_finish);
            this.mTvStateDesc=(TextView)itemView.findViewById(R.id.tv_train_state_desc);
            // Same view as rootView (rl_plan_rootview), so tapping the whole row triggers onClick.
            this.clickLayout=itemView.findViewById(R.id.rl_plan_rootview);
            this.mIvMedals=(SimpleDraweeView)itemView.findViewById(R.id.iv_plan_medals);
            this.clickLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener!=null) {
                // Subtracts one to undo the custom-card offset. The listener receives the plan's
                // id, not a list position, even though its parameter is named position.
                clickListener.onClick(clickLayout,trainListResponse.getTrains().get(getAdapterPosition()-1).getId());
            }
        }
    }

    //自定义跑步计划
    public class ItemCustomHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView mTitle;
        private final TextView mDescribe;
        private final TextView mTvStateDesc;
        private final ImageView mIvState;
        private final RelativeLayout rootView;
        private final Button mBtnCheck;

        public ItemCustomHolder(View itemView) {
            super(itemView);
            this.mTitle=(TextView)itemView.findViewById(R.id.tv_custom_item_title);
            this.mDescribe=(TextView)itemView.findViewById(R.id.tv_custom_item_plan_describe);
            this.mTvStateDesc=(TextView)itemView.findViewById(R.id.tv_custom_train_state_desc);
            this.mIvState=(ImageView)itemView.findViewById(R.id.iv_state_finish);
            this.rootView=(RelativeLayout)itemView.findViewById(R.id.rl_custom_rootview);
            this.mBtnCheck=(Button)itemView.findViewById(R.id.btn_check_plan);
            this.mBtnCheck.setOnClickListener(this);
            this.rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Tells the card body from the button by view id. Both report the same adapter
            // position, so the listener tells them apart by the view it is given.
            switch (id) {
                case R.id.rl_custom_rootview:
                    customItemClickLister.onClick(rootView,getAdapterPosition());
                    break;
                case R.id.btn_check_plan:
                    customItemClickLister.onClick(mBtnCheck,getAdapterPosition());
                    break;
            }
        }
    }

    //自定义计划
    public void setOnCustomClickListener(OnCustomClickListener clickListener){
        customItemClickLister = clickListener;
    }

    //计划跑步
    public void setClickListener(PlanListRecyclerViewAdapter.OnItemClickListener clickListener){
        this.clickListener=clickListener;
    }

    public interface OnItemClickListener{
        void onClick(View view, int position);
    }
    public interface OnCustomClickListener {
        void onClick(View view, int position);
    }
}
