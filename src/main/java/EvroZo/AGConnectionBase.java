/*
 * Holds the settings and status of one outgoing request: the target link or graph path, whether it
 * runs asynchronously, its name/value parameters and the expected AGConnectionResponse kind. The
 * constructor sets every status flag to false and leaves the optional fields null. connect does
 * nothing in this class, and finishConnection records the outcome. release deletes the link, the
 * parameter list and the field strings that this object holds.
 */
package EvroZo;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleString;
import MidaVel.AGMethod;

import GarraRel.AGTemplateFunctions;

import PelraNo.AGObject;

import QualeLin.AGBasicString;

public class AGConnectionBase extends AGObject
{
    public static final String TAG = "AGConnectionBase";

    public AGBasicString link_graphPath; // URL normal link / Graph Path FB
    public boolean async;
    public boolean connectionStarted;
    public AGArrayList<AGDoubleString> parametros; // Parameters
    public AGMethod parametersFunction;
    
    public boolean receivedResponse;
    public boolean isCorrectResponse;
    public boolean canBeIncorrect;
    
    public AGBasicString fieldsString;
    
    public AGBasicString fieldsKey;
    
    public AGConnectionType connectionType; // Si es GET o POST
    public AGConnectionResponse responseType; // Si es JSON o String

    public AGConnectionBase(String link, boolean async, AGArrayList<AGDoubleString> parameters, AGConnectionResponse responseType)
    {
        this.link_graphPath = new AGBasicString( link );
        this.async = async;
        this.connectionStarted = false;
        
        // The caller's list is stored as given, not copied, and release passes it to
        // AGTemplateFunctions.Delete, so the list lives only as long as this object.
        this.parametros = parameters;
        this.parametersFunction = null;
        
        this.receivedResponse = false;
        this.isCorrectResponse = false;
        this.canBeIncorrect = false;
        
        this.fieldsString = null;
        
        this.fieldsKey = null;
        
        this.connectionType = null;
        this.responseType = responseType;
    }
    
    @Override
    public void release()
    {
        super.release();
        
        AGTemplateFunctions.Delete(this.link_graphPath);
        
        // parametros, fieldsString and fieldsKey can be null (the constructor leaves the last two
        // null), so each is checked before deletion; link_graphPath is always built by the
        // constructor.
        if (this.parametros != null)
        {
            AGTemplateFunctions.Delete(this.parametros);
        }
        
        this.parametersFunction = null;
        
        if (this.fieldsString != null)
        {
            AGTemplateFunctions.Delete(this.fieldsString);
        }
        
        if (this.fieldsKey != null)
        {
            AGTemplateFunctions.Delete(this.fieldsKey);
        }
        
        this.connectionType = null;
        
        this.responseType = null;
    }
    
    public void connect()
    {
        
    }
    
    /**
     * Clears connectionStarted and sets receivedResponse, so a finished request reads
     * started=false and received=true, with the outcome kept in isCorrectResponse.
     */
    public void finishConnection(boolean correct)
    {
        this.connectionStarted = false;
        this.receivedResponse = true;
        this.isCorrectResponse = correct;
    }
}
