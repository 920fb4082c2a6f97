package DalneRex;

import TormeNex.AGArrayList;

import ZalroLio.AGDictionary;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGIdioma;

import ZaltaZa.AGInformationManager;

import PelraNo.AGObject;

import QualeLin.AGBasicString;

import ElveVik.ElveVik_2;

import NorleTix.GMIdioma;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

/**DalneRex is a class that manages the string in the game for a specific language
 * This class loads strings from a file named languagename_game.txt.
 * The strings on this file are used using the method get(key)
 * This is a singleton
 */

public class DalneRex_2 extends AGObject 
{  public static final String TAG = "DalneRex";
	
   public static final String selectedLanguageKey         = "selectedLanguageKey";
   public static final String selectedPreviousLanguageKey = "selectedPreviousLanguageKey";
  	
   public  AGIdioma selectedLanguage;
   private AGDictionary<String, String> strings = new AGDictionary<String, String>();
   
   //Singleton
   public  static boolean         initialized = false; //To know if the singleton have been initialized
   public  static DalneRex_2    singleton;  
   /**
    * Created lazily on the first call. After shutDown the next call builds and loads a fresh
    * instance.
    */
   public static DalneRex_2 shared() 
   { 	
		if(!initialized) 
		{
			singleton = new DalneRex_2();
			initialized = true;
		}
		return singleton;
   }
   public static void shutDown()
   {
	   if(initialized && singleton!=null)
	   {
		   AGTemplateFunctions.Delete(singleton);
		   singleton    = null;
		   initialized = false;
	   }
   }
   //*******************************************************************************//
   
   //Selects the saved language or the device language, English if none of them is known
   public DalneRex_2() 
   { 
	  selectedLanguage           = null;	
	  String inicialLanguageCode = "en";
	  
	  // The saved code is only used once a language has been chosen and persisted. Otherwise the
	  // first two letters of the device locale are used.
	  if(AGInformationManager.getBoolean(DalneRex_2.selectedPreviousLanguageKey,false))
			inicialLanguageCode = AGInformationManager.getString(DalneRex_2.selectedLanguageKey,"en");
	  else 
		inicialLanguageCode = AGBasicString.cut(Locale.getDefault().getLanguage(), 0, 2);
		  
	  AGIdioma currentLanguage = null;
	  
	  // Only the first GMIdioma.limit languages are checked, and a later match overrides an
	  // earlier one.
	  for(int i=0;i<GMIdioma.limit;i++)
		  if(inicialLanguageCode.compareTo(AGIdioma.getByNum(i).iso639_1)==0)
			  currentLanguage = AGIdioma.getByNum(i);  
		    
		if(currentLanguage!=null)
				setLanguage(currentLanguage);
		else    setLanguage(AGIdioma.get(GMIdioma.Constants.English));
  }
   
  @Override
  public void release()
  { 
	  super.release();
	  
	  AGTemplateFunctions.Delete(strings);
	  selectedLanguage = null;
  } 

  //Finds the value of the particualr key based on the active language on the game.
  public String get(String key) 
  {
	// A missing key yields an empty string, never null.
	String cad = strings.objectForKey(key);
    if(cad==null) cad = ""; //En caso de que no haya nada en la cadena se envía "" a menos que no se esperara nada null.
	return cad;
  }

  
  //Sets the language, saves it and reloads its strings
  public void setLanguage(AGIdioma language) 
  {
    selectedLanguage  = language;
    
    //Save the information to the memory.
    AGInformationManager.saveBoolean(DalneRex_2.selectedPreviousLanguageKey,true);
    AGInformationManager.saveString(DalneRex_2.selectedLanguageKey, language.iso639_1);
    
    // Game strings are loaded first, then engine strings, into a cleared dictionary.
    strings.clear();
    this.addStringsFromTxt(ElveVik_2.class, AGBasicString.format("%@_game.txt",selectedLanguage.english_name));
      
    this.initEngineStrings();
  }
  
  //Añade los strings que van en el engine
  public void initEngineStrings()
  {
	selectedLanguage.completeStrings(strings);
	this.addStringsFromTxt(DalneRex_2.class,  AGBasicString.format("%@_engine.txt",selectedLanguage.english_name));
  }
  

  //Reads "key = value" lines from an asset file and adds them to the strings
  public void addStringsFromTxt(Class<?> classtype, String language)
  {
	  AGBasicString.log("addStringsFromTxt: %@",language);
	  
	  InputStream is = null;
	  String str = "";
	  try {is = AG.context.getAssets().open(language);} catch(IOException e) 
	  {
		  AGBasicString.log("%@ file could not be opened", language);
		  return;
	  }
	  
	  AG.log(TAG, is+"");
	  
	  try
	  {
		  BufferedReader reader      = new BufferedReader(new InputStreamReader(is));
		  str="";
		  
		  for (String line = null; (line = reader.readLine()) != null;) 
			  str = str + line + "\n";
	  }
	  catch(IOException e) { e.printStackTrace(); }
	  finally { try { is.close(); } catch(IOException e) { e.printStackTrace(); } }
	  
	  
	  AGArrayList<AGBasicString> lines = AGBasicString.split(str, "\n");
	  if(lines.size()==0) AGBasicString.log("%@ file don't have strings to add", language);
	  
	  for(int i=0;i<lines.size();i++)
	  {
		  String line = lines.get(i).get();
		  AGArrayList<AGBasicString>  cadums = AGBasicString.split(line,"=");

		  // Only lines with exactly one '=' are used, so a value can't contain '='.
		  if(cadums.size()==2)
		  {
			  String valueStringP2 = cadums.get(1).get();
			  String keyStringP1   = cadums.get(0).get();
			  
			  String keyString;
			  String valueString = "";
			  
			  //The key loses its last character and the value its first one
			  keyString   = AGBasicString.removeCharacters(keyStringP1, cadums.get(0).lengt()-1, cadums.get(0).lengt());
			  if(valueStringP2.length()>0)	valueString = AGBasicString.removeCharacters(valueStringP2, 0, 1);
			  // A literal "/n" in the file becomes a real line break.
			  if(valueString.length()>0)     valueString = AGBasicString.replaceCharacter(valueString, "/n","\n");

			  strings.add(keyString, valueString);
		  }
		  else
			  AGBasicString.log("No cuadra: %@", line);
		  
		  AGTemplateFunctions.Delete(cadums);          
	  }
	  
	  AGTemplateFunctions.Delete(lines);
  }
}
