/*
 * Wraps a completion handler in an act under the SoldeLin objective; copies share the same
 * handler, and release only drops this act's reference to it before the base release runs.
 */
package JalraDex;

import SoldeLin.AGCompletionHandler;

import VelmeVo.AGObjective;

public class AGActCompletionHandler extends AGActBasic {

	protected AGCompletionHandler handler;
	
	public AGActCompletionHandler(AGCompletionHandler handler)
	{
		super(AGObjective.get(AGObjective.Constants.SoldeLin));
		this.handler = handler;
	}
	
	public AGActCompletionHandler copy()
	{
		AGActCompletionHandler actComp = new AGActCompletionHandler(this.handler);
		actComp.init(this);
		return actComp;
	}
	
	public void init(AGActCompletionHandler actComp)
	{
		super.init(actComp);
	}
	
	public AGCompletionHandler getHandler()
	{
		return this.handler;
	}
	
	public void release()
	{
		this.handler = null;
		super.release();
	}

	
	
}
