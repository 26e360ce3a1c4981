/*
 * Shows a list of watermark images, loading each bean's URL into an ImageView with setImageURI. A
 * tap on an image passes the view and its current adapter position to the listener set through
 * setClickListener.
 */
package com.soltabex.iranshao.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.WaterMarkerResponse;

import java.util.List;

public class WaterMakerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; changes to the list appear only after the matching notify call.
     */
    List<WaterMarkerResponse.WatermarksBean> watermarks;
    private OnItemClickListener clickListener;

    public WaterMakerRecyclerViewAdapter(List<WaterMarkerResponse.WatermarksBean> watermarks) {
        this.watermarks = watermarks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_watermarker  , null);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // When the URL is null, the image is cleared for this bind.
        if(watermarks.get(position).getUrl()!=null){
            Uri uri= Uri.parse(watermarks.get(position).getUrl());
            itemViewHolder.mIvWaterMaker.setImageURI(uri);
        } else {
            itemViewHolder.mIvWaterMaker.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return watermarks.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView mIvWaterMaker;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mIvWaterMaker = (ImageView) itemView.findViewById(R.id.iv_water_maker);
            // Only the image is clickable, not the whole row.
            mIvWaterMaker.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is used unchecked, so setClickListener must be called before any image
            // is tapped.
            clickListener.onClick(view,getAdapterPosition());
        }
    }
    /**
     * Holders read the field at click time, so a replacement applies to rows already shown.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        public void onClick(View view, int position);
    }
}
