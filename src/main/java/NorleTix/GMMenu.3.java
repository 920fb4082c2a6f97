package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import JalraDex.AGActBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.AGBasicStringPricePurchase;
import QualeLin.QualeLin_2;
import QuataVio.AGViewManaged;
import ElveVik.Tx;

import GameElements.UpgradeEnumButton;

import Drateno.AGYodo1Manager;

import java.util.HashMap;
import java.util.Map;

public class GMMenu extends AGMenu
{
	AGArrayList<TorlaNix_2> menuBoosterInfoCards(TorlaNix_2 infoElement,TorlaNix_2 contentElement,AGMenu menu)
    {	AGArrayList<TorlaNix_2> elementsForShow = new AGArrayList<TorlaNix_2>();

        // useValue holds the card number, and the cast drops any fraction.
        Cards card = Cards.getByNum((int)menu.useValue);

        String title = AGBasicString.capitalize(DalneRex_2.shared().get(card.completeNameKey.get()));
        

        TorlaNix_2 title2 = createTitle(infoElement,contentElement,title);
        elementsForShow.add(title2);


        // Level 1 with exactly one copy means the card was just obtained. The notice goes straight
        // into contentElement and is not returned in elementsForShow.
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

        // The localized description carries a placeholder filled with the card's percentage
        // reward.
        String description =  AGBasicString.format(DalneRex_2.shared().get(card.descriptionKey.get()),card.getPercentageReward());
        AG2DPoint point2 = AG2DPoint.AG2DPointMake(infoElement.shape.center.x+125,infoElement.shape.center.y+52);
        AG2DSize size2 = AG2DSize.AG2DSizeMake(474,90);

        QualeLin_2 text2 = new QualeLin_2(point2,size2,description);
        text2.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text2.alignment = QualeLinAlign.Izquierda;
        text2.setTextSizeAndObjective(0.95f);
        text2.haveShadow = false;
        text2.setColorAndObjective(AGColor.AGColorBlueText);
        elementsForShow.add(text2);

        // One row per level, 1 to 5, each 40 units lower than the last. cardValues must have at
        // least 5 entries.
        for(int i=0;i<5;i++)
        {
			AG2DPoint point3 = AG2DPoint.AG2DPointMake(infoElement.shape.center.x -45,infoElement.shape.center.y -4-i*40);
            AG2DSize size3 = AG2DSize.AG2DSizeMake(134,35);

            String number2 =  AGBasicString.format("%@ - %d",AGBasicString.capitalize(DalneRex_2.shared().get("level")),i+1);

            QualeLin_2 textLevel = new QualeLin_2(point3,size3,number2);
            textLevel.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
            textLevel.alignment = QualeLinAlign.IzquierdaCentrado;
            textLevel.setTextSizeAndObjective(0.90f);
            textLevel.haveShadow = false;
            // levelUpgrade is 1-based, so level 3 highlights row i == 2. Every other row is greyed
            // out.
            textLevel.setColorAndObjective(card.levelUpgrade.get()-1 == i?AGColor.AGColorBlueText:AGColor.AGColorDarkGrey);
            elementsForShow.add(textLevel);


          	AG2DPoint point4 = AG2DPoint.AG2DPointMake(infoElement.shape.center.x +85,infoElement.shape.center.y -4-i*40);
            AG2DSize size4 = AG2DSize.AG2DSizeMake(114,35);

            String number3 =  AGBasicString.concatenate(AGBasicString.stringValueOfInt(card.cardValues[i]), "%");

            QualeLin_2 textPercentage = new QualeLin_2(point4,size4,number3);
            textPercentage.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
            textPercentage.alignment = QualeLinAlign.DerechaCentrado;
            textPercentage.setTextSizeAndObjective(0.90f);
            textPercentage.haveShadow = false;
            textPercentage.setColorAndObjective(card.levelUpgrade.get()-1 == i?AGColor.AGColorCyan:AGColor.AGColorDarkGrey);
            elementsForShow.add(textPercentage);

        }

        return elementsForShow;
    }

    public AGArrayList<TorlaNix_2> menuBoosterInfoVideo(TorlaNix_2 infoElement,TorlaNix_2 contentElement,AGMenu menu)
    {	AGArrayList<TorlaNix_2> elementsForShow = new AGArrayList<TorlaNix_2>();

        //TITULOO
        String title = AGBasicString.capitalize(DalneRex_2.shared().get(EnumUpgradable.selected.completeNameKey.get()));

        // This title string holds a format placeholder that takes the current multiplier, so it
        // must be formatted before it is shown.
        if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(), "StarMultiplier"))
        {	title = AGBasicString.format(title, BoosterType.starsMultiplierValueNow());
        }

        title = AGBasicString.capitalize(title);

        TorlaNix_2 title2 = createTitle(infoElement,contentElement,title);
        elementsForShow.add(title2);

        Map<String,Object> eventParameters = new HashMap<String,Object>();
        // The event id is "InGame_" plus the upgrade key. It is sent every time this menu is
        // built, including for kind 4.
        eventParameters.put("id",AGBasicString.concatenate("InGame_",EnumUpgradable.selected.key.get()));
        AGYodo1Manager.shared().logEventWithParameters
        ( "Video_Show",
          eventParameters
        );

        // Kind 4 gets only the title, but the event has already been logged above, so it still
        // counts as a shown video.
        if(EnumUpgradable.selectedEsCannon == 4)return elementsForShow;

        boolean showProgress = AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"DoubleIncome");

        TorlaNix_2 elementDeco = AGMenus.createBrillo(infoElement.shape.center.x,infoElement.shape.center.y + 100);
        elementsForShow.add(elementDeco);

        AGIcon icon = new AGIcon(EnumUpgradable.selected.texture,AG2DPoint.AG2DPointMake(infoElement.shape.center.x,infoElement.shape.center.y + 100),1.0f);
        // Scales the icon so its larger side becomes 130. A 260x200 texture gets a factor of 0.5.
        icon.setSizeAndObjective(130/ AGMath_2.maxFloat(icon.shape.size.width,icon.shape.size.height));
        elementsForShow.add(icon);

        AG2DPoint pointText = AG2DPoint.AG2DPointMake(infoElement.shape.center.x,infoElement.shape.center.y - 140 -10);
        AG2DSize sizeText = AG2DSize.AG2DSizeMake(464, 144);
        String nameText = "";

        // A 464x144 blue panel. The description is centered on it, and the text box is kept a
        // little smaller, at 440x130.
        AGComposedElement composedText = new AGComposedElement(AGConstants_2.textureNull,pointText,1.0f);
        composedText.initWithComposedTexture(Tx.textureMenuBlueBase, composedText.elements,sizeText.width,sizeText.height, AGColor.AGColorWhite,0.9f);
        elementsForShow.add(composedText);

        if(showProgress)
        {   AG2DPoint pointTime = AG2DPoint.AG2DPointMake
            (icon.shape.center.x,
             icon.shape.center.y - icon.shape.size.height*0.75f
            );
            AG2DSize sizeTime = AG2DSize.AG2DSizeMake(130,65);

            // Any time already accumulated for DoubleIncome switches the label from 5 to 15
            // minutes.
            float currentTime = BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get();

            QualeLin_2 minText = new QualeLin_2(pointTime,sizeTime,currentTime>0?"15 min":"5 min");
            minText.setTextSizeAndObjective(0.9f);
            elementsForShow.add(minText);
        }

        // Each key feeds its own arguments into its localized description. The argument count and
        // order must match the placeholders in that string.
        if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"StarsFactory"))
        {	nameText = AGBasicString.format(DalneRex_2.shared().get(EnumUpgradable.selected.descriptionKey.get())
                ,AGMath_2.reduceByLetterComplete(BoosterType.starsPerHour())
                ,AG.EM().MMC().primary.name((int)BoosterType.starsPerHour())
                ,AGMath_2.reduceByLetterComplete(BoosterType.maxStars())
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
            ,EnumUpgradable.selected.levelUpgrade.get() == 0?10:AGMath_2.roundd(AGMath_2.elevarNumeroAf(10, EnumUpgradable.selected.levelUpgrade.get()))
            );
        }
        else if(AGBasicString.compareStrings(EnumUpgradable.selected.key.get(),"BlockPoints"))
        {	int total = 0;
            int i = 0;

            // Sums 1 + 2 + ... + level, a triangular number. For example, level 4 gives 1+2+3+4 =
            // 10, and level 0 shows 1 through the check below.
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
            // Same level-0-as-1 rule as Bullets, scaled by 50: level 0 or 1 gives 50, and level 4
            // gives 200.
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
        text2.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text2.setTextSizeAndObjective(0.925f);
        text2.haveShadow = false;
        text2.setColorAndObjective(AGColor.AGColorBlueText);
        elementsForShow.add(text2);
        
        RenlaLioComposed buttonCancel;
        // The cancel button exists only when a close activity is set. It takes the right half, and
        // the video button shrinks to 224 and moves left by 120. Without it, the video button
        // spans the full 464.
        if(menu.actToAddInCloseActivity != null)
        {
        	AG2DPoint buttonPoint = AG2DPoint.AG2DPointMake
        	(infoElement.shape.center.x + 120
		    ,infoElement.shape.center.y - 274 - 32
		    );

		    AG2DSize buttonSize = AG2DSize.AG2DSizeMake(224,100);

		    buttonCancel = new RenlaLioComposed(buttonPoint,buttonSize
		    ,Tx.textureMenuRed,AGColor.AGColorWhite,0.85f
		    );
		    elementsForShow.add(buttonCancel);

		    AG2DPoint iconPoint = AG2DPoint.AG2DPointMake(buttonCancel.shape.center.x,buttonCancel.shape.center.y + 1);

		    AGIcon iconNegative = new AGIcon(Tx.textureIconNegative,iconPoint,1.0f);
		    iconNegative.setColorAndObjective(AGColor.AGColorRed_187_29_58);
		    buttonCancel.addElement(iconNegative);

		    // The activity is copied so the button does not share the menu's instance.
		    buttonCancel.setActivity((AGActBasic)menu.actToAddInCloseActivity.copy());
        }

        AG2DPoint buttonPoint = AG2DPoint.AG2DPointMake
        (infoElement.shape.center.x + (menu.actToAddInCloseActivity != null?-120:0)
	    ,infoElement.shape.center.y - 274 - 32
	    );

	    // Width follows the same rule as the x offset above, with 224 for the split layout and 464
	    // when alone.
	    AG2DSize buttonSize = AG2DSize.AG2DSizeMake(menu.actToAddInCloseActivity != null?224:464,100);

	    RenlaLioComposed buttonVideo = new RenlaLioComposed(buttonPoint,buttonSize
	    ,Tx.textureMenuGreenButtonGradient
	    ,AGColor.AGColorWhite,0.85f
	    );
	    elementsForShow.add(buttonVideo);
	    // Lets the button accept touches in the rewarded-video flow.
	    buttonVideo.canTouchByRewardedVideo = true;
	    buttonVideo.applyBright();

        //PRIMERO AGREGAR EL TEXTO
        QualeLin_2 priceText = new QualeLin_2
       	(buttonVideo.shape.center.copy()
	    ,AG2DSize.AG2DSizeMake(buttonVideo.shape.size.width*0.80f,buttonVideo.shape.size.height*0.66f)
	    ,EnumUpgradable.selectedEsCannon == 2?AGBasicString.capitalize(DalneRex_2.shared().get("unlock")):null
	    );
	    priceText.setTextSizeAndObjective(1.275f);
	    priceText.moveCenterAndObjective(0,-1);
	    configureTextForMenu2(priceText);

	    // A numeric price, shortened with letters, is shown only for non-kind-2 items that can
	    // still level up. Kind 2 keeps the "unlock" text, and kind 3 is replaced just below.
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
	    :AGConstants_2.texturePrimaryCurrency
	    ,AG2DPoint.AG2DPointMake(priceText.shape.center.x,priceText.shape.center.y + 2.5f)
	    ,EnumUpgradable.selectedEsCannon != 2?0.58f:0.80f
	    );
	    buttonVideo.addElement(iconPrimaryCurrency);

	    float displacementIcon = 6.0f;
	    if(EnumUpgradable.selectedEsCannon == 2)
	    {	displacementIcon = 12;
	    	iconPrimaryCurrency.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
	    }

	    // Places the icon left of the text and shifts the text right by half the icon width plus
	    // the gap, so the pair is centered as a group. Kind 2 uses a wider gap of 12.
	    iconPrimaryCurrency.moveCenterAndObjective(-(priceText.getWidth()*0.5f)-displacementIcon,0);
	    priceText.moveCenterAndObjective((iconPrimaryCurrency.shape.size.width*0.5f)+displacementIcon,0);

	    // Price and currency icon stay laid out but hidden, so the button shows only the video
	    // icon.
	    priceText.setIsHidden(true);
	    iconPrimaryCurrency.setIsHidden(true);

	    // Shows the play icon while free videos are available, and the video icon otherwise.
	    AGIcon videoIcon = new AGIcon(QuavaNo_2.haveFreeVideos()?Tx.playIcon:Tx.videoIcon,AG2DPoint.AG2DPointMake(buttonVideo.shape.center.x,buttonVideo.shape.center.y + 1),1.20f);
	    videoIcon.setColorAndObjective(AGColor.AGColorGreen_82_116_11);
	    buttonVideo.addElement(videoIcon);
	    
		if(menu.actInAcceptButton != null)
		{	buttonVideo.setActivity((AGActBasic)menu.actInAcceptButton.copy());
		}

		if(EnumUpgradable.selected.levelUpgrade.get() >= EnumUpgradable.selected.maxLevel)
		{	iconPrimaryCurrency.setIsHidden(true);
			priceText.moveCenterAndObjective(-(iconPrimaryCurrency.shape.size.width*0.5f)-displacementIcon,0);
			// At max level the text is shifted back to center without the icon, and the button can
			// no longer be pressed.
			buttonVideo.setCanTouch(false);
	    }

	    // Kind 3 shows a purchase price with no currency icon, so the text is re-centered the same
	    // way.
	    if(EnumUpgradable.selectedEsCannon == 3 && EnumUpgradable.selected.levelUpgrade.get() < EnumUpgradable.selected.maxLevel)
	   	{	iconPrimaryCurrency.setIsHidden(true);
			priceText.moveCenterAndObjective(-(iconPrimaryCurrency.shape.size.width*0.5f)-displacementIcon,0);
		}

        return elementsForShow;
    }

}
