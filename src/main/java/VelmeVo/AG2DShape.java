/*
 * Describes a 2D shape of one of four kinds. Square and ellipses use a center and a size; a
 * triangle stores its first vertex in center plus p2 and p3; the ellipse kinds add angles, a side
 * count and a tube width. Each initX method first calls clean to release the point and size
 * objects it held, then adopts the objects passed in. init copies another shape's data instead.
 */
package VelmeVo;

import GarraRel.AGTemplateFunctions;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;

public class AG2DShape extends AGEnumBase
{
    /**
     * Equals the ordinal of LIMIT, which is 4, the number of real shape kinds.
     */
    public static final int limit = AG2DShape.Constants.LIMIT.value;
    /**
     * Each constant's value is its ordinal: Square 0, Triangle 1, Ellipse 2, EllipseTubular 3.
     */
    public static enum Constants
    {
        Square,
        Triangle,
        Ellipse,
        EllipseTubular,
        LIMIT; public int value = ordinal();
    }

    /**
     * Kept separately from the inherited int value; the constructor may set the two to different
     * kinds, while each initX method sets both to the same kind.
     */
    public Constants collisionShape;
    
    public AG2DPoint center;
    public AG2DSize size;

    public AG2DPoint p2;
    public AG2DPoint p3;

    public float angulo;
    public float anguloInicial;
    public int lados;

    public float tubeWidth;
    /**
     * value becomes the int of the first constant and collisionShape the second. Every geometry
     * field starts null or zero until an initX or init call fills it.
     */
    public AG2DShape(Constants value,Constants collisionShape)
    {
        super(value.value);
        this.collisionShape = collisionShape;

        center = null;
        size = null;

        p2 = null;
        p3 = null;

        angulo = 0;
        anguloInicial = 0;
        lados = 0;

        tubeWidth = 0;
    }

    /**
     * clean runs first so the owned points and size are released before the base release.
     */
    @Override
    public void release()
    {
        clean();
        super.release();
    }

    /**
     * Releases the owned points and size; the center and size references are kept since each initX
     * method replaces them right after calling this, while p2 and p3 are cleared.
     */
    public void clean()
    {
        if (center != null)
        {
            AGTemplateFunctions.Delete(center);
            
        }
        if(size != null)
        {
            AGTemplateFunctions.Delete(size);
        }

        if (p2 != null)
        {
            AGTemplateFunctions.Delete(p2);
            p2 = null;
        }
        if(p3 != null)
        {
            AGTemplateFunctions.Delete(p3);
            p3 = null;
        }

    }

    /**
     * Fields that already hold an object are overwritten through set, and fields that are null get
     * a fresh copy, so this shape never shares objects with the source. Source fields that are
     * null leave this shape's matching field as it was, while the angles, side count and tube
     * width are always copied.
     */
    public void init(AG2DShape shape)
    {
        this.collisionShape = shape.collisionShape;

        if (shape.center != null)
        {
            if (center == null) center  = shape.center.copy();
            else center.set(shape.center);
             
        }

        if (shape.size != null)
        {
            if (size == null) size = shape.size.copy();
            else size.set(shape.size);

        }

        if (shape.p2 != null)
        {
            if (p2 == null) p2 = shape.p2.copy();
            else p2.set(shape.p2);

        }
        if (shape.p3 != null)
        {
            if (p3 == null) p3 = shape.p3.copy();
            else p3.set(shape.p3);

        }
        angulo = shape.angulo;
        anguloInicial = shape.anguloInicial;
        lados = shape.lados;

        tubeWidth = shape.tubeWidth;
    }
    
    /**
     * The passed center and size are stored, not copied, so this shape now owns them: the next
     * clean or release passes them to AGTemplateFunctions.Delete.
     */
    public void initSquare(AG2DPoint center, AG2DSize size)
    {
        clean();

        this.value = AG2DShape.Constants.Square.value;
        this.collisionShape = AG2DShape.Constants.Square;

        this.center  = center;
        this.size = size;

    }

    public void initTriangle(AG2DPoint p1, AG2DPoint p2,AG2DPoint p3)
    {
        clean();
        
        this.value = AG2DShape.Constants.Triangle.value;
        this.collisionShape = AG2DShape.Constants.Triangle;

        this.center = p1;
        this.p2 = p2;
        this.p3 = p3;

        // A triangle always gets a fresh 1 by 1 size; its geometry lives in the three vertex
        // fields.
        this.size = AG2DSize.AG2DSizeMake(1, 1);
    }
    
    /**
     * angulo, anguloInicial and lados are stored as given with no range check, and tubeWidth keeps
     * its previous value.
     */
    public void initEllipse(AG2DPoint center, AG2DSize size, float angulo, float anguloInicial, int lados)
    {
        clean();

        this.value = Constants.Ellipse.value;
        this.collisionShape = Constants.Ellipse;

        this.center = center;
        this.size = size;
        this.angulo = angulo;
        this.anguloInicial = anguloInicial;
        this.lados = lados;

    }

    public void initEllipseTubular(AG2DPoint center, AG2DSize size, float angulo, float anguloInicial, int lados,float tubeWidth)
    {
        clean();

        this.value = Constants.EllipseTubular.value;
        this.collisionShape = Constants.EllipseTubular;
        
        this.center = center;
        this.size = size;
        this.angulo = angulo;
        this.anguloInicial = anguloInicial;
        this.lados = lados;
        
        this.tubeWidth = tubeWidth;
    }
}
