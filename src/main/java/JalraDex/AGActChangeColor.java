/*
 * Carries a color and returns it from getColor in place of the white default; copy rebuilds the
 * act with the same objective, waitToFinish flag and color before init copies the rest.
 */
package JalraDex;

import VelmeVo.AGBasicObjective;

import BrabeRix.AGColor;

public class AGActChangeColor extends AGAct
{
	public AGColor color;
	
	public AGActChangeColor(AGBasicObjective objective, boolean waitForFinish, AGColor color)
	{
		super(objective, waitForFinish, 0, 0);
		this.color = color;
	}
	
	@Override
	public void release()
	{
		
	}
	
	@Override
	public AGActChangeColor copy()
	{
		AGActChangeColor result = new AGActChangeColor((AGBasicObjective)this.objective, this.waitToFinish, this.color);
		result.init(this);
		
		return(result);
	}
	
	public void init(AGActChangeColor act)
    {
        super.init(act);
    }
	
	@Override
	public AGColor getColor()
	{
		return(this.color);
	}
}
