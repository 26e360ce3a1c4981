/*
 * Feed detail callbacks in which show is overloaded to take either a timeline status bean or a
 * feeds bean. Loading, error, delete and null-content callbacks are also declared.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.FeedsResponse;
import com.soltabex.iranshao.entities.TimeLineResponse;

public interface FeedDetailView extends View {

    void loading(boolean isLoading);

    void onError(String msg);

    void show(TimeLineResponse.StatusesBean status);

    void show(FeedsResponse.FeedsBean feed);

    void deleteDetail(BaseResponse response);

    void showNull();
}
