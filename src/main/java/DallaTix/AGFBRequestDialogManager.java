/*
 * Keeps the arguments of a request dialog in owned string wrappers so the dialog can be shown
 * later. show forwards them, with the success and error callbacks, to the connection layer.
 * release frees the wrappers and drops the callbacks, so show must not run after release.
 */
package DallaTix;

import MidaVel.AGMethodBase;

import EvroZo.AGConnectionStatics;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGFBActionType;

import PelraNo.AGObject;

import QualeLin.AGBasicString;

public class AGFBRequestDialogManager extends AGObject {
    
public AGBasicString title;
public AGBasicString message;
public AGBasicString usersString;
public AGFBActionType action_type;
public AGBasicString object_id;
public AGBasicString data;
public AGMethodBase correctFunction;
public AGMethodBase errorFunction;

public AGFBRequestDialogManager(final String aTitle, final String aMessage, final String aUsersString, AGFBActionType aAction_type, String aObject_id, String aData, AGMethodBase aCorrectFunction, AGMethodBase aErrorFunction){
	title = new AGBasicString(aTitle);
	message = new AGBasicString(aMessage);
	usersString = new AGBasicString(aUsersString);
	action_type = aAction_type;
	object_id = new AGBasicString(aObject_id);
	data = new AGBasicString(aData);
	correctFunction = aCorrectFunction;
	errorFunction = aErrorFunction;
}

public void release(){
    AGTemplateFunctions.Delete(title);
    AGTemplateFunctions.Delete(message);
    AGTemplateFunctions.Delete(usersString);
    AGTemplateFunctions.Delete(object_id);
    AGTemplateFunctions.Delete(data);
	correctFunction = null;
	errorFunction = null;
	super.release();
}

public void show() {
    // Each wrapper is read with get at call time, so any changes to these fields before show are
    // what the dialog receives.
    AGConnectionStatics.requestsDialogBase(title.get(), message.get(), usersString.get(), action_type, object_id.get(), data.get(), correctFunction, errorFunction);
}

}
