/*
 * A drawable character built from one texture rectangle. The constructor builds the rectangle from
 * origin and size, and draw hands it to the texture manager, scaled.
 */
package BradeTra;

import RalnoLix.AG;

import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import PelraNo.AGObject;

public class BradeTraBasic extends AGObject
{
    public AG2DRectTexture baseCaracter;
    
    @Override
    public BradeTraBasic copy()
    {
        // copy rebuilds the rectangle from the original origin and size, then init copies the
        // AGObject state.
        BradeTraBasic toReturn = new BradeTraBasic(this.baseCaracter.original.origin.x, this.baseCaracter.original.origin.y, this.baseCaracter.original.size.width, this.baseCaracter.original.size.height);
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(BradeTraBasic copy)
    {
        super.init(copy);
    }
    
    public BradeTraBasic(float x, float y, float mx, float my)
    {
        super();
        
        this.baseCaracter = AG2DRectTexture.AG2DRectTextureMake(x, y, mx, my, 1024.0f, 1024.0f);
    }
    
    public void draw(float x, float y, AGColor color, float scale, AGRotation rotation)
    {
        // Drawn size is the original size times scale, so scale 2 on a 32 by 16 rectangle draws 64
        // by 32 at (x, y).
        AG.EM().TM().drawCharacter2(x, y, this.baseCaracter.original.size.width*scale, this.baseCaracter.original.size.height*scale, this.baseCaracter, color, rotation);
    }
}
