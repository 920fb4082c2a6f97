/*
 * Extends the base music set with game tracks numbered from AGMusic.limit; none are declared, so
 * limit is 0 and gameMusic is empty.
 */
package NorleTix;

import VelmeVo.AGMusic;

public class GMMusic extends AGMusic
{
    public final static int limit = (GMMusic.Constants.LIMIT.value - AGMusic.limit);
    
    public enum Constants
    {
        LIMIT;
        public int value = ordinal() + AGMusic.limit;
    };
    
    public GMMusic(int value_, String key_, boolean stream_, int progressive_)
    {
        super(value_, key_, stream_, progressive_);
    }
    
    public static GMMusic[] gameMusic = {};
    
    // *****************
    // * Class methods *
    // *****************
    
    public static GMMusic get(GMMusic.Constants key_)
    {
        // Subtracts AGMusic.limit to turn a value numbered after the base tracks into a zero-based
        // index into gameMusic.
        return gameMusic[key_.value-AGMusic.limit];
    }
    public static GMMusic getByValue(int value_)
    {
        return gameMusic[value_-AGMusic.limit];
    }
}
