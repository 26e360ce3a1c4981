package com.soltabex.iranshao.events;

/**
 * A run record was deleted: its done_at time and its id.
 */
public class RecordDeletedEvent {
    public String doneAt;
    public String id;

    public RecordDeletedEvent(String doneAt, String id) {
        this.doneAt = doneAt;
        this.id = id;
    }
}
