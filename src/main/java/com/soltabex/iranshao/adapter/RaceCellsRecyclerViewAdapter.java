/*
 * Shows race shortcut cells in a RecyclerView. Each cell's width is computed from the screen width
 * so a fixed number of cells span it. The divisor is set once in the constructor from the initial
 * cell count. Tapping a cell that has a link forwards the view, the link and a 1-based position
 * string to the registered listener.
 */
package com.soltabex.iranshao.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.RaceInfoResponse;

import java.util.List;

public class RaceCellsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private List<RaceInfoResponse.CellsBean> mCells;
	private Context context;
	private RaceCellsRecyclerViewAdapter.OnItemClickListener clickListener;

    /**
     * A float, so the width division below keeps its fraction.
     */
    private float ITEM_NUM=4;
    public RaceCellsRecyclerViewAdapter(List<RaceInfoResponse.CellsBean> cells, Context context) {
        this.mCells = cells;
        this.context = context;
        // Decided only once, from the list size at construction. Example on a 1080 px screen: 5
        // cells give 1080 / 4.5 = 240 px each, and 4 cells give 1080 / 4 = 270 px.
        if (cells.size()>4){
            ITEM_NUM=4.5f;
        }else {
            ITEM_NUM=4;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trace_cell,
                parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Replaces the inflated layout's width and keeps its height. The float width is truncated
        // to int here.
        params.width=(int) getItemWidth();
        ItemViewHolder holder= new RaceCellsRecyclerViewAdapter.ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RaceCellsRecyclerViewAdapter.ItemViewHolder viewholder = (RaceCellsRecyclerViewAdapter.ItemViewHolder) holder;
        RaceInfoResponse.CellsBean cellBean = mCells.get(position);
        String icon = cellBean.getIcon();
        String text = cellBean.getText();
        // A null icon or text clears the view's content.
        if (icon != null) {
            Uri uri = Uri.parse(icon);
            viewholder.mIv_race.setImageURI(uri);
        } else {
            viewholder.mIv_race.setImageDrawable(null);
        }
        if (text!=null) {
            viewholder.mTv_race.setText(text);
        } else {
            viewholder.mTv_race.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        return mCells.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView mIv_race;
        private final TextView mTv_race;
        private final LinearLayout mRootview;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.mIv_race=(ImageView)itemView.findViewById(R.id.iv_item_trace);
            this.mTv_race=(TextView)itemView.findViewById(R.id.tv_item_trace);
            this.mRootview=(LinearLayout)itemView.findViewById(R.id.rootview);
            this.mRootview.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rootview:
                    // A cell whose link is null ignores the tap. Otherwise clickListener is called
                    // directly, so it is set before cells are clickable.
                    if (mCells.get(getAdapterPosition()).getLink()!=null) {
                        // The position is passed as a 1-based string, so the first cell reports
                        // "1".
                        clickListener.onClick(mRootview,mCells.get(getAdapterPosition()).getLink(),getAdapterPosition()+1+"");

                    }
                    break;
            }
        }
    }

    public float getItemWidth()
    {
        DisplayMetrics dm=context.getResources().getDisplayMetrics();
        // Integer pixel width divided by the float divisor gives a fractional width.
        return dm.widthPixels/ITEM_NUM;
    }

    public void setClickListener(RaceCellsRecyclerViewAdapter.OnItemClickListener clickListener){
        this.clickListener=clickListener;
    }

    public interface OnItemClickListener{
        void onClick(View view,String link,String position);
    }
}
