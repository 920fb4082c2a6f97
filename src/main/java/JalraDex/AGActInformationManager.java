/*
 * Collects up to five typed values, each with its own storage key, and writes them through
 * AGInformationManager when saveValues is called. Each setter records the value, its key and a
 * flag. Only flagged types are saved, so a type that was never set is skipped even though its
 * value holds a default. Calling a setter twice keeps only the last value and key.
 */
package JalraDex;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import ZaltaZa.AGInformationManager;

import QualeLin.AGBasicString;

public class AGActInformationManager extends AGActBasic {

	/**
	 * Created at construction and filled by the setters; release deletes all five key strings.
	 */
	private AGBasicString boolKey;
	private AGBasicString intKey;
	private AGBasicString floatKey;
	private AGBasicString longKey;
	private AGBasicString doubleKey;
	
	/**
	 * Set by the matching setter and never cleared, so from then on saveValues includes that type.
	 */
	private boolean saveBool;
	private boolean saveInt;
	private boolean saveFloat;
	private boolean saveLong;
	private boolean saveDouble;
	
	private boolean boolValue;
	private int intValue;
	private float floatValue;
	private long longValue;
	private double doubleValue;
	
	public AGActInformationManager() {
		super(AGObjective.get(AGObjective.Constants.SaveValue));

		boolKey = new AGBasicString(null);
		intKey = new AGBasicString(null);
		floatKey = new AGBasicString(null);
		longKey = new AGBasicString(null);
		doubleKey = new AGBasicString(null);
		
		saveBool = false;
		saveInt = false;
		saveFloat = false;
		saveLong = false;
		saveDouble = false;
		
		boolValue = false;
		intValue = 0;
		floatValue = 0.0f;
		longValue = 0;
		doubleValue = 0.0;
	}
	
	@Override
	public void release() {
		AGTemplateFunctions.Delete(this.boolKey);
		AGTemplateFunctions.Delete(this.intKey);
		AGTemplateFunctions.Delete(this.floatKey);
		AGTemplateFunctions.Delete(this.longKey);
		AGTemplateFunctions.Delete(this.doubleKey);
	}
	
	public void setBool(boolean value, String key)
	{
		this.boolValue = value;
		this.saveBool = true;
		this.boolKey.set(key);
	}
	
	public void setInt(int value, String key)
	{
		this.intValue = value;
		this.saveInt = true;
		this.intKey.set(key);
	}
	
	public void setFloat(float value, String key)
	{
		this.floatValue = value;
		this.saveFloat = true;
		this.floatKey.set(key);
	}
	
	public void setLong(long value, String key)
	{
		this.longValue = value;
		this.saveLong = true;
		this.longKey.set(key);
	}
	
	public void setDouble(double value, String key)
	{
		this.doubleValue = value;
		this.saveDouble = true;
		this.doubleKey.set(key);
	}
	
	/**
	 * The flags and values are left as they are afterwards, so a second call writes the same
	 * entries again.
	 */
	public void saveValues()
	{
		if ( this.saveBool) AGInformationManager.saveBoolean(this.boolKey.get(), this.boolValue);
		if ( this.saveInt ) AGInformationManager.saveInt(this.intKey.get(), this.intValue);
		if ( this.saveFloat ) AGInformationManager.saveFloat(this.floatKey.get(), this.floatValue);
		if ( this.saveLong ) AGInformationManager.saveLong(this.longKey.get(), this.longValue);
		if ( this.saveDouble) AGInformationManager.saveDouble(this.doubleKey.get(), this.doubleValue);
	}

	
}
