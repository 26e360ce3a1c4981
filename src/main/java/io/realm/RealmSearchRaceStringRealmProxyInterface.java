/*
 * Declares just one get/set pair, for the String field text.
 */
package io.realm;

public interface RealmSearchRaceStringRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
}
