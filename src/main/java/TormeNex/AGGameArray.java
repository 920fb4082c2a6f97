/*
 * An element list that draws, updates, hit-tests and rescales its elements as one layer, with
 * per-layer flags that choose which engine events reach it. The constructor leaves every
 * isAffectedBy flag false, so touches, updates, banner, orientation and reset calls are ignored
 * until init sets them. Drawing binds the layer's texture and applies the camera with
 * scrollingRatioX. When isScrollingXAdjusted is set, touch points are converted with the same
 * ratio and add recomputes it. Elements flagged eliminat or eliminatPuntero leave the list during
 * update, not at the moment they are flagged.
 */
package TormeNex;

import CybeNo.AGDrawManager;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;

import RalvoTix.AGTexture;

public class AGGameArray extends AGArrayList<AGElement>
{
    public AGGameArray(final AGTexture refTexture, final boolean isTextDrawable, final boolean isTextureDrawable) {
        this.initiated = false;
        this.isAffectedByTouches = false;
        this.isAffectedByZoom = false;
        this.isAffectedByScrolling = false;
        this.isAffectedByUpdate = false;
        this.isAffectedByBanner = false;
        this.isAffectedByOrientationChange = false;
        this.isAffectedByReset = false;
        this.refTexture = refTexture;
        this.isTextDrawable = isTextDrawable;
        this.isTextureDrawable = isTextureDrawable;
        this.isScrollingXAdjusted = false;
        // 1.0 is the ratio used by the camera and by touch conversion until adjustScrollingX
        // recomputes it.
        this.scrollingRatioX = 1.0f;
    }

    public void init(final boolean isAffectedByTouches, final boolean isAffectedByZoom, final boolean isAffectedByScrolling, final boolean isAffectedByUpdate, final boolean isAffectedByBanner, final boolean isAffectedByOrientationChange, final boolean isAffectedByReset) {
        // Sets the event flags and marks the array initiated; no other method in this class
        // changes these flags.
        this.initiated = true;
        this.isAffectedByTouches = isAffectedByTouches;
        this.isAffectedByZoom = isAffectedByZoom;
        this.isAffectedByScrolling = isAffectedByScrolling;
        this.isAffectedByUpdate = isAffectedByUpdate;
        this.isAffectedByBanner = isAffectedByBanner;
        this.isAffectedByOrientationChange = isAffectedByOrientationChange;
        this.isAffectedByReset = isAffectedByReset;
    }

    @Override
    public void add(final AGElement element) {
        super.add(element);
        // Recomputes the scrolling ratio, because the new element may widen the layer's area.
        this.adjustScrollingX();
    }

    public void fixArrayPositionsByOrientationChange(final float n, final float n2, final float n3, final float n4) {
        // Orientation changes reach the elements only when the layer opted in through init.
        if (!this.isAffectedByOrientationChange) {
        }
        else {
            for (int i = 0; i < this.size(); ++i) {
                this.get(i).fixPositionByOrientationChange(n, n2, n3, n4);
            }
        }
    }

    public void fixArrayPositionsByBanner(final boolean b, final boolean b2) {
        if (!this.isAffectedByBanner) {
        }
        else {
            for (int i = 0; i < this.size(); ++i) {
                this.get(i).fixPositionByBanner(b, b2);
            }
        }
    }

    public void drawArrayLimited(final boolean drawTextures, final int from, final int to) {
        // Draws elements in [from, to) with no bounds check and no camera setup, so callers must
        // keep to within size(). drawTextures chooses draw() over drawText().
        for (int i = from; i < to; ++i) {
            if (drawTextures) {
                this.get(i).draw();
            }
            else {
                this.get(i).drawText();
            }
        }
    }

    public void drawArray(final boolean drawTextures) {
        AGTexture previousTexture = null;
        boolean canDraw = true;
        // In the texture pass, the layer's own texture is bound only when canUse() is true, and an
        // unusable texture skips the whole pass. A null refTexture draws with whatever texture is
        // already bound.
        if (drawTextures) {
            final AGTexture ownTexture = this.refTexture;
            if (ownTexture != null) {
                boolean canUse;
                if (canUse = ownTexture.canUse()) {
                    // Saved before binding so it can be bound again afterward; it stays null when
                    // no texture of the layer's own was bound.
                    previousTexture = AGDrawManager.refTexture;
                    AG.EM().DM().drawWithTexture(this.refTexture);
                }
                canDraw = canUse;
            }
        }
        if (canDraw) {
            this.drawArrayLimited(drawTextures, 0, this.size());
        }
        // Restore the texture that was bound before this array was drawn
        if (previousTexture != null && canDraw) {
            AG.EM().DM().drawWithTexture(previousTexture);
        }
    }

    public void drawLimited(final int from, final int to) {
        // Empty or negative ranges return before any camera change.
        if (to <= from) return;
        if (from < 0) return;
        if (this.isTextDrawable || this.isTextureDrawable) {
            // The camera uses this layer's zoom flag and horizontal scrolling ratio, with a
            // vertical ratio of 1.
            AG.EM().SCM().applyCameraForGameArray(this.isAffectedByZoom, this.scrollingRatioX, 1.0f);
        }
        if (this.isTextureDrawable) {
            // Textures are drawn before text, so text appears over the layer's sprites.
            AG.EM().DM().drawWithTexture(this.refTexture);
            this.drawArrayLimited(true, from, to);
        }
        if (this.isTextDrawable) {
            this.drawArrayLimited(false, from, to);
        }
    }

    @Override
    public void draw() {
        this.drawLimited(0, this.size());
    }

    @Override
    public boolean update(final double deltaTime) {
        // Walks the list with a manual index, because a removal shifts the next element into slot
        // i. eliminat elements are released and then removed; eliminatPuntero elements are only
        // dropped through removePointer. Returns true when at least one element left the list.
        boolean changed = false;
        if (this.isAffectedByUpdate) {
            int i = 0;
            boolean removed = false;
            while (i < this.size()) {
                if (this.get(i).eliminat) {
                    this.get(i).release();
                    this.remove(i);
                    removed = true;
                }
                else if (this.get(i).eliminatPuntero) {
                    this.removePointer(i);
                    removed = true;
                }
                else {
                    this.get(i).update(deltaTime);
                    ++i;
                }
            }
            if (removed) {
                changed = true;
            }
        }
        return changed;
    }

    public boolean updateBubble(final double deltaTime) {
        // Uses the same removal walk as update, but eliminat elements are removed without
        // release(), and the remaining elements get updateBubble with -1, -1.
        boolean changed = false;
        if (this.isAffectedByUpdate) {
            int i = 0;
            boolean removed = false;
            while (i < this.size()) {
                if (this.get(i).eliminat) {
                    this.remove(i);
                    removed = true;
                }
                else if (this.get(i).eliminatPuntero) {
                    this.removePointer(i);
                    removed = true;
                }
                else {
                    this.get(i).updateBubble(deltaTime, -1, -1);
                    ++i;
                }
            }
            if (removed) {
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void addSizeToArray(final float sizeIncrement, final float ratioIncrement, final AG2DPoint origin, final AG2DSize referenceSize) {
        // Scales resizeIfAttached elements about origin. Rotation is set to 0 while size and
        // positions change and is restored at the end.
        if (sizeIncrement != 0.0f) {
            for (int i = 0; i < this.size(); ++i) {
                final AGElement element = this.get(i);
                if (element.resizeIfAttached) {
                    final float rotationAngle = element.getRotationAngle();
                    element.setRotationAndObjective(0.0f);
                    if (element.fixRotationCenter && (element.getRotation().rotationCenter.x != element.shape.center.x || element.getRotation().rotationCenter.y != element.shape.center.y)) {
                        final float offsetX = element.getRotation().rotationCenter.x - element.shape.center.x;
                        final float offsetY = element.getRotation().rotationCenter.y - element.shape.center.y;
                        // The rotation center's offset from the element center grows by
                        // ratioIncrement. Example: with center (100, 0), rotation center (110, 0)
                        // and ratioIncrement 0.25, the result is (112.5, 0).
                        element.setRotationCenter(element.getRotation().rotationCenter.x + offsetX * ratioIncrement, element.getRotation().rotationCenter.y + offsetY * ratioIncrement);
                    }
                    // The new ratio is ratio * (1 + ratioIncrement), so 1.0 with 0.25 becomes
                    // 1.25.
                    element.setSizeAndObjective(element.shape.size.ratio + element.shape.size.ratio * ratioIncrement);
                    final AG2DPoint centerVector = AG2DPoint.vectorEntre2Puntos(origin, element.shape.center);
                    // The center moves along its vector from origin, scaled by sizeIncrement over
                    // referenceSize.ratio. Example: with origin (0, 0), center (100, 0), ratio 2
                    // and sizeIncrement 0.5, the shift is (25, 0) and the center becomes (125, 0).
                    centerVector.x = centerVector.x / referenceSize.ratio * sizeIncrement;
                    centerVector.y = centerVector.y / referenceSize.ratio * sizeIncrement;
                    final boolean staticRotationCenter = element.isStaticRotationCenter();
                    // Unless the element fixes its own rotation center, the center is moved with a
                    // static rotation center, and the element's previous setting is put back right
                    // after.
                    if (!element.fixRotationCenter) {
                        element.setStaticRotationCenter(true);
                    }
                    element.setCenter(element.shape.center.x + centerVector.x, element.shape.center.y + centerVector.y);
                    element.setStaticRotationCenter(staticRotationCenter);
                    AGTemplateFunctions.Delete(centerVector);
                    // The objective center gets the same shift, so the element's target position
                    // is scaled like its current one.
                    final AG2DPoint objectiveVector = AG2DPoint.vectorEntre2Puntos(origin, element.getObjectiveCenter());
                    objectiveVector.x = objectiveVector.x / referenceSize.ratio * sizeIncrement;
                    objectiveVector.y = objectiveVector.y / referenceSize.ratio * sizeIncrement;
                    element.setObjectiveCenter(element.getObjectiveCenter().x + objectiveVector.x, element.getObjectiveCenter().y + objectiveVector.y);
                    AGTemplateFunctions.Delete(objectiveVector);
                    element.setRotationAndObjective(rotationAngle);
                }
            }
        }
    }

    public AG2DRect getArea() {
        if (this.size() > 0) {
            // Grows the first element's area with addRect for each later element; an empty list
            // returns AG2DRectNull.
            final AG2DRect area = this.get(0).getArea();
            if (this.size() > 1) {
                for (int i = 1; i < this.size(); ++i) {
                    area.addRect(this.get(i).getArea());
                }
            }
            return area;
        }
        return AG2DRect.AG2DRectNull;
    }

    public boolean touch(final AG2DPoint point, final AG2DPoint previousPoint, final boolean b, final boolean b2, final boolean b3) {
        // Layers that are not affected by touches report no hit.
        if (!this.isAffectedByTouches) {
            return false;
        }

        boolean touched = false;
        float originalTouchX = point.x;
        float originalTouchY = point.y;
        float originalPreviousTouchX = previousPoint.x;
        float originalPreviousTouchY = previousPoint.y;
        boolean pointsConverted = false;
        // When the ratio is in use, point and previousPoint are overwritten in place from the
        // scroll manager's original points, converted with this layer's zoom flag and ratio.
        if (this.isScrollingXAdjusted){

            AG.EM().SCM().convertPointToOpenglWithZoomAndScrollingRatios(this.isAffectedByZoom, AG.EM().SCM().originalPoint.x, AG.EM().SCM().originalPoint.y, point, this.scrollingRatioX, 1.0f);
            pointsConverted = true;
            AG.EM().SCM().convertPointToOpenglWithZoomAndScrollingRatios(this.isAffectedByZoom, AG.EM().SCM().originalPreviousPoint.x, AG.EM().SCM().originalPreviousPoint.y, previousPoint, this.scrollingRatioX, 1.0f);
        }
        // Hit-testing runs from the last element to the first and stops at the first element that
        // reports a touch. The size check keeps i valid if the list shrinks during a touch.
        for (int i = this.size() - 1; i >= 0 && !touched && i < this.size(); --i) {
            if (!touched){
                if (this.get(i).touchesElement(point, previousPoint, b, b2, b3)){
                    touched = true;
                }
            } else {
                this.get(i).untouchElement(point, previousPoint, b, b2, b3);
            }
        }

        // Restore the caller's points after the scrolling conversion
        if(pointsConverted){
            point.x = originalTouchX;
            point.y = originalTouchY;
            previousPoint.x = originalPreviousTouchX;
            previousPoint.y = originalPreviousTouchY;
        }
        return touched;
    }

    public void untouch(final AG2DPoint point, final AG2DPoint previousPoint, final boolean b, final boolean b2, final boolean b3) {
        if (!this.isAffectedByTouches) {
        }
        else {
            // untouchElement is sent to every element in list order.
            for (int i = 0; i < this.size(); ++i) {
                this.get(i).untouchElement(point, previousPoint, b, b2, b3);
            }
        }
    }

    public void fixArrayPositionsByScrollingChange(final float n, final float n2) {
    }

    public void adjustScrollings() {
        this.adjustScrollingX();
    }

    public void adjustScrollingX() {
        if (this.isScrollingXAdjusted) {
            // The ratio is (layer right edge - visible width) / (scrolling width - visible width),
            // where visible width is canvasWidth / zoomRatio. Example: canvas 800, zoom 1, area X2
            // 1400 and scrolling width 2000 give 600 / 1200 = 0.5. Equal scrolling and visible
            // widths make the float division return infinity or NaN.
            this.scrollingRatioX = (this.getArea().X2() - AG.EM().SCM().canvasWidth() / AG.EM().SCM().zoomRatio) / (AG.EM().SCM().scrollingRect.size.width - AG.EM().SCM().canvasWidth() / AG.EM().SCM().zoomRatio);
        }
    }

    public void deleteElements() {
        // Only flags the elements; they leave the list on the next update or updateBubble, and
        // only when isAffectedByUpdate is set.
        for (int i = 0; i < this.size(); ++i) {
            this.get(i).eliminat = true;
        }
    }

    public void reset() {
        // Reset reaches the elements only when the layer opted in.
        if (!this.isAffectedByReset) {
        }
        else {
            for (int i = 0; i < this.size(); ++i) {
                this.get(i).reset();
            }
        }
    }

    /**
     * Texture bound for this layer's sprites; it may be null, in which case no texture of its own
     * is bound.
     */
    public AGTexture refTexture;

    /**
     * Set by init; this class does not read it.
     */
    public boolean initiated;
    public boolean isAffectedByTouches;
    public boolean isAffectedByZoom;
    public boolean isAffectedByScrolling;
    public boolean isAffectedByUpdate;
    public boolean isAffectedByBanner;
    public boolean isAffectedByOrientationChange;
    public boolean isAffectedByReset;

    public boolean isTextDrawable;
    public boolean isTextureDrawable;
    public boolean isScrollingXAdjusted;

    /**
     * Horizontal scrolling factor shared by camera setup and touch conversion. adjustScrollingX
     * recomputes it only while isScrollingXAdjusted is set.
     */
    public float scrollingRatioX;
}
