/*
 * Middle level of the upload tree: one segment's distance, start and end times, steps and its
 * UploadLocation points; UploadRoute groups these in tracks.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

public class UploadTrack {
    public double distance;
    public int start_time;
    public int end_time;
    public long steps;
    public List<UploadLocation> points;

    @Override
    public String toString() {
        return "UploadTrack{" +
                "distance=" + distance +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", steps=" + steps +
                ", points=" + points +
                '}';
    }
}
