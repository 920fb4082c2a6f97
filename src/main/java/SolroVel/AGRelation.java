/*
 * Holds the adjustable factor shared by position and size relations: a base multiplier, an
 * optional external number that scales it, and clamp limits. It also has a static helper that
 * tests two numbers against a comparison constant.
 */
package SolroVel;

import MidaVel.AGNumber;

import VelmeVo.AGEnumBase;

public class AGRelation extends AGEnumBase
{
	
	public enum Constants
	{ 
		Less,
		LessOrEqual,
		Equal,
		MoreOrEqual,
		More;
	}
	
	/**
	 * Compares both numbers as floats, so mixed types such as Integer 3 and Double 3.0 count as
	 * Equal. Only the test that condicion names is evaluated, and a null condicion gives false.
	 */
	static public <T  extends Number> boolean  cumpleCondicionNumber(T a, T b, Constants condicion)
	{
		boolean cumple = false;
		
		if( condicion == Constants.Less		        && a.floatValue() <  b.floatValue() ) 		{ cumple = true; }
		if( condicion == Constants.LessOrEqual		&& a.floatValue() <= b.floatValue() ) 		{ cumple = true; }
		if( condicion == Constants.Equal			&& a.floatValue() == b.floatValue() ) 		{ cumple = true; }
		if( condicion == Constants.MoreOrEqual		&& a.floatValue() >= b.floatValue() ) 		{ cumple = true; }
		if( condicion == Constants.More				&& a.floatValue() >  b.floatValue() ) 		{ cumple = true; }
		
		return cumple;
	}
	
	public AGNumber<Float> multiplierPointer= null;
	public float      multiplier; 
	public float      limitMax; 
	public float      limitMin;
    
	public AGRelation(int value)
	{
		super(value);
		this.multiplier = 1;
		this.limitMax = 10;
		this.limitMin = -10;
	}
	
	public void release()
	{
		this.multiplierPointer = null;
		super.release();
	}
	
	public AGRelation copy()
	{
		AGRelation tmp = new AGRelation(this.value);
		tmp.init(this);
		return tmp;
	}
	
	public void init(AGRelation ref)
	{
		super.init(ref);
		this.set(ref);
	}
	
	public void set(AGRelation ref)
	{
		super.set(ref);
		this.multiplierPointer = ref.multiplierPointer; 
		this.multiplier = ref.multiplier;
		this.limitMax = ref.limitMax;
		this.limitMin = ref.limitMin; 
	}
	
	/**
	 * Clamps to [limitMin, limitMax], by default [-10, 10], so 12 gives 10 and -15 gives -10. If
	 * limitMin exceeds limitMax, limitMin wins because it is checked last.
	 */
	public float checkLimits(float schange)
	{
		if(schange > limitMax){ schange = limitMax; }
		if(schange < limitMin){ schange = limitMin; }
		return schange;
	}
	
	
	
};
