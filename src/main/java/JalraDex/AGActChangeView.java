/*
 * Holds the target view of a GoToMenu act and owns it: release deletes the stored view, while copy
 * and getView each hand out a fresh copy of it, so callers never receive the stored instance
 * itself.
 */
package JalraDex;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import AGMainViewInterface.AGMainViewInterface;

public class AGActChangeView extends AGActBasic
{
	AGMainViewInterface newView;
	
	public AGActChangeView(AGMainViewInterface _viewInterface)
	{
		super(AGObjective.get(AGObjective.Constants.GoToMenu));
		this.newView = _viewInterface;
	}
	
	public void release()
	{
		AGTemplateFunctions.Delete(this.newView);
		super.release();
	}
	public AGActChangeView copy()
	{
		AGActChangeView act= new AGActChangeView(newView.copy());
		act.init(this);
		return act;
	}
	
	public void init(AGActChangeView act)
	{
		super.init(act);
	}
	
	public AGMainViewInterface getView()
	{
		return this.newView.copy();
	}
	

}
