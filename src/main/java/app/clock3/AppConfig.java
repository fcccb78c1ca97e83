/*
 * Exposes one shared constant, created once when the class loads.
 */
package app.clock3;

import ca.g0_2;

public abstract class AppConfig {

    public static final g0_2 defaults = new g0_2(27, 0);
}
