/*
 * Event holding one public int type, set by the sender after construction.
 */
package com.soltabex.iranshao.events;

public class CreateUserEvent {

    public int type;

}
