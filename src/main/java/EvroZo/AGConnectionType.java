/*
 * Enum-like HTTP method kinds GET, POST and DELETE, each a shared instance in connections that
 * carries its method name as text. get picks an instance by its constant's ordinal, and httpMethod
 * converts it to the Facebook SDK's HttpMethod for Graph requests.
 */
package EvroZo;

import VelmeVo.AGEnumBase;

import com.facebook.HttpMethod;

public class AGConnectionType extends AGEnumBase
{
    public enum Constants
    {
        GET,
        POST,
        DELETE,
        LIMIT;
        
        public int value;
        /**
         * value equals the ordinal: GET 0, POST 1, DELETE 2, LIMIT 3, matching the array positions
         * in connections.
         */
        Constants() { this.value = ordinal(); };
    }
    
    public static AGConnectionType[] connections;
    
    public String stringRepresentation;
    
    static final int limit;
    static
    {
        limit = Constants.LIMIT.value;
        
        connections = new AGConnectionType[]
        {
            new AGConnectionType(Constants.GET.value, "GET"),
            new AGConnectionType(Constants.POST.value, "POST"),
            new AGConnectionType(Constants.DELETE.value, "DELETE")
        };
    }

    public AGConnectionType(int code, String stringRepresentation)
    {
        super(code);
        this.stringRepresentation = stringRepresentation;
    }
    
    @Override
    public void release()
    {
        super.release();
    }
    
    public HttpMethod httpMethod()
    {
        // GET is the default, so a code outside the three known ones still maps to GET.
        HttpMethod method = HttpMethod.GET;
    
        if (this.value == Constants.GET.value)
        {
            method = HttpMethod.GET;
        }
        else if (this.value == Constants.POST.value)
        {
            method = HttpMethod.POST;
        }
        else if (this.value == Constants.DELETE.value)
        {
            method = HttpMethod.DELETE;
        }
        
        return method;
    }
    
    /* ----------------------------------------------------------------------- */
    
    public static AGConnectionType get(Constants code)
    {
        // LIMIT has no entry, so get(LIMIT) throws ArrayIndexOutOfBoundsException.
        return connections[code.value];
    }
}
