package BradeTra;

import BrabeRix.AG2DRectTexture;

/**
 * A plain record that ties a char to its base rectangle, an optional symbol rectangle and their
 * separation.
 */
public class BradeTra_2
{
    public char caracter;
    public AG2DRectTexture baseCaracter;
    public AG2DRectTexture simbolCaracter;
    public float distanceSeparation;
    
    public static BradeTra_2 BradeTraMake(char charID, AG2DRectTexture rectTexture, AG2DRectTexture rectTextureSymbol, float separation)
    {
        // The fields hold the given references directly; nothing is copied.
        BradeTra_2 toReturn = new BradeTra_2();
        toReturn.caracter = charID;
        toReturn.baseCaracter = rectTexture;
        toReturn.simbolCaracter = rectTextureSymbol;
        toReturn.distanceSeparation = separation;//separation between the base and the symbol (in screen relative to the scale factor of the label)
        
        return toReturn;
    }
    
}
