package com.soltabex.iranshao.events;

/**
 * Asks to drop one recommended user: position in the list that showed it, and that list's type
 * ("part_one", "part_two", or null for the empty page).
 */
public class DeleteRecommondUsersEvent {
    private int position;
    private String type;

    public DeleteRecommondUsersEvent(int position, String type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }
}
