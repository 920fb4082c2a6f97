package QualeLin;

import MidaVel.AGNumber;

import GarraRel.AGTemplateFunctions;

import AGMath.AGMath;

import JalraDex.AGActBasic;

import BrataTo.AGTime;

public class AGBasicStringNumber<T extends Number> extends AGBasicString {
	AGNumber<T> _refNumber;
    public float valueMultiplier;//value that multiplies the real number
    public boolean rounded;//if the final value will be rounded
	
	public double numero;//used to not use AGNumber.
	public boolean isTimeNumber;//if it is date and hours for show Ex: 01:34
	public boolean changeWhenTimeIs0;//when the counter is finish change string
	public int decimals;//number of decimals
	public boolean twoValues;//if the letters for hours / minutes / seconds are one or two letters(h / hr)
	public boolean letters;//if the letters for hours / minutes / seconds will be shown(ex. 1h)
	public boolean reduceWithLetters;//use letters to reduce
	public int minuteLetters;//two letters for minutes and one letter for hour
	public AGBasicString append;//string that goes with the number
	public AGBasicString preText;//string that goes before of the number
	public AGBasicString stringWhenValueIs0;//string shown instead of the number when the value is 0
	public boolean isAffectedByTime;//if the value is minor when time is passing
	public AGActBasic activityWhen0;
	
	
	public AGBasicStringNumber(AGNumber<T> _refNumber) {
		super(null);
		this._refNumber=_refNumber;
		valueMultiplier=1;
		rounded=false;
		
		numero = 0;
		isTimeNumber = false;
		changeWhenTimeIs0 = false;
		decimals = 0;
		twoValues = false;
		letters = false;
		reduceWithLetters = false;
		minuteLetters=3;//two letters of minutes and one from hour
		
		append =new AGBasicString(null);
		preText =new AGBasicString(null);
		stringWhenValueIs0 =new AGBasicString(null);
		isAffectedByTime = false;
		activityWhen0 =null;
	}
	
	public void release(){
		_refNumber=null;
		AGTemplateFunctions.Delete(append);
		AGTemplateFunctions.Delete(preText);
		AGTemplateFunctions.Delete(stringWhenValueIs0);
		if(activityWhen0!=null)AGTemplateFunctions.Delete(activityWhen0);
		super.release();
	}
	
	public AGBasicStringNumber<T> copy(){
		// The copy shares the same _refNumber and takes the text shown at zero.
		AGBasicStringNumber<T> nuevo=new AGBasicStringNumber<T>(_refNumber);
		nuevo.init(this);
		return nuevo;
	}
	
	public void init(AGBasicStringNumber<T> obj){
		super.init(obj);
		set(obj._String);
		valueMultiplier = obj.valueMultiplier;
		rounded = obj.rounded;
		numero = obj.numero;
		isTimeNumber = obj.isTimeNumber;
		changeWhenTimeIs0 = obj.changeWhenTimeIs0;
		decimals = obj.decimals;
		twoValues = obj.twoValues;
		letters = obj.letters;
		reduceWithLetters = obj.reduceWithLetters;
		minuteLetters=obj.minuteLetters;
		
		// Copies text values rather than sharing objects, because release deletes these members.
		append.set(obj.append.get());
		preText.set(obj.preText.get());
		stringWhenValueIs0.set(obj.stringWhenValueIs0.get());
		isAffectedByTime = obj.isAffectedByTime;
		// Each owner gets its own activity copy, since release deletes it.
		activityWhen0 =obj.activityWhen0!=null?obj.activityWhen0.copy():null;
	}
	
	
	
	/**
	 * The activity is applied and updated on every frame while the value stays at or below 0, not
	 * just once.
	 */
	public void update(double deltaTime){
		super.update(deltaTime);
		if(activityWhen0!=null){
			double n=getNumericValue();
			if(!getIsUnlimited()){
				if(n<=0){
					activityWhen0.applyModifier(null);
					activityWhen0.update(deltaTime);
				}
			}
		}
	}
	
	//if the string will change for the set when the value is 0
	public void setChangeWhenTimeIs0(String string){
		changeWhenTimeIs0 =true;
		set(string);
	}
	
	/**
	 * Elapsed seconds are subtracted before the multiplier is applied: numero 60, 15 s elapsed,
	 * multiplier 2 → 90.
	 */
	double getNumericValue(){
		double num=0;
		if(_refNumber!=null)num=_refNumber.get().doubleValue();
		else num=numero;
		if(isAffectedByTime)num=num-(AGTime.currentSecondsTime()-creationTime);
		num*=valueMultiplier;
		if(rounded)num=AGMath.rounddf((float)num);
		return num;
	}
	
	public boolean getIsUnlimited(){
		if(_refNumber!=null)return _refNumber.isUnlimited;
		return false;
	}
	
	/**
	 * Precedence is unlimited (∞), then the stored text once the value reaches 0, then time or
	 * number formatting. preText and append wrap every case, including ∞.
	 */
	public String get(){
		String ret=null;
		double n=getNumericValue();
		
		if(getIsUnlimited())ret="\u221e";
		else
		{
			if(changeWhenTimeIs0 && n<=0){
				ret=super.get();
			}else{
				
				if(isTimeNumber){//return time string 00:00:00
					ret = AGTime.convertSecondsInTimeStringVariableDefineMinuteLength(AGMath.roundl(n), twoValues, letters,minuteLetters);
				}else{
					String tempString=null;
					if(reduceWithLetters){
						tempString=AGMath.reduceByLetterLetter(n);
						n=AGMath.reduceByLetterNumber(n);
						// Snaps near-integers so 1.995 shows as "2" rather than "2.00".
						if( n-AGMath.rounddBaja(n)<0.01f || n-AGMath.rounddBaja(n)>0.99f )n=Math.round(n);
						
						// This overwrites the decimals field, so the choice made here stays after
						// reduceWithLetters is turned off.
						if(n-AGMath.rounddBaja(n) > 0)decimals=2;
						else decimals=0;
						
					}
					if(decimals>0)ret=AGBasicString.stringValueOfFloatWithDecimals((float)n, decimals);
					else ret=AGBasicString.stringValueOfLong((long)n);
					if(tempString!=null)ret=AGBasicString.concatenate(ret, tempString);
					
				}
				// Compares the value after reduction and rounding, so a value that only rounds to
				// 0 also shows this text.
				if(stringWhenValueIs0.get()!=null && n==0)ret=stringWhenValueIs0.get();
			}
		}
		
		//adds the text before and after the number
		if(preText.get()!=null)ret=concatenate(preText.get(), ret);

		if(append.get()!=null)ret=concatenate(ret, append.get());
		
		
		return ret;
	}
}
