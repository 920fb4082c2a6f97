/*
 * Lays out a view that draws in three layers: decoration elements unclipped, then its base, child
 * elements and text inside a scissor rectangle matching its shape, and then external elements such
 * as the arrow buttons after the clip is lifted. The two element arrays are created in the
 * constructor and registered in the inherited arrayOfArrays. Touches go to external elements
 * first. Inner children are consulted only when no external element reacted and the point lies
 * inside the area, or when clipping is off. Otherwise the view's own touched flag decides. getArea
 * grows to cover external elements when fullArea is set, which affects both hit tests.
 */
package QuataVio;

import TormeNex.AGGameArray;

import RenlaLio.AGButton;

import AGConstants.AGConstants;

import CybeNo.AGDrawManager;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

import RalvoTix.AGTexture;

public class AGViewElement extends AGComposedElement
{
    // *** variables ***

	public AGGameArray decorationElements;
    /**
     * Drawn after the scissor is restored, so these elements can extend past the view's frame; the
     * arrows and managed buttons live here.
     */
    private AGGameArray externalElements;
    
    public AG2DRect margin;
    
    public AGButton arrowDerecha;
    public AGButton arrowIzquierda;
    
    public boolean applyCut;
    
    // *** init / release ***
    
    public AGViewElement(AG2DPoint point, AG2DSize size) 
    {
    	super(AGConstants.textureNull, point, 1.0f);
   	
    	this.updateSpeed = 1500.0f;

    	this.shape.size.set(size);
    	
    	// The passed size object is consumed here; callers must not reuse it after constructing
    	// the view.
    	AGTemplateFunctions.Delete(size);
      
      	this.showBase = true;
      	
      	this.decorationElements = new AGGameArray(null, true, true);
      	this.decorationElements.init(true, false, false, true, false, false, false);
      	  	
      	// Both arrays are registered in the inherited arrayOfArrays list as well as drawn
      	// explicitly in draw.
      	this.arrayOfArrays.add(this.decorationElements);
      	
   		this.externalElements = new AGGameArray(null, true, true);
      	this.externalElements.init(true, false, false, true, false, false, false);
      	
      	this.arrayOfArrays.add(this.externalElements);
      	
    	this.margin = AG2DRect.AG2DRectNull.copy();
    	
    	this.arrowDerecha = null;
    	this.arrowIzquierda = null;
    	
    	this.applyCut = true;
    }
    
    // *** set / update ***
       
    public void setArrowIzquierda(AGButton _arrowIzquierda)
	{
		// The first non-null button is kept and added as an external element. Later calls keep the
		// existing button, copy only the new button's activity into it and delete the argument, so
		// the argument must be non-null once an arrow exists.
		if(this.arrowIzquierda == null)
		{
			this.arrowIzquierda = _arrowIzquierda;
		
		    if(this.arrowIzquierda != null)
		    {
		    	this.addExternalElement(this.arrowIzquierda);
		    }
		}
		else
		{
			this.arrowIzquierda.setActivity(_arrowIzquierda.activityID.copy());
		    AGTemplateFunctions.Delete(_arrowIzquierda);
		}
	}

    public void setArrowDerecha(AGButton _arrowDerecha)
	{
    	// Same rules as setArrowIzquierda, applied to the right arrow.
    	if(this.arrowDerecha == null)
		{
		    this.arrowDerecha = _arrowDerecha;
		    
		    if(this.arrowDerecha != null)
		    {
		    	this.addExternalElement(this.arrowDerecha);
		    }
		}
		else
		{
			this.arrowDerecha.setActivity(_arrowDerecha.activityID.copy());
		    AGTemplateFunctions.Delete(_arrowDerecha);
		}
	}
		
    @Override
    public void setApplyCut(boolean _applyCut)
    {
    	// Stores the flag without calling the inherited version; draw and touchesElement read it.
    	this.applyCut = _applyCut;
    }
    
    // *** calls ***
	
    @Override
	public void draw()
	{
	    if(this.isHidden == false)
	    {	
	        // Decorations are drawn before the scissor is set, so they are never clipped.
	        this.decorationElements.draw();

	     	// Pending drawing is finished before the scissor changes, so earlier draws are not
	     	// affected by the new clip.
	     	AG.EM().DM().finishDraw();
	    	AG.EM().DM().drawWithTexture(null);
	    	
	    	if(this.applyCut)
	        {
		    	GarraRel_2.applyScissorStateHandlingPrevious(this.getScissorRegion());
		    }
       	        	
            this.drawBase();
            
            super.draw();
            
            // The texture state left by the child elements is saved here and restored after the
            // clip, so external elements continue from it.
            AGTexture lastDrawTexture = AGDrawManager.refTexture;
            
            super.drawText();
            
            // Flushed again while the scissor is still active, so queued content of this view is
            // clipped before the clip is removed.
            AG.EM().DM().finishDraw();
                       
            if(this.applyCut)
            {
                GarraRel_2.restoreScissorState();
            }
            
            AG.EM().DM().drawWithTexture(lastDrawTexture);
     	
            this.externalElements.draw();
        }	
	}

	// *** set / update ***
	
	@Override
	public void setSize(float _newSize)
	{
		if(this.margin != null)
		{
	        // The margin is resized by the change in scale before super.setSize updates ratio;
	        // going from ratio 1.0 to 1.5 passes 0.5.
	        this.margin.resize(_newSize - this.shape.size.ratio);
		}
		
		super.setSize(_newSize);
	}
	
	@Override
    public AG2DRect getArea()
    {
        AG2DRect area = super.getArea();
        
        if(this.fullArea)
  	    {
		    // External elements such as arrows placed outside the frame count toward the area used
		    // for hit tests.
		    for(int i = 0; i < this.externalElements.size(); i++)
		    {
		    	AG2DRect areaAux = this.externalElements.get(i).getArea();
		    	    
		        area.addRect(areaAux);
		    }
		}
        
        return area;
    }

	// *** touch ***
	
	@Override
    protected void touchBegan(AG2DPoint _touchPoint, AG2DPoint _oldTouchPoint)
    {
    	// Marks the view touched only on a first touch inside the full area.
    	if(this.touched == false && AG2DRect.isPointInRect(_touchPoint, this.getArea()))
		{       	
			this.touch();
		}	
    }
	
	@Override
    protected void touchMoved(AG2DPoint _touchPoint, AG2DPoint _oldTouchPoint)
    {
		// A drag that leaves the area releases the touch.
		if(this.touched == true && AG2DRect.isPointInRect(_touchPoint, this.getArea()) == false)
		{
	        this.unTouch();
		}	
	}
	
	@Override
    protected boolean touchEnded(AG2DPoint _touchPoint, AG2DPoint _oldTouchPoint)
    {	
		if(this.touched == true)
		{
		    this.unTouch();
		}
				
        return false;
    }
    
	@Override
    public boolean touchesElement(AG2DPoint _touchPoint, AG2DPoint _oldTouch, boolean _began, boolean _moved, boolean _ended)
    {
        boolean reaction = false;
    	boolean pointInRect = false;
    	
        if(this.isHidden == false && this.canTouch == true)
    	{

    		// External elements get the touch first, whatever the view's own area.
    		reaction = this.externalElements.touch(_touchPoint, _oldTouch, _began, _moved, _ended);
    		
            pointInRect = AG2DRect.isPointInRect(_touchPoint, this.getArea()); 

            // If an external element reacted, or the point is outside while clipping is on, the
            // inner children are told to drop the touch, because they are hidden outside the
            // scissor.
            if((pointInRect == false && this.applyCut) || reaction)
            {
            	this.elements.untouch(_touchPoint, _oldTouch, _began, _moved, _ended);
            }
            else
            {          	
            	reaction = super.touchesElement(_touchPoint, _oldTouch, _began, _moved, _ended);
     	
            	if(reaction == false)
            	{
            		if(_began)
                    {
                    	this.touchBegan(_touchPoint, _oldTouch);
                    }
                    else if(_moved)
                    {
                    	this.touchMoved(_touchPoint, _oldTouch);
                    }
                    else if(_ended)
                    {
        		    	reaction = this.touchEnded(_touchPoint, _oldTouch);
                    }          
            		
            		// When no child reacted, the result is the view's own touched flag, so an
            		// ended touch reports false after unTouch.
            		reaction = this.touched;
            	}
            }	     
        }

    	return reaction;
    }
 
    // *** add / remove ***
    
    public void addDecorationElement(AGElement _element)
 	{
    	this.decorationElements.add(_element);     	
 	}
    
    public void addExternalElement(AGElement _element)
	{
   		this.externalElements.add(_element);     	
	}
    
    // *** get ***
    
    protected AG2DRect getScissorRegion()
    {
		// The scale converts view units to screen pixels; with screenRatio 2, density 3 and zoom 1
		// it is 1.5.
		float zoomScreenRatio = (1.0f/AG.EM().SCM().screenRatio)*AG.EM().SCM().screenDensity*AG.EM().SCM().appliedZoom;
    	
    	float xOrigin = AG.EM().SCM().applyingZoom ? AG.EM().SCM().scrollingRect.origin.x*zoomScreenRatio : 0.0f;
    	float yOrigin = AG.EM().SCM().applyingZoom ? AG.EM().SCM().scrollingRect.origin.y*zoomScreenRatio : 0.0f;
    	
    	// With center (100,50) and size (40,20) at scale 1.5, the rect is origin (120,60) and size
    	// 60×30, plus the scrolled origin while zoom is applied.
    	return AG2DRect.AG2DRectMake(xOrigin + this.shape.center.x*zoomScreenRatio - 0.5f*this.shape.size.width*zoomScreenRatio, yOrigin + this.shape.center.y*zoomScreenRatio - 0.5f*this.shape.size.height*zoomScreenRatio,
    			                     this.shape.size.width*zoomScreenRatio, this.shape.size.height*zoomScreenRatio);
    }
    
    /**
     * Left empty so that drawText calls dispatched to this view do nothing; draw invokes the
     * inherited drawText itself, inside the scissor.
     */
    @Override 
    public void drawText()
    { 	
    }
}
