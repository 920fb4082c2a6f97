package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.QualeLinAlign;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;
import ElveVik.Tx;

/**
 * Builds the element lists for the challenge menus. Each method returns the elements in the order
 * they are created, and places everything relative to elParaElAnchor's center.
 */
public class GMMenu extends AGMenu{
    /**
     * Menu for ending a challenge early. It shows a title, two fixed texts and one button that
     * ends the challenge and closes the menu.
     */
    AGArrayList<TorlaNix_2> menuDesafioEndPreviousTime(TorlaNix_2 elParaElAnchor, TorlaNix_2 elAnchor, AGMenu menu){
        AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();

        elementos.add(createTitle(elParaElAnchor, elAnchor, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));

        QualeLin_2 textoSubtitulo = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y + 230), AG2DSize.AG2DSizeMake(elParaElAnchor.shape.size.width * 0.865f, 140f), DalneRex_2.shared().get("challenge_early_end"));
        textoSubtitulo.haveShadow = false;
        textoSubtitulo.setTextSizeAndObjective(0.9f);
        elementos.add(textoSubtitulo);
        QualeLin_2 textoBody = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y + 30), AG2DSize.AG2DSizeMake(elParaElAnchor.shape.size.width * 0.865f, 140f), DalneRex_2.shared().get("challenge_early_end_1"));
        textoBody.haveShadow = false;
        textoBody.setTextSizeAndObjective(0.9f);
        elementos.add(textoBody);


        RenlaLioComposed botonFinalizar = new RenlaLioComposed(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y - 300), AG2DSize.AG2DSizeMake(340, 124), Tx.textureMenuRed, AGColor.AGColorWhite, 1);
        elementos.add(botonFinalizar);
        AGActComposed actividad_menu = new AGActComposed(false);
        // The finish objective is added before the close objective, so the challenge is finished
        // before the menu that triggered it is torn down.
        actividad_menu.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.FinishDesafio)));
        actividad_menu.addObjective(AGMenus.closeMenuFunction(menu, elAnchor));
        botonFinalizar.setActivity(actividad_menu);
        QualeLin_2 texto_boton_finalizar = new QualeLin_2(AG2DPoint.AG2DPointMake(botonFinalizar.shape.center.x, botonFinalizar.shape.center.y + 1), AG2DSize.AG2DSizeMake(botonFinalizar.shape.size.width * 0.9f, botonFinalizar.shape.size.height * 0.9f), AGBasicString.capitalize(DalneRex_2.shared().get("end_challenge")));
        configureTextForMenu3(texto_boton_finalizar);
        texto_boton_finalizar.setTextSizeAndObjective(1.10f);
        botonFinalizar.addElement(texto_boton_finalizar);

        return elementos;
    }

    /**
     * Results menu. Rewards come from the stored last block level, which defaults to 1 when
     * nothing is saved. The time value always shows the "times_up" text, never a number.
     */
    AGArrayList<TorlaNix_2> menuDesafioEndResultados(TorlaNix_2 elParaElAnchor, TorlaNix_2 elAnchor, AGMenu menu){
        AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();

        elementos.add(createTitle(elParaElAnchor, elAnchor, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));

        //descripción texto del subtitulo

        long nivelDeBloquesAlanzado = ZaltaZa_2.getLong("LastBlockLevelReachedOnChallenge", 1l);


        QualeLin_2 textoSubtitulo = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y + 235), AG2DSize.AG2DSizeMake(elParaElAnchor.shape.size.width * 0.865f, 140f), DalneRex_2.shared().get("challenge_playing"));
        textoSubtitulo.haveShadow = false;
        textoSubtitulo.setTextSizeAndObjective(0.8f);
        elementos.add(textoSubtitulo);

        //los labels principales
        //block lvl
        QualeLin_2 labelBlockPrincipal = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x - 120, elParaElAnchor.shape.center.y + 100), AG2DSize.AG2DSizeMake(224f, 50), "Block lvl");
        labelBlockPrincipal.setTextSizeAndObjective(0.85f);
        elementos.add(labelBlockPrincipal);
        //número de bloque
        QualeLin_2 numeroDeBloquePrincipal = new QualeLin_2(AG2DPoint.AG2DPointMake(labelBlockPrincipal.shape.center.x, labelBlockPrincipal.shape.center.y - 52), AG2DSize.AG2DSizeMake(110, 50), AGBasicString.stringValueOfLong(nivelDeBloquesAlanzado));
        numeroDeBloquePrincipal.haveShadow = false;
        numeroDeBloquePrincipal.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeBloquePrincipal.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeBloquePrincipal);

        //el tiempo
        QualeLin_2 labelTimePrincipal = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x + 120, elParaElAnchor.shape.center.y + 100), AG2DSize.AG2DSizeMake(224f, 50), AGBasicString.capitalize(DalneRex_2.shared().get("remaining_time")));
        labelTimePrincipal.setTextSizeAndObjective(0.85f);
        elementos.add(labelTimePrincipal);
        //número de tiempo
        QualeLin_2 numeroDeTiempoPrincipal = new QualeLin_2(AG2DPoint.AG2DPointMake(labelTimePrincipal.shape.center.x, labelTimePrincipal.shape.center.y - 52), AG2DSize.AG2DSizeMake(200, 60), AGBasicString.capitalize(DalneRex_2.shared().get("times_up")));
        numeroDeTiempoPrincipal.haveShadow = false;
        numeroDeTiempoPrincipal.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeTiempoPrincipal.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeTiempoPrincipal);

        //el nivel máximo de bloque

        AGIcon iconParaLabelBloque = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y - 134), 1f);

        iconParaLabelBloque.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
        iconParaLabelBloque.shape.size.setValues(530, 200, 1f);
        elementos.add(iconParaLabelBloque);

        QualeLin_2 labelNivelDeBloque = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x - 57, elParaElAnchor.shape.center.y - 70f), AG2DSize.AG2DSizeMake(224f, 50), "Block lvl");
        labelNivelDeBloque.alignment = QualeLinAlign.DerechaCentrado;
        labelNivelDeBloque.setTextSizeAndObjective(0.85f);
        elementos.add(labelNivelDeBloque);


        AGIcon iconParaLabelInsignias = new AGIcon(AGConstants_2.textureIconAchievements, AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x + 123, elParaElAnchor.shape.center.y - 70), 0.9775f);
        elementos.add(iconParaLabelInsignias);

        AGIcon iconParaLabelGemas = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x + 210, elParaElAnchor.shape.center.y - 70), 0.74749994f);
        elementos.add(iconParaLabelGemas);

        //labels

        //Actual
        QualeLin_2 labelActual = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x - 157, elParaElAnchor.shape.center.y - 132), AG2DSize.AG2DSizeMake(180f, 50), AGBasicString.capitalize(DalneRex_2.shared().get("current")));
        labelActual.alignment = QualeLinAlign.IzquierdaCentrado;
        labelActual.setTextSizeAndObjective(0.85f);
        labelActual.haveShadow = false;
        elementos.add(labelActual);
        //Siguiente
        QualeLin_2 labelSiguiente = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x - 157, elParaElAnchor.shape.center.y - 190), AG2DSize.AG2DSizeMake(180f, 50), AGBasicString.capitalize(DalneRex_2.shared().get("next")));
        labelSiguiente.alignment = QualeLinAlign.IzquierdaCentrado;
        labelSiguiente.setTextSizeAndObjective(0.85f);
        labelSiguiente.haveShadow = false;
        elementos.add(labelSiguiente);

        //números
        //El nivel máximo
        QualeLin_2 numeroNivelMaximo = new QualeLin_2(AG2DPoint.AG2DPointMake(labelNivelDeBloque.shape.center.x + 56, labelActual.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfLong(nivelDeBloquesAlanzado));

        numeroNivelMaximo.haveShadow = false;
        numeroNivelMaximo.setTextSizeAndObjective(0.85f);
        elementos.add(numeroNivelMaximo);

        //la recompensa del siguiente nivel
        Prestige prestigioDado = Prestige.prestigeByLevel((int)nivelDeBloquesAlanzado);

        // Default when the level reaches no prestige. In that case the "next" row shows prestige
        // 0.
        Prestige prestigioSiguiente = Prestige.getByNum(0);

        if(prestigioDado != null){

            // Below the last prestige the next one is value + 1. At the last prestige the next row
            // repeats the current one, so getByNum is never asked for limit.
            if(prestigioDado.value < (Prestige.limit - 1)){
                prestigioSiguiente = Prestige.getByNum(prestigioDado.value + 1);
            }else{
                prestigioSiguiente = prestigioDado;
            }

        }

        // Badges are value + 1, so prestige 0 gives 1 badge. No prestige gives 0.
        int insigniasEnviadasActual = prestigioDado != null ? prestigioDado.value + 1 : 0;
        // prestigioDado may be null here, and it is passed to gemsChallengeReward unchanged.
        int gemasEnviadasActual = Prestige.gemsChallengeReward(prestigioDado);

        int insigniasEnviadas = prestigioSiguiente.value + 1;
        int gemasEnviadas = Prestige.gemsChallengeReward(prestigioSiguiente);
        // priceBase of the next prestige goes in the block-level column of the "next" row.
        long prestigioEnviado = prestigioSiguiente.priceBase;


        QualeLin_2 numeroDePrestigioSiguiente = new QualeLin_2(AG2DPoint.AG2DPointMake(numeroNivelMaximo.shape.center.x , labelSiguiente.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfLong(prestigioEnviado));
        numeroDePrestigioSiguiente.haveShadow = false;
        numeroDePrestigioSiguiente.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDePrestigioSiguiente);

        //labels de números
        QualeLin_2 numeroDeInsigniasActuales = new QualeLin_2(AG2DPoint.AG2DPointMake(iconParaLabelInsignias.shape.center.x, labelActual.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfInt(insigniasEnviadasActual));
        numeroDeInsigniasActuales.haveShadow = false;
        numeroDeInsigniasActuales.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeInsigniasActuales.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeInsigniasActuales);

        QualeLin_2 numeroDeGemasActuales = new QualeLin_2(AG2DPoint.AG2DPointMake(iconParaLabelGemas.shape.center.x, labelActual.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfInt(gemasEnviadasActual));
        numeroDeGemasActuales.haveShadow = false;
        numeroDeGemasActuales.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeGemasActuales.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeGemasActuales);

        QualeLin_2 numeroDeInsigniasSiguientes = new QualeLin_2(AG2DPoint.AG2DPointMake(iconParaLabelInsignias.shape.center.x, labelSiguiente.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfInt(insigniasEnviadas));
        numeroDeInsigniasSiguientes.haveShadow = false;
        numeroDeInsigniasSiguientes.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeInsigniasSiguientes.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeInsigniasSiguientes);

        QualeLin_2 numeroDeGemasSiguientes = new QualeLin_2(AG2DPoint.AG2DPointMake(iconParaLabelGemas.shape.center.x, labelSiguiente.shape.center.y), AG2DSize.AG2DSizeMake(110f, 50), AGBasicString.stringValueOfInt(gemasEnviadas));
        numeroDeGemasSiguientes.haveShadow = false;
        numeroDeGemasSiguientes.setColorAndObjective(AGColor.AGColorCyan);
        numeroDeGemasSiguientes.setTextSizeAndObjective(0.85f);
        elementos.add(numeroDeGemasSiguientes);


        RenlaLioComposed botonReclamar = new RenlaLioComposed(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y - 384), AG2DSize.AG2DSizeMake(340, 124), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
        elementos.add(botonReclamar);
        AGActComposed actividad_menu = new AGActComposed(false);
        // Same activity order as the early-end button: finish, then close.
        actividad_menu.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.FinishDesafio)));
        actividad_menu.addObjective(AGMenus.closeMenuFunction(menu, elAnchor));
        botonReclamar.setActivity(actividad_menu);
        QualeLin_2 texto_boton_reclamar = new QualeLin_2(AG2DPoint.AG2DPointMake(botonReclamar.shape.center.x, botonReclamar.shape.center.y + 1), AG2DSize.AG2DSizeMake(botonReclamar.shape.size.width * 0.9f, botonReclamar.shape.size.height * 0.9f), AGBasicString.capitalize(DalneRex_2.shared().get("ClaimReward")));
        configureTextForMenu2(texto_boton_reclamar);
        texto_boton_reclamar.setTextSizeAndObjective(1.10f);
        botonReclamar.addElement(texto_boton_reclamar);


        return elementos;
    }

    /**
     * Badge reward menu. It rolls random badges per cannon for this opening and lists one row per
     * rewarded cannon, plus an optional CannonPower row.
     */
    AGArrayList<TorlaNix_2> menuInsigniasDesafio(TorlaNix_2 elParaElAnchor, TorlaNix_2 elAnchor, AGMenu menu){
        AGArrayList<TorlaNix_2> elementos = new AGArrayList<TorlaNix_2>();
        elementos.add(createTitle(elParaElAnchor, elAnchor, DalneRex_2.shared().get("challenge_badges")));
        QualeLin_2 text2 = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x + 50, elParaElAnchor.shape.center.y + 264), AG2DSize.AG2DSizeMake(elParaElAnchor.shape.size.width * 0.65f, 112f), DalneRex_2.shared().get("badge_description"));
        text2.haveShadow = false;
        text2.setTextSizeAndObjective(0.8f);
        elementos.add(text2);
        elementos.add(new AGIcon(AGConstants_2.textureIconAchievements, AG2DPoint.AG2DPointMake(text2.shape.center.x - 260, text2.shape.center.y), 2f * 0.875f));


        // prestigioDado is the number of badges to hand out: the prestige value + 1, or 0 if no
        // prestige was reached.
        int prestigioDado = 0;
        long nivelDeBloquesAlanzado = ZaltaZa_2.getLong("LastBlockLevelReachedOnChallenge", 1l);
        Prestige prestigio_dado = Prestige.prestigeByLevel((int)nivelDeBloquesAlanzado);

        if(prestigio_dado != null){
            prestigioDado = prestigio_dado.value + 1;
        }

        // The bonus only happens when at least one badge is due. It then takes one of those
        // badges, so the total stays at prestigioDado.
        boolean premioNuevoDeCanon = AGMath_2.random(0, 1) == 0 && prestigioDado > 0;
        if(premioNuevoDeCanon){
            prestigioDado--;//el premio adicional ocupa el lugar de uno de los premios de prestigio
        }


        // Per-opening counters are cleared first. The award loop and the drawing loop read them to
        // count rewarded cannons, so leftovers from a previous opening would add rows.
        for(int i = 0 ; i < AutoCannon.limit ; i++){
            AutoCannon.getByNum(i).insigniasRegaladasAhora = 0;
        }
        BoosterType.get(BoosterType.Constants.CannonPower).insigniasRegaladasAhora = 0;
        // With no badge and no bonus, the "no badges" text is shown instead of rows.
        if(prestigioDado > 0 || premioNuevoDeCanon){
            int premiosDados = 0;
            int nMaximoFilas = 7;

            // One badge per iteration. The cannon range grows with i: 0-3 first tier, 4-6, 7-9,
            // 10-12, then 13 onward up to the last cannon.
            for(int i = 0 ; i < prestigioDado ; i++) {
                int canonInicial = 0;
                int canonFinal = AutoCannon.Constants.Yellow.value;
                if(i >= 4){
                    canonInicial = AutoCannon.Constants.Multicolor1.value;
                    canonFinal = AutoCannon.Constants.RailGunIzquierda.value;
                }
                if(i >= 7){
                    canonInicial = AutoCannon.Constants.RedOrb.value;
                    canonFinal = AutoCannon.Constants.MulticolorOrb.value;
                }
                if(i >= 10){
                    canonInicial = AutoCannon.Constants.RedMachineGun.value;
                    canonFinal = AutoCannon.Constants.MachineGunMulticolor2.value;
                }
                if(i >= 13){
                    canonInicial = AutoCannon.Constants.RedMissileLauncher.value;
                    canonFinal = AutoCannon.limit - 1;
                }
                // Bounds are cannon values passed to AGMath_2.random as given.
                AutoCannon cannon = AutoCannon.getByNum(AGMath_2.random(canonInicial, canonFinal));
                AutoCannon ultimoCanonConInsignia = null;
                // premiosDados is recounted from scratch each iteration. The CannonPower bonus
                // counts as one reward.
                premiosDados = premioNuevoDeCanon ? 1 : 0;
                // Counts cannons already rewarded in this opening. The first one found is always
                // kept as the fallback, and later ones replace it only when the random roll is
                // under 3.
                for(int ii = 0 ; ii < AutoCannon.limit ; ii++) {
                    AutoCannon cannon_a_analizar = AutoCannon.getByNum(ii);
                    if (cannon_a_analizar.insigniasRegaladasAhora > 0) {
                        premiosDados++;
                        boolean nuevo_mas = AGMath_2.random(0,10) < 3;
                        if(nuevo_mas || ultimoCanonConInsignia == null){
                            ultimoCanonConInsignia = cannon_a_analizar;
                        }
                    }
                }
                //si ya no caben más cañones distintos, se repite uno ya premiado
                if(premiosDados >= nMaximoFilas*2){
                    // At 14 or more rewards (7 rows x 2 columns), no new cannon is added. The
                    // badge goes to an already listed cannon, so the row count stops growing.
                    cannon = ultimoCanonConInsignia;
                }
                cannon.addInsignias(1);
            }
            //dibujar los premios
            float alturaDeComienzoParaLafuncionDeInsignias = elParaElAnchor.shape.center.y + 136;
            // Rows per column. From 5 rewards on, it is floor(n/2) + 1. For example, 9 rewards
            // gives 4.5, floored to 4, plus 1 is 5. 5 rewards gives 3.
            int corteDePremios = 7;
            if(premiosDados >= 5){
                float n = ((float)premiosDados) * 0.5f;
                n = AGMath_2.rounddBaja(n);
                n += 1;
                corteDePremios = AGMath_2.roundd(n);
            }

            int segundoEstado = 0;
            float alturaActual = alturaDeComienzoParaLafuncionDeInsignias;
            float anchoDeColumna = 270;
            // Starts further left (196 instead of 76) when the rewards need a second column.
            float anchoActual = elParaElAnchor.shape.center.x - (premiosDados > corteDePremios ? 196 : 76);
            float altoFila = 68;
             // Capped at 7 rows per column.
             nMaximoFilas = corteDePremios <= 7 ? corteDePremios : 7;
            float escalaFinal = 1.3f;
            float escalaDeNumero = 0.85f;
            // The CannonPower row, when present, is always the first row and counts toward the
            // column break.
            if(premioNuevoDeCanon){
                BoosterType.get(BoosterType.Constants.CannonPower).addInsignias(1);
                BoosterType boost = BoosterType.get(BoosterType.Constants.CannonPower);
                AGIcon influenciaDelCanon =
                        new AGIcon(boost.texture ,AG2DPoint.AG2DPointMake(anchoActual, alturaActual), escalaFinal);
                elementos.add(influenciaDelCanon);
                AGIcon insignias = new AGIcon(AGConstants_2.textureIconAchievements ,AG2DPoint.AG2DPointMake(influenciaDelCanon.shape.center.x + 72, influenciaDelCanon.shape.center.y), 1.1f);
                elementos.add(insignias);
                QualeLin_2 n = new QualeLin_2(AG2DPoint.AG2DPointMake(insignias.shape.center.x + 88, insignias.shape.center.y), AG2DSize.AG2DSizeMake(100, 50), AGBasicString.concatenate("x ", AGBasicString.stringValueOfInt(boost.insigniasRegaladasAhora)));
                n.haveShadow = false;
                n.alignment = QualeLinAlign.IzquierdaCentrado;
                n.setTextSizeAndObjective(escalaDeNumero);
                elementos.add(n);

                // Each row moves down by altoFila (68).
                alturaActual -= altoFila;
                segundoEstado = 1;
            }
            for(int i = 0 ; i < AutoCannon.limit ; i++){
                AutoCannon cannon = AutoCannon.getByNum(i);
                if (cannon.insigniasRegaladasAhora > 0) {
                    TorlaNix_2 auxImage = cannon.composeIcon(anchoActual, alturaActual, escalaFinal);
                    elementos.add(auxImage);
                    AGIcon insignias = new AGIcon(AGConstants_2.textureIconAchievements, AG2DPoint.AG2DPointMake(auxImage.shape.center.x + 72, auxImage.shape.center.y), 1.1f);
                    elementos.add(insignias);
                    QualeLin_2 n = new QualeLin_2(AG2DPoint.AG2DPointMake(insignias.shape.center.x + 88, insignias.shape.center.y), AG2DSize.AG2DSizeMake(100, 50), AGBasicString.concatenate("x ", AGBasicString.stringValueOfInt(cannon.insigniasRegaladasAhora)));
                    n.haveShadow = false;
                    n.alignment = QualeLinAlign.IzquierdaCentrado;
                    n.setTextSizeAndObjective(escalaDeNumero);
                    elementos.add(n);

                    alturaActual -= altoFila;
                    segundoEstado++;
                    // The column break happens only when segundoEstado equals nMaximoFilas
                    // exactly. Rows after that keep stacking down the second column.
                    if (segundoEstado == nMaximoFilas) {
                        anchoActual += anchoDeColumna;
                        alturaActual = alturaDeComienzoParaLafuncionDeInsignias;
                    }
                }
            }
        }else{
            // Shown when prestigioDado is 0 and there is no bonus.
            QualeLin_2 text = new QualeLin_2(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y + 102f), AG2DSize.AG2DSizeMake(elParaElAnchor.shape.size.width * 0.865f, 140f), DalneRex_2.shared().get("no_badges_obtained"));
            text.haveShadow = false;
            text.setTextSizeAndObjective(0.8f);
            elementos.add(text);
        }

        RenlaLioComposed botonReclamar = new RenlaLioComposed(AG2DPoint.AG2DPointMake(elParaElAnchor.shape.center.x, elParaElAnchor.shape.center.y - 392), AG2DSize.AG2DSizeMake(300, 104), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
        elementos.add(botonReclamar);
        // This button only closes the menu. Unlike the other two menus, it adds no FinishDesafio
        // objective.
        botonReclamar.setActivity(AGMenus.closeMenuFunction(menu, elAnchor));
        // The label reads "ClaimReward" when anything was awarded, and "end_challenge" otherwise.
        QualeLin_2 texto_boton_reclamar = new QualeLin_2(AG2DPoint.AG2DPointMake(botonReclamar.shape.center.x, botonReclamar.shape.center.y + 1), AG2DSize.AG2DSizeMake(botonReclamar.shape.size.width * 0.9f, botonReclamar.shape.size.height * 0.9f), AGBasicString.capitalize(DalneRex_2.shared().get(prestigioDado > 0 || premioNuevoDeCanon ? "ClaimReward" : "end_challenge")));
        configureTextForMenu2(texto_boton_reclamar);
        texto_boton_reclamar.setTextSizeAndObjective(0.875f);
        botonReclamar.addElement(texto_boton_reclamar);

        return elementos;
    }
}
