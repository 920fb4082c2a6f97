/*
 * Defines a menu descriptor whose layout flags, size and loose per-menu data are filled at
 * construction and read later when the menu's elements are built. copy() rebuilds a menu from its
 * constructor arguments and then calls init() to carry over the remaining state, cloning the
 * activity objects it holds. release() frees the owned strings, elements and activities, and
 * removeUseElement() frees the attached element only when it was handed over as owned.
 * menuFBMultiFriendSelector() builds a complete friend-selector screen as a flat element list,
 * wires its buttons to show/hide activities, and publishes two of its elements through static
 * fields.
 */
package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.AGComposedButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBase;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import DallaTix.AGFB;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import BraraTec.AGCurrency;

import PelraNo.AGObject;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import QuataVio.AGViewScrollingElement;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

//------------------------------------------------------------------------------

public class AGMenu extends AGEnumBase
{
    public static AG2DPoint refPointBoosterBuy = null;
    /**
     * Set each time menuFBMultiFriendSelector runs, so it always points at the tick icon of the
     * most recently built selector, shared by every instance.
     */
    public static AGElement selectAllTickIconFBMultiFriendSelector = null;
    /**
     * Like the tick icon, overwritten by every selector build; only the latest send button stays
     * reachable here.
     */
    public static AGElement sendButtonFBMultiFriendSelector = null;
    public static final float topSpace = 96.0f;
    
    public boolean freeDistribution;
    public boolean isHorizontal;
    public boolean isInfinite;
    public boolean isGameMenu;
    
    // User information (the information that don't have any game related).
    public long useValue;
    public AGBasicString useString;
    public AGBasicString useString2;
    public AGBasicString useString3;
    public AG2DRectTexture useTexture;
    public AGElement useElement;
    /**
     * Ownership flag for useElement: when true, removeUseElement deletes the element, and when
     * false it only drops the reference.
     */
    public boolean deleteUseElement;
    public boolean useBoolean;
    public AGCurrency selectedCurrency;
    public boolean duplicateByVideo;
    public boolean haveCloseButton;
    
    // Recreate the full menu.
    public boolean recreate;
    
    // Information attributes.
    public AGElement informationImageElement;
    public AG2DRectTexture informationImage;
    public AGBasicString informationTitleKey;
    public AGBasicString informationDescriptionKey;
    public AGBasicString informationMenuTitle;
    public AGObject actToAddInCloseActivity;
    public AGObject actInAcceptButton;
    public boolean okButtonVariable;

    public boolean informationHaveCloseButton;
    
    // Size.
    protected float widthMenu;
    protected float heightMenu;
    
    //--------------------------------------------------------------------------
    
    public AGMenu(int value, boolean freeDistribution, boolean isHorizontal, boolean isInfinite, boolean isGameMenu, float widthMenu, float heightMenu, boolean recreate, boolean haveCloseButton)
    {
        super(value);
        
        this.freeDistribution = freeDistribution;
        this.isHorizontal = isHorizontal;
        this.isInfinite = isInfinite;
        this.isGameMenu = isGameMenu;
        
        // User information (the information that don't have any game related).
        this.useValue = 0L;
        // These strings start empty rather than null, so init and release can call set/get and
        // Delete on them without null checks.
        this.useString = new AGBasicString(null);
        this.useString2 = new AGBasicString(null);
        this.useString3 = new AGBasicString(null);
        this.useTexture = null;
        this.useElement = null;
        this.deleteUseElement = false;
        this.useBoolean = false;
        this.selectedCurrency = null;
        this.duplicateByVideo = false;
        this.haveCloseButton = haveCloseButton;
        
        this.recreate = recreate;
        
        this.informationImageElement = null;
        this.informationImage = null;
        this.informationTitleKey = new AGBasicString(null);
        this.informationDescriptionKey = new AGBasicString(null);
        this.informationMenuTitle = new AGBasicString(null);
        
        this.actToAddInCloseActivity = null;
        this.actInAcceptButton = null;
        this.okButtonVariable = false;
        
        // Not a constructor parameter: every new menu starts with the information close button
        // enabled until init copies another value in.
        this.informationHaveCloseButton = true;
        
        this.widthMenu = widthMenu;
        this.heightMenu = heightMenu;
    }
    
    //--------------------------------------------------------------------------

    @Override
    public void release()
    {
        // The strings, keys and activity objects are created or copied by this menu and are
        // deleted here. useTexture and selectedCurrency are only shared references (init copies
        // them by reference), so they are cleared, not deleted.
        AGTemplateFunctions.Delete(this.useString);
        AGTemplateFunctions.Delete(this.useString2);
        AGTemplateFunctions.Delete(this.useString3);
        this.useTexture = null;
        this.selectedCurrency = null;

        AGTemplateFunctions.Delete(this.informationTitleKey);
        AGTemplateFunctions.Delete(this.informationDescriptionKey);
        AGTemplateFunctions.Delete(this.informationMenuTitle);

        if (this.informationImageElement != null)
        {
            AGTemplateFunctions.Delete(this.informationImageElement);
        }

        if (this.actToAddInCloseActivity != null)
        {
            AGTemplateFunctions.Delete(this.actToAddInCloseActivity);
        }

        if (this.actInAcceptButton != null)
        {
            AGTemplateFunctions.Delete(this.actInAcceptButton);
        }

        // Honours the deleteUseElement flag, so a borrowed element survives while an owned one is
        // deleted. This happens before super.release so the base part is still intact while it
        // runs.
        this.removeUseElement();

        super.release();
    }
    
    //--------------------------------------------------------------------------
    
    @Override
    public AGMenu copy()
    {
        // The constructor sets the layout flags, size, recreate and close-button state, and init
        // then copies the remaining fields. Fields init skips, such as useElement,
        // informationImage and informationImageElement, keep their constructor value of null in
        // the copy.
        AGMenu result = new AGMenu(this.value, this.freeDistribution, this.isHorizontal, this.isInfinite, this.isGameMenu, this.widthMenu, this.heightMenu, this.recreate, this.haveCloseButton);
        result.init(this);
        return result;
    }

    public void init(AGMenu other)
    {
        // The base state is copied first, then this class's fields. Strings are copied by value
        // through set/get, so the two menus never share a string object.
        super.init(other);

        // User information (the information that don't have any game related).
        this.useValue = other.useValue;
        this.useString.set(other.useString.get());
        this.useString2.set(other.useString2.get());
        this.useString3.set(other.useString3.get());
        // Texture and currency are shared by reference, which matches release only nulling them
        // instead of deleting them.
        this.useTexture = other.useTexture;
        this.selectedCurrency = other.selectedCurrency;
        this.duplicateByVideo = other.duplicateByVideo;
        this.haveCloseButton = other.haveCloseButton;
        this.recreate = other.recreate;

        if (other.actToAddInCloseActivity != null)
        {
            // The activities are cloned with copy(), so each menu owns its own instance. This is
            // why release can delete them independently in each menu.
            this.actToAddInCloseActivity = other.actToAddInCloseActivity.copy();
        }

        if (other.actInAcceptButton != null)
        {
            this.actInAcceptButton = other.actInAcceptButton.copy();
        }

        this.okButtonVariable = other.okButtonVariable;
        this.informationHaveCloseButton = other.informationHaveCloseButton;
        this.useBoolean = other.useBoolean;
        this.informationTitleKey.set(other.informationTitleKey.get());
        this.informationDescriptionKey.set(other.informationDescriptionKey.get());
        this.informationMenuTitle.set(other.informationMenuTitle.get());
    }
    
    //--------------------------------------------------------------------------

    public void removeUseElement()
    {
        // With ownership, the element is deleted and the reference cleared. Without ownership,
        // only the reference is dropped and the caller keeps the element alive.
        if (this.deleteUseElement)
        {
            if (this.useElement != null)
            {
                AGTemplateFunctions.Delete(this.useElement);
                this.useElement = null;
            }
        }
        else
        {
            this.useElement = null;
        }
    }

    public void setUseElement(AGElement element, boolean releaseElement)
    {
        // The previous element is cleared first, so an owned predecessor is deleted before the new
        // element and its ownership flag replace it.
        this.removeUseElement();

        this.useElement = element;
        this.deleteUseElement = releaseElement;
    }
    
    //--------------------------------------------------------------------------

    public float width()
    {
        return this.widthMenu;
    }
    
    public float height()
    {
        return this.heightMenu;
    }

    //--------------------------------------------------------------------------
    
    public float yTitle(AGElement background, AGElement gameElementDestination)
    {
        // The title sits above the destination's centre by half the background height, scaled by
        // the destination's ratioHeight, minus a margin scaled by its ratio. Example: center.y 0,
        // background height 800, ratioHeight 1, ratio 1 gives 0 + 400 - 50.88 = 349.12.
        return gameElementDestination.shape.center.y + (background.shape.size.height / gameElementDestination.shape.size.ratioHeight * (0.5f)) - (gameElementDestination.shape.size.ratio * 50.879997f);
    }
    
    //--------------------------------------------------------------------------

    public AGElement createTitle(AGElement background, AGElement gameElementDestination, String menuTitle)
    {
        // widthBase starts at the full background width, so the first comparison holds for any
        // finite width and the clamps reduce to a fixed subtraction.
        float widthBase = background.shape.size.width * 1.0f;

        // With a close button the title leaves 192 units of width. Example: background width 600
        // gives 408, and the next check (408 > 484.8) is then false, so it stays 408.
        if ((widthBase > (background.shape.size.width - 192.0f)) && (this.haveCloseButton))
        {
            widthBase = background.shape.size.width - 192.0f;
        }

        // Without a close button only this clamp applies: width 600 gives 600 - 115.2 = 484.8.
        if (widthBase > (background.shape.size.width - 115.200005f))
        {
            widthBase = background.shape.size.width - 115.200005f;
        }

        return this.createTitleWithWidth(background, gameElementDestination, menuTitle, ElveVik_2.titleColor, widthBase, 0.53f);
    }
    
    //--------------------------------------------------------------------------

    public AGElement createTitleWithWidth(AGElement background, AGElement gameElementDestination, String menuTitle, AGColor.Constants titleColor, float titleWidth, float charSize)
    {
        // Horizontally centred on the background at the height computed by yTitle, with a fixed
        // box height of 60. The text size comes from the global titleTextSize, not from the
        // charSize argument.
        float y = this.yTitle(background, gameElementDestination);
        AG2DPoint titlePosition = AG2DPoint.AG2DPointMake(background.shape.center.x, y);

        AG2DSize titleSize = AG2DSize.AG2DSizeMake(titleWidth, 60.0f);
        QualeLin_2 title = new QualeLin_2(titlePosition, titleSize, menuTitle);

        title.setTextSizeAndObjective(GM.G().titleTextSize);
        title.colorize(titleColor);

        return title;
    }
    
    //--------------------------------------------------------------------------
    
    public AGArrayList<AGElement> menuFBMultiFriendSelector(AGElement background, AGElement gameElementDestination, AGMenu menu, String menuTitle, String buttonAcceptText, String subtitle, AG2DRectTexture icon, AG2DRectTexture avatarTexture, AGActBasic acceptScript, boolean sendableRequest)
    {
        // Elements are appended in drawing-list order: title, optional subtitle block, the two
        // user lists with their tab buttons, the send button, the select-all text and the
        // select-all button. The caller receives them as one flat list.
        AGArrayList<AGElement> resultMenu = new AGArrayList<>();
        
        AGElement title = this.createTitle(background, gameElementDestination, menuTitle);
        resultMenu.add(title);
        
        // Subtitle.
        float moveYFriendsSubmenu = 0.0f;
        // The subtitle block appears only when a subtitle exists and the request is sendable. It
        // then pushes both user lists down by 30 through moveYFriendsSubmenu.
        if ((subtitle != null) && (sendableRequest))
        {
            AGComposedElement textBoxBackground = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 180.0f), 1.0f);
            textBoxBackground.initWithComposedTexture(Tx.textureMenuBlueBase, textBoxBackground.elements, background.shape.size.width * 0.92f, 120.0f, AGColor.AGColorWhite, 1.0f);
            resultMenu.add(textBoxBackground);
            
            QualeLin_2 textBox = new QualeLin_2(AG2DPoint.AG2DPointMake(background.shape.center.x, background.shape.center.y + 180.0f), AG2DSize.AG2DSizeMake(background.shape.size.width * 0.8f, 110.0f), subtitle);
            textBox.haveShadow = false;
            textBox.setColorAndObjective(AGColor.AGColorBlueText);
            textBox.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            textBox.setTextSizeAndObjective(0.85f);
            resultMenu.add(textBox);
            
            if (avatarTexture != null)
            {
                // The rounded corner frame and the avatar share one point, 17.5 units in from the
                // left edge and down from the top edge of the text box background's shape.
                AGElement buttonAvatarCornerRounded = new AGIcon(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(textBoxBackground.shape.center.x - (textBoxBackground.shape.size.width * 0.5f) + 17.5f, textBoxBackground.shape.center.y + (textBoxBackground.shape.size.height * 0.5f) - 17.5f), 0.75f);
                resultMenu.add(buttonAvatarCornerRounded);
                
                // The scale fits the avatar's longer side to 50 units. Example: a 200x100 texture
                // gets 50/200 = 0.25.
                AGElement buttonAvatar = new AGIcon(avatarTexture, AG2DPoint.AG2DPointMake(textBoxBackground.shape.center.x - (textBoxBackground.shape.size.width * 0.5f) + 17.5f, textBoxBackground.shape.center.y + (textBoxBackground.shape.size.height * 0.5f) - 17.5f), 50.0f / AGMath.maxFloat(avatarTexture.original.size.width, avatarTexture.original.size.height));
                resultMenu.add(buttonAvatar);
            }
            
            moveYFriendsSubmenu = -30.0f;
        }
        
        // Friends submenu.
        AGViewScrollingElement friendsSubmenu = AGMenus.createUsersScrollingMenu(background, true, moveYFriendsSubmenu);
        // The friends list starts hidden and the non-friends list starts visible. The
        // activeNonUsersSelection call at the end matches this initial state.
        friendsSubmenu.setIsHidden(true);
        resultMenu.add(friendsSubmenu);

        // Both tab buttons are 0.46 of the background width, centred at ±0.235 of it. Example:
        // width 600 gives centres at ±141 and width 276, spanning -279..-3 and 3..279, which
        // leaves a 6-unit gap between them.
        AGComposedButton buttonFriends = new AGComposedButton(AG2DPoint.AG2DPointMake(background.shape.center.x + (background.shape.size.width * 0.235f), background.shape.center.y + (background.shape.size.height * 0.3f)), AG2DSize.AG2DSizeMake(background.shape.size.width * 0.46f, background.shape.size.height * 0.11f) , Tx.textureMenuBlack, AGColor.AGColorWhite, 0.5f);
        if (sendableRequest)
        {
            // In sendable mode the tabs are hidden, so the user stays on the initially visible
            // non-friends list.
            buttonFriends.setIsHidden(true);
        }
        resultMenu.add(buttonFriends);
        
        QualeLin_2 buttonFriendsText = new QualeLin_2(buttonFriends.shape.center.copy(), AG2DSize.AG2DSizeMake(buttonFriends.shape.size.width * 0.85f, buttonFriends.shape.size.height * 0.8f), DalneRex_2.shared().get("user_friends"));
        buttonFriends.addElement(buttonFriendsText);
        
        // Non Friends submenu.
        AGViewScrollingElement nonFriendsSubmenu = AGMenus.createUsersScrollingMenu(background, false, moveYFriendsSubmenu);
        resultMenu.add(nonFriendsSubmenu);

        AGComposedButton buttonNonFriends = new AGComposedButton(AG2DPoint.AG2DPointMake(background.shape.center.x - (background.shape.size.width * 0.235f), background.shape.center.y + (background.shape.size.height * 0.3f)), AG2DSize.AG2DSizeMake(background.shape.size.width * 0.46f, background.shape.size.height * 0.11f) , Tx.textureMenuBlack, AGColor.AGColorWhite, 0.5f);
        if (sendableRequest)
        {
            buttonNonFriends.setIsHidden(true);
        }
        resultMenu.add(buttonNonFriends);
                
        QualeLin_2 buttonNonFriendsText = new QualeLin_2(buttonNonFriends.shape.center.copy(), AG2DSize.AG2DSizeMake(buttonNonFriends.shape.size.width * 0.85f, buttonNonFriends.shape.size.height * 0.8f), DalneRex_2.shared().get("all_friends"));
        buttonNonFriends.addElement(buttonNonFriendsText);

        AGActComposed friendsSubmenuAppear = new AGActComposed(false);

        // The friends tab shows its own list, hides the other one, then fires the objective that
        // switches the active selection to users. The non-friends tab below mirrors this exactly.
        AGActBasic friendsSubmenuAppear1 = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
        friendsSubmenuAppear1.setElement(friendsSubmenu);
        friendsSubmenuAppear.addObjective(friendsSubmenuAppear1);
        
        AGActBasic friendsSubmenuAppear2 = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        friendsSubmenuAppear2.setElement(nonFriendsSubmenu);
        friendsSubmenuAppear.addObjective(friendsSubmenuAppear2);

        AGActBasic friendsSubmenuAppear3 = new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorActiveUsersSelection));
        friendsSubmenuAppear.addObjective(friendsSubmenuAppear3);

        buttonFriends.setActivity(friendsSubmenuAppear);

        AGActComposed nonFriendsSubmenuAppear = new AGActComposed(false);

        AGActBasic nonFriendsSubmenuAppear1 = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        nonFriendsSubmenuAppear1.setElement(friendsSubmenu);
        nonFriendsSubmenuAppear.addObjective(nonFriendsSubmenuAppear1);

        AGActBasic nonFriendsSubmenuAppear2 = new AGActBasic(AGObjective.get(AGObjective.Constants.Show));
        nonFriendsSubmenuAppear2.setElement(nonFriendsSubmenu);
        nonFriendsSubmenuAppear.addObjective(nonFriendsSubmenuAppear2);

        AGActBasic nonFriendsSubmenuAppear3 = new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorActiveNonUsersSelection));
        nonFriendsSubmenuAppear.addObjective(nonFriendsSubmenuAppear3);

        buttonNonFriends.setActivity(nonFriendsSubmenuAppear);
        
        // Send button.
        AGComposedButton sendButton = new AGComposedButton(AG2DPoint.AG2DPointMake(background.shape.center.x - 100.0f, background.shape.center.y - 285.0f), AG2DSize.AG2DSizeMake(300.0f, 92.0f) , Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        resultMenu.add(sendButton);
        
        // The label is the accept text followed by "!" and passed through capitalize. It is
        // shifted right by 6% of the button width (18 of 300) to clear the icon on the left.
        QualeLin_2 buttonText = new QualeLin_2(AG2DPoint.AG2DPointMake(sendButton.shape.center.x + (sendButton.shape.size.width * 0.06f), sendButton.shape.center.y), AG2DSize.AG2DSizeMake(sendButton.shape.size.width * 0.75f, sendButton.shape.size.height * 0.75f), AGBasicString.capitalize(AGBasicString.format("%@!", buttonAcceptText)));
        GMMenu.configureTextForMenu2(buttonText);
        buttonText.setTextSizeAndObjective(1.15f);
        buttonText.alignment = QualeLinAlign.Center;
        sendButton.addElement(buttonText);

        // icon is dereferenced here, so it must not be null. The scale makes the icon 100 units
        // tall, and it sits 0.46 of the button width (138) left of centre, tilted by -18.
        AGIcon buttonIcon = new AGIcon(icon, AG2DPoint.AG2DPointMake(sendButton.shape.center.x - (sendButton.shape.size.width * 0.46f), sendButton.shape.center.y), 100.0f / icon.original.size.height);
        buttonIcon.setRotationAndObjective(-18.0f);
        sendButton.addElement(buttonIcon);

        AGActComposed sendButtonActivity = new AGActComposed(false);
        sendButtonActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));

        // Order matters: acceptScript runs before the close-menu objective, so the accept logic
        // acts while the menu is still open.
        sendButtonActivity.addObjective(acceptScript);
        sendButtonActivity.addObjective(AGMenus.closeMenuFunction(menu, gameElementDestination));

        sendButton.setActivity(sendButtonActivity);
        
        // Select / Unselect all button.
        AGComposedButton selectButton = new AGComposedButton(AG2DPoint.AG2DPointMake(background.shape.center.x + 157.0f, background.shape.center.y - 286.0f), AG2DSize.AG2DSizeMake(200.0f, 88.0f) , null, AGColor.AGColorWhite, 1.0f);
        
        QualeLin_2 selectButtonText = new QualeLin_2(AG2DPoint.AG2DPointMake(background.shape.center.x + 157.0f, background.shape.center.y - 310.0f), AG2DSize.AG2DSizeMake(190.0f, 54.0f), DalneRex_2.shared().get("SelectAll"));
        selectButtonText.haveShadow = false;
        selectButtonText.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        selectButtonText.setTextSizeAndObjective(0.9f);
        resultMenu.add(selectButtonText);

        AGComposedButton selectButtonTick = new AGComposedButton(AG2DPoint.AG2DPointMake(background.shape.center.x + 157.0f, background.shape.center.y - 264.0f), AG2DSize.AG2DSizeMake(45.0f, 45.0f) , Tx.textureMenuWhite, AGColor.AGColorWhite, 0.85f);
        selectButton.addElement(selectButtonTick);
        // The tick box does not take touches, so taps over it reach the surrounding select button
        // and its activity.
        selectButtonTick.setCanTouch(false);
                
        AGIcon selectButtonTickIcon = new AGIcon(Tx.textureIconPositive, selectButtonTick.shape.center.copy(), 0.6f);
        selectButton.addElement(selectButtonTickIcon);
        selectAllTickIconFBMultiFriendSelector = selectButtonTickIcon;

        AGActComposed selectButtonActivity = new AGActComposed(false);
        // Selecting or clearing all comes first, then the manage-menu objective runs, so it sees
        // the updated selection.
        selectButtonActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorSelectUnselectAll)));
        selectButtonActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.MultiFriendSelectorManageMenu)));

        selectButton.setActivity(selectButtonActivity);
        resultMenu.add(selectButton);
        
        // Apply changes.
        sendButtonFBMultiFriendSelector = sendButton;
        
        // Aligns the selection state with the non-friends list, which is the one visible when the
        // menu opens.
        AGFB.sharedFB().activeNonUsersSelection();
        return resultMenu;
    }

    //--------------------------------------------------------------------------
    // Menu construction.
    //--------------------------------------------------------------------------

    public AGArrayList<AGElement> getMenuArray(AGElement background, AGElement gameElementDestination, AGMenu menu)
    {
        // The base version builds nothing and returns null, so callers working with a plain AGMenu
        // must handle null rather than an empty list.
        return null;
    }
}

//------------------------------------------------------------------------------
