/*
 * Single-row adapter for an empty timeline. Its one row hosts a horizontal list of recommended
 * users, hides the recommendation title when that list is empty, and routes a tap on the search
 * icon through Router.toRegisterOrLoginA before opening find-friends. The context must be a
 * MainActivity, because it is cast to one both at bind time and on click.
 */
package com.soltabex.iranshao.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.BetweenStatusResponse;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.viewholder.TimeLineEmptyVH;

import java.util.List;

public class TimeLineEmptyAdapter extends RecyclerView.Adapter<TimeLineEmptyVH> {

    /**
     * Held by reference and handed to each new RecommondUserAdapter, so it must be non-null;
     * size() is read on every bind.
     */
    private List<BetweenStatusResponse.UsersBean> recommondUsers;
    private Context mContext;

    public TimeLineEmptyAdapter(Context context , List<BetweenStatusResponse.UsersBean> recommondUsers) {
        mContext = context;
        this.recommondUsers = recommondUsers;
    }


    @Override
    public TimeLineEmptyVH onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View timeline_empty_view = View.inflate(parent.getContext(), R.layout.timeline_empty_view, null);
        TimeLineEmptyVH timeLineEmptyVH = new TimeLineEmptyVH(timeline_empty_view);
        return timeLineEmptyVH;
    }

    @Override
    public void onBindViewHolder(TimeLineEmptyVH holder, int position) {

        // Every bind builds a fresh layout manager and inner adapter for the nested list instead
        // of reusing the ones already on the holder.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager((MainActivity)mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mRecyclerView.setLayoutManager(linearLayoutManager);
        RecommondUserAdapter adapter = new RecommondUserAdapter(mContext, recommondUsers,null,false);
        holder.mRecyclerView.setAdapter(adapter);
        // Empty recommendations hide only the title; the nested list is still attached, just with
        // no items.
        if(recommondUsers.size() == 0){
            holder.tvRecommondTitle.setVisibility(View.GONE);
        }else{
            holder.tvRecommondTitle.setVisibility(View.VISIBLE);
        }
        // The click is wrapped in a TrackWithRunnable (153, "app_feed_addfriends") whose runnable
        // opens the find-friends screen once Router.toRegisterOrLoginA runs it.
        holder.ivSearch.setOnClickListener(view -> Router.toRegisterOrLoginA((MainActivity)mContext,new TrackWithRunnable(153, "app_feed_addfriends", ()->{
            Router.toFindFriendA((MainActivity)mContext);
        })));
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the size of the recommendation list.
        return 1;
    }
}
