/*
 * Delivers an unread notification count response, or an error message.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.NotifyUnreadCountResponse;

public interface NotifyCountView extends View{

    void showNotifyUnReadCount(NotifyUnreadCountResponse response);

    void showNotifyError(String msg);
}
