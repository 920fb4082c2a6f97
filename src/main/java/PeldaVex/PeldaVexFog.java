/*
 * A large fog sprite at fixed size 4.0 and alpha 150 that turns around its spawn point. A Rotation
 * objective targets 36000 (3600*10) at rotation speed 0.5.
 */
package PeldaVex;

import VelmeVo.AGObjective;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import JalraDex.AGAct;

public class PeldaVexFog extends AGParticle {
	
	public PeldaVexFog(AG2DPoint point, AG2DRectTexture textura, float rotationAngle){
		
		super(point,
				textura,
				AG2DPoint.AG2DPointMake(0, 0));	
		
		setRotationAndObjective(rotationAngle);
		setSizeAndObjective(4.0f);
		
		// The rotation center is the point passed in, not an offset from it.
		setRotationCenter(point.x,point.y);
		
		setColorAndObjective(AGColor.AGColorMake(255,255,255,150));
		
		setRotationSpeed(0.5f);
		
		AGAct rot = new AGAct(AGObjective.get(AGObjective.Constants.Rotation), false, 3600.0f*10.0f, 0.0f);
		this.addObjective(rot);
	}
	
	
	public void update(double delta){
		super.update(delta);
		
	}

}
