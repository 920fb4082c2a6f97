package RensaLio;

import TormeNex.AGArrayList;

import TorlaNix.AGDrawableElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import SolroVel.AGRelationPosition;

/**
 * Elemento animado que recorre una lista de regiones de textura
 */
public class AGAnimatedElement extends AGDrawableElement {

	protected AGRelationPosition attachedPoint;
	protected AGArrayList<AG2DRectTexture> regions;
	int activeRegion;
	float activeTime; // Tiempo activo de cada moviemnto
	float timer; // Contador

	/*
	 * Constructor que recibe la lista de regiones a dibujar, y el tiempo que persiste
	 * cada una.
	 */
	public AGAnimatedElement(AG2DPoint point, float ratio, float activeTime,
			AGArrayList<AG2DRectTexture> regions,
			AGRelationPosition attachedPoint) {
		super(AG2DRectTexture.getNoNullTexture(regions), point, ratio);
		// The first region is shown from the start, so regions must not be empty or get(0) throws.
		texCoords = regions.get(0);
		this.attachedPoint = attachedPoint;
		this.regions = regions;
		activeRegion = 0;
		this.activeTime = activeTime;
		timer = 0;
	}

	/*
	 * Libera la lista de regiones sin borrar las regiones que contiene
	 */
	public void release() {
		// The list is emptied before it is deleted, so deleting it frees none of the regions,
		// which stay owned elsewhere.
		attachedPoint = null;
		if (regions != null) {
			regions.clearPointers();
			AGTemplateFunctions.Delete(regions);
		}
		super.release();
	}

	/*
	 * Dibujado segun el punto de anclaje: el relativo usa el dibujado original,
	 * el inferior ancla la region a la base del elemento
	 */
	public void draw() {
		// Para no dibujarlo en caso de ser 0
		if (texCoords.originalWidth > 0) {
			// attachedPoint must be set here. Positions other than Relative and Bottom draw
			// nothing.
			switch (AGRelationPosition.Constants.get(attachedPoint.value)) {

			case Relative:
				super.draw();
				break;

			case Bottom:
				// The region is centred horizontally and its base sits on the shape's lower edge,
				// scaled by ratio. For example, center.x 100, ratio 2 and width 20 give left 80
				// and width 40.
				AG.EM().TM().drawInRectWithClip3(
						shape.center.x
								- shape.size.ratio
										* texCoords.original.size.width * 0.5f,
						shape.center.y - shape.size.height * 0.5f, shape.size.ratio
								* texCoords.original.size.width, shape.size.ratio
								* texCoords.original.size.height, texCoords);
				break;

			default:
				break;
			}
		}
	}

	/*
	 * Actualizar, hace una actualizacion como la original
	 * DrawableElement(update) pero cambiando la region si corresponde
	 */
	public void update(double delta) {
		timer = GarraRel_2.aproximaValores(timer, activeTime,
				delta, AGMovementStyle.Constant);
		// A new region starts only when the timer lands exactly on activeTime. The timer then
		// restarts from 0.
		if (timer == activeTime) {
			activeRegion++;
			// After the last region it wraps to the first, so the animation loops forever.
			if (activeRegion >= regions.size()) {
				activeRegion = 0;
			}
			texCoords = regions.get(activeRegion);
			timer = 0;
		}
	}

	/*
	 * Devuelve la suma de todas las duraciones
	 */
	public float animationDuration() {
		// This counts size-1 steps. For example, 4 regions at 0.1 give 0.3.
		return (regions.size() - 1) * activeTime;
	}

	/*
	 * Nos dice si el proximo paso del timer, hara q termie la animacion
	 */
	public boolean finishInNextStep(double delta) {
		// True only on the last region when this delta would reach activeTime, which is the step
		// that wraps back to region 0.
		if (GarraRel_2.aproximaValores(timer, activeTime, delta,
				AGMovementStyle.Constant) == activeTime
				&& activeRegion >= regions.size() - 1) {
			return true;
		}
		return false;
	}
}
