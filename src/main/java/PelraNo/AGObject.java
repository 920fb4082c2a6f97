/*
 * A base object that records its creation time from AGTime.currentSecondsTime. copy builds a new
 * object and then overwrites its time and isCopied flag with the source's; init takes only the
 * time and always sets isCopied true.
 */
package PelraNo;

import BrataTo.AGTime;

public class AGObject {

	public double creationTime;
	public boolean isCopied;
	
	public AGObject(){
		
		creationTime = AGTime.currentSecondsTime();
		isCopied = false;
	}
	
	public AGObject copy(){
		AGObject copyObject = new AGObject();
		copyObject.set(this);
		return copyObject;
	}
	
	public void init(AGObject elemento){
		
		creationTime = elemento.creationTime;
		isCopied = true;
	}
	
	public void set(AGObject objectToSet){
		
		creationTime = objectToSet.creationTime;
		isCopied = objectToSet.isCopied;
	}
	
	public void release(){
		
		
	}
}
