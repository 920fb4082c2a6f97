/*
 * A flash particle that starts at size 0.01 and shrinks or grows at sizeSpeed 0.005. Three
 * objectives are added in order: size to scale, size back to 0.01, then DeleteElement.
 */
package PeldaVex;

import VelmeVo.AGObjective;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import JalraDex.AGAct;

public class PeldaVexDestello extends AGParticle {
	
	public PeldaVexDestello(AG2DPoint centro, AG2DRectTexture textura, float scale){
		
		super(centro,
				textura,
				AG2DPoint.AG2DPointMake(0, 0));
		
		setSize(0.01f);
		
		sizeSpeed = 0.005f;
		
		AGAct size1 = new AGAct(AGObjective.get(AGObjective.Constants.Size),true,scale,0);
		
		AGAct size2 = new AGAct(AGObjective.get(AGObjective.Constants.Size),true,0.01f,0);
		
		AGAct de = new AGAct(AGObjective.get(AGObjective.Constants.DeleteElement),true,0,0);
		

		// The add order sets the flash sequence; swapping size2 before size1 would target 0.01
		// first.
		addObjective(size1);
		addObjective(size2);
		addObjective(de);
	}
	
	
	public void update(double delta){
		super.update(delta);
		
	}
}
