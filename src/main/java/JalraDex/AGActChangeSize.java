package JalraDex;

import VelmeVo.AGObjective;

import BrabeRix.AG2DSize;

//Classes.
public class AGActChangeSize extends AGAct
{
	//Attributes.
	AG2DSize size;
	
	
	//Constructors.
	public AGActChangeSize(AG2DSize _size, float tiempoAnim, boolean _waitToFinish)//La act size estara inactiva hasta que no termine el anim anterior.
 {
		// The animation time is stored as v, which copy passes back as tiempoAnim.
		super(AGObjective.get(AGObjective.Constants.SizeReferenced),_waitToFinish,tiempoAnim,0);
		this.size=_size;
	}
	//Public Methods.
	public AGActChangeSize copy() 
	{
		// The copy shares the same size object with this act.
		AGActChangeSize actSize= new AGActChangeSize(size,this.v,
				this.waitToFinish);
		actSize.init(this);
		return actSize;
	}
	public void init(AGActChangeSize actSize)
	{
		super.init(actSize);
	}
	

	//Getters.
	public AG2DSize getSize() 
	{
		return size;
	}
	
	
	
	
}
