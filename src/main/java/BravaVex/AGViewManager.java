package BravaVex;

import QuavaNo.QuavaNo_2;

import AGConstants.AGConstants;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;

import DallaTix.AGFB;

import AlveVan.AlveVan_2;

import VeldaNo.PelraNoStore;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface;

import AGMath.AGMath;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import JalraDex.AGActComposed;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import ZalmeLio.AGTreasureChest;

import TorraVia.TorraVia_2;

import ElveVik.ElveVik_2;

import GameManager.GM;

import Talmelio.Talmelio_2;

import Menus.MainMenu;

import PlayFab.PlayFab;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class AGViewManager {


	public static final String TAG = "AGViewManager";

    public boolean initialInit = false;

    public boolean firstViewLoaded = false;
    public boolean isFirstView = false;

	// Mitades de la pantalla de carga
	private AG2DRect mitadSuperior;
	private AG2DRect mitadInferior;

	public AGViewManager(AG2DSize viewsSize) {
		int vsHeight = AGMath.roundd(viewsSize.height); // Me aseguro que sea un número entero

		// Me aseguro que la altura sea un número par
		int height;
	    // The height is rounded up to an even number so that each half is a whole number. For
	    // example, 1081 becomes 1082, giving halves of 541 with the upper one starting at 541.
	    if (vsHeight % 2 != 0) {
			height = vsHeight + 1;
		} else {
			height = vsHeight;
		}
		
		float mitadAltura = 0.5f * (float) height;
		mitadSuperior = AG2DRect.AG2DRectMake(0, mitadAltura, viewsSize.width, mitadAltura);
		mitadInferior = AG2DRect.AG2DRectMake(0, 0, viewsSize.width, mitadAltura);
		
		textAlpha = 0;

		changeView(new MainMenu());
	}

    public void release() {
        if (actualView != null) {
            actualView.release();
            actualView = null;
        }
        nextView = null;
    }

	public void reload (){
		if (actualView!=null){
            actualView.reload ();
        }
	}


	// Change view
	public AGMainViewInterface actualView = null;
	private AGMainViewInterface nextView = null;
	private float secondsCounter = 0;
	public boolean changingView = false;
	public boolean texturesLoaded = false;
	private float loadingTime = 0;
	private float timeWaitingExtra = 0;
	private float timeShowingLogo = (1f + 0.5f);
	public float generalAlpha = 255;
	private float objectiveAlpha = 255;
	private AGRotation loaderRotation = AGRotation.AGRotationMake(0, 0, 0);

	 /**
	  * The current view is not released here. createView releases it once the basic textures are
	  * usable.
	  */
	 public void changeView(AGMainViewInterface newView) {
		changingView = true;
		texturesLoaded = false;
		nextView = newView;
		loadingTime = 0;
        timeWaitingExtra = 0;
        textAlpha = 0;
        objectiveAlpha = 255;
        generalAlpha = 255;
        isFirstView = false;
	}

	/**
	 * The load event is logged only once, after the first completed change. The seconds since
	 * timeFirstLoad are converted to milliseconds.
	 */
	public void finishedChangeView() {
	    if (firstViewLoaded == false) {
	    	firstViewLoaded = true;
	        isFirstView = true;
            double loadTimeMs = (AGTime.currentSecondsTimeDevice() - AGTime.timeFirstLoad) * 1000;
            Map<String, Object> args = new HashMap<>();
            args.put("load_time_ms", (int) AGMath.rounddBaja(loadTimeMs));
            args.put("loading_type", "app_start");
            Talmelio_2.shared().logTalmelioEvent(args, "loading_ends");
        }
    }
	
	// Rendering
 	public void renderChangeView(){
		// Estoy dibujando la pantalla de carga, así que dibujo con el viewport completo
		renderStaticChangeView();
	}
	
	private void renderStaticChangeView() {
		AG.EM ().DM ().drawWithoutTexture();
		// Fondos
		AG.EM ().DM ().drawGradientWithRectWithAlpha(AGColor.AGColorCentralGradientChangeView, AGColor.AGColorBorderGradientChangeView, mitadInferior, generalAlpha, AGRotation.AGRotation0);
		// The colours are swapped relative to the lower half, so both gradients meet with the
		// central colour at the middle line.
		AG.EM ().DM ().drawGradientWithRectWithAlpha(AGColor.AGColorBorderGradientChangeView, AGColor.AGColorCentralGradientChangeView, mitadSuperior, generalAlpha, AGRotation.AGRotation0);
		
	 	// ------------- Logo ----------------
		AG.EM ().DM ().drawWithTexture(AG.EM().TM().atlasButtonsTexture); // Reactivamos textura, pues la habíamos desactivado en el drawGradient
		// Logo de AG según modos
		GM.G ().drawScreenLoading();
        
         float scaleLogo;
         // The logo is capped at 67.5% of the canvas width, keeping its aspect ratio. For example,
         // a 600 wide logo on an 800 wide canvas is scaled by 540 / 600 = 0.9.
         if (AGConstants.agLogo.original.size.width > (AG.EM ().SCM ().canvasWidth()*0.675f)) {     // No puede ocupar en ningún caso más del 67.5% del width de la vista
             scaleLogo = (AG.EM ().SCM ().canvasWidth()*0.675f)/AGConstants.agLogo.original.size.width;
         }else {
             scaleLogo = 1;
         }
         
         AG.EM ().TM ().drawInCenterWithClipWithColorWithAlpha(AG.EM ().SCM ().canvasWidth()*0.5f, 
     				AG.EM ().SCM ().canvasHeight()*0.5f, 
     				AGConstants.agLogo.original.size.width*scaleLogo, AGConstants.agLogo.original.size.height*scaleLogo, // WxH
     				AGConstants.agLogo, // Textura del logo
     				AGColor.AGColorWhite, // Color
     				AGRotation.AGRotation0, generalAlpha);

 				// Test
 		test = test + 0.033f;
 		// test grows per frame, not per second, so the dots advance every 16 frames (0.033 × 16 ≥
 		// 0.5). They cycle ".", "..", "...", and points stays empty until the first advance.
 		if (test >= 0.5f) {
 			test = 0;
 			if (puntos==1) 	points = ".";
 			if (puntos==2) 	points = "..";
 			if (puntos==3) 	{
 				points = "...";
 				puntos = 0;
 			}
 			puntos++;
 		}

        String loadingText = AGBasicString.concatenate(DalneRex_2.shared().get("loading"), points);
        // The width is measured without the dots, so it stays the same while they cycle.
        float loadingTextWidth = AG.EM ().FONT().getTextWidth(DalneRex_2.shared().get("loading"), AG.EM ().FONT().fontTexture, 1);

        GM.G ().drawScreenLoadingText(loadingText, textAlpha, generalAlpha, loadingTextWidth, loaderRotation);
	}
	
    public void fixChangeScreenSize() {
		int vsHeight = AGMath.roundd(AG.EM ().SCM ().canvasHeight()); // Me aseguro que sea un número entero
		
		// Me aseguro que la altura sea un número par
		int height;
	    if (vsHeight % 2 != 0) {
			height = vsHeight + 1;
		} else {
			height = vsHeight;
		}
	    
		float mitadAltura = 0.5f * (float) height;
		AG2DRect.setValuesInRect(0, mitadAltura, AG.EM ().SCM ().canvasWidth(), mitadAltura, mitadSuperior);
		AG2DRect.setValuesInRect(0, 0, AG.EM ().SCM ().canvasWidth(), mitadAltura, mitadInferior);
    }
	
	float test = 0;
	int puntos = 1;
	String points = "";
	
	// Update change view
	public void updateChangeView(double timeThisFrame) {
		loadingTime += timeThisFrame;

        loaderRotation.setAngle((float) (loaderRotation.getAngle() + (50*timeThisFrame)));
		
		// Procedemos a cambiar la vista
		if(timeWaitingExtra == 0&&textAlpha==objectiveAlpha){
			// Entra al principio, cuando bajamos la cortina
			if(initialInit==false){
				// Se inicializa el básico
				AG.EM ().initialUpdateLoad();
				initialInit = true;
			}
			
			// Se espera a que carguen las texturas básicas 
			boolean basicLoaded = true;
			if (!AG.EM ().TM ().atlasButtonsTexture.canUse()) 	basicLoaded = false; 
			if (!AG.EM ().FONT().fontTexture.canUse()) 	 basicLoaded = false; 

			if (ElveVik_2.backgroundTextureName != null && AG.EM().TM().backgroundTexture.canUse() == false) {
				basicLoaded = false;
			}
			if (!AG.EM().TM().localPromotions.canUse()) basicLoaded = false;
			if (!GM.isInitialized() || GM.G().firstLoadCondition() == false) basicLoaded = false;
			if (basicLoaded) {
				AG.log(TAG, "Basic loaded true");
				createView(); // Se crea la vista

				// loadingTime is positive here, so timeWaitingExtra becomes non-zero and later
				// frames take the else branch. The time already spent loading counts toward the
				// logo time.
				timeWaitingExtra = timeWaitingExtra + loadingTime; // Para que la siguiente vuelta entre al else
			}
		}else{
			// Mientras se espera un tiempo extra para poder poner el logo
			if(timeWaitingExtra != 0){
                AGMovementStyle armsTx = AGMovementStyle.Constant;
				// The curtain fades at 500 per second, so going from 255 to 0 takes about 0.51 s.
				generalAlpha = GarraRel_2.aproximaValores(generalAlpha, objectiveAlpha, timeThisFrame*500, armsTx);
				timeWaitingExtra = timeWaitingExtra + (float) timeThisFrame;
				
				
				// Once every texture is usable this scan stops. Until then it runs each frame over
				// all of texturesArray.
				if (texturesLoaded == false) {
					texturesLoaded = true;
					for (int i = 0; i < AG.EM ().TM ().texturesArray.size(); i++) {
						if (AG.EM ().TM ().texturesArray.get(i).canUse() == false) {
							texturesLoaded = false;
						}
					}
				}
				
				// El tiempo para la pantalla del logo tiene que haber pasado y todas las texturas deben estar cargadas
				if (timeWaitingExtra >= timeShowingLogo && texturesLoaded == true) {
					objectiveAlpha = 0;
					
					// This tests for exactly 0, so the fade step must land on the target and not
					// pass it.
					if(generalAlpha==0){
						changingView = false; // Se deja de mostrar la pantalla de carga

						// Only the first loading screen lasts 1.5 s; every later change uses 0.8
						// s.
						timeShowingLogo = 0.8f; // Ponemos el valor final para la siguiente pantalla de carga
						AG.log(TAG, "Loading Time: " + loadingTime);

						AG.EM().initPostFirstInit();

                        finishedChangeView();
					}
				}
			}
		}
		textAlpha = GarraRel_2.aproximaValores(textAlpha, objectiveAlpha, timeThisFrame*500, AGMovementStyle.Constant);
	}
	
	/**
	 * nextView must be set by changeView before this runs. The old view is released before the new
	 * one is initialized.
	 */
	public void createView(){
		if (actualView!=null){
			actualView.release();
			actualView = null;
		}
	
		actualView = nextView;
		nextView = null;
		actualView.initialize();
		
		AG.EM ().initialInit = false;	
	}
	
	private float textAlpha = 0.f;
	public void Render(GL10 gl){
		// The view is drawn only after all textures are usable. While changing views, the loading
		// screen is drawn over it with the UI camera.
		if (actualView != null && texturesLoaded) {
			AG.EM ().SCM ().applyCamera(true);
			actualView.Render();
			AG.EM ().AM ().drawElementoEnmarcado();
        }

		if(changingView){
			// Renderizado extra para hacer la transicion
			AG.EM ().SCM ().applyCamera(false); // Cambiamos al modo de renderizado de UI
			renderChangeView();
		}
		AG.EM ().TM ().update(gl);
	}
	
	/**
	 * Update is synchronized, as are the touch handlers, so touch events and frame updates do not
	 * interleave.
	 */
	public synchronized void  Update() {
		if (GM.isInitialized()) {
			GM.G().updateGeneral(AG.EM().FM().timeThisFrame);
		}

		// Add 1 minute every 60 seconds of gameplay.
		secondsCounter += AG.EM().FM().timeThisFrameNoModified;
		if (secondsCounter >= 60) {
			// Subtracting 60 keeps the overflow, so 60.02 s leaves 0.02 s for the next minute.
			// Unmodified frame time is used, so time scaling does not affect played time.
			secondsCounter -= 60;
			AlveVan_2.get(AlveVan_2.Constants.PlayedTime).addValue(1);
		}

		AGTreasureChest.updateTreasures((float) AG.EM().FM().timeThisFrameNoModified);

		AGFB.sharedFB().update();

		QuavaNo_2.shared().update(AG.EM().FM().timeThisFrameNoModified);

		AG.EM ().MMC ().update(AG.EM ().FM ().timeThisFrameNoModified);

        AGTime.timeInApp = (float) (AGTime.timeInApp + AG.EM ().FM ().timeThisFrameNoModified);
		AGTime.timeThisSession = (float) (AGTime.timeThisSession + AG.EM ().FM ().timeThisFrameNoModified);
		AG.EM().ST().update();
		PlayFab.shared().update();
		PelraNoStore.updatePurchases(AG.EM().FM().timeThisFrameNoModified);

		if(initialInit){
			AG.EM ().LM ().update(AG.EM ().FM ().timeThisFrameNoModified);
		}
		
		// actualView is used without a null check. It is set by createView before changingView can
		// become false.
		if (changingView == false) {
			// Se está mostrando normalmente
			AG.EM ().MM ().update(AG.EM ().FM ().timeThisFrame); // Procesamiento de los eventos en el menú
			AG.EM ().AM ().update(AG.EM ().FM ().timeThisFrame, false); // Procesamiento de los eventos en el gestor de acciones antes
			AG.EM ().SCM ().updateScrolling(AG.EM ().FM ().timeThisFrame); // Movimiento del scroll
			
			actualView.Update(); // Update de la vista en cada frame
			AGActComposed.updateActs((float) AG.EM ().FM ().timeThisFrame);
		} else {
			updateChangeView(AG.EM ().FM ().timeThisFrame);
		}
		// The "after" pass runs every frame. The "before" pass runs only outside view changes.
		AG.EM ().AM ().update(AG.EM ().FM ().timeThisFrame, true); // Procesamiento de los eventos en el gestor de acciones después
		TorraVia_2.update();
	}

	public synchronized void touchesBeganRalnoLix() {
    	if (!AG.EM ().blockTouches) AG.EM ().VM ().actualView.touchesBegan();
    }
    
    public synchronized void touchesMovedRalnoLix() {
    	if (!AG.EM ().blockTouches) {
    		AG.EM ().SCM ().scrollingView(AG.EM ().SCM ().point, AG.EM ().SCM ().previousPoint, true);
    		AG.EM ().VM ().actualView.touchesMoved();
		}
    }

	public synchronized void touchesEndedRalnoLix() {
		if (!AG.EM().blockTouches) {
            // The scroll distance is reset on every touch end so that the next gesture starts from
            // zero.
            AG.EM().SCM().acumulativeDistanceScrolling = 0;
            AG.EM().VM().actualView.touchesEnded();
        }
	}

	// Orientation change
	public void orientationChange() {
		if (actualView!=null){
            actualView.orientationChange();
        }
	}
	
	// Reset
	public void reset(){
		if (actualView!=null){
            actualView.reset();
        }
	}
}
