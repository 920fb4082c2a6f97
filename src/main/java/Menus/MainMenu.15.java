package Menus;

import QuavaNo.QuavaNo_2;
import QuavaNo.AGLocalPromotions;

import MidaVel.AGNumber;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;
import VelmeVo.AGObjective;

import DallaTix.AGFB;

import PrileRel.PrileRel_2;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;

import QualeLin.AGBasicString;

import BrataTo.BrataTo_2;

import GameElements.Block;
import GameElements.Cannon;
import NorleTix.Bonifications;
import NorleTix.GMGameStatistics;
import NorleTix.GMMenu;
import NorleTix.Prestige;

import GameManager.GM;

import android.os.Bundle;

public class MainMenu extends AGMainViewInterface_2
{
    // Static members.
    public static MainMenu ref;

    // Game statistics.
    public AGNumber<Double> score;
    public AGNumber<Long> nivelActual;

    // UI elements.
    public AGColor backgroundColor;
    public AGColor gameColor;
    public AGDrawableSquare topSpaceArea;
    public AGDrawableSquare bottomBannerArea;
    public AGDrawableSquare gameArea;
    public AGDrawableSquare tapaResto;
    public AGComposedElement cardsMenu;

    // Special members.
    public float initialTime;
    public boolean enmarcadoDesafio;
    public double startingTimeDesafio;
    public AGNumber<Float> tiempoRestanteDesafio = null;
    public Cannon cannon;
    public boolean haVistoMenuTecnologias;

    // ****************************************************************************************
    // ************************************ Base classes methods ******************************
    // ****************************************************************************************
    @Override
    public boolean onBackPressed()
    {
        // When no menu consumed the press, the close-app menu is added, but the unconsumed result
        // is still returned.
        boolean backConsumed = super.onBackPressed();
        if (!backConsumed)
        {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CloseApp), true);
        }

        return backConsumed;
    }

    public float topSpace(float height)
    {
        // 0.0735 * 1.5 = 0.11025 of the height, e.g. 1000 gives 110.25, half again the sub-menu
        // button height.
        return(height * 0.0735f * 1.5f);
    }

    /**
     * E.g. a height of 1000 gives 73.5.
     */
    public float bottomSubMenuButtonsHeight(float height) { return height * 0.0735f; }

    boolean isCountryAvailableForCrossPromotion() { return(false); }

    // Challenge.
    public AGIcon avisoChallenge;
    public AGIcon avisoBotonBonificaciones;
    public AGIcon avisoMegaCofre;
    public AGIcon avisoRuletaConGiros;

    // Botones del cuerpo principal.
    public RenlaLio_2 botonBonificaciones;
    public RenlaLio_2 challengeButton;
    public RenlaLio_2 megaCofreDirectAccess;
    public RenlaLio_2 removeAdsButton;
    public RenlaLio_2 crossPromoButton;
    public RenlaLio_2 technologiesButton;

    /**
     * The start time goes under two keys: TiempoInicioDesafio is reset to -1 on finish, while
     * lastChallengeFiredAt is kept, so the three-day wait in nextChallengeAvailable counts from
     * the challenge start.
     */
    public void iniciaDesafio()
    {
        double currentTime = BrataTo_2.currentSecondsTime();
        ZaltaZa_2.saveDouble("TiempoInicioDesafio", currentTime);
        startingTimeDesafio = currentTime;
        ZaltaZa_2.saveDouble("lastChallengeFiredAt", startingTimeDesafio);
        ZaltaZa_2.saveLong("LastBlockLevelReachedOnChallenge", 1L);
        Prestige.upgradePrestigeLevel();
        AG.EM().MM().removeAllMenus();
    }

    public void finalizaDesafio()
    {
        // Level defaults to 1 when nothing was saved, and it is read before any reset, so the
        // reward reflects the finished challenge.
        int gemsToObtain = Prestige.gemsChallengeReward(Prestige.prestigeByLevel((int) ZaltaZa_2.getLong("LastBlockLevelReachedOnChallenge", 1L)));

        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.InsigniasDesafio), true);
        if (gemsToObtain > 0) {AG.EM().MMC().secondary.giveReward(gemsToObtain, AGBasicString.capitalize(DalneRex_2.shared().get("challenge_reward")), "challenge", "challenge_reward", false);}

        // A start time of -1 makes isChallengeEnabled false until the next challenge starts.
        startingTimeDesafio = -1;
        ZaltaZa_2.saveDouble("TiempoInicioDesafio", -1.0);
        // tiempoRestanteDesafio starts as null and must be assigned before a challenge can finish,
        // or this call throws.
        tiempoRestanteDesafio.set(0.0f);

        long cantidadDesafios;
        Bundle parameters = null;

        // parameters is still null here, so this event carries no parameters.
        PrileRel_2.shared().logEvent("desafio_finalizado", parameters);

        // Logs.
        GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).addValue(1L);
        // Read after the increment, so the first completed challenge gives 1.
        cantidadDesafios = GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).actualValue.get().longValue();

        // Only these milestone counts send the extra events; other counts log nothing more.
        if ((cantidadDesafios == 3) || (cantidadDesafios == 5) || (cantidadDesafios == 10) || (cantidadDesafios == 15) || (cantidadDesafios == 20) || (cantidadDesafios == 25) || (cantidadDesafios == 30) || (cantidadDesafios == 35) || (cantidadDesafios == 40) || (cantidadDesafios == 45) || (cantidadDesafios == 50) || (cantidadDesafios == 75))
        {
            parameters = new Bundle();
            parameters.putString("cantity", AGBasicString.stringValueOfLong(cantidadDesafios));
            PrileRel_2.shared().logEvent("total_desafios", parameters);
            // The count fills the %@ placeholder, giving for example total_desafios_10.
            AGFB.sharedFB().logger.logEvent(AGBasicString.format("total_desafios_%@", AGBasicString.stringValueOfLong(cantidadDesafios)));
        }
    }

    public boolean isChallengeEnabled()
    {
        // Any value of zero or below, including the -1 reset, counts as no challenge.
        return(startingTimeDesafio > 0);
    }

    public boolean isChallengeEnded()
    {
        // Short-circuit: the remaining time is only read while a challenge is enabled.
        return((isChallengeEnabled()) && (tiempoRestanteDesafio.get() <= 0.0f));
    }

    public boolean nextChallengeAvailable()
    {
        boolean retorno = false;

        // Needs the challenge button to have been framed once (saved in checkShowChallengeButton)
        // and no challenge running.
        if ((ZaltaZa_2.getBoolean("EnmarcadoDesafio", false)) && (!isChallengeEnabled()))
        {
            // A missing timestamp defaults to four days ago, which already passes the three-day
            // (259200 s) check, so the first challenge is available at once.
            double lastDesafioValue = ZaltaZa_2.getDouble("lastChallengeFiredAt", (BrataTo_2.currentSecondsTime() - (86400.0 * 4)));
            if ((BrataTo_2.currentSecondsTime() - lastDesafioValue) > (86400.0 * 3))
            {
                retorno = true;
            }
        }

        return(retorno);
    }

    public void checkShowChallengeButton()
    {
        if ((nivelActual.get() >= 21) || (Prestige.getEnabled() != null))
        {
            if ((AG.EM().AM().elementoEnmarcado == null) && (!AG.EM().MM().menuShowingOrToCreate()))
            {
                if (initialTime >= 0.5f)
                {
                    // The first qualifying call only reveals the button; framing and the badge
                    // wait for later calls.
                    if (challengeButton.isHidden)
                    {
                        challengeButton.setIsHidden(false);
                        // Slides to x = 0.45 of the button width, keeping its y.
                        challengeButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, challengeButton.shape.size.width * 0.45f, challengeButton.shape.center.y));
                    }
                    else
                    {
                        if ((!enmarcadoDesafio) && (!AG.EM().MM().menuShowingOrToCreate()))
                        {
                            // The in-memory flag stops repeats this session; the saved flag is
                            // what nextChallengeAvailable reads.
                            enmarcadoDesafio = true;
                            ZaltaZa_2.saveBoolean("EnmarcadoDesafio", true);
                            challengeButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton)));
                        }

                        if (((isChallengeEnabled()) && (isChallengeEnded())) || (nextChallengeAvailable()))
                        {
                            avisoChallenge.setIsHidden(false);
                        }
                        else
                        {
                            avisoChallenge.setIsHidden(true);
                        }
                    }
                }
            }
        }
    }

    public void checkShowMegacofreButton()
    {
        if (megaCofreDirectAccess != null)
        {

            if ((GM.G().megaCofre_enabled) && ((nivelActual.get() >= 3) || (Prestige.getEnabled() != null)))
            {

                if (megaCofreDirectAccess.isHidden)
                {
                    megaCofreDirectAccess.setIsHidden(false);
                    megaCofreDirectAccess.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (megaCofreDirectAccess.shape.size.width * 0.45f), (megaCofreDirectAccess.shape.center.y)));
                }

                if (GM.G().isMegaCofreAvailableToCollect())
                {

                    avisoMegaCofre.setIsHidden(false);

                }
                else
                {

                    avisoMegaCofre.setIsHidden(true);

                }

            }
            else
            {

                if (!megaCofreDirectAccess.isHidden)
                {

                    // The slide-out to minus the full width is added before the Hide objective.
                    megaCofreDirectAccess.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (-megaCofreDirectAccess.shape.size.width), (megaCofreDirectAccess.shape.center.y)));
                    megaCofreDirectAccess.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));

                }

            }

        }

    }

    public void checkShowRemoveAdsButton()
    {
        if (QuavaNo_2.adsEnabled)
        {
            if (((nivelActual.get() >= 18) || (Prestige.getEnabled() != null)))
            {
                if (removeAdsButton.isHidden)
                {
                    removeAdsButton.setIsHidden(false);
                    removeAdsButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (removeAdsButton.shape.size.width * 0.45f), (removeAdsButton.shape.center.y)));
                }
            }
        }
        else
        {
            if (!removeAdsButton.isHidden)
            {
                removeAdsButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (-removeAdsButton.shape.size.width), (removeAdsButton.shape.center.y)));
                removeAdsButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
            }

            // The mega chest check only runs again from here when ads are disabled.
            checkShowMegacofreButton();
        }
    }

    public void checkShowCrossPromoButton()
    {
        boolean synchFinished = AGLocalPromotions.haveAppsToPromote();

        if (crossPromoButton != null)
        {
            if (((nivelActual.get() >= 25) || (Prestige.getEnabled() != null)) && (synchFinished))
            {
                if (crossPromoButton.isHidden)
                {
                    crossPromoButton.setIsHidden(false);
                    crossPromoButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (crossPromoButton.shape.size.width * 0.45f), (crossPromoButton.shape.center.y)));
                }
            }

            // Once no apps are left to promote, the button is removed even above level 25.
            if ((!synchFinished) && (!crossPromoButton.isHidden))
            {
                crossPromoButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (-crossPromoButton.shape.size.width), (crossPromoButton.shape.center.y)));
                crossPromoButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
            }
        }
    }

    public void checkBonificationsButtonStatus()
    {
        if (Bonifications.canEnableNewBonification())
        {
            // An existing selection is kept, so repeated calls do not reselect.
            if (!Bonifications.hasSelectedBonificationsToImprove())
            {
                Bonifications.selectBonificationsToImprove();
            }

            botonBonificaciones.setColorAndObjective(AGColor.AGColorGreenLight);
            avisoBotonBonificaciones.setIsHidden(false);

            if (!ZaltaZa_2.getBoolean("tutorial_bonifications", false))
            {
                // The flag is saved before framing, so the framing happens at most once.
                ZaltaZa_2.saveBoolean("tutorial_bonifications", true);
                botonBonificaciones.enmarca();
            }
        }
        else
        {
            avisoBotonBonificaciones.setIsHidden(true);
            botonBonificaciones.setColorAndObjective(AGColor.AGColorWhite);
        }
    }

    public void fingerCannonShot()
    {
        if (inGame())
        {
            boolean terminaInmediatamente = false;
            TorlaNix_2 shot = new TorlaNix_2(AG.EM().SCM().point.copy(), AG2DSize.AG2DSizeMake(2.0f, 2.0f), AGColor.AGColorWhite);

            // Works on the static ref instance, not this, and stops at the first block hit.
            for (int i = 0; ((i < ref.blockArray.size()) && (!terminaInmediatamente)); i++)
            {
                Block block = (Block) ref.blockArray.get(i);
                // The limit is 0.55 of the area height from its center, slightly past the 0.5
                // edge; e.g. center 500, height 800 gives 940.
                if (block.shape.center.y - block.shape.size.height*0.5f < ref.gameArea.shape.center.y + ref.gameArea.shape.size.height*0.55f)
                {
                    if (!block.eliminat)
                    {
                        if (GarraRel_2.collision_ElementVsElement(shot, block))
                        {
                            // Video-reward blocks take no damage but still consume the tap.
                            if (!(block.haveRewardByVideo))
                            {
                                block.touchesValue -= cannon.ballPowerGeneral.get();
                                // Score grows by the full ball power even when it exceeds the
                                // block's remaining touches.
                                ref.score.set(AGMath_2.rounddd(ref.score.get() + cannon.ballPowerGeneral.get()));

                                // Anything under 1, such as 0.4 left, counts as destroyed and is
                                // clamped to 0 first.
                                if (block.touchesValue < 1)
                                {
                                    block.touchesValue = 0;
                                    block.explosion(true);
                                }
                            }
                            terminaInmediatamente = true; // Solo se procesa el primer bloque tocado.
                        }
                    }
                }
            }

            // The 2x2 probe only exists for the collision test and is deleted on every path.
            AGTemplateFunctions.Delete(shot);
        }
    }

    public void changeColorOfSelectedSkin()
    {
        GarraRel_2.setClearColor(backgroundColor);
        topSpaceArea.setColorAndObjective(backgroundColor);
        bottomBannerArea.setColorAndObjective(backgroundColor);
        cardsMenu.setColorAndObjective(backgroundColor);
        // tapaResto may be null; gameArea alone uses gameColor.
        if (tapaResto != null)
        {
            tapaResto.setColorAndObjective(backgroundColor);
        }
        gameArea.setColorAndObjective(gameColor);
    }

    public void centerTextOfObtainAcumulatedStarsButton() {}

    public void checkTechnologiesStatus()
    {
        // Once the button is visible, getIsHidden is false and nothing here runs again.
        if (haVistoMenuTecnologias)
        {
            if (technologiesButton.getIsHidden())
            {
                if ((AG.EM().AM().elementoEnmarcado == null) && (!AG.EM().MM().menuShowingOrToCreate()))
                {
                    if (initialTime >= 0.5f)
                    {
                        // Requires level 40 or a prestige level above Prestige2.
                        if ((nivelActual.get() >= 40) || (Prestige.prestigeLevel() >= Prestige.Constants.Prestige2.value + 1))
                        {
                            technologiesButton.setIsHidden(false);
                            technologiesButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, technologiesButton.shape.size.width * 0.45f, technologiesButton.shape.center.y));

                            // The framing is done only on the first showing, kept by the saved
                            // flag.
                            if(!ZaltaZa_2.getBoolean("PrimeraMuestraTecnologias", false))
                            {
                                ZaltaZa_2.saveBoolean("PrimeraMuestraTecnologias", true);
                                technologiesButton.enmarca();
                            }
                        }
                    }
                }
            }
        }
    }

    public void checkAvisoRuleta()
    {
        if (avisoRuletaConGiros != null)
        {
            // Six spins are assumed when nothing has been saved.
            int rouleteSpinsAvailable = ZaltaZa_2.getInt("RouleteSpinsAvailable", 6);
            // A missing restart time defaults to 14400 s ago, making timeToNextTicket 0 so the
            // badge shows; a restart saved 3600 s ago leaves 10800 s.
            double tiempoRestart = ZaltaZa_2.getDouble("TiempoRestartRuleta", (BrataTo_2.currentSecondsTime() - 14400.0));
            double timeToNextTicket = tiempoRestart + 14400.0 - BrataTo_2.currentSecondsTime();

            if ((timeToNextTicket <= 0) || (rouleteSpinsAvailable > 0))
            {
                avisoRuletaConGiros.setIsHidden(false);
            }
            else
            {
                avisoRuletaConGiros.setIsHidden(true);
            }
        }
    }

    public void explodeVisibleBlocks()
    {
        for (int i=0; i<ref.blockArray.size(); i++)
        {
            Block object = (Block) ref.blockArray.get(i);
            if (object.isInScreen())
            {
                object.explosion(true);
            }
        }
    }
}
