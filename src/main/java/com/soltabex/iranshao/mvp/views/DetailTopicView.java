/*
 * Has a single callback that delivers a topic description response.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.TopicDescriptionResponse;

public interface DetailTopicView extends View {

    void showTopicDesc(TopicDescriptionResponse response);
}
