/*
 * Lists the star multiplier upgrades, each tied to a multiplier factor and to the store product
 * that unlocks it, stored by constant ordinal. ObjectStore's purchase handling upgrades the entry
 * matching a bought star pack, and its multiplier roll reads starsMultiplier from owned entries.
 */
package NorleTix;

import AGConstants.AGConstants;

import VelmeVo.PelraNoStoreType;

import BrabeRix.AG2DRectTexture;

import ElveVik.Tx;

import EltaTia.ObjectStore;

public class Stars extends EnumUpgradable{
	/**
	 * Ordinals double as indexes into stars and as the range scanned by ObjectStore's multiplier
	 * roll, so the array must stay in this order.
	 */
	public static enum Constants{ 
		Stars1, Stars2, Stars3, Stars4, Stars5, Stars10, Stars25, Stars50,  
		LIMIT; 
		public int value; private Constants(){ 
			value = ordinal();
		}
	};
	public static final int limit = Stars.Constants.LIMIT.value;
	/**
	 * Stars1 uses the primary currency texture, multiplier 1 and the Null product, so it has no
	 * purchase of its own.
	 */
	public static Stars[] stars = new Stars[]{
		new Stars(	Constants.Stars1, "Stars1", 
					AGConstants.texturePrimaryCurrency, "stars1",
					0, "stars1", "multiply_stars_explanation", 1, 
					ObjectStore.Constants.Null),
		
		new Stars(	Constants.Stars2, "Stars2", 
					Tx.star_x2, "stars2",
					0, "stars2", "multiply_stars_explanation", 2, 
					ObjectStore.Constants.StarX2),
		
		new Stars(	Constants.Stars3, "Stars3", 
					Tx.star_x3, "stars3",
					0, "stars3", "multiply_stars_explanation", 3, 
					ObjectStore.Constants.StarX3),
		
		new Stars(	Constants.Stars4, "Stars4", 
					Tx.star_x4, "stars4",
					0, "stars4", "multiply_stars_explanation", 4, 
					ObjectStore.Constants.StarX4),
		
		new Stars(	Constants.Stars5, "Stars5", 
					Tx.star_x5, "stars5",
					0, "stars5", "multiply_stars_explanation", 5, 
					ObjectStore.Constants.StarX5),
		
		new Stars(	Constants.Stars10, "Stars10", 
					Tx.star_x10, "stars10",
					0, "stars10", "multiply_stars_explanation", 10, 
					ObjectStore.Constants.StarX10),
		
		new Stars(	Constants.Stars25, "Stars25", 
					Tx.star_x25, "stars25",
					0, "stars25", "multiply_stars_explanation", 25, 
					ObjectStore.Constants.StarX25),
		
		new Stars(	Constants.Stars50, "Stars50", 
					Tx.colorful_prop_tx, "stars50",
					0, "stars50", "multiply_stars_explanation", 50, 
					ObjectStore.Constants.StarX50)
	};
	/**
	 * Factor returned by ObjectStore.getStarMultiplierValue when this entry is drawn.
	 */
	public int starsMultiplier;
	/**
	 * Store product that grants this upgrade; Stars1 points to Null.
	 */
	public ObjectStore.Constants purchase;
	
	public Stars(	Constants constant_, String key_, 
					AG2DRectTexture texture_, String newTextureNameTx,
					int startValue_, String nameKey_, String descriptionKey_,
					int newStarsMultiplier_, ObjectStore.Constants newPurchase_){
		// Only Stars1 passes 1 in the fifth base argument, and every other entry passes 0. The
		// remaining base arguments are the same for all stars, with PelraNoStoreType.Others as the
		// type.
		super(	constant_.value, key_, 
				texture_, true, (constant_ == Constants.Stars1 ? 1 : 0), 1, 
				newTextureNameTx,
				startValue_, 0L, nameKey_, descriptionKey_, false, 0, 
				0, false, PelraNoStoreType.Others);
		
		starsMultiplier = newStarsMultiplier_;
		
		purchase = newPurchase_;
	}
	
	@Override
	public void release(){
		super.release();
	}
	
	public static Stars get(Constants constant_){
		return stars[constant_.value];
	}
	
	public static Stars getByNum(int num){
		return stars[num];
	}
	
	/**
	 * Converts an index to a constant, reporting an out-of-range index as an
	 * IllegalArgumentException.
	 */
	public static Constants getConstant(int number_) 
			throws IllegalArgumentException{
		try{
			return Constants.values()[number_];
		}
		catch(ArrayIndexOutOfBoundsException e){
			throw new IllegalArgumentException("Unknown enum Stars.Constants :" 
												+ number_);
		}
	}
}
