package Menus;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import AGDailyReward.AGDailyReward_2;

import TorlaNix.AGComposedElement;

import RalnoLix.AG;
import VelmeVo.AGObjective;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeTexture;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import ElveVik.ElveVik_2;
import GameElements.Cannon;
import NorleTix.Bonifications;
import NorleTix.BoosterType;
import NorleTix.Enhancers;
import NorleTix.Prestige;
import NorleTix.Props;

import Drateno.AGYodo1Manager;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/*
 * Level progression: setting the current level, the stars and prestige bonuses
 * tied to it, the level-milestone analytics and adjust events, and the tutorial
 * hand shown once the first level is passed.
 */
public class MainMenu extends AGMainViewInterface_2{

    public AGComposedElement gameView;

    public int extraStarsByBonification;

    public long blocksToBreakUntilNextLevel;
    public long breakedBlocksThisLevel;
    public RenlaLioComposed buttonPrestige;
    public Cannon cannon;
    public double difficultEvolution;
    public float gameRatioCalculated;
    public int starsValueCalculated;

    //<editor-fold desc="MAIN VIEW">
    public AGNumber<Long> nivelActual;

    public AGNumber<Integer> nextStarsValueCalculated;
    public AGNumber<Integer> difNextStarsValue;

    public void setLevelOfGame(long value){

        // Reset on every call so the bonus stars from the previous level are not carried into this
        // one.
        extraStarsByBonification=0;

        nivelActual.set(value);

        ZaltaZa_2.saveLong("ActualLevelPlaying",nivelActual.get().longValue());

        nextStarsValueCalculated.set(Prestige.calculateStarsValueForLevel(nivelActual.get().intValue()));

        // Clamp first, so the next stars value is never below the current one and
        // difNextStarsValue never goes negative. The prestige extra is added after the clamp.
        if(nextStarsValueCalculated.get()<starsValueCalculated)
            nextStarsValueCalculated.set(starsValueCalculated);

        nextStarsValueCalculated.set(nextStarsValueCalculated.get()+Prestige.calculateExtraByPrestige(nivelActual.get().intValue()));

        // This is the gain for passing this level. Both bonuses below are computed from this same
        // base, so they add together rather than compound. For example, if the current value is
        // 100, the level formula gives 80 and the extra is 20: the clamp gives 100, adding the
        // extra gives 120 and the gain is 20. A multiplier returning 0.5 then adds round(10) = 10,
        // giving a gain of 30 and a next value of 130.
        difNextStarsValue.set(nextStarsValueCalculated.get() - starsValueCalculated);

        if(Bonifications.get(Bonifications.Constants.PrestigeMultiplier).enabledBonifications > 0 ||
                Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).isEnabled()) {

            if(Bonifications.get(Bonifications.Constants.PrestigeMultiplier).enabledBonifications > 0)
                extraStarsByBonification += AGMath_2.roundd(difNextStarsValue.get() * Bonifications.get(Bonifications.Constants.PrestigeMultiplier).percentageEnabled());

            if(Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).isEnabled())
                extraStarsByBonification += AGMath_2.roundd(difNextStarsValue.get() * Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).applyValueCalculatedForGame());

            // The bonus is added to both the gain and the target so that the two stay consistent.
            difNextStarsValue.set(difNextStarsValue.get() + extraStarsByBonification);
            nextStarsValueCalculated.set(nextStarsValueCalculated.get() + extraStarsByBonification);

        }

        int levelForPrestige = BoosterType.levelForStarsFactoryByPrestigeByLevel(nivelActual.get().intValue());

        // Only ever raises the StarsFactory upgrade level, by the missing difference. A booster
        // already above the level required by prestige is left alone.
        if (BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade() < levelForPrestige) {

            BoosterType.get(BoosterType.Constants.StarsFactory).upgradeAttribute(levelForPrestige - BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade(), true);

        }

        // Runs last so the button state reflects the recalculated stars values.
        this.checkBonificationsButtonStatus();
    }

    /**
     * Advances one level. Everything after the first call reads the new level, so setLevelOfGame
     * must stay first.
     */
    public void nextLevel(){

        this.setLevelOfGame(nivelActual.get()+1);

        // Checked on every level-up once the threshold is passed. The null check covers a prop
        // whose button does not exist.
        if(nivelActual.get()>=75&&Props.get(Props.Constants.GatlingGun_Prop).buttonRef!=null)
        {

            Props.get(Props.Constants.GatlingGun_Prop).buttonRef.setIsHidden(false);

        }

        if(nivelActual.get()>=150&&Props.get(Props.Constants.Air_Raid).buttonRef!=null){

            Props.get(Props.Constants.Air_Raid).buttonRef.setIsHidden(false);

        }

        Map<String, Object> paramsS = new HashMap<>();
        paramsS.put("level", nivelActual.get());
        AGYodo1Manager.shared().logEventWithParameters("Reach_Level", paramsS);

        // The in-memory flag makes the daily reward check start only once, on the first level-up
        // at or after 15, for as long as the flag stays true.
        if(!ElveVik_2.DailyReward && nivelActual.get()>=15) {
            ElveVik_2.DailyReward = true;
            AGDailyReward_2.checkDailyReward();
        }

        checkShowMegacofreButton();

        this.regalaCartas();

        // These milestone events have no stored guard, so they fire every time one of these levels
        // is reached.
        if(nivelActual.get()==10||nivelActual.get()==20||nivelActual.get()==50||nivelActual.get()==100||nivelActual.get()==150||
        nivelActual.get()==200||nivelActual.get()==250||nivelActual.get()==300||nivelActual.get()==350||
        nivelActual.get()==400||nivelActual.get()==500){


            Bundle bundle= new Bundle();

            bundle.putString("cantity",AGBasicString.stringValueOfLong(nivelActual.get()));

            PrileRel_2.shared().logEvent("reached_block_level",bundle);

            AGFB.sharedFB().logger.logEvent(AGBasicString.format("reached block level %@", AGBasicString.stringValueOfLong(nivelActual.get())));

        }

        // The flag is saved before logging, so each attribution event is sent at most once per
        // stored data, even if the level is reached again.
        if(nivelActual.get()==20&&!ZaltaZa_2.getBoolean("block_lvl_020_adjust", false)) {
            ZaltaZa_2.saveBoolean("block_lvl_020_adjust",true);
            PrileRel_2.shared().appsFlyer_logEvent("block_lvl_20");
            PrileRel_2.shared().adjust_logEvent("dx6ttk");
        }

        if(nivelActual.get()==40&&!ZaltaZa_2.getBoolean("block_lvl_040_adjust", false)) {
            ZaltaZa_2.saveBoolean("block_lvl_040_adjust",true);
            PrileRel_2.shared().appsFlyer_logEvent("block_lvl_40");
            PrileRel_2.shared().adjust_logEvent("l1noqy");
        }

        if(nivelActual.get()==100&&!ZaltaZa_2.getBoolean("block_lvl_100_adjust", false)) {
            ZaltaZa_2.saveBoolean("block_lvl_100_adjust",true);
            PrileRel_2.shared().appsFlyer_logEvent("block_lvl_100");
            PrileRel_2.shared().adjust_logEvent("i5x4wy");
        }


        if(nivelActual.get()==200&&!ZaltaZa_2.getBoolean("block_lvl_200_adjust", false)) {
            ZaltaZa_2.saveBoolean("block_lvl_200_adjust",true);
            PrileRel_2.shared().appsFlyer_logEvent("block_lvl_200");
            PrileRel_2.shared().adjust_logEvent("74hdd6");
        }


        if(nivelActual.get()==300&&!ZaltaZa_2.getBoolean("block_lvl_300_adjust", false)) {
            ZaltaZa_2.saveBoolean("block_lvl_300_adjust",true);
            PrileRel_2.shared().appsFlyer_logEvent("block_lvl_300");
            PrileRel_2.shared().adjust_logEvent("9suhix");
        }

        if(nivelActual.get()==400&&!ZaltaZa_2.getBoolean("block_lvl_400_adjust", false)) {
            ZaltaZa_2.saveBoolean("block_lvl_400_adjust",true);
            PrileRel_2.shared().appsFlyer_logEvent("block_lvl_400");
            PrileRel_2.shared().adjust_logEvent("44fbxq");
        }

        if(nivelActual.get()==500&&!ZaltaZa_2.getBoolean("block_lvl_500_adjust", false)) {
            ZaltaZa_2.saveBoolean("block_lvl_500_adjust",true);
            PrileRel_2.shared().appsFlyer_logEvent("block_lvl_500");
            PrileRel_2.shared().adjust_logEvent("2y2jpm");
        }

        if(nivelActual.get()==600&&!ZaltaZa_2.getBoolean("block_lvl_600_adjust", false)) {
            ZaltaZa_2.saveBoolean("block_lvl_600_adjust",true);
            PrileRel_2.shared().appsFlyer_logEvent("block_lvl_600");
            PrileRel_2.shared().adjust_logEvent("oxmz2k");
        }

        // Records progress only while a challenge is running, so the last saved value is kept
        // after the challenge ends.
        if(isChallengeEnabled() && !isChallengeEnded()) {

            ZaltaZa_2.saveLong("LastBlockLevelReachedOnChallenge", nivelActual.get());

        }

        // The counter is reset and persisted before the new target is computed. The completion
        // percentage below depends on both.
        breakedBlocksThisLevel = 0;
        ZaltaZa_2.saveLong("breakedBlocksThisLevel",breakedBlocksThisLevel);
        blocksToBreakUntilNextLevel = this.blocksForThisLevel();

        setPercentageLevelCompleted();

        difficultEvolution = difficultEvolutionByLevel();

        setAvisoPrestigeHidden();

        this.checkShowCrossPromoButton();

        // The prestige tutorial frame is shown once, only before any prestige, and only when no
        // other element is currently framed.
        if(nivelActual.get() >= 23 && Prestige.prestigeLevel()==0 && !ZaltaZa_2.getBoolean("Tutorial_upgrade_prestige", false) && ZaltaZa_2.getBoolean("EnmarcadoDesafio", false) && AG.EM().AM().elementoEnmarcado==null){

            ZaltaZa_2.saveBoolean("Tutorial_upgrade_prestige",true);

            buttonPrestige.enmarca();

        }

        // The in-memory flag and the saved flag are both set before the hint is built, so the hint
        // appears once, on the first level-up past level 1.
        if(nivelActual.get()>1 && !tutorialExtraTouch){

            tutorialExtraTouch = true;

            ZaltaZa_2.saveBoolean("tutorial_extra_touch",true);

            // The hand's position and size are offsets from the cannon, scaled by
            // gameRatioCalculated to match the screen.
            AGComposedElement elementoDedo = new AGComposedElement(AGConstants_2.textureMano,AG2DPoint.AG2DPointMake(cannon.shape.center.x+42*gameRatioCalculated,cannon.shape.center.y+240*gameRatioCalculated),1.25f*gameRatioCalculated);

            gameView.addElement(elementoDedo);

            // The icon starts at frame 0 at the hand's center, displaced by the frame-0 offset,
            // which the loop below returns to.
            AGIcon icono = new AGIcon(AGConstants_2.textureDedo[0],elementoDedo.shape.center.copy(),elementoDedo.shape.size.ratio);

            icono.moveCenterAndObjective(AGConstants_2.displaceDedo[0].x*elementoDedo.shape.size.ratio,AGConstants_2.displaceDedo[0].y*elementoDedo.shape.size.ratio);

            elementoDedo.addElement(icono);

            // Looping finger animation: wait, then switch texture and move, for each frame
            AGActComposed repeat = new AGActComposed(true);
            // Each step waits 0.03, then changes the texture and moves to that frame's offset
            // together. The frames run 1 to 4 and then back to 0, so the loop restarts from its
            // starting frame.
            AGActBasic esperarEn0 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,0.03f);
            repeat.addObjective(esperarEn0);
            AGActComposed todoF = new AGActComposed(false);
            todoF.todoSeguido = true;
            AGActChangeTexture cambioTextura = new AGActChangeTexture(AGConstants_2.textureDedo[1]);
            todoF.addObjective(cambioTextura);
            AGActBasic mueveA = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),false,elementoDedo.shape.center.x+AGConstants_2.displaceDedo[1].x*elementoDedo.shape.size.ratio,elementoDedo.shape.center.y+AGConstants_2.displaceDedo[1].y*elementoDedo.shape.size.ratio);
            todoF.addObjective(mueveA);
            repeat.addObjective(todoF);
            esperarEn0 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,0.03f);
            repeat.addObjective(esperarEn0);
            todoF = new AGActComposed(false);
            todoF.todoSeguido = true;
            cambioTextura = new AGActChangeTexture(AGConstants_2.textureDedo[2]);
            todoF.addObjective(cambioTextura);
            mueveA = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),false,elementoDedo.shape.center.x+AGConstants_2.displaceDedo[2].x*elementoDedo.shape.size.ratio,elementoDedo.shape.center.y+AGConstants_2.displaceDedo[2].y*elementoDedo.shape.size.ratio);
            todoF.addObjective(mueveA);
            repeat.addObjective(todoF);
            esperarEn0 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,0.03f);
            repeat.addObjective(esperarEn0);
            todoF = new AGActComposed(false);
            todoF.todoSeguido = true;
            cambioTextura = new AGActChangeTexture(AGConstants_2.textureDedo[3]);
            todoF.addObjective(cambioTextura);
            mueveA = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),false,elementoDedo.shape.center.x+AGConstants_2.displaceDedo[3].x*elementoDedo.shape.size.ratio,elementoDedo.shape.center.y+AGConstants_2.displaceDedo[3].y*elementoDedo.shape.size.ratio);
            todoF.addObjective(mueveA);
            repeat.addObjective(todoF);
            esperarEn0 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,0.03f);
            repeat.addObjective(esperarEn0);
            todoF = new AGActComposed(false);
            todoF.todoSeguido = true;
            cambioTextura = new AGActChangeTexture(AGConstants_2.textureDedo[4]);
            todoF.addObjective(cambioTextura);
            mueveA = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),false,elementoDedo.shape.center.x+AGConstants_2.displaceDedo[4].x*elementoDedo.shape.size.ratio,elementoDedo.shape.center.y+AGConstants_2.displaceDedo[4].y*elementoDedo.shape.size.ratio);
            todoF.addObjective(mueveA);
            repeat.addObjective(todoF);
            esperarEn0 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,0.03f);
            repeat.addObjective(esperarEn0);
            todoF = new AGActComposed(false);
            todoF.todoSeguido = true;
            cambioTextura = new AGActChangeTexture(AGConstants_2.textureDedo[0]);
            todoF.addObjective(cambioTextura);
            mueveA = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),false,elementoDedo.shape.center.x+AGConstants_2.displaceDedo[0].x*elementoDedo.shape.size.ratio,elementoDedo.shape.center.y+AGConstants_2.displaceDedo[0].y*elementoDedo.shape.size.ratio);
            todoF.addObjective(mueveA);
            repeat.addObjective(todoF);
            icono.addObjective(repeat);

            // After a wait of 10 the hand is deleted. The icon and the text are its children, so
            // they go with it.
            AGActBasic esperar10 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,10);
            elementoDedo.addObjective(esperar10);
            AGActBasic funcionalidad = new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement));
            elementoDedo.addObjective(funcionalidad);

            // The text is centered on the cannon horizontally and offset 120 scaled units from the
            // hand on y.
            QualeLin_2 texto = new QualeLin_2(AG2DPoint.AG2DPointMake(cannon.shape.center.x,elementoDedo.shape.center.y-120*gameRatioCalculated),AG2DSize.AG2DSizeMake(420*gameRatioCalculated,60*gameRatioCalculated), AGBasicString.capitalize(DalneRex_2.shared().get("shoot_faster")));
            texto.setTextSizeAndObjective(0.9f*gameRatioCalculated);
            elementoDedo.addElement(texto);
        }

    }
    //</editor-fold>

    public boolean tutorialExtraTouch;
}
