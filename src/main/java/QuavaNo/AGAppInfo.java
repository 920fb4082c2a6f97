/*
 * Holds one promoted app, keyed by app id. It fetches the app's icon and display name from a web
 * endpoint, tracks whether the app is installed and rewarded, and pays a one-time install reward.
 * getAppInfo starts an asynchronous request with this object as its handler. handleConnection
 * parses the reply, loads the icon texture and asks the shared ads object to refresh its promotion
 * counter. Install and reward state come from the status field for cross promotions (any platform
 * flag set), and otherwise from the installed-app check and locally stored flags.
 */
package QuavaNo;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleString;

import RenlaLio.AGComposedButton;

import SoldeLin.AGCompletionHandler;

import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionStatics;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import DallaTix.AGFB;

import ZaltaZa.AGInformationManager;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import RalvoTix.AGTexture;

import android.content.Intent;
import android.net.Uri;

import org.apache.http.HttpResponse;

public class AGAppInfo extends AGCompletionHandler {

    public AG2DRectTexture texture = null;
    public AGBasicString name = new AGBasicString((String)null);
    public AGBasicString app_id;
    public boolean loading;
    public boolean loaded;

    public boolean androidPromotion;
    public boolean iOSPromotoion;
    public boolean FacebookPromotion;

    /**
     * Used only for cross promotions: -1 counts as not installed, and 1 counts as rewarded.
     */
    public int status;
    public QualeLin_2 explanation;
    public AGComposedButton activityButton;
    public QualeLin_2 actionText;


    public boolean promoted;

    public AGAppInfo(String app_id){
        this.app_id = new AGBasicString(app_id);
        loading = false;
        loaded = false;

        androidPromotion = false;
        iOSPromotoion = false;
        FacebookPromotion = false;

        status = -1;

        explanation = null;
        activityButton = null;
        actionText = null;

        // Stored per app under "promotedApp" followed by the app id, the same key appPromoted
        // writes.
        promoted = AGInformationManager.getBoolean(AGBasicString.concatenate("promotedApp",this.app_id.get()),false);
    }

    public void release() {
        texture=null;
        AGTemplateFunctions.Delete(name);
        AGTemplateFunctions.Delete(app_id);

        explanation = null;
        activityButton = null;
        actionText = null;
        super.release();
    }

    public Object handleConnection(HttpResponse res, AGConnectionResponse connectionType) {
        // Cleared before the result is checked, so getAppInfo can send a new request after a
        // failed one.
        loading = false;
        String result = (String)super.handleConnection(res,connectionType);
        if (result != null) {
            // Response is "iconUrl,name"
            AGArrayList<AGBasicString> components = AGBasicString.split(result,",");
            // Only a reply with exactly two comma-separated parts counts. A name that contains a
            // comma yields three parts and is ignored, which leaves loaded unchanged.
            if(components.size() == 2) {
                texture = AG.EM().TM().textureOnline.addImage(components.get(0).get(), true,"icon");
                name.set(components.get(1).get());
                loaded = true;
                // The counter is refreshed only when the shared ads object exists.
                if(QuavaNo_2.shared().agAds != null) {
                    QuavaNo_2.shared().agAds.updatePromotionsCounter();
                }
            }
            AGTemplateFunctions.Delete(components);
        }else{
            loaded = false;
        }

        return null;
    }

    public void getAppInfo(){
        // Prevents a second request while one is running and skips the request once info is
        // loaded. The icon size is "medium" when high textures are in use, otherwise "small".
        if(!loaded && !loading) {
            loading = true;

            AGArrayList<AGDoubleString> httpParams = new AGArrayList<>();
            httpParams.add(new AGDoubleString(new AGBasicString("app_id"),new AGBasicString(app_id.get())));
            httpParams.add(new AGDoubleString(new AGBasicString("size"),new AGBasicString(AGTexture.useHighTexture() ? "medium" : "small" )));

            AGConnectionStatics.connectWithHandler("https://games.example/php_general/appIconUrl.php", true,httpParams, AGConnectionResponse.get(AGConnectionResponse.Constants.String),this);

            AGTemplateFunctions.Delete(httpParams);

        }
    }

    public void appPromoted(boolean promoted){
        this.promoted=promoted;
        AGInformationManager.saveBoolean(AGBasicString.concatenate("promotedApp",app_id.get()),this.promoted);
    }


    /**
     * An app is offered only when its info is loaded, it is not the fixed app id checked in
     * thisApp, it has not been rewarded yet, and, for a cross promotion, AGFB.sharedFB() reports a
     * connection.
     */
    public boolean canPromote(){
        return loaded && !thisApp() && !isRewarded() && crossPromotionCondition();
    }

    public boolean isInstalled(){
        if(isCrossPromotion()){
            return status != -1;
        }else{
            return GarraRel_2.isAppInstalled(app_id.get());
        }
    }

    public boolean isRewarded(){
        if(isCrossPromotion()){
            return status == 1;
        }else{
            return AGInformationManager.getBoolean(AGBasicString.concatenate(app_id.get(),"Reward"),false);
        }
    }

    public boolean thisApp(){
        return AGBasicString.compareStrings(app_id.get(),"net.AddiktiveGames.IdleBubblesCannonGame");
    }

    public boolean isCrossPromotion(){

        return androidPromotion || iOSPromotoion || FacebookPromotion;
    }

    public boolean crossPromotionCondition(){

        // Apps that are not cross promotions always pass this check.
        return !isCrossPromotion() || AGFB.sharedFB().isConnected();
    }

    public void update(double tslf){}

    /**
     * Works in two stages. While the app is not installed, it opens an iOS link, a Facebook link
     * or the platform store page. Once installed and not yet rewarded, it pays 100 once, saves the
     * "<id>Reward" flag and syncs with the server.
     */
    public void installedRewarded(){
        if(!isInstalled()){
            if(iOSPromotoion){
                AG.mainActivity.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(AGBasicString.concatenate("https://itunes.apple.com/app/",app_id.get()))));
            }else if(FacebookPromotion){
                AG.mainActivity.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(AGBasicString.concatenate("https://apps.facebook.com/",app_id.get()))));
            }else {
                GarraRel_2.openAppInStore(app_id.get(),false);
            }
        }else if(!isRewarded()){


            AG.EM().MMC().primary.giveReward(
                    100L,null,"Cross Promo Menu",
                    AGBasicString.format("Reward for install %@",
                            name == null ? "" : name.get())
                    ,false);

            // For apps that are not cross promotions, isRewarded reads this flag, so a repeat call
            // does nothing. For cross promotions, isRewarded reads status, which this method does
            // not change.
            AGInformationManager.saveBoolean(AGBasicString.concatenate(app_id.get(),"Reward"),true);

            if(isCrossPromotion()){
                QuavaNo_2.shared().agAds.syncCrossPromotion(app_id.get());
            }else{
                QuavaNo_2.shared().agAds.syncReward(
                        app_id.get());
            }
            // Hides the action button and replaces the explanation with the "reward collected"
            // text.
            activityButton.setIsHidden(true);
            explanation.setText(AGBasicString.format("%@ %@.",AGBasicString.capitalize(DalneRex_2.shared().get("reward")),DalneRex_2.shared().get("collected_f")));

            QuavaNo_2.shared().agAds.updatePromotionsCounter();
        }
    }

    public void handleActivity() {
        installedRewarded();
    }

    public void comeBack() {
        // Switches the labels to the collect prompts once the app counts as installed but not yet
        // rewarded. A label that is null is skipped.
        if(isInstalled() && !isRewarded()){
            if(actionText != null){
                actionText.setText(AGBasicString.capitalize(DalneRex_2.shared().get("collect")));
            }
            if(explanation != null){
                explanation.setText(DalneRex_2.shared().get("collect_reward"));
            }
        }
    }

}
