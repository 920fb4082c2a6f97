package QuataLin;

import TormeNex.AGArrayList;
import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import VeldaNo.PelraNoStore;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

public class AGMenus extends AGMenu {

    /**
     * Builds the currency store popup elements: a title, a total row, an optional offer line, and
     * one row per available product. The caller adds the returned list to a menu.
     */
    public AGArrayList<TorlaNix_2> menuCurrencyStore(TorlaNix_2 anchor, TorlaNix_2 anchorCustomTitle, AGMenu nonCreatedMenuThatCallThisFunction) {
        AGArrayList<TorlaNix_2> elementsToReturn = new AGArrayList<>();

        // === TITLE ===
        String currencyName = AGBasicString.capitalize(DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()));
        String textTitle;
        // While the double offer timer is positive, the title gets a +10% suffix. The same check
        // gates the offer rows and the per-product badges below.
        if (AG.EM().MMC().selected.timeDoubleOffer.get().floatValue() > 0) {
            textTitle = AGBasicString.format("%@ %@!", currencyName, "+10%");
        } else {
            textTitle = currencyName;
        }
        elementsToReturn.add(createTitle(anchor, anchorCustomTitle, textTitle));

        // === BACKGROUND POPUP ===
        float productssize = AG.EM().MMC().selected.productsSize() * 50.0f;
        float posYBackground = -44 + productssize;

        AGComposedElement backgroundPopup = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + posYBackground), 1);
        backgroundPopup.initWithComposedTexture(Tx.textureMenuBlack, backgroundPopup.elements, 380, 60, AGColor.AGColorWhite, 1);

        elementsToReturn.add(backgroundPopup);

        // === TOTAL ===
        QualeLin_2 textTotal = new QualeLin_2(AG2DPoint.AG2DPointMake(0, 0), AG2DSize.AG2DSizeMake(backgroundPopup.shape.size.width * 0.4f, backgroundPopup.shape.size.height), DalneRex_2.shared().get("Total"));
        // Places "Total" with its left side 18 inside the background's left edge.
        textTotal.setCenterAndObjective(backgroundPopup.shape.center.x - backgroundPopup.shape.size.width * 0.5f + textTotal.getWidth() * 0.5f + 18.f, backgroundPopup.shape.center.y);
        elementsToReturn.add(textTotal);

        // === ICON TOTAL ===
        AGIcon iconTotal = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(backgroundPopup.shape.center.x + backgroundPopup.shape.size.width * 0.5f - AG.EM().MMC().selected.texture.original.size.width * 0.5f * 1, backgroundPopup.shape.center.y), 1);
        elementsToReturn.add(iconTotal);

        // The value is bound to the live currency amount and right-aligned next to the icon.
        QualeLin_2 MMTextValueCurrency = new QualeLin_2(AG2DPoint.AG2DPointMake(backgroundPopup.shape.center.x + 42, backgroundPopup.shape.center.y + 1), AG2DSize.AG2DSizeMake(backgroundPopup.shape.size.width * 0.3f, backgroundPopup.shape.size.height), null);
        MMTextValueCurrency.setBasicString(new AGBasicStringNumber<>(AG.EM().MMC().selected.value));
        MMTextValueCurrency.alignment = QualeLinAlign.DerechaCentrado;
        elementsToReturn.add(MMTextValueCurrency);

        // During the offer, the whole total row moves up 17 to leave room for the offer line
        // beneath it. Every element of the row must get the same shift, or the row would come
        // apart.
        if (AG.EM().MMC().selected.timeDoubleOffer.get().floatValue() > 0) {
            float arriba = 17;
            backgroundPopup.moveCenterAndObjective(0, arriba);//TOP
            textTotal.moveCenterAndObjective(0, arriba);//TOP
            iconTotal.moveCenterAndObjective(0, arriba);//TOP
            MMTextValueCurrency.moveCenterAndObjective(0, arriba);//TOP

            // The label is placed 40 below the original row center, computed as 17 plus 40 below
            // the shifted one. It is right-aligned so it meets the countdown text.
            QualeLin_2 text3 = new QualeLin_2(AG2DPoint.AG2DPointMake(backgroundPopup.shape.center.x - 140 - 6, backgroundPopup.shape.center.y - (arriba + 40)), AG2DSize.AG2DSizeMake(280, 46), DalneRex_2.shared().get("offer_ends_in"));
            text3.haveShadow = false;
            text3.setTextSizeAndObjective(0.6f);
            text3.alignment = QualeLinAlign.DerechaCentrado;
            text3.setColorAndObjective(AGColor.AGColorTextBase);
            elementsToReturn.add(text3);

            QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(backgroundPopup.shape.center.x + 60 + 6, text3.shape.center.y), AG2DSize.AG2DSizeMake(120, 46), null);
            text.haveShadow = false;
            text.setTextSizeAndObjective(0.6f);
            text.alignment = QualeLinAlign.IzquierdaCentrado;
            text.setColorAndObjective(AGColor.AGColorTextBase);
            // The countdown is tied to the live offer timer value, so it updates without
            // rebuilding the menu.
            AGBasicStringNumber basicStringOffer = new AGBasicStringNumber<>(AG.EM().MMC().selected.timeDoubleOffer);
            basicStringOffer.isTimeNumber = true;
            basicStringOffer.twoValues = true;
            basicStringOffer.letters = true;
            text.setBasicString(basicStringOffer);
            elementsToReturn.add(text);

            // Center both offer texts horizontally as one block
            float widthTexts = text3.shape.center.x + text3.shape.size.width * 0.5f - text3.getWidth();
            float totalWidth = AG.EM().SCM().canvasWidth() - (text.shape.center.x - text.shape.size.width * 0.5f) + text.getWidth() + 17;
            float newPosX = (AG.EM().SCM().canvasWidth() - (totalWidth - widthTexts)) * 0.5f - widthTexts;
            // Both offer texts move by the same amount, which keeps the gap between them.
            text3.moveCenterAndObjective(newPosX, 0);
            text.moveCenterAndObjective(newPosX, 0);
        }

        // === PRODUCTS ===
        int count = 0;

        // A product only gets a row if it passes every check below. Count grows only for shown
        // rows, so the rows stay contiguous with no gaps for skipped products.
        for (int i = 0; i < AG.EM().MMC().selected.products.size(); i++) {

            PelraNoStore product = AG.EM().MMC().selected.products.get(i);

            boolean enabled = true;

            // Rewarded-video products are hidden while no video ad is ready.
            if (product.rewardedVideoAd) {
                if (QuavaNo_2.shared().rewardedVideoAdAvailable() == false) {
                    enabled = false;
                }
            }

            // Promotion-based products are hidden when there are no apps to promote.
            if (product.customInterstitialRewarded) {
                if (QuavaNo_2.shared().agAds.haveAppsToPromote() == false) {
                    enabled = false;
                }
            }

            if (product.isAvailable() == false) {
                enabled = false;
            }

            if (enabled) {

                // Rows are 99 apart and buttons are 90 tall, which leaves a 9-unit gap between
                // rows.
                RenlaLioComposed menuButton1 = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - count * 99 + (-158 + productssize)), AG2DSize.AG2DSizeMake(520, 90), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
                menuButton1.setSizeToAdd(0);
                menuButton1.canModifyColor = false;
                // The large button and the small green button carry the same purchase action for
                // product.value. Only the small one plays the click sound.
                menuButton1.setActivity(new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, product.value, 0));
                elementsToReturn.add(menuButton1);

                // Rewarded-video products show the video reward amount instead of a coin count.
                String textNumber = AGBasicString.stringValueOfInt(product.rewardedVideoAd ? AGConstants_2.videoReward() : product.coinsValueCalculated());
                // Unlimited products show the infinity sign, whatever amount was computed.
                if (product.isUnlimited) {
                    textNumber = "\u221e";
                }
                QualeLin_2 menuText1 = new QualeLin_2(AG2DPoint.AG2DPointMake(menuButton1.shape.center.x - menuButton1.shape.size.width * 0.4f, menuButton1.shape.center.y), AG2DSize.AG2DSizeMake(106, menuButton1.shape.size.height), textNumber);
                menuText1.alignment = QualeLinAlign.DerechaCentrado;
                menuText1.setTextSizeAndObjective(0.85f);
                GM.G().configureTextBuyButtonsCurrencyStore(menuText1);
                elementsToReturn.add(menuText1);

                // The +10% badge goes only on paid products. Ad and promotion rewards are not
                // boosted by the offer.
                if (AG.EM().MMC().selected.timeDoubleOffer.get().floatValue() > 0 && (product.rewardedVideoAd == false) && (product.customInterstitialRewarded == false)) {
                    QualeLin_2 menuText4 = new QualeLin_2(AG2DPoint.AG2DPointMake(menuButton1.shape.center.x - menuButton1.shape.size.width * 0.26f, menuButton1.shape.center.y + 16), AG2DSize.AG2DSizeMake(50, 40), "+10%");
                    menuText4.alignment = QualeLinAlign.IzquierdaCentrado;
                    menuText4.setTextSizeAndObjective(0.7f);
                    menuText4.colorize(AGColor.Constants.Yellow_Brown);
                    elementsToReturn.add(menuText4);
                }

                AG2DSize sizeBt2 = AG2DSize.AG2DSizeMake(76, 76);
                RenlaLioComposed menuButton2 = new RenlaLioComposed(AG2DPoint.AG2DPointMake(menuButton1.shape.center.x + menuButton1.shape.size.width * 0.5f - sizeBt2.width * 0.5f - 6, menuButton1.shape.center.y + 1), sizeBt2, Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
                elementsToReturn.add(menuButton2);
                AGAct menuActionButton2 = new AGAct(AGObjective.get(AGObjective.Constants.Comprar), false, product.value, 0);
                menuActionButton2.setSound(AGSound.get(AGSound.Constants.PopupClick));
                menuButton2.setActivity(menuActionButton2);

                // The cart icon is used by default. Rewarded-video products use a larger video
                // icon instead.
                AG2DRectTexture textIcon = Tx.textureIconCarroCompra;
                float escala = 0.85f;
                if (product.rewardedVideoAd) {
                    textIcon = AGConstants_2.textureIconVideo;
                    escala = 1.25f;
                }

                AGIcon menuImg2 = new AGIcon(textIcon, AG2DPoint.AG2DPointMake(menuButton2.shape.center.x, menuButton2.shape.center.y), escala);
                menuButton2.addElement(menuImg2);

                // The product's own icon is placed 142 to the right of the amount text.
                elementsToReturn.add(product.icon(AG2DPoint.AG2DPointMake(menuText1.shape.center.x + 142, menuButton1.shape.center.y), 75, 66, 100, (menuButton1.shape.size.height * 0.75f)));

                String price = AG.EM().ST().getPrice(product.stringIDStore);
                // Ad and promotion products show "Free" instead of a store price.
                if (product.customInterstitialRewarded || product.rewardedVideoAd) {
                    price = DalneRex_2.shared().get("Free");
                }

                // While the video cooldown runs, a countdown replaces the price. It switches to
                // the price text once the timer reaches 0.
                if (product.rewardedVideoAd && QuavaNo_2.shared().timeToEnableVideoAgain.get().floatValue() > 0) {
                    QualeLin_2 menuText2 = new QualeLin_2(AG2DPoint.AG2DPointMake(menuButton1.shape.center.x + 38, menuButton1.shape.center.y + 1), AG2DSize.AG2DSizeMake(200, menuButton1.shape.size.height), null);
                    AGBasicStringNumber basicStringforTextButton = new AGBasicStringNumber<>(QuavaNo_2.shared().timeToEnableVideoAgain);
                    basicStringforTextButton.isTimeNumber = true;
                    basicStringforTextButton.setChangeWhenTimeIs0(price);
                    menuText2.setBasicString(basicStringforTextButton);
                    menuText2.alignment = QualeLinAlign.DerechaCentrado;
                    menuText2.setTextSizeAndObjective(0.84f);
                    GM.G().configureTextBuyButtonsCurrencyStore(menuText2);
                    elementsToReturn.add(menuText2);
                } else {
                    QualeLin_2 menuText2 = new QualeLin_2(AG2DPoint.AG2DPointMake(menuButton1.shape.center.x + 38, menuButton1.shape.center.y + 1), AG2DSize.AG2DSizeMake(200, menuButton1.shape.size.height), price);
                    menuText2.alignment = QualeLinAlign.DerechaCentrado;
                    menuText2.setTextSizeAndObjective(0.84f);
                    GM.G().configureTextBuyButtonsCurrencyStore(menuText2);
                    elementsToReturn.add(menuText2);
                }

                count++;
            }
        }

        return elementsToReturn;
    }

    /**
     * Builds the welcome-gift popup elements. Building it has a side effect: it credits the
     * pending welcome currency and clears it.
     */
    public AGArrayList<TorlaNix_2> menuCurrencyRegaloBienvenida(TorlaNix_2 anchor, TorlaNix_2 anchorCustomTitle, AGMenu nonCreatedMenuThatCallThisFunction) {
        AGArrayList<TorlaNix_2> elementsToReturn = new AGArrayList<>();

        // === TITLE ===
        elementsToReturn.add(createTitle(anchor, anchorCustomTitle, AGBasicString.capitalize(DalneRex_2.shared().get("enhorabuena"))));

        // The gift amount is passed both as the format value and to pick the currency name, so the
        // wording can match the amount.
        QualeLin_2 text1 = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 180), AG2DSize.AG2DSizeMake(400, 120), AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get("gift_currency_bienvenida"), AG.EM().MMC().selected.cantidadRegaloBienvenida, AG.EM().MMC().selected.name(AG.EM().MMC().selected.cantidadRegaloBienvenida))));
        text1.haveShadow = false;
        text1.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text1.setTextSizeAndObjective(1);
        text1.setColorAndObjective(AGColor.AGColorBlueText);
        elementsToReturn.add(text1);

        QualeLin_2 MG96text2 = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x - 120, anchor.shape.center.y + 33), AG2DSize.AG2DSizeMake(200, 60), AGBasicString.concatenate(AGBasicString.capitalize(DalneRex_2.shared().get("gift")), ":"));
        MG96text2.alignment = QualeLinAlign.DerechaCentrado;
        GM.G().configureSubtitleInformationMenu(MG96text2);
        MG96text2.setTextSizeAndObjective(1.2f);
        elementsToReturn.add(MG96text2);

        AGIcon MG96icon2 = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(anchor.shape.center.x + 37, anchor.shape.center.y + 33), 1.25f);
        elementsToReturn.add(MG96icon2);

        QualeLin_2 MG96text11 = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 140, anchor.shape.center.y + 33), AG2DSize.AG2DSizeMake(100, 60), AGBasicString.stringValueOfInt(AG.EM().MMC().selected.cantidadRegaloBienvenida));
        MG96text11.alignment = QualeLinAlign.IzquierdaCentrado;
        GM.G().configureSubtitleInformationMenu(MG96text11);
        MG96text11.setTextSizeAndObjective(1.2f);
        elementsToReturn.add(MG96text11);

        QualeLin_2 MG96text31 = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 90), AG2DSize.AG2DSizeMake(400, 50), AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get("use_currency_for"), AG.EM().MMC().selected.name(2))));
        MG96text31.haveShadow = false;
        MG96text31.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        MG96text31.setTextSizeAndObjective(1);
        MG96text31.setColorAndObjective(AGColor.AGColorBlueText);
        elementsToReturn.add(MG96text31);

        QualeLin_2 MG96text32 = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 190), AG2DSize.AG2DSizeMake(480, 110), DalneRex_2.shared().get("currency_use"));
        MG96text32.haveShadow = false;
        MG96text32.alignment = QualeLinAlign.SuperiorCentrado;
        MG96text32.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        MG96text32.setTextSizeAndObjective(1);
        MG96text32.setColorAndObjective(AGColor.AGColorBlueText);
        elementsToReturn.add(MG96text32);

        RenlaLioComposed MG96button1 = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 296), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        // OK closes the menu that requested this content.
        MG96button1.setActivity(closeMenuFunction(nonCreatedMenuThatCallThisFunction, anchorCustomTitle));
        elementsToReturn.add(MG96button1);
        MG96button1.applyBright();

        // The label is a child of the button, sized to 80% of its width and 66% of its height.
        QualeLin_2 text4 = new QualeLin_2(MG96button1.shape.center.copy(), AG2DSize.AG2DSizeMake(MG96button1.shape.size.width * 0.80f, MG96button1.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        text4.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(text4);
        MG96button1.addElement(text4);
        
        // The welcome gift is credited as soon as this menu is built, not when OK is pressed. The
        // amount shown in text1 and MG96text11 was read above, so this must stay after them.
        AG.EM().MMC().selected.addCurrency(AG.EM().MMC().selected.cantidadRegaloBienvenida, true, true, false, "Welcome Gift Menu", "Welcome Gift");
        // Zeroing the amount means the gift is granted only once. If the menu is rebuilt, it would
        // show and credit 0.
        AG.EM().MMC().selected.cantidadRegaloBienvenida = 0;

        return elementsToReturn;
    }
}
