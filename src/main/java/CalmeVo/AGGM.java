/*
 * Holds game-wide settings and hooks: menu styling values, game-services access,
 * return-after-inactivity rewards, local notifications, the loading-screen text, and the mega
 * chest, a reward unlocked by watching videos. The mega chest's video count lives in
 * megaCofre_currentVideo. It is loaded from the stored int "megacofre_current_videos" when the
 * object is built, raised by addVideoToMegaCofreCount, reset by giveMegaCofre, and saved back
 * after each change. generateMegaCofrePopUp reads that count to show either a collect button or a
 * progress bar. Many hooks here have empty bodies, so they do nothing unless a subclass overrides
 * them.
 */
package CalmeVo;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import MidaVel.AGNumber;

import RenlaLio.AGComposedButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import AGDailyReward.AGDailyReward;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import PrileRel.AGAnalytics;

import AlveVan.AlveVan_2;

import ZaltaZa.AGInformationManager;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QuataLin.AGMenus;

import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManagerBasic;

import PelraNo.AGObject;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import ZalmeLio.AGTreasureChest;

import QuataVio.AGProgressBar;
import QuataVio.AGViewElement;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMMenu;

import GameManager.GM;

import android.os.Bundle;

public class AGGM extends AGObject
{
    /**
     * Set only by applyContinuedWithVideo and cleared by initVariables.
     */
    public boolean continuedWithVideo = false;

    public AGGM()
    {
    }

    public void release()
    {
        // The saved counter object is deleted before the base release runs.
        AGTemplateFunctions.Delete(megaCofre_currentVideo);

        super.release();
    }


    public void initGameConfiguration()
    {

    }

    public float titleTextSize = 1.4f;
    public AGColor.Constants optionsMenuButtonTextColor = AGColor.Constants.Blue;
    public float optionsMenuButtonSize = 1.4f;
    public AG2DRect margenMenusConScrollingView = AG2DRect.AG2DRectMake(0.0f,0.0f,0.0f,0.0f);
    public float maxMenuRatio = 0.875f;
    public int limitVideosXDay = 3;
    public boolean intensiveInterstitials = false;
    ///Funcion para asignar desde que tiempo arranca el temporizador del intersticial/////
    public int secondsToShowInterstitialsAfterWatchingVideo = 45;

    ////Funciones para activar botones de la pantalla principal///////////
    public boolean leaderboardEnabled = true;
    public boolean achievementsEnabled = false;
    /**
     * Returns false here, so unlockAchievement and sendGameCenterHighScore send nothing unless
     * this is overridden to return true.
     */
    public boolean isGameCenterAvailable()
    {
        return false;
    }

    public void applyContinuedWithVideo(){
        continuedWithVideo = true;
    }
    public boolean treasuresChestCanGiveSecondaryCurrency = true;


    public void initVariables()
    {
        // Clears continuedWithVideo, undoing what applyContinuedWithVideo sets. The field stays
        // false until applyContinuedWithVideo runs again.
        continuedWithVideo = false;
    }

    public void drawScreenLoading()
    {

    }
    /**
     * Draws a rotating loading icon and a line of text. Both are centred on the canvas as a block
     * w units wide, and each has its own alpha.
     */
    public void drawScreenLoadingText(String text, float textAlpha, float iconlAlpha, float w, AGRotation iconRotation)
    {
        float centUnitX = AG.EM().SCM().canvasWidth()*0.5f;
        float centUnitY = AG.EM().SCM().canvasHeight()*0.5f;

        // The icon sits left of the block, pulled a further 0.9 icon widths leftward. It is raised
        // by 1.35 logo heights above the canvas centre.
        float x = centUnitX-w*0.5f - AGConstants.textureIconLoading.original.size.width * 0.90f;
        float y = centUnitY - AGConstants.agLogo.original.size.height*1.35f;
        AG.EM().TM().drawInCenterWithClipWithColorWithAlpha(
                x,
                y,
                AGConstants.textureIconLoading.original.size.width,
                AGConstants.textureIconLoading.original.size.height,
                AGConstants.textureIconLoading,
                AGColor.AGColorWhite,
                iconRotation,
                iconlAlpha);




        AG.EM().FONT().chooseFont(AGFontStyle.get(GMFont.Constants.Foo));
        // These font colours are shared statics, so the text alpha is written into them only for
        // this one draw.
        AGColor.fontBlueCombinationText.setAlpha(textAlpha);
        AGColor.fontBlueCombinationStroke.setAlpha(textAlpha);
        AGColor.fontBlueCombinationShadow.setAlpha(textAlpha);

        // The text rectangle is 0.75 canvas widths wide and 0.2 canvas widths tall. With a
        // 1000-wide canvas and w = 400, its x value is 500 − 200 + 375 = 675.
        AG.EM().FONT().drawTextInRectWithValues(text, QualeLinAlign.IzquierdaCentrado,
                AG.EM().SCM().canvasWidth() * 0.5f - w*0.5f + AG.EM().SCM().canvasWidth() * 0.75f * 0.5f,
                y,
                AG.EM().SCM().canvasWidth() * 0.75f ,
                AG.EM().SCM().canvasWidth() * 0.2f,1.0f, AGFontStyle.get(GMFont.Constants.Foo),
                AGColor.fontBlueCombinationText,
                AGColor.fontBlueCombinationShadow,  2,-3,1,AGColor.fontBlueCombinationStroke);
        // Resets the shared colours to full opacity, so later text that uses them is not left
        // faded.
        AGColor.fontBlueCombinationText.setAlpha(255);
        AGColor.fontBlueCombinationStroke.setAlpha(255);
        AGColor.fontBlueCombinationShadow.setAlpha(255);

    }

    public void onResume()
    {

    }

    //////////////////////////////////////////Juego Centro////////////////////////////////////////



    public void authenticatePlayerGameCenter()
    {

    }

    /**
     * Picks at most one inactivity reward for the time away and logs an "inactivity_come_back"
     * event with the day count. If both rewards are enabled, 10 days away gives only the 7-day
     * reward and 20 days away gives only the 14-day reward. Anything under 7 days gives neither.
     */
    public void onResumeElapsed(float secondsElapsed)
    {
        ////Retencion////
        if(retention_7days_reward_enabled) {
            boolean only_7days = true;

            if (retention_14days_reward_enabled) {
                // 14 × 86400 = 1209600 seconds.
                float valorSegundos = 14.0f * 24.0f * 60.0f * 60.0f;
                float days14Seconds = valorSegundos;

                if (secondsElapsed >= days14Seconds) {
                    only_7days = false;
                }
            }

            float valorSegundos7days = 7.0f * 24.0f * 60.0f * 60.0f;
            float days7Seconds = valorSegundos7days;

            // only_7days is false only when the 14-day reward is enabled and its threshold has
            // been reached. This stops both rewards from firing at once.
            if (secondsElapsed >= days7Seconds && only_7days == true)
            {
                Bundle params = new Bundle();
                params.putString("day", "7");
                AGAnalytics.shared().logEvent("inactivity_come_back", params);

                rewardFor_7days_inactive();
            }
        }

        // Runs on its own, even when the 7-day reward is disabled.
        if(retention_14days_reward_enabled) {
            float valorSegundos = 14.0f * 24.0f * 60.0f * 60.0f;
            float days14Seconds = valorSegundos;

            if (secondsElapsed >= days14Seconds)
            {
                Bundle params = new Bundle();
                params.putString("day", "14");
                AGAnalytics.shared().logEvent("inactivity_come_back", params);

                rewardFor_14days_inactive();
            }
        }
        ////////
    }
    ////////Retencion definir recompensa a dar////
    public void rewardFor_7days_inactive()
    {
    }
    public void rewardFor_14days_inactive()
    {


    }
    ///////
    //////Define si alguno de los botones sera bright//////
    public void applyBrightButton(AGElement btn)
    {

    }


    public void openGameCenter()
    {
        // If not connected, this only starts a login and opens nothing. Once connected, it opens
        // the leaderboard, the achievements, or a chooser menu, depending on which of the two
        // flags are set. With both flags false, it does nothing.
        if (!AG.mainActivity.isGameCenterConnected())
        {
            // Si GameCenter no está habilitado, iniciar el proceso de autenticación
            AG.mainActivity.gameCenterLogin(true);
        }
        else
        {
            // GameCenter está habilitado y el jugador está autenticado, mostrar la vista del líder
            if (leaderboardEnabled && !achievementsEnabled)
            {
                showGameCenterLeaderBoard();
            }
            else if (!leaderboardEnabled && achievementsEnabled)
            {
                showGameCenterAchievements();
            }
            else if (leaderboardEnabled && achievementsEnabled)
            {
                // Both flags are set, so a menu lets the player pick between the leaderboard and
                // the achievements.
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.OpenLeaderBoardOrAchievements),true);
           }
        }
    }
    public void showGameCenterLeaderBoard()
    {
        if (!AG.mainActivity.isGameCenterConnected())
        {
            // GameCenter no está habilitado, iniciar el proceso de autenticación
            AG.mainActivity.gameCenterLogin(true);
        }
        else
        {
            // GameCenter está habilitado y el jugador está autenticado, continuar
            AG.mainActivity.openGameCenterLeaderboard();
        }
    }

    public void showSpecificGameCenterLeaderBoard(String leaderBoardId)
    {
        if (!AG.mainActivity.isGameCenterConnected())
        {
            // GameCenter no está habilitado, iniciar el proceso de autenticación
            AG.mainActivity.gameCenterLogin(true);
        }
        else
        {
            // GameCenter está habilitado y el jugador está autenticado, continuar
            AG.mainActivity.openSpecificGameCenterLeaderboard(leaderBoardId);
        }
    }

    public void showGameCenterAchievements()
    {
        if (!AG.mainActivity.isGameCenterConnected())
        {
            // GameCenter no está habilitado, iniciar el proceso de autenticación
            AG.mainActivity.gameCenterLogin(true);
        }
        else
        {
            // GameCenter está habilitado y el jugador está autenticado, continuar
            AG.mainActivity.openGameCenterAchievements();
        }
    }

    /**
     * Unlike the show methods, this never starts a login. When the check fails, the achievement is
     * dropped silently.
     */
    public void unlockAchievement(String achievementID)
    {
        // Verificar si GameCenter está disponible y el jugador está autenticado
        if (isGameCenterAvailable() && AG.mainActivity.isGameCenterConnected())
        {
            AG.mainActivity.unlockAchievement(achievementID);
        }
    }

    public void sendGameCenterHighScore(long score,String leaderboardId)
    {
        // Verificar si GameCenter está disponible y el jugador está autenticado
        if (isGameCenterAvailable() && AG.mainActivity.isGameCenterConnected())
        {
            AG.mainActivity.sendGameCenterHighScore(score,leaderboardId);
        }
    }

/////////////////////////Fin Juego centro///////////////////////////////////////////////



    ///////Apariencia
    public void configureSubtitleInformationMenu(QualeLin_2 description)
    {
        GMMenu.configureTextForMenu(description);
    }

    public void configureTextBuyButtonsCurrencyStore(QualeLin_2 cost)
    {
        // The cost text takes the same colour as the options menu buttons.
        cost.colorize(optionsMenuButtonTextColor);
    }

    public void configureTextTreasuresChest(QualeLin_2 description)
    {
        GMMenu.configureTextForMenu(description);
    }

    /////////////////


    public void onPause()
    {
    }
    /**
     * Schedules the come-back notifications, each delay given in hours. It then lets the daily
     * reward and the treasure chest run their own pause handling.
     */
    public void addLocalNotifications()
    {
        if(retention_7days_reward_enabled)
        {
            // The delay is built in milliseconds and then divided back to hours: 86400000 × 7 /
            // 1000 / 60 / 60 = 168 hours. The 14-day notification works out to 336 hours.
            float ONE_DAY = 1000.0f * 60.0f * 60.0f * 24.0f;
            float timeIn7Days = ONE_DAY * 7.0f;
            GarraRel_2.addGeneralNotification(timeIn7Days/1000.0f/60.0f/60.0f ,//Es horas
                    DalneRex_2.shared().get("come_back"),
                    DalneRex_2.shared().get("collect_reward"),
                    AGConstants.localNotification7DaysInactive_reward);
        }

        if(retention_14days_reward_enabled)
        {
            float ONE_DAY = 1000.0f * 60.0f * 60.0f * 24.0f;
            float timeIn14Days = ONE_DAY * 14.0f;
            GarraRel_2.addGeneralNotification(timeIn14Days/1000.0f/60.0f/60.0f ,//Es horas
                    DalneRex_2.shared().get("come_back_2"),
                    DalneRex_2.shared().get("collect_reward"),
                    AGConstants.localNotification14DaysInactive_reward);
        }
        // This 24-hour notification is scheduled every time, whatever the retention flags are.
        float hours = 24.0f;
        float timeIn24Hours =  hours*60.0f*60.0f*1000.0f; // 24hrs
        GarraRel_2.addGeneralNotification(timeIn24Hours/1000.0f/60.0f/60.0f ,//Es horas
                AGBasicString.format("%@ %@!","Idle Bubbles Cannon",DalneRex_2.shared().get("waits_for_you") ),
                DalneRex_2.shared().get("Play"),
                AGConstants.localNotificationComeBackCode);

        AGDailyReward.onPause();
        AGTreasureChest.onPause();

    }


    public boolean retention_7days_reward_enabled = false;
    public boolean retention_14days_reward_enabled = false;

    public boolean disable_button_sounds = false;

    public boolean canLoadInterstitial()
    {
        return true;
    }

    public boolean disableButtonAvisoMegacofre = false;


    public boolean megaCofre_enabled = false;
    /**
     * Reads the stored count once, when this object is built, with 0 when nothing is saved.
     */
    public AGNumber<Integer> megaCofre_currentVideo = new AGNumber<>(AGInformationManager.getInt("megacofre_current_videos", 0));
    public int megaCofre_limitVideo = 10;



    /**
     * With ads disabled, the chest stays off whatever value is passed in.
     */
    public void setMegaCofreEnabled(boolean valor)
    {
        megaCofre_enabled = valor;
        if(QuavaNo_2.adsEnabled == false)
        {
            megaCofre_enabled = false;
        }
    }

    /**
     * True once the count reaches megaCofre_limitVideo, for example 10 of 10. A count above the
     * limit also counts.
     */
    public boolean isMegaCofreAvailableToCollect()
    {
        boolean available = false;

        if(megaCofre_currentVideo.get() >= megaCofre_limitVideo)
        {
            available = true;
        }

        return available;
    }
    /**
     * Does nothing while the chest is disabled. Otherwise it counts one video, caps the count at
     * the limit, shows the popup, and saves the count.
     */
    public void addVideoToMegaCofreCount()
    {
        if(megaCofre_enabled)
        {
            megaCofre_currentVideo.set(megaCofre_currentVideo.get()+1);

            if(isMegaCofreAvailableToCollect())
            {
                // Caps the count: with a limit of 10, a count of 10 becomes 11 and is set back to
                // 10. The popup never shows more than the limit.
                megaCofre_currentVideo.set(megaCofre_limitVideo);
            }

            // The popup opens after every counted video, not only when the chest becomes
            // collectable.
            generateMegaCofrePopUp();

            AGInformationManager.saveInt("megacofre_current_videos", megaCofre_currentVideo.get());
        }
    }

    /**
     * Sets the count back to 0 and saves it, so the bar starts over. It also adds 1 to the
     * opened-mega-chests statistic.
     */
    public void giveMegaCofre()
    {
        megaCofre_currentVideo.set(0);

        AGInformationManager.saveInt("megacofre_current_videos", megaCofre_currentVideo.get());

        ///Estadisticas del juego
        AlveVan_2.get(AlveVan_2.Constants.MegaCofresAbiertos).addValue(1L);
    }

    public float primaryCurrencyMultiplier_VIP = 0.05f;
    public float primaryCurrencyMultiplier_10more_VIP = 0.2f;
    public boolean enabledMorePrimaryCurrencyByVIP = false;

    public float secondaryCurrencyMultiplier_VIP = 0.05f;
    public float secondaryCurrencyMultiplier_10more_VIP = 0.2f;
    public boolean enabledMoreSecondaryCurrencyByVIP = false;
    public void menuMegaCofre_Rewards(AGArrayList<AGElement> elemento, AGElement backboard)
    {


    }

    public void dailyRewardGift(int day)
    {

    }



    /**
     * Builds a 500 × 180 popup with the chest's title and icon. If the chest can be collected and
     * the warning button is not disabled, it adds a collect button; otherwise it adds a progress
     * bar with an "n/limit" label. The finished popup goes to the menu manager as a dynamic popup.
     */
    public void generateMegaCofrePopUp()
    {
        AG2DPoint origin = AG2DPoint.AG2DPointMake(0.0f,0.0f);
        AG2DSize size = AG2DSize.AG2DSizeMake(500.0f,180.0f);

        AGViewElement menu = new AGViewElement(origin,size);

        menu.applyCut = false;
        menu.showBase = false;

        float ancho = 500.0f;
        float alto = 180.0f;
        menu.initWithComposedTexture(Tx.textureMenuBlueGradient,
                menu.elements,
                ancho,
                alto,
                AGColor.AGColorWhite, 1.0f);

        //agregar center///
        AG2DPoint point = AG2DPoint.AG2DPointMake(menu.shape.center.x, menu.getArea().Y1() + 80.0f + 3.0f);
        AGComposedElement center_menu = new AGComposedElement(AGConstants.textureNull,
                point, 1.0f);

        AGColor menu_color = AGColor.AGColorMake(62.0f,75.0f,91.0f,255.0f);

        // The inner panel is 23 units shorter than the frame, 157 high. It uses a dark blue-grey
        // tint at 0.92 scale.
        center_menu.initWithComposedTexture(Tx.textureMenuBlueMidGradient,
                center_menu.elements,
                ancho,
                alto - (23.0f),
                menu_color,
                0.92f);
        menu.addElement(center_menu);
        ///////////////////
        ///agregar titulo///
        float desp_text_x = 64.0f;

        float textoAlto = 40.0f;
        AG2DPoint punto = AG2DPoint.AG2DPointMake(menu.shape.center.x+desp_text_x, menu.shape.center.y+31.0f);
        AG2DSize tamTexto = AG2DSize.AG2DSizeMake(272.0f,textoAlto);
        // The title is offset 64 units right of centre, leaving room for the icon on the left.
        QualeLin_2 texto_titulo = new QualeLin_2(punto, tamTexto, AGBasicString.capitalize(DalneRex_2.shared().get("megacofre_nombre")));

        texto_titulo.setTextSizeAndObjective(0.85f);

        menu.addElement(texto_titulo);
        //////
        ///Agregar icono///
        float descX = -153.0f;
        float descY = -11.0f;
        float escalar = 1.35f;
        AGIcon icono_megacofre = new AGIcon(Tx.textureIconMegacofre, AG2DPoint.AG2DPointMake(menu.shape.center.x+descX, menu.shape.center.y+descY), escalar);

        //Aplicar brillo
        AGElement brillo = AGMenus.createBrillo(icono_megacofre.shape.center.x, icono_megacofre.shape.center.y);
        brillo.setSizeAndObjective(0.5f);

        // The glow is centred on the icon's centre at half size, and it is added to the menu
        // before the icon.
        menu.addElement(brillo);
        menu.addElement(icono_megacofre);
        //////condicion para ver si se puede recoger///////
        if(isMegaCofreAvailableToCollect() && disableButtonAvisoMegacofre == false)
        {
            /////boton de recoger ahora////
            descX = 70.0f;
            descY = -36.0f;
            // This branch runs only when the count has reached the limit and
            // disableButtonAvisoMegacofre is false. In every other case the progress bar is shown
            // instead.
            AGComposedButton boton_recoger = new AGComposedButton( AG2DPoint.AG2DPointMake(menu.shape.center.x+descX, menu.shape.center.y+descY),
                    AG2DSize.AG2DSizeMake( 189.6f, 60.000004f),
                    Tx.textureMenuGreenButtonGradient,
                    AGColor.AGColorWhite,
                    0.85f);
            menu.addElement(boton_recoger);
            boton_recoger.applyBright();
            //agregar texto recoger//
            AG2DPoint point1 = boton_recoger.shape.center.copy();
            // The label box is 80% of the button's width and 66% of its height: about 151.7 × 39.6
            // for this button.
            AG2DSize tam1 = AG2DSize.AG2DSizeMake(boton_recoger.shape.size.width* 0.80f,boton_recoger.shape.size.height * 0.66f );

            String text = AGBasicString.capitalize(DalneRex_2.shared().get("collect"));

            QualeLin_2 texto  = new QualeLin_2( point1,
                    tam1,
                    text);

            texto.setTextSizeAndObjective(0.75f);

            GMMenu.configureTextForMenu2(texto);
            boton_recoger.addElement(texto);


            // A tap first opens the mega chest menu and then applies the UnableButton objective.
            // The two objectives are added in that order.
            AGActComposed actividad = new AGActComposed(false);

            actividad.addObjective(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.MegaCofre),true));
            actividad.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.UnableButton)));

            boton_recoger.setActivity(actividad);

        }
        else
        {
            descX = 82.0f;
            descY = -32.0f;
            // The background bar is built with value 1 of 1, so it is always full and shows the
            // bar's outline.
            AGProgressBar megavideos_off = new AGProgressBar(AG2DPoint.AG2DPointMake(menu.shape.center.x+descX, menu.shape.center.y+descY),
                    AG2DSize.AG2DSizeMake(200.0f,44.0f), null, null, 1, 1, 0);

            megavideos_off.initWithComposedTexture(AGConstants.textureCircleWhiteArray,megavideos_off.elements, 192.0f, 36.0f, AGColor.color_bara_megacofre_off, 1.05f);

            menu.addElement(megavideos_off);

            // The fill bar takes its value and maximum from GM.G(), not from this object's fields.
            // A count of 4 with a limit of 10 fills it to 4/10.
            AGProgressBar megavideos_on = new AGProgressBar(AG2DPoint.AG2DPointMake(menu.shape.center.x+descX, menu.shape.center.y+descY),
                    AG2DSize.AG2DSizeMake(200.0f,44.0f),
                    null,
                    null,
                    GM.G().megaCofre_currentVideo.get(),
                    GM.G().megaCofre_limitVideo,0);

            megavideos_on.initWithComposedTexture(AGConstants.textureCircleWhiteArray,megavideos_on.elements, 184.0f, 28.0f, AGColor.color_bara_megacofre_on, 1.05f);

            menu.addElement(megavideos_on);

            ////videos restantes///

            textoAlto = 70.0f;
            punto = AG2DPoint.AG2DPointMake(menu.shape.center.x+descX, menu.shape.center.y+descY-1.0f);
            tamTexto = AG2DSize.AG2DSizeMake(ancho*0.52f,textoAlto);
            // Shows the same two numbers as text, for example "4/10".
            QualeLin_2 text_restantes = new QualeLin_2(punto, tamTexto, AGBasicString.format("%d/%d", GM.G().megaCofre_currentVideo.get(), GM.G().megaCofre_limitVideo));

            text_restantes.setTextSizeAndObjective(0.6f);

            menu.addElement(text_restantes);



            descX = -28.0f;
            descY = -32.0f;
            escalar = 1.6f;
            AGIcon icono_restantes = new AGIcon(AGConstants.iconVideoGreenStroke, AG2DPoint.AG2DPointMake(menu.shape.center.x+descX, menu.shape.center.y+descY), escalar);
            icono_restantes.setRotationAndObjective(-7.0f);
            menu.addElement(icono_restantes);
        }

        // Show it

        AG.EM().MM().addDynamicPopUpMenu(menu);
    }



}
