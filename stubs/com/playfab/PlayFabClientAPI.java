// Stand-in for the PlayFab client SDK's PlayFabClientAPI: the server can't be reached, so every call
// answers as the client does then, with an error result.
package com.playfab;

import java.util.concurrent.FutureTask;

public class PlayFabClientAPI {

    /** Test hook: when true the server accepts the receipt of a purchase; only test code may set it. */
    public static boolean testValidPurchase = false;

    private static <RT> PlayFabErrors.PlayFabResult<RT> unreachable() {
        PlayFabErrors.PlayFabError error = new PlayFabErrors.PlayFabError();
        error.httpCode = 503;
        error.httpStatus = "ServiceUnavailable";
        error.errorMessage = "Could not reach the PlayFab server";
        PlayFabErrors.PlayFabResult<RT> result = new PlayFabErrors.PlayFabResult<>();
        result.Error = error;
        return result;
    }

    public static FutureTask<PlayFabErrors.PlayFabResult<PlayFabClientModels.LoginResult>> LoginWithAndroidDeviceIDAsync(final PlayFabClientModels.LoginWithAndroidDeviceIDRequest request) {
        return new FutureTask<>(PlayFabClientAPI::<PlayFabClientModels.LoginResult>unreachable);
    }

    public static PlayFabErrors.PlayFabResult<PlayFabClientModels.GetUserInventoryResult> GetUserInventory(final PlayFabClientModels.GetUserInventoryRequest request) {
        return unreachable();
    }

    public static PlayFabErrors.PlayFabResult<PlayFabClientModels.ValidateGooglePlayPurchaseResult> ValidateGooglePlayPurchase(final PlayFabClientModels.ValidateGooglePlayPurchaseRequest request) {
        if (testValidPurchase) {
            PlayFabErrors.PlayFabResult<PlayFabClientModels.ValidateGooglePlayPurchaseResult> result = new PlayFabErrors.PlayFabResult<>();
            result.Result = new PlayFabClientModels.ValidateGooglePlayPurchaseResult();
            return result;
        }
        return unreachable();
    }
}
