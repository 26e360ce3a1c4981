/*
 * Top of the upload tree: route distance, duration, int start and end times, step count and a list
 * of UploadTrack, each holding UploadLocation points.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

public class UploadRoute {
    public double distance;
    public double duration;
    public int start_time;
    public int end_time;
    public long steps;
    public List<UploadTrack> tracks;

    @Override
    public String toString() {
        return "UploadRoute{" +
                "distance=" + distance +
                ", duration=" + duration +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", steps=" + steps +
                ", tracks=" + tracks +
                '}';
    }
}
