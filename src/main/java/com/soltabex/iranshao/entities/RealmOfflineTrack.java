/*
 * One run kept in the Realm database with its slug, distance, pace, elapsed seconds, state code,
 * start and pause times, and an upload flag. The realmGet$ and realmSet$ methods implement
 * RealmOfflineTrackRealmProxyInterface and each reads or writes one public field of the same name.
 * Going through the accessors rather than the public fields lets a managed Realm instance reach
 * stored data.
 */
package com.soltabex.iranshao.entities;

import io.realm.RealmObject;
import io.realm.RealmOfflineTrackRealmProxyInterface;

public class RealmOfflineTrack extends RealmObject implements RealmOfflineTrackRealmProxyInterface {
    public String slug;
    public double distance;
    public int pace;
    /**
     * A long, unlike the int fields, so long durations do not overflow.
     */
    public long runningSeconds;
    /**
     * Int code with no range check here.
     */
    public int runningState;
    /**
     * Both time lists are kept as one string each; any split or parse happens outside this class.
     */
    public String startTimes;
    public String pauseTimes;
    /**
     * False by default, so a new record counts as not yet uploaded.
     */
    public boolean hasUpload;

    /**
     * Getters return their fields as is; setters below write them directly.
     */
    @Override
    public double realmGet$distance() {
        return distance;
    }

    @Override
    public boolean realmGet$hasUpload() {
        return hasUpload;
    }

    @Override
    public int realmGet$pace() {
        return pace;
    }

    @Override
    public String realmGet$pauseTimes() {
        return pauseTimes;
    }

    @Override
    public long realmGet$runningSeconds() {
        return runningSeconds;
    }

    @Override
    public int realmGet$runningState() {
        return runningState;
    }

    @Override
    public String realmGet$slug() {
        return slug;
    }

    @Override
    public String realmGet$startTimes() {
        return startTimes;
    }

    @Override
    public void realmSet$distance(double distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$hasUpload(boolean hasUpload) {
        this.hasUpload = hasUpload;
    }

    @Override
    public void realmSet$pace(int pace) {
        this.pace = pace;
    }

    @Override
    public void realmSet$pauseTimes(String pauseTimes) {
        this.pauseTimes = pauseTimes;
    }

    @Override
    public void realmSet$runningSeconds(long runningSeconds) {
        this.runningSeconds = runningSeconds;
    }

    @Override
    public void realmSet$runningState(int runningState) {
        this.runningState = runningState;
    }

    @Override
    public void realmSet$slug(String slug) {
        this.slug = slug;
    }

    @Override
    public void realmSet$startTimes(String startTimes) {
        this.startTimes = startTimes;
    }
}
