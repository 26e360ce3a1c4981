/*
 * Loads, pages, posts and deletes replies for one content item through ReplyUsecase, and pushes
 * every result into the attached ArticleReplyView. A caller attaches a view and sets the item id
 * before calling initList. initList clears the cached list, picks a usecase call by content type
 * and replaces the list with the first page. onListEndReached then appends later pages, using the
 * id of the last cached reply as the cursor. The questing flag skips end-of-list requests while a
 * list request is pending, and showErrorView resets the loading state on any failure.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.ReplyUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.RepliesResponse;
import com.soltabex.iranshao.entities.Reply;
import com.soltabex.iranshao.entities.ReplyResponse;
import com.soltabex.iranshao.mvp.views.ArticleReplyView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class ArticleReplyPresenter implements Presenter {
    public static String TAG = "ArticleReplyA";

    private final ReplyUsecase usecase;
    // 要拉取回复列表的文章ID
    private String id;
    private ArticleReplyView view;
    private Subscription subscription;
    private boolean hasMoreData = true;
    private boolean questing;

    /**
     * Replies gathered across pages; its last element's id is the paging cursor, so clearing it
     * restarts paging from "0".
     */
    private ArrayList<Reply> datas = new ArrayList<>();
    /**
     * Page size passed to every list call; checkHasMoreData also parses it, so it must stay a
     * valid integer string.
     */
    private String limit = "10";
    /**
     * Normalized content type, used by reply and by RegSet paging; it stays "Article" until
     * setType stores another value.
     */
    private String type = "Article";

    @Inject
    public ArticleReplyPresenter(ReplyUsecase usecase) {

        this.usecase = usecase;
    }

    public void initList(String type) {
        setType(type);
        questing = true;
        view.loading(true);
        hasMoreData = true;
        // Clearing before the request makes getNextId return "0", so the first page starts from
        // the beginning; only the five listed types start a request.
        datas.clear();
            if ("Article".equalsIgnoreCase(type)) {
                subscription = usecase.articleReplies(id, getNextId(), limit)
                    .subscribe(this::replyListResponse, this::showErrorView);
            } else if ("Diary".equalsIgnoreCase(type)) {
                subscription = usecase.diaryReplies(id, getNextId(), limit)
                    .subscribe(this::replyListResponse, this::showErrorView);
            } else if ("TrainPost".equalsIgnoreCase(type)) {
                subscription = usecase.trainPostReplies(id, getNextId(), limit)
                    .subscribe(this::replyListResponse, this::showErrorView);
            } else if ("trial".equalsIgnoreCase(type)) {
                subscription = usecase.allTestReplies(id, getNextId(), limit)
                    .subscribe(this::replyListResponse, this::showErrorView);
            } else if ("RegSet".equalsIgnoreCase(type)) {
                subscription = usecase.commonReplies(id, "RegSet", getNextId(), limit)
                    .subscribe(this::replyListResponse, this::showErrorView);
            }
    }

    /**
     * Handles a fresh load, so the page replaces the cache rather than extending it; success is
     * compared as the string "true".
     */
    final void replyListResponse(RepliesResponse response) {
        view.loading(false);
        questing = false;
        if ("true".equals(response.success)) {
            datas.clear();
            datas.addAll(response.replies);
            view.showList(datas);
            view.setReplyCount(response.replies_count);
            // For example, with limit "10" a page of 7 replies sets hasMoreData to false, and a
            // page of 10 keeps it true.
            checkHasMoreData(response.replies.size());
        } else {
            view.onError(response.error);
        }
    }

    private void setType(String type) {
        if ("Article".equalsIgnoreCase(type)|| "Diary".equalsIgnoreCase(type)||"trial".equalsIgnoreCase(type)) {
            // Capitalizes only the first letter, so "trial" is stored as "Trial" and "diary" as
            // "Diary"; RegSet must match exactly, and any other value leaves type unchanged.
            this.type = type.substring(0, 1).toUpperCase() + type.substring(1);
        } else if ("TrainPost".equalsIgnoreCase(type)) {
            this.type="TrainPost";
        }else if("RegSet".equals(type)){
            this.type=type;
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void attachView(View v) {
        this.view = (ArticleReplyView) v;
    }

    @Override
    public void onCreate() {

    }

    /**
     * 设置要拉去回复列表的文章ID
     */
    public void setArticleId(String id) {
        this.id = id;
    }

    /**
     * 获取下一页的ID <br>
     * 用于拉去文章回复列表的动态加载
     */
    private String getNextId() {
        // With a last reply whose id is 42 this returns "42"; with an empty cache it returns "0";
        // the + "" turns the id into a string.
        return datas.size() > 0 ? datas.get(datas.size() - 1).id + "" : "0";
    }

    /**
     * A call while a request is pending is dropped without notifying the view; noMoreData is
     * reported only once hasMoreData is false.
     */
    public void onListEndReached(String type) {
        if (hasMoreData) {
            if (!questing) {
                if ("RegSet".equals(type)) {
                    moreList(this.type);
                } else {
                    // Lowercases the first letter, e.g. "Article" becomes "article"; moreList
                    // compares case-insensitively, so the branch still matches.
                    moreList(type.substring(0, 1).toLowerCase() + type.substring(1));
                }
            }
        }else {
            view.noMoreData();
        }
    }

    private void moreList(String type) {
        // Both operands read the same hasMoreData field.
        if (hasMoreData && isHasMoreData()) {
            questing = true;
            view.showLoadingListIndicator();
            if ("Article".equalsIgnoreCase(type)) {
                subscription = usecase.articleReplies(id, getNextId(), limit)
                    .subscribe(this::replyListResponseMore, this::showErrorView);
            } else if ("Diary".equalsIgnoreCase(type)) {
                subscription = usecase.diaryReplies(id, getNextId(), limit)
                    .subscribe(this::replyListResponseMore, this::showErrorView);
            } else if ("TrainPost".equalsIgnoreCase(type)) {
                subscription = usecase.trainPostReplies(id, getNextId(), limit)
                    .subscribe(this::replyListResponseMore, this::showErrorView);
            } else if ("trial".equalsIgnoreCase(type)) {
                subscription = usecase.allTestReplies(id, getNextId(), limit)
                    .subscribe(this::replyListResponseMore, this::showErrorView);
            } else if ("RegSet".equalsIgnoreCase(type)) {
                subscription = usecase.commonReplies(id, "RegSet", getNextId(), limit)
                    .subscribe(this::replyListResponseMore, this::showErrorView);
            }
        }
    }

    /**
     * Appends the page to the cache instead of replacing it, and leaves the reply count shown by
     * the view unchanged.
     */
    final void replyListResponseMore(RepliesResponse response) {
        questing = false;
        view.hideLoadingListIndicator();
        if ("true".equals(response.success)) {
            datas.addAll(response.replies);
            view.showList(datas);
            checkHasMoreData(response.replies.size());
        } else {
            view.onError(response.error);
        }
    }

    /**
     * 发回复
     */
    public void reply(String body, String replyId) {
        // Uses the normalized type stored by setType; the result goes to the view only and does
        // not change the cached list.
        subscription = usecase.reply(type, id, body, replyId)
            .subscribe(this::replyResponse, this::showErrorView);
    }

    final void replyResponse(ReplyResponse response) {
        if ("true".equals(response.success)) {
            view.replyOk(response);
        } else {
            view.replyError(response);
        }
    }

    public void deleteReply(String replyId, int position) {
        // The lambda captures position so the view can act on the row the delete came from.
        subscription = usecase.deleteReply(replyId)
            .subscribe(response -> deleteReplyResponse(response, position), this::showErrorView);
    }

    /**
     * Shared by every request, so it clears questing to let paging resume and hides both the
     * full-screen and the list-end indicators.
     */
    final void showErrorView(Throwable throwable) {
        throwable.printStackTrace();
        questing = false;
        view.loading(false);
        view.hideLoadingListIndicator();
        // The view shows the message from ExceptionsHelper rather than the raw throwable.
        String msg = ExceptionsHelper.getInstance().throwableType(throwable);
        view.showLoadingErr(msg);
    }


    private void deleteReplyResponse(BaseResponse baseResponse, int position) {
        if ("true".equals(baseResponse.success)) {
            view.deleteReplyOk(baseResponse, position);
        } else {
            view.deleteReplyError(baseResponse, position);
        }
    }

    private void checkHasMoreData(int reponseListSize) {
        int limitInt = Integer.parseInt(limit);
        // A full page (size at least limit) means another page may exist; a shorter page ends
        // paging.
        if (reponseListSize >= limitInt) {
            hasMoreData = true;
        } else {
            hasMoreData = false;
        }
    }

    private boolean isHasMoreData() {
        return hasMoreData;
    }

    public boolean isMine(String id) {
        // Compares the usecase's slug with the given id and returns true only when they are equal.
        return usecase.getSlug().equals(id);
    }
}
