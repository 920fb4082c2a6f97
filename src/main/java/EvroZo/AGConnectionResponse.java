/*
 * Names the kinds of result a connection can produce (none, plain string, JSON object, Facebook
 * Graph response, XML text) and turns a raw response into that kind. Shared instances live in
 * connectionsResponse, indexed by each constant's ordinal and fetched through get. checkConnection
 * is the entry point: checkGeneralResponse reads and converts the body according to the kind, and
 * then, for non-Facebook kinds with an HttpResponse, checkHTTPResponse requires status 200. A null
 * result from any step is what callers treat as failure.
 */
package EvroZo;

import RalnoLix.AG;

import VelmeVo.AGEnumBase;

import QualeLin.AGBasicString;

import com.facebook.GraphResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

public class AGConnectionResponse extends AGEnumBase
{
    public static final String TAG = "AGConnectionResponse";

    public enum Constants
    {
        Null,
        String,
        Json,
        Facebook,
        Xml,
        LIMIT;
        
        public int value;
        /**
         * value equals the ordinal, so Null=0 through Xml=4 and LIMIT=5; these numbers are the
         * indexes into connectionsResponse.
         */
        Constants() { this.value = ordinal(); };
    }
    
    public static AGConnectionResponse[] connectionsResponse;
    
    static final int limit;
    static
    {
        // limit is 5, the count of real kinds; LIMIT itself has no instance.
        limit = Constants.LIMIT.value;
        
        // Entries must stay in the same order as Constants, because get looks them up by ordinal.
        connectionsResponse = new AGConnectionResponse[]
        {
            new AGConnectionResponse(Constants.Null.value),
            new AGConnectionResponse(Constants.String.value),
            new AGConnectionResponse(Constants.Json.value),
            new AGConnectionResponse(Constants.Facebook.value),
            new AGConnectionResponse(Constants.Xml.value)
        };
    }

    public AGConnectionResponse(int code)
    {
        super(code);
    }
    
    @Override
    public void release()
    {
        super.release();
    }
    
    /**
     * Xml yields String because its body is kept as the text read from the response; Null yields
     * null, and any other code falls back to String.
     */
    public Class<?> getConnectionClass()
    {
        if (this.value == Constants.String.value)
        {
            return String.class;
        }
        else if (this.value == Constants.Json.value)
        {
            return JSONObject.class;
        }
        else if (this.value == Constants.Facebook.value)
        {
            return GraphResponse.class;
        }
        else if (this.value == Constants.Xml.value)
        {
            return String.class;
        }
        else if (this.value == Constants.Null.value)
        {
            return null;
        }
        else
        {
            return String.class;
        }
    }
    
    public static Object checkConnection(HttpResponse httpResponse, GraphResponse fbResponse, AGConnectionResponse responseType)
    {
        // The body is read and converted before the status is checked, so the response content is
        // consumed even when the status later rejects it.
        Object responseObject = checkGeneralResponse(httpResponse, fbResponse, responseType);
        // Comprobación de errores de protocolo
        boolean correctConnection = true;
        if (httpResponse != null)
        {
            // Facebook results are judged by the GraphResponse error in checkFacebook, so the HTTP
            // status check is skipped for them.
            if (responseType.value != Constants.Facebook.value)
            {
                correctConnection = checkHTTPResponse(httpResponse);
            }
        }
        if (correctConnection)
        {
            return responseObject;
        }
        else
        {
            return null;
        }
    }
    
    public static Object checkGeneralResponse(HttpResponse httpResponse, GraphResponse fbResponse, AGConnectionResponse responseType)
    {
        Object responseObject = null;
        
        // Comprobación de error de conversión a objeto
        if (responseType.value != Constants.Null.value)
        {
            if (responseType.value == Constants.String.value)
            {
                responseObject = checkString(httpResponse);
            }
            else if (responseType.value == Constants.Json.value)
            {
                responseObject = checkJson(httpResponse);
            }
            else if (responseType.value == Constants.Facebook.value)
            {
                responseObject = checkFacebook(fbResponse);
            }
            else if (responseType.value == Constants.Xml.value)
            {
                // The body is read into a string first so that checkXml receives text; without an
                // HttpResponse it receives null.
                responseObject = checkXml(httpResponse != null ? stringResponse(httpResponse) : null);
            }
        }
        
        return responseObject;
    }
    
    public static boolean checkHTTPResponse(HttpResponse httpResponse)
    {
        boolean correctConnection = true; // Comprobación de errores de protocolo

        int statusCode = httpResponse.getStatusLine().getStatusCode();
        // Only exactly 200 passes; 201 or 204, for example, make the connection count as
        // incorrect.
        if(statusCode != HttpStatus.SC_OK)
        {
            correctConnection = false;
        }
        
        return correctConnection;
    }
    
    public static String checkString(HttpResponse httpResponse)
    {
        String responseObject = null;
        
        // Comprobación de error de conversión a string
        boolean canBeStringResponse = false;
        if (httpResponse != null)
        {
            responseObject = stringResponse(httpResponse);
            if (responseObject != null)
            {
                // A body that compareStrings matches against "Error" is rejected, and null is
                // returned.
                if (!AGBasicString.compareStrings(responseObject, "Error")) // Problema de conectividad
                {
                    canBeStringResponse = true;
                }
            }
        }
        
        // Devolución final
        if (canBeStringResponse)
        {
            return responseObject;
        }
        else
        {
            return null;
        }
    }
    
    public static JSONObject checkJson(HttpResponse httpResponse)
    {
        JSONObject responseObject = null;
        
        // Comprobación de error de conversión a JSON
        boolean canBeJsonResponse = false;
        if (httpResponse != null)
        {
            // jsonResponse returns null when the body can't be read or isn't a JSON object, which
            // is the only failure this check looks at.
            responseObject = jsonResponse(httpResponse);
            if (responseObject != null)
            {
                canBeJsonResponse = true;
            }
        }
        
        // Devolución final
        if (canBeJsonResponse)
        {
            return responseObject;
        }
        else
        {
            return null;
        }
    }
    
    public static GraphResponse checkFacebook(GraphResponse fbResponse)
    {
        // Comprobación de error en la respuesta de Facebook
        GraphResponse responseObject = null;
        boolean canBeJsonResponse = false;

        if (fbResponse != null)
        {
            responseObject = facebookResponse(fbResponse);
            if (responseObject != null)
            {
                // A GraphResponse that carries an error is dropped, so callers see the same null
                // as for a missing response.
                if (responseObject.getError() == null)
                {
                    canBeJsonResponse = true;
                }
            }
        }

        // Devolución final
        if (canBeJsonResponse)
        {
            return responseObject;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * No parsing happens here: the input is returned as given. Xml callers therefore receive the
     * body string read from the HttpResponse, and the result is non-null exactly when the input is.
     */
    public static Object checkXml(Object httpResponse)
    {
        // Comprobación de error de conversión a XML
        Object responseObject = null;
        boolean canBeXmlResponse = false;
        if (httpResponse != null)
        {
            responseObject = xmlResponse(httpResponse);
            if (responseObject != null)
            {
                canBeXmlResponse = true;
            }
        }

        // Devolución final
        if (canBeXmlResponse)
        {
            return responseObject;
        }
        else
        {
            return null;
        }
    }
    
    public static String stringResponse(HttpResponse httpResponse)
    {
        String result = null;
    
        StringBuilder builder = new StringBuilder();
        String line;
        BufferedReader reader = null;
    
        try
        {
            // Reading the entity's stream consumes the body, and the reader wrapping it is closed
            // in the finally block.
            InputStream inputStream = httpResponse.getEntity().getContent();
            // No charset is given, so the bytes are decoded with the platform default charset.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);
    
            // readLine strips line terminators, so lines are joined with nothing between them: a
            // body of two lines "a" and "b" becomes "ab".
            while ((line = reader.readLine()) != null)
            {
                builder.append(line);
            }
            result = builder.toString();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
            
        // result is still null whenever one of the caught exceptions was thrown before
        // builder.toString ran, and the check methods treat that as failure.
        return result;
    }
    
    public static JSONObject jsonResponse(HttpResponse httpResponse)
    {
        JSONObject json = null;
        String stringResponse = stringResponse(httpResponse);
        
        if (stringResponse != null)
        {
            try
            {
                // Parsing needs a top-level object; a JSON array or plain text throws
                // JSONException, which is logged and leaves json null.
                json = new JSONObject(stringResponse);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                AG.log( TAG, "JSON Error: " + e);
            }
        }
        
        return json;
    }
    
    /* ----------------------------------------------------------------------- */
    
    public static GraphResponse facebookResponse(GraphResponse fbResponse)
    {
        // Returns the response unchanged; all filtering happens in checkFacebook.
        GraphResponse response = null;
        response = fbResponse;
        
        return response;
    }
    
    public static Object xmlResponse(Object httpResponse)
    {
        Object responseObject = null;
        responseObject = httpResponse;
        
        return responseObject;
    }
    
    /* ----------------------------------------------------------------------- */
    
    public static AGConnectionResponse get(Constants code)
    {
        // Constants.LIMIT has value 5 and no array entry, so get(LIMIT) throws
        // ArrayIndexOutOfBoundsException.
        return connectionsResponse[code.value];
    }
}
