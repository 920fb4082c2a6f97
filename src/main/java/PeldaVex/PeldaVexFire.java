/*
 * A fire particle first thrown one way, then bent back. Its starting velocity is
 * vectorEntre2Puntos(center, target) negated and scaled by 0.85. Each update adds 1.5 times that
 * vector plus a perpendicular term. Size shrinks toward 0.01, and eliminat is raised when it lands
 * there.
 */
package PeldaVex;

import GarraRel.GarraRel_2;

import VelmeVo.AGMovementStyle;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexFire extends AGParticle {

AG2DPoint vectorOpuesto;
	
	AG2DPoint perpendicular;
	
	public PeldaVexFire(AG2DPoint centro, AG2DRectTexture textura ,AG2DPoint centroObjetivo, float size){
		
		super(centro,
				textura,
				AG2DPoint.AG2DPointMake(0, 0));
		
		setSize(size);
		
		setObjectiveSize(0.01f);
		
		// sizeSpeed is size*0.063; for example, size 10 gives 0.63.
		sizeSpeed = size*0.018f*3.5f;
		
		setColorAndObjective(AGColor.AGColorYellow);
		
		vectorOpuesto = AG2DPoint.vectorEntre2Puntos(shape.center, centroObjetivo);
		velocity.x = - (vectorOpuesto.x * 0.85f);
		velocity.y = - (vectorOpuesto.y * 0.85f);
		
		// vectorOpuesto becomes 1.5 times the original. A vector (10,0) gives velocity (-8.5,0)
		// and a per-second push of (15,0), so the motion reverses after about half a second.
		vectorOpuesto.x += vectorOpuesto.x * 0.5f;
		vectorOpuesto.y += vectorOpuesto.y * 0.5f;
		
		perpendicular = AG2DPoint.getPerpendicular(vectorOpuesto);
		
		// Each component is scaled on its own by AGMath.random(60, 100) percent.
		perpendicular.x *= ((float)AGMath.random(60, 100)*0.01f);
		perpendicular.y *= ((float)AGMath.random(60, 100)*0.01f);
		
	}
	
	public void update(double delta){
		super.update(delta);
		
		// Each perpendicular component is passed to aproximaValores with target 0 and a step of
		// 150*delta in constant style.
		perpendicular.x = GarraRel_2.aproximaValores(perpendicular.x, 0, 150.0*delta, AGMovementStyle.Constant);
		perpendicular.y = GarraRel_2.aproximaValores(perpendicular.y, 0, 150.0*delta, AGMovementStyle.Constant);
		
		velocity.x += (vectorOpuesto.x + perpendicular.x) * delta;
		velocity.y += (vectorOpuesto.y + perpendicular.y) * delta;
		
		// The exact float comparison means eliminat is raised only when ratio equals the objective
		// size exactly.
		if(shape.size.ratio == getObjectiveSize()){
			eliminat = true;
		}
		
				
	}

}
