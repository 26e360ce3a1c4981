package com.soltabex.iranshao.events;

/**
 * Carries the total of unread notifications, for the badges on the tabs.
 */
public class NotifyUnreadCountEvent {
    private int count;

    public NotifyUnreadCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
