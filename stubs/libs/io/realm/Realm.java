// Stand-in for Realm Java: Android-only native library (UnsatisfiedLinkError: liblog.so on the JVM) that
// also needs its bytecode transformer. An in-memory, process-wide object store.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final Realm DEFAULT = new Realm();

    /** Live objects per class, in insertion order. */
    private final Map<Class<?>, List<Object>> store = new HashMap<>();
    private final ReentrantLock transactionLock = new ReentrantLock();
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    private int openCount;

    private Realm() {
    }

    /** Nothing to open: the store lives in memory for the whole process. */
    public static void init(Context context) {
    }

    /** Each call opens one reference to the shared instance; close() gives it back. */
    public static Realm getDefaultInstance() {
        synchronized (DEFAULT) {
            DEFAULT.openCount++;
        }
        return DEFAULT;
    }

    /** Gives back one reference; the stored objects stay in memory. */
    public synchronized void close() {
        if (openCount > 0) {
            openCount--;
        }
    }

    public synchronized boolean isClosed() {
        return openCount == 0;
    }

    public void beginTransaction() {
        transactionLock.lock();
    }

    /** Releases the lock, then tells the change listeners on the main looper. */
    public void commitTransaction() {
        transactionLock.unlock();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (RealmChangeListener<Realm> listener : listeners) {
                listener.onChange(this);
            }
        });
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        listeners.remove(listener);
    }

    public <E> E copyToRealm(E object) {
        synchronized (store) {
            objectsOf(object.getClass()).add(object);
        }
        return object;
    }

    /** Replaces the stored object with the same primary key (@PrimaryKey field, else "id"), or inserts it. */
    public <E> E copyToRealmOrUpdate(E object) {
        Field key = primaryKey(object.getClass());
        synchronized (store) {
            List<Object> objects = objectsOf(object.getClass());
            Object keyValue = valueOf(key, object);
            for (int i = 0; i < objects.size(); i++) {
                if (Objects.equals(valueOf(key, objects.get(i)), keyValue)) {
                    objects.set(i, object);
                    return object;
                }
            }
            objects.add(object);
        }
        return object;
    }

    public <E> E createObject(Class<E> clazz) {
        E object;
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        synchronized (store) {
            objectsOf(clazz).add(object);
        }
        return object;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** A snapshot of the stored objects of clazz. */
    List<Object> snapshot(Class<?> clazz) {
        synchronized (store) {
            return new ArrayList<>(objectsOf(clazz));
        }
    }

    private List<Object> objectsOf(Class<?> clazz) {
        List<Object> objects = store.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(clazz, objects);
        }
        return objects;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return field(clazz, "id");
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getName());
    }

    static Object valueOf(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
