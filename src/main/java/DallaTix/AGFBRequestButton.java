/*
 * Draws one request as a card with a title, the other user's name and an action phrase, their
 * profile picture and an icon for the object. The right side shows a check button, a waiting
 * spinner or a finished tick. initialize builds every child from the request's current flags.
 * reset clears the children, rebuilds the background and calls initialize again, so a redraw after
 * a flag change reflects the new state. The button's activity is also stored on the request.
 */
package DallaTix;

import RenlaLio.AGComposedButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AGFBActionType;
import VelmeVo.AGFontStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;
import VelmeVo.QualeLinAlign;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import ElveVik.Tx;

import NorleTix.GMFont;

public class AGFBRequestButton extends AGComposedButton {

public AGFBRequest requestPointer;

public AGFBRequestButton(AG2DPoint aCenter,AG2DSize aSize,AGFBRequest aRequestPointer){
	super(aCenter, aSize, Tx.textureMenuCyanDark, AGColor.AGColorWhite, 1.0f);
	
	requestPointer = aRequestPointer;
	
	initialize();
}

public void release(){
	super.release();
	requestPointer = null;
}

public void initialize(){
	// A finished request stays visible but no longer takes touches.
	if(requestPointer.finalizada) {
		setCanTouch(false);
	}
	DallaTixUser user = requestPointer.from;
	// Shows the counterpart: when the local user sent the request, the recipient's name and image
	// are used instead of the sender's.
	if(AGBasicString.compareStrings(AGFB.sharedFB().localUser.fb_id,user.fb_id)) user = requestPointer.to;
	String title;
	String texto;
	
	if(requestPointer.action_type==AGFBActionType.turn){
		title = DalneRex_2.shared().get("turn_title");
		texto = AGBasicString.concatenate(user.first_name,AGBasicString.concatenate(" ",DalneRex_2.shared().get("turn_text")));
	}else{
		// Each build of a non-turn card sets actived to true, which makes the check icon below
		// start visible.
		requestPointer.actived = true;
		title = DalneRex_2.shared().get("askfor_title");
		// Ask requests use the object's askfor text key; send replaces both the title and the
		// phrase key.
		String and = DalneRex_2.shared().get(requestPointer.object.askfor_text);
		if(requestPointer.action_type==AGFBActionType.send){
			title = DalneRex_2.shared().get("send_title");
			and = DalneRex_2.shared().get(requestPointer.object.send_text);
		}
		texto = AGBasicString.concatenate(user.first_name,AGBasicString.concatenate(" ",and));
	}
	//Title
	QualeLin_2 s = new QualeLin_2(AG2DPoint.AG2DPointMake(shape.center.x, shape.center.y+28),AG2DSize.AG2DSizeMake(shape.size.width*0.56f, shape.size.height*0.36f),title);
	s.setColorAndObjective(AGColor.AGColorWhite);
	s.setTextSizeAndObjective(0.9f);
	s.alignment = QualeLinAlign.IzquierdaCentrado;
	this.addElement(s);
	//BACKGROUND IMAGE
	AGComposedElement element = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(shape.center.x-shape.size.width*0.38f, shape.center.y), 1.0f);
	element.setColorAndObjective(AGColor.AGColorMake(0, 0, 0, 20));
	element.initWithSquareRounded(element.elements, 80, 80, 0.12f);
	this.addElement(element);
	//profile image
	if(user!=null){
		AGComposedElement aElement = new AGComposedElement(AGConstants.textureNull, element.shape.center.copy(), 1.0f);
		aElement.elements.refTexture = AG.EM().TM().textureOnline;
		this.addElement(aElement);
		AGIcon aIcon = new AGIcon(user.userImage,aElement.shape.center.copy(),1.35f);
		aElement.addElement(aIcon);
	}
	//Icon
	if(requestPointer.action_type!=AGFBActionType.turn){
		if(requestPointer.object!=null){
			AG2DRectTexture aRectT = requestPointer.object.getOgIcon(requestPointer.data);
			if(aRectT!=null){
				// Scale 50 divided by the source height draws the icon about 50 units tall
				// whatever its size; for example, a rect 100 high is drawn at 0.5.
				this.addElement(new AGDynamicElement(aRectT, AG2DPoint.AG2DPointMake(shape.center.x-shape.size.width*0.31f, shape.center.y-shape.size.height*0.23f), 50/aRectT.original.size.height));
			}
		}
	}
	
	// Unfinished cards show the text and an action area; finished ones show only a tick near the
	// centre.
	if(!requestPointer.finalizada) {
		//Text
		QualeLin_2 s2 = new QualeLin_2(AG2DPoint.AG2DPointMake(shape.center.x+12, shape.center.y-30),AG2DSize.AG2DSizeMake(shape.size.width*0.56f, shape.size.height*0.44f),texto);
		s2.haveShadow = false;
		s2.alignment = QualeLinAlign.Izquierda;
		s2.setColorAndObjective(AGColor.AGColorBlueText);
		s2.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
		s2.setTextSizeAndObjective(0.74f);
		this.addElement(s2);
		
		//positive icon
		if(!requestPointer.waiting) {
			AGComposedButton aButton = new AGComposedButton(AG2DPoint.AG2DPointMake(shape.center.x+shape.size.width*0.385f, shape.center.y+shape.size.height*0.01f),AG2DSize.AG2DSizeMake(80, 80), Tx.textureMenuWhite, AGColor.AGColorWhite, 0.85f);
			this.addElement(aButton);
			AGIcon aIconActive = new AGIcon(Tx.textureIconPositive,aButton.shape.center.copy(),1.0f);
			// The tick's visibility follows actived as it is at build time.
			aIconActive.isHidden = !requestPointer.actived;
			
			aButton.addElement(aIconActive);
			
			// One tap runs three objectives in order: flip the tick's visibility, flip the
			// request's actived flag, then re-check the accept button. The first two keep the icon
			// and the flag in step.
			AGActComposed act = new AGActComposed(false);
			act.setSound(AGSound.get(AGSound.Constants.PopupClick));
			
			AGActBasic hideUnhide = new AGActBasic(AGObjective.get(AGObjective.Constants.HideUnhide));
			hideUnhide.setElement(aIconActive);
			act.addObjective(hideUnhide);
			
			AGAct activeUnactive = new AGAct(AGObjective.get(AGObjective.Constants.RequestsActiveUnactiveRequest), false, 0, 0);
			activeUnactive.request = requestPointer;
			act.addObjective(activeUnactive);
			
			act.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RequestsCheckAcceptPeticionesButton)));
			
			setActivity(act);
			// Saved on the request so code that holds only the request can reach this card's
			// activity.
			requestPointer.activityRef = act;
		}else{
			this.addElement(GarraRel_2.generateWaiter(AG2DPoint.AG2DPointMake(shape.center.x+shape.size.width*0.5f-58, shape.center.y), 0.4f, AGConstants.ballBlack));
		}
	}else{
		addElement(new AGIcon(Tx.textureIconPositive, AG2DPoint.AG2DPointMake(shape.center.x, shape.center.y-12), 0.8f));
	}
}

public void reset(){
	// Children are cleared first so initialize does not stack a second set of elements; the
	// background texture is rebuilt at 500 by 115.
	this.elements.clear();
	initWithComposedTexture(Tx.textureMenuCyanDark, this.elements, 500, 115, AGColor.AGColorWhite, 1.0f);
	initialize();
}

}
