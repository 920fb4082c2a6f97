package TormeNex;

import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGObjective;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeColor;

import RalvoTix.AGTexture;

/**
 * Holds the game arrays, the menu buttons and the top elements, along with the framed element that
 * a hand points at.
 */
public class AGArraysManager {

	/* Array de arrays */
	public AGArrayList<AGGameArray> arrayOfArrays;

	/* Array de botones del menu */
	public AGGameArray buttonsMenuSuperior;

	/*
	 * Array de elementos superiores, que se dibujan por encima de todos los
	 * demás
	 */
	public AGGameArray arrayElementosSuperiores;

	/*
	 * Elemento enmarcado, que se señala al usuario con una mano animada
	 */
	public AGElement elementoEnmarcado;

	/* Si el elemento enmarcado, esta capado para ser un botón */
	public boolean enmarcadoButton;

	/* Ratio para marcar su crecimiento en el dibujado */
	public float ratioEnmarcado;

	/* Tipo de crecimiento */
	public boolean creceEnmarcado;

	/* Estado de animación del dedo: frame actual y tiempo en él */
	public int dedoFrame;
	public float dedoTime;

	/*
	 * Para parar la actualización del array de arrays
	 */
	public boolean pauseUpdateOfArrayOfArrays;

	public AGArraysManager(AGTexture texture) {
		arrayOfArrays = new AGArrayList<AGGameArray>();
		buttonsMenuSuperior = new AGGameArray(texture, true, true);
		buttonsMenuSuperior.init(true, false, false, true, true, true, false);
		arrayElementosSuperiores = new AGGameArray(texture, true, true);
		arrayElementosSuperiores.init(true, false, false, true, true, true,
				false);
		pauseUpdateOfArrayOfArrays = false;
		elementoEnmarcado = null;
		enmarcadoButton = false;
		ratioEnmarcado = 1;
		creceEnmarcado = true;
	}

	public void release() {
		// The contents are cleared and the menu closed before the containers themselves are
		// deleted.
		deleteAllArraysAndCloseMenu();
		AGTemplateFunctions.Delete(arrayOfArrays);
		AGTemplateFunctions.Delete(buttonsMenuSuperior);
		AGTemplateFunctions.Delete(arrayElementosSuperiores);
	}

	/*
	 * Nos devuelve un elemento específico de un array de elementos (utilizado
	 * para la búsqueda de una tile con un ID, o un botón con un ID)
	 */
	public AGElement getElement(String ID, AGArrayList<AGElement> arrayElements) {
		// Inicialización
		AGElement elementResult = null;
		boolean elementoEncontrado = false;
		int i = 0;

		// The first match wins. Elements with a null ID are skipped, and null is returned if
		// nothing matches.
		while (!elementoEncontrado && i < arrayElements.size()) {
			if (arrayElements.get(i).getID() != null
					&& arrayElements.get(i).getID().equals(ID)) {
				elementoEncontrado = true;
				elementResult = arrayElements.get(i);
			}
			i++;
		}
		return elementResult;
	}

	/*
	 * Añade un array al array de arrays
	 */
	public void addArray(AGGameArray newArray) {
		// An array that is not initiated is only logged; it is still added.
		if (!newArray.initiated) {
			AG.log("AGArraysManager",
					"Introduciendo al array de arrays, un array no iniciado");
		}
		arrayOfArrays.add(newArray);
	}

	/*
	 * Dibuja el marco del elemento enmarcado y la mano que lo señala, con su
	 * dedo animado
	 */
	public void drawElementoEnmarcado() {
		if (elementoEnmarcado != null) {
			AG2DRect area = elementoEnmarcado.getArea();
			float centerX = area.centerX();
			float centerY = area.centerY();

			// El marco crece y decrece alrededor del elemento
			float crecimiento = (ratioEnmarcado - 1) * 80;
			float halfWidth = (area.size.width + crecimiento) * 0.5f;
			float halfHeight = (area.size.height + crecimiento) * 0.5f;
			// Arguments are left, top, right, bottom, each half a size from the centre.
			AG.EM().DM().coverScreenSquare(centerX - halfWidth,
					centerY - halfHeight, halfWidth + centerX,
					halfHeight + centerY);
			AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);

			// Escala de la mano según la pantalla, limitada entre 0.9 y 1.3
			float scale = AGMath.minFloat(AG.EM().SCM().canvasWidth(),
					AG.EM().SCM().canvasHeight()) / 480;
			if (scale > 1.3f) {
				scale = 1.3f;
			}
			if (scale < 0.9f) {
				scale = 0.9f;
			}

			AG2DRectTexture textureBaseMano = AGConstants.textureBaseMano;

			// Si el elemento está en la mitad derecha, la mano se dibuja a su
			// izquierda y volteada
			float direction = 1;
			boolean flip;
			// An element right of the canvas middle gets the hand on its left, mirrored.
			if (centerX > AG.EM().SCM().canvasWidth() * 0.5f) {
				direction = -1;
				flip = true;
			} else {
				flip = false;
			}

			float halfManoWidth = textureBaseMano.original.size.width * 0.5f * scale;
			float halfManoHeight = textureBaseMano.original.size.height * 0.5f * scale;
			// The hand centre sits just outside the element's edge: half the element width plus
			// half the scaled hand width, in the chosen direction.
			float manoX = centerX + area.size.width * 0.5f * direction
					+ textureBaseMano.original.size.width * 0.5f * direction
					* scale;
			float manoY = centerY - textureBaseMano.original.size.height
					* 0.2f * scale;

			// La mano no sale de la pantalla
			if (manoY < halfManoHeight) {
				manoY = halfManoHeight;
			}
			if (manoY > AG.EM().SCM().canvasHeight() - halfManoHeight) {
				manoY = AG.EM().SCM().canvasHeight() - halfManoHeight;
			}
			if (manoX < halfManoWidth) {
				manoX = halfManoWidth;
			}
			if (manoX > AG.EM().SCM().canvasWidth() - halfManoWidth) {
				manoX = AG.EM().SCM().canvasWidth() - halfManoWidth;
			}

			AG.EM().TM().drawInCenterWithClipWithColor2(manoX, manoY,
					textureBaseMano.original.size.width * scale,
					textureBaseMano.original.size.height * scale,
					textureBaseMano, AGColor.AGColorWhite,
					AGRotation.AGRotation0, flip, false);
			// The finger offset is mirrored horizontally with the hand. dedoFrame stays in 0..4,
			// so displaceDedo and textureDedo need at least 5 entries.
			AG.EM().TM().drawInCenterWithClipWithColor2(
					manoX + AGConstants.displaceDedo[dedoFrame].x * direction
							* scale,
					manoY + AGConstants.displaceDedo[dedoFrame].y * scale,
					AGConstants.textureDedo[dedoFrame].original.size.width
							* scale,
					AGConstants.textureDedo[dedoFrame].original.size.height
							* scale,
					AGConstants.textureDedo[dedoFrame], AGColor.AGColorWhite,
					AGRotation.AGRotation0, flip, false);
			AG.EM().DM().finishDraw();
		}
	}

	/*
	 * Enmarca un elemento, terminando antes el toque en curso
	 */
	public void enmarcaElemento(AGElement elementoEnmarcado,
			boolean enmarcadoButton) {
		// This runs while the old frame state still applies, so the touch in progress ends against
		// the previous target.
		AG.EM().AM().touchesArrayManager(false, false, true);
		this.elementoEnmarcado = elementoEnmarcado;
		this.enmarcadoButton = enmarcadoButton;
		// The grow and finger animations restart for every new framed element.
		ratioEnmarcado = 1;
		creceEnmarcado = true;
		dedoFrame = 0;
		dedoTime = 0;
	}

	/*
	 * Cancela la acción de enmarcados (y el enmarcador de elementos)
	 */
	public void desenmarca() {
		// Only the reference is dropped. The animation fields are reset in enmarcaElemento.
		elementoEnmarcado = null;
	}

	/*
	 * Avanza la animación del dedo y el crecimiento del marco
	 */
	void updateEnmarcado(double delta) {
		if (elementoEnmarcado != null) {
			dedoTime = (float) (dedoTime + delta);
			// Each finger frame lasts 0.16 s, so the five frames loop every 0.8 s.
			if (dedoTime > 0.16f) {
				dedoTime = 0;
				dedoFrame++;
				if (dedoFrame > 4) {
					dedoFrame = 0;
				}
			}
			if (creceEnmarcado) {
				// At 0.4 per second, 1 to 1.5 takes 1.25 s each way, or 2.5 s per pulse.
				ratioEnmarcado = (float) (ratioEnmarcado + delta * 0.4f);
				if (ratioEnmarcado > 1.5f) {
					ratioEnmarcado = 1.5f;
					creceEnmarcado = false;
				}
			} else {
				ratioEnmarcado = (float) (ratioEnmarcado - delta * 0.4f);
				if (ratioEnmarcado < 1) {
					ratioEnmarcado = 1;
					creceEnmarcado = true;
				}
			}
		}
	}

	public boolean haveElementEnmarcado() {
		return elementoEnmarcado != null;
	}

	public void deleteAllArraysAndCloseMenu() {
		// arrayOfArrays.clear deletes each game array, not just the references.
		arrayOfArrays.clear();
		buttonsMenuSuperior.clear();
		arrayElementosSuperiores.clear();
		AG.EM().MM().isShowingMenu = false;
	}

	public void drawArraysOfArrayOfArrays() {
		for (int i = 0; i < arrayOfArrays.size(); i++) {
			arrayOfArrays.get(i).draw();
		}
	}

	/*
	 * Dibuja el menu: todos sus botones menos el último, el fondo oscuro si
	 * corresponde, y el último botón por encima
	 */
	public void drawArrayOfSuperior() {
		if (AG.EM().MM().isShowingMenu) {
			buttonsMenuSuperior.drawLimited(0, buttonsMenuSuperior.size() - 1);
			if (!AG.EM().MM().noBlackBackground) {
				AG.EM().DM().drawWithoutTexture();
				AG.EM().DM().drawInRect1(0, 0, AG.EM().SCM().canvasWidth(),
						AG.EM().SCM().canvasHeight(),
						AGColor.AGColorBlackTransparent);
			}
			// The last button is drawn above the dark overlay. It is the only button that receives
			// touches while the menu shows.
			buttonsMenuSuperior.drawLimited(buttonsMenuSuperior.size() - 1,
					buttonsMenuSuperior.size());
		}
	}

	public void drawArrays() {
		// Later calls draw on top: arrays, then menu, then top elements, then the popUp.
		drawArraysOfArrayOfArrays();
		drawArrayOfSuperior();
		arrayElementosSuperiores.draw();
		AG.EM().MM().drawPopUpMenu();
	}

	/*
	 * Con el menu activo solo se actualizan sus botones
	 */
	public void update(double delta, boolean menuActivo) {
		// The frame animation advances even while the menu is active or the arrays are paused.
		if (menuActivo) {
			buttonsMenuSuperior.update(delta);
		} else if (!pauseUpdateOfArrayOfArrays) {
			for (int i = 0; i < arrayOfArrays.size(); i++) {
				arrayOfArrays.get(i).update(delta);
			}
			arrayElementosSuperiores.update(delta);
		}
		updateEnmarcado(delta);
	}

	/*
	 * Reparte el toque actual: al elemento enmarcado, al popUp, al menu o al
	 * array de arrays (del último al primero). Devuelve si algo fue tocado
	 */
	public boolean touchesArrayManager(boolean began, boolean moved,
			boolean ended) {
		boolean touched = false;
		// The touch circle goes into the top elements and removes itself through its DeleteElement
		// objective.
		if (began) {
			// Círculo que se expande y desvanece en el punto del toque
			AGIcon icon = new AGIcon(AGConstants.circleClick,
					AG2DPoint.AG2DPointMake(AG.EM().SCM().point.x,
							AG.EM().SCM().point.y), 0.3f);
			icon.sizeSpeed = 0.365f;
			icon.colorSpeed = 65;
			icon.addObjective(new AGActChangeColor(AGObjective
					.get(AGObjective.Constants.AddColorObjectives), false,
					AGColor.AGColorMake(0, 0, 0, -255)));
			icon.addObjective(new AGAct(AGObjective
					.get(AGObjective.Constants.Size), true, 2, 0));
			icon.addObjective(new AGActBasic(AGObjective
					.get(AGObjective.Constants.DeleteElement)));
			AG.EM().AM().arrayElementosSuperiores.add(icon);
		}

		// A framed non-button element takes every touch and closes when the touch ends. touched
		// stays false.
		if (elementoEnmarcado != null && !enmarcadoButton) {
			if (ended) {
				desenmarca();
			}
		} else if (elementoEnmarcado != null) {
			// While a button is framed, only it receives touches. The frame closes once a touch on
			// it ends.
			if (elementoEnmarcado.touchesElement(AG.EM().SCM().point,
					AG.EM().SCM().previousPoint, began, moved, ended)
					&& ended) {
				desenmarca();
			}
		} else {
			// The popUp gets the first chance. If it takes the touch, the menu and the arrays are
			// skipped.
			if (AG.EM().MM().popUpMenuActual != null) {
				touched = AG.EM().MM().popUpMenuActual.touchesElement(
						AG.EM().SCM().point, AG.EM().SCM().previousPoint,
						began, moved, ended);
			}
			if (!touched) {
				if (AG.EM().MM().isShowingMenu
						&& buttonsMenuSuperior.size() > 0) {
					touched = buttonsMenuSuperior.get(
							buttonsMenuSuperior.size() - 1).touchesElement(
							AG.EM().SCM().point, AG.EM().SCM().previousPoint,
							began, moved, ended);
				} else {
					// Arrays are tried from last to first. Once one reports touched, the remaining
					// ones get untouch instead. Zoomed arrays receive zoomed coordinates.
					for (int i = arrayOfArrays.size() - 1; i >= 0; i--) {
						AGGameArray gameArray = arrayOfArrays.get(i);
						if (touched) {
							if (gameArray.isAffectedByZoom) {
								gameArray.untouch(AG.EM().SCM().pointZoom,
										AG.EM().SCM().previousPointZoom,
										began, moved, ended);
							} else {
								gameArray.untouch(AG.EM().SCM().point,
										AG.EM().SCM().previousPoint, began,
										moved, ended);
							}
						} else if (gameArray.isAffectedByZoom) {
							touched = gameArray.touch(AG.EM().SCM().pointZoom,
									AG.EM().SCM().previousPointZoom, began,
									moved, ended);
						} else {
							touched = gameArray.touch(AG.EM().SCM().point,
									AG.EM().SCM().previousPoint, began, moved,
									ended);
						}
					}
				}
			}
		}
		// This is always false when an element is framed.
		return touched;
	}

	public void fixButtonsPositionsByBanner(boolean bannerVisible,
			boolean bannerArriba) {
		buttonsMenuSuperior.fixArrayPositionsByBanner(bannerVisible,
				bannerArriba);
		arrayElementosSuperiores.fixArrayPositionsByBanner(bannerVisible,
				bannerArriba);
		for (int i = 0; i < arrayOfArrays.size(); i++) {
			arrayOfArrays.get(i).fixArrayPositionsByBanner(bannerVisible,
					bannerArriba);
		}
	}

	public void fixButtonsByOrientationChange(float previousWidth,
			float previousHeight, float width, float height) {
		buttonsMenuSuperior.fixArrayPositionsByOrientationChange(previousWidth,
				previousHeight, width, height);
		arrayElementosSuperiores.fixArrayPositionsByOrientationChange(
				previousWidth, previousHeight, width, height);
		for (int i = 0; i < arrayOfArrays.size(); i++) {
			arrayOfArrays.get(i).fixArrayPositionsByOrientationChange(
					previousWidth, previousHeight, width, height);
		}
	}

	public void fixButtonsByScrollingChange(float scrollX, float scrollY) {
		for (int i = 0; i < arrayOfArrays.size(); i++) {
			arrayOfArrays.get(i).fixArrayPositionsByScrollingChange(scrollX,
					scrollY);
		}
	}

	public void adjustScrollings() {
		for (int i = 0; i < arrayOfArrays.size(); i++) {
			arrayOfArrays.get(i).adjustScrollings();
		}
	}

	public void reset() {
		for (int i = 0; i < arrayOfArrays.size(); i++) {
			arrayOfArrays.get(i).reset();
		}
	}
}
