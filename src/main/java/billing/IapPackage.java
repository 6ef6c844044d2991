/*
 * Immutable holder of four strings, each set once in the constructor; nothing here checks them for
 * null or format.
 */
package billing;

/**
 * One in-app purchase package as the purchase dialog shows it: the store product id, a title and
 * the original and discounted prices (the original one may be absent).
 */
public final class IapPackage {
    /**
     * The fields are public and final, so they are read directly and cannot change once the
     * package is built.
     */
    public final String id;
    public final String title;
    public final String originalPrice;
    public final String discountPrice;

    public IapPackage(String id, String title, String originalPrice, String discountPrice) {
        this.id = id;
        this.title = title;
        this.originalPrice = originalPrice;
        this.discountPrice = discountPrice;
    }
}
