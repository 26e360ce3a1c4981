/*
 * Dialog list callbacks with loading and loading-more flags, an end-of-list signal, and a delete
 * outcome that carries the dialog id.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.ChatDialog;

import java.util.ArrayList;

public interface DialogView extends View{

    void showDialogs(ArrayList<ChatDialog> dialogs);

    void loading(boolean isLoading);

    void loadingMore(boolean isLoading);

    void noMoreList();

    void onDelete(boolean success, String dialogId);
}
