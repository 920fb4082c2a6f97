/*
 * Pairs each block shape with two textures from Tx and a collision shape, and keeps one BlockType
 * per Constants value in a static array that is looked up by enum key or by index.
 */
package NorleTix;

import VelmeVo.AG2DShape;
import VelmeVo.AGEnumBase;

import BrabeRix.AG2DRectTexture;

import ElveVik.Tx;

public class BlockType extends AGEnumBase 
{
	public AG2DRectTexture relleno;
	public AG2DRectTexture marco;
	/**
	 * Circle blocks collide as an Ellipse shape rather than a circle-specific one.
	 */
	public AG2DShape.Constants collisionShape;
	
	public static enum Constants
	{
		Square,Circle,LIMIT;
		
		public int value;
	
		private Constants() 
		{ 
			this.value = this.ordinal(); 
		}
	}
	
	public static final int limit = Constants.LIMIT.value;
	
	public BlockType(Constants key, AG2DRectTexture relleno, AG2DRectTexture marco, AG2DShape.Constants collisionShape) 
	{
		super(key.value);
		
		this.relleno = relleno;
		this.marco = marco;
		this.collisionShape = collisionShape;
	}
    
    @Override
	public void release()
	{
    	super.release();
	}

    /*
	 * INSTANCES ACCESSED BY CONSTANTS AND BY NUM
	 */
    	
    public static BlockType[] blockTypes = new BlockType[]
    {
    		new BlockType(Constants.Square,Tx.blockSquareWhite,Tx.blockSquareWhiteMarco,AG2DShape.Constants.Square),
    		new BlockType(Constants.Circle,Tx.blockCircleWhite,Tx.blockCircleWhiteMarco,AG2DShape.Constants.Ellipse)
    };
    
    /**
     * Each array position must match key.value, so a new constant needs an entry at the same
     * position, added before LIMIT.
     */
    public static BlockType get(Constants key){ return blockTypes[key.value]; }
    
    public static BlockType getByNum(int num){ return blockTypes[num]; }
}
