/*
 * Event pairing a public int type with a SearchHome object held in urls.
 */
package com.soltabex.iranshao.events;

import com.soltabex.iranshao.entities.SearchHome;

public class SearchHomeURLsEvent {
    public int type;
    public SearchHome urls;
}
