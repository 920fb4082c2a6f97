/*
 * Registers sound effects in a table indexed by Constants. Each entry loads its name plus ".ogg"
 * with its repeat count, except Null, which has no sound and ignores play and stop. playSound
 * checks the effects switch and playSoundMusic checks the music switch before playing.
 */
package VelmeVo;

import RalnoLix.AG;

import SoldaDex.RevolverSound;

import QualeLin.AGBasicString;

public class AGSound extends AGEnumBase {

public static final int limit = Constants.LIMIT.value;
public static AGSound[] engineSounds =  {
	new AGSound(Constants.Null.value, "",1),
	new AGSound(Constants.PopupClick.value, "popup_click",3),
	new AGSound(Constants.PopupCancel.value, "popup_cancel",3),
};

public enum Constants{
Null,
PopupClick,
PopupCancel,
LIMIT;
	public int value = ordinal();
}

public String name;
public int repeticiones;
public RevolverSound sound;

public AGSound(int value,String aName,int aRepeticiones){
	super(value);
	
	name = aName;
	repeticiones = aRepeticiones;
	sound = null;
	// Null keeps sound as null, so every later method checks for null before use.
	if(this.value != Constants.Null.value){
		sound = new RevolverSound(AGBasicString.concatenate(name,".ogg"),repeticiones);
	}
}


public void release(){
	if(sound != null)sound.release();
	super.release();
}

public void playSound(){
	if(AG.EM().SM().sfxStatus){
		if(sound != null)sound.playSound();
	}
}

public void playSoundMusic(){
	if(AG.EM().SM().musicStatus){
		if(sound != null)sound.playSound();
	}
}

public void stop(){
	if(sound != null)sound.stopAll();
}

public static AGSound get(Constants value){
	return engineSounds[value.value];
}

public static AGSound getByNum(int value){
	return engineSounds[value];
}

}
