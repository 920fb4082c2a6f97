/*
 * A flame particle moving at yVelocity with a random x velocity within plus or minus
 * xVelocityRange. It shrinks toward 0.15, and each step its x velocity is changed by
 * vectorOpuesto.x*delta.
 */
package PeldaVex;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

public class PeldaVexLlama extends AGParticle {
	
	AG2DPoint vectorOpuesto;
	
	public PeldaVexLlama(AG2DPoint centro, AG2DRectTexture textura, float size, float xVelocityRange, float yVelocity){
		
		super(centro,
				textura,
				AG2DPoint.AG2DPointMake(0, 0));
		
		setSize(size);
		
		setObjectiveSize(0.15f);
		
		velocity.y = yVelocity;
		velocity.x = AGMath.random(-1.0f*xVelocityRange, xVelocityRange);
		
		// The two points differ only in x, by the initial velocity.x, so vectorOpuesto depends on
		// that value alone.
		AG2DPoint centroFin = AG2DPoint.AG2DPointMake(shape.center.x + velocity.x, shape.center.y);
		
		vectorOpuesto = AG2DPoint.vectorEntre2Puntos(shape.center, centroFin);
	}
	
	
	public void update(double delta){
		super.update(delta);
		
		// Only velocity.x is adjusted here; velocity.y stays as set unless the base class changes
		// it.
		velocity.x -= (vectorOpuesto.x* delta);
		
		if(shape.size.ratio == getObjectiveSize()){
			eliminat = true;
		}
				
	}

}
