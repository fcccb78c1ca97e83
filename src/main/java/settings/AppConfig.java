/*
 * Groups the billing settings into one immutable object whose fields are read directly. The
 * product id list is stored as passed, not copied.
 */
package settings;

import enums.ProductType;

import java.util.List;

/**
 * How the billing code runs, built by the injection graph (SwitchingProvider id 23): debug
 * logging (and consuming purchases, so one in-app product can be bought again while testing), the
 * kind of products sold and their ids.
 */
public final class AppConfig {
    public final boolean debug;
    public final ProductType productType;
    public final List<String> productIds;

    public AppConfig(boolean debug, ProductType productType, List<String> productIds) {
        this.debug = debug;
        this.productType = productType;
        this.productIds = productIds;
    }
}
