package AGMainViewInterface;

import PelraNo.AGObject;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import TorlaNix.AGElement;

import QuataLin.AGMenu;

import RenlaLio.AGToggleButton;
import RenlaLio.AGComposedButton;

import JalraDex.AGActCompletionHandler;

import SoldeLin.AGCompletionHandler;

import NorleTix.GMMenu;

import DalneRex.DalneRex_2;

import ZaltaZa.AGInformationManager;

import RalnoLix.AG;

import RalvoTix.AGTexture;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

// Base of the views the view manager (AGViewManager) shows: lifecycle, touches, base arrays and the engine's option rows.
public class AGMainViewInterface extends AGObject
{
    // Saved switch of the local notifications (on when never saved)
    public static final String notificationsKey = "NotificationsStatus";
    
    public AGBasicString viewName;
    public boolean initialized = false;
    // Buttons of the view; drawn by the view itself
    public AGGameArray buttonsMenu;
    
    public AGMainViewInterface(String viewName)
    {
        this.viewName = new AGBasicString(viewName);
    }
    
    // Parameters, then textures, then the arrays built from them
    public void initialize()
    {
        this.initBasicParameters();
        this.initTextures();
        this.initArrays();
        this.initialized = true;
    }
    
    // A new view starts with the plain camera: no zoom, no scrolling
    public void initBasicParameters()
    {
        AG.EM().SCM().disableZoom(true, true);
        AG.EM().SCM().disableScrolling();
    }
    
    // Views load their own textures into TM().texturesArray
    public void initTextures()
    {
    }
    
    public void initArrays()
    {
        this.buttonsMenu = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
        this.buttonsMenu.init(true, false, false, true, true, true, false);
        AG.EM().AM().addArray(this.buttonsMenu);
    }
    
    public void Update()
    {
    }
    
    // Draws the configured background texture over the whole canvas; the view draws its arrays after
    public void Render()
    {
        AGTexture background = AG.EM().TM().backgroundTexture;
        if (background != null && background.canUse())
        {
            AG.EM().DM().drawWithTexture(background);
            AG.EM().TM().drawInRectWithTexture(0, 0, AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight(), 255, 255, 255, 255, 0, 0, 1, 1);
        }
    }
    
    public void touchesBegan()
    {
        AG.EM().AM().touchesArrayManager(true, false, false);
    }
    
    public void touchesMoved()
    {
        AG.EM().AM().touchesArrayManager(false, true, false);
    }
    
    public void touchesEnded()
    {
        AG.EM().AM().touchesArrayManager(false, false, true);
    }
    
    // Arrays are moved by AM().fixButtonsByOrientationChange before this runs
    public void orientationChange()
    {
    }
    
    public void reset()
    {
        AG.EM().AM().reset();
    }
    
    // After the GL context is recreated, the view's own textures are loaded again
    public void reload()
    {
        AG.EM().TM().reloadTexturesArray();
    }
    
    public void onPause()
    {
    }
    
    public void onResume()
    {
    }
    
    // Back closes the top menu; false when no menu was showing
    public boolean onBackPressed()
    {
        return AG.EM().MM().removeLast();
    }
    
    public void vipLevelUp()
    {
    }
    
    // The view's own rows of the options menu
    public void menuOptions(AGArrayList<AGElement> container, AGElement father, AGElement previousButton, AGMenu menu)
    {
    }
    
    // Sound row: one switch for music and effects together, or one row each when separateSfx is set
    public void soundMenuButton(AGArrayList<AGElement> container, AGElement father, AGElement previousButton, AGMenu menu, boolean separateSfx)
    {
        if (separateSfx)
        {
            container.add(optionsToggleRow(DalneRex_2.shared().get("music"), AG.EM().SM().musicStatus, new AGCompletionHandler() {
                public void handleActivity() { AG.EM().SM().soundMusicStatus(); } }));
            container.add(optionsToggleRow(DalneRex_2.shared().get("sound_effects"), AG.EM().SM().sfxStatus, new AGCompletionHandler() {
                public void handleActivity() { AG.EM().SM().soundSfxStatus(); } }));
        }
        else
        {
            container.add(optionsToggleRow(DalneRex_2.shared().get("sound"), AG.EM().SM().musicStatus, new AGCompletionHandler() {
                public void handleActivity()
                {
                    // Both switch to the new state of the music, even when they differed
                    boolean on = !AG.EM().SM().musicStatus;
                    AG.EM().SM().soundMusicStatus();
                    if (AG.EM().SM().sfxStatus != on)
                        AG.EM().SM().soundSfxStatus();
                }
            }));
        }
    }
    
    public void notificationsMenuButton(AGArrayList<AGElement> container, AGElement father, AGElement previousButton, AGMenu menu)
    {
        container.add(optionsToggleRow(DalneRex_2.shared().get("notifications"), AGInformationManager.getBoolean(notificationsKey, true), new AGCompletionHandler() {
            public void handleActivity() { AGInformationManager.saveBoolean(notificationsKey, !AGInformationManager.getBoolean(notificationsKey, true)); } }));
    }
    
    // Options button with a switch at its right end; both switch directions run the flip handler
    private static AGComposedButton optionsToggleRow(String name, boolean enabled, AGCompletionHandler flip)
    {
        AGComposedButton row = GMMenu.createOptionsMenuButton(null, null, null, name);
        AGToggleButton toggle = new AGToggleButton(AG2DPoint.AG2DPointMake(row.shape.center.x + row.shape.size.width * 0.32f, row.shape.center.y), AG2DSize.AG2DSizeMake(76, 40), enabled);
        toggle.setActivity(new AGActCompletionHandler(flip));
        toggle.setActivityInverse(new AGActCompletionHandler(flip));
        row.addElement(toggle);
        return row;
    }
    
    // Drops the view's arrays, menus and textures
    @Override
    public void release()
    {
        if (this.initialized)
        {
            AG.EM().AM().deleteAllArraysAndCloseMenu();
            AG.EM().TM().texturesArray.clear();
            this.buttonsMenu = null;
            this.initialized = false;
        }
        AGTemplateFunctions.Delete(this.viewName);
        super.release();
    }
    
    @Override
    public AGMainViewInterface copy()
    {
        AGMainViewInterface copyObject = new AGMainViewInterface(this.viewName.get());
        copyObject.init(this);
        return copyObject;
    }
    
    public void init(AGMainViewInterface view)
    {
        super.init(view);
    }
}
