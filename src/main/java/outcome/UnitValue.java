package outcome;

import kotlin.Unit;

/**
 * The successful value of a kotlin.Result that carries no data: Kotlin's Unit.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
