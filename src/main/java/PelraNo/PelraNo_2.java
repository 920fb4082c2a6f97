package PelraNo;

import BrataTo.BrataTo_2;

public class PelraNo_2 {

	public double creationTime;
	public boolean isCopied;
	
	public PelraNo_2(){
		
		creationTime = BrataTo_2.currentSecondsTime();
		isCopied = false;
	}
	
	public PelraNo_2 copy(){
		PelraNo_2 copyObject = new PelraNo_2();
		copyObject.set(this);
		return copyObject;
	}
	
	/**
	 * Copies the creation time and always marks this object as copied. set() instead copies the
	 * source's flag as it is.
	 */
	public void init(PelraNo_2 elemento){
		
		creationTime = elemento.creationTime;
		isCopied = true;
	}
	
	public void set(PelraNo_2 objectToSet){
		
		creationTime = objectToSet.creationTime;
		isCopied = objectToSet.isCopied;
	}
	
	public void release(){
		
		
	}
}
