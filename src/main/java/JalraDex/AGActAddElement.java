/*
 * An action with the AddElements objective that holds the elements to add and returns them through
 * getElementsToAdd(). copy() starts with a null list, and init() then builds a new list holding
 * the same element objects as the source. A copy therefore shares its elements with the source but
 * not the list itself.
 */
package JalraDex;

import TormeNex.AGArrayList;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

public class AGActAddElement extends AGAct 
{
	AGArrayList<AGElement> elementsToAdd;
	
	public AGActAddElement(AGArrayList<AGElement> elementsToAdd)
	{
		super(AGObjective.get(AGObjective.Constants.AddElements), false, 0, 0);
		this.elementsToAdd = elementsToAdd;
	}
	
	public void release()
	{
		if(this.elementsToAdd != null)
		{
			// Pointers are cleared before the list is deleted, because the elements may still be
			// held by copies.
			this.elementsToAdd.clearPointers();
			AGTemplateFunctions.Delete(this.elementsToAdd);
		}
		
		super.release();
	}
	
	public AGActAddElement copy()
	{
		AGActAddElement temp = new AGActAddElement(null);
		temp.init(this);
		return temp;
	}
	
	public void init(AGActAddElement ref)
	{
		super.init(ref);
		
		// A null source list stays null in the copy.
		if(ref.elementsToAdd != null)
		{
			this.elementsToAdd = new AGArrayList<AGElement>();
			
			for(int i = 0; i < ref.elementsToAdd.size(); i++)
			{
				elementsToAdd.add(ref.elementsToAdd.get(i));
			}
		}
		
	}

	@Override
	public AGArrayList<AGElement> getElementsToAdd() 
	{
		return elementsToAdd;
	}
}
