/*
 * Repositions an element when its container changes from oldWidth x oldHeight to w x h, following
 * the anchoring rule picked by the inherited enum value. fixRelationPosition works out the width
 * and height scale factors and dispatches to edge and centre helpers, and some cases chain two of
 * them. Left, Right and Bottom can instead place the element at an offset of centerPointer times
 * the clamped multiplier. A static table holds one shared instance per constant, and centerPointer
 * may be owned by the relation, which release, copy, set and setCenterPointer respect.
 */
package SolroVel;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;

public class AGRelationPosition extends AGRelation
{
	public enum Constants
	{
	    Null,
	    Left, 
	    Right,
	    Top, 
	    Bottom,
	    CenteredWidth, 
	    CenteredHeight, 
	    Centered, 
	    TopRight, 
	    Relative,
	    BottomCenteredWidth, 
	    TopCenteredWidth, 
	    RightCenteredHeight, 
	    BottomRight, 
	    BottomLeft, 
	    BottomRelativeWidth,
	    LIMIT;
	    
	    public int value;
	    
	    Constants()
	    {
	    	this.value = ordinal();
	    }
	    
	    /**
	     * Maps an int back to its constant by ordinal. Any index outside 0..LIMIT, negatives
	     * included, becomes an IllegalArgumentException instead of an array error.
	     */
	    public static AGRelationPosition.Constants get(int enum_value) throws IllegalArgumentException
	    {
	    	try 
	    	{
	    		return AGRelationPosition.Constants.values()[enum_value];
	    	} catch (ArrayIndexOutOfBoundsException e) {	
	    		throw new IllegalArgumentException( "Unknown enum AGRelationPosition.Constants :" + enum_value );
	    	}
	    }
	};
	
	public static final int limit = Constants.LIMIT.value;
	
	AG2DPoint   centerPointer;
	/**
	 * When true this relation owns centerPointer: release deletes it, and copy, init and set
	 * duplicate it instead of sharing the reference.
	 */
	boolean     deleteCenterPointer; 
	
	/**
	 * Each index equals its constant's ordinal and there is no entry for LIMIT. get and getByValue
	 * return these shared instances.
	 */
	public static AGRelationPosition[] enginePositionRelations = 
		{
			new AGRelationPosition(Constants.Null.value),
			new AGRelationPosition(Constants.Left.value),
			new AGRelationPosition(Constants.Right.value),
			new AGRelationPosition(Constants.Top.value),
			new AGRelationPosition(Constants.Bottom.value),
			new AGRelationPosition(Constants.CenteredWidth.value),
			new AGRelationPosition(Constants.CenteredHeight.value),
			new AGRelationPosition(Constants.Centered.value),
			new AGRelationPosition(Constants.TopRight.value),
			new AGRelationPosition(Constants.Relative.value),
			new AGRelationPosition(Constants.BottomCenteredWidth.value),
			new AGRelationPosition(Constants.TopCenteredWidth.value),
			new AGRelationPosition(Constants.RightCenteredHeight.value),
			new AGRelationPosition(Constants.BottomRight.value),
			new AGRelationPosition(Constants.BottomLeft.value),
			new AGRelationPosition(Constants.BottomRelativeWidth.value)		
		};
	
	
	public AGRelationPosition(int value)
	{
		super(value);
		this.centerPointer = null;
		this.deleteCenterPointer = false;
	}
	
	@Override
	public void release()
	{
		if( this.deleteCenterPointer ){ AGTemplateFunctions.Delete(this.centerPointer); };
		this.centerPointer = null; 
		super.release();
	}
	
	@Override
	public AGRelationPosition copy()
	{
		AGRelationPosition tmp = new AGRelationPosition(this.value);
		tmp.init(this);
		return tmp;
	}
	
	/**
	 * The base init copies the multiplier, limits and multiplier pointer through set(AGRelation).
	 * centerPointer is then duplicated if it is owned and shared if it is not.
	 */
	public void init(AGRelationPosition ref)
	{
		super.init(ref);
		this.deleteCenterPointer = ref.deleteCenterPointer;
		if( this.deleteCenterPointer ){ this.centerPointer = ref.centerPointer.copy(); }
		else                          { this.centerPointer = ref.centerPointer;        }
	}
	
	/**
	 * Returns a vector of the given length along the relation's side, so Left with width 5 gives
	 * (-5, 0). Constants other than the four sides give (0, 0).
	 */
	public AG2DPoint getDirection(float width, float height)
	{
		AG2DPoint dir = AG2DPoint.AG2DPointMake(0, 0);
		switch( Constants.get(this.value) )
		{
			case Left:  { dir.x = -width;  break; }
			case Right: { dir.x =  width;  break; }
			case Top:   { dir.y =  height; break; }
			case Bottom:{ dir.y = -height; break; }
		default:
			break;
		}
		return dir;
	}
	
	/**
	 * Starts from the rect centre and replaces the coordinate that matches the relation with the
	 * corresponding rect edge. Other constants keep the centre.
	 */
	public AG2DPoint  positionOfSquare(AG2DRect square)
	{
	    AG2DPoint  position = AG2DPoint.AG2DPointMake(square.centerX(), square.centerY() );
	    
	    switch( Constants.get(this.value) )
		{
		    case Left:       { position.x = square.X2();                     break;  }
		    case Right:      { position.x = square.X1();                     break;  }
		    case Top:        { position.y = square.Y2();                     break;  }
		    case Bottom:     { position.y = square.Y1();                     break;  }
		    case TopRight:   { position.x = square.X2();  position.y = square.Y2(); break; }
			default:
				break;
		}
	
	    return position;
	};
	
	public void set(AGRelationPosition ref)
	{
		super.set(ref);
		this.deleteCenterPointer = ref.deleteCenterPointer;
		if( !ref.deleteCenterPointer ){ this.centerPointer = ref.centerPointer; }
		else                          {	this.centerPointer = ref.centerPointer.copy(); }
	}
	
	/**
	 * Deletes the previously owned point before replacing it. autoDelete decides whether the new
	 * point is owned.
	 */
	public void  setCenterPointer( AG2DPoint centerPointer, boolean autoDelete)
	{
		if( this.centerPointer != null && this.deleteCenterPointer ){ AGTemplateFunctions.Delete(this.centerPointer); };
		this.centerPointer = centerPointer;
		this.deleteCenterPointer = autoDelete;
	}
	
	/**
	 * The scale factors are plain float ratios, so an old dimension of 0 gives an infinite or NaN
	 * factor rather than an exception. For example, a width going from 100 to 200 gives a
	 * widthscale of 2.
	 */
	public void  fixRelationPosition( float oldWidth, float w, float oldHeight, float h, AGElement elem)
	{
		float widthscale  = w/oldWidth;
		float heightscale = h/oldHeight;
		
		switch( AGRelationPosition.Constants.get(this.value) )
		{
		    case Null:
		    {   
		        break;
		    }
		    case Left:
		    {
		        fixRelationPositionLeft(elem);
		    	break;
		    }
		    case Right:
		    {
		        fixRelationPositionRight(oldWidth,  w, elem);
		        break;
		    }
		    case Top:
		    {
		        
		        fixRelationPositionTop(oldHeight, h, elem);
		        
		        break;
		    }
		    case Bottom:
		    {
		        fixRelationPositionBottom(elem);
		        break;
		    }
		    case CenteredWidth:
		    {
		        
		        fixRelationPositionCenteredWidth(w, heightscale, elem);
		        
		        break;
		    }

		    case CenteredHeight:
		    {
		        fixRelationPositionCenteredHeight( h, widthscale, elem);
		        
		        break;
		    }
		    case Centered:
		    {
		        fixRelationPositionCentered( w, h, elem);
		        break;
		    }
		    case TopRight:
		    {
		     
		        fixRelationPositionTop( oldHeight, h, elem);
		        fixRelationPositionRight( oldWidth,  w, elem);
		        
		        break;
		    }
		    case BottomCenteredWidth:
		    {

		        fixRelationPositionBottom( elem);
		        // A height scale of 1.0 makes difheight zero, so CenteredWidth changes only x and
		        // leaves y as the bottom fix left it.
		        fixRelationPositionCenteredWidth( w,  1.0f, elem);
		        
		        break;
		    }
		    case TopCenteredWidth:
		    {
		        fixRelationPositionTop( oldHeight,  h, elem);
		        fixRelationPositionCenteredWidth( w,  1.0f, elem);
		        
		        break;
		    }
		    case Relative:
		    {
		        fixRelationPositionRelative(  widthscale,  heightscale, elem);
		        break;
		    }
		    case RightCenteredHeight:
		    {
		       fixRelationPositionRight( oldWidth,  w, elem);
		        // After the right fix, y is placed at the vertical middle of the new height.
		        elem.setCenterAndObjective( elem.shape.center.x, h*0.5f);
		        break;
		    }
		    case BottomRight:
		    {
		    	fixRelationPositionBottom(elem);
		    	fixRelationPositionRight(oldWidth,w, elem);
		    	break;
		    }
		    case BottomLeft:
		    {
		    	fixRelationPositionBottom(elem);
		    	fixRelationPositionLeft(elem);
		    	break;	
		    }
		    case BottomRelativeWidth:
		    {
		        fixRelationPositionBottom( elem);
		        // After the bottom fix, x scales with the width, so x 30 with widthscale 2 becomes
		        // 60.
		        elem.setCenterAndObjective( elem.shape.center.x*widthscale, elem.shape.center.y);
		        break;
		    }
			default:
				break;
		}
	};
	
	protected void  fixRelationPositionTop( float oldHeight,  float h, AGElement elem)
	{
		// Keeps the gap to the top edge. Old height 100 and y 90 give a gap of 10, so a new height
		// of 200 puts y at 190.
		float diffheight = oldHeight - elem.shape.center.y;
		elem.setCenterAndObjective( elem.shape.center.x, h - diffheight);
	};
	
	protected void  fixRelationPositionRelative( float widthscale, float heightscale, AGElement elem)
	{
		elem.setCenterAndObjective( elem.shape.center.x * widthscale, elem.shape.center.y * heightscale);
	};
	
	/**
	 * With neither pointer set, it keeps the gap to the right edge: width 100 and x 80 with a new
	 * width of 200 give x 180. With centerPointer set, x is w minus centerPointer.x times the
	 * clamped multiplier, e.g. 200 - 20*3 = 140. With only multiplierPointer set, nothing changes.
	 */
	protected void  fixRelationPositionRight( float oldWidth,  float w, AGElement elem)
	{
		if( centerPointer == null && multiplierPointer == null)
	    {
			elem.setCenterAndObjective( w -(oldWidth - elem.shape.center.x), elem.shape.center.y);
	    }else
	    if( centerPointer != null)
	    {
	        float multiplier = multiplierPointer != null ? multiplierPointer.get().floatValue() : 1.0f;
	        multiplier = checkLimits( this.multiplier * multiplier ) ;
	        elem.setCenterAndObjective( w - centerPointer.x * multiplier, elem.shape.center.y);	
	    }
	};
	
	protected void  fixRelationPositionLeft(  AGElement elem)
	{
		// Acts only when centerPointer is set, making x equal to centerPointer.x times the clamped
		// multiplier. Otherwise the element stays where it is.
		if( centerPointer != null)
	    {
	        float multiplier = multiplierPointer != null ? multiplierPointer.get().floatValue() : 1.0f;
	        multiplier = checkLimits( this.multiplier * multiplier ) ;
	        elem.setCenterAndObjective( 0 + centerPointer.x * multiplier, elem.shape.center.y);
	    };
	};
	
	protected void  fixRelationPositionBottom( AGElement elem)
	{
		// Mirrors the left fix on y, making y equal to centerPointer.y times the clamped
		// multiplier. Without centerPointer it does nothing.
		if( centerPointer != null)
	    {
	        float multiplier = multiplierPointer != null ? multiplierPointer.get().floatValue() : 1.0f;
	        multiplier = checkLimits( this.multiplier * multiplier ) ;
	        elem.setCenterAndObjective( elem.shape.center.x, 0 + centerPointer.y * multiplier);
	    };
	};
	
	protected void  fixRelationPositionCentered( float w, float h, AGElement elem)
	{
		elem.setCenterAndObjective( w*0.5f, h*0.5f);
	};
	
	/**
	 * Moves the centre directly and shifts the objective by the same deltas, so the objective
	 * keeps its offset from the centre. For example, w 200 and x 80 move both by 20 along x.
	 */
	protected void  fixRelationPositionCenteredWidth( float w, float heightscale, AGElement elem)
	{
		float difwidth = w*0.5f - elem.shape.center.x;
		float difheight = elem.shape.center.y * heightscale - elem.shape.center.y;
		elem.setCenter(  w*0.5f, elem.shape.center.y * heightscale );
		AG2DPoint objcenter = elem.getObjectiveCenter();
		elem.setObjectiveCenter( objcenter.x + difwidth, objcenter.y + difheight);
	};
	
	protected void  fixRelationPositionCenteredHeight( float h, float widthscale, AGElement elem)
	{
		elem.setCenterAndObjective( elem.shape.center.x * widthscale, h*0.5f);
	};
	
	/**
	 * Returns the shared instance, not a copy, so any change to it is seen by every caller. LIMIT,
	 * or any index from 16 up in getByValue, throws ArrayIndexOutOfBoundsException instead of
	 * IllegalArgumentException.
	 */
	public static AGRelationPosition get(AGRelationPosition.Constants enum_value )
	{
		return enginePositionRelations[ enum_value.value];
	}
	
	public static AGRelationPosition getByValue(int enum_value)
	{
		return enginePositionRelations[ enum_value ];
	}
	
}
