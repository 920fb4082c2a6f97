/*
 * Runs the inherited child sequence only when a condition holds at the moment applyModifier is
 * called; otherwise it applies the optional fallback act instead. The condition is either a method
 * whose Boolean result must equal a desired value, or a relation between two Long numbers. The two
 * setters switch between these modes, with the last call winning, and the delete flags record
 * which numbers this act owns for release and copy. update also advances the fallback act
 * alongside the sequence.
 */
package JalraDex;

import MidaVel.AGMethod;
import MidaVel.AGNumber;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import SolroVel.AGRelation;

public class AGActConditioned extends AGActComposed
{
	AGNumber<Long> condition;
	public AGRelation.Constants conditionRelation;
	AGNumber<Long> conditioned;
	boolean deleteCondition;
	boolean deleteConditioned;
	
	AGMethod conditionFunction;
	boolean desiredConditionFunction;
	boolean isFunctionConditioned = false;
	
	public AGActBasic actNoCondition;
	
	public AGActConditioned(boolean _isLoop)//True si queremos que reproduzca toda la cadena de modificadores despues de comprobar la condicion.
	{
		super(_isLoop);
		// Both setters run so that every field starts defined; the number setter runs last, which
		// leaves the act in number mode with null operands until it is configured.
		setConditionByFunction(null, false);
		setConditionByNumber(null,false,null,false,AGRelation.Constants.Equal);
		actNoCondition = null;
	}
	
	public void release()
	{
		if ( this.deleteCondition)
		{
			AGTemplateFunctions.Delete(condition);
		}
		condition = null;
		if ( this.deleteConditioned)
		{
			AGTemplateFunctions.Delete(conditioned);
		}
		conditioned = null;
		if ( actNoCondition != null )
		AGTemplateFunctions.Delete(actNoCondition);
	}
	
	public AGActConditioned copy()
	{
		AGActConditioned act = new AGActConditioned(isLoop);
		act.init(this);
		return act;
	}
	
	public void init(AGActConditioned act)
	{
		super.init(act);
		this.deleteCondition = act.deleteCondition;
		this.deleteConditioned = act.deleteConditioned;
		this.conditionRelation = act.conditionRelation;
		this.isFunctionConditioned = act.isFunctionConditioned;
		this.conditionFunction = act.conditionFunction;
		this.desiredConditionFunction = act.desiredConditionFunction;
		this.actNoCondition = act.actNoCondition != null ? act.actNoCondition.copy() : null;
		//Si somos responsables de borrarlos, hacemos copia propia de los numeros.
		if ( this.deleteCondition) this.condition = new AGNumber<>((Long)act.condition.get());
		else this.condition = act.condition;
		if ( this.deleteConditioned) this.conditioned = new AGNumber<>((Long)act.conditioned.get());
		else this.conditioned = act.conditioned;
	}
	public void setConditionByNumber(AGNumber<Long> condition, boolean deleteCondition, AGNumber<Long> conditioned, boolean deleteConditioned, AGRelation.Constants conditionRelation)//Igual es si la condicion se cumple.
	{
		this.condition = condition;
		this.deleteCondition = deleteCondition;
		this.conditioned = conditioned;
		this.deleteConditioned = deleteConditioned;
		this.isFunctionConditioned = false;
		
		this.conditionRelation = conditionRelation;
	}
	
	public void setConditionByFunction(AGMethod pd,boolean desired)
	{
		this.isFunctionConditioned = true;
		this.conditionFunction = pd;
		this.desiredConditionFunction = desired;
		
	}
	
	public boolean update(double delta)
	{
		// Once set, the fallback act is updated on every call, whether or not the condition
		// passed.
		boolean result = super.update(delta);
		if ( actNoCondition != null)
		{
			actNoCondition.update(delta);
		}
		return result;
	}
	
	public boolean applyModifier(AGElement elem)
	{
		boolean comprobado =true;
		/*Nota:
		 * Si no es loop act:
		 * Para resetar el estado de esta actCondicionada tendremos que utilizar el metodo reset manualmente.
		 */
		
		//Funcion de condicion:
		if ( this.isFunctionConditioned)
		{
			comprobado=false;
			// With no method set, comprobado stays false, so the fallback path is taken.
			if ( this.conditionFunction!=null)
			{
				Object _returned = this.conditionFunction.invoke();
				// Any return that is not a Boolean, null included, counts as false; e.g. with
				// desired false, a null return passes the check.
				boolean returned = _returned instanceof Boolean ? ((Boolean)_returned).booleanValue() : false;
				
				//Comprobacion entre el deseado y lo devuelto.
				comprobado = returned == this.desiredConditionFunction;
			}
		}
		//Caso aritmetico:
		else
		comprobado= AGRelation.cumpleCondicionNumber((Long)condition.get(),(Long)conditioned.get(),this.conditionRelation);
		
		if ( comprobado)
		super.applyModifier(elem);
		else if ( this.actNoCondition != null)
		{
			// The fallback act is applied without an element.
			this.actNoCondition.applyModifier(null);
		}
		return comprobado;
	}
	
	
	
	
	

}
