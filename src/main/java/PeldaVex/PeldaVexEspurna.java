package PeldaVex;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexEspurna extends AGParticle {
		
	public float timeMaxIluminacion;
	float counterMaxIluminacion;
	
	public PeldaVexEspurna(AG2DPoint centro, AG2DRectTexture textura, float size){

		super(centro,textura,AG2DPoint.AG2DPointMake(0, 0));
			
		setSizeAndObjective(size);
		
		setColor(AGColor.AGColorMake(255, 255, 255, 1));
		
		colorSpeed = 10;
		
		// Zero by default, so once alpha reaches exactly 255 the fade to 0 starts that same frame,
		// unless a caller sets a longer time.
		timeMaxIluminacion = 0.0f;
		counterMaxIluminacion = 0;
	}
	
	
	public void update(double delta){
		super.update(delta);
		
		//Si se ha llegado al limite de brillo de la particula
		if(getColor().getAlpha() == 255){
			
			//Se empieza a contar la stancia
			counterMaxIluminacion += delta;
			
			//Si el contador supera el tiempo maximo, se reduce la iluminacion
			if(counterMaxIluminacion >= timeMaxIluminacion){
				
				setObjectiveColor(AGColor.AGColorMake(255, 255, 255, 0));
				
				counterMaxIluminacion = 0;
			}
			
		}else if(getColor().getAlpha() == 0){
			// The spark removes itself once fully transparent.
			eliminat = true;
		}
	}
}
