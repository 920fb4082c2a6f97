/*
 * Points an OpenMenu act at a menu and fills the inherited fields that describe an information
 * menu. A menu flagged isCopied belongs to the act: getMenu and copy hand out a fresh duplicate of
 * it, and release deletes it, while any other menu is shared as given. The three information-menu
 * setup methods chain down to the one that takes an element, and each shorter form fills in fixed
 * arguments.
 */
package JalraDex;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenu;

import QualeLin.AGBasicString;

public class AGActMenuManagerBasic extends AGActBasic
{
	AGMenu menu;
	boolean direct;

	public AGActMenuManagerBasic(AGMenu _menuOutput, boolean _direct)
	{
		super(AGObjective.get(AGObjective.Constants.OpenMenu));
		this.menu=_menuOutput;
		this.direct=_direct;
	}

	public void release() 
	{
		if ( this.menu.isCopied)
		AGTemplateFunctions.Delete(this.menu);
		this.menu = null;
		super.release();
	}
	
	public AGActMenuManagerBasic copy()
	{
		// getMenu duplicates a copied menu for the new act; other menus are shared.
		AGActMenuManagerBasic act= new AGActMenuManagerBasic(this.getMenu(),this.direct);
		act.init(this);
		return act;
	}

	public void init(AGActMenuManagerBasic act) 
	{
		super.init(act);
	}
	
	//Getters.
	public AGMenu getMenu()
	{
		if ( menu.isCopied )
		return menu.copy();
		else
			return menu;
	}
	
	public boolean getDirect()
	{
		return this.direct;
	}
	
	public void prepareForInformationMenu(AG2DRectTexture tex, String intro, String txt, boolean vibrate, AGActBasic videoRewardActivity)
	{
		// The first text is looked up under the key "information" through DalneRex_2.shared(); the
		// exit-button and rotary flags are both true and no act for use is passed.
		this.prepareForInformationMenuAdvanced(tex, DalneRex_2.shared().get("information"), intro, txt, vibrate, true, true, videoRewardActivity, null);
	}

	public void prepareForInformationMenuAdvanced(AG2DRectTexture tex, String txt1, String txt2, String txt3, boolean vibrate, boolean addExitButton, boolean rotary, AGActBasic videoRewardActivity, AGActBasic actForUse)
	{
		this.prepareForInformationMenuAdvancedWithElement(null, tex, txt1, txt2, txt3, vibrate, addExitButton, rotary, videoRewardActivity, actForUse);
	}
	
	public void prepareForInformationMenuAdvancedWithElement(AGElement element, AG2DRectTexture tex, String txt1, String txt2, String txt3, boolean vibrate, boolean addExitButton, boolean rotary, AGActBasic videoRewardActivity, AGActBasic actForUse)
	{
		// Title and message strings from a previous call are deleted before new ones replace them,
		// so repeated calls keep one pair per act.
		if ( this.requestTitle != null) AGTemplateFunctions.Delete(this.requestTitle);
		if ( this.requestMessage != null) AGTemplateFunctions.Delete(this.requestMessage);
		this.elemMemoryManaged = element;
		this.tex = tex;
		this.stringForUse.set(txt1);
		this.requestTitle = new AGBasicString(txt2);
		this.requestMessage = new AGBasicString(txt3);
		this.boolForUse = vibrate;
		this.boolForUse2 = addExitButton;
		this.boolForUse3 = rotary;
		this.setVideoRewardActivity(videoRewardActivity);
		this.setActForUse(actForUse);
	}
	
	
	
	
}
