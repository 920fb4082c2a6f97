/*
 * A button shaped as a circle of radius radio, either a solid ellipse scaled to the diameter or a
 * tubular ring, which can also work as a countdown timer. setTimer turns the timer on and derives
 * a rate per unit of time. Each update then shrinks shape.angulo toward 0, and when it reaches 0
 * it applies endTimerAct to this element. The element passes its endTimerAct to Delete on release
 * and whenever a new end activity replaces it.
 */
package TorlaNix;

import RenlaLio.AGButton;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import JalraDex.AGActBasic;

import PelraNo.AGObject;

public class AGCircleElement extends AGButton {

    public float radio;
    public boolean isTubular;
    public float tubeWidth;
    public boolean isTimer;
    public float timeCompleteCircle;
    public double timeCalculatedForUpdate;
    public AGActBasic endTimerAct;

    public AGCircleElement(AG2DRectTexture _texCoords, AG2DPoint _center, float _radio, boolean _isTubular, float _tubeWidth) {

        super(_texCoords, _center);

        radio = _radio;
        isTubular = _isTubular;
        tubeWidth = _tubeWidth;

        isTimer = false;

        timeCompleteCircle = 0f;

        timeCalculatedForUpdate = 0f;

        // Starts with a Null-objective act so that update and init have an endTimerAct to use
        // before any timer is set.
        endTimerAct = new AGActBasic(AGObjective.get(AGObjective.Constants.Null));

        if (isTubular) {

            float width = radio * 2f;
            float height = radio * 2f;

            setAsEllipseTubular(width, height, 360f, 90f, 36, tubeWidth);

        } else {

            setAsEllipse(360f, 90f, 36);

            // Scales by the diameter over the shape's larger side; for example, radio 25 with a
            // 100x50 shape gives 50/100 = 0.5.
            setSizeAndObjective((radio * 2f) / AGMath.maxFloat(shape.size.width, shape.size.height));

        }

    }

    @Override
    public void release() {

        if (endTimerAct != null) {

            AGTemplateFunctions.Delete(endTimerAct);

        }

        super.release();

    }

    @Override
    public AGCircleElement copy() {

        AGCircleElement newCircleElement = new AGCircleElement(texCoords, shape.center.copy(), radio, isTubular, tubeWidth);

        newCircleElement.init(this);

        return newCircleElement;

    }

    public void init(AGCircleElement _element) {

        super.init(_element);

        // The source's end activity is copied rather than shared, because each element passes its
        // own act to Delete on release or replacement.
        setTimerEndActivity(_element.endTimerAct.copy());

    }

    @Override
    public void update(double elapsedTime) {

        super.update(elapsedTime);

        if (endTimerAct != null) {

            endTimerAct.update(elapsedTime);

        }

        if (isTimer) {

            // Once angulo reaches 0, this guard stops further decrements, so endTimerAct is
            // applied only on the update that crosses 0.
            if (shape.angulo > 0f) {

                shape.angulo -= elapsedTime * timeCalculatedForUpdate;

                if (shape.angulo <= 0f) {

                    // The clamp keeps an overshooting step from leaving a negative sweep.
                    shape.angulo = 0f;

                    if (endTimerAct != null) {

                        endTimerAct.applyModifier(this);

                    }

                }

            }

        }

    }

    public void setTimer(float _timeCompleteCircle, AGObject _endObjective) {

        isTimer = true;

        if (_endObjective != null) {

            setTimerEndActivity(_endObjective);

        }

        timeCompleteCircle = _timeCompleteCircle;

        // With timeCompleteCircle 4, the rate is 90 per unit of elapsedTime, so 360 degrees
        // empties in 4 units. A value of 0 gives Infinity, which ends the timer on the next
        // update.
        timeCalculatedForUpdate = 360f / timeCompleteCircle;

    }

    /**
     * The argument must be an AGActBasic, or the cast throws ClassCastException. An act that ends
     * up with the Null sound is given the PopupClick sound.
     */
    public void setTimerEndActivity(AGObject _endObjective) {

        if (endTimerAct != null) {

            AGTemplateFunctions.Delete(endTimerAct);

        }

        if (_endObjective != null) {

            endTimerAct = (AGActBasic) _endObjective;

        }

        if (endTimerAct != null) {

            if (endTimerAct.soundID.value == AGSound.Constants.Null.value) {

                endTimerAct.soundID = AGSound.get(AGSound.Constants.PopupClick);

            }

        }

    }

}
