package QuataLin;

import TormeNex.AGArrayList;

import QuavaNo.AGAdsManager;
import QuavaNo.AGAppInfo;
import QuavaNo.QuavaNo_2;
import QuavaNo.AGLocalPromotions;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.PelraNoStoreType;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import VeldaNo.PelraNoStore;

import DalneRex.DalneRex_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActCompletionHandler;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.AGBasicStringPricePurchase;
import QualeLin.QualeLin_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

public class AGMenus extends AGMenu {
    /**
     * Shared by all menus. Only menuTextInput reads it, for the edit font size and placeholder.
     */
    public static QualeLin_2 stringRef = null;

    public AGArrayList<TorlaNix_2> menuCustomInterstitialsRewarded(TorlaNix_2 elementRef, TorlaNix_2 elementCloseButton, AGMenu inMenu) {
        AGArrayList<TorlaNix_2> agArrayListRes = new AGArrayList<>();
        String text = AGBasicString.format("%@ %@", DalneRex_2.shared().get("get"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()));
        String titleText = AGBasicString.capitalize(text);
        TorlaNix_2 title = createTitle(elementRef, elementCloseButton, titleText);
        agArrayListRes.add(title);
        AGAdsManager agAds = QuavaNo_2.shared().agAds;
        AGArrayList<TorlaNix_2> box = new AGArrayList<>();
        // The video re-enable time is read but its value is not used here
        QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue();
        if (QuavaNo_2.shared().agAds.promotionsEnabled) {
            int indexAppToShow = 0;
            while (indexAppToShow < agAds.getAppsToPromote().size()) {
                AGAppInfo app = (AGAppInfo) agAds.getAppsToPromote().get(indexAppToShow);
                // These fields are cleared for every app in the list, including apps that
                // canPromote rejects below.
                app.explanation = null;
                app.activityButton = null;
                app.actionText = null;
                if (app.canPromote()) {
                    String text3 = DalneRex_2.shared().get("collect_reward");
                    String freeText = text3;
                    if (!app.isInstalled()) {
                        String text4 = AGBasicString.format("%@ | %@ %@", DalneRex_2.shared().get("Free"), AGBasicString.capitalize(DalneRex_2.shared().get("install")), DalneRex_2.shared().get("application"));
                        freeText = text4;
                    }
                    String installButtonText = "install";
                    // Shows "collect" only when the app is installed and not yet rewarded. An app
                    // that is installed and already rewarded keeps "install".
                    if (app.isInstalled() && !app.isRewarded()) {
                        installButtonText = "collect";
                    }
                    // The flags are checked in the order iOS, then Facebook, then Android. Only
                    // the Facebook branch replaces the first key; every other case keeps
                    // same_device_promotion_1.
                    String cross = "same_device_promotion_1";
                    String crossDos;
                    if (app.iOSPromotoion) {
                        crossDos = "cross_promotion_ios";
                    } else if (app.FacebookPromotion) {
                        cross = "cross_promotion_facebook_1";
                        crossDos = "cross_promotion_facebook_2";
                    } else {
                        crossDos = app.androidPromotion ? "cross_promotion_android" : "same_device_promotion_2";
                    }
                    String combinado = AGBasicString.format("%@ %@ %@", DalneRex_2.shared().get(cross), app.name.get(), DalneRex_2.shared().get(crossDos));
                    AGComposedElement element = buttonCustomInterstitialMenu(app, app.name.get(), freeText, AGBasicString.capitalize(DalneRex_2.shared().get(installButtonText)), 100, new AGActCompletionHandler(app), combinado);
                    AGComposedElement letras = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(-208.0f, 38.0f), 1.0f);
                    letras.elements.refTexture = AG.EM().TM().textureOnline;
                    element.addElement(letras);
                    // Trims one unit from each edge of the app texture. For example, origin
                    // (10,20) with size 64x64 becomes (11,21) with size 62x62.
                    AG2DRectTexture rectTextureIcon = AG2DRectTexture.AG2DRectTextureMake(app.texture.original.origin.x + 1.0f, app.texture.original.origin.y + 1.0f, app.texture.original.size.width - 2.0f, app.texture.original.size.height - 2.0f, app.texture.originalWidth, app.texture.originalHeight);
                    letras.addElement(new AGIcon(rectTextureIcon, letras.shape.center.copy(), 1.5f));
                    box.add(element);
                }
                indexAppToShow++;
            }
        }
        // Centred below the reference centre by 8.15% of its height, so 81.5 lower for a height of
        // 1000.
        AGViewScrollingElement scrollingViewWithObject = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - (elementRef.shape.size.height * 0.0815f)), AG2DSize.AG2DSizeMake(520.0f, 482.0f), GM.G().margenMenusConScrollingView);
        AGViewScrollingElement scrollingView = scrollingViewWithObject;
        // The scrolling view is added even when the box is empty, for example when promotions are
        // disabled or no app can be promoted.
        scrollingView.addArray(box, false, false, false, 6.0f);
        agArrayListRes.add(scrollingView);
        return agArrayListRes;
    }

    public AGArrayList<TorlaNix_2> menuInterstitialInAppPurchase(TorlaNix_2 elementRef, TorlaNix_2 elementCloseButton, AGMenu inMenu) {
        AGArrayList<TorlaNix_2> agArrayListRes = new AGArrayList<>();
        boolean conTiempo = false;
        String tituloString = DalneRex_2.shared().get("special");
        TorlaNix_2 tituloElement = createTitle(elementRef, elementCloseButton, tituloString);
        agArrayListRes.add(tituloElement);
        agArrayListRes.add(createBrillo(elementRef.shape.center.x, elementRef.shape.center.y + 86.0f));
        // The store object is looked up by the menu's useString and used without a null check. The
        // ID must match an existing entry.
        PelraNoStore objectStore = ObjectStore.getByID(inMenu.useString.get());
        PelraNoStore objectStore2 = objectStore;
        // The countdown appears only when time is left. conTiempo then shifts the text box and the
        // buy button down by 40.
        if (objectStore2.timeAvailable.get().floatValue() > 0.0f) {
            QualeLin_2 timeTitle = new QualeLin_2(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - 86.0f), AG2DSize.AG2DSizeMake(420.0f, 46.0f), null);
            timeTitle.haveShadow = false;
            timeTitle.setTextSizeAndObjective(0.6f);
            timeTitle.alignment = QualeLinAlign.Center;
            timeTitle.setColorAndObjective(AGColor.AGColorTextBase);
            AGBasicStringNumber objectStoreStringNumber = new AGBasicStringNumber<>(objectStore2.timeAvailable);
            objectStoreStringNumber.isTimeNumber = true;
            objectStoreStringNumber.twoValues = true;
            objectStoreStringNumber.letters = true;
            AGBasicStringNumber numberTime = objectStoreStringNumber;
            String timeText = AGBasicString.concatenate(DalneRex_2.shared().get("offer_ends_in"), "  ");
            numberTime.preText.set(timeText);
            numberTime.append.set(".");
            numberTime.setChangeWhenTimeIs0(DalneRex_2.shared().get("finished"));
            timeTitle.setBasicString(numberTime);
            agArrayListRes.add(timeTitle);
            conTiempo = true;
        }
        agArrayListRes.add(objectStore2.icon(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y + 86.0f), 150.0f, 150.0f, 180.0f, 180.0f));
        // The box sits 140 below centre, or 180 below when the countdown is shown.
        AGComposedElement theString = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - 140.0f - (conTiempo ? 40 : 0)), 1.0f);
        theString.initWithComposedTexture(Tx.textureMenuBlueBase, theString.elements, 464.0f, 120.0f, AGColor.AGColorWhite, 0.9f);
        agArrayListRes.add(theString);
        String text = "";
        // Other store types leave the text empty, so the box shows no description.
        if (objectStore2.value == ObjectStore.Constants.RemoveADS.value) {
            text = DalneRex_2.shared().get("remove_ads");
        } else if (objectStore2.type == PelraNoStoreType.PrimaryCurrency || objectStore2.type == PelraNoStoreType.SecondaryCurrency) {
            String text2 = DalneRex_2.shared().get("earn_present");
            int value = objectStore2.coinsValueCalculated();
            // The currency name is taken for the computed amount, so it can vary with that value.
            String moneda = (objectStore2.type == PelraNoStoreType.PrimaryCurrency ? AG.EM().MMC().primary : AG.EM().MMC().secondary).name(value);
            text = AGBasicString.format("%@ %d %@.", AGBasicString.capitalize(text2), Integer.valueOf(value), moneda);
        }
        QualeLin_2 textoGanas = new QualeLin_2(theString.shape.center.copy(), AG2DSize.AG2DSizeMake(440.0f, 130.0f), text);
        textoGanas.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        textoGanas.setTextSizeAndObjective(1.0f);
        textoGanas.haveShadow = false;
        textoGanas.setColorAndObjective(AGColor.AGColorBlueText);
        agArrayListRes.add(textoGanas);
        RenlaLioComposed bottomButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - 274.0f - (conTiempo ? 40 : 0)), AG2DSize.AG2DSizeMake(464.0f, 100.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        agArrayListRes.add(bottomButton);
        AGActComposed buttonAct = new AGActComposed(false);
        // The purchase objective is added before the close objective, so it comes first in the
        // composed act.
        AGAct buyAction = new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, objectStore2.value, 0.0f);
        buttonAct.addObjective(buyAction);
        AGActComposed buttonAct2 = buttonAct;
        buttonAct2.addObjective(closeMenuFunction(inMenu, elementCloseButton));
        bottomButton.setActivity(buttonAct2);
        bottomButton.applyBright();
        AG2DPoint center = bottomButton.shape.center.copy();
        float width = bottomButton.shape.size.width * 0.8f;
        float height = bottomButton.shape.size.height * 0.66f;
        AG2DSize size2 = AG2DSize.AG2DSizeMake(width, height);
        QualeLin_2 backText = new QualeLin_2(center, size2, null);
        backText.setTextSizeAndObjective(1.15f);
        // Looks up the same store ID again to show its price on the button.
        AGBasicStringPricePurchase pricePurcharse = new AGBasicStringPricePurchase(ObjectStore.getByID(inMenu.useString.get()).value);
        backText.setBasicString(pricePurcharse);
        GMMenu.configureTextForMenu2(backText);
        bottomButton.addElement(backText);
        return agArrayListRes;
    }

    public AGArrayList<TorlaNix_2> menuInterstitialAGLocalPromotions(TorlaNix_2 elementRef, TorlaNix_2 elementCloseButton, AGMenu inMenu) {
        AGArrayList<TorlaNix_2> agArrayListRes = new AGArrayList<>();
        // Reads AGLocalPromotions.selected for the title, banner and download value. It must be
        // set before this menu is built.
        String text = AGLocalPromotions.selected.appName.get();
        TorlaNix_2 title = createTitle(elementRef, elementCloseButton, text);
        agArrayListRes.add(title);
        AGComposedElement background = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y), 1.0f);
        background.elements.refTexture = AG.EM().TM().localPromotions;
        agArrayListRes.add(background);
        AGIcon icon = new AGIcon(AGLocalPromotions.selected.interstitialBanner, AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y + 10.0f), 1.85f);
        background.addElement(icon);
        RenlaLioComposed bottomButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - 328.0f), AG2DSize.AG2DSizeMake(450.08002f, 97.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        AGAct downloadAct = new AGAct(AGObjective.get(AGObjective.Constants.DownloadAGlocalPromotionsSelected), false, AGLocalPromotions.selected.value, 0.0f);
        bottomButton.setActivity(downloadAct);
        agArrayListRes.add(bottomButton);
        bottomButton.applyBright();
        AG2DPoint center = bottomButton.shape.center.copy();
        float width = bottomButton.shape.size.width * 0.8f;
        float height = bottomButton.shape.size.height * 0.66f;
        AG2DSize size = AG2DSize.AG2DSizeMake(width, height);
        QualeLin_2 backText = new QualeLin_2(center, size, DalneRex_2.shared().get("download"));
        backText.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(backText);
        bottomButton.addElement(backText);
        return agArrayListRes;
    }

    public AGArrayList<TorlaNix_2> menuTutorialMainMenu(TorlaNix_2 elementRef, TorlaNix_2 elementCloseButton, AGMenu inMenu) {
        AGArrayList<TorlaNix_2> agArrayListRes = new AGArrayList<>();
        String text = DalneRex_2.shared().get("How_to_play");
        TorlaNix_2 title = createTitle(elementRef, elementCloseButton, text);
        agArrayListRes.add(title);
        GMMenu.menuHowPlayMainMenu(agArrayListRes, elementRef, elementCloseButton);
        // Scaling is applied after every element has been added, so the title and the how-to-play
        // content all take the close button's ratio.
        applySize(agArrayListRes, elementCloseButton.shape.size.ratio);
        return agArrayListRes;
    }

    /**
     * The overloads fill in defaults: no accept act, a close button shown, and no image element.
     */
    public static void createInformationMenu(AG2DRectTexture agg2DRectTextureInformation, String tituloMenu, String informationTitle, String informationDescription, boolean buttonOkShow, boolean animated, AGActBasic actToAddInCloseActivity) {
        createInformationMenuWithAcceptAct(agg2DRectTextureInformation, tituloMenu, informationTitle, informationDescription, buttonOkShow, animated, actToAddInCloseActivity, null);
    }

    public static void createInformationMenuWithAcceptAct(AG2DRectTexture agg2DRectTextureInformation, String tituloMenu, String informationTitle, String informationDescription, boolean buttonOkShow, boolean animated, AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {
        createInformationMenuWithAcceptActAndClose(agg2DRectTextureInformation, tituloMenu, informationTitle, informationDescription, buttonOkShow, animated, true, actToAddInCloseActivity, actInAcceptButton);
    }

    public static void createInformationMenuWithAcceptActAndClose(AG2DRectTexture agg2DRectTextureInformation, String tituloMenu, String informationTitle, String informationDescription, boolean buttonOkShow, boolean animated, boolean informationHaveCloseButton, AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {
        TorlaNix_2 agg2DRectTextureInformation_null = null;
        createInformationMenuWithAcceptActAndCloseAndElement(agg2DRectTextureInformation_null, agg2DRectTextureInformation, tituloMenu, informationTitle, informationDescription, buttonOkShow, animated, informationHaveCloseButton, actToAddInCloseActivity, actInAcceptButton);
    }

    public static void createInformationMenuWithAcceptActAndCloseAndElement(TorlaNix_2 agg2DRectTextureInformationElement, AG2DRectTexture agg2DRectTextureInformation, String tituloMenu, String informationTitle, String informationDescription, boolean buttonOkShow, boolean animated, boolean informationHaveCloseButton, AGActBasic actToAddInCloseActivity, AGActBasic actInAcceptButton) {
        // Works on a copy of the Information menu template, so the fields set per call do not
        // change the shared entry.
        AGMenu menu = get(Constants.Information).copy();
        menu.informationImageElement = agg2DRectTextureInformationElement;
        menu.informationImage = agg2DRectTextureInformation;
        menu.informationTitleKey.set(informationTitle);
        menu.informationDescriptionKey.set(informationDescription);
        menu.informationMenuTitle.set(tituloMenu);
        menu.actToAddInCloseActivity = actToAddInCloseActivity;
        menu.actInAcceptButton = actInAcceptButton;
        menu.okButtonVariable = buttonOkShow;
        menu.informationHaveCloseButton = informationHaveCloseButton;
        AG.EM().MM().addMenu(menu, animated);
    }

    public AGArrayList<TorlaNix_2> menuInformation(TorlaNix_2 elementRef, TorlaNix_2 elementCloseButton, AGMenu inMenu) {
        AGArrayList<TorlaNix_2> agArrayListRes = new AGArrayList<>();
        String titulo = inMenu.informationMenuTitle.get();
        // A null title falls back to the capitalized "information" text.
        if (titulo == null) {
            titulo = AGBasicString.capitalize(DalneRex_2.shared().get("information"));
        }
        agArrayListRes.add(createTitle(elementRef, elementCloseButton, titulo));
        float sizeCasilla = 0.0f;
        // A visible OK button pushes the subtitle and the description up by 48 to leave room
        // below.
        if (inMenu.okButtonVariable) {
            sizeCasilla = 48.0f;
        }
        // The box widens by 140 when there is no image of either kind, and grows 160 taller when
        // there is no description. For example, no image and no description gives 430x240. A null
        // title shows as empty text.
        QualeLin_2 textCasillaInformation = new QualeLin_2(AG2DPoint.AG2DPointMake(elementRef.shape.center.x + 10.0f, (elementRef.shape.center.y + 62.0f) + sizeCasilla), AG2DSize.AG2DSizeMake(290 + (inMenu.informationImage == null && inMenu.informationImageElement == null ? 140 : 0), 80 + (inMenu.informationDescriptionKey.get() != null ? 0 : 160)), inMenu.informationTitleKey.get() != null ? inMenu.informationTitleKey.get() : "");
        textCasillaInformation.setTextSizeAndObjective(1.075f);
        GM.G().configureSubtitleInformationMenu(textCasillaInformation);
        agArrayListRes.add(textCasillaInformation);
        if (inMenu.informationImage != null || inMenu.informationImageElement != null) {
            TorlaNix_2 imageInformation;
            if (inMenu.informationImageElement == null) {
                AGIcon nuevo = new AGIcon(inMenu.informationImage, AG2DPoint.AG2DPointMake(0.0f, 0.0f), 1.0f);
                float maxSizeImagenInformation = 76.0f;
                // Scales the image so its longer side becomes 76. For example, 152x100 gives a
                // factor of 0.5, so 76x50. Square or wide images are both bounded by this one
                // value.
                nuevo.setSizeAndObjective(maxSizeImagenInformation / AGMath_2.maxFloat(nuevo.shape.size.width, nuevo.shape.size.height));
                imageInformation = nuevo;
            } else {
                // The stored element is copied, so positioning it here does not move the menu's
                // own element.
                imageInformation = inMenu.informationImageElement.copy();
            }
            // The image is centred on the subtitle box before any shift. The shift below relies on
            // this starting position.
            imageInformation.setCenterAndObjective(textCasillaInformation.shape.center.x, textCasillaInformation.shape.center.y);
            agArrayListRes.add(imageInformation);
            if (inMenu.informationTitleKey.get() != null) {
                AG2DRect rectImageInformation = imageInformation.getArea();
                // With a title, the image moves left by half the text width plus half its own
                // width, so its right edge meets the text's left edge. For example, text 290 wide
                // and image 76 wide gives -183. This needs the image centred on the text first.
                imageInformation.moveCenterAndObjective(-((textCasillaInformation.getWidth() * 0.5f) + (rectImageInformation.size.width * 0.5f)), 0.0f);
                // After the image is placed, the text moves right by 24 and the image by 2, which
                // leaves a 22-unit gap between them.
                textCasillaInformation.moveCenterAndObjective(24.0f, 0.0f);
                imageInformation.moveCenterAndObjective(2.0f, 0.0f);
            }
        }
        if (inMenu.informationDescriptionKey.get() != null) {
            QualeLin_2 textDescriptionInformation = new QualeLin_2(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, (elementRef.shape.center.y - 90.0f) + sizeCasilla), AG2DSize.AG2DSizeMake(elementRef.shape.size.width * 0.84f, 192.0f), inMenu.informationDescriptionKey.get());
            textDescriptionInformation.haveShadow = false;
            textDescriptionInformation.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
            textDescriptionInformation.setTextSizeAndObjective(0.9f);
            textDescriptionInformation.setColorAndObjective(AGColor.AGColorTextBase);
            agArrayListRes.add(textDescriptionInformation);
        } else {
            textCasillaInformation.moveCenterAndObjective(0.0f, -90.0f);
            textCasillaInformation.haveShadow = false;
            textCasillaInformation.strokeSize = 0.0f;
            textCasillaInformation.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
            textCasillaInformation.setTextSizeAndObjective(0.9f);
            textCasillaInformation.setColorAndObjective(AGColor.AGColorTextBase);
        }
        if (inMenu.okButtonVariable) {
            RenlaLioComposed botonDown = new RenlaLioComposed(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, elementRef.shape.center.y - 196.0f), AG2DSize.AG2DSizeMake(380.0f, 92.0f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
            AGActComposed buttonAct2 = new AGActComposed(false);
            // The accept act is copied and added before the close objective, so it comes first in
            // the composed act.
            if (inMenu.actInAcceptButton != null) {
                buttonAct2.addObjective((AGActBasic) inMenu.actInAcceptButton.copy());
            }
            buttonAct2.addObjective(closeMenuFunction(inMenu, elementCloseButton));
            botonDown.setActivity(buttonAct2);
            agArrayListRes.add(botonDown);
            botonDown.applyBright();
            AG2DPoint center = botonDown.shape.center.copy();
            float width = botonDown.shape.size.width * 0.8f;
            float height = botonDown.shape.size.height * 0.56f;
            AG2DSize size = AG2DSize.AG2DSizeMake(width, height);
            QualeLin_2 str = new QualeLin_2(center, size, DalneRex_2.shared().get("Ok"));
            GMMenu.configureTextForMenu2(str);
            botonDown.addElement(str);
        }
        return agArrayListRes;
    }

    public AGArrayList<TorlaNix_2> menuTextInput(TorlaNix_2 elementRef, TorlaNix_2 elementCloseButton, AGMenu inMenu) {
        AGArrayList<TorlaNix_2> agArrayListRes = new AGArrayList<>();
        String text = AGBasicString.capitalize(DalneRex_2.shared().get("write"));
        TorlaNix_2 title = createTitle(elementRef, elementCloseButton, text);
        agArrayListRes.add(title);
        // Reads the static stringRef. It has to be assigned before this menu is built, or this
        // line throws.
        float topPart = stringRef.fontEditSize();
        float bottomPart = AG.EM().SCM().canvasHeight() * 0.7115f;
        // The label sits 45% of the way from this bottom line up to the title's Y1. For example,
        // canvas 1000 and font 40 give a bottom of 731.5. With a top of 900, the label's y is
        // 731.5 + 0.45 * 168.5 = 807.325.
        float bottom = bottomPart + (topPart * 0.5f);
        float top = title.getArea().Y1();
        QualeLin_2 ingresarBandeja = new QualeLin_2(AG2DPoint.AG2DPointMake(elementRef.shape.center.x, bottom + ((top - bottom) * 0.45f)), AG2DSize.AG2DSizeMake(elementRef.shape.size.width * 0.8f, elementRef.shape.size.height * 0.15f), AGBasicString.format("%@:", stringRef.placeHolder.get()));
        ingresarBandeja.haveShadow = false;
        ingresarBandeja.setColorAndObjective(AGColor.AGColorTextBase);
        ingresarBandeja.setTextSizeAndObjective(0.8f);
        agArrayListRes.add(ingresarBandeja);
        return agArrayListRes;
    }

}
