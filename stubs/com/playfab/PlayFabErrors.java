// Stand-in for the PlayFab client SDK's PlayFabErrors.
package com.playfab;

import java.util.List;
import java.util.Map;

public class PlayFabErrors {
    /**
     * Lacks PlayFab's pfErrorCode field.
     */
    public static class PlayFabError {
        public int httpCode;
        public String httpStatus;
        public String errorMessage;
        public Map<String, List<String>> errorDetails;
    }

    public static class PlayFabResult<RT> {
        public RT Result;
        public PlayFabError Error;
    }
}
