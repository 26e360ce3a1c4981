/*
 * One recorded position point kept in the Realm database, with time, position, speed, altitude,
 * cadence, heart rate and a pause stage. The fields are public, and the realmGet$ and realmSet$
 * methods meet RealmLocationRealmProxyInterface by reading or writing the field of the same name.
 * A managed Realm instance reaches the stored data through these accessors, so reading or writing
 * the public fields directly on a managed object skips storage.
 */
package com.soltabex.iranshao.entities;

import io.realm.RealmLocationRealmProxyInterface;
import io.realm.RealmObject;

public class RealmLocation extends RealmObject implements RealmLocationRealmProxyInterface {
    /**
     * Time stored as an int, so its range is limited to int.
     */
    public int loc_time;
    public double altitude;
    public double latitude;
    public double longitude;
    public double speed;
    public int cadence;
    public int heart_rate;
    /**
     * Stored as an int code; nothing in this class limits its values.
     */
    public int pauseStage;
    /**
     * RealmOfflineTrack has a field with the same name, the only value the two types share.
     */
    public String slug;

    /**
     * Each getter returns its field as is.
     */
    @Override
    public double realmGet$altitude() {
        return altitude;
    }

    @Override
    public int realmGet$cadence() {
        return cadence;
    }

    @Override
    public int realmGet$heart_rate() {
        return heart_rate;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public int realmGet$loc_time() {
        return loc_time;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public int realmGet$pauseStage() {
        return pauseStage;
    }

    @Override
    public String realmGet$slug() {
        return slug;
    }

    @Override
    public double realmGet$speed() {
        return speed;
    }

    /**
     * Each setter writes its field directly with no range check.
     */
    @Override
    public void realmSet$altitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public void realmSet$cadence(int cadence) {
        this.cadence = cadence;
    }

    @Override
    public void realmSet$heart_rate(int heart_rate) {
        this.heart_rate = heart_rate;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$loc_time(int loc_time) {
        this.loc_time = loc_time;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$pauseStage(int pauseStage) {
        this.pauseStage = pauseStage;
    }

    @Override
    public void realmSet$slug(String slug) {
        this.slug = slug;
    }

    @Override
    public void realmSet$speed(double speed) {
        this.speed = speed;
    }
}
