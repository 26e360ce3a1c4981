/*
 * One GPS sample for upload: coordinates, speed, altitude, time, heart rate and cadence;
 * UploadTrack holds these in points.
 */
package com.soltabex.iranshao.entities;

public class UploadLocation {
    public double latitude;
    public double longitude;
    public double speed;
    public double altitude;
    /**
     * A long, while UploadTrack and UploadRoute store their start and end times as int.
     */
    public long time;
    public double heart_rate;
    public double cadence;

    @Override
    public String toString() {
        return "UploadLocation{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", speed=" + speed +
                ", altitude=" + altitude +
                ", time=" + time +
                ", heart_rate=" + heart_rate +
                ", cadence=" + cadence +
                '}';
    }
}
