/*
 * Holds one social request between two users (its id, action type, target open-graph object and
 * optional data) plus the flags the request list reads and toggles, and settles it. acceptRequest
 * looks the object up by its id and applies its effect for the sender. On success it marks the
 * request finished, issues a DELETE for the request id through the connection layer and redraws
 * the linked button. processRequestCorrect and processRequestError are the completion callbacks:
 * both clear waiting and redraw the button.
 */
package DallaTix;

import TormeNex.AGArrayList;

import EvroZo.AGConnectionStatics;
import EvroZo.AGConnectionType;

import TorlaNix.AGElement;

import VelmeVo.AGBasicOpenGraph;
import VelmeVo.AGFBActionType;
import VelmeVo.AGOpenGraph;

import JalraDex.AGActBasic;

import QualeLin.AGBasicString;

public class AGFBRequest {

public String requestId;
public AGBasicOpenGraph object;
public AGFBActionType action_type;
public DallaTixUser from;
public DallaTixUser to;
public String data;
public boolean actived;
public boolean finalizada;
public boolean waiting;
public AGActBasic activityRef;
public AGElement buttonRef;

public AGFBRequest(String aRequestId,AGFBActionType aAction_type,AGBasicOpenGraph aObject,DallaTixUser aFrom,DallaTixUser aTo){
	requestId = aRequestId;
	if(requestId==null) requestId = "";
	action_type = aAction_type;
	object = aObject;
	from = aFrom;
	to = aTo;
	data = null;
	actived = false;
	finalizada = false;
	waiting = false;
	activityRef = null;
	buttonRef = null;
}

public void release(){
	requestId = null;
	object = null;
	from = null;
	to = null;
	data = null;
	activityRef = null;
	buttonRef = null;
}

public void activeUnactive(){
	actived = !actived;
}

public boolean acceptRequest(){
	boolean res = false;
    // object must be non-null here; a null lookup result returns false and leaves every flag
    // unchanged.
    AGBasicOpenGraph openGraph = AGOpenGraph.getByNameGeneral(object.object_id);
    if(openGraph != null){
        res = openGraph.ogSendActivity(data, from);
        if(res){
            finalizada = true;
            AGConnectionStatics.connectGraphApi(requestId, null, null, AGConnectionType.get(AGConnectionType.Constants.DELETE), null, null);
            if(buttonRef != null)buttonRef.reset();
        }
    }
	return res;
}

/**
 * Appends this request's id to the caller's list and returns that same list, so it can gather ids
 * over several requests.
 */
public AGArrayList<AGBasicString> processRequestCorrect(AGArrayList<AGBasicString> datos){
	waiting= false;
	finalizada = true;
	datos.add(new AGBasicString(requestId));
	if(this.buttonRef != null)buttonRef.reset();
	return datos;
}

public void processRequestError(){
	waiting= false;
	if(this.buttonRef != null)buttonRef.reset();
}

public void setData(String aData){
	data = aData;
	if(data==null) data = "";
}



}
