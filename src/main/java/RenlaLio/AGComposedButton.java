/*
 * Builds a button whose look is composed from a textures array into child elements at the given
 * size and color, instead of from a single texture.
 */
package RenlaLio;

import AGConstants.AGConstants;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

public class AGComposedButton extends AGButton{

    public AGComposedButton(AG2DPoint point, AG2DSize size, AG2DRectTexturesArray texturesArray, AGColor color, float colorLevel){
        super(AGConstants.textureNull, point);

        this.color.set(color);

        initWithComposedTexture(texturesArray,this.elements,size.width,size.height,color,colorLevel);

        this.shape.size.set(size);

        // The size values are already copied into the shape, and the passed size object then goes
        // to Delete, so callers must hand over a size they won't reuse; copy passes a copy of its
        // own size.
        AGTemplateFunctions.Delete(size);
    }

    public AGComposedButton copy(){
        AGComposedButton buttonComposed = new AGComposedButton(this.shape.center.copy(), this.shape.size.copy(), null, this.color, 1.0f);
        buttonComposed.init(this);
        return buttonComposed;
    }

    public void init(AGComposedButton buttonComposed){
        super.init(buttonComposed);
    }
}
