/*
 * Reply list callbacks: a list delivered with a count, separate show and hide calls for the list
 * and load-more indicators, end of list, errors, and the outcomes of replying or deleting.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.Reply;
import com.soltabex.iranshao.entities.ReplyResponse;

import java.util.ArrayList;

public interface ReplyView extends View {

    void showList(ArrayList<Reply> replies, int count);

    void showLoadingListIndicator();

    void showLoadingMoreListIndicator();

    void hideLoadingListIndicator();

    void hideLoadingMoreListIndicator();

    void noMoreList();

    void onError(String msg);

    void replyOk(ReplyResponse response);

    void replyError(ReplyResponse response);

    /**
     * Both delete outcomes hand back the int position together with the response.
     */
    void deleteReplyError(BaseResponse response, int position);

    void deleteReplyOk(BaseResponse response, int position);

}
