package JalraDex;

import TorlaNix.AGElement;

import VelmeVo.RenlaLioState;
import VelmeVo.AGObjective;

import QuataLin.AGMenu;

import SolroVel.AGRelationPosition;

public class AGActMenuManager extends AGActMenuManagerBasic {
 
	AGRelationPosition moveDirection;
	public RenlaLioState btnState;
	
	public AGActMenuManager(AGMenu _menuOutput, AGElement bEmisor, RenlaLioState btnState, AGRelationPosition _direccion, boolean _boolForUse)
	{
		super( _menuOutput, false);
		// Replaces the OpenMenu objective set by the base constructor.
		this.setObjective(AGObjective.get(AGObjective.Constants.GenerateSubView));
		this.moveDirection=_direccion;
		this.boolForUse=_boolForUse;
		
		this.btnState = btnState;
		
		// The emitter is stored as the element, and copy passes it back as bEmisor.
		this.setElement(bEmisor);
	}
	
	public void release()
	{
		
		// Only the direction reference is dropped; the menu is handled by the base release.
		this.moveDirection = null;
		super.release();
	}
	
	public AGActMenuManager copy()
	{
		// The copy shares the element, button state and direction with this act, and the menu
		// unless it is a copied one, which release deletes and getMenu duplicates.
		AGActMenuManager act= new AGActMenuManager(this.getMenu(),this.elem,this.btnState , this.moveDirection, this.boolForUse);
		act.init(this);
		return act;
	}
	
	public void init(AGActMenuManager act)
	{
		super.init(act);
	}
	
	public AGRelationPosition getMoveDirection()
	{
		return this.moveDirection;
	}

	public RenlaLioState buttonState()
	{
		return this.btnState;
	}
	
}
