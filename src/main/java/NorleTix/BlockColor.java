/*
 * Defines four block colours as RGBA values and wraps each one in a BlockColor instance indexed by
 * its Constants ordinal, so callers get the same shared object whether they look it up by enum key
 * or by integer.
 */
package NorleTix;

import VelmeVo.AGEnumBase;

import BrabeRix.AGColor;

public class BlockColor extends AGEnumBase 
{
	public AGColor color;
	
	/**
	 * These static colours must stay declared above blockColors, because static fields initialize
	 * in textual order and the array would otherwise be built with null colours.
	 */
	public static AGColor red = AGColor.AGColorMake(226,66,88,255);
	public static AGColor green = AGColor.AGColorMake(144,186,82,255);
	public static AGColor blue = AGColor.AGColorMake(79,138,212,255);
	public static AGColor yellow = AGColor.AGColorMake(243,202,82,255);
	
	public static enum Constants
	{
		Red,Green,Blue,Yellow,LIMIT;
		
		public int value;
	
		private Constants() 
		{ 
			this.value = this.ordinal(); 
		}
	}
	
	public static final int limit = Constants.LIMIT.value;
	
	public BlockColor(Constants key, AGColor color) 
	{
		super(key.value);
		
		this.color = color;
	}
    
    @Override
	public void release()
	{
    	super.release();
	}

    /*
	 * INSTANCES ACCESSED BY CONSTANTS AND BY NUM
	 */
    
    public static BlockColor[] blockColors = new BlockColor[]
    {
    		new BlockColor(Constants.Red, red),
    		new BlockColor(Constants.Green, green),
    		new BlockColor(Constants.Blue,blue),
    		new BlockColor(Constants.Yellow, yellow)
    };
    
    public static BlockColor get(Constants key){ return blockColors[key.value]; }
    
    /**
     * num must be in 0..limit-1, because LIMIT has no entry; passing 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static BlockColor getByNum(int num){ return blockColors[num]; }
}
