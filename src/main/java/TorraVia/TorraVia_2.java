/*
 * Static lifecycle hooks for resume, pause and update, all empty.
 */
package TorraVia;

public class TorraVia_2 
{
    static public void onResume()
    {
    }

    static public void onPause()
    {
    }
    
    static public void update()
    {    	
    }
}
