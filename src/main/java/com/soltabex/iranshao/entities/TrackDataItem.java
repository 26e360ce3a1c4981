/*
 * Wraps one list of BMapLocation points; toString prints the list.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class TrackDataItem {
    public ArrayList<BMapLocation> list;

    @Override
    public String toString() {
        return "TrackDataItem{" +
                "list=" + list +
                '}';
    }
}
