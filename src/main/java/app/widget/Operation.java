package app.widget;

import kotlin.jvm.functions.Function2;

/**
 * The body type of the widget update jobs: the (scope, continuation) function that launch runs,
 * which is Kotlin's Function2.
 */
public interface Operation extends Function2<Object, Object, Object> {
}
