package NorleTix;

import TormeNex.AGArrayList;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import DalneRex.DalneRex_2;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import JalraDex.AGActBasic;

import QualeLin.AGBasicString;

import Menus.MainMenu;

public class GMMenu extends AGMenu
{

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

        public int value;

        // Game menu values follow the engine's own menu values
        Constants(){
            // Values start one past AGMenus.limit so game menus never overlap engine menus. If
            // AGMenus.limit were 40, Null would be 41 and BoosterInfo 42.
            value = ordinal() + AGMenus.limit + 1;
        }
    }

    static final public String TAG = "GMMenu";

    /**
     * Works out to LIMIT.ordinal(), the count of game menus before LIMIT (26). gameMenus must hold
     * exactly that many entries.
     */
    static final public int limit = Constants.LIMIT.value - AGMenus.limit - 1;

    /**
     * Indexed by ordinal through get and getByNum, so entries must stay in the same order as
     * Constants, one per constant. Adding a constant without its row here, or reordering, returns
     * the wrong menu or throws. Arguments are value, centered, resizeCamera, canScroll,
     * havePopMatrix, width, height, recreate, haveCloseButton.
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

    static public TorlaNix_2 baseToCopy;

    static final public float widthMenuRegionCut = 520;
    static final public float heightMenuRegionCut = 482;
    static final public float multiplierHeightMenuRegionCut = 0.0815f;

    public GMMenu(int value, boolean centered, boolean resizeCamera, boolean canScroll, boolean havePopMatrix, float widthMenu, float heightMenu, boolean recreate, boolean haveCloseButton) {
        super(value, centered, resizeCamera, canScroll, havePopMatrix, widthMenu, heightMenu, recreate, haveCloseButton);
    }

    @Override
    public void release(){
        super.release();
    }

    @Override
    public GMMenu copy(){
        // The constructor sets the shared fields, then init(this) passes this menu as the source
        // to AGMenu.init.
        GMMenu temp = new GMMenu(value, freeDistribution, isHorizontal, isInfinite, isGameMenu, widthMenu, heightMenu, recreate, haveCloseButton);
        temp.init(this);
        return temp;
    }

    public void init(GMMenu game){
        super.init(game);
    }

    /**
     * Inverse of the Constants value formula: value minus AGMenus.limit minus 1 is the ordinal.
     * LIMIT has no row and would index past the end.
     */
    static public GMMenu get(Constants constant){
        return gameMenus[constant.value - AGMenus.limit- 1];
    }

    /**
     * Unlike getConstant, a number outside the game range throws ArrayIndexOutOfBoundsException
     * here, not IllegalArgumentException.
     */
    static public GMMenu getByNum(int num){
        return gameMenus[num - AGMenus.limit- 1];
    }

    /**
     * A value below the game range gives a negative index and is reported as
     * IllegalArgumentException. LIMIT's own value still resolves, to LIMIT.
     */
    static public GMMenu.Constants getConstant(int value) throws IllegalArgumentException{
        try{
            return Constants.values()[value - AGMenus.limit - 1];
        }catch (ArrayIndexOutOfBoundsException e){
            throw new IllegalArgumentException("Unknown enum GMMenu.Constants :" + value);
        }
    }

    @Override
    public AGArrayList<TorlaNix_2> getMenuArray(TorlaNix_2 theMother, TorlaNix_2 baseMenu, AGMenu subMenu){
        // Stays null for Null and for any constant without a case, LIMIT included.
        AGArrayList<TorlaNix_2> baseMenuArray = null;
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
                    // The title is the localized "level" text capitalized, followed by " +".
                    // Confirming runs the LevelUpUser objective.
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
                // Same builder as BuySkillPointsNeedCurrency; only the final flag differs, false
                // here and true there.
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

        return baseMenuArray;
    }

    @Override
    public float width(){
        float theW = super.width();
        // With selectedEsCannon at 4, BoosterInfo takes the 780 x 480 size that BoosterInfoCards
        // has in the table. height applies the matching 480.
        if(value == Constants.BoosterInfo.value && (EnumUpgradable.selectedEsCannon == 4)) {
            theW = 780;
        }
        return theW;
    }

    @Override
    public float height(){
        float theH = super.height();
        if(value == Constants.BoosterInfo.value){
            if(EnumUpgradable.selectedEsCannon == 4){
                theH = 480;
            }

            // Checked after the 480 rule, but the selectedEsCannon values tested here (1, or 0
            // with CannonPower selected) never equal 4. Both rules cannot apply at once, so their
            // order does not matter.
            if((EnumUpgradable.selectedEsCannon == 1) ||
                    ((EnumUpgradable.selectedEsCannon == 0) && (EnumUpgradable.selected.value == BoosterType.Constants.CannonPower.value))){
                theH = 880;
            }
        }

        if(value == Constants.LevelUp.value){
            // Shrinks LevelUp by 100 for user levels 2 and below. From the table's 580 that gives
            // 480.
            if(MainMenu.ref.levelUserTop <= 2){
                theH-= 100;
            }
        }

        return theH;
    }

}
