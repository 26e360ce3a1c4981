package com.soltabex.iranshao.utils;

import android.location.Location;
import android.util.SparseIntArray;

import com.soltabex.iranshao.entities.RealmLocation;
import com.soltabex.iranshao.entities.UploadLocation;
import com.soltabex.iranshao.entities.UploadRoute;
import com.soltabex.iranshao.entities.UploadTrack;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds the uploaded route of a run, and hands the route JSON of a finished run from the running
 * screen to the record screen.
 */
public class TrackHelper {
    private static final TrackHelper instance = new TrackHelper();
    private String trackData;

    private TrackHelper() {
    }

    /**
     * Always the same process-wide holder, so what one screen saves the next one reads.
     */
    public static TrackHelper newInstance() {
        return instance;
    }

    public void saveTrackData(String trackData) {
        this.trackData = trackData;
    }

    public String getTrackData() {
        return trackData;
    }

    public void clearTrackData() {
        trackData = null;
    }

    /**
     * Copies stored locations into upload points, keeping the segments and their order. A null
     * list gives an empty one.
     */
    public static LinkedList<LinkedList<UploadLocation>> realmLocationListToUploadLocatioin(LinkedList<LinkedList<RealmLocation>> realmLocations) {
        LinkedList<LinkedList<UploadLocation>> arrayArray = new LinkedList<>();
        if (realmLocations == null) {
            return arrayArray;
        }
        for (LinkedList<RealmLocation> segment : realmLocations) {
            LinkedList<UploadLocation> array = new LinkedList<>();
            for (RealmLocation item : segment) {
                UploadLocation uploadLocation = new UploadLocation();
                uploadLocation.altitude = item.realmGet$altitude();
                uploadLocation.latitude = item.realmGet$latitude();
                uploadLocation.longitude = item.realmGet$longitude();
                uploadLocation.speed = item.realmGet$speed();
                uploadLocation.time = item.realmGet$loc_time();
                uploadLocation.heart_rate = item.realmGet$heart_rate();
                uploadLocation.cadence = item.realmGet$cadence();
                array.add(uploadLocation);
            }
            arrayArray.add(array);
        }
        return arrayArray;
    }

    /**
     * One track per segment: segment i runs from start key i + 1 to pause key i + 1 (seconds).
     * Distances are in km, summed point to point along each track; duration is the sum of the
     * segments' seconds. A segment without a pause time counts no duration.
     */
    public static UploadRoute uploadRouteMaker(SparseIntArray startTimes, SparseIntArray pauseTimes, LinkedList<LinkedList<UploadLocation>> arrayArray) {
        UploadRoute route = new UploadRoute();
        route.tracks = new ArrayList<>();
        route.start_time = DateUtils.getStartTime(startTimes);
        route.end_time = DateUtils.getEndTime(pauseTimes);
        int i = 0;
        for (LinkedList<UploadLocation> points : arrayArray) {
            i++;
            UploadTrack track = new UploadTrack();
            track.start_time = startTimes.get(i);
            track.end_time = pauseTimes.get(i);
            track.points = points;
            UploadLocation before = null;
            float[] result = new float[1];
            for (UploadLocation point : points) {
                if (before != null) {
                    Location.distanceBetween(before.latitude, before.longitude, point.latitude, point.longitude, result);
                    track.distance += result[0] / 1000.0;
                }
                before = point;
            }
            route.tracks.add(track);
            route.distance += track.distance;
        }
        for (int key = 1; key <= pauseTimes.size(); key++) {
            route.duration += pauseTimes.get(key) - startTimes.get(key);
        }
        return route;
    }
}
