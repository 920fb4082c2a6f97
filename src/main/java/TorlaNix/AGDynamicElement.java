/*
 * Animates an element by easing its center, size ratio, rotation angle and colour toward objective
 * values on each update. Each step is deltaTime times updateSpeed times that property's speed.
 * Objectives run one at a time from the head of a queue, while every effect runs each frame.
 * Rotating about a separate rotation center also swings the center and the objective center around
 * it. Touch phases go through touchesElement, which sets or clears touched by testing the point
 * against getArea. copy builds a new element and then lets init copy the fields and deep-copy both
 * lists.
 */
package TorlaNix;

import TormeNex.AGArrayList;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGMovementStyle;
import VelmeVo.AGObjective;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeColor;
import JalraDex.AGActComposed;

import PelraNo.AGObject;

import SolroVel.AGRelation;
import SolroVel.AGRelationPosition;
import SolroVel.AGRelationSize;

import QualeLin.AGBasicString;

/**
 * Animated element: update moves center, size, rotation and colour toward their objectives, runs
 * the objectives queue one at a time and every effect each frame (as AGDynamicElementParticle).
 */
public class AGDynamicElement extends AGDrawableElement {

    public float movementSpeed;
    /**
     * Owned point that setObjectiveCenter changes in place, so the instance returned by
     * getObjectiveCenter always shows the current target.
     */
    public AG2DPoint objectiveCenter;
    public AGRelationPosition positionRelation;
    public AGRelationSize sizeRelation;
    /**
     * update casts the head to AGActBasic, so every queued object must be one.
     */
    public AGArrayList<AGObject> objectives;
    public AGArrayList<AGActBasic> effects;

    public float rotationSpeed;
    /**
     * Degrees: setRotationAngle turns the angle difference into radians with pi/180.
     */
    protected float objectiveAngle;

    public float sizeSpeed;
    protected float objectiveSize;

    public float colorSpeed;
    public AGColor objectiveColor;

    /** Every speed in update is multiplied by this factor. */
    public float updateSpeed;

    /**
     * Set by touch and cleared by unTouch. It keeps touchBegan from pressing twice and lets
     * touchMoved and touchEnded release.
     */
    protected boolean touched;
    protected boolean canTouch;
    protected AGBasicString ID;

    /** Frames the element (enmarca) on the next update; with checksMenuWhenEnmarca only while no menu shows. */
    public boolean enmarcaOnUpdate;
    public boolean checksMenuWhenEnmarca;

    /**
     * Defaults give about 15 units of movement per second (1 times 15) and 0.75 size ratio per
     * second (0.05 times 15). Colour and rotation need larger speeds to move visibly.
     */
    public AGDynamicElement(AG2DRectTexture texCoords, AG2DPoint center, float sizeRatio) {
        super(texCoords, center, sizeRatio);
        this.movementSpeed = 1;
        this.objectiveCenter = shape.center.copy();
        this.positionRelation = AGRelationPosition.get(AGRelationPosition.Constants.Null).copy();
        this.sizeRelation = AGRelationSize.get(AGRelationSize.Constants.Null).copy();
        this.objectives = new AGArrayList<AGObject>();
        this.effects = new AGArrayList<AGActBasic>();
        this.rotationSpeed = 1;
        this.objectiveAngle = 0;
        this.sizeSpeed = .05f;
        // The objective starts at the starting size, so nothing animates until a new objective is set.
        this.objectiveSize = sizeRatio;
        this.colorSpeed = 1;
        this.objectiveColor = AGColor.AGColorMake(255, 255, 255, 255);
        this.updateSpeed = 15;
        this.touched = false;
        this.canTouch = true;
        this.ID = new AGBasicString("");
    }

    /**
     * super.release runs first, then the members this class owns are deleted.
     */
    public void release() {
        super.release();
        AGTemplateFunctions.Delete(ID);
        AGTemplateFunctions.Delete(objectives);
        AGTemplateFunctions.Delete(effects);
        AGTemplateFunctions.Delete(objectiveCenter);
        AGTemplateFunctions.Delete(positionRelation);
        AGTemplateFunctions.Delete(sizeRelation);
    }

    /**
     * The constructor sets objectiveSize to the current ratio, and init then overwrites it with
     * the source's objective.
     */
    public AGDynamicElement copy() {
        AGDynamicElement o = new AGDynamicElement(texCoords, shape.center.copy(), shape.size.ratio);
        o.init(this);
        return o;
    }

    /**
     * Objectives and effects are appended, not replaced. On a fresh copy the lists start empty,
     * but on an element that already has entries the lists grow.
     */
    public void init(AGDynamicElement element) {
        super.init(element);
        this.movementSpeed = element.movementSpeed;
        this.objectiveCenter.set(element.objectiveCenter);
        this.positionRelation.set(element.positionRelation);
        this.sizeRelation.set(element.sizeRelation);
        for (int i = 0; i < element.objectives.size(); i++) {
            objectives.add(element.objectives.get(i).copy());
        }
        for (int i = 0; i < element.effects.size(); i++) {
            addEffect(element.effects.get(i).copy());
        }
        this.rotationSpeed = element.rotationSpeed;
        this.objectiveAngle = element.objectiveAngle;
        this.sizeSpeed = element.sizeSpeed;
        this.objectiveSize = element.objectiveSize;
        this.colorSpeed = element.colorSpeed;
        this.objectiveColor.set(element.objectiveColor);
        this.updateSpeed = element.updateSpeed;
        this.touched = element.touched;
        this.canTouch = element.canTouch;
        this.ID.set(element.ID.get());
    }

    public void update(double deltaTime) {
        // When a menu blocks framing, the flag stays set and the frame is retried on later
        // updates.
        if (enmarcaOnUpdate && !(checksMenuWhenEnmarca && AG.EM().MM().menuShowingOrToCreate())) {
            enmarcaOnUpdate = false;
            enmarca();
        }
        // Only the first objective runs, and it is dropped once finished.
        if (objectives.size() > 0) {
            AGActBasic obj = (AGActBasic) objectives.get(0);
            // The modifier is applied before update, and isFinished is checked after it, so an act
            // that finishes this frame is removed in the same frame.
            obj.applyModifier(this);
            obj.update(deltaTime);
            if (obj.isFinished(this)) objectives.remove(0);
        }
        // Effects all run every frame; only clearEffects removes them.
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).applyModifier(this);
            effects.get(i).update(deltaTime);
        }
        // Example: deltaTime 0.02 with updateSpeed 15 gives a step of 0.3. The size then moves by
        // 0.05 times 0.3, or 0.015.
        float step = (float) (deltaTime * updateSpeed);
        // Exact float comparison works because setSize stores the ratio exactly.
        if (objectiveSize != shape.size.ratio) {
            setSize(GarraRel_2.aproximaValores(shape.size.ratio, objectiveSize, sizeSpeed * step, AGMovementStyle.Constant));
        }
        if (shape.center.x != objectiveCenter.x || shape.center.y != objectiveCenter.y) {
            // Split along the unit vector, so x and y arrive together on a straight line.
            float x = GarraRel_2.aproximaValorVector(shape.center.x, objectiveCenter.x, AG2DPoint.vectorUnitariX(shape.center, objectiveCenter), movementSpeed * step);
            float y = GarraRel_2.aproximaValorVector(shape.center.y, objectiveCenter.y, AG2DPoint.vectorUnitariY(shape.center, objectiveCenter), movementSpeed * step);
            setCenter(x, y);
        }
        // Going through the overriding setRotationAngle means each step also orbits the element
        // around its rotation center.
        if (getRotationAngle() != objectiveAngle) {
            setRotationAngle(GarraRel_2.aproximaValores(getRotationAngle(), objectiveAngle, rotationSpeed * step, AGMovementStyle.Constant));
        }
        // Colour has no equality check: all four channels step every frame by the same colorStep.
        float colorStep = colorSpeed * step;
        color.r = GarraRel_2.aproximaValores(color.r, objectiveColor.r, colorStep, AGMovementStyle.Constant);
        color.g = GarraRel_2.aproximaValores(color.g, objectiveColor.g, colorStep, AGMovementStyle.Constant);
        color.b = GarraRel_2.aproximaValores(color.b, objectiveColor.b, colorStep, AGMovementStyle.Constant);
        color.setAlpha(GarraRel_2.aproximaValores(color.getAlpha(), objectiveColor.getAlpha(), colorStep, AGMovementStyle.Constant));
    }

    /** The children of a composed element update only while this holds. */
    public boolean canUpdate() {
        // Always true here.
        return true;
    }

    public void setUpdateSpeed(float u) {
        this.updateSpeed = u;
    }

    public float getUpdateSpeed() {
        return this.updateSpeed;
    }

    public void setMovementSpeed(float speed) {
        this.movementSpeed = speed;
    }

    public void setRotationSpeed(float value) {
        this.rotationSpeed = value;
    }

    // *** objectives ***

    public AG2DPoint getObjectiveCenter() {
        return this.objectiveCenter;
    }

    public void setObjectiveCenter(float x, float y) {
        objectiveCenter.x = x;
        objectiveCenter.y = y;
    }

    public float getObjectiveSize() {
        return objectiveSize;
    }

    public void setObjectiveSize(float objS) {
        this.objectiveSize = objS;
    }

    public float getObjectiveRotationAngle() {
        return this.objectiveAngle;
    }

    public void setObjectiveRotationAngle(float objAngle) {
        this.objectiveAngle = objAngle;
    }

    public AGColor getObjectiveColor() {
        return this.objectiveColor;
    }

    public void setObjectiveColor(AGColor color) {
        // A new colour, so later changes to the argument do not reach the objective.
        if (canModifyColor) objectiveColor = AGColor.AGColorMake(color.r, color.g, color.b, color.getAlpha());
    }

    /**
     * The objective gets the multiplier too. Otherwise update would pull the colour back toward
     * the unmultiplied objective.
     */
    public void applyColorAndObjectiveValue(float value) {
        super.applyColorAndObjectiveValue(value);
        if (canModifyColor) objectiveColor.applyColorMultiplier(value);
    }

    /**
     * Only the objective shifts here. update then carries the colour to it at colorSpeed.
     */
    public void addColorsObjectives(float r, float g, float b, float a) {
        super.addColorsObjectives(r, g, b, a);
        objectiveColor.add(r, g, b, a);
    }

    /**
     * No cast here, but update casts the queue head to AGActBasic.
     */
    public void addObjective(AGObject object) {
        objectives.add(object);
    }

    /** The argument must be an AGActBasic. */
    public void addEffect(AGObject object) {
        effects.add((AGActBasic) object);
    }

    public void clearEffects() {
        effects.clear();
    }

    /** Looping pulse: up to 1.2 times the current size and back. */
    public void applyNormalToBigEffect() {
        AGActComposed composed = new AGActComposed(true);
        // Both sizes are absolute and come from the ratio at call time. Calling this during a
        // pulse bases the new pulse on the mid-pulse size.
        composed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, shape.size.ratio * 1.2f, 0));
        composed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, shape.size.ratio, 0));
        addEffect(composed);
    }

    /** Looping blink: fades out and back in, about a second each way. */
    public void applyHideUnhideEffect() {
        // 15 times an updateSpeed of 15 is 225 alpha per second, so a full 255 change takes about
        // 1.13 s.
        colorSpeed = 15;
        AGActComposed composed = new AGActComposed(true);
        composed.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0, 0, 0, -255)));
        composed.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0, 0, 0, 255)));
        addEffect(composed);
    }

    /** Endless turn (about one turn a second); clockwise turns toward negative angles. */
    public void applyContinuousRotateEffect(boolean clockwise) {
        // 24 times an updateSpeed of 15 is 360 degrees per second.
        rotationSpeed = 24;
        AGActComposed composed = new AGActComposed(true);
        // The sign of the target picks the direction.
        composed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Rotation), true, clockwise ? -360 : 360, 0));
        composed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.RotationAndObjective), true, 0, 0));
        addEffect(composed);
    }

    // *** rotation ***

    /**
     * Off its rotation center the element orbits it (objective center too); the angle is always
     * stored.
     */
    public void setRotationAngle(float angle) {
        // Nothing orbits when the angle is unchanged, rotation is disabled, or the center already
        // sits on the rotation center.
        if (angle != getRotationAngle() && getCanRotate()
                && (shape.center.x != rotation.rotationCenter.x || shape.center.y != rotation.rotationCenter.y)) {
            // Old minus new, in radians. Example: going from 0 to 90 degrees gives -pi/2.
            double angulo = (getRotationAngle() - angle) * 0.017453292519943295;
            float cos = (float) Math.cos(angulo);
            float sin = (float) Math.sin(angulo);
            AG2DPoint translated = AGRotation.centerBySinAndCos(shape.center.x, shape.center.y, rotation.rotationCenter, cos, sin);
            AG2DPoint translated2 = AGRotation.centerBySinAndCos(objectiveCenter.x, objectiveCenter.y, rotation.rotationCenter, cos, sin);
            // The rotation center is pinned while the center moves.
            boolean temp = isStaticRotationCenter();
            setStaticRotationCenter(true);
            setCenter(translated.x, translated.y);
            setStaticRotationCenter(temp);
            // The objective is rotated too, so the movement in update does not drag the element
            // back to its pre-rotation target.
            setObjectiveCenter(translated2.x, translated2.y);
        }
        // Reached in every case, so the angle is stored even when no orbit happened.
        super.setRotationAngle(angle);
    }

    // *** relations ***

    /** A copy is kept; the argument must be an AGRelationPosition. */
    public void setPositionRelation(AGRelation relation) {
        // The old relation is deleted before the copy replaces it.
        AGTemplateFunctions.Delete(positionRelation);
        this.positionRelation = (AGRelationPosition) relation.copy();
    }

    public void setSizeRelation(AGRelationSize size) {
        AGTemplateFunctions.Delete(sizeRelation);
        this.sizeRelation = size.copy();
    }

    public void fixPositionByOrientationChange(float oldWidth, float width, float oldHeight, float height) {
        // Position is fixed first, then size, each from the old and new canvas dimensions.
        positionRelation.fixRelationPosition(oldWidth, width, oldHeight, height, this);
        fixRelationSize(oldWidth, width, oldHeight, height);
    }

    public void fixRelationSize(float oldWidth, float width, float oldHeight, float height) {
        sizeRelation.fixRelationSize(oldWidth, width, oldHeight, height, this);
    }

    public void setID(String id) {
        this.ID.set(id);
    }

    public String getID() {
        return ID.get();
    }

    // *** touch ***

    public boolean touch() {
        // Always returns false, so a plain element never consumes a touch.
        super.touch();
        touched = true;
        return false;
    }

    public void unTouch() {
        super.unTouch();
        this.touched = false;
    }

    public boolean isTouched() {
        return this.touched;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    /**
     * Sends the phase to touchBegan/Moved/Ended when visible and touchable; returns what
     * touchEnded returns.
     */
    public boolean touchesElement(AG2DPoint point, AG2DPoint previousPoint, boolean began, boolean moved, boolean ended) {
        // A hidden or untouchable element ignores the phase and leaves touched as it is.
        if (isHidden || !canTouch) return false;
        // Only one phase is handled per call, with began taking priority over moved and ended.
        if (began) touchBegan(point, previousPoint);
        else if (moved) touchMoved(point, previousPoint);
        else if (ended) return touchEnded(point, previousPoint);
        return false;
    }

    /** Pressed when the point lies in the area. */
    protected void touchBegan(AG2DPoint point, AG2DPoint previousPoint) {
        if (!touched && AG2DRect.isPointInRect(point, getArea())) touch();
    }

    protected void touchMoved(AG2DPoint point, AG2DPoint previousPoint) {
        // Leaving the area releases the element. Moving back in does not press it again, because
        // only touchBegan presses.
        if (touched && !AG2DRect.isPointInRect(point, getArea())) unTouch();
    }

    /** Releases; a plain element never consumes the touch. */
    protected boolean touchEnded(AG2DPoint point, AG2DPoint previousPoint) {
        if (touched) unTouch();
        return false;
    }

    public void untouchElement(AG2DPoint point, AG2DPoint previousPoint, boolean began, boolean moved, boolean ended) {
        super.untouchElement(point, previousPoint, began, moved, ended);
        // super runs first, then a pressed element is released whatever the phase.
        if (this.touched) this.unTouch();
    }

    public AGObject getActivity() {
        // null: a plain element has no activity.
        return null;
    }

    public AGObject getActivityInverse() {
        return null;
    }

    /** Highlights this element with the engine's frame (not as a button). */
    public void enmarca() {
        // Passing false makes the arrays manager send every touch here and close the frame when a
        // touch ends.
        AG.EM().AM().enmarcaElemento(this, false);
    }

    public void setApplyCut(boolean applyCut) {
    }

    /** Composed elements add a child; a plain element has none. */
    public void addElement(AGElement element) {
    }
}
