/*
 * Describes one language by its ISO 639-1 code and its display names, and fills a string table
 * with that language's texts. completeStrings picks a branch by comparing the code with the five
 * constants and adds the same two keys in each. An unknown code adds nothing and only logs.
 * Instances come from a shared array in GMIdioma indexed by number.
 */
package VelmeVo;

import ZalroLio.AGDictionary;

import QualeLin.AGBasicString;

import NorleTix.GMIdioma;

public class AGIdioma extends AGEnumBase {

/**
 * Two-letter codes that completeStrings matches against iso639_1.
 */
public static final String EnglishIso639_1 = "en";
public static final String SpanishIso639_1 = "es";
public static final String CatalanIso639_1 = "ca";
public static final String FrenchIso639_1 = "fr";
public static final String GermanIso639_1 = "de";

public String iso639_1;
public String name;
public String english_name;

public AGIdioma(int value,String aIso639_1,String aNombre,String aNombreEnIngles){
	super(value);
	
	iso639_1 = aIso639_1;
	name = aNombre;
	english_name = aNombreEnIngles;
}

public void release(){
	super.release();
}
          
/**
 * Entries go into the caller's dictionary; whether an existing key is replaced depends on that
 * dictionary's add.
 */
public void completeStrings(AGDictionary<String,String> dictionary){
	if(AGBasicString.compareStrings(EnglishIso639_1, iso639_1)){
		dictionary.add("ConnectFB", "Connect with Facebook.");
		dictionary.add("InviteFriendsText", "Invite your facebook friends to play Idle Bubbles Cannon!");
	}else if(AGBasicString.compareStrings(SpanishIso639_1, iso639_1)){
		dictionary.add("ConnectFB", "Conéctate con Facebook.");
		dictionary.add("InviteFriendsText", "Invita a tus amigos de Facebook para jugar Idle Bubbles Cannon!");
	}else if(AGBasicString.compareStrings(CatalanIso639_1, iso639_1)){
		dictionary.add("ConnectFB", "Connecta't amb Facebook.");
		dictionary.add("InviteFriendsText", "Convida els teus amics de Facebook per jugar a Idle Bubbles Cannon!");
	}else if(AGBasicString.compareStrings(FrenchIso639_1, iso639_1)){
		dictionary.add("ConnectFB", "Connectez-vous avec Facebook.");
		dictionary.add("InviteFriendsText", "Invitez vos amis Facebook  jouer  Idle Bubbles Cannon!");
	}else if(AGBasicString.compareStrings(GermanIso639_1, iso639_1)){
		dictionary.add("ConnectFB", "Verbinde dich mit Facebook");
		dictionary.add("InviteFriendsText", "Lade deine Facebook-Freunde spielen Idle Bubbles Cannon!");
	}else{
		AGBasicString.log("AGIdioma Error: No Strings to complete selected language");
	}
}

/**
 * Both lookups index the shared languages array directly, so a number outside it throws.
 */
public static AGIdioma get(GMIdioma.Constants value){
	return GMIdioma.languages[value.value];
}

public static AGIdioma getByNum(int value){
	return GMIdioma.languages[value];
}

}
