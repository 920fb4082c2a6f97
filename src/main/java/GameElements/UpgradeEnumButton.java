/*
 * Builds a card-shaped menu button on AGComposedButton that shows one EnumUpgradable entry, an app
 * promotion, or an empty or unlockable card slot, and runs the matching action when pressed. The
 * constructor picks the button's activity from the entry's kind: a rewarded video or currency
 * purchase for temporal entries, and an UpgradeAttribute objective otherwise. It then calls
 * initButton, which clears and rebuilds every child element from the current fields.
 * changeCardButton swaps the entry and reruns initButton, so any field that changes the look needs
 * another initButton call. update repeats the activity while the button is held, and release drops
 * the back-reference the entry keeps to this button.
 */
package GameElements;

import QuavaNo.AGLocalPromotions;

import MidaVel.AGNumber;

import RenlaLio.AGComposedButton;
import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.PelraNoStoreType;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.AGBasicStringPricePurchase;
import QualeLin.QualeLin_2;

import BrataTo.AGTime;

import ElveVik.Tx;

import NorleTix.BoosterType;
import NorleTix.CannonEvolutions;
import NorleTix.Cards;
import NorleTix.EnumUpgradable;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Stars;

import Menus.MainMenu;

public class UpgradeEnumButton extends AGComposedButton{
	
	/**
	 * Entry shown on the card. Null selects one of the slot layouts in initButton, or the
	 * promotion layout when isAppPromoButton is set.
	 */
	public EnumUpgradable propiedad;
	/**
	 * When true, the constructor stores this button in propiedad.refButton so the entry can reach
	 * it, and release clears that link again.
	 */
	public boolean saveReference;
	/**
	 * Integer mode that picks layout and behaviour: 1 adds the ATK line, 2 the block-level price
	 * and circle backdrop, 3 the Stars purchase price, 4 the Cards stars and card counts. It is
	 * also passed as the second value of the UpgradeAttribute and SelectBooster acts.
	 */
	public int esCannon;
	/**
	 * Frame counter for update. It is reset as soon as it reaches 1, so a held button fires on
	 * every frame.
	 */
	public int alternancia;
	/**
	 * Read only when propiedad is null: activableCard draws the activable frame on a slot that
	 * cannot be bought, and purchaseHueco turns the slot into a touchable unlock card with a
	 * price.
	 */
	public boolean activableCard, purchaseHueco;
	/**
	 * canHaveInfoButton decides whether the info button is visible. isForInformationMenu lets a
	 * level-0 mode-4 card render in full instead of locked; it starts false, so callers who set it
	 * must call initButton again.
	 */
	public boolean canHaveInfoButton, isForInformationMenu;
	/**
	 * Result of appToPromote. When it is null, no activity is set and initButton draws nothing for
	 * the promotion layout.
	 */
	public AGLocalPromotions promotedApp;
	public boolean isAppPromoButton;
	
	public UpgradeEnumButton(EnumUpgradable p, int cannon, boolean activable, boolean purchaseHueco, boolean saveRef, boolean specialInfoButton, boolean isPromoAppsButton) {
		super(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(168, 204), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.75f);
		this.sizeToAdd = 0.0f;
		this.propiedad = p;
		this.saveReference = saveRef;
		this.esCannon = cannon;
		this.alternancia = 0;
		this.activableCard = activable;
		this.purchaseHueco = purchaseHueco;
		
		this.canHaveInfoButton = specialInfoButton;
		this.isForInformationMenu = false;
		
		this.promotedApp = null;
		this.isAppPromoButton = isPromoAppsButton;
		
		// The promotion layout skips all entry logic, and its activity carries the promoted app's
		// value.
		if (isAppPromoButton == true) {
			this.promotedApp = AGLocalPromotions.appToPromote();
			if (promotedApp != null) {
				this.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.DownloadAGlocalPromotionsSelected), false, promotedApp.value, 0.0f));
			}
		}
		else if (propiedad != null) {
			// Only the button created with saveRef set registers itself, which matches the check
			// in release.
			if (saveReference == true) {
				this.propiedad.refButton = this;
			}
			// Temporal entries add time instead of upgrading. With RewardedVideo the
			// AddTimeToTemporalBooster act runs as the video reward. With any other payment type
			// it runs through canPurchase at priceBase; every type except PrimaryCurrency pays in
			// the secondary currency.
			if (this.propiedad.isTemporal == true) {
				if (this.propiedad.paymentType == PelraNoStoreType.RewardedVideo) {
					AGActBasic act = AGActBasic.showRewardedVideo("In Game - Bottom Buttons", AGBasicString.format("Enable temporal booster: %@", this.propiedad.key.get()));
					act.setSound(AGSound.get(AGSound.Constants.PopupClick));
					act.setVideoRewardActivity(new AGAct(GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster), false, this.propiedad.value, 0.0f));
					this.setActivity(act);
				}
				else {
					AGAct act1 = new AGAct(GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster), false, this.propiedad.value, 0.0f);
					this.setActivity(AGActBasic.canPurchase(this.propiedad.priceBase, (this.propiedad.paymentType == PelraNoStoreType.PrimaryCurrency) ? AG.EM().MMC().primary : AG.EM().MMC().secondary, true, "In Game - Bottom Buttons", AGBasicString.concatenate("booster_", this.propiedad.key.get()), act1));
				}
			}
			else {
				// Permanent entries upgrade. elemForRef lets the act reach this button.
				AGAct act = new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttribute), false, this.propiedad.value, this.esCannon);
				act.elemForRef = this;
				this.setActivity(act);
			}
		}
		else {
			// An empty slot still gets an UpgradeAttribute act, with value 0, so changeCardButton
			// can later set the value through setValue instead of building a new act.
			AGAct act = new AGAct(GMObjective.get(GMObjective.Constants.UpgradeAttribute), false, 0.0f, this.esCannon);
			act.elemForRef = this;
			this.setActivity(act);
		}
		
		// This replaces the 204 height given to super with 224. It must come before initButton,
		// which lays out every child from shape.center and shape.size.ratio.
		this.shape.size.setValues(168.0f, 224.0f, 1.0f);
		initButton();
	}
	
	/**
	 * Clears the entry's refButton only when this button set it. A button built without saveRef
	 * therefore leaves another button's link in place. super.release runs last, after the local
	 * references are dropped.
	 */
	public void release() {
		if (propiedad != null) {
			if (saveReference == true) {
				this.propiedad.refButton = null;
			}
		}
		this.propiedad = null;
		this.promotedApp = null;
		super.release();
	}
	
	public void initButton() {
		// Clearing first lets initButton run any number of times, from the constructor,
		// changeCardButton or callers, without stacking old elements.
		this.elements.deleteElements();
		if (this.isAppPromoButton == true) {
			if (this.promotedApp != null) {
			// Card background plus a gradient panel 182 units tall and shifted 20 units down. The
			// panel leaves a strip at the top for the title.
			GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y, Tx.textureMenuCyanDark, this.elements, 168.0f * this.shape.size.ratio, 224.0f * this.shape.size.ratio, AGColor.AGColorWhite, 0.75f);
			GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y - (20 * this.shape.size.ratio), Tx.textureMenuBlueMidGradient, this.elements, 168.0f * this.shape.size.ratio, 182.0f * this.shape.size.ratio, AGColor.AGColorGrey2, 0.75f);

			QualeLin_2 tit_Rect = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (90 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(136 * this.shape.size.ratio, 40 * this.shape.size.ratio), AGBasicString.capitalize(this.promotedApp.appName.get()));
			tit_Rect.haveShadow = false;
			tit_Rect.setTextSizeAndObjective(this.shape.size.ratio * 0.80f);
			this.addElement(tit_Rect);
			
			// Container whose children draw with the localPromotions texture as their reference.
			// The banner icon is added to it, not to the button itself.
			AGComposedElement icon = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y), 1.0f);
			icon.elements.refTexture = AG.EM().TM().localPromotions;
			this.addElement(icon);
			AGIcon tmpLogoIcon = new AGIcon(this.promotedApp.rectangleBanner, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (this.shape.size.ratio * 3.0f)), this.shape.size.ratio * 0.90f);
			icon.addElement(tmpLogoIcon);

			// Bottom frame at -82 holding the download label. The same frame and offsets are used
			// by the slot and entry layouts.
			GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y - (82 * this.shape.size.ratio), Tx.textureMarcoComplex, this.elements, 143 * this.shape.size.ratio, 42 * this.shape.size.ratio, AGColor.AGColorBlack, 1.0f * this.shape.size.ratio);
			QualeLin_2 tit_Rect_0 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - (83 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(99 * this.shape.size.ratio, 37.8f * this.shape.size.ratio), AGBasicString.capitalize(DalneRex_2.shared().get("download")));
			tit_Rect_0.haveShadow = false;
			tit_Rect_0.setTextSizeAndObjective(this.shape.size.ratio * 0.725f);
			this.addElement(tit_Rect_0);
			}
		}
		
		else if (this.propiedad == null) {
			// A slot that cannot be bought ignores touches. With activableCard it draws four frame
			// pieces at ±45% of the height and ±47.5% of the width. With a height of 224 the
			// pieces sit 100.8 units above and below the center. A green plus made of two crossed
			// 50x20 and 20x50 bars goes in the middle.
			if (this.purchaseHueco == false) {
				this.setCanTouch(false);
				if (this.activableCard == true) {
					AGIcon point = new AGIcon(Tx.cartaActivablePiezaHorizontal, AG2DPoint.AG2DPointMake(this.shape.center.x, (this.shape.center.y - (this.shape.size.height * 0.45f))), (1.35f * this.shape.size.ratio));
					// Both inversions on the bottom piece and on the right piece mirror the pieces
					// drawn on the opposite sides.
					point.invertedV = true;
					point.invertedH = true;
					this.addElement(point);
					AGIcon point_0 = new AGIcon(Tx.cartaActivablePiezaHorizontal, AG2DPoint.AG2DPointMake(this.shape.center.x, (this.shape.center.y + (this.shape.size.height * 0.45f))), (1.35f * this.shape.size.ratio));
					this.addElement(point_0);
					AGIcon point_1 = new AGIcon(Tx.cartaActivablePiezaVertical, AG2DPoint.AG2DPointMake(((this.shape.center.x) - (this.shape.size.width * 0.475f)), (this.shape.center.y)), (1.35f * this.shape.size.ratio));
					this.addElement(point_1);
					AGIcon point_2 = new AGIcon(Tx.cartaActivablePiezaVertical, AG2DPoint.AG2DPointMake(((this.shape.center.x) + (this.shape.size.width * 0.475f)), (this.shape.center.y)), (1.35f * this.shape.size.ratio));
					point_2.invertedH = true;
					point_2.invertedV = true;
					this.addElement(point_2);
					GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y, Tx.textureMenuGreenButtonGradient, this.elements, 50 * this.shape.size.ratio, 20 * this.shape.size.ratio, AGColor.AGColorWhite, 2.0f * this.shape.size.ratio);
					GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y, Tx.textureMenuGreenButtonGradient, this.elements, 20 * this.shape.size.ratio, 50 * this.shape.size.ratio, AGColor.AGColorWhite, 2.0f * this.shape.size.ratio);
				}
			}
			else {
				// The buyable slot shows an unlock title, a grey padlock, and the price from
				// Cards.getPriceToUnlockNewSlot next to the secondary currency icon.
				this.setCanTouch(true);
				GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y, Tx.textureMenuCyanDark, this.elements, 168.0f * this.shape.size.ratio, 224.0f * this.shape.size.ratio, AGColor.AGColorWhite, 0.75f);
				GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y - (20 * this.shape.size.ratio), Tx.textureMenuBlueMidGradient, this.elements, 168.0f * this.shape.size.ratio, 182.0f * this.shape.size.ratio, AGColor.AGColorGrey2, 0.75f);
				
				QualeLin_2 tit_Rect_2 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (90 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(136 * this.shape.size.ratio, 40 * this.shape.size.ratio), AGBasicString.capitalize(DalneRex_2.shared().get("unlock")));
				tit_Rect_2.haveShadow = false;
				tit_Rect_2.setTextSizeAndObjective(this.shape.size.ratio * 0.80f);
				this.addElement(tit_Rect_2);
				AGIcon candadoIcon = new AGIcon(Tx.candadoIcon, AG2DPoint.AG2DPointMake(this.shape.center.x, (this.shape.center.y + (4 * this.shape.size.ratio))), 1.4f * this.shape.size.ratio);
				candadoIcon.setColorAndObjective(AGColor.AGColorGrey);
				this.addElement(candadoIcon);
				
				GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y - (82 * this.shape.size.ratio), Tx.textureMarcoComplex, this.elements, 143 * this.shape.size.ratio, 42 * this.shape.size.ratio, AGColor.AGColorBlack, 1.0f * this.shape.size.ratio);
				QualeLin_2 tit_Rect_3 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - (83 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(99 * this.shape.size.ratio, 37.8f * this.shape.size.ratio), AGBasicString.stringValueOfLong(Cards.getPriceToUnlockNewSlot()));
				tit_Rect_3.haveShadow = false;
				tit_Rect_3.setTextSizeAndObjective(this.shape.size.ratio * 0.725f);
				this.addElement(tit_Rect_3);
				AGIcon imgPrice_Precio = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(this.shape.center.x, (this.shape.center.y - (82 * this.shape.size.ratio))), 0.4f * this.shape.size.ratio);
				this.addElement(imgPrice_Precio);
				// Centers the icon and price as a pair. The icon moves left by half the text width
				// plus 4 units, and the text moves right by half the icon width plus 4 units. With
				// ratio 1, text width 60 and icon width 20, the icon ends at -34 and the text at
				// +14, leaving an 8-unit gap.
				imgPrice_Precio.moveCenterAndObjective(-((tit_Rect_3.getWidth() * 0.5f) + (4.0f * this.shape.size.ratio)), 0.0f);
				tit_Rect_3.moveCenterAndObjective((imgPrice_Precio.shape.size.width * 0.5f) + (4.0f * this.shape.size.ratio), 0.0f);
			}
		}
		
		else {
			// OfferWall entries get no info button and show Free instead of a priced currency icon
			// unless in mode 3.
			boolean OFFERWALL = AGBasicString.compareStrings(this.propiedad.key.get(), "OfferWall");
			// A mode-4 card at level 0 or below is drawn as a locked, untouchable card. On the
			// information menu it shows its full details instead.
			if (this.esCannon == 4 && this.propiedad.levelUpgrade.get() <= 0 && this.isForInformationMenu == false) {
				GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y, Tx.textureMenuCyanDark, this.elements, 168.0f * this.shape.size.ratio, 224.0f * this.shape.size.ratio, AGColor.AGColorWhite, 0.75f);
				this.setCanTouch(false);
				AGIcon candadoIcon = new AGIcon(Tx.candadoIcon, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (1 * this.shape.size.ratio)), 1.4f * this.shape.size.ratio);
				candadoIcon.setColorAndObjective(AGColor.AGColorGrey);
				this.addElement(candadoIcon);
			}
			else {
			this.setCanTouch(true);
			
			boolean isPower = AGBasicString.compareStrings(this.propiedad.key.get(), "CannonPower");
			
			AGElement imagen;
			AGColor bkgColor, textColor, typeColor, btnColor;
			bkgColor = AGColor.AGColorGrey2;
			textColor = AGColor.AGColorWhite;
			// Both background tints come from the entry's card type, so cards of the same type
			// share colors.
			typeColor = this.propiedad.getCardType().color;
			btnColor = this.propiedad.getCardType().topColor;
			
			GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y, Tx.textureMenuCyanDark, this.elements, 168.0f * this.shape.size.ratio, 224.0f * this.shape.size.ratio, btnColor, 0.75f);
			GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y - (20 * this.shape.size.ratio), Tx.textureMenuBlueMidGradient, this.elements, 168.0f * this.shape.size.ratio, 182.0f * this.shape.size.ratio, typeColor, 0.75f);
			String titulo = AGBasicString.capitalize(DalneRex_2.shared().get(this.propiedad.nameKey.get()));
			// For StarMultiplier the translated title is a format string, filled with the current
			// multiplier from BoosterType.
			if (AGBasicString.compareStrings(this.propiedad.key.get(), "StarMultiplier")) {
				titulo = AGBasicString.format(titulo, BoosterType.starsMultiplierValueNow());
			}
			QualeLin_2 tit_Texto = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (44 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(152 * this.shape.size.ratio, 40 * this.shape.size.ratio), titulo);
			tit_Texto.setTextSizeAndObjective(this.shape.size.ratio * 0.65f);
			tit_Texto.colorize(AGColor.Constants.NoStrokeWhite_Grey);
			this.addElement(tit_Texto);

			float multIcono = 0.0f;
			// Modes 2 and 3 put a grey circle behind the icon and move the icon 3 units further
			// down through multIcono.
			if (this.esCannon == 2 || this.esCannon == 3) {
				AGIcon img = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - (12 * this.shape.size.ratio)), this.shape.size.ratio * 0.685f);
				img.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
				this.addElement(img);
				multIcono = -3.0f;
			}

			// The icon's y offset is -12, then -3 for modes 2 and 3, +3 for mode 3, and +8 for
			// mode 1 or CannonPower. With ratio 1, mode 3 gives -12 and half scale (0.65), mode 2
			// gives -15 at scale 1.3, and mode 1 gives -4.
			AGElement imagenTemp  = this.propiedad.composeIcon(this.shape.center.x, ((this.shape.center.y) + ((this.esCannon == 3) ? (3 * this.shape.size.ratio) : 0.0f) + (-12 * this.shape.size.ratio) + (multIcono * this.shape.size.ratio)) + ((this.esCannon == 1 || isPower == true) ? (8 * this.shape.size.ratio) : 0.0f), (1.3f * this.shape.size.ratio) * ((this.esCannon == 3) ? 0.50f : 1.0f));
			this.addElement(imagenTemp);
			// Kept so the StarsByGems branch can hide the icon later.
			imagen = imagenTemp;
			
			if (this.esCannon == 1 || isPower == true) {
				// CannonPower shows the cannon's overall ball power from MainMenu.ref. Other
				// entries use their own getBallPowerGeneral. The text reads "ATK: " followed by
				// the number in letter-reduced form and "/s".
				AGNumber powerToUse = (isPower == true) ? MainMenu.ref.cannon.ballPowerGeneral : this.propiedad.getBallPowerGeneral();
				AGBasicStringNumber str = (AGBasicStringNumber)new AGBasicStringNumber<>(powerToUse);
				str.reduceWithLetters = true;
				str.preText.set("ATK: ");
				str.append.set("/s");
				QualeLin_2 tit_Texto_5 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - (48 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(152 * this.shape.size.ratio, 40 * this.shape.size.ratio), null);
				tit_Texto_5.setTextSizeAndObjective(this.shape.size.ratio * 0.5f);
				// The ATK line is greyed while the entry has not been upgraded.
				tit_Texto_5.colorize((this.propiedad.getLevelUpgrade() > 0) ? AGColor.Constants.CleanWhite : AGColor.Constants.CleanGrey_93_101_111);
				tit_Texto_5.setBasicString(str);
				this.addElement(tit_Texto_5);
				
				// At level 0 or below an evolution badge appears only when insignias is positive.
				// Above 0, the CannonEvolutions image for the level is always drawn, and the
				// insignia count is overlaid when positive.
				if (this.propiedad.levelUpgrade.get() <= 0) {
					if ((this.propiedad.insignias) > 0) {
						AGIcon iconoEvolucion = new AGIcon(Tx.evolutionIcon_0, AG2DPoint.AG2DPointMake(((this.shape.center.x) - (this.shape.size.width * 0.5f)), ((this.shape.center.y) + (this.shape.size.height * 0.5f))), 0.925f * this.shape.size.ratio);
						// The badge is first centered on the card's top-left corner. These two
						// moves pull it inside by half its own size, then nudge it 4 units right
						// and 3 down.
						iconoEvolucion.moveCenterAndObjective(iconoEvolucion.shape.size.width * 0.5f, -(iconoEvolucion.shape.size.height * 0.5f));
						iconoEvolucion.moveCenterAndObjective(4 * this.shape.size.ratio, -3 * this.shape.size.ratio);
						this.addElement(iconoEvolucion);

						QualeLin_2 tit_Texto_6 = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoEvolucion.shape.center.x, iconoEvolucion.shape.center.y - (iconoEvolucion.shape.size.height * 0.025f)), AG2DSize.AG2DSizeMake(iconoEvolucion.shape.size.width * 0.9f, iconoEvolucion.shape.size.width * 0.9f * 0.5f), AGBasicString.stringValueOfInt(this.propiedad.insignias));
						tit_Texto_6.setTextSizeAndObjective(this.shape.size.ratio * 0.55f);
						this.addElement(tit_Texto_6);
					}
				}
				else {
					
					AGElement iconoEstrellas = CannonEvolutions.getByLevel(this.propiedad.levelUpgrade.get()).createImage(((this.shape.center.x) - (this.shape.size.width * 0.5f)), ((this.shape.center.y) + (this.shape.size.height * 0.5f)), this.shape.size.ratio * 0.90f);
					iconoEstrellas.moveCenterAndObjective(iconoEstrellas.shape.size.width * 0.5f, -(iconoEstrellas.shape.size.height * 0.5f));
					iconoEstrellas.moveCenterAndObjective(4 * this.shape.size.ratio, -3 * this.shape.size.ratio);
					this.addElement(iconoEstrellas);
					
					if ((this.propiedad.insignias) > 0) {
						QualeLin_2 tit_Texto_6 = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoEstrellas.shape.center.x, iconoEstrellas.shape.center.y + (iconoEstrellas.shape.size.height * 0.185f)), AG2DSize.AG2DSizeMake(iconoEstrellas.shape.size.width * 0.9f, iconoEstrellas.shape.size.width * 0.9f * 0.5f), AGBasicString.stringValueOfInt(this.propiedad.insignias));
						tit_Texto_6.setTextSizeAndObjective(this.shape.size.ratio * 0.55f);
						this.addElement(tit_Texto_6);
					}
				
				}
				
			}
			
			// Permanent entries show a level header and an info button. Temporal entries show
			// their accumulated time instead.
			if (this.propiedad.isTemporal == false) {
				
			if (this.esCannon == 4) {
				// Mode 4 requires propiedad to be a Cards, since card counts are read from it.
				Cards card = (Cards)this.propiedad;
				{
					// At level 5 the header shows MAX and at 0 or below a dash. Between them only
					// a slash is drawn, and the two counts are placed on either side of it.
					QualeLin_2 tit_Texto_4 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (90 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(152 * this.shape.size.ratio, 40 * this.shape.size.ratio), (this.propiedad.levelUpgrade.get() == 5) ? "MAX" : (this.propiedad.levelUpgrade.get() <= 0) ? "-" : "/");
					tit_Texto_4.haveShadow = false;
					tit_Texto_4.setTextSizeAndObjective(this.shape.size.ratio * 0.80f);
					this.addElement(tit_Texto_4);
					
					if (this.propiedad.levelUpgrade.get() > 0 && this.propiedad.levelUpgrade.get() < 5) {
						QualeLin_2 tit_Texto_4_0 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (91 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(80 * this.shape.size.ratio, 40 * this.shape.size.ratio), null);
						tit_Texto_4_0.haveShadow = false;
						tit_Texto_4_0.alignment = QualeLinAlign.IzquierdaCentrado;
						tit_Texto_4_0.setTextSizeAndObjective(this.shape.size.ratio * 0.70f);
						tit_Texto_4_0.setBasicString(new AGBasicStringNumber<>(card.cardsToNextLevel));
						this.addElement(tit_Texto_4_0);

						QualeLin_2 tit_Texto_4_1 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (91 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(80 * this.shape.size.ratio, 40 * this.shape.size.ratio), null);
						tit_Texto_4_1.haveShadow = false;
						tit_Texto_4_1.alignment = QualeLinAlign.DerechaCentrado;
						tit_Texto_4_1.setTextSizeAndObjective(this.shape.size.ratio * 0.70f);
						tit_Texto_4_1.setBasicString(new AGBasicStringNumber<>(card.currentCardsCount));
						this.addElement(tit_Texto_4_1);
						
						// Both numbers start at the center and are pushed apart by 62% of their
						// 80-unit box width. With ratio 1 they move 49.6 units: the right-aligned
						// currentCardsCount goes left and the left-aligned cardsToNextLevel goes
						// right.
						tit_Texto_4_0.moveCenterAndObjective(tit_Texto_4_0.shape.size.width * 0.620f, 0.0f);
						tit_Texto_4_1.moveCenterAndObjective(-(tit_Texto_4_1.shape.size.width * 0.620f), 0.0f);
					}
					
				}
			}
			else {
				QualeLin_2 tit_Texto_4_LEVEL = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (90 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(152 * this.shape.size.ratio, 40 * this.shape.size.ratio), (this.propiedad.levelUpgrade.get() <= 0) ? "-" : AGBasicString.stringValueOfInt(this.propiedad.getLevelUpgrade()));
				tit_Texto_4_LEVEL.haveShadow = false;
				tit_Texto_4_LEVEL.setTextSizeAndObjective(this.shape.size.ratio * 0.80f);
				this.addElement(tit_Texto_4_LEVEL);
			}
			
			// Small round info button at the card's top-right, 63 units right and 91 up. It is a
			// separate AGButton inside this one, with its own activity.
			AGButton botonInfo = new AGButton(Tx.blockCircleWhiteMarco, AG2DPoint.AG2DPointMake(this.shape.center.x + (63 * this.shape.size.ratio), this.shape.center.y + (91 * this.shape.size.ratio)));
			{
				botonInfo.setSizeAndObjective(this.shape.size.ratio * 0.35f);
				
				botonInfo.setColorAndObjective(this.propiedad.getCardType().infoButtonColor);
				this.elements.add(botonInfo);
				
				{
					QualeLin_2 tit_Texto_4_LEVEL = new QualeLin_2(botonInfo.shape.center.copy(), AG2DSize.AG2DSizeMake(botonInfo.shape.size.width * 1.50f, botonInfo.shape.size.width * 1.50f), "i");
					tit_Texto_4_LEVEL.moveCenterAndObjective(0, this.shape.size.ratio * -1.0f);
					tit_Texto_4_LEVEL.setColorAndObjective(this.propiedad.getCardType().infoButtonColor);
					tit_Texto_4_LEVEL.haveShadow = false;
					tit_Texto_4_LEVEL.setTextSizeAndObjective(this.shape.size.ratio * 0.80f);
					botonInfo.addElement(tit_Texto_4_LEVEL);
				}
				
				// SelectBooster is added first, then, for mode 3 only, the purchase context, and
				// last the BoosterInfo menu objective.
				AGActComposed activity = new AGActComposed(false);
				activity.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster), false, this.propiedad.value, this.esCannon));
				if (this.esCannon == 3) {
					activity.addObjective(AGActBasic.setContextOfInAppPurchase("Bottom Buttons - Information Menu"));
				}
				activity.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BoosterInfo), true));
				botonInfo.setActivity(activity);
				// Hidden unless canHaveInfoButton is set, and always hidden for OfferWall.
				botonInfo.setIsHidden(this.canHaveInfoButton == false);
				
				if (OFFERWALL == true) {
					botonInfo.setIsHidden(true);
				}
			}
	
			}
			else {
				{
					QualeLin_2 tit_Texto_4 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (90 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(152 * this.shape.size.ratio, 40 * this.shape.size.ratio), null);
					tit_Texto_4.haveShadow = false;
					tit_Texto_4.setTextSizeAndObjective(this.shape.size.ratio * 0.65f);
					// Temporal entries must be BoosterType. acumulatedTime is shown as a time
					// string in two letter-marked parts, or as a dash when it is 0.
					AGBasicStringNumber num = (AGBasicStringNumber) new AGBasicStringNumber<>(((BoosterType)this.propiedad).acumulatedTime);
					num.stringWhenValueIs0.set("-");
					num.isTimeNumber = true;
					num.letters = true;
					num.twoValues = true;
					tit_Texto_4.setBasicString(num);
					this.addElement(tit_Texto_4);
				}
				
				// For StarsByGems the icon is replaced by a "get:" label and the primary currency
				// earned. That number is shown scaled by 0.1 with rounding on, beside the primary
				// currency icon.
				if (this.propiedad.value == BoosterType.Constants.StarsByGems.value) {
					imagen.setIsHidden(true);
					
					QualeLin_2 tit_Texto_6 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y + (3 * shape.size.ratio)), AG2DSize.AG2DSizeMake(106 * this.shape.size.ratio, 40 * this.shape.size.ratio), AGBasicString.concatenate(AGBasicString.capitalize(DalneRex_2.shared().get("get")), ":"));
					tit_Texto_6.setTextSizeAndObjective(this.shape.size.ratio * 0.50f);
					tit_Texto_6.haveShadow = false;
					this.addElement(tit_Texto_6);
						
					{
						QualeLin_2 tit_Texto_6_1 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x + (17 * this.shape.size.ratio), this.shape.center.y - (25 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(96 * this.shape.size.ratio, 40 * this.shape.size.ratio), null);
						tit_Texto_6_1.setTextSizeAndObjective(this.shape.size.ratio * 0.65f);
						tit_Texto_6_1.alignment = QualeLinAlign.IzquierdaCentrado;
						this.addElement(tit_Texto_6_1);

						AGBasicStringNumber numero = (AGBasicStringNumber)new AGBasicStringNumber<>(AG.EM().MMC().primary.currencyEarned);
						numero.reduceWithLetters = true;
						numero.valueMultiplier = 0.1f;
						numero.rounded = true;
						tit_Texto_6_1.setBasicString(numero);

						AGIcon cubo_0 = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(this.shape.center.x - (47 * this.shape.size.ratio), this.shape.center.y - (25 * shape.size.ratio)), shape.size.ratio * 0.40f);
						this.addElement(cubo_0);
					}
						
				}
				
			}
			
			GarraRel_2.composeWithTexture(this.shape.center.x, this.shape.center.y - (82 * this.shape.size.ratio), Tx.textureMarcoComplex, this.elements, 143 * this.shape.size.ratio, 42 * this.shape.size.ratio, AGColor.AGColorBlack, 1.0f * this.shape.size.ratio);
			
			// Mode 4 shows five stars 25 units apart, from -50 to +50. Each star whose index is
			// not below the level gets the dark shadow color. At level 2, stars 0 and 1 stay white
			// and stars 2 to 4 are shaded.
			if (this.esCannon == 4) {
				float tamanoIconoEstrellas = (0.450f * this.shape.size.ratio);
				AGColor sombra = AGColor.AGColorMake(0, 0, 0, 100);
				
				for (int i = 0; i < 5; i++) {
					AGIcon iconoEstrellas = new AGIcon(Tx.starIconWhite, AG2DPoint.AG2DPointMake(this.shape.center.x - (50 * this.shape.size.ratio) + (i * 25 * this.shape.size.ratio), this.shape.center.y + (-82 * this.shape.size.ratio)), tamanoIconoEstrellas);
					if (this.propiedad.levelUpgrade.get() <= i) {
						iconoEstrellas.setColorAndObjective(sombra);
					}
					this.addElement(iconoEstrellas);
				}
				
			}
			else if (this.propiedad.levelUpgrade.get() < this.propiedad.maxLevel) {
				this.setCanTouch(true);
				QualeLin_2 tit_Texto_3 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - (83 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(99 * this.shape.size.ratio, 37.8f * this.shape.size.ratio), null);
				tit_Texto_3.haveShadow = false;
				tit_Texto_3.setTextSizeAndObjective(this.shape.size.ratio * 0.725f);
				this.addElement(tit_Texto_3);
				
				if (this.propiedad.isTemporal == true) {
					if (this.propiedad.paymentType == PelraNoStoreType.RewardedVideo) {
						// Rewarded-video entries show the seconds they add, rounded. EnableStorm
						// uses a plain "+Ns" and the others a one-element time string. The video
						// icon is paired with the text using a 3-unit gap, as in the unlock slot.
						long durationAdded = AGMath.roundl(this.propiedad.getSecondsToGive());
						String temp = "";
						if (this.propiedad.value == BoosterType.Constants.EnableStorm.value) {
							temp = AGBasicString.format("+%lds", durationAdded);
						}
						else {
							temp = AGBasicString.format("+%@", AGTime.convertSecondsInTimeStringVariableOneElement(durationAdded, false, true, true));
						}
						tit_Texto_3.setText(temp);
						
						AGIcon cubo_0 = new AGIcon(Tx.videoIcon, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - (82 * this.shape.size.ratio)), shape.size.ratio * 0.475f);
						this.addElement(cubo_0);
						cubo_0.moveCenterAndObjective(-((tit_Texto_3.getWidth() * 0.5f) + (3.0f * this.shape.size.ratio)), 0.0f);
						tit_Texto_3.moveCenterAndObjective((cubo_0.shape.size.width * 0.5f) + (3.0f * this.shape.size.ratio), 0.0f);
						canTouchByRewardedVideo = true;
					}
					else {
						String temp = AGBasicString.stringValueOfLong(this.propiedad.priceBase);
						tit_Texto_3.setText(temp);
						AGIcon cubo_0 = new AGIcon(((this.propiedad.paymentType == PelraNoStoreType.PrimaryCurrency) ? AG.EM().MMC().primary : AG.EM().MMC().secondary).texture, AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - (82 * this.shape.size.ratio)), shape.size.ratio * 0.475f);
						this.addElement(cubo_0);
						cubo_0.moveCenterAndObjective(-((tit_Texto_3.getWidth() * 0.5f) + (3.0f * this.shape.size.ratio)), 0.0f);
						tit_Texto_3.moveCenterAndObjective((cubo_0.shape.size.width * 0.5f) + (3.0f * this.shape.size.ratio), 0.0f);
					}
				}
				else {
					// Mode 2 widens the label to 121 units and shows the block level taken from
					// priceTotal. OfferWall entries outside mode 3 show the translated Free.
					if (this.esCannon == 2 || (OFFERWALL == true && this.esCannon != 3)) {
						if (this.esCannon == 2) {
							tit_Texto_3.shape.size.setValues(this.shape.size.ratio * 121f, 37.8f * this.shape.size.ratio, 1.0f);
							tit_Texto_3.setText(AGBasicString.format("block lvl %ld", this.propiedad.priceTotal.get()));
						}
						else {
							tit_Texto_3.setText(DalneRex_2.shared().get("Free"));
						}
					}
					else if (this.esCannon == 3) {
						// Mode 3 entries must be Stars. Their price comes from the purchase value
						// as a purchase price string.
						int precio = ((Stars)this.propiedad).purchase.value;
						tit_Texto_3.setBasicString(new AGBasicStringPricePurchase(precio));
					}
					else {
						// The default price is priceTotal, reduced with letters.
						AGBasicStringNumber tempStr = (AGBasicStringNumber)new AGBasicStringNumber<>(this.propiedad.priceTotal);
						tempStr.reduceWithLetters = true;
						tit_Texto_3.setBasicString(tempStr);
	
					}
					
					// Only modes other than 2 and 3, and only non-OfferWall entries, get the
					// primary currency icon paired with the price.
					if (this.esCannon != 2 && this.esCannon != 3) {
						if (OFFERWALL == false) {
							AGIcon cubo_0 = new AGIcon(((this.esCannon == 2) ? Tx.candadoIcon : AG.EM().MMC().primary.texture), AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - (82 * this.shape.size.ratio)), shape.size.ratio * ((this.esCannon == 2) ? 0.520f : 0.400f));
							this.addElement(cubo_0);
							float temp = (float)((this.esCannon == 2) ? (6.0f * this.shape.size.ratio) : (3.0f * this.shape.size.ratio));
							cubo_0.moveCenterAndObjective(-((tit_Texto_3.getWidth() * 0.5f) + (temp)), 0.0f);
							tit_Texto_3.moveCenterAndObjective((cubo_0.shape.size.width * 0.5f) + (temp), 0.0f);
						}
					}
				}
			}
			else {
				this.sizeToAdd = 0.0f;
				this.colorUnpressed = 1.0f;
				this.colorPressed = 1.0f;
				QualeLin_2 tit_Texto_3 = new QualeLin_2(AG2DPoint.AG2DPointMake(this.shape.center.x, this.shape.center.y - (82 * this.shape.size.ratio)), AG2DSize.AG2DSizeMake(72 * this.shape.size.ratio, 37.8f * this.shape.size.ratio), "MAX");
				tit_Texto_3.haveShadow = false;
				tit_Texto_3.setTextSizeAndObjective(this.shape.size.ratio * 0.75f);
				this.addElement(tit_Texto_3);
			}
			}
			

			// If the button is still held when rebuilt, for example while update keeps firing
			// upgrades, touch is called again so the fresh elements get the touched state.
			if (this.isTouched() == true) {
				this.touch();
			}
		}
	}

	public void update(double timeElapsed) {
		super.update(timeElapsed);
		// Holding the button repeats the upgrade, more times per frame the longer it is held
		if (propiedad != null) {
			// With 1 to 3 units held, one activity fires per frame. Above 3 there are two, and
			// above 6 three; holding 4 units fires twice each frame. Nothing repeats unless the
			// entry's canUpgradeFast is set.
			if (this.timePressed > 1.0f) {
				if (propiedad.canUpgradeFast == true) {
					this.alternancia++;
					if (this.alternancia >= 1) {
						this.alternancia = 0;
						this.doActivity();
						if (this.timePressed > 3.0f) { this.doActivity(); }
						if (this.timePressed > 6.0f) { this.doActivity(); }
					}
				}
			}
		}
	}

	/**
	 * Checks only horizontal overlap with the main menu's game area, and returns true when there
	 * is no MainMenu.ref. With area1 spanning 0 to 320, a card from 100 to 268 counts as on screen
	 * and one starting at 330 does not.
	 */
	public boolean isInScreen() {
		if (MainMenu.ref != null) {
			AG2DRect area0 = this.getArea();
			AG2DRect area1 = MainMenu.ref.gameArea.getArea();
			
			if (area0.X2() >= area1.X1() && area0.X1() <= area1.X2()) { return true; } else { return false; }
		}
		return true;
	}
	
	/**
	 * Reuses the button for another card. The stored entry is looked up through
	 * Cards.getByNum(p.value), not p itself. saveReference and refButton are left alone. The
	 * existing activity must be an AGAct, and its value becomes p.value, or 0 for an empty slot,
	 * before the layout is rebuilt.
	 */
	public void changeCardButton(EnumUpgradable p, int cannon, boolean activable, boolean purchaseHueco) {
		this.propiedad = (p != null) ? Cards.getByNum(p.value) : null;
		this.esCannon = cannon;
		this.activableCard = activable;
		this.purchaseHueco = purchaseHueco;
		((AGAct)this.getActivity()).setValue((p != null) ? p.value : 0.0f);
		this.initButton();
	}
	
}
