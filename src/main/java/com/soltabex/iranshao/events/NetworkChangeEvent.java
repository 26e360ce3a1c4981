/*
 * Event carrying whether a network connection exists, given to the constructor.
 */
package com.soltabex.iranshao.events;

public class NetworkChangeEvent {
    public boolean hasConnect;

    public NetworkChangeEvent(boolean hasConnect) {
        this.hasConnect = hasConnect;
    }
}
