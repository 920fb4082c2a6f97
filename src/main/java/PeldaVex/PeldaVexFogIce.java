/*
 * An ice-fog puff placed at a random point on a circle of radius radio around centro, pulled
 * inward by a random density. Alpha fades from 0 toward 50*density. Objectives are added in order:
 * a random initial rotation, growth to 2.5, an update speed of 45 (180/4), shrinking to 0.1, then
 * DeleteElement.
 */
package PeldaVex;

import VelmeVo.AGObjective;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import JalraDex.AGAct;

public class PeldaVexFogIce extends AGParticle {
	
	int ranX,ranY;
	
	public PeldaVexFogIce(AG2DPoint centro, AG2DRectTexture textura, float radio){
		
		super(centro,
				textura,
				AG2DPoint.AG2DPointMake(0, 0));
		
		// ranX is random between -radio and radio and cut to an int. ranY is the positive height
		// on the circle, also cut to an int; for example, radio 10 and ranX 6 give ranY 8.
		ranX = (int)AGMath.random(-1.0f*radio, radio);
		
		ranY = (int) Math.sqrt((radio*radio)-(ranX*ranX)); //punto sobre la circunferencia de radio dado

		// Two coin flips negate ranY and then may swap x and y, so offsets can fall on any side of
		// the center.
		if(AGMath.random(0, 1)==0) ranY *=-1;
		
		if(AGMath.random(0, 1)==0){
			int aux = ranX;
			ranX = ranY;
			ranY = aux;
		}
		
		// density from 0 to 1 scales both the offset and the target alpha. For example, density
		// 0.5 with offset (6,8) moves the center by (3,4) and targets alpha 25.
		float density = (float)AGMath.random(0, 100)/100.0f;
		setCenter(shape.center.x + ranX*density,shape.center.y + ranY*density);
		
		setSize(1);
		setColor(AGColor.AGColorMake(255, 255, 255, 0));
		setObjectiveColor(AGColor.AGColorMake(255, 255, 255, 50*density));
		
		AGAct rotacionInicial = new AGAct(AGObjective.get(AGObjective.Constants.Rotation),false, AGMath.random(0, 360), 0.0f);
		addObjective(rotacionInicial);
		
		AGAct expand = new AGAct(AGObjective.get(AGObjective.Constants.Size),true,2.5f,0);
		addObjective(expand);
		sizeSpeed = 0.02f;
		
		AGAct disolve_rotation = new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),true,180.0f/4.0f,0);
		addObjective(disolve_rotation);
		
		AGAct retract = new AGAct(AGObjective.get(AGObjective.Constants.Size),true,0.1f,0);
		addObjective(retract);
		
		AGAct de = new AGAct(AGObjective.get(AGObjective.Constants.DeleteElement),true,0,0);
		addObjective(de);
	}
	
	
	public void update(double delta){
		super.update(delta);
		
	}

}
