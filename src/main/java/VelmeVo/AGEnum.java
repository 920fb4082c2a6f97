/*
 * Generic holder of a protected objects list; release does nothing here.
 */
package VelmeVo;

import TormeNex.AGArrayList;

public class AGEnum<T>
{
    protected AGArrayList<T> objects;
    
    public void release()
    {
        
    }
}
