/*
 * Plain dynamic-element icon; copy shares the texture coordinates, copies the center and keeps the
 * ratio, then runs the parent init with the original.
 */
package RenlaLio;

import TorlaNix.AGDynamicElement;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

public class AGIcon extends AGDynamicElement{

    public AGIcon(AG2DRectTexture texCoord, AG2DPoint center,float ratio){
        super(texCoord,center,ratio);
    }

    public void release(){

    }

    public AGIcon copy(){
        AGIcon iconCopy = new AGIcon(this.texCoords, this.shape.center.copy(), this.shape.size.ratio);
        iconCopy.init(this);
        return iconCopy;
    }


    void init(AGIcon ag){
        super.init(ag);
    }

}
