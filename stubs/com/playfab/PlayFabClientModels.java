// Stand-in for the PlayFab client SDK's PlayFabClientModels (only the models the game uses).
package com.playfab;

import java.util.ArrayList;

public class PlayFabClientModels {
    public static class LoginWithAndroidDeviceIDRequest {
        public String AndroidDevice;
        public String AndroidDeviceId;
        public Boolean CreateAccount;
        public String OS;
        public String TitleId;
    }

    public static class LoginResult {
        public String PlayFabId;
    }

    public static class GetUserInventoryRequest { }

    /**
     * Empty here; PlayFab's ItemInstance carries fields such as ItemId.
     */
    public static class ItemInstance { }

    public static class GetUserInventoryResult {
        public ArrayList<ItemInstance> Inventory;
    }

    public static class ValidateGooglePlayPurchaseRequest {
        public String CurrencyCode;
        public Long PurchasePrice;
        public String ReceiptJson;
        public String Signature;
    }

    public static class ValidateGooglePlayPurchaseResult { }
}
