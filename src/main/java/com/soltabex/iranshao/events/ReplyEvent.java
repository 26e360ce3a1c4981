package com.soltabex.iranshao.events;

/**
 * Carries the current reply count back to the article page.
 */
public class ReplyEvent {
    private int replyCount;

    public ReplyEvent(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getReplyCount() {
        return replyCount;
    }
}
