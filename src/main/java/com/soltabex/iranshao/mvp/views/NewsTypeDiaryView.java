/*
 * Diary list callbacks: the data, loading and loading-more flags, an end-of-list signal and
 * errors.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.NewsDiary;

import java.util.ArrayList;

public interface NewsTypeDiaryView extends View {

    void showData(ArrayList<NewsDiary> diaries);

    void loading(boolean isLoading);

    void noMoreList();

    void loadingMore(boolean isLoading);

    void onError(String msg);
}
