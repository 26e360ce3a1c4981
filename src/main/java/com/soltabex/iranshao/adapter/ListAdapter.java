/*
 * Shows one exercise per row: the user's nickname and avatar, the distance with a kilometre
 * suffix, the title, and the date part of done_at. Tapping the nickname or the avatar opens that
 * user's personal page when the user has a slug. Both handlers cast the constructor's Context to
 * MakeOrCheckPlanA, so the adapter works only when created from that activity.
 */
package com.soltabex.iranshao.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.MakeOrCheckPlanA;
import com.soltabex.iranshao.entities.DynamicTrainInfoResponse;
import com.soltabex.iranshao.utils.Router;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder>{

    /**
     * A null list yields zero rows, so onBindViewHolder is never reached with it.
     */
    List<DynamicTrainInfoResponse.ExercisesBean> mListData;
    private Context mContext;

    public ListAdapter(List<DynamicTrainInfoResponse.ExercisesBean> mListData, Context context) {
        this.mListData = mListData;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the row's layout params, and
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        myViewHolder.mTvNickName.setText(mListData.get(i).getUser().getNickname());
        myViewHolder.mIVIcon.setImageURI(Uri.parse(mListData.get(i).getUser().getAvatar_normal()));
        // The distance's toString is shown with 公里 added; a value that prints as 5.0 shows as
        // "5.0公里".
        myViewHolder.mTvDistance.setText(mListData.get(i).getDistance().toString()+"公里");
        myViewHolder.mTvTimes.setText(mListData.get(i).getTitle().toString());
        // Keeps the text before the first 'T', so a value of the form date T time shows only the
        // date; a value with no 'T' is kept whole as ts[0].
        String[] ts = mListData.get(i).getDone_at().split("T");
        myViewHolder.mTvTime.setText(ts[0]);

        myViewHolder.mTvNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry again at tap time, using the index captured at bind time.
                DynamicTrainInfoResponse.ExercisesBean exercisesBean = mListData.get(i);
                String slug = exercisesBean.getUser().getSlug();
                // With a null slug the tap does nothing.
                if (slug != null){
                    Router.toPersonalPageA(((MakeOrCheckPlanA) mContext),slug);
                }
            }
        });

        // Same navigation as the nickname tap, so the avatar and the name lead to one page.
        myViewHolder.mIVIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicTrainInfoResponse.ExercisesBean exercisesBean = mListData.get(i);
                String slug = exercisesBean.getUser().getSlug();
                if (slug != null){
                    Router.toPersonalPageA(((MakeOrCheckPlanA) mContext),slug);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0: mListData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView mTvNickName;
        ImageView mIVIcon;
        TextView mTvTimes;
        TextView mTvTime;
        TextView mTvDistance;

        /**
         * Looks up the five child views once per holder, so binding only sets their contents.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mTvNickName = (TextView) itemView.findViewById(R.id.tv_list_nickname);
            mIVIcon = (ImageView) itemView.findViewById(R.id.iv_list_icon);
            mTvTimes = (TextView) itemView.findViewById(R.id.tv_list_times);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_list_time);
            mTvDistance = (TextView) itemView.findViewById(R.id.tv_list_diatance);
        }
    }
}
