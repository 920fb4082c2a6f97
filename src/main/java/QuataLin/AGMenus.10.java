package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;
import RenlaLio.AGIconSpecial;

import AGConstants.AGConstants_2;

import ObteBex.AGDrawableEllipse;
import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import ObnoZo.ObnoZoObject;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import ZalmeLio.ZalmeLio_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import EltaTia.ObjectStore;

import GameManager.GM;

public class AGMenus extends AGMenu {

    /**
     * Builds the treasure menu: a title plus a scrolling list with one cell per chest. Each cell
     * shows the chest icon, a countdown that changes to "open" at zero, and a key button.
     */
    public AGArrayList<TorlaNix_2> menuTreasures(TorlaNix_2 elementToPlaceInside, TorlaNix_2 baseElement, AGMenu menu) {
        AGArrayList<TorlaNix_2> elementsList = new AGArrayList();
        TorlaNix_2 elementTitle = createTitle(elementToPlaceInside, baseElement, AGBasicString.capitalize(DalneRex_2.shared().get("treasures")));
        elementsList.add(elementTitle);
        AGArrayList<TorlaNix_2> buttons = new AGArrayList();
        // getByValue is called with every index from 0 to limit - 1, one cell per chest.
        for (int i = 0; i < ZalmeLio_2.limit; i++) {
            float sp = 148;
            float xVal = 104;
            // Rows step down by 148 from 104 above the panel centre, so i = 0, 1, 2 sit at +104,
            // -44 and -192. The 134-high cells leave a 14-unit gap between them.
            float y = elementToPlaceInside.shape.center.y + (xVal) - (i * sp);
            float x = elementToPlaceInside.shape.center.x;
            ZalmeLio_2 treasure = ZalmeLio_2.getByValue(i);
            // Refresh the chest before currentTime is read below, by the countdown string and by
            // both icons.
            treasure.updateTime();
            float tamLetra = 0.90f;
            AGColor fcmb = AGColor.AGColorWhite;
            RenlaLioComposed cellTreasure = new RenlaLioComposed(AG2DPoint.AG2DPointMake(x, y), AG2DSize.AG2DSizeMake(520, 134), Tx.textureMenuCyanDark, fcmb, tamLetra);
            cellTreasure.setSizeToAdd(0);
            buttons.add(cellTreasure);
            // The cell and the key button carry identical OpenTreasure acts for the same
            // treasure.value, so tapping either one opens the same chest.
            AGAct act = new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, treasure.value, 0);
            cellTreasure.setActivity(act);

            float dx = -192;
            float tam = 96;
            float opa = 0.6f;
            AGColor col = AGColor.AGColorWhite;
            GarraRel_2.composeWithTexture(x + dx, y, Tx.textureMenuBlack, cellTreasure.elements, tam, tam, col, opa);
            AGIcon icon = new AGIcon(treasure.texture, AG2DPoint.AG2DPointMake(x + dx, y), 1.75f);
            cellTreasure.addElement(icon);
            
            String nextString = AGBasicString.concatenate(DalneRex_2.shared().get("next"), ":");
            QualeLin_2 next = new QualeLin_2(AG2DPoint.AG2DPointMake(x + 0, y + 34), AG2DSize.AG2DSizeMake(260, 50), nextString);
            next.alignment = QualeLinAlign.IzquierdaCentrado;
            GM.G().configureTextTreasuresChest(next);
            next.setTextSizeAndObjective(0.80f);
            cellTreasure.addElement(next);
            
            QualeLin_2 textInCell = new QualeLin_2(AG2DPoint.AG2DPointMake(x, y - 20), AG2DSize.AG2DSizeMake(280, 50), null);
            AGBasicStringNumber stringToGive = new AGBasicStringNumber(treasure.currentTime);
            stringToGive.isTimeNumber = true;
            stringToGive.twoValues = true;
            stringToGive.letters = true;
            stringToGive.setChangeWhenTimeIs0(AGBasicString.capitalize(DalneRex_2.shared().get("open")));
            textInCell.setBasicString(stringToGive);
            
            GM.G().configureTextTreasuresChest(textInCell);
            textInCell.setSizeAndObjective(0.90f);
            cellTreasure.addElement(textInCell);
            
            RenlaLioComposed buttonKey = new RenlaLioComposed(AG2DPoint.AG2DPointMake(x + 192, y), AG2DSize.AG2DSizeMake(96, 96), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.80f);
            cellTreasure.addElement(buttonKey);
            AGAct action = new AGAct(AGObjective.get(AGObjective.Constants.OpenTreasure), false, treasure.value, 0);
            buttonKey.setActivity(action);
            AGIconSpecial icKey = new AGIconSpecial(AGConstants_2.textureIconLlaves, AG2DPoint.AG2DPointMake(x + 192, y), 1.75f);
            // The key and the lock both read treasure.currentTime. The key's range runs from 0 up
            // to 0.10 and the lock's starts at 0.10, so both thresholds have to be changed
            // together to keep the switch at one boundary.
            icKey.setDrawAtScoreFloat(treasure.currentTime, 0);
            icKey.setDrawAtScoreMaxFloat(0.10f);
            buttonKey.addElement(icKey);
            
            AGIconSpecial icCheck = new AGIconSpecial(AGConstants_2.textureIconCandadoCerrado, AG2DPoint.AG2DPointMake(x + 192, y), 1.5f);
            icCheck.setDrawAtScoreFloat(treasure.currentTime, 0.10f);
            buttonKey.addElement(icCheck);
        }

        // The scroll view sits 8.15% of the panel height below the panel centre, for example 81.5
        // below on a 1000-high panel, leaving room for the title.
        float heightOffsetPositionView = elementToPlaceInside.shape.size.height * 0.0815f;
        float heightView = 482;
        float scrollSize = GM.G().margenMenusConScrollingView;
        AGViewScrollingElement scrollingElement = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y - (heightOffsetPositionView)), AG2DSize.AG2DSizeMake(520, heightView), scrollSize);
        // The cells are placed only inside the scrolling view; the returned list holds just the
        // title and the view.
        scrollingElement.addArray(buttons, false, false, false, 6);
        elementsList.add(scrollingElement);
        return elementsList;
    }

    /**
     * Builds the remove-ads menu: the product icon between two divider lines, a description, and a
     * price button that buys the product and closes the menu.
     */
    public AGArrayList<TorlaNix_2> menuRemoveADS(TorlaNix_2 elementToPlaceInside, TorlaNix_2 baseElement, AGMenu menu) {
        AGArrayList<TorlaNix_2> elementsList = new AGArrayList();
        TorlaNix_2 ico = ObjectStore.get(ObjectStore.Constants.RemoveADS).icon(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + 130), 120, 120, 130, 130);
        elementsList.add(ico);
        AGDrawableSquare sq = new AGDrawableSquare(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + 20), AG2DSize.AG2DSizeMake(460, 2), AGColor.AGColorBlackTransparent25);
        elementsList.add(sq);

        QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y - 66), AG2DSize.AG2DSizeMake(460, 120), DalneRex_2.shared().get("remove_ads_free_videos"));
        text.setTextSizeAndObjective(0.90f);
        text.haveShadow = false;
        elementsList.add(text);

        AGDrawableSquare sq1 = new AGDrawableSquare(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y - 153), AG2DSize.AG2DSizeMake(460, 2), AGColor.AGColorBlackTransparent25);
        elementsList.add(sq1);

        RenlaLioComposed button = new RenlaLioComposed(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y - 246), AG2DSize.AG2DSizeMake(360, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        elementsList.add(button);

        ObnoZoObject objectFromStore = AG.EM().ST().getObject(ObjectStore.get(ObjectStore.Constants.RemoveADS).stringIDStore);
        String priceString = DalneRex_2.shared().get("Buy");
        // Without a store object, for example before store data is available, the button shows the
        // localized "Buy" label instead of a price.
        if (objectFromStore != null) {
            priceString = objectFromStore.price.get();
        }
        QualeLin_2 textoEnBoboton = new QualeLin_2(button.shape.center.copy(), AG2DSize.AG2DSizeMake(button.shape.size.width * 0.80f, button.shape.size.height * 0.66f), priceString);
        textoEnBoboton.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(textoEnBoboton);
        button.addElement(textoEnBoboton);
        // The purchase objective is added before the close-menu objective, so the purchase is
        // started and then the menu is closed.
        AGActComposed actionBoboton = new AGActComposed(false);
        actionBoboton.addObjective(AGActBasic.compraInAppPurchase(ObjectStore.Constants.RemoveADS, "Menu Remove ADS"));
        actionBoboton.addObjective(closeMenuFunction(menu, baseElement));

        button.setActivity(actionBoboton);

        // Only the elements added so far are scaled; the title is appended afterwards and is left
        // out of this scaling.
        applySize(elementsList, baseElement.shape.size.ratio);
        TorlaNix_2 elementTitle = createTitle(elementToPlaceInside, baseElement, AGBasicString.capitalize(DalneRex_2.shared().get("remove_ads")));
        elementsList.add(elementTitle);
        return elementsList;
    }

    
    /**
     * Builds the contact form with name, subject and message fields, each with a hidden red-cross
     * badge, and a send button that passes the fields and badges to ContactUsComposeEmail.
     */
    public AGArrayList<TorlaNix_2> menuContactUs(TorlaNix_2 elementToPlaceInside, TorlaNix_2 baseElement, AGMenu menu) {
        AGArrayList<TorlaNix_2> elementsList = new AGArrayList();
        TorlaNix_2 elementTitle = createTitle(elementToPlaceInside, baseElement, AGBasicString.capitalize(DalneRex_2.shared().get("contact_us")));
        elementsList.add(elementTitle);
        // Every row is shifted down by 55, which puts the name row at +197, subject at +97,
        // message at -75 and the send button at -265 from the panel centre.
        float sepH = -55;
        float height = 80;
        QualeLin_2 texto;
        float sepY = 252;
        RenlaLio_2 b;
        AGComposedElement element;
        AGDrawableEllipse en;
        AGColor col = AGColor.AGColorRedMidDark;
        AGDrawableSquare sq;

        sepY = 252;
        b = new RenlaLio_2(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + (sepY) + (sepH)));
        b.sizeToAdd = 0;
        b.colorPressed = 1;
        elementsList.add(b);
        b.initWithSquareRounded(b.elements, elementToPlaceInside.shape.size.width - 60, height, 0.05f);
        texto = new QualeLin_2(b.shape.center.copy(), AG2DSize.AG2DSizeMake(elementToPlaceInside.shape.size.width - 100, height), "");
        texto.alignment = QualeLinAlign.IzquierdaCentrado;
        texto.haveShadow = false;
        texto.setColorAndObjective(AGColor.AGColorBlack);
        texto.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        texto.setTextSizeAndObjective(1);
        texto.placeHolderColor = AGColor.AGColorGrey2;
        texto.shadowOffset.x = 0;
        // The name and subject fields reject ';' and '_'; the message field sets no exclusions.
        texto.excludedCharacters.set(";_");
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        texto.prepareForEdit(AGBasicString.capitalize(DalneRex_2.shared().get("your_name")), 25, null);
        elementsList.add(texto);

        // Red cross badge at the right end of the field, starts hidden
        float sepX = 15;
        // The badge's x is the field's right edge minus 26, half the 52-wide ellipse, minus sepX,
        // so the badge sits 15 inside the edge. For a 600-wide panel the field is 540 wide and the
        // badge centre lands 229 right of centre.
        element = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(b.shape.center.x + (b.shape.size.width * 0.5f) - 26 - sepX, b.shape.center.y), 1.0f);
        elementsList.add(element);
        // The field's activity targets its own badge. The badge is then hidden, so it stays
        // invisible until something else shows it.
        AGActBasic hide = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        hide.setElement(element);
        texto.setActivity(hide);
        element.setIsHidden(true);

        en = new AGDrawableEllipse(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52, 52), col);
        en.shape.lados = 24;
        element.addElement(en);

        float fg = 45;
        // Each bar is 31.2 by 7, 60% of the badge diameter. Rotating one by +45 and one by -45
        // draws the cross.
        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(fg);
        element.addElement(sq);

        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(-fg);
        element.addElement(sq);

        sepY = 152;
        b = new RenlaLio_2(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + (sepY) + (sepH)));
        b.sizeToAdd = 0;
        b.colorPressed = 1;
        elementsList.add(b);
        b.initWithSquareRounded(b.elements, elementToPlaceInside.shape.size.width - 60, height, 0.05f);

        texto = new QualeLin_2(b.shape.center.copy(), AG2DSize.AG2DSizeMake(elementToPlaceInside.shape.size.width - 100, height), "");
        texto.alignment = QualeLinAlign.IzquierdaCentrado;
        texto.haveShadow = false;
        texto.setColorAndObjective(AGColor.AGColorBlack);
        texto.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        texto.setTextSizeAndObjective(1);
        texto.placeHolderColor = AGColor.AGColorGrey2;
        texto.shadowOffset.x = 0;
        texto.excludedCharacters.set(";_");
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        texto.prepareForEdit(AGBasicString.capitalize(DalneRex_2.shared().get("subject")), 100, null);
        elementsList.add(texto);

        sepX = 15;
        element = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(b.shape.center.x + (b.shape.size.width * 0.5f) - 26 - sepX, b.shape.center.y), 1.0f);
        elementsList.add(element);

        hide = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        hide.setElement(element);
        texto.setActivity(hide);
        element.setIsHidden(true);

        en = new AGDrawableEllipse(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52, 52), col);
        en.shape.lados = 24;
        element.addElement(en);

        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(fg);
        element.addElement(sq);

        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(-fg);
        element.addElement(sq);

        sepY = -20;
        b = new RenlaLio_2(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + (sepY) + (sepH)));
        b.sizeToAdd = 0;
        b.colorPressed = 1;
        elementsList.add(b);
        // The message field is 140 taller than the single-line fields, 220 in all.
        b.initWithSquareRounded(b.elements, elementToPlaceInside.shape.size.width - 60, height + 140, 0.05f);

        texto = new QualeLin_2(b.shape.center.copy(), AG2DSize.AG2DSizeMake(elementToPlaceInside.shape.size.width - 100, 140 + height), "");
        texto.alignment = QualeLinAlign.IzquierdaCentrado;
        texto.haveShadow = false;
        texto.setColorAndObjective(AGColor.AGColorBlack);
        texto.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        texto.setTextSizeAndObjective(1);
        texto.placeHolderColor = AGColor.AGColorGrey2;
        texto.shadowOffset.x = 0;
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationText);
        texto.setShadowColorAndObjective(AGColor.fontStrongBlueCombinationShadow);
        texto.prepareForEdit(DalneRex_2.shared().get("contact_explain"), 2000, null);
        elementsList.add(texto);

        // Badge at the top right corner of the message field
        sepX = 15;
        // The message field is 220 high, so the badge is placed in its top-right corner, 110 - 41
        // = 69 above its centre, rather than on the centre line.
        element = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(b.shape.center.x + (b.shape.size.width * 0.5f) - 26 - sepX, b.shape.center.y + (b.shape.size.height * 0.5f) - 26 - sepX), 1.0f);
        elementsList.add(element);

        hide = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        hide.setElement(element);
        texto.setActivity(hide);
        element.setIsHidden(true);

        en = new AGDrawableEllipse(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52, 52), col);
        en.shape.lados = 24;
        element.addElement(en);

        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(fg);
        element.addElement(sq);

        sq = new AGDrawableSquare(element.shape.center.copy(), AG2DSize.AG2DSizeMake(52 * (0.6f), 7), AGColor.AGColorWhite);
        sq.setRotationAndObjective(-fg);
        element.addElement(sq);

        // Width is (80 * 0.5) * 10 = 400, computed while height is still 80. The label is added to
        // the message badge, so it is shown and hidden together with that badge.
        texto = new QualeLin_2(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x - 32, element.shape.center.y), AG2DSize.AG2DSizeMake((height * 0.5f) * 10, 56), AGBasicString.format(AGBasicString.capitalize(DalneRex_2.shared().get("min_of_x_characters")), 30));
        texto.setColorAndObjective(col);
        texto.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        texto.setTextSizeAndObjective(0.90f);
        texto.haveShadow = false;

        element.addElement(texto);

        sepY = -210;
        // height is reused for the send button only after every use of the 80-high value above.
        height = 110;
        AGActBasic action;
        RenlaLioComposed bn = new RenlaLioComposed(AG2DPoint.AG2DPointMake(elementToPlaceInside.shape.center.x, elementToPlaceInside.shape.center.y + (sepY) + (sepH)), AG2DSize.AG2DSizeMake(elementToPlaceInside.shape.size.width - 58, height), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
        bn.sizeToAdd = -0.05f;
        elementsList.add(bn);
        bn.applyBright();
        texto = new QualeLin_2(bn.shape.center.copy(), AG2DSize.AG2DSizeMake(bn.shape.size.width * 0.80f, bn.shape.size.height * 0.56f), AGBasicString.capitalize(DalneRex_2.shared().get("send")));
        GMMenu.configureTextForMenu2(texto);

        bn.addElement(texto);

        // The three input fields, then their three badges
        action = new AGActBasic(AGObjective.get(AGObjective.Constants.ContactUsComposeEmail));
        // The six references are read by position in elementsList, so the insertion order above
        // must not change: 0 is the title, then each field adds its button, text and badge, which
        // puts the name, subject and message texts at 2, 5 and 8 and their badges at 3, 6 and 9.
        // Adding or moving any element before this point shifts these indices.
        action.references.add(elementsList.get(2));
        action.references.add(elementsList.get(5));
        action.references.add(elementsList.get(8));
        action.references.add(elementsList.get(3));
        action.references.add(elementsList.get(6));
        action.references.add(elementsList.get(9));

        bn.setActivity(action);

        return elementsList;
    }

}
