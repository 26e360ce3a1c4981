/*
 * Sender details nested in each message; every field, including is_current_user, is held as a
 * String.
 */
package com.soltabex.iranshao.entities;

public class DialogSender {
    public String slug;
    public String nickname;
    public String avatar_normal;
    public String is_current_user;
    /*{"id":"ae731bda-d49e-4150-981b-5ace43552c1b","body":"吃 good","sent_at":"2016-10-10T18:47:37+08:00",
	"sender":{"slug":"42445e0928","nickname":"1","avatar_normal":"...",
	"is_current_user":""}},*/

}
