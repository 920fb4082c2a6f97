package PeldaVex;

import TorlaNix.AGDynamicElement;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

// Base of the particle effects: a particle moved by its own velocity (units per second), pulled down by gravity.
public class AGParticle extends AGDynamicElement {
	
	public AG2DPoint velocity;
	public float gravity = 0;
	public boolean hasGravity = false;
	
	/**
	 * Takes ownership of velocity. Every effect sets its own size right after.
	 */
	public AGParticle(AG2DPoint center, AG2DRectTexture texture, AG2DPoint velocity){
		super(texture, center, 1.0f);
		this.velocity = velocity;
	}
	
	public void setVelocityX(float x){
		velocity.x = x;
	}
	
	public void setVelocityY(float y){
		velocity.y = y;
	}
	
	public void applyGravity(double delta){
		if(hasGravity){
			velocity.y -= gravity*delta;
		}
	}
	
	public void update(double delta){
		super.update(delta);
		
		applyGravity(delta);
		
		// The objective moves with the centre, otherwise the particle's approach would pull it back.
		float x = (float)(shape.center.x + velocity.x*delta);
		float y = (float)(shape.center.y + velocity.y*delta);
		setCenter(x, y);
		setObjectiveCenter(x, y);
	}
	
	public void release(){
		super.release();
		AGTemplateFunctions.Delete(velocity);
	}
}
