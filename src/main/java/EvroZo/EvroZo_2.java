/*
 * Builds the connection objects and parameter lists for friend, score and user-saving requests,
 * and holds the completion methods that those connections call by name on shared. The static
 * builders append connections to a list owned by the caller. Parameter methods run when connect()
 * starts, and the text handlers split semicolon-separated server replies and update users held by
 * AGFB.sharedFB(). timeWaitingResponse is read by the time-result handlers to report how long the
 * server took to answer.
 */
package EvroZo;

import TormeNex.AGArrayList;

import MidaVel.AGDoubleString;
import MidaVel.AGMethod;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import DallaTix.AGFB;
import DallaTix.DallaTixUser;

import PrileRel.AGAnalytics;

import ZaltaZa.AGInformationManager;

import AGMath.AGMath;

import QualeLin.AGBasicString;

import BrataTo.AGTime;

import android.os.Bundle;

import com.facebook.GraphResponse;

public class EvroZo_2 {
    /*
     * Save local user
     */
    public AGArrayList<AGDoubleString> saveLocalUserParameters(){
        // Fields are added in a fixed order taken from the local user, and gender and
        // server_app_id are always sent as empty strings.
        AGArrayList<AGDoubleString> parameters = new AGArrayList<AGDoubleString>();

        AGBasicString keyBS = new AGBasicString("token_for_business");
        AGBasicString valueBS = new AGBasicString(AGFB.sharedFB().localUser.token_for_business);
        AGDoubleString param = new AGDoubleString(keyBS, valueBS);
        parameters.add(param);

        keyBS = new AGBasicString("fb_id");
        valueBS = new AGBasicString(AGFB.sharedFB().localUser.fb_id);
        param = new AGDoubleString(keyBS, valueBS);
        parameters.add(param);

        keyBS = new AGBasicString("first_name");
        valueBS = new AGBasicString(AGFB.sharedFB().localUser.first_name);
        param = new AGDoubleString(keyBS, valueBS);
        parameters.add(param);

        keyBS = new AGBasicString("last_name");
        valueBS = new AGBasicString(AGFB.sharedFB().localUser.last_name);
        param = new AGDoubleString(keyBS, valueBS);
        parameters.add(param);

        keyBS = new AGBasicString("email");
        valueBS = new AGBasicString(AGFB.sharedFB().localUser.email);
        param = new AGDoubleString(keyBS, valueBS);
        parameters.add(param);

        keyBS = new AGBasicString("gender");
        valueBS = new AGBasicString("");
        param = new AGDoubleString(keyBS, valueBS);
        parameters.add(param);

        keyBS = new AGBasicString("server_app_id");
        valueBS = new AGBasicString("");
        param = new AGDoubleString(keyBS, valueBS);
        parameters.add(param);

        return parameters;
    }
    /**
     * Expects at least two semicolon-separated fields: a first-login flag and the numeric id. For
     * example, "0;1234" sets isFirstLogin to true and num_id to 1234, while "1;1234" sets
     * isFirstLogin to false.
     */
    public void saveLocalUserCorrect(String result){
        AGArrayList<AGBasicString> stringSeparated = AGBasicString.split(result, ";");

        if(AGBasicString.intValueOfString(stringSeparated.get(0).get()) == 0){
            AGFB.sharedFB().isFirstLogin = true;
        } else{
            AGFB.sharedFB().isFirstLogin = false;
        }

        AGFB.sharedFB().localUser.num_id = AGBasicString.longValueOfString(stringSeparated.get(1).get());

        // Both values have been copied out, so the split list can be deleted.
        AGTemplateFunctions.Delete(stringSeparated);
    }
    public void saveLocalUserError(String result){
        AG.log(TAG,"save local user error: " + result);
    }

    /*
     * Recover Friends
     */
    public void recoverFriendsCorrect(GraphResponse response){
        // Passes true to processFriends; the non-users handler passes false for a response of the
        // same shape.
        AG.log(TAG,"Recover Friends correct");
        AGFB.sharedFB().processFriends(response, true);
    }
    public void recoverFriendsError(GraphResponse response){
        AG.log(TAG,"Recover Friends error: " + response);
    }

    /*
     * Recover Friends Non Users
     */
    public void recoverFriendsNonUsersCorrect(GraphResponse response){
        AG.log(TAG,"Recover Friends Non Users correct: " + response);
        AGFB.sharedFB().processFriends(response, false);
    }
    public void recoverFriendsNonUsersError(GraphResponse response){
        AG.log(TAG,"Recover Friends Non Users error: " + response);
    }

    /*
     * Recover Scores
     */
    public void recoverScoresCorrect(GraphResponse response){
        AG.log(TAG,"Recover Scores correct: " + response);
        AGFB.sharedFB().processScores(response);
    }
    public void recoverScoresError(GraphResponse response){
        AG.log(TAG,"Recover Scores error: " + response);
    }

    /*
     * Recover Friends NumIds
     */
    public AGArrayList<AGDoubleString> recoverFriendsNumIdsParameters(){
        // server_app_id is sent empty. user_ids joins the fb_id of each friend flagged app_user
        // with ";". For example, friends A (app user), B (not) and C (app user) give "A;C". With
        // no app users the value is "".
        AGArrayList<AGDoubleString> parameters = new AGArrayList<>();

        AGBasicString keyBS;
        AGBasicString valueBS;
        AGDoubleString param;

        String userQuery = "";
        keyBS = new AGBasicString("server_app_id");
        valueBS = new AGBasicString("");
        param = new AGDoubleString(keyBS, valueBS);
        parameters.add(param);

        for(int i=0; i<AGFB.sharedFB().friends.size(); i++){
            DallaTixUser friend = AGFB.sharedFB().friends.get(i);

            if(friend.app_user == true){
                userQuery = AGBasicString.concatenate(userQuery, friend.fb_id);
                userQuery = AGBasicString.concatenate(userQuery, ";");
            }
        }

        if(userQuery.length() > 0){
            // Removes the trailing ";" left by the loop, turning "A;C;" into "A;C".
            userQuery = AGBasicString.removeCharacters(userQuery, userQuery.length()-1, userQuery.length());
        }

        keyBS = new AGBasicString("user_ids");
        valueBS = new AGBasicString(userQuery);
        param = new AGDoubleString(keyBS, valueBS);
        parameters.add(param);

        return parameters;
    }
    /**
     * "Empty" means no rows. Otherwise each ";"-separated entry is "numId,fbId". For example,
     * "12,A;15,C" sets friend A's num_id to 12 and friend C's to 15. Entries whose fbId matches no
     * friend are skipped.
     */
    public void recoverFriendsNumIdsCorrect(String result){
        if(AGBasicString.compareStrings(result, "Empty") == false){
            AGArrayList<AGBasicString> stringSeparated = AGBasicString.split(result, ";");

            for(int i=0; i<stringSeparated.size(); i++){
                AGBasicString aFriendStr = stringSeparated.get(i);
                AGArrayList<AGBasicString> integerSeparated = AGBasicString.split(aFriendStr.get(), ",");

                String fbId = integerSeparated.get(1).get();

                DallaTixUser friend = AGFB.sharedFB().userExistsByFbId(fbId, false);

                if(friend != null){
                    long numId = AGBasicString.longValueOfString(integerSeparated.get(0).get());

                    friend.num_id = numId;
                }

                AGTemplateFunctions.Delete(integerSeparated);
            }

            AGTemplateFunctions.Delete(stringSeparated);
        }
    }
    public void recoverFriendsNumIdsError(String result){
        AG.log(TAG, "recoverFriendsNumIdsError: " + result);
    }

    /*
     * Recover Friends Scores
     */
    public AGArrayList<AGDoubleString> recoverFriendsScoresParameters(){
        // Same joining rule as recoverFriendsNumIdsParameters, but it uses num_id, so it depends
        // on a num-ids connection having filled those ids first. Friends whose num_id was never
        // set are still included with its current value.
        AGArrayList<AGDoubleString> parameters = new AGArrayList<>();

        AGBasicString keyBS;
        AGBasicString valueBS;
        AGDoubleString param;

        String userQuery = "";

        for(int i=0; i<AGFB.sharedFB().friends.size(); i++){
            DallaTixUser friend = AGFB.sharedFB().friends.get(i);

            if(friend.app_user == true){
                userQuery = AGBasicString.concatenate(userQuery, AGBasicString.stringValueOfLong(friend.num_id));
                userQuery = AGBasicString.concatenate(userQuery, ";");
            }
        }

        if(userQuery.length() > 0){
            userQuery = AGBasicString.removeCharacters(userQuery, userQuery.length()-1, userQuery.length());
        }

        keyBS = new AGBasicString("user_ids");
        valueBS = new AGBasicString(userQuery);
        param = new AGDoubleString(keyBS, valueBS);
        parameters.add(param);

        return parameters;
    }
    /**
     * Each ";"-separated entry is "numId-scores". For example, "12-xyz" passes "xyz" to
     * processScoresString of the friend whose num_id is 12. Unknown ids are skipped.
     */
    public void recoverFriendsScoresCorrect(String result){
        if(AGBasicString.compareStrings(result, "Empty") == false){
            AGArrayList<AGBasicString> stringSeparated = AGBasicString.split(result, ";");

            for(int i=0; i<stringSeparated.size(); i++){
                AGBasicString aFriendStr = stringSeparated.get(i);
                AGArrayList<AGBasicString> idsScoresSeparated = AGBasicString.split(aFriendStr.get(), "-");

                long numId = AGBasicString.longValueOfString(idsScoresSeparated.get(0).get());

                DallaTixUser friend = AGFB.sharedFB().userExistsByNumId(numId, false);

                if(friend != null){
                    friend.processScoresString(idsScoresSeparated.get(1).get());
                }

                AGTemplateFunctions.Delete(idsScoresSeparated);
            }

            AGTemplateFunctions.Delete(stringSeparated);
        }
    }
    public void recoverFriendsScoresError(String result){
        AG.log(TAG, "recoverFriendsScoresError: " + result);
    }

    /*
     * Initial Screen
     */
    public static void initialConnectionsEngine(AGArrayList<AGConnectionBase> connections) {
        getFriendsConnections(connections);
        addScoreConnections(connections);
    }
    public static void addScoreConnections(AGArrayList<AGConnectionBase> connections){
        AGConnectionBase connection;
        String appId = "YOUR_FACEBOOK_APP_ID";
        // Builds the Graph path "/<appId>/scores" and asks for the score and user fields; the
        // response goes to recoverScoresCorrect or recoverScoresError.
        connection = AGConnectionWithVoids.FBConnection(AGBasicString.format("/%@/scores", appId)
                , "score, user", "fields", AGConnectionType.get(AGConnectionType.Constants.GET),
                new AGMethod(EvroZo_2.shared, "recoverScoresCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)),
                new AGMethod(EvroZo_2.shared, "recoverScoresError", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)));
        ((AGConnectionWithVoids) connection).canBeIncorrect = true;
        connections.add(connection);
    }
    public static void getFriendsConnections(AGArrayList<AGConnectionBase> connections){

        // Requests up to 500 friends per page, including the picture field format from AGFB, the
        // first name and the installed flag.
        connections.add( AGConnectionWithVoids.FBConnection("/me/friends?limit=500", AGBasicString.format("id, %@, first_name, installed", AGFB.graphAPIpictureUrlFormat()),
                "fields", AGConnectionType.get(AGConnectionType.Constants.GET)
                , new AGMethod(EvroZo_2.shared, "recoverFriendsCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)),
                new AGMethod(EvroZo_2.shared, "recoverFriendsError", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook))) );


        AGConnectionBase connection;
        // Invitable friends use the same limit but no installed field. Like the scores request,
        // this connection is flagged canBeIncorrect.
        connection = ( AGConnectionWithVoids.FBConnection("/me/invitable_friends?limit=500", AGBasicString.format("id, %@, first_name", AGFB.graphAPIpictureUrlFormat()),
                "fields", AGConnectionType.get(AGConnectionType.Constants.GET)
                , new AGMethod(EvroZo_2.shared, "recoverFriendsNonUsersCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)),
                new AGMethod(EvroZo_2.shared, "recoverFriendsNonUsersError", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook))) );
        ((AGConnectionWithVoids) connection).canBeIncorrect = true;
        connections.add(connection);


    }
    /**
     * With a null parameter list and a parametersFunction, connect() calls
     * recoverFriendsNumIdsParameters when the connection starts and POSTs the result.
     */
    public static void getFriendsNumIds(AGArrayList<AGConnectionBase> connections){
        AGConnectionBase connection;
        connection = new AGConnectionWithVoids("https://games-studio.example/php_general/recoverUsersNumIds.php", true, null,
                new AGMethod(EvroZo_2.shared, "recoverFriendsNumIdsCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.String)),
                new AGMethod(EvroZo_2.shared, "recoverFriendsNumIdsError", AGConnectionResponse.get(AGConnectionResponse.Constants.String)));
        connection.parametersFunction = (new AGMethod(EvroZo_2.shared, "recoverFriendsNumIdsParameters", AGConnectionResponse.get(AGConnectionResponse.Constants.Null)));

        connections.add(connection);
    }
    /**
     * Same shape as getFriendsNumIds, except that the caller supplies the URL and the parameters
     * come from recoverFriendsScoresParameters.
     */
    public static void getFriendsScores(String link, AGArrayList<AGConnectionBase> connections){
        AGConnectionBase connection;
        connection = new AGConnectionWithVoids(link, true, null,
                new AGMethod(EvroZo_2.shared, "recoverFriendsScoresCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.String)),
                new AGMethod(EvroZo_2.shared, "recoverFriendsScoresError", AGConnectionResponse.get(AGConnectionResponse.Constants.String)));
        connection.parametersFunction = (new AGMethod(EvroZo_2.shared, "recoverFriendsScoresParameters", AGConnectionResponse.get(AGConnectionResponse.Constants.Null)));

        connections.add(connection);
    }

    /*
     * Time from server
     */
    public static void timeFromServer(){
    }
    /**
     * Elapsed seconds since timeWaitingResponse are rounded by AGMath.roundd, and anything above 5
     * is reported as "5+". For example, 3 becomes "3" and 7 becomes "5+". The saved flag is
     * written before the server time is processed.
     */
    public void correctTimeResult(String result) {
        AGInformationManager.saveBoolean("checkServerTimeInitial", true);

        int elapsedTime = AGMath.roundd((float)(AGTime.currentSecondsTimeDevice() - EvroZo_2.timeWaitingResponse));

        Bundle parameters = new Bundle();
        parameters.putString("result", "Correct");
        parameters.putString("elapsed_time", (elapsedTime > 5 ? "5+" : AGBasicString.stringValueOfInt(elapsedTime)));
        AGAnalytics.shared().logEvent("server_time", parameters);

        AGTime.processServerTime(result);
    }
    /**
     * Logs the same analytics event with result "Incorrect", but neither saves the flag nor
     * processes the result.
     */
    public void incorrectTimeResult(String result) {
        int elapsedTime = AGMath.roundd((float) (AGTime.currentSecondsTimeDevice() - EvroZo_2.timeWaitingResponse));

        Bundle parameters = new Bundle();
        parameters.putString("result", "Incorrect");
        parameters.putString("elapsed_time", (elapsedTime > 5 ? "5+" : AGBasicString.stringValueOfInt(elapsedTime)));
        AGAnalytics.shared().logEvent("server_time", parameters);
    }

    /*
     * In App Manager
     */
    public static void saveInApp(String identifier, boolean value){
        // Sends only when there is internet and the user is connected. The owner and callbacks are
        // null, so finishConnection computes a status that nothing receives.
        if(AGFB.haveInternet() && AGFB.sharedFB().isConnected()){

            //*****
            //Saving
            //*****
            AGArrayList<AGDoubleString> parameters = new AGArrayList<AGDoubleString>();

            AGBasicString keyBS = new AGBasicString("num_id");
            AGBasicString valueBS = new AGBasicString(AGBasicString.stringValueOfLong(AGFB.sharedFB().localUser.num_id));
            AGDoubleString param = new AGDoubleString(keyBS, valueBS);
            parameters.add(param);

            keyBS = new AGBasicString("in_app_identifier");
            valueBS = new AGBasicString(identifier);
            param = new AGDoubleString(keyBS, valueBS);
            parameters.add(param);

            keyBS = new AGBasicString("in_app_value");
            // The boolean is sent as "1" or "0".
            String valueStr = (value == true ? "1" : "0");
            valueBS = new AGBasicString(valueStr);
            param = new AGDoubleString(keyBS, valueBS);
            parameters.add(param);

            AG.log(TAG, "in_app_identifier: " + identifier + ", value: " + valueStr);

            String link = "https://games-studio.example/Games/IdleBubblesCannon/php/saveInApp.php";
            AGConnectionWithVoids.connectTo(null, link, true, parameters, null, null);

            // connectTo copied the pairs before returning, so the list can be deleted while the
            // request is still running.
            AGTemplateFunctions.Delete(parameters);
        }
    }

    /*
     * Public Methods
     */
    public void release(){

    }

    /*
     * Instance
     */
    public static final String TAG = "EvroZo";
    /**
     * Target instance for every AGMethod built in this class, which invokes methods on it by name.
     */
    public static final EvroZo_2 shared = new EvroZo_2();

    /*
     * Properties
     */
    public static double timeWaitingResponse = 0;


}
