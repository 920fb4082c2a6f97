/*
 * Draws an untextured triangle in one colour. The constructor hands three points to
 * shape.initTriangle, while draw renders shape.center, shape.p2 and shape.p3.
 */
package ObteBex;

import AGConstants.AGConstants;

import TorlaNix.AGDynamicElement;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AGColor;

public class AGDrawableTriangle extends AGDynamicElement {

    public AGDrawableTriangle(AG2DPoint center, AG2DPoint p2, AG2DPoint p3, AG2DPoint p4, AGColor color) {

        super(AGConstants.textureNull, center, 1f);

        this.color.set(color);

        objectiveColor.set(color);

        shape.initTriangle(p2, p3, p4);

    }

    @Override
    public void draw() {

        if (!isHidden) {

            AG.EM().DM().drawWithoutTexture();

            AG.EM().DM().drawTriangle(shape.center, shape.p2, shape.p3, color);

        }

    }

}
