/*
 * A lava droplet whose gravity starts at 12.5 and drops by 2 per second while it is positive. Its
 * color moves from pale yellow toward a random orange-red at a random speed. eliminat is raised
 * once center.y falls below limiteY, 35 by default.
 */
package PeldaVex;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexLava extends AGParticle {
	
	public float limiteY;
	
	public PeldaVexLava(AG2DPoint centro, AG2DRectTexture textura){
		
		super(centro,
				textura,
				AG2DPoint.AG2DPointMake(0, 0));
		
		gravity = 12.5f;
		
		setSize(0.1f);
		setRotationAngle(AGMath.random(0, 360));
		sizeSpeed = 0.005f;
		
		AGColor color = AGColor.AGColorMake(255, 255, 76, 200);
		// The green channel of the final color is picked from 95 to 105 for each droplet.
		AGColor colorFinal = AGColor.AGColorMake(255, AGMath.random(95, 105), 0, 220);
		
		colorSpeed = (float)AGMath.random(30, 60) / 100.0f;
		
		setColor(color);
		setObjectiveColor(colorFinal);
		
		hasGravity = true;
		
		
		this.setObjectiveRotationAngle(AGMath.random(-360,360));
		
		rotationSpeed = (float)AGMath.random(100, 200) / 100.0f;
		
		limiteY = 35.0f;
	}
	
	
	public void update(double delta){
		super.update(delta);
		
		if(gravity > 0){
			// The check runs before the subtraction, so gravity can end slightly below 0; for
			// example, 0.01 minus 2*0.016 gives -0.022.
			gravity -= delta*2;
		}
		
		if(shape.center.y < limiteY){
			eliminat = true;
		}
				
	}

}
