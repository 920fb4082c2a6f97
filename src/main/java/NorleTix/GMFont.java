package NorleTix;

import VelmeVo.SyroNoStyle;

public class GMFont
{
    public enum Constants
    {
        Foo, Helvetica,
        
        LIMIT;
        public int value = ordinal();
    };
    
    /**
     * Entries are listed in Constants order so each font's value matches its array position.
     */
    public static SyroNoStyle[] fonts = new SyroNoStyle[]
    {
        new SyroNoStyle(Constants.Foo.value,        "VAGRoundedStd-Bold",   36.0f, 1.0f, 0.215f, 0.215f, -6.5f, -0.5f),
        new SyroNoStyle(Constants.Helvetica.value,  "VAGRoundedStd-Bold",   29.0f, 1.0f, 0.215f, 0.215f, -5.5f, 0.0f),
        new SyroNoStyle(Constants.LIMIT.value,      "",                     36.0f, 1.0f, 0.215f, 0.215f, -6.5f, -3.5f)
    };
}
