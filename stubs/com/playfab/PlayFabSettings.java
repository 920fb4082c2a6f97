// Stand-in for the PlayFab client SDK's PlayFabSettings.
package com.playfab;

public class PlayFabSettings {
    public static String TitleId = null;
}
