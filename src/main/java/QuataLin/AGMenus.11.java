package QuataLin;

import TormeNex.AGArrayList;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import JalraDex.AGActBasic;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;
import QuataVio.AGViewElement;
import QuataVio.AGViewScrollingElement;

import ZalvoRia.ZalvoRia_2;

import ElveVik.Tx;

import NorleTix.GMFont;
import NorleTix.GMVipUser;

import GameManager.GM;

public class AGMenus extends AGMenu 
{
	public AGArrayList<TorlaNix_2> menuVipUser(TorlaNix_2 blackStripe,TorlaNix_2 windowAnchor,AGMenu backwardMenu,boolean appearsAfterLevelUp)
	{
		float heightVipDisplay;
		
		AGArrayList<TorlaNix_2> arrayElementsHere=new AGArrayList<TorlaNix_2>();
		
 		// Título en si.
		arrayElementsHere.add(createTitle(blackStripe,windowAnchor,DalneRex_2.shared().get("vip_benefits")));
		
		// Altura del bloque que muestra el nivel VIP.
		heightVipDisplay=214;
		
		long currentPoints=ZalvoRia_2.calculateVipPoints();
				
		boolean max;
		// Level 10 or above counts as the top. There is no upgradePoints entry past index 9, so
		// the target falls back to the last one.
		if (ZalvoRia_2.vipUserLevel>=10)
		{
			max=true;
		}
		else 
		{
			max=false;
		}
		
		
		long nextPoints;
		if (max)
		{
			nextPoints=GMVipUser.upgradePoints[9];
		}
		else
		{
			// upgradePoints is indexed by the current level, giving the points needed to reach the
			// next one.
			nextPoints=GMVipUser.upgradePoints[ZalvoRia_2.vipUserLevel];
		}
				
		// Level 0 shows how many points remain to reach the first level, unless shown right after
		// a level up.
		if ((ZalvoRia_2.vipUserLevel<=0) && (!appearsAfterLevelUp))
		{
			// Si es el nivel 0, o directamente no se tienen aún.
			QualeLin_2 pointsVip=new QualeLin_2
			(
			 	AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, blackStripe.shape.center.y+heightVipDisplay),
				AG2DSize.AG2DSizeMake(180, 44), 
				AGBasicString.format("%@ %ld",AGBasicString.capitalize(DalneRex_2.shared().get("just")),GMVipUser.upgradePoints[0]-currentPoints)
			);
			pointsVip.setTextSizeAndObjective(0.85F);
    		pointsVip.setColorAndObjective(AGColor.AGColorTextBase);
						
    		AGIcon coronaIcon;
			coronaIcon=new AGIcon(AGConstants_2.textureVipPointCorona,AG2DPoint.AG2DPointMake(pointsVip.shape.center.x+pointsVip.getWidth()*0.5F, pointsVip.shape.center.y),1.0F);						
			// The crown's left edge ends up 8 px past the end of the points text.
			coronaIcon.moveCenterAndObjective(coronaIcon.shape.size.width*0.5F+8,2);
			
			QualeLin_2 necessaryAnimos;
			necessaryAnimos=new QualeLin_2
			(
			 	AG2DPoint.AG2DPointMake
			 	(
			 		coronaIcon.shape.center.x+coronaIcon.shape.size.width*0.5F+130+14,pointsVip.shape.center.y+2
			 	), 
				AG2DSize.AG2DSizeMake(260,44), 
				DalneRex_2.shared().get("animos_vip")
			);
			necessaryAnimos.alignment=QualeLinAlign.IzquierdaCentrado;
			necessaryAnimos.setTextSizeAndObjective(0.85F);
    		necessaryAnimos.setColorAndObjective(AGColor.AGColorTextBase);
			
			// The row width is both texts plus the icon, plus 20 px for the gaps used below (8
			// before the icon, 14 after it, minus overlap).
			float anchuraRectanguloFondo=pointsVip.getWidth()+necessaryAnimos.getWidth()+coronaIcon.shape.size.width+20;
									
			float displace;
			// Shifts the whole row so its left edge sits at stripe centre minus half the row
			// width. For example, with centre 0, a row 300 wide and a text left edge at -90, the
			// row moves by -150-(-90) = -60.
			displace=(blackStripe.shape.center.x-anchuraRectanguloFondo*0.5F)-(pointsVip.shape.center.x-pointsVip.getWidth()*0.5F);
			
			pointsVip.moveCenterAndObjective(displace,0);
			necessaryAnimos.moveCenterAndObjective(displace,0);
			coronaIcon.moveCenterAndObjective(displace,0);
						
     		AGComposedElement backRectangleFullVip;
    		backRectangleFullVip=new AGComposedElement
    				(
    						AGConstants_2.textureNull,
    						AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, pointsVip.shape.center.y+1),
							1.0F
    				);
    		backRectangleFullVip.setColorAndObjective(AGColor.AGColorMake(255,255,255,20));
    		// 84 px of padding is added to the row width, 42 px on each side.
    		backRectangleFullVip.initWithSquareRounded
    		(
    				backRectangleFullVip.elements,
    				anchuraRectanguloFondo+84,
    				88,
    				0.05F
    		);
    		
    		// Luego, los de dentro...
    		arrayElementsHere.add(backRectangleFullVip);
    										
			arrayElementsHere.add(pointsVip);
    		arrayElementsHere.add(coronaIcon);			
    		arrayElementsHere.add(necessaryAnimos);	
    		
    	}				
			else
		{
			// Si ya tiene el nivel 1.
			
			AGComposedElement backRectangleVipDisplay;
			backRectangleVipDisplay=new AGComposedElement
			(
				AGConstants_2.textureNull,
				AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, blackStripe.shape.center.y+heightVipDisplay),
				1.0F
			);
			backRectangleVipDisplay.setColorAndObjective(AGColor.AGColorMake(255,255,255,20));
			backRectangleVipDisplay.initWithSquareRounded
			(
				backRectangleVipDisplay.elements,
				320,
				88,
				0.05F
			);
			arrayElementsHere.add(backRectangleVipDisplay);
			
			// Corona.
			AGIcon coronaVip;
			coronaVip=new AGIcon
			(
				AGConstants_2.textureVipPointCorona,
				AG2DPoint.AG2DPointMake(blackStripe.shape.center.x-84+18, backRectangleVipDisplay.shape.center.y),
				1.4F
			);
			arrayElementsHere.add(coronaVip);
			
			// "VIP"...
			QualeLin_2 VipString;
			VipString=new QualeLin_2
			(
					AG2DPoint.AG2DPointMake(blackStripe.shape.center.x+18, coronaVip.shape.center.y-3),
					AG2DSize.AG2DSizeMake(120, 64), 
					"VIP"
			);
			VipString.colorize(AGColor.Constants.White_DarkBlue);
			VipString.setTextSizeAndObjective(1.1F);
			arrayElementsHere.add(VipString);
			
			// Número...
			QualeLin_2 levelVip;
    		levelVip=new QualeLin_2
    		(
    				AG2DPoint.AG2DPointMake(VipString.shape.center.x+VipString.getWidth()*0.5F, VipString.shape.center.y),
    				AG2DSize.AG2DSizeMake(120, 64), 
    				AGBasicString.stringValueOfInt(ZalvoRia_2.vipUserLevel)
    		);
    		// The level number starts 14 px after the end of "VIP".
    		levelVip.moveCenterAndObjective(levelVip.getWidth()*0.5F+14, 0);
    		levelVip.colorize(AGColor.Constants.White_DarkBlue);
    		levelVip.setTextSizeAndObjective(1.1F);
    		arrayElementsHere.add(levelVip);
    		
    		// A two-digit level is wider, so the crown and text are nudged left to stay centred.
    		if (ZalvoRia_2.vipUserLevel>9)
    		{
    			coronaVip.moveCenterAndObjective(-4, 0);
    			VipString.moveCenterAndObjective(-5, 0);
    			levelVip.moveCenterAndObjective(-5, 0);
    		}
    				
    		if (appearsAfterLevelUp)
    		{
    			// "Nuevo nivel VIP".
				QualeLin_2 newLevelAvailableString;
				newLevelAvailableString=new QualeLin_2
				(
						AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, blackStripe.shape.center.y+heightVipDisplay+26),
						AG2DSize.AG2DSizeMake(450, 64), 
						AGBasicString.capitalize(DalneRex_2.shared().get("new_vip_level"))
				);
				newLevelAvailableString.colorize(AGColor.Constants.White_DarkBlue);
				newLevelAvailableString.setTextSizeAndObjective(1.1F);
				newLevelAvailableString.applyHideUnhideEffect();
				arrayElementsHere.add(newLevelAvailableString);
				
				// After a level up the level block moves 68 px to leave room for the "new VIP
				// level" line placed 26 px from the original spot.
				backRectangleVipDisplay.moveCenterAndObjective(0, -68);
				coronaVip.moveCenterAndObjective(0, -68);
				VipString.moveCenterAndObjective(0, -68);
	    		levelVip.moveCenterAndObjective(0, -68);				

    		}		
		}
								
		// Crear el fondo más abajo...
		RenlaLioComposed backProgress;
		backProgress=new RenlaLioComposed
		(
				 AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, blackStripe.shape.center.y+86),
				 AG2DSize.AG2DSizeMake(492, 40), 
				 AGConstants_2.textureSquareRoundedBlackTransparentVIP, 
				 AGColor.AGColorWhite, 
				 0.375F
		);		
		backProgress.setCanTouch(false);
		backProgress.fullArea=true;
		// After a level up the whole progress section (track, bar, numbers, level labels) is
		// hidden.
		backProgress.setIsHidden(appearsAfterLevelUp);
		arrayElementsHere.add(backProgress);
		
		// Rectángulo que representa los puntos recogidos hasta el momento.
		float currentWidth;
    	// The filled width is the share of the 492 px track, e.g. 150 of 600 points gives 123 px.
    	// It stays within 0..492 only while currentPoints does not exceed nextPoints.
    	currentWidth=(float)(AGMath_2.rounddf(currentPoints)/AGMath_2.rounddf(nextPoints)*(492));
    	
    	AGViewElement displayActualPointsCurrentBar;
    	displayActualPointsCurrentBar=new AGViewElement
    			(
    					AG2DPoint.AG2DPointMake(blackStripe.shape.center.x+(-246+currentWidth*0.5F),backProgress.shape.center.y),
    					AG2DSize.AG2DSizeMake(currentWidth,40)
    			);
    	displayActualPointsCurrentBar.showBase=false;
    	displayActualPointsCurrentBar.setIsHidden(appearsAfterLevelUp);
    	arrayElementsHere.add(displayActualPointsCurrentBar);
    				
		RenlaLioComposed insideLittleRectangle;
		insideLittleRectangle=new RenlaLioComposed
		(
				AG2DPoint.AG2DPointMake(blackStripe.shape.center.x, backProgress.shape.center.y),
				AG2DSize.AG2DSizeMake(488, 36), 
				AGConstants_2.textureSquareRoundedWhiteVIP, 
				AGColor.AGColorBlue_120_181_226, 
				0.375F
		);		
		insideLittleRectangle.setCanTouch(false);
		insideLittleRectangle.fullArea=true;
		// The coloured fill belongs to the bar view, not to the returned list, so it follows the
		// bar's size and position.
		displayActualPointsCurrentBar.addElement(insideLittleRectangle);
		
		// Texto que marca los puntos...
		QualeLin_2 pointsString;
    	pointsString=new QualeLin_2
		(
		 		AG2DPoint.AG2DPointMake(backProgress.shape.center.x,backProgress.shape.center.y-1),
				AG2DSize.AG2DSizeMake(492, 40), 
				AGBasicString.format("%ld / %ld",currentPoints,nextPoints)
		);
    	pointsString.colorize(AGColor.Constants.White_DarkBlue);
		pointsString.setTextSizeAndObjective(0.75F);
		pointsString.setIsHidden(appearsAfterLevelUp);
		arrayElementsHere.add(pointsString);
		
		// Corona.
		AGIcon coronaAside;
		coronaAside=new AGIcon(AGConstants_2.textureVipPointCorona,AG2DPoint.AG2DPointMake(pointsString.shape.center.x+pointsString.getWidth()*0.5F, pointsString.shape.center.y+1),0.835F);
		coronaAside.moveCenterAndObjective(coronaAside.shape.size.width*0.5F+12, 0);
		coronaAside.setIsHidden(appearsAfterLevelUp);
		arrayElementsHere.add(coronaAside);
				
    	// Texto que marca "nivel x"...
    	QualeLin_2 stringLevelCurrent;
    	stringLevelCurrent=new QualeLin_2
		(
				AG2DPoint.AG2DPointMake(backProgress.shape.center.x-backProgress.shape.size.width*0.5F,backProgress.shape.center.y+backProgress.shape.size.height*0.5F+18),
				AG2DSize.AG2DSizeMake(60, 40), 
				AGBasicString.concatenate("VIP ",AGBasicString.stringValueOfInt(ZalvoRia_2.vipUserLevel))
		);
    	stringLevelCurrent.moveCenterAndObjective(stringLevelCurrent.getWidth()*0.5F,0);
    	stringLevelCurrent.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
    	stringLevelCurrent.setTextSizeAndObjective(0.90F);
    	stringLevelCurrent.haveShadow=false;
    	stringLevelCurrent.setColorAndObjective(AGColor.AGColorTextBase);
    	stringLevelCurrent.setIsHidden(appearsAfterLevelUp);
		arrayElementsHere.add(stringLevelCurrent);
		
		QualeLin_2 stringLevelNext;
    	stringLevelNext=new QualeLin_2
		(
				AG2DPoint.AG2DPointMake(backProgress.shape.center.x+backProgress.shape.size.width*0.5F,backProgress.shape.center.y+backProgress.shape.size.height*0.5F+18),
				AG2DSize.AG2DSizeMake(60, 40), 
				max ? "MAX" : AGBasicString.concatenate("VIP ",AGBasicString.stringValueOfInt(ZalvoRia_2.vipUserLevel+1))
		);
    	stringLevelNext.moveCenterAndObjective(-stringLevelNext.getWidth()*0.5F,0);
    	stringLevelNext.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
    	stringLevelNext.setTextSizeAndObjective(0.90F);
    	stringLevelNext.haveShadow=false;
    	stringLevelNext.setColorAndObjective(AGColor.AGColorTextBase);
    	stringLevelNext.setIsHidden(appearsAfterLevelUp);
		arrayElementsHere.add(stringLevelNext);

		// Texto que explica cómo se consiguen los puntos VIP.
		QualeLin_2 explain;
		explain=new QualeLin_2
		(
				AG2DPoint.AG2DPointMake(backProgress.shape.center.x-41,backProgress.shape.center.y-54),
				AG2DSize.AG2DSizeMake(408, 24), 
				DalneRex_2.shared().get("explanation_how_get_vip_points")
		);
		explain.alignment=QualeLinAlign.IzquierdaCentrado;
		explain.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
		explain.setTextSizeAndObjective(0.675F);
		GM.G().configureSubtitleInformationMenu(explain);
		arrayElementsHere.add(explain);
		
		AGIcon vipPointsIcon;
		// The icon follows the end of the explanation text by 10 px and scales with its text size.
		vipPointsIcon=new AGIcon(AGConstants_2.textureVipPointCorona,AG2DPoint.AG2DPointMake(explain.getArea().X1()+explain.getWidth(),explain.shape.center.y),explain.getTextSize()*1.05F);
		vipPointsIcon.moveCenterAndObjective(vipPointsIcon.shape.size.width*0.5F+10, 0);
		arrayElementsHere.add(vipPointsIcon);
		
		RenlaLioComposed botonQuestion=new RenlaLioComposed
		(
				 AG2DPoint.AG2DPointMake(backProgress.getArea().X2(), vipPointsIcon.shape.center.y),
				 AG2DSize.AG2DSizeMake(38,38), 
				 Tx.textureMenuBlueButtonGradient, 
				 AGColor.AGColorWhite, 
				 0.5F
		);
		// The question button's right edge sits 2 px inside the track's right edge.
		botonQuestion.moveCenterAndObjective(-botonQuestion.shape.size.width*0.5F-2,0);
		arrayElementsHere.add(botonQuestion);
		botonQuestion.setActivity(new AGActMenuManagerBasic(get(Constants.VipPointsExplanation),true));
		
		QualeLin_2 question=new QualeLin_2
		(
				 AG2DPoint.AG2DPointMake(botonQuestion.shape.center.x, botonQuestion.shape.center.y),
				 botonQuestion.shape.size.copy(), 
				 "?"
		);			
		question.colorize(AGColor.Constants.White_DarkBlue);
		question.setTextSizeAndObjective(0.70F);
		botonQuestion.addElement(question);
						
		// Se crea y añade el elemento "scrolling" para todos los niveles VIP.
		AG2DRect areaTempScrolling;
		areaTempScrolling=AG2DRect.AG2DRectMake(0,0,0,0);
		
		AGViewScrollingElement scrollingVip;
		scrollingVip=new AGViewScrollingElement
				(
						AG2DPoint.AG2DPointMake(blackStripe.shape.center.x,blackStripe.shape.center.y-179),
						AG2DSize.AG2DSizeMake(blackStripe.shape.size.width, 350),
						areaTempScrolling
				);
		
		arrayElementsHere.add(scrollingVip);
		scrollingVip.showIndexPoints=true;
		scrollingVip.autoAdjustToCenter=true;
		scrollingVip.pointsCenterDisplace.setValues(0, -192);
		scrollingVip.pointsSeparation.setValues(26, 0);
				
		AGArrayList<TorlaNix_2> arrayScrolling;
		arrayScrolling=new AGArrayList<TorlaNix_2>();
		
		AGComposedElement vipLevel;
		int indexLevel;
		// El índice se incrementa dentro del bucle, al formatear el título del nivel.
		for (indexLevel=0; indexLevel<10; )
		{
			vipLevel=new AGComposedElement
			(
					AGConstants_2.textureNull,
					AG2DPoint.AG2DPointMake(blackStripe.shape.center.x+indexLevel*512, scrollingVip.shape.center.y),
					1.0F
			);
			vipLevel.fullArea=true;
			arrayScrolling.add(vipLevel);
			vipLevel.checksIfIsInScreen=true;
			
			AGComposedElement parteBlanca;
			parteBlanca=new AGComposedElement
					(
							AGConstants_2.textureNull,
							AG2DPoint.AG2DPointMake(vipLevel.shape.center.x,vipLevel.shape.center.y+140),
							1.0F
					);
			parteBlanca.setColorAndObjective(AGColor.AGColorMake(33, 36, 49, 150));
			parteBlanca.initWithSquareRoundedBordeInferiorRecto
			(
					 parteBlanca.elements,
					 492,
					 52,
					 0.035F
			);
			vipLevel.addElement(parteBlanca);

			AGComposedElement parteAzul;
			parteAzul=new AGComposedElement
					(
							AGConstants_2.textureNull,
							AG2DPoint.AG2DPointMake(vipLevel.shape.center.x,parteBlanca.shape.center.y-parteBlanca.shape.size.height*0.5F-140),
							1.0F
					);
			parteAzul.setColorAndObjective(AGColor.AGColorMake(87, 98, 120, 150));
			parteAzul.initWithSquareRoundedBordeSuperiorRecto
			(
					 parteAzul.elements,
					 492,
					 280,
					 0.035F
			);
			vipLevel.addElement(parteAzul);
		
			AG2DRect rectanguloParteAzul=parteAzul.getArea();
						
			// Texto que indica "X Beneficios del nivel "N".
			QualeLin_2 tituloDialogo;
			tituloDialogo=new QualeLin_2
			(
					AG2DPoint.AG2DPointMake(parteBlanca.shape.center.x,parteBlanca.shape.center.y-2),
					AG2DSize.AG2DSizeMake(parteBlanca.shape.size.width*0.75F, parteBlanca.shape.size.height*0.9F), 
					AGBasicString.format(DalneRex_2.shared().get("vip_benefits_number"), ++indexLevel)
			);
			tituloDialogo.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
			tituloDialogo.setTextSizeAndObjective(1.0F);
			tituloDialogo.colorize(AGColor.Constants.NoStrokeWhite_Grey);
			vipLevel.addElement(tituloDialogo);
			
			// Se necesitan los mejoras disponibles para ese nivel. 
			ZalvoRia_2.totalAvailableImprovesForLevel(indexLevel);
			
			// Line Spacing...
			int lineSpacing=0;
			int j;
			// Every benefit value is scanned and only those available at this level get a row.
			// lineSpacing counts the rows drawn, so rows stack 34 px apart from 29 px inside the
			// blue top edge; the third row sits at Y2-29-68.
			for (j=0; j<(ZalvoRia_2.limit+GMVipUser.limit); ++j)
			{
				ZalvoRia_2 vipUser=ZalvoRia_2.getByValue(j);
				
				if (!vipUser.isAvailableForLevel(indexLevel))
				{
					continue;
				}
				
				// Rombo.
				AGIcon romboPequeno;
				romboPequeno=new AGIcon(AGConstants_2.romboColorPeque,AG2DPoint.AG2DPointMake(rectanguloParteAzul.X1()+18,rectanguloParteAzul.Y2()-29-lineSpacing*34),1.225F);				
				vipLevel.addElement(romboPequeno);
									
				QualeLin_2 titulo;
				titulo=new QualeLin_2
				(
						AG2DPoint.AG2DPointMake(romboPequeno.shape.center.x+romboPequeno.shape.size.width*0.5F+8, romboPequeno.shape.center.y+2),
						AG2DSize.AG2DSizeMake(60,30), 
						vipUser.firstTextDescription(indexLevel)
				);
				// The string is created centred at the wanted left edge, then shifted by half its
				// box so that left edge holds. The same is done for the description.
				titulo.moveCenterAndObjective(titulo.shape.size.width*0.5F,0);
				titulo.alignment=QualeLinAlign.IzquierdaCentrado;
				titulo.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
				titulo.setTextSizeAndObjective(0.735F);
				titulo.colorize(AGColor.Constants.Yellow_Brown);
				vipLevel.addElement(titulo);
				
				QualeLin_2 descripcion;
				descripcion=new QualeLin_2
				(
						AG2DPoint.AG2DPointMake(titulo.getArea().X1()+titulo.getWidth()+8, romboPequeno.shape.center.y+2),
						AG2DSize.AG2DSizeMake(380,30), 
						vipUser.secondTextDescription(indexLevel)
				);
				descripcion.moveCenterAndObjective(descripcion.shape.size.width*0.5F,0);
				descripcion.alignment=QualeLinAlign.IzquierdaCentrado;
				descripcion.fontStyle=SyroNoStyle.get(GMFont.Constants.Helvetica);
				descripcion.setTextSizeAndObjective(0.735F);
				descripcion.colorize(AGColor.Constants.NoStrokeWhite_Grey);
				vipLevel.addElement(descripcion);
				
				++lineSpacing;
			}
			
			// The page's size is reset to the bounding area of its children so screen checks and
			// scrolling use the whole page.
			AG2DRect rectangulo=vipLevel.getArea();
			vipLevel.shape.size.width=rectangulo.size.width;
			vipLevel.shape.size.height=rectangulo.size.height;
		}
		
		// Añadir todos los elementos anteriores que han sido "previamente" y separadamente creados...
		// Entonces, todas las vistas creadas, se añaden.
		scrollingVip.addArray(arrayScrolling,false,true,true,0.0F);
				    		
		// Arrow Left.
		AGColor arrowVipColor=AGColor.AGColorMake(208,222,246,255);
				
		RenlaLio_2 arrowLeft;
		arrowLeft=new RenlaLio_2
				(
						AGConstants_2.textureArrowWhite,
						AG2DPoint.AG2DPointMake(scrollingVip.getArea().X1()+72,scrollingVip.getArea().Y2()-35)
				);
		arrowLeft.setSizeAndObjective(0.75F);
		arrowLeft.setColorAndObjective(arrowVipColor);
		arrowLeft.invertedH=true;
		// The arrows are attached to the scrolling view as external elements and both act on it as
		// previous/next.
		scrollingVip.addExternalElement(arrowLeft);
		AGActBasic previousVip;
		previousVip=new AGActBasic(AGObjective.get(AGObjective.Constants.Previous));
		previousVip.setElement(scrollingVip);
		arrowLeft.setActivity(previousVip);
    		
		// Arrow Right.
		RenlaLio_2 arrowRight;
		arrowRight=new RenlaLio_2
				(
						AGConstants_2.textureArrowWhite,
						AG2DPoint.AG2DPointMake(scrollingVip.getArea().X2()-72,scrollingVip.getArea().Y2()-35)
				);
		arrowRight.setSizeAndObjective(0.75F);
		arrowRight.setColorAndObjective(arrowVipColor);
		scrollingVip.addExternalElement(arrowRight);
		AGActBasic nextVip;
		nextVip=new AGActBasic(AGObjective.get(AGObjective.Constants.Next));
		nextVip.setElement(scrollingVip);
		arrowRight.setActivity(nextVip);
				
		// Jumps to the page of the current level, 512 px per page. Level 4 scrolls by -1536, and
		// levels 0 and 1 stay on the first page.
		if (ZalvoRia_2.vipUserLevel>1)
		{
			// Autoscrolling para que quede en la página adecuada...
			scrollingVip.scrollElements((ZalvoRia_2.vipUserLevel-1)*-512, 0);
		}
		
		// Retornar los objetos...
		return arrayElementsHere;
	}
}
