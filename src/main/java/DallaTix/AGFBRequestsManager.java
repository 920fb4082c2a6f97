package DallaTix;

import TormeNex.AGArrayList;

import MidaVel.AGMethod;

import RenlaLio.AGIcon;
import RenlaLio.AGComposedButton;

import RalnoLix.AG;

import EvroZo.AGConnectionResponse;

/**
 * Inbox of Facebook game requests (AGFB.sharedFB().RM) and the state of the requests menu.
 */
public class AGFBRequestsManager {

    // Accept button and select-all tick of the requests menu currently built.
    public static AGComposedButton acceptPeticionesButtonRef = null;
    public static AGIcon tickToHide = null;

    public AGArrayList<AGFBRequest> requests = new AGArrayList<AGFBRequest>();

    // Callbacks of the request dialogs; they receive the dialog's answer string.
    public AGMethod requestDialogCorrectCompletion;
    public AGMethod requestDialogErrorCompletion;

    public AGFBRequestsManager() {
        requestDialogCorrectCompletion = new AGMethod(this, "requestDialogCorrect", AGConnectionResponse.get(AGConnectionResponse.Constants.String));
        requestDialogErrorCompletion = new AGMethod(this, "requestDialogError", AGConnectionResponse.get(AGConnectionResponse.Constants.String));
    }

    public boolean haveRequests() {
        for (int i = 0; i < requests.size(); i++) {
            if (!requests.get(i).finalizada) return true;
        }
        return false;
    }

    /**
     * The accept button is usable while some pending request is selected; the select-all tick shows
     * while all of them are.
     */
    public void checkAcceptPeticionesButton() {
        boolean any = false;
        boolean all = true;
        for (int i = 0; i < requests.size(); i++) {
            AGFBRequest request = requests.get(i);
            if (!request.finalizada) {
                if (request.actived) any = true;
                else all = false;
            }
        }
        if (acceptPeticionesButtonRef != null) {
            acceptPeticionesButtonRef.applyColorAndObjectiveValue(any ? 1.0f : 0.5f);
            acceptPeticionesButtonRef.setCanTouch(any);
        }
        if (tickToHide != null) {
            tickToHide.setIsHidden(!all);
        }
    }

    public void requestDialogCorrect(String answer) {
        AG.log("AGFBRequestsManager", "Request sent: " + answer);
    }

    public void requestDialogError(String answer) {
        AG.log("AGFBRequestsManager", "Request not sent: " + answer);
    }
}
