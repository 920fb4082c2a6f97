package LorbeRo;

import SoldeLin.AGCompletionHandler;

import GarraRel.AGTemplateFunctions;

import QualeLin.AGBasicString;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * A basic class that manages an image loaded from a url.
 */
public class AGImage extends AGCompletionHandler{
	
	
	private Bitmap image = null;
	
	/**
	 * The webURL from where to download the image
	 */
	public AGBasicString urlString;
	/**
	 * The id for the image.
	 */
	public AGBasicString imageId;
	/**
	 * If true the image can be downloaded from internet
	 */
	public boolean canLoad;
	/**
	 * Tells if a request for this image is in progress
	 */
	private boolean loading;
	/**
	 * Tells if the image is already there to be used
	 */
	private boolean loaded;
	
	/**
	 * Constructor
	 * @param urlString: object's urlString.
	 * @param pCanLoad: If true the image can be downloaded from internet.
	 * @param pImageId: The id for the image.
	 */
	public AGImage(String urlString,boolean pCanLoad, String pImageId)
	{
		super();
		this.canLoad=pCanLoad;
		this.loading=false;
		this.loaded=false;

		this.urlString= new AGBasicString(urlString);
		this.imageId= new AGBasicString(pImageId);
	
	}
	
	public void release(){
		// Recycles the bitmap before the URL and id strings are deleted.
		this.removeImage();
		
		AGTemplateFunctions.Delete(this.urlString);
		AGTemplateFunctions.Delete(this.imageId);
		
		super.release();
	}
	
	/**
	 * Replaces the current image and marks it as loaded.
	 * 
	 * @param pImage: Image to set as the objects image
	 */
	public void setImage(Bitmap pImage)
	{
		// Always recycles the previous bitmap first, so a bitmap obtained earlier from getImage()
		// can no longer be drawn.
		this.removeImage();
		
		if(pImage!=null)
		{
			this.image=pImage;
		}
		// Marked loaded even when pImage is null. A failed or cancelled download therefore counts
		// as finished, with getImage() returning null.
		this.loaded=true;
		this.loading=false;
	}
	
	
	/**
	 * Deletes the image and set loaded flag to false
	 */
	public void removeImage()
	{
		// Clears the loaded flag even when no bitmap is held, but leaves the loading flag
		// unchanged.
		if(this.image!=null)
		{
			(this.image).recycle();
			this.image=null;
		}
		this.loaded=false;
	}
	
	
	/**
	 * Get the image in the object
	 * @return Bitmap: Image in this class
	 */
	public Bitmap getImage()
	{
		return this.image;
	}
	/**
	 * loaded returns information about wether if the image was already loaded, soo we dont need to do more requests.
	 * @return boolean: tells if the image was already loaded
	 */
	public boolean isLoaded()
	{
		return this.loaded;
	}
	
	/**
	 * loading returns information about wether if the image is already loading, soo we dont need to do more requests.
	 * @return boolean: tells if the image is loading
	 */
	public boolean isLoading()
	{
		return this.loading;
	}
	
	public void handleImage(boolean correctBool,Bitmap objectInfo){
		if(correctBool){
			this.setImage((Bitmap)objectInfo);
		}
		else{
			this.setImage(null);
		}
	}

	/**
	 * Starts loading the image from urlString; the result is passed to handleImage.
	 */
	public void loadImageAsync()
	{
		// When loading is not allowed, nothing happens and both flags stay unchanged.
		if(this.canLoad)
		{
			// Set before the request starts. Only setImage, reached through handleImage from the
			// callbacks, clears it.
			this.loading=true;
			
			final AGImage self= this;
			ImageLoader.getInstance().loadImage(self.urlString.get(), new ImageLoadingListener() {
				
				 @Override
				 public void onLoadingStarted(String imageUri, View view) {
					 
			     }

			     @Override
			     public void onLoadingFailed(String imageUri, View view,
			    		 FailReason failReason) {
			    	 // Failure and cancellation both end in setImage(null), leaving loaded true
			    	 // and loading false.
			    	 self.handleImage(false, null);
			     }

			     @Override
			     public void onLoadingCancelled(String imageUri, View view) {
			    	 self.handleImage(false, null);
			     }

			     public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			    	 self.handleImage(true, loadedImage);
			   		 
			     }
			});
		}
	}
}
