/*
 * One saved friend search string in the Realm database; the realmGet$ and realmSet$ pair reads or
 * writes the public text field.
 */
package com.soltabex.iranshao.entities;

import io.realm.RealmObject;
import io.realm.RealmSearchFriendStringRealmProxyInterface;

public class RealmSearchFriendString extends RealmObject implements RealmSearchFriendStringRealmProxyInterface {
    public String text;

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
