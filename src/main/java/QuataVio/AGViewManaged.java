/*
 * Extends the clipped view with a stack of menus shown as sliding scrolling subviews and with one
 * live "managed" button whose look changes by state. addManagedButtonState registers a template
 * button per state, and the touchable one is copied in as the live external button.
 * changeManagedButtonState queues an animated morph of that live copy toward another state's
 * template. generateSubview pushes or pops a menu, slides the current children out and a new
 * scrolling element in, and switches the button state. actualState is shared between these calls
 * and changes as soon as a morph is queued.
 */
package QuataVio;

import TormeNex.AGArrayList;

import RenlaLio.AGButton;

import ZalroLio.AGDictionary;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.RenlaLioState;
import VelmeVo.AGObjective;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

import QuataLin.AGMenu;

import JalraDex.AGAct;
import JalraDex.AGActAddElement;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeAct;
import JalraDex.AGActChangeTexture;
import JalraDex.AGActElementModifier;

import SolroVel.AGRelationPosition;

public class AGViewManaged extends AGViewElement
{
    // *** variables ***

	public AGArrayList<AGMenu> menus;
	
	public AGButton managedButton;
	public RenlaLioState actualState;
    /**
     * Template buttons by state; the live button copies from these and never draws them directly.
     */
    AGDictionary<RenlaLioState, AGElement> managedButtonStates;
		
    // *** init / release ***
    
    public AGViewManaged(AG2DPoint point, AG2DSize size) 
    {
    	super(point, size);
      	
    	this.menus = new AGArrayList<AGMenu>();
    	this.managedButton = null;
      	this.actualState = RenlaLioState.Null;
      	this.managedButtonStates = new AGDictionary<RenlaLioState, AGElement>();
      	
    	this.margin = AG2DRect.AG2DRectMake(0, 0, 0, 0);
    }
    
    @Override
	public void release()
    {
    	this.menus.clearPointers();
        AGTemplateFunctions.Delete(this.menus);
        
  	    AGTemplateFunctions.Delete(this.managedButtonStates);
    	
    	super.release();
    }
    
    // *** set / update ***
       
    public void addManagedButtonState(RenlaLioState managedButtonState, AGButton button, boolean touchable)
	{
    	button.isManagedButton = true;

    	this.managedButtonStates.add(managedButtonState, button);
	     	
        if(touchable)
        {
        	// The live button is a copy, so the stored template stays intact for later state
        	// changes; the templates' element array is also registered on the copy's
        	// arrayOfArrays.
        	this.managedButton = (AGButton)button.copy();
           	this.managedButton.arrayOfArrays.add(this.managedButtonStates.array);
        	
        	this.actualState = managedButtonState;
        	
 	    	this.addExternalElement(this.managedButton);
        }
	}
   
    public void changeManagedButtonState(RenlaLioState newManagedButtonState)
    {
    	// Returns null for a state that was never registered, which the guard below turns into a
    	// no-op.
    	AGButton newManagedButton = (AGButton)this.managedButtonStates.objectForKey(newManagedButtonState);
   
        // Nothing is queued when there is no live button, the state is unknown, or it is already
        // the current state.
        if(this.managedButton != null && newManagedButton != null && newManagedButtonState != this.actualState)
        {
        	// Saved so the last queued step can restore the button's speed after the fast
        	// animation.
        	float previousSpeed = this.managedButton.getUpdateSpeed();
      
        	this.managedButton.setCanTouch(false);
        	
        	// The queued steps run in order: disable touch, speed up, shrink to 0.1, swap texture,
        	// drop old children, take a copy of the template's activity, add new children, grow
        	// back, restore speed, re-enable.
        	this.managedButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed), false, 100.0f, 0));
        	this.managedButton.addObjective(new AGActElementModifier(AGObjective.get(AGObjective.Constants.Size), 0.1f, 0, true));
        	this.managedButton.addObjective(new AGActChangeTexture(newManagedButton.texCoords));
        	this.managedButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElements)));
        	this.managedButton.addObjective(new AGActChangeAct(newManagedButton.activityID.copy(), false));
        	
        	AGArrayList<AGElement> elementsAux = new AGArrayList<AGElement>();
        	
        	for(int j = 0; j < newManagedButton.elements.size(); j++)
       	   	{														
       	   		// Children are copied from the template and pre-shrunk to 0.1 of their scale, so
       	   		// they grow together with the button.
       	   		AGElement element = (AGElement)newManagedButton.elements.get(j).copy();
       	   			    				
				element.setSizeAndObjective(0.1f*element.shape.size.ratio);
				
				elementsAux.add(element);
       	   	}
        	
        	this.managedButton.addObjective(new AGActAddElement(elementsAux));
        	
        	// The target scale is the template's sizeToReturn times this view's ratio; 1.2 at
        	// ratio 0.5 gives 0.6.
        	this.managedButton.addObjective(new AGActElementModifier(AGObjective.get(AGObjective.Constants.Size), newManagedButton.sizeToReturn*this.shape.size.ratio, 0, true));
        	
        	this.managedButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.SetUpdateSpeed), false, previousSpeed, 0));
			
        	this.managedButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.EnableButton)));
        
		    // Updated immediately, before the queued animation finishes.
		    this.actualState = newManagedButtonState;	
        }	
    }
   
    public void generateSubview(AGMenu informationTabMenu, AGRelationPosition relationPosition, RenlaLioState managedButtonState, boolean addElement)
    {
    	if(addElement)
    	{
    	    this.menus.add(informationTabMenu);
    	}
    	else
    	{
    		// Popping drops the top menu, and the new top becomes the menu shown. If the stack is
    		// left empty, the passed menu is used. With more than one menu left, the button
    		// switches to the Previous state.
    		this.menus.removePointer(this.menus.size() - 1);
   
    		if(this.menus.size() > 0)
    		{
    	        informationTabMenu = this.menus.get(this.menus.size() - 1);
    		}
    		
    		if(this.menus.size() > 1)
    		{
    		    managedButtonState = RenlaLioState.Previous;
    		}
    	}
    	
    	// Offset between the current and incoming subview positions, derived from this view's
    	// size.
    	AG2DPoint direction = relationPosition.getDirection(this.shape.size.width, this.shape.size.height);
     	
    	if(elements.size() > 0)
		{
			this.setCanTouch(false);
			
    		for(int i = 0; i < elements.size(); i++)
    		{
    		    AGElement element = elements.get(i);

    		    // Each existing child slides away by −direction and is then deleted; touch stays
    		    // off until the first child's EnableButton step re-enables this view.
    		    element.addObjective(new AGActElementModifier(AGObjective.get(AGObjective.Constants.Center), element.shape.center.x - direction.x, element.shape.center.y - direction.y, true));

    		    if(i == 0)
    		    {
    		       	    AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.EnableButton));
  		       	    activity.setElement(this);
  		       	    
  		       	    element.addObjective(activity);
    		    }
    		    
    		    element.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
    		}
    			
		    // The button state changes only when there was something to slide out.
		    this.changeManagedButtonState(managedButtonState);
		}   
    	
        AG2DPoint newPoint = AG2DPoint.AG2DPointMake(this.shape.center.x + direction.x, this.shape.center.y + direction.y);
 
        // The new subview starts offset by +direction and moves to the view's center, entering
        // from the side opposite to where the old children leave.
        AGViewScrollingElement scrollingElement = new AGViewScrollingElement(newPoint, AG2DSize.AG2DSizeMake(this.shape.size.width, this.shape.size.height), this.margin);
	  		scrollingElement.addArray(informationTabMenu.getMenuArray(scrollingElement, this, informationTabMenu), informationTabMenu.isInfinite, informationTabMenu.isHorizontal, informationTabMenu.freeDistribution, 0.0f);
	    	scrollingElement.addObjective(new AGActElementModifier(AGObjective.get(AGObjective.Constants.Center), this.shape.center.x, this.shape.center.y, true));
	    
        this.addElement(scrollingElement);
        
	    // The direction point is no longer needed once the objectives hold its values.
	    AGTemplateFunctions.Delete(direction);
    }
    
}
