/*
 * Draws an untextured ellipse in one colour as a dynamic element. The constructor sets up the
 * shape with a 360 sweep starting at 0 over 36 segments. draw reads shape.angulo,
 * shape.anguloInicial and shape.lados on every call, so later changes to them change what is
 * drawn.
 */
package ObteBex;

import AGConstants.AGConstants;

import TorlaNix.AGDynamicElement;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

public class AGDrawableEllipse extends AGDynamicElement {

    public AGDrawableEllipse(AG2DPoint center, AG2DSize size, AGColor color) {

        super(AGConstants.textureNull, center, 1f);

        this.color.set(color);

        objectiveColor.set(color);

        shape.initEllipse(center.copy(), size, 360f, 0f, 36);

    }

    @Override
    public AGDrawableEllipse copy() {

        AGDrawableEllipse newDrawableEllipse = new AGDrawableEllipse(shape.center.copy(), shape.size.copy(), color);

        newDrawableEllipse.init(this);

        return newDrawableEllipse;

    }

    /**
     * Copies the base state through super.init, then the three shape values that draw uses besides
     * center and size, so a copy keeps any changed arc or segment count.
     */
    public void init(AGDrawableEllipse element) {

        super.init(element);

        shape.lados = element.shape.lados;
        shape.angulo = element.shape.angulo;
        shape.anguloInicial = element.shape.anguloInicial;

    }

    @Override
    public void draw() {

        if (!isHidden) {

            AG.EM().DM().drawWithoutTexture();

            // Halving width and height turns the full size into the two radii drawEllipse expects;
            // for example, a 40x20 size gives radii 20 and 10.
            AG.EM().DM().drawEllipse(shape.center, shape.size.width * .5f, shape.size.height * .5f, color, shape.angulo, shape.anguloInicial, shape.lados);

        }

    }

}
