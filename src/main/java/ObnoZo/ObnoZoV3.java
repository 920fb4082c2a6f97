/*
 * Wraps the Play Billing client for one-time in-app products. The constructor gathers product ids
 * from ObjectStore and connects. A successful connection marks the store initialized and loads
 * product details into ObnoZoObject entries. purchase launches the billing flow for a loaded SKU.
 * New results arrive in onPurchasesUpdated and restored ones through restorePurchases, and both
 * lead to handlePurchase, which validates through PlayFab, reports to the store callback, then
 * acknowledges sync products or consumes the rest. mSkuDetailsList is filled asynchronously and
 * must be loaded before purchase can match any SKU.
 */
package ObnoZo;

import RalnoLix.AG;

import PrileRel.AGAnalytics;

import ZaltaZa.AGInformationManager;

import QualeLin.AGBasicString;

import EltaTia.ObjectStore;

import PlayFab.PlayFab;

import android.os.SystemClock;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ObnoZoV3 implements
        PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, ConsumeResponseListener {


    String TAG = "ObnoZoV3";

    // 클래스 내부에서 사용할 클라이언트
    private BillingClient mBillingClient;

    // 아이템을 구매했을 때 필요한 멤버 변수
    private long mLastPurchaseClickTime = 0;


    /**
     * Counts reconnection attempts across every disconnect; nothing in this class resets it, so
     * after 100 disconnects no further retries are scheduled.
     */
    int reconnectionCount = 0;


    // 구매 목록
    private List<String> mSkuList = new ArrayList<>();
    // 구매 상품 조회시 필요한 상세정보
    private List<SkuDetails> mSkuDetailsList = new ArrayList<SkuDetails>();

    /**
     * mSkuList must be complete before setupBillingClient, because a successful connection
     * immediately queries details for exactly these ids.
     */
    public ObnoZoV3() {

        // 아이템 아이디를 미리 등록합니다.
        for(int i = 0; i < ObjectStore.limit; i++) {
            // Walks every ObjectStore slot up to limit, keeping only entries that define a store
            // id; entries with a null stringIDStore are never queried or purchasable.
            ObjectStore item = ObjectStore.get(ObjectStore.getConstant(i));
            if(item.stringIDStore != null) {
                mSkuList.add(item.stringIDStore);
            }
        }

        // BillingClient를 세팅합니다.
        setupBillingClient();
    }


    // 인앱 결제를 하기 위해 necessary한 BillingClient를 세팅합니다.
    private void setupBillingClient() {

        Log.d(TAG,"setupBillingClient");
        // Each call builds a brand-new client and replaces the field, so a retry abandons the old
        // client; setListener(this) routes purchase results to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(AG.context).enablePendingPurchases().setListener(this).build();

        // Billing Library를 Google Play에 연결합니다.
        mBillingClient.startConnection(new BillingClientStateListener() {

            /**
             * 설정이 완료되었을 때 호출됩니다.
             * @param billingResult : 설정 결과를 받음
             */
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // This local shadows the imported BillingResponseCode name, which is why the check
                // below spells out BillingClient.BillingResponseCode.OK.
                int BillingResponseCode = billingResult.getResponseCode();

                Log.e(TAG,"onBillingSetupFinished: " +BillingResponseCode);
                Log.e(TAG,billingResult.getDebugMessage());

                // 설정이 완료되었는 지 판단
                if (BillingResponseCode == BillingClient.BillingResponseCode.OK) {


                    Log.e(TAG,"BillingResponseCode");
                    // The store's initialized flag is raised only on an OK setup; any other code
                    // leaves it unchanged and triggers no retry here.
                    AG.EM().ST().initialized = true;

                    // 등록된 상품에 대한 정보를 가져옴 (가격정보 또한 얻을 수 있다.)
                    getAvailableProducts();
                }
            }

            /**
             * 연결이 끊어졌을 때 호출됩니다.
             * 재연결을 시도합니다.
             */
            @Override
            public void onBillingServiceDisconnected() {

                Log.e(TAG,"onBillingServiceDisconnected");

                // Retries are capped at 100 attempts in total, not per disconnect.
                if(reconnectionCount < 100) {

                    reconnectionCount++;

                    // The delay is computed after the increment: the first retry waits (1*5+1)*5 =
                    // 30 seconds, the second 55, and the hundredth 2505.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // UI 스레드에서 실행
                            AG.mainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e(TAG,"Reintento conexion " + reconnectionCount);

                                    setupBillingClient();

                                }
                            });
                        }

                    };

                    // ((reconnectionCount * 5) + 1) * 5 초 뒤에 백그라운드 작업을 진행한다.
                    AG.worker.schedule(runnable, ((reconnectionCount *5) + 1 )  * 5, TimeUnit.SECONDS);
                }
            }
        });


    }

    // 과거에 구매한 구매를 복원한다.
    public void restorePurchases(boolean needAction) {

        // Looks up owned INAPP purchases. Products that are not sync go back through
        // handlePurchase. Acknowledged sync products are announced to the store callback with the
        // restore flag set.
        final Runnable restoreTask = new Runnable() {
            @Override
            public void run() {

                        Log.e(TAG,"restorePurchases");

                        mBillingClient.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder()
                                        .setProductType(BillingClient.SkuType.INAPP)
                                        .build(),
                                new PurchasesResponseListener() {
                                    @Override
                                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                                        // Only the list is checked; the response code is not read,
                                        // so an error with a null list does nothing.
                                        if(list != null) {

                                            for(Purchase p : list ) {

                                                Log.e(TAG, "Compra recuperada " +p.getSkus().get(0) + ", status: " + p.getPurchaseState());
                                                if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) Log.e(TAG, "Compra recuperada " +p.getSkus().get(0) + ", status: PURCHASED");
                                                if (p.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) Log.e(TAG, "Compra recuperada " +p.getSkus().get(0) + ", status: UNSPECIFIED_STATE");
                                                if (p.getPurchaseState() == Purchase.PurchaseState.PENDING) Log.e(TAG, "Compra recuperada " +p.getSkus().get(0) + ", status: PENDING");



                                                // Non-sync products are passed to handlePurchase,
                                                // which validates them and then consumes them.
                                                if(!AG.EM().ST().isSync(p.getSkus().get(0))) {
                                                    handlePurchase(p, false);
                                                }
                                                else {
                                                    // Unacknowledged sync purchases are skipped here and
                                                    // get no callback.
                                                    if(p.isAcknowledged()) {

                                                        String _productId = p.getSkus().get(0);

                                                        // 이미 저장된 구매는 사용자가 요청한 경우에만 다시 알린다.
                                                        if (!AGInformationManager.getBoolean(_productId, false)) {

                                                        } else {
                                                            // When a boolean is stored under the product id, the
                                                            // callback repeats only for a user-requested
                                                            // restore; otherwise the loop moves to the next
                                                            // purchase.
                                                            if (needAction == false)
                                                                continue;
                                                        }
                                                        // Reached either when nothing is stored under the
                                                        // product id, or when needAction is true.
                                                        AG.EM().ST().callback( true, _productId, true);
                                                        Log.e(TAG, "User Purchased: " + _productId);
                                                    }
                                                }
                                            }
                                        }


                                    }
                                }
                        );

            }
        };


        // 사용자가 요청하면 0.1초, 아니면 5초 뒤에 실행한다.
        AG.worker.schedule(restoreTask, (needAction ? 100 : 5000), TimeUnit.MILLISECONDS);

    }

    // 등록된 상품에 대한 정보를 가져온다.
    private void getAvailableProducts() {

        // Runs only from a successful setup; if the client is not ready, nothing is queried and
        // nothing retries from here.
        Log.e(TAG,"getAvailableProducts");

        // BillingClient가 준비되었는지 확인합니다.
        if (mBillingClient.isReady()) {

            Log.e(TAG,"mBillingClient.isReady()");
            // querySkuDetailsAsync 메서드로 필요한 정보를 넘깁니다.
            // 결과는 SkuDetailsResponseListener로 받게됩니다.
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(mSkuList).setType(BillingClient.SkuType.INAPP).build();

            // The response arrives asynchronously, so mSkuDetailsList stays at its previous
            // contents until this listener runs.
            mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {

                    // 결과가 성공적인지 판달합니다.
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        // Tracks the longest formatted price string, kept so the font gains every
                        // glyph a price might need.
                        String str = "";
                        Log.e(TAG, "onSkuDetailsResponse");
                        // 등록된 아이템 정보를 리스트로 받습니다.

                        for (int i = 0; i < list.size(); i++ ) {

                            // 구매할 상품의 상세정보를 불러옴
                            SkuDetails skuDetails = list.get(i);

                            String price = skuDetails.getPrice();

                            // Only a strictly longer price replaces the current one, so among
                            // equal lengths the first wins.
                            if(str.length() < price.length()) {
                                str = price;
                            }

                            // Micros are turned into a string here, and ObnoZoObject parses them
                            // back into long and float prices.
                            ObnoZoObject storeObject = new ObnoZoObject(
                                    skuDetails.getSku(),
                                    skuDetails.getType(),
                                    skuDetails.getPrice(),
                                    AGBasicString.stringValueOfLong(skuDetails.getPriceAmountMicros()),
                                    skuDetails.getPriceCurrencyCode(),
                                    skuDetails.getTitle(),
                                    skuDetails.getDescription());

                            // Appends to the store's shared product list, which handlePurchase
                            // searches by SKU through getObject.
                            AG.EM().ST()._purchasedProductObjects.add(storeObject);
                        }

                        // 가장 긴 가격 문자열의 글자를 폰트에 추가합니다.
                        AG.EM().FONT().addCharacters(str);
                        // Replaces the whole details list that purchase searches; products missing
                        // from this response cannot be bought.
                        mSkuDetailsList = list;
                    }
                }
            });
        }

    }

    /**
     * 구매 로직
     *
     * @param sku
     */
    public void purchase(String sku) {

        // 클릭 한계시간 확인하여 구매가 진행되지 않도록 합니다
        if (SystemClock.elapsedRealtime() - mLastPurchaseClickTime < 3000) {
            // A second click within 3000 ms of the last accepted one is ignored, e.g. clicks at
            // 10000 ms and 12500 ms.
            Log.d(TAG, "Purchase click cancelled");
            return;
        }
        // The time is recorded before the SKU lookup, so even a click on an unknown SKU blocks
        // clicks for the next 3 seconds.
        mLastPurchaseClickTime = SystemClock.elapsedRealtime();

        // If the SKU is not in mSkuDetailsList, the loop finds no match and nothing is launched or
        // reported.
        Log.e(TAG, "Purchasing: " + sku);
        // detail 조회하기
        for(SkuDetails skuDetails : mSkuDetailsList) {
            // 아이템 아이디 비교하기
            if (sku.equals(skuDetails.getSku())) {
                // 구매를 위해서 필요한 객체입니다.
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();

                // This only logs; launchBillingFlow is still called below, and its returned result
                // is not read.
                if (!mBillingClient.isReady()) {
                    Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
                }
                // billing library가 제공하는 launch메서드를 호출해서 구매를 진행합니다.
                // 결과는 PurchasesUpdatedListener로 받습니다.
                mBillingClient.launchBillingFlow(AG.mainActivity, billingFlowParams);
            }
        }

    }

    /**
     * 구매 성공 상태를 반영하는 메서드
     * 앱에 반영
     *
     * @param purchase
     */
    public void consumePurchase(Purchase purchase) {

        // Only the first SKU is logged; the consume outcome arrives later in onConsumeResponse.
        Log.e(TAG, "consume purchase ID: " + purchase.getSkus().get(0));

        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        // 구매완료: Google Play에 구매 성공을 알려주고 재화를 얻음 "소비"
        mBillingClient.consumeAsync(consumeParams, this);
    }

    /**
     * Ends the connection only while the client reports ready.
     */
    public void destroy() {
        // BillingClient Connection을 종료합니다.
        Log.e(TAG, "ON_DESTROY");

        if (mBillingClient.isReady()) {
            Log.e(TAG, "BillingClient can only be used once -- closing connection");
            mBillingClient.endConnection();
        }
    }

    /**
     * 구매 요청이 처리된 후에 호출되는 메서드
     * @param billingResult
     * @param list
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        // Receives the result of every billing flow launched by purchase; this is the listener set
        // on the client.
        Log.e(TAG, "onPurchasesUpdated");
        // 반환 값이 성공적인지 그리고 list가 null이 아닌지 확인합니다.
        if (billingResult.getResponseCode() == BillingResponseCode.OK && list != null) {

            // Fresh purchases are passed with needApply true, unlike restored ones.
            for (Purchase purchase : list) {
                // 비지니스 로직 대로 아이템을 제공합니다.
                handlePurchase(purchase, true);
            }
        }
        else {
            // 유저가 결제를 중단한 경우
            if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
            }
            // 아이템을 이미 구매한 경우
            else if (billingResult.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED) {
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
            }
            // 개발자가 등록한 구매 정보가 틀린 경우
            else if (billingResult.getResponseCode() == BillingResponseCode.DEVELOPER_ERROR) {
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
            }
            // Every outcome other than OK with a list reports failure with an empty product id,
            // including a user cancel and an already-owned item.
            AG.EM().ST().callback( false, "", false);
        }
    }

    /**
     * 결제가 완료된 뒤 처리 메서드
     * @param purchase
     */
    private void handlePurchase(Purchase purchase, boolean needApply) {

        // Stays false unless validation succeeds, so a purchase whose product details were never
        // loaded is reported as not validated.
        boolean validated = false;

        // 구매상태값이 PURCHASED인 경우에만 아래의 로직을 수행합니다.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Looks the product up by its first SKU; the result is null if getAvailableProducts
            // has not loaded that product yet.
            ObnoZoObject ProductObject = AG.EM().ST().getObject(purchase.getSkus().get(0));

            if(ProductObject != null) {

                // The price is sent in hundredths of the currency unit: 1,990,000 micros divided
                // by 10000 gives 199.
                validated = PlayFab.shared().ValidatePurchase(purchase.getSkus().get(0),
                        purchase.getOriginalJson(),
                        purchase.getSignature(),
                        ProductObject.price_currency_code.get(),
                        ProductObject.price_amount_micros_LongValue / 10000L,
                        purchase
                );

                Log.e(TAG, "Producto validado correctamente: "+ String.valueOf(validated));
            }

            // Analytics and the bought total are updated only for validated purchases with known
            // product details.
            if(validated == true && ProductObject != null) {
                // 구매 분석 로그를 보냄
                AGAnalytics.shared().logPurchase(ProductObject, purchase );

                AG.EM().ST().updateBoughtValue(ProductObject.priceFloatValue);
            }
            Log.e(TAG, "applyPurchase for purchase ID: " + purchase.getSkus().get(0) + ", validated: " + String.valueOf(validated));
            // The callback runs whether or not validation passed, carrying the outcome in its
            // first argument.
            AG.EM().ST().callback( validated, purchase.getSkus().get(0), false);

            // isSync 상품은 확인 처리하고, 그 외의 상품은 소비한다.
            if (AG.EM().ST().isSync(purchase.getSkus().get(0))) {
                // Only validated, still-unacknowledged sync purchases are acknowledged, and the
                // response goes to onAcknowledgePurchaseResponse.
                if (!purchase.isAcknowledged() && validated == true) {
                    // 새로운 코드를 실행해서 확인 처리를 합니다.
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
                }
            }
            else {
                // Non-sync purchases are consumed whether or not validation passed, so they can be
                // bought again.
                consumePurchase(purchase);
            }
        }
    }


    /**
     * 확인 처리 결과를 비동기로 받습니다.
     *
     * @param billingResult
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // The acknowledge result is only logged; nothing is retried or reported to the store.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Log.d(TAG, "acknowledgePurchase: " + responseCode + " " + debugMessage);
    }

    /**
     * 이 콜백을 소비 메소드를 요청 한 응답을 받려면 등록해야합니다.
     *
     * @param billingResult
     * @param s
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        // 소비된 아이템을 알려줍니다.
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            // Only success is logged; a failed consume produces no output here.
            Log.e(TAG, "Consumido: " + s);
        }
    }
}
