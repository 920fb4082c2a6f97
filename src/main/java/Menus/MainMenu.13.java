package Menus;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import AGDailyReward.AGDailyReward_2;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGObjective;

import PrileRel.PrileRel_2;

import AlveVan.AlveVan_2;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import BrataTo.BrataTo_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.ElveVik_2;
import GameElements.Cannon;
import GameElements.UpgradeEnumButton;

import NorleTix.AutoCannon;
import NorleTix.Bonifications;
import NorleTix.BoosterType;
import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.GMMenu;
import NorleTix.Prestige;
import NorleTix.Stars;

import EltaTia.ObjectStore;

import Talmelio.Talmelio_2;

import Drateno.AGYodo1Manager;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class MainMenu extends AGMainViewInterface_2
{
    public static MainMenu ref = null;

    public int levelUserTop;
    public int currentBlocksLevelUserTop;
    public int blocksTillNextLevelUserTop;

    public AGNumber<Long> nivelActual;
    public AGNumber<Long> obtainedStars;
    public AGNumber<Double> score;

    public long totalStarsThisGame;

    public long breakedBlocksThisLevel;
    public long highScore;
    public double difficultEvolution;

    public float timeThisGame;
    public float downAcceleration;
    public boolean gamePaused;

    public Cannon cannon;

    public AGComposedElement gameView;
    public AGDrawableSquare gameArea;

    public AGGameArray blockArray;

    public int tutorialStep;

    public int createdRows;
    public int lastRowCreatedBooster;

    public long blocksToBreakUntilNextLevel;

    public float limitSuperior;

    public boolean mostradoSubMenuBoostersByVideo;

    ////////////////////////////////////////////////////// UPGRADER BUTTONS /////////////////////////////////////////////////////
    //BOTONERA INFERIOR
    public AGComposedElement botoneraInferior;

    public RenlaLioComposed buttonUpgrades;
    public RenlaLioComposed buttonCannons;
    public RenlaLioComposed buttonPrestige;
    public RenlaLioComposed buttonShop;
    public RenlaLioComposed buttonCards;

    public AGViewScrollingElement barraMejorasUpgrades;
    public AGViewScrollingElement barraMejorasCannons;
    public AGViewScrollingElement barraMejorasShop;
    public AGViewScrollingElement barraMejorasCards;

    public AGComposedElement submenuPrestige;
    public AGComposedElement avisoPrestige;
    public AGComposedElement avisoPrestigeCompleto;
    public QualeLin_2 prestigeAvisoChallenge;
    public RenlaLioComposed prestigeButton;

    public RenlaLioComposed buyCardButton;
    public AGComposedElement cardsMenu;

    public RenlaLio_2 oferta_epic;
    public RenlaLio_2 oferta_gems1_cards3;

    public RenlaLio_2 rouletteButton;
    public RenlaLio_2 treasuresButton;

    public RenlaLio_2 challengeButton;

    public QualeLin_2 lvlActualString;

    public AGIcon rellenoColorProgresoNivel;
    public AGComposedElement baseProgresoNivel;
    public QualeLin_2 levelStringProgreso;

    public RenlaLioComposed levelUpButton;

    /**
     * Needs gameArea and botoneraInferior to exist. The bar is centered horizontally, sits just
     * above the banner space, and uses the button spacing as its left and right edges.
     */
    public void createBarraMejorasShop()
    {
        float anchoButtons = bottomSpaceBetweenButtons();

        AG2DRect tmpEdges = AG2DRect.AG2DRectMake(anchoButtons,0,anchoButtons,0);
        barraMejorasShop = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f,bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width)*0.5f),AG2DSize.AG2DSizeMake(gameArea.shape.size.width,bottomButtonsHeight(gameArea.shape.size.width)),tmpEdges);
        barraMejorasShop.showBase = true;
        barraMejorasShop.setColorAndObjective(AGColor.AGColorMake(72.0f,86.0f,104.0f, 255));

        botoneraInferior.addElement(barraMejorasShop);

        AGArrayList<TorlaNix_2> temporalElements = new AGArrayList<TorlaNix_2>();
        for (int i = 0; i < Stars.limit; i++)
        {
            Stars element = Stars.getByNum(i);

            // Only entries marked available for upgrade get a button; if there are none the bar is
            // added empty.
            if (element.availableForUpgrade)
            {
                UpgradeEnumButton elementButton = new UpgradeEnumButton(element,3,false,false,true, true,false);
                // Scales each button so its height equals the bar height minus 8. For a bar 100
                // high and a button 120 high the factor is 92/120, about 0.77.
                elementButton.setSizeAndObjective((((barraMejorasShop.shape.size.height-8.0f)/elementButton.shape.size.height)));
                temporalElements.add(elementButton);
            }
        }

        barraMejorasShop.addArray(temporalElements,false,true,false,anchoButtons);
    }

    public void createBarraMejorasCards()
    {
        float anchoButtons = bottomSpaceBetweenButtons();

        AG2DRect tmpEdges = AG2DRect.AG2DRectMake(anchoButtons,0,anchoButtons,0);
        barraMejorasCards = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f,bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width)*0.5f),AG2DSize.AG2DSizeMake(gameArea.shape.size.width,bottomButtonsHeight(gameArea.shape.size.width)),tmpEdges);
        barraMejorasCards.showBase = true;
        barraMejorasCards.setColorAndObjective(AGColor.AGColorMake(72.0f,86.0f,104.0f, 255));

        botoneraInferior.addElement(barraMejorasCards);

        AGArrayList<TorlaNix_2> temporalElements = new AGArrayList<TorlaNix_2>();
        for (int i = 0; i < Cards.limit; i++)
        {
            Cards element = Cards.getByNum(i);

            if (element.availableForUpgrade)
            {
                UpgradeEnumButton elementButton = new UpgradeEnumButton(element,4,false,false,true, true,false);
                elementButton.setSizeAndObjective((((barraMejorasCards.shape.size.height-8.0f)/elementButton.shape.size.height)));
                temporalElements.add(elementButton);
            }
        }

        barraMejorasCards.addArray(temporalElements,false,true,false,anchoButtons);
    }

    /**
     * Each flag selects one bottom tab. Opening prestige or cards disables the side offer,
     * roulette, treasure and challenge buttons; any other tab re-enables them.
     */
    public void showBarraMejoras(boolean upgrades,boolean cannons,boolean prestige,boolean shop,boolean cards)
    {
        if(prestige || cards)
        {
            oferta_epic.setCanTouch(false);
            oferta_gems1_cards3.setCanTouch(false);

            rouletteButton.setCanTouch(false);
            treasuresButton.setCanTouch(false);

            challengeButton.setCanTouch(false);
        }
        else
        {
            oferta_epic.setCanTouch(true);
            oferta_gems1_cards3.setCanTouch(true);

            rouletteButton.setCanTouch(true);
            treasuresButton.setCanTouch(true);

            challengeButton.setCanTouch(true);
        }

        if(prestige)
        {
            // The prestige tab lifts the whole bottom bar by 1.4 button heights to make room for
            // its submenu.
            moveBarraMejorasTo(bottomButtonsHeight(gameArea.shape.size.width)*1.4f);

            // While a challenge is active the prestige button is replaced by the challenge notice.
            if(isChallengeEnabled())
            {
                prestigeButton.setIsHidden(true);
                prestigeAvisoChallenge.setIsHidden(false);
            }
            else
            {
                prestigeButton.setIsHidden(false);
                prestigeAvisoChallenge.setIsHidden(true);
            }
        }
        else
        {
            moveBarraMejorasToOriginalPosition();
        }

        if(cards)
        {
            if(gamePaused)
                gamePaused = false;

            enableDisableBotoneraLateralTouches(true,false);
            enableDisableBotoneraLateralTouches(false,false);

            cardsMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Show)));
            cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,gameArea.shape.center.x,cardsMenu.shape.center.y));

            // The cards tutorial shows once. The flag is saved before the menu is built, and it
            // needs level 10 or higher and mostradoSubMenuBoostersByVideo set.
            if(!ZaltaZa_2.getBoolean("TutorialCartasConRegalo1_2",false) && nivelActual.get()>=10 && mostradoSubMenuBoostersByVideo)
            {
                ZaltaZa_2.saveBoolean("TutorialCartasConRegalo1_2",true);

                AGComposedElement cartasPreguntas = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0,0),1.0f);
                cartasPreguntas.fullArea = true;

                for(int x=0;x< CardType.limit;x++)
                {
                    // One question card per card quality, placed 75 units apart starting at x =
                    // 23.
                    cartasPreguntas.addElement(Cards.composeQuestionCardOfQuality(x,(x*75)+23,0));
                }
                cartasPreguntas.setSizeAndObjective(1.1f);

                AGActBasic masgemas = new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton));
                masgemas.setElement(buyCardButton);

                AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(cartasPreguntas,null, AGBasicString.capitalize(DalneRex_2.shared().get("cards")),"",DalneRex_2.shared().get("cards_tutorial"),true,true,false,masgemas,null);
            }

        }
        else
        {
            enableDisableBotoneraLateralTouches(true,true);
            enableDisableBotoneraLateralTouches(false,true);

            // Order matters: the menu slides out one canvas width plus 2 to the right, is hidden,
            // and is then moved one canvas width plus 2 to the left of the game area. The next
            // Center act therefore slides it in from the left.
            cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,gameArea.shape.center.x+AG.EM().SCM().canvasWidth()+2,cardsMenu.shape.center.y));
            cardsMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
            cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),true,gameArea.shape.center.x-AG.EM().SCM().canvasWidth()-2,cardsMenu.shape.center.y));
        }

        barraMejorasUpgrades.setIsHidden(!upgrades);
        barraMejorasCannons.setIsHidden(!cannons);
        submenuPrestige.setIsHidden(!prestige);
        barraMejorasShop.setIsHidden(!shop);
        barraMejorasCards.setIsHidden(!cards);

        // A selected tab button is drawn at 1.0 and the others at 0.75.
        buttonUpgrades.applyColorAndObjectiveValue(upgrades ?  1.0f : 0.75f);
        buttonCannons.applyColorAndObjectiveValue(cannons ?  1.0f : 0.75f);
        buttonCards.applyColorAndObjectiveValue(cards ?  1.0f : 0.75f);
        buttonPrestige.applyColorAndObjectiveValue(prestige ?  1.0f : 0.75f);
        buttonShop.applyColorAndObjectiveValue(shop ?  1.0f : 0.75f);

        // The pressed and unpressed shades are set to the same value, so touching a button does
        // not switch it to the other shade.
        buttonUpgrades.colorPressed = upgrades ?  1.0f : 0.75f;
        buttonCannons.colorPressed =  cannons ?  1.0f : 0.75f;
        buttonCards.colorPressed =  cards ?  1.0f : 0.75f;
        buttonPrestige.colorPressed = prestige ?  1.0f : 0.75f;
        buttonShop.colorPressed = shop ?  1.0f : 0.75f;

        buttonUpgrades.colorUnpressed = upgrades ?  1.0f : 0.75f;
        buttonCannons.colorUnpressed =  cannons ?  1.0f : 0.75f;
        buttonCards.colorUnpressed =  cards ?  1.0f : 0.75f;
        buttonPrestige.colorUnpressed = prestige ?  1.0f : 0.75f;
        buttonShop.colorUnpressed = shop ?  1.0f : 0.75f;

        // Applied last so it overrides the value above: the cards button stays dimmed to 0.25
        // until mostradoSubMenuBoostersByVideo is set.
        if(!mostradoSubMenuBoostersByVideo)
        {
            buttonCards.applyColorAndObjectiveValue(0.25f);
        }
    }

    public void moveBarraMejorasToOriginalPosition()
    {
        botoneraInferior.setObjectiveCenter(botoneraInferior.shape.center.x,bottomSpace());
    }

    public void moveBarraMejorasTo(float height)
    {
        botoneraInferior.setObjectiveCenter(botoneraInferior.shape.center.x,bottomSpace()+height);
    }

    /**
     * Resets a run for a prestige. The user-top level values are saved as they are and survive,
     * while stars, level, blocks and high score are zeroed both on disk and in memory.
     */
    public void restartGame()
    {
        AGYodo1Manager.shared().logEvent("Increase_Prestige");

        for (int i = 0; i < Bonifications.limit;i++)
        {
            Bonifications element = Bonifications.getByNum(i);
            element.restartBonification();
        }

        ZaltaZa_2.saveInt("levelUserTop",levelUserTop);
        ZaltaZa_2.saveInt("currentBlocksLevelUserTop",currentBlocksLevelUserTop);
        ZaltaZa_2.saveInt("blocksTillNextLevelUserTop",blocksTillNextLevelUserTop);

        ZaltaZa_2.saveLong("AcumulatedStarsCurrency",0);
        ZaltaZa_2.saveLong("ActualLevelPlaying",1);
        ZaltaZa_2.saveLong("breakedBlocksThisLevel",0);
        ZaltaZa_2.saveLong("HighScoreGame",0);

        breakedBlocksThisLevel = 0;
        nivelActual.set((long)1);
        score.set((double)0);

        obtainedStars.set((long)0);

        // Computed only after nivelActual is back at 1, so anything these helpers read from it
        // reflects the restarted run.
        difficultEvolution = difficultEvolutionByLevel();//DIFICULTAD DE LOS BLOQUES QUE CAEN.
        createdRows = 0;
        lastRowCreatedBooster = 0;

        downAcceleration = 1.0f;
        timeThisGame = 0.0f;

        totalStarsThisGame = 0;

        blocksToBreakUntilNextLevel = blocksForThisLevel();

        AG.EM().MMC().primary.setCurrency((long)6,true,true,false,false);
        highScore = 0;

        // Gatling cannons keep their state across the reset; only the others are restarted.
        for(int i=0;i<AutoCannon.limit;i++)//REINICIO DE LOS CAÑONES QUE NO SON GATLING
        {
            AutoCannon element = AutoCannon.getByNum(i);
            if(!element.gatling_gun_prop)
                element.restart();
        }

        for (int i = 0; i < BoosterType.limit; i++)
        {
            BoosterType element = BoosterType.getByNum(i);
            element.restart();
        }

        cannon.setDefaultValues(0,0);

        //DELETING BLOCK ARRAY
        blockArray.deleteElements();

        //CREATING NEW ROWS.
        createNewRows(limitSuperior);

        // A storm booster that still has accumulated time puts the cannon straight back into its
        // hyper state.
        if(BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get()>0)
            ref.cannon.enableHyperState();

        if(Prestige.getEnabled()!=null || nivelActual.get() >= 15)
            ElveVik_2.DailyReward = true;

        AGDailyReward_2.checkDailyReward();
    }

    public void checkStarsFactoryToOpen()
    {
        // The collect menu opens once production reaches 10% of capacity, and only while the game
        // view is visible. The menuShowingOrToCreate check stops repeated calls from stacking
        // copies.
        if(gameView!=null && !gameView.getIsHidden() && BoosterType.producedStars() >= BoosterType.maxStars() * 0.10f && !AG.EM().MM().menuShowingOrToCreate(GMMenu.Constants.StarsFactoryCollect))
        {
            AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.StarsFactoryCollect),false);
        }
    }

    public void checkPromoteInAppPurchase()
    {
        // The cooldown is 1200 seconds between offers. With no saved time the default is 1500
        // seconds in the past, so the very first check already passes the cooldown.
        boolean allowPromotion = (BrataTo_2.currentSecondsTime()-ZaltaZa_2.getDouble("TimePromotionsInAppPurchases_1",BrataTo_2.currentSecondsTime()-1500)>1200);
        if(allowPromotion && AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>=8)
        {
            boolean alreadyPromoted = false;

            if(ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter<=0 && AGMath_2.random(0,20)<=3)
            {
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BeginnerOffer),true);
                Bundle ei = new Bundle();
                ei.putString("type", "Gems1");
                PrileRel_2.shared().logEvent("promote_in_app_purchase", ei);
                alreadyPromoted = true;
            }


            // Every branch after the first also requires that nothing was promoted yet, so at most
            // one offer menu opens per call. The random legendary offer is only tried once Gems4
            // has been bought.
            if(ObjectStore.get(ObjectStore.Constants.Gems5).purchasedCounter<=0 && !alreadyPromoted && AGMath_2.random(0,20)<=5 && ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter>0)
            {
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LegendaryOffer),true);
                Bundle ei = new Bundle();
                ei.putString("type", "Gems5");
                PrileRel_2.shared().logEvent("promote_in_app_purchase", ei);
                alreadyPromoted = true;
            }

            if(ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter<=0 && !alreadyPromoted)
            {
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.EpicOffer),true);
                Bundle ei = new Bundle();
                ei.putString("type", "Gems4");
                PrileRel_2.shared().logEvent("promote_in_app_purchase", ei);
                alreadyPromoted = true;
            }

            if(ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter<=0 && !alreadyPromoted)
            {
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BeginnerOffer),true);
                Bundle ei = new Bundle();
                ei.putString("type", "Gems1");
                PrileRel_2.shared().logEvent("promote_in_app_purchase", ei);
                alreadyPromoted = true;
            }



            if(ObjectStore.get(ObjectStore.Constants.Gems5).purchasedCounter<=0 && !alreadyPromoted)
            {
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LegendaryOffer),true);
                Bundle ei = new Bundle();
                ei.putString("type", "Gems5");
                PrileRel_2.shared().logEvent("promote_in_app_purchase", ei);
                alreadyPromoted = true;
            }

            // The timestamp is saved only when an offer was actually opened, so a call that shows
            // nothing does not restart the 1200-second cooldown.
            if(alreadyPromoted)
                ZaltaZa_2.saveDouble("TimePromotionsInAppPurchases_1",BrataTo_2.currentSecondsTime());
        }
    }

    public void setAvisoPrestigeHidden()
    {
        Prestige current = Prestige.getEnabled();
        int next = 0;

        // With no prestige enabled the next index is 0. The limit check keeps getByNum inside
        // range after the last prestige.
        if(current!=null)
            next = current.value+1;

        if(next<Prestige.limit)
        {
            Prestige prestigioElemented = Prestige.getByNum(        next);

            prestigioElemented.canUpgradePrestige();
        }

        avisoPrestige.setIsHidden(true);

        avisoPrestigeCompleto.setIsHidden(true);
        lvlActualString.setIsHidden(false);
    }

    /**
     * Only step 0 exists. Its highlight is applied on every call, while the analytics event is
     * sent once thanks to the saved flag.
     */
    public void createTutorial()
    {
        boolean tutorialStepCompleted = false;

        if(tutorialStep==0)
        {
            BoosterType.get(BoosterType.Constants.FasterLaunch).refButton.enmarca();

            boolean refresh = ZaltaZa_2.getBoolean("tutorial_step_completed_0",false);

            if(!refresh)
            {
                ZaltaZa_2.saveBoolean("tutorial_step_completed_0",true);

                final Map<String,Object> flashvars = new HashMap<>();
                flashvars.put("step_number",1);
                flashvars.put("tutorial_type","tutorial");

                Talmelio_2.shared().logTalmelioEvent(flashvars,"tutorial_step_ends");
            }

            tutorialStepCompleted = true;
        }

        if(tutorialStepCompleted)
            nextTutorialStep();
    }

    public void nextTutorialStep()
    {
        tutorialStep++;

        // The step is persisted right away, so a restart resumes at the next step.
        ZaltaZa_2.saveInt("TutorialStepActual",tutorialStep);
    }

    @Override
    public void vipLevelUp()
    {
        BoosterType.updateBoosterPrices();
        AutoCannon.updateCannonPrices();
    }

    public int blocksForLevelUserTop()
    {
        // Grows by 5 blocks per level from 27, for example 77 at level 10. The cap of 1400 takes
        // over from level 275 (27 + 5 * 275 = 1402).
        int returNum = 27+(levelUserTop*5);

        if(returNum>1400)
            returNum = 1400;

        return returNum;
    }

    public long currentPriceForLevelUserTop()
    {
        // This is (L+1)^2 * 0.75 * (3 + 4 * prestigeLevel) * multiplier. For levelUserTop 3 and
        // prestige level 0 it gives 4 * 3.0 * 3 = 36 before the multiplier.
        return AGMath_2.roundl(((levelUserTop+1)*(0.75f*(levelUserTop+1))*(3.0f+(Prestige.prestigeLevel()*4.0f)))* Prestige.extraMultipierByPrestigeLevel());
    }

    public void setPercentageLevelUserTopCompleted(int blocksAdded)
    {
        currentBlocksLevelUserTop += blocksAdded;

        // The count is clamped to the threshold, so overshooting blocks are not carried into the
        // next level.
        if(currentBlocksLevelUserTop>=blocksTillNextLevelUserTop)//Press Level up button.
        {
            currentBlocksLevelUserTop = blocksTillNextLevelUserTop;

            // The button is revealed and animated only on the hidden-to-visible transition, so
            // repeated calls at the threshold do not restart the effect. It is highlighted only at
            // levelUserTop 1.
            if(levelUpButton.getIsHidden())
            {
                levelUpButton.setIsHidden(false);
                levelUpButton.applyNormalToBigEffect();

                if(levelUserTop==1)
                    levelUpButton.enmarca();
            }

            baseProgresoNivel.setIsHidden(true);
        }
        else
        {
            if(!levelUpButton.getIsHidden())
            {
                // Effects are cleared and the size is reset before hiding, so the next reveal
                // starts from normal size.
                levelUpButton.clearEffects();
                levelUpButton.setSizeAndObjective(1.0f);

                levelUpButton.setIsHidden(true);
            }

            AG2DRect progress = baseProgresoNivel.getArea();
            // Both operands are converted before dividing so the ratio is fractional rather than
            // an integer division. This branch only runs while the current count is below the
            // threshold.
            float percent = AGMath_2.rounddf(currentBlocksLevelUserTop)/AGMath_2.rounddf(blocksTillNextLevelUserTop);

            // The fill spans 92% of the bar and starts after a 4% left margin (half of 0.08). For
            // a bar 100 wide at percent 0.5, the fill is 46 wide and centered at X1 + 4 + 23 = X1
            // + 27.
            rellenoColorProgresoNivel.setCenterAndObjective((progress.X1()+((progress.size.width*0.08f))*0.5f)+(((progress.size.width*0.92f)*0.5f)*percent),rellenoColorProgresoNivel.shape.center.y);
            rellenoColorProgresoNivel.shape.size.width = (progress.size.width*0.92f)*percent;

            baseProgresoNivel.setIsHidden(false);
        }
    }

    public void levelUpUser()
    {
        levelUserTop++;
        currentBlocksLevelUserTop = 0;
        blocksTillNextLevelUserTop = blocksForLevelUserTop();

        ZaltaZa_2.saveInt("levelUserTop",levelUserTop);
        ZaltaZa_2.saveInt("currentBlocksLevelUserTop",currentBlocksLevelUserTop);
        ZaltaZa_2.saveInt("blocksTillNextLevelUserTop",blocksTillNextLevelUserTop);

        // Runs after the counters are reset and saved. The count is now 0 and below the new
        // threshold, so this hides the level-up button and redraws an empty bar.
        setPercentageLevelUserTopCompleted(0);

        levelStringProgreso.setText(AGBasicString.format("%@ %d",AGBasicString.capitalize(DalneRex_2.shared().get("level")),levelUserTop));

        //Evento de analítica de subida a un nuevo nivel de usuario
        Bundle ei = new Bundle();
        ei.putString("level", AGBasicString.stringValueOfInt(levelUserTop));
        PrileRel_2.shared().logEvent("user_level_up", ei);
    }

}
