/*
 * A toggle switch built on AGButton: a track made of a left half-circle, a center rectangle and a
 * right half-circle, with a draggable knob, circleTouchable. A tap flips isEnabled. A drag moves
 * the knob between two limits, and on release the knob snaps to whichever side is nearer.
 * usingMainAct is set to isEnabled just before touchActivity fires. Each update recolors the track
 * between grey and green according to where the knob is.
 */
package RenlaLio;

import AGConstants.AGConstants;

import TorlaNix.AGDrawableElement;
import TorlaNix.AGDynamicElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGSound;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import PelraNo.AGObject;

public class AGToggleButton extends AGButton
{
    //la diferencia es que si usingMainAct esta activada se mueve la accion principal, de lo contrario usa el nodo inverso
    
    public AGDrawableElement circuloIzquierdo;
    public AGDrawableElement circuloDerecho;
    public AGDrawableElement cuadradoCentro;
    public AGDynamicElement circleTouchable;
    /**
     * Set by touchMoved while touched. unTouch reads and clears it to choose between snapping to
     * the nearer side and flipping the state.
     */
    public boolean didMove;
    /**
     * True means the knob sits at the right limit. The constructor sets it from usingMainAct.
     */
    public boolean isEnabled;
    
    @Override
    public void release()
    {
        super.release();
        
    }
    
    @Override
    public AGToggleButton copy()
    {
        // The copy starts in the current isEnabled state. shape.size is copied because the
        // constructor passes its size argument to Delete.
        AGToggleButton toReturn = new AGToggleButton(shape.center.copy(), shape.size.copy(), this.isEnabled);
        toReturn.init(this);
        return toReturn;
    }
    
    public void init(AGToggleButton copy)
    {
        super.init(copy);
    }
    
    public AGToggleButton(AG2DPoint center, AG2DSize size, boolean usingMainAct)
    {
        super(AGConstants.textureNull, center);
        
        this.alternateActivity = true;
        
        this.usingMainAct = usingMainAct;
        
        this.shape.size.set(size);
        // The size values are copied into shape.size before the argument goes to
        // AGTemplateFunctions.Delete.
        AGTemplateFunctions.Delete(size);
        
        this.sizeToAdd = 0.00f;
        this.colorPressed = 1.0f;
        
        //ciculo izquierdo
        circuloIzquierdo = new AGDrawableElement(AGConstants.textureCircleWhiteMitadIzquierda, AG2DPoint.AG2DPointMake(shape.center.x-shape.size.width*0.5f, shape.center.y+shape.size.height*0.01f), colorPressed);
        // The factor is the button height over the piece's own height, times 1.075. A button 40
        // high and a piece 80 high give 0.5375. The same rule sizes the other two track pieces.
        circuloIzquierdo.setSizeAndObjective(this.shape.size.height/circuloIzquierdo.shape.size.height*1.075f);
        // Each half-circle starts centered on a button edge and is shifted inward by half its
        // width less 2.5% of the button height.
        circuloIzquierdo.moveCenterAndObjective(circuloIzquierdo.shape.size.width*0.5f-this.shape.size.height*0.025f, 0.0f);//ajustar al tamanno
        addElement(circuloIzquierdo);
        
        //circulo derecho
        circuloDerecho = new AGDrawableElement(AGConstants.textureCircleWhiteMitadDerecha, AG2DPoint.AG2DPointMake(shape.center.x+shape.size.width*0.5f, shape.center.y+shape.size.height*0.01f), colorPressed);
        circuloDerecho.setSizeAndObjective(this.shape.size.height/circuloDerecho.shape.size.height*1.075f);
        circuloDerecho.moveCenterAndObjective(-circuloDerecho.shape.size.width*0.5f+this.shape.size.height*0.025f, 0.0f);//ajustar al tamanno
        addElement(circuloDerecho);
        
        //cuadrado centro
        cuadradoCentro = new AGDrawableElement(AGConstants.textureCircleWhiteCentro, AG2DPoint.AG2DPointMake(shape.center.x, shape.center.y+shape.size.height*0.01f), colorPressed);
        cuadradoCentro.setSizeAndObjective(this.shape.size.height/cuadradoCentro.shape.size.height*1.075f);
        // Width is the gap from the left half's right edge to the right half's left edge, so the
        // rectangle bridges the two halves. It must come after both halves are placed.
        cuadradoCentro.shape.size.width = (circuloDerecho.getArea().X1()-circuloIzquierdo.getArea().X2());
        addElement(cuadradoCentro);
        
        //circulo
        circleTouchable = new AGDynamicElement(AGConstants.textureCircleWhite, AG2DPoint.AG2DPointMake(shape.center.x, shape.center.y), 1.0f);
        // The knob is 0.875 of the button height, smaller than the 1.075 track pieces, so the
        // track shows around it.
        circleTouchable.setSizeAndObjective(this.shape.size.height/circleTouchable.shape.size.height*0.875f);
        addElement(circleTouchable);
        // This speed governs the glide after unTouch, since setObjectiveCenter sets only the
        // target.
        this.circleTouchable.setMovementSpeed(this.shape.size.width*0.3f);
        
        this.didMove = false;
        
        this.isEnabled = usingMainAct;
        
        // These place the knob directly at a limit. The limits depend on the knob's size, so this
        // must come after circleTouchable is built.
        if(usingMainAct == true)
        {
            enableVisuals();
        }
        else
        {
            disableVisuals();
        }
    }
    
    @Override
    public void setActivity(AGObject objectID)
    {
        super.setActivity(objectID);
        
        //ningun sonido
        if(this.activityID != null)
        {
            // Both the main and inverse activities get the Null sound, so toggling is silent
            // whichever action fires.
            this.activityID.soundID = AGSound.get(AGSound.Constants.Null);
        }
    }
    
    @Override
    public void setActivityInverse(AGObject objectID)
    {
        super.setActivityInverse(objectID);
        
        //ningun sonido
        if(this.activityInverse != null)
        {
            this.activityInverse.soundID = AGSound.get(AGSound.Constants.Null);
        }
    }
    
    @Override
    public void unTouch()
    {
        super.unTouch();
        
        if(this.didMove == true)
        {
            this.didMove = false;
            
            // mid is the midpoint of the two limits. With limits 100 and 160, mid is 130, so a
            // knob released at 125 ends disabled and moves left.
            float mid = this.circleLimitIzquierdo() + (this.circleLimitDerecho() - this.circleLimitIzquierdo())*0.5f;

            if(this.circleTouchable.shape.center.x < mid)
            {
                //debe ir a la izquierda
                isEnabled = false;
            }
            else
            {
                isEnabled = true;//debe ir a la derecha
            }
        }
        else
        {
            //invertir el valor
            isEnabled = !isEnabled;
        }

        // Set before touchActivity so the action fired matches the new state.
        usingMainAct = isEnabled;

        if(isEnabled == true)
        {
            //mover a la derecha
            this.circleTouchable.setObjectiveCenter(this.circleLimitDerecho(), this.circleTouchable.shape.center.y);
        }
        else
        {
            //mover a la izquierda
            this.circleTouchable.setObjectiveCenter(this.circleLimitIzquierdo(), this.circleTouchable.shape.center.y);//mover a la izquierda
        }

        this.touchActivity();//se debe hacer hasta el final (usingMainAct)
    }
    
    @Override
    public void touchMoved(AG2DPoint locationPrev, AG2DPoint location)
    {
        // The knob follows only while this button holds the touch. It tracks location.x, keeps
        // its y, and is clamped to the two limits.
        if (this.touched)
        {
            //verificar posicion y hacer cambios en el CircleTouchable
            this.didMove = true;

            //mover circulo
            this.circleTouchable.setCenterAndObjective(location.x, this.circleTouchable.shape.center.y);

            //verificar que el elemento este dentro del rectangulo de limites
            if(this.circleTouchable.shape.center.x < this.circleLimitIzquierdo())
            {
                // These clamps keep the knob inside the limits, so update's percent stays between
                // 0 and 1 during a drag.
                this.circleTouchable.setCenterAndObjective(this.circleLimitIzquierdo(), this.circleTouchable.shape.center.y);
            }

            if(this.circleTouchable.shape.center.x > this.circleLimitDerecho())
            {
                this.circleTouchable.setCenterAndObjective(this.circleLimitDerecho(), this.circleTouchable.shape.center.y);
            }
        }
    }
    
    @Override
    public boolean touchEnded(AG2DPoint prevPoint, AG2DPoint point)//solo responde si se encuentra presionado el mismo elemento que empezo a presionarse
    {
        boolean toReturn = false;
        
        // Returns true only when this button holds the touch, after unTouch has fired the
        // activity.
        if(touched == true)
        {
            this.unTouch();//responder en this.touchActivity()
            toReturn = true;
        }
        
        return toReturn;
    }
    
    @Override
    public void untouchElement(AG2DPoint previousLocation, AG2DPoint location, boolean didMove, boolean didTouchAux, boolean didExitButton)
    {
        // Releases are ignored unless this button is touched. When it is, every argument goes to
        // touchesElement unchanged.
        if(touched == true)
        {
            touchesElement(previousLocation, location, didMove, didTouchAux, didExitButton);
        }
    }
    
    @Override
    public void update(double deltaT)
    {
        super.update(deltaT);
        
        //si el circulo esta mas cerca de la izquierda, mostrar el cambio de vista ahi tambien
        
        float r1 = AGColor.AGColorGrey_233.r;
        float b1 = AGColor.AGColorGrey_233.b;
        float g1 = AGColor.AGColorGrey_233.g;
        
        float r2 = AGColor.AGColorGreen_52_199_89.r;
        float b2 = AGColor.AGColorGreen_52_199_89.b;
        float g2 = AGColor.AGColorGreen_52_199_89.g;
        
        float deltaR = r1 - r2;
        float deltaB = b1 - b2;
        float deltaG = g1 - g2;
        
        // percent is 0 at the left limit and 1 at the right. If grey red is 233 and green red is
        // 52, halfway gives 233 - 181 * 0.5 = 142.5.
        float distanceMax = this.circleLimitDerecho() - this.circleLimitIzquierdo();
        float distanceCurrent = this.circleTouchable.shape.center.x - this.circleLimitIzquierdo();
        
        float percent = distanceCurrent / distanceMax;
        
        r1 -= deltaR*percent;
        b1 -= deltaB*percent;
        g1 -= deltaG*percent;
        
        // These run every frame, so the track color follows the knob during drags and glides and
        // replaces the colors set by enableVisuals or disableVisuals.
        this.circuloIzquierdo.color.setValues(r1, g1, b1, 255.0f);
        this.circuloDerecho.color.setValues(r1, g1, b1, 255.0f);
        this.cuadradoCentro.color.setValues(r1, g1, b1, 255.0f);
    }
    
    public void enableVisuals()
    {
        //verde
        this.circuloIzquierdo.setColorAndObjective(AGColor.AGColorGreen_52_199_89);
        this.circuloDerecho.setColorAndObjective(AGColor.AGColorGreen_52_199_89);
        this.cuadradoCentro.setColorAndObjective(AGColor.AGColorGreen_52_199_89);
        this.circleTouchable.setCenterAndObjective(this.circleLimitDerecho(), this.circleTouchable.shape.center.y);
    }
    
    public void disableVisuals()
    {
        //gris
        this.circuloIzquierdo.setColorAndObjective(AGColor.AGColorGrey_233);
        this.circuloDerecho.setColorAndObjective(AGColor.AGColorGrey_233);
        this.cuadradoCentro.setColorAndObjective(AGColor.AGColorGrey_233);
        this.circleTouchable.setCenterAndObjective(this.circleLimitIzquierdo(), this.circleTouchable.shape.center.y);
    }
    
    public float circleLimitDerecho()
    {
        // Each limit is inset from its half-circle's center by 0.3 knob widths, so the knob never
        // reaches the track ends.
        return this.circuloDerecho.shape.center.x - this.circleTouchable.shape.size.width*0.3f;
    }
    
    public float circleLimitIzquierdo()
    {
        return this.circuloIzquierdo.shape.center.x + this.circleTouchable.shape.size.width*0.3f;
    }
}
