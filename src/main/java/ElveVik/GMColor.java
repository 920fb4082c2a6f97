/*
 * Holds RGBA colour components as separate int constants on the 0–255 scale, four per colour with
 * alpha last, so drawing code reads one channel at a time.
 */
package ElveVik;

public class GMColor 
{
	/* Basics*/
	public static final int textBaseColor_r 					= 255;

	public static final int textBaseColor_g 					= 255;
	
	public static final int textBaseColor_b 					= 255;

	public static final int textBaseColor_a 					= 255;
///////
	public static final int blueTextColor_r 					= 255;

	public static final int blueTextColor_g 					= 255;
	
	public static final int blueTextColor_b 					= 255;

	public static final int blueTextColor_a 					= 255;
////
////Salto de nivel parte interior////
	public static final int centralGradientChangeView_r 					= 0; 

	public static final int centralGradientChangeView_g 					= 60;
	
	public static final int centralGradientChangeView_b 					= 120;
	
	public static final int centralGradientChangeView_a 					= 255; 
	
	//Salto de nivel parte exterior
	public static final int borderGradientChangeView_r 					= 0; 

	public static final int borderGradientChangeView_g 					= 20;
	
	public static final int borderGradientChangeView_b 					= 50;
	
	public static final int borderGradientChangeView_a 					= 255; 
}
