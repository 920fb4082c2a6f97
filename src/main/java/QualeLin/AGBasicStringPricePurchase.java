/*
 * Shows a purchase's price text, looked up through the object store on demand and kept once found,
 * and returns a growing dot animation while it is still missing.
 */
package QualeLin;

import RalnoLix.AG;

import ObnoZo.ObnoZoObject;

import EltaTia.ObjectStore;

public class AGBasicStringPricePurchase extends AGBasicString {
	public int purchase;
	
	int waiterPoints;
	
	public AGBasicStringPricePurchase(int _purchase){
		super(null);
		purchase = _purchase;
		
		waiterPoints = 0;
	}
	
	public void release(){
		super.release();
	}
	
	public AGBasicStringPricePurchase copy(){
		AGBasicStringPricePurchase nuevo=new AGBasicStringPricePurchase(purchase);
		nuevo.init(this);
		return nuevo;
	}
	
	public void init(AGBasicStringPricePurchase obj){
		super.init(obj);
	}
	
	public String get(){
		if(_String==null){
			// The lookup repeats on every get until a price arrives.
			ObnoZoObject objst=AG.EM().ST().getObject(ObjectStore.getByNum(purchase).stringIDStore);
			if(objst!=null)set(objst.price.get());
		}
		if(_String==null)
		{
			// The counter runs 0 to 120 and wraps: 0–29 shows ".", 30–59 "..", 60–89 "...", 90–120
			// "....".
			waiterPoints++;
			if(waiterPoints>120)waiterPoints=0;
			
			if(waiterPoints<30)return ".";
			else if(waiterPoints>=30 && waiterPoints<60)return "..";
			else if(waiterPoints>=60 && waiterPoints<90)return "...";
			else return "....";
		}
		else return _String;
	}

}
