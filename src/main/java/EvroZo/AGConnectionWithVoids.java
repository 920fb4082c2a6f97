/*
 * Runs one HTTP request or one Graph API request for a connection object and routes the outcome to
 * a success or an error callback. connect() picks the path: Graph-type connections go through
 * callGraphApi, and the rest go through connectTo with fixed parameters, with parameters produced
 * by parametersFunction, or with none. connectTo copies the parameters into form pairs and runs
 * httpConnection, either on an AsyncTask or inline, then hands the body to finishConnection, which
 * classifies it and calls finishConnectionHandler. Both handlers clear connectionStarted and set
 * receivedResponse and isCorrectResponse, so the same object can be connected again. The static
 * entry points also accept a null owner, in which case the completion methods passed to them are
 * invoked directly.
 */
package EvroZo;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleObject;
import MidaVel.AGDoubleString;
import MidaVel.AGMethod;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import QualeLin.AGBasicString;

import android.os.AsyncTask;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Holds two callback pairs: one pair receives response text from plain HTTP requests and the other
 * receives a GraphResponse from Graph requests.
 */
public class AGConnectionWithVoids extends AGConnectionBase {
    /*
     * Properties
     */
    private AGMethod correctCompletion;
    /**
     * Invoked with the response text when finishConnectionHandler is given a failing result;
     * correctCompletion gets the text of successful results.
     */
    private AGMethod errorCompletion;
    /**
     * Set only by FBConnection; the plain constructor leaves both Graph callbacks null.
     */
    private AGMethod correctCompletionFB;
    private AGMethod errorCompletionFB;

    /*
     * Constructors
     */
    public AGConnectionWithVoids(String _link, boolean _async, AGArrayList<AGDoubleString> _parameters, AGMethod _correctCompletion, AGMethod _errorCompletion) {
        // Starts with the String response type; FBConnection replaces it with the Facebook type
        // afterwards, which is what makes connect() take the Graph path.
        super(_link,_async,_parameters,AGConnectionResponse.get(AGConnectionResponse.Constants.String));

        this.correctCompletion = _correctCompletion;
        this.errorCompletion = _errorCompletion;
        this.correctCompletionFB = null;
        this.errorCompletionFB = null;
    }
    /**
     * Builds an async connection with no form parameters and no plain callbacks. fieldsKey and
     * fieldsString later become one Bundle entry, e.g. key "fields" with value "score, user".
     */
    public static AGConnectionWithVoids FBConnection(String _link_graphPath, String _fieldsString, String _fieldsKey, AGConnectionType _connectionType, AGMethod _correctCompletionFB, AGMethod _errorCompletionFB){
        AGConnectionWithVoids connection = new AGConnectionWithVoids(_link_graphPath,true,null,null,null);
        connection.correctCompletionFB = _correctCompletionFB;
        connection.errorCompletionFB = _errorCompletionFB;
        connection.fieldsString = new AGBasicString(_fieldsString);
        connection.fieldsKey = new AGBasicString(_fieldsKey);
        connection.connectionType = _connectionType;
        connection.responseType = AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook);
        return connection;
    }

    /*
     * Public methods
     */
    public void release(){
        this.correctCompletion = null;
        this.errorCompletion = null;
        this.correctCompletionFB = null;
        this.errorCompletionFB = null;
    }
    /**
     * Called from the Graph callback. The completion runs before the state flags change, so a
     * completion that reads connectionStarted still sees true.
     */
    public void finishConnectionHandlerFB(boolean isCorrect, GraphResponse response){
        if(isCorrect == true){
            if(this.correctCompletionFB != null){
                this.correctCompletionFB.invoke(response);
            }
        } else{
            if(this.errorCompletionFB != null){
                this.errorCompletionFB.invoke(response);
            }
        }
        // Clearing this lets a later connect() call start the request again.
        this.connectionStarted = false;
        this.receivedResponse = true;

        this.isCorrectResponse = isCorrect;
    }
    /**
     * Text counterpart of finishConnectionHandlerFB, reached through finishConnection with
     * isCorrect already decided.
     */
    public void finishConnectionHandler(boolean isCorrect, String textResponse){
        if(isCorrect == true){
            if(this.correctCompletion != null){
                this.correctCompletion.invoke(textResponse);
            }
        } else{
            if(this.errorCompletion != null){
                this.errorCompletion.invoke(textResponse);
            }
        }
        this.connectionStarted = false;
        this.receivedResponse = true;

        this.isCorrectResponse = isCorrect;
    }
    /**
     * Does nothing while a request is in flight. The branches are checked in order: Facebook
     * response type first, then a fixed parameter list, then parametersFunction, and otherwise no
     * parameters.
     */
    public void connect(){
        if(this.connectionStarted == false) {
            this.connectionStarted = true;
            // Reset so that code polling receivedResponse sees the request as pending until a
            // finish handler runs.
            this.receivedResponse = false;

            if (this.responseType.value == AGConnectionResponse.Constants.Facebook.value) {
                // The completions passed here are null because the owner is given; results come
                // back through the owner's own handlers.
                AGConnectionWithVoids.callGraphApi(this, this.link_graphPath.get(), this.fieldsString.get(),this.fieldsKey.get(),this.connectionType, null, null);
            } else if(this.parametros != null) {
                AGConnectionWithVoids.connectTo(this, this.link_graphPath.get(), this.async, this.parametros, null, null);
            } else{
                // Parameters are computed when the connection starts, so they reflect state filled
                // in by earlier connections, such as the friends list.
                if(this.parametersFunction != null){
                    Object result = this.parametersFunction.invoke();

                    AGArrayList<AGDoubleString> parameters = new AGArrayList<AGDoubleString>();
                    // Only AGDoubleString elements are kept. A null or non-list result leaves the
                    // list empty, and connectTo still sends it as a POST with no fields.
                    if(result != null && result instanceof AGArrayList) {
                        AGArrayList<Object> arrayResult = (AGArrayList<Object>)result;
                        for (int i = 0; i < arrayResult.size(); i++) {
                            Object obj = arrayResult.get(i);
                            if (obj != null && obj instanceof AGDoubleString) {
                                parameters.add((AGDoubleString) obj);
                            }
                        }
                    }

                    AGConnectionWithVoids.connectTo(this, this.link_graphPath.get(), this.async, parameters, null, null);
                    // connectTo has already copied the pairs into its own list before returning,
                    // so the temporary list can be deleted here even on the async path.
                    AGTemplateFunctions.Delete(parameters);
                } else{
                    // A null list makes request() build a GET.
                    AGConnectionWithVoids.connectTo(this, this.link_graphPath.get(), this.async, null, null, null);
                }
            }
        }
    }

    /*
     * Static methods
     */
    private static final String TAG = AGConnectionWithVoids.class.getSimpleName();
    /**
     * A null list gives a GET; a non-null list gives a POST, even when it is empty. Each element's
     * first and second are cast to AGBasicString and copied into name-value pairs before any
     * network work starts.
     */
    public static void connectTo(AGConnectionWithVoids connectionOwner, final String link, final boolean async, AGArrayList<AGDoubleString> theseParameters, final AGMethod correctCompletion, final AGMethod errorCompletion){
        List<NameValuePair> nameValuePairs = null;
        if(theseParameters != null) {
            nameValuePairs = new ArrayList<NameValuePair>();

            if(theseParameters.size() > 0) {
                for (int i = 0; i < theseParameters.size(); i++) {
                    AGDoubleObject object = theseParameters.get(i);
                    nameValuePairs.add(new BasicNameValuePair(((AGBasicString) object.first).get(), ((AGBasicString) object.second).get()));
                }
            }
            else{
                AG.log(TAG,"Aadiendo parametros con size 0, para el link: "+link);
            }
        }

        // Final copies are needed so that the local AsyncTask class can capture them.
        final List<NameValuePair> finalNVP = nameValuePairs;
        final AGConnectionWithVoids connection = connectionOwner;
        if(async) {
            // doInBackground runs the request on a worker thread, and onPostExecute delivers the
            // result on the UI thread.
            class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

                @Override
                protected String doInBackground(String... params) {
                    return httpConnection(link, async, finalNVP);
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    AGConnectionWithVoids.finishConnection(connection, link, result, correctCompletion, errorCompletion);
                }

            }

            new SendPostReqAsyncTask().execute();
        } else{
            // Runs the request on the calling thread, so the completion has already run when
            // connectTo returns.
            AGConnectionWithVoids.finishConnection(connection, link, httpConnection(link, async, finalNVP), correctCompletion, errorCompletion);
        }
    }
    /**
     * Returns the body text, or null on a non-200 status, a null request, or a protocol or I/O
     * exception. Connect and read timeouts are both 20000 ms.
     */
    public static String httpConnection(String link, boolean async, List<NameValuePair> nameValuePairs){
        String returnString = null;

        final HttpParams httpParams = new BasicHttpParams();
        final int timeoutConnection = 20000;
        HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
        final int timeoutSocket = 20000;
        HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);


        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
        try {

            HttpRequestBase httpRequest = request(nameValuePairs, link);

            if(httpRequest != null) {
                HttpResponse httpResponse = httpClient.execute(httpRequest);
                int iResponseCode = httpResponse.getStatusLine().getStatusCode();

                // Any other status, including other 2xx codes, leaves the result null, which
                // finishConnection treats as an error.
                if (iResponseCode == 200) {
                    HttpEntity httpEntity = httpResponse.getEntity();

                    InputStream inputStream = httpEntity.getContent();

                    InputStreamReader inputStreamReader = new InputStreamReader(
                            inputStream);

                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                    StringBuilder stringBuilder = new StringBuilder();

                    String bufferedStrChunk = null;

                    // readLine strips line breaks, so the lines are joined without separators:
                    // "a\nb" becomes "ab".
                    while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                        stringBuilder.append(bufferedStrChunk);
                    }

                    returnString = stringBuilder.toString();
                    bufferedReader.close();
                }
            }
        } catch (ClientProtocolException cpe) {
            AG.log(TAG,"First Exception caz of HttpResponse :" + cpe);
            cpe.printStackTrace();
        } catch (IOException ioe) {
            AG.log(TAG,"Second Exception caz of HttpResponse :" + ioe);
            ioe.printStackTrace();
        } finally {
            // Shuts down the client's connections on every path, including after exceptions.
            httpClient.getConnectionManager().shutdown();
        }

        return returnString;
    }
    /**
     * A result counts as correct only if it is non-null, non-empty and does not contain "Error"
     * anywhere. For example, "3;17" is correct, while "Error: x", "" and null are errors.
     */
    public static void finishConnection(AGConnectionWithVoids connectionOwner, String link, String result, AGMethod correctCompletion, AGMethod errorCompletion){
        boolean isCorrectResponse = false;
        if(result != null && result.indexOf("Error") < 0 && result.length() > 0 && !AGBasicString.compareStrings(result, "Error")){
            isCorrectResponse = true;
        }

        // When an owner is present, the completions passed in are ignored.
        if (connectionOwner != null) {
            connectionOwner.finishConnectionHandler(isCorrectResponse, result);
        } else{
            if(isCorrectResponse){
                if(correctCompletion != null){
                    correctCompletion.invoke(result);
                }
            } else{
                if(errorCompletion != null){
                    errorCompletion.invoke(result);
                }
            }
        }
    }
    /**
     * A null list gives a GET with no body. A list gives a URL-encoded form POST with a User-Agent
     * header. If encoding fails, the POST is returned without a body or the header.
     */
    public static HttpRequestBase request(List<NameValuePair> values, String urlStr) {
        HttpRequestBase requestBase = null;

        if(values == null){
            requestBase = new HttpGet(urlStr);
        }
        else{

            requestBase = new HttpPost(urlStr);

            UrlEncodedFormEntity formEntity = null;
            try {
                formEntity = new UrlEncodedFormEntity(values);
                ((HttpPost) requestBase).setEntity(formEntity);

                requestBase.setHeader("User-Agent", "AGGames");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        return requestBase;
    }
    /**
     * Parameters are set only when both the key and the value are non-null. The request uses the
     * current access token, and a response with no error counts as correct.
     */
    public static void callGraphApi(AGConnectionWithVoids connectionOwner, String graphPath,  String fieldsString, String keyFields, AGConnectionType connectionType, final AGMethod correctCompletion, final AGMethod errorCompletion){

        Bundle params = null;
        if(keyFields != null && fieldsString != null) {
            params = new Bundle();
            params.putString(keyFields, fieldsString);
        }

        final AGConnectionWithVoids conn = connectionOwner;
        final GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                graphPath,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        boolean isCorrect = response.getError() == null;

                        if(conn != null){
                            conn.finishConnectionHandlerFB(isCorrect, response);
                        } else{
                            if(isCorrect){
                                if(correctCompletion != null){
                                    correctCompletion.invoke(response);
                                }
                            } else{
                                if(errorCompletion != null){
                                    errorCompletion.invoke(response);
                                }
                            }
                        }
                    }
                });
        // The HTTP method comes from connectionType, e.g. GET for the friends and scores requests.
        request.setHttpMethod(connectionType.httpMethod());
        request.setParameters(params);

        // Execution is posted to the main activity's UI thread, and the callback arrives later, so
        // this method returns before any result.
        AG.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                request.executeAsync();
            }
        });
    }
}
