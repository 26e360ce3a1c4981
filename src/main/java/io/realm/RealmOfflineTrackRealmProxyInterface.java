/*
 * Declares get/set pairs for a track's fields: distance, pace, running seconds as a long, an int
 * running state, an upload flag, a slug, and start and pause times, both held as single String
 * values.
 */
package io.realm;

public interface RealmOfflineTrackRealmProxyInterface {
    public double realmGet$distance();
    public void realmSet$distance(double value);
    public boolean realmGet$hasUpload();
    public void realmSet$hasUpload(boolean value);
    public int realmGet$pace();
    public void realmSet$pace(int value);
    public String realmGet$pauseTimes();
    public void realmSet$pauseTimes(String value);
    public long realmGet$runningSeconds();
    public void realmSet$runningSeconds(long value);
    public int realmGet$runningState();
    public void realmSet$runningState(int value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public String realmGet$startTimes();
    public void realmSet$startTimes(String value);
}
