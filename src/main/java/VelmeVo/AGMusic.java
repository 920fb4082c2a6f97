/*
 * Registers the music tracks in a table indexed by their Constants ordinal, each with a name, a
 * loop flag and a resource identifier.
 */
package VelmeVo;

import ElveVik.ElveVik_2;

public class AGMusic extends AGEnumBase {


public static final int limit = Constants.LIMIT.value;
/**
 * Array order must match the Constants order because get reads engineMusic[value.value]. LIMIT has
 * no entry and serves only as the count.
 */
public static AGMusic[] engineMusic =  {
	new AGMusic(Constants.Null.value, "null", true, 0),
	new AGMusic(Constants.MainMenu.value, "main_menu", true, ElveVik_2.main_menu_music_id),
};

public enum Constants{
Null,
MainMenu,
LIMIT;
	public int value = ordinal();
}

public String name;
public boolean loop;
public int identifier;

public AGMusic(int value,String aName,boolean aLoop,int aIdentifier){
	super(value);
	
	name = aName;
	loop = aLoop;
	identifier = aIdentifier;
}


public void release(){
	super.release();
}

public static AGMusic get(Constants value){
	return engineMusic[value.value];
}

public static AGMusic getByValue(int value){
	return engineMusic[value];
}


}
