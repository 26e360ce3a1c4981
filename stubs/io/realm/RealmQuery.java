// Stand-in for io.realm.RealmQuery over the in-memory Realm of this folder (the real Realm needs
// its native library). Conditions are matched against the stored objects' fields by name.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean matches(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        fieldNames.add(fieldName);
        conditions.add(condition);
        return this;
    }

    /**
     * Field names are checked only when findAll runs, through Realm.valueOf; Realm rejects an
     * unknown field as soon as the condition is added.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return add(fieldName, v -> v != null && ((Number) v).longValue() >= from && ((Number) v).longValue() <= to);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return add(fieldName, v -> v != null && ((Number) v).longValue() > value);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (Realm.TABLES) {
            for (RealmObject row : realm.table(clazz)) {
                boolean matches = true;
                for (int i = 0; i < conditions.size() && matches; i++) {
                    matches = conditions.get(i).matches(Realm.valueOf(row, fieldNames.get(i)));
                }
                if (matches) {
                    found.add((E) row);
                }
            }
        }
        return new RealmResults<>(realm, clazz, found);
    }
}
