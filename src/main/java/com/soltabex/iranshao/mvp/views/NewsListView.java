/*
 * Delivers the news types and a separate hot-types list in one call, or an error message.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.NewsType;

import java.util.ArrayList;

public interface NewsListView extends View {

    void showData(ArrayList<NewsType> types, ArrayList<NewsType> hotTypes);

    void showError(String msg);
}
