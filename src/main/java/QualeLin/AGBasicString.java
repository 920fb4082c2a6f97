/*
 * Wraps one nullable Java string as a game object and adds static helpers that turn numbers into
 * text, parse text into numbers, format, split, cut and search strings. Instance state is only the
 * string field, written by set and read by get, which subclasses override to build text on demand.
 * copy builds a new instance from the string, then init copies the base object state. update does
 * nothing here, so subclasses can hook per-frame work into it.
 */
package QualeLin;

import TormeNex.AGArrayList;

import RalnoLix.AG;

import PelraNo.AGObject;

import java.util.Locale;

public class AGBasicString extends AGObject{

	String _String=null;
	
	public AGBasicString(String _string){
		super();
		set(_string);
	}
	
	public AGBasicString copy(){
		// The string goes through the constructor, while init carries over the inherited object
		// state.
		AGBasicString nuevo=new AGBasicString(_String);
		nuevo.init(this);
		return nuevo;
	}
	
	public void init(AGBasicString obj){
		super.init(obj);
	}
	
	public void set(String _string){
		_String=null;
		if(_string!=null)_String=_string;
	}
	
	public String get(){return _String;}
	
	public String getCopy(){
		return _String;//copy of string is the same
	}
	
	public int lengt(){
		int l=0;
		// A null string counts as length 0, not an error.
		if(_String!=null)l=_String.length();
		return l;
	}
	
	public static String stringValueOfInt(int _i){
		return stringValueOfLong(_i);
	}
	
	public static String stringValueOfLong(long _l){
		return String.valueOf(_l);
	}
	
	public static String stringValueOfFloat(float _f){
		// Truncates toward negative infinity at two decimals: 3.149 gives floor(314.9)=314, so
		// 3.14, and -1.234 gives floor(-123.4)=-124, so -1.24.
		return String.valueOf((float)(Math.floor(_f*100)/100.0));
	}
	
	public static String stringValueOfFloatWithDecimals(float f, int decimals) {
		// Builds the pattern from the count and rounds: decimals 2 and 3.14159 give "%.2f" and
		// "3.14"; Locale.US keeps '.' as separator.
		return String.format(Locale.US,"%." + decimals + "f", f);
	}
	
	public static int intValueOfString(String _string){
		// Throws NumberFormatException when the text is not a whole number, as do the other
		// parsers on bad text.
		return Integer.valueOf(_string);
	}
	
	public static float floatValueOfString(String _string){
		return Float.valueOf(_string);
	}
	
	public static long longValueOfString(String _string){
		return Long.valueOf(_string);
	}
	
	public static double doubleValueOfString(String _string){
		return Double.valueOf(_string);
	}
	
	public static String concatenate(String _string1, String _string2){
		return _string1+_string2;
	}
	
	/**
	 * Maps other printf tokens to Java ones before formatting ("%@"→"%s", "%ld"→"%d", "%u"→"%d").
	 * Locale.US keeps '.' as the decimal separator.
	 */
	public static String format(String _string,Object... _obj){
		_string=replaceCharacter(_string, "%@", "%s");
		_string=replaceCharacter(_string, "%ld", "%d");
		_string=replaceCharacter(_string, "%u", "%d");
		return String.format(Locale.US,_string, _obj);
		
	}
	
	public static AGArrayList<AGBasicString> split(String _String,String _splitCharacter){
		AGArrayList<AGBasicString> _list =new AGArrayList<AGBasicString>();
		// A newline separator becomes a regex matching an optional carriage return, so "a\r\nb"
		// splits into "a" and "b".
		if(compareStrings(_splitCharacter, "\n"))_splitCharacter="\\r?\\n";
		// Empty input gives an empty list, where String.split would give one empty element;
		// trailing empty pieces are dropped by split.
		if(!compareStrings(_String, "")){
			if(_String.length()>0){
				String[]_strings=_String.split(_splitCharacter);
		        for(int i=0;i<_strings.length;i++){
		        	AGBasicString _string=new AGBasicString(_strings[i]);
		        	_list.add(_string);
		        }
			}
		}
        
        return _list;
      
	}
	
	public static String removeCharacter(String _String,String removeWhat){
		// removeWhat is a regex, so "." removes every character.
		return _String.replaceAll(removeWhat, "");
	}
	
	public static String removeCharacters(String _String,int _i1, int _i2){
		// Removes the range [_i1,_i2): "abcdef" with 1 and 3 gives "a"+"def" = "adef".
		String aux1 = _String.substring(0,_i1);
		String aux2 = _String.substring(_i2,_String.length() );
		return AGBasicString.concatenate(aux1,aux2);
	}
	
	public static boolean compareStrings(String _string1, String _string2){
		// A null first argument throws; a null second argument gives false.
		return (_string1.equals(_string2));
	}
	
	public static boolean containsString(String _fullString,String _stringToCompare){
		// Either argument null gives false.
		boolean ret=true;
		if(_stringToCompare==null || _fullString==null)
		{
			ret=false;
		}else{
			if(!_fullString.contains(_stringToCompare))ret=false;
		}
		return ret;
	}
	
	
	public static String extractNumbers(String _String){
		// Keeps digits and '-': "a-1b2" gives "-12".
		return _String.replaceAll("[^0-9-]", "");
	}
	
	public static String cut(String _String,int _i1, int _i2){
		
		// Only the end is clamped: "abc" with 1 and 10 gives "bc".
		if(_i2>_String.length())_i2=_String.length();
		String aux=_String.substring(_i1,_i2);
		return aux;
	}

	public static String findUniqueCharacters(String str) {
		String uniqueStr = "";
		String currentCh = "";
		// Keeps first occurrences in order: "banana" gives "ban".
		for (int i=0;i<str.length();i++){    
			currentCh=String.valueOf(str.charAt(i));
			if (!(uniqueStr.contains(currentCh))){      
				uniqueStr = AGBasicString.concatenate(uniqueStr,currentCh);
			}
		}
		return uniqueStr;
	}

	public static int charPosition(String str,String character,int startPosition){
		boolean _end=false;
		// Counts matches from 0 and returns the index of match number startPosition: "a,b,c" with
		// "," and 1 gives 3; no such match returns 0.
		int _position=0,current=0;

		for(int i=0;i<str.length() && !_end;i++)
		{
			if(compareStrings(cut(str, i, i+1), character))
			{
				if (current==startPosition)
				{
					_end=true;
					_position=i;
				}else current=current+1;
			}
		}
		return _position;
	}

	public static String[] explode(String str, String character){
		String[] words=str.split(character);
		return words;
	}

	public static String capitalize(String str){
		// Needs at least one character, as substring(0,1) throws on "".
		return  str.substring(0, 1).toUpperCase() + str.substring(1);
	}

	public static String minimize(String str){
		return  str.toLowerCase();
	}

	public static String replaceCharacter(String str, String character, String replacement){
		// character is a regex, not literal text.
		return str.replaceAll(character, replacement);
	}
	
	public static void log(String _string,Object... _obj){
		AG.log("Log",AGBasicString.format(_string, _obj));
	}
	
	public void update(double deltaTime){
		
	}

}
