/*
 * Builds the contents of the game's own pop-up menus on top of the engine's AGMenu. Each Constants
 * entry gets a value just past AGMenus.limit, a GMMenu in gameMenus holding its base size and
 * flags, and a builder method. When a menu opens, getMenuArray maps subMenu.value back to a
 * Constants entry and calls the matching builder. The builder lays out titles, labels, icons and
 * buttons around the centre of the first element it receives and returns them in an AGArrayList.
 * Builders read, and some write, shared static state (EnumUpgradable.selected, BoosterType
 * counters, MainMenu.ref, AGInformationManager keys), so what a menu shows depends on what was set
 * before it opened; width() and height() read the same selection. Button behaviour is wired as
 * AGAct chains that run objectives in the order they were added, usually a reward, purchase or
 * navigation step followed by closing the menu; static helpers style button text, draw the menu
 * frame and extend a menu's close activity.
 */
package NorleTix;

import TormeNex.AGArrayList;
import TorlaNix.AGElement;

import RalnoLix.AG;

import DalneRex.DalneRex_2;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import JalraDex.AGActBasic;

import QualeLin.AGBasicString;

import Menus.MainMenu;

import RenlaLio.AGComposedButton;
import RenlaLio.AGIcon;
import AGConstants.AGConstants;
import TorlaNix.AGComposedElement;
import VelmeVo.AGFontStyle;
import VelmeVo.QualeLinAlign;
import AGMath.AGMath;
import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import JalraDex.AGAct;
import QualeLin.AGBasicStringNumber;
import QualeLin.AGBasicStringPricePurchase;
import QualeLin.QualeLin_2;
import QuataVio.AGViewManaged;
import QuataVio.AGViewScrollingElement;
import ElveVik.Tx;
import GameElements.UpgradeEnumButton;
import QuavaNo.QuavaNo_2;
import Drateno.AGYodo1Manager;
import java.util.HashMap;
import java.util.Map;
import VelmeVo.AGObjective;
import JalraDex.AGActChangeColor;
import JalraDex.AGActComposed;
import QuataVio.AGViewElement;
import ElveVik.ElveVik_2;
import AlveVan.AlveVan_2;
import GameManager.GM;
import RenlaLio.AGButton;
import ObteBex.AGDrawableEllipse;
import TorlaNix.AGDrawableElement;
import VelmeVo.PelraNoStoreType;
import ZaltaZa.AGInformationManager;
import JalraDex.AGActMenuManagerBasic;
import BrataTo.AGTime;
import ObteBex.AGDrawableSquare;
import EltaTia.ObjectStore;
import BraraTec.AGCurrency;
import ObnoZo.ObnoZoObject;
import VelmeVo.RenlaLioState;
import JalraDex.AGActMenuManager;
import SolroVel.AGRelationPosition;

/**
 * One instance describes one game menu: its value, placement flags and base width and height. The
 * instance methods build the element lists for any game menu on request. The static members hold
 * the table of shared instances and the styling, decoration and close-time helpers that other menu
 * code calls without an instance.
 */
public class GMMenu extends AGMenu
{

    /**
     * Entries are the game menu ids in declaration order. gameMenus must list one GMMenu per entry
     * in exactly this order, because get and getByNum index the array with value − AGMenus.limit −
     * 1, which equals the entry's ordinal. LIMIT is a sentinel that marks the end of the list and
     * has no menu or builder of its own; adding a menu means adding an entry before LIMIT, a row
     * at the same position in gameMenus and a case in getMenuArray.
     */
    public enum Constants{
        Null,
        BoosterInfo,
        BoosterInfoCards,

        BoosterInfoVideo,

        StarsFactoryCollect,
        RestartGameByPrestige,
        LevelUp,

        GiftBox,

        Ruleta,
        CleanPrize,

        BeginnerOffer,
        EpicOffer,
        LegendaryOffer,

        DesafioPreviousStart,
        DesafioStart,
        DesafioIniciado,
        DesafioEndPreviousTime,
        DesafioEndResultados,
        InsigniasDesafio,
        DesafioNoActivable,

        BonificationsMenu,

        BuySkillPoints,
        BuySkillPointsNeedCurrency,

        TechnologiesMenuWelcome,

        SelectTheme,

        PropMenu,

        LIMIT;

        /**
         * Filled once per entry by the constructor below. With AGMenus.limit = L, Null gets L + 1,
         * BoosterInfo L + 2 and PropMenu L + 26, so the game ids follow the engine's ids without
         * overlapping them and can share the same value space as AGMenus.
         */
        public int value;

        // Game menu values follow the engine's own menu values
        Constants(){
            value = ordinal() + AGMenus.limit + 1;
        }
    }

    static final public String TAG = "GMMenu";

    /**
     * Number of game menus: LIMIT.value − AGMenus.limit − 1 reduces to LIMIT's ordinal, which is
     * 26 for the entries Null through PropMenu, the same as the number of rows in gameMenus.
     */
    static final public int limit = Constants.LIMIT.value - AGMenus.limit - 1;

    /**
     * Columns, in order: value, centered, resizeCamera, canScroll, havePopMatrix, widthMenu,
     * heightMenu, recreate, haveCloseButton. Null is the only row with havePopMatrix true. Ruleta,
     * CleanPrize, InsigniasDesafio, DesafioNoActivable and TechnologiesMenuWelcome have
     * haveCloseButton false, and each of their builders adds its own close, OK or tap-anywhere
     * button. Widths and heights here are base sizes; width() and height() override them for
     * BoosterInfo and LevelUp depending on state at build time.
     */
    static public GMMenu[] gameMenus =
            new GMMenu[]{
                    new GMMenu(Constants.Null.value                       ,true , false, false , true , 560,580, false, true),

                    new GMMenu(Constants.BoosterInfo.value                ,true , false, false , false , 560 ,780, false, true),
                    new GMMenu(Constants.BoosterInfoCards.value           ,true , false, false , false , 780 ,480, false, true),
                    new GMMenu(Constants.BoosterInfoVideo.value           ,true , false, false , false , 560 ,780, false, true),

                    new GMMenu(Constants.StarsFactoryCollect.value        ,true , false, false , false , 694 ,760, false, true),
                    new GMMenu(Constants.RestartGameByPrestige.value      ,true , false, false , false , 560,640, false, true),
                    new GMMenu(Constants.LevelUp.value                    ,true , false, false , false , 560,580, false, true),

                    new GMMenu(Constants.GiftBox.value                    ,true , false, false , false , 560 ,580, false, true),

                    new GMMenu(Constants.Ruleta.value                     ,true , false, false , false , 560 ,830, false, false),
                    new GMMenu(Constants.CleanPrize.value                 ,true , false, false , false , 560 ,830, false, false),

                    new GMMenu(Constants.BeginnerOffer.value              ,true , false, false , false , 560,770, false, true),
                    new GMMenu(Constants.EpicOffer.value                  ,true , false, false , false , 560,770, false, true),
                    new GMMenu(Constants.LegendaryOffer.value             ,true , false, false , false , 560,770, false, true),

                    new GMMenu(Constants.DesafioPreviousStart.value       ,true , false, false , false , 620,940, false, true),
                    new GMMenu(Constants.DesafioStart.value               ,true , false, false , false , 620,940, false, true),
                    new GMMenu(Constants.DesafioIniciado.value            ,true , false, false , false , 620,940, false, true),
                    new GMMenu(Constants.DesafioEndPreviousTime.value     ,true , false, false , false , 620,940, false, true),
                    new GMMenu(Constants.DesafioEndResultados.value       ,true , false, false , false , 620,940, false, true),
                    new GMMenu(Constants.InsigniasDesafio.value           ,true , false, false , false , 620,940, false, false),
                    new GMMenu(Constants.DesafioNoActivable.value         ,true , false, false , false , 560,580, false, false),

                    new GMMenu(Constants.BonificationsMenu.value          ,true , false, false , false , 560 ,900, false, true),

                    new GMMenu(Constants.BuySkillPoints.value             ,true , false, false , false , 620 ,900, false, true),
                    new GMMenu(Constants.BuySkillPointsNeedCurrency.value ,true , false, false , false , 620 ,1020, false, true),

                    new GMMenu(Constants.TechnologiesMenuWelcome.value    ,true , false, false , false , 560 ,680, false, false),

                    new GMMenu(Constants.SelectTheme.value                ,true , false, false , false , 560 ,580, false, true),

                    new GMMenu(Constants.PropMenu.value                   ,true , false, false , false , 560,600, false, true),
            };

    static public AGElement baseToCopy;

    /**
     * The same 520 × 482 box and 0.0815 height factor appear as literal numbers in menuSelectTheme
     * for its scrolling view's size and its downward shift from the frame centre; these constants
     * are not read there.
     */
    static final public float widthMenuRegionCut = 520;
    static final public float heightMenuRegionCut = 482;
    static final public float multiplierHeightMenuRegionCut = 0.0815f;

    /**
     * Passes every argument unchanged to AGMenu, in the same order as the columns of the gameMenus
     * table.
     */
    public GMMenu(int value, boolean centered, boolean resizeCamera, boolean canScroll, boolean havePopMatrix, float widthMenu, float heightMenu, boolean recreate, boolean haveCloseButton) {
        super(value, centered, resizeCamera, canScroll, havePopMatrix, widthMenu, heightMenu, recreate, haveCloseButton);
    }

    @Override
    public void release(){
        super.release();
    }

    @Override
    public GMMenu copy(){
        GMMenu temp = new GMMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
        temp.init(this);
        return temp;
    }

    /**
     * Only delegates to AGMenu.init; copy calls it with the source menu.
     */
    public void init(GMMenu game){
        super.init(game);
    }

    /**
     * Turns the constant's value back into a zero-based index: BoosterInfo, value L + 2, maps to
     * gameMenus[1]. There is no bounds check, so passing LIMIT indexes one past the last row and
     * throws ArrayIndexOutOfBoundsException.
     */
    static public GMMenu get(Constants constant){
        return gameMenus[constant.value - AGMenus.limit- 1];
    }

    /**
     * Same index arithmetic for a raw menu value. A value from the engine's own range (at most
     * AGMenus.limit) gives a negative index and throws ArrayIndexOutOfBoundsException, unlike
     * getConstant, which reports out-of-range values as IllegalArgumentException.
     */
    static public GMMenu getByNum(int num){
        return gameMenus[num - AGMenus.limit- 1];
    }

    /**
     * Looks the entry up in values() with the same offset, so value L + 1 gives Null and L + 26
     * gives PropMenu. An out-of-range value is rethrown as IllegalArgumentException naming the
     * value; LIMIT's own value still resolves, to the LIMIT entry.
     */
    static public GMMenu.Constants getConstant(int value) throws IllegalArgumentException{
        try{
            return Constants.values()[value - AGMenus.limit - 1];
        }catch (ArrayIndexOutOfBoundsException e){
            throw new IllegalArgumentException("Unknown enum GMMenu.Constants :" + value);
        }
    }

    /**
     * Dispatches on subMenu.value, not on this menu's own value, so any GMMenu instance can build
     * the contents of any game menu. Every case passes the three arguments straight through:
     * theMother is the frame whose centre and size the builders lay out around, baseMenu goes to
     * createTitle and to the close functions, and subMenu supplies per-open values such as
     * useValue. Null, and LIMIT, which has no case, leave the result null; a value outside the
     * game range throws IllegalArgumentException from getConstant before the switch.
     */
    @Override
    public AGArrayList<AGElement> getMenuArray(AGElement theMother, AGElement baseMenu, AGMenu subMenu){
        AGArrayList<AGElement> baseMenuArray = null;
        GMMenu.Constants enumMenu = getConstant(subMenu.value);

        switch (enumMenu){

            case Null:
                break;

            case Ruleta:
                baseMenuArray = menuRuleta(theMother, baseMenu, subMenu);
                break;

            case BoosterInfo:
                baseMenuArray = menuBoosterInfo(theMother, baseMenu, subMenu);
                break;

            case BoosterInfoCards:
                baseMenuArray = menuBoosterInfoCards(theMother, baseMenu, subMenu);
                break;

            case BoosterInfoVideo:
                baseMenuArray = menuBoosterInfoVideo(theMother, baseMenu, subMenu);
                break;

            case StarsFactoryCollect:
                baseMenuArray = menuStarsFactoryCollect(theMother, baseMenu, subMenu);
                break;

            case RestartGameByPrestige:
                baseMenuArray = menuRestartGameByPrestige(theMother, baseMenu, subMenu);
                break;

            case LevelUp:
                    // Level-up reuses the generic reward layout. The title is the capitalized
                    // "level" text followed by " +". The prize is MainMenu's current price for the
                    // user's top level. 10 goes to GetRewardWithGems as its first number and is
                    // also printed beside the secondary-currency icon on the gem button. The key
                    // argument is null. The LevelUpUser act is attached so that both reward
                    // buttons also level the user up.
                    baseMenuArray = menuEarnStars(theMother, baseMenu, subMenu, AGBasicString.concatenate(AGBasicString.capitalize(DalneRex_2.shared().get("level")), " +"), MainMenu.ref.currentPriceForLevelUserTop(), 10, null, "Level Up Menu", new AGActBasic(GMObjective.get(GMObjective.Constants.LevelUpUser)));
                break;

            case GiftBox:
                baseMenuArray = menuGiftBox(theMother, baseMenu, subMenu);
                break;

            case CleanPrize:
                baseMenuArray = menuCleanPrize(theMother, baseMenu, subMenu);
                break;

            case BeginnerOffer:
                baseMenuArray = menuBeginnerOffer(theMother, baseMenu, subMenu);
                break;

            case EpicOffer:
                baseMenuArray = menuEpicOffer(theMother, baseMenu, subMenu);
                break;

            case LegendaryOffer:
                baseMenuArray = menuLegendaryOffer(theMother, baseMenu, subMenu);
                break;

            case DesafioPreviousStart:
                baseMenuArray = menuDesafioPreviousStart(theMother, baseMenu, subMenu);
                break;

            case DesafioStart:
                baseMenuArray = menuDesafioStart(theMother, baseMenu, subMenu);
                break;

            case DesafioIniciado:
                baseMenuArray = menuDesafioIniciado(theMother, baseMenu, subMenu);
                break;

            case DesafioEndPreviousTime:
                baseMenuArray = menuDesafioEndPreviousTime(theMother, baseMenu, subMenu);
                break;

            case DesafioEndResultados:
                baseMenuArray = menuDesafioEndResultados(theMother, baseMenu, subMenu);
                break;

            case InsigniasDesafio:
                baseMenuArray = menuInsigniasDesafio(theMother, baseMenu, subMenu);
                break;

            case DesafioNoActivable:
                baseMenuArray = menuDesafioNoActivable(theMother, baseMenu, subMenu);
                break;

            case BonificationsMenu:
                baseMenuArray = menuBonifications(theMother, baseMenu, subMenu);
                break;

            case BuySkillPoints:
                // Both skill-point cases build the same screen from the currency at index 2 of the
                // currencies list plus the primary currency. The NeedCurrency variant passes true,
                // which adds an explanatory sentence above the rows and moves the rows down to
                // make room for it.
                baseMenuArray = menuBuySkillPoints(theMother, baseMenu, subMenu, AG.EM().MMC().currencies.get(2), AG.EM().MMC().primary, false);
                break;

            case BuySkillPointsNeedCurrency:
                baseMenuArray = menuBuySkillPoints(theMother, baseMenu, subMenu, AG.EM().MMC().currencies.get(2), AG.EM().MMC().primary, true);
                break;

            case TechnologiesMenuWelcome:
                baseMenuArray = menuTechnologiesMenuWelcome(theMother, baseMenu, subMenu);
                break;

            case SelectTheme:
                baseMenuArray = menuSelectTheme(theMother, baseMenu, subMenu);
                break;

            case PropMenu:
                baseMenuArray = menuPropMenu(theMother, baseMenu, subMenu);
                break;
        }

        // Stays null for Null and any entry without a case; callers receive null rather than an
        // empty list.
        return baseMenuArray;
    }

    @Override
    public float width(){
        // Only BoosterInfo changes. When the selected upgradable is a card (selectedEsCannon 4)
        // the menu widens to 780, the width the BoosterInfoCards row uses in the table; every
        // other menu and selection keeps AGMenu's width.
        float theW = super.width();
        if(value == Constants.BoosterInfo.value && (EnumUpgradable.selectedEsCannon == 4)) {
            theW = 780;
        }
        return theW;
    }

    @Override
    public float height(){
        // Derives BoosterInfo's height from the selection at the moment of the call. Cards get
        // 480, matching the card table layout. The cannon-evolution layout (selectedEsCannon 1, or
        // 0 with the CannonPower booster) gets 880 to hold the extra scroll strip that
        // menuBoosterInfo adds with its 50-unit offset. The two checks cannot both match, since
        // they need different selectedEsCannon values.
        float theH = super.height();
        if(value == Constants.BoosterInfo.value){
            if(EnumUpgradable.selectedEsCannon == 4){
                theH = 480;
            }

            if((EnumUpgradable.selectedEsCannon == 1) ||
                    ((EnumUpgradable.selectedEsCannon == 0) && (EnumUpgradable.selected.value == BoosterType.Constants.CannonPower.value))){
                theH = 880;
            }
        }

        // The level-up menu loses 100 units while levelUserTop is 2 or less, which pairs with
        // menuEarnStars hiding both reward buttons and moving its content down by 50 for those
        // levels; a base height of 580 becomes 480.
        if(value == Constants.LevelUp.value){
            if(MainMenu.ref.levelUserTop <= 2){
                theH-= 100;
            }
        }

        return theH;
    }

    /**
     * Describes EnumUpgradable.selected, which must be set before this menu opens; the offer menus
     * set it with SelectBooster just before opening BoosterInfo. selectedEsCannon selects the
     * kind: 4 is a card and gets a level table, every other kind gets an icon, current level,
     * description and an upgrade button. background is cast to AGViewManaged when the new-card
     * notice is shown, so in that case it must be one.
     */
    AGArrayList<AGElement> menuBoosterInfo(AGElement referenceElement, AGElement background, AGMenu menu){
        AGArrayList<AGElement> elements = new AGArrayList<>();
        // The StarMultiplier text is a format string: its placeholder is filled with the current
        // star multiplier before capitalizing, while other titles are used as looked up.
        String title = AGBasicString.capitalize(DalneRex_2.shared().get(  EnumUpgradable.selected.completeNameKey.get()));
        elements.add(
                createTitle(referenceElement,
                        background,
                        AGBasicString.capitalize(
                                AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),
                                        "StarMultiplier") ?
                                        AGBasicString.format(title, BoosterType.starsMultiplierValueNow()) :
                                        title)));
        // selectedEsCannon 4: the selected upgradable is a card
        if(EnumUpgradable.selectedEsCannon == 4){
            // The cast relies on selectedEsCannon 4 being paired with a Cards selection; any other
            // pairing throws ClassCastException here.
            Cards upgradable = (Cards)EnumUpgradable.selected;
            int level = upgradable.levelUpgrade.get();
            // The notice appears only for a card at level 1 with exactly one copy. It is handed to
            // background as an external element instead of being returned in the list, and is
            // centred 0.625 of referenceElement's height above its centre, across 90% of its
            // width.
            if(level == 1){
                if(upgradable.currentCardsCount.get() == 1){
                    AG2DPoint center = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x,  referenceElement.shape.center.y  + referenceElement.shape.size.height * 0.625f);
                    AG2DSize size = AG2DSize.AG2DSizeMake(referenceElement.shape.size.width * 0.9f, referenceElement.shape.size.height * 0.15f);
                    String text = DalneRex_2.shared().get("new_card_discovered");
                    QualeLin_2 message = new QualeLin_2(center,  size, text);
                    message.setTextSizeAndObjective(1.35f);
                    message.applyHideUnhideEffect();
                    message.setUpdateSpeed(150);
                    ((AGViewManaged)background).addExternalElement(message);
                }
            }
            // The card's upgrade button is reused as a picture. isForInformationMenu is set before
            // initButton so the button is initialised with that flag already on; it is then
            // enlarged 1.3×, moved 250 left and 33 down, and made untouchable so it does not act
            // as an upgrade control here.
            UpgradeEnumButton button =  new UpgradeEnumButton(EnumUpgradable.selected, EnumUpgradable.selectedEsCannon, false, false, false, false, false);
            button.isForInformationMenu = true;
            button.initButton();
            button.setSizeAndObjective(1.3f);
            button.setCenterAndObjective(referenceElement.shape.center.x - 250f, referenceElement.shape.center.y - 33f);
            button.setCanTouch(false);
            elements.add(button);

            // The card type's name sits 28 units above the top edge of the enlarged button; the
            // button's size is read after setSizeAndObjective, so the gap holds at the new scale.
            // The text takes the type's top colour.
            AG2DPoint centerTitle = AG2DPoint.AG2DPointMake(button.shape.center.x,  button.shape.center.y  - button.shape.size.height  * 0.50f - 28f);
            AG2DSize titleSize = AG2DSize.AG2DSizeMake(220, 40);
            String titleText =AGBasicString.capitalize( DalneRex_2.shared().get(upgradable.getCardType().nameKey));
            QualeLin_2 titleString = new QualeLin_2(centerTitle,  titleSize, titleText);
            titleString.haveShadow = false;
            titleString.setTextSizeAndObjective(0.90f);
            titleString.setColorAndObjective(upgradable.getCardType().topColor);
            elements.add(titleString);

            // A card not yet upgraded (level 0 or below) quotes its first-level value
            // cardValues[0]; once it has a level, getPercentageReward supplies the current figure.
            String descriptionFinal = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()),
                    upgradable.levelUpgrade.get() <= 0 ?  upgradable.cardValues[0] : upgradable.getPercentageReward());
            AG2DPoint centerDescription = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x + 125f,  referenceElement.shape.center.y + 52f);
            AG2DSize sizeDescription = AG2DSize.AG2DSizeMake(474, 90);

            QualeLin_2 messageDescription = new QualeLin_2(centerDescription,  sizeDescription, descriptionFinal);
            messageDescription.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            messageDescription.alignment = QualeLinAlign.Izquierda;
            messageDescription.setTextSizeAndObjective(0.95f);
            messageDescription.haveShadow = false;
            messageDescription.setColorAndObjective(AGColor.AGColorBlueText);
            elements.add(messageDescription);

            // Five rows, one per card level, each 40 below the previous: at −4, −44, −84, −124 and
            // −164 from the centre. cardValues must hold at least five entries. The row whose
            // index equals levelUpgrade − 1 is highlighted (blue label, cyan value): level 3
            // highlights "Level - 3", while level 0 highlights no row.
            for(int levelA = 0; levelA < 5; levelA++){

                AG2DPoint centerLevel = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x - 45f,  referenceElement.shape.center.y - 4f - levelA * 40);
                AG2DSize sizeLevel = AG2DSize.AG2DSizeMake(134, 35);
                String valueLevel = AGBasicString.format("%@ - %d", AGBasicString.capitalize(DalneRex_2.shared().get("level")), levelA + 1);

                QualeLin_2 messageLevel = new QualeLin_2(centerLevel,  sizeLevel, valueLevel);
                messageLevel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
                messageLevel.alignment = QualeLinAlign.IzquierdaCentrado;
                messageLevel.setTextSizeAndObjective(0.90f);
                messageLevel.haveShadow = false;
                messageLevel.setColorAndObjective(upgradable.levelUpgrade.get() - 1 == levelA ? AGColor.AGColorBlueText : AGColor.AGColorDarkGrey);
                elements.add(messageLevel);

                AG2DPoint centerValueLevel = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x + 85f,  referenceElement.shape.center.y - 4f - levelA * 40);
                AG2DSize sizeValueLevel = AG2DSize.AG2DSizeMake(114, 35);
                String valueValueLevel = AGBasicString.concatenate(AGBasicString.stringValueOfInt(upgradable.cardValues[levelA]),  "%");

                QualeLin_2 messageValueLevel = new QualeLin_2(centerValueLevel,  sizeValueLevel, valueValueLevel);
                messageValueLevel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
                messageValueLevel.alignment = QualeLinAlign.DerechaCentrado;
                messageValueLevel.setTextSizeAndObjective(0.90f);
                messageValueLevel.haveShadow = false;
                messageValueLevel.setColorAndObjective(upgradable.levelUpgrade.get() - 1 == levelA ? AGColor.AGColorCyan : AGColor.AGColorDarkGrey);
                elements.add(messageValueLevel);
            }
        }else{

            boolean isSpecialGameDetails;
            float extraNeace;
            // The cannon-evolution layout is used for selectedEsCannon 1 and for the CannonPower
            // booster of kind 0. extraNeace then makes room for the evolution strip: glow and icon
            // rise 60 (50 × 1.2), the frame grows by 105 (2.1 × 50) to 249, the description drops
            // 56.25 and the upgrade button drops 50. For every other kind all these offsets are 0.
            if(EnumUpgradable.selectedEsCannon == 1 || (EnumUpgradable.selectedEsCannon == 0 && EnumUpgradable.selected.value == BoosterType.Constants.CannonPower.value)){
                isSpecialGameDetails = true;
                extraNeace = 50.0f;
            }else{
                isSpecialGameDetails = false;
                extraNeace = 0.0f;
            }

            // Glow and icon share one centre, 100 above the frame centre plus the extra lift, so
            // the icon sits on the glow.
            AGElement brighDesign = AGMenus.createBrillo( referenceElement.shape.center.x, referenceElement.shape.center.y + 100f + extraNeace * 1.2f);
            elements.add(brighDesign);

            AGElement icon =  EnumUpgradable.selected.composeIcon( referenceElement.shape.center.x, referenceElement.shape.center.y + 100f + extraNeace * 1.2f, 1.0f);

            float valueReference = 130.0f;
            float valueImage = AGMath.maxFloat(icon.shape.size.width, icon.shape.size.height);

            // Scales the composed icon so its larger side becomes 130 whatever the texture size: a
            // 260 × 200 icon gets factor 0.5, a 65 × 40 icon factor 2.
            icon.setSizeAndObjective(valueReference / valueImage);
            elements.add(icon);

            // The level label is placed 96 under the icon's centre after scaling, so it moves with
            // the icon when the lift changes.
            AG2DPoint centerLevelAct = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x, icon.shape.center.y - 96);
            AG2DSize sizeLevelAct = AG2DSize.AG2DSizeMake(240, 60);
            String valueLevelAct = AGBasicString.format("%@: %d", AGBasicString.capitalize(DalneRex_2.shared().get("level")), EnumUpgradable.selected.getLevelUpgrade());

            QualeLin_2 messageLevelAct = new QualeLin_2(centerLevelAct,  sizeLevelAct, valueLevelAct);
            messageLevelAct.setTextSizeAndObjective(0.775f);
            elements.add(messageLevelAct);

            AGComposedElement frame = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(referenceElement.shape.center.x, referenceElement.shape.center.y -140 - 10) , 1.0f);
            // Composed frame behind the description, 150 below the centre; its height is the one
            // frame dimension that grows for the cannon layout (144 + 2.1 × extraNeace).
            frame.initWithComposedTexture(Tx.textureMenuBlueBase, frame.elements, 464, 144 + 2.1f * extraNeace, AGColor.AGColorWhite, 0.90f);
            elements.add(frame);

            // Picks the description format by key first and by selection kind second; a booster
            // with one of these keys never reaches the kind branches. The formulas match the chain
            // in menuBoosterInfoVideo, so a change to one formula changes only the menu it is
            // written in.
            String description;
            // StarsFactory fills three placeholders: stars per hour shortened with letters, the
            // primary currency's name for that count cast to int, and the shortened maximum the
            // factory holds.
            if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarsFactory"))
                description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), AGMath.reduceByLetterComplete(BoosterType.starsPerHour()), AG.EM().MMC().primary.name((int)BoosterType.starsPerHour()), AGMath.reduceByLetterComplete(BoosterType.maxStars()));
            else{
                // Discount quotes the discount that BoosterType says will apply next.
                if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Discount"))
                    description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), BoosterType.futureDiscountToApply());
                else{
                    if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier"))
                        description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), BoosterType.starsMultiplierValueNow());
                    else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Bullets"))
                        description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), 100 * (EnumUpgradable.selected.levelUpgrade.get() == 0 ? 1 : EnumUpgradable.selected.levelUpgrade.get()));
                    else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "Energy"))
                        description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), EnumUpgradable.selected.levelUpgrade.get() == 0 ? 10 :  AGMath.roundd(AGMath.elevarNumeroAf(10, EnumUpgradable.selected.levelUpgrade.get())));
                    else if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "BlockPoints")){
                        // Sums 1 + 2 + … + level: level 4 gives 10. At level 0 the sum stays 0,
                        // and the format below substitutes 1.
                        int value = 0;
                        for(int levelT = 0; levelT < EnumUpgradable.selected.levelUpgrade.get(); levelT++)
                            value += (levelT + 1);
                        description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), EnumUpgradable.selected.levelUpgrade.get() == 0 ?  1 : value);
                    }else{
                        // StrongBubbles quotes 50 per level with level 0 counted as 1: level 2
                        // shows 100.
                        if (AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StrongBubbles"))
                            description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), 50 *  (EnumUpgradable.selected.levelUpgrade.get() == 0 ?  1 : EnumUpgradable.selected.levelUpgrade.get()));
                        else if (EnumUpgradable.selectedEsCannon == 2){
                            Prestige up = (Prestige)EnumUpgradable.selected;
                            description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), up.starsMultiplier);
                        }else if (EnumUpgradable.selectedEsCannon == 3){
                            Stars up = (Stars)EnumUpgradable.selected;
                            description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), up.starsMultiplier);
                        }else if (EnumUpgradable.selectedEsCannon == 4){
                            Cards up = (Cards)EnumUpgradable.selected;
                            description = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get()), up.getPercentageReward());
                        }
                        else
                            description = DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get());
                    }
                }
            }

            // The description is centred in the frame but pulled down 1.125 × extraNeace, so in
            // the cannon layout the scroll strip fits above it inside the taller frame.
            AG2DPoint centerDescription = AG2DPoint.AG2DPointMake(frame.shape.center.x,  frame.shape.center.y - 1.125f * extraNeace);
            AG2DSize sizeDescription = AG2DSize.AG2DSizeMake(440, 130);

            QualeLin_2 messageDescription = new QualeLin_2(centerDescription,  sizeDescription, description);
            messageDescription.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);

            messageDescription.setTextSizeAndObjective(0.925f);
            messageDescription.haveShadow = false;
            messageDescription.setColorAndObjective(AGColor.AGColorBlueText);
            elements.add(messageDescription);

            // Adds a thin divider line and a scrolling strip of cannon evolutions, one 74 × 96
            // tile per CannonEvolutions entry in index order, handed to the scroll view with a
            // spacing of 10.
            if(isSpecialGameDetails){

                AG2DRectTexture textural = AGConstants.textureNull;
                AG2DPoint centerU = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x, referenceElement.shape.center.y  - 143);
                AGComposedElement frameU = new AGComposedElement(textural, centerU, 1.0f);
                frameU.initWithComposedTexture(Tx.textureMenuBlueBase, frameU.elements, 464, 2, AGColor.AGColorBlackTransparent25, 0.9f);
                elements.add(frameU);

                AG2DRect marginsScrollView = AG2DRect.AG2DRectMake(10, 0,  10, 0);
                AG2DPoint centerScrollView = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x, frame.shape.center.y + 66);
                AG2DSize sizeScrollView = AG2DSize.AG2DSizeMake(462, 96);
                AGViewScrollingElement scrollView = new AGViewScrollingElement(centerScrollView, sizeScrollView, marginsScrollView);
                elements.add(scrollView);
                AGArrayList<AGElement> cannonElements = new AGArrayList<>();
                // True only for the CannonPower booster; it changes the multiplier shown on each
                // tile and adds a second way for a tile to earn its tick.
                boolean isSpecialInternalGame =   EnumUpgradable.selectedEsCannon == 0 && EnumUpgradable.selected.value == BoosterType.Constants.CannonPower.value;


                for (int levelT = 0; levelT < CannonEvolutions.limit; levelT++){
                    CannonEvolutions levelE = CannonEvolutions.getByNum(levelT);
                    AGComposedElement container = new AGComposedElement(Tx.blockSquareWhite, AG2DPoint.AG2DPointMake(0,0), 1.0f);
                    container.setColorAndObjective(AGColor.AGColorBlackTransparent12);
                    container.shape.size.setValues(74.0f, 96.0f, 1.0f);

                    AGElement imageEvolutionCannon = levelE.createImage(0.0f, 4.0f, 0.75f);
                    container.addElement(imageEvolutionCannon);

                    AG2DPoint centerValuelvlElement = AG2DPoint.AG2DPointMake(0, -36.0f);
                    AG2DSize sizeValuelvlElement = AG2DSize.AG2DSizeMake(72.0f, 20.0f);
                    // Level requirements under 10000 print in full and larger ones are shortened
                    // with letters by reduceByLetterComplete; the multiplier label below uses the
                    // same 10000 cutoff.
                    String valuelvlElement = AGBasicString.concatenate("lvl ", levelE.levelToEvolution < 10000 ? AGBasicString.stringValueOfInt(levelE.levelToEvolution) : AGMath.reduceByLetterComplete(levelE.levelToEvolution));
                    QualeLin_2 messageValuelvlElement = new QualeLin_2(centerValuelvlElement,  sizeValuelvlElement, valuelvlElement);
                    messageValuelvlElement.setTextSizeAndObjective(0.5f);
                    container.addElement(messageValuelvlElement);

                    // CannonPower shows each evolution's powerMultiplierForMainCannon; other
                    // cannons show the evolution's getPowerOfEvolution.
                    int valueCondition = isSpecialInternalGame ? levelE.powerMultiplierForMainCannon :  levelE.getPowerOfEvolution();
                    AG2DPoint centerValueShot = AG2DPoint.AG2DPointMake(-9.0f, 36.0f);
                    AG2DSize sizeValueShot = AG2DSize.AG2DSizeMake(46.0f, 20.0f);
                    String valueStringShot = AGBasicString.concatenate("x", valueCondition < 10000 ? AGBasicString.stringValueOfInt(valueCondition) : AGMath.reduceByLetterComplete(valueCondition));
                    QualeLin_2 messageValueShot = new QualeLin_2(centerValueShot,  sizeValueShot, valueStringShot);
                    messageValueShot.setTextSizeAndObjective(0.475f);
                    messageValueShot.alignment = QualeLinAlign.IzquierdaCentrado;
                    container.addElement(messageValueShot);

                    // A tick marks evolutions already reached: the selection's own cannonEvolution
                    // at or past this tile, or, for CannonPower, the evolution that matches the
                    // booster's current level. A null cannonEvolution skips the first test.
                    if(EnumUpgradable.selected.cannonEvolution != null && EnumUpgradable.selected.cannonEvolution.value >= levelE.value){
                        AGIcon iconPositiveG = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(24.0f, 36.0f), 0.285f);
                        container.addElement(iconPositiveG);
                    }
                    if(isSpecialInternalGame && CannonEvolutions.getByLevel(BoosterType.get(BoosterType.Constants.CannonPower).levelUpgrade.get()).value >= levelE.value){
                        AGIcon iconPositiveG = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(24.0f, 36.0f), 0.285f);
                        container.addElement(iconPositiveG);
                    }

                    cannonElements.add(container);
                }
                scrollView.addArray(cannonElements, false, true, false,10.0f);
            }
            // The upgrade button sits 306 below the centre plus the extra offset, so it stays
            // under the taller frame.
            AG2DPoint centerButton = AG2DPoint.AG2DPointMake(referenceElement.shape.center.x, referenceElement.shape.center.y - 274 - 32 - extraNeace);
            AG2DSize sizeButton = AG2DSize.AG2DSizeMake(464,  100);
            AGComposedButton button = new AGComposedButton(centerButton,  sizeButton, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);

            elements.add(button);
            button.applyBright();
            QualeLin_2 stringButton;
            AGIcon image;
            AG2DPoint centerTextButton = button.shape.center.copy();
            AG2DSize sizeTextButton = AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height  * 0.66f);
            // Prestige (kind 2) shows the "unlock" text and later an open padlock; other kinds
            // start with no text and receive a price or MAX below.
            String stringTextButton = EnumUpgradable.selectedEsCannon == 2 ? AGBasicString.capitalize(DalneRex_2.shared().get("unlock")) :  null;
            stringButton = new QualeLin_2(centerTextButton,  sizeTextButton, stringTextButton);
            stringButton.setTextSizeAndObjective(1.275f);
            stringButton.moveCenterAndObjective(0, -1f);

            configureTextForMenu2(stringButton);
            // Binds the text to the live priceTotal, shortened with letters, so the button follows
            // the price as it changes; prestige and maxed upgrades skip this.
            if(EnumUpgradable.selectedEsCannon != 2 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
                AGBasicStringNumber basicString = new AGBasicStringNumber<>(EnumUpgradable.selected.priceTotal);
                basicString.reduceWithLetters = true;
                stringButton.setBasicString(basicString);
            }
            // Order matters: MAX replaces any price bound above, and for Stars (kind 3) the number
            // is replaced by a store purchase price for its purchase entry.
            if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel)
                stringButton.setText("MAX");
            else if(EnumUpgradable.selectedEsCannon == 3){
                Stars up = (Stars)EnumUpgradable.selected;
                stringButton.setBasicString( new AGBasicStringPricePurchase(up.purchase.value));
            }

            button.addElement(stringButton);

            // Open padlock at 0.80 scale for prestige, primary-currency icon at 0.58 otherwise;
            // both start centred on the text before the spreading below.
            image = new AGIcon(EnumUpgradable.selectedEsCannon == 2  ? Tx.candadoAbiertoIcon :  AGConstants.texturePrimaryCurrency, AG2DPoint.AG2DPointMake(stringButton.shape.center.x, stringButton.shape.center.y + 2.5f), EnumUpgradable.selectedEsCannon == 2  ? 0.80f :  0.58f);
            button.addElement(image);

            float paddings;
            if(EnumUpgradable.selectedEsCannon == 2){
                image.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
                paddings = 12.0f;
            }else
                paddings = 6.0f;

            // Spreads icon and text apart around their shared centre: the icon moves left by half
            // the text width plus the padding, the text right by half the icon width plus the
            // padding. With text 100 wide, an icon 40 wide and padding 6, the icon moves −56 and
            // the text +26.
            float desplacementText = -(stringButton.getWidth() * 0.5f) - paddings;
            float desplacementIcon = image.shape.size.width * 0.5f + paddings;
            image.moveCenterAndObjective(desplacementText, 0);
            stringButton.moveCenterAndObjective(desplacementIcon, 0);


            // UpgradeAttribute receives the selection's value and kind as floats. It is attached
            // even at max level, where the button is made untouchable just below.
            button.setActivity(new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttribute), false, (float)EnumUpgradable.selected.value, (float)EnumUpgradable.selectedEsCannon));
            // At max level the icon is hidden and the text is moved back left by the amount it was
            // pushed right, which returns MAX to the button centre.
            if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel){
                image.setIsHidden(true);
                stringButton.moveCenterAndObjective(-(image.shape.size.width * 0.5f) - paddings, 0);
                button.setCanTouch(false);
            }

            // Stars purchases show a store price without a currency icon, so the icon is hidden
            // and the text recentred the same way.
            if(EnumUpgradable.selectedEsCannon == 3 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel){
                image.setIsHidden(true);
                stringButton.moveCenterAndObjective(-(image.shape.size.width * 0.5f) - paddings, 0);
            }
        }
        return elements;
    }

	/**
	 * Card information for the card at index menu.useValue, independent of
	 * EnumUpgradable.selected. The layout repeats the card branch of menuBoosterInfo with the same
	 * offsets. The description always uses getPercentageReward, and the button keeps its default
	 * setup, without isForInformationMenu or initButton. contentElement must be an AGViewManaged
	 * when the new-card notice is shown.
	 */
	AGArrayList<AGElement> menuBoosterInfoCards(AGElement infoElement,AGElement contentElement,AGMenu menu)
    {	AGArrayList<AGElement> elementsForShow = new AGArrayList<AGElement>();

        // useValue is a float on the menu and is truncated to pick the card, so the opener must
        // store a whole card index there.
        Cards card = Cards.getByNum((int)menu.useValue);

        String title = AGBasicString.capitalize(DalneRex_2.shared().get(card.completeNameKey.get()));
        

        AGElement title2 = createTitle(infoElement,contentElement,title);
        elementsForShow.add(title2);


        // The new-card notice uses the same rule as menuBoosterInfo: level 1 with exactly one
        // copy.
        if(card.levelUpgrade.get() == 1 && card.currentCardsCount.get() == 1)
        {   AG2DPoint pointNotification = AG2DPoint.AG2DPointMake(infoElement.shape.center.x,infoElement.shape.center.y + 0.625f*infoElement.shape.size.height);
            AG2DSize sizeNotification = AG2DSize.AG2DSizeMake(0.90f*infoElement.shape.size.width,0.15f*infoElement.shape.size.height);
            String nameNotification =  DalneRex_2.shared().get("new_card_discovered");

            QualeLin_2 unlockNotification = new QualeLin_2(pointNotification,sizeNotification,nameNotification);
            unlockNotification.setTextSizeAndObjective(1.35f);
            unlockNotification.applyHideUnhideEffect();
            unlockNotification.setUpdateSpeed(150);
            ((AGViewManaged)contentElement).addExternalElement(unlockNotification);
        }

        // Same constructor arguments as in menuBoosterInfo, with kind 4 written out; enlarged,
        // moved 250 left and 33 down, and made untouchable.
        UpgradeEnumButton button = new UpgradeEnumButton(card,4,false,false,false,false,false);
        button.setSizeAndObjective(1.30f);
        button.setCenterAndObjective(infoElement.shape.center.x - 250,infoElement.shape.center.y - 33);
        button.setCanTouch(false);
        elementsForShow.add(button);

        AG2DPoint point1 = AG2DPoint.AG2DPointMake(button.shape.center.x,button.shape.center.y - button.shape.size.height*0.5f - 28);
        AG2DSize size1 = AG2DSize.AG2DSizeMake(220,40);
        String number1 =  AGBasicString.capitalize(DalneRex_2.shared().get(card.getCardType().nameKey));

        QualeLin_2 text1 = new QualeLin_2(point1,size1,number1);
        text1.haveShadow = false;
        text1.setTextSizeAndObjective(0.90f);
        text1.setColorAndObjective(card.getCardType().topColor);
        elementsForShow.add(text1);

        String description =  AGBasicString.format(DalneRex_2.shared().get(card.descriptionKey.get()),card.getPercentageReward());
        AG2DPoint point2 = AG2DPoint.AG2DPointMake(infoElement.shape.center.x+125,infoElement.shape.center.y+52);
        AG2DSize size2 = AG2DSize.AG2DSizeMake(474,90);

        QualeLin_2 text2 = new QualeLin_2(point2,size2,description);
        text2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text2.alignment = QualeLinAlign.Izquierda;
        text2.setTextSizeAndObjective(0.95f);
        text2.haveShadow = false;
        text2.setColorAndObjective(AGColor.AGColorBlueText);
        elementsForShow.add(text2);

        // Same five-row level table as menuBoosterInfo: row i at −4 − 40i, highlighted when the
        // card's level minus 1 equals i, so level 1 highlights the top row.
        for(int i=0;i<5;i++)
        {
			AG2DPoint point3 = AG2DPoint.AG2DPointMake(infoElement.shape.center.x -45,infoElement.shape.center.y -4-i*40);
            AG2DSize size3 = AG2DSize.AG2DSizeMake(134,35);

            String number2 =  AGBasicString.format("%@ - %d",AGBasicString.capitalize(DalneRex_2.shared().get("level")),i+1);

            QualeLin_2 textLevel = new QualeLin_2(point3,size3,number2);
            textLevel.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            textLevel.alignment = QualeLinAlign.IzquierdaCentrado;
            textLevel.setTextSizeAndObjective(0.90f);
            textLevel.haveShadow = false;
            textLevel.setColorAndObjective(card.levelUpgrade.get()-1 == i?AGColor.AGColorBlueText:AGColor.AGColorDarkGrey);
            elementsForShow.add(textLevel);


          	AG2DPoint point4 = AG2DPoint.AG2DPointMake(infoElement.shape.center.x +85,infoElement.shape.center.y -4-i*40);
            AG2DSize size4 = AG2DSize.AG2DSizeMake(114,35);

            String number3 =  AGBasicString.concatenate(AGBasicString.stringValueOfInt(card.cardValues[i]), "%");

            QualeLin_2 textPercentage = new QualeLin_2(point4,size4,number3);
            textPercentage.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            textPercentage.alignment = QualeLinAlign.DerechaCentrado;
            textPercentage.setTextSizeAndObjective(0.90f);
            textPercentage.haveShadow = false;
            textPercentage.setColorAndObjective(card.levelUpgrade.get()-1 == i?AGColor.AGColorCyan:AGColor.AGColorDarkGrey);
            elementsForShow.add(textPercentage);

        }

        return elementsForShow;
    }

    /**
     * Variant of the booster information menu whose main button runs menu.actInAcceptButton, set
     * by the opener, instead of upgrading, and whose optional second button runs
     * menu.actToAddInCloseActivity. The price text and currency icon are still built and placed as
     * in menuBoosterInfo but hidden, so the button shows a video or play icon. Cards (kind 4) stop
     * after the title.
     */
    public AGArrayList<AGElement> menuBoosterInfoVideo(AGElement infoElement,AGElement contentElement,AGMenu menu)
    {	AGArrayList<AGElement> elementsForShow = new AGArrayList<AGElement>();

        //TITULOO
        String title = AGBasicString.capitalize(DalneRex_2.shared().get(EnumUpgradable.selected.completeNameKey.get()));

        if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier"))
        {	title = AGBasicString.format(title, BoosterType.starsMultiplierValueNow());
        }

        title = AGBasicString.capitalize(title);

        AGElement title2 = createTitle(infoElement,contentElement,title);
        elementsForShow.add(title2);

        // Logs a Video_Show event with id InGame_ plus the selection's key every time the menu is
        // built, before the early return, so card selections are logged too.
        Map<String,Object> eventParameters = new HashMap<String,Object>();
        eventParameters.put("id",AGBasicString.concatenate("InGame_",EnumUpgradable.selected.key.get()));
        AGYodo1Manager.shared().logEventWithParameters
        ( "Video_Show",
          eventParameters
        );

        // Cards return here with only the title.
        if(EnumUpgradable.selectedEsCannon == 4)return elementsForShow;

        // Only the DoubleIncome booster gets the duration label under its icon.
        boolean showProgress = AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"DoubleIncome");

        AGElement elementDeco = AGMenus.createBrillo(infoElement.shape.center.x,infoElement.shape.center.y + 100);
        elementsForShow.add(elementDeco);

        // Uses the selection's plain texture rather than composeIcon, scaled so its larger side
        // becomes 130.
        AGIcon icon = new AGIcon(EnumUpgradable.selected.texture,AG2DPoint.AG2DPointMake(infoElement.shape.center.x,infoElement.shape.center.y + 100),1.0f);
        icon.setSizeAndObjective(130/ AGMath.maxFloat(icon.shape.size.width,icon.shape.size.height));
        elementsForShow.add(icon);

        // Same 464 × 144 frame at 150 below the centre as the non-cannon layout of
        // menuBoosterInfo; it has no extra height option here.
        AG2DPoint pointText = AG2DPoint.AG2DPointMake(infoElement.shape.center.x,infoElement.shape.center.y - 140 -10);
        AG2DSize sizeText = AG2DSize.AG2DSizeMake(464, 144);
        String nameText = "";

        AGComposedElement composedText = new AGComposedElement(AGConstants.textureNull,pointText,1.0f);
        composedText.initWithComposedTexture(Tx.textureMenuBlueBase, composedText.elements,sizeText.width,sizeText.height, AGColor.AGColorWhite,0.9f);
        elementsForShow.add(composedText);

        if(showProgress)
        {   AG2DPoint pointTime = AG2DPoint.AG2DPointMake
            (icon.shape.center.x,
             icon.shape.center.y - icon.shape.size.height*0.75f
            );
            AG2DSize sizeTime = AG2DSize.AG2DSizeMake(130,65);

            // Shows "15 min" when DoubleIncome already has accumulated time and "5 min" when it
            // has none; both labels are fixed text, not computed from the stored time.
            float currentTime = BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get();

            QualeLin_2 minText = new QualeLin_2(pointTime,sizeTime,currentTime>0?"15 min":"5 min");
            minText.setTextSizeAndObjective(0.9f);
            elementsForShow.add(minText);
        }

        // Same key-then-kind chain as menuBoosterInfo, with the same formulas: Bullets 100 per
        // level, Energy 10 at level 0, StrongBubbles 50 per level, level 0 counting as 1.
        if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StarsFactory"))
        {	nameText = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get())
                ,AGMath.reduceByLetterComplete(BoosterType.starsPerHour())
                ,AG.EM().MMC().primary.name((int)BoosterType.starsPerHour())
                ,AGMath.reduceByLetterComplete(BoosterType.maxStars())
            );
        }
        else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"Discount"))
        {	nameText = AGBasicString.format
            (DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get())
            ,BoosterType.futureDiscountToApply()
           );
        }
        else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StarMultiplier"))
        {	nameText = AGBasicString.format
            (DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get())
            ,BoosterType.starsMultiplierValueNow()
            );
        }
        else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"Bullets"))
        {	nameText = AGBasicString.format
            (DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get())
            ,(EnumUpgradable.selected.levelUpgrade.get() == 0?1:EnumUpgradable.selected.levelUpgrade.get())*100
            );
        }
        else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"Energy"))
        {	nameText = AGBasicString.format
            (DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get())
            ,EnumUpgradable.selected.levelUpgrade.get() == 0?10:AGMath.roundd(AGMath.elevarNumeroAf(10, EnumUpgradable.selected.levelUpgrade.get()))
            );
        }
        else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"BlockPoints"))
        {	int total = 0;
            // The while loop adds 1 + 2 + … + level: level 3 gives 6. Level 0 leaves 0 and the
            // format uses 1 instead.
            int i = 0;

            while (i<EnumUpgradable.selected.levelUpgrade.get())
            {	i++;
                
				total += i;
            }

            nameText = AGBasicString.format
            (DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get())
            ,EnumUpgradable.selected.levelUpgrade.get() == 0?1:total
            );
        }
        else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StrongBubbles"))
        {
            nameText = AGBasicString.format
            (DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get())
            ,(EnumUpgradable.selected.levelUpgrade.get() == 0?1:EnumUpgradable.selected.levelUpgrade.get())*50
            );
        }
        else if(EnumUpgradable.selectedEsCannon == 2)
        {	nameText = AGBasicString.format
            (DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get())
            ,((Prestige)EnumUpgradable.selected).starsMultiplier
            );
        }
        else if(EnumUpgradable.selectedEsCannon == 3)
        {	nameText = AGBasicString.format
            (DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get())
            ,((Stars)EnumUpgradable.selected).starsMultiplier
            );
        }

        else if(EnumUpgradable.selectedEsCannon == 4)
        {	nameText = AGBasicString.format
            (DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get())
            ,((Cards)EnumUpgradable.selected).getPercentageReward()
            );
        }
        else
        {	nameText = DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get());
        }


        //DESCRIPCION DE PODERES
        AG2DPoint point2 = composedText.shape.center.copy();
        AG2DSize size2 = AG2DSize.AG2DSizeMake(440,130);

        QualeLin_2 text2 = new QualeLin_2(point2,size2,nameText);
        text2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        text2.setTextSizeAndObjective(0.925f);
        text2.haveShadow = false;
        text2.setColorAndObjective(AGColor.AGColorBlueText);
        elementsForShow.add(text2);
        
        AGComposedButton buttonCancel;
        // With a close activity set, a red cancel button takes the right half (x +120, 224 wide)
        // and runs a copy of that activity, and the video button below shrinks to 224 at x −120.
        // Without one the video button spans 464 at the centre.
        if(menu.actToAddInCloseActivity != null)
        {
        	AG2DPoint buttonPoint = AG2DPoint.AG2DPointMake
        	(infoElement.shape.center.x + 120
		    ,infoElement.shape.center.y - 274 - 32
		    );

		    AG2DSize buttonSize = AG2DSize.AG2DSizeMake(224,100);

		    buttonCancel = new AGComposedButton(buttonPoint,buttonSize
		    ,Tx.textureMenuRed,AGColor.AGColorWhite,0.85f
		    );
		    elementsForShow.add(buttonCancel);

		    AG2DPoint iconPoint = AG2DPoint.AG2DPointMake(buttonCancel.shape.center.x,buttonCancel.shape.center.y + 1);

		    AGIcon iconNegative = new AGIcon(Tx.textureIconNegative,iconPoint,1.0f);
		    iconNegative.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		    buttonCancel.addElement(iconNegative);

		    // setActivity receives a copy of the close act, cast to AGActBasic.
		    buttonCancel.setActivity((AGActBasic)menu.actToAddInCloseActivity.copy());
        }

        AG2DPoint buttonPoint = AG2DPoint.AG2DPointMake
        (infoElement.shape.center.x + (menu.actToAddInCloseActivity != null?-120:0)
	    ,infoElement.shape.center.y - 274 - 32
	    );

	    // Width and position both follow the presence of the close activity, so the two buttons
	    // never overlap.
	    AG2DSize buttonSize = AG2DSize.AG2DSizeMake(menu.actToAddInCloseActivity != null?224:464,100);

	    AGComposedButton buttonVideo = new AGComposedButton(buttonPoint,buttonSize
	    ,Tx.textureMenuGreenButtonGradient
	    ,AGColor.AGColorWhite,0.85f
	    );
	    elementsForShow.add(buttonVideo);
	    // canTouchByRewardedVideo is set here as on the video buttons of the reward menus in this
	    // class.
	    buttonVideo.canTouchByRewardedVideo = true;
	    buttonVideo.applyBright();

        //PRIMERO AGREGAR EL TEXTO
        QualeLin_2 priceText = new QualeLin_2
       	(buttonVideo.shape.center.copy()
	    ,AG2DSize.AG2DSizeMake(buttonVideo.shape.size.width*0.80f,buttonVideo.shape.size.height*0.66f)
	    ,EnumUpgradable.selectedEsCannon == 2?AGBasicString.capitalize(DalneRex_2.shared().get("unlock")):null
	    );
	    // Same text box, size and 1-unit drop as the upgrade button in menuBoosterInfo, so the
	    // hidden price lines up the same way.
	    priceText.setTextSizeAndObjective(1.275f);
	    priceText.moveCenterAndObjective(0,-1);
	    configureTextForMenu2(priceText);

	    if(EnumUpgradable.selectedEsCannon != 2 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel)
	    {	AGBasicStringNumber number = new AGBasicStringNumber<>(EnumUpgradable.selected.priceTotal);
	    	number.reduceWithLetters = true;
	    	priceText.setBasicString(number);
	    }

	    //PRECIO
	    if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel)
	   	{   priceText.setText("MAX");
	   	}
	    else if(EnumUpgradable.selectedEsCannon == 3)
	    {	priceText.setBasicString(new AGBasicStringPricePurchase(((Stars)EnumUpgradable.selected).purchase.value));
	    }

	    buttonVideo.addElement(priceText);

	    AGIcon iconPrimaryCurrency = new AGIcon
	    (EnumUpgradable.selectedEsCannon == 2
	    ?Tx.candadoAbiertoIcon
	    :AGConstants.texturePrimaryCurrency
	    ,AG2DPoint.AG2DPointMake(priceText.shape.center.x,priceText.shape.center.y + 2.5f)
	    ,EnumUpgradable.selectedEsCannon != 2?0.58f:0.80f
	    );
	    buttonVideo.addElement(iconPrimaryCurrency);

	    float displacementIcon = 6.0f;
	    if(EnumUpgradable.selectedEsCannon == 2)
	    {	displacementIcon = 12;
	    	iconPrimaryCurrency.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
	    }

	    // Same spreading as menuBoosterInfo: icon left by half the text width plus padding, text
	    // right by half the icon width plus padding; padding is 12 for prestige and 6 otherwise.
	    iconPrimaryCurrency.moveCenterAndObjective(-(priceText.getWidth()*0.5f)-displacementIcon,0);
	    priceText.moveCenterAndObjective((iconPrimaryCurrency.shape.size.width*0.5f)+displacementIcon,0);

	    // Price text and icon are hidden here, before the video icon is added; the later hide and
	    // recentring calls still adjust them.
	    priceText.setIsHidden(true);
	    iconPrimaryCurrency.setIsHidden(true);

	    // Play icon when free videos are available, video icon otherwise, drawn 1.20× at the
	    // button centre in the same green as the text.
	    AGIcon videoIcon = new AGIcon(QuavaNo_2.haveFreeVideos()?Tx.playIcon:Tx.videoIcon,AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x,buttonVideo.shape.center.y + 1),1.20f);
	    videoIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
	    buttonVideo.addElement(videoIcon);
	    
		// The accept act is copied when present; without one the video button has no activity.
		if(menu.actInAcceptButton != null)
		{	buttonVideo.setActivity((AGActBasic)menu.actInAcceptButton.copy());
		}

		// At max level the button is made untouchable, so no video can start for an upgrade that
		// is already maxed.
		if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel)
		{	iconPrimaryCurrency.setIsHidden(true);
			priceText.moveCenterAndObjective(-(iconPrimaryCurrency.shape.size.width*0.5f)-displacementIcon,0);
			buttonVideo.setCanTouch(false);
	    }

	    if(EnumUpgradable.selectedEsCannon == 3 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel)
	   	{	iconPrimaryCurrency.setIsHidden(true);
			priceText.moveCenterAndObjective(-(iconPrimaryCurrency.shape.size.width*0.5f)-displacementIcon,0);
		}

        return elementsForShow;
    }

	/**
	 * Builds the stars-factory collection screen and changes state while doing so. It zeroes the
	 * live producedStarsByFactory counter, snapshots BoosterType.producedStars() into
	 * producedStarsByFactoryDefinitivo, and finally zeroes secondsToRewardOfflineStarsFactory. The
	 * snapshot taken after the counters are cleared sets the progress bar, the counter offset and
	 * both reward amounts. One button runs GetRewardWithGems for ten times the stars; the other
	 * plays a rewarded video for three times.
	 */
	public	AGArrayList<AGElement> menuStarsFactoryCollect(AGElement frame,AGElement container,AGMenu menu){
			AGArrayList<AGElement> list=new AGArrayList<>();
				BoosterType.producedStarsByFactory.set(0.0);
				BoosterType.producedStarsByFactoryDefinitivo=0;
			// Read once, after both counters were cleared; every amount below uses this local
			// value, so later changes to the factory do not alter what the buttons pay.
			long producedStars=BoosterType.producedStars();
			BoosterType.producedStarsByFactoryDefinitivo=producedStars;
			
			list.add(createTitle(frame,container,AGBasicString.capitalize(DalneRex_2.shared().get("stars_factory"))));
			
			AGIcon iconStars=new AGIcon(Tx.starsFactoryIcon,AG2DPoint.AG2DPointMake(frame.shape.center.x-178,frame.shape.center.y+156.0f),2.9f);
			list.add(iconStars);
			
			// Stars per hour printed as the letter-reduced number with two decimals followed by
			// its letter suffix, left-aligned so the icon can follow it.
			QualeLin_2 stringStarsPerHour=new QualeLin_2(AG2DPoint.AG2DPointMake(frame.shape.center.x+14.0f,iconStars.shape.center.y+32.0f),AG2DSize.AG2DSizeMake(140.0f,64.0f),AGBasicString.format("%@%@",AGBasicString.stringValueOfFloatWithDecimals((float)AGMath.reduceByLetterNumber(BoosterType.starsPerHour()),2),AGMath.reduceByLetterLetter(BoosterType.starsPerHour())));
				stringStarsPerHour.setTextSizeAndObjective(1.0f);
				stringStarsPerHour.alignment=QualeLinAlign.IzquierdaCentrado;
				stringStarsPerHour.colorize(ElveVik_2.titleColor);
			list.add(stringStarsPerHour);
				
			// The icon's x starts at the label's left edge plus the drawn text width, then moves a
			// further 11 plus half its own width, so it trails the text whatever its length.
			AGIcon iconStarsPerHour=new AGIcon(AG.EM().MMC().primary.texture,AG2DPoint.AG2DPointMake(stringStarsPerHour.shape.center.x-(stringStarsPerHour.shape.size.width*0.5f)+stringStarsPerHour.getWidth(),stringStarsPerHour.shape.center.y),0.60f);
				iconStarsPerHour.moveCenterAndObjective(11.0f+(iconStarsPerHour.shape.size.width*0.5f),0.0f);
			list.add(iconStarsPerHour);
			
			QualeLin_2 seconds=new QualeLin_2(AG2DPoint.AG2DPointMake(iconStarsPerHour.shape.center.x+116.0f,iconStars.shape.center.y+32.0f),AG2DSize.AG2DSizeMake(180.0f,64.0f),AGBasicString.format("/ %@",DalneRex_2.shared().get("hour")));
				seconds.setTextSizeAndObjective(1.05f);
				seconds.alignment=QualeLinAlign.IzquierdaCentrado;
				seconds.colorize(ElveVik_2.titleColor);
			list.add(seconds);
			
			QualeLin_2 stringMaxStars=new QualeLin_2(AG2DPoint.AG2DPointMake(frame.shape.center.x+14.0f,iconStars.shape.center.y-32.0f),AG2DSize.AG2DSizeMake(140.0f,64.0f),AGBasicString.format("%@%@",AGBasicString.stringValueOfFloatWithDecimals((float)AGMath.reduceByLetterNumber( BoosterType.maxStars() ),2),AGMath.reduceByLetterLetter( BoosterType.maxStars() )));
				stringMaxStars.setTextSizeAndObjective(1.0f);
				stringMaxStars.alignment=QualeLinAlign.IzquierdaCentrado;
				stringMaxStars.colorize(ElveVik_2.titleColor);
			list.add(stringMaxStars);
				
			AGIcon iconMaxStars=new AGIcon(AG.EM().MMC().primary.texture,AG2DPoint.AG2DPointMake(stringMaxStars.shape.center.x-(stringMaxStars.shape.size.width*0.5f)+stringMaxStars.getWidth(),stringMaxStars.shape.center.y),0.6f);
				iconMaxStars.moveCenterAndObjective(11.0f+(iconMaxStars.shape.size.width*0.5f),0.0f);
			list.add(iconMaxStars);

			QualeLin_2 max=new QualeLin_2(AG2DPoint.AG2DPointMake(iconMaxStars.shape.center.x+118.0f,iconStars.shape.center.y-32.0f),AG2DSize.AG2DSizeMake(180.0f,64.0f),"max");
				max.setTextSizeAndObjective(1.05f);
				max.alignment=QualeLinAlign.IzquierdaCentrado;
				max.colorize(ElveVik_2.titleColor);
			list.add(max);
			
			// Empty bar frame, untouchable and fullArea; the filled part is a separate view whose
			// width is the production fraction of 460.
			AGComposedButton progressBar=new AGComposedButton(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y-26.0f), AG2DSize.AG2DSizeMake(460.0f,110.0f), Tx.textureMarcoComplex, AGColor.AGColorWhite, 2.5f);
				progressBar.setCanTouch(false);
				progressBar.fullArea=true;
			list.add(progressBar);
				
			// Fraction of the cap already produced: 250 of 1000 gives 0.25, so the fill is 115
			// wide and centred at x − 230 + 57.5, which keeps its left edge on the bar's left
			// edge. The fraction is not limited to 0–1 here.
			float percentage=(AGMath.rounddf(producedStars)/AGMath.rounddf(BoosterType.maxStars()));
			AGViewElement fillView=new AGViewElement(AG2DPoint.AG2DPointMake((frame.shape.center.x-230.0f)+(percentage*460.0f*0.5f),frame.shape.center.y-26.0f),AG2DSize.AG2DSizeMake(percentage*460.0f,110.0f));
				fillView.showBase=false;
			list.add(fillView);

			// Two green frames and one light-green frame go into the fill view, all at the full
			// bar size and centre rather than at the fill's size.
			for(int i=0;i<2;i++){
				AGComposedButton progressBarDet=new AGComposedButton(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y-26.0f), AG2DSize.AG2DSizeMake(460.0f,110.0f), Tx.textureMarcoComplex, AGColor.AGColorGreen, 2.5f);
					progressBarDet.setCanTouch(false);
					progressBarDet.fullArea=true;
				fillView.addElement(progressBarDet);
			}
			AGComposedButton progressBarLight=new AGComposedButton(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y-26.0f), AG2DSize.AG2DSizeMake(460.0f,110.0f), Tx.textureMarcoComplex, AGColor.AGColorGreenLight, 2.5f);
				progressBarLight.setCanTouch(false);
				progressBarLight.fullArea=true;
			fillView.addElement(progressBarLight);
			
			// Counter text to the right of centre, 299 wide, left-aligned; it starts with no text
			// and is bound to a number below.
			QualeLin_2 producedByFactory=new QualeLin_2(AG2DPoint.AG2DPointMake(progressBar.shape.center.x+115.0f,progressBar.shape.center.y-2.0f),AG2DSize.AG2DSizeMake(299.0f,110.0f),null);
				producedByFactory.haveShadow=false;
				producedByFactory.alignment=QualeLinAlign.IzquierdaCentrado;
				producedByFactory.setTextSizeAndObjective(1.35f);
			list.add(producedByFactory);
			// The counter is bound to the live producedStarsByFactory value, which was zeroed
			// above, not to the snapshot.
			AGBasicStringNumber producedNumber=new AGBasicStringNumber<>(BoosterType.producedStarsByFactory);
				producedNumber.reduceWithLetters=true;
			producedByFactory.setBasicString(producedNumber);
				
			// Primary-currency icon 35 left of the counter's left edge, 1 higher.
			AGIcon iconStarsProduced=new AGIcon(AG.EM().MMC().primary.texture,AG2DPoint.AG2DPointMake(producedByFactory.shape.center.x-(producedByFactory.shape.size.width*0.5f)-35.0f,producedByFactory.shape.center.y+1.0f),0.75f);
			list.add(iconStarsProduced);
			
			// Short amounts are shifted right so the counter stays centered in the bar
			if( producedStars<100){
				producedByFactory.moveCenterAndObjective(35.0f,0.0f);
				iconStarsProduced.moveCenterAndObjective(35.0f,0.0f);
			}else if(producedStars>=100 && producedStars<1000){
				producedByFactory.moveCenterAndObjective(25.0f,0.0f);
				iconStarsProduced.moveCenterAndObjective(25.0f,0.0f);
			}
			// Prompt 160 below the centre that appears later through the objective chain set up
			// below.
			QualeLin_2 stringMultiplyText=new QualeLin_2(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y-160.0f), AG2DSize.AG2DSizeMake(440.0f, 60.0f),AGBasicString.capitalize(DalneRex_2.shared().get("multiply_benefits")));
				stringMultiplyText.setTextSizeAndObjective(1.3f);
				stringMultiplyText.haveShadow=false;
				stringMultiplyText.setColorAndObjective(AGColor.AGColorTextBase);
 			list.add(stringMultiplyText);
			stringMultiplyText.colorSpeed=24.0f;
			
			stringMultiplyText.setIsHidden(true);
			// The prompt starts hidden and fully transparent (alpha −255 added), waits 2.5 through
			// a Wait objective, then a composed act shows it and adds 255 alpha back, so it fades
			// in after the delay.
			stringMultiplyText.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false,AGColor.AGColorMake(0, 0, 0, -255)));
		    AGActComposed actShow=new AGActComposed(false);
		    actShow.setElement(stringMultiplyText);
			    actShow.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Show)));
			    actShow.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false,AGColor.AGColorMake(0, 0, 0, 255)));
			
		    stringMultiplyText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0.0f,2.5f));
			stringMultiplyText.addObjective(actShow);
			    
			// Blue button at +127, −247, later enlarged and moved to about +164, −290.
			AGComposedButton collect=new AGComposedButton(AG2DPoint.AG2DPointMake(frame.shape.center.x+127.0f,frame.shape.center.y-247.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f),Tx.textureMenuBlueButtonGradient,AGColor.AGColorWhite, 1.0f);
			collect.sizeToAdd=0.0f;
 			list.add(collect);
			
			// GetRewardWithGems gets 10 and 10 × producedStars: 400 stars gives 4000. The "x10"
			// label and the 10 beside the secondary-currency icon match these numbers. actForUse
			// attaches StarsFactoryCollectNoCloseNoRecreate to the reward.
			AGAct getReward=new AGAct(GMObjective.get(GMObjective.Constants.GetRewardWithGems),false,10,10L*producedStars);
				getReward.stringForUse.set("Stars Factory Menu");
				getReward.stringForUse2.set("Triple Reward");
				AGActBasic act=new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectNoCloseNoRecreate));
			getReward.actForUse=act;	
			collect.setActivity(getReward);
			
			QualeLin_2 collectText=new QualeLin_2(AG2DPoint.AG2DPointMake(collect.shape.center.x,collect.shape.center.y+15.0f),AG2DSize.AG2DSizeMake((collect.shape.size.width*0.725f),collect.shape.size.height*0.65f),AGBasicString.format("x10 %@",AGBasicString.capitalize(AG.EM().MMC().primary.name(2))));
				collectText.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
				collectText.setTextSizeAndObjective(1.05f);
			collect.addElement(collectText);
			
			AGIcon baseButtonr=new AGIcon(Tx.baseInferiorBotonesDerecha,AG2DPoint.AG2DPointMake((collect.shape.center.x)+83.0f,(collect.shape.center.y)-26.0f),2.0f);
				baseButtonr.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
			collect.addElement(baseButtonr);
			
			AGIcon baseButtonLeft=new AGIcon(Tx.baseInferiorBotonesIzquierda,AG2DPoint.AG2DPointMake((collect.shape.center.x)-83.0f,(collect.shape.center.y)-26.0f),2.0f);
				baseButtonLeft.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
			collect.addElement(baseButtonLeft);
			
 			AGIcon baseButtonCenter=new AGIcon(Tx.baseInferiorBotonesCentro,AG2DPoint.AG2DPointMake((collect.shape.center.x),(collect.shape.center.y)-26.0f),2.0f);
 				baseButtonCenter.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
				// Centre piece of the button's base strip fills the 166-unit span between the two
				// end caps: 166 minus half of each cap's width.
				baseButtonCenter.shape.size.width=166.0f-(baseButtonLeft.shape.size.width*0.5f)-(baseButtonr.shape.size.width*0.5f);
			collect.addElement(baseButtonCenter);
			
			QualeLin_2 cantGems=new QualeLin_2(AG2DPoint.AG2DPointMake(collect.shape.center.x,collect.shape.center.y-27.0f),AG2DSize.AG2DSizeMake((collect.shape.size.width*0.70f),collect.shape.size.height*0.35f),AGBasicString.stringValueOfInt(10));
				cantGems.haveShadow=false;
				cantGems.setColorAndObjective(AGColor.AGColorMake(219, 245, 255, 255));
				cantGems.setTextSizeAndObjective(0.725f);
 			collect.addElement(cantGems);
			
 			AGIcon icongem=new AGIcon(AG.EM().MMC().secondary.texture,cantGems.shape.center.copy(),0.40f);
 			collect.addElement(icongem);
			// Icon and number are spread apart around their shared centre, each offset by half the
			// other's width plus 3.
			icongem.moveCenterAndObjective(-(cantGems.getWidth()*0.5f)-3.0f,1.0f);
			cantGems.moveCenterAndObjective((icongem.shape.size.width*0.5f)+3.0f,0.0f);
 			
			// Red button mirrors the blue one at −126, −247.
			AGComposedButton collect2=new AGComposedButton(AG2DPoint.AG2DPointMake(frame.shape.center.x-126.0f,frame.shape.center.y-247.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f),Tx.textureMenuRed,AGColor.AGColorWhite, 1.0f);
			collect2.sizeToAdd=0.0f;
			list.add(collect2);
			
			collect2.canTouchByRewardedVideo=true;
			
			// Logs Video_Show with id Idle_Initial when the menu is built, not when the video
			// plays.
			Map<String, Object> dictionary=new HashMap<String,Object>();
				dictionary.put("id","Idle_Initial");
			AGYodo1Manager.shared().logEventWithParameters("Video_Show",dictionary);
			
			// The red button shows the rewarded video; the reward chain runs afterwards: a visual
			// reward of 3 × producedStars (400 gives 1200), the collect step that does not close,
			// then a direct close of this menu.
			AGActBasic getRw=AGActBasic.showRewardedVideo("Idle_Initial","Double reward");
		
			AGActComposed getRewardVideo=new AGActComposed(false);
			
			AGActBasic act2=new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
				act2.floatForUse=producedStars*3L;
			getRewardVideo.addObjective(act2);
	
				AGActBasic act3=new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectNoCloseNoRecreate));
			getRewardVideo.addObjective(act3);
		
			getRewardVideo.addObjective(AGMenus.closeMenuFunctionDirect(menu,container));
	
			getRw.setVideoRewardActivity(getRewardVideo);

		collect2.setActivity(getRw);
		
		QualeLin_2 collectText2=new QualeLin_2(AG2DPoint.AG2DPointMake(collect2.shape.center.x,collect2.shape.center.y+15.0f),AG2DSize.AG2DSizeMake((collect2.shape.size.width*0.725f),collect2.shape.size.height*0.65f),AGBasicString.format("x3 %@",AGBasicString.capitalize(AG.EM().MMC().primary.name(2))));
			collectText2.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
			collectText2.setTextSizeAndObjective(1.05f);
		collect2.addElement(collectText2);
		
		AGIcon baseButtonr2=new AGIcon(Tx.baseInferiorBotonesDerecha,AG2DPoint.AG2DPointMake((collect2.shape.center.x)+83.0f,(collect2.shape.center.y)-26.0f),2.0f);
			baseButtonr2.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		collect2.addElement(baseButtonr2);
		
		AGIcon baseButtonLeft2=new AGIcon(Tx.baseInferiorBotonesIzquierda,AG2DPoint.AG2DPointMake((collect2.shape.center.x)-83.0f,(collect2.shape.center.y)-26.0f),2.0f);
			baseButtonLeft2.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		collect2.addElement(baseButtonLeft2);
		
			AGIcon baseButtonCenter2=new AGIcon(Tx.baseInferiorBotonesCentro,AG2DPoint.AG2DPointMake((collect2.shape.center.x),(collect2.shape.center.y)-26.0f),2.0f);
				baseButtonCenter2.setColorAndObjective(AGColor.AGColorRed_187_29_58);
				baseButtonCenter2.shape.size.width=166.0f-(baseButtonLeft2.shape.size.width*0.5f)-(baseButtonr2.shape.size.width*0.5f);
		collect2.addElement(baseButtonCenter2);
		
		// "Free" when free videos are available, otherwise the capitalized "watch" plus "video".
		QualeLin_2 adText=new QualeLin_2(AG2DPoint.AG2DPointMake(collect2.shape.center.x,collect2.shape.center.y-27.0f),AG2DSize.AG2DSizeMake((collect2.shape.size.width*0.70f),collect2.shape.size.height*0.35f),(QuavaNo_2.haveFreeVideos())?DalneRex_2.shared().get("Free"):AGBasicString.format("%@ %@",AGBasicString.capitalize(DalneRex_2.shared().get("watch")),DalneRex_2.shared().get("video")));
			adText.haveShadow=false;
 			adText.setColorAndObjective(AGColor.AGColorMake(255, 129, 154, 255));
			adText.setTextSizeAndObjective(0.625f);
		collect2.addElement(adText);
		
		// Both buttons are enlarged 1.3× after their children are placed, then pushed 37 outward
		// and 43 down, which widens the gap between them.
		collect.setSizeAndObjective(1.3f);
		collect2.setSizeAndObjective(1.3f);
		collect.moveCenterAndObjective(37.0f,-43.0f);
		collect2.moveCenterAndObjective(-37.0f,-43.0f);
		
			// Cleared last, after every amount above was computed from the snapshot.
			BoosterType.secondsToRewardOfflineStarsFactory=0;
		return list;
	}
	/**
	 * Confirmation screen for a prestige restart: two description texts, an OK button and a Cancel
	 * button. Which prestige is upgraded is decided inside UpgradeSelectedPrestige, not by
	 * anything read in this method.
	 */
	AGArrayList<AGElement> menuRestartGameByPrestige(AGElement frame,AGElement container,AGMenu menu){
		AGArrayList<AGElement>elements=new AGArrayList<>();
			elements.add(createTitle( frame, container, AGBasicString.capitalize(DalneRex_2.shared().get("prestige"))));
				QualeLin_2 descriptionText=new QualeLin_2(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y+118.0f),AG2DSize.AG2DSizeMake(480.0f,80.0f),DalneRex_2.shared().get("prestige_restart_1"));
					descriptionText.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
					descriptionText.setTextSizeAndObjective(0.90f);
					descriptionText.haveShadow=false;
					descriptionText.setColorAndObjective(AGColor.AGColorTextBase);
				elements.add(descriptionText);
				QualeLin_2 descriptionText2=new QualeLin_2(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y-48.0f),AG2DSize.AG2DSizeMake(480.0f,180.0f),DalneRex_2.shared().get("prestige_restart_2"));
					descriptionText2.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
					descriptionText2.setTextSizeAndObjective(0.90f);
					descriptionText2.haveShadow=false;
					descriptionText2.setColorAndObjective(AGColor.AGColorTextBase);
 				elements.add(descriptionText2);
 			AGComposedButton buttonUpgradeSelected=new AGComposedButton(AG2DPoint.AG2DPointMake(frame.shape.center.x+130.0f, frame.shape.center.y-250.0f), AG2DSize.AG2DSizeMake(228.59999f, 82.799995f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.85f);
 				// OK runs UpgradeSelectedPrestige first and RemoveAllMenus second.
 				AGActComposed actUpgradeSelected=new AGActComposed(false);
 				actUpgradeSelected.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.UpgradeSelectedPrestige)));
 				actUpgradeSelected.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
 			buttonUpgradeSelected.setActivity(actUpgradeSelected);
 			elements.add(buttonUpgradeSelected);
 				buttonUpgradeSelected.applyBright();	
 			QualeLin_2 buttonOkText=new QualeLin_2(buttonUpgradeSelected.shape.center.copy(),AG2DSize.AG2DSizeMake(buttonUpgradeSelected.shape.size.width*0.8f, buttonUpgradeSelected.shape.size.height*0.66f),DalneRex_2.shared().get("Ok"));
 				buttonOkText.setTextSizeAndObjective(1.035f);
 				configureTextForMenu2(buttonOkText);
 			buttonUpgradeSelected.addElement(buttonOkText);
 			
 			AGComposedButton buttonCancelUpgradeSelected=new AGComposedButton(AG2DPoint.AG2DPointMake(frame.shape.center.x-130.0f, frame.shape.center.y-250.0f), AG2DSize.AG2DSizeMake(228.59999f, 82.799995f), Tx.textureMenuRed,AGColor.AGColorWhite,0.85f);
 				// Cancel only closes this menu through AGMenus.closeMenuFunction; nothing is
 				// upgraded.
 				buttonCancelUpgradeSelected.setActivity(AGMenus.closeMenuFunction(menu,container));	
 			elements.add(buttonCancelUpgradeSelected);
 				buttonCancelUpgradeSelected.applyBright();	
 			QualeLin_2 buttonCancelText=new QualeLin_2(buttonCancelUpgradeSelected.shape.center.copy(),AG2DSize.AG2DSizeMake(buttonCancelUpgradeSelected.shape.size.width*0.8f, buttonCancelUpgradeSelected.shape.size.height*0.66f),DalneRex_2.shared().get("Cancel"));
 				buttonCancelText.setTextSizeAndObjective(1.035f);
 				// Red text styling to match the red cancel button.
 				configureTextForMenu3(buttonCancelText);
 			buttonCancelUpgradeSelected.addElement(buttonCancelText);
		return elements;
	}

	/**
	 * Generic reward screen, used for level-up: it shows prize under a glow and a currency cluster
	 * and, from levelUserTop 3 up, a gem button and a video button that multiply the prize.
	 * idVideo is both GetRewardWithGems' first number and the figure printed beside the
	 * secondary-currency icon. extraAct, when given, is copied into the gem act and added to the
	 * video reward chain.
	 */
	AGArrayList<AGElement> menuEarnStars(AGElement interfaceMenu,AGElement buttonClose,AGMenu thisMenu,String title,long prize,int idVideo,String key,String value,AGActBasic extraAct){
		AGArrayList<AGElement> elements=new AGArrayList<>();

		// Low levels (levelUserTop 2 or less) move everything down 50, pairing with height()
		// taking 100 off the LevelUp menu.
		float addYAllInterface=0.f;
		
		// Low-level players get no reward buttons, so the content is shifted down
		if(MainMenu.ref.levelUserTop<=2){
			addYAllInterface=-50.f;
		}
		
		// Preloads an interstitial when the country allows them, one will be shown and none is
		// loaded yet, and PlayedTime has reached 20; menuGiftBox and menuRuleta run the same
		// check.
		if(GM.G().countryAvailableForInterstitials && QuavaNo_2.shared().willShowInterstitial() && !QuavaNo_2.shared().isInterstitialAvailable()){
			if(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get().longValue()>=20L){
				QuavaNo_2.shared().loadInterstitial();
			}
		}
		elements.add(createTitle(interfaceMenu,buttonClose,title));
		AGElement circleBrigth2=AGMenus.createBrillo(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y+30.f+addYAllInterface);
		elements.add(circleBrigth2);
        // Currency cluster from createCurrenciesIcon: primary texture as the main pieces,
        // secondary as the small ones.
        AGElement elementsCurrencies=createCurrenciesIcon(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y+30.f+addYAllInterface,AG.EM().MMC().primary.texture,AG.EM().MMC().secondary.texture);
        elements.add(elementsCurrencies);
        
        String youGetString=DalneRex_2.shared().get("you_get");
        QualeLin_2 youGet=new QualeLin_2(AG2DPoint.AG2DPointMake(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y-120.f+addYAllInterface),AG2DSize.AG2DSizeMake(200.0f, 80.0f),AGBasicString.capitalize(youGetString));
        youGet.setTextSizeAndObjective(1.f);
        youGet.haveShadow=false;
        youGet.setColorAndObjective(AGColor.AGColorTextBase);
        elements.add(youGet);
        
        // Amount is the prize shortened with letters, in yellow/brown, placed 1 below "you get"
        // before the two are spread.
        QualeLin_2 amountGemas=new QualeLin_2(AG2DPoint.AG2DPointMake(youGet.shape.center.x,youGet.shape.center.y-1.f),AG2DSize.AG2DSizeMake(200.0f, 80.0f),AGMath.reduceByLetterComplete(prize));
        amountGemas.colorize(AGColor.Constants.Yellow_Brown);
        amountGemas.setTextSizeAndObjective(1.135f);
        amountGemas.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        elements.add(amountGemas);
        // Place "you get" and the amount side by side
        AG2DPoint rightPosition=AG2DPoint.AG2DPointMake(youGet.getWidth()*0.5f+6.f,0.f);
        AG2DPoint leftPosition=AG2DPoint.AG2DPointMake(-(amountGemas.getWidth()*0.5f)-6.f,0.f);
        // Both move a further 23 left. youGet goes left by half the amount's width plus 6 and the
        // amount right by half youGet's width plus 6, so the two texts end up side by side with a
        // 12-unit gap.
        float desp=-23.f;
        youGet.moveCenterAndObjective(leftPosition.x+desp,leftPosition.y);
        amountGemas.moveCenterAndObjective(rightPosition.x+desp,rightPosition.y);
        float spaceToGem=25.f;
        // Primary-currency icon 25 right of the amount's right edge, read after the amount has
        // moved.
        AGIcon gemasIcon2=new AGIcon(AG.EM().MMC().primary.texture,AG2DPoint.AG2DPointMake(amountGemas.shape.center.x+amountGemas.getWidth()*0.5f+spaceToGem,amountGemas.shape.center.y+2.f),0.55f);
        elements.add(gemasIcon2);
        
        
        
        // Multipliers by levelUserTop: 3–5 gives 6 for gems and 3 for video, 6–8 gives 30 and 7, 9
        // and above 75 and 15; levels 0–2 show no buttons. The second if overrides the first from
        // level 9.
        boolean showVideo=MainMenu.ref.levelUserTop>2;
        int multiplicador=6;
        int multiplicadorVideo=3;
        if(MainMenu.ref.levelUserTop>=6){
        	multiplicadorVideo=7;
        	multiplicador=30;
        }
        if(MainMenu.ref.levelUserTop>=9){
        	multiplicadorVideo=15;
        	multiplicador=75;
        }
        // Gem button at +127 and video button at −126, both 222 below the centre (shifted by the
        // level offset only in the text above).
        if(showVideo){
            float xCenter=interfaceMenu.shape.center.x+127.f;
            float yCenter=interfaceMenu.shape.center.y-222.f;
            AGComposedButton buttonGetRewardDobleGems=new AGComposedButton(AG2DPoint.AG2DPointMake(xCenter,yCenter),AG2DSize.AG2DSizeMake(236.9f,89.7f),Tx.textureMenuBlueButtonGradient,
                                                                       AGColor.AGColorWhite,1.f);
            buttonGetRewardDobleGems.sizeToAdd=0.00f;
            elements.add(buttonGetRewardDobleGems);
            // Gem reward is multiplicador × prize: prize 2000 at level 7 gives 60000. The video
            // button at the same level grants 2000 × 7 = 14000.
            long prizeLevelUp=multiplicador*prize;
            AGAct act=new AGAct(GMObjective.get(GMObjective.Constants.GetRewardWithGems),false,idVideo,prizeLevelUp);
            act.stringForUse.set("Level Up Menu");
            act.stringForUse2.set("Triple Reward");
            if(extraAct!=null){
            	// A copy goes to the gem act; the video chain below receives the original
            	// extraAct.
            	act.actForUse=extraAct.copy();
            }
            buttonGetRewardDobleGems.setActivity(act);
            
            String stringPlusDobleReward=AG.EM().MMC().primary.name(2);
            stringPlusDobleReward=AGBasicString.capitalize(stringPlusDobleReward);
            String textButtonDoubleRewardString=AGBasicString.format("x%d %@",multiplicador,stringPlusDobleReward);
            // Label "x" + multiplier + the capitalized primary.name(2).
            QualeLin_2 textButtonDoubleReward=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonGetRewardDobleGems.shape.center.x,buttonGetRewardDobleGems.shape.center.y+15.f),AG2DSize.AG2DSizeMake(buttonGetRewardDobleGems.shape.size.width*0.725f,buttonGetRewardDobleGems.shape.size.height*0.65f),textButtonDoubleRewardString);
            textButtonDoubleReward.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
            textButtonDoubleReward.setTextSizeAndObjective(1.05f);
            buttonGetRewardDobleGems.addElement(textButtonDoubleReward);
            
            float spaceInterspacing=83.f;
            float verticalY=26.f;
            float heightValue=166.f;
            
            AGIcon rightIcon=new AGIcon(Tx.baseInferiorBotonesDerecha,AG2DPoint.AG2DPointMake(buttonGetRewardDobleGems.shape.center.x+spaceInterspacing,buttonGetRewardDobleGems.shape.center.y-verticalY),2.f);
            rightIcon.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
            buttonGetRewardDobleGems.addElement(rightIcon);
            
            AGIcon leftIcon=new AGIcon(Tx.baseInferiorBotonesIzquierda,AG2DPoint.AG2DPointMake(buttonGetRewardDobleGems.shape.center.x-spaceInterspacing,buttonGetRewardDobleGems.shape.center.y-verticalY),2.f);
            leftIcon.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
            buttonGetRewardDobleGems.addElement(leftIcon);
            
            AGIcon middleIcon=new AGIcon(Tx.baseInferiorBotonesCentro,AG2DPoint.AG2DPointMake(buttonGetRewardDobleGems.shape.center.x,buttonGetRewardDobleGems.shape.center.y-verticalY),2.f);
            middleIcon.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
            middleIcon.shape.size.width=heightValue-leftIcon.shape.size.width*0.5f-rightIcon.shape.size.width*0.5f;
            buttonGetRewardDobleGems.addElement(middleIcon);
            
            // The number printed beside the secondary-currency icon is idVideo; for LevelUp it is
            // 10.
            String stringNumberDoubleReward=AGBasicString.stringValueOfInt(idVideo);
            QualeLin_2 labelNumberDoubleReward=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonGetRewardDobleGems.shape.center.x,buttonGetRewardDobleGems.shape.center.y-27.f),AG2DSize.AG2DSizeMake(buttonGetRewardDobleGems.shape.size.width*0.7f,buttonGetRewardDobleGems.shape.size.height*0.35f),stringNumberDoubleReward);
            labelNumberDoubleReward.haveShadow=false;
            labelNumberDoubleReward.setColorAndObjective(AGColor.AGColorMake(219,245,255,255));
            labelNumberDoubleReward.setTextSizeAndObjective(0.725f);
            buttonGetRewardDobleGems.addElement(labelNumberDoubleReward);
            
            AGIcon iconCircleBlue=new AGIcon(AG.EM().MMC().secondary.texture,labelNumberDoubleReward.shape.center.copy(),0.4f);
            buttonGetRewardDobleGems.addElement(iconCircleBlue);
            iconCircleBlue.moveCenterAndObjective(-(labelNumberDoubleReward.getWidth()*0.5f)-3.f,1.f);
            labelNumberDoubleReward.moveCenterAndObjective(iconCircleBlue.shape.size.width*0.5f+3.f,0.f);
            
            
            xCenter=interfaceMenu.shape.center.x-126.f;
            yCenter=interfaceMenu.shape.center.y-222.f;
            AGComposedButton buttonGetRewardDobleVideo=new AGComposedButton(AG2DPoint.AG2DPointMake(xCenter,yCenter),AG2DSize.AG2DSizeMake(236.9f,89.7f),Tx.textureMenuRed,
                                                                        AGColor.AGColorWhite,1.f);
            buttonGetRewardDobleVideo.sizeToAdd=0.00f;
            elements.add(buttonGetRewardDobleVideo);
            buttonGetRewardDobleVideo.canTouchByRewardedVideo=true;
            
            Map<String,Object> values=new HashMap<>();
    		values.put("id", "LevelUp");
    		
            // Logged as Video_Show with id LevelUp when the menu is built.
            AGYodo1Manager.shared().logEventWithParameters("Video_Show",values);
            AGActBasic buttonDoubleRewardAct=AGActBasic.showRewardedVideo("LevelUp", "Double reward");
            
            AGActComposed videoReward=new AGActComposed(false);
            
            AGActBasic actVideoReward=new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
            // Video reward order: visual reward of prize × multiplicadorVideo, then extraAct when
            // present (LevelUpUser for LevelUp), then a direct close of this menu.
            actVideoReward.floatForUse=prize*multiplicadorVideo;
            videoReward.addObjective(actVideoReward);
            if(extraAct!=null){
            	videoReward.addObjective(extraAct);
            }
            videoReward.addObjective(AGMenus.closeMenuFunctionDirect(thisMenu,buttonClose));
            buttonDoubleRewardAct.setVideoRewardActivity(videoReward);
            buttonGetRewardDobleVideo.setActivity(buttonDoubleRewardAct);
            
            String textButtonVideoDoubleRewardString=AGBasicString.format("x%d %@",multiplicadorVideo,stringPlusDobleReward);
            QualeLin_2 textVideo=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonGetRewardDobleVideo.shape.center.x,buttonGetRewardDobleVideo.shape.center.y+15.f),AG2DSize.AG2DSizeMake(buttonGetRewardDobleVideo.shape.size.width*0.725f,buttonGetRewardDobleVideo.shape.size.height*0.65f),textButtonVideoDoubleRewardString);
            textVideo.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
            textVideo.setTextSizeAndObjective(1.05f);
            buttonGetRewardDobleVideo.addElement(textVideo);
            
            AGIcon rightIconVideo=new AGIcon(Tx.baseInferiorBotonesDerecha,AG2DPoint.AG2DPointMake(buttonGetRewardDobleVideo.shape.center.x+spaceInterspacing,buttonGetRewardDobleVideo.shape.center.y-verticalY),2.f);
            rightIconVideo.setColorAndObjective(AGColor.AGColorRed_187_29_58);
            buttonGetRewardDobleVideo.addElement(rightIconVideo);
            
            AGIcon leftIconVideo=new AGIcon(Tx.baseInferiorBotonesIzquierda,AG2DPoint.AG2DPointMake(buttonGetRewardDobleVideo.shape.center.x-spaceInterspacing,buttonGetRewardDobleVideo.shape.center.y-verticalY),2.f);
            leftIconVideo.setColorAndObjective(AGColor.AGColorRed_187_29_58);
            buttonGetRewardDobleVideo.addElement(leftIconVideo);
            
            AGIcon middleIconVideo=new AGIcon(Tx.baseInferiorBotonesCentro,AG2DPoint.AG2DPointMake(buttonGetRewardDobleVideo.shape.center.x,buttonGetRewardDobleVideo.shape.center.y-verticalY),2.f);
            middleIconVideo.setColorAndObjective(AGColor.AGColorRed_187_29_58);
            middleIconVideo.shape.size.width=heightValue-leftIconVideo.shape.size.width*0.5f-rightIconVideo.shape.size.width*0.5f;
            buttonGetRewardDobleVideo.addElement(middleIconVideo);
            
            QualeLin_2 textNumberDoubleReward=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonGetRewardDobleVideo.shape.center.x,buttonGetRewardDobleVideo.shape.center.y-27.f),AG2DSize.AG2DSizeMake(buttonGetRewardDobleVideo.shape.size.width*0.7f,buttonGetRewardDobleVideo.shape.size.height*0.35f),QuavaNo_2.haveFreeVideos() ? DalneRex_2.shared().get("Free") : AGBasicString.format("%@ %@",AGBasicString.capitalize(DalneRex_2.shared().get("watch")),DalneRex_2.shared().get("video")));
            textNumberDoubleReward.haveShadow=false;
            textNumberDoubleReward.setColorAndObjective(AGColor.AGColorMake(255,129,154,255));
            textNumberDoubleReward.setTextSizeAndObjective(0.625f);
            buttonGetRewardDobleVideo.addElement(textNumberDoubleReward);
        }
        return elements;
	}
	/**
	 * Gift screen with a randomly sized amount that both buttons grant: the gem button through
	 * GetRewardWithGems with 5 printed beside the secondary-currency icon, the video button
	 * through a visual reward and a close. BoxAmount is rolled each time the menu is built.
	 */
	public AGArrayList<AGElement> menuGiftBox(AGElement interfaceMenu,AGElement buttonClose,AGMenu thisMenu){
		MainMenu finalReference=MainMenu.ref;
		// Gift amount is the current price scaled by a random factor between 1.2 and 2.0
		long BoxAmount=AGMath.roundl(finalReference.currentPriceForRegaloFlotaPantalla()*(0.1f*(float)AGMath.random(12,20)));
		AGArrayList<AGElement> elements=new AGArrayList<AGElement>();

		// Same preload check as menuEarnStars, written as nested ifs.
		boolean countryAvailableForBanner=GM.G().countryAvailableForInterstitials;
		if(countryAvailableForBanner){
			if(QuavaNo_2.shared().willShowInterstitial() && !QuavaNo_2.shared().isInterstitialAvailable()){
				if(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get().longValue()>=20L){
					QuavaNo_2.shared().loadInterstitial();
				}
			}
		}
		elements.add(createTitle(interfaceMenu,buttonClose,AGBasicString.capitalize(DalneRex_2.shared().get("gift"))));
		
		QualeLin_2 textMenuWatchToEarn=new QualeLin_2(AG2DPoint.AG2DPointMake(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y+146.f),AG2DSize.AG2DSizeMake(interfaceMenu.shape.size.width*0.85f,100.f),AGBasicString.capitalize(DalneRex_2.shared().get("watch_to_earn")));
        textMenuWatchToEarn.setTextSizeAndObjective(0.8f);
        elements.add(textMenuWatchToEarn);
		
		
		AGElement circleBrigth2=AGMenus.createBrillo(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y+16.f);
		elements.add(circleBrigth2);
        AGElement elementsCurrencies=createCurrenciesIcon(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y+16.f,AG.EM().MMC().primary.texture,AG.EM().MMC().secondary.texture);
        elements.add(elementsCurrencies);
        
        // Example: a price of 1000 with a roll of 15 gives round(1000 × 1.5) = 1500, shown
        // shortened with letters.
        String formatedPriceStringReturn=AGMath.reduceByLetterComplete(BoxAmount);
        
		QualeLin_2 amountGemasGetReward=new QualeLin_2(AG2DPoint.AG2DPointMake(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y-128.f),AG2DSize.AG2DSizeMake(200.0f, 80.0f),formatedPriceStringReturn);
        amountGemasGetReward.colorize(AGColor.Constants.Yellow_Brown);
        amountGemasGetReward.setTextSizeAndObjective(1.135f);
        amountGemasGetReward.fontStyle=AGFontStyle.get(GMFont.Constants.Helvetica);
        elements.add(amountGemasGetReward);
        
        AGIcon icon3=new AGIcon(AG.EM().MMC().primary.texture,AG2DPoint.AG2DPointMake(amountGemasGetReward.shape.center.x+amountGemasGetReward.getWidth()*0.5f+25.f,amountGemasGetReward.shape.center.y+2.f),0.55f);
        elements.add(icon3);
        // Amount and icon both move left by half the icon width, shifting the pair toward the
        // centre.
        amountGemasGetReward.moveCenterAndObjective(-(icon3.shape.size.width*0.5f),0.f);
        icon3.moveCenterAndObjective(-(icon3.shape.size.width*0.5f),0.f);
        
        float xCenter=interfaceMenu.shape.center.x+127.f;
        float yCenter=interfaceMenu.shape.center.y-222.f;
        // Same button positions and sizes as the reward buttons in menuEarnStars.
        AGComposedButton buttonGetRewardGems2=new AGComposedButton(AG2DPoint.AG2DPointMake(xCenter,yCenter),AG2DSize.AG2DSizeMake(236.9f,89.7f),Tx.textureMenuBlueButtonGradient,
                                                                   AGColor.AGColorWhite,1.f);
        buttonGetRewardGems2.sizeToAdd=0.00f;
        elements.add(buttonGetRewardGems2);
        
        // 5 is passed to GetRewardWithGems as its first number and printed beside the
        // secondary-currency icon; the amount is BoxAmount itself, not a multiple.
        float scMenuGetRewardS=5.f;
        AGAct act=new AGAct(GMObjective.get(GMObjective.Constants.GetRewardWithGems),false,(int)scMenuGetRewardS,BoxAmount);
        act.stringForUse.set("Gift Menu");
        act.stringForUse2.set("Get Reward");
        buttonGetRewardGems2.setActivity(act);
        
        QualeLin_2 textButtonTomandoRecompensa=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonGetRewardGems2.shape.center.x,buttonGetRewardGems2.shape.center.y+15.f+1.f),AG2DSize.AG2DSizeMake(buttonGetRewardGems2.shape.size.width*0.75f,buttonGetRewardGems2.shape.size.height*0.65f),AGBasicString.capitalize(DalneRex_2.shared().get("get_reward")));
        textButtonTomandoRecompensa.setShadowColorAndObjective(AGColor.AGColorBlue_4_107_137);
        textButtonTomandoRecompensa.setTextSizeAndObjective(1.05f);
        buttonGetRewardGems2.addElement(textButtonTomandoRecompensa);
        
        float spaceInterspacing=83.f;
        float verticalY=26.f;
        float heightValue=166.f;
        
		AGIcon iconR=new AGIcon(Tx.baseInferiorBotonesDerecha,AG2DPoint.AG2DPointMake(buttonGetRewardGems2.shape.center.x+spaceInterspacing,buttonGetRewardGems2.shape.center.y-verticalY),2.f);
        iconR.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
        buttonGetRewardGems2.addElement(iconR);
        
		AGIcon leftIcon2=new AGIcon(Tx.baseInferiorBotonesIzquierda,AG2DPoint.AG2DPointMake(buttonGetRewardGems2.shape.center.x-spaceInterspacing,buttonGetRewardGems2.shape.center.y-verticalY),2.f);
        leftIcon2.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
        buttonGetRewardGems2.addElement(leftIcon2);
        
		AGIcon middleIcon2=new AGIcon(Tx.baseInferiorBotonesCentro,AG2DPoint.AG2DPointMake(buttonGetRewardGems2.shape.center.x,buttonGetRewardGems2.shape.center.y-verticalY),2.f);
        middleIcon2.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
		middleIcon2.shape.size.width=heightValue-leftIcon2.shape.size.width*0.5f-iconR.shape.size.width*0.5f;
        buttonGetRewardGems2.addElement(middleIcon2);
        
		QualeLin_2 textNumberReward2=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonGetRewardGems2.shape.center.x,buttonGetRewardGems2.shape.center.y-27.f),AG2DSize.AG2DSizeMake(buttonGetRewardGems2.shape.size.width*0.7f,buttonGetRewardGems2.shape.size.height*0.35f),AGBasicString.stringValueOfInt((int)scMenuGetRewardS));
        textNumberReward2.haveShadow=false;
        textNumberReward2.setColorAndObjective(AGColor.AGColorMake(219,245,255,255));
        textNumberReward2.setTextSizeAndObjective(0.725f);
        buttonGetRewardGems2.addElement(textNumberReward2);
        
        AGIcon iconCircleBlue2=new AGIcon(AG.EM().MMC().secondary.texture,textNumberReward2.shape.center.copy(),0.4f);
        buttonGetRewardGems2.addElement(iconCircleBlue2);
        iconCircleBlue2.moveCenterAndObjective(-(textNumberReward2.getWidth()*0.5f)-3.f,1.f);
        textNumberReward2.moveCenterAndObjective(iconCircleBlue2.shape.size.width*0.5f+3.f,0.f);
        
        float xCenterVideo=interfaceMenu.shape.center.x-126.f;
        float yCenterVideo=interfaceMenu.shape.center.y-222.f;
        AGComposedButton buttonVideoGetRewardGems=new AGComposedButton(AG2DPoint.AG2DPointMake(xCenterVideo,yCenterVideo),AG2DSize.AG2DSizeMake(236.9f,89.7f),Tx.textureMenuRed,
                                                                       AGColor.AGColorWhite,1.f);
        buttonVideoGetRewardGems.sizeToAdd=0.00f;
        elements.add(buttonVideoGetRewardGems);
        buttonVideoGetRewardGems.canTouchByRewardedVideo=true;
        
        Map<String,Object> values=new HashMap<>();
		values.put("id", "Gift");

		// Logged as Video_Show with id Gift when the menu is built.
		AGYodo1Manager.shared().logEventWithParameters("Video_Show",values);
		AGActBasic buttonGetRewardGemsAct=AGActBasic.showRewardedVideo("Gift", "Get Reward");
		
        AGActComposed videoReward=new AGActComposed(false);
        
        AGActBasic actVideoReward=new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
        // The video path grants the same BoxAmount as the gem path, then closes the menu directly.
        actVideoReward.floatForUse=BoxAmount;
        videoReward.addObjective(actVideoReward);
        videoReward.addObjective(AGMenus.closeMenuFunctionDirect(thisMenu,buttonClose));
        buttonGetRewardGemsAct.setVideoRewardActivity(videoReward);
        buttonVideoGetRewardGems.setActivity(buttonGetRewardGemsAct);
        
        QualeLin_2 textButtonVideoTomandoRecompensa=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonVideoGetRewardGems.shape.center.x,buttonVideoGetRewardGems.shape.center.y+15.f+1.f),AG2DSize.AG2DSizeMake(buttonVideoGetRewardGems.shape.size.width*0.75f,buttonVideoGetRewardGems.shape.size.height*0.65f),AGBasicString.capitalize(DalneRex_2.shared().get("get_reward")));
        textButtonVideoTomandoRecompensa.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
        textButtonVideoTomandoRecompensa.setTextSizeAndObjective(1.05f);
        buttonVideoGetRewardGems.addElement(textButtonVideoTomandoRecompensa);
        
        AGIcon iconRVideo=new AGIcon(Tx.baseInferiorBotonesDerecha,AG2DPoint.AG2DPointMake(buttonVideoGetRewardGems.shape.center.x+spaceInterspacing,buttonVideoGetRewardGems.shape.center.y-verticalY),2.f);
        iconRVideo.setColorAndObjective(AGColor.AGColorRed_187_29_58);
        buttonVideoGetRewardGems.addElement(iconRVideo);
        
		AGIcon leftIconVideo=new AGIcon(Tx.baseInferiorBotonesIzquierda,AG2DPoint.AG2DPointMake(buttonVideoGetRewardGems.shape.center.x-spaceInterspacing,buttonVideoGetRewardGems.shape.center.y-verticalY),2.f);
        leftIconVideo.setColorAndObjective(AGColor.AGColorRed_187_29_58);
        buttonVideoGetRewardGems.addElement(leftIconVideo);
        
		AGIcon middleIconVideo=new AGIcon(Tx.baseInferiorBotonesCentro,AG2DPoint.AG2DPointMake(buttonVideoGetRewardGems.shape.center.x,buttonVideoGetRewardGems.shape.center.y-verticalY),2.f);
        middleIconVideo.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    	middleIconVideo.shape.size.width=heightValue-leftIconVideo.shape.size.width*0.5f-iconRVideo.shape.size.width*0.5f;
        buttonVideoGetRewardGems.addElement(middleIconVideo);
        
		QualeLin_2 textoReward3=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonVideoGetRewardGems.shape.center.x,buttonVideoGetRewardGems.shape.center.y-27.f),AG2DSize.AG2DSizeMake(buttonVideoGetRewardGems.shape.size.width*0.7f,buttonVideoGetRewardGems.shape.size.height*0.35f),QuavaNo_2.haveFreeVideos() ? DalneRex_2.shared().get("Free") : AGBasicString.format("%@ %@",AGBasicString.capitalize(DalneRex_2.shared().get("watch")),DalneRex_2.shared().get("video")));
        textoReward3.haveShadow=false;
        textoReward3.setColorAndObjective(AGColor.AGColorMake(255,129,154,255));
        textoReward3.setTextSizeAndObjective(0.625f);
        buttonVideoGetRewardGems.addElement(textoReward3);

		return elements;
	}

    /**
     * Roulette wheel with six prize slices, a spin counter kept in AGInformationManager, a close
     * button and a spin button. Building it sets GM.G().disableButtonAvisoMegacofre and may reset
     * the stored spin count; the spin itself is the SpinRoulette objective run on the wheel
     * element.
     */
    public AGArrayList<AGElement> menuRuleta(AGElement back, AGElement closeButton, AGMenu menu)
	{
        AGArrayList<AGElement> elements = new AGArrayList<>();

        // Same preload conditions as menuEarnStars in one expression; the PlayedTime value is
        // unboxed for the 20 comparison.
        boolean renovar = GM.G().countryAvailableForInterstitials && QuavaNo_2.shared().willShowInterstitial() && !QuavaNo_2.shared().isInterstitialAvailable() && AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>=20;
        if(renovar)
        {
            QuavaNo_2.shared().loadInterstitial();
        }

        GM.G().disableButtonAvisoMegacofre = true;

        //Variables necesarias
        float widthRuleta = back.shape.size.width*0.8f;
        // Sizes derive from the frame width W: wheel diameter 0.8W, ring step 0.15W, outer band
        // thickness 0.17W. For W = 560 these are 448, 84 and 95.2.
        float diferenciaRadio = back.shape.size.width*0.15f;

        //Ruleta
        AGComposedElement ruleta = new AGComposedElement(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y+128), 1);
        // fixRotationCenter is set on the wheel, whose slices, icons and amounts are added as its
        // children below.
        ruleta.fixRotationCenter = true;
        ruleta.setColorAndObjective(AGColor.AGColorMake(211,232,242,255));
        // Base ring: a full 360° tube from angle 0 in 48 segments; the slices are drawn over it.
        ruleta.setAsEllipseTubular(widthRuleta, widthRuleta, 360, 0, 6*8, back.shape.size.width*0.17f);

        //Opciones ruleta
        AGArrayList<AGColor> coloresRef = new AGArrayList<>();
        AGArrayList<AGColor> coloresRefBorde = new AGArrayList<>();

        //Colores: Rosita, lila, azul y verde
        coloresRef.add(AGColor.AGColorMake(244,135,192,255));
        coloresRefBorde.add(AGColor.AGColorMake(210,57,137,255));
        coloresRef.add(AGColor.AGColorMake(173,130,227,255));
        coloresRefBorde.add(AGColor.AGColorMake(127,66,203,255));
        coloresRef.add(AGColor.AGColorMake(21,204,216,255));
        coloresRefBorde.add(AGColor.AGColorMake(0,164,188,255));
        coloresRef.add(AGColor.AGColorMake(159,229,71,255));
        coloresRefBorde.add(AGColor.AGColorMake(112,178,28,255));

        //Colores: amarillo y rojo
        coloresRef.add(AGColor.AGColorMake(253,217,1,255));
        coloresRefBorde.add(AGColor.AGColorMake(231,183,0,255));
        coloresRef.add(AGColor.AGColorMake(226,78,85,255));
        coloresRefBorde.add(AGColor.AGColorMake(194,0,9,255));

        // Icons alternate primary and secondary currency, starting with primary on slice 0,
        // matching the amounts below.
        AGArrayList<AG2DRectTexture> iconos = new AGArrayList<>();
        iconos.add(AGConstants.texturePrimaryCurrency);
        iconos.add(AGConstants.textureSecondaryCurrency);
        iconos.add(AGConstants.texturePrimaryCurrency);
        iconos.add(AGConstants.textureSecondaryCurrency);
        iconos.add(AGConstants.texturePrimaryCurrency);
        iconos.add(AGConstants.textureSecondaryCurrency);

        // Primary slices get the reference price × 1, × 1.75 and × 2.5; secondary slices the fixed
        // 3, 5 and 8. A reference of 1000 gives 1000, 3, 1750, 5, 2500, 8 around the wheel.
        long referencia =  MainMenu.ref.currentPriceForRegaloFlotaPantallaSame();
        long puntuacion_prizeQuantities0 = AGMath.roundl((float)referencia*1f);
        long puntuacion_prizeQuantities1 = 3;
        long puntuacion_prizeQuantities2 = AGMath.roundl((float)referencia*1.75f);
        long puntuacion_prizeQuantities3 = 5;
        long puntuacion_prizeQuantities4 = AGMath.roundl((float)referencia*2.5f);
        long puntuacion_prizeQuantities5 = 8;

        AGArrayList<PelraNoStoreType> currencyTypes = new AGArrayList<>();
        currencyTypes.add(PelraNoStoreType.PrimaryCurrency);
        currencyTypes.add(PelraNoStoreType.SecondaryCurrency);
        currencyTypes.add(PelraNoStoreType.PrimaryCurrency);
        currencyTypes.add(PelraNoStoreType.SecondaryCurrency);
        currencyTypes.add(PelraNoStoreType.PrimaryCurrency);
        currencyTypes.add(PelraNoStoreType.SecondaryCurrency);

        int totalElementos = 6;
        float totalGrados = 360;
        float gradosAUsar;

        for(int i=0; i<totalElementos; i++)
        {
            // Each slice spans 60°, slice i starting at i × 60. The border is drawn 58° wide from
            // 61 + offset and the fill 56° wide from 62 + offset, so the fill sits 1° inside its
            // border on each side and neighbouring borders leave a 2° gap.
            gradosAUsar = i*(totalGrados/totalElementos);

            AGDrawableElement porcion = new AGDrawableElement(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y), 1);
            porcion.setColorAndObjective(coloresRefBorde.get(i));
            porcion.setAsEllipseTubular(widthRuleta*0.965f, widthRuleta*0.965f, 58, 61+gradosAUsar, 10, diferenciaRadio*0.9f);
            ruleta.addElement(porcion);

            porcion = new AGDrawableElement(AGConstants.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y), 1);
            porcion.setColorAndObjective(coloresRef.get(i));
            porcion.setAsEllipseTubular(widthRuleta*0.95f, widthRuleta*0.95f, 56, 62+gradosAUsar, 10, diferenciaRadio*0.86f);
            ruleta.addElement(porcion);

            // Icon and amount are placed straight above the wheel centre and then rotated about
            // that centre by −offset, which moves them into their slice.
            AGIcon icono = new AGIcon(iconos.get(i), AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y+diferenciaRadio*2.05f), 1.1f);
            icono.setRotationCenter(ruleta.shape.center.x, ruleta.shape.center.y);
            icono.setRotationAndObjective(0-gradosAUsar);
            ruleta.addElement(icono);

            // Maps the slice index to its amount; an index outside 0–5 would show 0.
            long cantidad = 0;
            switch(i)
            {
                case 0: cantidad = puntuacion_prizeQuantities0; break;
                case 1: cantidad = puntuacion_prizeQuantities1; break;
                case 2: cantidad = puntuacion_prizeQuantities2; break;
                case 3: cantidad = puntuacion_prizeQuantities3; break;
                case 4: cantidad = puntuacion_prizeQuantities4; break;
                case 5: cantidad = puntuacion_prizeQuantities5; break;
            }

            // Amount label 0.198 × wheel width wide, letter-reduced, outlined with a 2-unit stroke
            // in the slice's border colour.
            QualeLin_2 amount = new QualeLin_2(AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y+diferenciaRadio*1.35f), AG2DSize.AG2DSizeMake(widthRuleta*0.18f*1.1f, widthRuleta*0.075f*1.1f), AGMath.reduceByLetterComplete(cantidad));
            amount.setRotationCenter(ruleta.shape.center.x, ruleta.shape.center.y);
            amount.setRotationAndObjective(0-gradosAUsar);
            amount.setTextSizeAndObjective(0.7f);
            amount.haveShadow = false;
            amount.strokeSize = 2f;
            amount.setStrokeColorAndObjective(coloresRefBorde.get(i));
            ruleta.addElement(amount);
        }
        elements.add(ruleta);

        //Punto central
        AGColor centro = AGColor.AGColorMake(192,186,217,255);
        // Two centre dots: a lilac one 1.2 × the ring step, and a white one 0.9 × the step placed
        // 4 higher; for W = 560 that is 100.8 and 75.6.
        float dimensiones = diferenciaRadio*1.2f;
        elements.add(new AGDrawableEllipse(AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y), AG2DSize.AG2DSizeMake(dimensiones, dimensiones), centro));

        //flechita
        AGIcon flecha = new AGIcon(AGConstants.textureArrowWhite, AG2DPoint.AG2DPointMake(back.shape.center.x, ruleta.shape.center.y+48), 1.5f);
        // The arrow is resized to 91 × 48 and rotated −90, 48 above the wheel centre.
        flecha.shape.size.width = 91;
        flecha.shape.size.height = 48;
        flecha.fixRotationCenter = true;
        flecha.setRotationAndObjective(0-90);
        elements.add(flecha);

        dimensiones = diferenciaRadio*0.9f;
        elements.add(new AGDrawableEllipse(AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y+4), AG2DSize.AG2DSizeMake(dimensiones, dimensiones), AGColor.AGColorWhite));

        // Spin count and refresh point persist across sessions. The count defaults to 6; the
        // refresh point is the stored time plus 14400 (4 × 60 × 60) in currentSecondsTime units.
        // With no stored time the default makes the refresh point equal to now, so the first build
        // resets the count to 5 and stores now. Later, once 14400 units have passed since the
        // stored time, the count goes back to 5.
        int cantidad = AGInformationManager.getInt("RouleteSpinsAvailable", 6);
        double tiempo = AGInformationManager.getDouble("TiempoRestartRuleta", AGTime.currentSecondsTime()-4*60*60)+4*60*60;
        if(tiempo-AGTime.currentSecondsTime()<=0){cantidad=5;AGInformationManager.saveInt("RouleteSpinsAvailable", cantidad);AGInformationManager.saveDouble("TiempoRestartRuleta", AGTime.currentSecondsTime());}

        //*************************************************************************Textos Giros opcion 1
        QualeLin_2 remaining = new QualeLin_2(AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y - 180), AG2DSize.AG2DSizeMake(360, 90), AGBasicString.format("%@: %d/%d", AGBasicString.capitalize(DalneRex_2.shared().get("remaining")), cantidad, 5));
        remaining.haveShadow = false;
        remaining.setTextSizeAndObjective(0.7f);
        remaining.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(remaining);
        // With no spins left the text becomes a countdown to the refresh point; when it reaches 0
        // its activity reopens the roulette and then removes all menus.
        if(cantidad<=0)
        {
            AGBasicStringNumber string = new AGBasicStringNumber<>(null);
            string.isTimeNumber = true;
            string.letters = true;
            string.minuteLetters = 1;
            string.numero = tiempo-AGTime.currentSecondsTime();
            string.isAffectedByTime = true;
            string.preText.set(AGBasicString.format("%@: ", AGBasicString.capitalize(DalneRex_2.shared().get("next"))));

            AGActComposed toDo = new AGActComposed(false);
            toDo.addObjective(new AGActMenuManagerBasic(get(Constants.Ruleta), false));
            toDo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
            string.activityWhen0 = toDo;

            remaining.setBasicString(string);
        }

        // Blue close button 364 below the centre.
        AGComposedButton close = new AGComposedButton(AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y - 364), AG2DSize.AG2DSizeMake(175.1f, 66.3f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1);
        close.sizeToAdd=0;
        elements.add(close);

        // Closing shows an interstitial first when PlayedTime is 20 or more and the country allows
        // them; otherwise it runs setMegaCofreButtonCollectAvailability(false). Both paths then
        // close this menu directly.
        if(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>=20 && GM.G().countryAvailableForInterstitials)
        {
            AGActComposed toDo = new AGActComposed(false);
            toDo.addObjective(AGActBasic.showInterstitial("Roulette Menu", "None"));

            toDo.addObjective(AGMenus.closeMenuFunctionDirect(menu, closeButton));

            close.setActivity(toDo);
        }else
        {
            AGActComposed toDo = new AGActComposed(false);
            toDo.addObjective(AGActBasic.setMegaCofreButtonCollectAvailability(false));

            toDo.addObjective(AGMenus.closeMenuFunctionDirect(menu, closeButton));

            close.setActivity(toDo);
        }

        QualeLin_2 cerrar = new QualeLin_2(AG2DPoint.AG2DPointMake(close.shape.center.x, close.shape.center.y), AG2DSize.AG2DSizeMake(close.shape.size.width*0.8f, close.shape.size.height*0.65f), AGBasicString.capitalize(DalneRex_2.shared().get("close")));
        configureTextForMenu(cerrar);
        cerrar.setTextSizeAndObjective(0.8f);
        close.addElement(cerrar);

        //*************************************************************************Opcion 2
        AGComposedButton rojo = new AGComposedButton(AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y - 264), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuRed, AGColor.AGColorWhite, 1);
        rojo.sizeToAdd=0;
        elements.add(rojo);

        // Spin chain: hide the close button, the spin button and the remaining text, then run
        // SpinRoulette on the wheel element.
        AGActComposed toDo = new AGActComposed(false);
        AGActBasic action = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        action.setElement(close);
        toDo.addObjective(action);

        action = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        action.setElement(rojo);
        toDo.addObjective(action);

        action = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        action.setElement(remaining);
        toDo.addObjective(action);

        AGActBasic girar = new AGActBasic(GMObjective.get(GMObjective.Constants.SpinRoulette));
        girar.setElement(ruleta);
        toDo.addObjective(girar);

        // When RuletaGiros is 0 the spin runs directly and the remaining text is hidden; otherwise
        // the chain becomes the reward of a rewarded video with id Spin, logged as Video_Show when
        // the menu is built.
        if(AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).actualValue.get()==0)
        {
            rojo.setActivity(toDo);

            remaining.setIsHidden(true);
        }else
        {
            AGActBasic video = AGActBasic.showRewardedVideo("Spin", "Spin Roulette");
            video.setVideoRewardActivity(toDo);
            rojo.setActivity(video);

            Map<String, Object> objects = new HashMap<>();
            objects.put("id", "Spin");
            AGYodo1Manager.shared().logEventWithParameters("Video_Show", objects);
        }

        QualeLin_2 girarTexto = new QualeLin_2(AG2DPoint.AG2DPointMake(rojo.shape.center.x, rojo.shape.center.y+15), AG2DSize.AG2DSizeMake(rojo.shape.size.width*0.725f, rojo.shape.size.height*0.65f), AGBasicString.capitalize(DalneRex_2.shared().get("spin")));
        girarTexto.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
        girarTexto.setTextSizeAndObjective(1.05f);
        rojo.addElement(girarTexto);

        AGIcon flechita = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(rojo.shape.center.x+83, rojo.shape.center.y-26), 2);
        flechita.setColorAndObjective(AGColor.AGColorRed_187_29_58);
        rojo.addElement(flechita);

        AGIcon flechita2 = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(rojo.shape.center.x-83, rojo.shape.center.y-26), 2);
        flechita2.setColorAndObjective(AGColor.AGColorRed_187_29_58);
        rojo.addElement(flechita2);

        AGIcon flechitaCentro = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(rojo.shape.center.x, rojo.shape.center.y - 26), 2);
        flechitaCentro.setColorAndObjective(AGColor.AGColorRed_187_29_58);
        // Same base-strip sizing as the reward buttons: the centre piece fills 166 minus half of
        // each end cap.
        flechitaCentro.shape.size.width = 166 - flechita2.shape.size.width*0.5f - flechita.shape.size.width*0.5f;
        rojo.addElement(flechitaCentro);

        // "Free" when RuletaGiros is 0 or free videos are available, "watch video" otherwise.
        QualeLin_2 freeTexto = new QualeLin_2(AG2DPoint.AG2DPointMake(rojo.shape.center.x, rojo.shape.center.y-27), AG2DSize.AG2DSizeMake(rojo.shape.size.width*0.7f, rojo.shape.size.height*0.35f), AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).actualValue.get()==0 || QuavaNo_2.haveFreeVideos()?DalneRex_2.shared().get("Free"):AGBasicString.format("%@ %@", AGBasicString.capitalize(DalneRex_2.shared().get("watch")), DalneRex_2.shared().get("video")));
        freeTexto.haveShadow = false;
        freeTexto.setColorAndObjective(AGColor.AGColorMake(255,129,154,255));
        freeTexto.setTextSizeAndObjective(0.625f);
        rojo.addElement(freeTexto);

        // Out of spins: the button is dimmed to 0.65 and untouchable, on the direct path as well.
        if(cantidad<=0)
        {
            rojo.setCanTouch(false);
            rojo.applyColorAndObjectiveValue(0.65f);
        }else
        {
            // canTouchByRewardedVideo only when spins remain, this is not the RuletaGiros 0 case
            // and no free videos are available.
            if(AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).actualValue.get()>0 && !QuavaNo_2.haveFreeVideos())
            {
                rojo.canTouchByRewardedVideo = true;
            }
        }

        // The RuletaGiros 0 case also gets enmarca on the spin button.
        if(AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).actualValue.get()==0)
        {
            rojo.enmarca();
        }

        return elements;
	}

	/**
	 * Prize popup after a spin: shows the selected currency's icon and "+" the amount in
	 * menu.useValue, over a canvas-sized invisible button so a tap anywhere collects. The opener
	 * must set menu.useValue and menu.useBoolean.
	 */
	public AGArrayList<AGElement> menuCleanPrize(AGElement back, AGElement close, AGMenu menu)
	{
		AGArrayList<AGElement> elements=new AGArrayList<>();

		AGElement brillo = AGMenus.createBrillo(back.shape.center.x, back.shape.center.y+100);
        brillo.setSizeAndObjective(1.4f);
		elements.add(brillo);

		AGIcon prize = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y+100), 2.1f);
		elements.add(prize);

		QualeLin_2 amount = new QualeLin_2(AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y-15), AG2DSize.AG2DSizeMake(240, 80), AGBasicString.format("+%@", AGMath.reduceByLetterComplete(menu.useValue)));
        // Hard-currency amounts use the white/dark-blue text colours, others yellow/brown.
        amount.colorize(AG.EM().MMC().selected.isHardCurrency ?AGColor.Constants.White_DarkBlue :AGColor.Constants.Yellow_Brown);
        amount.setTextSizeAndObjective(1.4f);
		elements.add(amount);

        // Invisible button covering the whole canvas, centred on the frame; its activity below is
        // the only way out of this menu.
        AGButton cerrar = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(back.shape.center.x,back.shape.center.y));
        cerrar.shape.size.width = AG.EM().SCM().canvasWidth();
        cerrar.shape.size.height = AG.EM().SCM().canvasHeight();
        elements.add(cerrar);

        AGActComposed toDo = new AGActComposed(false);
        // Both paths give the amount with the visual effect starting at the prize icon, spread
        // over 0.135 of the canvas width. When useBoolean is false the roulette is reopened before
        // RemoveAllMenus; when true, all menus are simply removed.
        if(!menu.useBoolean)
        {
            toDo.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(menu.useValue, AG.EM().MMC().selected.currencyType, false, prize.shape.center, AG.EM().SCM().canvasWidth() * 0.135f, "Roulette Menu", "Spin Roulette"));

            toDo.addObjective(new AGActMenuManagerBasic(get(Constants.Ruleta), false));
            toDo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
        }else
        {
            toDo.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(menu.useValue, AG.EM().MMC().selected.currencyType, false, prize.shape.center, AG.EM().SCM().canvasWidth() * 0.135f, "Roulette Menu", "Spin Roulette"));
            toDo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
        }

        cerrar.setActivity(toDo);
		return elements;
	}

    /**
     * First-purchase offer for store item Gems1: shows its coin count and three rare mystery
     * cards, and the green button buys Gems1 then closes. The offer context string is set each
     * time the menu is built.
     */
    public AGArrayList<AGElement> menuBeginnerOffer(AGElement flowerBorder, AGElement backButton, AGMenu menu){

        AGArrayList<AGElement> elements = new AGArrayList<>();

        AG.EM().ST().setContextOffer("1st Purchase Menu - In Game Left Button");

        elements.add(this.createTitle(flowerBorder,backButton,DalneRex_2.shared().get("primera_compra")));

        //coins?
        float yCoins = 165;

        AGIcon coinIcon = new AGIcon(AGConstants.textureSecondaryCurrency,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x -68,flowerBorder.shape.center.y + yCoins), 1.75f);
        elements.add(coinIcon);

        QualeLin_2 valueCoins = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + 78,flowerBorder.shape.center.y + yCoins), AG2DSize.AG2DSizeMake(180,90),AGBasicString.concatenate("x ",AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Gems1).coinsValueCalculated())));
        valueCoins.colorize(AGColor.Constants.White_DarkBlue);
        valueCoins.setTextSizeAndObjective(1.6f);
        elements.add(valueCoins);

        QualeLin_2 plus = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + 55), AG2DSize.AG2DSizeMake(100,100),"+");
        plus.colorize(AGColor.Constants.White_DarkBlue);
        plus.setTextSizeAndObjective(1.8f);
        elements.add(plus);

        AGIcon card;
        int maxCards = 3;
        // Three cards fanned: x at −102, 0 and +102, the outer two 20 lower, rotated −20°, 0° and
        // +20°. Each card is two layers: a 1.525 copy in the rarity colour under a 1.4 copy in its
        // top colour.
        for(int i=0; i<maxCards; i++){
            int cardX = i*102;

            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y - 66 -(i!=1?20:0)), 1.525f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Rare).color);
            elements.add(card);

            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y - 66 -(i!=1?20:0)), 1.4f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Rare).topColor);
            elements.add(card);

        }


        float yRareCard = -192;
        // "+3" and the rare type's name are fixed text, coloured with the rare top colour.
        QualeLin_2 rareCardClass = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + yRareCard), AG2DSize.AG2DSizeMake(300,80),AGBasicString.format("+3 %@",AGBasicString.capitalize(DalneRex_2.shared().get(CardType.get(CardType.Constants.Rare).nameKey))));
        rareCardClass.setColorAndObjective(CardType.get(CardType.Constants.Rare).topColor);
        rareCardClass.setTextSizeAndObjective(1.0f);
        elements.add(rareCardClass);

        AGComposedButton comprarButton;
        // boton comprar
        float yComprarButton = -164-106-32;
        // Buy button at −302 (−164 − 106 − 32), 464 × 100, the same spot as in the epic and
        // legendary offers.
        comprarButton = new AGComposedButton(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x, flowerBorder.shape.center.y + yComprarButton), AG2DSize.AG2DSizeMake(464, 100),  Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.85f);
        elements.add(comprarButton);

        //act
        AGActComposed actComprar =new AGActComposed(false);
        // Comprar receives the store item's value; the close follows in the same chain.
        actComprar.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar),false, ObjectStore.get(ObjectStore.Constants.Gems1).value, 0.0f));
        actComprar.addObjective(AGMenus.closeMenuFunction(menu,backButton));
        comprarButton.setActivity(actComprar);
        comprarButton.applyBright();

        //text
        QualeLin_2 purchaseText = new QualeLin_2(comprarButton.shape.center.copy(),AG2DSize.AG2DSizeMake(comprarButton.shape.size.width * 0.80f, comprarButton.shape.size.height * 0.66f),null);
        purchaseText.setTextSizeAndObjective(1.15f);
        purchaseText.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems1).value));
        this.configureTextForMenu2(purchaseText);
        comprarButton.addElement(purchaseText);

        return elements;
    }

    /**
     * Epic offer for store item Gems4: three epic mystery cards, the Gems4 coin count, a sample
     * card with "x 5" that opens its information menu, and a buy button. Which sample card appears
     * depends on whether Gems4 was bought before.
     */
    public AGArrayList<AGElement> menuEpicOffer(AGElement flowerBorder, AGElement backButton, AGMenu menu){

        AGArrayList<AGElement> elements = new AGArrayList<>();

        //categoria con title, una linea y otra categoria ...
        //carta for claim

        AG.EM().ST().setContextOffer("Epic Offer Menu");

        elements.add(this.createTitle(flowerBorder,backButton,DalneRex_2.shared().get("epic_offer")));


        AGIcon card;
        int maxCards = 3;
        for(int i=0; i<maxCards; i++){
            int cardX = i*102;

            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y + 186 -(i!=1?20:0)), 1.525f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Epic).color);
            elements.add(card);

            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y + 186 -(i!=1?20:0)), 1.4f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Epic).topColor);
            elements.add(card);

        }

        float yContains = 48;
        QualeLin_2 titleGems = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + yContains), AG2DSize.AG2DSizeMake(400,60),AGBasicString.capitalize(DalneRex_2.shared().get("contains")));
        titleGems.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        titleGems.haveShadow = false;
        titleGems.setTextSizeAndObjective(1.05f);
        elements.add(titleGems);

        //linea abajo title
        AGDrawableSquare drawable = new AGDrawableSquare(AG2DPoint.AG2DPointMake(titleGems.shape.center.x,titleGems.shape.center.y - 22),AG2DSize.AG2DSizeMake(400,2), AGColor.AGColorBlackTransparent12);
        elements.add(drawable);



        float yGemas = -42;
        QualeLin_2 valueGems = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + yGemas), AG2DSize.AG2DSizeMake(360,80),AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Gems4).coinsValueCalculated()));
        valueGems.colorize(ElveVik_2.titleColor);
        valueGems.setTextSizeAndObjective(1.4f);
        elements.add(valueGems);

        float multiplicarX = -16;
        float multiplicarY = 3;
        QualeLin_2 multiplicar = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + multiplicarX,flowerBorder.shape.center.y + yGemas + multiplicarY), AG2DSize.AG2DSizeMake(60,80),"x");
        multiplicar.colorize(ElveVik_2.titleColor);
        multiplicar.setTextSizeAndObjective(1.4f);
        elements.add(multiplicar);

        AGIcon gema = new AGIcon(AG.EM().MMC().secondary.texture,AG2DPoint.AG2DPointMake(valueGems.shape.center.x -10,valueGems.shape.center.y + 2), 1.1f);
        elements.add(gema);


        // Gem icon and number spread apart around their centre by half the other's width plus 27.
        gema.moveCenterAndObjective(-valueGems.getWidth()*0.5f -27,0);
        valueGems.moveCenterAndObjective(gema.shape.size.width*0.5f + 27,0);


        // Before any Gems4 purchase discount is 1 and StarsQuality4 is shown; after one,
        // PowerQuality4.
        int purchases = ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter;
        int discount =  purchases>0?0:1;

        //button for special booster
        UpgradeEnumButton buttonUpgrade;
        AGActComposed act;
        AGButton button;
        QualeLin_2 string;

        float xUpgradeButton = 0;
        float yUpgradeButton = -108;
        float scaleUpgradeButton = 0.425f;
        float xUpgradeMultiplicar = -16;
        float yUpgradeMultiplicar = 3;
        float xUpgradeNumero = 26;



        // Sample card built as an information button at 0.425 scale, 108 below the gem icon.
        buttonUpgrade = new UpgradeEnumButton(Cards.get(discount!=0? Cards.Constants.StarsQuality4:Cards.Constants.PowerQuality4 ),4,false,false,false,true,false);
        buttonUpgrade.isForInformationMenu = true;
        buttonUpgrade.initButton();
        buttonUpgrade.setSizeAndObjective(scaleUpgradeButton);
        buttonUpgrade.setCenterAndObjective(gema.shape.center.x + xUpgradeButton,gema.shape.center.y + yUpgradeButton);

        act = new AGActComposed(false);
        // Tapping the card selects it as the booster (its value with kind 4) and opens
        // BoosterInfo, which reads that selection; the "i" button below runs the same chain.
        act.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false, buttonUpgrade.propiedad.value, buttonUpgrade.esCannon));
        act.addObjective(new AGActMenuManagerBasic(this.get(Constants.BoosterInfo),true));
        buttonUpgrade.setActivity(act);

        elements.add(buttonUpgrade);

        string = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + xUpgradeMultiplicar,buttonUpgrade.shape.center.y + yUpgradeMultiplicar), AG2DSize.AG2DSizeMake(60,80),"x");
        string.colorize(ElveVik_2.titleColor);
        string.setTextSizeAndObjective(1.4f);
        elements.add(string);

        // "x" and "5" are fixed text, not read from the store item.
        string = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + xUpgradeNumero,buttonUpgrade.shape.center.y + yUpgradeMultiplicar), AG2DSize.AG2DSizeMake(60,80),"5");
        string.colorize(ElveVik_2.titleColor);
        string.setTextSizeAndObjective(1.4f);
        elements.add(string);


        //button for see all these boosters
        button = new AGButton(Tx.blockCircleWhiteMarco,AG2DPoint.AG2DPointMake(buttonUpgrade.shape.center.x - 75,buttonUpgrade.shape.center.y));
        // Round "i" button 75 left of the card at 0.385 scale.
        button.setSizeAndObjective(0.385f);

        act = new AGActComposed(false);
        act.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false, buttonUpgrade.propiedad.value, buttonUpgrade.esCannon));
        act.addObjective(new AGActMenuManagerBasic(this.get(Constants.BoosterInfo),true));
        button.setActivity(act);

        string = new QualeLin_2(button.shape.center.copy(),AG2DSize.AG2DSizeMake(button.shape.size.width,button.shape.size.width), "i");
        string.setTextSizeAndObjective(0.75f);
        string.haveShadow = false;
        button.addElement(string);

        elements.add(button);

        //buy button

        float yComprarButton = -164-106-32;
        AGComposedButton comprarButton;
        comprarButton = new AGComposedButton(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x, flowerBorder.shape.center.y + yComprarButton), AG2DSize.AG2DSizeMake(464, 100),  Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.85f);
        elements.add(comprarButton);

        //act
        AGActComposed actComprar =new AGActComposed(false);
        // Comprar with Gems4's value, then close.
        actComprar.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar),false, ObjectStore.get(ObjectStore.Constants.Gems4).value, 0.0f));
        actComprar.addObjective(AGMenus.closeMenuFunction(menu,backButton));
        comprarButton.setActivity(actComprar);
        comprarButton.applyBright();

        //text
        QualeLin_2 purchaseText = new QualeLin_2(comprarButton.shape.center.copy(),AG2DSize.AG2DSizeMake(comprarButton.shape.size.width * 0.80f, comprarButton.shape.size.height * 0.66f),null);
        purchaseText.setTextSizeAndObjective(1.15f);
        purchaseText.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems4).value));
        this.configureTextForMenu2(purchaseText);
        comprarButton.addElement(purchaseText);



        return elements;
    }

    /**
     * Same layout as menuEpicOffer for store item Gems5 with legendary cards; the sample card is
     * PowerQuality5, with no purchase check.
     */
    AGArrayList<AGElement> menuLegendaryOffer(AGElement flowerBorder, AGElement backButton, AGMenu menu){

        AGArrayList<AGElement> elements = new AGArrayList<>();

        //categoria con title, una linea y otra categoria ...
        //carta for claim

        AG.EM().ST().setContextOffer("Legendary Offer Menu");

        elements.add(this.createTitle(flowerBorder,backButton,DalneRex_2.shared().get("legendary_offer")));


        AGIcon card;
        int maxCards = 3;
        for(int i=0; i<maxCards; i++){
            int cardX = i*102;

            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y + 186 -(i!=1?20:0)), 1.525f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Legendary).color);
            elements.add(card);

            card = new AGIcon(Tx.cartaInterrogante,AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x - 102 + cardX,flowerBorder.shape.center.y + 186 -(i!=1?20:0)), 1.4f);
            card.setRotationAndObjective(-20 + i*20);
            card.setColorAndObjective(CardType.get(CardType.Constants.Legendary).topColor);
            elements.add(card);

        }

        float yContains = 48;
        QualeLin_2 titleGems = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + yContains), AG2DSize.AG2DSizeMake(400,60),AGBasicString.capitalize(DalneRex_2.shared().get("contains")));
        titleGems.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        titleGems.haveShadow = false;
        titleGems.setTextSizeAndObjective(1.05f);
        elements.add(titleGems);

        //linea abajo title
        AGDrawableSquare drawable = new AGDrawableSquare(AG2DPoint.AG2DPointMake(titleGems.shape.center.x,titleGems.shape.center.y - 22),AG2DSize.AG2DSizeMake(400,2), AGColor.AGColorBlackTransparent12);
        elements.add(drawable);



        float yGemas = -42;
        QualeLin_2 valueGems = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x,flowerBorder.shape.center.y + yGemas), AG2DSize.AG2DSizeMake(360,80),AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Gems5).coinsValueCalculated()));
        valueGems.colorize(ElveVik_2.titleColor);
        valueGems.setTextSizeAndObjective(1.4f);
        elements.add(valueGems);

        float multiplicarX = -16;
        float multiplicarY = 3;
        QualeLin_2 multiplicar = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + multiplicarX,flowerBorder.shape.center.y + yGemas + multiplicarY), AG2DSize.AG2DSizeMake(60,80),"x");
        multiplicar.colorize(ElveVik_2.titleColor);
        multiplicar.setTextSizeAndObjective(1.4f);
        elements.add(multiplicar);

        AGIcon gema = new AGIcon(AG.EM().MMC().secondary.texture,AG2DPoint.AG2DPointMake(valueGems.shape.center.x -10,valueGems.shape.center.y + 2), 1.1f);
        elements.add(gema);


        gema.moveCenterAndObjective(-valueGems.getWidth()*0.5f -27,0);
        valueGems.moveCenterAndObjective(gema.shape.size.width*0.5f + 27,0);

        //button for special booster
        UpgradeEnumButton buttonUpgrade;
        AGActComposed act;
        AGButton button;
        QualeLin_2 string;

        float xUpgradeButton = 0;
        float yUpgradeButton = -108;
        float scaleUpgradeButton = 0.425f;
        float xUpgradeMultiplicar = -16;
        float yUpgradeMultiplicar = 3;
        float xUpgradeNumero = 26;



        // Fixed sample card PowerQuality5; the rest of the wiring matches menuEpicOffer.
        buttonUpgrade = new UpgradeEnumButton(Cards.get(Cards.Constants.PowerQuality5),4,false,false,false,true,false);
        buttonUpgrade.isForInformationMenu = true;
        buttonUpgrade.initButton();
        buttonUpgrade.setSizeAndObjective(scaleUpgradeButton);
        buttonUpgrade.setCenterAndObjective(gema.shape.center.x + xUpgradeButton,gema.shape.center.y + yUpgradeButton);

        act = new AGActComposed(false);
        act.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false, buttonUpgrade.propiedad.value, buttonUpgrade.esCannon));
        act.addObjective(new AGActMenuManagerBasic(this.get(Constants.BoosterInfo),true));
        buttonUpgrade.setActivity(act);

        elements.add(buttonUpgrade);

        string = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + xUpgradeMultiplicar,buttonUpgrade.shape.center.y + yUpgradeMultiplicar), AG2DSize.AG2DSizeMake(60,80),"x");
        string.colorize(ElveVik_2.titleColor);
        string.setTextSizeAndObjective(1.4f);
        elements.add(string);

        string = new QualeLin_2(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x + xUpgradeNumero,buttonUpgrade.shape.center.y + yUpgradeMultiplicar), AG2DSize.AG2DSizeMake(60,80),"5");
        string.colorize(ElveVik_2.titleColor);
        string.setTextSizeAndObjective(1.4f);
        elements.add(string);


        //button for see all these boosters
        button = new AGButton(Tx.blockCircleWhiteMarco,AG2DPoint.AG2DPointMake(buttonUpgrade.shape.center.x - 75,buttonUpgrade.shape.center.y));
        button.setSizeAndObjective(0.385f);

        act = new AGActComposed(false);
        act.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster),false, buttonUpgrade.propiedad.value, buttonUpgrade.esCannon));
        act.addObjective(new AGActMenuManagerBasic(this.get(Constants.BoosterInfo),true));
        button.setActivity(act);

        string = new QualeLin_2(button.shape.center.copy(),AG2DSize.AG2DSizeMake(button.shape.size.width,button.shape.size.width), "i");
        string.setTextSizeAndObjective(0.75f);
        string.haveShadow = false;
        button.addElement(string);

        elements.add(button);

        //buy button

        float yComprarButton = -164-106-32;
        AGComposedButton comprarButton;
        comprarButton = new AGComposedButton(AG2DPoint.AG2DPointMake(flowerBorder.shape.center.x, flowerBorder.shape.center.y + yComprarButton), AG2DSize.AG2DSizeMake(464, 100),  Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.85f);
        elements.add(comprarButton);

        //act
        AGActComposed actComprar =new AGActComposed(false);
        // Comprar with Gems5's value, then close.
        actComprar.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar),false, ObjectStore.get(ObjectStore.Constants.Gems5).value, 0.0f));
        actComprar.addObjective(AGMenus.closeMenuFunction(menu,backButton));
        comprarButton.setActivity(actComprar);
        comprarButton.applyBright();

        //text
        QualeLin_2 purchaseText = new QualeLin_2(comprarButton.shape.center.copy(),AG2DSize.AG2DSizeMake(comprarButton.shape.size.width * 0.80f, comprarButton.shape.size.height * 0.66f),null);
        purchaseText.setTextSizeAndObjective(1.15f);
        purchaseText.setBasicString(new AGBasicStringPricePurchase(ObjectStore.get(ObjectStore.Constants.Gems5).value));
        this.configureTextForMenu2(purchaseText);
        comprarButton.addElement(purchaseText);



        return elements;
    }

  /**
   * Challenge introduction with a table of the first four prestige steps: the block level each
   * needs (priceBase), its badge count i + 1 and its secondary-currency bonus (i + 1) × 5, i.e. 5,
   * 10, 15 and 20. Prestige must have at least four entries.
   */
  AGArrayList<AGElement> menuDesafioPreviousStart(AGElement fullFrame, AGElement trackableElementToUncover, AGMenu menu) {
    AGArrayList<AGElement> elements = new AGArrayList<AGElement>();

    // Title
    elements.add(createTitle(fullFrame, trackableElementToUncover, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));

    // Description text
    QualeLin_2 strDesc = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y + 265), AG2DSize.AG2DSizeMake(fullFrame.shape.size.width*0.865f, 140), DalneRex_2.shared().get("challenge_description"));
    strDesc.haveShadow = false;
    strDesc.setTextSizeAndObjective(0.8f);
    elements.add(strDesc);

    // Objective text
    QualeLin_2 strObjective = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y + 102), AG2DSize.AG2DSizeMake(fullFrame.shape.size.width*0.865f, 140), DalneRex_2.shared().get("badge_objective"));
    strObjective.haveShadow = false;
    strObjective.setTextSizeAndObjective(0.8f);
    elements.add(strObjective);

    // Background
    AGIcon blackBG = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -154), 1);
    blackBG.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
    blackBG.shape.size.setValues(460, 320, 1);
    elements.add(blackBG);

    // Labels
    // Block lvl
    QualeLin_2 strBlockLvlLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -100, fullFrame.shape.center.y - 35), AG2DSize.AG2DSizeMake(224, 50), "Block lvl");
    strBlockLvlLabel.alignment = QualeLinAlign.IzquierdaCentrado;
    elements.add(strBlockLvlLabel);

    // Achievements label
    AGIcon achievementsLabel = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +66, fullFrame.shape.center.y - 35), 0.9775f);
    elements.add(achievementsLabel);

    // Bonification table label
    AGIcon bonificationLabel = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +168, fullFrame.shape.center.y - 35), 0.74749994f);
    elements.add(bonificationLabel);

    // Rows are 55 apart starting 105 below the centre; the badge and bonus columns are computed
    // from the row index, not read from Prestige.
    for (int i=0; i<4; i++) {
      Prestige prestige = Prestige.getByNum(i);

      // Block lvl to reach this prestige
      QualeLin_2 strBlockLvlNumberCur = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -92, fullFrame.shape.center.y - 105 - (i*55)), AG2DSize.AG2DSizeMake(154, 50), AGBasicString.stringValueOfLong(prestige.priceBase));

      strBlockLvlNumberCur.alignment = QualeLinAlign.IzquierdaCentrado;
      elements.add(strBlockLvlNumberCur);

      // Achievements for this prestige
      QualeLin_2 strLvlCur = new QualeLin_2(AG2DPoint.AG2DPointMake(achievementsLabel.shape.center.x, fullFrame.shape.center.y - 105 - (i*55)), AG2DSize.AG2DSizeMake(80, 50), AGBasicString.stringValueOfInt(i+1));
      strLvlCur.haveShadow = false;
      strLvlCur.setColorAndObjective(AGColor.AGColorCyan);
      elements.add(strLvlCur);

      // Bonification for this prestige
      QualeLin_2 strBonCur = new QualeLin_2(AG2DPoint.AG2DPointMake(bonificationLabel.shape.center.x, fullFrame.shape.center.y - 105 - (i*55)), AG2DSize.AG2DSizeMake(80, 50), AGBasicString.stringValueOfInt((i+1)*5));
      strBonCur.haveShadow = false;
      strBonCur.setColorAndObjective(AGColor.AGColorCyan);
      elements.add(strBonCur);
    }

    // Button Desafio start
    AGComposedButton btn = new AGComposedButton(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -394), AG2DSize.AG2DSizeMake(340, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
    elements.add(btn);
    AGActComposed actComp = new AGActComposed(false);
    // Start opens DesafioStart and then closes this menu.
    actComp.addObjective(new AGActMenuManagerBasic(get(Constants.DesafioStart), true));
    actComp.addObjective(AGMenus.closeMenuFunction(menu, trackableElementToUncover));
    btn.setActivity(actComp);
    QualeLin_2 btnStr = new QualeLin_2(AG2DPoint.AG2DPointMake(btn.shape.center.x, btn.shape.center.y +1),
      AG2DSize.AG2DSizeMake(btn.shape.size.width*0.8f, btn.shape.size.height*0.8f), AGBasicString.capitalize(DalneRex_2.shared().get("start")));
    configureTextForMenu2(btnStr);
    btnStr.setTextSizeAndObjective(1.15f);
    btn.addElement(btnStr);

    return elements;
  }


  /**
   * Challenge start screen: the current block level and the star multipliers now and after, then a
   * StartDesafio button. The level and the right multiplier are bound to live MainMenu values; the
   * left multiplier is printed once from starsValueCalculated.
   */
  AGArrayList<AGElement> menuDesafioStart(AGElement fullFrame, AGElement trackableElementToUncover, AGMenu menu) {
    AGArrayList<AGElement> elements = new AGArrayList<AGElement>();

    // Title
    elements.add(createTitle(fullFrame, trackableElementToUncover, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));

    // Description text
    QualeLin_2 strDesc = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y + 265), AG2DSize.AG2DSizeMake(fullFrame.shape.size.width*0.865f, 140), DalneRex_2.shared().get("challenge_objective"));
    strDesc.haveShadow = false;
    strDesc.setTextSizeAndObjective(0.8f);
    elements.add(strDesc);

    // Conserva text
    QualeLin_2 strConserva = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y + 102), AG2DSize.AG2DSizeMake(fullFrame.shape.size.width*0.865f, 140), DalneRex_2.shared().get("challenge_conserva"));
    strConserva.haveShadow = false;
    strConserva.setTextSizeAndObjective(0.8f);
    elements.add(strConserva);

    // Background
    AGIcon blackBG = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -134), 1);
    blackBG.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
    blackBG.shape.size.setValues(460, 280, 1);
    elements.add(blackBG);

    // Blocks texts
    QualeLin_2 strBlocks = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -140, fullFrame.shape.center.y - 40), AG2DSize.AG2DSizeMake(300, 50), "Block lvl");
    strBlocks.haveShadow = false;
    strBlocks.setTextSizeAndObjective(0.8f);
    strBlocks.alignment = QualeLinAlign.DerechaCentrado;
    elements.add(strBlocks);

    // Blocks icons
    AGIcon blockLeft = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -120, fullFrame.shape.center.y -145), 0.8f);
    elements.add(blockLeft);

    AGIcon blockRight = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +120, fullFrame.shape.center.y -145), 1.08f);
    elements.add(blockRight);

    // Arrow icons
    for (int i=0; i<3; i++) {
      AGIcon arrow = new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -32+(i*32), fullFrame.shape.center.y -145), 0.7f);
      elements.add(arrow);
    }

    // Current lvl number
    QualeLin_2 strSpecialPoints = new QualeLin_2(AG2DPoint.AG2DPointMake(strBlocks.shape.center.x +strBlocks.shape.size.width*0.685f, strBlocks.shape.center.y),
      AG2DSize.AG2DSizeMake(110, 50), null);
    strSpecialPoints.haveShadow = false;
    strSpecialPoints.setColorAndObjective(AGColor.AGColorCyan);
    strSpecialPoints.setTextSizeAndObjective(0.8f);
    elements.add(strSpecialPoints);
    // Bound to the live level, so the number follows it while the menu is open.
    strSpecialPoints.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.nivelActual));

    // Multiplier texts
    QualeLin_2 strCountLeft = new QualeLin_2(AG2DPoint.AG2DPointMake(blockLeft.shape.center.x, blockLeft.shape.center.y -66),
      AG2DSize.AG2DSizeMake(110, 50), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(MainMenu.ref.starsValueCalculated)));
    strCountLeft.haveShadow = false;
    strCountLeft.setColorAndObjective(AGColor.AGColorCyan);
    strCountLeft.setTextSizeAndObjective(0.85f);
    elements.add(strCountLeft);

    QualeLin_2 strCountRight = new QualeLin_2(AG2DPoint.AG2DPointMake(blockRight.shape.center.x, blockRight.shape.center.y -66),
      AG2DSize.AG2DSizeMake(110, 50), null);
    strCountRight.haveShadow = false;
    strCountRight.setColorAndObjective(AGColor.AGColorCyan);
    strCountRight.setTextSizeAndObjective(1.0625f);
    elements.add(strCountRight);
    // Live next multiplier with "x" prefixed through preText.
    AGBasicStringNumber strBasicNextStarsCalc = new AGBasicStringNumber<>(MainMenu.ref.nextStarsValueCalculated);

    strBasicNextStarsCalc.preText.set("x");
    strCountRight.setBasicString(strBasicNextStarsCalc);

    // Button Desafio start
    AGComposedButton btn = new AGComposedButton(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -384), AG2DSize.AG2DSizeMake(340, 124), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
    elements.add(btn);
    // StartDesafio alone; this button adds no close step of its own.
    btn.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.StartDesafio)));
    QualeLin_2 btnStr = new QualeLin_2(AG2DPoint.AG2DPointMake(btn.shape.center.x, btn.shape.center.y +1),
      AG2DSize.AG2DSizeMake(btn.shape.size.width*0.9f, btn.shape.size.height*0.9f), AGBasicString.capitalize(DalneRex_2.shared().get("start_challenge")));
    configureTextForMenu2(btnStr);
    btnStr.setTextSizeAndObjective(1.1f);
    btn.addElement(btnStr);

    return elements;
  }


  /**
   * Running-challenge screen: live block level and remaining time, and a current/next table of
   * block level, badges and secondary-currency bonus based on the prestige reached at the current
   * level. End opens DesafioEndPreviousTime and closes this menu.
   */
  AGArrayList<AGElement> menuDesafioIniciado(AGElement fullFrame, AGElement trackableElementToUncover, AGMenu menu) {
    AGArrayList<AGElement> elements = new AGArrayList<AGElement>();

    // Title
    elements.add(createTitle(fullFrame, trackableElementToUncover, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));

    // Description text
    QualeLin_2 strDesc = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y + 235), AG2DSize.AG2DSizeMake(fullFrame.shape.size.width*0.865f, 140), DalneRex_2.shared().get("challenge_playing"));
    strDesc.haveShadow = false;
    strDesc.setTextSizeAndObjective(0.8f);
    elements.add(strDesc);

    // Block lvl Label
    QualeLin_2 strLevelLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -120, fullFrame.shape.center.y + 100), AG2DSize.AG2DSizeMake(224, 50), "Block lvl");
    strLevelLabel.setTextSizeAndObjective(0.85f);
    elements.add(strLevelLabel);
    QualeLin_2 strBlockValue = new QualeLin_2(AG2DPoint.AG2DPointMake(strLevelLabel.shape.center.x, strLevelLabel.shape.center.y -52), AG2DSize.AG2DSizeMake(110, 50), null);
    strBlockValue.haveShadow = false;
    strBlockValue.setColorAndObjective(AGColor.AGColorCyan);
    strBlockValue.setTextSizeAndObjective(0.85f);
    elements.add(strBlockValue);
    strBlockValue.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.nivelActual));

    // Tiempo restante label
    QualeLin_2 strTimeRemainingLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +120, fullFrame.shape.center.y + 100),
      AG2DSize.AG2DSizeMake(224, 50), AGBasicString.capitalize(DalneRex_2.shared().get("remaining_time")));
    strTimeRemainingLabel.setTextSizeAndObjective(0.85f);
    elements.add(strTimeRemainingLabel);
    QualeLin_2 strTimeRemaingValue = new QualeLin_2(AG2DPoint.AG2DPointMake(strTimeRemainingLabel.shape.center.x, strTimeRemainingLabel.shape.center.y -52),
      AG2DSize.AG2DSizeMake(110, 50), null);
    strTimeRemaingValue.haveShadow = false;
    strTimeRemaingValue.setColorAndObjective(AGColor.AGColorCyan);
    strTimeRemaingValue.setTextSizeAndObjective(0.85f);
    elements.add(strTimeRemaingValue);
    // Remaining time shown as a time without letters, and as "-" when the value is 0.
    AGBasicStringNumber strBasicNumberTimeRemaining = new AGBasicStringNumber<>(MainMenu.ref.tiempoRestanteDesafio);
    strBasicNumberTimeRemaining.stringWhenValueIs0.set("-");
    strBasicNumberTimeRemaining.isTimeNumber = true;
    strBasicNumberTimeRemaining.letters = false;
    strBasicNumberTimeRemaining.twoValues = false;
    strTimeRemaingValue.setBasicString(strBasicNumberTimeRemaining);

    // Background
    AGIcon blackBG = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -134), 1);
    blackBG.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
    blackBG.shape.size.setValues(530, 200, 1);
    elements.add(blackBG);

    // Labels
    // Block lvl
    QualeLin_2 strBlockLvlLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -57, fullFrame.shape.center.y - 70), AG2DSize.AG2DSizeMake(224, 50), "Block lvl");
    strBlockLvlLabel.alignment = QualeLinAlign.DerechaCentrado;
    strBlockLvlLabel.setTextSizeAndObjective(0.85f);
    elements.add(strBlockLvlLabel);

    // Achievements label
    AGIcon achievementsLabel = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +123, fullFrame.shape.center.y - 70), 0.9775f);
    elements.add(achievementsLabel);

    // Bonification table label
    AGIcon bonificationLabel = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(fullFrame.shape.center.x +210, fullFrame.shape.center.y - 70), 0.74749994f);
    elements.add(bonificationLabel);

    // Texts to left for rows (current and next)
    QualeLin_2 strCurrentLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -157, fullFrame.shape.center.y - 132), AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(DalneRex_2.shared().get("current")));
    strCurrentLabel.alignment = QualeLinAlign.IzquierdaCentrado;
    strCurrentLabel.setTextSizeAndObjective(0.85f);
    strCurrentLabel.haveShadow = false;
    elements.add(strCurrentLabel);
    QualeLin_2 strNextLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x -157, fullFrame.shape.center.y - 190), AG2DSize.AG2DSizeMake(180, 50), AGBasicString.capitalize(DalneRex_2.shared().get("next")));
    strNextLabel.alignment = QualeLinAlign.IzquierdaCentrado;
    strNextLabel.setTextSizeAndObjective(0.85f);
    strNextLabel.haveShadow = false;
    elements.add(strNextLabel);

    // Current lvl number
    QualeLin_2 strBlockLvlNumberCur = new QualeLin_2(AG2DPoint.AG2DPointMake(strBlockLvlLabel.shape.center.x +56, strCurrentLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), null);
    strBlockLvlNumberCur.haveShadow = false;
    strBlockLvlNumberCur.setTextSizeAndObjective(0.85f);
    elements.add(strBlockLvlNumberCur);
    // Current block level bound live; the next row below is a fixed number.
    strBlockLvlNumberCur.setBasicString(new AGBasicStringNumber<>(MainMenu.ref.nivelActual));

    // Calculation
    Prestige prestige = Prestige.prestigeByLevel(MainMenu.ref.nivelActual.get().intValue());
    Prestige prestigeNext = Prestige.getByNum(0);
    if (prestige != null) {
      if (prestige.value < Prestige.limit -1 ) {
        prestigeNext = Prestige.getByNum(prestige.value +1);
      }
      else {
        prestigeNext = prestige;
      }
    }
    int achievementsCur = prestige != null ? prestige.value+1 : 0;
    int bonificationsCur = Prestige.gemsChallengeReward(prestige);
    int achievementsNext = prestigeNext.value +1;
    int bonificationsNext = Prestige.gemsChallengeReward(prestigeNext);
    long priceNext = prestigeNext.priceBase;

    // Block lvl number to next level
    QualeLin_2 strBlockLvlNumberNext = new QualeLin_2(AG2DPoint.AG2DPointMake(strBlockLvlNumberCur.shape.center.x, strNextLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfLong(priceNext));
    strBlockLvlNumberNext.haveShadow = false;
    strBlockLvlNumberNext.setTextSizeAndObjective(0.85f);
    elements.add(strBlockLvlNumberNext);

    // Achievements for current level
    QualeLin_2 strLvlCur = new QualeLin_2(AG2DPoint.AG2DPointMake(achievementsLabel.shape.center.x, strCurrentLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfInt(achievementsCur));
    strLvlCur.haveShadow = false;
    strLvlCur.setColorAndObjective(AGColor.AGColorCyan);
    strLvlCur.setTextSizeAndObjective(0.85f);
    elements.add(strLvlCur);

    // Bonification for current level
    QualeLin_2 strBonCur = new QualeLin_2(AG2DPoint.AG2DPointMake(bonificationLabel.shape.center.x, strCurrentLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfInt(bonificationsCur));
    strBonCur.haveShadow = false;
    strBonCur.setColorAndObjective(AGColor.AGColorCyan);
    strBonCur.setTextSizeAndObjective(0.85f);
    elements.add(strBonCur);

    // Achievements for next level
    QualeLin_2 strLevelNext = new QualeLin_2(AG2DPoint.AG2DPointMake(achievementsLabel.shape.center.x, strNextLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfInt(achievementsNext));
    strLevelNext.haveShadow = false;
    strLevelNext.setColorAndObjective(AGColor.AGColorCyan);
    strLevelNext.setTextSizeAndObjective(0.85f);
    elements.add(strLevelNext);

    // Bonification for next level
    QualeLin_2 strBonNext = new QualeLin_2(AG2DPoint.AG2DPointMake(bonificationLabel.shape.center.x, strNextLabel.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfInt(bonificationsNext));
    strBonNext.haveShadow = false;
    strBonNext.setColorAndObjective(AGColor.AGColorCyan);
    strBonNext.setTextSizeAndObjective(0.85f);
    elements.add(strBonNext);

    // Button Desafio end
    AGComposedButton btn = new AGComposedButton(AG2DPoint.AG2DPointMake(fullFrame.shape.center.x, fullFrame.shape.center.y -384), AG2DSize.AG2DSizeMake(340, 124), Tx.textureMenuRed, AGColor.AGColorWhite, 1);
    elements.add(btn);
    AGActComposed actComp = new AGActComposed(false);
    // Opens the early-end confirmation, then closes this menu.
    actComp.addObjective(new AGActMenuManagerBasic(get(Constants.DesafioEndPreviousTime), true));
    actComp.addObjective(AGMenus.closeMenuFunction(menu, trackableElementToUncover));
    btn.setActivity(actComp);
    QualeLin_2 btnStr = new QualeLin_2(AG2DPoint.AG2DPointMake(btn.shape.center.x, btn.shape.center.y +1),
      AG2DSize.AG2DSizeMake(btn.shape.size.width*0.9f, btn.shape.size.height*0.9f), AGBasicString.capitalize(DalneRex_2.shared().get("end_challenge")));
    configureTextForMenu3(btnStr);
    btnStr.setTextSizeAndObjective(1.1f);
    btn.addElement(btnStr);

    return elements;
  }


    /**
     * Confirmation to end a running challenge early: the red button runs FinishDesafio and then
     * closes this menu.
     */
    AGArrayList<AGElement> menuDesafioEndPreviousTime(AGElement elParaElAnchor, AGElement elAnchor, AGMenu menu){
        AGArrayList<AGElement> elementos = new AGArrayList<AGElement>();

        elementos.add(createTitle(elParaElAnchor, elAnchor, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));

        QualeLin_2 textoSubtitulo = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y + 230), AG2DSize.AG2DSizeMake(elParaElAnchor.shape.size.width * 0.865f, 140f), DalneRex_2.shared().get("challenge_early_end"));
        textoSubtitulo.haveShadow = false;
        textoSubtitulo.setTextSizeAndObjective(0.9f);
        elementos.add(textoSubtitulo);
        QualeLin_2 textoBody = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y + 30), AG2DSize.AG2DSizeMake(elParaElAnchor.shape.size.width * 0.865f, 140f), DalneRex_2.shared().get("challenge_early_end_1"));
        textoBody.haveShadow = false;
        textoBody.setTextSizeAndObjective(0.9f);
        elementos.add(textoBody);


        AGComposedButton botonFinalizar = new AGComposedButton(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y - 300), AG2DSize.AG2DSizeMake(340, 124), Tx.textureMenuRed, AGColor.AGColorWhite, 1);
        elementos.add(botonFinalizar);
        AGActComposed actividad_menu = new AGActComposed(false);
        // FinishDesafio runs before the close in this chain.
        actividad_menu.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.FinishDesafio)));
        actividad_menu.addObjective(AGMenus.closeMenuFunction(menu, elAnchor));
        botonFinalizar.setActivity(actividad_menu);
        QualeLin_2 texto_boton_finalizar = new QualeLin_2(AG2DPoint.AG2DPointMake(botonFinalizar.shape.center.x, botonFinalizar.shape.center.y + 1), AG2DSize.AG2DSizeMake(botonFinalizar.shape.size.width * 0.9f, botonFinalizar.shape.size.height * 0.9f), AGBasicString.capitalize(DalneRex_2.shared().get("end_challenge")));
        configureTextForMenu3(texto_boton_finalizar);
        texto_boton_finalizar.setTextSizeAndObjective(1.10f);
        botonFinalizar.addElement(texto_boton_finalizar);

        return elementos;
    }

    /**
     * Results after a challenge: the block level stored under LastBlockLevelReachedOnChallenge
     * (default 1) replaces the live level, the time column shows the times-up text, and the
     * current/next table follows the same prestige rules as menuDesafioIniciado. Claim runs
     * FinishDesafio, then closes.
     */
    AGArrayList<AGElement> menuDesafioEndResultados(AGElement elParaElAnchor, AGElement elAnchor, AGMenu menu){
        AGArrayList<AGElement> elementos = new AGArrayList<AGElement>();

        elementos.add(createTitle(elParaElAnchor, elAnchor, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));

        //descripción texto del subtitulo

        long nivelDeBloquesAlanzado = AGInformationManager.getLong("LastBlockLevelReachedOnChallenge", 1l);


        QualeLin_2 textoSubtitulo = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y + 235), AG2DSize.AG2DSizeMake(elParaElAnchor.shape.size.width * 0.865f, 140f), DalneRex_2.shared().get("challenge_playing"));
        textoSubtitulo.haveShadow = false;
        textoSubtitulo.setTextSizeAndObjective(0.8f);
        elementos.add(textoSubtitulo);

        //los labels principales
        //block lvl
        QualeLin_2 labelBlockPrincipal = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x - 120, elParaElAnchor.shape.center.y + 100), AG2DSize.AG2DSizeMake(224f, 50), "Block lvl");
        labelBlockPrincipal.setTextSizeAndObjective(0.85f);
        elementos.add(labelBlockPrincipal);
        //número de bloque
        QualeLin_2 numeroDeBloquePrincipal = new QualeLin_2(AG2DPoint.AG2DPointMake(labelBlockPrincipal.shape.center.x, labelBlockPrincipal.shape.center.y - 52), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfLong(nivelDeBloquesAlanzado));
        numeroDeBloquePrincipal.haveShadow = false;
        numeroDeBloquePrincipal.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeBloquePrincipal.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeBloquePrincipal);

        //el tiempo
        QualeLin_2 labelTimePrincipal = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x + 120, elParaElAnchor.shape.center.y + 100), AG2DSize.AG2DSizeMake(224f, 50), AGBasicString.capitalize(DalneRex_2.shared().get("remaining_time")));
        labelTimePrincipal.setTextSizeAndObjective(0.85f);
        elementos.add(labelTimePrincipal);
        //número de tiempo
        QualeLin_2 numeroDeTiempoPrincipal = new QualeLin_2(AG2DPoint.AG2DPointMake(labelTimePrincipal.shape.center.x, labelTimePrincipal.shape.center.y - 52), AG2DSize.AG2DSizeMake(200, 60), AGBasicString.capitalize(DalneRex_2.shared().get("times_up")));
        numeroDeTiempoPrincipal.haveShadow = false;
        numeroDeTiempoPrincipal.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeTiempoPrincipal.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeTiempoPrincipal);

        //el nivel máximo de bloque

        AGIcon iconParaLabelBloque = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y - 134), 1f);

        iconParaLabelBloque.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        iconParaLabelBloque.shape.size.setValues(530, 200, 1f);
        elementos.add(iconParaLabelBloque);

        QualeLin_2 labelNivelDeBloque = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x - 57, elParaElAnchor.shape.center.y - 70f), AG2DSize.AG2DSizeMake(224f, 50), "Block lvl");
        labelNivelDeBloque.alignment = QualeLinAlign.DerechaCentrado;
        labelNivelDeBloque.setTextSizeAndObjective(0.85f);
        elementos.add(labelNivelDeBloque);


        AGIcon iconParaLabelInsignias = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x + 123, elParaElAnchor.shape.center.y - 70), 0.9775f);
        elementos.add(iconParaLabelInsignias);

        AGIcon iconParaLabelGemas = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x + 210, elParaElAnchor.shape.center.y - 70), 0.74749994f);
        elementos.add(iconParaLabelGemas);

        //labels

        //Actual
        QualeLin_2 labelActual = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x - 157, elParaElAnchor.shape.center.y - 132), AG2DSize.AG2DSizeMake(180f, 50), AGBasicString.capitalize(DalneRex_2.shared().get("current")));
        labelActual.alignment = QualeLinAlign.IzquierdaCentrado;
        labelActual.setTextSizeAndObjective(0.85f);
        labelActual.haveShadow = false;
        elementos.add(labelActual);
        //Siguiente
        QualeLin_2 labelSiguiente = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x - 157, elParaElAnchor.shape.center.y - 190), AG2DSize.AG2DSizeMake(180f, 50), AGBasicString.capitalize(DalneRex_2.shared().get("next")));
        labelSiguiente.alignment = QualeLinAlign.IzquierdaCentrado;
        labelSiguiente.setTextSizeAndObjective(0.85f);
        labelSiguiente.haveShadow = false;
        elementos.add(labelSiguiente);

        //números
        //El nivel máximo
        QualeLin_2 numeroNivelMaximo = new QualeLin_2(AG2DPoint.AG2DPointMake(labelNivelDeBloque.shape.center.x + 56, labelActual.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfLong(nivelDeBloquesAlanzado));

        numeroNivelMaximo.haveShadow = false;
        numeroNivelMaximo.setTextSizeAndObjective(0.85f);
        elementos.add(numeroNivelMaximo);

        //la recompensa del siguiente nivel
        Prestige prestigioDado = Prestige.prestigeByLevel((int)nivelDeBloquesAlanzado);

        Prestige prestigioSiguiente = Prestige.getByNum(0);

        // Same next-step rules as menuDesafioIniciado: no prestige gives entry 0 as next, the last
        // step is its own next.
        if(prestigioDado != null){

            if(prestigioDado.value < (Prestige.limit - 1)){
                prestigioSiguiente = Prestige.getByNum(prestigioDado.value + 1);
            }else{
                prestigioSiguiente = prestigioDado;
            }

        }

        int insigniasEnviadasActual = prestigioDado != null ? prestigioDado.value + 1 : 0;
        int gemasEnviadasActual = Prestige.gemsChallengeReward(prestigioDado);

        int insigniasEnviadas = prestigioSiguiente.value + 1;
        int gemasEnviadas = Prestige.gemsChallengeReward(prestigioSiguiente);
        long prestigioEnviado = prestigioSiguiente.priceBase;


        QualeLin_2 numeroDePrestigioSiguiente = new QualeLin_2(AG2DPoint.AG2DPointMake(numeroNivelMaximo.shape.center.x , labelSiguiente.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfLong(prestigioEnviado));
        numeroDePrestigioSiguiente.haveShadow = false;
        numeroDePrestigioSiguiente.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDePrestigioSiguiente);

        //labels de números
        QualeLin_2 numeroDeInsigniasActuales = new QualeLin_2(AG2DPoint.AG2DPointMake(iconParaLabelInsignias.shape.center.x, labelActual.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfInt(insigniasEnviadasActual));
        numeroDeInsigniasActuales.haveShadow = false;
        numeroDeInsigniasActuales.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeInsigniasActuales.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeInsigniasActuales);

        QualeLin_2 numeroDeGemasActuales = new QualeLin_2(AG2DPoint.AG2DPointMake(iconParaLabelGemas.shape.center.x, labelActual.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfInt(gemasEnviadasActual));
        numeroDeGemasActuales.haveShadow = false;
        numeroDeGemasActuales.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeGemasActuales.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeGemasActuales);

        QualeLin_2 numeroDeInsigniasSiguientes = new QualeLin_2(AG2DPoint.AG2DPointMake(iconParaLabelInsignias.shape.center.x, labelSiguiente.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfInt(insigniasEnviadas));
        numeroDeInsigniasSiguientes.haveShadow = false;
        numeroDeInsigniasSiguientes.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeInsigniasSiguientes.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeInsigniasSiguientes);

        QualeLin_2 numeroDeGemasSiguientes = new QualeLin_2(AG2DPoint.AG2DPointMake(iconParaLabelGemas.shape.center.x, labelSiguiente.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfInt(gemasEnviadas));
        numeroDeGemasSiguientes.haveShadow = false;
        numeroDeGemasSiguientes.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeGemasSiguientes.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeGemasSiguientes);


        AGComposedButton botonReclamar = new AGComposedButton(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y - 384), AG2DSize.AG2DSizeMake(340, 124), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
        elementos.add(botonReclamar);
        AGActComposed actividad_menu = new AGActComposed(false);
        // FinishDesafio runs before closing, as in the early-end screen.
        actividad_menu.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.FinishDesafio)));
        actividad_menu.addObjective(AGMenus.closeMenuFunction(menu, elAnchor));
        botonReclamar.setActivity(actividad_menu);
        QualeLin_2 texto_boton_reclamar = new QualeLin_2(AG2DPoint.AG2DPointMake(botonReclamar.shape.center.x, botonReclamar.shape.center.y + 1), AG2DSize.AG2DSizeMake(botonReclamar.shape.size.width * 0.9f, botonReclamar.shape.size.height * 0.9f), AGBasicString.capitalize(DalneRex_2.shared().get("ClaimReward")));
        configureTextForMenu2(texto_boton_reclamar);
        texto_boton_reclamar.setTextSizeAndObjective(1.10f);
        botonReclamar.addElement(texto_boton_reclamar);


        return elementos;
    }

    /**
     * Badge award screen after a challenge that grants the badges while it is built. Every
     * AutoCannon and the CannonPower booster have insigniasRegaladasAhora reset; then one badge
     * per reached prestige step goes through addInsignias to a random cannon from a tier chosen by
     * the step index. Building the menu again runs the award loop again; the button only closes
     * the menu.
     */
    AGArrayList<AGElement> menuInsigniasDesafio(AGElement elParaElAnchor, AGElement elAnchor, AGMenu menu){
        AGArrayList<AGElement> elementos = new AGArrayList<AGElement>();
        elementos.add(createTitle(elParaElAnchor, elAnchor, DalneRex_2.shared().get("challenge_badges")));
        QualeLin_2 text2 = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x + 50, elParaElAnchor.shape.center.y + 264), AG2DSize.AG2DSizeMake(elParaElAnchor.shape.size.width * 0.65f, 112f), DalneRex_2.shared().get("badge_description"));
        text2.haveShadow = false;
        text2.setTextSizeAndObjective(0.8f);
        elementos.add(text2);
        // Badge icon 260 left of the description at scale 1.75.
        elementos.add(new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(text2.shape.center.x - 260, text2.shape.center.y), 2f * 0.875f));


        // prestigioDado counts the steps reached: the index of the prestige for the stored level
        // plus 1, or 0 when none.
        int prestigioDado = 0;
        long nivelDeBloquesAlanzado = AGInformationManager.getLong("LastBlockLevelReachedOnChallenge", 1l);
        Prestige prestigio_dado = Prestige.prestigeByLevel((int)nivelDeBloquesAlanzado);

        if(prestigio_dado != null){
            prestigioDado = prestigio_dado.value + 1;
        }

        // A coin flip from random(0, 1) decides whether one of those awards goes to the
        // CannonPower booster instead; it needs at least one step.
        boolean premioNuevoDeCanon = AGMath.random(0, 1) == 0 && prestigioDado > 0;
        if(premioNuevoDeCanon){
            prestigioDado--;//el premio adicional ocupa el lugar de uno de los premios de prestigio
        }


        // Reset before awarding, so the counts drawn below are only the ones given in this build.
        for(int i = 0 ; i < AutoCannon.limit ; i++){
            AutoCannon.getByNum(i).insigniasRegaladasAhora = 0;
        }
        BoosterType.get(BoosterType.Constants.CannonPower).insigniasRegaladasAhora = 0;
        if(prestigioDado > 0 || premioNuevoDeCanon){
            int premiosDados = 0;
            int nMaximoFilas = 7;

            // Tier bounds by award index: 0–3 from index 0 to Yellow, 4–6 Multicolor1 to
            // RailGunIzquierda, 7–9 RedOrb to MulticolorOrb, 10–12 RedMachineGun to
            // MachineGunMulticolor2, 13 and up RedMissileLauncher to the last cannon. Later ifs
            // override earlier ones.
            for(int i = 0 ; i < prestigioDado ; i++) {
                int canonInicial = 0;
                int canonFinal = AutoCannon.Constants.Yellow.value;
                if(i >= 4){
                    canonInicial = AutoCannon.Constants.Multicolor1.value;
                    canonFinal = AutoCannon.Constants.RailGunIzquierda.value;
                }
                if(i >= 7){
                    canonInicial = AutoCannon.Constants.RedOrb.value;
                    canonFinal = AutoCannon.Constants.MulticolorOrb.value;
                }
                if(i >= 10){
                    canonInicial = AutoCannon.Constants.RedMachineGun.value;
                    canonFinal = AutoCannon.Constants.MachineGunMulticolor2.value;
                }
                if(i >= 13){
                    canonInicial = AutoCannon.Constants.RedMissileLauncher.value;
                    canonFinal = AutoCannon.limit - 1;
                }
                // Bounds are cannon values passed to AGMath.random as given.
                AutoCannon cannon = AutoCannon.getByNum(AGMath.random(canonInicial, canonFinal));
                AutoCannon ultimoCanonConInsignia = null;
                // Tally of distinct cannons already awarded, starting at 1 when CannonPower gets
                // an award. ultimoCanonConInsignia starts as the first awarded cannon and is
                // replaced by a later one when random(0, 10) is below 3. Once the tally reaches
                // 14, twice the 7-row column, the badge goes to that cannon instead of the random
                // one.
                premiosDados = premioNuevoDeCanon ? 1 : 0;
                for(int ii = 0 ; ii < AutoCannon.limit ; ii++) {
                    AutoCannon cannon_a_analizar = AutoCannon.getByNum(ii);
                    if (cannon_a_analizar.insigniasRegaladasAhora > 0) {
                        premiosDados++;
                        boolean nuevo_mas = AGMath.random(0,10) < 3;
                        if(nuevo_mas || ultimoCanonConInsignia == null){
                            ultimoCanonConInsignia = cannon_a_analizar;
                        }
                    }
                }
                //si ya no caben más cañones distintos, se repite uno ya premiado
                if(premiosDados >= nMaximoFilas*2){
                    cannon = ultimoCanonConInsignia;
                }
                cannon.addInsignias(1);
            }
            //dibujar los premios
            float alturaDeComienzoParaLafuncionDeInsignias = elParaElAnchor.shape.center.y + 136;
            // Column cut: 7 rows by default; from 5 awards up it is floor(n / 2) + 1, so 9 gives 5
            // and 6 gives 4. More awards than the cut starts the list further left (−196 instead
            // of −76) to leave room for a second column 270 to the right.
            int corteDePremios = 7;
            if(premiosDados >= 5){
                float n = ((float)premiosDados) * 0.5f;
                n = AGMath.rounddBaja(n);
                n += 1;
                corteDePremios = AGMath.roundd(n);
            }

            int segundoEstado = 0;
            float alturaActual = alturaDeComienzoParaLafuncionDeInsignias;
            float anchoDeColumna = 270;
            float anchoActual = elParaElAnchor.shape.center.x - (premiosDados > corteDePremios ? 196 : 76);
            float altoFila = 68;
             // Rows per column are capped at 7. segundoEstado is compared with ==, so the list
             // moves to a new column at most once.
             nMaximoFilas = corteDePremios <= 7 ? corteDePremios : 7;
            float escalaFinal = 1.3f;
            float escalaDeNumero = 0.85f;
            // The CannonPower award is added at draw time and takes the first row, which counts
            // toward the column cut.
            if(premioNuevoDeCanon){
                BoosterType.get(BoosterType.Constants.CannonPower).addInsignias(1);
                BoosterType boost = BoosterType.get(BoosterType.Constants.CannonPower);
                AGIcon influenciaDelCanon =
                        new AGIcon(boost.texture ,AG2DPoint.AG2DPointMake(anchoActual, alturaActual), escalaFinal);
                elementos.add(influenciaDelCanon);
                AGIcon insignias = new AGIcon(AGConstants.textureIconAchievements ,AG2DPoint.AG2DPointMake(influenciaDelCanon.shape.center.x + 72, influenciaDelCanon.shape.center.y), 1.1f);
                elementos.add(insignias);
                QualeLin_2 n = new QualeLin_2(AG2DPoint.AG2DPointMake(insignias.shape.center.x + 88, insignias.shape.center.y), AG2DSize.AG2DSizeMake(100, 50), AGBasicString.concatenate("x ", AGBasicString.stringValueOfInt(boost.insigniasRegaladasAhora)));
                n.haveShadow = false;
                n.alignment = QualeLinAlign.IzquierdaCentrado;
                n.setTextSizeAndObjective(escalaDeNumero);
                elementos.add(n);

                alturaActual -= altoFila;
                segundoEstado = 1;
            }
            for(int i = 0 ; i < AutoCannon.limit ; i++){
                AutoCannon cannon = AutoCannon.getByNum(i);
                if (cannon.insigniasRegaladasAhora > 0) {
                    // Each awarded cannon gets a row: its composed icon, a badge icon 72 to the
                    // right and "x" plus the count 88 further, 68 below the previous row.
                    AGElement auxImage = cannon.composeIcon(anchoActual, alturaActual, escalaFinal);
                    elementos.add(auxImage);
                    AGIcon insignias = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(auxImage.shape.center.x + 72, auxImage.shape.center.y), 1.1f);
                    elementos.add(insignias);
                    QualeLin_2 n = new QualeLin_2(AG2DPoint.AG2DPointMake(insignias.shape.center.x + 88, insignias.shape.center.y), AG2DSize.AG2DSizeMake(100, 50), AGBasicString.concatenate("x ", AGBasicString.stringValueOfInt(cannon.insigniasRegaladasAhora)));
                    n.haveShadow = false;
                    n.alignment = QualeLinAlign.IzquierdaCentrado;
                    n.setTextSizeAndObjective(escalaDeNumero);
                    elementos.add(n);

                    alturaActual -= altoFila;
                    segundoEstado++;
                    if (segundoEstado == nMaximoFilas) {
                        anchoActual += anchoDeColumna;
                        alturaActual = alturaDeComienzoParaLafuncionDeInsignias;
                    }
                }
            }
        }else{
            // No steps reached and no CannonPower award: a message replaces the list, and the
            // button reads end_challenge instead of ClaimReward.
            QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y + 102f), AG2DSize.AG2DSizeMake(elParaElAnchor.shape.size.width * 0.865f, 140f), DalneRex_2.shared().get("no_badges_obtained"));
            text.haveShadow = false;
            text.setTextSizeAndObjective(0.8f);
            elementos.add(text);
        }

        AGComposedButton botonReclamar = new AGComposedButton(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y - 392), AG2DSize.AG2DSizeMake(300, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
        elementos.add(botonReclamar);
        // The button only closes the menu; the badges were already added above.
        botonReclamar.setActivity(AGMenus.closeMenuFunction(menu, elAnchor));
        QualeLin_2 texto_boton_reclamar = new QualeLin_2(AG2DPoint.AG2DPointMake(botonReclamar.shape.center.x, botonReclamar.shape.center.y + 1), AG2DSize.AG2DSizeMake(botonReclamar.shape.size.width * 0.9f, botonReclamar.shape.size.height * 0.9f), AGBasicString.capitalize(DalneRex_2.shared().get(prestigioDado > 0 || premioNuevoDeCanon ? "ClaimReward" : "end_challenge")));
        configureTextForMenu2(texto_boton_reclamar);
        texto_boton_reclamar.setTextSizeAndObjective(0.875f);
        botonReclamar.addElement(texto_boton_reclamar);

        return elementos;
    }

	/**
	 * Shown when a challenge cannot start: a countdown bound to tiempoHastaSiguienteDesafio, shown
	 * as "-" at 0, and an OK that closes the menu.
	 */
	AGArrayList<AGElement> menuDesafioNoActivable(AGElement panel, AGElement result, AGMenu menu)
	{
		AGArrayList<AGElement> elements = new AGArrayList<>();
		elements.add(createTitle(panel, result, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));
		QualeLin_2 next = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 60), AG2DSize.AG2DSizeMake(panel.shape.size.width * 0.65f, 112), DalneRex_2.shared().get("next_challenge_in"));
		next.haveShadow = false;
		next.setTextSizeAndObjective(0.80f);
		elements.add(next);
		QualeLin_2 str = new QualeLin_2(AG2DPoint.AG2DPointMake(next.shape.center.x, next.shape.center.y - 90), AG2DSize.AG2DSizeMake(240, 50), null);
		str.haveShadow = false;
		str.setColorAndObjective(AGColor.AGColorCyan);
		str.setTextSizeAndObjective(0.85f);
		elements.add(str);
		AGBasicStringNumber ag = new AGBasicStringNumber<>(MainMenu.ref.tiempoHastaSiguienteDesafio);
		ag.stringWhenValueIs0.set("-");
		ag.isTimeNumber = true;
		ag.letters = true;
		ag.twoValues = false;
		str.setBasicString(ag);
		AGComposedButton btn = new AGComposedButton(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y - 184), AG2DSize.AG2DSizeMake(300, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
		elements.add(btn);
		btn.setActivity(AGMenus.closeMenuFunction(menu, result));
		QualeLin_2 str2 = new QualeLin_2(AG2DPoint.AG2DPointMake(btn.shape.center.x, btn.shape.center.y + 1), AG2DSize.AG2DSizeMake(btn.shape.size.width * 0.9f, btn.shape.size.height * 0.9f), AGBasicString.capitalize(DalneRex_2.shared().get("Ok")));
		configureTextForMenu2(str2);
		str2.setTextSizeAndObjective(1.1f);
		btn.addElement(str2);
		return elements;
	}

	/**
	 * Perk screen. When the player has earned more perks than are enabled, three choice buttons
	 * appear; otherwise a bar shows progress toward the next multiple of 20 levels. Below, a
	 * scroll panel lists each enabled perk with its percentage multiplied by how many times it is
	 * enabled.
	 */
	AGArrayList<AGElement> menuBonifications(AGElement panel, AGElement result, AGMenu menu)
	{
		AGArrayList<AGElement> elements = new AGArrayList<>();
		elements.add(createTitle(panel, result, AGBasicString.capitalize(DalneRex_2.shared().get("perks"))));
		int cantidadBonificacionesActivas = Bonifications.totalEnabledNotifications();
		// One perk becomes available every 20 levels
		int cantidadBonificacionesDisponible = ((long)MainMenu.ref.nivelActual.get() >= 20 ? AGMath.roundd(AGMath.roundfBaja((long)MainMenu.ref.nivelActual.get() / 20)) : 0);
		// Earned perks example: level 47 gives 2, so with one perk enabled the choice appears;
		// below level 20 none are earned.
		if(cantidadBonificacionesDisponible > cantidadBonificacionesActivas)
		{
			QualeLin_2 next = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 300), AG2DSize.AG2DSizeMake(380, 50), DalneRex_2.shared().get("elige_ventaja"));
			next.haveShadow = false;
			next.setTextSizeAndObjective(0.75f);
			elements.add(next);
			// Up to three candidates from entries with canSelectBonification, in index order;
			// slots still at −1 are filled with a random entry, so a perk can appear more than
			// once.
			int seleccionDeBonificaciones[] = { -1, -1, -1 };
			int j = 0;
			for(int i=0;i<Bonifications.limit;i++)
			{
				Bonifications bonificacion = Bonifications.getByNum(i);
				if(bonificacion.canSelectBonification)
				{
					seleccionDeBonificaciones[j] = bonificacion.value;
					j++;
				}
			}
			for(int i=0;i<3;i++)
			{
				int num = seleccionDeBonificaciones[i];
				if(num<0) num = AGMath.random(0, Bonifications.limit - 1);
				Bonifications bonificacion = Bonifications.getByNum(num);
				// Rows at 210, 115 and 20 above the centre; each whole row is one fullArea button
				// that runs EnableBonification with the perk's value.
				AGButton btn = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 210 - 95*i));
				btn.fullArea = true;
				elements.add(btn);
				AGComposedElement base = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(btn.shape.center.x, btn.shape.center.y), 1);
				base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, 360, 84, AGColor.AGColorWhite, 0.9f);
				btn.addElement(base);
				AGIcon icon = new AGIcon(bonificacion.texture, AG2DPoint.AG2DPointMake(base.shape.center.x - base.shape.size.width * 0.375f, base.shape.center.y), 1);
				// Perk icon scaled to 52 high whatever its texture size.
				icon.setSizeAndObjective(52.0f/icon.shape.size.height);
				btn.addElement(icon);
				QualeLin_2 str = new QualeLin_2(AG2DPoint.AG2DPointMake(base.shape.center.x + base.shape.size.width * 0.105f, base.shape.center.y), AG2DSize.AG2DSizeMake(250, 70), AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get(bonificacion.descriptionKey), bonificacion.percentageExtra)));
				str.setTextSizeAndObjective(0.65f);
				str.haveShadow = false;
				btn.addElement(str);
				btn.setActivity(new AGAct(GMObjective.get(GMObjective.Constants.EnableBonification), false, bonificacion.value, 0.0f));
			}
		}
		else
		{
			// Next step is the following multiple of 20: level 47 gives 60, level 60 gives 80.
			int nivelSiguiente = AGMath.roundd(AGMath.roundfBaja((long)MainMenu.ref.nivelActual.get() / 20) + 1) * 20;
			QualeLin_2 str = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 224), AG2DSize.AG2DSizeMake(420, 120), AGBasicString.format(DalneRex_2.shared().get("reach_block_lvl"), nivelSiguiente));
			str.haveShadow = false;
			str.setTextSizeAndObjective(0.75f);
			elements.add(str);
			// Grey track built from two end caps at ±125, the right one mirrored, with a centre
			// piece stretched to the gap between them.
			AGIcon storm0 = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(panel.shape.center.x - 125, panel.shape.center.y + 80), 1.35f);
			elements.add(storm0);
			AGIcon storm5 = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(panel.shape.center.x + 125, panel.shape.center.y + 80), 1.35f);
			storm5.invertedH = true;
			elements.add(storm5);
			AGIcon stormMid = new AGIcon(Tx.stormGrisCentro, AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 80), 1.35f);
			stormMid.shape.size.width = storm5.getArea().X1() - storm0.getArea().X2();
			elements.add(stormMid);
			AGIcon storm1 = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(panel.shape.center.x - 122, stormMid.shape.center.y), 1.3f);
			AGIcon storm2 = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(panel.shape.center.x + 122, stormMid.shape.center.y), 1.3f);
			storm2.invertedH = true;
			AGIcon stormMid2 = new AGIcon(Tx.stormAzulCentro, AG2DPoint.AG2DPointMake(storm1.getArea().X2() + (storm2.getArea().X1() - storm1.getArea().X2())*0.5f, stormMid.shape.center.y), 1.3f);
			stormMid2.shape.size.width = storm2.getArea().X1() - storm1.getArea().X2();
			// sizeMid is half the blue bar's full span between the outer edges of its end caps.
			// Multiplying by level / next (47 / 60 ≈ 0.78) shortens it, and recentring from the
			// left cap's outer edge keeps the bar's left end in place as it shrinks.
			float sizeMid = (storm2.getArea().X2() - storm1.getArea().X1()) * 0.5f;
			AGViewElement bar = new AGViewElement(AG2DPoint.AG2DPointMake(storm1.getArea().X1() + sizeMid, stormMid2.shape.center.y), AG2DSize.AG2DSizeMake(sizeMid * 2, stormMid2.shape.size.height));
			bar.showBase = false;
			bar.setCanTouch(false);
			elements.add(bar);
			sizeMid *= AGMath.rounddf((long)MainMenu.ref.nivelActual.get()) / AGMath.rounddf(nivelSiguiente);
			bar.setCenterAndObjective(storm1.getArea().X1() + sizeMid, bar.shape.center.y);
			bar.shape.size.width = sizeMid * 2;
			bar.addElement(storm1);
			bar.addElement(storm2);
			bar.addElement(stormMid2);
			// Level and next step printed as "47 / 60".
			QualeLin_2 strLevel = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 79), AG2DSize.AG2DSizeMake(260, 70), AGBasicString.format("%ld / %d", (long)MainMenu.ref.nivelActual.get(), nivelSiguiente));
			strLevel.setTextSizeAndObjective(0.85f);
			elements.add(strLevel);
		}

		QualeLin_2 next = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y - 96), AG2DSize.AG2DSizeMake(380, 50), DalneRex_2.shared().get("ventajas_activas"));
		next.haveShadow = false;
		next.setTextSizeAndObjective(0.75f);
		elements.add(next);
		AG2DRect margenes = AG2DRect.AG2DRectMake(0,0,0,0);
		// Scroll panel 426 × 264 on a grey base, 275 below the centre, holding the enabled perks.
		AGViewScrollingElement panelActivas = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y - 275), AG2DSize.AG2DSizeMake(426, 264), margenes);
		panelActivas.showBase = true;
		panelActivas.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
		elements.add(panelActivas);
		if(cantidadBonificacionesActivas > 0)
		{
			AGArrayList<AGElement> elementosDentro = new AGArrayList<>();
			int j = 0;
			for(int i=0;i<Bonifications.limit;i++)
			{
				Bonifications bonificacion = Bonifications.getByNum(i);
				if(bonificacion.enabledBonifications <= 0) continue;
				float height = 62;
				float y = 63*j;
				// Rows are 63 apart from the top of the panel, each 62 high, with a 1-unit divider
				// along its lower edge.
				AGComposedElement base = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(panelActivas.shape.center.x, panelActivas.shape.center.y + panelActivas.shape.size.height * 0.5f - height*0.5f - y), 1);
				base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, 425, height, AGColor.AGColorWhite, 0.1f);
				elementosDentro.add(base);
				AGComposedElement lineDivisor = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(panelActivas.shape.center.x, panelActivas.shape.center.y + panelActivas.shape.size.height * 0.5f - height - y), 1);
				lineDivisor.initWithComposedTexture(Tx.textureMenuBlueBase, lineDivisor.elements, 425, 1, AGColor.AGColorBlackTransparent25, 0.1f);
				base.addElement(lineDivisor);
				AGIcon icon = new AGIcon(bonificacion.texture, AG2DPoint.AG2DPointMake(base.shape.center.x - base.shape.size.width * 0.413f, base.shape.center.y), 1);
				icon.setSizeAndObjective(38.0f/icon.shape.size.height);
				base.addElement(icon);
				// Shown percentage is percentageExtra × enabledBonifications: 5 enabled twice
				// shows 10.
				QualeLin_2 str = new QualeLin_2(AG2DPoint.AG2DPointMake(base.shape.center.x + base.shape.size.width * 0.070f, base.shape.center.y), AG2DSize.AG2DSizeMake(334, 54), AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get(bonificacion.descriptionKey), bonificacion.percentageExtra*bonificacion.enabledBonifications)));
				str.setTextSizeAndObjective(0.6f);
				str.haveShadow = false;
				base.addElement(str);
				j++;
			}
			panelActivas.addArray(elementosDentro, false, false, true, 4);
		}
		return elements;
	}



    /**
     * Shop for the currency passed as currency_: three balances (that currency, primary,
     * secondary), a store offer, two rows buying 1 or 10 units with 10 or 100 of the secondary
     * currency, and a free offerwall row. agregorText true adds an explanation sentence and moves
     * the rows down.
     */
    public AGArrayList<AGElement> menuBuySkillPoints(final AGElement fondoForEventsWithDelete, final AGElement fondoSecondary2, final AGMenu menu, AGCurrency currency_, final AGCurrency currencyOneFirst, boolean agregorText)
    {
        AGCurrency currency = currency_;
        AGArrayList<AGElement> array = new AGArrayList<AGElement>();

        //Title
        String titulo = AGBasicString.capitalize(DalneRex_2.shared().get(currency.name_plural.get()));
        array.add(this.createTitle(fondoForEventsWithDelete, fondoSecondary2, titulo));


        //////////MONEY CURRENT ////////////
        AGComposedElement composedElement;
        float anchoMoneda = 190;
        float altoMoneda = 48;
        float offsetLeft = 156;
        AGIcon icono;
        QualeLin_2 labelMoney;
        // Balance boxes at x −190, 0 and +190 from the centre; the middle one is 30 wider (186).
        // Each icon is scaled to the 48-unit box height, and its number, bound to the live
        // currency value and letter-reduced, sits right-aligned to the icon's left.
        for (int i=0; i<3; i++)
        {
            AGCurrency currencyCurrent2 = currency;
            if (i==1)
                currencyCurrent2 = AG.EM().MMC().primary;
            if (i==2)
                currencyCurrent2 = AG.EM().MMC().secondary;

            // Balances sit 266 above the centre, 74 lower when the explanation text is shown.
            composedElement = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x - anchoMoneda + i*anchoMoneda, fondoForEventsWithDelete.shape.center.y + 70 + 196 + (agregorText ? -74 : 0)), 1f);
            composedElement.initWithComposedTexture(Tx.textureMenuBlack, composedElement.elements, offsetLeft+(i==1 ? 30 : 0), altoMoneda, AGColor.AGColorWhite, 1f);
            array.add(composedElement);

            icono = new AGIcon(currencyCurrent2.texture, AG2DPoint.AG2DPointMake(composedElement.shape.center.x + composedElement.shape.size.width*.5f - altoMoneda*.625f + 12, composedElement.shape.center.y), 1f);
            icono.setSizeAndObjective(altoMoneda / icono.shape.size.height);
            array.add(icono);

            labelMoney = new QualeLin_2(AG2DPoint.AG2DPointMake(icono.shape.center.x, composedElement.shape.center.y + 1f), AG2DSize.AG2DSizeMake(composedElement.shape.size.width*.5f, composedElement.shape.size.height), null);
            labelMoney.moveCenterAndObjective(-labelMoney.shape.size.width*.5f - icono.shape.size.width*.5f - 6, 0);
            AGBasicStringNumber stringMoney = new AGBasicStringNumber(currencyCurrent2.value);
            stringMoney.reduceWithLetters = true;
            labelMoney.setBasicString(stringMoney);
            labelMoney.setSizeAndObjective(0.85f);
            labelMoney.alignment = QualeLinAlign.DerechaCentrado;
            array.add(labelMoney);
        }
        //////////MONEY CURRENT ////////////




        if (agregorText)
        {
            // Four placeholders: lead-in text, currency plural, middle text, currency plural
            // again.
            String text = AGBasicString.format("%@ %@ %@ %@!",
                                               DalneRex_2.shared().get("needCurrencyText1") , DalneRex_2.shared().get(currency.name_plural.get()), DalneRex_2.shared().get("needCurrencyText2"), DalneRex_2.shared().get(currency.name_plural.get()));
            QualeLin_2 elementString = new QualeLin_2(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, fondoForEventsWithDelete.shape.center.y+250f+70), AG2DSize.AG2DSizeMake(480, 130), text);
            elementString.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
            elementString.setTextSizeAndObjective(1f);
            elementString.haveShadow = false;
            elementString.setColorAndObjective(AGColor.AGColorTextBase);
            array.add(elementString);
        }


        AGComposedButton offerButton;
        AGComposedButton offerButton2;
        QualeLin_2 labelString;
        AGIcon iconMoney2;
        float posY;

        //Offer: in-app purchase of skill points plus secondary currency
        posY = fondoForEventsWithDelete.shape.center.y + 17 + (agregorText ? -60 : 0) + 70;
        {
            // Row centres are 87, −90, −230 and −370 from the centre, each 60 lower with the
            // explanation text. The cyan-dark panels are untouchable backgrounds; only the green
            // buttons on them act.
            offerButton2 = new AGComposedButton(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, posY), AG2DSize.AG2DSizeMake(570, 190), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
            offerButton2.setSizeToAdd(0f);
            offerButton2.setCanTouch(false);
            offerButton2.canModifyColor = false;
            array.add(offerButton2);

            AGIcon iconoText = new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(offerButton2.shape.center.x - offerButton2.shape.size.width * 0.4f, offerButton2.shape.center.y - 30), 1.65f);
            array.add(iconoText);
            QualeLin_2 labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 46, offerButton2.shape.center.y - 10 - 30), AG2DSize.AG2DSizeMake(80,80), "x10");
            labelText.alignment = QualeLinAlign.IzquierdaCentrado;
            labelText.setTextSizeAndObjective(1.25f);
            labelText.colorize(AGColor.Constants.Yellow_Brown);
            array.add(labelText);
            array.add(new AGIcon(AGConstants.textureIconPlus, AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 107, offerButton2.shape.center.y - 30), 0.8f));
            AGIcon iconoText2 = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 173, offerButton2.shape.center.y - 30), 1f);
            // The secondary-currency icon is scaled to the height of the currency icon beside it.
            iconoText2.setSizeAndObjective(iconoText.shape.size.height / iconoText2.shape.size.height);
            array.add(iconoText2);
            labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoText2.shape.center.x +78, offerButton2.shape.center.y - 10 - 30), AG2DSize.AG2DSizeMake(120,80), "x250");
            labelText.alignment = QualeLinAlign.IzquierdaCentrado;
            labelText.setTextSizeAndObjective(1.25f);
            labelText.colorize(AGColor.Constants.StrongBlue);
            array.add(labelText);

            //Botoncito
            offerButton = new AGComposedButton(AG2DPoint.AG2DPointMake(offerButton2.shape.center.x + offerButton2.shape.size.width*.5f - 72 - 35, offerButton2.shape.center.y + 1), AG2DSize.AG2DSizeMake(158.40001f, 85.14001f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
            array.add(offerButton);
            // Buys the SkillPoints store item by number; "x10" and "x250" on the panel are fixed
            // labels, not read from the item.
            offerButton.setActivity(AGActBasic.compraInAppPurchaseByNum(ObjectStore.Constants.SkillPoints.value, "skill_points_menu"));

            // Store price when available, otherwise the "Buy" text
            ObnoZoObject object = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.SkillPoints).stringIDStore);
            String textoComprar = DalneRex_2.shared().get("Buy");
            // Shows the store's price when the store object is found, otherwise the "Buy" text.
            String textoBoton = object != null ? object.price.get() : textoComprar;
            labelString = new QualeLin_2(AG2DPoint.AG2DPointMake(offerButton.shape.center.x, offerButton.shape.center.y), AG2DSize.AG2DSizeMake(offerButton.shape.size.width*0.85f, offerButton.shape.size.height*0.5f), textoBoton);
            configureTextForMenu2(labelString);
            labelString.setTextSizeAndObjective(1.025f);
            offerButton.addElement(labelString);

            labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(offerButton2.shape.center.x - 89, offerButton2.shape.center.y + 46), AG2DSize.AG2DSizeMake(320,80), DalneRex_2.shared().get("Offer"));
            labelText.setTextSizeAndObjective(1.375f);
            labelText.colorize(AGColor.Constants.StrongBlue);
            array.add(labelText);
        }


        //One skill point for secondary currency
        posY = fondoForEventsWithDelete.shape.center.y - 160 + (agregorText ? -60 : 0) + 70;
        {
            offerButton2 = new AGComposedButton(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, posY), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
            offerButton2.setSizeToAdd(0f);
            offerButton2.setCanTouch(false);
            offerButton2.canModifyColor = false;
            array.add(offerButton2);

            AGIcon iconoText = new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(offerButton2.shape.center.x - offerButton2.shape.size.width * 0.3f + 40, offerButton2.shape.center.y - 0), 1.65f);
            array.add(iconoText);
            QualeLin_2 labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 46, offerButton2.shape.center.y - 10), AG2DSize.AG2DSizeMake(80,80), "x1");
            labelText.alignment = QualeLinAlign.IzquierdaCentrado;
            labelText.setTextSizeAndObjective(1.25f);
            labelText.colorize(AGColor.Constants.Yellow_Brown);
            array.add(labelText);

            //Botoncito
            offerButton = new AGComposedButton(AG2DPoint.AG2DPointMake(offerButton2.shape.center.x + offerButton2.shape.size.width*.5f - 72 - 22 - 40, offerButton2.shape.center.y + 1), AG2DSize.AG2DSizeMake(204f, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
            array.add(offerButton);

            // canPurchase is given 10 of the secondary currency with addCurrency of 1 unit as the
            // act to run next; the 10-unit row uses 100 and 10 the same way.
            offerButton.setActivity(AGActBasic.canPurchase(10L, AG.EM().MMC().secondary, true, "skill_points_menu", "buy_1_skill", AGActBasic.addCurrency(1L, currency, true, "skill_points_menu", "buy_1_skill")));

            labelString = new QualeLin_2(AG2DPoint.AG2DPointMake(offerButton.shape.center.x - 16, offerButton.shape.center.y), AG2DSize.AG2DSizeMake(offerButton.shape.size.width*0.9f, offerButton.shape.size.height*0.8f), AGBasicString.stringValueOfInt(10));
            configureTextForMenu2(labelString);
            labelString.setTextSizeAndObjective(1.025f);
            offerButton.addElement(labelString);

            // Price 10 and a small secondary-currency icon 27 to its right inside the button.
            iconMoney2 = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(offerButton.shape.center.x +27, offerButton.shape.center.y + 1), 0.465f);
            offerButton.addElement(iconMoney2);
        }


        //Ten skill points for secondary currency
        posY = fondoForEventsWithDelete.shape.center.y - 300 + (agregorText ? -60 : 0) + 70;
        {
            offerButton2 = new AGComposedButton(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, posY), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
            offerButton2.setSizeToAdd(0f);
            offerButton2.setCanTouch(false);
            offerButton2.canModifyColor = false;
            array.add(offerButton2);

            AGIcon iconoText = new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(offerButton2.shape.center.x - offerButton2.shape.size.width * 0.3f + 40, offerButton2.shape.center.y - 0), 1.65f);
            array.add(iconoText);

            //Botoncito
            offerButton = new AGComposedButton(AG2DPoint.AG2DPointMake(offerButton2.shape.center.x + offerButton2.shape.size.width*.5f - 72 - 22 - 40, offerButton2.shape.center.y + 1), AG2DSize.AG2DSizeMake(204f, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
            array.add(offerButton);

            offerButton.setActivity(AGActBasic.canPurchase(100L, AG.EM().MMC().secondary, true, "skill_points_menu", "buy_10_skill", AGActBasic.addCurrency(10L, currency, true, "skill_points_menu", "buy_10_skill")));

            labelString = new QualeLin_2(AG2DPoint.AG2DPointMake(offerButton.shape.center.x - 16, offerButton.shape.center.y), AG2DSize.AG2DSizeMake(offerButton.shape.size.width*0.9f, offerButton.shape.size.height*0.8f), AGBasicString.stringValueOfInt(100));
            configureTextForMenu2(labelString);
            labelString.setTextSizeAndObjective(1.025f);
            offerButton.addElement(labelString);

            iconMoney2 = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(offerButton.shape.center.x + 37, offerButton.shape.center.y + 1), 0.465f);
            offerButton.addElement(iconMoney2);

            QualeLin_2 labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 46, offerButton2.shape.center.y - 10), AG2DSize.AG2DSizeMake(80,80), "x10");
            labelText.alignment = QualeLinAlign.IzquierdaCentrado;
            labelText.setTextSizeAndObjective(1.25f);
            labelText.colorize(AGColor.Constants.Yellow_Brown);
            array.add(labelText);
        }

        for (int i=0; i<10; i++)
        {
            Enhancers.enhancerPriceByLevel(currency.currencyEarned.get().intValue()+i+(1));
        }


        //Free secondary currency through the offerwall
        posY = fondoForEventsWithDelete.shape.center.y - 440 + (agregorText ? -60 : 0) + 70;
        {
            offerButton2 = new AGComposedButton(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, posY), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
            offerButton2.setSizeToAdd(0f);
            offerButton2.setCanTouch(false);
            offerButton2.canModifyColor = false;
            array.add(offerButton2);

            //Botoncito
            offerButton = new AGComposedButton(AG2DPoint.AG2DPointMake(offerButton2.shape.center.x + offerButton2.shape.size.width*.5f - 72 - 22 - 40, offerButton2.shape.center.y + 1), AG2DSize.AG2DSizeMake(204f, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
            // Free row opens the offerwall; its amount is shown as "x?".
            offerButton.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenOfferwall)));
            array.add(offerButton);

            labelString = new QualeLin_2(AG2DPoint.AG2DPointMake(offerButton.shape.center.x, offerButton.shape.center.y), AG2DSize.AG2DSizeMake(offerButton.shape.size.width*0.9f, offerButton.shape.size.height*0.8f), AGBasicString.capitalize(DalneRex_2.shared().get("Free")));
            configureTextForMenu2(labelString);
            labelString.setTextSizeAndObjective(1.025f);
            offerButton.addElement(labelString);


            AGIcon iconoText = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(offerButton2.shape.center.x - offerButton2.shape.size.width * 0.3f + 40, offerButton2.shape.center.y - 0), 1.15f);
            array.add(iconoText);
            QualeLin_2 labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 20 + 40, offerButton2.shape.center.y - 10), AG2DSize.AG2DSizeMake(80,80), "x?");
            labelText.alignment = QualeLinAlign.IzquierdaCentrado;
            labelText.setTextSizeAndObjective(1.25f);
            labelText.colorize(AGColor.Constants.Yellow_Brown);
            array.add(labelText);
        }


        return array;
    }

    /**
     * Welcome to technologies: the OK button gives 10 of CurrencyIdx2 with the visual effect
     * starting from its centre, spread over 0.135 of the canvas width, then closes this menu; the
     * table gives this menu no close button.
     */
    AGArrayList<AGElement> menuTechnologiesMenuWelcome(final AGElement fondoForEventsWithDelete, final AGElement fondoSecondary2, final AGMenu menu)
    {
        AGArrayList<AGElement> array = new AGArrayList<AGElement>();

        //Title
        String titulo = AGBasicString.capitalize(DalneRex_2.shared().get("technologies"));
        array.add(this.createTitle(fondoForEventsWithDelete, fondoSecondary2, titulo));


        AGElement elemento;
        elemento = new QualeLin_2(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x - 0, fondoForEventsWithDelete.shape.center.y + 108), AG2DSize.AG2DSizeMake(460, 180), DalneRex_2.shared().get("tech_welcome"));
        ((QualeLin_2)elemento).setTextSizeAndObjective(0.8f);
        array.add(elemento);

        elemento = new QualeLin_2(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x - 0, fondoForEventsWithDelete.shape.center.y - 42), AG2DSize.AG2DSizeMake(460, 80), DalneRex_2.shared().get("here_gift"));
        ((QualeLin_2)elemento).setTextSizeAndObjective(0.8f);
        array.add(elemento);

        //Icono
        elemento = new AGIcon(Tx.relampago, AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x - 58, fondoForEventsWithDelete.shape.center.y - 134), 1.35f);
        array.add(elemento);

        elemento = new QualeLin_2(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x + 20, fondoForEventsWithDelete.shape.center.y - 134), AG2DSize.AG2DSizeMake(160, 60), "+10");
        ((QualeLin_2)elemento).setTextSizeAndObjective(1.65f);
        array.add(elemento);


        AGActComposed action;
        AGComposedButton boton;
        QualeLin_2 labelBoton;


        //Botones OK
        boton = new AGComposedButton(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, fondoForEventsWithDelete.shape.center.y - 260), AG2DSize.AG2DSizeMake(394.40002f, 95f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        array.add(boton);

        boton.applyBright();

        labelBoton = new QualeLin_2(boton.shape.center.copy(), AG2DSize.AG2DSizeMake(boton.shape.size.width*.8f, boton.shape.size.height*0.66f), AGBasicString.capitalize(DalneRex_2.shared().get("Ok")));
        labelBoton.setTextSizeAndObjective(1.275f);
        labelBoton.moveCenterAndObjective(0,-1);
        configureTextForMenu2(labelBoton);
        boton.addElement(labelBoton);


        // Initial gift of 10 units, then close the menu
        action = new AGActComposed(false);
        // The currency is given before the close, in that order.
        action.addObjective(AGActBasic.giveCurrencyNormalOrVisual(10L, PelraNoStoreType.CurrencyIdx2, true, boton.shape.center.x, boton.shape.center.y, 0.135f*AG.EM().SCM().canvasWidth(), "technologies_menu", "initial_gift"));
        action.addObjective(AGMenus.closeMenuFunction(menu, fondoSecondary2));

        boton.setActivity(action);


        return array;
    }


    /**
     * One option button per Skins entry in index order, each running ChangeSkin with the skin's
     * value. The preview is a square in the skin's background colour with an inner square in its
     * game colour, 2 narrower and 28 shorter. All elements are finally scaled by the size ratio of
     * the second argument.
     */
    public AGArrayList<AGElement> menuSelectTheme(final AGElement fondoForEventsWithDelete, final AGElement fondoSecondary2, final AGMenu menu)
    {
        AGArrayList<AGElement> array = new AGArrayList<AGElement>();
        //Title
        String titulo = AGBasicString.capitalize(DalneRex_2.shared().get("themes"));
        array.add(this.createTitle(fondoForEventsWithDelete, fondoSecondary2, titulo));


        AGArrayList<AGElement> array4th = new AGArrayList<AGElement>();

        for (int i=0; i<Skins.limit; i++)
        {
            Skins skin = Skins.getByNum(i);
            float incr = 28;

            AGActComposed action = new AGActComposed(false);
            AGAct actSkin = new AGAct(GMObjective.get(GMObjective.Constants.ChangeSkin), false, skin.value, 0f);
            action.addObjective(actSkin);

            // Tiles are built at the origin; the scroll view positions them.
            AGComposedElement square = new AGComposedElement(Tx.blockSquareWhite, AG2DPoint.AG2DPointMake(0f, 0f), 1f);

            square.setColorAndObjective(skin.backgroundColor);
            AGIcon iconEscenario = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(0f, 0f), 1.f);
            iconEscenario.shape.size.width = square.shape.size.width-2;
            iconEscenario.shape.size.height = square.shape.size.height-incr;
            iconEscenario.setColorAndObjective(skin.gameColor);
            square.addElement(iconEscenario);

            AGComposedButton perCrystalButton = createOptionsMenuButton(square, null, action, AGBasicString.capitalize(DalneRex_2.shared().get(skin.nameKey)));
            array4th.add(perCrystalButton);
        }

        // Scroll view 520 × 482, shifted down by 0.0815 of the frame height, with the margins from
        // GM.G().margenMenusConScrollingView.
        AGViewScrollingElement viewPerCrystalButtons = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, fondoForEventsWithDelete.shape.center.y-fondoForEventsWithDelete.shape.size.height*0.0815f), AG2DSize.AG2DSizeMake(520, 482), GM.G().margenMenusConScrollingView);
        viewPerCrystalButtons.addArray(array4th, false, false, false, 6);
        array.add(viewPerCrystalButtons);


        AGMenus.applySize(array, fondoSecondary2.shape.size.ratio);


        return array;
    }

	/**
	 * Information for the prop at index menu.useValue. With props in stock the button reads
	 * "Activate" and runs ActiveProp, then closes; otherwise it shows gemsValue with the
	 * secondary-currency icon and wraps BuyProp plus close in canPurchase for that price. The
	 * first build for a prop stores its key plus first_attempt as true.
	 */
	AGArrayList<AGElement> menuPropMenu(AGElement viewProp, AGElement p, AGMenu menuProp){
		
		AGArrayList<AGElement> props = new AGArrayList<AGElement>();
        
        Props prop = Props.getByNum((int) menuProp.useValue);
        
        String title = prop.name_ID.get();
        title = DalneRex_2.shared().get(title);
        title = AGBasicString.capitalize(title);
        props.add(createTitle(viewProp, p, title));
        
        AGIcon icon = new AGIcon(prop.texture, AG2DPoint.AG2DPointMake(viewProp.shape.center.x, viewProp.shape.center.y + 80  ), 2.5f);
        props.add(icon);
        
        title = prop.description_ID.get();
        title = DalneRex_2.shared().get(title);
        title = AGBasicString.capitalize(title);
        
        QualeLin_2 description = new QualeLin_2(AG2DPoint.AG2DPointMake(viewProp.shape.center.x, viewProp.shape.center.y - 90 ) , AG2DSize.AG2DSizeMake(454, 118), title);
        description.setTextSizeAndObjective(0.725f);
        
        props.add(description);
        
        //Boton
        
        AGComposedButton activateProp = new AGComposedButton( AG2DPoint.AG2DPointMake(viewProp.shape.center.x, viewProp.shape.center.y - 222 ), AG2DSize.AG2DSizeMake(360, 95), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
        props.add(activateProp);
        activateProp.applyBright();
        
        // Button text depends on stock: "Activate" when available, the gem price otherwise.
        title = prop.availableProps.get() > 0 ? AGBasicString.capitalize(DalneRex_2.shared().get("Activate")) : AGBasicString.stringValueOfInt(prop.gemsValue);
        
        QualeLin_2 titleProp = new QualeLin_2(activateProp.shape.center.copy(), AG2DSize.AG2DSizeMake(activateProp.shape.size.width*0.8f, activateProp.shape.size.height*0.66f) , title);
        titleProp.setTextSizeAndObjective(1.275f);
        titleProp.moveCenterAndObjective(0.0f, -1.0f);
        
        configureTextForMenu2(titleProp);
        
        activateProp.addElement(titleProp);
        
        if(prop.availableProps.get() > 0){
        	
        	AGActComposed buy = new AGActComposed(false);
        	buy.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.ActiveProp), false, prop.value, 0.0f));
        	
        	buy.addObjective(AGMenus.closeMenuFunction(menuProp, p));
        	activateProp.setActivity(buy);
        }
        else{
            
            AGIcon priceIcon = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(titleProp.shape.center.x + 43, titleProp.shape.center.y + 1), 0.85f);
            activateProp.addElement(priceIcon);
            
            // Price text moves 23 left to make room for the icon 43 to its right.
            titleProp.moveCenterAndObjective(-23.0f, 0.0f);
            
            AGActComposed buy = new AGActComposed(false);
            buy.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.BuyProp), false, prop.value, 0.0f));
            
            buy.addObjective(AGMenus.closeMenuFunction(menuProp, p));
            
            activateProp.setActivity(AGActBasic.canPurchase(prop.gemsValue, AG.EM().MMC().secondary, true, "buy_prop", "prop_" + prop.key.get(), buy));
            
            AGYodo1Manager.shared().logEvent("Bug_Prop_Popup");
            
            activateProp.setIsHidden(true);
        }
        
        //Saved a true in information manager for know that user see that prop first time
        if(!AGInformationManager.getBoolean( prop.key.get() + "first_attempt" , false)){
        	
        	// Saved on the first build only; later builds find it true and skip the save.
        	AGInformationManager.saveBoolean(prop.key.get() + "first_attempt", true);
        }
        
		return props;
	}
	
    AGArrayList<AGElement> menuItems(AGElement vi, AGElement p, AGMenu menu){
        
        AGArrayList<AGElement> items = new AGArrayList<AGElement>();

        return items;
    }
    
    /**
     * Decorative pile: three small iconTwo pieces and five iconOne pieces at fixed offsets and
     * tilts around (x, y), the largest iconOne (2.3) near the centre. Returned as one composed
     * element, so callers add and move the pile as a unit. The callers here pass the primary
     * texture as iconOne and the secondary as iconTwo.
     */
    public AGComposedElement createCurrenciesIcon(float x , float y, AG2DRectTexture iconOne, AG2DRectTexture iconTwo){
    	
        AGComposedElement iconCoins = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(x, y), 1.0f);

        AGIcon icon = new AGIcon(iconTwo, AG2DPoint.AG2DPointMake((iconCoins.shape.center.x - 65), (iconCoins.shape.center.y + 52*1)), 0.765f);
        icon.setRotationAndObjective(7);
        iconCoins.addElement(icon);
        
        icon = new AGIcon(iconTwo, AG2DPoint.AG2DPointMake((iconCoins.shape.center.x + 78), (iconCoins.shape.center.y + 64*1)), 0.6f);
        icon.setRotationAndObjective(-28);
        iconCoins.addElement(icon);
        
        icon = new AGIcon(iconTwo, AG2DPoint.AG2DPointMake((iconCoins.shape.center.x - 74), (iconCoins.shape.center.y - 52*1)), 0.65f);
        icon.setRotationAndObjective(-17);
        iconCoins.addElement(icon);
        
        icon = new AGIcon(iconOne, AG2DPoint.AG2DPointMake((iconCoins.shape.center.x - 6), (iconCoins.shape.center.y + 18*1)), 2.3f);
        icon.setRotationAndObjective(-13);
        iconCoins.addElement(icon);
        
        icon = new AGIcon(iconOne, AG2DPoint.AG2DPointMake((iconCoins.shape.center.x + 84), (iconCoins.shape.center.y + 15*1)), 0.75f);
        icon.setRotationAndObjective(-14);
        iconCoins.addElement(icon);
        
        icon = new AGIcon(iconOne, AG2DPoint.AG2DPointMake((iconCoins.shape.center.x + 39), (iconCoins.shape.center.y - 35*1)), 1.5f);
        icon.setRotationAndObjective(16);
        iconCoins.addElement(icon);
        
        icon = new AGIcon(iconOne, AG2DPoint.AG2DPointMake((iconCoins.shape.center.x - 40), (iconCoins.shape.center.y - 45*1)), 1.1f);
        icon.setRotationAndObjective(-4);
        iconCoins.addElement(icon);
        
        icon = new AGIcon(iconOne, AG2DPoint.AG2DPointMake((iconCoins.shape.center.x - 83), (iconCoins.shape.center.y - 10*1)), 0.75f);
        icon.setRotationAndObjective(6);
        iconCoins.addElement(icon);

        return iconCoins;
    }
    
	/**
	 * Decorates a managed view with the menu's background and returns the point (0.8, 0) to the
	 * caller. Ruleta and CleanPrize get the same point with no decoration added. The size comes
	 * from menu.height() and menu.width(), so GMMenu's overrides apply.
	 */
	public static AG2DPoint createMenuDecoration(AGViewManaged viewManaged, AGMenu menu){
    	
		AG2DPoint sizeToContent = AG2DPoint.AG2DPointMake(0.8f, 0);
    	
    	if(menu.value == Constants.Ruleta.value || menu.value == Constants.CleanPrize.value){
    		
    		return sizeToContent;
    	}
        
        float height = menu.height();
        float width = menu.width();
    	
    	viewManaged.initWithComposedTexture(Tx.textureMenuBlueGradient, viewManaged.decorationElements, width, height, AGColor.AGColorWhite, 1);

        AGColor color = AGColor.AGColorMake(62, 75, 91, 255);
        
        // Inner panel is 96 shorter than the menu and rests on the area's Y1 edge: its centre is
        // Y1 plus half its height. A 580-high menu gets a 484-high panel.
        float decoHeight = height-96;
        AGComposedElement midBlue = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(viewManaged.shape.center.x, viewManaged.getArea().Y1() + (0.5f * decoHeight)), 1.0f);
        
        midBlue.initWithComposedTexture(Tx.textureMenuBlueMidGradient, midBlue.elements, width, decoHeight, color, 0.92f);
        
        viewManaged.addDecorationElement(midBlue);
        
        return sizeToContent;
    }
	
		/**
		 * Fixes the option-button proportions passed to AGMenus.createOptionsMenuButton (0.50,
		 * 0.75, false, 0); menuSelectTheme uses it for its skin tiles.
		 */
		public static AGComposedButton createOptionsMenuButton(AGElement menu, AG2DRectTexture button, AGActBasic activity, String name){
	    	
	    	return AGMenus.createOptionsMenuButton(menu, button, activity, name, 0.50f, 0.75f, false, 0);
	    }
	
	/**
	 * Builds a close button and a previous button at the same spot, 20 × sizeForFrame in on both
	 * axes from the position that position gives for frame, and registers them on parentElement as
	 * the Close and Previous managed states. parentElement must be an AGViewManaged. Close runs
	 * closeMenuFunction; previous opens the Options menu from the left in the Close state.
	 */
	public static void createCloseButton(AG2DRect frame, AGRelationPosition position, float sizeForFrame, AGElement parentElement, AGMenu menu){
        
        AG2DPoint positionOfSquare = position.positionOfSquare(frame);
        positionOfSquare.x -= 20*sizeForFrame;
        positionOfSquare.y -= 20*sizeForFrame;
        
        AGButton closeButton = new AGButton(AGConstants.textureButtonRedRelieve, positionOfSquare);
        AGIcon icon = new AGIcon(Tx.textureIconNegative, closeButton.shape.center.copy(), 0.55f);
        closeButton.addElement(icon);
        
        closeButton.setActivity(AGMenus.closeMenuFunction(menu, parentElement));
        closeButton.setSizeAndObjective(sizeForFrame);
        
        AGButton previousButton = new AGButton(AGConstants.textureButtonBlueRelieve, closeButton.shape.center.copy());
        AGIcon iconPrevious = new AGIcon(AGConstants.textureIconArrow, AG2DPoint.AG2DPointMake(previousButton.shape.center.x - 0.28f, previousButton.shape.center.y + 0.05f), 0.75f);
        iconPrevious.invertedH = true;
        previousButton.addElement(iconPrevious);
        
        previousButton.setActivity(new AGActMenuManager(AGMenus.get(AGMenus.Constants.Options), parentElement, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), false));
        previousButton.setSizeAndObjective(sizeForFrame);
        
        AGViewManaged viewManaged = ((AGViewManaged)parentElement);
        // Close is registered with true and Previous with false.
        viewManaged.addManagedButtonState(RenlaLioState.Close, closeButton, true);
        viewManaged.addManagedButtonState(RenlaLioState.Previous, previousButton, false);
	}
	
//MenuText
	
	public static void configureTextForMenu(QualeLin_2 string){
        
		// Blue button text without shadow or stroke; configureTextForMenu3 is the red version and
		// configureTextForMenu2 the green one, and the builders pair each with the button of that
		// colour.
		string.haveShadow = false;
		string.strokeSize = 0;
		string.setColorAndObjective(AGColor.AGColorBlue_4_107_137);
    }

	public static void configureTextForMenu3(QualeLin_2 string){
        
		string.haveShadow = false;
		string.strokeSize = 0;
		string.setColorAndObjective(AGColor.AGColorRed_187_29_58);
    }
	
	public static void configureTextForMenu2(QualeLin_2 string){
        
		string.haveShadow = false;
		string.strokeSize = 0;
		string.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
    }
//MenuText   
	
	public static void menuHowPlayMainMenu(AGArrayList<AGElement> elements, AGElement elementAsker, AGElement refViewGame){
	}
	
	/**
	 * Extends a menu's close activity with what closing should do for that menu, appending to
	 * activity and returning the same object. LevelUp and StarsFactoryCollect pay their reward on
	 * close, BoosterInfoCards can advance a tutorial step, and an interstitial may be appended
	 * last.
	 */
	public static AGActComposed closeMenuFunction(AGActComposed activity, AGMenu menu, AGElement parentElement){

		//Level up
		if(menu.value == Constants.LevelUp.value){
			
			int newLevel = MainMenu.ref.levelUserTop;
			AGActBasic levelUp = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
			// The visual reward of the current top-level price is added before LevelUpUser in the
			// chain.
			levelUp.floatForUse = MainMenu.ref.currentPriceForLevelUserTop();
			
			activity.addObjective(levelUp);
			
			activity.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.LevelUpUser)));
		}
		
		//Gift box
		if(menu.value == Constants.GiftBox.value){
			
			AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get().longValue();
		}
		
		//Activate card if invalid addButton to tutorial
		if(menu.value == Constants.BoosterInfoCards.value && MainMenu.ref != null && MainMenu.ref.availableButtonToActive() != null && !Cards.getByNum((int) menu.useValue).active){
			
			// Tutorial step: only when TutorialCartasConRegalo2_2 is saved and
			// TutorialCartasConRegalo3_2 is not. Step 3 is saved immediately, and EnmarcadoBoton
			// on the card's button is added to the chain.
			if(AGInformationManager.getBoolean("TutorialCartasConRegalo2_2", false) && !AGInformationManager.getBoolean("TutorialCartasConRegalo3_2", false)){
				
				AGInformationManager.saveBoolean("TutorialCartasConRegalo3_2", true);
					
				AGActBasic activateCard = new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton));
	            activateCard.setElement(Cards.getByNum((int) menu.useValue).refButton);
	
	            activity.addObjective(activateCard);
			}
		}
		
		if(menu.value == Constants.StarsFactoryCollect.value){
			
			AGActBasic giveve = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
			// Gives the factory's current production as a visual reward, then collects;
			// producedStars() is read when the close activity is built.
			giveve.floatForUse = (float)BoosterType.producedStars() + 0.0f;
			activity.addObjective(giveve);
			
			activity.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectNoCloseNoRecreate)));
		}
			
		// Interstitial rules need PlayedTime 19 or more and an allowed country: LevelUp and
		// GiftBox add ShowInterstitial unconditionally, other menus except Ruleta only when one is
		// already available.
		long playedTime = AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get().longValue();
		if(playedTime >= 19 && GM.G().countryAvailableForInterstitials){
			
			if(menu.value == Constants.LevelUp.value || menu.value == Constants.GiftBox.value){
				activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ShowInterstitial)));
			}
			else if(menu.value != Constants.Ruleta.value && QuavaNo_2.shared().isInterstitialAvailable()){
				activity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ShowInterstitial)));
			}
		}
		
		return activity;
	}
	
	public static void createIconDailyReward(int position, AGArrayList<AGElement> elements , float x, float y){
		
		// giftsArray[position] is a pair: second picks the primary or secondary texture and first
		// is the amount, cast to Integer for the label.
		AG2DRectTexture texture = (ElveVik_2.giftsArray[position].second == PelraNoStoreType.PrimaryCurrency ? AG.EM().MMC().primary : AG.EM().MMC().secondary).texture;
	
		// Icon at (x − 4, y − 23) with the amount label 35 right of x and 41 below y.
		AGIcon icon = new AGIcon(texture, AG2DPoint.AG2DPointMake(x - 4, y - 23), 1.15f);
		elements.add(icon);
		
		//Amount
		QualeLin_2 amount = new QualeLin_2(AG2DPoint.AG2DPointMake(x + 35, (y - 25 - 16)), AG2DSize.AG2DSizeMake(60, 50), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt((Integer) ElveVik_2.giftsArray[position].first)));
		amount.colorize(AGColor.Constants.White_DarkBlue);
		amount.setTextSizeAndObjective(1.75f);
		elements.add(amount);
	}
}
