/*
 * Keeps a float rectangle as an origin point plus a size and offers edge accessors, in-place
 * edits, union, minimum-size growth, point containment and overlap tests. X2 and Y2 are always
 * worked out as origin plus size. So setX2 and setY2 store a width or height measured from the
 * current origin, and they must run after any change to that origin. The size's ratio feeds
 * resize, which scales the rectangle step by step.
 */
package BrabeRix;

import RalnoLix.AG;

public class AG2DRect
{

    /**
     * A single shared instance with zero origin and size and ratio 1. Anything that mutates it
     * changes it for every user.
     */
    public static AG2DRect AG2DRectNull = AG2DRectMakeWithSize(0, 0, 0, 0, 1.0f);

    public AG2DPoint origin = AG2DPoint.AG2DPointMake(0, 0);
    public AG2DSize size = AG2DSize.AG2DSizeMake(0, 0);


    public static AG2DRect AG2DRectMake(float x, float y, float w, float h)
    {
        AG2DRect r = new AG2DRect();
        r.origin = AG2DPoint.AG2DPointMake(x, y);
        r.size = AG2DSize.AG2DSizeMake(w, h);
        return r;
    }

    // Note the argument order: x, height, width, y
    public static AG2DRect AG2DRectMakeWithSize(float x, float h, float w, float y, float ratio)
    {
        AG2DRect r = new AG2DRect();
        r.origin = AG2DPoint.AG2DPointMake(x, y);
        r.size = AG2DSize.AG2DSizeMake(w, h);
        r.size.ratio = ratio;
        return r;
    }


    public AG2DRect copy()
    {
        // Goes through AG2DRectMake, so the copy's ratio, ratioWidth and ratioHeight start again
        // at 1 and are not carried over.
        return AG2DRectMake(origin.x, origin.y, size.width, size.height);
    }


    public void set(AG2DRect r)
    {
        origin.set(r.origin);
        // Unlike copy, this carries ratio, ratioWidth and ratioHeight across, because AG2DSize.set
        // copies them.
        size.set(r.size);
    }


    public float X1()
    {
        return origin.x;
    }

    public float Y1()
    {
        return origin.y;
    }

    public float X2()
    {
        return origin.x + size.width;
    }

    public float Y2()
    {
        return origin.y + size.height;
    }


    public float centerX()
    {
        return origin.x + size.width * 0.5f;
    }

    public float centerY()
    {
        return origin.y + size.height * 0.5f;
    }


    public float left()
    {
        return origin.x;
    }

    public float right()
    {
        // Returns the width, not the right edge coordinate, and resize depends on that.
        return size.width;
    }

    public float top()
    {
        // Returns the height, not an edge coordinate, and resize depends on that.
        return size.height;
    }

    public float bottom()
    {
        return origin.y;
    }


    public void setX1(float n)
    {
        origin.x = n;
    }

    public void setY1(float n)
    {
        origin.y = n;
    }

    public void setX2(float n)
    {
        size.width = n - origin.x;
    }

    public void setY2(float n)
    {
        size.height = n - origin.y;
    }


    public void resize(float n)
    {

        // Each component grows by its current value divided by the current ratio, times n, so
        // values stay proportional to their size at ratio 1. For example, width 100 at ratio 1
        // with n 0.5 becomes 150 and ratio becomes 1.5. A later n of -0.5 adds 150/1.5*-0.5 = -50,
        // which brings it back to 100. The ratio must stay nonzero.
        origin.x += left() / size.ratio * n;
        size.width += right() / size.ratio * n;
        size.height += top() / size.ratio * n;
        origin.y += bottom() / size.ratio * n;

        size.ratio += n;
    }

    public void log()
    {
        AG.log("AG2DRect", "X: " + origin.x + "  Y: " + origin.y + "  Width: " + size.width + "  Height: " + size.height);
    }

    public void applySize(float f)
    {
        origin.x *= f;
        origin.y *= f;
        size.width *= f;
        size.height *= f;
    }

    public void addRect(AG2DRect r)
    {
        // Keeps a snapshot of the old edges, because setX1/setY1 move the origin and would shift
        // this rectangle's X2/Y2 before they are read. For example, this (10,0,20,5) with r
        // (0,0,5,5) gives setX1(0) and then setX2(max(5, 30)), so the width becomes 30.
        AG2DRect tmp = new AG2DRect();
        tmp.origin = AG2DPoint.AG2DPointMake(origin.x, origin.y);
        tmp.size = AG2DSize.AG2DSizeMake(size.width, size.height);

        if (tmp.X1() > r.X1()) setX1(r.X1());
        if (tmp.Y1() > r.Y1()) setY1(r.Y1());

        setX2((tmp.X2() < r.X2()) ? r.X2() : tmp.X2());
        setY2((tmp.Y2() < r.Y2()) ? r.Y2() : tmp.Y2());
    }

    /**
     * Returns a new rectangle and leaves this one unchanged. It grows each short side around the
     * centre. For example, width 10 with w 30 moves x back by 10, so the centre does not move.
     */
    public AG2DRect applyMinSize(float w, float h)
    {
        AG2DRect r = copy();

        if (r.size.width < w)
        {
            r.origin.x -= (w - r.size.width) * 0.5f;
            r.size.width = w;
        }

        if (r.size.height < h)
        {
            r.origin.y -= (h - r.size.height) * 0.5f;
            r.size.height = h;
        }

        return r;
    }


    public static void setValuesInRect(float x, float y, float width, float height, AG2DRect r)
    {

        r.origin.x = x;
        r.origin.y = y;
        r.size.width = width;
        r.size.height = height;

    }

    public static boolean isPointInRect(AG2DPoint p, AG2DRect rect)
    {

        // Inclusive on all four edges, so points exactly on the border count as inside.
        boolean insideX = p.x >= rect.origin.x && p.x <= rect.X2();
        boolean insideY = p.y >= rect.origin.y && p.y <= rect.Y2();

        return insideX && insideY;
    }

    public static boolean isPointInRect2(AG2DPoint p, AG2DRect rect)
    {

        // Runs the same inclusive test, adding origin and size directly instead of calling X2/Y2.
        boolean insideX = p.x >= rect.origin.x && p.x <= rect.origin.x + rect.size.width;
        boolean insideY = p.y >= rect.origin.y && p.y <= rect.origin.y + rect.size.height;

        return insideX && insideY;
    }

    public static boolean AG2DRectIntersectsRect(AG2DRect r1, AG2DRect r2)
    {

        // Strict comparisons mean rectangles that only share an edge or corner do not intersect.
        return r1.X1() < r2.X2() && r1.X2() > r2.X1() &&
                r1.Y1() < r2.Y2() && r1.Y2() > r2.Y1();


    }

    public static AG2DRect AG2DRectIntersection(AG2DRect r1, AG2DRect r2)
    {

        // A zero rectangle at (0,0) is what comes back when the two rectangles do not overlap.
        AG2DRect r = AG2DRectMake(0, 0, 0, 0);

        if (AG2DRectIntersectsRect(r1, r2))
        {

            r.origin.x = Math.max(r1.X1(), r2.X1());
            r.origin.y = Math.max(r1.Y1(), r2.Y1());

            r.setX2(Math.min(r1.X2(), r2.X2()));
            if (r.size.width < 0) r.size.width = 0;
            r.setY2(Math.min(r1.Y2(), r2.Y2()));
            if (r.size.height < 0) r.size.height = 0;

        }

        return r;
    }


    public static boolean AG2DRectIntersectsRectWithFloats(float x1, float y1, float w1, float h1,
                                                           float x2, float y2, float w2, float h2)
    {


        // Runs the same strict overlap test as AG2DRectIntersectsRect, but on raw coordinates and
        // without building any objects.
        return x1 < x2 + w2 && x1 + w1 > x2 && y1 < y2 + h2 && y1 + h1 > y2;


    }

}
