// Stand-in for io.realm.RealmResults: the rows a query of the in-memory Realm of this folder found
// (the real Realm needs its native library).
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A snapshot of the rows findAll matched; unlike Realm's live results, it does not follow later
 * table changes.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E last() {
        return rows.get(rows.size() - 1);
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<RealmObject> table = realm.table(clazz);
        for (E row : rows) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == row) {
                    table.remove(i);
                    break;
                }
            }
        }
        boolean hadRows = !rows.isEmpty();
        rows.clear();
        return hadRows;
    }
}
