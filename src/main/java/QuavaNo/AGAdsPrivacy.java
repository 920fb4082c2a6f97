/*
 * Tracks whether the user consents to personal-data use for ads, saves that choice, and passes it
 * to the IronSource SDK. A shared instance is created lazily and reads the stored consent when it
 * is built. checkPrivacySettingsInitial uses the user's country code and the AGTime.returnedTimes
 * counter to decide whether to show the privacy menu, and it shows it only once. setConsent saves
 * the new value, then sends the consent and a set of per-network age and child-restriction flags
 * that come from it.
 */
package QuavaNo;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import ZaltaZa.AGInformationManager;

import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import com.ironsource.mediationsdk.IronSource;

public class AGAdsPrivacy {

    /**
     * Loop bound for isGDPRCountry. It must match the length of gdprCountries, which currently
     * holds 28 codes. A smaller value skips the last entries and a larger one throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int gdprCountriesCount = 28;
    /**
     * Both these codes and the input pass through AGBasicString.minimize before they are compared,
     * so whether a code matches depends on that normalization, not on the case written here.
     */
    public static String[] gdprCountries ={
            "AT", //Austria
            "BE", //Belgium
            "BG", //Bulgaria
            "HR", //Croatia
            "CY", //Cyprus
            "CZ", //Czech Republic
            "DK", //Denmark
            "EE", //Estonia
            "FI", //Finland
            "FR", //France
            "DE", //Germany
            "GR", //Greece
            "HU", //Hungary
            "IE", //Ireland
            "IT", //Italy
            "LV", //Latvia
            "LT", //Lithuania
            "LU", //Luxembourg
            "MT", //Malta
            "NL", //Netherlands
            "PL", //Poland
            "PT", //Portugal
            "RO", //Romania
            "SK", //Slovakia
            "SI", //Slovenia
            "ES", //Spain
            "SE", //Sweden
            "GB", //United Kingdom
    };
    /**
     * The same key is read in the constructor and written in setConsent, so the two stay in step.
     */
    public static final String userConsentsPrivacyDataKey = "userConsentsPrivacyDataKey";
    public boolean userConsentsPrivacyData;

    /**
     * shared() checks this flag, not whether singleton is null. shutDown clears it, so the next
     * shared() call builds a new instance that reloads the stored consent.
     */
    public static boolean initialized = false;
    public static AGAdsPrivacy singleton = null;

    public static AGAdsPrivacy shared(){
        if(!initialized){
            singleton = new AGAdsPrivacy();
            initialized = true;
        }
        return singleton;
    }

    public static void shutDown(){
        if(initialized && singleton != null){
            AGTemplateFunctions.Delete(singleton);
            initialized = false;
        }
    }



    /**
     * Scans every entry without stopping early and returns true if any normalized entry equals the
     * normalized input, for example "FR" matching the "FR" entry.
     */
    public static boolean isGDPRCountry(String countryCodeIso3166){
        String countryCode = AGBasicString.minimize(countryCodeIso3166);
        boolean result = false;
        for(int i=0; i!=gdprCountriesCount;i++){
            if(AGBasicString.compareStrings(AGBasicString.minimize(gdprCountries[i]),countryCode)){
                result = true;
            }
        }
        return result;
    }


    /**
     * Always returns false, so affectedByDataRegulations depends only on the GDPR list.
     */
    public static boolean isCCPACountry(String countryCode){return false;}


    public static boolean affectedByDataRegulations(){
        return isGDPRCountry(GarraRel_2.getUserCountryCode()) || isCCPACountry(GarraRel_2.getUserCountryCode());
    }


    /**
     * If nothing is stored under the key, the default is true, so a user who was never asked
     * counts as consenting.
     */
    public AGAdsPrivacy(){
        this.userConsentsPrivacyData = AGInformationManager.getBoolean(userConsentsPrivacyDataKey,true);
    }

    /**
     * Runs only for users in a regulated country and only while AGTime.returnedTimes is at most 1.
     */
    public void checkPrivacySettingsInitial(){
        if(affectedByDataRegulations() && AGTime.returnedTimes <= 1L) {
            boolean askedPrivacyInitial = AGInformationManager.getBoolean("askedPrivacyInitial", false);
            if (!askedPrivacyInitial) {
                // The flag is saved before the menu is added, so later calls skip the menu even if
                // the user closes it without choosing.
                AGInformationManager.saveBoolean("askedPrivacyInitial", true);
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.AdsPrivacy), false);
            }
        }
    }

    public void onDestroy(){}


    /**
     * Saves the choice first, then forwards it. Each restriction flag below is the inverse of
     * consent: consent true sends "false" (or "0" on the key at 129), and refusal sends "true" (or
     * "1").
     */
    public void setConsent(boolean val){

        userConsentsPrivacyData = val;
        AGInformationManager.saveBoolean(userConsentsPrivacyDataKey,userConsentsPrivacyData);

        IronSource.setConsent(userConsentsPrivacyData);

        IronSource.setMetaData("do_not_sell", userConsentsPrivacyData ? "false" : "true");

        // Fixed at "false" whatever the consent value.
        IronSource.setMetaData("is_child_directed", "false");

        IronSource.setMetaData("AppLovin_AgeRestrictedUser", userConsentsPrivacyData? "false" : "true" ); //AppLovin

        IronSource.setMetaData("AdMob_TFCD", userConsentsPrivacyData? "false" : "true" ); //Google (Admob and AdMob mediation)

        IronSource.setMetaData("AdMob_TFUA", userConsentsPrivacyData? "false" : "true" ); //Google (Admob and AdMob mediation)

        IronSource.setMetaData("Pangle_COPPA", userConsentsPrivacyData? "0" : "1"); //Pangle

        IronSource.setMetaData("UnityAds_coppa", userConsentsPrivacyData? "false" : "true"); //Unity

        IronSource.setMetaData("HyprMX_ageRestricted", userConsentsPrivacyData? "false" : "true"); //HyprMX

        IronSource.setMetaData("Vungle_coppa", userConsentsPrivacyData? "false" : "true"); //Vungle

        IronSource.setMetaData("Mintegral_COPPA", userConsentsPrivacyData? "false" : "true"); //Mintegral

        IronSource.setMetaData("DT_COPPA", userConsentsPrivacyData? "false" : "true"); //Digital Turbine

        IronSource.setMetaData("InMobi_AgeRestricted", userConsentsPrivacyData? "false" : "true"); //InMobi

    }

}
