/*
 * Tracks permanent bonus upgrades, each persisted through AGInformationManager as an enabled count
 * and a selectable flag that are read back when the static table is built. The game level decides
 * how many can be enabled in total, one per 20 levels. selectBonificationsToImprove offers three
 * distinct random entries by setting their flags. enableBonification on the chosen entry then
 * increments its count, clears every flag and refreshes prices or level state in MainMenu.
 * percentageEnabled turns the count into a fractional bonus.
 */
package NorleTix;

import VelmeVo.AGEnumBaseWithKey;

import ZaltaZa.AGInformationManager;

import AGMath.AGMath;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import Menus.MainMenu;

public class Bonifications extends AGEnumBaseWithKey 
{
	public AG2DRectTexture texture;
	public String descriptionKey;
	/**
	 * Number of game levels needed for each bonification slot, as used by
	 * canEnableNewBonification.
	 */
	public static final int levelToNextBonification = 20;
	
	public int enabledBonifications = 0;
	public int percentageExtra=0;
	
	public boolean canSelectBonification = false;
	
	public static enum Constants
	{
		PrestigeMultiplier,
		CannonsSpeed10,
		CannonsPower10,
		Discount5,
		Stars10,
		Orbs10,
		MachineGun10,
		LIMIT;
		
		public int value;
	
		private Constants() 
		{ 
			this.value = this.ordinal(); 
		}
	}
	
	public static final int limit = Constants.LIMIT.value;
	
	public Bonifications(Constants key, String stringObjetoKey, AG2DRectTexture texture, String descriptionKey, int percentageExtra) 
	{
		super(key.value,stringObjetoKey);
		
		this.texture = texture;
		this.descriptionKey = descriptionKey;
		// The storage names are the base-class key string plus a suffix, so changing the key
		// string changes which saved values are read.
		this.enabledBonifications = AGInformationManager.getInt(AGBasicString.concatenate(this.key.get(), "_enabled_cantity"),0);
		this.percentageExtra = percentageExtra;
		
		this.canSelectBonification = AGInformationManager.getBoolean(AGBasicString.concatenate(this.key.get(), "_enabled_for_select"),false);
	}
    
    @Override
	public void release()
	{
    	super.release();
	}

    /*
	 * INSTANCES ACCESSED BY CONSTANTS AND BY NUM
	 */
    	
    public static Bonifications[] bonificaciones = new Bonifications[]
    { 	 
    		new Bonifications(Constants.PrestigeMultiplier, "PrestigeMultiplier", Tx.stormIcon,"prestige_multiplier_description",10),
    		new Bonifications(Constants.CannonsSpeed10, "CannonsSpeed10", Tx.fasterLaunchIcon,"speed_quality_description",10),
    		new Bonifications(Constants.CannonsPower10, "CannonsPower10", Tx.cannonPowerIcon,"power_quality_description",10),
    		new Bonifications(Constants.Discount5, "Discount5", Tx.dollarIcon,"discount_explanation",5),
    		new Bonifications(Constants.Stars10, "Stars10", Tx.starsQuality,"stars_quality_description",10),
    		new Bonifications(Constants.Orbs10, "Orbs10", Tx.autoCannonWhiteOrb,"orbs_quality_explanation",10),
    		new Bonifications(Constants.MachineGun10, "MachineGun10", Tx.machineGunMulticolor,"machine_gun_quality_explanation",10)
    };
    
    public static Bonifications get(Constants key){ return bonificaciones[key.value]; }
    
    public static Bonifications getByNum(int num){ return bonificaciones[num]; }
    
    
    /**
     * The count is saved first, so the price refresh and the level reapply run with the new count
     * in place. After that every offer flag is cleared, so only one of the three offered entries
     * can be taken per offer.
     */
    public void enableBonification()
    {
    	this.enabledBonifications++;
    	
    	AGInformationManager.saveInt(AGBasicString.concatenate(this.key.get(), "_enabled_cantity"), this.enabledBonifications);
    	
    	//CON EL DESCUENTO SE ACTUALIZAN LOS PRECIOS
    	if(this.value==Constants.Discount5.value)
    	{
    		BoosterType.updateBoosterPrices();
    		AutoCannon.updateCannonPrices();
    	}
    	
    	//CON EL MULTIPLICADOR DE PRESTIGIO SE VUELVE A APLICAR EL NIVEL ACTUAL DEL JUEGO
    	if(this.value==Constants.PrestigeMultiplier.value)
	   	{
    		MainMenu.ref.setLevelOfGame(MainMenu.ref.nivelActual.get().longValue());
	   	}
    	
    	// Clearing every entry, not just this one, closes the current offer of three.
    	for(int i=0;i<limit;i++)
    	{
    		Bonifications boni = Bonifications.getByNum(i);
    		boni.canSelectBonification = false;
    		AGInformationManager.saveBoolean(AGBasicString.concatenate(boni.key.get(), "_enabled_for_select"), false);
    	}
    	
    	MainMenu.ref.checkBonificationsButtonStatus();
    }
    
    public void restartBonification()
    {
    	this.enabledBonifications = 0;
    	AGInformationManager.saveInt(AGBasicString.concatenate(this.key.get(), "_enabled_cantity"), this.enabledBonifications);
    }
    
    
    public float percentageEnabled()
    {
    	// Example: Discount5 enabled 3 times gives 5*3*0.01 = 0.15, and PrestigeMultiplier enabled
    	// twice gives 10*2*0.01 = 0.2.
    	return this.percentageExtra*this.enabledBonifications*0.01f;
    }
    
    public static boolean canEnableNewBonification()
    {
    	int currentEnabledBonifications = totalEnabledNotifications();
    	int bonificationsToEnable = 0;
    	
    	if(MainMenu.ref.nivelActual.get().longValue()>=levelToNextBonification)
    	{
    		// Both operands are integral, so the division already truncates: level 45 gives 45/20
    		// = 2 slots, while level 19 skips this branch and leaves 0.
    		bonificationsToEnable = AGMath.roundd(AGMath.roundfBaja(MainMenu.ref.nivelActual.get().longValue()/levelToNextBonification));
    	}
    	
    	// Compares allowed slots with the sum of all enabled counts; for example, level 45 with 1
    	// enabled returns true.
    	return bonificationsToEnable>currentEnabledBonifications;
    }
    
    public static int totalEnabledNotifications()
    {
    	int total = 0;
    	
    	for(int i=0;i<limit;i++)
    	{
    		total += Bonifications.getByNum(i).enabledBonifications;
    	}
    	
    	return total;
    }
    
    public static boolean hasSelectedBonificationsToImprove()
    {
    	boolean hasSelectedBonifications = false;
    	
    	for(int i=0;i<limit;i++)
    	{
    		if(Bonifications.getByNum(i).canSelectBonification)
    		{
    			hasSelectedBonifications = true;
    		}
    	}
    	
    	return hasSelectedBonifications;
    }
    
    public static void selectBonificationsToImprove()
    {
    	for(int i=0;i<limit;i++)
    	{
    		Bonifications boni = Bonifications.getByNum(i);
    		boni.canSelectBonification = false;
    		AGInformationManager.saveBoolean(AGBasicString.concatenate(boni.key.get(), "_enabled_for_select"), false);
    	}
    	
    	// -1 marks an empty slot, so it never matches a real index in the duplicate check.
    	int[] selectedCampers = new int[]{-1,-1,-1};
    	
    	for(int i=0;i<3;i++)
    	{
    		boolean foundCamper = false;
    		
    		while(!foundCamper)
    		{
    			// Draws until an index that is neither repeated nor excluded appears. This ends
    			// because Discount5 is the only entry that can be excluded, which leaves six of
    			// the seven candidates for three slots.
    			int num = AGMath.random(0, limit-1);
    			
    			boolean repeated = false;
    			
    			for(int j=0;j<3;j++)
    			{
    				if(num==selectedCampers[j]){repeated = true;}
    			}
    			
    			// Discount5 stops being offered once it has been enabled 9 times, which is 45
    			// percent.
    			if(!repeated&&num==Constants.Discount5.value&&Bonifications.get(Constants.Discount5).enabledBonifications>=9)
    			{
    				repeated = true;
    			}
    			
    			if(!repeated)
    			{
    				selectedCampers[i] = num;
    				foundCamper = true;
    			}
    		}
    	}
    	
    	for(int i=0;i<3;i++)
    	{
    		int numBonificacion = selectedCampers[i];
    		
    		Bonifications boni = Bonifications.getByNum(numBonificacion);
    		boni.canSelectBonification = true;
    		AGInformationManager.saveBoolean(AGBasicString.concatenate(boni.key.get(), "_enabled_for_select"), true);
    	}
    }
}
