/*
 * Central engine object: a single shared instance owns every manager and is reached through EM()
 * and its short accessors. initialize builds the non-graphics managers once;
 * initializeOpenGLThings must then run to create the draw, texture, font and arrays managers, or
 * to reload resources on later calls. initialUpdateLoad and initPostFirstInit finish startup, and
 * shutDown releases everything. The static fields hold app-wide state such as the Android context,
 * the main activity and a shared background worker.
 */
package RalnoLix;

import TormeNex.AGArraysManager;

import QuavaNo.AGAdsPrivacy;
import QuavaNo.QuavaNo_2;

import CybeNo.AGDrawManager;

import DorneRio.AGEmailManager;

import DallaTix.AGFB;

import SyroNo.AGFont;

import IxreVio.AGFrameCounter;

import ZaltaZa.AGInformationManager;

import PelvaVan.AGLivesManager;

import BrabeRix.AG2DSize;

import QuataLin.AGMenuManager;
import QuataLin.AGMenus;

import DalteNex.AGMissionsManager;

import BraraTec.AGMoneyManager;

import AGPhotoManager.AGPhotoManager;

import BrinoLia.AGScreenManager;

import SoldaDex.AGSoundManager;

import ObnoZo.AGStore;
import ObnoZo.AppPurchasingObserver;

import QualeLin.AGBasicString;

import RalvoTix.AGTextureManager;

import BrataTo.AGTime;

import BravaVex.AGViewManager;

import GameManager.GM;

import PlayFab.PlayFab;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.AddiktiveGames.androidengine.AppDelegate;

public class AG
{

    public static final String TAG = "AG";  
    /**
     * A single-thread scheduled executor, so the tasks submitted to it run one at a time.
     */
    public static ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    
    public static AppPurchasingObserver.PurchaseDataStorage purchaseDataStorage;
    public static long availableMemoryBytes;
    
    /**
     * AGEmailManager reads mainActivity and context to resolve and start intents, so both must be
     * set before those calls.
     */
    public static AppDelegate mainActivity = null;
    public static Context context; 
    
    public static boolean giftizInstalled = false;

    //Singleton
        static AG sharedEngine = null;
        /**
         * initialized becomes true right after construction, while initializedCompleted becomes
         * true only at the end of initialUpdateLoad; shutDown clears both.
         */
        public static boolean initialized = false;
        public static boolean initializedCompleted = false;
        /**
         * Returns null before the first initialize. shutDown does not clear sharedEngine, so after
         * shutdown this still returns the released instance until initialize runs again.
         */
        public static AG EM()
        {
            return sharedEngine;
        }
        
        /**
         * Further calls are ignored while initialized is true; after shutDown the next call builds
         * a new instance.
         */
        public static void initialize(AG2DSize initialSize,DisplayMetrics metrics)
        {
            if(AG.initialized == false)
            {
                AG.sharedEngine = new AG(initialSize, metrics);
                AG.initialized = true;  
            }
        }
        
        public static void shutDown()
        {
            if(AG.initialized)
            {
                AG.log("AG","Shut Down");
                AG.sharedEngine.release();

                AG.initialized = false;  
                AG.initializedCompleted = false;
            }
        }

    /**
     * drawManager, textureManager, font and arraysManager stay null until initializeOpenGLThings
     * runs.
     */
    private AGDrawManager drawManager = null;
    private AGTextureManager textureManager = null;
    private AGFont font = null;
    private AGArraysManager arraysManager = null;
    
    private AGScreenManager screenManager; 
    private AGInformationManager informationManager;
    private AGMoneyManager moneyManager;
    private AGSoundManager soundManager;
    private AGPhotoManager photoManager;
    private AGEmailManager emailManager;
    private AGStore store;
    private AGMissionsManager missionsManager;
    private AGLivesManager livesManager;
    private AGMenuManager menuManager;
    
    private AGViewManager viewManager;
    private AGFrameCounter frameCounter;
    
    /**
     * Guards initPostFirstInit so its body runs at most once for each engine instance.
     */
    boolean postInitialized;
    Random random;
    
    /**
     * Set only by initializeOpenGLThings; release reads it to skip the graphics managers when they
     * were never created, and initializeOpenGLThings reads it to choose between creating and
     * reloading.
     */
    public boolean thingsThatNeedOpenGLEnabledInitialized;
    
    public float bannerHeight;
    public float bannerRatio;
    
    public boolean diestro;
    public boolean blockTouches;
    
    public boolean initialInit;
    
    public AGDrawManager DM() {return drawManager;}
    public AGFrameCounter FM() {return frameCounter;} 
    public AGTextureManager TM() {return textureManager;}
    public AGFont FONT() {return font;}
    public AGScreenManager SCM() {return screenManager;} 
    public AGInformationManager IFM() {   return informationManager;    }
    public AGArraysManager AM() {   return arraysManager;   } 
    public AGMenuManager MM() {   return menuManager;   }
    public AGViewManager VM() {   return viewManager;   }  
    public AGLivesManager LM() {   return livesManager;   }
    public AGSoundManager SM() {   return soundManager;   }
    public AGStore ST() {   return store;   }
    public AGMoneyManager MMC() {   return moneyManager;   }
    public AGMissionsManager MSM() {   return missionsManager;   }
    
    public AGPhotoManager PHOTO() {   return photoManager;   }
    public AGEmailManager EMAIL() {   return emailManager;   }
    
    /**
     * screenManager is created first because bannerRatio and viewManager both read values from
     * SCM(); GM.initialize comes last, after every manager here exists.
     */
    public AG(AG2DSize initialSize,DisplayMetrics metrics)
    {
        screenManager = new AGScreenManager(initialSize,metrics.density);
        informationManager = new AGInformationManager();
        moneyManager = new AGMoneyManager();
        soundManager = new AGSoundManager();
        photoManager = new AGPhotoManager();
        emailManager = new AGEmailManager();
        store = new AGStore();
        missionsManager = new AGMissionsManager();
        livesManager = new AGLivesManager();     
        menuManager = new AGMenuManager();  
        
        
        postInitialized = false;
        // Seeded from the current time, so each run gets a different sequence.
        random = new Random(System.currentTimeMillis());
        
        thingsThatNeedOpenGLEnabledInitialized = false;
        
        bannerHeight = 0;
        // For example, screenRatio 1.5 with density 2 gives bannerRatio 0.75.
        bannerRatio = SCM().screenRatio / metrics.density;
        
        diestro = true;
        
        blockTouches = false;
        
        initialInit = true;
        
        viewManager = new AGViewManager(SCM().orthofSize);   
        frameCounter = new AGFrameCounter(AGTime.currentSecondsTimeDevice());    
        
        GM.initialize();
    }
    
    /**
     * Releases the texture, font and arrays managers only if they were created, then the other
     * managers, and finally shuts down GM.
     */
    void release()
    {
        if (thingsThatNeedOpenGLEnabledInitialized)
        {
            textureManager.release();
            font.release();
            arraysManager.release();
            
        }
        
        screenManager.release();
        missionsManager.release();
        photoManager.release();
        emailManager.release();
        soundManager.release();
        
        GM.shutDown();
    }
    
    /**
     * The first call creates the graphics managers. textureManager.initialLoad must run before
     * AGArraysManager is built, because that constructor takes the atlasButtonsTexture. Later
     * calls reset drawingTexture and reload textures, sounds and views instead of creating
     * anything.
     */
    public void initializeOpenGLThings()
    {
        if(!thingsThatNeedOpenGLEnabledInitialized)
        {
            drawManager = new AGDrawManager();
            textureManager = new AGTextureManager(); 
            textureManager.initialLoad();
            font = new AGFont();
            arraysManager = new AGArraysManager(textureManager.atlasButtonsTexture);
            thingsThatNeedOpenGLEnabledInitialized = true; 
            
            QuavaNo_2.shared().initializeOnUpdate();
        }
        else
        {
            drawManager.drawingTexture = false;
            textureManager.reloadBasicTextures();
            soundManager.reload();
            viewManager.reload();
        }
    }
    
    /**
     * TM() is null until initializeOpenGLThings has run, so that call must come first.
     * initializedCompleted is set only after the store, sound, texture and game configuration
     * loads finish, and before the anonymous PlayFab login.
     */
    public void initialUpdateLoad()
    {
        ST().initialUpdateLoad();
        SM().initialUpdateLoad();
        TM().initialUpdateLoad();
        GM.G().initGameConfiguration();
        
        AG.initializedCompleted = true;
        
        PlayFab.shared().anonymousLogin();
    }
    
    /**
     * Runs the initial privacy-settings check only on the first call.
     */
    public void initPostFirstInit()
    {
        if(postInitialized == false)
        {
            postInitialized = true;
            
            AGAdsPrivacy.shared().checkPrivacySettingsInitial();
        }
    }
    
    /**
     * Clears the consecutive per-index reward flags, starting at index 1 and stopping at the first
     * flag that is false. For example, with flags 1 and 2 true and 3 false, it clears 1 and 2 and
     * stops at 3; any true flag after that gap stays set. It then resets whichever currency
     * objects exist to fixed amounts.
     */
    public void resetUser()
    {
        boolean chek = false;
        int i = 1;
        while(!chek)
        {
            if(AGInformationManager.getBoolean(AGBasicString.format("%@%d%@", "FacebookFriends",i,"Reward"),false))
            {
                AGInformationManager.saveBoolean(AGBasicString.format("%@%d%@", "FacebookFriends",i,"Reward"), false);
                i++;
            }
            else
            {
                chek = true;
            }           
        }
        if(MMC().primary != null)
        {
            MMC().primary.setCurrency(6,true,false,false,false);
        }
        if(MMC().secondary != null)
        {
            MMC().secondary.setCurrency(40,true,false,false,false);
        }
    }
    
    public void rateGame()
    {
        rateGameForced(false);
    }
    
    /**
     * Acts only if the game is not yet marked as rated, the player has at least 25 stars (or
     * forzar is true), and there is internet. A stored counter of 0, or forzar, shows the rate
     * menu and stores 1. Otherwise the counter rises by one until 99 and then wraps to 0. Traced:
     * 1→2 … 98→99, 99→0, and the next qualifying call shows the menu, so without forcing it
     * appears on every 100th qualifying call.
     */
    public void rateGameForced(boolean forzar)
    {
        if(!AGInformationManager.getBoolean("gameIsRated",false))
        {
            if(GM.G().gameStars() >= 25 || forzar)
            {
                if(AGFB.haveInternet()) 
                {
                    final int laterRates = 100;
                    int rateLater = AGInformationManager.getInt("rateGameLater",0);
                    if(rateLater==0 || forzar)
                    {
                        MM().addMenu(AGMenus.get(AGMenus.Constants.RateGame),false);
                        AGInformationManager.saveInt("rateGameLater",1);
                    }
                    else 
                    {
                        if(rateLater + 1 < laterRates)
                            rateLater++;
                        else
                            rateLater = 0;
                        AGInformationManager.saveInt("rateGameLater",rateLater);
                    }              
                }
            }
        }
    }
    
    /**
     * The body is empty, so log calls produce no output.
     */
    public static void log(String TAG,String message)
    {
        
    }
}
