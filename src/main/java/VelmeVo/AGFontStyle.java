/*
 * Font style record: a font name, a size, and spacing and offset multipliers. get and getByNum
 * look styles up in the GMFont.fonts table, and limit equals GMFont's LIMIT value.
 */
package VelmeVo;

import NorleTix.GMFont;

public class AGFontStyle extends AGEnumBase
{
    public static final int limit = GMFont.Constants.LIMIT.value;
    public String fontName;
    public float fontSize;
    public float heightSeparationRatio;
    public float moveY;
    
    public float extraHeightMultiplier;
    public float extraWidthMultiplier;
    public float widthSeparationChracterMultiplier;
    
    /**
     * moveY is the last constructor argument but is assigned fourth, so keep the argument order
     * when adding styles.
     */
    public AGFontStyle(int value,String fontName,float fontSize,float heightSeparationRatio,float extraHeightMultiplier,float extraWidthMultiplier,float widthSeparationChracterMultiplier,float moveY)
    {
        super(value);

        this.fontName = fontName;
        this.fontSize = fontSize;
        this.heightSeparationRatio = heightSeparationRatio;
        this.moveY = moveY;
        
        this.extraHeightMultiplier = extraHeightMultiplier;
        this.extraWidthMultiplier = extraWidthMultiplier;
        this.widthSeparationChracterMultiplier = widthSeparationChracterMultiplier;
    }

    @Override
    public void release()
    {
        super.release();
    }
    
    public static AGFontStyle get(GMFont.Constants font)
    {
        return GMFont.fonts[font.value];
    }
    
    /**
     * Indexes GMFont.fonts directly, so an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static AGFontStyle getByNum(int value)
    {
        return GMFont.fonts[value];
    }
}
