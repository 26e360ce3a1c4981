/*
 * Event holding only a public int type that the receiver reads directly.
 */
package com.soltabex.iranshao.events;

public class CloseWebviewEvent {

    public int type;

}
