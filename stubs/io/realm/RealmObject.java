// Stand-in for io.realm.RealmObject (the Realm database needs its native library, which cannot
// load here). Entities extend it so that the in-memory Realm of this folder can keep them.
package io.realm;

public abstract class RealmObject {
}
