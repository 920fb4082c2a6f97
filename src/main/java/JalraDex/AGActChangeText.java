/*
 * Carries a replacement text for a ChangeText act, plus an optional second string. The act owns
 * both strings: release deletes them, and copy and init build new strings from their contents
 * instead of sharing the objects.
 */
package JalraDex;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;

import QualeLin.AGBasicString;

public class AGActChangeText extends AGAct
{
	public AGBasicString text;
	/**
	 * Stays null until setInterchangeString is called; release and init check for null before
	 * using it.
	 */
	public AGBasicString interchangeText;
	
	public AGActChangeText(String nuevoTexto)
	{
		
		
		super(AGObjective.get(AGObjective.Constants.ChangeText),false,0,0);
		text= new AGBasicString(nuevoTexto);
		interchangeText = null;
		
		
	}
	
	public void release()
	{
		AGTemplateFunctions.Delete(text);
		if(interchangeText != null) AGTemplateFunctions.Delete(interchangeText);
		super.release();
	}
	
	public AGActChangeText copy()
	{
		AGActChangeText actText= new AGActChangeText(text.get());
		actText.init(this);
		return actText;
	}
	
	public void init(AGActChangeText actText)
	{
		super.init(actText);
		
		if(actText.interchangeText != null) interchangeText = new AGBasicString(actText.interchangeText.get());
	}
	
	public AGBasicString getString()
	{
		return this.text;
	}
	
	public AGBasicString getInterchangeString()
	{
		return this.interchangeText;
	}
	
	public void setString(AGBasicString str)
	{
		this.text = str;
	}
	
	public void setInterchangeString(AGBasicString str)
	{
		this.interchangeText = str;
	}
	
	
	

}
