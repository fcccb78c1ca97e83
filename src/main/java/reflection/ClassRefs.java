/*
 * Turns a Java Class into the KClass that Kotlin view-model lazies need, adding no caching of its
 * own.
 */
package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a view model, as the pages' view-model lazies take it; it hands on to
 * kotlin.jvm.internal.Reflection.
 */
public final class ClassRefs {

    private ClassRefs() {
    }

    public static KClass of(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
