/*
 * Binds a DevicesListResponse to a RecyclerView as one header row followed by one row per
 * app_connects entry. Adapter position 0 is always the header, and position n shows entry n-1.
 * That offset is why getItemCount adds one and why both binding and click handling subtract one.
 * Content rows show the entry's icon, name and a status icon. A tap on a row's root layout is
 * passed to the registered OnCustomClickListener with the entry index, so a listener must be set
 * before any row can be tapped.
 */
package com.soltabex.iranshao.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.entities.DevicesListResponse;

/**
 * 新增一个Item   切记  0.viewType数量增加
 * 1.加入ViewHolder
 * 2.onCreateViewHolder  调用
 * 3.onBindViewHolder 调用
 */


public class DevicesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; then getItemCount reports zero rows and nothing is bound, not even the header.
     */
    DevicesListResponse response;
    private static int ITEM_TYPE_ONE = 0;
    private static int ITEM_TYPE_TWO = 1;


    public DevicesRecyclerViewAdapter(DevicesListResponse response) {
        this.response = response;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; with three entries, positions 1 to 3 all return the
        // content type.
        if (position == 0) {
            return ITEM_TYPE_ONE;
        }

        return ITEM_TYPE_TWO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_TYPE_ONE) {
            // No parent is passed, so the view is not attached here; the RecyclerView adds it when
            // the holder is used.
            View view = View.inflate(parent.getContext(), R.layout.devices_item_head, null);
            viewHolder = new ItemStickyHolder(view);
        } else if (viewType == ITEM_TYPE_TWO) {
            View view = View.inflate(parent.getContext(), R.layout.devices_item_content, null);
            viewHolder = new ItemContentHolder(view);
        }
        // Stays null only for an unknown view type, which getItemViewType never returns.
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Recomputed from the position, so it always matches the type used when this holder was
        // created.
        int type = this.getItemViewType(position);
        if (type == ITEM_TYPE_ONE) {
            ItemStickyHolder viewholder = (ItemStickyHolder) holder;
            viewholder.mTvStickyName.setText("应用");
        } else if (type == ITEM_TYPE_TWO) {
            ItemContentHolder viewholder = (ItemContentHolder) holder;
            // Subtracting one skips the header, so position 1 reads entry 0.
            DevicesListResponse.AppConnectsBean appConnectsBean = response.getApp_connects().get(position - 1);
            String iconUrl = appConnectsBean.getIcon_url();
            // A null URL skips the call, so the icon view keeps whatever image it already holds; a
            // null name below is handled the same way for the text.
            if (iconUrl != null) {
                viewholder.mIvDevicesIcon.setImageURI(Uri.parse(iconUrl));
            }

            String name = appConnectsBean.getName();
            if (name != null) {
                viewholder.mTvDevicesName.setText(name);
            }

            String appConnectsBeanStatus = appConnectsBean.getStatus();
            // Status maps to icons: "unconnected" gives the add icon, "connected" the ok icon, and
            // null or any other text the warning icon.
            if (appConnectsBeanStatus != null && "unconnected".equals(appConnectsBeanStatus)) {
                viewholder.mIvState.setImageResource(R.drawable.icon_add_device);
            } else if (appConnectsBeanStatus != null && "connected".equals(appConnectsBeanStatus)) {
                viewholder.mIvState.setImageResource(R.drawable.icon_devices_ok);
            } else {
                viewholder.mIvState.setImageResource(R.drawable.icon_device_warning);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (response == null) {
            return 0;
        }
        // One extra row for the header, so four entries give five rows. getApp_connects must
        // return a non-null list whenever response is set.
        return response.getApp_connects().size() + 1;
    }

    /* 类别 头 */
    public class ItemStickyHolder extends RecyclerView.ViewHolder {
        private final TextView mTvStickyName;
        public ItemStickyHolder(View itemView) {
            super(itemView);
            mTvStickyName = (TextView) itemView.findViewById(R.id.tv_sticky_name);
        }
    }

    /* 类别 内容 */

    public class ItemContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final SimpleDraweeView mIvDevicesIcon;
        private final TextView mTvDevicesName;
        private final RelativeLayout mRootView;
        private final ImageView mIvState;

        public ItemContentHolder(View itemView) {
            super(itemView);
            mIvDevicesIcon = (SimpleDraweeView) itemView.findViewById(R.id.iv_devices_icon);
            mTvDevicesName = (TextView) itemView.findViewById(R.id.tv_devices_name);
            mRootView = (RelativeLayout) itemView.findViewById(R.id.rl_rootView);
            mIvState = (ImageView) itemView.findViewById(R.id.iv_devices_states);
            // Only the root layout gets this listener, and onClick acts only on that view's id.
            mRootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.rl_rootView:
                    // Converts the adapter position to an entry index, so adapter position 2
                    // reports index 1.
                    customItemClickLister.onClick(mRootView,getAdapterPosition()-1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the clicked root view and the app_connects index, not the adapter position.
     */
    public interface OnCustomClickListener {
        public void onClick(View view, int position);
    }

    private OnCustomClickListener customItemClickLister;
    public void setOnCustomClickListener(OnCustomClickListener customClickListener){
      this.customItemClickLister=customClickListener;
    }
}
