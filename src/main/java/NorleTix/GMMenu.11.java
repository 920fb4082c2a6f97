package NorleTix;

import TormeNex.AGArrayList;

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

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import BraraTec.AGCurrency;

import ObnoZo.ObnoZoObject;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;
import QuataVio.AGViewScrollingElement;
import ElveVik.Tx;

import EltaTia.ObjectStore;

import GameManager.GM;

/**
 * Builds the element lists for the game's menus: skill point purchase, technologies welcome and
 * theme selection.
 */
public class GMMenu extends AGMenu
{

    /**
     * Returns every element of the skill point menu in drawing order. The title and the first
     * offer row use currency; the two rows after it swap secondary currency for currency. When
     * agregorText is true, an explanatory line is added and the balance strip and all offer rows
     * move up to make room.
     */
    public AGArrayList<TorlaNix_2> menuBuySkillPoints(final TorlaNix_2 fondoForEventsWithDelete, final TorlaNix_2 fondoSecondary2, final AGMenu menu, AGCurrency currency_, final AGCurrency currencyOneFirst, boolean agregorText)
    {
        AGCurrency currency = currency_;
        AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();

        //Title
        String titulo = AGBasicString.capitalize(DalneRex_2.shared().get(currency.name_plural.get()));
        array.add(this.createTitle(fondoForEventsWithDelete, fondoSecondary2, titulo));


        //////////MONEY CURRENT ////////////
        AGComposedElement composedElement;
        float anchoMoneda = 190;
        float altoMoneda = 48;
        float offsetLeft = 156;
        AGIcon icono;
        QualeLin_2 labelMoney;
        // Three balance boxes side by side. i=0 shows currency, i=1 the primary currency and i=2
        // the secondary.
        for (int i=0; i<3; i++)
        {
            AGCurrency currencyCurrent2 = currency;
            if (i==1)
                currencyCurrent2 = AG.EM().MMC().primary;
            if (i==2)
                currencyCurrent2 = AG.EM().MMC().secondary;

            // Box centres sit at -190, 0 and +190 from the background centre, one box width apart.
            // They are 266 above centre, or 192 when agregorText is true.
            composedElement = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x - anchoMoneda + i*anchoMoneda, fondoForEventsWithDelete.shape.center.y + 70 + 196 + (agregorText ? -74 : 0)), 1f);
            // The middle box is 30 wider (186 instead of 156), so its icon sits further right than
            // in the outer boxes.
            composedElement.initWithComposedTexture(Tx.textureMenuBlack, composedElement.elements, offsetLeft+(i==1 ? 30 : 0), altoMoneda, AGColor.AGColorWhite, 1f);
            array.add(composedElement);

            // The icon goes near the right edge of the box: centre.x + width/2 - 48*0.625 + 12,
            // which is width/2 - 18 from the box centre.
            icono = new AGIcon(currencyCurrent2.texture, AG2DPoint.AG2DPointMake(composedElement.shape.center.x + composedElement.shape.size.width*.5f - altoMoneda*.625f + 12, composedElement.shape.center.y), 1f);
            // Scales the icon so its height equals the 48 box height, whatever the texture size.
            icono.setSizeAndObjective(altoMoneda / icono.shape.size.height);
            array.add(icono);

            labelMoney = new QualeLin_2(AG2DPoint.AG2DPointMake(icono.shape.center.x, composedElement.shape.center.y + 1f), AG2DSize.AG2DSizeMake(composedElement.shape.size.width*.5f, composedElement.shape.size.height), null);
            // Moves the label left by half its width, half the icon width and 6 more. With right
            // alignment, the number then ends just left of the icon.
            labelMoney.moveCenterAndObjective(-labelMoney.shape.size.width*.5f - icono.shape.size.width*.5f - 6, 0);
            AGBasicStringNumber stringMoney = new AGBasicStringNumber(currencyCurrent2.value);
            stringMoney.reduceWithLetters = true;
            labelMoney.setBasicString(stringMoney);
            labelMoney.setSizeAndObjective(0.85f);
            labelMoney.alignment = QualeLinAlign.DerechaCentrado;
            array.add(labelMoney);
        }
        //////////MONEY CURRENT ////////////




        if (agregorText)
        {
            // The currency's plural name appears twice, in the second and fourth slots of the
            // sentence.
            String text = AGBasicString.format("%@ %@ %@ %@!",
                                               DalneRex_2.shared().get("needCurrencyText1") , DalneRex_2.shared().get(currency.name_plural.get()), DalneRex_2.shared().get("needCurrencyText2"), DalneRex_2.shared().get(currency.name_plural.get()));
            QualeLin_2 elementString = new QualeLin_2(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, fondoForEventsWithDelete.shape.center.y+250f+70), AG2DSize.AG2DSizeMake(480, 130), text);
            elementString.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
            elementString.setTextSizeAndObjective(1f);
            elementString.haveShadow = false;
            elementString.setColorAndObjective(AGColor.AGColorTextBase);
            array.add(elementString);
        }


        RenlaLioComposed offerButton;
        RenlaLioComposed offerButton2;
        QualeLin_2 labelString;
        AGIcon iconMoney2;
        float posY;

        //Offer: in-app purchase of skill points plus secondary currency
        posY = fondoForEventsWithDelete.shape.center.y + 17 + (agregorText ? -60 : 0) + 70;
        {
            offerButton2 = new RenlaLioComposed(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, posY), AG2DSize.AG2DSizeMake(570, 190), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
            offerButton2.setSizeToAdd(0f);
            // The cyan panel is only a backdrop. It takes no touches and keeps its colour, so only
            // the green button inside it responds.
            offerButton2.setCanTouch(false);
            offerButton2.canModifyColor = false;
            array.add(offerButton2);

            AGIcon iconoText = new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(offerButton2.shape.center.x - offerButton2.shape.size.width * 0.4f, offerButton2.shape.center.y - 30), 1.65f);
            array.add(iconoText);
            QualeLin_2 labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 46, offerButton2.shape.center.y - 10 - 30), AG2DSize.AG2DSizeMake(80,80), "x10");
            labelText.alignment = QualeLinAlign.IzquierdaCentrado;
            labelText.setTextSizeAndObjective(1.25f);
            labelText.colorize(AGColor.Constants.Yellow_Brown);
            array.add(labelText);
            array.add(new AGIcon(AGConstants_2.textureIconPlus, AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 107, offerButton2.shape.center.y - 30), 0.8f));
            AGIcon iconoText2 = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 173, offerButton2.shape.center.y - 30), 1f);
            iconoText2.setSizeAndObjective(iconoText.shape.size.height / iconoText2.shape.size.height);
            array.add(iconoText2);
            labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoText2.shape.center.x +78, offerButton2.shape.center.y - 10 - 30), AG2DSize.AG2DSizeMake(120,80), "x250");
            labelText.alignment = QualeLinAlign.IzquierdaCentrado;
            labelText.setTextSizeAndObjective(1.25f);
            labelText.colorize(AGColor.Constants.StrongBlue);
            array.add(labelText);

            //Botoncito
            offerButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(offerButton2.shape.center.x + offerButton2.shape.size.width*.5f - 72 - 35, offerButton2.shape.center.y + 1), AG2DSize.AG2DSizeMake(158.40001f, 85.14001f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
            array.add(offerButton);
            // This button starts the store purchase of the SkillPoints object. Pressing it gives
            // nothing directly.
            offerButton.setActivity(AGActBasic.compraInAppPurchaseByNum(ObjectStore.Constants.SkillPoints.value, "skill_points_menu"));

            // Store price when available, otherwise the "Buy" text
            ObnoZoObject object = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.SkillPoints).stringIDStore);
            String textoComprar = DalneRex_2.shared().get("Buy");
            String textoBoton = object != null ? object.price.get() : textoComprar;
            labelString = new QualeLin_2(AG2DPoint.AG2DPointMake(offerButton.shape.center.x, offerButton.shape.center.y), AG2DSize.AG2DSizeMake(offerButton.shape.size.width*0.85f, offerButton.shape.size.height*0.5f), textoBoton);
            configureTextForMenu2(labelString);
            labelString.setTextSizeAndObjective(1.025f);
            offerButton.addElement(labelString);

            labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(offerButton2.shape.center.x - 89, offerButton2.shape.center.y + 46), AG2DSize.AG2DSizeMake(320,80), DalneRex_2.shared().get("Offer"));
            labelText.setTextSizeAndObjective(1.375f);
            labelText.colorize(AGColor.Constants.StrongBlue);
            array.add(labelText);
        }


        //One skill point for secondary currency
        posY = fondoForEventsWithDelete.shape.center.y - 160 + (agregorText ? -60 : 0) + 70;
        {
            offerButton2 = new RenlaLioComposed(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, posY), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
            offerButton2.setSizeToAdd(0f);
            offerButton2.setCanTouch(false);
            offerButton2.canModifyColor = false;
            array.add(offerButton2);

            AGIcon iconoText = new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(offerButton2.shape.center.x - offerButton2.shape.size.width * 0.3f + 40, offerButton2.shape.center.y - 0), 1.65f);
            array.add(iconoText);
            QualeLin_2 labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 46, offerButton2.shape.center.y - 10), AG2DSize.AG2DSizeMake(80,80), "x1");
            labelText.alignment = QualeLinAlign.IzquierdaCentrado;
            labelText.setTextSizeAndObjective(1.25f);
            labelText.colorize(AGColor.Constants.Yellow_Brown);
            array.add(labelText);

            //Botoncito
            offerButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(offerButton2.shape.center.x + offerButton2.shape.size.width*.5f - 72 - 22 - 40, offerButton2.shape.center.y + 1), AG2DSize.AG2DSizeMake(204f, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
            array.add(offerButton);

            // Costs 10 secondary to get 1 currency. The addCurrency action is passed as the
            // follow-up of canPurchase. The 10 shown on the button is a separate literal, so
            // change both together.
            offerButton.setActivity(AGActBasic.canPurchase(10L, AG.EM().MMC().secondary, true, "skill_points_menu", "buy_1_skill", AGActBasic.addCurrency(1L, currency, true, "skill_points_menu", "buy_1_skill")));

            // The price text sits 16 left of centre to leave room for the currency icon added at
            // +27.
            labelString = new QualeLin_2(AG2DPoint.AG2DPointMake(offerButton.shape.center.x - 16, offerButton.shape.center.y), AG2DSize.AG2DSizeMake(offerButton.shape.size.width*0.9f, offerButton.shape.size.height*0.8f), AGBasicString.stringValueOfInt(10));
            configureTextForMenu2(labelString);
            labelString.setTextSizeAndObjective(1.025f);
            offerButton.addElement(labelString);

            iconMoney2 = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(offerButton.shape.center.x +27, offerButton.shape.center.y + 1), 0.465f);
            offerButton.addElement(iconMoney2);
        }


        //Ten skill points for secondary currency
        posY = fondoForEventsWithDelete.shape.center.y - 300 + (agregorText ? -60 : 0) + 70;
        {
            offerButton2 = new RenlaLioComposed(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, posY), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
            offerButton2.setSizeToAdd(0f);
            offerButton2.setCanTouch(false);
            offerButton2.canModifyColor = false;
            array.add(offerButton2);

            AGIcon iconoText = new AGIcon(currency.texture, AG2DPoint.AG2DPointMake(offerButton2.shape.center.x - offerButton2.shape.size.width * 0.3f + 40, offerButton2.shape.center.y - 0), 1.65f);
            array.add(iconoText);

            //Botoncito
            offerButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(offerButton2.shape.center.x + offerButton2.shape.size.width*.5f - 72 - 22 - 40, offerButton2.shape.center.y + 1), AG2DSize.AG2DSizeMake(204f, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
            array.add(offerButton);

            // Costs 100 secondary to get 10 currency, ten times the single-unit row. The label
            // below repeats 100 and must change with it.
            offerButton.setActivity(AGActBasic.canPurchase(100L, AG.EM().MMC().secondary, true, "skill_points_menu", "buy_10_skill", AGActBasic.addCurrency(10L, currency, true, "skill_points_menu", "buy_10_skill")));

            labelString = new QualeLin_2(AG2DPoint.AG2DPointMake(offerButton.shape.center.x - 16, offerButton.shape.center.y), AG2DSize.AG2DSizeMake(offerButton.shape.size.width*0.9f, offerButton.shape.size.height*0.8f), AGBasicString.stringValueOfInt(100));
            configureTextForMenu2(labelString);
            labelString.setTextSizeAndObjective(1.025f);
            offerButton.addElement(labelString);

            // The icon is at +37 here, not +27, because the wider "100" text needs the room.
            iconMoney2 = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(offerButton.shape.center.x + 37, offerButton.shape.center.y + 1), 0.465f);
            offerButton.addElement(iconMoney2);

            QualeLin_2 labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 46, offerButton2.shape.center.y - 10), AG2DSize.AG2DSizeMake(80,80), "x10");
            labelText.alignment = QualeLinAlign.IzquierdaCentrado;
            labelText.setTextSizeAndObjective(1.25f);
            labelText.colorize(AGColor.Constants.Yellow_Brown);
            array.add(labelText);
        }

        for (int i=0; i<10; i++)
        {
            Enhancers.enhancerPriceByLevel(currency.currencyEarned.get().intValue()+i+(1));
        }


        //Free secondary currency through the offerwall
        posY = fondoForEventsWithDelete.shape.center.y - 440 + (agregorText ? -60 : 0) + 70;
        {
            offerButton2 = new RenlaLioComposed(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, posY), AG2DSize.AG2DSizeMake(570, 120), Tx.textureMenuCyanDark, AGColor.AGColorWhite, 0.78f);
            offerButton2.setSizeToAdd(0f);
            offerButton2.setCanTouch(false);
            offerButton2.canModifyColor = false;
            array.add(offerButton2);

            //Botoncito
            offerButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(offerButton2.shape.center.x + offerButton2.shape.size.width*.5f - 72 - 22 - 40, offerButton2.shape.center.y + 1), AG2DSize.AG2DSizeMake(204f, 77.4f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.7f);
            // This button only opens the offerwall. No currency change is set up in this menu.
            offerButton.setActivity(new AGActBasic(AGObjective.get(AGObjective.Constants.OpenOfferwall)));
            array.add(offerButton);

            labelString = new QualeLin_2(AG2DPoint.AG2DPointMake(offerButton.shape.center.x, offerButton.shape.center.y), AG2DSize.AG2DSizeMake(offerButton.shape.size.width*0.9f, offerButton.shape.size.height*0.8f), AGBasicString.capitalize(DalneRex_2.shared().get("Free")));
            configureTextForMenu2(labelString);
            labelString.setTextSizeAndObjective(1.025f);
            offerButton.addElement(labelString);


            AGIcon iconoText = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(offerButton2.shape.center.x - offerButton2.shape.size.width * 0.3f + 40, offerButton2.shape.center.y - 0), 1.15f);
            array.add(iconoText);
            // The amount is shown as "x?" because this row sets no fixed quantity.
            QualeLin_2 labelText = new QualeLin_2(AG2DPoint.AG2DPointMake(iconoText.shape.center.x + 20 + 40, offerButton2.shape.center.y - 10), AG2DSize.AG2DSizeMake(80,80), "x?");
            labelText.alignment = QualeLinAlign.IzquierdaCentrado;
            labelText.setTextSizeAndObjective(1.25f);
            labelText.colorize(AGColor.Constants.Yellow_Brown);
            array.add(labelText);
        }


        return array;
    }

    /**
     * Welcome screen for technologies. Its single OK button gives the initial gift and closes the
     * menu.
     */
    AGArrayList<TorlaNix_2> menuTechnologiesMenuWelcome(final TorlaNix_2 fondoForEventsWithDelete, final TorlaNix_2 fondoSecondary2, final AGMenu menu)
    {
        AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();

        //Title
        String titulo = AGBasicString.capitalize(DalneRex_2.shared().get("technologies"));
        array.add(this.createTitle(fondoForEventsWithDelete, fondoSecondary2, titulo));


        TorlaNix_2 elemento;
        elemento = new QualeLin_2(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x - 0, fondoForEventsWithDelete.shape.center.y + 108), AG2DSize.AG2DSizeMake(460, 180), DalneRex_2.shared().get("tech_welcome"));
        ((QualeLin_2)elemento).setTextSizeAndObjective(0.8f);
        array.add(elemento);

        elemento = new QualeLin_2(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x - 0, fondoForEventsWithDelete.shape.center.y - 42), AG2DSize.AG2DSizeMake(460, 80), DalneRex_2.shared().get("here_gift"));
        ((QualeLin_2)elemento).setTextSizeAndObjective(0.8f);
        array.add(elemento);

        //Icono
        elemento = new AGIcon(Tx.relampago, AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x - 58, fondoForEventsWithDelete.shape.center.y - 134), 1.35f);
        array.add(elemento);

        // The "+10" text is a literal and must match the 10 given in the action below.
        elemento = new QualeLin_2(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x + 20, fondoForEventsWithDelete.shape.center.y - 134), AG2DSize.AG2DSizeMake(160, 60), "+10");
        ((QualeLin_2)elemento).setTextSizeAndObjective(1.65f);
        array.add(elemento);


        AGActComposed action;
        RenlaLioComposed boton;
        QualeLin_2 labelBoton;


        //Botones OK
        boton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, fondoForEventsWithDelete.shape.center.y - 260), AG2DSize.AG2DSizeMake(394.40002f, 95f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        array.add(boton);

        boton.applyBright();

        labelBoton = new QualeLin_2(boton.shape.center.copy(), AG2DSize.AG2DSizeMake(boton.shape.size.width*.8f, boton.shape.size.height*0.66f), AGBasicString.capitalize(DalneRex_2.shared().get("Ok")));
        labelBoton.setTextSizeAndObjective(1.275f);
        labelBoton.moveCenterAndObjective(0,-1);
        configureTextForMenu2(labelBoton);
        boton.addElement(labelBoton);


        // Initial gift of 10 units, then close the menu
        action = new AGActComposed(false);
        action.addObjective(AGActBasic.giveCurrencyNormalOrVisual(10L, PelraNoStoreType.CurrencyIdx2, true, boton.shape.center.x, boton.shape.center.y, 0.135f*AG.EM().SCM().canvasWidth(), "technologies_menu", "initial_gift"));
        action.addObjective(AGMenus.closeMenuFunction(menu, fondoSecondary2));

        boton.setActivity(action);


        return array;
    }


    /**
     * One button per skin, for indices 0 to Skins.limit - 1. The buttons go in a scrolling view,
     * and choosing one runs ChangeSkin with that skin's value.
     */
    public AGArrayList<TorlaNix_2> menuSelectTheme(final TorlaNix_2 fondoForEventsWithDelete, final TorlaNix_2 fondoSecondary2, final AGMenu menu)
    {
        AGArrayList<TorlaNix_2> array = new AGArrayList<TorlaNix_2>();
        //Title
        String titulo = AGBasicString.capitalize(DalneRex_2.shared().get("themes"));
        array.add(this.createTitle(fondoForEventsWithDelete, fondoSecondary2, titulo));


        AGArrayList<TorlaNix_2> array4th = new AGArrayList<TorlaNix_2>();

        for (int i=0; i<Skins.limit; i++)
        {
            Skins skin = Skins.getByNum(i);
            // Height the inner square loses relative to the outer one, so a band of the background
            // colour stays visible.
            float incr = 28;

            AGActComposed action = new AGActComposed(false);
            AGAct actSkin = new AGAct(GMObjective.get(GMObjective.Constants.ChangeSkin), false, skin.value, 0f);
            action.addObjective(actSkin);

            AGComposedElement square = new AGComposedElement(Tx.blockSquareWhite, AG2DPoint.AG2DPointMake(0f, 0f), 1f);

            square.setColorAndObjective(skin.backgroundColor);
            AGIcon iconEscenario = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(0f, 0f), 1.f);
            // Inner size is the outer size minus 2 in width and minus 28 in height. A 100 by 100
            // square gives 98 by 72, tinted with the game colour over the background colour.
            iconEscenario.shape.size.width = square.shape.size.width-2;
            iconEscenario.shape.size.height = square.shape.size.height-incr;
            iconEscenario.setColorAndObjective(skin.gameColor);
            square.addElement(iconEscenario);

            RenlaLioComposed perCrystalButton = createOptionsMenuButton(square, null, action, AGBasicString.capitalize(DalneRex_2.shared().get(skin.nameKey)));
            array4th.add(perCrystalButton);
        }

        // The view is centred slightly below the background centre, by 8.15% of its height.
        AGViewScrollingElement viewPerCrystalButtons = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(fondoForEventsWithDelete.shape.center.x, fondoForEventsWithDelete.shape.center.y-fondoForEventsWithDelete.shape.size.height*0.0815f), AG2DSize.AG2DSizeMake(520, 482), GM.G().margenMenusConScrollingView);
        viewPerCrystalButtons.addArray(array4th, false, false, false, 6);
        array.add(viewPerCrystalButtons);


        // Scaling runs last, so it also covers the scrolling view and everything added before it.
        AGMenus.applySize(array, fondoSecondary2.shape.size.ratio);


        return array;
    }

}
