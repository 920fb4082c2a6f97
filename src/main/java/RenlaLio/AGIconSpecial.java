/*
 * Draws an icon in one of three modes chosen by flags. One mode draws a partial fill proportional
 * to a watched number over a divisor. Another draws only when the number passes a relation against
 * a threshold and stays under an optional cap; otherwise the plain element is drawn. The setters
 * bind a long or float AGNumber that draw reads every frame, and the long counter is used whenever
 * both are set. Partitioned mode takes precedence over score gating and suppresses text.
 */
package RenlaLio;

import MidaVel.AGNumber;

import TorlaNix.AGComposedElement;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import SolroVel.AGRelation;

public class AGIconSpecial extends AGComposedElement {

    public boolean drawAtScore = false;
    public boolean drawPartitioned = false;
    public AGNumber<Long> partition = null;
    public AGNumber<Float> partitionFloat = null;
    public long partitioner = 0;
    /**
     * A cap of -1 or below means no upper limit for score gating; the float cap uses the same
     * convention.
     */
    public long partitionerMax = -1;
    public float partitionerFloat = 0;
    public float partitionerMaxFloat = -1.0f;
    public boolean verticalDraw = false;
    public boolean invertPartition = false;
    public AGRelation.Constants relationType = AGRelation.Constants.MoreOrEqual;

    public AGIconSpecial(AG2DRectTexture texCoord, AG2DPoint center,float ratio){
        super(texCoord,center,ratio);
    }

    public void release(){
        // Only the references to the watched counters are dropped here.
        this.partition = null;
        this.partitionFloat = null;
    }

    public AGIconSpecial copy(){
        AGIconSpecial iconCopy = new AGIconSpecial(this.texCoords, this.shape.center.copy(), this.shape.size.ratio);
        iconCopy.init(this);
        return iconCopy;
    }


    void init(AGIconSpecial ag){
        super.init(ag);
    }

    @Override
    public void draw(){
        if(drawPartitioned){
            float partitionTotal = 0;
            float partitionerTotal = 0;

            if(this.partition != null){
                partitionTotal = AGMath.rounddf(this.partition.get());
                partitionerTotal = AGMath.rounddf(this.partitioner);
            }
            else if(this.partitionFloat != null){
                partitionTotal = this.partitionFloat.get();
                partitionerTotal = this.partitionerFloat;
            }

            // p is the fill fraction, e.g. a value of 30 over a divisor of 120 gives 0.25; values
            // past the divisor are clamped to 1 below.
            float p = partitionTotal/partitionerTotal;


           // Inverting uses the fill capped at 1, e.g. 30 of 120 draws 0.75.
           if(invertPartition)
               p = 1.0f - Math.min(p, 1.0f);

            if(p >= 1.0f)
                p = 1.0f;

            if(this.shape.value == AG2DShape.Constants.Square.value){
                if(!verticalDraw){
                    // Horizontal fill keeps the left edge fixed and scales both the drawn width
                    // and the texture width by p, so the texture is cropped rather than squeezed.
                    AG.EM().TM().drawInRectWithTexture(this.shape.center.x-(this.shape.size.width)*0.5f,this.shape.center.y-(this.shape.size.height)*0.5f,
                            (this.shape.size.width)*p,(this.shape.size.height),this.color.r,this.color.g,this.color.b,this.color.a,
                            this.texCoords.origin.x,this.texCoords.origin.y,this.texCoords.size.width*p,this.texCoords.size.height);
                }
                else{
                    // Vertical fill shifts the rect by height − height·p so the y+height edge
                    // stays put, e.g. a height of 100 and p of 0.25 give an offset of 75 and a
                    // drawn height of 25.
                    AG.EM().TM().drawInRectWithTexture(this.shape.center.x-(this.shape.size.width)*0.5f,this.shape.center.y-(this.shape.size.height)*0.5f+(this.shape.size.height -this.shape.size.height*p),
                            (this.shape.size.width),this.shape.size.height*p,this.color.r,this.color.g,this.color.b,this.color.a,
                            this.texCoords.origin.x,this.texCoords.origin.y,this.texCoords.size.width,this.texCoords.size.height*p);
                }
            }
            else if(this.shape.value == AG2DShape.Constants.Ellipse.value){
                // Ellipses show the fill as a sweep of angulo·p starting at anguloInicial.
                AG.EM().DM().drawEllipseWithTexture(this.shape.center.x,this.shape.center.y,this.shape.size.ratio,
                        this.shape.size.width*0.5f
                        ,this.shape.size.height*0.5f,this.color,this.color,this.shape.angulo*p,this.shape.anguloInicial,this.shape.lados,this.tCenterX,this.tCenterY);
            }
            else if(this.shape.value == AG2DShape.Constants.EllipseTubular.value){
                AG.EM().TM().drawEllipseTubularWithTexture(this.shape.center.x,this.shape.center.y,
                        this.shape.size.width*0.5f,this.shape.size.height*0.5f,this.shape.tubeWidth,this.color,this.color,this.shape.angulo*p,this.shape.anguloInicial,
                        this.shape.lados,this.texCoords,this.invertedH,this.invertedV);
            }
        }
        else if(drawAtScore){
            if(this.partition != null){
                // Draws only below the cap, when one is set, and only when the relation between
                // value and partitioner holds; with a cap of 20, a value of 20 is hidden.
                if((this.partitionerMax <= -1 || this.partition.get() < this.partitionerMax)
                        && AGRelation.cumpleCondicionNumber(this.partition.get(),this.partitioner,this.relationType))
                    super.draw();
            }
            else if(this.partitionFloat != null){
                // Same cap rule in float form: there is no cap when partitionerMaxFloat is -1 or
                // below; otherwise the value must be under it.
                if((!(this.partitionerMaxFloat > -1.0f) || !(this.partitionFloat.get() >= this.partitionerMaxFloat))
                        && AGRelation.cumpleCondicionNumber(this.partitionFloat.get(),this.partitionerFloat,this.relationType))
                    super.draw();
            }
        }
        else
            super.draw();
    }

    @Override
    public void drawText(){
            // Text is never drawn in partitioned mode; otherwise it follows the same score gate as
            // draw.
            if(!drawPartitioned){
                if(drawAtScore){
                    if(this.partition != null){
                        if((this.partitionerMax <= -1 || this.partition.get() < this.partitionerMax)
                                && AGRelation.cumpleCondicionNumber(this.partition.get(),this.partitioner,this.relationType))
                            super.drawText();
                    }
                    else if(this.partitionFloat != null){
                        if((!(this.partitionerMaxFloat > -1.0f) || !(this.partitionFloat.get() >= this.partitionerMaxFloat))
                                && AGRelation.cumpleCondicionNumber(this.partitionFloat.get(),this.partitionerFloat,this.relationType))
                            super.drawText();
                    }
                }
                else
                    super.drawText();
            }
        }

    /**
     * Turns on partitioned mode, which overrides any score gating on the next draw. partition is
     * shared with setDrawAtScore, so the last call decides which counter is read.
     */
    public void setDrawPartitioned(AGNumber<Long> partition,long maxScore){
        this.drawPartitioned = true;
        this.partition = partition;
        this.partitioner = maxScore;
    }

    public void setDrawAtScore(AGNumber<Long> score,long maxScore){
        // Defaults the relation to MoreOrEqual.
        this.setDrawAtScoreWithRelation(score,maxScore, AGRelation.Constants.MoreOrEqual);
    }

    public void setDrawAtScoreWithRelation(AGNumber<Long> score,long maxScore, AGRelation.Constants relationType){
        this.drawAtScore = true;
        this.partition = score;
        this.partitioner = maxScore;
        this.relationType = relationType;
    }

    public void setDrawAtScoreMax(long maxMax){
        this.partitionerMax = maxMax;
    }

    /**
     * The float setters leave relationType as previously set, MoreOrEqual unless changed, and a
     * long counter set earlier still takes priority over the float one.
     */
    public void setDrawPartitionedFloat(AGNumber<Float> partition,float partitioner){
        this.drawPartitioned = true;
        this.partitionFloat = partition;
        this.partitionerFloat = partitioner;
    }

    public void setDrawAtScoreFloat(AGNumber<Float> score,float maxScore){
        this.drawAtScore = true;
        this.partitionFloat = score;
        this.partitionerFloat = maxScore;
    }

    public void setDrawAtScoreMaxFloat(float maxMaxFloat){
        this.partitionerMaxFloat = maxMaxFloat;
    }
}
