/*
 * Reply list callbacks: delivering a page, list loading indicators, a loading flag, end of data,
 * errors, the reply count, and the outcomes of posting or deleting a reply.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.Reply;
import com.soltabex.iranshao.entities.ReplyResponse;

import java.util.ArrayList;

public interface ArticleReplyView extends View {

    void showList(ArrayList<Reply> replyList);

    void showLoadingListIndicator();

    void hideLoadingListIndicator();

    void loading(boolean isLoading);

    void noMoreData();

    void onError(String msg);

    void setReplyCount(int count);

    void showLoadingErr(String e);

    /**
     * Both delete outcomes hand back the int position together with the response.
     */
    void deleteReplyError(BaseResponse response, int position);

    void deleteReplyOk(BaseResponse response, int position);

    void replyOk(ReplyResponse response);

    void replyError(ReplyResponse response);
}
