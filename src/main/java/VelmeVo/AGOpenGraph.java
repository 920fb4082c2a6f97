/*
 * Defines the game's own open-graph objects in a table indexed by Constants, runs their effects,
 * and offers lookups across this table and a second one in GMOpenGraph. ogSendActivity applies the
 * effect of receiving an object; for Vida it adds one life only while getLivesToBuy is positive,
 * and reports whether it did so. The general lookups scan by object id or by value. They search
 * the second table, numbered from limit upward, only when the first table gave no match.
 */
package VelmeVo;

import RalnoLix.AG;

import DallaTix.DallaTixUser;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import NorleTix.GMOpenGraph;

public class AGOpenGraph extends AGBasicOpenGraph {

public static final int limit = Constants.LIMIT.value;
static AGOpenGraph[] engineGraphObjects =  {
		new AGOpenGraph(Constants.Vida.value,"FB_OG_OBJECT_ID","title_vida_og","https://games.example/og/Vida.php","askfor_vida","send_vida",Tx.textureIconLives5,"title_vida_send","title_vida_askfor",null,"message_vida_send","message_vida_askfor",null),
};

public enum Constants{
Vida,
LIMIT;
	public int value = ordinal();
    public static Constants get(int value) throws IllegalArgumentException {
        try {
            return Constants.values()[value];
        } catch( ArrayIndexOutOfBoundsException e ) {
            throw new IllegalArgumentException("Unknown enum AGOpenGraph.Constants :" + value);
        }
    }
}

public AGOpenGraph(int Value,String Aobject_id,String Atitle_text,String Aimage_url,String Aaskfor_icon,String Asend_icon,AG2DRectTexture AogIcon,String Asend_text,String Aaskfor_text,String Aaskfor_subtle_text,String Asend_message,String Aaskfor_message,String Aog_og){
	super(true,Value,Aobject_id,Atitle_text,Aimage_url,Aaskfor_icon,Asend_icon,AogIcon,Asend_text,Aaskfor_text,Aaskfor_subtle_text,Asend_message,Aaskfor_message,Aog_og);
}

public void release(){
	super.release();
}

public boolean ogSendActivity(String data,DallaTixUser from){
	boolean res = false;
	// Constants.get turns the stored value back into a constant and throws
	// IllegalArgumentException for an out-of-range value.
	Constants dc = Constants.get(value);
	switch (dc){
	case Vida:
		if(AG.EM().LM().getLivesToBuy()>0){
	        AG.EM().LM().setLives(AG.EM().LM().getLives() + 1);
	        res = true;
		}
		break;
	default:
		break;
	}
	return res;
}

/**
 * Returns false for every constant; no case changes any state.
 */
public boolean ogAskforActivity(){
	boolean res = false;
	Constants dc = Constants.get(value);
	switch (dc){
	case Vida:
		break;
	default:
		break;
	}
	return res;
}

public static AGOpenGraph get(Constants value){
	return engineGraphObjects[value.value];
}

public static AGOpenGraph getByValue(int value){
	return engineGraphObjects[value];
}

public static AGBasicOpenGraph getByNameGeneral(String openGraphId){
	AGBasicOpenGraph openGraph = null;
	// The loop has no break, so if two entries share an id the last one found wins.
	for(int i =0, m=limit; i<m; ++i){
		AGBasicOpenGraph og = getByValue(i);
		if(AGBasicString.compareStrings(og.object_id, openGraphId)){
			openGraph = og;
		}			
	}
	if(openGraph == null){
		// The second table is read at indices from limit up to limit plus GMOpenGraph.limit minus
		// one; with limit at 1, that starts at index 1.
		for(int i =limit, m=limit+GMOpenGraph.limit; i<m; ++i){
			AGBasicOpenGraph og = GMOpenGraph.getByValue(i);
			if(AGBasicString.compareStrings(og.object_id, openGraphId)){
				openGraph = og;
			}			
		}
	}
	return openGraph;
}

public static AGBasicOpenGraph getByValueGeneral(int value){
	AGBasicOpenGraph og = null;
	for(int i =0, m=limit; i<m; ++i){
		AGBasicOpenGraph og2 = getByValue(i);
		if(og2.value == value){
			og = og2;
		}			
	}
	if(og == null){
		for(int i =limit, m=limit+GMOpenGraph.limit; i<m; ++i){
			AGBasicOpenGraph og2 = GMOpenGraph.getByValue(i);
			if(og2.value == value){
				og = og2;
			}			
		}
	}
	return og;
}




}
