/*
 * Applies an element modifier, built from a value and an animation time, at most once:
 * applyModifier calls the base act only on its first call but returns true on every call, and
 * copies carry the applied flag over.
 */
package JalraDex;

import TorlaNix.AGElement;

import VelmeVo.AGBasicObjective;

public class AGActElementModifier extends AGAct {

	//Atributos.
	public boolean applied;
	
	//Constructoras.
	public AGActElementModifier(AGBasicObjective _objective,float _value,float _tiempoAnim,boolean _waitToFinish)
	{
		super(_objective,_waitToFinish,_value,_tiempoAnim);
		applied=false;
	}
	
	//Metodos.
	public AGActElementModifier copy()
	{
		AGActElementModifier actElementModifier= new AGActElementModifier((AGBasicObjective)this.objective,
				this.v ,this.v2,this.waitToFinish);
		actElementModifier.init(this);
		return actElementModifier;
	}
	
	public void init(AGActElementModifier actElementModifier)
	{
		super.init(actElementModifier);
		this.applied=actElementModifier.applied;
	}
	
	//Sobreescritura de metodos.
	
	public boolean applyModifier(AGElement elem)
	{
		if ( !applied)
		{
			super.applyModifier(elem);
			applied=true;
		}
		return true;
	}
	
}
