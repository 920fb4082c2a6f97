package DallaTix;

import AGConstants.AGConstants;

import TorlaNix.AGElement;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

/**
 * A Facebook user: the local player or one of the friends, with the selection state of the
 * friend selector menus.
 */
public class DallaTixUser {

    public long num_id = 0;
    public String fb_id = null;
    public String first_name = null;
    public String last_name = null;
    public String email = null;
    public String token_for_business = null;
    public boolean app_user = false;
    public long score = 0;

    public boolean selectedUser = false;
    public boolean activedUser = false;
    public boolean selectedNonUser = false;
    public boolean activedNonUser = false;
    public AGElement refTickUser = null;
    public AGElement refTickNonUser = null;

    // Cell of TM().textureOnline once the picture is known; the Facebook icon until then.
    public AG2DRectTexture userImage = AGConstants.textureIconFacebookSquare;

    public DallaTixUser(String fbId) {
        fb_id = fbId;
    }

    /**
     * The game server sends the user's score as a number string.
     */
    public void processScoresString(String scores) {
        score = AGBasicString.longValueOfString(scores);
    }
}
