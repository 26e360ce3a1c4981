/*
 * Caches a row's cover image and title text, each looked up by id once per holder, so callers can
 * refill them every time the row is rebound.
 */
package com.soltabex.iranshao.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltabex.iranshao.R;

public class ArticlePayloadVH extends RecyclerView.ViewHolder {

    /**
     * This is a drawee view, so a caller loads the cover by giving it an image URI.
     */
    public final SimpleDraweeView payloadCover ;
    public final TextView payloadTitle ;

    public ArticlePayloadVH(View itemView) {
        super(itemView);
        payloadCover = (SimpleDraweeView) itemView.findViewById(R.id.payload_cover);
        payloadTitle = (TextView) itemView.findViewById(R.id.payload_title);
    }
}
