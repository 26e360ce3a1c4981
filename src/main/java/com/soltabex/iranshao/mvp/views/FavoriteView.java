/*
 * Favorite and unfavorite success callbacks that share a single error callback.
 */
package com.soltabex.iranshao.mvp.views;

public interface FavoriteView extends View {
    void favoriteSuccess();

    void unFavoriteSuccess();

    void FavouriteError();
}
