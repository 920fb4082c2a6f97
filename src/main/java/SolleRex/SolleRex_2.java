/*
 * Supplies the request parameters and result callbacks for sending and recovering data, and the
 * list of initial connections. Both parameter builders send the shared local user's num_id as one
 * key/value pair. The error callbacks log under TAG and the success callbacks do nothing. The
 * initial connection list starts empty and EvroZo_2 fills it.
 */
package SolleRex;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleString;

import EvroZo.AGConnectionBase;
import EvroZo.EvroZo_2;

import RalnoLix.AG;

import DallaTix.AGFB;

import QualeLin.AGBasicString;

public class SolleRex_2 
{
    private static final boolean logInitialConnections = 							false;
    private static final String TAG = 												"SolleRex";

    public SolleRex_2()
    {
    	
    }
    
    //release
	public void release()
	{
	}
	//release

    //Connections Inits
    public static AGArrayList<AGConnectionBase> getInitialFBConnections()
    {
        // A fresh list is built on every call, so callers never share or reuse one another's
        // connection lists.
        final AGArrayList<AGConnectionBase> array = new AGArrayList<AGConnectionBase>();

        // The engine fills the list, so its contents depend entirely on EvroZo_2.
        EvroZo_2.initialConnectionsEngine(array);

        //return an array
        return array;
    }

    public static void finishConnections()
    {
    }

    public static void finishLoginCorrecto()
    {
    }
    //Connections Inits

    //Send Data
	public AGArrayList<AGDoubleString> sendDataParameters()
	{
		AGArrayList<AGDoubleString> parametros = new AGArrayList<AGDoubleString>();
		
		// The long num_id becomes decimal text under the key "num_id", so 42 is sent as "42". This
		// reads the shared local user, which must already be present.
		parametros.add(new AGDoubleString(new AGBasicString("num_id"), 			new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
	    
		return parametros;
	}
	
	public void sendDataCorrect(String datos) 					{ 	}
	/**
	 * Only the error outcome is logged. A successful send discards the response text.
	 */
	public void sendDataError(String datos)						{ 	AG.log(TAG, "sendDataError: " + datos); 						}
	//Send Data
	
	//Recover Data
	public AGArrayList<AGDoubleString> recoverDataParameters()	
	{ 	
		AGArrayList<AGDoubleString> parametros = new AGArrayList<AGDoubleString>();
		
		// This is the same single pair as sendDataParameters, so send and recover requests
		// identify the user the same way.
		parametros.add(new AGDoubleString(new AGBasicString("num_id"), 			new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id))));
	    
		return parametros;		
	}
	
	public void recoverDataCorrect(String datos)
	{ 
	}
	
	public void recoverDataError(String datos)
	{
		// The log line carries the raw response text, which is the only trace of a failed
		// recovery.
		AG.log(TAG, "recoverDataError: " + datos); 

	}
	//Recover Data
}
