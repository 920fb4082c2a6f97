package JalraDex;

import TorlaNix.AGElement;

/**
 * Steps through its children one at a time and restarts at the first after the last, whatever
 * isLoop says.
 */
public class AGActCounter extends AGActComposed {

	public AGActCounter() {
		super(false);//La clase act composed va a nivel de arquitectura con la clase act.		
	}
	
	public boolean update(double elapsed)
	{
		boolean retorno ;
		// The enabled flag is not checked here; a step advances whenever its child finishes.
		if (actualModifier < modificadores.size())
		{
			retorno=modificadores.get(actualModifier).update(elapsed);
			if ( retorno == false &&  modificadores.get(actualModifier).isFinished(elem) == true)
			{
				actualModifier ++;
				//Al llegar al final de la lista se vuelve a empezar.
				if ( actualModifier == this.modificadores.size() )
				{
					this.reset();
				}
			}
		}
		else retorno=false;
		return retorno;
	}
	
	public AGActCounter copy() {
		AGActCounter act= new AGActCounter();
		act.init(this);
		return act;
	}

	void init(AGActCounter act) {
		super.init(act);
		this.isLoop = act.isLoop;
	}
	
	//Sobreescritura de metodos:
	public boolean applyModifier(AGElement elem) {
		
		if ( this.elem != null )
		{
			// A stored element takes precedence over the argument.
			elem = this.elem;
		}
			if (actualModifier < modificadores.size())
			modificadores.get(actualModifier).applyModifier(elem);
		
		
		return true;
	}
	
	public boolean isFinished(AGElement elem)
	{
		// Needs at least one child; the index stays below the list size because it wraps to 0.
		return modificadores.get(actualModifier).isFinished(elem);
	}
	 
	public void reset()
	{
		super.reset();
		this.actualModifier = 0;
	}
	
}//Fin act counter.
