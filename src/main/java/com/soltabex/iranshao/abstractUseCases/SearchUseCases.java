/*
 * Declares the search use-case contract on top of UseCases: setting or clearing a search string,
 * reading stored search strings as an observable list, reading the user slug and access token, and
 * running a keyword search that emits a SearchHomeResp.
 */
package com.soltabex.iranshao.abstractUseCases;

import com.soltabex.iranshao.UseCases;
import com.soltabex.iranshao.entities.response.SearchHomeResp;

import java.util.ArrayList;

import rx.Observable;

public interface SearchUseCases extends UseCases {
    void setSearchString(String searchString);

    void clearSearchString();

    Observable<ArrayList<String>> getSearchStrings();

    String getUserSlug();

    String getAccessToken();

    Observable<SearchHomeResp> search(String keyword);
}
