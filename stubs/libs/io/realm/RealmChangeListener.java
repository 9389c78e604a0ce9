// Stand-in for Realm Java: Android-only native library (UnsatisfiedLinkError: liblog.so on the JVM) that
// also needs its bytecode transformer. An in-memory, process-wide object store.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
