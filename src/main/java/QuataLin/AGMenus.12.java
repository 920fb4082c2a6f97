package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;
import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import QuataVio.AGProgressBar;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

/**
 * Each method builds a new list of elements for one menu, positioned relative to the container's
 * centre. Titles come from createTitle, and buttons that dismiss the menu use closeMenuFunction
 * with the same menuReference and header.
 */
public class AGMenus extends AGMenu {

    public AGArrayList<TorlaNix_2> menuVipPointsExplanation(TorlaNix_2 container, TorlaNix_2 header, AGMenu menuReference) {
        AGArrayList<TorlaNix_2> menuObjects = new AGArrayList<>();

        menuObjects.add(createTitle(container, header, "VIP"));

        // Three localized strings are joined with single spaces and end in " VIP.". Each
        // translation has to read correctly in that order.
        String str = AGBasicString.format("%@ %@ %@ VIP.",
                DalneRex_2.shared().get("vip_system_explanation"),
                DalneRex_2.shared().get("explanation_how_get_vip_points"),
                DalneRex_2.shared().get("points"));
        QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x,
                container.shape.center.y + 33f),
                AG2DSize.AG2DSizeMake(container.shape.size.width * 0.84f, 192),
                str);
        text.haveShadow = false;
        text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.setColorAndObjective(AGColor.AGColorTextBase);
        menuObjects.add(text);

        text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x - 132f,
                container.shape.center.y - 100f),
                AG2DSize.AG2DSizeMake(200, 34),
                AGBasicString.format("- %@", AGBasicString.capitalize(DalneRex_2.shared().get("get"))));
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.haveShadow = false;
        text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.setColorAndObjective(AGColor.AGColorTextBase);
        menuObjects.add(text);
        // both amount labels are placed after the width of this first "get" label
        QualeLin_2 firstGetText = text;


        // The amount's 100-wide box is centred so that its left edge is center.x - 232 +
        // firstGetText.getWidth() + 10. Here -232 is the left edge of the 200-wide "get" box
        // centred at -132. For example, a getWidth() of 60 puts this centre at center.x - 112 and
        // the left edge at center.x - 162.
        text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x - 182f + firstGetText.getWidth() + 10f, text.shape.center.y),
                AG2DSize.AG2DSizeMake(100, 34),
                "1");
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.colorize(AGColor.Constants.NoStrokeYellow_Brown);
        menuObjects.add(text);

        // The icon's x comes from the amount label's own area and width plus 23. So the icon moves
        // with the amount's length: "10" pushes it further right than "1".
        AGIcon icon = new AGIcon(AGConstants_2.textureVipPointCorona,
                AG2DPoint.AG2DPointMake(text.getArea().X1() + text.getWidth() + 23f, text.shape.center.y + 1f),
                0.8f);
        menuObjects.add(icon);


        // Half of the 240 width is 120, so centring at icon.x + 120 + 25 puts this box's left edge
        // 25 to the right of the icon's centre.
        text = new QualeLin_2(AG2DPoint.AG2DPointMake(icon.shape.center.x + 120f + 25f, icon.shape.center.y),
                AG2DSize.AG2DSizeMake(240, 34),
                AGBasicString.concatenate(DalneRex_2.shared().get("per_ad_seen"), "."));
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.haveShadow = false;
        text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.setColorAndObjective(AGColor.AGColorTextBase);
        menuObjects.add(text);


        // left 2
        text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x - 132f,
                container.shape.center.y - 144f),
                AG2DSize.AG2DSizeMake(200, 34),
                AGBasicString.format("- %@", AGBasicString.capitalize(DalneRex_2.shared().get("get"))));
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.haveShadow = false;
        text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.setColorAndObjective(AGColor.AGColorTextBase);
        menuObjects.add(text);

        // This uses firstGetText's width, not the width of the "get" label just above it. That
        // keeps the "1" and "10" in one column even if the two labels measure differently.
        text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x - 182f + firstGetText.getWidth() + 10f, text.shape.center.y),
                AG2DSize.AG2DSizeMake(100, 34),
                "10");
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.colorize(AGColor.Constants.NoStrokeYellow_Brown);
        menuObjects.add(text);

        icon = new AGIcon(AGConstants_2.textureVipPointCorona,
                AG2DPoint.AG2DPointMake(text.getArea().X1() + text.getWidth() + 23f, text.shape.center.y + 1f),
                0.8f);
        menuObjects.add(icon);

        text = new QualeLin_2(AG2DPoint.AG2DPointMake(icon.shape.center.x + 120f + 25f, icon.shape.center.y),
                AG2DSize.AG2DSizeMake(240, 34),
                AGBasicString.concatenate(DalneRex_2.shared().get("per_day_played"), "."));
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.haveShadow = false;
        text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.725f);
        text.setColorAndObjective(AGColor.AGColorTextBase);
        menuObjects.add(text);

        return menuObjects;
    }

    public AGArrayList<TorlaNix_2> menuAdsPrivacy(TorlaNix_2 container, TorlaNix_2 header, AGMenu menuReference) {
        AGArrayList<TorlaNix_2> menuObjects = new AGArrayList<>();

        menuObjects.add(createTitle(container, header, DalneRex_2.shared().get("privacy")));

        QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y + 132f),
                AG2DSize.AG2DSizeMake(container.shape.size.width * 0.90f, 304f),
                DalneRex_2.shared().get("ads_privacy_description_base"));
        text.alignment = QualeLinAlign.IzquierdaCentrado;
        text.setColorAndObjective(AGColor.AGColorTextBase);
        text.haveShadow = false;
        text.setTextSizeAndObjective(0.55f);
        menuObjects.add(text);
        QualeLin_2 description = text;

        // translucent backdrop
        AGDrawableSquare grad = new AGDrawableSquare(
                AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 151f),
                AG2DSize.AG2DSizeMake(container.shape.size.width, 174f),
                AGColor.AGColorTransparent06);
        menuObjects.add(grad);

        // This shares the backdrop's y of -151. The box is 156 high inside the 174-high backdrop
        // and 72% of the container's width, so the text stays inside the shaded area.
        text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 151f),
                AG2DSize.AG2DSizeMake(container.shape.size.width * 0.72f, 156f),
                DalneRex_2.shared().get("ads_privacy_consent"));
        text.setColorAndObjective(AGColor.AGColorTextBase);
        text.haveShadow = false;

        // The consent text may shrink to the description's size but never grows to match it. This
        // keeps the lower block from reading larger than the main text above it.
        if (text.getTextSize() > description.getTextSize()) {
            text.setTextSizeAndObjective(description.getTextSize());
        }

        menuObjects.add(text);

        RenlaLioComposed btn = new RenlaLioComposed(AG2DPoint.AG2DPointMake(container.shape.center.x,
                container.shape.center.y - 331f),
                AG2DSize.AG2DSizeMake(container.shape.size.width - 58f, 110f),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                1f);
        btn.sizeToAdd = -0.05f;
        btn.setActivity(closeMenuFunction(menuReference, header));
        menuObjects.add(btn);
        // Brightening is applied after the button is created and added, but before its caption is
        // attached.
        btn.applyBright();

        text = new QualeLin_2(btn.shape.center.copy(),
                AG2DSize.AG2DSizeMake(btn.shape.size.width * 0.8f, btn.shape.size.height * 0.9f),
                AGBasicString.capitalize(DalneRex_2.shared().get("accept")));
        GMMenu.configureTextForMenu2(text);
        text.setTextSizeAndObjective(1.2f);
        // The caption belongs to the button rather than to the returned list. Only the button is
        // in menuObjects.
        btn.addElement(text);

        return menuObjects;
    }

    AGArrayList<TorlaNix_2> menuReward_Purchase(TorlaNix_2 container, TorlaNix_2 header, AGMenu menuReference) {
        AGArrayList<TorlaNix_2> menuObjects = new AGArrayList<>();
        boolean isCorrectReward = false;
        // offsetY sets only the Ok button's height below the centre.
        float offsetY = 274f;

        // button
        RenlaLioComposed btn = new RenlaLioComposed(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - offsetY),
                AG2DSize.AG2DSizeMake(464f, 100f),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        menuObjects.add(btn);
        btn.applyBright();

        // button text
        QualeLin_2 text = new QualeLin_2(btn.shape.center.copy(),
                AG2DSize.AG2DSizeMake(btn.shape.size.width * 0.8f, btn.shape.size.height * 0.66f),
                DalneRex_2.shared().get("Ok"));
        text.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(text);
        btn.addElement(text);

        // A null id skips the whole reward branch. The menu then falls through to the failure
        // title and a button that only closes.
        String purchaseId = menuReference.useString.get();
        if (purchaseId != null) {

            // reward message
            ObjectStore content;
            content = ObjectStore.getByID(purchaseId);
            // A store entry whose value equals the Null constant counts as an unknown purchase. It
            // is handled the same as a missing id.
            if (content.value != ObjectStore.Constants.Null.value) {

                isCorrectReward = true;
                // The glow and the item icon share the point center.y + 86, and the glow is added
                // to the list first.
                menuObjects.add(createBrillo(container.shape.center.x, container.shape.center.y + 86f));
                menuObjects.add(content.icon(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y + 86f), 150f, 150f, 180f, 180f));


                // label
                AGComposedElement label = new AGComposedElement(AGConstants_2.textureNull,
                        AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 140f),
                        1f);
                label.initWithComposedTexture(Tx.textureMenuBlueBase, label.elements, 464f, 120f, AGColor.AGColorWhite, 0.9f);
                menuObjects.add(label);

                // purchase completed message
                text = new QualeLin_2(label.shape.center.copy(), AG2DSize.AG2DSizeMake(440f, 130f), DalneRex_2.shared().get("PurchaseCompleted"));
                text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
                text.setTextSizeAndObjective(0.95f);
                text.haveShadow = false;
                text.setColorAndObjective(AGColor.AGColorBlueText);
                menuObjects.add(text);

                // complete purchase
                AGActComposed f = new AGActComposed(false);
                // The item is granted before the close objective is added. So tapping Ok first
                // gives the purchase, passing menuReference.useBoolean along, and then closes the
                // menu.
                f.addObjective(AGActBasic.givePurchasedItem(purchaseId, menuReference.useBoolean));
                f.addObjective(closeMenuFunction(menuReference, header));

                btn.setActivity(f);


                // On success the title is the product's capitalised purchase name, added after the
                // other elements rather than first.
                menuObjects.add(createTitle(container, header, AGBasicString.capitalize(content.purchaseName)));
            }
        }

        // Every path ends with exactly one title and one button activity. The success branch sets
        // both, and this block sets them only when that branch did not run.
        if (!isCorrectReward) {
            btn.setActivity(closeMenuFunction(menuReference, header));
            menuObjects.add(createTitle(container, header, DalneRex_2.shared().get("FailedGoldBuy")));
        }

        return menuObjects;
    }

    AGArrayList<TorlaNix_2> menuMegaCofre(TorlaNix_2 container, TorlaNix_2 header, AGMenu menuReference) {
        AGArrayList<TorlaNix_2> menuObjects = new AGArrayList<>();

        menuObjects.add(createTitle(container, header, DalneRex_2.shared().get("megacofre_nombre")));


        // prizes
        AGComposedElement prizesBase = new AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y + 98f),
                1f);
        prizesBase.initWithComposedTexture(Tx.textureMenuBlueBase,
                prizesBase.elements, 470f, 320f,
                AGColor.AGColorWhite, 0.9f);
        menuObjects.add(prizesBase);


        // The reward elements are appended straight into menuObjects at this point. They follow
        // the prizes base and come before the description base in the list.
        GM.G().menuMegaCofre_Rewards(menuObjects, container);


        // description
        AGComposedElement descriptionBase = new AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 160f),
                1f);
        descriptionBase.initWithComposedTexture(Tx.textureMenuBlueBase,
                descriptionBase.elements, 470f, 120f,
                AGColor.AGColorWhite, 0.9f);
        menuObjects.add(descriptionBase);

        // text description
        QualeLin_2 text = new QualeLin_2(descriptionBase.shape.center.copy(), AG2DSize.AG2DSizeMake(420f, 110f),
                AGBasicString.format(DalneRex_2.shared().get("megacofre_description"),
                        GM.G().megaCofre_limitVideo));
        text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.65f);
        text.haveShadow = false;
        text.setColorAndObjective(AGColor.AGColorBlueText);
        menuObjects.add(text);

        // button / bottom part
        if (GM.G().isMegaCofreAvailableToCollect()) {
            // collect
            RenlaLioComposed collectBtn = new RenlaLioComposed(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 302f),
                    AG2DSize.AG2DSizeMake(470f, 92f),
                    Tx.textureMenuGreenButtonGradient,
                    AGColor.AGColorWhite,
                    0.85f);
            menuObjects.add(collectBtn);

            AGActComposed f = new AGActComposed(false);
            // The chest is given before the menu closes, because the objectives run in the order
            // they are added.
            f.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.GiveMegaCofre)));
            f.addObjective(closeMenuFunction(menuReference, header));
            collectBtn.setActivity(f);
            collectBtn.applyBright();


            // collect button text
            text = new QualeLin_2(collectBtn.shape.center.copy(),
                    AG2DSize.AG2DSizeMake(collectBtn.shape.size.width * 0.8f, collectBtn.shape.size.height * 0.66f),
                    AGBasicString.capitalize(DalneRex_2.shared().get("collect")));
            text.setTextSizeAndObjective(1.15f);
            GMMenu.configureTextForMenu2(text);
            collectBtn.addElement(text);

        } else {

            // video progress
            AGProgressBar bar = new AGProgressBar(AG2DPoint.AG2DPointMake(container.shape.center.x + 12f, container.shape.center.y - 302f),
                    AG2DSize.AG2DSizeMake(200f, 44f), null, null, 1, 1, 0);
            bar.initWithComposedTexture(AGConstants_2.textureCircleWhiteArray, bar.elements, 192f, 36f, AGColor.color_bara_megacofre_off, 1.05f);
            menuObjects.add(bar);

            // This bar holds the real count of megaCofre_currentVideo out of megaCofre_limitVideo,
            // at 184x28. That leaves a 4-unit rim of the background bar on each side; for example,
            // 3 of 5 videos fills three fifths of it.
            AGProgressBar progressBar = new AGProgressBar(AG2DPoint.AG2DPointMake(container.shape.center.x + 12f, container.shape.center.y - 302f),
                    AG2DSize.AG2DSizeMake(200f, 44f),
                    null, null, GM.G().megaCofre_currentVideo.get(), GM.G().megaCofre_limitVideo, 0);
            progressBar.initWithComposedTexture(AGConstants_2.textureCircleWhiteArray, progressBar.elements, 184f, 28f, AGColor.color_bara_megacofre_on, 1.05f);
            menuObjects.add(progressBar);

            // The counter text shares the bars' centre but sits 1 unit lower.
            text = new QualeLin_2(AG2DPoint.AG2DPointMake(container.shape.center.x + 12f, container.shape.center.y - 302f - 1f),
                    AG2DSize.AG2DSizeMake(260f, 70f), AGBasicString.format("%d/%d", GM.G().megaCofre_currentVideo.get(), GM.G().megaCofre_limitVideo));
            text.setTextSizeAndObjective(0.6f);
            menuObjects.add(text);

            // video icon
            AGIcon icon = new AGIcon(AGConstants_2.iconVideoGreenStroke, AG2DPoint.AG2DPointMake(bar.shape.center.x - 110f, container.shape.center.y - 302f), 1.6f);
            icon.setRotationAndObjective(-7f);
            menuObjects.add(icon);
        }



        return menuObjects;
    }

    public AGArrayList<TorlaNix_2> menuCloseApp(TorlaNix_2 container, TorlaNix_2 header, AGMenu menuReference) {
        AGArrayList<TorlaNix_2> menuObjects = new AGArrayList<>();

        menuObjects.add(createTitle(container, header, DalneRex_2.shared().get("CloseApp")));

        // base message
        AGComposedElement base = new AGComposedElement(AGConstants_2.textureNull,
                AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y + 66f),
                1f);
        base.initWithComposedTexture(Tx.textureMenuBlueBase,
                base.elements,
                480f, 136f,
                AGColor.AGColorWhite, 0.9f);
        menuObjects.add(base);

        QualeLin_2 text = new QualeLin_2(base.shape.center.copy(),
                AG2DSize.AG2DSizeMake(440f, 100f),
                DalneRex_2.shared().get("SureClose"));
        text.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        text.setTextSizeAndObjective(0.95f);
        text.haveShadow = false;
        text.setColorAndObjective(AGColor.AGColorBlueText);
        menuObjects.add(text);

        // close button
        RenlaLioComposed closeBtn = new RenlaLioComposed(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 210f),
                AG2DSize.AG2DSizeMake(360f, 92f),
                Tx.textureMenuRed,
                AGColor.AGColorWhite,
                0.85f);
        // This button triggers the CloseApplication objective directly. The green button below
        // only closes this menu.
        closeBtn.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.CloseApplication)));
        menuObjects.add(closeBtn);
        closeBtn.applyBright();
        // close button text
        text = new QualeLin_2(closeBtn.shape.center.copy(),
                AG2DSize.AG2DSizeMake(closeBtn.shape.size.width * 0.8f, closeBtn.shape.size.height * 0.66f),
                DalneRex_2.shared().get("CerrarClose"));
        text.setTextSizeAndObjective(1.15f);
        // The red close button's caption uses configureTextForMenu3, while captions on green
        // buttons use configureTextForMenu2.
        GMMenu.configureTextForMenu3(text);
        closeBtn.addElement(text);

        // continue button
        RenlaLioComposed btn = new RenlaLioComposed(AG2DPoint.AG2DPointMake(container.shape.center.x, container.shape.center.y - 100f),
                AG2DSize.AG2DSizeMake(360f, 92f),
                Tx.textureMenuGreenButtonGradient,
                AGColor.AGColorWhite,
                0.85f);
        btn.setActivity(closeMenuFunction(menuReference, header));
        menuObjects.add(btn);
        btn.applyBright();
        // continue button text
        text = new QualeLin_2(btn.shape.center.copy(),
                AG2DSize.AG2DSizeMake(btn.shape.size.width * 0.8f, btn.shape.size.height * 0.66f),
                DalneRex_2.shared().get("ContinueClose"));
        text.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(text);
        btn.addElement(text);


        return menuObjects;
    }

}
