/*
 * Loads a feed's replies page by page for a ReplyView, and posts or deletes replies through
 * ReplyUsecase. initList clears the list and fetches the first page. onListEndReached then calls
 * moreList for each next page, using the last loaded reply's id as the cursor. Each successful
 * page goes into datas, the whole list is handed to the view, and the page size is compared with
 * limit to decide whether more pages exist. attachView and setFeedId must be called before any
 * request, and the view is used from every callback.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.ReplyUsecase;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.RepliesResponse;
import com.soltabex.iranshao.entities.Reply;
import com.soltabex.iranshao.entities.ReplyResponse;
import com.soltabex.iranshao.mvp.views.ReplyView;
import com.soltabex.iranshao.mvp.views.View;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

public class ReplyPresenter implements Presenter {

    private final ReplyUsecase usecase;
    private ReplyView view;
    /**
     * Starts true and is reset by initList; it turns false once a page comes back smaller than
     * limit.
     */
    private boolean hasMoreData = true;
    private String feedId;
    /**
     * Replies gathered across all pages, in arrival order; the id of the last one is the paging
     * cursor.
     */
    private ArrayList<Reply> datas = new ArrayList<>();
    /**
     * Each new request overwrites this field, so it only ever holds the most recent request.
     */
    private Subscription subscription;
    /**
     * True from the moment a list request starts until its response or error arrives;
     * onListEndReached checks it so page requests do not overlap.
     */
    private boolean runhistoryQuesting;
    /**
     * Page size kept as a string because the usecase takes it that way; checkHasMoreData parses it
     * back to a number.
     */
    private String limit = "10";

    @Inject
    public ReplyPresenter(ReplyUsecase usecase) {
        this.usecase = usecase;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {
        // Unsubscribing stops the latest request's callbacks from reaching the view.
        subscription.unsubscribe();
    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view is not a ReplyView.
        view = (ReplyView) v;
    }

    /**
     * An empty list gives "0"; otherwise the last reply's id is used, so a last id of 57 gives
     * "57".
     */
    private String getNextId() {
        return datas.size() > 0 ? "" + datas.get(datas.size() - 1).id : "0";
    }

    /**
     * datas is cleared before getNextId runs, so the first page is always requested with cursor
     * "0". Only "fdrace" and "fduser" start a request.
     */
    public void initList(String type) {
        runhistoryQuesting = true;
        hasMoreData = true;
        datas.clear();
        view.showLoadingListIndicator();
        if ("fdrace".equals(type)) {
            subscription = usecase.feedRaceReplies(feedId, getNextId(), limit)
                    .subscribe(response -> feedRepliesResponse(response),
                            throwable -> showErrorView(throwable));
        } else if ("fduser".equals(type)) {
            subscription = usecase.feedUserReplies(feedId, getNextId(), limit)
                    .subscribe(response -> feedRepliesResponse(response),
                            throwable -> showErrorView(throwable));
        }
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    /**
     * Appends the next page when hasMoreData is true. Checking runhistoryQuesting is left to
     * onListEndReached.
     */
    public void moreList(String type) {
        if (isHasMoreData()) {
            runhistoryQuesting = true;
            view.showLoadingMoreListIndicator();
            if ("fdrace".equals(type)) {
                subscription = usecase.feedRaceReplies(feedId, getNextId(), limit)
                        .subscribe(response -> feedRepliesResponseMore(response),
                                throwable -> showErrorView(throwable));
            } else if ("fduser".equals(type)) {
                subscription = usecase.feedUserReplies(feedId, getNextId(), limit)
                        .subscribe(response -> feedRepliesResponseMore(response),
                                throwable -> showErrorView(throwable));
            }
        }
    }

    /**
     * success is compared as the string "true". On success the list is replaced and passed to the
     * view with the server's total count. On failure datas is kept and the server's error text
     * goes to the view.
     */
    final void feedRepliesResponse(RepliesResponse r) {
        runhistoryQuesting = false;
        view.hideLoadingListIndicator();
        if ("true".equals(r.success)) {
            datas.clear();
            datas.addAll(r.replies);
            view.showList(datas, r.replies_count);
            updateIds();
            // With limit "10", a page of 10 keeps hasMoreData true, while a page of 7 sets it
            // false.
            checkHasMoreData(r.replies.size());
        } else {
            view.onError(r.error);
        }
    }

    /**
     * Same as feedRepliesResponse, but it appends to datas instead of replacing it.
     */
    final void feedRepliesResponseMore(RepliesResponse r) {
        runhistoryQuesting = false;
        view.hideLoadingMoreListIndicator();
        if ("true".equals(r.success)) {
            datas.addAll(r.replies);
            view.showList(datas, r.replies_count);
            updateIds();
            checkHasMoreData(r.replies.size());
        } else {
            view.onError(r.error);
        }
    }

    /**
     * This is the shared error handler for every request. It hides both indicators because it
     * cannot tell which request failed.
     */
    final void showErrorView(Throwable throwable) {
        runhistoryQuesting = false;
        if (view != null) {
            view.hideLoadingListIndicator();
            view.hideLoadingMoreListIndicator();
            throwable.printStackTrace();
            view.onError("error");
        }
    }

    /**
     * Once no more data is left, each call tells the view noMoreList; while a request is running
     * the call is ignored.
     */
    public void onListEndReached(String type) {
        if (hasMoreData) {
            if (!runhistoryQuesting) {
                moreList(type);
            }
        } else {
            view.noMoreList();
        }
    }

    private void checkHasMoreData(int reponseListSize) {
        // The check uses ">=", so a full page assumes more may follow. When the total is an exact
        // multiple of limit, one extra request returns an empty page and then turns this off.
        if (reponseListSize >= Integer.parseInt(limit)) {
            hasMoreData = true;
        } else {
            hasMoreData = false;
        }
    }

    private void updateIds() {
        if (datas.size() > 0) {
        }
    }

    /**
     * The reply request goes through replyResponse and does not change datas.
     */
    public void reply(String type, String body, String replyId) {
        subscription = usecase.reply(type, feedId, body, replyId)
                .subscribe(replyResponse -> replyResponse(replyResponse),
                        throwable -> showErrorView(throwable));
    }

    /**
     * position is carried through the lambda to the view so it can remove that row; datas is not
     * changed here.
     */
    public void deleteReply(String replyId, int position) {
        subscription = usecase.deleteReply(replyId)
                .subscribe(it -> deleteReplyResponse(it, position),
                        throwable -> showErrorView(throwable));
    }

    private void deleteReplyResponse(BaseResponse baseResponse, int position) {
        if ("true".equals(baseResponse.success)) {
            view.deleteReplyOk(baseResponse, position);
        } else {
            view.deleteReplyError(baseResponse, position);
        }
    }

    final void replyResponse(ReplyResponse replyResponse) {
        if ("true".equals(replyResponse.success)) {
            view.replyOk(replyResponse);
        } else {
            view.replyError(replyResponse);
        }
    }

    public boolean isMine(String id) {
        // equals is called on the usecase's slug, and the given id is compared against it.
        return usecase.getSlug().equals(id);
    }
}
