/*
 * Keeps the game's Facebook state in one lazily built instance from sharedFB(). login() runs the
 * Facebook login on the UI thread and then asks the Graph API for /me, whose answer meCorrect
 * turns into localUser before it starts the connections SolleRex_2.getInitialFBConnections()
 * returns. Friends and scores responses are merged into the friends list through userExistsByFbId:
 * friends responses add missing users, while scores responses only update users already listed.
 * update() and logout() clear localUser, friends and completelyConnected once the access token is
 * gone.
 */
package DallaTix;

import TormeNex.AGArrayList;

import MidaVel.AGMethod;

import RalnoLix.AG;

import ZaltaZa.AGInformationManager;

import QualeLin.AGBasicString;

import EvroZo.AGConnectionBase;
import EvroZo.AGConnectionResponse;
import EvroZo.AGConnectionStatics;
import EvroZo.AGConnectionType;

import SolleRex.SolleRex_2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Facebook layer: session, local user and friends, game requests and app-event logging.
 */
public class AGFB {

    /**
     * Creation in sharedFB() is gated by this flag rather than by singleton being null.
     */
    public static boolean initialized = false;
    public static AGFB singleton = null;

    /**
     * Built when the class loads and shared by every login() call; the callback registered on it
     * in login() is what receives the LoginResult.
     */
    public static CallbackManager callbackManager = CallbackManager.Factory.create();

    public DallaTixUser localUser = null;
    public AGArrayList<DallaTixUser> friends = new AGArrayList<DallaTixUser>();
    public AGFBRequestsManager RM = new AGFBRequestsManager();
    public AppEventsLogger logger;

    // Facebook session plus the game server's user data.
    public boolean completelyConnected = false;
    public boolean isFirstLogin = false;
    public boolean isShowingRequestDialog = false;
    /**
     * Set by login() and cleared in each of the three callback outcomes (success, cancel, error),
     * so a second login() while one is running returns at once.
     */
    public boolean loggingIn = false;

    /**
     * The first call builds the instance, whose constructor reads AG.context, so AG.context must
     * already be set.
     */
    public static AGFB sharedFB() {
        if (!initialized) {
            singleton = new AGFB();
            initialized = true;
        }
        return singleton;
    }

    public AGFB() {
        logger = AppEventsLogger.newLogger(AG.context);
    }

    public static boolean haveInternet() {
        ConnectivityManager cm = (ConnectivityManager) AG.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager or no active network the result is false rather than an
        // exception.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Graph field for the friend's picture, put into the friends query's field list.
     */
    public static String graphAPIpictureUrlFormat() {
        return "picture.width(100).height(100)";
    }

    // A game request dialog takes at most 50 recipients.
    public static int limitReceptorsOfRequest() {
        return 50;
    }

    public boolean isConnected() {
        // Both are required, so between a successful login and meCorrect filling localUser this
        // still returns false.
        return AccessToken.getCurrentAccessToken() != null && localUser != null;
    }

    public void update() {
        // A session that ended outside the game (expired, revoked) logs the player out.
        if (localUser != null && AccessToken.getCurrentAccessToken() == null) {
            logout();
        }
    }

    public void login() {
        if (loggingIn || isConnected()) return;
        loggingIn = true;
        AG.mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                // The callback is registered before logInWithReadPermissions so the result of this
                // login reaches it.
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    public void onSuccess(LoginResult result) {
                        loggingIn = false;
                        // If localUser survives from an earlier session, /me is not requested and
                        // meCorrect does not run, so completelyConnected keeps its value.
                        if (localUser == null) {
                            AGConnectionStatics.connectGraphApi("/me", "id, first_name, last_name, email, token_for_business", "fields",
                                    AGConnectionType.get(AGConnectionType.Constants.GET),
                                    new AGMethod(AGFB.this, "meCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.Facebook)), null);
                        }
                    }

                    public void onCancel() {
                        loggingIn = false;
                    }

                    public void onError(FacebookException error) {
                        loggingIn = false;
                        AG.log("AGFB", "Login error: " + error.getMessage());
                    }
                });
                LoginManager.getInstance().logInWithReadPermissions(AG.mainActivity, Arrays.asList("public_profile", "user_friends"));
            }
        });
    }

    /**
     * The session's own user arrived: friends and scores are requested next.
     */
    public void meCorrect(GraphResponse response) {
        JSONObject me = response.getJSONObject();
        // A response without JSON leaves localUser untouched and completelyConnected false.
        if (me == null) return;
        // optString gives "" for any missing field, so absent fields become empty strings, not
        // null.
        localUser = new DallaTixUser(me.optString("id"));
        localUser.first_name = me.optString("first_name");
        localUser.last_name = me.optString("last_name");
        localUser.email = me.optString("email");
        localUser.token_for_business = me.optString("token_for_business");
        localUser.app_user = true;
        AGArrayList<AGConnectionBase> connections = SolleRex_2.getInitialFBConnections();
        for (int i = 0; i < connections.size(); i++) {
            connections.get(i).connect();
        }
        // Set right after the loop has called connect() on each connection.
        completelyConnected = true;
        SolleRex_2.finishLoginCorrecto();
    }

    public void logout() {
        LoginManager.getInstance().logOut();
        localUser = null;
        // Emptying friends means the next login rebuilds the list from new Graph responses.
        friends.clear();
        completelyConnected = false;
    }

    public void closeRequestDialog(boolean cancelled, FacebookException error) {
        // The flag is cleared whether the dialog was cancelled, failed or succeeded; cancelled
        // itself is not read.
        isShowingRequestDialog = false;
        if (error != null) {
            AG.log("AGFB", "Request dialog error: " + error.getMessage());
        }
    }

    /**
     * Reads a Graph friends list: /me/friends (players of the game) or /me/invitable_friends.
     */
    public void processFriends(GraphResponse response, boolean appUsers) {
        JSONObject json = response.getJSONObject();
        JSONArray data = json == null ? null : json.optJSONArray("data");
        // Without a JSON body or a "data" array the friends list is left exactly as it was.
        if (data == null) return;
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.optJSONObject(i);
            if (entry == null) continue;
            String fbId = entry.optString("id");
            // Creates the friend when the id is new, so repeated responses update entries instead
            // of duplicating them.
            DallaTixUser user = userExistsByFbId(fbId, true);
            user.first_name = entry.optString("first_name");
            // With appUsers true and no "installed" key, optBoolean falls back to true; with
            // appUsers false the user is never marked as a player.
            user.app_user = appUsers && entry.optBoolean("installed", true);
            JSONObject picture = entry.optJSONObject("picture");
            JSONObject pictureData = picture == null ? null : picture.optJSONObject("data");
            // The picture is only replaced when the response carries a url; otherwise userImage
            // keeps the Facebook icon DallaTixUser starts with.
            if (pictureData != null && pictureData.optString("url", null) != null) {
                user.userImage = AG.EM().TM().textureOnline.addImage(pictureData.optString("url"), true, fbId);
            }
        }
    }

    /**
     * Reads the Graph scores list of the app: one entry per user with its score.
     */
    public void processScores(GraphResponse response) {
        JSONObject json = response.getJSONObject();
        JSONArray data = json == null ? null : json.optJSONArray("data");
        if (data == null) return;
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.optJSONObject(i);
            JSONObject user = entry == null ? null : entry.optJSONObject("user");
            if (user == null) continue;
            // create is false, so scores for users not yet in friends are dropped; processFriends
            // must run first for a score to be kept.
            DallaTixUser friend = userExistsByFbId(user.optString("id"), false);
            if (friend != null) {
                // A missing "score" field gives 0.
                friend.score = entry.optLong("score");
            }
        }
    }

    /**
     * The friend with this Facebook id; when absent, a new friend if create, otherwise null.
     */
    public DallaTixUser userExistsByFbId(String fbId, boolean create) {
        for (int i = 0; i < friends.size(); i++) {
            if (AGBasicString.compareStrings(friends.get(i).fb_id, fbId)) return friends.get(i);
        }
        // Both lookups are linear scans over friends, matching the first entry found.
        if (!create) return null;
        DallaTixUser user = new DallaTixUser(fbId);
        friends.add(user);
        return user;
    }

    public DallaTixUser userExistsByNumId(long numId, boolean create) {
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).num_id == numId) return friends.get(i);
        }
        if (!create) return null;
        // A user added by number has a null fb_id until a friends response fills it.
        DallaTixUser user = new DallaTixUser(null);
        user.num_id = numId;
        friends.add(user);
        return user;
    }

    /**
     * Invite prizes are given in tiers; the counter is the first tier whose
     * "FacebookFriends<n>Reward" flag is not set yet.
     */
    public int friendsToInvitePrizeCounter() {
        // Example: with the flags for tiers 1 and 2 stored and tier 3 unset, the loop stops at n =
        // 3.
        int n = 1;
        while (AGInformationManager.getBoolean(AGBasicString.format("%@%d%@", "FacebookFriends", n, "Reward"), false)) {
            n++;
        }
        return n;
    }

    public int friendsToInviteToReceivePrize(int prizeCounter) {
        // Tier 3 from that example needs 5 * 3 = 15 invited friends.
        return 5 * prizeCounter;
    }

    public int friendsToInvitePrizeAmount(int prizeCounter) {
        // and pays 10 * 3 = 30.
        return 10 * prizeCounter;
    }

    /**
     * The friend selector sends to the non-players: all of them start checked, the players none.
     */
    public void activeNonUsersSelection() {
        // Every friend, player or not, loses activedUser and has activedNonUser copied from
        // selectedNonUser.
        for (int i = 0; i < friends.size(); i++) {
            DallaTixUser friend = friends.get(i);
            friend.activedUser = false;
            friend.activedNonUser = friend.selectedNonUser;
        }
    }
}
