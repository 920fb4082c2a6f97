/*
 * Describes five card rarities, each with a main colour, a top colour, an info button colour and a
 * name key, kept as shared instances in a static array indexed by Constants value.
 */
package NorleTix;

import VelmeVo.AGEnumBase;

import BrabeRix.AGColor;

public class CardType extends AGEnumBase 
{
	public AGColor color;
	public AGColor topColor;
	/**
	 * Common uses the light grey constant here, while every other rarity reuses its top colour.
	 */
	public AGColor infoButtonColor;
	/**
	 * Name keys do not follow the constant names: Rare uses "uncommon" and RareRare uses "rare".
	 */
	public String nameKey;
	
	public static enum Constants
	{
		Common,Rare,RareRare,Epic,Legendary,LIMIT;
		
		public int value;
	
		private Constants() 
		{ 
			this.value = this.ordinal(); 
		}
	}
	
	/**
	 * These colours must stay above card_types, because static initializers run in textual order
	 * and later fields would still be null when the array is built.
	 */
	public static AGColor commonColor = AGColor.AGColorMake(134, 151, 171, 255);
	public static AGColor rareColor = AGColor.AGColorMake(64, 165, 82, 255);
	public static AGColor rarerareColor = AGColor.AGColorMake(0, 88, 170, 255);
	public static AGColor epicColor = AGColor.AGColorMake(134, 44, 214, 255);
	public static AGColor legendaryColor = AGColor.AGColorMake(252, 121, 39, 255);
	
	public static AGColor commonColorTop = AGColor.AGColorMake(255, 255, 255, 255);
	public static AGColor rareColorTop = AGColor.AGColorMake(82, 200, 95, 255);
	public static AGColor rarerareColorTop = AGColor.AGColorMake(0, 175, 255, 255);
	public static AGColor epicColorTop = AGColor.AGColorMake(183, 100, 245, 255);
	public static AGColor legendaryColorTop = AGColor.AGColorMake(252, 172, 91, 255);

	public static final int limit = Constants.LIMIT.value;
	
	public CardType(Constants key, AGColor color, AGColor topColor, AGColor infoButtonColor, String nameKey) 
	{
		super(key.value);
		
		this.color = color;
		this.topColor = topColor;
		this.infoButtonColor = infoButtonColor;
		this.nameKey = nameKey;
	}
    
    @Override
	public void release()
	{
    	super.release();
	}

    /*
	 * INSTANCES ACCESSED BY CONSTANTS AND BY NUM
	 */
    	
    public static CardType[] card_types = new CardType[]
    { 	 
    		new CardType(Constants.Common, commonColor, commonColorTop, AGColor.AGColorGreyLight, "common"),
    		new CardType(Constants.Rare, rareColor, rareColorTop, rareColorTop, "uncommon"),
    		new CardType(Constants.RareRare, rarerareColor, rarerareColorTop, rarerareColorTop, "rare"),
    		new CardType(Constants.Epic, epicColor, epicColorTop, epicColorTop, "epic"),
    		new CardType(Constants.Legendary, legendaryColor, legendaryColorTop, legendaryColorTop, "legendary")
    };
    
    public static CardType get(Constants key){ return card_types[key.value]; }
    
    /**
     * Valid for 0 to limit-1, that is 0..4; passing limit throws ArrayIndexOutOfBoundsException.
     */
    public static CardType getByNum(int num){ return card_types[num]; }
}
