package BrabeRix;

public class AGRotation {
	
	public AG2DPoint rotationCenter;
	public float angle;
	
	/**
	 * Writes into this rotation's existing center instead of taking newRot's reference, so
	 * rotationCenter must already be non-null.
	 */
	public void set(AGRotation newRot){
		this.rotationCenter.set(newRot.rotationCenter);
		this.angle = newRot.angle;
	}

	/**
	 * Shared and not final: calling set or setAngle on one of these changes it for every user.
	 */
	public static AGRotation AGRotation0 = AGRotationMake(0.0f, 0.0f, 0.0f);
	public static AGRotation AGRotation45 = AGRotationMake(0.0f, 0.0f, 45.0f);
	public static AGRotation AGRotation90 = AGRotationMake(0.0f, 0.0f, 90.0f);
	public static AGRotation AGRotation135 = AGRotationMake(0.0f, 0.0f, 135.0f);
	public static AGRotation AGRotation180 = AGRotationMake(0.0f, 0.0f, 180.0f);
	public static AGRotation AGRotation225 = AGRotationMake(0.0f, 0.0f, 225.0f);
	public static AGRotation AGRotation270 = AGRotationMake(0.0f, 0.0f, 270.0f);
	public static AGRotation AGRotation315 = AGRotationMake(0.0f, 0.0f, 315.0f);
	
	////PRE:	rotationCenter	->	Una estructura AG2DPoint con el punto (x,y)
	////							sobre el que se centrará la rotación.
	////		angle			->	Un float que indica la cantidad de grados
	////							sedxadecimales se rotará en la figura. Éste
	////							ángulo será el que haga la rotación en sentido 
	////							positivo (contrario a las agujas del reloj), por 
	////							ejemplo, 45.0f, pero se le podrá pasar valores de
	////							tipo 360.0f o mayores o incluso usar números negativos
	////							y realizar rotaciones en sentido negativo aunque 
	////							no se recomienda usar valores mayores de 360º ó -360º
	////PST:	Ninguna
	////COM:	Devuelve un objeto del tipo AGRotation, dado
	////		el rotationCenter y el angle de rotación.
	public static AGRotation AGRotationMake(float xRotCenter, float yRotCenter, float angle){
		
		//Creo un nuevo objeto del tipo AGRotation
		AGRotation rotation = new AGRotation();
		
		//Uso la función AG2DPointMake para colocar el rotationCenter.
		rotation.rotationCenter = AG2DPoint.AG2DPointMake(xRotCenter, yRotCenter);
		
		//Uso la función setAngle
		rotation.setAngle(angle);
		
		//Devuelvo el objeto que creé al principio
		return rotation;
	}
	
	public void setRotationCenter(float xRotCenter, float yRotCenter){
		rotationCenter.x = xRotCenter;
		rotationCenter.y = yRotCenter;
	}
	
	public float getAngle(){
		return angle;
	}
	
	public void setAngle(float angle){
		this.angle = angle;
	}
	
    /**
     * Rotates (x, y) about cc using the given cosine and sine. Example: (1, 0) about (0, 0) with
     * cos 0 and sin 1 gives (0, 1).
     */
    public static AG2DPoint centerBySinAndCos(float x, float y, AG2DPoint cc, float cosTheta,float sinTheta) {
        float dx = x - cc.x;
        float dy = y - cc.y;

        return AG2DPoint.AG2DPointMake((dx*cosTheta-dy*sinTheta)+cc.x,(dx*sinTheta+dy*cosTheta)+cc.y);
    }
    
    public static AG2DPoint centerByRotation(AG2DPoint point, AGRotation rotation){
		// The angle is negated before the sine and cosine are taken, so 90 degrees moves (1, 0)
		// about the origin to (0, -1). The value is narrowed to float first, so cos(-90) comes out
		// near -4e-8 rather than exactly 0.
		double radi = (float)(-rotation.angle * (Math.PI/180.0f));
    	
		float cosTheta =  (float)(Math.cos(radi));
		float sinTheta =  (float)(Math.sin(radi));
		return centerBySinAndCos(point.x, point.y, rotation.rotationCenter, cosTheta, sinTheta);
		        
    }    

    public static double degreesToRadian(double ang) { 
    	// The factor is pi/180. Example: 180 gives pi.
    	return ang * 0.017453292519943295 ; 
    }
    
    public static float degreesToRadianf(float ang) { 
    	// Multiplies in double and narrows the result to float.
    	return (float)(ang * 0.017453292519943295) ; 
    }
    
    public static double radiansToDegree(double ang) { 
    	return ang * 180.0 / Math.PI ; 
    }   

}
