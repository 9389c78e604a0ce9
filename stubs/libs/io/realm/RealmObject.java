// Stand-in for Realm Java: Android-only native library (UnsatisfiedLinkError: liblog.so on the JVM) that
// also needs its bytecode transformer. An in-memory, process-wide object store.
package io.realm;

public abstract class RealmObject {
}
