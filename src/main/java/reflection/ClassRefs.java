package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class lookup that the compiled code makes under this name; it hands on to
 * kotlin.jvm.internal.Reflection.
 */
public final class ClassRefs {

    private ClassRefs() {
    }

    public static KClass of(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass kotlinClassOf(Class javaClass) {
        return of(javaClass);
    }
}
