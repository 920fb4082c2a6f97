/*
 * Declares no missions: Constants has only LIMIT, whose value is 0, and the missions array is
 * empty.
 */
package NorleTix;

import DalteNex.AGMission;

public class GMMissions
{
    public enum Constants
    {
        
        LIMIT;
        public int value = ordinal();
    };
    
    public static AGMission[] missions = new AGMission[]{
        
    };
}
