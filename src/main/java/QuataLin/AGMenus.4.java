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
import VelmeVo.SyroNoStyle;
import VelmeVo.QualeLinAlign;

import VeldaNo.PelraNoStore;

import DalneRex.DalneRex_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

/**
 * Builds the element lists for the reward, prize and need-currency menus. Each method returns
 * elements placed relative to the anchor's center and leaves adding them to the caller.
 */
public class AGMenus extends AGMenu {

    public AGArrayList<TorlaNix_2> menuReward(TorlaNix_2 anchor, TorlaNix_2 panel, AGMenu parent) {
        AGArrayList<TorlaNix_2> output = new AGArrayList<>();
        // Must run before the pay-out actions below are built, because they read the currency type
        // from the selected entry at construction time.
        AG.EM().MMC().selected = parent.selectedCurrency;
        TorlaNix_2 title = createTitle(anchor, panel,
                DalneRex_2.shared().get("YourReward"));
        output.add(title);
        TorlaNix_2 brillo = createBrillo(anchor.shape.center.x, anchor.shape.center.y + 90);
        output.add(brillo);
        AGIcon icon = new AGIcon(parent.useTexture, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 90), 2.0f);
        // Caps the icon at 180 units per side. The factor is taken against the original texture
        // size, so an original width of 120 shown at 2.0 (240) is rescaled to 1.5 (180). The
        // height check runs on the already resized icon.
        if (icon.shape.size.width > 180)
            icon.setSizeAndObjective(180 / icon.texCoords.original.size.width);
        if (icon.shape.size.height > 180)
            icon.setSizeAndObjective(180 / icon.texCoords.original.size.height);
        output.add(icon);
        QualeLin_2 cantity = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 94, anchor.shape.center.y + 50),
                AG2DSize.AG2DSizeMake(100, 60), AGBasicString.format("x" + "%ld", parent.useValue));
        GM.G().configureSubtitleInformationMenu(cantity);
        cantity.alignment = QualeLinAlign.IzquierdaCentrado;
        cantity.setTextSizeAndObjective(1.25f);
        output.add(cantity);
        AGComposedElement frameBack = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 150), 1.0f);
        frameBack.initWithComposedTexture(Tx.textureMenuBlueBase, frameBack.elements, 516, 160, AGColor.AGColorWhite, 0.9f);
        output.add(frameBack);
        QualeLin_2 description = new QualeLin_2(frameBack.shape.center.copy(), AG2DSize.AG2DSizeMake(496, 130), parent.useString.get());
        description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorBlueText);
        output.add(description);
        // With the video option there are two 250-wide buttons: the x2 video one on the right
        // (+133) and the x1 one on the left (-133). Without it, one 516-wide button is centered.
        if (parent.duplicateByVideo) {
            RenlaLioComposed buttonVideo = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x + 133, anchor.shape.center.y - 284),
                    AG2DSize.AG2DSizeMake(250, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
            buttonVideo.setSizeToAdd(0);
            output.add(buttonVideo);
            buttonVideo.applyBright();
            buttonVideo.canTouchByRewardedVideo = true;
            AGActBasic act = AGActBasic.showRewardedVideo("Reward Menu", "X2 Reward");
            // The double pay-out and the menu close are run together as the video's reward
            // activity, so the menu only closes through this button once the video grants the
            // reward.
            AGActComposed uniqueAct = new AGActComposed(false);
            uniqueAct.addObjective(AGActBasic.giveCurrencyNormalOrVisual(parent.useValue * 2, AG.EM().MMC().selected.currencyType, false, AG.EM().SCM().canvasWidth() * 0.500f, AG.EM().SCM().canvasHeight() * 0.500f, AG.EM().SCM().canvasWidth() * 0.175f, parent.useString2.get(), parent.useString3.get()));
            uniqueAct.addObjective(closeMenuFunction(parent, panel));
            act.setVideoRewardActivity(uniqueAct);
            buttonVideo.setActivity(act);
            QualeLin_2 text = new QualeLin_2(buttonVideo.shape.center.copy(),
                    AG2DSize.AG2DSizeMake(buttonVideo.shape.size.width * 0.80f, buttonVideo.shape.size.height * 0.66f),
                    "x2");
            text.setTextSizeAndObjective(1.15f);
            GMMenu.configureTextForMenu2(text);
            buttonVideo.addElement(text);
            // When no free videos are available, a video icon is put at the text's left edge. Icon
            // and text are then pushed apart by a quarter icon width plus 8 so the pair stays
            // centered on the button.
            if (QuavaNo_2.haveFreeVideos() == false) {
                AGIcon video = new AGIcon(AGConstants_2.textureIconVideo,
                        AG2DPoint.AG2DPointMake(text.shape.center.x - text.getWidth() * 0.5f, text.shape.center.y), 1.25f);
                buttonVideo.addElement(video);
                video.moveCenterAndObjective(-(video.shape.size.width * 0.25f) - 8, 0);
                text.moveCenterAndObjective(video.shape.size.width * 0.25f + 8, 0);
            }
        }
        RenlaLioComposed button;
        if (parent.duplicateByVideo)
            button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x - 133, anchor.shape.center.y - 284),
                    AG2DSize.AG2DSizeMake(250, 92), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 0.85f);
        else
            button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 284),
                    AG2DSize.AG2DSizeMake(516, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        button.setSizeToAdd(0);
        output.add(button);
        button.applyBright();
        AGActComposed unique = new AGActComposed(false);
        unique.addObjective(AGActBasic.giveCurrencyNormalOrVisual(parent.useValue, AG.EM().MMC().selected.currencyType, false, AG.EM().SCM().canvasWidth() * 0.500f, AG.EM().SCM().canvasHeight() * 0.500f, AG.EM().SCM().canvasWidth() * 0.175f, parent.useString2.get(), parent.useString3.get()));
        unique.addObjective(closeMenuFunction(parent, panel));
        button.setActivity(unique);
        QualeLin_2 text = new QualeLin_2(button.shape.center.copy(),
                AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.66f),
                parent.duplicateByVideo ? "x1" : DalneRex_2.shared().get("Ok"));
        text.setTextSizeAndObjective(1.15f);
        // The blue x1 button and the green Ok button use different text styles. The green one
        // matches the x2 video button.
        if (parent.duplicateByVideo)
            GMMenu.configureTextForMenu(text);
        else
            GMMenu.configureTextForMenu2(text);
        button.addElement(text);
        return output;
    }

    /**
     * Prize popup with no buttons. A tap anywhere pays the prize and closes the menu.
     */
    public AGArrayList<TorlaNix_2> menuCleanPrize(TorlaNix_2 anchor, TorlaNix_2 panel, AGMenu parent) {
        AGArrayList<TorlaNix_2> output = new AGArrayList<>();
        AG.EM().MMC().selected = parent.selectedCurrency;
        TorlaNix_2 brillo = createBrillo(anchor.shape.center.x, anchor.shape.center.y + 100);
        brillo.setSizeAndObjective(1.4f);
        output.add(brillo);
        AGIcon icon = new AGIcon(AG.EM().MMC().selected.texture,
                AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 100), 2.1f);
        output.add(icon);
        QualeLin_2 cantity = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y - 15),
                AG2DSize.AG2DSizeMake(240, 80), AGBasicString.format("+%@", AGMath_2.reduceByLetterComplete(
                parent.useValue)));
        cantity.colorize(AG.EM().MMC().selected.isHardCurrency ? AGColor.Constants.White_DarkBlue
                : AGColor.Constants.Yellow_Brown);
        cantity.setTextSizeAndObjective(1.4f);
        output.add(cantity);
        // Invisible touch area sized to the whole canvas, so any tap triggers the pay-out.
        RenlaLio_2 clickArea = new RenlaLio_2(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y));
        clickArea.shape.size.width = AG.EM().SCM().canvasWidth();
        clickArea.shape.size.height = AG.EM().SCM().canvasHeight();
        output.add(clickArea);
        AGActComposed unique = new AGActComposed(false);
        // The currency animation starts from the icon's center.
        unique.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(parent.useValue, AG.EM().MMC().selected.currencyType, false, icon.shape.center, AG.EM().SCM().canvasWidth() * 0.135f, "clean_menu_reward", "clean_menu_reward"));
        unique.addObjective(closeMenuFunction(parent, panel));
        clickArea.setActivity(unique);
        return output;
    }

    public AGArrayList<TorlaNix_2> menuNeedCurrency(TorlaNix_2 anchor, TorlaNix_2 panel, AGMenu parent) {
        AGArrayList<TorlaNix_2> output = new AGArrayList<>();
        // A positive double-offer time switches the title to the currency name with "+10%" instead
        // of the "need" text.
        boolean special = AG.EM().MMC().selected.timeDoubleOffer.get().floatValue() > 0;
        String base = AGBasicString.format("%@ %@!", DalneRex_2.shared().get("need"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()));
        TorlaNix_2 title = createTitle(anchor, panel,
                AGBasicString.capitalize(special ? AGBasicString.format("%@ %@!", AG.EM().MMC().selected.name(2), "+10%") : base));
        output.add(title);
        base = AGBasicString.format("%@ %@ %@ %@!", DalneRex_2.shared().get("needCurrencyText1"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()),
                DalneRex_2.shared().get("needCurrencyText2"), DalneRex_2.shared().get(AG.EM().MMC().selected.name_plural.get()));
        QualeLin_2 description = new QualeLin_2(AG2DPoint.AG2DPointMake(anchor.shape.center.x, anchor.shape.center.y + 178),
                AG2DSize.AG2DSizeMake(480, 130),
                base);
        description.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        description.setTextSizeAndObjective(1.0f);
        description.haveShadow = false;
        description.setColorAndObjective(AGColor.AGColorTextBase);
        output.add(description);
        PelraNoStore video = null;
        boolean foundVideoOffer = false;
        // The first rewarded-video product is used only while an ad is available. A custom
        // interstitial product replaces it whenever apps can be promoted, so the last such product
        // in the list wins.
        for (int i = 0; i < AG.EM().MMC().selected.products.size(); i++) {
            PelraNoStore product = AG.EM().MMC().selected.products.get(i);
            if (product.rewardedVideoAd && QuavaNo_2.shared().rewardedVideoAdAvailable() && !foundVideoOffer) {
                video = product;
                foundVideoOffer = true;
            }
            if (product.customInterstitialRewarded && QuavaNo_2.shared().agAds.haveAppsToPromote()) {
                video = product;
                foundVideoOffer = true;
            }
        }
        // Vertical layout of the product rows: starting offset and spacing depend on whether a free offer row is shown
        float step;
        float top;
        // With a free row at -10, the next rows sit at -158 and -306 (step 148). Without it they
        // sit at -50 and -270 (top 170, step 220).
        if (foundVideoOffer) {
            createObjectStoreInfo(video, anchor, panel, output, -160, -10, DalneRex_2.shared().get("Free"), parent, false, foundVideoOffer, false);
            step = 148;
            top = -10;
        } else {
            step = 220;
            top = 170;
        }
        String text = DalneRex_2.shared().get("BasicPackage");
        // The base row is labelled "Free" when the selected product is paid by a video or a
        // rewarded interstitial.
        base = AG.EM().MM().selectedProduct.customInterstitialRewarded || AG.EM().MM().selectedProduct.rewardedVideoAd ? DalneRex_2.shared().get("Free") : text;
        createObjectStoreInfo(AG.EM().MM().selectedProduct, anchor, panel, output, -160, top - step, base, parent, false, foundVideoOffer, special);
        // The special offer row is added only when the currency has an offer product set.
        if (AG.EM().MMC().selected.offerProduct.value != ObjectStore.Constants.Null.value) {
            createObjectStoreInfo(AG.EM().MMC().selected.offerProduct, anchor, panel, output, -160, top - step * 2, DalneRex_2.shared().get("special"), parent, true, foundVideoOffer, special);
        }
        return output;
    }
}
