/*
 * A shareable request type tied to an object_id, with dialog title and message keys for the send,
 * askfor and turn actions and an icon texture. Recipients are gathered in usersToHelp:
 * prepareArrayUsersToHelp resets it, addUserToHelp appends ids, and sendHelpToUsers opens a send
 * request dialog for them. isValid checks this object_id against every registered open graph
 * entry.
 */
package VelmeVo;

import TormeNex.AGArrayList;

import EvroZo.AGConnectionStatics;

import GarraRel.AGTemplateFunctions;

import DallaTix.AGFB;
import DallaTix.DallaTixUser;

import DalneRex.DalneRex_2;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

import NorleTix.GMOpenGraph;

public class AGBasicOpenGraph extends AGEnumBase
{
    public static final String openGraphLink = "https://graph.facebook.com/"; 
    
	public String title;
	public String url;
        public String object_id; 
	public  String askfor_text;
	public String send_text; 
        
        /**
         * Borrowed reference: release only clears it and never releases the texture.
         */
        protected AG2DRectTexture iconTexPointer;
    
        public String requestDialogTitleSend;
        public String requestDialogTitleAskfor;
        public String requestDialogTitleTurn;
   
        public String requestDialogMessageSend;
        public String requestDialogMessageAskfor;
        public String requestDialogMessageTurn;
        
        public boolean agEngineOpenGraph;
        
        /**
         * Only the inner list at index 0 is used, as a flat list of recipient ids.
         */
        public AGArrayList<AGArrayList<AGBasicString>> usersToHelp;
   
    public AGBasicOpenGraph(boolean agEngineOpenGraph,int value,String object_id,String title, String url, String askfor_text, String send_text, AG2DRectTexture iconTexPointer
                            ,String requestDialogTitleSend ,String requestDialogTitleAskfor,String requestDialogTitleTurn
                            ,String requestDialogMessageSend,String requestDialogMessageAskfor,String requestDialogMessageTurn)
    {
        super(value);

        this.agEngineOpenGraph = agEngineOpenGraph;
        
        this.title  = title;
        this.url  = url;
        this.object_id  = object_id;
        this.askfor_text  = askfor_text;
        this.send_text  = send_text; 
        this.iconTexPointer  = iconTexPointer; 
        
        this.requestDialogTitleSend  = requestDialogTitleSend; 
        this.requestDialogTitleAskfor  = requestDialogTitleAskfor; 
        this.requestDialogTitleTurn  = requestDialogTitleTurn; 
        
        this.requestDialogMessageSend  = requestDialogMessageSend; 
        this.requestDialogMessageAskfor  = requestDialogMessageAskfor; 
        this.requestDialogMessageTurn  = requestDialogMessageTurn; 
       
        // The outer list starts empty, so prepareArrayUsersToHelp must run before addUserToHelp or
        // sendHelpToUsers reads index 0.
        this.usersToHelp = new AGArrayList<>(); 
    }

    @Override
    public void release()
    {
        iconTexPointer =  null;  
        AGTemplateFunctions.Delete(usersToHelp);
        super.release();
    } 
    
    /**
     * Replaces only the display fields and icon; object_id, the dialog keys and usersToHelp keep
     * their values.
     */
    public void initializeLocal(String title, String url, String askfor_text, String send_text, AG2DRectTexture iconTexPointer)
    {
        this.title = title;
        this.url = url; 
        this.askfor_text = askfor_text;
        this.send_text = send_text; 
        this.iconTexPointer = iconTexPointer;     
    }
    
    /**
     * In this class every name and query is accepted.
     */
    public boolean checkValidity(String name,String query)
    {
        return true;
    }
    
    /**
     * The result depends only on object_id. It is true if any entry from 0 to GMOpenGraph.limit +
     * AGOpenGraph.limit minus one has an equal object_id, and the loop scans every entry even
     * after a match.
     */
    public boolean isValid(String name,String query)
    {
        boolean  valid = false;
        
        for(int i = 0; i < GMOpenGraph.limit + AGOpenGraph.limit; i++)
        {
            if(AGBasicString.compareStrings(AGOpenGraph.getByValueGeneral(i).object_id,object_id))
            {
                valid = true; 
            }
        } 
        return valid;
    }
     
    /**
     * The old nested list is passed to Delete before a new one with a single empty inner list
     * takes its place.
     */
    public void prepareArrayUsersToHelp()
    {
         AGTemplateFunctions.Delete(usersToHelp); 
         usersToHelp = new AGArrayList<>();
         usersToHelp.add(new AGArrayList<AGBasicString>());
    }
    
    /**
     * Only facebookId is stored; objectIdFacebook is not kept.
     */
    public void addUserToHelp(String objectIdFacebook,String facebookId)
    {
         usersToHelp.get(0).add(new AGBasicString(facebookId));
    }
    
    public void sendHelpToUsers()
    {
        // No dialog opens when no recipient was added. Otherwise the title and message keys are
        // translated, and the dialog is sent as a send action for this object_id with AGFB's
        // completion handlers.
        if(usersToHelp.get(0).size() > 0)
        {
            AGConnectionStatics.requestsDialog(DalneRex_2.shared().get(requestDialogTitleSend), DalneRex_2.shared().get(requestDialogMessageSend), usersToHelp.get(0), AGFBActionType.send, object_id, null,AGFB.sharedFB().RM.requestDialogCorrectCompletion,AGFB.sharedFB().RM.requestDialogErrorCompletion);
        }
    }
    
    /**
     * Returns the same icon whatever data is passed.
     */
    public AG2DRectTexture getOgIcon(String data)
    {
        return iconTexPointer;
    }
    
    /**
     * In this class getData always returns null, and both activity checks below always return
     * false.
     */
    public String getData()
    {
        return null; 
    }
    
    public boolean ogAskforActivity()
    {
        return false; 
    }

    public boolean ogSendActivity(String objectIdFacebook, DallaTixUser facebookUserListPointer)
    {
        return false;  
    }
}
