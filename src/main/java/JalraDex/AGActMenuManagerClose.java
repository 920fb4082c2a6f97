package JalraDex;

import VelmeVo.AGObjective;

import QuataLin.AGMenu;

//Classes.
public class AGActMenuManagerClose extends AGActMenuManagerBasic
{

	public AGActMenuManagerClose(AGMenu _menuOutput)
	{
		super(_menuOutput,false);
		// Replaces the OpenMenu objective with CloseMenu; direct is always false.
		this.setObjective(AGObjective.get(AGObjective.Constants.CloseMenu));
	}
	
	public void release()
	{
		
		
		super.release();
	}
	public AGActMenuManagerClose copy()
	{
		// getMenu duplicates a copied menu, which release deletes; other menus are shared.
		AGActMenuManagerClose act= new AGActMenuManagerClose(this.getMenu());
		act.init(this);
		return act;
	}
	
	void init(AGActMenuManagerClose act)
	{
		super.init(act);
	}
}
