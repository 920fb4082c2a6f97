package PlayFab;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import PrileRel.AGAnalytics;

import VeldaNo.PelraNoStore;

import QualeLin.AGBasicString;

import EltaTia.ObjectStore;

import Talmelio.Talmelio_2;

import com.android.billingclient.api.Purchase;
import com.playfab.PlayFabClientAPI;
import com.playfab.PlayFabClientModels;
import com.playfab.PlayFabErrors;
import com.playfab.PlayFabSettings;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

public class PlayFab {

    
    //boolean used to check when it is doing something with playfab and we need to wait until completed
    public boolean isLogging = false;
    //boolean to check if the account is logged in
    public boolean isLoggedIn = false;

    //future task loginTask, when it is done we call the callback
    public FutureTask<PlayFabErrors.PlayFabResult<PlayFabClientModels.LoginResult>> loginTask = null;

    //holds the playerID of the loggedIn account
    public AGBasicString playerID = new AGBasicString(null);
    
    //Boolean for singleton initialization
    public static boolean initialized = false;

    //Reference variable to singleton
    public static PlayFab singleton = null;
    
    /// Constructor:
    public PlayFab()
    {
        // Sets the static, process-wide title id that every PlayFabClientAPI call uses, so it
        // takes effect as soon as shared() first builds the singleton.
        PlayFabSettings.TitleId = "YOUR_PLAYFAB_TITLE_ID";
    }

    /// shared() function This function will create the singleton reference and it will return the singleton reference;
    public static PlayFab shared() {
        // Built lazily on the first call; the same instance is returned until shutDown().
        if (!initialized) {
            singleton = new PlayFab();
            initialized = true;
        }
        return singleton;
    }

    /**
     * ShutDown: We will delete the reference variable and we assign null to it.
     * We set initialized to false
     */
    public static void shutDown() {
        // Both fields are reset together, so the next shared() creates a fresh instance and runs
        // the constructor again.
        if(initialized) {
            if(singleton != null) {
                AGTemplateFunctions.Delete(singleton);
                singleton = null;
                initialized = false;
            }
        }
    }

    /**
     * Release: Method to clean up variables:
     * Cleanup our variables.
     */
    public void release()
    {
        // Frees only playerID; loginTask and the login flags are left as they are.
        AGTemplateFunctions.Delete(playerID);
    }

    ///Update: Update the state of this object, 
    public void update()
    {
        // Must be called regularly: it is the only place that notices a finished login and fires
        // onLoginComplete().
        if(isLogging == true)
        {
            //the loginTask is not null and run is completed:
            if(loginTask != null && loginTask.isDone())
            {
                onLoginComplete();//this callback will handle when the Login has been completed.
            }
        }    
    }

    
    void connected(boolean connectedIn, String playerIDIn) {

        //Change the state of our boolean and we set our playerId
        isLoggedIn = connectedIn;
        // playerIDIn is null after a failed login.
        playerID.set(playerIDIn);

    }
    /**
     * anonymousLogin() will create a new account if the given AndroidDeviceId isn't associated to some account.
     * We set up the LoginWithAndroidDeviceIDRequest.
     * Then we get the execute the loginTask with  FutureTask<PlayFabResult<LoginResult>> loginTask = PlayFabClientAPI.LoginWithAndroidDeviceIDAsync(request)
     * and we set isLogging to true.
     */
    public void anonymousLogin()
    {
        // Guard so a second call does nothing while a login is still pending.
        if (isLogging == false)
        {
            PlayFabClientModels.LoginWithAndroidDeviceIDRequest request = new PlayFabClientModels.LoginWithAndroidDeviceIDRequest();
            // Makes PlayFab register a new account for an unknown device id instead of failing the
            // login.
            request.CreateAccount = true;
            request.AndroidDeviceId = GarraRel_2.UDID();
            request.AndroidDevice = GarraRel_2.deviceName();
            request.OS = GarraRel_2.deviceOSVersion();
            request.TitleId = "YOUR_PLAYFAB_TITLE_ID";

            loginTask = null;
            loginTask = PlayFabClientAPI.LoginWithAndroidDeviceIDAsync(request);
            // FutureTask.run() executes the request on the calling thread, so this blocks until
            // the reply arrives and the task is already done when it returns.
            loginTask.run();
            
            // Set after run(); the next update() sees isDone() and calls onLoginComplete().
            isLogging = true;
        }
    }

    /**
     * onLoginComplete() it is the callback that will be handling when the loginTask has been completed.
     * First we set the isLogging to false and in a try and catch statement we will store the result on the loginTask.
     * Then, if the result is not null and Result isnt not null it means we logged in successfully so we print a log statement and we
     * notify and update the PlayFab object setting its variable isLoggedIn to true and copying the id of the logged to the variable playerID.
     * 
     * If there has been an error and the result is not null and the error in the result is not null as well,
     * it means there was an error trying to log in and we print in the log the error. We also update the PlayFab object setting the boolean to false
     * and the playerID to null.
     */
    public void onLoginComplete()
    {
        // Cleared first so a new login can start even when get() throws below.
        isLogging = false;
        
        PlayFabErrors.PlayFabResult<PlayFabClientModels.LoginResult> result = null;
        try {
            result = loginTask.get();
        } catch (Exception e) {
            AG.log("PlayFab", "Exception in PlayFab api call: "+ e );
        }
        
        // When get() threw, result stays null and neither branch runs, leaving isLoggedIn and
        // playerID unchanged.
        if (result != null && result.Result!=null)
        { 
            AG.log("PlayFab", "Login PlayFab correcto, Error:" + result.Error +", Result: "+ result.Result+", result.Result.PlayFabId: "+result.Result.PlayFabId);
            // Updates the shared instance rather than this one.
            PlayFab.shared().connected(true,result.Result.PlayFabId);
        }
        else if (result != null && result.Error!=null)
        {
            AG.log("PlayFab", "Login PlayFab incorrecto, Error:" + result.Error);
            AG.log("PlayFab", CompileErrorsFromResult(result));
            PlayFab.shared().connected(false,null);
        }
    }
    
    /**
     * CompileErrorsFromResult(): This function receives a PlayFabResult<RT> result.
     * If the result or the result.Error is null, it returns null.
     * 
     * Otherwise it starts from the error message (if any) and appends
     * one line "key: message" for every entry in result.Error.errorDetails.
     */
    private <RT> String CompileErrorsFromResult(PlayFabErrors.PlayFabResult<RT> result){
        
        String errors = "";
        
        // Null means no error was reported, including for a null result; callers treat null as
        // success, and any non-null return means an error.
        if (result == null || result.Error == null)
            return null;
        // Example: errorMessage "Invalid input" with details {Email: ["too short"]} gives "Invalid
        // input\nEmail: too short".
        if (result.Error.errorMessage != null)
            errors += result.Error.errorMessage;
        if (result.Error.errorDetails != null)
        {
            
            Iterator<Map.Entry<String, List<String>>> enumerator = result.Error.errorDetails.entrySet().iterator();
            
            while (enumerator.hasNext())
            {
                Map.Entry<String, List<String>> entry = enumerator.next();
                for (String msg : entry.getValue())
                {
                    // Append error to field
                    errors += "\n" + entry.getKey() + ": " + msg;
                }
            }
        }
        return errors;
    }
    
    
   /**
    * getUserInventory(): 
    * Creates a new request using new GetUserInventoryRequest()
    * We call PlayFabClientAPI.GetUserInventory(new GetUserInventoryRequest());
    * We use this function to verify that we don't have any errors with result err=CompileErrorsFromResult(result);
    * 
    * If there are no errors: 
    * For every item inside result.Result.Inventory, it will be stored while looping through the iterator.
    * 
    * Nothing is being done about it.
    * 
    */
    public void getUserInventory()
    {
        PlayFabErrors.PlayFabResult<PlayFabClientModels.GetUserInventoryResult> result = null;
        // Synchronous call; blocks the caller until PlayFab replies.
        result = PlayFabClientAPI.GetUserInventory(new PlayFabClientModels.GetUserInventoryRequest());
        
        String err=CompileErrorsFromResult(result);
        
        if (err==null)
        {
            for (int i=0;i<result.Result.Inventory.size();i++)
            {
                PlayFabClientModels.ItemInstance item = result.Result.Inventory.get(i);
            }
        }
    }

/**
     * Validates the receipt of a Google Play purchase with PlayFab.
     * When the validation succeeds, the purchase is reported to the
     * analytics services and to Talmelio.
     */
    public boolean ValidatePurchase(String sku, String receiptJson, String signature, String currency, Long cost, Purchase purchase)
    {
        //Debug
        AG.log("Playfab", "sku : "+ sku);
        AG.log("Playfab", "currencyCode: "+currency);
        AG.log("Playfab", "purchasePrice "+cost);
        AG.log("Playfab", "signature : "+ signature);
        AG.log("Playfab", "receiptJson : "+receiptJson);

        PlayFabClientModels.ValidateGooglePlayPurchaseRequest request = new PlayFabClientModels.ValidateGooglePlayPurchaseRequest();
        request.ReceiptJson = receiptJson;
        request.Signature = signature;
        request.CurrencyCode = currency;
        request.PurchasePrice = cost;

        // Blocking call; returns only after PlayFab has checked the receipt.
        PlayFabErrors.PlayFabResult<PlayFabClientModels.ValidateGooglePlayPurchaseResult> result = PlayFabClientAPI.ValidateGooglePlayPurchase(request);

        String err=CompileErrorsFromResult(result);
        if (err==null) {
            
            // The item is looked up by the purchase's first SKU, not by sku; analytics then report
            // its priceInDollars in USD rather than currency and cost.
            PelraNoStore item = ObjectStore.getByID(purchase.getSkus().get(0));
            // Skips reporting for unknown ids and for the store's Null entry.
            if( item != null && item.value != ObjectStore.Constants.Null.value){
                //now we report the purchase.
                 AGAnalytics.shared().adjust_logPurchase(item.priceInDollars,purchase.getOrderId());
                 AGAnalytics.shared().Tenjin_SendPurchaseEvent(sku, item.priceInDollars, "USD");
                 AGAnalytics.shared().appsflyer_logPurchase(sku, (float) item.priceInDollars, "USD");
            }
        }
        String err2 =CompileErrorsFromResult(result);
        if(err2 == null) {
            Talmelio_2.shared().logPurchase(purchase, AG.EM().ST().contextOffer.get());
        }
        // True exactly when PlayFab reported no Error; Talmelio is notified only in that case.
        return (err2 == null);
    }
    
    //cuando vuelve a la apli
    public void onResume() {
    }

    
}
