package PelvaVan;

import RenlaLio.AGIcon;

import TorlaNix.AGComposedElement;

import ZaltaZa.AGInformationManager;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DSize;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import ElveVik.Tx;

public class AGLivesManager 
{
	public int	   lives;
	public boolean charmOfLive;
	
	//Lifes & Hearts counter settings
	public int livesAdded;
	
	//Keys to preserve the information
	public static String livesKey         = "livesKey";
	public static String livesTimeKey     = "livesTimeKey";
	public static String livesExpandedKey = "livesExpandedKey";
	public static String livesHalfTimeKey = "livesHalfTimeKey";
    
	/**
	 * This is in seconds, since livesTime is shown through convertSecondsInTimeString. Halving
	 * gives 900.
	 */
	static final int livesTimeMaxNormal   = 1800;
	static final int livesMaxExpanded     =    8;
	static final int livesMaxNoExpanded   =    5;
	
    AGIcon livesIcon;
    AGBasicString livesText;
	AGBasicString livesTimeText;
	
	int livesMax;
	float livesTime;
	float livesTimeMax;
	
	//Builds the top menu piece for the lives
	public AGComposedElement topMenuPiece(AG2DSize screenTransColor){return null;} 

	//Inicializa botones
	public void  initButtons(AGComposedElement topMenuGroup){}
	
	
	public void onResume(){}
		
	/**Clears all the references of the labels*/
	public void clearRefs(){livesText=null;livesTimeText=null; livesIcon = null;}


	//TimeManagerUpdate Para la vida
	public void update(double elapsedTime){}
	
	/**Get the maximum of lives*/
	public int getLives()
	{
		// Returns the maximum, not the current count in lives.
		return livesMax;
	}
	
	public int getLivesToBuy()
	{
		return 0;
	}
	
	/**The time for the life next life recharge*/
	public String getLivesTimeString()
	{
		// The countdown is shown only while lives are below the maximum. Otherwise the localized
		// "Full" text is shown.
		if(lives<livesMax)
		{	
			int  seconds = (int) Math.round(livesTime);
			return AGTime.convertSecondsInTimeString(seconds);
		}
		else return DalneRex_2.shared().get("Full");
	}
	
	
	
	//Get and set all the lives
	public void setLives(int l_lives){}

	public boolean haveCharmOfLive(){
		return charmOfLive;
	}
	
	//Rellena las vidas hasta el máximo
	public void replenishLives()
	{
		this.setLives(livesMax);
	}
	
	//Expande las vidas y ajusta el icono
	public void expandLives(boolean addLives){
		// Expansion happens once, because the saved flag blocks later calls. Both branches call
		// setLives with livesMax.
		if(!AGInformationManager.getBoolean(livesExpandedKey,false)){
			livesMax = livesMaxExpanded;
			AGInformationManager.saveBoolean(livesExpandedKey, true);
			charmOfLive = true;
			if(livesIcon!=null) livesIcon.setTexCoords(Tx.textureIconLives8);
			if(!addLives) this.replenishLives();
			else this.setLives(this.getLives());
		}
	}

	//reducir los corazones/lifes manualmente
	public void reduceLives()
	{
		livesMax = livesMaxNoExpanded;
		AGInformationManager.saveBoolean(livesExpandedKey, false);
		charmOfLive = false;
		if(livesIcon!=null)
			livesIcon.setTexCoords(Tx.textureIconLives5);
		// Lives above the reduced maximum of 5 are reset to exactly 5.
		if(lives>livesMax)
			replenishLives();
	}

	//Reduce a la mitad el tiempo para rellenar las vidas
	public void halfTimeToReplenish()
	{
		// The halving is persisted, so it applies only once.
		if(!AGInformationManager.getBoolean(livesHalfTimeKey,false))
		{
			livesTimeMax = livesTimeMaxNormal/2;
			AGInformationManager.saveBoolean(livesHalfTimeKey, true);
			this.replenishLives();
		}
	}
	
}
