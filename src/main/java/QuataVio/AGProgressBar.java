/*
 * Draws a bar whose length along one axis shows the ratio of a current value to a target value,
 * with the bar's starting edge held fixed. The constructor records the unscaled size and center.
 * Each draw call then reads both values, from the AGNumber references when set or else from the
 * stored base values, and reshapes the inherited shape before the parent view draws it. setCenter
 * shifts the recorded center along with the real one so later draws stay in place. release deletes
 * the references only when the public manage flags say this bar owns them.
 */
package QuataVio;

import MidaVel.AGNumber;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

public class AGProgressBar<T extends Number> extends AGViewElement
{
    // *** variables ***
    
	AG2DSize  originalSize;
	/**
	 * Unscaled size and center captured once; draw recomputes the visible size and center from
	 * these every frame.
	 */
	AG2DPoint originalCenter;
	
	/**
	 * Fallback values used while the matching reference is null; valorExtraActual is added to the
	 * current value on every read, so it must be non-null.
	 */
	T valorActual;
	T valorObjetivo;
	T valorExtraActual;
	
	/**
	 * Live sources that take priority over the base values when non-null.
	 */
	AGNumber<T> valorActualRef;
	AGNumber<T> valorObjetivoRef;

	/**
	 * Both flags start false, so the references stay the caller's until a caller sets these to
	 * hand over ownership for release.
	 */
	public boolean manageValorActualMemory;
	public boolean manageValorObjetivoMemory;
	public boolean verticalDirection;
		
    // *** init / release ***
	
    public AGProgressBar(AG2DPoint _point, AG2DSize _size, AGNumber<T> _valorActual, AGNumber<T> _valorObjetivo, T _valorActualBase, T _valorObjetivoBase, T _valorExtraActual)
	{
		super(_point, _size);
		
		this.margin = AG2DRect.AG2DRectMake(0, 0, 0, 0);
		this.fullArea = true;
		this.showBase = false;
		
		// Copied before any draw shrinks shape.size, so the full length is kept.
		this.originalSize = this.shape.size.copy();
		this.originalCenter = this.shape.center.copy();
		
		this.valorActual = _valorActualBase;
		this.valorObjetivo = _valorObjetivoBase;
		this.valorExtraActual = _valorExtraActual;
		
		this.valorActualRef = _valorActual;
        this.valorObjetivoRef = _valorObjetivo;
        
        this.manageValorActualMemory = false;
        this.manageValorObjetivoMemory = false;
        
        this.verticalDirection = false;
	}

    @Override
	public void release()
	{
    	AGTemplateFunctions.Delete(this.originalSize);
    	AGTemplateFunctions.Delete(this.originalCenter);
    	
        // Owned references are deleted only when their flag is set.
        if(this.manageValorActualMemory && this.valorActualRef != null)
        {
        	AGTemplateFunctions.Delete(this.valorActualRef);
        }
               
        if(this.manageValorObjetivoMemory && this.valorObjetivoRef != null)
        {
        	AGTemplateFunctions.Delete(this.valorObjetivoRef);
        }
           
        // Nulling the references makes currentValue and targetValue fall back to the base values.
        this.valorActualRef = null;
        this.valorObjetivoRef = null;       
    		
		super.release();
	}
    
    // *** set / update ***
    
    @Override
	public void setCenter(float _x, float _y)
	{
        // The offset is taken before super.setCenter moves shape.center; adding it to
        // originalCenter keeps the next draw from snapping the bar back.
        float diffX = _x - this.shape.center.x;
        float diffY = _y - this.shape.center.y;
        
		super.setCenter(_x, _y);
		
		this.originalCenter.x += diffX;
		this.originalCenter.y += diffY;
	}

    // *** calls ***
    
    @Override
	public void draw()
	{
		// With current 30 and target 120, proportion is 0.25; a zero target with a positive
		// current gives infinity, which the next check clamps to 1.
		float proportion = this.currentValue()/this.targetValue();
		
		if(proportion > 1.0f)
		{
			proportion = 1.0f;
		}
		// 0/0 yields NaN, which is treated as an empty bar.
		if(proportion < 0.0f || Float.isNaN(proportion))
		{
		    proportion = 0.0f;
		}
		    
		if(this.verticalDirection)
		{
		    this.shape.size.height = this.originalSize.height*proportion*this.shape.size.ratio;
			// The lower-y edge stays at originalCenter.y minus half the scaled full height, and
			// only the bar's height changes.
			this.shape.center.y = this.objectiveCenter.y = this.originalCenter.y - 0.5f*this.originalSize.height*this.shape.size.ratio + 0.5f*this.shape.size.height;	
		}
		else
		{	    
			this.shape.size.width = this.originalSize.width*proportion*this.shape.size.ratio;
			// With original width 200, ratio 1, center x 100 and proportion 0.25, the width
			// becomes 50 and the center x becomes 100 − 100 + 25 = 25, so the left edge stays at
			// 0.
			this.shape.center.x = this.objectiveCenter.x = this.originalCenter.x - 0.5f*this.originalSize.width*this.shape.size.ratio + 0.5f*this.shape.size.width;	
		}
	    
		super.draw();	
	}
        
	// *** get ***
	
    float currentValue()
    {
    	T value = this.valorActual;
    	
        if(this.valorActualRef != null)
        {
            value = this.valorActualRef.get();
        }
       
        return value.floatValue() + this.valorExtraActual.floatValue();
    }
       
    float targetValue()
    {
        T value = this.valorObjetivo;
        
        if(this.valorObjetivoRef != null)
        {
            value = this.valorObjetivoRef.get();
        }
        
        return value.floatValue();
    }
}
