/*
 * Sends requests and routes their results to callbacks. request builds a GET when there are no
 * parameters and a form-encoded POST otherwise, and syncConnection executes it with 60-second
 * timeouts. The async variants run that same call inside an AsyncTask started on the UI thread.
 * Results pass through AGConnectionResponse.checkConnection, either in processResult (success and
 * error AGMethods) or in an AGCompletionHandler. Facebook Graph calls and game request dialogs use
 * the Facebook SDK, and requestsDialog splits a recipient list into batches of at most
 * AGFB.limitReceptorsOfRequest, opening one dialog per batch.
 */
package EvroZo;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleObject;
import MidaVel.AGDoubleString;
import MidaVel.AGMethod;
import MidaVel.AGMethodBase;

import SoldeLin.AGCompletionHandler;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGFBActionType;

import DallaTix.AGFB;

import QualeLin.AGBasicString;

import android.os.AsyncTask;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

public class AGConnectionStatics
{
    public static final String TAG = "AGConnectionStatics";

    public static void connectWithHandler(final String link_graphPath, boolean async, final AGArrayList<AGDoubleString> parameters, final AGConnectionResponse responseType, final AGCompletionHandler handler)
    {
        if (async)
        {
            // The background task reads the list returned by copySamePointers, not the caller's
            // list object.
            final AGArrayList<AGDoubleString> paramsCopied = (parameters != null ? parameters.copySamePointers() : null);
            
            class SendPostReqAsyncTask extends AsyncTask<String, Void, HttpResponse>
            {
                @Override
                protected HttpResponse doInBackground(String... params)
                {
                    // Runs on a background thread; the HttpResponse it returns, null on failure,
                    // is handed to onPostExecute.
                    return syncConnection(paramsCopied, link_graphPath);
                }
                
                @Override
                protected void onPostExecute(final HttpResponse result)
                {
                    super.onPostExecute(result);
                    
                    // onPostExecute runs on the UI thread, so the handler is called there; the
                    // value that handleConnection returns is discarded.
                    handler.handleConnection(result, responseType);
                }
            }
            
            // AsyncTask must be created and executed on the main thread, so both happen inside
            // runOnUiThread, whichever thread called this method.
            AG.mainActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    new SendPostReqAsyncTask().execute();
                }
            });
        }
        else
        {
            // Crear connectionResponse
            HttpResponse connectionResponse = syncConnection(parameters, link_graphPath);
            // In the synchronous path the request blocks the calling thread for up to the timeouts
            // set in syncConnection, and the handler runs on that same thread.
            handler.handleConnection(connectionResponse, responseType);
        }
    }
    
    public static void connect(final String link_graphPath, boolean async, final AGArrayList<AGDoubleString> parameters, final AGConnectionResponse responseType, final AGMethod correctFunction, final AGMethod errorFunction)
    {
        if (async)
        {
            final AGArrayList<AGDoubleString> paramsCopied = (parameters != null ? parameters.copySamePointers() : null);
        
            class SendPostReqAsyncTask extends AsyncTask<String, Void, HttpResponse>
            {
                @Override
                protected HttpResponse doInBackground(String... params)
                {
                    return syncConnection(paramsCopied, link_graphPath);
                }

                @Override
                protected void onPostExecute(final HttpResponse result)
                {
                    super.onPostExecute(result);

                    // Same flow as connectWithHandler, but processResult picks correctFunction or
                    // errorFunction from the checked result.
                    processResult(result, null, responseType, correctFunction, errorFunction);
                }
            }

            AG.mainActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    new SendPostReqAsyncTask().execute();
                }
            });
        }
        else
        {
            HttpResponse connectionResponse = syncConnection(parameters, link_graphPath);
            // Runs the request and the callbacks on the calling thread.
            processResult(connectionResponse, null, responseType, correctFunction, errorFunction);
        }
    }
    
    public static void connectGraphApiWithHandler(final String graphPath, final String value, final String key, final AGConnectionType connectionType, final AGCompletionHandler handler)
    {
        /* make the API call */
        Bundle parameters = null;
        // A parameter bundle is made only when both key and value are given; otherwise no
        // parameters are set on the request.
        if (key != null && value != null)
        {
            parameters = new Bundle();
            parameters.putString(key, value);
        }
        
        GraphRequest.Callback graphRequestCallback = new GraphRequest.Callback()
        {
            @Override
            public void onCompleted(final GraphResponse response)
            {
                // Only the raw GraphResponse is forwarded; checking it for errors is left to the
                // handler.
                handler.handleConnectionFB(response);
            }
        };
        
        // Uses the token that AccessToken.getCurrentAccessToken holds when this line runs.
        final GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), graphPath, graphRequestCallback);
    
        // httpMethod maps the stored code to the SDK's GET, POST or DELETE.
        request.setHttpMethod(connectionType.httpMethod());
        request.setParameters(parameters);

        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // executeAsync is started from the UI thread, and the callback above runs when the
                // SDK finishes the request.
                request.executeAsync();
            }
        });
    }
    
    public static void connectGraphApi(final String graphPath, final String value, final String key, final AGConnectionType connectionType, final AGMethod correctFunction, final AGMethod errorFunction)
    {
        /* make the API call */
        Bundle parameters = null;
        if (key != null && value != null)
        {
            parameters = new Bundle();
            parameters.putString(key, value);
        }

        GraphRequest.Callback graphRequestCallback = new GraphRequest.Callback()
        {
            @Override
            public void onCompleted(final GraphResponse response)
            {
                // The kind is fixed to Facebook, so checkConnection skips the status check, and
                // success means a non-null GraphResponse with no error.
                processResult(null, response, AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook), correctFunction, errorFunction);
            }
        };

        final GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), graphPath, graphRequestCallback);

        request.setHttpMethod(connectionType.httpMethod());
        request.setParameters(parameters);

        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                request.executeAsync();
            }
        });
    }
    
    public static void requestsDialogBase(final String title, final String message, final String usersString, final AGFBActionType action_type, final String object_id, final String data, final AGMethodBase correctFunction, final AGMethodBase errorFunction)
    {
        AG.mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AGBasicString.log("requestsDialogBase - isShowingRequestDialog: " + (AGFB.sharedFB().isShowingRequestDialog));
                
                final GameRequestContent.Builder builder = new GameRequestContent.Builder();
                
                builder.setMessage(message);
                
                builder.setTitle(title);
                
                if (usersString != null)
                {
                    // usersString is a comma-separated id list such as "11,22", split into
                    // ["11","22"]; nothing is trimmed, so any spaces stay inside the ids.
                    List<String> idsList = Arrays.asList(usersString.split(","));
                    builder.setRecipients(idsList);
                }
                
                // AGFBActionType.non means no action type is set on the request.
                if (action_type != AGFBActionType.non)
                {
                    builder.setActionType(action_type.actionType());
                }
                
                if (object_id != null)
                {
                    builder.setObjectId(object_id);
                }
                
                if (data != null)
                {
                    builder.setData(data);
                }
                
                final GameRequestContent content = builder.build();
                
                final GameRequestDialog dialog = new GameRequestDialog(AG.mainActivity);
                
                final String callbackAnswer;
                // callbackAnswer is what every callback receives: for askfor it is the recipient
                // string; otherwise it is object_id joined with ";" to data, or to "non" when data
                // is null, so object_id "55" with no data gives "55;non".
                if (action_type == AGFBActionType.askfor)
                {
                    callbackAnswer = usersString;
                }
                else
                {
                    if (data == null)
                    {
                        callbackAnswer = AGBasicString.concatenate(  AGBasicString.concatenate(object_id, ";"), "non" );
                    }
                    else
                    {
                        callbackAnswer = AGBasicString.concatenate(  AGBasicString.concatenate(object_id, ";"), data );
                    }
                }
                
                // When canShow is false only a log line is written: neither callback runs and
                // isShowingRequestDialog is left as it was.
                if (dialog.canShow(content))
                {
                    // The flag is set before show, and each callback path below calls
                    // closeRequestDialog.
                    AGFB.sharedFB().isShowingRequestDialog = true;
                    
                    // The callback is registered on AGFB.callbackManager before show, so the
                    // dialog's result can reach it.
                    dialog.registerCallback(AGFB.callbackManager, new FacebookCallback<GameRequestDialog.Result>()
                    {
                        public void onSuccess(GameRequestDialog.Result result)
                        {
                            // A success result without a request id counts as a cancellation:
                            // errorFunction runs and closeRequestDialog gets true, as in onCancel.
                            if (result.getRequestId() != null)
                            {
                                AG.log(TAG, "Request sent correctly");
                                if (correctFunction != null)
                                {
                                    correctFunction.invoke(callbackAnswer);
                                }
                                
                                AGFB.sharedFB().closeRequestDialog(false, null);
                            }
                            else
                            {
                                AG.log(TAG, "Request cancelled");
                                if (errorFunction != null)
                                {
                                    errorFunction.invoke(callbackAnswer);
                                }
                                
                                AGFB.sharedFB().closeRequestDialog(true, null);
                            }
                        }
    
                        public void onCancel()
                        {
                            AGBasicString.log("AGConnectionStatics - onCancel");
                            if (errorFunction != null)
                            {
                                errorFunction.invoke(callbackAnswer);
                            }
                            
                            AGFB.sharedFB().closeRequestDialog(true, null);
                        }
    
                        public void onError(FacebookException ex)
                        {
                            AGBasicString.log("AGConnectionStatics - onError: " + ex.getMessage());
                            if (errorFunction != null)
                            {
                                errorFunction.invoke(callbackAnswer);
                            }
                            
                            // Errors, unlike cancellations, pass false and the exception to
                            // closeRequestDialog.
                            AGFB.sharedFB().closeRequestDialog(false, ex);
                        }
                    });
                    
                    dialog.show(content);
                }
                else
                {
                    AGBasicString.log("AGConnectionStatics - requestsDialogBase no se ha mostrado correctamente");
                }
            }
        });
    }
    
    public static void requestsDialog(String title, String message, AGArrayList<AGBasicString> idsArray, final AGFBActionType action_type, final String object_id, final String data, final AGMethod correctFunction, final AGMethod errorFunction)
    {
        // Calculate number of arrays
        AGArrayList<AGBasicString> usersIdsStringArray = new AGArrayList<AGBasicString>();
        String stringToPass = "";
        
        // Ids are packed into comma-joined batches of at most this many; with limit 2 and ids a,
        // b, c the batches are "a,b" and "c", so two dialogs open.
        int limitReceptorsOfRequest = AGFB.limitReceptorsOfRequest();
        int countParticipants = 0;
        for (int i = 0; i < idsArray.size(); ++i)
        {
            // While the batch has room, the id and a trailing comma are appended.
            if (countParticipants < limitReceptorsOfRequest)
            {
                stringToPass = AGBasicString.concatenate( AGBasicString.concatenate( stringToPass, idsArray.get(i).get() ), "," );
                ++countParticipants;
            }
            else
            {
                // Save the string
                if (stringToPass.length() > 0)
                {
                    // A full batch loses its trailing comma before it is saved, and the current id
                    // starts the next batch with a count of 1.
                    stringToPass = AGBasicString.removeCharacters(stringToPass, stringToPass.length() - 1, stringToPass.length());
                }
                usersIdsStringArray.add(new AGBasicString(stringToPass));
                
                // Fresh string
                stringToPass = AGBasicString.concatenate( idsArray.get(i).get(), "," );
                
                countParticipants = 1;
            }
        }
        
        // Add last string
        if (countParticipants <= limitReceptorsOfRequest)
        {
            // The last batch is saved the same way; an empty idsArray still saves one empty
            // string, so requestsDialogBase is called once with an empty usersString.
            if (stringToPass.length() > 0)
            {
                stringToPass = AGBasicString.removeCharacters(stringToPass, stringToPass.length() - 1, stringToPass.length());
            }
            usersIdsStringArray.add(new AGBasicString(stringToPass));
        }
        
        // Call the arrays
        for (int i = 0; i < usersIdsStringArray.size(); ++i)
        {
            // Each call hands its work to runOnUiThread, so every batch gets its own dialog and
            // its own callback invocations.
            requestsDialogBase( title, message, usersIdsStringArray.get(i).get(), action_type, object_id, data, correctFunction, errorFunction );
        }
        
        // Each batch was passed on as a String from get(), so deleting the list afterwards does
        // not change the values the pending runnables captured.
        AGTemplateFunctions.Delete(usersIdsStringArray);
    }
    
    public static HttpRequestBase request(AGArrayList<AGDoubleString> parameters, String link_graphPath)
    {
        List<NameValuePair> nameValuePairs = null;
        // Null or empty parameters leave nameValuePairs null, which selects GET.
        if (parameters != null)
        {
            if (parameters.size() > 0)
            {
                nameValuePairs = new ArrayList<NameValuePair>();
    
                for (int i = 0; i < parameters.size(); ++i)
                {
                    AGDoubleObject object = parameters.get(i);
                    // The first and second of each pair are cast to AGBasicString and used as form
                    // name and value.
                    nameValuePairs.add(new BasicNameValuePair(((AGBasicString)object.first).get(), ((AGBasicString)object.second).get()));
                }
            }
        }
        
        HttpRequestBase  request = null;
        
        if (nameValuePairs == null)
        {
            request = new HttpGet(link_graphPath);
        }
        else
        {
            // With parameters the request is a POST whose body is the URL-form-encoded pairs, e.g.
            // a=1&b=2; if the entity can't be built, the exception is only printed and the POST
            // has no body.
            request = new HttpPost(link_graphPath);
            try
            {
                ((HttpPost) request).setEntity(new UrlEncodedFormEntity(nameValuePairs));
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }
        
        return request;
    }
    
    public static void processResult(HttpResponse connectionResponse, GraphResponse fbResponse, AGConnectionResponse responseType, AGMethod correctFunction, AGMethod errorFunction)
    {
        Object responseObject = AGConnectionResponse.checkConnection(connectionResponse, fbResponse, responseType);
        // Any non-null converted object counts as success; a failed read, a non-200 status, a
        // parse error or a Facebook error all end up as null and go to errorFunction.
        if (responseObject != null)
        {
            if (correctFunction != null)
            {
                correctFunction.invoke(responseObject);
            }
        }
        else
        {
            if (errorFunction != null)
            {
                // With no response object to give, the error callback receives an array holding a
                // single null.
                errorFunction.invoke(new Object[]{null});
            }
        }
    }
    
    public static HttpResponse syncConnection(AGArrayList<AGDoubleString> parameters, String link_graphPath)
    {
        // A new client with 60000 ms connect and read timeouts is built for each call, so no
        // connection state is shared between requests.
        HttpParams httpParameters = new BasicHttpParams();
        int timeOutConnection = 60000; // 60 segundos
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeOutConnection);
        
        int timeOutSocket = 60000; // 60 segundos
        HttpConnectionParams.setSoTimeout(httpParameters, timeOutSocket);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        
        HttpResponse httpResponse = null;
        
        try
        {
            HttpRequestBase request = request(parameters, link_graphPath);
            
            if (request != null)
            {
                // Protocol and I/O failures, timeouts included, are logged and leave httpResponse
                // null, which the response checks treat as failure.
                httpResponse = httpClient.execute( request );
            }
        }
        catch (ClientProtocolException e)
        {
            AG.log(TAG, "First Exception caz of HttpResponse :" + e);
            e.printStackTrace();
        }
        catch (IOException e)
        {
            AG.log(TAG, "Second Exception caz of HttpResponse :" + e);
            e.printStackTrace();
        }
        
        return httpResponse;
    }
}
