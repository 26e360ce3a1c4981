/*
 * Dialog message list callbacks: the messages, loading and loading-more flags, end of list, an
 * empty state and errors. It also reports success flags for mute, unmute and message deletion, and
 * the deletion callback carries the message id.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.DialogMsg;

import java.util.ArrayList;

public interface DialogDetailView extends View {

    void showDialogDetails(ArrayList<DialogMsg> msgs);

    void loading(boolean isLoading);

    void noMoreList();

    void loadingMore(boolean isLoading);

    void onError(String msg);

    void onMute(boolean isSuccess);

    void onUnmute(boolean isSuccess);

    void onEmpty(boolean isEmpty);

    void onDeleteMsg(boolean isSuccess, String msgId);
}
