/*
 * Binds race cells into an adapter built on MyBaseAdapter by implementing its hooks. getItemLayout
 * returns the shared item_trace_cell layout for every position. creatViewHolder looks up the text
 * and image views of an inflated cell. showData fills those views from one cell's text and icon.
 */
package com.soltabex.iranshao.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.MainActivity;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.MyBaseAdapter;
import com.soltabex.iranshao.entities.RaceInfoResponse;

import java.util.List;

public class RaceGridviewAdapter extends MyBaseAdapter<RaceInfoResponse.CellsBean>{
	public RaceGridviewAdapter(List<RaceInfoResponse.CellsBean> datas,
                               MainActivity activity) {
		super(datas, activity);
	}

	@Override
	public int getItemLayout(int position) {
		return R.layout.item_trace_cell;
	}

	@Override
	public Object creatViewHolder(View convertView, int position) {
		ViewHolder holder = new ViewHolder();
		holder.tv_item_trace = (TextView) convertView
				.findViewById(R.id.tv_item_trace);
		holder.iv_item_trace = (SimpleDraweeView) convertView
				.findViewById(R.id.iv_item_trace);

		return holder;
	}

    @Override
    public void showData(int position, Object holder,
                         RaceInfoResponse.CellsBean data) {
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.tv_item_trace.setText(data.getText());
        // The icon string goes straight to Fresco's setImageURI, with no null handling here.
        viewHolder.iv_item_trace.setImageURI(data.getIcon());
    }

    /**
     * Static, so holders keep no reference to the adapter; it only caches the two views.
     */
    static class ViewHolder{
		TextView tv_item_trace;
		SimpleDraweeView iv_item_trace;
	}
}
