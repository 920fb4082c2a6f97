package PeldaVex;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

public class PeldaVexIluminacion extends AGParticle {
		
	public float timeMaxIluminacion;
	public float timeOscuro;
	float counterMaxIluminacion;
	public float counterTimeOscuro;
	
	/**
	 * Blink bounds. Alpha is held at each bound for timeMaxIluminacion or timeOscuro seconds
	 * before the objective switches to the other bound.
	 */
	public int minAlpha;
	public int maximAlpha;
	
	public PeldaVexIluminacion(AG2DPoint centro, AG2DRectTexture textura, float size){

		super(centro,textura,
				AG2DPoint.AG2DPointMake(0, 0));
			
		setSizeAndObjective(size);
		
		setColor(AGColor.AGColorMake(255, 255, 255, 1));
		
		colorSpeed = 10;
		
		//Por defecto tres segundos
		timeMaxIluminacion = 3.0f;
		timeOscuro = 3.0f;
		
		counterMaxIluminacion = 0;
		counterTimeOscuro = 0;
		
		minAlpha = 0;
		maximAlpha = 255;
	}
	
	
	/**
	 * The bright side tests >= maximAlpha, but the dark side needs alpha exactly equal to
	 * minAlpha. While alpha is strictly between the two, neither counter runs.
	 */
	public void update(double delta){
		super.update(delta);
		
		//Si se ha llegado al limite de brillo de la particula
		if(getColor().getAlpha() >= maximAlpha){
			
			//Se empieza a contar la stancia
			counterMaxIluminacion += delta;
			
			//Si el contador supera el tiempo maximo, se reduce la iluminacion
			if(counterMaxIluminacion >= timeMaxIluminacion){
				
				setObjectiveColor(AGColor.AGColorMake(255, 255, 255, minAlpha));
				
				counterMaxIluminacion = 0;
			}
			
		}else if(getColor().getAlpha() == minAlpha){
			
			//Se empieza a contar el tiempo en el que la particula esta oscura
			counterTimeOscuro += delta;
			
			//Si el contador supera el tiempo maximo, se aumenta la iluminacion
			if(counterTimeOscuro >= timeOscuro){
				
				setObjectiveColor(AGColor.AGColorMake(255, 255, 255, maximAlpha));
				
				counterTimeOscuro = 0;
			}
			
		}
	}
}
