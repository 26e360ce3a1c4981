/*
 * Extends View with one callback for a SearchResponse and one for failure.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.SearchResponse;

public interface SearchView extends View {

    void showResult(SearchResponse response);

    void showErr();
}
