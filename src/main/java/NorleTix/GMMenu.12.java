package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.PelraNoStoreType;
import VelmeVo.AGObjective;

import AlveVan.AlveVan_2;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManager;

import SolroVel.AGRelationPosition;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;
import QuataVio.AGViewManaged;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import GameManager.GM;

import Menus.MainMenu;

import Drateno.AGYodo1Manager;

public class GMMenu extends AGMenu{
	
	AGArrayList<TorlaNix_2> menuPropMenu(TorlaNix_2 viewProp, TorlaNix_2 p, AGMenu menuProp){
		
		AGArrayList<TorlaNix_2> props = new AGArrayList<TorlaNix_2>();
        
        // useValue carries the prop number, truncated to int.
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
        
        RenlaLioComposed activateProp = new RenlaLioComposed( AG2DPoint.AG2DPointMake(viewProp.shape.center.x, viewProp.shape.center.y - 222 ), AG2DSize.AG2DSizeMake(360, 95), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85F);
        props.add(activateProp);
        activateProp.applyBright();
        
        // This same availableProps test chooses the branch below, so the label and the action
        // always agree. The label is either "Activate" or the gem price.
        title = prop.availableProps.get() > 0 ? AGBasicString.capitalize(DalneRex_2.shared().get("Activate")) : AGBasicString.stringValueOfInt(prop.gemsValue);
        
        QualeLin_2 titleProp = new QualeLin_2(activateProp.shape.center.copy(), AG2DSize.AG2DSizeMake(activateProp.shape.size.width*0.8f, activateProp.shape.size.height*0.66f) , title);
        titleProp.setTextSizeAndObjective(1.275f);
        titleProp.moveCenterAndObjective(0.0f, -1.0f);
        
        configureTextForMenu2(titleProp);
        
        activateProp.addElement(titleProp);
        
        if(prop.availableProps.get() > 0){
        	
        	AGActComposed buy = new AGActComposed(false);
        	buy.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.ActiveProp), false, prop.value, 0.0f));
        	
        	// The close objective is queued after the activate or buy objective.
        	buy.addObjective(AGMenus.closeMenuFunction(menuProp, p));
        	activateProp.setActivity(buy);
        }
        else{
            
            // The price icon goes right of the label, and the label moves 23 left to make room for
            // it.
            AGIcon priceIcon = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(titleProp.shape.center.x + 43, titleProp.shape.center.y + 1), 0.85f);
            activateProp.addElement(priceIcon);
            
            titleProp.moveCenterAndObjective(-23.0f, 0.0f);
            
            AGActComposed buy = new AGActComposed(false);
            buy.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.BuyProp), false, prop.value, 0.0f));
            
            buy.addObjective(AGMenus.closeMenuFunction(menuProp, p));
            
            // The buy objective is wrapped in a purchase check against the secondary currency for
            // prop.gemsValue.
            activateProp.setActivity(AGActBasic.canPurchase(prop.gemsValue, AG.EM().MMC().secondary, true, "buy_prop", "prop_" + prop.key.get(), buy));
            
            AGYodo1Manager.shared().logEvent("Bug_Prop_Popup");
            
            activateProp.setIsHidden(true);
        }
        
        //Saved a true in information manager for know that user see that prop first time
        if(!ZaltaZa_2.getBoolean( prop.key.get() + "first_attempt" , false)){
        	
        	ZaltaZa_2.saveBoolean(prop.key.get() + "first_attempt", true);
        }
        
		return props;
	}
	
    /**
     * Always returns an empty list.
     */
    AGArrayList<TorlaNix_2> menuItems(TorlaNix_2 vi, TorlaNix_2 p, AGMenu menu){
        
        AGArrayList<TorlaNix_2> items = new AGArrayList<TorlaNix_2>();

        return items;
    }
    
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
        Constants(){
            // Game menu ids start right after the engine's own range, so they never collide with
            // AGMenus ids. If AGMenus.limit were 10, Null would be 11 and BoosterInfo 12.
            // Inserting or reordering entries shifts every later value.
            value = this.ordinal() + AGMenus.limit+1;
        }
    }
    
    /**
     * Builds a cluster of eight icons placed relative to the composite centre: three of iconTwo
     * and five of iconOne. The 2.3-scale iconOne near the centre is the main piece.
     */
    public AGComposedElement createCurrenciesIcon(float x , float y, AG2DRectTexture iconOne, AG2DRectTexture iconTwo){
    	
        AGComposedElement iconCoins = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(x, y), 1.0f);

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
    
	public static AG2DPoint createMenuDecoration(AGViewManaged viewManaged, AGMenu menu){
    	
		AG2DPoint sizeToContent = AG2DPoint.AG2DPointMake(0.8f, 0);
    	
    	// Ruleta and CleanPrize get no background at all, but they still return the same content
    	// scale as decorated menus.
    	if(menu.value == Constants.Ruleta.value || menu.value == Constants.CleanPrize.value){
    		
    		return sizeToContent;
    	}
        
        float height = menu.height();
        float width = menu.width();
    	
    	viewManaged.initWithComposedTexture(Tx.textureMenuBlueGradient, viewManaged.decorationElements, width, height, AGColor.AGColorWhite, 1);

        AGColor color = AGColor.AGColorMake(62, 75, 91, 255);
        
        // The inner panel is 96 units shorter than the menu and spans from Y1 to Y1 + decoHeight.
        // With a height of 600, decoHeight is 504 and its centre is at Y1 + 252.
        float decoHeight = height-96;
        AGComposedElement midBlue = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(viewManaged.shape.center.x, viewManaged.getArea().Y1() + (0.5f * decoHeight)), 1.0f);
        
        midBlue.initWithComposedTexture(Tx.textureMenuBlueMidGradient, midBlue.elements, width, decoHeight, color, 0.92f);
        
        viewManaged.addDecorationElement(midBlue);
        
        return sizeToContent;
    }
	
		/**
		 * Delegates with this game's fixed button scales and flags.
		 */
		public static RenlaLioComposed createOptionsMenuButton(TorlaNix_2 menu, AG2DRectTexture button, AGActBasic activity, String name){
	    	
	    	return AGMenus.createOptionsMenuButton(menu, button, activity, name, 0.50f, 0.75f, false, 0);
	    }
	
	public static void createCloseButton(AG2DRect frame, AGRelationPosition position, float sizeForFrame, TorlaNix_2 parentElement, AGMenu menu){
        
        // Pulls the button 20 units per unit of frame scale inward on both axes. With sizeForFrame
        // 1.5 that is 30.
        AG2DPoint positionOfSquare = position.positionOfSquare(frame);
        positionOfSquare.x -= 20*sizeForFrame;
        positionOfSquare.y -= 20*sizeForFrame;
        
        RenlaLio_2 closeButton = new RenlaLio_2(AGConstants_2.textureButtonRedRelieve, positionOfSquare);
        AGIcon icon = new AGIcon(Tx.textureIconNegative, closeButton.shape.center.copy(), 0.55f);
        closeButton.addElement(icon);
        
        closeButton.setActivity(AGMenus.closeMenuFunction(menu, parentElement));
        closeButton.setSizeAndObjective(sizeForFrame);
        
        // The previous button sits at the same centre as the close button. Only close is
        // registered as shown; previous starts hidden.
        RenlaLio_2 previousButton = new RenlaLio_2(AGConstants_2.textureButtonBlueRelieve, closeButton.shape.center.copy());
        AGIcon iconPrevious = new AGIcon(AGConstants_2.textureIconArrow, AG2DPoint.AG2DPointMake(previousButton.shape.center.x - 0.28f, previousButton.shape.center.y + 0.05f), 0.75f);
        iconPrevious.invertedH = true;
        previousButton.addElement(iconPrevious);
        
        previousButton.setActivity(new AGActMenuManager(AGMenus.get(AGMenus.Constants.Options), parentElement, RenlaLioState.Close, AGRelationPosition.get(AGRelationPosition.Constants.Left), false));
        previousButton.setSizeAndObjective(sizeForFrame);
        
        // parentElement must be an AGViewManaged, or this cast throws.
        AGViewManaged viewManaged = ((AGViewManaged)parentElement);
        viewManaged.addManagedButtonState(RenlaLioState.Close, closeButton, true);
        viewManaged.addManagedButtonState(RenlaLioState.Previous, previousButton, false);
	}
	
//MenuText
	
	public static void configureTextForMenu(QualeLin_2 string){
        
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
	
	public static void menuHowPlayMainMenu(AGArrayList<TorlaNix_2> elements, TorlaNix_2 elementAsker, TorlaNix_2 refViewGame){
	}
	
	/**
	 * Appends objectives to the given activity and returns that same instance, so callers keep
	 * their own earlier objectives in front.
	 */
	public static AGActComposed closeMenuFunction(AGActComposed activity, AGMenu menu, TorlaNix_2 parentElement){

		//Level up
		if(menu.value == Constants.LevelUp.value){
			
			int newLevel = MainMenu.ref.levelUserTop;
			// The reward amount is the level-up price at the time the close activity is built. The
			// reward objective is queued before LevelUpUser.
			AGActBasic levelUp = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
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
			
			if(ZaltaZa_2.getBoolean("TutorialCartasConRegalo2_2", false) && !ZaltaZa_2.getBoolean("TutorialCartasConRegalo3_2", false)){
				
				ZaltaZa_2.saveBoolean("TutorialCartasConRegalo3_2", true);
					
				AGActBasic activateCard = new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton));
	            activateCard.setElement(Cards.getByNum((int) menu.useValue).refButton);
	
	            activity.addObjective(activateCard);
			}
		}
		
		if(menu.value == Constants.StarsFactoryCollect.value){
			
			AGActBasic giveve = new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
			// The produced star count is passed as a float amount for the visual reward.
			giveve.floatForUse = (float)BoosterType.producedStars() + 0.0f;
			activity.addObjective(giveve);
			
			activity.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectNoCloseNoRecreate)));
		}
			
		long playedTime = AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get().longValue();
		// Interstitials are added last, after the menu-specific objectives above. LevelUp and
		// GiftBox request one without checking availability, Ruleta never gets one, and every
		// other menu needs an available interstitial.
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
	
	public static void createIconDailyReward(int position, AGArrayList<TorlaNix_2> elements , float x, float y){
		
		// Any store type other than PrimaryCurrency shows the secondary currency. A position
		// outside giftsArray throws.
		AG2DRectTexture texture = (ElveVik_2.giftsArray[position].second == PelraNoStoreType.PrimaryCurrency ? AG.EM().MMC().primary : AG.EM().MMC().secondary).texture;
	
		AGIcon icon = new AGIcon(texture, AG2DPoint.AG2DPointMake(x - 4, y - 23), 1.15f);
		elements.add(icon);
		
		//Amount
		QualeLin_2 amount = new QualeLin_2(AG2DPoint.AG2DPointMake(x + 35, (y - 25 - 16)), AG2DSize.AG2DSizeMake(60, 50), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt((Integer) ElveVik_2.giftsArray[position].first)));
		amount.colorize(AGColor.Constants.White_DarkBlue);
		amount.setTextSizeAndObjective(1.75f);
		elements.add(amount);
	}

}
