package Menus;

import TormeNex.AGGameArray;

import RenlaLio.AGComposedButton;
import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGDrawableElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import ZaltaZa.AGInformationManager;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface;

import BraraTec.AGCurrency;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGActBasic;
import JalraDex.AGActChangeView;
import JalraDex.AGActCompletionHandler;
import JalraDex.AGActConditioned;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import SoldeLin.AGCompletionHandler;

import ElveVik.Tx;

import GameElements.MapButton;
import NorleTix.Enhancers;
import NorleTix.GMMenu;

// Technologies view: the Enhancers tree as MapButtons on a scrolling map; the selected node is upgraded with skill points.
public class TechnologiesMenu extends AGMainViewInterface
{
    // Reached by the SelectEnhancer objective of the MapButtons
    public static TechnologiesMenu ref;

    // Empty map around the nodes; the map starts at 0,0
    static final float mapMargin = 300;
    static final float lineWidth = 10;

    // Nodes and the lines to their prerequisites: scrolled and zoomed with the map
    public AGGameArray mapArray;
    public Enhancers selected;
    public QualeLin_2 infoText, priceText;
    public AGComposedButton upgradeButton;

    public TechnologiesMenu()
    {
        super("TechnologiesMenu");
    }

    // Skill points are the third currency
    static AGCurrency skillPoints()
    {
        return AG.EM().MMC().currencies.get(2);
    }

    @Override
    public void initialize()
    {
        TechnologiesMenu.ref = this;
        super.initialize();
        createMap();
        createHud();
        selectEnhancer(Enhancers.getByNum(0));
        AG.EM().SCM().centerMapTo(selected.x, selected.y, 0);

        // The welcome menu, with its gift of skill points, shows on the first visit only
        if (!AGInformationManager.getBoolean("TechnologiesMenuWelcome", false))
        {
            AGInformationManager.saveBoolean("TechnologiesMenuWelcome", true);
            AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.TechnologiesMenuWelcome), true);
        }
    }

    @Override
    public void initBasicParameters()
    {
        super.initBasicParameters();
        float w = 0, h = 0;
        for (int i = 0; i < Enhancers.limit; i++)
        {
            w = Math.max(w, Enhancers.getByNum(i).x);
            h = Math.max(h, Enhancers.getByNum(i).y);
        }
        AG.EM().SCM().enableZoom(1.0f, true, true);
        AG.EM().SCM().enableScrolling(AG2DRect.AG2DRectMake(0, 0, w + mapMargin, h + mapMargin));
    }

    @Override
    public void initArrays()
    {
        mapArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
        mapArray.init(true, true, false, true, false, false, false);
        AG.EM().AM().addArray(mapArray);
        // Registered after the map, so the buttons over it take the touches first
        super.initArrays();
    }

    void createMap()
    {
        // Lines first, so the nodes are drawn over them. Each line leaves the prerequisite vertically,
        // crosses at half height and reaches the node vertically.
        for (int i = 0; i < Enhancers.limit; i++)
        {
            Enhancers e = Enhancers.getByNum(i);
            e.connectionsArray.clearPointers();
            if (e.previousConnectionID < 0) continue;
            Enhancers p = Enhancers.getByNum(e.previousConnectionID);
            float midY = (p.y + e.y) * 0.5f;
            addLine(e, p.x, p.y, p.x, midY);
            addLine(e, p.x, midY, e.x, midY);
            addLine(e, e.x, midY, e.x, e.y);
        }
        for (int i = 0; i < Enhancers.limit; i++)
        {
            mapArray.add(new MapButton(Enhancers.getByNum(i)));
        }
    }

    // One straight segment, horizontal or vertical; nothing for a zero length
    void addLine(Enhancers e, float x1, float y1, float x2, float y2)
    {
        if (x1 == x2 && y1 == y2) return;
        AGDrawableElement line = new AGDrawableElement(Tx.textureMenuWhite.texs[4], AG2DPoint.AG2DPointMake((x1 + x2) * 0.5f, (y1 + y2) * 0.5f), 1.0f);
        line.shape.size.width = Math.abs(x2 - x1) + lineWidth;
        line.shape.size.height = Math.abs(y2 - y1) + lineWidth;
        line.setColorAndObjective(e.colorOfCurrency());
        e.connectionsArray.add(line);
        mapArray.add(line);
    }

    void createHud()
    {
        float w = AG.EM().SCM().canvasWidth(), h = AG.EM().SCM().canvasHeight();

        AGButton back = new AGButton(AGConstants.textureButtonBlueRelieve, AG2DPoint.AG2DPointMake(45, h - 45));
        AGIcon arrow = new AGIcon(AGConstants.textureIconArrow, back.shape.center.copy(), 0.75f);
        arrow.invertedH = true;
        back.addElement(arrow);
        back.setActivity(new AGActChangeView(new MainMenu()));
        buttonsMenu.add(back);

        buttonsMenu.add(new QualeLin_2(AG2DPoint.AG2DPointMake(w * 0.5f, h - 45), AG2DSize.AG2DSizeMake(w * 0.4f, 50), AGBasicString.capitalize(DalneRex_2.shared().get("technologies"))));

        // Skill point balance; a touch opens the skill point store
        AGComposedButton balance = new AGComposedButton(AG2DPoint.AG2DPointMake(w - 90, h - 45), AG2DSize.AG2DSizeMake(150, 50), Tx.textureMarcoComplex, AGColor.AGColorWhite, 0.5f);
        balance.addElement(new AGIcon(skillPoints().texture, AG2DPoint.AG2DPointMake(balance.shape.center.x - 50, balance.shape.center.y), 0.8f));
        QualeLin_2 amount = new QualeLin_2(AG2DPoint.AG2DPointMake(balance.shape.center.x + 15, balance.shape.center.y), AG2DSize.AG2DSizeMake(100, 40), null);
        amount.setBasicString(new AGBasicStringNumber<>(skillPoints().value));
        balance.addElement(amount);
        balance.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BuySkillPoints), true));
        buttonsMenu.add(balance);

        // Panel of the selected node: description and upgrade button with its price
        GarraRel_2.composeWithTexture(w * 0.5f, 105, Tx.textureMenuBlue, buttonsMenu, w - 20, 190, AGColor.AGColorWhite, 1);
        infoText = new QualeLin_2(AG2DPoint.AG2DPointMake(w * 0.5f, 150), AG2DSize.AG2DSizeMake(w - 60, 80), "");
        buttonsMenu.add(infoText);
        upgradeButton = new AGComposedButton(AG2DPoint.AG2DPointMake(w * 0.5f, 62), AG2DSize.AG2DSizeMake(220, 70), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 0.85f);
        upgradeButton.addElement(new AGIcon(skillPoints().texture, AG2DPoint.AG2DPointMake(upgradeButton.shape.center.x + 50, upgradeButton.shape.center.y), 1.0f));
        priceText = new QualeLin_2(AG2DPoint.AG2DPointMake(upgradeButton.shape.center.x - 25, upgradeButton.shape.center.y), AG2DSize.AG2DSizeMake(110, 50), "");
        upgradeButton.addElement(priceText);
        buttonsMenu.add(upgradeButton);
    }

    // Shows the node in the panel; its upgrade costs upgradePrice() skill points
    public void selectEnhancer(final Enhancers enhancer)
    {
        selected = enhancer;
        infoText.setText(enhancer.description());
        boolean canUpgrade = enhancer.canBeUnlocked() && !enhancer.maxReached();
        upgradeButton.setIsHidden(!canUpgrade);
        if (!canUpgrade) return;

        priceText.setText(String.valueOf(enhancer.upgradePrice()));
        AGActBasic upgrade = new AGActCompletionHandler(new AGCompletionHandler() {
            public void handleActivity()
            {
                enhancer.upgradeLevel();
                refresh();
            }
        });
        AGActConditioned buy = (AGActConditioned) AGActBasic.canPurchase(enhancer.upgradePrice(), skillPoints(), false, "technologies_menu", enhancer.key.get(), upgrade);
        // Without enough skill points, the store for them opens
        buy.actNoCondition = new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BuySkillPointsNeedCurrency), true);
        upgradeButton.setActivity(buy);
    }

    // A level changes the state of the node and of the nodes that need it
    void refresh()
    {
        for (int i = 0; i < Enhancers.limit; i++)
        {
            Enhancers e = Enhancers.getByNum(i);
            ((MapButton) e.mapButtonRef).initButton();
            for (int j = 0; j < e.connectionsArray.size(); j++)
            {
                e.connectionsArray.get(j).setColorAndObjective(e.colorOfCurrency());
            }
        }
        selectEnhancer(selected);
    }

    @Override
    public void Render()
    {
        super.Render();
        mapArray.draw();
        buttonsMenu.draw();
        AG.EM().AM().drawArrayOfSuperior();
        AG.EM().AM().arrayElementosSuperiores.draw();
        AG.EM().MM().drawPopUpMenu();
    }

    // Back closes the top menu, or else returns to the main view
    @Override
    public boolean onBackPressed()
    {
        if (!super.onBackPressed())
        {
            AG.EM().VM().changeView(new MainMenu());
        }
        return true;
    }

    @Override
    public void release()
    {
        if (initialized)
        {
            ref = null;
            // The enhancers are shared; the elements themselves go with the view's arrays
            for (int i = 0; i < Enhancers.limit; i++)
            {
                Enhancers.getByNum(i).connectionsArray.clearPointers();
                Enhancers.getByNum(i).mapButtonRef = null;
            }
        }
        super.release();
    }

    @Override
    public TechnologiesMenu copy()
    {
        TechnologiesMenu copyObject = new TechnologiesMenu();
        copyObject.init(this);
        return copyObject;
    }
}
