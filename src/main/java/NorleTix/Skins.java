/*
 * Defines the fixed set of color skins, each a pair of background and game colors plus a name key,
 * indexed by its constant's ordinal. selectSkin picks a skin by index, saves that index under
 * savedSkinKey and pushes its colors into the shared MainMenu instance. loadSelectedSavedSkin
 * reads the saved index back, defaulting to 1.
 */
package NorleTix;

import VelmeVo.AGEnumBaseWithKey;

import ZaltaZa.AGInformationManager;

import BrabeRix.AGColor;

import Menus.MainMenu;

public class Skins extends AGEnumBaseWithKey{
	public static final String savedSkinKey = "savedSkinKey";
	
	public AGColor backgroundColor;
	public AGColor gameColor;
	public String nameKey;
	
	
	/**
	 * Declaration order, not the names, sets each value: Skin_2 comes last with value 4, and the
	 * skins array follows this same order.
	 */
	public static enum Constants{ 
		Skin_0, Skin_1, Skin_3, Skin_4, Skin_2,
		
		LIMIT; 
		public int value; private Constants(){ 
			value = ordinal();
		}
	};
	public static final int limit = Skins.Constants.LIMIT.value;
	/**
	 * Colors are given as 0 to 255 components with alpha 255, background first, then game color.
	 */
	public static Skins skins[] = new Skins[]{
		new Skins(Constants.Skin_0, "Skin_0", 
				AGColor.AGColorMake(56.00f, 34.00f, 34.00f, 255.00f),
				AGColor.AGColorMake(237.00f, 225.00f, 225.00f, 255.00f),
				"skin_name_0"),
		
		new Skins(Constants.Skin_1, "Skin_1", 
				AGColor.AGColorMake(28.00f, 28.00f, 28.00f, 255.00f),
				AGColor.AGColorMake(41.00f, 42.00f, 43.00f, 255.00f),
				"skin_name_1"),
		
		new Skins(Constants.Skin_3, "Skin_3", 
				AGColor.AGColorMake(40.00f, 94.00f, 145.00f, 255.00f),
				AGColor.AGColorMake(26.00f, 66.00f, 105.00f, 255.00f),
				"skin_name_3"),
		
		new Skins(Constants.Skin_4, "Skin_4", 
				AGColor.AGColorMake(37.00f, 41.00f, 60.00f, 255.00f),
				AGColor.AGColorMake(54.00f, 57.00f, 71.00f, 255.00f),
				"skin_name_4"),
		
		new Skins(Constants.Skin_2, "Skin_2", 
				AGColor.AGColorMake(212.00f, 82.00f, 81.00f, 255.00f),
				AGColor.AGColorMake(255.00f, 182.00f, 181.00f, 255.00f),
				"skin_name_2")
	};
	/**
	 * Set only by selectSkin; loadSelectedSavedSkin returns a skin without assigning it here.
	 */
	public static Skins selected = null;
	
	public Skins(	Constants constant_, String key_,
					AGColor backgroundColor_, AGColor gameColor_,
					String nameKey_){
		super(constant_.value, key_);
		
		backgroundColor = backgroundColor_;
		gameColor = gameColor_;
		
		nameKey = nameKey_;
	}
	
	@Override
	public void release(){
		super.release();
	}
	
	/**
	 * Writes into MainMenu.ref, so MainMenu must already exist when a skin is applied.
	 */
	public void initBaseColors(){
		MainMenu.ref.backgroundColor = backgroundColor;
		MainMenu.ref.gameColor = gameColor;
	}
	
	/**
	* <h1>loadSelectedSavedSkin</h1>
	* Carga el skin seleccionado con guardado previo
	*/
	public static Skins loadSelectedSavedSkin(){
		// With nothing saved, the default 1 yields Skin_1. Otherwise the saved number is the index
		// written by selectSkin.
		return getByNum( 
				AGInformationManager.getInt( savedSkinKey, 1) );
	}
	
	/**
	 * Order matters: the skin is resolved and saved first, then its colors are copied into
	 * MainMenu before MainMenu is told to recolor.
	 */
	public static void selectSkin( int newSelectedSkinNumberKey ){
		selected = getByNum( newSelectedSkinNumberKey );
		
		AGInformationManager.saveInt(savedSkinKey, selected.value);
		
		selected.initBaseColors();
		MainMenu.ref.changeColorOfSelectedSkin();
	}
	
	public static Skins get(Constants constant_){
		return skins[constant_.value];
	}
	
	public static Skins getByNum( int num ){
		return skins[ num ];
	}
}
