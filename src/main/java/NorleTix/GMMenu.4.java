package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeColor;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import QuataVio.AGViewElement;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import Drateno.AGYodo1Manager;

import java.util.HashMap;
import java.util.Map;

public class GMMenu extends AGMenu{

	/**
	 * Builds the stars factory collect menu. producedStars is read once, right after both factory
	 * fields are cleared, and that one value drives the bar, the counter offsets and both reward
	 * amounts.
	 */
	public	AGArrayList<TorlaNix_2> menuStarsFactoryCollect(TorlaNix_2 frame,TorlaNix_2 container,AGMenu menu){
			AGArrayList<TorlaNix_2> list=new AGArrayList<>();
				BoosterType.producedStarsByFactory.set(0.0);
				BoosterType.producedStarsByFactoryDefinitivo=0;
			long producedStars=BoosterType.producedStars();
			BoosterType.producedStarsByFactoryDefinitivo=producedStars;
			
			list.add(createTitle(frame,container,AGBasicString.capitalize(DalneRex_2.shared().get("stars_factory"))));
			
			AGIcon iconStars=new AGIcon(Tx.starsFactoryIcon,AG2DPoint.AG2DPointMake(frame.shape.center.x-178,frame.shape.center.y+156.0f),2.9f);
			list.add(iconStars);
			
			// The number part is shown with two decimals, followed by the letter from
			// reduceByLetterLetter for the same value.
			QualeLin_2 stringStarsPerHour=new QualeLin_2(AG2DPoint.AG2DPointMake(frame.shape.center.x+14.0f,iconStars.shape.center.y+32.0f),AG2DSize.AG2DSizeMake(140.0f,64.0f),AGBasicString.format("%@%@",AGBasicString.stringValueOfFloatWithDecimals((float)AGMath_2.reduceByLetterNumber(BoosterType.starsPerHour()),2),AGMath_2.reduceByLetterLetter(BoosterType.starsPerHour())));
				stringStarsPerHour.setTextSizeAndObjective(1.0f);
				stringStarsPerHour.alignment=QualeLinAlign.IzquierdaCentrado;
				stringStarsPerHour.colorize(ElveVik_2.titleColor);
			list.add(stringStarsPerHour);
				
			// The icon starts at the end of the left-aligned text (left edge plus measured width).
			// It is then shifted so its own left edge sits 11 past the text. The text size must be
			// set before this so getWidth measures the final text.
			AGIcon iconStarsPerHour=new AGIcon(AG.EM().MMC().primary.texture,AG2DPoint.AG2DPointMake(stringStarsPerHour.shape.center.x-(stringStarsPerHour.shape.size.width*0.5f)+stringStarsPerHour.getWidth(),stringStarsPerHour.shape.center.y),0.60f);
				iconStarsPerHour.moveCenterAndObjective(11.0f+(iconStarsPerHour.shape.size.width*0.5f),0.0f);
			list.add(iconStarsPerHour);
			
			// This element is named seconds but shows "/ hour" after the rate.
			QualeLin_2 seconds=new QualeLin_2(AG2DPoint.AG2DPointMake(iconStarsPerHour.shape.center.x+116.0f,iconStars.shape.center.y+32.0f),AG2DSize.AG2DSizeMake(180.0f,64.0f),AGBasicString.format("/ %@",DalneRex_2.shared().get("hour")));
				seconds.setTextSizeAndObjective(1.05f);
				seconds.alignment=QualeLinAlign.IzquierdaCentrado;
				seconds.colorize(ElveVik_2.titleColor);
			list.add(seconds);
			
			QualeLin_2 stringMaxStars=new QualeLin_2(AG2DPoint.AG2DPointMake(frame.shape.center.x+14.0f,iconStars.shape.center.y-32.0f),AG2DSize.AG2DSizeMake(140.0f,64.0f),AGBasicString.format("%@%@",AGBasicString.stringValueOfFloatWithDecimals((float)AGMath_2.reduceByLetterNumber( BoosterType.maxStars() ),2),AGMath_2.reduceByLetterLetter( BoosterType.maxStars() )));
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
			
			RenlaLioComposed progressBar=new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y-26.0f), AG2DSize.AG2DSizeMake(460.0f,110.0f), Tx.textureMarcoComplex, AGColor.AGColorWhite, 2.5f);
				progressBar.setCanTouch(false);
				progressBar.fullArea=true;
			list.add(progressBar);
				
			// The fill grows from the bar's left edge: its center is the left edge (center.x -
			// 230) plus half the fill width. At 0.5 the width is 230 and the center is center.x -
			// 115.
			float percentage=(AGMath_2.rounddf(producedStars)/AGMath_2.rounddf(BoosterType.maxStars()));
			AGViewElement fillView=new AGViewElement(AG2DPoint.AG2DPointMake((frame.shape.center.x-230.0f)+(percentage*460.0f*0.5f),frame.shape.center.y-26.0f),AG2DSize.AG2DSizeMake(percentage*460.0f,110.0f));
				fillView.showBase=false;
			list.add(fillView);

			// These frames are children of fillView, not of list. Each one is the full 460-wide
			// frame at progressBar's center, so they line up with the outer frame.
			for(int i=0;i<2;i++){
				RenlaLioComposed progressBarDet=new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y-26.0f), AG2DSize.AG2DSizeMake(460.0f,110.0f), Tx.textureMarcoComplex, AGColor.AGColorGreen, 2.5f);
					progressBarDet.setCanTouch(false);
					progressBarDet.fullArea=true;
				fillView.addElement(progressBarDet);
			}
			RenlaLioComposed progressBarLight=new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y-26.0f), AG2DSize.AG2DSizeMake(460.0f,110.0f), Tx.textureMarcoComplex, AGColor.AGColorGreenLight, 2.5f);
				progressBarLight.setCanTouch(false);
				progressBarLight.fullArea=true;
			fillView.addElement(progressBarLight);
			
			// The text starts empty; the number source is attached below.
			QualeLin_2 producedByFactory=new QualeLin_2(AG2DPoint.AG2DPointMake(progressBar.shape.center.x+115.0f,progressBar.shape.center.y-2.0f),AG2DSize.AG2DSizeMake(299.0f,110.0f),null);
				producedByFactory.haveShadow=false;
				producedByFactory.alignment=QualeLinAlign.IzquierdaCentrado;
				producedByFactory.setTextSizeAndObjective(1.35f);
			list.add(producedByFactory);
			// The counter is bound to the shared holder cleared to 0.0 above, not to the local
			// producedStars snapshot.
			AGBasicStringNumber producedNumber=new AGBasicStringNumber<>(BoosterType.producedStarsByFactory);
				producedNumber.reduceWithLetters=true;
			producedByFactory.setBasicString(producedNumber);
				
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
			QualeLin_2 stringMultiplyText=new QualeLin_2(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y-160.0f), AG2DSize.AG2DSizeMake(440.0f, 60.0f),AGBasicString.capitalize(DalneRex_2.shared().get("multiply_benefits")));
				stringMultiplyText.setTextSizeAndObjective(1.3f);
				stringMultiplyText.haveShadow=false;
				stringMultiplyText.setColorAndObjective(AGColor.AGColorTextBase);
 			list.add(stringMultiplyText);
			stringMultiplyText.colorSpeed=24.0f;
			
			// The text starts hidden with 255 taken off its alpha. The Wait act is queued before
			// actShow, so the text stays hidden for 2.5 and then returns with 255 added back. Both
			// color changes must stay equal and opposite or the text ends up partly transparent.
			stringMultiplyText.setIsHidden(true);
			stringMultiplyText.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false,AGColor.AGColorMake(0, 0, 0, -255)));
		    AGActComposed actShow=new AGActComposed(false);
		    actShow.setElement(stringMultiplyText);
			    actShow.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Show)));
			    actShow.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false,AGColor.AGColorMake(0, 0, 0, 255)));
			
		    stringMultiplyText.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0.0f,2.5f));
			stringMultiplyText.addObjective(actShow);
			    
			RenlaLioComposed collect=new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x+127.0f,frame.shape.center.y-247.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f),Tx.textureMenuBlueButtonGradient,AGColor.AGColorWhite, 1.0f);
			collect.sizeToAdd=0.0f;
 			list.add(collect);
			
			// The gem multiplier here, the "x10" label and the gem count of 10 on the button must
			// agree. With 250 produced stars this grants 2500.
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
				// The end pieces sit 83 either side of the center, 166 apart. The center piece
				// fills the gap between their inner edges: with 40-wide ends it is 166 - 20 - 20 =
				// 126.
				baseButtonCenter.shape.size.width=166.0f-(baseButtonLeft.shape.size.width*0.5f)-(baseButtonr.shape.size.width*0.5f);
			collect.addElement(baseButtonCenter);
			
			QualeLin_2 cantGems=new QualeLin_2(AG2DPoint.AG2DPointMake(collect.shape.center.x,collect.shape.center.y-27.0f),AG2DSize.AG2DSizeMake((collect.shape.size.width*0.70f),collect.shape.size.height*0.35f),AGBasicString.stringValueOfInt(10));
				cantGems.haveShadow=false;
				cantGems.setColorAndObjective(AGColor.AGColorMake(219, 245, 255, 255));
				cantGems.setTextSizeAndObjective(0.725f);
 			collect.addElement(cantGems);
			
 			// The icon moves left by half the text width plus 3, and the text moves right by half
 			// the icon width plus 3. This keeps the pair roughly centered on the original point
 			// with a 6-unit gap between them.
 			AGIcon icongem=new AGIcon(AG.EM().MMC().secondary.texture,cantGems.shape.center.copy(),0.40f);
 			collect.addElement(icongem);
			icongem.moveCenterAndObjective(-(cantGems.getWidth()*0.5f)-3.0f,1.0f);
			cantGems.moveCenterAndObjective((icongem.shape.size.width*0.5f)+3.0f,0.0f);
 			
			RenlaLioComposed collect2=new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x-126.0f,frame.shape.center.y-247.0f), AG2DSize.AG2DSizeMake(236.9f, 89.7f),Tx.textureMenuRed,AGColor.AGColorWhite, 1.0f);
			collect2.sizeToAdd=0.0f;
			list.add(collect2);
			
			collect2.canTouchByRewardedVideo=true;
			
			// This event is logged every time the menu is built, before any button is pressed.
			Map<String, Object> dictionary=new HashMap<String,Object>();
				dictionary.put("id","Idle_Initial");
			AGYodo1Manager.shared().logEventWithParameters("Video_Show",dictionary);
			
			AGActBasic getRw=AGActBasic.showRewardedVideo("Idle_Initial","Double reward");
		
			AGActComposed getRewardVideo=new AGActComposed(false);
			
			AGActBasic act2=new AGActBasic(GMObjective.get(GMObjective.Constants.GiveVisualRewardForStarsMenu));
				// The video reward is three times the snapshot, matching the "x3" label. With 250
				// produced stars that is 750.
				act2.floatForUse=producedStars*3L;
			getRewardVideo.addObjective(act2);
	
				AGActBasic act3=new AGActBasic(GMObjective.get(GMObjective.Constants.StarsFactoryCollectNoCloseNoRecreate));
			getRewardVideo.addObjective(act3);
		
			// On the video path the collect act runs after the visual reward, and the menu is
			// closed from inside the same composed act. The gem path only attaches the collect act
			// and adds no close here.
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
		
		// Whether the label reads "Free" or "watch video" is decided once, when the menu is built.
		QualeLin_2 adText=new QualeLin_2(AG2DPoint.AG2DPointMake(collect2.shape.center.x,collect2.shape.center.y-27.0f),AG2DSize.AG2DSizeMake((collect2.shape.size.width*0.70f),collect2.shape.size.height*0.35f),(QuavaNo_2.haveFreeVideos())?DalneRex_2.shared().get("Free"):AGBasicString.format("%@ %@",AGBasicString.capitalize(DalneRex_2.shared().get("watch")),DalneRex_2.shared().get("video")));
			adText.haveShadow=false;
 			adText.setColorAndObjective(AGColor.AGColorMake(255, 129, 154, 255));
			adText.setTextSizeAndObjective(0.625f);
		collect2.addElement(adText);
		
		// Both buttons are scaled by 1.3 and pushed apart and down. The centers move from
		// +127/-126 to +164/-163, and from -247 to -290 in y.
		collect.setSizeAndObjective(1.3f);
		collect2.setSizeAndObjective(1.3f);
		collect.moveCenterAndObjective(37.0f,-43.0f);
		collect2.moveCenterAndObjective(-37.0f,-43.0f);
		
			// This is cleared once the menu has been built, whichever button is later pressed.
			BoosterType.secondsToRewardOfflineStarsFactory=0;
		return list;
	}
	/**
	 * Builds the prestige restart confirmation. Ok runs UpgradeSelectedPrestige before
	 * RemoveAllMenus. Cancel closes only this menu.
	 */
	AGArrayList<TorlaNix_2> menuRestartGameByPrestige(TorlaNix_2 frame,TorlaNix_2 container,AGMenu menu){
		AGArrayList<TorlaNix_2>elements=new AGArrayList<>();
			elements.add(createTitle( frame, container, AGBasicString.capitalize(DalneRex_2.shared().get("prestige"))));
				QualeLin_2 descriptionText=new QualeLin_2(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y+118.0f),AG2DSize.AG2DSizeMake(480.0f,80.0f),DalneRex_2.shared().get("prestige_restart_1"));
					descriptionText.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
					descriptionText.setTextSizeAndObjective(0.90f);
					descriptionText.haveShadow=false;
					descriptionText.setColorAndObjective(AGColor.AGColorTextBase);
				elements.add(descriptionText);
				QualeLin_2 descriptionText2=new QualeLin_2(AG2DPoint.AG2DPointMake(frame.shape.center.x,frame.shape.center.y-48.0f),AG2DSize.AG2DSizeMake(480.0f,180.0f),DalneRex_2.shared().get("prestige_restart_2"));
					descriptionText2.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
					descriptionText2.setTextSizeAndObjective(0.90f);
					descriptionText2.haveShadow=false;
					descriptionText2.setColorAndObjective(AGColor.AGColorTextBase);
 				elements.add(descriptionText2);
 			RenlaLioComposed buttonUpgradeSelected=new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x+130.0f, frame.shape.center.y-250.0f), AG2DSize.AG2DSizeMake(228.59999f, 82.799995f), Tx.textureMenuGreenButtonGradient,AGColor.AGColorWhite,0.85f);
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
 			
 			RenlaLioComposed buttonCancelUpgradeSelected=new RenlaLioComposed(AG2DPoint.AG2DPointMake(frame.shape.center.x-130.0f, frame.shape.center.y-250.0f), AG2DSize.AG2DSizeMake(228.59999f, 82.799995f), Tx.textureMenuRed,AGColor.AGColorWhite,0.85f);
 				buttonCancelUpgradeSelected.setActivity(AGMenus.closeMenuFunction(menu,container));	
 			elements.add(buttonCancelUpgradeSelected);
 				buttonCancelUpgradeSelected.applyBright();	
 			QualeLin_2 buttonCancelText=new QualeLin_2(buttonCancelUpgradeSelected.shape.center.copy(),AG2DSize.AG2DSizeMake(buttonCancelUpgradeSelected.shape.size.width*0.8f, buttonCancelUpgradeSelected.shape.size.height*0.66f),DalneRex_2.shared().get("Cancel"));
 				buttonCancelText.setTextSizeAndObjective(1.035f);
 				configureTextForMenu3(buttonCancelText);
 			buttonCancelUpgradeSelected.addElement(buttonCancelText);
		return elements;
	}

}
