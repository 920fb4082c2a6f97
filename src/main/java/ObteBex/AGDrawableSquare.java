/*
 * Draws an untextured rectangle centred on shape.center in one of three modes, chosen on each draw
 * from public flags. The modes are a two-colour gradient, a solid rotated fill, or an outline made
 * of four strips strokeSize thick. isGradient takes precedence over isFilled. The defaults are a
 * solid fill with strokeSize 0 and a white gradient colour.
 */
package ObteBex;

import AGConstants.AGConstants;

import TorlaNix.AGDynamicElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

public class AGDrawableSquare extends AGDynamicElement {

    public boolean isFilled;

    public int strokeSize;

    public boolean isGradient;
    public AGColor gradientColor;
    public AGRotation gradientRotation;

    public AGDrawableSquare(AG2DPoint center, AG2DSize size, AGColor color) {

        super(AGConstants.textureNull, center, 1f);

        shape.size.set(size);

        // The size argument goes to Delete once its values are in shape.size, so callers should
        // not use it after construction.
        AGTemplateFunctions.Delete(size);

        this.color.set(color);

        objectiveColor.set(color);

        isFilled = true;
        strokeSize = 0;

        isGradient = false;

        gradientColor = AGColor.AGColorMake(255, 255, 255, 255);
        // Built from the center's x and y at construction with angle 0, so it does not follow
        // later moves of the shape.
        gradientRotation = AGRotation.AGRotationMake(shape.center.x, shape.center.y, 0f);

    }

    @Override
    public void draw() {

        if (!isHidden) {

            AG.EM().DM().drawWithoutTexture();

            if (isGradient) {

                // The origin is the center minus half the size; for example, center (100,50) with
                // size 40x20 gives origin (80,40).
                AG.EM().DM().drawGradientWithColors(color, gradientColor, shape.center.x - shape.size.width * 0.5f, shape.center.y - shape.size.height * 0.5f, shape.size.width, shape.size.height, gradientRotation);

            } else if (isFilled) {

                AG.EM().DM().drawInRectWithRotation(shape.center.x - shape.size.width * 0.5f, shape.center.y - shape.size.height * 0.5f, shape.size.width, shape.size.height, color, getRotation());

            } else {

                // Outline: right, left, bottom and top edges
                AG.EM().DM().drawInRect1(shape.center.x + shape.size.width * 0.5f - strokeSize, shape.center.y - shape.size.height * 0.5f, strokeSize, shape.size.height, color);
                AG.EM().DM().drawInRect1(shape.center.x - shape.size.width * 0.5f, shape.center.y - shape.size.height * 0.5f, strokeSize, shape.size.height, color);
                // Like the right strip, the bottom one starts strokeSize in from the far edge, so
                // all four strips stay inside the rectangle; with the default strokeSize of 0 they
                // have no thickness.
                AG.EM().DM().drawInRect1(shape.center.x - shape.size.width * 0.5f, shape.center.y + shape.size.height * 0.5f - strokeSize, shape.size.width, strokeSize, color);
                AG.EM().DM().drawInRect1(shape.center.x - shape.size.width * 0.5f, shape.center.y - shape.size.height * 0.5f, shape.size.width, strokeSize, color);

            }

        }

    }

}
