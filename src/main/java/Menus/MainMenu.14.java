package Menus;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;
import VelmeVo.AGObjective;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;
import QuataVio.AGViewScrollingElement;
import ElveVik.Tx;
import GameElements.LateralButton;
import GameElements.UpgradeEnumButton;
import NorleTix.BoosterType;
import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.Enhancers;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Prestige;

/**
 * Main game view: the floating gift, the side button panels, the active card slots, the card buy
 * buttons and the level-based card rewards.
 */
public class MainMenu extends AGMainViewInterface_2
{
    public AGGameArray superiorMenusSuperiores;
    public AGNumber<Long> nivelActual;
    public long blockLevelReached;
    public AGDrawableSquare gameArea;
    public float gameRatioCalculated;
    public AGComposedElement avisoPrestigeCompleto;
    public AGViewScrollingElement activeCards;
    public RenlaLioComposed buyCardButton;
    public RenlaLioComposed buyRareCardButton;
    public AG2DPoint finOndaRegalo;
    public AGComposedElement botonesMargenIzquierdo;
    public AGComposedElement botonesMargenDerecho;
    public AGComposedElement cardsMenu;

    public void creaRegaloFlotaPantalla()
    {
        // Starts 150 ratio units below the bottom edge of the canvas, so the gift enters from off
        // screen.
        RenlaLio_2 botonRegalo = new RenlaLio_2(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() + (gameRatioCalculated * 150f)));
        botonRegalo.fullArea = true;
        AGActComposed regaloACortar = new AGActComposed(false);
        // Tapping opens the gift box menu and then deletes the button, so each floating gift can
        // be collected once.
        regaloACortar.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.GiftBox), true));
        regaloACortar.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        botonRegalo.setActivity(regaloACortar);
        superiorMenusSuperiores.add(botonRegalo);
        botonRegalo.setUpdateSpeed(gameRatioCalculated * 100f);
        botonRegalo.addElement(AGMenus.createBrillo(botonRegalo.shape.center.x, botonRegalo.shape.center.y));
        botonRegalo.addElement(new AGIcon(Tx.giftBox, AG2DPoint.AG2DPointMake(botonRegalo.shape.center.x, botonRegalo.shape.center.y), 2.25f));
        botonRegalo.setSizeAndObjective(gameRatioCalculated * 0.725f);
        // The gift floats across the screen along a sine wave, then deletes itself
        AGArrayList<AG2DPoint> onda = new AGArrayList<AG2DPoint>();
        float anchoOneda = gameArea.shape.size.width * 0.4f;
        AGMath_2.waveSinePoints(onda, botonRegalo.shape.center, finOndaRegalo, anchoOneda, 2.50f, 1f, anchoOneda * 0.75f, 100);
        // The loop reads exactly 100 points, the same count passed to waveSinePoints above; keep
        // the two in step, or get(i) runs past the list or leaves points unused.
        for (int i = 0; i < 100; ++i)
        {
         AG2DPoint punto = onda.get(i);
         botonRegalo.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, punto.x, punto.y));
        }
        // Queued after the last wave point, so a gift that is never tapped removes itself once it
        // has crossed the screen.
        botonRegalo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        // The objectives copied each point's x and y as plain floats, so freeing the point list
        // here leaves the queued path intact.
        AGTemplateFunctions.Delete(onda);
    }

    public long currentPriceForRegaloFlotaPantalla()
    {
        // A draw of 8 to 15 scaled by 0.1 gives a ratio around 0.8 to 1.5; a draw of 12 gives 1.2.
        float valorRatioPodriaRecibir = AGMath_2.random(8, 15) * 0.1f;
        long starsQuePuedeRecibirApartirNumeroEstrellas = AGMath_2.roundl(BoosterType.maxStarsForPrize() * valorRatioPodriaRecibir);
        // Floors the reward at the top level price. With 1000 max stars, ratio 1.2 and a top price
        // of 1500, the result is 1500.
        starsQuePuedeRecibirApartirNumeroEstrellas = (starsQuePuedeRecibirApartirNumeroEstrellas < currentPriceForLevelUserTop() ? AGMath_2.roundl(currentPriceForLevelUserTop()) : starsQuePuedeRecibirApartirNumeroEstrellas);
        // The card multiplier and the enhancer value are added before multiplying, so each raises
        // the reward on its own.
        return AGMath_2.roundl(starsQuePuedeRecibirApartirNumeroEstrellas * (Cards.get(Cards.Constants.GiftBoxQuality).getPercentageMultiplier() + Enhancers.get(Enhancers.Constants.GiftBoxEnhancer1).applyValueCalculatedForGame()));
    }
               
    public long currentPriceForRegaloFlotaPantallaSame()
    {
        // Fixed at 1.1 instead of random, so with unchanged game state repeated calls return the
        // same amount.
        float valorRatioPodriaRecibir = 1.1f;
        long starsQuePuedeRecibirApartirNumeroEstrellas = AGMath_2.roundl(BoosterType.maxStarsForPrize() * valorRatioPodriaRecibir);
        // The threshold is 60% of the top level price but the replacement is 110% of it. With a
        // top price of 1000, 550 stars becomes 1100 while 650 stays 650.
        starsQuePuedeRecibirApartirNumeroEstrellas = (starsQuePuedeRecibirApartirNumeroEstrellas < currentPriceForLevelUserTop() * 0.6f ? AGMath_2.roundl(currentPriceForLevelUserTop() * 1.1f) : starsQuePuedeRecibirApartirNumeroEstrellas);
        return AGMath_2.roundl(starsQuePuedeRecibirApartirNumeroEstrellas * (Cards.get(Cards.Constants.GiftBoxQuality).getPercentageMultiplier() + Enhancers.get(Enhancers.Constants.GiftBoxEnhancer1).applyValueCalculatedForGame()));
    }

    public float margenVerticalEntreBotonesLaterales()
    {
        return gameRatioCalculated * 7f;
    }

    /**
     * Stacks the element above the last one in the panel. aJugar puts it first in the list, deAlto
     * starts it just past the screen edge so it slides in, and the panel is then restacked.
     */
    public void addElementToBotoneraLateral(TorlaNix_2 element, boolean aIzquierda, boolean deAlto, boolean aJugar)
    {
        AGComposedElement botonera = (aIzquierda ? botonesMargenIzquierdo : botonesMargenDerecho);
        float nuevaYObjetivo = gameArea.getArea().Y2() - (gameRatioCalculated * 30f);
        if (botonera.elements.size() > 0)
        {
         TorlaNix_2 booster = botonera.elements.get(botonera.elements.size()-1);
         nuevaYObjetivo = booster.shape.center.y -(booster.getArea().size.height * 0.5f) - margenVerticalEntreBotonesLaterales();
        }
        element.setUpdateSpeed(gameRatioCalculated * 400f);
        element.setCenterAndObjective(botonera.shape.center.x, nuevaYObjetivo - (element.getArea().size.height * 0.5f));
        if (aJugar)
        {
         botonera.elements.addAt(element,0);
        }
        else
        {
         botonera.addElement(element);
        }
        if (deAlto)
        {
         element.setCenter(aIzquierda ? -(element.getArea().size.width * 1.1f) : (AG.EM().SCM().canvasWidth()+(element.getArea().size.width * 1.1f)), element.shape.center.y);
        }
        updateBotoneraLateral(aIzquierda);
    }

    public void updateBotoneraLateral(boolean aIzquierda)
    {
        float nuevaYObjetivo = gameArea.getArea().Y2() - (gameRatioCalculated * 15f);
        AGComposedElement botonera = (aIzquierda ? botonesMargenIzquierdo : botonesMargenDerecho);
        for (int i = 0; i < botonera.elements.size(); ++i)
        {
         // Every element of both side panels is cast to LateralButton, so anything added through
         // addElementToBotoneraLateral must be one.
         LateralButton botonLateral = (LateralButton) botonera.elements.get(i);
         // Buttons that are deleted or being deleted are skipped and take up no slot in the stack.
         if (botonLateral.eliminat == false && botonLateral.preparingToDelete == false)
         {
             // Only a button whose centre differs from the running target gets a new objective and
             // advances the target by its height plus the margin.
             if (botonLateral.shape.center.y != nuevaYObjetivo)
             {
              botonLateral.setObjectiveCenter(botonLateral.getObjectiveCenter().x, nuevaYObjetivo - (botonLateral.getArea().size.height * 0.5f));
              // Each step is the button height plus margenVerticalEntreBotonesLaterales.
              nuevaYObjetivo -= (botonLateral.getArea().size.height*1f) + margenVerticalEntreBotonesLaterales();
             }
         }
        }
    }

    public void enableDisableBotoneraLateralTouches(boolean aIzquierda, boolean enable)
    {
        AGComposedElement botonera = (aIzquierda ? botonesMargenIzquierdo : botonesMargenDerecho);
        for (int i = 0; i < botonera.elements.size(); ++i)
        {
         TorlaNix_2 botonLateral = botonera.elements.get(i);
         botonLateral.setCanTouch(enable);
        }
    }

    /**
     * Only the first 15 entries of activeCards are scanned, so it must hold at least 15
     * UpgradeEnumButton elements. Returns the first empty, activable, non-purchase slot, or null
     * when there is none.
     */
    public UpgradeEnumButton availableButtonToActive()
    {
        UpgradeEnumButton botonRet = null;
        for (int i = 0; i < 15 ; ++i)
        {
         if (botonRet == null)
         {
             final UpgradeEnumButton booster = (UpgradeEnumButton) activeCards.elements.get(i);
             if (booster.propiedad == null && booster.activableCard && booster.purchaseHueco == false)
             {
              botonRet = booster;
             }
         }
        }
        return botonRet;
    }

    /**
     * Returns the first of the 15 slots that holds a placed card with this value, or null when
     * none matches.
     */
    public UpgradeEnumButton activeCardReference(int valueCard)
    {
        UpgradeEnumButton botonRet = null;
        for (int i = 0; i < 15; ++i)
        {
         if (botonRet == null)
         {
             UpgradeEnumButton booster = (UpgradeEnumButton) activeCards.elements.get(i);
             if (booster.propiedad != null && booster.activableCard == false && booster.purchaseHueco == false)
             {
                 if (booster.propiedad.value == valueCard)
                 {
                  botonRet = booster;
                 }
             }
         }
        }
        return botonRet;
    }

    public void createBuyCardsButton()
    {
        // Flags the old button for removal before rebuilding, so calling this again refreshes the
        // price and availability.
        if (buyCardButton != null)
        {
         buyCardButton.eliminat = true;
         buyCardButton = null;
        }
        // Height is 16.5% of the menu height, capped so that 5.25 times it stays within 80% of the
        // menu width. For a 300 by 600 menu: 99 * 5.25 = 519.75 > 240, so the height becomes 240 /
        // 5.25, about 45.7.
        float heightButton = (cardsMenu.shape.size.height*0.165f * 5.25f) > cardsMenu.shape.size.width*0.80f ? (cardsMenu.shape.size.width*0.80f / 5.25f) : (cardsMenu.shape.size.height*0.165f);
        float widthButton = 5.25f*heightButton;
        // The button is only 0.55 of widthButton wide and sits left of the card area centre; the
        // rare button mirrors it to the right.
        buyCardButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(activeCards.shape.center.x - (widthButton*0.6f*0.475f), cardsMenu.shape.center.y-(cardsMenu.shape.size.height*0.36f)), AG2DSize.AG2DSizeMake(widthButton * 0.55f, heightButton), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, gameRatioCalculated);
        buyCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyCardButton);
        buyCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyCard)));
        TorlaNix_2 cartaDos = Cards.composeQuestionCardOfQuality(CardType.Constants.Common.value, buyCardButton.shape.center.x-(buyCardButton.shape.size.width*0.335f), buyCardButton.shape.center.y+(buyCardButton.shape.size.height*0.025f));
        // Scales each card so its height is 60% of the button height, whatever the card's own
        // size.
        cartaDos.setSizeAndObjective((buyCardButton.shape.size.height*0.6f)/cartaDos.shape.size.height);
        cartaDos.setRotationAndObjective(-14f);
        buyCardButton.addElement(cartaDos);
        TorlaNix_2 cartaTres = Cards.composeQuestionCardOfQuality(CardType.Constants.Rare.value, buyCardButton.shape.center.x-(buyCardButton.shape.size.width*0.185f), buyCardButton.shape.center.y+(buyCardButton.shape.size.height*0.025f));
        cartaTres.setSizeAndObjective((buyCardButton.shape.size.height*0.6f)/cartaTres.shape.size.height);
        cartaTres.setRotationAndObjective(5f);
        buyCardButton.addElement(cartaTres);
        // With this flag set the button shows "x", the card price and the secondary currency icon.
        // Otherwise it shows "1" and "x", and both cards move right by 40% of the button width.
        if (ZaltaZa_2.getBoolean("TutorialCartasConRegalo2_2", false))
        {
         QualeLin_2 textoPrecio = new QualeLin_2(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x, buyCardButton.shape.center.y+(buyCardButton.shape.size.height*0.025f)), AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width*0.15f, buyCardButton.shape.size.height*0.6f), "x");
         textoPrecio.colorize(AGColor.Constants.NoStrokeWhite_Green);
         textoPrecio.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.009f);
         buyCardButton.addElement(textoPrecio);
         QualeLin_2 precioCompra = new QualeLin_2(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x+(buyCardButton.shape.size.width*0.17f), buyCardButton.shape.center.y), AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width*0.165f, buyCardButton.shape.size.height*0.6f), AGBasicString.stringValueOfLong(Cards.getCardPrice()));
         precioCompra.colorize(AGColor.Constants.NoStrokeWhite_Green);
         precioCompra.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.012f);
         buyCardButton.addElement(precioCompra);
         // Placed right of the price by 55% of the text width, then moved a further 70% of the
         // icon's own width.
         AGIcon altoImporte = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(precioCompra.shape.center.x + (precioCompra.getWidth()*0.55f), buyCardButton.shape.center.y), buyCardButton.shape.size.height * 0.006f);
         altoImporte.moveCenterAndObjective(altoImporte.shape.size.width * 0.7f, 0f);
         buyCardButton.addElement(altoImporte);
        }
        else
        {
         QualeLin_2 textoPrecio = new QualeLin_2(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x-(buyCardButton.shape.size.width*0.23f), buyCardButton.shape.center.y), AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width*0.15f, buyCardButton.shape.size.height*0.6f), "1");
         textoPrecio.colorize(AGColor.Constants.NoStrokeWhite_Green);
         textoPrecio.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.0145f);
         buyCardButton.addElement(textoPrecio);
         QualeLin_2 precioCompra = new QualeLin_2(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x-(buyCardButton.shape.size.width*0.115f), buyCardButton.shape.center.y+(buyCardButton.shape.size.height*0.025f)), AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width*0.15f, buyCardButton.shape.size.height*0.6f), "x");
         precioCompra.colorize(AGColor.Constants.NoStrokeWhite_Green);
         precioCompra.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.011f);
         buyCardButton.addElement(precioCompra);
         cartaDos.moveCenterAndObjective(buyCardButton.shape.size.width*0.4f, 0f);
         cartaTres.moveCenterAndObjective(buyCardButton.shape.size.width*0.4f, 0f);
        }
        // The button is hidden, not removed, so it can be shown again without being rebuilt.
        if (Cards.availableCardsForPurchaseNormalAndRare() == false)
        {
         buyCardButton.setIsHidden(true);
        }
    }

    void createBuyRareCardsButton()
    {
        if (buyRareCardButton != null)
        {
         buyRareCardButton.eliminat = true;
         buyRareCardButton = null;
        }
        // Same sizing rule as the normal buy button, but capped at 82.5% of the menu width instead
        // of 80%.
        float heightButton = (cardsMenu.shape.size.height*0.165f * 5.25f) > cardsMenu.shape.size.width*0.825f ? (cardsMenu.shape.size.width*0.825f / 5.25f) : (cardsMenu.shape.size.height*0.165f);
        float widthButton = 5.25f*heightButton;
        buyRareCardButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(activeCards.shape.center.x + (widthButton*0.6f*0.475f), cardsMenu.shape.center.y-(cardsMenu.shape.size.height*0.36f)), AG2DSize.AG2DSizeMake(widthButton * 0.55f, heightButton), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, gameRatioCalculated);
        buyRareCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyRareCardButton);
        buyRareCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyRareCard)));
        TorlaNix_2 cartaUno = Cards.composeQuestionCardOfQuality(CardType.Constants.RareRare.value, buyRareCardButton.shape.center.x-(buyRareCardButton.shape.size.width*0.340f), buyRareCardButton.shape.center.y+(buyRareCardButton.shape.size.height*0.010f));
        cartaUno.setSizeAndObjective((buyRareCardButton.shape.size.height*0.6f)/cartaUno.shape.size.height);
        cartaUno.setRotationAndObjective(-24f);
        buyRareCardButton.addElement(cartaUno);
        TorlaNix_2 cartaDos = Cards.composeQuestionCardOfQuality(CardType.Constants.Epic.value, buyRareCardButton.shape.center.x-(buyRareCardButton.shape.size.width*0.25f), buyRareCardButton.shape.center.y+(buyRareCardButton.shape.size.height*0.060f));
        cartaDos.setSizeAndObjective((buyRareCardButton.shape.size.height*0.6f)/cartaDos.shape.size.height);
        cartaDos.setRotationAndObjective(0f);
        buyRareCardButton.addElement(cartaDos);
        TorlaNix_2 cartaTres = Cards.composeQuestionCardOfQuality(CardType.Constants.Legendary.value, buyRareCardButton.shape.center.x-(buyRareCardButton.shape.size.width*0.16f), buyRareCardButton.shape.center.y+(buyRareCardButton.shape.size.height*0.010f));
        cartaTres.setSizeAndObjective((buyRareCardButton.shape.size.height*0.6f)/cartaTres.shape.size.height);
        cartaTres.setRotationAndObjective(18f);
        buyRareCardButton.addElement(cartaTres);
        QualeLin_2 textoPrecio = new QualeLin_2(AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x, buyRareCardButton.shape.center.y+(buyRareCardButton.shape.size.height*0.025f)), AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width*0.15f, buyRareCardButton.shape.size.height*0.6f), "x");
        textoPrecio.colorize(AGColor.Constants.NoStrokeWhite_Green);
        textoPrecio.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.009f);
        buyRareCardButton.addElement(textoPrecio);
        QualeLin_2 precioCompra = new QualeLin_2(AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x+(buyRareCardButton.shape.size.width*0.16f), buyRareCardButton.shape.center.y), AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width*0.20f, buyRareCardButton.shape.size.height*0.6f), AGBasicString.stringValueOfLong(Cards.getRareCardPrice()));
        precioCompra.colorize(AGColor.Constants.NoStrokeWhite_Green);
        precioCompra.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.012f);
        buyRareCardButton.addElement(precioCompra);
        AGIcon altoImporte = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(precioCompra.shape.center.x + (precioCompra.getWidth()*0.55f), buyRareCardButton.shape.center.y), buyRareCardButton.shape.size.height * 0.006f);
        altoImporte.moveCenterAndObjective(altoImporte.shape.size.width * 0.7f, 0f);
        buyRareCardButton.addElement(altoImporte);
        if (Cards.availableCardsForPurchaseRareAndEpic() == false)
        {
         buyRareCardButton.setIsHidden(true);
        }
    }

    public void regalaCarta(String identifierOfRegalo, int prestigeLevel, Cards.Constants codeOfCard)
    {
        // Granted once per identifier, only after the prestige level is reached and while the
        // prestige-complete notice is hidden.
        if (Prestige.prestigeLevel() >= prestigeLevel && ZaltaZa_2.getBoolean(identifierOfRegalo, false) == false && avisoPrestigeCompleto.getIsHidden())
        {
         // Prestige numbers are zero-based here, so prestigeLevel must be at least 1.
         Prestige prestigio = Prestige.getByNum(prestigeLevel-1);
         // Saved before the dialog is built, so later calls never offer this card again, whatever
         // happens to the dialog.
         ZaltaZa_2.saveBoolean(identifierOfRegalo, true);
         AGComposedElement regalo = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0f, 0f), 1f);
         regalo.fullArea = true;
         TorlaNix_2 tarjeta = Cards.composeQuestionCardOfQuality(Cards.get(codeOfCard).cardType.value, 25f, 0f);
         regalo.addElement(tarjeta);
         regalo.setSizeAndObjective(1.10f);
         AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(regalo, null, AGBasicString.capitalize(DalneRex_2.shared().get("cards")), "",AGBasicString.format(DalneRex_2.shared().get("card_reward_by_prestige"), prestigio.priceBase), true, true, false, new AGAct(GMObjective.get(GMObjective.Constants.GiveCardByID), false, codeOfCard.value, 0f), null);
        }
    }

    public void regalaCartaByBlockLevel(String identifierOfRegalo, int level, Cards.Constants codeOfCard)
    {
        long prestigeLevel = level;
        // Either the current level or the highest block level reached can unlock the card.
        if ((nivelActual.get().longValue() >= prestigeLevel || blockLevelReached >= prestigeLevel) && ZaltaZa_2.getBoolean(identifierOfRegalo, false) == false && avisoPrestigeCompleto.getIsHidden())
        {
         ZaltaZa_2.saveBoolean(identifierOfRegalo, true);
         AGComposedElement regalo = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0f, 0f), 1f);
         regalo.fullArea = true;
         TorlaNix_2 tarjeta = Cards.composeQuestionCardOfQuality(Cards.get(codeOfCard).cardType.value, 25f, 0f);
         regalo.addElement(tarjeta);
         regalo.setSizeAndObjective(1.10f);
         AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(regalo, null, AGBasicString.capitalize(DalneRex_2.shared().get("cards")), "",AGBasicString.format(DalneRex_2.shared().get("card_reward_by_prestige"), level), true, true, false, new AGAct(GMObjective.get(GMObjective.Constants.GiveCardByID), false, codeOfCard.value, 0f), null);
        }
    }

    /**
     * Each identifier is a stored flag; renaming one makes that card be offered again. All
     * thresholds already passed open their dialogs in the same call.
     */
    public void regalaCartas()
    {
        regalaCartaByBlockLevel("RegaloSpeedCard_2", 25, Cards.Constants.SpeedQuality);
        regalaCartaByBlockLevel("RegaloDiscountCard_2", 50, Cards.Constants.DiscountCard);
        regalaCartaByBlockLevel("RegaloCartasStars2", 75, Cards.Constants.StarsQuality2);
        regalaCartaByBlockLevel("RegaloCartasStormBooster_2", 100, Cards.Constants.StormQuality);
        regalaCartaByBlockLevel("RegaloDiscountCard_4", 150, Cards.Constants.DiscountCard2);
        regalaCartaByBlockLevel("RegaloCannonPower_2", 200, Cards.Constants.PowerQuality3);
        regalaCartaByBlockLevel("RegaloCannonSpeed_2", 275, Cards.Constants.SpeedQuality3);
        regalaCartaByBlockLevel("RegaloDiscountCard_5", 350, Cards.Constants.DiscountCard3);
        regalaCartaByBlockLevel("RegaloPowerCard_Legendary", 500, Cards.Constants.PowerQuality5);
        regalaCartaByBlockLevel("RegaloDiscountCard_Legendary", 750, Cards.Constants.DiscountCard5);
    }
}
