/*
 * Wraps another act for the ChangeActivity objective, or ChangeActivityInverse when inverseAct is
 * set, and owns it: release deletes it, and getNewActivity hands out copies.
 */
package JalraDex;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

public class AGActChangeAct extends AGAct
{
	private AGActBasic newActivity;
	
	public AGActChangeAct(AGActBasic newActivity, boolean inverseAct)
	{
		super(AGObjective.get(AGObjective.Constants.ChangeActivity), false, 0, 0);
		this.newActivity = newActivity;
		
		if(inverseAct)
		{
			this.setObjective(AGObjective.get(AGObjective.Constants.ChangeActivityInverse));
		}
	}
	
	@Override
	public void release()
	{
		AGTemplateFunctions.Delete(this.newActivity);
		
		super.release();
	}
	
	/**
	 * Recovers the inverse flag from the current objective and passes a copy of the wrapped act,
	 * so the duplicate owns its own.
	 */
	@Override
	public AGActChangeAct copy()
	{
		boolean inverseAct = (this.objective.value == AGObjective.Constants.ChangeActivityInverse.value);
		AGActChangeAct result = new AGActChangeAct(this.getNewActivity(), inverseAct);
		result.init(this);
		
		return(result);
	}
	
	public void init(AGActChangeAct act)
    {
        super.init(act);
    }
	
	@Override
	public AGActBasic getNewActivity()
	{
		return(this.newActivity.copy());
	}
}
