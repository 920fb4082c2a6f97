/*
 * Builds mail-only SENDTO intents, checks through the package manager that some installed app can
 * handle them, and then either opens a chooser or shows an information menu saying no mail app is
 * available. sendEmailTo passes through sendEmailToWithBody, which calls canSendEmailWithMenu just
 * before launching. AG.context and AG.mainActivity are read statically, so both must be set before
 * any method here runs.
 */
package DorneRio;

import RalnoLix.AG;

import DalneRex.DalneRex_2;

import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import android.content.Intent;
import android.net.Uri;

public class AGEmailManager 
{
    public AGEmailManager()
    {
        
    }
    
    public void release()
    {
        
    }
    
    public boolean canSendEmail(Intent intentEmail)
    {
       // resolveActivity returns null when no installed activity matches the intent, so the result
       // is true only if at least one handler exists.
       return intentEmail.resolveActivity(AG.context.getPackageManager()) != null;
    }
    
    public boolean canSendEmailWithMenu()
    {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
        boolean canSendEmail = canSendEmail(emailIntent);
        if (!canSendEmail)
        {
            // Both texts are translation keys resolved through DalneRex_2 and capitalized; the
            // remaining arguments are passed exactly as shown.
            AGMenus.createInformationMenuWithAcceptActAndClose(null,
                        AGBasicString.capitalize(DalneRex_2.shared().get("no_available"))
                    ,AGBasicString.capitalize(DalneRex_2.shared().get("mail_app_no_available"))
                    ,null,true,true,false,null,null);
        }
        return canSendEmail;
    }
    
    public void sendEmailTo(String emailTo,String subjectEmail)
    {
        sendEmailToWithBody(emailTo, subjectEmail, null);
    }
    
    public void sendEmailToWithBody(String emailTo,String subjectEmail,String emailBody)
    {
        // EXTRA_EMAIL expects an array of addresses, so the single recipient is wrapped in a
        // one-element array.
        String emailTo2[] = {emailTo};
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailTo2);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectEmail);
        // With a null body, as sent by sendEmailTo, no text extra is added, so the mail app starts
        // with an empty body.
        if(emailBody != null)
        {
           emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody); 
        }
      
         // When no mail app exists, the user sees the information menu and the chooser is never
         // started.
         if (canSendEmailWithMenu()) 
         {
            AG.mainActivity.startActivity(Intent.createChooser(emailIntent, DalneRex_2.shared().get("send_email")));
         }
    }
}
