// Stand-in for Realm Java: Android-only native library (UnsatisfiedLinkError: liblog.so on the JVM) that
// also needs its bytecode transformer.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
