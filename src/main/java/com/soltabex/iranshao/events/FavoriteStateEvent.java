/*
 * Immutable event pairing an item id with an int count; both are fixed by the constructor, whose
 * argument order is id then count, the reverse of the field order.
 */
package com.soltabex.iranshao.events;

public class FavoriteStateEvent {
    private int stateCount;
    private String id;

    public FavoriteStateEvent(String id, int stateCount) {
        this.stateCount = stateCount;
        this.id = id;
    }

    public int getStateCount() {
        return stateCount;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        // No separator precedes id, so an event with count 3 and id "a" prints as
        // FavoriteStateEvent{stateCount=3id=a}.
        return "FavoriteStateEvent{" +
                "stateCount=" + stateCount +
                "id=" + id +
                '}';
    }
}
