/*
 * Stores a width and height plus scale factors for resizing, all starting at 1. changeSize scales
 * both sides through ratio, while changeWidth and changeHeight each scale one side through their
 * own ratio. Every step adds the current value divided by its ratio times the change, so values
 * stay proportional to their size at ratio 1.
 */
package BrabeRix;

import RalnoLix.AG;

public class AG2DSize {


    public static AG2DSize AG2DSizeNull = AG2DSizeMake(0, 0);
    public float width;
    public float height;
    public float ratio;
    public float ratioWidth;
    public float ratioHeight;


    public AG2DSize(float w, float h) {

        width = w;
        height = h;
        ratio = 1.0f;
        ratioWidth = ratioHeight = ratio;
    }

    public AG2DSize copy() {
        AG2DSize s = AG2DSize.AG2DSizeMake(width, height);
        s.ratio = ratio;
        s.ratioWidth = ratioWidth;
        s.ratioHeight = ratioHeight;
        return s;
    }


    public void set(AG2DSize s) {
        width = s.width;
        height = s.height;
        ratio = s.ratio;
        ratioWidth = s.ratioWidth;
        ratioHeight = s.ratioHeight;
    }

    /**
     * Leaves ratioWidth and ratioHeight unchanged.
     */
    public void setValues(float w, float h, float r) {
        width = w;
        height = h;
        ratio = r;

    }

    public void log() {
        AG.log("AG2DSize", "Width: " + width + ", Height: " + height + ",  Ratio: " + ratio);
    }

    public static AG2DSize AG2DSizeMake(float w, float h) {
        return new AG2DSize(w, h);
    }

    public static void changeSize(AG2DSize s, float ratio) {

        // For example, width 40 at ratio 1 with ratio change 1 becomes 80 and ratio becomes 2. The
        // ratio must stay nonzero for the division.
        s.width += s.width / s.ratio * ratio;
        s.height += s.height / s.ratio * ratio;
        s.ratio += ratio;
    }

    public static void changeHeight(AG2DSize s, float ratio) {

        // Uses ratioHeight rather than ratio, so height-only changes do not affect changeSize.
        s.height += s.height / s.ratioHeight * ratio;
        s.ratioHeight += ratio;
    }

    public static void changeWidth(AG2DSize s, float ratio) {
        s.width += s.width / s.ratioWidth * ratio;
        s.ratioWidth += ratio;
    }


}
