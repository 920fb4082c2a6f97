/*
 * Holds a fixed table of store products, one per Constants entry, and the static logic that looks
 * them up and applies a purchase. Each table slot sits at its constant's ordinal, so get, getByNum
 * and getConstant translate between enum, index and product. getByID and getByKTID scan the table
 * for a store or ktplay identifier and fall back to the Null entry. procesarCompra takes a
 * purchased store identifier and grants the matching rewards through Stars, Cards, Props,
 * currencies and menus. getStarMultiplierValue counts owned star upgrades and randomly returns one
 * owned multiplier or 1.
 */
package EltaTia;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import RalnoLix.AG;

import VelmeVo.PelraNoStoreType;

import PrileRel.AGAnalytics;

import VeldaNo.PelraNoStore;

import ZaltaZa.AGInformationManager;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import QuataLin.AGMenu;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.GMMenu;
import NorleTix.Props;
import NorleTix.Stars;

import Menus.MainMenu;

public class ObjectStore extends PelraNoStore{ 
	/**
	 * Each constant's value is its ordinal and serves as the index into objects, so the entries in
	 * objects have to follow this declaration order. LIMIT is not a product; its ordinal, 20,
	 * equals the number of table entries.
	 */
	public static enum Constants{ 
		Null,
		Pack_Lives, Expand_lives, Half_time_replenish, RemoveADS,
		StarX2, StarX3, StarX4, StarX5, StarX10, StarX25, StarX50, 
		Gems1, Gems2, Gems3, Gems4, Gems5, Gems6,
		SkillPoints, PropsBundle,

		LIMIT; 
		public int value; private Constants(){ 
			value = ordinal();
		}
	};
	/**
	 * Upper bound for the lookup loops; it counts every product, Null included.
	 */
	public final static int limit = ObjectStore.Constants.LIMIT.value;
	/**
	 * Arguments per entry, as passed to PelraNoStore: constant, store identifier, ktplay
	 * identifier, texture, amount, name, description, stackable flag, store type and price. Null
	 * and the three lives entries have no store identifiers, and SkillPoints and PropsBundle have
	 * no ktplay identifier, so the ID scans compare against null for them.
	 */
	public static ObjectStore[] objects = new ObjectStore[]{ 
		new ObjectStore( 	
				Constants.Null.value, 
				null, null, 
				AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 0, 0),
				0, "name", "description", 
				false, PelraNoStoreType.Others, 0),
		
		
		new ObjectStore(	
				Constants.Pack_Lives.value, 
				null, null,
				AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024), 
				20, "name", "pack_lives_description",
				true, PelraNoStoreType.Lives, 0), 
		
		
		new ObjectStore( 	
				Constants.Expand_lives.value, 
				null, null,
				AG2DRectTexture.AG2DRectTextureMake(	354, 
														166, 
														85, 103, 
														1024, 1024),
				200, "name", "expand_lives_description",
				false, PelraNoStoreType.Lives, 0),
		
		
		new ObjectStore(	
				Constants.Half_time_replenish.value,
				null, null, 
				AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024), 
				200, "name", "half_time_replenish_description",
				false, PelraNoStoreType.Lives, 0),
		
		
		new ObjectStore(
				Constants.RemoveADS.value, 
				"remove_ads_idle_bubbles_cannon", 
				"kt_remove_ads", 
				Tx.iconRemoveADS,
				0, "Remove ADS", "description",
				false, PelraNoStoreType.Others, 9.00
				),
		
		new ObjectStore(
				Constants.StarX2.value, 
				"star_x2", 
				"kt_star_2",
				Tx.star_x2,
				0, "Stars X2", "description",
				false, PelraNoStoreType.Others, 1.50
				),
		
		new ObjectStore(
				Constants.StarX3.value, 
				"star_x3",
				"kt_star_3",
				Tx.star_x3,
				0, "Stars X3", "description",
				false, PelraNoStoreType.Others, 2.80
				),
		
		new ObjectStore(
				Constants.StarX4.value, 
				"star_x4",
				"kt_star_4",
				Tx.star_x4,
				0, "Stars X4", "description",
				false, PelraNoStoreType.Others, 4.00
				),
		
		new ObjectStore(
				Constants.StarX5.value, 
				"star_x5",
				"kt_star_5",
				Tx.star_x5,
				0, "Stars X5", "description",
				false, PelraNoStoreType.Others, 5.50
				),
		
		new ObjectStore(
				Constants.StarX10.value, 
				"star_x10",
				"kt_star_10",
				Tx.star_x10,
				0, "Stars X10", "description",
				false, PelraNoStoreType.Others, 12.50),
		
		new ObjectStore(
				Constants.StarX25.value, 
				"star_x25",
				"kt_star_25",
				Tx.star_x25,
				0, "Stars X25", "description",
				false, PelraNoStoreType.Others, 21.00),
		
		new ObjectStore(
				Constants.StarX50.value,
				"star_x50",
				"kt_star_50",
				Tx.colorful_prop_tx,
				0, "Stars X50", "description",
				false, PelraNoStoreType.Others, 32.00),
		
		new ObjectStore(
				Constants.Gems1.value, 
				"gems_pack_1",
				"kt_gems_pack1",
				AGConstants.textureSecondaryCurrency,
				100, "Gems Pack 1", "description",
				true, PelraNoStoreType.SecondaryCurrency, 3.50),
		
		new ObjectStore(
				Constants.Gems2.value, 
				"gems_pack_2",
				"kt_gems_pack2",
				AGConstants.textureSecondaryCurrency,
				225, "Gems Pack 2", "description",
				true, PelraNoStoreType.SecondaryCurrency, 7.00),
		
		new ObjectStore(
				Constants.Gems3.value, 
				"gems_pack_3",
				"kt_gems_pack3",
				AGConstants.textureSecondaryCurrency,
				500, "Gems Pack 3", "description",
				true, PelraNoStoreType.SecondaryCurrency, 14.00),
		
		new ObjectStore(
				Constants.Gems4.value, 
				"gems_pack_4",
				"kt_gems_pack4",
				AGConstants.textureSecondaryCurrency,
				800, "Gems Pack 4", "description",
				true, PelraNoStoreType.SecondaryCurrency, 21.00),
		
		new ObjectStore(
				Constants.Gems5.value, 
				"gems_pack_5",
				"kt_gems_pack5",
				AGConstants.textureSecondaryCurrency,
				1400, "Gems Pack 5", "description",
				true, PelraNoStoreType.SecondaryCurrency, 35.00),
		
		new ObjectStore(
				Constants.Gems6.value, 
				"gems_pack_6",
				"kt_gems_pack6",
				AGConstants.textureSecondaryCurrency,
				3000, "Gems Pack 6", "description",
				true, PelraNoStoreType.SecondaryCurrency, 70.00),
		
		new ObjectStore(
				Constants.SkillPoints.value, 
				"skill_points_pack",
				null,
				Tx.relampago,
				10, "Skill Points", "description",
				true, PelraNoStoreType.CurrencyIdx2, 10.00),
		
		new ObjectStore(
				Constants.PropsBundle.value, 
				"prop_bundle",
				null,
				Tx.prop_bundle,
				0, "Props Bundle", "description",
				true, PelraNoStoreType.Others, 7.00)
		
	}; 
	
	/**
	* Constructor
	* @param newStringID_ identificador del producto en la tienda
	* @param newKtplayStringID_ identificador del producto en ktplay
	*/
	public ObjectStore(	int newConstant_, 
							String newStringID_, 
							String newKtplayStringID_, 
							AG2DRectTexture newTexture_,
							int newAmount_, String newNameTx, String newDescriptionTx,
							boolean newStackable_, 
							PelraNoStoreType newType_, double newPrice_){
		// Forwards every argument unchanged to PelraNoStore; this class adds no fields of its own.
		super(	newConstant_, 
				newStringID_, 
				newKtplayStringID_,
				newTexture_,
				newAmount_, newNameTx, newDescriptionTx,
				newStackable_, 
				newType_, newPrice_);
	}
	
	@Override
	public void release(){
		super.release();
	}
	
	/**
	 * Builds a composed element from this product's texture at minPosition, then rescales it into
	 * the given min and max bounds. The factor passed to setSizeAndObjective is the target size
	 * over the texture's original size, not over the current size.
	 */
	@Override
	public AGElement icon(	AG2DPoint minPosition, float minSizeWidth_, float minSizeHeight_, 
							float maxSizeWidth_, float maxSizeHeight_){		
		AGComposedElement iconElement = 
				new AGComposedElement(texture, minPosition, 2.0f);
		ObjectStore object = get(Constants.RemoveADS);
		
		if(	stringIDStore != null && 
			object.stringIDStore != null){
			AGBasicString.compareStrings(
					stringIDStore, 
					get(Constants.RemoveADS).stringIDStore);
		}
		
		// Example: an original width of 100 with a minimum of 150 gives a factor of 1.5.
		if( iconElement.shape.size.width < minSizeWidth_ )
			iconElement.setSizeAndObjective( 
					minSizeWidth_ / iconElement.texCoords.original.size.width);
		
		if( iconElement.shape.size.height < minSizeHeight_ )
			iconElement.setSizeAndObjective( 
					minSizeHeight_ / iconElement.texCoords.original.size.height);
		
		
		// The max checks run after the min checks, so when the bounds conflict the max wins.
		// Example: a factor of 1.5 from the min check on an original width of 100, with a max
		// width of 120, is reset here to 1.2.
		if( iconElement.shape.size.width > maxSizeWidth_ )
			iconElement.setSizeAndObjective( 
					maxSizeWidth_ / iconElement.texCoords.original.size.width);
		
		if( iconElement.shape.size.height > maxSizeHeight_ )
			iconElement.setSizeAndObjective( 
					maxSizeHeight_ / iconElement.texCoords.original.size.height);
		
		return iconElement;
	}
	
	/**
	 * Works only because objects follows Constants order, so an ordinal is also the table index.
	 */
	public static ObjectStore get(Constants constant){ 
		return objects[ constant.value ]; 
	}
	
	/**
	 * Raw index lookup; an index outside 0..limit-1 throws ArrayIndexOutOfBoundsException from the
	 * array access.
	 */
	public static ObjectStore getByNum(int num){
		return objects[num];
	}
	
	/**
	 * Maps an index to its enum constant. A negative index or one above LIMIT's ordinal becomes an
	 * IllegalArgumentException carrying the number.
	 */
	public static Constants getConstant(int number_) 
			throws IllegalArgumentException{
		try{
			return Constants.values()[number_];
		}
		catch(ArrayIndexOutOfBoundsException e){
			throw new IllegalArgumentException(
					"Unknown enum ObjectStore.Constants :" + number_);
		}
	}
	
	/**
	 * Scans every product and keeps the last one whose store identifier matches. With no match it
	 * returns the Null entry.
	 */
	public static ObjectStore getByID( String identifier ){
		ObjectStore object;
		
		object = get( Constants.Null );
		for( int i = 0; i < limit; i++ ){
			ObjectStore currentObject = 
					get( getConstant( i ) );
			
			if( AGBasicString.compareStrings( identifier, 
								currentObject.stringIDStore)){
				object = currentObject;
			}
		}
		
		return object;
	}
	
	/**
	 * Same scan as getByID, but over ktplay identifiers, returning the Null entry when nothing
	 * matches.
	 */
	public static ObjectStore getByKTID( String ktID ){
		ObjectStore object;
		
		object = get( Constants.Null );
		
		for( int i = 0; i < limit; i++ ){
			ObjectStore currentObject = 
					get( getConstant( i ) );
			
			if( AGBasicString.compareStrings(ktID, 
											currentObject.ktplay_stringIDStore) ){
				object = currentObject;
			}
		}
		
		return object;
	}
	
	/**
	 * Applies the effects of one purchase identified by its store identifier. The checks are
	 * independent ifs, so each branch whose product matches runs. restored_ only controls
	 * analytics: restored purchases log nothing, and new ones log one of two events chosen by the
	 * saved PrimeraMuestraTecnologias flag.
	 */
	public static void procesarCompra(String stringIDPurchased_, boolean restored_){ 
		if( !restored_ ){
			if( !AGInformationManager.getBoolean("PrimeraMuestraTecnologias", false) )
				AGAnalytics.shared().adjust_logEvent("n9mp4j");
			else
				AGAnalytics.shared().adjust_logEvent("bytf2w");
		}
			
		
		// Refreshes the remove-ads button only while the MainMenu view is current. The null check
		// on actualView must come before its viewName is read.
		if( AGBasicString.compareStrings(stringIDPurchased_, 
										get( Constants.RemoveADS ).stringIDStore) &&
				AG.EM().VM().actualView != null &&
				AGBasicString.compareStrings("MainMenu", 
						AG.EM().VM().actualView.viewName.get()) ){
				MainMenu.ref.checkShowRemoveAdsButton();
		}
		
		// Each star pack raises the matching Stars upgrade by 1 and closes the BoosterInfo menu.
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.StarX2 ).stringIDStore) ){
				Stars.get(Stars.Constants.Stars2).upgradeAttribute(1, false);
				AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
		}
		
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.StarX3 ).stringIDStore) ){
				Stars.get(Stars.Constants.Stars3).upgradeAttribute(1, false);
				AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
		}
		
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.StarX4 ).stringIDStore) ){
				Stars.get(Stars.Constants.Stars4).upgradeAttribute(1, false);
				AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
		}
		
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.StarX5 ).stringIDStore) ){
				Stars.get(Stars.Constants.Stars5).upgradeAttribute(1, false);
				AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
		}
		
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.StarX10 ).stringIDStore) ){
				Stars.get(Stars.Constants.Stars10).upgradeAttribute(1, false);
				AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
		}
		
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.StarX25 ).stringIDStore) ){
				Stars.get(Stars.Constants.Stars25).upgradeAttribute(1, false);
				AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
		}
		
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.StarX50 ).stringIDStore) ){
				Stars.get(Stars.Constants.Stars50).upgradeAttribute(1, false);
				AG.EM().MM().removeMenu(GMMenu.Constants.BoosterInfo.value);
		}
		
		// First-purchase bonus: three rare cards while Gems1's purchasedCounter is 0 or below. The
		// counter's value at this point decides whether the bonus is given.
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.Gems1 ).stringIDStore) &&
				get( Constants.Gems1 ).purchasedCounter <= 0 ){
			for( int i = 0; i < 3; i++ )
				Cards.giveCardOfType( CardType.Constants.Rare, false, false );
		}
		
		// Gems4 gives a different bonus per count: counter 0 adds 5 StarsQuality4 cards, counter 1
		// adds 5 PowerQuality4 cards, and from 2 on nothing extra.
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.Gems4 ).stringIDStore) ){
				if( get( Constants.Gems4 ).purchasedCounter <= 0 )
					Cards.get(Cards.Constants.StarsQuality4).addCards(false, 5);
				
				if( get( Constants.Gems4 ).purchasedCounter == 1 )
					Cards.get(Cards.Constants.PowerQuality4).addCards(false, 5);
		}
		
		// Gems5 adds 5 PowerQuality5 cards only while its counter is 0 or below.
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.Gems5 ).stringIDStore) &&
				get( Constants.Gems5 ).purchasedCounter <= 0 ){
				Cards.get(Cards.Constants.PowerQuality5).addCards(false, 5);
		}
		
		// Skill points add 250 to the secondary currency and 10 to the currency at index 2, both
		// with the same tracking labels.
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.SkillPoints ).stringIDStore) ){
			AG.EM().MMC().secondary.addCurrency(250L, true, true, true, "skill_points", "skill_points_offer");
			AG.EM().MMC().currencies.get(2).addCurrency(10L, true, true, true, "skill_points", "skill_points_offer");
		}
		
		// Adds 3 to every prop's available count and saves each new count under the prop key
		// followed by available_props. For example, a prop holding 2 ends with 5.
		if( AGBasicString.compareStrings(stringIDPurchased_, 
				get( Constants.PropsBundle ).stringIDStore) ){
			for( int i = 0; i < Props.limit; i++ ){
				Props prop = Props.getByNum(i);
				
				prop.availableProps.set( prop.availableProps.get().intValue() + 3 );
				AGInformationManager.saveInt(
						AGBasicString.concatenate( prop.key.get(), "available_props"), 
						prop.availableProps.get().intValue());
			}
			
			// Afterwards all menus are cleared, the secondary currency is selected, and a copy of
			// the CleanPrize menu is shown with useBoolean set and a value of 50.
			AG.EM().MM().removeAllMenus();
			AG.EM().MMC().selected = AG.EM().MMC().secondary;
			
			AGMenu cleanLidMenu = 
					GMMenu.get(GMMenu.Constants.CleanPrize).copy();
			
			cleanLidMenu.useBoolean = true;
			cleanLidMenu.useValue = 50L;
			
			AG.EM().MM().addMenu(cleanLidMenu, false);
		}
	}
	

	/**
	 * Counts owned star upgrades, meaning levelUpgrade above 0, over every Stars entry including
	 * Stars1. The count becomes a chance: 1 or fewer gives 0, 2 gives 50, 3 gives 65, 4 gives 75,
	 * 5 gives 90, and more gives 95. Example: 3 owned gives 65, and a draw of 0..100 at or below
	 * 65 returns a random owned multiplier; otherwise the result is 1.
	 */
	public static int getStarMultiplierValue(){ 
		Stars starsOBJ;
		int multiplier = 0;
		int numAvailablesStarUpg = 0;
		int percent = 0;
		
		for( int i = 0; i < Stars.limit; i++ ){ 
			starsOBJ = Stars.getByNum(i);
			 
			if( starsOBJ.levelUpgrade.get().intValue() > 0 ){ 
				numAvailablesStarUpg++;
			} 
		} 
		
		if( numAvailablesStarUpg <= 1 )
			percent = 0;		
		else if( numAvailablesStarUpg == 2 )
			percent = 50;		
		else if( numAvailablesStarUpg == 3 )
			percent = 65;		
		else if( numAvailablesStarUpg == 4 )
			percent = 75;		
		else if( numAvailablesStarUpg == 5 )
			percent = 90;		
		else 
			percent = 95;		
		
		
		// The count check also blocks entry when fewer than two are owned, since a draw equal to 0
		// would otherwise pass the percent test.
		if( AGMath.random(0, 100) <= percent &&
			numAvailablesStarUpg >= 2){ 
			int randSTar = 1;
			
			// Picks random star upgrades until one that is owned is found
			while(multiplier == 0){ 
				// The draw starts at index 1, skipping Stars1, and multiplier only acts as a found
				// flag. The returned value is the drawn entry's starsMultiplier, for example 10
				// for Stars10.
				starsOBJ = Stars.getByNum( 
						AGMath.random(1, Stars.limit - 1) 
						);
				
				if( starsOBJ.getLevelUpgrade() > 0 ){
					multiplier = 1;
					randSTar = starsOBJ.starsMultiplier;
				} 
			} 
			
			return randSTar;
		} 
	
		return 1; 
	} 
}
