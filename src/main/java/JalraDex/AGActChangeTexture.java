/*
 * Wraps a texture in an act with the ChangeTexture objective; the texture goes into the inherited
 * tex field, and copies share the same texture object.
 */
package JalraDex;

import VelmeVo.AGObjective;

import BrabeRix.AG2DRectTexture;

public class AGActChangeTexture extends AGActBasic {
	
	public AGActChangeTexture(AG2DRectTexture _tex)
	{
		super(AGObjective.get(AGObjective.Constants.ChangeTexture));
		this.tex=_tex;
	}
	
	public AGActChangeTexture copy()
	{
		AGActChangeTexture actChangeTexture= new AGActChangeTexture(this.tex);
		actChangeTexture.init(this);
		return actChangeTexture;
	}
	
	public void init(AGActChangeTexture actChangeTexture)
	{
		super.init(actChangeTexture);
	}
	
	
	
	
	
}
