package Menus;

import TormeNex.AGArrayList;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.PelraNoStoreType;
import VelmeVo.QualeLinAlign;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;
import JalraDex.AGActBasic;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import QuataVio.AGViewElement;
import QuataVio.AGViewScrollingElement;
import ElveVik.Tx;
import GameElements.Cannon;
import GameElements.UpgradeEnumButton;

import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Prestige;

public class MainMenu extends AGMainViewInterface_2
{	
	public long blocksToBreakUntilNextLevel;
	public long breakedBlocksThisLevel;
	public long highScore;
	
	public void drawDirectionLine()
	{
		// With cannon checked here, the null branches of the ternaries below are never reached.
		if(inGame() && cannon != null)
		{
			// The preview draws 24 dots, each one step of 30 * gameRatioCalculated along the
			// cannon's direction.
			float cantBolas = 24;
			float vx = gameRatioCalculated * 30 * cannon.vxCentral;
			float vy = gameRatioCalculated * 30 * cannon.vyCentral;
			
			// The first dot starts 1.25 base-cannon heights out from the cannon centre and is then
			// advanced one step before drawing.
			float px = cannon == null ? gameAreaRect.centerX(): cannon.shape.center.x + cannon.vxCentral * cannon.baseCannon.shape.size.height * 1.25f;
			float py = cannon == null ? gameAreaRect.Y1(): cannon.shape.center.y + cannon.vyCentral * cannon.baseCannon.shape.size.height * 1.25f;
			
			float width = (Tx.blockCircleWhite.original.size.width * 0.1f) * gameRatioCalculated;
			float widthBig = (Tx.blockCircleWhite.original.size.width * (cannon.powerBallsEnabled() ? 0.35f: 0.25f)) * gameRatioCalculated;
			
			for(int i = 0; i < cantBolas; i ++)
			{
				px += vx;
				py += vy;
				
				// Bounce the preview dots off the side limits
				{
					// Wall contact is tested with the larger widthBig margin, not the drawn dot
					// width. That margin is 0.35 of the texture width with power balls and 0.25
					// otherwise.
					float leftVal = px - widthBig * 0.5f;
					if(leftVal <= limitIzquierdo)
					{
						float leftBound = limitIzquierdo + widthBig * 0.5f;
						float pxToChangeD = leftBound - px;
						// Walk back along the step to the contact point: cantTimesD is a fraction
						// of a step, negative here because vx is negative. Example: leftBound 10,
						// px 4, vx -8, vy 6 gives 6 / -8 = -0.75, so py drops by 4.5 and the dot
						// sits at x 10.
						float cantTimesD = pxToChangeD / vx;
						float pyToAdd = cantTimesD * vy;
						py += pyToAdd;
						// The flipped vx carries into later iterations, so every following dot
						// travels away from this wall.
						vx = -vx;
						px = leftBound;
					}
				}
				
				{
					float rightVal = px + widthBig * 0.5f;
					if(rightVal >= limitDerecho)
					{
						float rightBound = limitDerecho - widthBig * 0.5f;
						float pxToChangeD = px - rightBound;
						// Mirror of the left case. Example: rightBound 90, px 96, vx 8, vy 6 gives
						// 0.75, and subtracting 4.5 from py moves the dot back along its path.
						float cantTimesD = pxToChangeD / vx;
						float pyToAdd = cantTimesD * vy;
						py -= pyToAdd;
						vx = -vx;
						px = rightBound;
					}
				}
				
				// Dots are drawn at the small width and 50% transparent, while bouncing uses
				// widthBig.
				AG.EM().TM().drawInCenterWithClipWithColor2(px, py, width, width, Tx.blockCircleWhite, AGColor.AGColorTransparent50, AGRotation.AGRotation0, false, false);
			}
		}
	}
	
	public AGNumber<Integer> valueUpgradeCannons;
	public AGNumber<Integer> nextStarsValueCalculated;
	public int starsValueCalculated;
	public float gameRatioCalculated;
	public AGNumber<Long> nivelActual;
	
	/**
	 * This static is shared by all instances. Changing it moves layout computed after the change.
	 */
	public static float heightBaseSuperior = 42;
	
	public Cannon cannon;
	public AGDrawableSquare gameArea;
	public AG2DRect gameAreaRect;
	public float limitIzquierdo;
	public float limitDerecho;
	public float widthBar;
	public AGViewElement barraAzulCorte;
	public AGIcon izquierdaAzul;
	
	public void shareFinishedGame()
	{
		String share_message = DalneRex_2.shared().get("beat_score");
		String finalString = AGBasicString.format("%@: %ld!", share_message, highScore);
		GarraRel_2.shareContent(finalString, "http://share.example/game");
	}
	
	public void setPercentageLevelCompleted()
	{
		// Expects blocksToBreakUntilNextLevel above zero. A value of zero makes the division
		// non-finite.
		float percentLevelEstimated = AGMath_2.rounddf(breakedBlocksThisLevel) / AGMath_2.rounddf(blocksToBreakUntilNextLevel);
		
		// The bar grows from the left edge of izquierdaAzul. Example: widthBar 200 at 30% gives
		// width 60, centred at X1 + 30.
		float leftPoint = izquierdaAzul.getArea().X1() + widthBar * 0.5f * percentLevelEstimated;
		barraAzulCorte.setCenterAndObjective(leftPoint, barraAzulCorte.shape.center.y);
		barraAzulCorte.shape.size.width = widthBar * percentLevelEstimated;
	}
	
	public void addStarsToCurrency(long cantToAdd)
	{
		// Zero and negative amounts are ignored.
		if(cantToAdd > 0)
		{
			AG.EM().MMC().primary.addCurrencyPendingToAdd(cantToAdd, false, null, null);
		}
	}
	
	public AGViewScrollingElement barraMejorasUpgrades;
	public AGViewScrollingElement barraMejorasCannons;
	public AGComposedElement submenuPrestige;
	public RenlaLioComposed prestigeButton;
	public QualeLin_2 prestigeAvisoChallenge;
	public AGComposedElement botoneraInferior;
	
	public void createBarraMejorasUpgrades()
	{
		float spaceBetweenElements = bottomSpaceBetweenButtons();
		AG2DRect vp = AG2DRect.AG2DRectMake(spaceBetweenElements, 0, spaceBetweenElements, 0);
		this.barraMejorasUpgrades = new AGViewScrollingElement(
			AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) * 0.5f),
			AG2DSize.AG2DSizeMake(gameArea.shape.size.width, bottomButtonsHeight(gameArea.shape.size.width)),
			vp
		);
		AGColor coloret = AGColor.AGColorMake(72, 86, 104, 255);
		this.barraMejorasUpgrades.showBase = true;
		this.barraMejorasUpgrades.setColorAndObjective(coloret);
		botoneraInferior.addElement(this.barraMejorasUpgrades);
		
		AGArrayList<TorlaNix_2> objetosMenu = new AGArrayList<>();
		// The first pass adds permanent upgrades with afterCannons set and an unlocked prestige
		// level. The second pass appends temporal ones, so temporal buttons always follow.
		for(int i = 0; i < BoosterType.limit; i ++)
		{
			BoosterType tp = BoosterType.getByUpgradesMenuOrder(i);
			// Prices are recalculated for every type, including those filtered out.
			tp.calculateCurrentPrice(true);
			if(tp.availableForUpgrade && (!tp.isTemporal && tp.afterCannons && tp.prestigeLevelToUnlock <= Prestige.prestigeLevel()))
			{
				UpgradeEnumButton uGB = new UpgradeEnumButton(tp, 0, false, false, true, true, false);
				// This is a scale factor, not a size. Example: bar height 100 and button height 50
				// give (100 - 8) / 50 = 1.84.
				uGB.setSizeAndObjective((this.barraMejorasUpgrades.shape.size.height - 8) /  uGB.shape.size.height);
				objetosMenu.add(uGB);
			}
		}
		
		for(int i = 0; i < BoosterType.limit; i ++)
		{
			BoosterType tp = BoosterType.getByUpgradesMenuOrder(i);
			tp.calculateCurrentPrice(true);
			
			boolean showGemsButton = true;
			
			if(tp.value == BoosterType.Constants.StarsByGems.value)
			{
				// The StarsByGems button appears only when this stored flag is true. It defaults
				// to false.
				showGemsButton = ZaltaZa_2.getBoolean("can_show_gemsByStars_button", false);
			}
			
			// Rewarded-video temporal upgrades are never listed in this bar.
			if(tp.availableForUpgrade && tp.isTemporal && tp.paymentType != PelraNoStoreType.RewardedVideo && showGemsButton)
			{
				UpgradeEnumButton uGB = new UpgradeEnumButton(tp, 0, false, false, true, true, false);
				uGB.setSizeAndObjective((this.barraMejorasUpgrades.shape.size.height - 8) /  uGB.shape.size.height);
				objetosMenu.add(uGB);
			}
		}
		
		this.barraMejorasUpgrades.addArray(objetosMenu, false, true, false, spaceBetweenElements);
	}
	
	public void createBarraMejorasCannons()
	{
		float spaceBetweenElements = bottomSpaceBetweenButtons();
		AG2DRect vp = AG2DRect.AG2DRectMake(spaceBetweenElements, 0, spaceBetweenElements, 0);
		this.barraMejorasCannons = new AGViewScrollingElement(
			AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) * 0.5f),
			AG2DSize.AG2DSizeMake(gameArea.shape.size.width, bottomButtonsHeight(gameArea.shape.size.width)),
			vp
		);
		
		AGColor coloret = AGColor.AGColorMake(72, 86, 104, 255);
		this.barraMejorasCannons.showBase = true;
		this.barraMejorasCannons.setColorAndObjective(coloret);
		botoneraInferior.addElement(this.barraMejorasCannons);
		
		AGArrayList<TorlaNix_2> objetosMenu = new AGArrayList<>();
		for(int i = 0; i < BoosterType.limit; i ++)
		{
			BoosterType tp = BoosterType.getByUpgradesMenuOrder(i);
			tp.calculateCurrentPrice(true);
			// !afterCannons is the complement of the upgrades bar's filter, so each permanent type
			// appears in exactly one of the two bars.
			if(tp.availableForUpgrade && (!tp.isTemporal && !tp.afterCannons && tp.prestigeLevelToUnlock <= Prestige.prestigeLevel()))
			{
				UpgradeEnumButton uGB = new UpgradeEnumButton(tp, 0, false, false, true, true, false);
				uGB.setSizeAndObjective((this.barraMejorasCannons.shape.size.height - 8) /  uGB.shape.size.height);
				
				objetosMenu.add(uGB);
			}
		}
		
		for(int i = 0; i < AutoCannon.limit; i ++)
		{
			AutoCannon tp = AutoCannon.getByNum(i);
			tp.calculateCurrentPrice(true);
			if(tp.availableForUpgrade && (!tp.isTemporal && tp.prestigeLevelToUnlock <= Prestige.prestigeLevel()))
			{
				UpgradeEnumButton uGB = new UpgradeEnumButton(tp, 1, false, false, true, true, false);
				uGB.setSizeAndObjective((this.barraMejorasCannons.shape.size.height - 8) /  uGB.shape.size.height);
				
				objetosMenu.add(uGB);
			}
		}
		
		this.barraMejorasCannons.addArray(objetosMenu, false, true, false, spaceBetweenElements);
		
		// The multiplier button starts at the bar's top edge, x 0.
		RenlaLio_2 changeMultiplierButton = new RenlaLio_2(Tx.halfTextureButtonMenu, AG2DPoint.AG2DPointMake(0, this.barraMejorasCannons.shape.center.y + this.barraMejorasCannons.shape.size.height * 0.5f));
		changeMultiplierButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.ChangeLevelMultiplierCannons)));
		changeMultiplierButton.invertedH = true;
		changeMultiplierButton.sizeToAdd = 0;
		changeMultiplierButton.setUpdateSpeed(400 * gameRatioCalculated);
		// Text bounds are copied from the button before it is scaled.
		QualeLin_2 textoMultiplicador = new QualeLin_2(changeMultiplierButton.shape.center.copy(), changeMultiplierButton.shape.size.copy(), null);
		textoMultiplicador.moveCenterAndObjective(0, -1);
		textoMultiplicador.setTextSizeAndObjective(0.7f);
		textoMultiplicador.colorize(AGColor.Constants.CleanBlack);
		// Shows valueUpgradeCannons with an "x " prefix.
		AGBasicStringNumber strNumInt = new AGBasicStringNumber<>(valueUpgradeCannons);
		strNumInt.preText.set("x ");
		textoMultiplicador.setBasicString(strNumInt);
		changeMultiplierButton.addElement(textoMultiplicador);
		// Scale before moving, because the move offsets read the scaled size.
		changeMultiplierButton.setSizeAndObjective(0.8f * gameRatioCalculated);
		// This shifts the button right by 0.45 of its width and lifts it by half its height plus
		// heightBaseSuperior.
		changeMultiplierButton.moveCenterAndObjective(changeMultiplierButton.shape.size.width * 0.45f, 0 + changeMultiplierButton.shape.size.height * 0.5f + heightBaseSuperior);
		this.barraMejorasCannons.addExternalElement(changeMultiplierButton);
	}
	
	public void createBarraMejorasPrestige()
	{
		// diferenciaSuperior is the unit for the prestige panel. Text heights, separations and
		// icon scales are fractions of it.
		float diferenciaSuperior = bottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) - heightBaseSuperior;
		float diferenciaInf = bottomSpace();
		
		this.submenuPrestige = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) * 0.5f), 1.0f);
		botoneraInferior.addElement(this.submenuPrestige);
		
		QualeLin_2 prestigeLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(gameArea.getArea().X1() + gameArea.getArea().size.width * 0.195f, diferenciaInf), AG2DSize.AG2DSizeMake(gameArea.getArea().size.width * 0.35f, bottomButtonsHeight(gameArea.shape.size.width) * 0.1f), DalneRex_2.shared().get("prestige_mayus"));
		prestigeLabel.moveCenterAndObjective(0, -heightBaseSuperior - prestigeLabel.shape.size.height * 1.85f);
		prestigeLabel.alignment = QualeLinAlign.IzquierdaCentrado;
		prestigeLabel.setTextSizeAndObjective(prestigeLabel.shape.size.height * 0.04f);
		this.submenuPrestige.addElement(prestigeLabel);
		
		// The background top lands 1.25 label heights above the label's Y2.
		float heightBackground = (prestigeLabel.getArea().Y2() + prestigeLabel.shape.size.height * 1.25f) + bottomButtonsHeight(gameArea.shape.size.width) * 1.4f;
		AGColor coloret = AGColor.AGColorMake(72, 86, 104, 255);
		// Centre at h/2 - 1.4b puts the bottom edge at -1.4 times the button height and the top at
		// heightBackground - 1.4b.
		AGDrawableSquare rect = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, heightBackground * 0.5f - bottomButtonsHeight(gameArea.shape.size.width) * 1.4f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), heightBackground), coloret);
		this.submenuPrestige.addElement(rect);
		
		float heightText = 0.14f * diferenciaSuperior;
		
		// Each line below is placed from the centre and height of the line above. Moving or
		// resizing one shifts everything under it.
		QualeLin_2 prestigeExplanationGeneral = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, prestigeLabel.shape.center.y - prestigeLabel.shape.size.height * 1.55f - heightText * 0.5f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.90f, heightText), DalneRex_2.shared().get("prestige_explanation_1"));
			prestigeExplanationGeneral.haveShadow = false;
			prestigeExplanationGeneral.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.65f);
		this.submenuPrestige.addElement(prestigeExplanationGeneral);
		
		heightText = 0.09f * diferenciaSuperior;
		QualeLin_2 prestigeExplanationDetail = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, prestigeExplanationGeneral.shape.center.y - prestigeExplanationGeneral.shape.size.height * 0.5f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.25f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.90f, heightText), DalneRex_2.shared().get("prestige_explanation_2"));
			prestigeExplanationDetail.haveShadow = false;
			prestigeExplanationDetail.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.65f);
		this.submenuPrestige.addElement(prestigeExplanationDetail);
		
		QualeLin_2 blockLevelText = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - gameArea.shape.size.width * 0.11f, prestigeExplanationDetail.shape.center.y - prestigeExplanationGeneral.shape.size.height * 0.5f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.375f, heightText), "Block lvl");
			blockLevelText.haveShadow = false;
			blockLevelText.alignment = QualeLinAlign.IzquierdaCentrado;
			blockLevelText.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.80f);
		this.submenuPrestige.addElement(blockLevelText);
		
		QualeLin_2 blockLevelTextNumber = new QualeLin_2(AG2DPoint.AG2DPointMake(blockLevelText.shape.center.x + blockLevelText.shape.size.width * 0.85f, blockLevelText.shape.center.y + 1), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.15f, heightText), null);
			blockLevelTextNumber.haveShadow = false;
			blockLevelTextNumber.setColorAndObjective(AGColor.AGColorCyan);
			blockLevelTextNumber.alignment = QualeLinAlign.DerechaCentrado;
			blockLevelTextNumber.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.80f);
		this.submenuPrestige.addElement(blockLevelTextNumber);
		
		blockLevelTextNumber.setBasicString(new AGBasicStringNumber<>(nivelActual));
			
		float separationBetween = 0.20f * diferenciaSuperior;
		
		// The current stars text is fixed when built from starsValueCalculated. A later change to
		// that field does not update it.
		QualeLin_2 prestigeStars = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - separationBetween, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 5.35f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.15f, heightText), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(starsValueCalculated)));
			prestigeStars.haveShadow = false;
			prestigeStars.setColorAndObjective(AGColor.AGColorCyan);
			prestigeStars.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.90f);
		this.submenuPrestige.addElement(prestigeStars);
		
		QualeLin_2 prestigeStarsNext = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f + separationBetween, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 5.35f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.15f, heightText), null);
			prestigeStarsNext.haveShadow = false;
			prestigeStarsNext.setColorAndObjective(AGColor.AGColorCyan);
			prestigeStarsNext.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.90f * 1.25f);
		this.submenuPrestige.addElement(prestigeStarsNext);
		
		// Unlike the current stars text, the next-stars text is built from
		// nextStarsValueCalculated with an "x" prefix.
		AGBasicStringNumber<Integer> nextStarsFinalVal = new AGBasicStringNumber<Integer>(nextStarsValueCalculated);
		nextStarsFinalVal.preText.set("x");
		prestigeStarsNext.setBasicString(nextStarsFinalVal);
		
		float sizeCoins = 0.0015f * diferenciaSuperior;
		
		AGIcon prestigeIcon1 = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - separationBetween, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 2.5f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), sizeCoins);
		this.submenuPrestige.addElement(prestigeIcon1);
		
		// The three play icons sit at -sep, 0 and +sep around the canvas centre, between the two
		// coin icons.
		for(int i = 0; i < 3; i ++)
		{
			float separationAmongPlayStuff = 0.05f * diferenciaSuperior;
			AGIcon prestigeIcon4 = new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - separationAmongPlayStuff + separationAmongPlayStuff * i, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 2.5f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), diferenciaSuperior * 0.00125f);
			this.submenuPrestige.addElement(prestigeIcon4);
		}
		
		// The next-value coin is drawn 1.35 times larger, matching the 1.25 text scale used for
		// the next value.
		AGIcon prestigeIcon3 = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f + separationBetween, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 2.5f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), sizeCoins * 1.35f);
		this.submenuPrestige.addElement(prestigeIcon3);
		
		this.prestigeButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 10 - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.45f, diferenciaSuperior * 0.185f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
		this.submenuPrestige.addElement(this.prestigeButton);
		
		QualeLin_2 textoPrestigeButton = new QualeLin_2(AG2DPoint.AG2DPointMake(prestigeButton.shape.center.x, prestigeButton.shape.center.y), AG2DSize.AG2DSizeMake(prestigeButton.shape.size.width * 0.85f, prestigeButton.shape.size.height * 0.8f), AGBasicString.capitalize(DalneRex_2.shared().get("prestige")));
			GMMenu.configureTextForMenu2(textoPrestigeButton);
			textoPrestigeButton.setTextSizeAndObjective(prestigeLabel.getTextSize() * 1.15f);
		prestigeButton.addElement(textoPrestigeButton);
		prestigeButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.RestartGameByPrestige), true));
		
		// This text occupies the prestige button's position and starts hidden.
		this.prestigeAvisoChallenge = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, prestigeButton.shape.center.y), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.9f, prestigeButton.shape.size.height), DalneRex_2.shared().get("challenge_active"));
		this.prestigeAvisoChallenge.setColorAndObjective(AGColor.AGColorRed);
		this.prestigeAvisoChallenge.haveShadow = false;
		this.prestigeAvisoChallenge.setIsHidden(true);
		this.prestigeAvisoChallenge.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.8f);
		submenuPrestige.addElement(this.prestigeAvisoChallenge);
	}
	
}
