package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import AGDailyReward.AGDailyReward_2;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActInformationManager;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

/**
 * Each method returns a new list of the elements for one popup, placed by offsets from
 * currentWindow's center.
 */
public class AGMenus extends AGMenu {

    /**
     * Builds the popup shown after lives are granted. LM().livesAdded must already hold the
     * granted amount, because both the "x" label and the sentence read it.
     */
    public AGArrayList<TorlaNix_2> menuLivesAdded(TorlaNix_2 currentWindow, TorlaNix_2 elementToShowWindow, AGMenu menu) {
        AGArrayList<TorlaNix_2> menuManager = new AGArrayList<>();
        TorlaNix_2 element;
        QualeLin_2 textLabel;
        AG2DRectTexture tempTexture;
        AGComposedElement composedElement;

        menuManager.add(createTitle(currentWindow, elementToShowWindow, DalneRex_2.shared().get("LivesAdded")));

        tempTexture = AGConstants_2.textureNull;

        composedElement = new AGComposedElement(tempTexture, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y), 1.f);

        // The icon shows 8 lives when the charm is owned and 5 otherwise, whatever livesAdded is.
        // The count label below shows the actual number.
        tempTexture = Tx.textureIconLives5;
        if (AG.EM().LM().haveCharmOfLive()) {
            tempTexture = Tx.textureIconLives8;
        }
        composedElement.addElement(new AGIcon(tempTexture, AG2DPoint.AG2DPointMake(composedElement.shape.center.x, composedElement.shape.center.y), 1.5f));
        // The icon group is built at the window center and then moved 66 up.
        composedElement.setCenterAndObjective(currentWindow.shape.center.x, currentWindow.shape.center.y + 66.f);
        // This must follow setCenterAndObjective: the glow takes composedElement's center, and
        // before the move that would be the window center.
        menuManager.add(createBrillo(composedElement.shape.center.x, composedElement.shape.center.y));
        menuManager.add(composedElement);

        // The count sits up and to the right of the icon, by 14% of the window width (0.1 * 1.4)
        // and 7.7% of its height (0.055 * 1.4). For a 700-wide window, that is 98 to the right.
        element = new QualeLin_2(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(120.f, 120.f), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(AG.EM().LM().livesAdded)));
        ((QualeLin_2) element).setCenterAndObjective(composedElement.shape.center.x + currentWindow.shape.size.width * 0.1f * 1.4f, composedElement.shape.center.y - currentWindow.shape.size.height * 0.055f * 1.4f);
        ((QualeLin_2) element).strokeSize = 2.f;
        ((QualeLin_2) element).setStrokeColorAndObjective(AGColor.AGColorBlueText);
        ((QualeLin_2) element).setTextSizeAndObjective(1.26f);
        ((QualeLin_2) element).haveShadow = false;
        menuManager.add(element);

        tempTexture = AGConstants_2.textureNull;

        composedElement = new AGComposedElement(tempTexture, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y - 110.f), 1.f);
        // Builds the 480x120 base panel into the element's own elements list, so the panel moves
        // with the element.
        composedElement.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement.elements, 480.f, 120.f, AGColor.AGColorWhite, 0.9f);
        menuManager.add(composedElement);

        // The plural text is used only when livesAdded > 1, so 0 and 1 both read as singular.
        textLabel = new QualeLin_2(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(440.f, 130.f), AGBasicString.format("%d %@", new Object[]{(AG.EM().LM().livesAdded), (AG.EM().LM().livesAdded > 1) ? (DalneRex_2.shared().get("lives_added_plural")) : (DalneRex_2.shared().get("lives_added"))}));
        textLabel.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        textLabel.haveShadow = false;

        textLabel.setColorAndObjective(AGColor.AGColorBlueText);
        menuManager.add(textLabel);

        element = new RenlaLioComposed(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y - 225.f), AG2DSize.AG2DSizeMake(360.f, 92.f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        ((RenlaLioComposed) element).setActivity(closeMenuFunction(menu, elementToShowWindow));
        menuManager.add(element);
        ((RenlaLioComposed) element).applyBright();

        // The label is sized to 80% of the button's width and 66% of its height. It is added as a
        // child of the button, not to menuManager.
        textLabel = new QualeLin_2(element.shape.center.copy(), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.8f, element.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        textLabel.setTextSizeAndObjective(1.15f);
        GMMenu.configureTextForMenu2(textLabel);
        ((RenlaLioComposed) element).addElement(textLabel);

        return menuManager;
    }

    /**
     * Builds the rate prompt with three buttons. All three close the menu through
     * closeMenuFunction after running their own acts.
     */
    public AGArrayList<TorlaNix_2> menuRateGame(TorlaNix_2 currentWindow, TorlaNix_2 elementToShowWindow, AGMenu menu) {
        AGArrayList<TorlaNix_2> arrayList = new AGArrayList<>();
        TorlaNix_2 element;
        QualeLin_2 textLabel;
        AGActComposed actComposed;
        AGComposedElement composedElement;
        AGIcon icon;
        AG2DRectTexture tempTexture;

        arrayList.add(createTitle(currentWindow, elementToShowWindow, DalneRex_2.shared().get("RateTitle")));

        arrayList.add(createBrillo(currentWindow.shape.center.x, currentWindow.shape.center.y + 110.f));

        // Each star pulses between two Size values. The second value always equals the star's
        // starting scale (0.8 here), so it grows and then returns to its resting size.
        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.25f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.8f, 0.f));

        element = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 170.f, currentWindow.shape.center.y + 120.f), 0.8f);
        ((AGDynamicElement) element).setUpdateSpeed(5.f);
        ((AGDynamicElement) element).setRotationAndObjective(-10.f);
        arrayList.add(element);
        ((AGDynamicElement) element).addEffect(actComposed);

        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.05f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 0.6f, 0.f));

        element = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x + 159.f, currentWindow.shape.center.y + 87.f), 0.6f);
        ((AGDynamicElement) element).setUpdateSpeed(5.f);
        ((AGDynamicElement) element).setRotationAndObjective(15.f);
        arrayList.add(element);
        ((AGDynamicElement) element).addEffect(actComposed);

        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.75f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.f));

        element = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 110.f, currentWindow.shape.center.y + 58.f), 1.2f);
        ((AGDynamicElement) element).setUpdateSpeed(5.f);
        ((AGDynamicElement) element).setRotationAndObjective(-15.f);
        arrayList.add(element);
        ((AGDynamicElement) element).addEffect(actComposed);

        element = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x + 108.f, currentWindow.shape.center.y + 152.f), 1.2f);
        ((AGDynamicElement) element).setUpdateSpeed(4.f);
        ((AGDynamicElement) element).setRotationAndObjective(30.f);
        arrayList.add(element);

        // The act is built after the star is added to the list, then attached to it. Each star
        // gets its own AGActComposed instance.
        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.5f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.f));

        ((AGDynamicElement) element).addEffect(actComposed);

        element = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x + 88.f, currentWindow.shape.center.y + 36.f), 1.1f);
        ((AGDynamicElement) element).setUpdateSpeed(3.f);
        ((AGDynamicElement) element).setRotationAndObjective(10.f);
        arrayList.add(element);

        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.4f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.1f, 0.f));

        ((AGDynamicElement) element).addEffect(actComposed);

        element = new AGDynamicElement(AGConstants_2.textureYellowStar, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 96.f, currentWindow.shape.center.y + 184.f), 1.2f);
        ((AGDynamicElement) element).setUpdateSpeed(3.f);
        ((AGDynamicElement) element).setRotationAndObjective(-8.f);
        arrayList.add(element);

        actComposed = new AGActComposed(true);
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.7f, 0.f));
        actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, 1.2f, 0.f));

        ((AGDynamicElement) element).addEffect(actComposed);

        icon = new AGIcon(AGConstants_2.textureAppIcon, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y + 110.f), 1.5f);
        icon.setRotationAndObjective(10.f);
        arrayList.add(icon);

        tempTexture = AGConstants_2.textureNull;

        composedElement = new AGComposedElement(tempTexture, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y - 114.f), 1.f);
        composedElement.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement.elements, 520.f, 160.f, AGColor.AGColorWhite, 1.f);
        arrayList.add(composedElement);

        // The text area is 90% by 76% of the 520x160 panel, which is 468x121.6.
        textLabel = new QualeLin_2(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(composedElement.shape.size.width * 0.9f, composedElement.shape.size.height * 0.76f), DalneRex_2.shared().get("RateGame"));
        textLabel.haveShadow = false;
        textLabel.setColorAndObjective(AGColor.AGColorBlueText);
        textLabel.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        textLabel.setTextSizeAndObjective(0.95f);
        arrayList.add(textLabel);

        // Declining also sets gameIsRated, the same as accepting. Only "Later" leaves it unset.
        element = new RenlaLioComposed(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 184.f, currentWindow.shape.center.y - 268.f), AG2DSize.AG2DSizeMake(150.f, 112.f), Tx.textureMenuRed, AGColor.AGColorWhite, 1.f);

        actComposed = new AGActComposed(false);
        AGActInformationManager act = new AGActInformationManager();

        act.setBool(true, "gameIsRated");
        actComposed.addObjective(act);
        actComposed.addObjective(closeMenuFunction(menu, elementToShowWindow));
        ((RenlaLioComposed) element).setActivity(actComposed);
        arrayList.add(element);

        ((RenlaLioComposed) element).applyBright();
        textLabel = new QualeLin_2(element.shape.center.copy(), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.8f, element.shape.size.height * 0.76f), DalneRex_2.shared().get("NoRate"));
        GMMenu.configureTextForMenu3(textLabel);
        ((RenlaLioComposed) element).addElement(textLabel);

        // "Later" stores rateGameLater = 1 and leaves gameIsRated untouched.
        element = new RenlaLioComposed(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 26.f, currentWindow.shape.center.y - 268.f), AG2DSize.AG2DSizeMake(150.f, 112.f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1.f);

        actComposed = new AGActComposed(false);

        // A new instance is created here so each button holds its own act rather than sharing the
        // previous one.
        act = new AGActInformationManager();
        act.setInt(1, "rateGameLater");
        actComposed.addObjective(act);
        actComposed.addObjective(closeMenuFunction(menu, elementToShowWindow));

        ((RenlaLioComposed) element).setActivity(actComposed);
        arrayList.add(element);
        ((RenlaLioComposed) element).applyBright();

        textLabel = new QualeLin_2(element.shape.center.copy(), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.8f, element.shape.size.height * 0.76f), DalneRex_2.shared().get("Later"));
        GMMenu.configureTextForMenu(textLabel);
        ((RenlaLioComposed) element).addElement(textLabel);

        element = new RenlaLioComposed(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x + 160.f, currentWindow.shape.center.y - 268.f), AG2DSize.AG2DSizeMake(210.f, 112.f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.f);

        actComposed = new AGActComposed(false);

        // The flag is set before the rate action runs, and the menu closes last.
        act = new AGActInformationManager();
        act.setBool(true, "gameIsRated");
        actComposed.addObjective(act);
        actComposed.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RateGame)));
        actComposed.addObjective(closeMenuFunction(menu, elementToShowWindow));

        ((RenlaLioComposed) element).setActivity(actComposed);
        arrayList.add(element);
        ((RenlaLioComposed) element).applyBright();

        textLabel = new QualeLin_2(element.shape.center.copy(), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.8f, element.shape.size.height * 0.76f), DalneRex_2.shared().get("YesRate"));
        GMMenu.configureTextForMenu2(textLabel);
        ((RenlaLioComposed) element).addElement(textLabel);

        return arrayList;
    }

    /**
     * Unlike the other menus, this one takes no AGMenu and adds no button or close action of its
     * own.
     */
    public AGArrayList<TorlaNix_2> menuNoInternet(TorlaNix_2 currentWindow, TorlaNix_2 elementToShowWindow) {
        AGArrayList<TorlaNix_2> arrayList = new AGArrayList<>();
        AGIcon element;
        QualeLin_2 textLabel;
        AGComposedElement composedElement;

        arrayList.add(createTitle(currentWindow, elementToShowWindow, DalneRex_2.shared().get("NoNetwork")));

        composedElement = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y), 1.f);
        // The icon takes its own position, 30 above the center of the group that holds it.
        element = new AGIcon(AGConstants_2.textureIconNoInternet, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y + 30.f), 2.5f);
        composedElement.addElement(element);
        arrayList.add(composedElement);

        composedElement = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y - 176.f), 1.f);
        composedElement.initWithComposedTexture(Tx.textureMenuBlueBase, composedElement.elements, 480.f, 136.f, AGColor.AGColorWhite, 0.9f);
        arrayList.add(composedElement);

        // The 440x100 text area fits inside the 480x136 panel built just above.
        textLabel = new QualeLin_2(composedElement.shape.center.copy(), AG2DSize.AG2DSizeMake(440.f, 100.f), DalneRex_2.shared().get("NoNetworkText"));
        textLabel.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        textLabel.setTextSizeAndObjective(0.95f);
        textLabel.haveShadow = false;
        textLabel.setColorAndObjective(AGColor.AGColorBlueText);
        arrayList.add(textLabel);

        return arrayList;
    }

    /**
     * Builds the daily reward popup. The top half is a scrolling strip of ten day cards, and the
     * bottom half shows the reward for the stored day index.
     */
    public AGArrayList<TorlaNix_2> menuDailyReward(TorlaNix_2 currentWindow, TorlaNix_2 elementToShowWindow, AGMenu menu) {
        AGArrayList<TorlaNix_2> arrayList = new AGArrayList<>();
        AGComposedElement composedElement;
        AGIcon icon;
        TorlaNix_2 element;
        QualeLin_2 textLabel;
        AGArrayList<TorlaNix_2> scrollingArray;
        AG2DRect inset;
        AGViewScrollingElement viewScrollingElement;


        arrayList.add(createTitle(currentWindow, elementToShowWindow, DalneRex_2.shared().get("DailyRewardTitle")));

        textLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y + 232.f), AG2DSize.AG2DSizeMake(680.f, 130.f), DalneRex_2.shared().get("more_rewards_daily_reward"));
        textLabel.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        textLabel.setTextSizeAndObjective(1.2f);
        textLabel.haveShadow = false;
        textLabel.setColorAndObjective(AGColor.AGColorTextBase);
        arrayList.add(textLabel);

        // This 670x246 panel shares its center with the 660x240 scroll view, leaving a 5-unit and
        // 3-unit margin around the view.
        GarraRel_2.composeWithTexture(currentWindow.shape.center.x, currentWindow.shape.center.y + 20.f, Tx.textureMenuCyanDark, arrayList, 670.f, 246.f, AGColor.AGColorWhite, 1.f);

        // A 13-unit inset on every side, matching the 13.f passed to addArray below.
        inset = AG2DRect.AG2DRectMake(13, 13, 13, 13);

        viewScrollingElement = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y + 20.f), AG2DSize.AG2DSizeMake(660.f, 240.f), inset);
        arrayList.add(viewScrollingElement);
        scrollingArray = new AGArrayList<>();
        for (int i = 0; i < 10; i++) {

            // Ten cards, 144 apart, starting 286 left of center. Card 0 sits at x-286 and card 9
            // at x+1010, so most of them start outside the 660-wide view until it scrolls.
            composedElement = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 286.f + i * 144.f, currentWindow.shape.center.y + 212.f), 1.f);
            composedElement.initWithComposedTexture(Tx.textureMenuBlueTopWhiteBody, composedElement.elements, 176.f, 204.f, AGColor.AGColorWhite, 1.65f);
            scrollingArray.add(composedElement);

            // The label is 1-based while the index is 0-based, so card i = 0 reads "Day 1".
            textLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(composedElement.shape.center.x, composedElement.shape.center.y + 72.f), AG2DSize.AG2DSizeMake(120.f, 60.f), AGBasicString.concatenate(DalneRex_2.shared().get("Day"), AGBasicString.concatenate(" ", AGBasicString.format("%d", new Object[]{(i + 1)}))));
            textLabel.setTextSizeAndObjective(1.05f);

            GMMenu.configureTextForMenu(textLabel);
            composedElement.addElement(textLabel);

            GMMenu.createIconDailyReward(i, composedElement.elements, composedElement.shape.center.x, composedElement.shape.center.y);

            // Mark the current day with a check icon
            if (i == ZaltaZa_2.getInt(AGDailyReward_2.dailyDayKey, 0)) {
                // The check sits a quarter of the card's width and a quarter of its height off the
                // card center.
                icon = new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(composedElement.shape.center.x + composedElement.shape.size.width * 0.25f, composedElement.shape.center.y - composedElement.shape.size.height * 0.25f), 0.7f);
                composedElement.addElement(icon);
            }
        }
        viewScrollingElement.addArray(scrollingArray, false, true, false, 13.f);
        // The stored day is a 0-based card index (0 when the key is missing) and also drives the
        // scroll offset. Day 5 scrolls -150 then 3 * -189 = -567, for -717 in total. Days 0 and 1
        // don't scroll at all.
        float cameraResultX = (float) ZaltaZa_2.getInt(AGDailyReward_2.dailyDayKey, 0);


        // Caps the offset at index 7.72 (11 - 3.28), so indexes 8 and 9, and anything stored at 10
        // or above, scroll as if at 7.72: -150 + 5.72 * -189 = -1231.08.
        if (cameraResultX > (11 - 3.28f)) {
            cameraResultX = 11 - 3.28f;
        }

        // Scroll so that the current day is visible
        if (cameraResultX > 1) {
            viewScrollingElement.scrollElements(-(161.f - 11.f), 0.f);
        }
        if (cameraResultX > 2) {
            viewScrollingElement.scrollElements((cameraResultX - 2) * -(161 + 28.f), 0.f);
        }


        // This lower panel spans the subtitle, glow, reward icon and button placed below it.
        GarraRel_2.composeWithTexture(currentWindow.shape.center.x, currentWindow.shape.center.y - 250.f, Tx.textureMenuCyanDark, arrayList, 670.f, 260.f, AGColor.AGColorWhite, 1.f);

        textLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x, currentWindow.shape.center.y - 155.f), AG2DSize.AG2DSizeMake(480.f, 130.f), DalneRex_2.shared().get("DailyRewardTodayText"));
        GM.G().configureSubtitleInformationMenu(textLabel);
        textLabel.setTextSizeAndObjective(1.1f);
        arrayList.add(textLabel);


        element = createBrillo(currentWindow.shape.center.x - 200.f, currentWindow.shape.center.y - 260.f);
        arrayList.add(element);

        composedElement = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(currentWindow.shape.center.x - 200.f, currentWindow.shape.center.y - 224.f), 1.f);
        composedElement.fullArea = true;
        arrayList.add(composedElement);
        // Uses the same stored index and the same icon builder as the cards, so this large icon
        // always matches the checked card.
        GMMenu.createIconDailyReward(ZaltaZa_2.getInt(AGDailyReward_2.dailyDayKey, 0), composedElement.elements, composedElement.shape.center.x, composedElement.shape.center.y);
        composedElement.setSizeAndObjective(1.5f);

        element = new RenlaLioComposed(AG2DPoint.AG2DPointMake(currentWindow.shape.center.x + 124.f, currentWindow.shape.center.y - 288.f), AG2DSize.AG2DSizeMake(308.f, 98.f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        arrayList.add(element);
        ((RenlaLioComposed) element).setActivity(closeMenuFunction(menu, elementToShowWindow));

        ((RenlaLioComposed) element).applyBright();

        textLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(element.shape.center.x, element.shape.center.y), AG2DSize.AG2DSizeMake(element.shape.size.width * 0.8f, element.shape.size.height * 0.66f), DalneRex_2.shared().get("Ok"));
        textLabel.setTextSizeAndObjective(1.4f);
        GMMenu.configureTextForMenu2(textLabel);
        ((RenlaLioComposed) element).addElement(textLabel);

        return arrayList;
    }
}
