/*
 * A spinning particle that falls and shrinks. Gravity scaled by size lowers velocity.y each step,
 * size shrinks toward 0.01, and eliminat is raised once that size is reached.
 */
package PeldaVex;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

public class AGParticleExplosion extends AGParticle {

public boolean rotate = true;
	
	public AGParticleExplosion(AG2DPoint center, AG2DRectTexture texture, AG2DPoint velocity, float size){
			
		super(center, texture, velocity);
		
		hasGravity = true;
		// Gravity and shrink rate both scale with size; for example, size 2 gives gravity 400 and
		// sizeSpeed 0.25.
		gravity = 200*size;
		
		setSizeAndObjective(size);
		setObjectiveSize(0.01f);
		
		sizeSpeed = 0.125f * size;
		
		getObjectiveColor().setAlpha(1);
		colorSpeed = 20;
	}
	
	
	public void release(){
		super.release();
		
	}
	
	
	public void update(double delta){
		super.update(delta);
		
		if(rotate){
			// Spin per step is 10*delta*velocity.x, so it follows horizontal velocity and stops
			// when velocity.x is 0.
			setRotationAngle((float) (getRotationAngle() + ((10*delta)*velocity.x)));
		}
		
		//Comprobamos que la particula vuela ya puede ser eliminada
		if(shape.size.ratio <= getObjectiveSize()){
			eliminat = true;
		}
		
	}
	
	

	public void applyGravity(double delta){
		
		if(hasGravity){

			velocity.y -= gravity*delta;
			
		}
	}


}
