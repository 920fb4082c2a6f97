package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import DalneRex.DalneRex_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;
import QuataLin.AGMenus;

import JalraDex.AGAct;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import QuataVio.AGViewElement;
import QuataVio.AGViewScrollingElement;
import ElveVik.Tx;

import Menus.MainMenu;

public class GMMenu extends AGMenu
{
	/**
	 * Builds the challenge panel shown when no challenge can be activated: a title, a countdown to
	 * the next challenge and an Ok button.
	 */
	AGArrayList<TorlaNix_2> menuDesafioNoActivable(TorlaNix_2 panel, TorlaNix_2 result, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
		elements.add(createTitle(panel, result, AGBasicString.capitalize(DalneRex_2.shared().get("challenge"))));
		QualeLin_2 next = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 60), AG2DSize.AG2DSizeMake(panel.shape.size.width * 0.65f, 112), DalneRex_2.shared().get("next_challenge_in"));
		next.haveShadow = false;
		next.setTextSizeAndObjective(0.80f);
		elements.add(next);
		QualeLin_2 str = new QualeLin_2(AG2DPoint.AG2DPointMake(next.shape.center.x, next.shape.center.y - 90), AG2DSize.AG2DSizeMake(240, 50), null);
		str.haveShadow = false;
		str.setColorAndObjective(AGColor.AGColorCyan);
		str.setTextSizeAndObjective(0.85f);
		elements.add(str);
		// A zero countdown is shown as "-" instead of a time.
		AGBasicStringNumber ag = new AGBasicStringNumber<>(MainMenu.ref.tiempoHastaSiguienteDesafio);
		ag.stringWhenValueIs0.set("-");
		ag.isTimeNumber = true;
		ag.letters = true;
		ag.twoValues = false;
		str.setBasicString(ag);
		RenlaLioComposed btn = new RenlaLioComposed(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y - 184), AG2DSize.AG2DSizeMake(300, 92), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1);
		elements.add(btn);
		// Ok closes this menu and passes back the result element.
		btn.setActivity(AGMenus.closeMenuFunction(menu, result));
		QualeLin_2 str2 = new QualeLin_2(AG2DPoint.AG2DPointMake(btn.shape.center.x, btn.shape.center.y + 1), AG2DSize.AG2DSizeMake(btn.shape.size.width * 0.9f, btn.shape.size.height * 0.9f), AGBasicString.capitalize(DalneRex_2.shared().get("Ok")));
		configureTextForMenu2(str2);
		str2.setTextSizeAndObjective(1.1f);
		btn.addElement(str2);
		return elements;
	}

	/**
	 * Builds the perks panel: either perk offers or progress toward the next perk, then a
	 * scrolling list of enabled perks.
	 */
	AGArrayList<TorlaNix_2> menuBonifications(TorlaNix_2 panel, TorlaNix_2 result, AGMenu menu)
	{
		AGArrayList<TorlaNix_2> elements = new AGArrayList<>();
		elements.add(createTitle(panel, result, AGBasicString.capitalize(DalneRex_2.shared().get("perks"))));
		int cantidadBonificacionesActivas = Bonifications.totalEnabledNotifications();
		// One perk becomes available every 20 levels
		int cantidadBonificacionesDisponible = ((long)MainMenu.ref.nivelActual.get() >= 20 ? AGMath_2.roundd(AGMath_2.roundfBaja((long)MainMenu.ref.nivelActual.get() / 20)) : 0);
		// Perks are offered only while earned slots exceed enabled perks. Otherwise the progress
		// bar toward the next 20-level step is shown.
		if(cantidadBonificacionesDisponible > cantidadBonificacionesActivas)
		{
			QualeLin_2 next = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 300), AG2DSize.AG2DSizeMake(380, 50), DalneRex_2.shared().get("elige_ventaja"));
			next.haveShadow = false;
			next.setTextSizeAndObjective(0.75f);
			elements.add(next);
			// Three offer slots; -1 marks a slot with no selectable perk yet.
			int seleccionDeBonificaciones[] = { -1, -1, -1 };
			int j = 0;
			// Selectable perks fill the slots in enum order, and j counts how many were found.
			for(int i=0;i<Bonifications.limit;i++)
			{
				Bonifications bonificacion = Bonifications.getByNum(i);
				if(bonificacion.canSelectBonification)
				{
					seleccionDeBonificaciones[j] = bonificacion.value;
					j++;
				}
			}
			for(int i=0;i<3;i++)
			{
				int num = seleccionDeBonificaciones[i];
				// Empty slots draw from the whole perk range, so an offer can repeat a perk
				// already shown.
				if(num<0) num = AGMath_2.random(0, Bonifications.limit - 1);
				Bonifications bonificacion = Bonifications.getByNum(num);
				// The three offers stack downward 95 units apart, at +210, +115 and +20 from the
				// panel centre.
				RenlaLio_2 btn = new RenlaLio_2(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 210 - 95*i));
				btn.fullArea = true;
				elements.add(btn);
				AGComposedElement base = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(btn.shape.center.x, btn.shape.center.y), 1);
				base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, 360, 84, AGColor.AGColorWhite, 0.9f);
				btn.addElement(base);
				AGIcon icon = new AGIcon(bonificacion.texture, AG2DPoint.AG2DPointMake(base.shape.center.x - base.shape.size.width * 0.375f, base.shape.center.y), 1);
				// Scales the icon so its height becomes 52 whatever the texture size.
				icon.setSizeAndObjective(52.0f/icon.shape.size.height);
				btn.addElement(icon);
				QualeLin_2 str = new QualeLin_2(AG2DPoint.AG2DPointMake(base.shape.center.x + base.shape.size.width * 0.105f, base.shape.center.y), AG2DSize.AG2DSizeMake(250, 70), AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get(bonificacion.descriptionKey), bonificacion.percentageExtra)));
				str.setTextSizeAndObjective(0.65f);
				str.haveShadow = false;
				btn.addElement(str);
				// Tapping an offer enables the perk identified by its value.
				btn.setActivity(new AGAct(GMObjective.get(GMObjective.Constants.EnableBonification), false, bonificacion.value, 0.0f));
			}
		}
		else
		{
			// The long division truncates before rounding, so level 47 gives (2 + 1) * 20 = 60,
			// and levels 0 to 19 give 20.
			int nivelSiguiente = AGMath_2.roundd(AGMath_2.roundfBaja((long)MainMenu.ref.nivelActual.get() / 20) + 1) * 20;
			QualeLin_2 str = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 224), AG2DSize.AG2DSizeMake(420, 120), AGBasicString.format(DalneRex_2.shared().get("reach_block_lvl"), nivelSiguiente));
			str.haveShadow = false;
			str.setTextSizeAndObjective(0.75f);
			elements.add(str);
			AGIcon storm0 = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(panel.shape.center.x - 125, panel.shape.center.y + 80), 1.35f);
			elements.add(storm0);
			AGIcon storm5 = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake(panel.shape.center.x + 125, panel.shape.center.y + 80), 1.35f);
			storm5.invertedH = true;
			elements.add(storm5);
			AGIcon stormMid = new AGIcon(Tx.stormGrisCentro, AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 80), 1.35f);
			// The grey middle piece spans exactly the gap between the two end caps.
			stormMid.shape.size.width = storm5.getArea().X1() - storm0.getArea().X2();
			elements.add(stormMid);
			AGIcon storm1 = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(panel.shape.center.x - 122, stormMid.shape.center.y), 1.3f);
			AGIcon storm2 = new AGIcon(Tx.stormAzulIzquierda, AG2DPoint.AG2DPointMake(panel.shape.center.x + 122, stormMid.shape.center.y), 1.3f);
			storm2.invertedH = true;
			AGIcon stormMid2 = new AGIcon(Tx.stormAzulCentro, AG2DPoint.AG2DPointMake(storm1.getArea().X2() + (storm2.getArea().X1() - storm1.getArea().X2())*0.5f, stormMid.shape.center.y), 1.3f);
			stormMid2.shape.size.width = storm2.getArea().X1() - storm1.getArea().X2();
			// Half the full blue bar width, from the left cap's left edge to the right cap's right
			// edge.
			float sizeMid = (storm2.getArea().X2() - storm1.getArea().X1()) * 0.5f;
			AGViewElement bar = new AGViewElement(AG2DPoint.AG2DPointMake(storm1.getArea().X1() + sizeMid, stormMid2.shape.center.y), AG2DSize.AG2DSizeMake(sizeMid * 2, stormMid2.shape.size.height));
			bar.showBase = false;
			bar.setCanTouch(false);
			elements.add(bar);
			// Shrinks the half-width by the level ratio; level 47 of 60 keeps about 78% of it.
			sizeMid *= AGMath_2.rounddf((long)MainMenu.ref.nivelActual.get()) / AGMath_2.rounddf(nivelSiguiente);
			// Recentres the bar on the shrunken half-width so its left edge stays at the left cap
			// while its right end shortens.
			bar.setCenterAndObjective(storm1.getArea().X1() + sizeMid, bar.shape.center.y);
			bar.shape.size.width = sizeMid * 2;
			bar.addElement(storm1);
			bar.addElement(storm2);
			bar.addElement(stormMid2);
			// The current level is passed as a long to match %ld.
			QualeLin_2 strLevel = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y + 79), AG2DSize.AG2DSizeMake(260, 70), AGBasicString.format("%ld / %d", (long)MainMenu.ref.nivelActual.get(), nivelSiguiente));
			strLevel.setTextSizeAndObjective(0.85f);
			elements.add(strLevel);
		}

		QualeLin_2 next = new QualeLin_2(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y - 96), AG2DSize.AG2DSizeMake(380, 50), DalneRex_2.shared().get("ventajas_activas"));
		next.haveShadow = false;
		next.setTextSizeAndObjective(0.75f);
		elements.add(next);
		AG2DRect margenes = AG2DRect.AG2DRectMake(0,0,0,0);
		AGViewScrollingElement panelActivas = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(panel.shape.center.x, panel.shape.center.y - 275), AG2DSize.AG2DSizeMake(426, 264), margenes);
		panelActivas.showBase = true;
		panelActivas.setColorAndObjective(AGColor.AGColorGrey_93_101_111);
		elements.add(panelActivas);
		// The scrolling list gets rows only when at least one perk is enabled.
		if(cantidadBonificacionesActivas > 0)
		{
			AGArrayList<TorlaNix_2> elementosDentro = new AGArrayList<>();
			int j = 0;
			for(int i=0;i<Bonifications.limit;i++)
			{
				Bonifications bonificacion = Bonifications.getByNum(i);
				// Skips perks that are not enabled, so j counts only shown rows.
				if(bonificacion.enabledBonifications <= 0) continue;
				float height = 62;
				// Rows are 62 high and start 63 apart, leaving room for the 1-unit divider drawn
				// at each row's bottom edge.
				float y = 63*j;
				AGComposedElement base = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(panelActivas.shape.center.x, panelActivas.shape.center.y + panelActivas.shape.size.height * 0.5f - height*0.5f - y), 1);
				base.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, 425, height, AGColor.AGColorWhite, 0.1f);
				elementosDentro.add(base);
				AGComposedElement lineDivisor = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(panelActivas.shape.center.x, panelActivas.shape.center.y + panelActivas.shape.size.height * 0.5f - height - y), 1);
				lineDivisor.initWithComposedTexture(Tx.textureMenuBlueBase, base.elements, 425, 1, AGColor.AGColorBlackTransparent25, 0.1f);
				base.addElement(lineDivisor);
				AGIcon icon = new AGIcon(bonificacion.texture, AG2DPoint.AG2DPointMake(base.shape.center.x - base.shape.size.width * 0.413f, base.shape.center.y), 1);
				icon.setSizeAndObjective(38.0f/icon.shape.size.height);
				base.addElement(icon);
				// Perks enabled several times show their percentage multiplied by the enabled
				// count.
				QualeLin_2 str = new QualeLin_2(AG2DPoint.AG2DPointMake(base.shape.center.x + base.shape.size.width * 0.070f, base.shape.center.y), AG2DSize.AG2DSizeMake(334, 54), AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get(bonificacion.descriptionKey), bonificacion.percentageExtra*bonificacion.enabledBonifications)));
				str.setTextSizeAndObjective(0.6f);
				str.haveShadow = false;
				base.addElement(str);
				j++;
			}
			panelActivas.addArray(elementosDentro, false, false, true, 4);
		}
		return elements;
	}
}
