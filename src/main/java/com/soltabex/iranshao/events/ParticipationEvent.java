package com.soltabex.iranshao.events;

/**
 * Carries the JSON text of a race participation change from the web page to the race screen.
 */
public class ParticipationEvent {
    private String content;

    public ParticipationEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
