package app.main.core.ui.activity.pay;

/**
 * Product id of the trial (auto-renew) purchase on the payment platform.
 */
public final class ProductKeys {
    public static final String productId = "YOUR_PRODUCT_ID";

    private ProductKeys() {
    }
}
