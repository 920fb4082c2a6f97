/*
 * Represents a language change as an act: the constructor fixes the SetLanguage objective with no
 * waiting and zero values and keeps the target language, which copies share and release sets to
 * null.
 */
package JalraDex;

import VelmeVo.AGIdioma;
import VelmeVo.AGObjective;

public class AGActChangeLanguage extends AGAct {

	
	public AGIdioma idioma;
	
	
	
	public AGActChangeLanguage(AGIdioma _idioma)
	{
		super(AGObjective.get(AGObjective.Constants.SetLanguage),false,0,0);
		idioma=_idioma;
	}
	
	
	public void release()
	{
		super.release();
		idioma=null;
	}
	
	public AGActChangeLanguage copy()
	{
		AGActChangeLanguage actChangeLanguage= new AGActChangeLanguage(idioma);
		actChangeLanguage.init(this);
		return actChangeLanguage;
	}
	
	public void init(AGActChangeLanguage actChangeLanguage)
	{
		super.init(actChangeLanguage);
	}
	
	
	
	public AGIdioma getIdioma()
	{
		return idioma;
	}
	
	
	
	
	
}
