/*
 * An indicator particle that starts at initialSize, moves toward scale at sizeSpeed 0.005, then
 * reaches DeleteElement. Alpha targets 0 from the start, and colorSpeed becomes 20 once size ratio
 * passes 1.
 */
package PeldaVex;

import VelmeVo.AGObjective;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import JalraDex.AGAct;

public class PeldaVexIndicador extends AGParticle {
	
	public PeldaVexIndicador(AG2DPoint centro, AG2DRectTexture textura, float initialSize, float scale){
		
		super(centro,
				textura,
				AG2DPoint.AG2DPointMake(0, 0));
		
		setSize(initialSize);
		
		sizeSpeed = 0.005f;
		
		setObjectiveColor(AGColor.AGColorMake(255, 255, 255, 0));
		
		AGAct size1 = new AGAct(AGObjective.get(AGObjective.Constants.Size),true,scale,0);
		AGAct de = new AGAct(AGObjective.get(AGObjective.Constants.DeleteElement),true,0,0);
		addObjective(size1);
		addObjective(de);
	}
	
	
	public void update(double delta){
		super.update(delta);
		
		// Until ratio exceeds 1, colorSpeed keeps whatever value AGParticle set; after that the
		// fade runs at 20.
		if(shape.size.ratio > 1){
			colorSpeed = 20;
		}
	}
}
