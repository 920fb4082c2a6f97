/*
 * Builds a drawable element that owns a list of child elements and carries every change made to
 * the parent over to those children. The constructor puts the `elements` list into
 * `arrayOfArrays`, so moving, resizing, rotating, mirroring and updating reach every list in
 * `arrayOfArrays`. Colour, touch, orientation, area, drawing and reset use only `elements`. The
 * `initWith...` builders add pieces into a caller-supplied list, forming rounded rectangles out of
 * quarter ellipses and rectangles. `release` empties `arrayOfArrays` of pointers before deleting
 * it and `elements`.
 */
package TorlaNix;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import ObteBex.AGDrawableEllipse;
import ObteBex.AGDrawableSquare;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

/**
 * Transforms reach children through `arrayOfArrays`, which starts with `elements` as its only
 * list; other lists added to it are moved, sized, rotated, mirrored and updated too, but not
 * coloured, drawn or touched.
 */
public class AGComposedElement extends AGDynamicElement{
    
    /**
     * When false, `setCenter` moves only the parent and leaves the children in place.
     */
    public boolean moveAttachedElements;
    public boolean resizeAttachedElements;
    public boolean colorizeAttachedElements;
	/**
	 * Every list here follows the parent's position, size, rotation and mirroring, and has
	 * `update` called on it.
	 */
	public AGArrayList<AGArrayList<AGElement>> arrayOfArrays;
	public AGGameArray elements;
    /**
     * When true, `getArea` widens the parent's own rectangle to cover every child in `elements`.
     */
    public boolean fullArea;
	
	public AGComposedElement(AG2DRectTexture texCoords, AG2DPoint center, float sizeRatio) {
		super(texCoords,center, sizeRatio);
        moveAttachedElements = true;
        resizeAttachedElements = true;
        colorizeAttachedElements = true;
        arrayOfArrays = new AGArrayList<AGArrayList<AGElement>>();
		elements = new AGGameArray(null,true,true);
        elements.init(true,false,false,true,false,false,false);
        // Registering `elements` here is the only reason transforms reach the children; without
        // it, only colour, draw and touch calls would affect them.
        arrayOfArrays.add(elements);
        fullArea = false;
    }

	public void release() {
        super.release();
        // Pointers are cleared first so that deleting the outer list does not also delete
        // `elements`, which is deleted on its own on the next line.
        arrayOfArrays.clearPointers();
        AGTemplateFunctions.Delete(arrayOfArrays);
        AGTemplateFunctions.Delete(elements);
	}

	/**
	 * The `elements` parameter hides the field, so pieces go into the list the caller passes, not
	 * necessarily into this element's own children. Nothing happens when `texArray` is null.
	 */
	public void initWithComposedTexture(AG2DRectTexturesArray texArray, AGArrayList<AGElement> elements, float centerObjectiveX, float centerObjectiveY, AGColor color, float scale){
        if(texArray != null){
    		// The two "centerObjective" values are used as the new width and height of this shape.
    		shape.size.setValues(centerObjectiveX, centerObjectiveY, 1.0f);
            GarraRel_2.composeWithTexture(shape.center.x, shape.center.y, texArray, elements, centerObjectiveX, centerObjectiveY, color, scale);
        }
    }

	/**
	 * Adds eight pieces to the given list (it hides the field): four quarter ellipses in the
	 * corners, a central rectangle and two side strips. For width 100, height 60 and ratio 0.3,
	 * the diameter is 30. The central rectangle is 70x60, and the strips are 15x30, centred at x
	 * ±42.5. The strips fill the gaps beside the corners, so together the pieces cover the full
	 * 100x60 box.
	 */
	public void initWithSquareRounded(AGArrayList<AGElement> elements, float centerObjectiveX, float centerObjectiveY, float diametroToRatio){
		shape.size.setValues(centerObjectiveX, centerObjectiveY, 1.0f);
		// The diameter is the larger side times the ratio, then clamped to the height and then to
		// the width, so a corner never exceeds either side. For 100x60 with ratio 0.5: 50 stays
		// 50, but with ratio 0.8 the 80 is clamped to 60.
		float compareWidth = AGMath.maxFloat(shape.size.width, shape.size.height) * diametroToRatio;
		float diametroCurva = compareWidth > centerObjectiveY ? centerObjectiveY : compareWidth;
		diametroCurva = diametroCurva > centerObjectiveX ? centerObjectiveX : diametroCurva;//menor que ancho
		AG2DSize diametroSize = AG2DSize.AG2DSizeMake(diametroCurva, diametroCurva);
		for(int i = 0; i < 4; i++){
			// The signs choose the corners: i 0 gives (+x,+y), i 1 gives (-x,+y), i 2 gives
			// (-x,-y) and i 3 gives (+x,-y).
			int fixVar = i != 0 && i!= 3 ? -1 : 1;
			int addVar = i < 2 ? 1 : -1;
			// Each ellipse gets its own copy of the size, which is why `diametroSize` can be
			// deleted at the end.
			AGDrawableEllipse elementCurv = new AGDrawableEllipse(shape.center.copy(), diametroSize.copy(), this.color);
			elementCurv.shape.angulo = 360 / 4;
			// Each piece sweeps 90 degrees, starting at 0, 90, 180 and 270, so together they draw
			// a full circle split across the four corners.
			elementCurv.shape.anguloInicial = 0 + 360 / 4 * i;
			// Offsetting by half the parent size minus half the ellipse size places the ellipse's
			// box flush with that corner of the parent.
			elementCurv.setCenterAndObjective(
				shape.center.x + (shape.size.width * 0.5f) * fixVar - (elementCurv.shape.size.width * 0.5f) * fixVar,
				shape.center.y + (shape.size.height * 0.5f) * addVar - (elementCurv.shape.size.height * 0.5f) * addVar
			);
			elements.add(elementCurv);
		}
		// The central rectangle is narrower than the parent by one diameter but keeps the full
		// height. Its size object is handed over without a copy.
		AG2DSize sizeRect1 = AG2DSize.AG2DSizeMake(shape.size.width - diametroSize.width, shape.size.height);
		AGDrawableSquare elementsRect = new AGDrawableSquare(shape.center.copy(), sizeRect1, this.color);
			elements.add(elementsRect);
		AG2DSize sizeRect2 = AG2DSize.AG2DSizeMake( diametroSize.width * 0.5f, shape.size.height - diametroSize.height);
		AGDrawableSquare elementsRectLeft = new AGDrawableSquare(shape.center.copy(), sizeRect2, this.color);
			// This strip is centred a quarter diameter inside the +x edge, so its half-diameter
			// width ends exactly at that edge.
			elementsRectLeft.setCenterAndObjective(
				shape.center.x + (shape.size.width * 0.5f) - (diametroSize.width * 0.25f), 
				shape.center.y
			);
			elements.add(elementsRectLeft);
		AG2DSize sizeRect3 = AG2DSize.AG2DSizeMake( diametroSize.width * 0.5f, shape.size.height - diametroSize.height);
		AGDrawableSquare elementsRectRight = new AGDrawableSquare(shape.center.copy(), sizeRect3, this.color);
			// This strip is the mirror of the previous one, on the -x edge.
			elementsRectRight.setCenterAndObjective(
				shape.center.x - (shape.size.width * 0.5f) + (diametroSize.width * 0.25f), 
				shape.center.y
			);
			elements.add(elementsRectRight);

		AGTemplateFunctions.Delete(diametroSize);
	}
	/**
	 * Same layout as `initWithSquareRounded`, except that the two +y corners (i 0 and 1) get small
	 * square pieces instead of quarter ellipses.
	 */
	public void initWithSquareRoundedBordeSuperiorRecto(AGArrayList<AGElement> elements, float centerObjectiveX, float centerObjectiveY, float diametroToRatio){
		shape.size.setValues(centerObjectiveX, centerObjectiveY, 1.0f);
		float compareWidth = AGMath.maxFloat(shape.size.width, shape.size.height) * diametroToRatio;
		float diametroCurva = compareWidth > centerObjectiveY ? centerObjectiveY : compareWidth;
		diametroCurva = diametroCurva > centerObjectiveX ? centerObjectiveX : diametroCurva;//menor que ancho
		AG2DSize diametroSize = AG2DSize.AG2DSizeMake(diametroCurva, diametroCurva);
		for(int i = 0; i < 4; i++){
			int fixVar = i != 0 && i!= 3 ? -1 : 1;
			int addVar = i < 2 ? 1 : -1;

            // Only i 2 and 3 (the -y corners) stay rounded.
            if(i > 1){
				AGDrawableEllipse elementCurv = new AGDrawableEllipse(shape.center.copy(),diametroSize.copy(), color);
				elementCurv.shape.angulo = 360 / 4;
				elementCurv.shape.anguloInicial = 0 + 360 / 4 * i; 
				elementCurv.setCenterAndObjective(
					shape.center.x + (shape.size.width * 0.5f) * fixVar - (elementCurv.shape.size.width * 0.5f) * fixVar,
					shape.center.y + (shape.size.height * 0.5f) * addVar - (elementCurv.shape.size.height * 0.5f) * addVar
				);
                elements.add(elementCurv);
            } else {
				float craetedMedSize = diametroCurva * 0.5f;
				// The starting center is replaced right away by `setCenterAndObjective`. Only the
				// half-diameter size matters, because it fills the same corner quadrant a quarter
				// ellipse would.
				AGDrawableSquare esquina = new AGDrawableSquare(AG2DPoint.AG2DPointMake(shape.center.x + craetedMedSize, shape.center.y + craetedMedSize), AG2DSize.AG2DSizeMake(craetedMedSize,craetedMedSize), color);
					esquina.setCenterAndObjective(
						shape.center.x + (shape.size.width * 0.5f) * fixVar - (esquina.shape.size.width * 0.5f) * fixVar,
						shape.center.y + (shape.size.height * 0.5f) * addVar - (esquina.shape.size.height * 0.5f) * addVar
					);
					elements.add(esquina);
            }
		}
		AG2DSize sizeRect1 = AG2DSize.AG2DSizeMake(shape.size.width - diametroSize.width, shape.size.height);
		AGDrawableSquare elementsRect = new AGDrawableSquare(shape.center.copy(), sizeRect1, this.color);
			elements.add(elementsRect);
		AG2DSize sizeRect2 = AG2DSize.AG2DSizeMake( diametroSize.width * 0.5f, shape.size.height - diametroSize.height);
		AGDrawableSquare elementsRectLeft = new AGDrawableSquare(shape.center.copy(), sizeRect2, this.color);
			elementsRectLeft.setCenterAndObjective(
				shape.center.x + (shape.size.width * 0.5f) - (diametroSize.width * 0.25f), 
				shape.center.y
			);
			elements.add(elementsRectLeft);
		AG2DSize sizeRect3 = AG2DSize.AG2DSizeMake( diametroSize.width * 0.5f, shape.size.height - diametroSize.height);
		AGDrawableSquare elementsRectRight = new AGDrawableSquare(shape.center.copy(), sizeRect3, this.color);
			elementsRectRight.setCenterAndObjective(
				shape.center.x - (shape.size.width * 0.5f) + (diametroSize.width * 0.25f), 
				shape.center.y
			);
			elements.add(elementsRectRight);

		AGTemplateFunctions.Delete(diametroSize);
	}
	/**
	 * Mirror of the previous builder: the -y corners (i 2 and 3) are squared and the +y corners
	 * stay rounded.
	 */
	public void initWithSquareRoundedBordeInferiorRecto(AGArrayList<AGElement> elements, float centerObjectiveX, float centerObjectiveY, float diametroToRatio){
		shape.size.setValues(centerObjectiveX, centerObjectiveY, 1.0f);
		float compareWidth = AGMath.maxFloat(shape.size.width, shape.size.height) * diametroToRatio;
		float diametroCurva = compareWidth > centerObjectiveY ? centerObjectiveY : compareWidth;
		diametroCurva = diametroCurva > centerObjectiveX ? centerObjectiveX : diametroCurva;//menor que ancho
		AG2DSize diametroSize = AG2DSize.AG2DSizeMake(diametroCurva, diametroCurva);
		for(int i = 0; i < 4; i++){
			int fixVar = i != 0 && i!= 3 ? -1 : 1;
			int addVar = i < 2 ? 1 : -1;

            if(i <= 1){
				AGDrawableEllipse elementCurv = new AGDrawableEllipse(shape.center.copy(),diametroSize.copy(), color);
				elementCurv.shape.angulo = 360 / 4;
				elementCurv.shape.anguloInicial = 0 + 360 / 4 * i; 
				elementCurv.setCenterAndObjective(
					shape.center.x + (shape.size.width * 0.5f) * fixVar - (elementCurv.shape.size.width * 0.5f) * fixVar,
					shape.center.y + (shape.size.height * 0.5f) * addVar - (elementCurv.shape.size.height * 0.5f) * addVar
				);
				elements.add(elementCurv);
            } else {
				float craetedMedSize = diametroCurva * 0.5f;
				AGDrawableSquare esquina = new AGDrawableSquare(AG2DPoint.AG2DPointMake(shape.center.x + craetedMedSize, shape.center.y + craetedMedSize), AG2DSize.AG2DSizeMake(craetedMedSize,craetedMedSize), color);
					esquina.setCenterAndObjective(
						shape.center.x + (shape.size.width * 0.5f) * fixVar - (esquina.shape.size.width * 0.5f) * fixVar,
						shape.center.y + (shape.size.height * 0.5f) * addVar - (esquina.shape.size.height * 0.5f) * addVar
					);
					elements.add(esquina);
            }
		}
		AG2DSize sizeRect1 = AG2DSize.AG2DSizeMake(shape.size.width - diametroSize.width, shape.size.height);
		AGDrawableSquare elementsRect = new AGDrawableSquare(shape.center.copy(), sizeRect1, this.color);
			elements.add(elementsRect);
		AG2DSize sizeRect2 = AG2DSize.AG2DSizeMake( diametroSize.width * 0.5f, shape.size.height - diametroSize.height);
		AGDrawableSquare elementsRectLeft = new AGDrawableSquare(shape.center.copy(), sizeRect2, this.color);
			elementsRectLeft.setCenterAndObjective(
				shape.center.x + (shape.size.width * 0.5f) - (diametroSize.width * 0.25f), 
				shape.center.y
			);
			elements.add(elementsRectLeft);
		AG2DSize sizeRect3 = AG2DSize.AG2DSizeMake( diametroSize.width * 0.5f, shape.size.height - diametroSize.height);
		AGDrawableSquare elementsRectRight = new AGDrawableSquare(shape.center.copy(), sizeRect3, this.color);
			elementsRectRight.setCenterAndObjective(
				shape.center.x - (shape.size.width * 0.5f) + (diametroSize.width * 0.25f), 
				shape.center.y
			);
			elements.add(elementsRectRight);

		AGTemplateFunctions.Delete(diametroSize);
	}

    /**
     * The copy shares this element's texture coordinates as a constructor argument and gets a copy
     * of the center and ratio. It then takes flags and deep-copied children from `init`.
     */
    public AGComposedElement copy(){
        AGComposedElement copiedElement = new AGComposedElement(this.texCoords ,this.shape.center.copy(), this.shape.size.ratio);
        copiedElement.init(this);
        return copiedElement;
    }
    /**
     * Only lists reached through `elements` are copied; any other list in `arrayOfArrays` is not.
     * Children are appended, so calling this on an element that already has children keeps them as
     * well.
     */
    public void init(AGComposedElement copyElement){
        
        super.init(copyElement);

        this.moveAttachedElements = copyElement.moveAttachedElements;
        this.resizeAttachedElements = copyElement.resizeAttachedElements;
        this.colorizeAttachedElements = copyElement.colorizeAttachedElements;
        this.fullArea = copyElement.fullArea;
        for (int i = 0; i < copyElement.elements.size(); i++){
            // Each child is copied with its own `copy`, so the two composed elements never share
            // child objects.
            this.elements.add(copyElement.elements.get(i).copy());
        }

    }
	public void drawWithoutSubElements(){
        // Draws only the parent's own shape, skipping the children.
        super.draw();
    }
	public void draw(){
		// The parent is drawn before its children. The children are skipped when the parent is
		// hidden or off screen, or when there are none.
		super.draw();
		if(!this.isHidden){
			if(this.elements.size() > 0 && this.isInScreen()){
				this.elements.drawArray(true);
			}
		}
	}
	/**
	 * Passes `false` to `drawArray`, unlike `draw`, and never draws the parent itself.
	 */
	public void drawText(){
		
		if(!this.isHidden){
			if(this.elements.size() > 0 && this.isInScreen()){
				this.elements.drawArray(false);
			}
		}
	}

	public void update(double frame){
		super.update(frame);
       
		// Children are updated only when the parent itself can update, after the parent's own
		// update.
		if (this.canUpdate()) {
            for (int i = 0; i < this.arrayOfArrays.size(); i++) {
                this.arrayOfArrays.get(i).update(frame);
            }
        }
	}

	public void setCenter(float x,float y){
		// The offset is taken before `super.setCenter` changes the center. For example, moving
		// from (10,10) to (15,8) shifts every child by (5,-2).
		float dx = x - this.shape.center.x;
		float dy = y - this.shape.center.y;
		super.setCenter( x,y);
        
        if(this.moveAttachedElements){
            for(int j = 0; j < this.arrayOfArrays.size(); j++){
                AGArrayList<AGElement> arrayList = this.arrayOfArrays.get(j);
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.get(i).moveCenterAndObjective(dx, dy);
                }
            }            
        }
	}

	/**
	 * The change is applied to the children before `super.setSize`, while `shape.size.ratio` still
	 * holds the old value. Going from ratio 1 to 1.5 passes an added size of 0.5 and a relative
	 * change of 0.5. A previous ratio of zero makes the relative change infinite or NaN.
	 */
	public void setSize(float size){
        if(this.resizeAttachedElements){
			float prevSize = this.shape.size.ratio;
            float ratioToMake = (size - prevSize) / prevSize;
            if (this.arrayOfArrays != null) {
                for (int i = 0; i < this.arrayOfArrays.size(); i++) {
                    this.arrayOfArrays.get(i).addSizeToArray(size - this.shape.size.ratio, ratioToMake, this.shape.center, this.shape.size);
                }
            }        
        }
		super.setSize(size);
	}
	
	/**
	 * Without `fullArea`, this is just the parent's own area.
	 */
	public AG2DRect getArea(){
        AG2DRect rectReturn = super.getArea();
		if (this.fullArea) {
			for (int i = 0; i < this.elements.size(); i++) {
				rectReturn.addRect(this.elements.get(i).getArea());
			}
        }
        return rectReturn;
	}

    public void setRotationAngle(float angle){
        // The difference is read before the parent's angle changes. Going from 30 to 45 adds 15 to
        // each child's current and target angles, but does not move the children's centers.
        float angleDif  = angle - this.rotation.getAngle();
        super.setRotationAngle(angle);
       
        for(int j = 0; j < this.arrayOfArrays.size(); j++){
            AGArrayList<AGElement> arrayList = this.arrayOfArrays.get(j);
            
            for (int iter = 0; iter < arrayList.size(); iter++) {
                AGElement elementInRotation = arrayList.get(iter);
                elementInRotation.setRotationAngle(elementInRotation.getRotationAngle() + angleDif);
                elementInRotation.setObjectiveRotationAngle(elementInRotation.getObjectiveRotationAngle() + angleDif);
            }
        }        
    }

    /**
     * A child whose flag actually changes is mirrored across the parent's center x: it moves by
     * 2·(cx − x), so a child at 130 under a parent at 100 moves to 70. Children that already match
     * stay put, so repeating the call does not shift them again.
     */
    public void setInvertedH(boolean isInvertedH){
        super.setInvertedH(isInvertedH);
        
        for(int j = 0; j < this.arrayOfArrays.size(); j++){
            AGArrayList<AGElement> arrayList = this.arrayOfArrays.get(j);
            
            for(int iter = 0; iter < arrayList.size(); iter++){
                AGElement element = arrayList.get(iter);
                boolean prevInvertedH = element.getInvertedH();
                element.setInvertedH(isInvertedH);
                
                if (prevInvertedH != isInvertedH) {
                    float distXToAdd = (this.shape.center.x - element.shape.center.x) * 2;
                    element.moveCenterAndObjective(distXToAdd,0);
                }
            }
        }            
    }
    
    /**
     * Vertical counterpart of `setInvertedH`, mirroring child centers across the parent's center
     * y.
     */
    public void setInvertedV(boolean isInvertedV){

        super.setInvertedV(isInvertedV);
        
        for(int j = 0; j < this.arrayOfArrays.size(); j++){
            AGArrayList<AGElement> arrayList = this.arrayOfArrays.get(j);
            
            for(int iter = 0; iter < arrayList.size(); iter++){
                AGElement element = arrayList.get(iter);
                boolean prevInvertedV = element.getInvertedV();
                element.setInvertedV(isInvertedV);
                
                if (prevInvertedV != isInvertedV) {
                    float distYToAdd = (this.shape.center.y - element.shape.center.y) * 2;
                    element.moveCenterAndObjective(0,distYToAdd);
                }
            }
        }            
    }

	/**
	 * Children follow the parent's colour animation only when both `canModifyColor` and
	 * `colorizeAttachedElements` are set.
	 */
	public void applyColorAndObjectiveValue(float timeScale){
		super.applyColorAndObjectiveValue(timeScale);
        if (this.canModifyColor && this.colorizeAttachedElements) {
			for (int i = 0; i < this.elements.size(); i++) {
				this.elements.get(i).applyColorAndObjectiveValue(timeScale);
			}
        }
    }
    
	public void addColorsObjectives(float red,float green,float blue,float alpha){
			   
		super.addColorsObjectives(red, green, blue, alpha);
		if (this.canModifyColor && this.colorizeAttachedElements) {
			for (int i = 0; i < this.elements.size(); i++) {
				this.elements.get(i).addColorsObjectives(red, green, blue, alpha);
			}
		}
    }
    
    
    /**
     * Returns the live list, not a copy, so changes made through it affect this element.
     */
    public AGArrayList<AGElement> getElements(){
        return this.elements;
    }
    public void addElement(AGElement element){
        this.elements.add(element);
    }
    /**
     * Only the children are tested; the result is whatever the children report, and the parent's
     * own area is not checked here. Hidden or untouchable parents always report false.
     */
    public boolean touchesElement(AG2DPoint point1, AG2DPoint point2, boolean testArea, boolean testArray, boolean returnElementsFullTouched){
    	if(!this.isHidden && this.canTouch){
			return this.elements.touch(point1, point2, testArea, testArray, returnElementsFullTouched);
    	}
    	return false; 
    }
    public void untouchElement(AG2DPoint point1, AG2DPoint point2, boolean testArea, boolean testArray, boolean testIfCanUse){
        super.untouchElement(point1, point2, testArea, testArray, testIfCanUse);
        for (int i = 0; i < this.elements.size(); i++) {
            this.elements.get(i).untouchElement(point1, point2, testArea, testArray, testIfCanUse);
        }
    }
    
    /**
     * Both the parent and each child shift by the same differences.
     */
    public void fixPositionByOrientationChange(float centerDiffX,float centerDiffY,float sizeDiffX,float sizeDiffY){
        super.fixPositionByOrientationChange(centerDiffX, centerDiffY, sizeDiffX, sizeDiffY);
        for (int i = 0; i < this.elements.size(); i++) {
            this.elements.get(i).fixPositionByOrientationChange(centerDiffX, centerDiffY, sizeDiffX, sizeDiffY);
        }
    }

    /**
     * The parent is reset first, then its children.
     */
    public void reset(){
    	super.reset();
        this.elements.reset();
	}

};
