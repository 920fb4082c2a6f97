package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;

import AlveVan.AlveVan_2;

import DalneRex.DalneRex_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;
import ElveVik.Tx;

import GameManager.GM;

import Menus.MainMenu;

import Drateno.AGYodo1Manager;

import java.util.HashMap;
import java.util.Map;

public class GMMenu extends AGMenu{
	/**
	 * Builds the elements of the earn-stars reward menu and returns them without adding them
	 * anywhere. The caller shows the list. Players with levelUserTop of 2 or less get only the
	 * title, glow, currency art and the "you get" amount. From level 3 up, two buttons are added:
	 * one paid with the secondary currency and one that plays a rewarded video. buttonClose is
	 * used by the title and to close the menu after the video reward.
	 */
	AGArrayList<TorlaNix_2> menuEarnStars(TorlaNix_2 interfaceMenu,TorlaNix_2 buttonClose,AGMenu thisMenu,String title,long prize,int idVideo,String key,String value,AGActBasic extraAct){
		AGArrayList<TorlaNix_2> elements=new AGArrayList<>();

		float addYAllInterface=0.f;
		
		// Low-level players get no reward buttons, so the content is shifted down
		if(MainMenu.ref.levelUserTop<=2){
			addYAllInterface=-50.f;
		}
		
		// The interstitial is preloaded only when ads are allowed for the country, the manager
		// intends to show one, none is loaded yet, and PlayedTime is at least 20.
		if(GM.G().countryAvailableForInterstitials && QuavaNo_2.shared().willShowInterstitial() && !QuavaNo_2.shared().isInterstitialAvailable()){
			if(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get().longValue()>=20L){
				QuavaNo_2.shared().loadInterstitial();
			}
		}
		elements.add(createTitle(interfaceMenu,buttonClose,title));
		TorlaNix_2 circleBrigth2=AGMenus.createBrillo(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y+30.f+addYAllInterface);
		elements.add(circleBrigth2);
        TorlaNix_2 elementsCurrencies=createCurrenciesIcon(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y+30.f+addYAllInterface,AG.EM().MMC().primary.texture,AG.EM().MMC().secondary.texture);
        elements.add(elementsCurrencies);
        
        String youGetString=DalneRex_2.shared().get("you_get");
        QualeLin_2 youGet=new QualeLin_2(AG2DPoint.AG2DPointMake(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y-120.f+addYAllInterface),AG2DSize.AG2DSizeMake(200.0f, 80.0f),AGBasicString.capitalize(youGetString));
        youGet.setTextSizeAndObjective(1.f);
        youGet.haveShadow=false;
        youGet.setColorAndObjective(AGColor.AGColorTextBase);
        elements.add(youGet);
        
        QualeLin_2 amountGemas=new QualeLin_2(AG2DPoint.AG2DPointMake(youGet.shape.center.x,youGet.shape.center.y-1.f),AG2DSize.AG2DSizeMake(200.0f, 80.0f),AGMath_2.reduceByLetterComplete(prize));
        amountGemas.colorize(AGColor.Constants.Yellow_Brown);
        amountGemas.setTextSizeAndObjective(1.135f);
        amountGemas.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
        elements.add(amountGemas);
        // Place "you get" and the amount side by side
        AG2DPoint rightPosition=AG2DPoint.AG2DPointMake(youGet.getWidth()*0.5f+6.f,0.f);
        AG2DPoint leftPosition=AG2DPoint.AG2DPointMake(-(amountGemas.getWidth()*0.5f)-6.f,0.f);
        float desp=-23.f;
        youGet.moveCenterAndObjective(leftPosition.x+desp,leftPosition.y);
        amountGemas.moveCenterAndObjective(rightPosition.x+desp,rightPosition.y);
        float spaceToGem=25.f;
        AGIcon gemasIcon2=new AGIcon(AG.EM().MMC().primary.texture,AG2DPoint.AG2DPointMake(amountGemas.shape.center.x+amountGemas.getWidth()*0.5f+spaceToGem,amountGemas.shape.center.y+2.f),0.55f);
        elements.add(gemasIcon2);
        
        
        
        // When this is false, both reward buttons are left out, not only the video one.
        boolean showVideo=MainMenu.ref.levelUserTop>2;
        int multiplicador=6;
        int multiplicadorVideo=3;
        // The two multipliers go in tiers by level: 3–5 gives x6 paid and x3 video, 6–8 gives x30
        // and x7, and 9 or more gives x75 and x15. The level-9 check must stay after the level-6
        // check so it can overwrite those values.
        if(MainMenu.ref.levelUserTop>=6){
        	multiplicadorVideo=7;
        	multiplicador=30;
        }
        if(MainMenu.ref.levelUserTop>=9){
        	multiplicadorVideo=15;
        	multiplicador=75;
        }
        if(showVideo){
            float xCenter=interfaceMenu.shape.center.x+127.f;
            float yCenter=interfaceMenu.shape.center.y-222.f;
            RenlaLioComposed buttonGetRewardDobleGems=new RenlaLioComposed(AG2DPoint.AG2DPointMake(xCenter,yCenter),AG2DSize.AG2DSizeMake(236.9f,89.7f),Tx.textureMenuBlueButtonGradient,
                                                                       AGColor.AGColorWhite,1.f);
            buttonGetRewardDobleGems.sizeToAdd=0.00f;
            elements.add(buttonGetRewardDobleGems);
            // int times long is worked out in long. With prize 100 at level 7, the paid button
            // grants 3000.
            long prizeLevelUp=multiplicador*prize;
            // idVideo is the price of the paid button. The same value is shown as the number next
            // to the secondary-currency icon below, so both change together.
            AGAct act=new AGAct(GMObjective.get(GMObjective.Constants.GetRewardWithGems),false,idVideo,prizeLevelUp);
            act.stringForUse.set("Level Up Menu");
            act.stringForUse2.set("Triple Reward");
            // The paid act gets its own copy of extraAct. The video composite further down
            // receives extraAct itself.
            if(extraAct!=null){
            	act.actForUse=extraAct.copy();
            }
            buttonGetRewardDobleGems.setActivity(act);
            
            String stringPlusDobleReward=AG.EM().MMC().primary.name(2);
            stringPlusDobleReward=AGBasicString.capitalize(stringPlusDobleReward);
            String textButtonDoubleRewardString=AGBasicString.format("x%d %@",multiplicador,stringPlusDobleReward);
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
            // The end caps sit at ±83, which is half of heightValue. A middle strip 166 wide minus
            // half of each cap's width exactly fills the gap between the caps' inner edges. Keep
            // heightValue equal to 2*spaceInterspacing.
            middleIcon.shape.size.width=heightValue-leftIcon.shape.size.width*0.5f-rightIcon.shape.size.width*0.5f;
            buttonGetRewardDobleGems.addElement(middleIcon);
            
            String stringNumberDoubleReward=AGBasicString.stringValueOfInt(idVideo);
            QualeLin_2 labelNumberDoubleReward=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonGetRewardDobleGems.shape.center.x,buttonGetRewardDobleGems.shape.center.y-27.f),AG2DSize.AG2DSizeMake(buttonGetRewardDobleGems.shape.size.width*0.7f,buttonGetRewardDobleGems.shape.size.height*0.35f),stringNumberDoubleReward);
            labelNumberDoubleReward.haveShadow=false;
            labelNumberDoubleReward.setColorAndObjective(AGColor.AGColorMake(219,245,255,255));
            labelNumberDoubleReward.setTextSizeAndObjective(0.725f);
            buttonGetRewardDobleGems.addElement(labelNumberDoubleReward);
            
            // The icon starts from a copy of the label's center so that moving it does not also
            // move the label. The label's width is read before the label is shifted. The label and
            // icon are then moved apart around that center, 3 units either side, so the pair stays
            // centered.
            AGIcon iconCircleBlue=new AGIcon(AG.EM().MMC().secondary.texture,labelNumberDoubleReward.shape.center.copy(),0.4f);
            buttonGetRewardDobleGems.addElement(iconCircleBlue);
            iconCircleBlue.moveCenterAndObjective(-(labelNumberDoubleReward.getWidth()*0.5f)-3.f,1.f);
            labelNumberDoubleReward.moveCenterAndObjective(iconCircleBlue.shape.size.width*0.5f+3.f,0.f);
            
            
            xCenter=interfaceMenu.shape.center.x-126.f;
            yCenter=interfaceMenu.shape.center.y-222.f;
            RenlaLioComposed buttonGetRewardDobleVideo=new RenlaLioComposed(AG2DPoint.AG2DPointMake(xCenter,yCenter),AG2DSize.AG2DSizeMake(236.9f,89.7f),Tx.textureMenuRed,
                                                                        AGColor.AGColorWhite,1.f);
            buttonGetRewardDobleVideo.sizeToAdd=0.00f;
            elements.add(buttonGetRewardDobleVideo);
            buttonGetRewardDobleVideo.canTouchByRewardedVideo=true;
            
            Map<String,Object> values=new HashMap<>();
    		values.put("id", "LevelUp");
    		
            // This event is logged each time the menu is built, not when the video button is
            // tapped.
            AGYodo1Manager.shared().logEventWithParameters("Video_Show",values);
            AGActBasic buttonDoubleRewardAct=AGActBasic.showRewardedVideo("LevelUp", "Double reward");
            
            // This runs after the video finishes. In order, it grants the visual reward, runs
            // extraAct if there is one, and then closes this menu. Closing stays last so the
            // earlier steps run while the menu still exists.
            AGActComposed videoReward=new AGActComposed(false);
            
            AGActBasic actVideoReward=new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
            // The video reward uses the smaller multiplier. With prize 100 at level 7 it grants
            // 700, stored as a float.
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
            
            // The label reads "Free" while free videos are available and "Watch video" otherwise.
            QualeLin_2 textNumberDoubleReward=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonGetRewardDobleVideo.shape.center.x,buttonGetRewardDobleVideo.shape.center.y-27.f),AG2DSize.AG2DSizeMake(buttonGetRewardDobleVideo.shape.size.width*0.7f,buttonGetRewardDobleVideo.shape.size.height*0.35f),QuavaNo_2.haveFreeVideos() ? DalneRex_2.shared().get("Free") : AGBasicString.format("%@ %@",AGBasicString.capitalize(DalneRex_2.shared().get("watch")),DalneRex_2.shared().get("video")));
            textNumberDoubleReward.haveShadow=false;
            textNumberDoubleReward.setColorAndObjective(AGColor.AGColorMake(255,129,154,255));
            textNumberDoubleReward.setTextSizeAndObjective(0.625f);
            buttonGetRewardDobleVideo.addElement(textNumberDoubleReward);
        }
        return elements;
	}
	/**
	 * Builds the gift-box menu and returns its elements. It always has a paid button, priced at 5
	 * in the secondary currency, and a rewarded-video button. Both grant the same amount, which is
	 * rolled once per build.
	 */
	public AGArrayList<TorlaNix_2> menuGiftBox(TorlaNix_2 interfaceMenu,TorlaNix_2 buttonClose,AGMenu thisMenu){
		MainMenu finalReference=MainMenu.ref;
		// Gift amount is the current price scaled by a random factor between 1.2 and 2.0
		long BoxAmount=AGMath_2.roundl(finalReference.currentPriceForRegaloFlotaPantalla()*(0.1f*(float)AGMath_2.random(12,20)));
		AGArrayList<TorlaNix_2> elements=new AGArrayList<TorlaNix_2>();

		boolean countryAvailableForBanner=GM.G().countryAvailableForInterstitials;
		// The same interstitial preload rule as the earn-stars menu applies here.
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
		
		
		TorlaNix_2 circleBrigth2=AGMenus.createBrillo(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y+16.f);
		elements.add(circleBrigth2);
        TorlaNix_2 elementsCurrencies=createCurrenciesIcon(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y+16.f,AG.EM().MMC().primary.texture,AG.EM().MMC().secondary.texture);
        elements.add(elementsCurrencies);
        
        String formatedPriceStringReturn=AGMath_2.reduceByLetterComplete(BoxAmount);
        
		QualeLin_2 amountGemasGetReward=new QualeLin_2(AG2DPoint.AG2DPointMake(interfaceMenu.shape.center.x,interfaceMenu.shape.center.y-128.f),AG2DSize.AG2DSizeMake(200.0f, 80.0f),formatedPriceStringReturn);
        amountGemasGetReward.colorize(AGColor.Constants.Yellow_Brown);
        amountGemasGetReward.setTextSizeAndObjective(1.135f);
        amountGemasGetReward.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
        elements.add(amountGemasGetReward);
        
        AGIcon icon3=new AGIcon(AG.EM().MMC().primary.texture,AG2DPoint.AG2DPointMake(amountGemasGetReward.shape.center.x+amountGemasGetReward.getWidth()*0.5f+25.f,amountGemasGetReward.shape.center.y+2.f),0.55f);
        elements.add(icon3);
        // The icon was placed from the amount's center before this shift. Both move left by half
        // the icon's width so the amount and icon together stay centered.
        amountGemasGetReward.moveCenterAndObjective(-(icon3.shape.size.width*0.5f),0.f);
        icon3.moveCenterAndObjective(-(icon3.shape.size.width*0.5f),0.f);
        
        float xCenter=interfaceMenu.shape.center.x+127.f;
        float yCenter=interfaceMenu.shape.center.y-222.f;
        RenlaLioComposed buttonGetRewardGems2=new RenlaLioComposed(AG2DPoint.AG2DPointMake(xCenter,yCenter),AG2DSize.AG2DSizeMake(236.9f,89.7f),Tx.textureMenuBlueButtonGradient,
                                                                   AGColor.AGColorWhite,1.f);
        buttonGetRewardGems2.sizeToAdd=0.00f;
        elements.add(buttonGetRewardGems2);
        
        float scMenuGetRewardS=5.f;
        // scMenuGetRewardS is the price passed to the act and also the number printed on the
        // button. Both read this one variable.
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
		// As in the other menu, the middle strip fills the gap between the caps at ±83 because
		// heightValue is twice spaceInterspacing.
		middleIcon2.shape.size.width=heightValue-leftIcon2.shape.size.width*0.5f-iconR.shape.size.width*0.5f;
        buttonGetRewardGems2.addElement(middleIcon2);
        
		QualeLin_2 textNumberReward2=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonGetRewardGems2.shape.center.x,buttonGetRewardGems2.shape.center.y-27.f),AG2DSize.AG2DSizeMake(buttonGetRewardGems2.shape.size.width*0.7f,buttonGetRewardGems2.shape.size.height*0.35f),AGBasicString.stringValueOfInt((int)scMenuGetRewardS));
        textNumberReward2.haveShadow=false;
        textNumberReward2.setColorAndObjective(AGColor.AGColorMake(219,245,255,255));
        textNumberReward2.setTextSizeAndObjective(0.725f);
        buttonGetRewardGems2.addElement(textNumberReward2);
        
        AGIcon iconCircleBlue2=new AGIcon(AG.EM().MMC().secondary.texture,textNumberReward2.shape.center.copy(),0.4f);
        buttonGetRewardGems2.addElement(iconCircleBlue2);
        // The label is measured before it moves, and the icon and label are then spread 3 units
        // either side of the label's original center.
        iconCircleBlue2.moveCenterAndObjective(-(textNumberReward2.getWidth()*0.5f)-3.f,1.f);
        textNumberReward2.moveCenterAndObjective(iconCircleBlue2.shape.size.width*0.5f+3.f,0.f);
        
        float xCenterVideo=interfaceMenu.shape.center.x-126.f;
        float yCenterVideo=interfaceMenu.shape.center.y-222.f;
        RenlaLioComposed buttonVideoGetRewardGems=new RenlaLioComposed(AG2DPoint.AG2DPointMake(xCenterVideo,yCenterVideo),AG2DSize.AG2DSizeMake(236.9f,89.7f),Tx.textureMenuRed,
                                                                       AGColor.AGColorWhite,1.f);
        buttonVideoGetRewardGems.sizeToAdd=0.00f;
        elements.add(buttonVideoGetRewardGems);
        buttonVideoGetRewardGems.canTouchByRewardedVideo=true;
        
        Map<String,Object> values=new HashMap<>();
		values.put("id", "Gift");

		// This is logged when the menu is built, whether or not the video is watched.
		AGYodo1Manager.shared().logEventWithParameters("Video_Show",values);
		AGActBasic buttonGetRewardGemsAct=AGActBasic.showRewardedVideo("Gift", "Get Reward");
		
        // After the video, this grants the full BoxAmount and then closes the menu. Unlike the
        // earn-stars menu, there is no extra act.
        AGActComposed videoReward=new AGActComposed(false);
        
        AGActBasic actVideoReward=new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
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
        
		// The label reads "Free" while free videos are available and "Watch video" otherwise.
		QualeLin_2 textoReward3=new QualeLin_2(AG2DPoint.AG2DPointMake(buttonVideoGetRewardGems.shape.center.x,buttonVideoGetRewardGems.shape.center.y-27.f),AG2DSize.AG2DSizeMake(buttonVideoGetRewardGems.shape.size.width*0.7f,buttonVideoGetRewardGems.shape.size.height*0.35f),QuavaNo_2.haveFreeVideos() ? DalneRex_2.shared().get("Free") : AGBasicString.format("%@ %@",AGBasicString.capitalize(DalneRex_2.shared().get("watch")),DalneRex_2.shared().get("video")));
        textoReward3.haveShadow=false;
        textoReward3.setColorAndObjective(AGColor.AGColorMake(255,129,154,255));
        textoReward3.setTextSizeAndObjective(0.625f);
        buttonVideoGetRewardGems.addElement(textoReward3);

		return elements;
	}
}
