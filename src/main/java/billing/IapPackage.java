package billing;

/**
 * One package offered in the Pro purchase dialog: its store product id, the title shown on it and
 * its prices (shown with a "$" prefix; an empty original price hides the struck-through price).
 */
public final class IapPackage {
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
