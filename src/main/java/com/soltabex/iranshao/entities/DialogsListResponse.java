/*
 * List of chat conversations carried on top of the BaseResponse envelope.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class DialogsListResponse extends BaseResponse {
    @Override
    public String toString() {
        // Appends this class's text right after the parent's, giving
        // BaseResponse{...}DialogsListResponse{dialogs=[...]} with no separator.
        return super.toString() + "DialogsListResponse{" +
                "dialogs=" + dialogs +
                '}';
    }

    public ArrayList<ChatDialog> dialogs;
    /*{"id":"1","avatar_url":"...",
    "last_msg_body":"吃 good","title":"平","unread_count":"0","mute":"false",
    "last_msg_sent_at":"2016-10-10T18:47:37+08:00",
    "opposite_user":{"id":"1","slug":"42445e0928","username":"1"}},*/

}
