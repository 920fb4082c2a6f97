package RensaLio;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;

import BrabeRix.AG2DPoint;

/**
 * Personaje animado que almacena todos sus elementos, pero solo dibujara lo
 * que este en el estado (de movimiento) actual.
 */
public class AGAnimatedCharacter extends AGComposedElement {

	/**
	 * Index into elements of the state that is drawn and updated. RensaLioState sets it back to
	 * 0 when its key element finishes.
	 */
	public int actualStateAnimation;

	public AGAnimatedCharacter(AG2DPoint point, float ratio) {
		super(AGConstants.textureNull, point, ratio);
		actualStateAnimation = 0;
	}

	/*
	 * Dibuja el elemento que este activo en ese momento (estado animado actual)
	 */
	public void draw() {
		// Only the current state is drawn. actualStateAnimation must be a valid index into
		// elements.
		elements.get(actualStateAnimation).draw();
	}

	/*
	 * Actualiza el estado de la animación
	 */
	public void update(double delta) {
		elements.get(actualStateAnimation).update(delta);
	}
}
