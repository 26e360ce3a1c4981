// Stand-in for io.realm.Realm: a small in-memory Realm (the real one needs its native library).
// One store per process, one table (list) per RealmObject class in insertion order. copyToRealm
// keeps a field-by-field copy; writes outside a transaction are refused as Realm refuses them; a
// transaction that throws is rolled back to the rows held before it began.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    static final Map<Class<?>, List<RealmObject>> TABLES = new HashMap<>();
    private static final Realm DEFAULT = new Realm();
    private boolean inTransaction;

    private Realm() {
    }

    /**
     * Returns one shared instance to every caller and thread, with no prior init; Realm ties its
     * instances to the thread that opened them.
     */
    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (TABLES) {
            Map<Class<?>, List<RealmObject>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : TABLES.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                // Rollback restores only which rows each table holds; field changes made to stored
                // objects inside the transaction stay, whereas Realm undoes them too.
                TABLES.clear();
                TABLES.putAll(before);
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : fieldsOf(object.getClass())) {
                field.set(copy, field.get(object));
            }
            synchronized (TABLES) {
                table(object.getClass()).add(copy);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = TABLES.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(clazz, rows);
        }
        return rows;
    }

    static List<Field> fieldsOf(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object valueOf(Object object, String fieldName) {
        for (Field field : fieldsOf(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
    }
}
