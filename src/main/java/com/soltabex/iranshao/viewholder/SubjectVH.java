/*
 * Caches two views of a row: a Fresco SimpleDraweeView found by subject_img and a plain view found
 * by left. Looking them up once lets an adapter bind the image and adjust the side view without
 * repeated lookups.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class SubjectVH extends RecyclerView.ViewHolder {

    public final SimpleDraweeView subject;
    public final View left;

    public SubjectVH(View itemView) {
        super(itemView);
        subject = (SimpleDraweeView) itemView.findViewById(R.id.subject_img);
        left = itemView.findViewById(R.id.left);
    }
}
