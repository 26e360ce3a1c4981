/*
 * Declares get/set pairs for one location sample's fields: latitude, longitude, altitude, speed,
 * heart rate, cadence, an int loc_time, an int pause stage and a String slug; each realmSet$
 * method takes the same type its realmGet$ partner returns.
 */
package io.realm;

public interface RealmLocationRealmProxyInterface {
    public double realmGet$altitude();
    public void realmSet$altitude(double value);
    public int realmGet$cadence();
    public void realmSet$cadence(int value);
    public int realmGet$heart_rate();
    public void realmSet$heart_rate(int value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public int realmGet$loc_time();
    public void realmSet$loc_time(int value);
    public int realmGet$pauseStage();
    public void realmSet$pauseStage(int value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public double realmGet$speed();
    public void realmSet$speed(double value);
}
