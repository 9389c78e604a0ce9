// Stand-in for Realm Java: Android-only native library (UnsatisfiedLinkError: liblog.so on the JVM) that
// also needs its bytecode transformer. An in-memory, process-wide object store.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
