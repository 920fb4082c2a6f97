package ObnoZo;

/**
 * Purchase observer of the store backend; only its storage type is referenced (AG.purchaseDataStorage).
 */
public class AppPurchasingObserver {

    /**
     * Purchase data kept between sessions by the store backend.
     */
    public static class PurchaseDataStorage {
    }
}
