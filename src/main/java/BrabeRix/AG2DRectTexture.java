/*
 * Describes a texture region in two ways: origin and size are fractions of the full image, and
 * original keeps the same rectangle in source units together with the image dimensions used to
 * divide. copy rebuilds from the source values, so the fractions are worked out again rather than
 * copied. A region counts as null when its source width is zero.
 */
package BrabeRix;

import TormeNex.AGArrayList;

import RalnoLix.AG;

public class AG2DRectTexture {

    /**
     * A zero-sized region in a 1024 by 1024 image, so it passes isTextureNull.
     */
    public static AG2DRectTexture txNull =
            AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024);

    public AG2DPoint origin;
    public AG2DSize  size;

    public AG2DRect  original;

    public float     originalWidth;
    public float     originalHeight;



    public static AG2DRectTexture AG2DRectTextureMake(float x, float y, float w, float h, float originalWidth, float originalHeight) {

        AG2DRectTexture res = new AG2DRectTexture();

        // Divides by the image size to get fractions. For example, x 256 in a 1024-wide image
        // becomes 0.25.
        res.origin = AG2DPoint.AG2DPointMake(x / originalWidth, y / originalHeight);

        res.size = AG2DSize.AG2DSizeMake(w / originalWidth, h / originalHeight);

        res.original = AG2DRect.AG2DRectMake(x, y, w, h);

        res.originalWidth = originalWidth;
        res.originalHeight = originalHeight;

        return res;
    }
    
    public static AG2DRectTexture AG2DRectTextureMakeNull()
    {
    	
    	// Builds the fields directly rather than calling AG2DRectTextureMake, which would divide
    	// by the zero image sizes.
    	AG2DRectTexture res = new AG2DRectTexture();

        res.origin = AG2DPoint.AG2DPointMake(0, 0);

        res.size = AG2DSize.AG2DSizeMake(0, 0);

        res.original = AG2DRect.AG2DRectMake(0, 0, 0, 0);

        res.originalWidth = 0;
        res.originalHeight = 0;

        return res;
    	
    	
    }


    public AG2DRectTexture copy() {

        return AG2DRectTextureMake(original.origin.x, original.origin.y, original.size.width, original.size.height, originalWidth, originalHeight);
    }


    public void set(AG2DRectTexture r) {
        origin.set(r.origin);
        size.set(r.size);
        original.set(r.original);
        originalWidth = r.originalWidth;
        originalHeight = r.originalHeight;
    }



    /**
     * Scans from index 0 and returns the first entry whose image width and height are both
     * positive.
     */
    public static AG2DRectTexture getNoNullTexture(AGArrayList<AG2DRectTexture> array)
    {
    	
    	boolean  chk =  false;
    	int i  = 0;
    	while (i < array.size() && chk == false)
    	{
    		AG2DRectTexture texture =  array.get(i);    		
    		if (texture.originalWidth > 0 && texture.originalHeight > 0)
    		{
    			chk = true;
    		}
    		else i++;    		        	
    	}
    	
    	
    	return array.get(i);
    	
    	
    }


	public void log() {

		AG.log("AG2DRectTexture", "AG2DRectTexture log: ");
		original.origin.log();
		original.size.log();
	}

	
	public static boolean isTextureNull(AG2DRectTexture tx)
	{
		
		
		// Only the source width is checked. The height and image sizes are ignored.
		return tx.original.size.width == 0;
	}


}
