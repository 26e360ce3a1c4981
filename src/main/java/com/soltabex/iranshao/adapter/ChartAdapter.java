/*
 * Shows a row of bars in a RecyclerView, one item per Integer in the list, with each item one
 * ITEM_NUM-th of the screen width so that nine items span the screen. One position at a time can
 * be highlighted. Binding checks isSelected and draws that item in black with 12 sp text, while
 * every other item uses red_50 with 8 sp text. highlightItem stores the new position and asks
 * RecyclerView to rebind the affected items. The click listener is attached during binding, so it
 * reaches only items bound after setOnItemClickLitener is called.
 */
package com.soltabex.iranshao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.R;

import java.util.List;

public class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.ViewHolder>{
    private LayoutInflater mInflater;
    private List<Integer> mDatas;
    /**
     * The value -1 means that no item is highlighted.
     */
    private int mHighlight = -1;

    public ChartAdapter(Context context, List<Integer> datats){
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(
                R.layout.recyclerview_chart_item, viewGroup, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Width is derived from the screen, for example 1080 pixels wide / 9 gives 120 pixels per
        // item.
        lp.width = getItemStdWidth();
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


        viewHolder.mImg.setBackgroundColor(mDatas.get(position));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.mImg.getLayoutParams();
        // Every bar gets the same fixed height of 300 pixels, whatever its data value.
        params.height = 300;
        viewHolder.mImg.setLayoutParams(params);

        viewHolder.mImg.setBackgroundColor(mDatas.get(position));
        viewHolder.mTxt.setText("位置" + position);


        // The selection branch sets the final background colour, replacing the data colour set
        // above, and the text size marks the highlighted item.
        if(isSelected(position)){
            viewHolder.mTxt.setTextSize(12);
            viewHolder.mTxt.setTextColor(MainApplication.getContext().getResources().getColor(R.color.black));
            viewHolder.mImg.setBackgroundColor(MainApplication.getContext().getResources().getColor(R.color.black));
        }else{
            viewHolder.mTxt.setTextSize(8);
            viewHolder.mTxt.setTextColor(MainApplication.getContext().getResources().getColor(R.color.red_50));
            viewHolder.mImg.setBackgroundColor(MainApplication.getContext().getResources().getColor(R.color.red_50));
        }

        viewHolder.mTxt.setText("位置" + position);

        // When no listener is set at bind time, the item gets no click handler until it is bound
        // again.
        if(mOnItemClickLitener != null){

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the item was bound, not the position at
                    // the moment of the click.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView,position);
                }
            });
        }
    }



    public static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout mImg;
        TextView mTxt;
        public ViewHolder(View itemView) {
            super(itemView);
            mImg = (LinearLayout) itemView
                    .findViewById(R.id.id_index_gallery_item_image);
            mTxt = (TextView) itemView
                    .findViewById(R.id.id_index_gallery_item_text);
        }
    }

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * A static method that reads the application context's display metrics, so it needs no adapter
     * instance.
     */
    public static int getItemStdWidth(){
        DisplayMetrics displayMetrics = MainApplication.getContext().getResources().getDisplayMetrics();
        return displayMetrics.widthPixels/ITEM_NUM;
    }

    /**
     * Rebinds the ITEM_NUM positions centred on the new one. With ITEM_NUM 9 the offset is 4, so
     * the range is position-4 to position+4. A previous highlight outside that range is rebound too.
     */
    public void highlightItem(int position){
        int previous = mHighlight;
        mHighlight = position;
        int offset = ITEM_NUM/2;
        for(int i = position - offset; i <= position + offset; i++){
            notifyItemChanged(i);
        }
        if(previous != -1 && (previous < position - offset || previous > position + offset)){
            notifyItemChanged(previous);
        }
    }

    public boolean isSelected(int position){
        // Only the single stored position matches, so at most one item is drawn as selected.
        return mHighlight == position?true:false;
    }
    /**
     * Sets both the item width (screen width / 9) and the rebind radius in highlightItem (9 / 2 =
     * 4).
     */
    public static final int ITEM_NUM = 9;
}
