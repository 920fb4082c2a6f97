/*
 * A sand grain that follows a fixed scripted path held in a single AGActComposed effect. The steps
 * are added in order: set update speed, spin to a random angle, size to size1, four center
 * offsets, size to size2, and three more offsets. Between those offsets the speed drops to 0.77
 * and then 0.55 of velocity, and DeleteElement comes last. All offsets scale with scaleX and
 * scaleY. Alpha moves from ratioInicial toward ratioFinal at colorSpeed 0.05.
 */
package PeldaVex;

import TorlaNix.AGDynamicElement;

import VelmeVo.AGObjective;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActComposed;

public class PeldaVexSand extends AGDynamicElement {
	
	/**
	 * Extends AGDynamicElement rather than AGParticle. Its whole path is one composed effect.
	 */
	public PeldaVexSand(AG2DPoint point, AG2DRectTexture textura, float scaleX,float scaleY, float velocity, int ratioInicial, int ratioFinal, float size1, float size2){
		
		super(textura,point,0.1f);
		
		sizeSpeed = 0.005f;
		setColor(AGColor.AGColorMake(255, 255, 255, ratioInicial));
		colorSpeed = 0.05f;
		setObjectiveColor(AGColor.AGColorMake(255, 255, 255, ratioFinal));
		setRotationAngle(AGMath.random(0, 360));
		
		AGActComposed move = new AGActComposed(false);
		
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),true,velocity,0));
		// The rotation target is random from 0 to 36000.
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), false,AGMath.random(0, 360*100), 0.0f));
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), false,size1, 0.0f));
		// The seven CenterAdder pairs sum to (1.00*scaleX, -0.14*scaleY). The y values go -0.57,
		// -0.28, +0.28, +0.19, +0.24, +0.14, -0.14, so the path dips first and then climbs back.
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.16f*scaleX,-0.57f*scaleY));
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.16f*scaleX,-0.28f*scaleY));
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.16f*scaleX, 0.28f*scaleY));
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.06f*scaleX,0.19f*scaleY));
		
		// The size change to size2 sits after the fourth offset, so it takes effect partway along
		// the path.
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), false,size2, 0.0f));
		
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.1f*scaleX,0.24f*scaleY));
		// For example, velocity 10 gives update speeds of 10, then 7.7 here, then 5.5 at the later
		// step.
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),true,velocity*0.77f,0));
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.24f*scaleX,0.14f*scaleY));
		
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed),true,velocity*0.55f,0));
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAdder),true,0.12f*scaleX,-0.14f*scaleY));
		
		// DeleteElement is added after the last offset, so it is the final step of the sequence.
		move.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.DeleteElement),false,0,0));

		addEffect(move);
	}
	
	public void update(double delta){
		super.update(delta);
		
		
	}

}
