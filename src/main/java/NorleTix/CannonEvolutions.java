/*
 * Holds a fixed progression of sixteen cannon evolutions in four colour tiers of four steps each,
 * every step unlocked at a game level and carrying power multipliers, a bar count and three shot
 * features. getByLevel maps a level to the latest step reached. getPowerOfEvolution combines a
 * step's multiplier with its features. createImage builds a scaled icon, with bar or star markers
 * showing the step within its tier.
 */
package NorleTix;

import RenlaLio.AGIcon;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import VelmeVo.AGEnumBaseWithKey;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import ElveVik.Tx;

public class CannonEvolutions extends AGEnumBaseWithKey 
{
	public AG2DRectTexture texture;
	/**
	 * Entries are listed with strictly rising thresholds, which getByLevel relies on.
	 */
	public int levelToEvolution;
	public int powerMultiplier;
	public int powerMultiplierForMainCannon;
	/**
	 * Ranges from 0 to 3 and chooses the markers that createImage draws.
	 */
	public int barrasAmarillas;
	public boolean haveDoubleCannon;
	public boolean haveBigShot;
	public boolean haveGunShot;
	
	public static enum Constants
	{
		Red,
		Red_1,
		Red_2,
		Red_3,
		Orange,
		Orange_1,
		Orange_2,
		Orange_3,
		Blue,
		Blue_1,
		Blue_2,
		Blue_3,
		Green,
		Green_1,
		Green_2,
		Green_3,
		LIMIT;
		
		public int value;
	
		private Constants() 
		{ 
			this.value = this.ordinal(); 
		}
	}
	
	public static final int limit = Constants.LIMIT.value;
	
	public CannonEvolutions(Constants key, String stringObjetoKey, AG2DRectTexture texture, int levelToEvolution, int powerMultiplier, int powerMultiplierForMainCannon, int barrasAmarillas, boolean haveDoubleCannon, boolean haveBigShot, boolean haveGunShot) 
	{
		super(key.value,stringObjetoKey);
		
		this.texture = texture;
		this.levelToEvolution = levelToEvolution;
		this.powerMultiplier = powerMultiplier;
		this.powerMultiplierForMainCannon = powerMultiplierForMainCannon;
		this.barrasAmarillas = barrasAmarillas;
		this.haveDoubleCannon = haveDoubleCannon;
		this.haveBigShot = haveBigShot;
		this.haveGunShot = haveGunShot;
	}
    
    @Override
	public void release()
	{
    	super.release();
	}
    
    public int getPowerOfEvolution()
    {
    	int power;
    	
    	// Double cannon and gun shot each double the multiplier, and big shot multiplies it by
    	// ten: Red_3 gives 2*2*1*10 = 40, Orange_3 gives 20*2*2*10 = 800, and Green gives
    	// 2500*1*2*1 = 5000.
    	power = powerMultiplier*(this.haveDoubleCannon?2:1)*(!this.haveGunShot?1:2)*(this.haveBigShot?10:1);
    	
    	return power;
    }
    
    public AGElement createImage(float x, float y, float size)
	{
		// The tier texture is the base image, and markers are added on top at offsets from y.
		AGComposedElement image = new AGComposedElement(this.texture,AG2DPoint.AG2DPointMake(x, y),1);
		
		// A value of 1 draws one bar at y-18, 2 adds a second bar at y-7, 3 draws a tinted star at
		// y-12 instead of bars, and 0 draws only the base.
		if(this.barrasAmarillas==1||this.barrasAmarillas==2)
		{
			AGIcon barra = new AGIcon(Tx.evolutionBarraAmarilla,AG2DPoint.AG2DPointMake(x, y-18),1);
			
			image.addElement(barra);
		}
		
		if(this.barrasAmarillas==2)
		{
			AGIcon barra = new AGIcon(Tx.evolutionBarraAmarilla,AG2DPoint.AG2DPointMake(x, y-7),1);
			
			image.addElement(barra);
		}
		
		if(this.barrasAmarillas==3)
		{
			AGIcon star = new AGIcon(Tx.starIconWhite,AG2DPoint.AG2DPointMake(x, y-12),0.4f);
			star.setColorAndObjective(AGColor.AGColorMake(248, 214, 54, 255));
			
			image.addElement(star);
		}
		
		// Called after all markers are added, so the size is set on the composed image with its
		// markers already in it.
		image.setSizeAndObjective(size);
		
		return image;
	}
    
    /*
	 * INSTANCES ACCESSED BY CONSTANTS AND BY NUM
	 */
    	
    public static CannonEvolutions[] evoluciones = new CannonEvolutions[]
    { 	 
    		new CannonEvolutions(Constants.Red,"red_evolution",Tx.evolutionIcon_Red, 1, 1, 1,0,false,false,false),
    		new CannonEvolutions(Constants.Red_1,"red_evolution_1",Tx.evolutionIcon_Red,30,1,2,1,true,false,false),
    		new CannonEvolutions(Constants.Red_2,"red_evolution_2",Tx.evolutionIcon_Red,100,1,5,2,false,true,false),
    		new CannonEvolutions(Constants.Red_3,"red_evolution_3",Tx.evolutionIcon_Red,200,2,10,3,true,true,false),
    		
    		new CannonEvolutions(Constants.Orange,"orange_evolution",Tx.evolutionIcon_Orange,300,60,25,0,false,false,true),
    		new CannonEvolutions(Constants.Orange_1,"orange_evolution_1",Tx.evolutionIcon_Orange,400,60,75,1,true,false,true),
    		new CannonEvolutions(Constants.Orange_2,"orange_evolution_2",Tx.evolutionIcon_Orange,550,25,200,2,false,true,true),
    		new CannonEvolutions(Constants.Orange_3,"orange_evolution_3",Tx.evolutionIcon_Orange,700,20,500,3,true,true,true),
    		
    		new CannonEvolutions(Constants.Blue,"blue_evolution",Tx.evolutionIcon_Blue,850,600,750,0,false,false,true),
    		new CannonEvolutions(Constants.Blue_1,"blue_evolution_1",Tx.evolutionIcon_Blue,1000,400,1000,1,true,false,true),
    		new CannonEvolutions(Constants.Blue_2,"blue_evolution_2",Tx.evolutionIcon_Blue,1250,100,2000,2,false,true,true),
    		new CannonEvolutions(Constants.Blue_3,"blue_evolution_3",Tx.evolutionIcon_Blue,1500,75,3000,3,true,true,true),
    		
    		new CannonEvolutions(Constants.Green,"green_evolution",Tx.evolutionIcon_Green,3500,2500,5000,0,false,false,true),
    		new CannonEvolutions(Constants.Green_1,"green_evolution_1",Tx.evolutionIcon_Green,10000,2000,10000,1,true,false,true),
    		new CannonEvolutions(Constants.Green_2,"green_evolution_2",Tx.evolutionIcon_Green,25000,750,20000,2,false,true,true),
    		new CannonEvolutions(Constants.Green_3,"green_evolution_3",Tx.evolutionIcon_Green,100000,750,50000,3,true,true,true)
    };
    
    public static CannonEvolutions get(Constants key){ return evoluciones[key.value]; }
    
    public static CannonEvolutions getByNum(int num){ return evoluciones[num]; }
    
    public static CannonEvolutions getByLevel(int level)
    {
    	// Stays null when level is below the first threshold, so level 0 returns null.
    	CannonEvolutions ev = null;

    	for(int i=0;i<limit;i++)
    	{
    		CannonEvolutions evo = CannonEvolutions.getByNum(i);
    		
    		// There is no early exit: each later entry whose threshold is met overwrites ev. For
    		// example, level 150 passes Red, Red_1 and Red_2 and returns Red_2.
    		if(level>=evo.levelToEvolution)
    		{
    			ev = evo;
    		}
    	}
    	
    	return ev;
    }
}
