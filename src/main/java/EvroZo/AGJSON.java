/*
 * Wraps org.json accessors so that each returns null instead of throwing JSONException, printing
 * the stack trace instead. A missing key, a wrong value type, an out-of-range index or unparseable
 * text all give null, so every caller must check for null before use.
 */
package EvroZo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AGJSON {
    /*
     * JSON Methods
     */
    public static String stringOfJSONArray(JSONArray array, int position){
        String stringFinal = null;
        try {
            stringFinal = array.getString(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return stringFinal;
    }
    public static JSONArray arrayOfJSONObject(JSONObject object, String name){
        JSONArray arrayFinal = null;
        try {
            arrayFinal = object.getJSONArray(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return arrayFinal;
    }
    public static String stringOfJSONObject(JSONObject object, String name){
        String stringFinal = null;
        try {
            stringFinal = object.getString(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return stringFinal;
    }
    /**
     * An index outside the array, or an element that is not an object, gives null.
     */
    public static JSONObject JSONObjectOfArray(JSONArray array, int position){
        JSONObject objectFinal = null;
        try {
            objectFinal = array.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return objectFinal;
    }
    public static JSONArray JSONArrayOfArray(JSONArray array, int position){
        JSONArray arrayFinal = null;
        try {
            arrayFinal = array.getJSONArray(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return arrayFinal;
    }
    /**
     * Combined with arrayOfJSONObject and stringOfJSONObject, this lets callers walk nested
     * objects, stopping at the first null.
     */
    public static JSONObject JSONObjectofJSONObject(JSONObject object, String name){
        JSONObject objectFinal = null;
        try {
            objectFinal = object.getJSONObject(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return objectFinal;
    }
    /**
     * Malformed JSON text gives null rather than a partial object.
     */
    public static JSONObject JSONObjectOfString(String jsonString){
        JSONObject finalObject = null;
        try {
            finalObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return finalObject;
    }

    /*
     * Public Methods
     */
    public void release(){

    }

}
