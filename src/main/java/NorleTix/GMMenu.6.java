package NorleTix;

import TormeNex.AGArrayList;

import QuavaNo.QuavaNo_2;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import ObteBex.AGDrawableEllipse;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDrawableElement;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.PelraNoStoreType;
import VelmeVo.AGObjective;

import AlveVan.AlveVan_2;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import BrataTo.BrataTo_2;
import ElveVik.Tx;

import GameManager.GM;

import Menus.MainMenu;

import Drateno.AGYodo1Manager;

import java.util.HashMap;
import java.util.Map;

public class GMMenu extends AGMenu
{
    public enum Constants
    {
        Null,
        BoosterInfo,
        BoosterInfoCards,
        BoosterInfoVideo,
        StarsFactoryCollect,
        RestartGameByPrestige,
        LevelUp,
        GiftBox,
        Ruleta,
        CleanPrize,

        BeginnerOffer,
        EpicOffer,
        LegendaryOffer,

        DesafioPreviousStart,
        DesafioStart,
        DesafioIniciado,
        DesafioEndPreviousTime,
        DesafioEndResultados,
        InsigniasDesafio,
        DesafioNoActivable,

        BonificationsMenu,
        BuySkillPoints, BuySkillPointsNeedCurrency, TechnologiesMenuWelcome, SelectTheme, PropMenu,

        LIMIT;

        /**
         * Ids continue right after the base menu ids, so the first entry, Null, gets AGMenus.limit
         * + 1 and never collides with a base menu. Append new entries before LIMIT, because
         * inserting or reordering shifts every later id.
         */
        public int value = ordinal()+ AGMenus.limit +1;
    }

    public AGArrayList<TorlaNix_2> menuRuleta(TorlaNix_2 back, TorlaNix_2 closeButton, AGMenu menu)
	{
        AGArrayList<TorlaNix_2> elements = new AGArrayList<>();

        // An interstitial is preloaded only when one would be shown and none is loaded yet. It
        // uses the same 20 played-time and country gate as the close button below.
        boolean renovar = GM.G().countryAvailableForInterstitials && QuavaNo_2.shared().willShowInterstitial() && !QuavaNo_2.shared().isInterstitialAvailable() && AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>=20;
        if(renovar)
        {
            QuavaNo_2.shared().loadInterstitial();
        }

        GM.G().disableButtonAvisoMegacofre = true;

        //Variables necesarias
        float widthRuleta = back.shape.size.width*0.8f;
        float diferenciaRadio = back.shape.size.width*0.15f;

        //Ruleta
        AGComposedElement ruleta = new AGComposedElement(AGConstants_2.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y+128), 1);
        ruleta.fixRotationCenter = true;
        ruleta.setColorAndObjective(AGColor.AGColorMake(211,232,242,255));
        // Full tubular ring of 360 degrees built from 6*8 segments, eight per prize slot.
        ruleta.setAsEllipseTubular(widthRuleta, widthRuleta, 360, 0, 6*8, back.shape.size.width*0.17f);

        //Opciones ruleta
        AGArrayList<AGColor> coloresRef = new AGArrayList<>();
        AGArrayList<AGColor> coloresRefBorde = new AGArrayList<>();

        //Colores: Rosita, lila, azul y verde
        coloresRef.add(AGColor.AGColorMake(244,135,192,255));
        coloresRefBorde.add(AGColor.AGColorMake(210,57,137,255));
        coloresRef.add(AGColor.AGColorMake(173,130,227,255));
        coloresRefBorde.add(AGColor.AGColorMake(127,66,203,255));
        coloresRef.add(AGColor.AGColorMake(21,204,216,255));
        coloresRefBorde.add(AGColor.AGColorMake(0,164,188,255));
        coloresRef.add(AGColor.AGColorMake(159,229,71,255));
        coloresRefBorde.add(AGColor.AGColorMake(112,178,28,255));

        //Colores: amarillo y rojo
        coloresRef.add(AGColor.AGColorMake(253,217,1,255));
        coloresRefBorde.add(AGColor.AGColorMake(231,183,0,255));
        coloresRef.add(AGColor.AGColorMake(226,78,85,255));
        coloresRefBorde.add(AGColor.AGColorMake(194,0,9,255));

        AGArrayList<AG2DRectTexture> iconos = new AGArrayList<>();
        iconos.add(AGConstants_2.texturePrimaryCurrency);
        iconos.add(AGConstants_2.textureSecondaryCurrency);
        iconos.add(AGConstants_2.texturePrimaryCurrency);
        iconos.add(AGConstants_2.textureSecondaryCurrency);
        iconos.add(AGConstants_2.texturePrimaryCurrency);
        iconos.add(AGConstants_2.textureSecondaryCurrency);

        // Even slots pay primary currency scaled from one reference price, and odd slots pay fixed
        // amounts. For example, a reference of 1000 gives 1000, 3, 1750, 5, 2500, 8. roundl rounds
        // the float product, so very large references lose precision.
        long referencia =  MainMenu.ref.currentPriceForRegaloFlotaPantallaSame();
        long puntuacion_prizeQuantities0 = AGMath_2.roundl((float)referencia*1f);
        long puntuacion_prizeQuantities1 = 3;
        long puntuacion_prizeQuantities2 = AGMath_2.roundl((float)referencia*1.75f);
        long puntuacion_prizeQuantities3 = 5;
        long puntuacion_prizeQuantities4 = AGMath_2.roundl((float)referencia*2.5f);
        long puntuacion_prizeQuantities5 = 8;

        AGArrayList<PelraNoStoreType> currencyTypes = new AGArrayList<>();
        currencyTypes.add(PelraNoStoreType.PrimaryCurrency);
        currencyTypes.add(PelraNoStoreType.SecondaryCurrency);
        currencyTypes.add(PelraNoStoreType.PrimaryCurrency);
        currencyTypes.add(PelraNoStoreType.SecondaryCurrency);
        currencyTypes.add(PelraNoStoreType.PrimaryCurrency);
        currencyTypes.add(PelraNoStoreType.SecondaryCurrency);

        // Must equal the size of coloresRef, coloresRefBorde and iconos, or get(i) fails. Each
        // slot spans 360/6 = 60 degrees, so gradosAUsar runs 0, 60, ... 300.
        int totalElementos = 6;
        float totalGrados = 360;
        float gradosAUsar;

        for(int i=0; i<totalElementos; i++)
        {
            gradosAUsar = i*(totalGrados/totalElementos);

            AGDrawableElement porcion = new AGDrawableElement(AGConstants_2.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y), 1);
            porcion.setColorAndObjective(coloresRefBorde.get(i));
            // The border arc covers 58 of the slot's 60 degrees, from 61 + offset. The fill arc
            // below starts one degree later and is two degrees shorter, so one degree of border
            // shows on each side and a two-degree gap separates slots.
            porcion.setAsEllipseTubular(widthRuleta*0.965f, widthRuleta*0.965f, 58, 61+gradosAUsar, 10, diferenciaRadio*0.9f);
            ruleta.addElement(porcion);

            porcion = new AGDrawableElement(AGConstants_2.whiteSquare_25x25px, AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y), 1);
            porcion.setColorAndObjective(coloresRef.get(i));
            porcion.setAsEllipseTubular(widthRuleta*0.95f, widthRuleta*0.95f, 56, 62+gradosAUsar, 10, diferenciaRadio*0.86f);
            ruleta.addElement(porcion);

            // Icon and amount are placed straight above the centre, at 2.05 and 1.35 radius units,
            // then rotated by -gradosAUsar around the wheel centre so they land in their own slot.
            AGIcon icono = new AGIcon(iconos.get(i), AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y+diferenciaRadio*2.05f), 1.1f);
            icono.setRotationCenter(ruleta.shape.center.x, ruleta.shape.center.y);
            icono.setRotationAndObjective(0-gradosAUsar);
            ruleta.addElement(icono);

            long cantidad = 0;
            switch(i)
            {
                case 0: cantidad = puntuacion_prizeQuantities0; break;
                case 1: cantidad = puntuacion_prizeQuantities1; break;
                case 2: cantidad = puntuacion_prizeQuantities2; break;
                case 3: cantidad = puntuacion_prizeQuantities3; break;
                case 4: cantidad = puntuacion_prizeQuantities4; break;
                case 5: cantidad = puntuacion_prizeQuantities5; break;
            }

            QualeLin_2 amount = new QualeLin_2(AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y+diferenciaRadio*1.35f), AG2DSize.AG2DSizeMake(widthRuleta*0.18f*1.1f, widthRuleta*0.075f*1.1f), AGMath_2.reduceByLetterComplete(cantidad));
            amount.setRotationCenter(ruleta.shape.center.x, ruleta.shape.center.y);
            amount.setRotationAndObjective(0-gradosAUsar);
            amount.setTextSizeAndObjective(0.7f);
            amount.haveShadow = false;
            amount.strokeSize = 2f;
            amount.setStrokeColorAndObjective(coloresRefBorde.get(i));
            ruleta.addElement(amount);
        }
        elements.add(ruleta);

        //Punto central
        AGColor centro = AGColor.AGColorMake(192,186,217,255);
        float dimensiones = diferenciaRadio*1.2f;
        elements.add(new AGDrawableEllipse(AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y), AG2DSize.AG2DSizeMake(dimensiones, dimensiones), centro));

        //flechita
        AGIcon flecha = new AGIcon(AGConstants_2.textureArrowWhite, AG2DPoint.AG2DPointMake(back.shape.center.x, ruleta.shape.center.y+48), 1.5f);
        // The size is set after construction, so the 1.5 scale argument does not decide the final
        // width and height.
        flecha.shape.size.width = 91;
        flecha.shape.size.height = 48;
        flecha.fixRotationCenter = true;
        flecha.setRotationAndObjective(0-90);
        elements.add(flecha);

        dimensiones = diferenciaRadio*0.9f;
        // The white dot is drawn 4 units above the coloured centre so a rim of that colour shows
        // below it.
        elements.add(new AGDrawableEllipse(AG2DPoint.AG2DPointMake(ruleta.shape.center.x, ruleta.shape.center.y+4), AG2DSize.AG2DSizeMake(dimensiones, dimensiones), AGColor.AGColorWhite));

        // Spin counter and reset timer. A missing timestamp defaults to four hours ago, so tiempo
        // equals now and the refill below runs on first use. Tiempo is the next refill moment,
        // last restart plus 14400 s.
        int cantidad = ZaltaZa_2.getInt("RouleteSpinsAvailable", 6);
        double tiempo = ZaltaZa_2.getDouble("TiempoRestartRuleta", BrataTo_2.currentSecondsTime()-4*60*60)+4*60*60;
        // Every four hours the spins refill to 5, not to the default of 6, and the restart moment
        // is stored as now. Tiempo keeps its old value, which only matters when cantidad is 0 and
        // so is not reached after a refill.
        if(tiempo-BrataTo_2.currentSecondsTime()<=0){cantidad=5;ZaltaZa_2.saveInt("RouleteSpinsAvailable", cantidad);ZaltaZa_2.saveDouble("TiempoRestartRuleta", BrataTo_2.currentSecondsTime());}

        //*************************************************************************Textos Giros opcion 1
        QualeLin_2 remaining = new QualeLin_2(AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y - 180), AG2DSize.AG2DSizeMake(360, 90), AGBasicString.format("%@: %d/%d", AGBasicString.capitalize(DalneRex_2.shared().get("remaining")), cantidad, 5));
        remaining.haveShadow = false;
        remaining.setTextSizeAndObjective(0.7f);
        remaining.setColorAndObjective(AGColor.AGColorBlueText);
        elements.add(remaining);
        // With no spins left, the text becomes a live countdown to the refill. At zero it requests
        // the Ruleta menu and then removes all menus.
        if(cantidad<=0)
        {
            AGBasicStringNumber string = new AGBasicStringNumber<>(null);
            string.isTimeNumber = true;
            string.letters = true;
            string.minuteLetters = 1;
            string.numero = tiempo-BrataTo_2.currentSecondsTime();
            string.isAffectedByTime = true;
            string.preText.set(AGBasicString.format("%@: ", AGBasicString.capitalize(DalneRex_2.shared().get("next"))));

            AGActComposed toDo = new AGActComposed(false);
            toDo.addObjective(new AGActMenuManagerBasic(get(Constants.Ruleta), false));
            toDo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
            string.activityWhen0 = toDo;

            remaining.setBasicString(string);
        }

        RenlaLioComposed close = new RenlaLioComposed(AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y - 364), AG2DSize.AG2DSizeMake(175.1f, 66.3f), Tx.textureMenuBlueButtonGradient, AGColor.AGColorWhite, 1);
        close.sizeToAdd=0;
        elements.add(close);

        // Past the played-time threshold in an enabled country, closing shows an interstitial
        // first. Otherwise it sets the mega chest collect availability to false before closing.
        if(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>=20 && GM.G().countryAvailableForInterstitials)
        {
            AGActComposed toDo = new AGActComposed(false);
            toDo.addObjective(AGActBasic.showInterstitial("Roulette Menu", "None"));

            toDo.addObjective(AGMenus.closeMenuFunctionDirect(menu, closeButton));

            close.setActivity(toDo);
        }else
        {
            AGActComposed toDo = new AGActComposed(false);
            toDo.addObjective(AGActBasic.setMegaCofreButtonCollectAvailability(false));

            toDo.addObjective(AGMenus.closeMenuFunctionDirect(menu, closeButton));

            close.setActivity(toDo);
        }

        QualeLin_2 cerrar = new QualeLin_2(AG2DPoint.AG2DPointMake(close.shape.center.x, close.shape.center.y), AG2DSize.AG2DSizeMake(close.shape.size.width*0.8f, close.shape.size.height*0.65f), AGBasicString.capitalize(DalneRex_2.shared().get("close")));
        configureTextForMenu(cerrar);
        cerrar.setTextSizeAndObjective(0.8f);
        close.addElement(cerrar);

        //*************************************************************************Opcion 2
        RenlaLioComposed rojo = new RenlaLioComposed(AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y - 264), AG2DSize.AG2DSizeMake(236.9f, 89.7f), Tx.textureMenuRed, AGColor.AGColorWhite, 1);
        rojo.sizeToAdd=0;
        elements.add(rojo);

        // Close, spin button and counter are hidden before SpinRoulette starts on the wheel, so
        // nothing can be tapped while it turns.
        AGActComposed toDo = new AGActComposed(false);
        AGActBasic action = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        action.setElement(close);
        toDo.addObjective(action);

        action = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        action.setElement(rojo);
        toDo.addObjective(action);

        action = new AGActBasic(AGObjective.get(AGObjective.Constants.Hide));
        action.setElement(remaining);
        toDo.addObjective(action);

        AGActBasic girar = new AGActBasic(GMObjective.get(GMObjective.Constants.SpinRoulette));
        girar.setElement(ruleta);
        toDo.addObjective(girar);

        if(AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).actualValue.get()==0)
        {
            rojo.setActivity(toDo);

            remaining.setIsHidden(true);
        }else
        {
            AGActBasic video = AGActBasic.showRewardedVideo("Spin", "Spin Roulette");
            video.setVideoRewardActivity(toDo);
            rojo.setActivity(video);

            Map<String, Object> objects = new HashMap<>();
            objects.put("id", "Spin");
            // Logged each time the menu is built with a video spin, not when the button is tapped.
            AGYodo1Manager.shared().logEventWithParameters("Video_Show", objects);
        }

        QualeLin_2 girarTexto = new QualeLin_2(AG2DPoint.AG2DPointMake(rojo.shape.center.x, rojo.shape.center.y+15), AG2DSize.AG2DSizeMake(rojo.shape.size.width*0.725f, rojo.shape.size.height*0.65f), AGBasicString.capitalize(DalneRex_2.shared().get("spin")));
        girarTexto.setShadowColorAndObjective(AGColor.AGColorRed_187_29_58);
        girarTexto.setTextSizeAndObjective(1.05f);
        rojo.addElement(girarTexto);

        AGIcon flechita = new AGIcon(Tx.baseInferiorBotonesDerecha, AG2DPoint.AG2DPointMake(rojo.shape.center.x+83, rojo.shape.center.y-26), 2);
        flechita.setColorAndObjective(AGColor.AGColorRed_187_29_58);
        rojo.addElement(flechita);

        AGIcon flechita2 = new AGIcon(Tx.baseInferiorBotonesIzquierda, AG2DPoint.AG2DPointMake(rojo.shape.center.x-83, rojo.shape.center.y-26), 2);
        flechita2.setColorAndObjective(AGColor.AGColorRed_187_29_58);
        rojo.addElement(flechita2);

        AGIcon flechitaCentro = new AGIcon(Tx.baseInferiorBotonesCentro, AG2DPoint.AG2DPointMake(rojo.shape.center.x, rojo.shape.center.y - 26), 2);
        flechitaCentro.setColorAndObjective(AGColor.AGColorRed_187_29_58);
        // The side caps sit at ±83, so the centre strip fills the 166 between their centres minus
        // half of each cap. The three pieces then join without overlap.
        flechitaCentro.shape.size.width = 166 - flechita2.shape.size.width*0.5f - flechita.shape.size.width*0.5f;
        rojo.addElement(flechitaCentro);

        // Shows "Free" for the first spin or while free videos are available, and otherwise the
        // watch-video text. This matches the canTouchByRewardedVideo condition below.
        QualeLin_2 freeTexto = new QualeLin_2(AG2DPoint.AG2DPointMake(rojo.shape.center.x, rojo.shape.center.y-27), AG2DSize.AG2DSizeMake(rojo.shape.size.width*0.7f, rojo.shape.size.height*0.35f), AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).actualValue.get()==0 || QuavaNo_2.haveFreeVideos()?DalneRex_2.shared().get("Free"):AGBasicString.format("%@ %@", AGBasicString.capitalize(DalneRex_2.shared().get("watch")), DalneRex_2.shared().get("video")));
        freeTexto.haveShadow = false;
        freeTexto.setColorAndObjective(AGColor.AGColorMake(255,129,154,255));
        freeTexto.setTextSizeAndObjective(0.625f);
        rojo.addElement(freeTexto);

        // No spins left means the button is disabled and dimmed to 0.65. This check comes after
        // the activity is set, so it overrides it.
        if(cantidad<=0)
        {
            rojo.setCanTouch(false);
            rojo.applyColorAndObjectiveValue(0.65f);
        }else
        {
            if(AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).actualValue.get()>0 && !QuavaNo_2.haveFreeVideos())
            {
                rojo.canTouchByRewardedVideo = true;
            }
        }

        if(AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).actualValue.get()==0)
        {
            rojo.enmarca();
        }

        return elements;
	}

	public AGArrayList<TorlaNix_2> menuCleanPrize(TorlaNix_2 back, TorlaNix_2 close, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> elements=new AGArrayList<>();

		TorlaNix_2 brillo = AGMenus.createBrillo(back.shape.center.x, back.shape.center.y+100);
        brillo.setSizeAndObjective(1.4f);
		elements.add(brillo);

		// Shows whatever the MMC holds as selected, with menu.useValue as the amount. Hard
		// currency picks the white and dark blue style.
		AGIcon prize = new AGIcon(AG.EM().MMC().selected.texture, AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y+100), 2.1f);
		elements.add(prize);

		QualeLin_2 amount = new QualeLin_2(AG2DPoint.AG2DPointMake(back.shape.center.x, back.shape.center.y-15), AG2DSize.AG2DSizeMake(240, 80), AGBasicString.format("+%@", AGMath_2.reduceByLetterComplete(menu.useValue)));
        amount.colorize(AG.EM().MMC().selected.isHardCurrency ?AGColor.Constants.White_DarkBlue :AGColor.Constants.Yellow_Brown);
        amount.setTextSizeAndObjective(1.4f);
		elements.add(amount);

        // An invisible button the size of the canvas, so a tap anywhere collects the prize.
        RenlaLio_2 cerrar = new RenlaLio_2(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(back.shape.center.x,back.shape.center.y));
        cerrar.shape.size.width = AG.EM().SCM().canvasWidth();
        cerrar.shape.size.height = AG.EM().SCM().canvasHeight();
        elements.add(cerrar);

        AGActComposed toDo = new AGActComposed(false);
        // Both branches pay useValue, flying from the prize icon. Only when useBoolean is false is
        // the Ruleta menu requested before all menus are removed.
        if(!menu.useBoolean)
        {
            toDo.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(menu.useValue, AG.EM().MMC().selected.currencyType, false, prize.shape.center, AG.EM().SCM().canvasWidth() * 0.135f, "Roulette Menu", "Spin Roulette"));

            toDo.addObjective(new AGActMenuManagerBasic(get(Constants.Ruleta), false));
            toDo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
        }else
        {
            toDo.addObjective(AGActBasic.giveCurrencyNormalOrVisualReferencedPoint(menu.useValue, AG.EM().MMC().selected.currencyType, false, prize.shape.center, AG.EM().SCM().canvasWidth() * 0.135f, "Roulette Menu", "Spin Roulette"));
            toDo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
        }

        cerrar.setActivity(toDo);
		return elements;
	}
}
