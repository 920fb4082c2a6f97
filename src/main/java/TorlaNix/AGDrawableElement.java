/*
 * Draws a single element from a texture region, using a shape of square, ellipse, tubular ellipse
 * or triangle. The element can be mirrored, hidden, and given an optional shadow. The constructor
 * takes the element's size from the texture region and then applies the size ratio. The `setAs...`
 * methods reshape the element and, for ellipses and triangles, set the texture center point
 * `tCenterX`/`tCenterY` that `draw` passes along. `draw` chooses the drawing call by shape type,
 * and for squares also by whether the element can rotate.
 */
package TorlaNix;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

public class AGDrawableElement extends AGElement{
    
    /**
     * Holds this element's own texture region, rebuilt from the caller's fields rather than kept
     * as a shared reference.
     */
    public AG2DRectTexture texCoords;
    /**
     * Texture point passed to ellipse and triangle drawing. It is set by `setAsEllipse` and
     * `setAsTriangle` and stays 0 otherwise.
     */
    public float tCenterX;
    public float tCenterY;
    public boolean invertedH;
    public boolean invertedV;
    public boolean isHidden;

    /**
     * Hides only this element's own drawing; `isHidden`, by contrast, is also checked by composed
     * parents to skip their children and touches.
     */
    public boolean isHiddenElementOnly;

    /**
     * The shadow offset is scaled by the size ratio when drawing. With offset (4,-2) and ratio 2,
     * the shadow shifts by (8,-4).
     */
    public AG2DPoint shadowOffset;
    /**
     * The shadow is drawn at (1 + this) times the element's size, so 0.1 gives 110%.
     */
    public float shadowExtraSize;
    public boolean haveShadow;

    public AGDrawableElement(AG2DRectTexture texCoords,AG2DPoint center, float sizeRatio){
        // The starting size is the texture region's size, and the colour starts as white.
        super(center,texCoords.original.size.copy(), AGColor.AGColorWhite);
        this.texCoords = AG2DRectTexture.AG2DRectTextureMake(texCoords.original.origin.x,texCoords.original.origin.y,texCoords.original.size.width,texCoords.original.size.height,texCoords.originalWidth,texCoords.originalHeight);
        this.tCenterX = this.tCenterY = 0;
        this.isHidden = false;
        this.isHiddenElementOnly = false;
        this.invertedH = this.invertedV = false;

        this.shadowOffset = AG2DPoint.AG2DPointMake(0,0);
        this.shadowExtraSize = 0;
        this.haveShadow = false;
        
        // Scales the texture-based size by the ratio and sets the target size to match.
        this.setSizeAndObjective(sizeRatio);
    }
	
	public void release(){
        AGTemplateFunctions.Delete(this.shadowOffset);
        super.release();
	}
	

    public AGDrawableElement copy(){
        AGDrawableElement copiedElement = new AGDrawableElement(this.texCoords ,this.shape.center.copy(), this.shape.size.ratio);
        copiedElement.init(this);
        return copiedElement;
    }
    /**
     * Copies only the hidden and mirroring flags on top of the base state. Shadow settings,
     * `isHiddenElementOnly` and the texture center keep their constructor defaults.
     */
    public void init(AGDrawableElement copiedElement){
        super.init(copiedElement);
        this.isHidden = copiedElement.isHidden;
        this.invertedH = copiedElement.invertedH;
        this.invertedV = copiedElement.invertedV;
    }

	public void setInvertedH(boolean isInvertedH){
        this.invertedH = isInvertedH;
    }
	public void setInvertedV(boolean isInvertedV){
        this.invertedV = isInvertedV;
    }
	public boolean getInvertedH(){ 
        return this.invertedH; 
    }
	public boolean getInvertedV(){ 
        return this.invertedV; 
    }

    public void setAsEllipse(float angleSize, float startAngle, int edges){
    	this.shape.initEllipse(this.shape.center.copy(), this.shape.size.copy(), angleSize, startAngle, edges);
    	// The texture center is the middle of the region: origin (10,20) with size 40x60 gives
    	// (30,50).
    	this.tCenterX = this.texCoords.original.origin.x + this.texCoords.original.size.width * 0.5f;
    	this.tCenterY = this.texCoords.original.origin.y + this.texCoords.original.size.height * 0.5f;
	}
    public void setAsEllipseTubular(float width, float height, float angleSize, float startAngle, int edges, float tubeWidth){
    	// Unlike `setAsEllipse`, this leaves the texture center unchanged; tubular drawing uses
    	// `texCoords` directly instead.
    	this.shape.initEllipseTubular(this.shape.center.copy(), AG2DSize.AG2DSizeMake(width,height), angleSize, startAngle, edges, tubeWidth);
	}
    public void setAsTriangle(AG2DPoint posTriangle1, AG2DPoint posTriangle2, float tCenterX, float tCenterY){
        this.shape.initTriangle(this.shape.center.copy(), posTriangle1, posTriangle2);
        this.tCenterX = tCenterX;
        this.tCenterY = tCenterY;
    }

    public void setTexCoords(AG2DRectTexture texCoords){
    	this.texCoords = AG2DRectTexture.AG2DRectTextureMake(texCoords.original.origin.x,texCoords.original.origin.y,texCoords.original.size.width,texCoords.original.size.height,texCoords.originalWidth,texCoords.originalHeight);
        // The size is recomputed from the new region at the current ratio: a 64x32 region at ratio
        // 0.5 becomes 32x16.
        this.shape.size.width = texCoords.original.size.width * this.shape.size.ratio;
        this.shape.size.height = texCoords.original.size.height * this.shape.size.ratio; 
    }
    public AG2DRectTexture getTexCoords(){ 
        return this.texCoords; 
    }

	public void draw(){
        
        // The base is drawn even when the element is hidden, because this check comes before
        // `isHidden`.
        if(this.showBase){
            drawBase();
        }

		if(!this.isHidden){
            if(this.isInScreen() && !this.isHiddenElementOnly){
                
                if (this.shape.value == AG2DShape.Constants.Square.value) {
                    
                    // A square with a null texture draws nothing.
                    if (!AG2DRectTexture.isTextureNull(this.texCoords)) {
                        if (this.getCanRotate()) {
                            // The shadow is drawn first so the element is drawn over it, in a
                            // fixed black-transparent colour with the same rotation and mirroring.
                            if(this.haveShadow){
                                AG.EM().TM().drawInCenterWithClipWithColor2(
                                shape.center.x + shadowOffset.x * this.shape.size.ratio,
                                shape.center.y + shadowOffset.y * this.shape.size.ratio,
                                shape.size.width * (shadowExtraSize + 1),
                                shape.size.height * (shadowExtraSize + 1), 
                                this.texCoords, 
                                AGColor.AGColorBlackTransparent, 
                                this.getRotation(), 
                                this.invertedH, 
                                this.invertedV);
                            }
                            AG.EM().TM().drawInCenterWithClipWithColor(this.shape.center, this.shape.size, this.texCoords, this.color, this.getRotation(), this.invertedH, this.invertedV);
                        } else {

                            if(this.haveShadow){
                                AG.EM().TM().drawInCenterRectWithClipSimple3(
                                shape.center.x + shadowOffset.x * this.shape.size.ratio, 
                                shape.center.y + shadowOffset.y * this.shape.size.ratio, 
                                shape.size.width * (shadowExtraSize + 1),
                                shape.size.height * (shadowExtraSize + 1),
                                this.texCoords, 
                                AGColor.AGColorBlackTransparent, 
                                this.invertedH, 
                                this.invertedV);
                            }
                            AG.EM().TM().drawInCenterRectWithClipSimple2(this.shape.center.x, this.shape.center.y, this.shape.size, this.texCoords, this.color, this.invertedH, this.invertedV);
                        }
                    }
                    
                } else if (this.shape.value == AG2DShape.Constants.Ellipse.value) {
                    // The start angle is reduced by the current rotation, so rotating the element
                    // turns the arc.
                    AG.EM().DM().drawEllipseWithTexture(this.shape.center.x, this.shape.center.y,this.shape.size.ratio, this.shape.size.width * 0.5f, this.shape.size.height * 0.5f, this.color, this.color, this.shape.angulo, this.shape.anguloInicial - this.rotation.getAngle(), this.shape.lados,  this.tCenterX, this.tCenterY);
                } else if (this.shape.value == AG2DShape.Constants.EllipseTubular.value) {
                    AG.EM().TM().drawEllipseTubularWithTexture(this.shape.center.x, this.shape.center.y, this.shape.size.width * 0.5f, this.shape.size.height * 0.5f, this.shape.tubeWidth, this.color, this.color, this.shape.angulo, this.shape.anguloInicial - this.rotation.getAngle(), this.shape.lados, this.texCoords, this.invertedH, this.invertedV);
                } else if (this.shape.value == AG2DShape.Constants.Triangle.value) {
                    // Triangles use the center plus the two points stored by `initTriangle`, and
                    // are drawn without colour, mirroring or rotation.
                    AG.EM().DM().drawTriangleWithTexture(this.shape.center, this.shape.p2, this.shape.p3, this.tCenterX, this.tCenterY);
                } 
            }
        }
	}
    
    public boolean getIsHidden(){
       return this.isHidden; 
    }
    public void setIsHidden(boolean isHidden){
        this.isHidden = isHidden;
    }

}
