package TorlaNix;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import PelraNo.AGObject;

/**
 * Base element: a shape with colour and rotation. Objectives, touch and animation are virtual
 * hooks here with plain defaults; AGDynamicElement gives them state.
 */
public class AGElement extends AGObject {

    public AG2DShape shape;
    public AGColor color;
    public AGRotation rotation;
    public boolean canModifyColor;
    /** Released and removed by its array on the next update. */
    public boolean eliminat;
    /** Removed from its array without release (owned elsewhere). */
    public boolean eliminatPuntero;
    public boolean resizeIfAttached;
    public boolean fixRotationCenter;
    public boolean showBase;
    public boolean checksIfIsInScreen;
    /** Set by the objective ChangeUpdateIfMenuSuperiorEnabled. */
    public boolean updateIfMenuSuperiorEnabled;
    private boolean staticRotationCenter;

    /**
     * Takes ownership of center and size; the colour is copied.
     */
    public AGElement(AG2DPoint center, AG2DSize size, AGColor color) {
        this.shape = new AG2DShape(AG2DShape.Constants.Square, AG2DShape.Constants.Square);
        this.shape.initSquare(center, size);
        this.color = AGColor.AGColorMake(color.r, color.g, color.b, color.getAlpha());
        this.rotation = AGRotation.AGRotationMake(center.x, center.y, 0);
        this.canModifyColor = true;
        this.resizeIfAttached = true;
    }

    public void release() {
        AGTemplateFunctions.Delete(this.shape);
        super.release();
    }

    public AGElement copy() {
        AGElement copiedElement = new AGElement(this.shape.center.copy(), this.shape.size.copy(), this.color);
        copiedElement.init(this);
        return copiedElement;
    }

    /**
     * Copies colour, rotation and flags; the shape comes from the copy's constructor.
     */
    public void init(AGElement element) {
        super.init(element);
        this.color.set(element.color);
        this.rotation.set(element.rotation);
        this.canModifyColor = element.canModifyColor;
        this.resizeIfAttached = element.resizeIfAttached;
        this.fixRotationCenter = element.fixRotationCenter;
        this.showBase = element.showBase;
        this.checksIfIsInScreen = element.checksIfIsInScreen;
        this.staticRotationCenter = element.staticRotationCenter;
    }

    // *** frame ***

    public void update(double deltaTime) {
    }

    public void updateBubble(double deltaTime, int a, int b) {
        update(deltaTime);
    }

    public void draw() {
    }

    public void drawText() {
    }

    /**
     * Fills the shape's rectangle with the element's colour when showBase is set.
     */
    public void drawBase() {
        if (this.showBase) {
            AG.EM().DM().drawWithoutTexture();
            AG.EM().DM().drawInRectWithRotation(shape.center.x - shape.size.width * 0.5f, shape.center.y - shape.size.height * 0.5f, shape.size.width, shape.size.height, this.color, getRotation());
            AG.EM().DM().drawWithTexture(null);
        }
    }

    /**
     * Always true unless checksIfIsInScreen is set; then the area must overlap the canvas.
     */
    public boolean isInScreen() {
        if (!this.checksIfIsInScreen) return true;
        return AG2DRect.AG2DRectIntersectsRect(getArea(), AG2DRect.AG2DRectMake(0, 0, AG.EM().SCM().canvasWidth(), AG.EM().SCM().canvasHeight()));
    }

    public void reset() {
    }

    public void fixPositionByOrientationChange(float oldWidth, float width, float oldHeight, float height) {
    }

    public void fixPositionByBanner(boolean bannerVisible, boolean bannerOnTop) {
    }

    // *** geometry ***

    /**
     * A new rect each call: the bounding box of the shape (of its three points for a triangle).
     */
    public AG2DRect getArea() {
        if (this.shape.value == AG2DShape.Constants.Triangle.value) {
            float x1 = Math.min(shape.center.x, Math.min(shape.p2.x, shape.p3.x));
            float y1 = Math.min(shape.center.y, Math.min(shape.p2.y, shape.p3.y));
            float x2 = Math.max(shape.center.x, Math.max(shape.p2.x, shape.p3.x));
            float y2 = Math.max(shape.center.y, Math.max(shape.p2.y, shape.p3.y));
            return AG2DRect.AG2DRectMake(x1, y1, x2 - x1, y2 - y1);
        }
        return AG2DRect.AG2DRectMake(shape.center.x - shape.size.width * 0.5f, shape.center.y - shape.size.height * 0.5f, shape.size.width, shape.size.height);
    }

    /**
     * Triangle points and, unless pinned, the rotation center move by the same offset.
     */
    public void setCenter(float x, float y) {
        float dx = x - shape.center.x;
        float dy = y - shape.center.y;
        shape.center.x = x;
        shape.center.y = y;
        if (this.shape.value == AG2DShape.Constants.Triangle.value) {
            shape.p2.x += dx; shape.p2.y += dy;
            shape.p3.x += dx; shape.p3.y += dy;
        }
        if (!isStaticRotationCenter()) {
            rotation.setRotationCenter(rotation.rotationCenter.x + dx, rotation.rotationCenter.y + dy);
        }
    }

    public void setCenterAndObjective(float x, float y) {
        setCenter(x, y);
        setObjectiveCenter(x, y);
    }

    public void moveCenterAndObjective(float dx, float dy) {
        AG2DPoint objective = getObjectiveCenter();
        float ox = objective.x + dx;
        float oy = objective.y + dy;
        setCenter(shape.center.x + dx, shape.center.y + dy);
        setObjectiveCenter(ox, oy);
    }

    public AG2DPoint getObjectiveCenter() {
        return this.shape.center;
    }

    public void setObjectiveCenter(float x, float y) {
    }

    /**
     * ratio is the absolute size ratio; width and height scale with it.
     */
    public void setSize(float ratio) {
        AG2DSize.changeSize(this.shape.size, ratio - this.shape.size.ratio);
        // Exact, so a size objective compares equal once reached.
        this.shape.size.ratio = ratio;
    }

    public void setSizeAndObjective(float ratio) {
        setSize(ratio);
        setObjectiveSize(ratio);
    }

    public float getObjectiveSize() {
        return this.shape.size.ratio;
    }

    public void setObjectiveSize(float ratio) {
    }

    public AG2DRectTexture getTexCoords() {
        return null;
    }

    public boolean getInvertedH() {
        return false;
    }

    public boolean getInvertedV() {
        return false;
    }

    public void setInvertedH(boolean invertedH) {
    }

    public void setInvertedV(boolean invertedV) {
    }

    public void setIsHidden(boolean isHidden) {
    }

    public boolean getIsHidden() {
        return false;
    }

    // *** rotation ***

    public AGRotation getRotation() {
        return this.rotation;
    }

    public float getRotationAngle() {
        return this.rotation.getAngle();
    }

    public void setRotationAngle(float angle) {
        this.rotation.setAngle(angle);
    }

    public void setRotationAndObjective(float angle) {
        setRotationAngle(angle);
        setObjectiveRotationAngle(angle);
    }

    public float getObjectiveRotationAngle() {
        return getRotationAngle();
    }

    public void setObjectiveRotationAngle(float angle) {
    }

    public void setRotationCenter(float x, float y) {
        this.rotation.setRotationCenter(x, y);
    }

    public boolean isStaticRotationCenter() {
        return this.staticRotationCenter;
    }

    public void setStaticRotationCenter(boolean staticRotationCenter) {
        this.staticRotationCenter = staticRotationCenter;
    }

    public boolean getCanRotate() {
        return true;
    }

    // *** colour ***

    public AGColor getColor() {
        return this.color;
    }

    /** A new colour, so a multiplier baked into the old one is dropped. */
    public void setColor(AGColor color) {
        this.color = AGColor.AGColorMake(color.r, color.g, color.b, color.getAlpha());
    }

    public void setColorAndObjective(AGColor color) {
        setColor(color);
        setObjectiveColor(color);
    }

    public AGColor getObjectiveColor() {
        return this.color;
    }

    public void setObjectiveColor(AGColor color) {
    }

    /**
     * Brightness multiplier, absolute (1 restores the original colour).
     */
    public void applyColorAndObjectiveValue(float multiplier) {
        if (this.canModifyColor) this.color.applyColorMultiplier(multiplier);
    }

    public void addColors(float r, float g, float b, float a) {
        this.color.add(r, g, b, a);
    }

    public void addColorsObjectives(float r, float g, float b, float a) {
    }

    // *** animation / activity hooks ***

    public void setUpdateSpeed(float updateSpeed) {
    }

    public void addObjective(AGObject act) {
    }

    public boolean doActivity() {
        return false;
    }

    /** null: skipped by searches by ID. */
    public String getID() {
        return null;
    }

    // *** touch ***

    /** Returns whether the touch is consumed. */
    public boolean touch() {
        return false;
    }

    public void unTouch() {
    }

    public void setCanTouch(boolean canTouch) {
    }

    public boolean touchesElement(AG2DPoint point, AG2DPoint previousPoint, boolean began, boolean moved, boolean ended) {
        return false;
    }

    public void untouchElement(AG2DPoint point, AG2DPoint previousPoint, boolean began, boolean moved, boolean ended) {
    }

    // *** text hooks (QualeLin_2) ***

    public void setText(String text) {
    }

    public float getTextSize() {
        return 0;
    }

    public void setTextSize(float size) {
    }

    public void setTextSizeObjective(float size) {
    }

    public void setTextSizeAndObjective(float size) {
    }
}
