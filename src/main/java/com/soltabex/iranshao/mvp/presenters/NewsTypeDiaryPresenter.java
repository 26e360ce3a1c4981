/*
 * Pages through the diaries of one category, in the same way as the article presenter. bindData
 * and attachView must be called before newsTypeDiary. newsTypeDiary loads page 1 and replaces the
 * items. onListEndReached calls moreNewsTypeDiary only while hasMoreData is true and no request is
 * running. A short page ends paging, and a failed next page restores the page number.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.soltabex.iranshao.NewsTypeDiaryUsecase;
import com.soltabex.iranshao.entities.NewsDiary;
import com.soltabex.iranshao.entities.response.NewsTypeDiaryResp;
import com.soltabex.iranshao.mvp.views.NewsTypeDiaryView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 按类型分页获取资讯日记列表
 */
public class NewsTypeDiaryPresenter implements Presenter {

  public NewsTypeDiaryUsecase usecase;
  public Subscription subscription;

  private NewsTypeDiaryView view;

  /**
   * 1-based number of the last diary page requested.
   */
  private int page = 1;
  private int perPage = 10;

  /**
   * Set when a load starts and cleared by its response or error; it keeps end-of-list events from
   * starting a second load.
   */
  private boolean requesting;

  /**
   * Becomes false once a next page returns fewer than perPage diaries; newsTypeDiary sets it back
   * to true.
   */
  private boolean hasMoreData = true;

  private ArrayList<NewsDiary> items = new ArrayList<>();

  private String typeID;

  @Inject
  public NewsTypeDiaryPresenter(NewsTypeDiaryUsecase usecase) {
    this.usecase = usecase;
  }

  @Override
  public void onCreate() {
  }

  @Override
  public void attachView(View baseView) {
    view = (NewsTypeDiaryView) baseView;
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

  public void newsTypeDiary() {
    requesting = true;
    view.loading(requesting);

    page = 1;
    hasMoreData = true;
    subscription = usecase
        .newsTypeDiary(typeID, page, perPage)
        .subscribe(
            response -> {
              newsTypeDiaryResponse(response);
            },
            throwable -> showErrorView(throwable)
        );
  }


  public void moreNewsTypeDiary() {
    requesting = true;
    view.loadingMore(requesting);

    // Moved ahead before the request, e.g. from 2 to 3.
    page++;
    subscription = usecase
        .newsTypeDiary(typeID, page, perPage)
        .subscribe(
            response -> {
              moreNewsTypeDiaryResponse(response);
            },
            throwable -> {
              // Restores the page so that a retry asks for the same page.
              page--;
              showErrorView(throwable);
            }
        );
  }

  /**
   * Replaces all held diaries with the first page and then shows the full list.
   */
  final void newsTypeDiaryResponse(NewsTypeDiaryResp result) {
    requesting = false;
    view.loading(requesting);

    if (view != null) {
      items.clear();
      items.addAll(result.diaries);
      view.showData(items);
    }
  }

  final void moreNewsTypeDiaryResponse(NewsTypeDiaryResp result) {
    requesting = false;
    if (view != null && result.diaries.size() >= 0) {
      // With perPage 10, a page of 4 diaries means the list has ended, so later end-of-list events
      // show noMoreList.
      if (result.diaries.size() < perPage) {
        hasMoreData = false;
      }
      items.addAll(result.diaries);
      view.showData(items);
    }
  }

  /**
   * Used by both loads: it resets requesting and the loading indicator, then shows the value that
   * ExceptionsHelper gives for the throwable.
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
        moreNewsTypeDiary();
      }
    } else {
      view.noMoreList();
    }
  }

  public boolean hasMoreData() {
    return hasMoreData;
  }
}
