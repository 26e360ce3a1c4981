/*
 * Event whose constructor sets the public Come4 value; postedToFeed and newContact are optional
 * extras a sender sets afterwards through setters, and receivers can read every field directly or
 * through accessors.
 */
package com.soltabex.iranshao.events;

public class FinishPageEvent {
    public int Come4;
    public boolean postedToFeed;
    public String newContact;

    /**
     * Only Come4 is set here; postedToFeed starts false and newContact null.
     */
    public FinishPageEvent(int Come4) {
        this.Come4 = Come4;
    }

    public boolean isPostedToFeed() {
        return postedToFeed;
    }

    public void setPostedToFeed(boolean postedToFeed) {
        this.postedToFeed = postedToFeed;
    }

    public String getNewContact() {
        return newContact;
    }

    public void setNewContact(String newContact) {
        this.newContact = newContact;
    }
}
