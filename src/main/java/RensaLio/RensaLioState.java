package RensaLio;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;

import BrabeRix.AG2DPoint;

/**
 * Estado de animacion de un personaje animado
 */
public class RensaLioState extends AGComposedElement {

	/** Elemento clave, que decide cuando termina este estado */
	public AGAnimatedElement keyElement;

	/** Para devolver al padre a su primer estado en la siguiente iteracion */
	public boolean resetAnimationCharacter;

	/** Padre del estado */
	public AGAnimatedCharacter father;

	public RensaLioState(AGAnimatedCharacter father, AG2DPoint point,
			float ratio) {
		super(AGConstants.textureNull, point, ratio);

		keyElement = null;
		resetAnimationCharacter = false;
		this.father = father;
	}

	/*
	 * Updateo original, pero que ademas comprueba si la animacion termina en
	 * el siguiente paso, para devolver entonces al padre a su primer estado
	 */
	public void update(double delta) {
		// The reset is applied one update after finishInNextStep reported it, once the key element
		// has already wrapped.
		if (resetAnimationCharacter) {
			father.actualStateAnimation = 0;
		}

		// The flag is computed before super.update, so it sees the timer before this step advances
		// it. keyElement must be set through addKeyElement first.
		resetAnimationCharacter = keyElement.finishInNextStep(delta);
		super.update(delta);
	}

	/*
	 * Añade el elemento y lo almacena como elemento clave para que se encargue
	 * de calcular si debe resetear la animacion o no
	 */
	public void addKeyElement(AGAnimatedElement keyElement) {
		// The key element is also added to elements, so it is drawn and updated with the rest.
		addElement(keyElement);
		this.keyElement = keyElement;
	}
}
