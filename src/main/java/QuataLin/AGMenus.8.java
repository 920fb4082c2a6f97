package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.AGAppInfo;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGIdioma;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import DalteNex.AGMission;
import DalteNex.AGMissionBase;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeLanguage;
import JalraDex.AGActChangeView;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMIdioma;
import NorleTix.GMMenu;

import GameManager.GM;

import Menus.MainMenu;

/**
 * Builders for the contents of several menu panels. Each one returns a new list whose first entry
 * is the title from createTitle, followed by the panel's elements in drawing order.
 */
public class AGMenus extends AGMenu {
	
	public AGArrayList<TorlaNix_2>  menuMissions (TorlaNix_2 element, TorlaNix_2 parentElement) {
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		array.add(createTitle(element, parentElement, DalneRex_2.shared().get("Missions")));
		AGArrayList<TorlaNix_2> elementsArray = new AGArrayList<TorlaNix_2>();
		// The view's centre sits 16 units above the panel centre (-39 + 55).
		AGViewScrollingElement scrolling = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y - 39 + 55), AG2DSize.AG2DSizeMake(590, 565), AG2DRect.AG2DRectNull);
		
		// Missions are listed in index order from 0 to AGMission.limit - 1, and only those
		// reporting isAvailable() get a row. If none are available, the scrolling view is added
		// with an empty list.
		for (int i = 0; i < AGMission.limit; i++) {
			AGMission p = AGMission.get(i);
			if (p.isAvailable()) {
				p.isCompleted();
				elementsArray.add(new AGMissionBase(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1, p));
			}
		}
		// Rows are spaced 6 units apart; menuSelectLanguage uses the same spacing.
		scrolling.addArray(elementsArray, false, false, false, 6f);
		array.add(scrolling);
		
		// Dark translucent strip (alpha 100) placed 320 below the panel centre to hold the
		// explanatory text.
		AGComposedElement label = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y-320), 1.0f);
		label.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 100));
		label.initWithSquareRounded(label.elements, 578, 100, 0.065f);
		array.add(label);
		
		// The text box is 90% of the strip's width and 86% of its height, which leaves a margin
		// inside the rounded shape.
		QualeLin_2 s = new QualeLin_2(label.shape.center.copy(), AG2DSize.AG2DSizeMake(label.shape.size.width * 0.9f, label.shape.size.height * 0.86f), DalneRex_2.shared().get("CompleteMissionsText"));
		s.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		s.haveShadow = false;
		s.setTextSizeAndObjective(1);
		array.add(s);
		
		return array;
	}
	
	public AGArrayList<TorlaNix_2>  menuSelectLanguage	(TorlaNix_2 element, TorlaNix_2 parentElement, AGMenu menu) {
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		array.add(createTitle(element, parentElement, DalneRex_2.shared().get("language")));
		AGArrayList<TorlaNix_2> elementsArray = new AGArrayList<TorlaNix_2>();
		// One button per language index from 0 to GMIdioma.limit - 1, resolved through
		// AGIdioma.getByNum.
		for (int i = 0; i < GMIdioma.limit; i++) {
			AGIdioma language = AGIdioma.getByNum(i);
			
			// The objectives are added in a fixed order: switch language, show a fresh MainMenu,
			// then close this menu. The MainMenu is constructed here, while the menu is built, not
			// at tap time.
			AGActComposed action = new AGActComposed(false);
			action.addObjective(new AGActChangeLanguage(language));
			action.addObjective(new AGActChangeView(new MainMenu()));
			action.addObjective(closeMenuFunction(menu, parentElement));
			
			RenlaLioComposed button = GMMenu.createOptionsMenuButton(null, null, action, language.name);
			QualeLin_2 idiomaBtnString = null;
			// Finds the label inside the button whose text equals the language name. If several
			// match, the last one wins. If none match, the button keeps its default label.
			for (int j = 0; j < button.elements.size(); j++) {
				TorlaNix_2 e = button.elements.get(j);
				if (e instanceof QualeLin_2) {
					QualeLin_2 s = (QualeLin_2) e;
					if (AGBasicString.compareStrings(language.name, s.getText())) {
						idiomaBtnString = s;
					}
				}
			}
			if (idiomaBtnString != null) {
				// Shrinks the matched label to 0.7 and recentres it on the button.
				idiomaBtnString.setTextSizeAndObjective(0.7f);
				idiomaBtnString.setCenterAndObjective(button.shape.center.x, button.shape.center.y);
			}
			
			elementsArray.add(button);
		}
		// The offset scales with panel height. For example, a panel 600 tall puts the list about
		// 48.9 below its centre.
		AGViewScrollingElement scrolling = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y - element.shape.size.height*0.0815f), AG2DSize.AG2DSizeMake(520, 482), GM.G().margenMenusConScrollingView);
		scrolling.addArray(elementsArray, false, false, false, 6);
		array.add(scrolling);
		
		// Scales every element built here by the parent panel's size ratio. The other builders in
		// this class do not call it.
		applySize(array, parentElement.shape.size.ratio);
		return array;
	}
	
	/**
	 * Panel that offers a rewarded video for the selected currency. The title reads "get" followed
	 * by that currency's plural name.
	 */
	public AGArrayList<TorlaNix_2> menuRewardedVideoAdExplanation(TorlaNix_2 panel, TorlaNix_2 parentPanel, AGMenu menu) {
		
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		array.add(createTitle(panel, parentPanel, AGBasicString.capitalize(AGBasicString.format("%@ %@", DalneRex_2.shared().get("get"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get())))));
		
		String explanation = AGBasicString.format("%@ %@ %@!",
												  DalneRex_2.shared().get("rewarded_video_ad_explanation"),
												  AGBasicString.minimize(DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get())),
												  DalneRex_2.shared().get("for_free"));
		
		QualeLin_2 leyenda = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y+12), AG2DSize.AG2DSizeMake(460, 200), explanation);
		leyenda.haveShadow = false;
		leyenda.setColorAndObjective(AGColor.AGColorTextBase);
		leyenda.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		leyenda.setTextSizeAndObjective(1.1f);
		array.add(leyenda);
		
		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y-115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(button);
		AGActComposed useButtonActivity = new AGActComposed(false);
		
		// Both arguments are built from isHardCurrency. For a hard currency they read "Hard
		// Currency Store Menu" and "Add hard currency"; otherwise "Soft" and "soft".
		AGActBasic showRVA = AGActBasic.showRewardedVideo(AGBasicString.format("%@ Currency Store Menu", AG.EM().MMC().selected.isHardCurrency ? "Hard" : "Soft"), AGBasicString.format("Add %@ currency", AG.EM().MMC().selected.isHardCurrency ? "hard" : "soft"));
		useButtonActivity.addObjective(showRVA);
		
		// The close objective is added after the video objective, so closing comes second in the
		// composed activity.
		useButtonActivity.addObjective(closeMenuFunction(menu, parentPanel));
		useButtonActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
		button.setActivity(useButtonActivity);
		button.applyBright();
		
		QualeLin_2 useButtonString = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.66f),DalneRex_2.shared().get("watch") );
		useButtonString.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(useButtonString);
		button.addElement(useButtonString);
		
		return array;
	}
	
	/**
	 * Shown when no rewarded video can be offered. Its only action closes the menu.
	 */
	public AGArrayList<TorlaNix_2> menuRewardedVideoAdNoAvailable (TorlaNix_2 panel, TorlaNix_2 parentPanel, AGMenu menu) {
		
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		array.add(createTitle(panel, parentPanel, AGBasicString.capitalize(DalneRex_2.shared().get("no_videos_title"))));
	
		QualeLin_2 leyenda = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y+12), AG2DSize.AG2DSizeMake(460, 200), DalneRex_2.shared().get("no_videos_text"));
		leyenda.haveShadow = false;
		leyenda.setColorAndObjective(AGColor.AGColorTextBase);
		leyenda.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		leyenda.setTextSizeAndObjective(1.1f);
		array.add(leyenda);
		
		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y-115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(button);
		AGActComposed useButtonActivity = closeMenuFunction(menu, parentPanel);
		useButtonActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
		button.setActivity(useButtonActivity);
		button.applyBright();
		
		QualeLin_2 useButtonString = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.66f),DalneRex_2.shared().get("Ok") );
		useButtonString.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(useButtonString);
		button.addElement(useButtonString);
		return array;
	}
	
	/**
	 * Same layout as menuRewardedVideoAdNoAvailable, but with the text for a video that gave no
	 * reward.
	 */
	public AGArrayList<TorlaNix_2> menuRewardedVideoAdNoCompleted (TorlaNix_2 panel, TorlaNix_2 parentPanel, AGMenu menu) {
		
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		array.add(createTitle(panel, parentPanel, AGBasicString.capitalize(DalneRex_2.shared().get("unrewarded"))));
	
		QualeLin_2 leyenda = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y+12), AG2DSize.AG2DSizeMake(460, 200), DalneRex_2.shared().get("unrewarded_video_explanation"));
		leyenda.haveShadow = false;
		leyenda.setColorAndObjective(AGColor.AGColorTextBase);
		leyenda.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		leyenda.setTextSizeAndObjective(1.1f);
		array.add(leyenda);
		
		RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y-115), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		array.add(button);
		AGActComposed useButtonActivity = closeMenuFunction(menu, parentPanel);
		useButtonActivity.setSound(AGSound.get(AGSound.Constants.PopupClick));
		button.setActivity(useButtonActivity);
		button.applyBright();
		
		QualeLin_2 useButtonString = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width*0.8f, button.shape.size.height*0.66f),DalneRex_2.shared().get("Ok") );
		useButtonString.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(useButtonString);
		button.addElement(useButtonString);
		
		return array;
	}
	
	
	
	/**
	 * Shown after a rewarded video: the current total, the amount earned, and a button to watch
	 * another.
	 */
	public AGArrayList<TorlaNix_2> menuRewardedVideoAdCompleted (TorlaNix_2 panel, TorlaNix_2 parentPanel, AGMenu menu) {
		
		AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
		array.add(createTitle(panel, parentPanel, AGBasicString.capitalize(AGBasicString.format("%@ %@", DalneRex_2.shared().get("get"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get())))));
		
		AGComposedElement totalBox = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y+140), 1);
		totalBox.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 60));
		totalBox.initWithComposedTexture(Tx.textureMenuBlack, totalBox.elements, 380, 60, AGColor.AGColorWhite, 1);
		array.add(totalBox);

		QualeLin_2 totalString = new QualeLin_2(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(totalBox.shape.size.width*0.4f, totalBox.shape.size.height), DalneRex_2.shared().get("Total"));
		// Left-aligns the label inside the box with 18 units of padding. Its centre is the box's
		// left edge plus half the label width plus 18.
		totalString.setCenterAndObjective(totalBox.shape.center.x - totalBox.shape.size.width*0.5f + totalString.getWidth()*0.5f + 18, totalBox.shape.center.y);
		array.add(totalString);
		
		// Right-aligns the icon: its centre is half the texture width in from the box's right
		// edge, so the two right edges meet.
		AGIcon image = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(totalBox.shape.center.x + totalBox.shape.size.width*0.5f - AG.EM().MMC().selected.texture.original.size.width*0.5f*1, totalBox.shape.center.y), 1);
		array.add(image);
		
		QualeLin_2 totalPrimario = new QualeLin_2(AG2DPoint.AG2DPointMake(totalBox.shape.center.x, totalBox.shape.center.y), AG2DSize.AG2DSizeMake(totalBox.shape.size.width*0.4f, totalBox.shape.size.height), null);
		// The total is bound to selected.value through AGBasicStringNumber, not fixed text.
		totalPrimario.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().selected.value));
		totalPrimario.alignment = QualeLinAlign.DerechaCentrado;
		array.add(totalPrimario);
		
		// videoReward() fills both %d slots. Each name(...) call receives the same amount so the
		// currency word matches that number.
		QualeLin_2 leyenda = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y+10), AG2DSize.AG2DSizeMake(500, 130), AGBasicString.format("%@ %d %@. %@ %d %@ %@?", AGBasicString.capitalize(DalneRex_2.shared().get("earned")),AGConstants_2.videoReward(),AG.EM().MMC().selected.name(AGConstants_2.videoReward()),DalneRex_2.shared().get("daily_reward_video_reward"),AGConstants_2.videoReward(),AG.EM().MMC().selected.name(AGConstants_2.videoReward()),DalneRex_2.shared().get("more") ));
		leyenda.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		leyenda.setTextSizeAndObjective(1);
		leyenda.setColorAndObjective(AGColor.AGColorTextBase);
		leyenda.haveShadow = false;
		array.add(leyenda);

		QualeLin_2 dailyRewardTots = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x+37, panel.shape.center.y-130), AG2DSize.AG2DSizeMake(120, 60), AGBasicString.format("x %d", AGConstants_2.videoReward()));
		dailyRewardTots.setTextSizeAndObjective(1.35f);
		GM.G().configureSubtitleInformationMenu(dailyRewardTots);
		array.add(dailyRewardTots);
		
		AGIcon dailyRewardIcon = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(panel.shape.center.x - 44, panel.shape.center.y-130), 1);
		array.add(dailyRewardIcon);
		
		RenlaLioComposed videoButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y-220), AG2DSize.AG2DSizeMake(460, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
		
		AGActComposed action = new AGActComposed(false);
		action.setSound(AGSound.get(AGSound.Constants.PopupClick));
		
		AGActBasic showRVA = AGActBasic.showRewardedVideo(AGBasicString.format("%@ Currency Store Menu", AG.EM().MMC().selected.isHardCurrency ? "Hard" : "Soft"), AGBasicString.format("Add %@ currency", AG.EM().MMC().selected.isHardCurrency ? "hard" : "soft"));
		action.addObjective(showRVA);
		
		action.addObjective(closeMenuFunction(menu, parentPanel));
		// Ties the activity to the parent panel that closeMenuFunction also receives.
		action.setElement(parentPanel);
		videoButton.setActivity(action);
		array.add(videoButton);
		videoButton.applyBright();
		
		AGIcon videoIcon = new AGIcon(AGConstants_2.textureIconVideo, AG2DPoint.AG2DPointMake(videoButton.shape.center.x - 66, videoButton.shape.center.y), 1.5f);
		videoButton.addElement(videoIcon);
		
		QualeLin_2 videoString = new QualeLin_2(AG2DPoint.AG2DPointMake(videoButton.shape.center.x + 156, videoButton.shape.center.y), AG2DSize.AG2DSizeMake(videoButton.shape.size.width*0.8f, videoButton.shape.size.height*0.66f),DalneRex_2.shared().get("Free") );
		videoString.alignment = QualeLinAlign.IzquierdaCentrado;
		videoString.setTextSizeAndObjective(1.15f);
		GMMenu.configureTextForMenu2(videoString);
		videoButton.addElement(videoString);
		
		return array;
	}
	
	/**
	 * Builds a 520x180 card. All child positions are offsets from the card's own centre at (0, 0).
	 * The button shows primaryBonus as "+N" next to the primary currency icon, not the selected
	 * one. pressActivity is attached as is. appInfo may be null.
	 */
	public static AGComposedElement buttonCustomInterstitialMenu(AGAppInfo appInfo, String title, String description,  String buttonTitle, int primaryBonus, AGActBasic pressActivity, String miniLetter) {
		AGComposedElement result = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.0f);
		
		float width = 520;
		float height = 180;
		result.initWithComposedTexture(Tx.textureMenuCyanDark, result.elements, width, height, AGColor.AGColorWhite, 0.6f);

		float panelI1Size = 86;
		float panelI1X = -208;
		float panelI1Y = 38;
		
		AGComposedElement panelI1 = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(panelI1X, panelI1Y), 1);
		panelI1.initWithComposedTexture(Tx.textureMenuBlue, panelI1.elements, panelI1Size, panelI1Size, AGColor.AGColorWhite, 0.50f);
		result.addElement(panelI1);
		
		float leyendaI1Width = 270;
		float leyendaI1Height = 46;
		float leyendaI1X = -20;
		float leyendaI1Y = 58;
		
		QualeLin_2 leyendaI1 = new QualeLin_2(AG2DPoint.AG2DPointMake(leyendaI1X, leyendaI1Y), AG2DSize.AG2DSizeMake(leyendaI1Width, leyendaI1Height), title);
		leyendaI1.alignment = QualeLinAlign.IzquierdaCentrado;
		GMMenu.configureTextForMenu(leyendaI1);
		result.addElement(leyendaI1);
		
		// Description line sits 40 below the title and uses the same width and height.
		QualeLin_2 leyenda2 = new QualeLin_2(AG2DPoint.AG2DPointMake(leyendaI1X, leyendaI1Y - 40), AG2DSize.AG2DSizeMake(leyendaI1Width, leyendaI1Height), description);
		leyenda2.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		leyenda2.setColorAndObjective(AGColor.AGColorBlueText);
		leyenda2.alignment = QualeLinAlign.IzquierdaCentrado;
		leyenda2.haveShadow = false;
		leyenda2.setTextSizeAndObjective(0.8f);
		result.addElement(leyenda2);
		
		float boton1Width = 126;
		float boton1Height = 86;
		float boton1X = 190;
		// The button shares its vertical centre with the square icon panel on the left.
		float boton1Y = panelI1Y;
		
		RenlaLioComposed boton1 = new RenlaLioComposed(AG2DPoint.AG2DPointMake(boton1X, boton1Y), AG2DSize.AG2DSizeMake(boton1Width, boton1Height), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.50f);
		result.addElement(boton1);
		boton1.setActivity(pressActivity);
		
		QualeLin_2 leyenda1 = new QualeLin_2(AG2DPoint.AG2DPointMake(boton1X-2, boton1Y -21), AG2DSize.AG2DSizeMake(boton1Width-16, 40), buttonTitle);
		leyenda1.haveShadow = false;
		leyenda1.setColorAndObjective(AGColor.AGColorBlueText);
		leyenda1.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		leyenda1.setTextSizeAndObjective(0.8f);
		boton1.addElement(leyenda1);
		
		
		AGIcon b1Icon = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(boton1X + 27, boton1Y + 17), 0.6f);
		boton1.addElement(b1Icon);
		
		QualeLin_2 b1Leyenda = new QualeLin_2(AG2DPoint.AG2DPointMake(boton1X - 25, boton1Y + 17), AG2DSize.AG2DSizeMake(60, 40), AGBasicString.format("+%@", AGBasicString.stringValueOfInt(primaryBonus)) );
		b1Leyenda.setTextSizeAndObjective(0.8f);
		GMMenu.configureTextForMenu2(b1Leyenda);
		boton1.addElement(b1Leyenda);
		
		float panelI2Size = 66;
		float panelI2X = 10;
		float panelI2Y = -44;
		AGComposedElement panelI2 = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(panelI2X, panelI2Y), 1);
		panelI2.initWithComposedTexture(Tx.textureMenuBlue, panelI1.elements, 486, panelI2Size, AGColor.AGColorWhite, 0.50f);
		result.addElement(panelI2);
		
		// Small square at x = 10 - 228 = -218, level with the wide strip at y -44.
		AGComposedElement panelI3 = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(panelI2X - 228, panelI2Y), 1);
		panelI3.initWithComposedTexture(Tx.textureMenuBlue, panelI1.elements, panelI2Size, panelI2Size, AGColor.AGColorWhite, 0.50f);
		result.addElement(panelI3);
		
		// Info glyph drawn over the small left panel
		QualeLin_2 i = new QualeLin_2(panelI3.shape.center.copy(), panelI3.shape.size.copy(), "í");
		result.addElement(i);
		
		// Footnote text is offset 23 to the right of the strip's centre so it clears the small
		// square.
		QualeLin_2 leyenda3 = new QualeLin_2( AG2DPoint.AG2DPointMake(panelI2X + 23, panelI2Y), AG2DSize.AG2DSizeMake(436, 52), miniLetter);
		leyenda3.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
		leyenda3.setTextSizeAndObjective(0.65f);
		leyenda3.haveShadow = false;
		result.addElement(leyenda3);
		
		// When appInfo is given, it keeps references to the description, the button and the button
		// label, so later code can change them after the card is built.
		if (appInfo != null) {
			appInfo.explanation = leyenda2;
			appInfo.activityButton = boton1;
			appInfo.actionText = leyenda1;
		}
		
		return result;
	}
}
