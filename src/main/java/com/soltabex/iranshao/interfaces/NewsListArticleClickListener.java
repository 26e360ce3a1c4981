/*
 * Callback receiving the clicked View, its NewsType and its position.
 */
package com.soltabex.iranshao.interfaces;

import android.view.View;

import com.soltabex.iranshao.entities.NewsType;

public interface NewsListArticleClickListener {
    // article click
    void onItemClick(View view, NewsType newsType, int position);
}
