package QuataVio;

import TormeNex.AGArrayList;

import AGConstants.AGConstants;

import CybeNo.AGDrawManager;

import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import RalvoTix.AGTexture;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

/**
 * Clipped list of elements scrolled by dragging along one axis, with inertia, kept inside its
 * limits (or snapped to the element nearest the centre with autoAdjustToCenter). The margin is an
 * inset: origin.x left, size.width right, size.height top, origin.y bottom.
 */
public class AGViewScrollingElement extends AGViewElement
{
    public boolean showIndexPoints = false;
    public boolean autoAdjustToCenter = false;
    // Page dots: centre relative to the view centre, and step between dots
    public AG2DPoint pointsCenterDisplace = AG2DPoint.AG2DPointMake(0, 0);
    public AG2DPoint pointsSeparation = AG2DPoint.AG2DPointMake(20, 0);
    
    private boolean isHorizontal = true;
    // Without limits: the content scrolls freely
    private boolean isInfinite = false;
    
    // Touch began inside the view / the touch became a drag
    private boolean holding = false;
    private boolean dragging = false;
    private float dragDistance = 0;
    // Scroll speed along the axis, units per second
    private float velocity = 0;
    // Content shift along the axis since the layout, and its limits (scaled with the view)
    private float offset = 0;
    private float minOffset = 0;
    private float maxOffset = 0;
    
    private static final float dragThreshold = 8.0f;
    
    public AGViewScrollingElement(AG2DPoint center, AG2DSize size, AG2DRect margin)
    {
        super(center, size);
        // Copied: callers pass shared rects, and setSize rescales this.margin
        this.margin.set(margin);
    }
    
    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(this.pointsCenterDisplace);
        AGTemplateFunctions.Delete(this.pointsSeparation);
        super.release();
    }
    
    /**
     * Adds the items in order. Unless freeDistribution keeps the caller's positions, they are laid
     * from the start margin with separation between them: in one row when horizontal, and in
     * centred rows going down (as many per row as fit the width) when vertical.
     */
    public void addArray(AGArrayList<AGElement> items, boolean isInfinite, boolean isHorizontal, boolean freeDistribution, float separation)
    {
        this.isInfinite = isInfinite;
        this.isHorizontal = isHorizontal;
        
        if (!freeDistribution)
        {
            AG2DRect inner = this.innerArea();
            if (isHorizontal)
            {
                float x = inner.X1();
                for (int i = 0; i < items.size(); i++)
                {
                    AG2DRect a = items.get(i).getArea();
                    items.get(i).moveCenterAndObjective(x - a.X1(), inner.centerY() - a.centerY());
                    x += a.size.width + separation;
                }
            }
            else
            {
                float y = inner.Y2();
                int first = 0;
                while (first < items.size())
                {
                    // Items of this row
                    float rowWidth = items.get(first).getArea().size.width;
                    float rowHeight = items.get(first).getArea().size.height;
                    int last = first + 1;
                    while (last < items.size() && rowWidth + separation + items.get(last).getArea().size.width <= inner.size.width)
                    {
                        rowWidth += separation + items.get(last).getArea().size.width;
                        rowHeight = Math.max(rowHeight, items.get(last).getArea().size.height);
                        last++;
                    }
                    
                    float x = inner.centerX() - rowWidth * 0.5f;
                    for (int i = first; i < last; i++)
                    {
                        AG2DRect a = items.get(i).getArea();
                        items.get(i).moveCenterAndObjective(x - a.X1(), (y - rowHeight * 0.5f) - a.centerY());
                        x += a.size.width + separation;
                    }
                    y -= rowHeight + separation;
                    first = last;
                }
            }
        }
        
        for (int i = 0; i < items.size(); i++)
            this.elements.add(items.get(i));
        
        this.computeLimits();
    }
    
    // Shifts the content; the limits apply again on the next update (or at once with adjustDIrectly)
    public void scrollElements(float dx, float dy)
    {
        this.offset += this.isHorizontal ? dx : dy;
        for (int i = 0; i < this.elements.size(); i++)
            this.elements.get(i).moveCenterAndObjective(dx, dy);
    }
    
    // Puts the content inside its limits now, without easing or inertia
    public void adjustDIrectly()
    {
        this.velocity = 0;
        this.scrollAxis(this.correction());
    }
    
    @Override
    public void update(double delta)
    {
        super.update(delta);
        
        if (this.holding || this.elements.size() == 0)
            return;
        
        if (this.velocity != 0)
        {
            this.scrollAxis((float) (this.velocity * delta));
            // Friction: the speed decays to about 2% in one second
            this.velocity *= (float) Math.max(0.0, 1.0 - 4.0 * delta);
            if (Math.abs(this.velocity) < 20.0f)
                this.velocity = 0;
        }
        
        float c = this.correction();
        if (c != 0)
        {
            // Past a limit the inertia stops; the content eases back
            if (!this.autoAdjustToCenter || this.velocity == 0 || this.outOfLimits())
            {
                this.velocity = 0;
                this.scrollAxis(Math.abs(c) < 0.5f ? c : c * (float) Math.min(1.0, 10.0 * delta));
            }
        }
    }
    
    // Children are scaled around the centre, so the scroll and its limits scale with them
    @Override
    public void setSize(float newSize)
    {
        float k = newSize / this.shape.size.ratio;
        super.setSize(newSize);
        this.offset *= k;
        this.minOffset *= k;
        this.maxOffset *= k;
    }
    
    @Override
    public boolean touchesElement(AG2DPoint point, AG2DPoint previous, boolean began, boolean moved, boolean ended)
    {
        if (this.isHidden || !this.canTouch)
            return super.touchesElement(point, previous, began, moved, ended);
        
        if (began)
        {
            this.holding = AG2DRect.isPointInRect(point, this.getArea());
            this.dragging = false;
            this.dragDistance = 0;
            this.velocity = 0;
        }
        else if (moved && this.holding)
        {
            float d = this.isHorizontal ? point.x - previous.x : point.y - previous.y;
            this.dragDistance += Math.abs(d);
            if (!this.dragging && this.dragDistance > dragThreshold && this.canScroll())
            {
                // The drag takes the touch from the children, so no button under the finger fires;
                // a view that cannot scroll leaves the drag to them (e.g. a list inside it)
                this.dragging = true;
                this.elements.untouch(point, previous, began, moved, ended);
            }
            if (this.dragging)
            {
                this.scrollAxis(d);
                double frame = AG.EM().FM().timeThisFrame;
                this.velocity = frame > 0 ? (float) (d / frame) : 0;
                return true;
            }
        }
        else if (ended && this.holding)
        {
            this.holding = false;
            if (this.dragging)
            {
                this.dragging = false;
                if (this.touched)
                    this.unTouch();
                return true;
            }
        }
        
        return super.touchesElement(point, previous, began, moved, ended);
    }
    
    @Override
    public void draw()
    {
        super.draw();
        
        // Drawn after the clip is restored, so the dots may lie outside the view
        if (this.isHidden || !this.showIndexPoints || this.elements.size() < 2)
            return;
        
        AGTexture previousTexture = AGDrawManager.refTexture;
        AG.EM().DM().drawWithTexture(AG.EM().TM().atlasButtonsTexture);
        
        float ratio = this.shape.size.ratio;
        int n = this.elements.size();
        int page = this.nearestToCenter();
        float x = this.shape.center.x + (this.pointsCenterDisplace.x - this.pointsSeparation.x * (n - 1) * 0.5f) * ratio;
        float y = this.shape.center.y + (this.pointsCenterDisplace.y - this.pointsSeparation.y * (n - 1) * 0.5f) * ratio;
        for (int i = 0; i < n; i++)
        {
            AGColor color = AGColor.AGColorMake(255, 255, 255, i == page ? 255 : 90);
            AG.EM().TM().drawInCenterWithClipWithColor1(x, y, 12 * ratio, 12 * ratio, AGConstants.textureCircleWhite, color, AGRotation.AGRotation0);
            x += this.pointsSeparation.x * ratio;
            y += this.pointsSeparation.y * ratio;
        }
        
        AG.EM().DM().drawWithTexture(previousTexture);
    }
    
    // *** limits ***
    
    private void scrollAxis(float d)
    {
        if (d == 0)
            return;
        if (this.isHorizontal)
            this.scrollElements(d, 0);
        else
            this.scrollElements(0, d);
    }
    
    private boolean canScroll()
    {
        return this.isInfinite || this.maxOffset > this.minOffset || (this.autoAdjustToCenter && this.elements.size() > 1);
    }
    
    // Offsets keeping the content over the view minus its margins; shorter content stays at the start (left or top)
    private void computeLimits()
    {
        this.offset = 0;
        if (this.elements.size() == 0)
            return;
        AG2DRect content = this.elements.get(0).getArea();
        for (int i = 1; i < this.elements.size(); i++)
            content.addRect(this.elements.get(i).getArea());
        
        AG2DRect inner = this.innerArea();
        if (this.isHorizontal)
        {
            this.maxOffset = inner.X1() - content.X1();
            this.minOffset = Math.min(this.maxOffset, inner.X2() - content.X2());
        }
        else
        {
            this.minOffset = inner.Y2() - content.Y2();
            this.maxOffset = Math.max(this.minOffset, inner.Y1() - content.Y1());
        }
    }
    
    // View rectangle without the margins
    private AG2DRect innerArea()
    {
        return AG2DRect.AG2DRectMake(this.shape.center.x - this.shape.size.width * 0.5f + this.margin.left(),
                this.shape.center.y - this.shape.size.height * 0.5f + this.margin.bottom(),
                this.shape.size.width - this.margin.left() - this.margin.right(),
                this.shape.size.height - this.margin.bottom() - this.margin.top());
    }
    
    private float axisCenter(AGElement element)
    {
        return this.isHorizontal ? element.shape.center.x : element.shape.center.y;
    }
    
    private int nearestToCenter()
    {
        float viewCenter = this.isHorizontal ? this.shape.center.x : this.shape.center.y;
        int nearest = 0;
        for (int i = 1; i < this.elements.size(); i++)
            if (Math.abs(this.axisCenter(this.elements.get(i)) - viewCenter) < Math.abs(this.axisCenter(this.elements.get(nearest)) - viewCenter))
                nearest = i;
        return nearest;
    }
    
    // First element centre past the view centre, or last one before it
    private boolean outOfLimits()
    {
        float viewCenter = this.isHorizontal ? this.shape.center.x : this.shape.center.y;
        float first = this.axisCenter(this.elements.get(0));
        float last = this.axisCenter(this.elements.get(this.elements.size() - 1));
        return Math.min(first, last) > viewCenter || Math.max(first, last) < viewCenter;
    }
    
    // Scroll needed to bring the content to its limits (0 when inside)
    private float correction()
    {
        if (this.isInfinite || this.elements.size() == 0)
            return 0;
        
        if (this.autoAdjustToCenter)
        {
            float viewCenter = this.isHorizontal ? this.shape.center.x : this.shape.center.y;
            return viewCenter - this.axisCenter(this.elements.get(this.nearestToCenter()));
        }
        
        return Math.max(this.minOffset, Math.min(this.maxOffset, this.offset)) - this.offset;
    }
}
