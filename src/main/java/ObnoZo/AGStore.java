package ObnoZo;

import TormeNex.AGArrayList;

import RalnoLix.AG;

import ZaltaZa.AGInformationManager;

import QualeLin.AGBasicString;

import VeldaNo.PelraNoStore;

import EltaTia.ObjectStore;

import EvroZo.EvroZo_2;

import QuataLin.AGMenus;

import QuavaNo.QuavaNo_2;

import DalneRex.DalneRex_2;

import java.util.ArrayList;

/**
 * Store manager (AG.EM().ST()): drives the Play Billing side (ObnoZoV3), keeps the products it
 * loaded and turns purchase results into the game's rewards and menus on the GL thread.
 */
public class AGStore {

    public boolean initialized = false;
    public AGArrayList<ObnoZoObject> _purchasedProductObjects = new AGArrayList<ObnoZoObject>();
    public AGBasicString contextOffer = new AGBasicString("");
    public ObnoZoV3 billing = null;
    public float boughtValue;

    // Product of the current or last purchase.
    PelraNoStore ref = null;

    // Results arrive on the UI thread and are applied in update().
    final ArrayList<Object[]> results = new ArrayList<Object[]>();

    public AGStore() {
        boughtValue = AGInformationManager.getFloat("storeBoughtValue", 0.0f);
    }

    /**
     * First frame: the billing client is made now, once the font its price query feeds exists.
     */
    public void initialUpdateLoad() {
        AG.mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (billing == null) {
                    billing = new ObnoZoV3();
                    billing.restorePurchases(false);
                }
            }
        });
    }

    public void update() {
        while (true) {
            Object[] r;
            synchronized (results) {
                if (results.isEmpty()) return;
                r = results.remove(0);
            }
            applyResult((Boolean) r[0], (String) r[1], (Boolean) r[2]);
        }
    }

    /**
     * Starts buying a product; the result comes back through callback().
     */
    public void purchase(PelraNoStore product, String context) {
        ref = product;
        setContextOffer(context);
        final String productId = product.stringIDStore;
        if (billing == null || getObject(productId) == null) {
            callback(false, productId, false);
            return;
        }
        AG.mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                billing.purchase(productId);
            }
        });
    }

    public void restorePurchases() {
        if (billing != null) {
            billing.restorePurchases(true);
        }
    }

    public void callback(boolean validated, String productId, boolean restored) {
        synchronized (results) {
            results.add(new Object[]{validated, productId, restored});
        }
    }

    void applyResult(boolean validated, String productId, boolean restored) {
        // A failed purchase is not looked up: products without a store ID (the lives ones) have a null productId.
        PelraNoStore product = validated ? ObjectStore.getByID(productId) : null;
        if (product == null || product.value == ObjectStore.Constants.Null.value) {
            if (!restored) {
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.FailedPurchaseItem), false);
            }
            return;
        }
        ref = product;
        product.saveBuyLocalMemory();
        if (!product.isConsumable) {
            EvroZo_2.saveInApp(productId, true);
        }
        if (product.value == ObjectStore.Constants.RemoveADS.value) {
            QuavaNo_2.adsEnabled = false;
        }
        if (restored) {
            ObjectStore.procesarCompra(productId, true);
            product.updateBoughtCounter();
        } else {
            // Its Ok button gives the product (GivePurchase).
            AGMenus.createMenuReward_Purchase(productId, true, false);
        }
    }

    /**
     * Sync products are the non-consumable ones: acknowledged and restorable instead of consumed.
     */
    public boolean isSync(String productId) {
        return !ObjectStore.getByID(productId).isConsumable;
    }

    public ObnoZoObject getObject(String productId) {
        if (productId == null) return null;
        for (int i = 0; i < _purchasedProductObjects.size(); i++) {
            if (AGBasicString.compareStrings(_purchasedProductObjects.get(i).productId.get(), productId)) {
                return _purchasedProductObjects.get(i);
            }
        }
        return null;
    }

    public String getPrice(String productId) {
        ObnoZoObject object = getObject(productId);
        return object != null ? object.price.get() : DalneRex_2.shared().get("Buy");
    }

    public PelraNoStore getRef() {
        return ref;
    }

    public void setContextOffer(String context) {
        contextOffer.set(context);
    }

    /** The +10 % offer that the store shows: its currency's offer time still running. */
    public boolean getDoubleCurrency() {
        return AG.EM().MMC().selected != null && AG.EM().MMC().selected.timeDoubleOffer.get() > 0;
    }

    public void updateBoughtValue(float priceUnits) {
        boughtValue += priceUnits;
        AGInformationManager.saveFloat("storeBoughtValue", boughtValue);
    }
}
