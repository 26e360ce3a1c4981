/*
 * Declares a single get/set pair for one String field, text.
 */
package io.realm;

public interface RealmSearchFriendStringRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
}
