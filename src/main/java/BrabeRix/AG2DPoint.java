package BrabeRix;

import RalnoLix.AG;

// Mutable 2D point / vector with the engine's vector helpers.
public class AG2DPoint {


    public static AG2DPoint AG2DPointNull = AG2DPointMake(0, 0);
    public float x;
    public float y;


    public AG2DPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static AG2DPoint AG2DPointMake(float x, float y) {
        return new AG2DPoint(x, y);
    }

    public AG2DPoint copy() {
        return AG2DPointMake(x, y);
    }

    public void set(AG2DPoint p) {
        x = p.x;
        y = p.y;
    }

    public void setValues(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void log() {
        AG.log("AG2DPoint", "X: " + x + ", Y: " + y);
    }

    // Unit vector from (x1, y1) to (x2, y2); a zero-length vector gives (0, 0).
    public static float vectorUnitariXFloats(float x1, float y1, float x2, float y2) {
        return vectorUnitariXFloatsFromVector(x2 - x1, y2 - y1);
    }

    public static float vectorUnitariYFloats(float x1, float y1, float x2, float y2) {
        return vectorUnitariYFloatsFromVector(x2 - x1, y2 - y1);
    }

    public static float vectorUnitariXFloatsFromVector(float vx, float vy) {
        float l = (float) Math.sqrt(vx * vx + vy * vy);
        return l == 0 ? 0 : vx / l;
    }

    public static float vectorUnitariYFloatsFromVector(float vx, float vy) {
        float l = (float) Math.sqrt(vx * vx + vy * vy);
        return l == 0 ? 0 : vy / l;
    }

    public static float vectorUnitariX(AG2DPoint a, AG2DPoint b) {
        return vectorUnitariXFloats(a.x, a.y, b.x, b.y);
    }

    public static float vectorUnitariY(AG2DPoint a, AG2DPoint b) {
        return vectorUnitariYFloats(a.x, a.y, b.x, b.y);
    }

    // Right-hand perpendicular: (vx, vy) turned 90 degrees clockwise, (vy, -vx).
    public static float perpendicularDerechaX(float vx, float vy) {
        return vy;
    }

    public static float perpendicularDerechaY(float vx, float vy) {
        return -vx;
    }

    // derecha true gives the right-hand perpendicular, false the left-hand one (-vy, vx).
    public static float perpendicularX(float vx, float vy, boolean derecha) {
        return derecha ? vy : -vy;
    }

    public static float perpendicularY(float vx, float vy, boolean derecha) {
        return derecha ? -vx : vx;
    }

    public static AG2DPoint getPerpendicular(AG2DPoint v) {
        return AG2DPointMake(perpendicularDerechaX(v.x, v.y), perpendicularDerechaY(v.x, v.y));
    }

    // New vector b - a.
    public static AG2DPoint vectorEntre2Puntos(AG2DPoint a, AG2DPoint b) {
        return AG2DPointMake(b.x - a.x, b.y - a.y);
    }

    // Cross product of a->b and a->c: positive when c lies left of the line a->b, 0 when aligned.
    public static double position(AG2DPoint a, AG2DPoint b, AG2DPoint c) {
        return (double) (b.x - a.x) * (c.y - a.y) - (double) (b.y - a.y) * (c.x - a.x);
    }

    public static float getDistanceBetweenPoints(AG2DPoint a, AG2DPoint b) {
        return distanceBetweenPointsFloats(a.x, a.y, b.x, b.y);
    }

    public static float distanceBetweenPointsFloats(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }

    // (x, y) rotated counter-clockwise by angle degrees.
    public static float rotateVectorX(float x, float y, float angle) {
        double r = AGRotation.degreesToRadian(angle);
        return (float) (x * Math.cos(r) - y * Math.sin(r));
    }

    public static float rotateVectorY(float x, float y, float angle) {
        double r = AGRotation.degreesToRadian(angle);
        return (float) (x * Math.sin(r) + y * Math.cos(r));
    }


}
