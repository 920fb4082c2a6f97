package QuataLin;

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
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManager;
import JalraDex.AGActMenuManagerBasic;

import SolroVel.AGRelationPosition;

import ObnoZo.ObnoZoObject;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;
import QuataVio.AGViewManaged;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

public class AGMenus extends AGMenu{

public AGArrayList<TorlaNix_2> menuLivesStore( TorlaNix_2 menu, TorlaNix_2 hookElement, AGMenu hookMenu) {
	AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
	int menuType = 0;
	
	// 1: lives can be bought, 2: lives can also be earned with a rewarded video
	if(AG.EM().LM().getLivesToBuy() > 0){
		menuType = 1;
		// The video option is checked only when lives can be bought, so menuType stays 0 whenever
		// getLivesToBuy() is 0, even if a rewarded video is available.
		if(QuavaNo_2.shared().rewardedVideoAdAvailable())
			menuType = 2;
	}
	
	// Slot 0 is the coin purchase button and slot 1 the video button, each as a fraction of menu
	// height from the menu centre. Slots a layout does not set stay 0, which puts that button on
	// the menu centre's y.
	float[] offsetVerticalElements=new float[3];
	for(int i=0;i<3;i++)
		offsetVerticalElements[i]=0;
	
	float totalOffset;
	float iconOffset;
	float titleOffset;
	
	// Each layout pairs the button slots with offsets for the total bar, lives icon and text
	// panel, so a change to one usually needs the others adjusted. With a menu height of 1000,
	// menuType 1 puts the total bar at centre.y + 290 and the buy button at centre.y - 380.
	if(menuType==1){
		offsetVerticalElements[0]=-0.38f;
		totalOffset = 0.29f;
		iconOffset = 0.06f;
		titleOffset = -0.2f;
	}else if(menuType==2){
		offsetVerticalElements[0]=-0.275f;
		offsetVerticalElements[1]=-0.41f;
		totalOffset = 0.32f;
		iconOffset = 0.12f;
		titleOffset = -0.12f;
	}else if(menuType==3){
		offsetVerticalElements[0]=-0.18f;
		offsetVerticalElements[1]=-0.3f;
		offsetVerticalElements[2]=-0.42f;
		totalOffset = 0.34f;
		iconOffset = 0.16f;
		titleOffset = -0.04f;
	}
	else{
		offsetVerticalElements[0]=0f;
		totalOffset = 0.25f;
		iconOffset = -0.03f;
		titleOffset = -0.34f;
	}

	// Title
	elements.add(createTitle(menu, hookElement, DalneRex_2.shared().get("GetMoreLives")));
	
	// Total Bar
	AGComposedElement totalBar=new AGComposedElement(AGConstants_2.textureNull,AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y+menu.shape.size.height*totalOffset),1);
	totalBar.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60));
	totalBar.initWithSquareRounded(totalBar.elements, 380, 60, 0.12f);
	elements.add(totalBar);
	
	// Total Text
	QualeLin_2 totalText=new QualeLin_2( AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake( totalBar.shape.size.width*0.4f, totalBar.shape.size.height), DalneRex_2.shared().get("Total"));
	// Left-aligns the label inside the bar: the bar's left edge, plus half the text width, plus a
	// 10 unit margin, all scaled by the hook ratio. With bar width 380, ratio 1 and text width
	// 100, x = centre.x - 190 + 50 + 10 = centre.x - 130.
	totalText.setCenterAndObjective(totalBar.shape.center.x - totalBar.shape.size.width * 0.5f * hookElement.shape.size.ratio + totalText.getWidth() *0.5f *hookElement.shape.size.ratio+10*hookElement.shape.size.ratio, totalBar.shape.center.y);
	elements.add(totalText);
	
	// Coins icon and value
	AGIcon coinsIcon=new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake( totalBar.shape.center.x + totalBar.shape.size.width * 0.5f * hookElement.shape.size.ratio - AG.EM().MMC().primary.texture.original.size.width * 0.5f * 1 * hookElement.shape.size.ratio, totalBar.shape.center.y), 1);
	elements.add(coinsIcon);
	QualeLin_2 coinsValue=new QualeLin_2(AG2DPoint.AG2DPointMake(totalBar.shape.center.x+32, totalBar.shape.center.y), AG2DSize.AG2DSizeMake(totalBar.shape.size.width*0.4f, totalBar.shape.size.height), null);
	// Bound to the current primary currency value rather than copied into a fixed string.
	coinsValue.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
	coinsValue.alignment=QualeLinAlign.DerechaCentrado;
	elements.add(coinsValue);
	
	// Lives
	AGComposedElement livesIcon=new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y+menu.shape.size.height*iconOffset),1);
	AG2DRectTexture textureIcon5=Tx.textureIconLives5;
	AG2DRectTexture textureIcon8=Tx.textureIconLives8;
	AG2DRectTexture textureIconSelected=textureIcon5;
	// Owning the charm swaps the 5-lives icon for the 8-lives icon.
	if(AG.EM().LM().haveCharmOfLive())
		textureIconSelected=textureIcon8;
	livesIcon.addElement(new AGIcon(textureIconSelected,AG2DPoint.AG2DPointMake(livesIcon.shape.center.x,livesIcon.shape.center.y),1.5f));
	elements.add(createBrillo(livesIcon.shape.center.x,livesIcon.shape.center.y));
	elements.add(livesIcon);
	// The "xN" count label is shown only when there are lives to buy.
	if(AG.EM().LM().getLivesToBuy() > 0){
		QualeLin_2 livesLabel=new QualeLin_2(livesIcon.shape.center.copy(), AG2DSize.AG2DSizeMake(120, 120), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(AG.EM().LM().getLivesToBuy())));
	 	// Puts the count at the icon's lower right: 0.1 * 1.4 = 0.14 of menu width across and
	 	// 0.055 * 1.4 = 0.077 of menu height down. With a 600 x 1000 menu that is +84 and -77.
	 	livesLabel.setCenterAndObjective(livesIcon.shape.center.x + menu.shape.size.width *0.1f *1.4f, livesIcon.shape.center.y - menu.shape.size.height * 0.055f * 1.4f);
	 	livesLabel.colorize(AGColor.Constants.White_DarkBlue);
	 	livesLabel.setTextSizeAndObjective(1.26f);
	 	elements.add(livesLabel);
	}
		
	 	
	 // GetLivesText
	 AGComposedElement labelPanel = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y + menu.shape.size.height*titleOffset),1);
	 labelPanel.initWithComposedTexture(Tx.textureMenuBlueBase, labelPanel.elements,480,115, AGColor.AGColorWhite,1);
	 QualeLin_2 getLivesText=new QualeLin_2(labelPanel.shape.center.copy(), AG2DSize.AG2DSizeMake(labelPanel.shape.size.width*0.9f, labelPanel.shape.size.height*0.9f), DalneRex_2.shared().get("GetLives"));
	 getLivesText.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
	 getLivesText.haveShadow = false;
	 getLivesText.setColorAndObjective(AGColor.AGColorBlueText);
	 getLivesText.setTextSizeAndObjective( 0.95f);
	 labelPanel.addElement(getLivesText);
	 elements.add(labelPanel);
	 
	// Buy lives with coins
	AGColor.AGColorMake(255,255,255,120);
	 // The buy button and the video button are built only when lives can be bought, so menuType 0
	 // shows just the icon and text panel.
	 if(AG.EM().LM().getLivesToBuy() > 0){
	 	AG2DPoint center=AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y+menu.shape.size.height*offsetVerticalElements[0]);
		AG2DSize buttonBuyLives=AG2DSize.AG2DSizeMake(400, 92);
		RenlaLioComposed buyLivesWithCoins=new RenlaLioComposed(center,buttonBuyLives,Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,1);
		buyLivesWithCoins.applyBright();
 		
 		AGActComposed buyLivesActivity = new AGActComposed(false);
 		buyLivesActivity.setSound( AGSound.get(AGSound.Constants.PopupClick));
 		
		buyLivesActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.ReplenishLives)));
		buyLivesActivity.setElement(hookElement);
		buyLivesWithCoins.setActivity(buyLivesActivity);
		
		elements.add(buyLivesWithCoins);
 		buyLivesWithCoins.addElement(new AGIcon(AGConstants_2.texturePrimaryCurrency,AG2DPoint.AG2DPointMake(center.x+buyLivesWithCoins.shape.size.width*0.2f,center.y),0.75f));
 		
 		AG2DSize s2=AG2DSize.AG2DSizeMake(buyLivesWithCoins.shape.size.width*0.8f,buyLivesWithCoins.shape.size.height*0.8f);
 		// The button shows the coin cost of the lives pack from the store table, not the amount of
 		// currency the player holds.
 		QualeLin_2 buyLives=new QualeLin_2(AG2DPoint.AG2DPointMake(buyLivesWithCoins.shape.center.x, buyLivesWithCoins.shape.center.y), s2, AGBasicString.stringValueOfInt(ObjectStore.get(ObjectStore.Constants.Pack_Lives).coinsValueCalculated()));
 		GMMenu.configureTextForMenu2(buyLives);
		buyLives.setTextSizeAndObjective(1.1f);
		buyLivesWithCoins.addElement(buyLives);
	 
	 //VideoButton
	 if(QuavaNo_2.shared().rewardedVideoAdAvailable()){
		AG2DPoint lifeVideoButtonCenter=AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y+menu.shape.size.height*offsetVerticalElements[1]);
		AG2DSize lifeVideoButtonSize = AG2DSize.AG2DSizeMake(400, 92);
		RenlaLioComposed lifeVideoButton = new RenlaLioComposed(lifeVideoButtonCenter, lifeVideoButtonSize, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
		AGComposedElement gloss;
		// The gloss sits in the button's upper part at centre.y + 0.42h - 0.25h = centre.y +
		// 0.17h. For a 400 x 92 button that is about +15.6, with a rounded strip 372 wide and 36.8
		// high.
		gloss = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(lifeVideoButton.shape.center.x, lifeVideoButton.shape.center.y + lifeVideoButton.shape.size.height * 0.42f - lifeVideoButton.shape.size.height * 0.5f * 0.5f), 1);
		gloss.setColorAndObjective(AGColor.AGColorTransparent25);
		gloss.initWithSquareRounded(gloss.elements, lifeVideoButton.shape.size.width * 0.93f, lifeVideoButton.shape.size.height * 0.4f, 0.11f);
		lifeVideoButton.addElement(gloss);
		
			QualeLin_2 textFree=new QualeLin_2(AG2DPoint.AG2DPointMake(lifeVideoButton.shape.center.x+130, lifeVideoButton.shape.center.y+1),
					AG2DSize.AG2DSizeMake(lifeVideoButton.shape.size.width*0.9f,lifeVideoButton.shape.size.height*0.3f),DalneRex_2.shared().get("Free") );
			GMMenu.configureTextForMenu2(textFree);
			textFree.alignment=QualeLinAlign.IzquierdaCentrado;
			textFree.setTextSizeAndObjective(0.95f);
			lifeVideoButton.addElement(textFree);
			lifeVideoButton.addElement(new AGIcon(AGConstants_2.textureIconVideo,AG2DPoint.AG2DPointMake(lifeVideoButton.shape.center.x-100, lifeVideoButton.shape.center.y),1.25f));
		// Clicking only starts the rewarded video. The life is granted by the reward activity
		// attached below.
		AGActBasic lifeVideoButtonActivity = AGActBasic.showRewardedVideo("Lives Store Menu","1 live");
		lifeVideoButtonActivity.setSound( AGSound.get(AGSound.Constants.PopupClick));
		AGActComposed videoActivity =new AGActComposed(false);
		videoActivity.setElement(hookElement);
		// The reward objectives are queued in this order: add a life, disable the button, open the
		// LivesAdded menu, then delete the element.
		videoActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.AddLive)));
		videoActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));
		videoActivity.addObjective(new AGActMenuManagerBasic(get(Constants.LivesAdded), true));
		videoActivity.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
		lifeVideoButtonActivity.setVideoRewardActivity(videoActivity);
		lifeVideoButton.setActivity(lifeVideoButtonActivity);
		elements.add(lifeVideoButton);
	 }
	 }
	 
	// Arrow if player doesn't have charm
	if(!AG.EM().LM().haveCharmOfLive()){
			// The hook element must be an AGViewManaged, or this cast throws ClassCastException.
			AGViewManaged hookElementViewManaged = (AGViewManaged) hookElement;
		
			// Each arrow is placed just outside the hook's side edge, offset by 0.2 of the arrow
			// texture's original width. The right arrow reuses the same texture flipped
			// horizontally.
			AG2DPoint pointRight = AG2DPoint.AG2DPointMake(hookElement.shape.center.x + hookElement.shape.size.width * 0.5f + Tx.textureButtonArrow.original.size.width*0.2f, hookElement.shape.center.y);
			RenlaLio_2 arrowRight = new RenlaLio_2(Tx.textureButtonArrow, pointRight);
			arrowRight.invertedH = true;
			// Both arrows open the charm expansion menu next to this one. They are installed only
			// while the charm is not owned, so the expansion is not offered again after purchase.
			AGActMenuManager openRight = new AGActMenuManager(get(Constants.LivesStoreExpand),hookElementViewManaged,RenlaLioState.Close,AGRelationPosition.get(AGRelationPosition.Constants.Right),true);
			arrowRight.setActivity(openRight);
			
			AG2DPoint pointLeft = AG2DPoint.AG2DPointMake(hookElement.shape.center.x - hookElement.shape.size.width * 0.5f - Tx.textureButtonArrow.original.size.width*0.2f, hookElement.shape.center.y);
			RenlaLio_2 arrowLeft = new RenlaLio_2(Tx.textureButtonArrow, pointLeft);
			AGActMenuManager openLeft = new AGActMenuManager(get(Constants.LivesStoreExpand),hookElementViewManaged,RenlaLioState.Close,AGRelationPosition.get(AGRelationPosition.Constants.Left),true);
			arrowLeft.setActivity(openLeft);
			
			hookElementViewManaged.setArrowIzquierda(arrowLeft);
			hookElementViewManaged.setArrowDerecha(arrowRight);
	}
	 	
	 // Sizes come last and get the full element list, so every entry built above is scaled by the
	 // hook's ratio.
	 applySize(elements, hookElement.shape.size.ratio);
	 return elements;
}	

public AGArrayList<TorlaNix_2> menuLivesStoreExpand( TorlaNix_2 menu, TorlaNix_2 hookElement, AGMenu hookMenu) {
	AGArrayList<TorlaNix_2> elements = new AGArrayList<TorlaNix_2>();
	
	elements.add(createTitle(menu, hookElement, DalneRex_2.shared().get("EnergyCharm")));
	
	// Total Bar
	AGComposedElement totalBar=new AGComposedElement(AGConstants_2.textureNull,AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y+menu.shape.size.height*0.315f),1);
	totalBar.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60));
	totalBar.initWithSquareRounded(totalBar.elements, 380, 60, 0.12f);
	elements.add(totalBar);
	
	// Total Text
	QualeLin_2 totalText=new QualeLin_2( AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake( totalBar.shape.size.width*0.4f, totalBar.shape.size.height), DalneRex_2.shared().get("Total"));
	totalText.setCenterAndObjective(totalBar.shape.center.x - totalBar.shape.size.width * 0.5f * hookElement.shape.size.ratio + totalText.getWidth() *0.5f *hookElement.shape.size.ratio+10*hookElement.shape.size.ratio, totalBar.shape.center.y);
	elements.add(totalText);
	
	// Coins icon and value
	AGIcon coinsIcon=new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake( totalBar.shape.center.x + totalBar.shape.size.width * 0.5f * hookElement.shape.size.ratio - AG.EM().MMC().primary.texture.original.size.width * 0.5f * 1 * hookElement.shape.size.ratio, totalBar.shape.center.y), 1);
	elements.add(coinsIcon);
	QualeLin_2 coinsValue=new QualeLin_2(AG2DPoint.AG2DPointMake(totalBar.shape.center.x+32, totalBar.shape.center.y), AG2DSize.AG2DSizeMake(totalBar.shape.size.width*0.4f, totalBar.shape.size.height), null);
	coinsValue.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().primary.value));
	coinsValue.alignment=QualeLinAlign.DerechaCentrado;
	elements.add(coinsValue);
	
	//Energy Charm
	AGComposedElement charmEnergy=new AGComposedElement(Tx.textureIconLives8, menu.shape.center.copy(),1.65f);
	// The charm is placed 0.114 of menu height from the menu centre. Its glow is created from that
	// final position, so the centre is set before createBrillo.
	charmEnergy.setCenterAndObjective(menu.shape.center.x,menu.shape.center.y+menu.shape.size.height*0.114f);
	elements.add(createBrillo(charmEnergy.shape.center.x,charmEnergy.shape.center.y));
	elements.add(charmEnergy);
	
	//Description
	AGComposedElement DescriptionText = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y - menu.shape.size.height*0.18f),1);
	 DescriptionText.initWithComposedTexture(Tx.textureMenuBlueBase, DescriptionText.elements,480,220, AGColor.AGColorWhite,1);
	 elements.add(DescriptionText);
	
	// The text is placed 0.075 of menu height from the panel centre, which leaves the panel's
	// other half for the 5 >>> 8 icon row.
	QualeLin_2 Description = new QualeLin_2(AG2DPoint.AG2DPointMake(DescriptionText.shape.center.x, DescriptionText.shape.center.y+menu.shape.size.height*0.075f), AG2DSize.AG2DSizeMake(432, 99), DalneRex_2.shared().get(ObjectStore.get(ObjectStore.Constants.Expand_lives).description));
	Description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
	Description.haveShadow = false;
	Description.setColorAndObjective(AGColor.AGColorBlueText);
	Description.setTextSizeAndObjective( 0.9f);
	elements.add(Description);
	
	
	//IconArrows
	AGIcon x5 = new AGIcon(Tx.textureIconLives5, AG2DPoint.AG2DPointMake(DescriptionText.shape.center.x-menu.shape.size.width*0.2f, DescriptionText.shape.center.y-menu.shape.size.height*0.05f),0.9f);
	elements.add(x5);
	QualeLin_2 Lives5=new QualeLin_2(AG2DPoint.AG2DPointMake(x5.shape.center.x+menu.shape.size.width*0.005f, x5.shape.center.y-menu.shape.size.height*0.0225f), x5.shape.size.copy(), "5");
 	Lives5.haveShadow=false;
 	Lives5.strokeSize = 1;
 	Lives5.setTextSizeAndObjective(1.2f);
 	elements.add(Lives5);
 	
 	AGIcon x8 = new AGIcon(Tx.textureIconLives8, AG2DPoint.AG2DPointMake(DescriptionText.shape.center.x+menu.shape.size.width*0.2f, DescriptionText.shape.center.y-menu.shape.size.height*0.05f),1.1f);
	elements.add(x8);
	QualeLin_2 Lives8=new QualeLin_2(AG2DPoint.AG2DPointMake(x8.shape.center.x+menu.shape.size.width*0.005f, x8.shape.center.y-menu.shape.size.height*0.0225f), x8.shape.size.copy(), "8");
 	Lives8.haveShadow=false;
 	Lives8.strokeSize = 1;
 	Lives8.setTextSizeAndObjective(1.2f);
 	elements.add(Lives8);
 	
	QualeLin_2 Symbol = new QualeLin_2(AG2DPoint.AG2DPointMake(DescriptionText.shape.center.x, DescriptionText.shape.center.y-menu.shape.size.height*0.05f), AG2DSize.AG2DSizeMake(menu.shape.size.width * 0.2f, menu.shape.size.height * 0.2f), ">>>");
	Symbol.haveShadow = false;
	Symbol.setColorAndObjective(AGColor.AGColorBlueText);
	Symbol.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
	elements.add(Symbol);
	
	//Buy Button
	 float offsetVertical=menu.shape.size.height*0.385f;
 	 AG2DPoint center=AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.shape.center.y - offsetVertical);
	 AG2DSize buttonBuyLives=AG2DSize.AG2DSizeMake(360, 92);
	 RenlaLioComposed buyLivesWithCoins=new RenlaLioComposed(center,buttonBuyLives,Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,1);
	 buyLivesWithCoins.applyBright();
	 
	 AGActComposed buyLivesActivity = new AGActComposed(false);

	// The in-app purchase objective is added before the close objective that closes this menu.
	buyLivesActivity.addObjective(AGActBasic.compraInAppPurchase(ObjectStore.Constants.Expand_lives, "Expand Lives Menu"));
	buyLivesActivity.addObjective(closeMenuFunction(hookMenu, hookElement));
	
	buyLivesWithCoins.setActivity(buyLivesActivity);
	
	elements.add(buyLivesWithCoins);
	
	// The store object is looked up by the expansion item's store id. It is null when the store
	// has not supplied it, which the fallback below handles.
	ObnoZoObject storeObj = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.Expand_lives).stringIDStore);
	
	// Store price when known, otherwise the generic "Buy" label
	String priceString = DalneRex_2.shared().get("Buy");
	if(storeObj != null)
		priceString = storeObj.price.get();
	
	AG2DSize s2=AG2DSize.AG2DSizeMake(buyLivesWithCoins.shape.size.width*0.8f,buyLivesWithCoins.shape.size.height*0.8f);
	QualeLin_2 buyLives=new QualeLin_2(AG2DPoint.AG2DPointMake(buyLivesWithCoins.shape.center.x, buyLivesWithCoins.shape.center.y-1), s2, priceString);
	buyLives.setTextSizeAndObjective(1.1f);
	GMMenu.configureTextForMenu2(buyLives);
	buyLivesWithCoins.addElement(buyLives);
	 
	
	// Arrows back to the lives store
	AGViewManaged hookElementViewManaged = (AGViewManaged) hookElement;
	
		
	// Same arrow layout as the lives store, but both arrows lead back to the lives store. These
	// are installed unconditionally, so they always replace the hook's arrows here.
	AG2DPoint pointRight = AG2DPoint.AG2DPointMake(hookElement.shape.center.x + hookElement.shape.size.width * 0.5f + Tx.textureButtonArrow.original.size.width*0.2f, hookElement.shape.center.y);
	RenlaLio_2 arrowRight = new RenlaLio_2(Tx.textureButtonArrow, pointRight);
	arrowRight.invertedH = true;
	AGActMenuManager openRight = new AGActMenuManager(get(Constants.LivesStore),hookElementViewManaged,RenlaLioState.Close,AGRelationPosition.get(AGRelationPosition.Constants.Right),true);
	arrowRight.setActivity(openRight);
		
	AG2DPoint pointLeft = AG2DPoint.AG2DPointMake(hookElement.shape.center.x - hookElement.shape.size.width * 0.5f - Tx.textureButtonArrow.original.size.width*0.2f, hookElement.shape.center.y);
	RenlaLio_2 arrowLeft = new RenlaLio_2(Tx.textureButtonArrow, pointLeft);
	AGActMenuManager openLeft = new AGActMenuManager(get(Constants.LivesStore),hookElementViewManaged,RenlaLioState.Close,AGRelationPosition.get(AGRelationPosition.Constants.Left),true);
	arrowLeft.setActivity(openLeft);
		
		
	hookElementViewManaged.setArrowIzquierda(arrowLeft);
	hookElementViewManaged.setArrowDerecha(arrowRight);

	 applySize(elements, hookElement.shape.size.ratio);
	 return elements;
}	
}
