/*
 * Extends View with a TopicResponse callback and an error callback that carries a message.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.TopicResponse;

public interface TopicListView extends View {

    void show(TopicResponse response);

    void showErr(String msg);
}
