/*
 * Lists the supported languages, each with its Constants value, code, name in that language and
 * lowercase key; the array follows the enum order, so a value indexes its own entry.
 */
package NorleTix;

import VelmeVo.AGIdioma;

public class GMIdioma
{
    /**
     * Five languages; the value of LIMIT is the count.
     */
    public final static int limit = Constants.LIMIT.value;
    
    public enum Constants
    {
        English, French, German, Spanish, Catalan,
        
        LIMIT;
        public int value = ordinal();
    }
    
    public static AGIdioma languages[] = new AGIdioma[]
    {
        new AGIdioma(Constants.English.value, "en", "English",    "english"),
        new AGIdioma(Constants.French.value, "fr", "Fran\u00e7ais",   "french"),
        new AGIdioma(Constants.German.value, "de", "Deutsch",     "german"),
        new AGIdioma(Constants.Spanish.value, "es", "Espa\u00f1ol",    "spanish"),
        new AGIdioma(Constants.Catalan.value, "ca", "Catal\u00e0",     "catalan")
    };
}
