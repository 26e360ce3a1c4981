/*
 * Pages through the articles of one category. bindData sets the id and attachView sets the view,
 * and both must happen before initData. initData loads page 1 and replaces the list.
 * onListEndReached loads the next page only when more data is expected and no request is in
 * flight. The requesting flag and hasMoreData hold that state between calls. A failed next-page
 * load rolls the page number back so that the same page is requested again.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.NewsTypeArticleUsecase;
import com.soltabex.iranshao.entities.NewsArticle;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.entities.response.NewsTypeArticleResp;
import com.soltabex.iranshao.mvp.views.NewsTypeArticleView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 获取资讯专栏数据
 */
public class NewsTypeArticlePresenter implements Presenter {

  public NewsTypeArticleUsecase usecase;
  public Subscription subscription;

  private NewsTypeArticleView view;

  /**
   * 1-based number of the last page requested.
   */
  private int page = 1;
  private int perPage = 10;

  /**
   * True from the start of a request until its response or error arrives; onListEndReached uses it
   * to avoid overlapping page loads.
   */
  private boolean requesting;

  /**
   * Becomes false once a next page returns fewer than perPage items; initData sets it back to
   * true.
   */
  private boolean hasMoreData = true;

  private String typeID;
  private NewsType category;
  private ArrayList<NewsArticle> datas = new ArrayList<>();

  @Inject
  public NewsTypeArticlePresenter(NewsTypeArticleUsecase usecase) {
    this.usecase = usecase;
  }

  @Override
  public void onCreate() {
  }

  @Override
  public void attachView(View baseView) {
    view = (NewsTypeArticleView) baseView;
  }

  public void bindData(String id) {
    typeID = id;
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

  /**
   * Starts over from page 1 and re-enables paging, so after a refresh the end of the list can load
   * again.
   */
  public void initData() {
    requesting = true;
    view.loading(requesting);

    page = 1;
    hasMoreData = true;
    subscription = usecase
        .newsTypeArticle(typeID, page, perPage)
        .subscribe(response -> {
              initDataResponse(response);
            },
            throwable -> showErrorView(throwable)
        );
  }

  public void moreData() {
    requesting = true;
    view.loadingMore(requesting);

    // Incremented before the request, e.g. after page 1 this asks for page 2.
    page++;
    subscription = usecase
        .newsTypeArticle(typeID, page, perPage)
        .subscribe(response -> {
              moreDataResponse(response);
            },
            throwable -> {
              // Undoes the increment so that the next attempt asks for the same page.
              page--;
              showErrorView(throwable);
            }
        );
  }

  /**
   * Clears the held articles before adding the first page, so a refresh never keeps old rows, and
   * stores the category from the response.
   */
  final void initDataResponse(NewsTypeArticleResp result) {
    requesting = false;
    view.loading(requesting);

    if (view != null) {
      category = result.category;
      datas.clear();
      datas.addAll(result.articles);
      view.showData(datas);
    }
  }

  final void moreDataResponse(NewsTypeArticleResp result) {
    requesting = false;
    if (view != null && result.articles.size() >= 0) {
      // With perPage 10, a page of 7 articles marks the end; after that, onListEndReached calls
      // noMoreList instead of loading.
      if (result.articles.size() < perPage) {
        hasMoreData = false;
      }
      datas.addAll(result.articles);
      view.showData(datas);
    }
  }

  /**
   * Shared by both loads: it clears requesting so paging can be tried again, and hands the view an
   * error value from ExceptionsHelper.
   */
  final void showErrorView(Throwable throwable) {
    requesting = false;
    view.loading(requesting);
    throwable.printStackTrace();
    view.onError(ExceptionsHelper.getInstance().throwableType(throwable));
  }

  public void onListEndReached() {
    if (hasMoreData) {
      if (!requesting) {
        moreData();
      }
    } else {
      view.noMoreList();
    }
  }

  public boolean hasMoreData() {
    return hasMoreData;
  }

}
