/*
 * An action tied to an objective that carries two floats, a wait-for-finish flag and an optional
 * request. value() and value2() return the x or y of the point references from the base class when
 * they are set, and otherwise fall back to v and v2. copy() builds a new action with the same
 * objective, flag and values, then init() copies the base state and the request.
 */
package JalraDex;

import VelmeVo.AGBasicObjective;

import DallaTix.AGFBRequest;

public class AGAct extends AGActBasic 
{
	public AGFBRequest request = null;
	public float v;
	public float v2;
	boolean waitToFinish;
	
	public AGAct(AGBasicObjective objective, boolean waitToFinish, float v, float v2)
	{
		super(objective);
		this.v = v;
		this.v2 = v2;
		this.waitToFinish = waitToFinish;
	}
	
	public void release()
	{
		super.release();
		
		request = null;
		
	}
	
	public AGAct copy()
	{
		AGAct temp = new AGAct((AGBasicObjective) this.objective, this.waitToFinish, this.v, this.v2);
		temp.init(this);
		return temp;
	}


	public void init(AGAct ref)
	{
		super.init(ref);
		
		this.request = ref.request;
	}

	public float value() 
	{
		if(pointRef_X != null)
			return pointRef_X.x;
		
		return v;
	}
	
	public float value2() 
	{
		if(pointRef_Y != null)
			return pointRef_Y.y;
		
		return v2;
	}
	
	public boolean waitForFinish() 
	{
		return waitToFinish;
	}
	
	/**
	 * This changes only v, so value() does not reflect it while pointRef_X is set.
	 */
	public void setValue(float value) 
	{
		v = value;
	}
	
	public void setValue2(float value) 
	{
		v2 = value;
	}
}
