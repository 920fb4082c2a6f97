/*
 * A puff launched with velocity (x,y) and braked by vectorOpuesto. That vector starts at 0.15 of
 * the launch velocity plus a random deviation from -1 to 1 per axis, and grows by a factor of
 * 1+delta each step. Alpha fades from 70 toward 0 while size grows from 0.1 toward 0.35.
 */
package PeldaVex;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexHeiser extends AGParticle {
	
	private float desviacionX,desviacionY;
	
	AG2DPoint vectorOpuesto;
	
	public PeldaVexHeiser(AG2DPoint centro, AG2DRectTexture textura, float x, float y){
		
		super(centro,
				textura,
				AG2DPoint.AG2DPointMake(x, y));
		
		setSize(0.1f);
		
		setColor(AGColor.AGColorMake(255, 255, 255, 70));
		
		colorSpeed = 1.75f;
		
		setObjectiveColor(AGColor.AGColorMake(255, 255, 255, 0));
		
		desviacionX = (float)AGMath.random(-10, 10)/10.0f;
		desviacionY = (float)AGMath.random(-10, 10)/10.0f;
		
		setObjectiveSize(0.35f);
		
		sizeSpeed = 0.005f;
		
		// For example, x=20 with desviacionX=0.5 gives vectorOpuesto.x = 3.5.
		vectorOpuesto = AG2DPoint.AG2DPointMake(x*0.15f + desviacionX, y*0.15f + desviacionY);
	}
	
	
	public void update(double delta){
		super.update(delta);
		
		velocity.x -= (vectorOpuesto.x* delta);
		velocity.y -= (vectorOpuesto.y* delta);
		
		vectorOpuesto.x *= (1.0+delta);
		vectorOpuesto.y *= (1.0+delta);
		
		// eliminat is raised once alpha drops below 1, not on reaching exactly 0.
		if(getColor().getAlpha() < 1){
			eliminat = true;
		}
				
	}

}
