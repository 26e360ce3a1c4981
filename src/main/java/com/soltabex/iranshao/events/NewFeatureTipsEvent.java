package com.soltabex.iranshao.events;

/**
 * Tells the tabs to hide the new-feature tip; type names the page that posted it.
 */
public class NewFeatureTipsEvent {
    public int type;

    public NewFeatureTipsEvent(int type) {
        this.type = type;
    }
}
