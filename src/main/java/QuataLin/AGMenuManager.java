/*
 * Decides which menus are created and when. Shown menus live in AG.EM().AM().buttonsMenuSuperior,
 * found by an ID string equal to the menu number. Menus waiting to be shown sit in a single direct
 * slot, which update creates first, and in a FIFO queue. check takes one menu from the queue only
 * while no menu is showing and elementoEnmarcado is null. isShowingMenu is cleared once the shown
 * list is empty. Separately, pop-ups wait in popUpArray and are played one at a time: each slides
 * in from the right, waits, slides off to the left and is deleted.
 */
package QuataLin;

import TormeNex.AGArrayList;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGObjective;

import VeldaNo.PelraNoStore;

import BrabeRix.AG2DRect;

import JalraDex.AGAct;
import JalraDex.AGActBasic;

import QualeLin.AGBasicString;

import QuataVio.AGViewManaged;

import NorleTix.GMMenu;

import EltaTia.ObjectStore;

public class AGMenuManager {
	/**
	 * Queue of menus waiting to be created, taken from the front by check.
	 */
	private AGArrayList<AGMenu> menus = new AGArrayList<>();
	public boolean isShowingMenu = false;
	public boolean noBlackBackground = false;
	/**
	 * The direct slot holds at most one menu, created on the next update ahead of the queue; when
	 * empty it holds the Null menu.
	 */
	boolean isDirectMenu = false;
	AGMenu directMenu = AGMenus.get(AGMenus.Constants.Null);
	public PelraNoStore selectedProduct = ObjectStore.get(ObjectStore.Constants.Null);
	
	public AGElement popUpMenuActual = null;
	public AGArrayList<AGElement> popUpArray = new AGArrayList<>();
	
	public void release() {
		// Pointers are cleared before the list is deleted, so the queued menus themselves are not
		// deleted with it.
		menus.clearPointers();
		AGTemplateFunctions.Delete(menus);
		directMenu = null;
		selectedProduct = null;
		
		popUpMenuActual = null;
		popUpArray.clear();
		AGTemplateFunctions.Delete(popUpArray);
	}
	
	/**
	 * Order per frame: the direct menu, then a queued menu if nothing is showing, then the
	 * isShowingMenu reset, then the pop-up step.
	 */
	public void update(double dt){
		if (isDirectMenu){
			addMenuInstantly(directMenu);
			directMenu = AGMenus.get(AGMenus.Constants.Null);
			isDirectMenu = false;
		}
		check();
		if (AG.EM().AM().buttonsMenuSuperior.size() == 0) {
			isShowingMenu = false;
		}
		updatePopUpMenu (dt);
	}
	
	public void check() {
		if (!isShowingMenu && menus.size() > 0 && AG.EM().AM().elementoEnmarcado == null) {
			addMenuInstantly(menus.get(0));
			menus.removePointer(0);
		}
	}
	
	public AGViewManaged getMenu(GMMenu.Constants menu) {
		return getMenuByNum (menu.value);
	}
	
	public AGViewManaged getMenuByNum(int anIdentifier) {
		boolean found = false;
		int i = 0;
		AGElement anElement = null;
		// Linear search for the first shown element whose ID equals the decimal text of the
		// number; returns null when none matches.
		while (!found && i < AG.EM().AM().buttonsMenuSuperior.size()){
			anElement = AG.EM().AM().buttonsMenuSuperior.get(i);
			if (AGBasicString.compareStrings(AGBasicString.stringValueOfInt(anIdentifier), anElement.getID())){
				found = true;
			}
			i++;
		}
		if (found) return (AGViewManaged)anElement;
		else return null;
	}
	
	public void removeAddedMenu(GMMenu.Constants menu) {
		if (isDirectMenu && directMenu.value == menu.value) {
			directMenu = AGMenus.get(AGMenus.Constants.Null);
			isDirectMenu = false;
		}
		int i = 0;
		// i advances only when nothing is removed, because removal shifts the next entry into
		// index i; every queued copy of the menu is dropped.
		while (i < menus.size()){
			if (menus.get(i).value == menu.value) {
				menus.removePointer(i);
			}else{
				i++;
			}
		}
	}
	
	public void addMenu(AGMenu newMenu, boolean onTop){
		// An on-top request takes the direct slot only if it is free. Otherwise the menu goes to
		// the back of the queue, not ahead of it.
		if (onTop && !isDirectMenu) {
			isDirectMenu = true;
			directMenu = newMenu;
		}else{
			menus.add(newMenu);
		}
	}
	
	public void addMenuDirectNoAddToArray(AGMenu newMenu) {
		// If the direct slot is already taken, the new menu is discarded rather than queued.
		if (!isDirectMenu){
			isDirectMenu = true;
			directMenu = newMenu;
		}
	}
	
	public void addMenuInstantly(AGMenu newMenu){
		// For a recreated menu, any shown view with the same number is flagged eliminat before the
		// new one is created.
		if (newMenu.recreate){
			for (int i=0; i<AG.EM().AM().buttonsMenuSuperior.size(); i++){
				AGElement e = (AGElement)AG.EM().AM().buttonsMenuSuperior.get(i);
				if (e instanceof AGViewManaged){
					if (AGBasicString.intValueOfString(e.getID()) == newMenu.value)
						e.eliminat = true;
				}
			}
		}
		isShowingMenu = true;
		AGMenus.createMenu(newMenu);
		// Copied menus are deleted once created, so callers must not reuse them afterwards.
		if (newMenu.isCopied){
			AGTemplateFunctions.Delete(newMenu);
		}
	}
	
	/**
	 * Returns true whenever any menu is on screen, even when the top element has no managed button
	 * and nothing happens.
	 */
	public boolean removeLast() {
		if (AG.EM().AM().buttonsMenuSuperior.size() > 0) {
			AGElement topMenu = AG.EM().AM().buttonsMenuSuperior.get (AG.EM().AM().buttonsMenuSuperior.size()-1);
			if (topMenu instanceof AGViewManaged) {
				AGViewManaged view = (AGViewManaged)topMenu;
				if (view.managedButton != null) {
					view.managedButton.doActivity();
				}
			}
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Unlike removeLast, this flags a top view that has no managed button as eliminat.
	 */
	public boolean removeLastForced(){
		if (AG.EM().AM().buttonsMenuSuperior.size() > 0) {
			AGElement topMenu = AG.EM().AM().buttonsMenuSuperior.get (AG.EM().AM().buttonsMenuSuperior.size()-1);
			if (topMenu instanceof AGViewManaged) {
				AGViewManaged view = (AGViewManaged)topMenu;
				if (view.managedButton != null) {
					view.managedButton.doActivity();
				}else{
					view.eliminat = true;
				}
			}
			return true;
		}else{
			return false;
		}
	}
	
	public boolean removeMenu(int menu) {
		return removeMenuByNumber (menu);
	}
	
	/**
	 * Returns false when nothing is shown or no shown menu has that number.
	 */
	public boolean removeMenuByNumber(int menuNum) {
		if (AG.EM().AM().buttonsMenuSuperior.size() > 0) {
			AGViewManaged pop = getMenuByNum (menuNum);
			if (pop != null) {
				if (pop.managedButton != null) {
					pop.managedButton.doActivity();
				}else{
					pop.eliminat = true;
				}
				return true;
			}else return false;
		}else{
			return false;
		}
	}
	
	public void removeAllMenus() {
		for (int i = 0; i < AG.EM().AM().buttonsMenuSuperior.size(); i++) {
			AGElement theMenu = AG.EM().AM().buttonsMenuSuperior.get(i);
			theMenu.eliminat = true;
		}
	}
	
	/**
	 * Returns the number of the last element in the shown list, or -1 when no menu is showing.
	 */
	public int actualMenuShowed() {
		if (!isShowingMenu || AG.EM().AM().buttonsMenuSuperior.size() <= 0) {
			return -1;
		}else{
			return AGBasicString.intValueOfString (AG.EM().AM().buttonsMenuSuperior.get (AG.EM().AM().buttonsMenuSuperior.size()-1).getID());
		}
	}
	
	public boolean menuShowingOrToCreate(GMMenu.Constants menu) {
		return menuShowingOrToCreateByNum (menu.value);
	}
	
	/**
	 * True if the menu is shown, sits in the direct slot or is queued.
	 */
	public boolean menuShowingOrToCreateByNum(int menu) {
		boolean ret = false;
		AGViewManaged pop = getMenuByNum (menu);
		if (pop != null) {
			ret = true;
		}
		
		if (isDirectMenu && directMenu.value == menu) {
			ret = true;
		}

		for (int i = 0; i < menus.size(); i++) {
			AGMenu m = menus.get(i);
			if (m.value == menu) {
				ret = true;
			}
		}
		
		return ret;
	}
	
	/**
	 * True if any menu is shown, the direct slot is filled or the queue is not empty.
	 */
	public boolean menuShowingOrToCreate() {
		boolean ret = false;
		boolean menuElim = AG.EM().AM().buttonsMenuSuperior.size() > 0;
		ret = menuElim;
		
		if (isDirectMenu) {
			ret = true;
		}
		
		if (menus.size() > 0) {
			ret = true;
		}
		
		return ret;
	}
	
	//////////// POP UP Menu
	public void updatePopUpMenu(double dt) {
		// While a pop-up is active, it is updated each frame and deleted once it flags itself
		// eliminat, which lets the next one start.
		if (popUpMenuActual != null) {
			popUpMenuActual.update (dt);
			if (popUpMenuActual.eliminat) {
				AGTemplateFunctions.Delete (popUpMenuActual);
				popUpMenuActual = null;
			}
		}else{
			if (popUpArray.size() > 0) {
				popUpMenuActual = popUpArray.get (0);
				popUpArray.removePointer (0);
				AG2DRect rect = popUpMenuActual.getArea();
				// Pop-ups wider than 80% of the canvas are scaled down to fit. Example: a canvas
				// 1000 wide and a pop-up 1250 wide give a scale of 0.64, and the area is read
				// again afterwards.
				if (rect.size.width > AG.EM().SCM().canvasWidth()*0.8f) {
					popUpMenuActual.setSizeAndObjective (AG.EM().SCM().canvasWidth()*0.8f/rect.size.width);
					rect = popUpMenuActual.getArea();
				}
				// Starts just past the right edge: 20 beyond half the pop-up's width, with its
				// centre half its height plus 70 below the canvas height.
				popUpMenuActual.setCenterAndObjective (AG.EM().SCM().canvasWidth()+((rect.size.width*0.5f)+20), AG.EM().SCM().canvasHeight()-(rect.size.height*0.5f)-70);
				popUpMenuActual.setUpdateSpeed (AG.EM().SCM().canvasWidth()*2.25f);
				// Script: move to the horizontal centre, a Wait step with 2.5, move until fully
				// off the left edge with a 20 margin, then the DeleteElement step.
				popUpMenuActual.addObjective (new AGAct (AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth()*0.5f, popUpMenuActual.shape.center.y));
				popUpMenuActual.addObjective (new AGAct (AGObjective.get(AGObjective.Constants.Wait), true, 0, 2.5f));
				popUpMenuActual.addObjective (new AGAct (AGObjective.get(AGObjective.Constants.Center), true, -(rect.size.width*0.5f)-20, popUpMenuActual.shape.center.y));
				popUpMenuActual.addObjective (new AGActBasic (AGObjective.get(AGObjective.Constants.DeleteElement)));
			}
		}
	}
	
	/**
	 * Pop-ups are only queued here; updatePopUpMenu starts them in order.
	 */
	public void addDynamicPopUpMenu (AGElement newPopUpMenu) {
		popUpArray.add (newPopUpMenu);
	}
	
	/**
	 * Drawing is bracketed by drawWithTexture on the buttons atlas and finishDraw, and is skipped
	 * when no pop-up is active.
	 */
	public void drawPopUpMenu() {
		if (popUpMenuActual != null) {
			AG.EM().DM().drawWithTexture (AG.EM().TM().atlasButtonsTexture);
			popUpMenuActual.draw();
			AG.EM().DM().finishDraw();
		}
	}
}
