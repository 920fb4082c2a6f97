/*
 * Packs downloaded images into one 1024 × 1024 texture (2048 × 2048 when high textures are used),
 * divided into square slots of imageSize. addImage reserves a free slot for a URL and queues the
 * image. Each update call handles only the head of the queue: it starts the asynchronous load, and
 * once the image is loaded it copies the pixels into the slot and moves the entry to the placed
 * list. Slot rectangles stay in 1024 units, and ratio scales them at upload. clearImagesArray
 * returns slots to the free list, and reloadTexture rebuilds the texture and requeues placed
 * images.
 */
package RalvoTix;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleObject;

import GarraRel.AGTemplateFunctions;

import LorbeRo.AGImage;

import AGMath.AGMath;

import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import javax.microedition.khronos.opengles.GL10;

public class AGTextureOnline extends AGTexture{
	
    public static final String TAG = "AGTextureOnline";
	
	/**
	 * Either 1 or 2; multiplies the texture size and the upload rectangles.
	 */
	private int ratio = 1;
	/**
	 * Images already copied into the texture, each with its slot.
	 */
	private AGArrayList<AGDoubleObject<AGImage, AG2DRectTexture>> images;
	/**
	 * Free slots; addImage takes from the front, and clearing by id appends to the back.
	 */
	private AGArrayList<AG2DRectTexture> imageSpaces;
	/**
	 * Images waiting to load or upload; update works only on index 0.
	 */
	private AGArrayList<AGDoubleObject<AGImage, AG2DRectTexture> > loadingImages;
	
	public float imageSize;
	
	public AGTextureOnline(float imageSize)
	{
		images = new AGArrayList<AGDoubleObject<AGImage,AG2DRectTexture>>();
		
		imageSpaces = new AGArrayList<AG2DRectTexture>();
		
		loadingImages = new AGArrayList<AGDoubleObject<AGImage,AG2DRectTexture>>();
	
		if(AGTexture.useHighTexture())
			ratio = 2;
		else
			ratio = 1;
		
		this.imageSize = imageSize;
		
		// Slots per row, squared: imageSize 128 gives 8 × 8 = 64 slots.
		int total = (int) (AGMath.roundfBaja((1024 / this.imageSize)) * AGMath.roundfBaja(1024 / this.imageSize));
		
		for(int i = 0; i < total; i++)
			imageSpaces.add(calculatePositionOfImageAtIndex(i));

		
	}
	
	public void release()
	{
		if(images != null)
		{
			AGTemplateFunctions.Delete(images);
		}
		
		if(imageSpaces != null)
		{
			AGTemplateFunctions.Delete(imageSpaces);
		}
		
		if(loadingImages != null)
		{
			AGTemplateFunctions.Delete(loadingImages);
		}
		
		super.release();
	}
	
	public void initTexture(String textureName)
	{
		// Allocates an empty texture at the scaled size, so earlier pixels are gone; reloadTexture
		// requeues placed images for this reason.
		texPointer = blankTexture(1024 * ratio, 1024 * ratio);
        
		texName.set(textureName);
        
        loaded = true;
	}
	
	public boolean canUse()
	{
		return loaded;
	}
	
	/**
	 * Fills slots row by row: with imageSize 128 there are 8 per row, so index 16 lands in row 2,
	 * column 0, at (0, 256) in 1024 units.
	 */
	public AG2DRectTexture calculatePositionOfImageAtIndex(int i)
	{
		float x, y;
		
		x = AGMath.roundfBaja((1024 / imageSize));
		y = AGMath.roundfBaja(i / x);
		
		x = i - (x * y);
		
		return AG2DRectTexture.AG2DRectTextureMake(x * imageSize, y * imageSize, imageSize, imageSize, 1024, 1024);
	}
	
	public AG2DRectTexture addImage(String sourceURL, boolean checkXPlace, String imageId)
	{
		AGDoubleObject<AGImage, AG2DRectTexture> foundObject = null;
		
		
		int i = 0;
		// A URL that is already placed or queued returns its existing slot, so the same image is
		// not stored twice.
		while( foundObject == null && i < images.size())
		{
			if(AGBasicString.compareStrings(sourceURL, images.get(i).first.urlString.get()))
			{
				foundObject = images.get(i);
			}
			i++;
		}
		
		int j = 0;
		while( foundObject == null && j < loadingImages.size())
		{
			if(AGBasicString.compareStrings(sourceURL, loadingImages.get(j).first.urlString.get()))
				foundObject = loadingImages.get(j);
			j++;
		}
		

		if(foundObject == null)		
		{
			// SI ES NULL TENGO QUE AGREGARLA:
			if(imagesLeftToAdd() > 0)
			{
				// The slot is handed out at once, before the image loads, and is filled when
				// update uploads the pixels; with no free slot the result is txNull.
				foundObject = new AGDoubleObject<AGImage, AG2DRectTexture>(new AGImage(sourceURL, checkXPlace, imageId), imageSpaces.get(0));
				imageSpaces.remove(0);
				loadingImages.add(foundObject);
			}
		}
		
		if(foundObject != null)
			return foundObject.second;
		else
			return AG2DRectTexture.txNull;
	}
	
	public void clearImagesArray(String imageId)
	{
		int i;
		int j;
		AG2DRectTexture rect;
		
		if(imageId == null)
		{
			// BORRAR TODO:
			images.clear();
			loadingImages.clear();
			imageSpaces.clear();
			
			int total = (int) (AGMath.roundfBaja((1024 / imageSize)) * AGMath.roundfBaja(1024 / imageSize));
			for(int k = 0; k < total; k++)
			{
				imageSpaces.add(calculatePositionOfImageAtIndex(k));
			}
		}
		else
		{
			// ELIMINAR COIN UN ID IDENTIFICADOR:
			i = 0;
			// The index advances only when nothing was removed, because a removal shifts the next
			// entry into the current index. Each freed rectangle is rebuilt from the slot's
			// original geometry.
			while( i < loadingImages.size())
			{
				if(AGBasicString.compareStrings(loadingImages.get(i).first.imageId.get(), imageId))
				{
					rect = loadingImages.get(i).second;
					imageSpaces.add(AG2DRectTexture.AG2DRectTextureMake(rect.original.origin.x, rect.original.origin.y, rect.original.size.width, rect.original.size.height, rect.originalWidth, rect.originalHeight ));
					loadingImages.remove(i);
				}
				else
				{
					i++;
				}
			}
			
			j = 0;
			while( j < images.size())
			{
				if(AGBasicString.compareStrings(images.get(j).first.imageId.get(), imageId))
				{
					rect = images.get(j).second;
					imageSpaces.add(AG2DRectTexture.AG2DRectTextureMake(rect.original.origin.x, rect.original.origin.y, rect.original.size.width, rect.original.size.height, rect.originalWidth, rect.originalHeight ));
					images.remove(j);
				}
				else
				{
					j++;
				}
			}
			
		}
	}
	
	public void updateImageLink(String oldLink, String newLink)
	{
		int i;
		
		AGDoubleObject<AGImage, AG2DRectTexture> foundObject = null;
		
		i = 0;
		
		// Only queued images can be retargeted; placed ones are left as they are. Setting canLoad
		// lets the new link be fetched.
		while( foundObject == null && i < loadingImages.size())
		{
			if(AGBasicString.compareStrings(oldLink, loadingImages.get(i).first.urlString.get()))
				foundObject = loadingImages.get(i);
			else
				i++;
		}
		
		if(foundObject != null)
		{
			loadingImages.get(i).first.urlString.set(newLink);
			loadingImages.get(i).first.canLoad = true;
		}
		
	}
	
	public void reloadTexture(boolean updateNow)
	{
		
		
		if(texName.get() != null)
		{
			if(updateNow)
			{
				loaded = false;
				initTexture(texName.get());
				
				// Every placed image goes back on the loading queue and is uploaded again, one per
				// update.
				while(images.size() > 0)
				{
					loadingImages.add(images.get(0));
					images.removePointer(0);
				}

			}
			else
				reload = true;
		}
		

	}
	
	public void update(GL10 gl)
	{
		super.update(gl);
		
		AGImage image;
		AG2DRect _original;
		
		if(loadingImages.size() > 0)
		{
			
			image = loadingImages.get(0).first;
			
			// Copied before scaling so the stored slot stays in 1024 units.
			_original = loadingImages.get(0).second.original.copy();
			
			_original.origin.x = _original.origin.x * ratio;
			_original.origin.y = _original.origin.y * ratio;
			_original.size.width = _original.size.width * ratio;
			_original.size.height = _original.size.height * ratio;
 
			// An image that is neither loading nor loaded gets its asynchronous load started, and
			// later updates poll it until it finishes.
			if(image.isLoading() == false )
			{
				if(image.isLoaded())
				{
					// LA IMAGEN ESTA CARGADA LA METO A LA TEXTURA:
					modifyTexture(gl, _original, image.getImage() );
					
					// SACO DE LA COLA PARA PROCESAR
					images.add(loadingImages.get(0));//PARA ELIMINAR LUEGO
					loadingImages.removePointer(0);
				}
				else
				{
					image.loadImageAsync();
				}
			}
		}
	}
	
	public int imagesLeftToAdd()
	{
		// Equals the number of free slots.
		return imageSpaces.size();
	}
}
