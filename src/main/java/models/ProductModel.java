/*
 * Holds one store product's details as immutable public fields, set once in the constructor and
 * read directly with no getters.
 */
package models;

/**
 * A product on sale as the store describes it; the upgrade dialog's button carries the one it buys.
 */
public final class ProductModel {
    public final String title;
    public final String name;
    /**
     * The price is kept as text ready to show, not as a number.
     */
    public final String price;
    public final String productType;
    public final String productId;
    public final String description;

    public ProductModel(String title, String name, String price, String productType, String productId, String description) {
        this.title = title;
        this.name = name;
        this.price = price;
        this.productType = productType;
        this.productId = productId;
        this.description = description;
    }
}
