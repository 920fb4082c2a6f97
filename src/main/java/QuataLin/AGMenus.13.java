package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.RenlaLioState;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import VeldaNo.PelraNoStore;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import BraraTec.AGCurrency;

import SolroVel.AGRelationPosition;
import SolroVel.AGRelationSize;

import ObnoZo.ObnoZoObject;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;
import QuataVio.AGViewManaged;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

public class AGMenus extends AGMenu
{
	public AGArrayList<TorlaNix_2> menuOpenLeaderBoardOrAchievements(TorlaNix_2 object, TorlaNix_2 objective, AGMenu menu)
	{
		AGArrayList<TorlaNix_2>elements=new AGArrayList<TorlaNix_2>();		
		TorlaNix_2 element = createTitle(object, objective, AGBasicString.capitalize(DalneRex_2.shared().get("select")));		
		elements.add(element);
		{
			float leaderBoardButtonSize= 150;
			float leaderBoardButtonOffset= 110;
			// Buttons are 150 wide with centers 110 either side of center, which leaves a 70 gap,
			// and they sit 40 below center.
			RenlaLioComposed button= new RenlaLioComposed(AG2DPoint.AG2DPointMake(object.shape.center.x - leaderBoardButtonOffset,object.shape.center.y - 40),AG2DSize.AG2DSizeMake(leaderBoardButtonSize,leaderBoardButtonSize),Tx.textureMenuBlueButtonGradient,AGColor.AGColorWhite,1);
			elements.add(button);
			AGIcon icon= new AGIcon(AGConstants_2.textureIconTrofeo,AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y),1.5f);			
			button.addElement(icon);
			button.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenterLeaderBoard)));
		}
		{
			float achievementsButtonSize= 150;
			float achievementsButtonOffset= 110;
			RenlaLioComposed button= new RenlaLioComposed(AG2DPoint.AG2DPointMake(object.shape.center.x + achievementsButtonOffset,object.shape.center.y - 40),AG2DSize.AG2DSizeMake(achievementsButtonSize,achievementsButtonSize),Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,1);
			elements.add(button);
			AGIcon icon= new AGIcon(AGConstants_2.textureIconAchievements,AG2DPoint.AG2DPointMake(button.shape.center.x, button.shape.center.y),1.45f);			
			button.addElement(icon);
			button.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenGameCenterAchievements)));
		}		
		
		return elements;
	}
// MARK: ESTRUCTURA BASE PARA CONSTRUIR MENUS
	public static void createMenu(AGMenu menu)//ESTRUCTURA BASE PARA CONSTRUIR MENUS
	{	
		float menuHeight= menu.height();
		float menuWidth= menu.width();
		// Both branches below always replace y; only the x at mid-canvas survives.
		AG2DPoint pointInicial= AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*1.5f);
		
		if (menu.value==Constants.TextInput.value)
		{
			// Text input menus sit at 70% of the height left above the banner. A 280-high menu
			// adds 140 and then takes off 80.
			pointInicial.y= ((AG.EM().SCM().canvasHeight()-QuavaNo_2.shared().bannerOnScreenFrame.size.height*AG.EM().SCM().screenRatio)*0.70f)+(menuHeight*0.5f)-((menuHeight-80)*0.4f);		
		}
		else
		{
			pointInicial.y= (AG.EM().SCM().canvasHeight()-QuavaNo_2.shared().bannerOnScreenFrame.size.height*AG.EM().SCM().screenRatio)*0.5f;
			
			// While a banner is shown the center moves by the banner's height in canvas units, so
			// the menu clears it.
			if (QuavaNo_2.shared().isShowingBanner)
			{
				pointInicial.y+= QuavaNo_2.shared().bannerOnScreenFrame.size.height*AG.EM().SCM().screenRatio;
			}
		}
		
		AGRelationPosition position= AGRelationPosition.get(AGRelationPosition.Constants.Top);	

		AGViewManaged menuSuperior= new AGViewManaged(pointInicial, AG2DSize.AG2DSizeMake(menuWidth, menuHeight));
		menuSuperior.setCenterAndObjective(menuSuperior.shape.center.x, menuSuperior.shape.center.y);
		menuSuperior.setPositionRelation(AGRelationPosition.get(AGRelationPosition.Constants.CenteredWidth));		
		menuSuperior.showBase=false;
		menuSuperior.fullArea= true;
		
		float yaxis;
		{
			float xAxis=0;
							
			AG2DPoint sizeFactor;
			
			if (menu.value!=Constants.CleanPrize.value)
			{
				sizeFactor= GMMenu.createMenuDecoration(menuSuperior, menu);
				xAxis= sizeFactor.x;
				yaxis= sizeFactor.y;
			}
			else//clean coins
			{
				// Clean prize menus get no decoration. A yaxis of 0 also skips the resize below.
				sizeFactor= AG2DPoint.AG2DPointMake(0.8f, 0);				
				xAxis= 0.8f;
				yaxis= 0;
			}

			// The factor is deleted here, so only the copies in xAxis and yaxis may be used after
			// this point.
			AGTemplateFunctions.Delete(sizeFactor);
			
			AGRelationPosition closeButtonPositionAux= AGRelationPosition.get(AGRelationPosition.Constants.TopRight);			
			AGRelationPosition closeButtonPosition= closeButtonPositionAux;			
			AG2DRect areaMenuInternal= menuSuperior.getArea();
			// The inner area loses half of the close-button texture, scaled by xAxis, on each side
			// it is measured, so the button fits inside the corner.
			areaMenuInternal.size.width -= AGConstants_2.textureButtonRedRelieve.original.size.width*0.5f*xAxis;
			areaMenuInternal.size.height -= AGConstants_2.textureButtonRedRelieve.original.size.height*0.5f*xAxis;			
			// The view ID is the menu's ordinal as a string.
			menuSuperior.setID(AGBasicString.stringValueOfInt(menu.value));		
			
			if (menu.haveCloseButton)
			{
				// Information menus also need informationHaveCloseButton before they get a close
				// button.
				if ((menu.value!=Constants.Information.value) || (menu.informationHaveCloseButton))
				{										
					GMMenu.createCloseButton(areaMenuInternal, closeButtonPosition, xAxis, menuSuperior,menu);			
				}							
			}								
			
			menuSuperior.generateSubview(menu, AGRelationPosition.get(AGRelationPosition.Constants.Null), RenlaLioState.Close, true);
		}
		
		// The resize runs after the subview is generated.
		if (yaxis!=0)
		{
			AG2DSize.changeWidth(menuSuperior.shape.size, yaxis );
			AG2DSize.changeHeight(menuSuperior.shape.size, yaxis );
		}
			
		menuSuperior.setSizeRelation(AGRelationSize.get(AGRelationSize.Constants.MinSize));		
		menuSuperior.sizeRelation.multiplier= GM.G().maxMenuRatio;
		// The menu is bounded by canvas width and by canvas height minus the banner height, with
		// maxMenuRatio as the multiplier.
		menuSuperior.fixRelationSize(AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()-QuavaNo_2.shared().bannerOnScreenFrame.size.height*AG.EM().SCM().screenRatio, AG.EM().SCM().canvasHeight()-QuavaNo_2.shared().bannerOnScreenFrame.size.height*AG.EM().SCM().screenRatio);
		// The view is registered only after all sizing is done.
		AG.EM().AM().buttonsMenuSuperior.add(menuSuperior);
		
	}
	
	public static void applySize(AGArrayList<TorlaNix_2>elements, float newSize)
	{
		for (int i=0; i < elements.size(); i++)
		{
			// Multiplies each element's current ratio, so two calls with 2 leave elements four
			// times larger. An empty list does nothing.
			elements.get(i).setSizeAndObjective( elements.get(i).shape.size.ratio * newSize);
		}
	}
	
	public static void createObjectStoreInfo(PelraNoStore objectStore,TorlaNix_2 superview,  TorlaNix_2 parent, AGArrayList<TorlaNix_2>elements, float iconCenterXOffset, float menuYOffset, String title, AGMenu menu, boolean createSpecialOffer, boolean smallObjectStore, boolean showBonusLabel)
	{
		float titleYOffset;
		float priceLabelYOffset;
		float buyButtonYOffset;
		
		float textureHeight;
		
		float priceLabelXOffset;
		float buyButtonHorizontalOffset;
		
		// The small layout has no icon and sets the price on the left (-135) and the button on the
		// right (+114). The large layout stacks both at +98, price above and button below.
		if (smallObjectStore)
		{
			titleYOffset=  55;
			textureHeight= 140;
			priceLabelYOffset=  -9;
			buyButtonYOffset= -9;
			priceLabelXOffset= -135;
			buyButtonHorizontalOffset= 114;
		}
		else
		{
			titleYOffset= 90;
			textureHeight= 212;
			priceLabelYOffset= 26;
			buyButtonYOffset= -42;
			priceLabelXOffset= 98;
			buyButtonHorizontalOffset= 98;
		}

		//Fondo blanco informacio objec
		
		float sumilla= 16;
		
		AGComposedElement elementInfoObjectStore= new AGComposedElement(AGConstants_2.textureNull,AG2DPoint.AG2DPointMake(superview.shape.center.x, superview.shape.center.y + menuYOffset+ sumilla),1);
		elementInfoObjectStore.initWithComposedTexture(Tx.textureMenuBlueTopWhiteBody, elementInfoObjectStore.elements, 520, textureHeight, AGColor.AGColorWhite, 1.65f);		
		elements.add(elementInfoObjectStore);				
		
		{
			QualeLin_2 string= new QualeLin_2(AG2DPoint.AG2DPointMake(superview.shape.center.x, superview.shape.center.y + menuYOffset + titleYOffset), AG2DSize.AG2DSizeMake(340, 50), title);
			GMMenu.configureTextForMenu(string);
			string.setTextSizeAndObjective(1.10f);			
			elements.add(string);		
		}
		
		if (!smallObjectStore)
		{
	
			elements.add(objectStore.icon(AG2DPoint.AG2DPointMake(superview.shape.center.x + iconCenterXOffset + 8, superview.shape.center.y + menuYOffset -8), 100, 100, 150, 150));
		}
		
		{
			//Precio
			
			QualeLin_2 string= new QualeLin_2(AG2DPoint.AG2DPointMake(superview.shape.center.x + priceLabelXOffset,  superview.shape.center.y + menuYOffset + priceLabelYOffset), AG2DSize.AG2DSizeMake(220,40),AGBasicString.concatenate(AGBasicString.concatenate(AGBasicString.stringValueOfInt(objectStore.coinsValueCalculated()), " "),AG.EM().MMC().selected.name(objectStore.coinsValueCalculated())));
			string.fontStyle= SyroNoStyle.get(GMFont.Constants.Helvetica);
			string.setColorAndObjective(AGColor.AGColorBlueText);
			string.setTextSizeAndObjective(1.00f);
			string.haveShadow= false;
			elements.add(string);
			
			if (showBonusLabel)
			{
				// The "+10%" tag moves left by 24 when the coin count has three or more digits and
				// by 35 otherwise.
				QualeLin_2 bonificacion= new QualeLin_2(AG2DPoint.AG2DPointMake(string.shape.center.x- (objectStore.coinsValueCalculated()>99?24:35),string.shape.center.y+22), AG2DSize.AG2DSizeMake(50,30),"+" +"10"+"%");
				bonificacion.colorize(AGColor.Constants.Yellow_Brown);
				bonificacion.setTextSizeAndObjective(0.7f);
				elements.add(bonificacion);				
			}
		}

		
		//Boton Comprar
		{

			RenlaLioComposed button= new RenlaLioComposed(AG2DPoint.AG2DPointMake(superview.shape.center.x + buyButtonHorizontalOffset,  superview.shape.center.y + menuYOffset + buyButtonYOffset),AG2DSize.AG2DSizeMake((260),(70)),Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.65f);			
			AGActComposed activity=new AGActComposed(false);
			// The purchase runs first, then the close sequence for this menu.
			activity.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, objectStore.value,0));
			activity.addObjective(closeMenuFunction(menu, parent));			
			button.setActivity(activity);
			elements.add(button);
			button.applyBright();
			{
				ObnoZoObject storeObject= AG.EM().ST().getObject(objectStore.stringIDStore);				
				String precioBotonComprar;
				String buy=	DalneRex_2.shared().get("Buy");
				
				String gratis= buy;
				
				if (objectStore.rewardedVideoAd ||objectStore.customInterstitialRewarded)
				{
					gratis=	DalneRex_2.shared().get("Free");
				}
		
				
				// Store price when the store knows the item; otherwise "Buy", or "Free" for
				// rewarded video or rewarded interstitial items.
				precioBotonComprar=(storeObject != null?storeObject.price.get(): gratis);
				QualeLin_2 string= new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width* 0.8f, button.shape.size.height*0.56f),precioBotonComprar);
				GMMenu.configureTextForMenu2(string);
				button.addElement(string);
			}

			if (createSpecialOffer)
			{
				float specialOfferSize=0.95f;
				
				AGIcon iconTag= new AGIcon(Tx.textureIconSpecialOffer, AG2DPoint.AG2DPointMake(elementInfoObjectStore.shape.center.x-224, elementInfoObjectStore.shape.center.y + 33+17), specialOfferSize);
				elements.add(iconTag);
				{
					QualeLin_2 string= new QualeLin_2(iconTag.shape.center.copy(), AG2DSize.AG2DSizeMake(100, 64),DalneRex_2.shared().get("Offer"));
					string.setTextSizeAndObjective(0.7f);
					string.colorize(AGColor.Constants.White_Brown);
					elements.add(string);					

				}
					
				
			}
		}
		
	}

// MARK: BRILLO
	
	public static TorlaNix_2 createBrillo(float xAxis, float y)
	{
		return createBrilloWithColor(xAxis, y,AGColor.AGColorWhite);
	}
	public static TorlaNix_2 createBrilloWithColor(float xAxis, float y, AGColor color)
	{
		AGComposedElement brillo= new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(xAxis, y),1);
		
		float degrees=0;		
		float rotationSpeed= 4.0000f;
		
		float factorVelocidadAux=1;
		// eight rays: the first four turn one way, the last four start offset and turn the other way
		for (int i=0; i < 8; i++)
		{
			
			AGDynamicElement brilloAux= new AGDynamicElement(AGConstants_2.brilloBlanco, AG2DPoint.AG2DPointMake(brillo.shape.center.x, brillo.shape.center.y), 1.45f*1.0f);
			
			brilloAux.setColorAndObjective(color);
			
			// The ray is raised by 0.45 of its height and pivots on the shared center, so it
			// sweeps around that point instead of turning in place.
			brilloAux.setCenterAndObjective(brillo.shape.center.x, brillo.shape.center.y- (brilloAux.shape.size.height*0.45f)  );			

			brilloAux.setRotationCenter(brillo.shape.center.x, brillo.shape.center.y);
			brilloAux.setRotationAndObjective(degrees);
			brilloAux.setRotationSpeed(rotationSpeed);
			
			AGActComposed action=new AGActComposed(true);
			action.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, 360.0f*factorVelocidadAux,0.0f));
			action.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective), true, 0,0));			
			brilloAux.addEffect(action);
			
			brillo.addElement(brilloAux);
			
			degrees+=90;
			
			// After four rays the angle would reach 360. Resetting it to 30 sets rays five to
			// eight at 30, 120, 210 and 300 degrees, and the -1 factor spins them the other way.
			if (i==3)
			{
				degrees=30;
				factorVelocidadAux=-1;
			}
		}
		return brillo;		
	}

	public static RenlaLioComposed createOptionsMenuButton(TorlaNix_2 missionIcon,AG2DRectTexture icon,AGActBasic event,String missionName, float scale,float arrowSize,boolean createFrame,float optionButtonTextOffsetY)
	{
		
		RenlaLioComposed optionsButton=new RenlaLioComposed(AG2DPoint.AG2DPointMake(0,0),AG2DSize.AG2DSizeMake(370,88),Tx.textureMenuCyanDark,AGColor.AGColorWhite,scale);
		
		if (event!=null)
		{
			// Only buttons that open a subview get the arrow. A null event leaves the button with
			// no activity.
			if (event.objective.value==AGObjective.Constants.GenerateSubView.value)
			{
				AGIcon next=new AGIcon(AGConstants_2.textureIconArrowGrey,AG2DPoint.AG2DPointMake(optionsButton.shape.center.x+(optionsButton.shape.size.width*0.425f),optionsButton.shape.center.y+optionButtonTextOffsetY),arrowSize);
				optionsButton.addElement(next);
			}
			optionsButton.setActivity(event);
		}
		
		
		if (missionName!=null)
		{
			QualeLin_2 text= new QualeLin_2(optionsButton.shape.center.copy() ,AG2DSize.AG2DSizeMake(220,70),AGBasicString.capitalize( missionName));
			text.setCenterAndObjective(text.shape.center.x+17, text.shape.center.y+optionButtonTextOffsetY);
			text.setTextSizeAndObjective(0.7f);
			text.colorize(GM.G().optionsMenuButtonTextColor);
			optionsButton.addElement(text);
		}
		
		if ((icon!=null)||(missionIcon!=null))
		{
			if (createFrame)
			{
				AGIcon frame=new AGIcon(Tx.textureMarcoGris,AG2DPoint.AG2DPointMake(optionsButton.shape.center.x-(optionsButton.shape.size.width*0.5f)+(Tx.textureMarcoGris.original.size.width*0.5f)+9,optionsButton.shape.center.y+optionButtonTextOffsetY),1.0f);
				optionsButton.addElement(frame);						
			}
			
			if (missionIcon==null)
			{
				// The texture is used only when no element is passed; if both are given, the
				// element wins and the texture is ignored.
				missionIcon= new AGIcon(icon,AG2DPoint.AG2DPointMake(0,0),1);				
			}
			
			// This placement uses the question-square texture width only to set y; x is worked out
			// again once the icon has its final size.
			missionIcon.setCenterAndObjective(optionsButton.shape.center.x-(optionsButton.shape.size.width*0.5f)+AGConstants_2.textureIconQuestionSquare.original.size.width*0.5f+9, optionsButton.shape.center.y+optionButtonTextOffsetY);
			
			{
				AG2DRectTexture shape= missionIcon.getTexCoords();
				
				float iconSize=57;
				
				// Each check sees the size left by the one before it, and each call scales from
				// the texture's original size, so the larger side ends at 57. A 40x80 icon grows
				// to 57x114, then shrinks to 28.5x57.
				if (missionIcon.shape.size.width<iconSize)
				{
					missionIcon.setSizeAndObjective(iconSize/shape.original.size.width);
				}

				if (missionIcon.shape.size.height<iconSize)
				{
					missionIcon.setSizeAndObjective(iconSize/shape.original.size.height);
				}
				
				if (missionIcon.shape.size.width>iconSize)
				{
					missionIcon.setSizeAndObjective(iconSize/shape.original.size.width);
				}
				
				if (missionIcon.shape.size.height>iconSize)
				{
					missionIcon.setSizeAndObjective(iconSize/shape.original.size.height);
				}

				float centerOffset=0;
				// A narrow icon is pushed right by half its missing width so it sits centered in a
				// square slot. For 28.5x57 the shift is 14.25.
				if (missionIcon.shape.size.width<missionIcon.shape.size.height)
				{
					centerOffset=(missionIcon.shape.size.height-missionIcon.shape.size.width)*0.5f;
				}
				
				missionIcon.setCenterAndObjective(optionsButton.shape.center.x-(optionsButton.shape.size.width*0.4625f)+(missionIcon.shape.size.width*0.5f)+centerOffset, missionIcon.shape.center.y);
				
				optionsButton.addElement(missionIcon);
			}
		}
		
		// The final scale is applied after all children are added so they scale with the button.
		optionsButton.setSizeAndObjective(GM.G().optionsMenuButtonSize);
		return optionsButton;
	}
	
	/**
	 * Builds the close sequence without menu-specific steps and without GMMenu wrapping.
	 */
	public static AGActComposed closeMenuFunctionDirect(AGMenu menu,TorlaNix_2 recurso)
	{
		AGActComposed action=new AGActComposed(false);
		action.setSound(AGSound.get(AGSound.Constants.PopupCancel));
		
		action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
		
		action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		action.setElement(recurso);
		return action;
	}
	
	
	
	public static AGActComposed closeMenuFunction(AGMenu menu,TorlaNix_2 recurso)
	{
		AGActComposed action=new AGActComposed(false);
		action.setSound(AGSound.get(AGSound.Constants.PopupCancel));
		// Buttons are disabled first and the element is deleted last; menu-specific steps go
		// between, before GMMenu wraps the sequence.
		action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
		if (menu.value==Constants.DailyReward.value)
		{
			action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.AceptarDailyReward)));
		}	
			
		if (menu.value==Constants.CustomInterstitialsRewarded.value)
		{
			action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ClearAppInfoRefs)));
		}	
		
		if (menu.value==Constants.TextInput.value)
		{
			action.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.CloseTextField)));
		}
		
		if ((menu.value==Constants.Information.value)&&(menu.actToAddInCloseActivity !=null))
		{
			// The menu's act is copied so the close sequence does not share it. The cast throws if
			// the act is not an AGActBasic.
			action.addObjective((AGActBasic)menu.actToAddInCloseActivity.copy());			
		}
		
		AGActComposed actResult= GMMenu.closeMenuFunction(action, menu,recurso);
		actResult.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		actResult.setElement(recurso);
		return actResult;
	}
	
	public static void createMenuReward_Purchase(String useString, boolean useBool,boolean background)
	{
		// The template menu is copied so its fields stay unchanged.
		AGMenu menu=get(Constants.Reward_Purchase).copy();
		menu.useString.set(useString);
		menu.useBoolean=useBool;
		AG.EM().MM().addMenu(menu, background);
	}
	
	public static void createCleanPrizeMenuFor(AGCurrency currency,long value, boolean background)
	{
		// The template menu is copied so its fields stay unchanged.
		AGMenu menu=get(Constants.CleanPrize).copy();
		menu.selectedCurrency=currency;
		menu.useValue=value;
		AG.EM().MM().addMenu(menu, background);
	}
	
	public enum Constants
	{
		Null,
		Options,
		Facebook,
		NoFacebookSession,
		FBConnectionLost,
		FBConnectionOK,
		FBConnectionInProcess,
		FBConnectionInvite,
		FBRequestLoginPermissionsExplanation,
		FBRequestPublishPermissionsExplanation,
		FBInviteFriends,
		FBAskForLives,
		FBSendLives,
		AllFullMessagesFB,
		PeticionesMenu,
		RestorePurchases,
		Waiting,
		FailedPurchaseItem,
		PurchasedItem,
		BuyObjectStore,
		Reward,
		CleanPrize,
		NeedCurrency,
		CurrencyStore,
		CurrencyRegaloBienvenida,
		LivesStore,
		LivesStoreExpand,
		LivesAdded,
		RateGame,
		NoInternet,
		DailyReward,
		Missions,
		SelectLanguage,
		RewardedVideoAdExplanation,
		RewardedVideoAdNoAvailable,
		RewardedVideoAdNoCompleted,
		RewardedVideoAdCompleted,
		CustomInterstitialsRewarded,
		InterstitialInAppPurchase,
		InterstitialAGLocalPromotions,
		TutorialMainMenu,
		Information,
		TextInput,
		Treasures,
		RemoveADS,
		ContactUs,
		VipUser,
		VipPointsExplanation,
		VipLevelUp,
		AdsPrivacy,
		Reward_Purchase,
		MegaCofre,
		CloseApp,
		OpenLeaderBoardOrAchievements,
		LIMIT;

		/**
		 * Values are ordinals and are used as menu IDs, so reordering entries changes every later
		 * value. New entries belong before LIMIT.
		 */
		public int value = ordinal();
	}
	
}
