/*
 * Callback object passed to the handler variants in AGConnectionStatics. handleConnection converts
 * an HTTP response through AGConnectionResponse.checkConnection and returns the object or null;
 * the other hooks do nothing here and take effect only when a subclass overrides them.
 */
package SoldeLin;

import EvroZo.AGConnectionResponse;

import PelraNo.AGObject;

import android.graphics.Bitmap;

import com.facebook.GraphResponse;

import org.apache.http.HttpResponse;

public class AGCompletionHandler extends AGObject
{
    public AGCompletionHandler()
    {
        super();
    }
    
    @Override
    public void release()
    {
        super.release();
    }
    
    public Object handleConnection(HttpResponse connectionResponse, AGConnectionResponse responseType)
    {
        // The Facebook argument is null, so only plain HTTP kinds give a result here;
        // connectWithHandler ignores the return value, so acting on it needs an override.
        return AGConnectionResponse.checkConnection(connectionResponse, null, responseType);
    }
    
    public void handle(boolean correct)
    {
        
    }
    
    /* ----------------------------- ASYNC TASK ------------------------------- */
    
    public void handleActivity()
    {
        
    }
    
    /* --------------------------- GRAPHREQUEST FACEBOOK ----------------------- */
    
    public void handleConnectionFB(GraphResponse response)
    {
        
    }
    
    /* --------------------------- DOWNLOAD IMAGES ----------------------------- */
    
    public void handleImage(boolean correct, Bitmap image)
    {
        
    }
}
