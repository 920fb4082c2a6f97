/*
 * A character made of a base rectangle plus a symbol rectangle. The base is drawn as in
 * BradeTraBasic, then the symbol is centered horizontally over the base and offset vertically by
 * the separation, with both scaled by the same factor.
 */
package BradeTra;

import RalnoLix.AG;

import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

public class BradeTraComposed extends BradeTraBasic
{
    AG2DRectTexture simbolCaracter;
    float distanceSeparation;
    
    public BradeTraComposed(AG2DRectTexture base, AG2DRectTexture simbolo, float dS)
    {
        // Only the base's origin and size are used here; the superclass builds its own rectangle
        // from them.
        super(base.original.origin.x, base.original.origin.y, base.original.size.width, base.original.size.height);
        
        this.simbolCaracter = simbolo;
        this.distanceSeparation = dS;
    }
    
    @Override
    public BradeTraComposed copy()
    {
        // Like the constructor, the copy shares the symbol rectangle and takes the separation.
        BradeTraComposed toReturn = new BradeTraComposed(this.baseCaracter, this.simbolCaracter, this.distanceSeparation);
        toReturn.init(this);
        return toReturn;
    }
    
    @Override
    public void draw(float x, float y, AGColor color, float scale, AGRotation rotation)
    {
        super.draw(x, y, color, scale, rotation);
        
        // With base width 40, symbol width 10 and scale 1, the symbol starts at x + 20 - 5 = x +
        // 15, so its center matches the base's center at x + 20.
        AG.EM().TM().drawCharacter2(x+this.baseCaracter.original.size.width*0.5f*scale - this.simbolCaracter.original.size.width*0.5f*scale, y+distanceSeparation*scale, this.simbolCaracter.original.size.width*scale, this.simbolCaracter.original.size.height*scale, this.simbolCaracter, color, rotation);
    }
}
