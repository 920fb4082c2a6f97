/*
 * Rescales an element when its container changes from oldWidth x oldHeight to w x h, following the
 * size rule picked by the inherited enum value. Most cases set the element's uniform ratio through
 * setSizeAndObjective, while Relative writes width and height directly. A static table holds one
 * shared instance per constant.
 */
package SolroVel;

import TorlaNix.AGElement;

import AGMath.AGMath;

import BrabeRix.AG2DRect;

import ElveVik.Tx;

public class AGRelationSize extends AGRelation
{
	
	public enum Constants
	{
		Null,
		Width, 
		Height,  
		MinSize, 
		Relative, 
		MaxSize, 
	    MenuSuperior,
	    LIMIT;
	    
	    public int value;
	    
	    Constants()
	    {
	    	this.value = ordinal();
	    }
	    
	    public static AGRelationSize.Constants get(int enum_value) throws IllegalArgumentException
	    {
	    	try 
	    	{
	    		return AGRelationSize.Constants.values()[enum_value];
	    	} catch (ArrayIndexOutOfBoundsException e) {	
	    		throw new IllegalArgumentException( "Unknown enum AGRelationSize.Constants :" + enum_value );
	    	}
	    }
	};
	
	public static final int limit = Constants.LIMIT.value;
	
	static AGRelationSize[] engineSizeRelations = 
		{
			new AGRelationSize(Constants.Null.value),
			new AGRelationSize(Constants.Width.value),
			new AGRelationSize(Constants.Height.value),
			new AGRelationSize(Constants.MinSize.value),
			new AGRelationSize(Constants.Relative.value),
			new AGRelationSize(Constants.MaxSize.value),
			new AGRelationSize(Constants.MenuSuperior.value)
		};
	
	
	public AGRelationSize(int value)
	{
		super(value);
	}
	
	@Override
	public void release()
	{
		super.release();
	}
	
	@Override
	public AGRelationSize copy()
	{
		AGRelationSize tmp = new AGRelationSize(this.value);
		tmp.init(this);
		return tmp;
	}
	
	public void init(AGRelationSize ref)
	{
		super.init(ref);
	}
	
	/**
	 * An old dimension of 0 makes the scale factors infinite or NaN. In the Width case, a ratio of
	 * 0.5 with the width going from 100 to 200 becomes 1.0.
	 */
	public void  fixRelationSize(float oldWidth, float w, float oldHeight, float h, AGElement elem)
	{
		float widthscale  = w/oldWidth;
		float heightscale = h/oldHeight;
		
		switch( AGRelationSize.Constants.get(this.value) )
		{
			case Null:
			{
		        break;
		    }
		    case Width:
		    {
		        elem.setSizeAndObjective( elem.shape.size.ratio * widthscale);
		        break;
		    }
		    case Height:
		    {
		        elem.setSizeAndObjective( elem.shape.size.ratio * heightscale);
		        break;
		    }
		    case MinSize:
		    {
		        float multiplier = this.multiplier;
		        w*=multiplier;
		        h*=multiplier;
		        
		        // Dividing by the current ratio gives the area at ratio 1, which the target ratios
		        // below are measured against.
		        AG2DRect area = elem.getArea();
		        area.size.width  /= elem.shape.size.ratio;
		        area.size.height /= elem.shape.size.ratio;
		        
		        
		        float scaleW;
		        // Fits the width first, refits to the height if that fit is too tall, then caps at
		        // 1. For example, w 300, h 200 and an unscaled 600x600 give 0.5; the height of 300
		        // then exceeds 200, so the ratio becomes 200/600, about 0.33.
		        elem.setSizeAndObjective(scaleW = AGMath.rounddf(w)/AGMath.rounddf(area.size.width));
		        if(area.size.height*scaleW > h){ elem.setSizeAndObjective(AGMath.rounddf(h)/AGMath.rounddf(area.size.height)); };
		        if(elem.shape.size.ratio > 1.0f){ elem.setSizeAndObjective(1.0f); };
		        break;
		    }
		    case MenuSuperior:
		    {
				// The smaller side is divided by twice the menu texture's original width and
				// capped at 1.15 but not floored, so 300 over 400 gives 0.75. The next line puts
				// the element's top edge at h.
				float ratio = AGMath.minFloat( w, h )/( Tx.textureMenuSuperior.original.size.width*2.0f );
		        elem.setSizeAndObjective(  ratio>1.15f?1.15f:ratio );
		        elem.setCenterAndObjective( elem.shape.center.x, h - elem.shape.size.height*0.5f );
		        break;
		    }
		    case Relative:
		    {
		        // Writes the size fields directly and bypasses setSizeAndObjective.
		        elem.shape.size.width  = elem.shape.size.width * w / oldWidth;
		        elem.shape.size.height = elem.shape.size.height * h / oldHeight;
		        break;
		    }
		    case MaxSize:
		    {
		        // Ignores w and h: the ratio is the clamped product of multiplier and the
		        // pointer's value, which is 1 with the defaults and no pointer.
		        float multiplier = multiplierPointer != null ? multiplierPointer.get().floatValue() : 1.0f;
		        elem.setSizeAndObjective( checkLimits(this.multiplier * multiplier ));
		        break;
		    }
			default:
				break;
		}
	};
	
	public static AGRelationSize get(AGRelationSize.Constants enum_value)
	{
		return engineSizeRelations[enum_value.value];
	}

	public static AGRelationSize getByValue(int enum_value)
	{
		return engineSizeRelations[enum_value];
	}
	
}
