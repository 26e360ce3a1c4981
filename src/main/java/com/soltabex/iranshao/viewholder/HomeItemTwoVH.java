/*
 * Row holder that caches the views of two parallel entries. Each entry has a title, a subtitle, an
 * image view from the Fresco library and a container view. Fields ending in One belong to the
 * first entry and fields ending in Two to the second.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class HomeItemTwoVH extends RecyclerView.ViewHolder {
    public final TextView recommondTitleOne;
    public final TextView recommondSubtitleOne;
    public final TextView recommondTitleTwo;
    public final TextView recommondSubtitleTwo;
    public final SimpleDraweeView recommondOneIcon;
    public final SimpleDraweeView recommondTwoIcon;
    /**
     * Typed as plain View, so no cast is needed and any layout type with these ids fits.
     */
    public final View rlRecommondOne;
    public final View rlRecommondTwo;

    public HomeItemTwoVH(View itemView) {
        super(itemView);
        recommondTitleOne = (TextView) itemView.findViewById(R.id.recommond_title_one);
        recommondSubtitleOne = (TextView) itemView.findViewById(R.id.recommond_subtitle_one);

        recommondTitleTwo = (TextView) itemView.findViewById(R.id.recommond_title_two);
        recommondSubtitleTwo = (TextView) itemView.findViewById(R.id.recommond_subtitle_two);
        recommondOneIcon = (SimpleDraweeView) itemView.findViewById(R.id.recommond_one_icon);
        recommondTwoIcon = (SimpleDraweeView) itemView.findViewById(R.id.recommond_two_icon);
        // The layout ids are spelled rl_recommoned_one and rl_recommoned_two, unlike the field
        // names, so renaming either one means updating the layout to match.
        rlRecommondOne = itemView.findViewById(R.id.rl_recommoned_one);
        rlRecommondTwo = itemView.findViewById(R.id.rl_recommoned_two);
    }
}
