/*
 * Lists font styles indexed by Constants value: two entries share one typeface name at different
 * sizes and offsets, and a third entry under LIMIT has an empty name.
 */
package NorleTix;

import VelmeVo.AGFontStyle;

public class GMFont
{
    public enum Constants
    {
        Foo, Helvetica,
        
        LIMIT;
        public int value = ordinal();
    };
    
    public static AGFontStyle[] fonts = new AGFontStyle[]
    {
        new AGFontStyle(Constants.Foo.value,        "VAGRoundedStd-Bold",   36.0f, 1.0f, 0.215f, 0.215f, -6.5f, -0.5f),
        new AGFontStyle(Constants.Helvetica.value,  "VAGRoundedStd-Bold",   29.0f, 1.0f, 0.215f, 0.215f, -5.5f, 0.0f),
        new AGFontStyle(Constants.LIMIT.value,      "",                     36.0f, 1.0f, 0.215f, 0.215f, -6.5f, -3.5f)
    };
}
