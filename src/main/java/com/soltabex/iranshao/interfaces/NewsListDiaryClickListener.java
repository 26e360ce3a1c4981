/*
 * Callback with two events: a diary clicked at a position, and a SocietyUser clicked.
 */
package com.soltabex.iranshao.interfaces;

import com.soltabex.iranshao.entities.NewsDiary;
import com.soltabex.iranshao.entities.SocietyUser;

public interface NewsListDiaryClickListener {
    // diary click
    void onItemClick(NewsDiary newsDiary, int position);
    // user info click
    void onUserClick(SocietyUser user);
}
