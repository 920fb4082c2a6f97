package BrabeRix;

/**
 * Holds up to nine texture regions in a fixed array, with length giving how many slots are in use.
 */
public class AG2DRectTexturesArray {

	public AG2DRectTexture[] texs;
	
	public int     length;
	
	public AG2DRectTexturesArray()
	{
		
		texs   = new AG2DRectTexture[9];
		length = 0;
		
	}
	
	public static AG2DRectTexturesArray AG2DRectTexturesArrayMake(int count, AG2DRectTexture[] textures)
	{

		AG2DRectTexturesArray array = new AG2DRectTexturesArray();
		// count must not exceed 9 or the length of textures.
		array.length = count;
		
		for (int i = 0; i < array.length; i++)
		{
			
			array.texs[i] =  textures[i];
			
		}
		
		
		
		return array;		
	}
	
	public AG2DRectTexturesArray copy()
	{
		
		// The new array points to the same texture objects and does not clone them.
		return AG2DRectTexturesArrayMake(length, texs);
	}
	
	
}
