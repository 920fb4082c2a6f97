/*
 * Names the Facebook game-request actions and converts between these constants, their lowercase
 * strings and GameRequestContent.ActionType. stringValue and getByName round-trip all four
 * constants.
 */
package VelmeVo;

import QualeLin.AGBasicString;

import com.facebook.share.model.GameRequestContent;

//Interfaz called Facebook Dialogs

public enum AGFBActionType
{
    send(0),
    askfor(1),
    turn(2),
    non(3);
    
    /**
     * Equal to the ordinal for all four constants, 0 to 3.
     */
    private int value;
    
    private AGFBActionType(int value)
    {
        this.value = value; 
    }
    
    public int getValue()
    {
        return value;
    }
    
    public String stringValue()
    {
        // non has no case, so it keeps this default string.
        String valueString = "non";
        switch(this)
        {
            case send: valueString = "send";
                break;
            case askfor: valueString = "askfor";
                break;
            case turn: valueString = "turn";
                break;
        }
        
        return valueString;
    }
    
    public GameRequestContent.ActionType actionType()
    {
        GameRequestContent.ActionType requestType = GameRequestContent.ActionType.SEND;
        switch(this)
        {
            case send: requestType = GameRequestContent.ActionType.SEND;
                break;
            case askfor: requestType = GameRequestContent.ActionType.ASKFOR;
                break;
            case turn: requestType = GameRequestContent.ActionType.TURN;
                break;
            // non maps to TURN as well, so actionType cannot tell turn and non apart.
            case non: requestType = GameRequestContent.ActionType.TURN;
                break;
        }
        
        return requestType; 
    }
        
    
    /**
     * Checks askfor, send and turn in that order; any other string, including "non", gives non.
     */
    public static AGFBActionType getByName(String valueString)
    {
        AGFBActionType actType;
        
        if(AGBasicString.compareStrings(valueString, "askfor"))
        {
           actType = AGFBActionType.askfor;        
        }
        else if(AGBasicString.compareStrings(valueString, "send"))
        {
            actType = AGFBActionType.send;
        }
        else
        {
            if(AGBasicString.compareStrings(valueString, "turn"))
            {
               actType = AGFBActionType.turn; 
            }
            else
            {
                actType = AGFBActionType.non;
            }
            
        }
        return actType;
    } 
    
    
}
