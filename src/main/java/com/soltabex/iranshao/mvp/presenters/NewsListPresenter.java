/*
 * Fetches the "article" and "diary" category lists through the use case at the same time, pairs
 * the two responses with Observable.zip, appends their categories to two lists and then passes
 * both lists to the view. The getters expose those lists as JSON strings and counts. attachView
 * must run before newsList, because both the success and the error callbacks call the view. The
 * lifecycle hooks do nothing.
 */
package com.soltabex.iranshao.mvp.presenters;

import com.google.gson.Gson;
import com.soltabex.iranshao.NewsListUsecase;
import com.soltabex.iranshao.entities.NewsType;
import com.soltabex.iranshao.entities.response.NewsListResp;
import com.soltabex.iranshao.mvp.views.NewsListView;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.ExceptionsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class NewsListPresenter implements Presenter {

  public NewsListUsecase usecase;
  public NewsListView view;
  /**
   * Holds the subscription from the latest newsList call; each call replaces it.
   */
  public Subscription subscription;

  //资讯文章类型列表
  private ArrayList<NewsType> article = new ArrayList<>();
  //资讯日记类型列表
  private ArrayList<NewsType> diary = new ArrayList<>();

  @Inject public NewsListPresenter(NewsListUsecase newsListUsecase) {
    usecase = newsListUsecase;
  }

  /**
   * Serializes the current article categories with a new Gson on each call; an empty list gives
   * "[]".
   */
  public String getArticle() {
    return new Gson().toJson(article);
  }

  public int getArticleSize() {
    return article.size();
  }

  public String getDiary() {
    return new Gson().toJson(diary);
  }

  public int getDiarySize() {
    return diary.size();
  }

  /**
   * Sum of both lists, e.g. 3 article categories and 2 diary categories give 5.
   */
  public int getAllSize() {
    return getDiarySize() + getArticleSize();
  }

  @Override public void onStart() {
  }

  @Override public void onStop() {

  }

  @Override public void onPause() {
  }

  @Override public void onCreate() {

  }

  @Override public void attachView(View baseView) {
    view = (NewsListView) baseView;
  }

  public void newsList() {
    final Observable<NewsListResp> observableArticle =
        usecase.newsList("article");
    final Observable<NewsListResp> observableDiary =
        usecase.newsList("diary");
    // zip waits for one response from each request before calling mergeResp; if either request
    // fails, only the error handler runs and the view gets no data.
    subscription = Observable.zip(observableArticle, observableDiary,
        (resp, resp2) -> mergeResp(resp, resp2))
        .subscribe(result -> newsListResponse(result),
            throwable -> newsListErrorView(throwable));
  }

  final void newsListResponse(Boolean result) {
    view.showData(article, diary);
  }

  /**
   * Appends without clearing, so a second successful newsList call adds to the categories already
   * held; the returned true only signals that the merge ran.
   */
  private boolean mergeResp(NewsListResp resp, NewsListResp resp2) {
    article.addAll(resp.categories);
    diary.addAll(resp2.categories);
    return true;
  }

  /**
   * The throwable is mapped by ExceptionsHelper into the error value that the view displays.
   */
  final void newsListErrorView(Throwable error) {
    error.printStackTrace();
    view.showError(ExceptionsHelper.getInstance().throwableType(error));
  }
}
