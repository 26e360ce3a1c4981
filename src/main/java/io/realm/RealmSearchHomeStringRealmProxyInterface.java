/*
 * Declares one get/set pair covering its only String field, text.
 */
package io.realm;

public interface RealmSearchHomeStringRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
}
