/*
 * Callback reporting a click on a NewsType, together with its position.
 */
package com.soltabex.iranshao.interfaces;

import com.soltabex.iranshao.entities.NewsType;

public interface NewsSpecialTypeClickListener {
    // special type click
    void onClick(NewsType type, int position);
}
