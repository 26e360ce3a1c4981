/*
 * Callback for two article events: a click with a position, and a tag click without one.
 */
package com.soltabex.iranshao.interfaces;

import com.soltabex.iranshao.entities.NewsArticle;

public interface NewsTypeBodyClickListener {
    // article item click
    void onClick(NewsArticle article, int position);
    // tag click
    void onTagClick(NewsArticle article);
}
