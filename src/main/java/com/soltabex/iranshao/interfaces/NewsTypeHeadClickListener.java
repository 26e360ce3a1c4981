/*
 * Callback passing the NewsType whose head was clicked.
 */
package com.soltabex.iranshao.interfaces;

import com.soltabex.iranshao.entities.NewsType;

public interface NewsTypeHeadClickListener {
    // head click
    void onHeadClick(NewsType type);
}
