/*
 * Moves a fired bubble across the play area each frame, bounces it off the side limits and
 * destroys it on a block hit, the top limit or leaving the screen. update does the work in a fixed
 * order: optional homing turn toward a cannon's target block, trail particles, five movement
 * sub-steps with wall checks, then one pass over the blocks for a collision. Every way of being
 * destroyed goes through createExplosion, which sets the eliminat flag checked by later sub-steps
 * and the block pass. Rotation follows velocity through orientate whenever the direction changes.
 */
package GameElements;

import TorlaNix.AGComposedElement;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import PeldaVex.AGParticleExplosion;

import ElveVik.Tx;

import NorleTix.AutoCannon;
import NorleTix.BlockColor;

import Menus.MainMenu;

public class Bubble extends AGComposedElement
{
  public boolean isMulticolor;
  public float  vx;
  public float  vy;
  public BlockColor blockColor;
  public int shootedCannon;
  public double power;
  public boolean onlyOneBounce;
  public boolean needOrientation;
  public boolean oriented;
  public boolean onlyExplodesCorrectly;
  /**
   * Trail texture; when null no trail particles are spawned.
   */
  public AG2DRectTexture txEstela; //El tipo de textura que se le pone a la bubble
  public float counterEstela;
  public boolean ignoreWalls;
  
  /**
   * Velocity is the direction scaled by size. Non-multicolor bubbles take their block color's tint
   * here. orientate runs before the width is halved, so an oriented bubble collides on half its
   * drawn width.
   */
  public Bubble(AG2DRectTexture textura,AG2DPoint position,float size,float dirX,float dirY,BlockColor blockColor, int lado,double power, boolean multicolor,boolean needOrientar)
  {
    super(textura,position,size);
    isMulticolor=multicolor;
    shape.collisionShape=AG2DShape.Constants.Ellipse;
    vx=dirX*size;
    vy=dirY*size;
    this.blockColor=blockColor;
    if(!isMulticolor)
    {
      setColorAndObjective(blockColor.color);
    }
    this.shootedCannon=lado;
    this.power=power;
    setMovementSpeed(1250);
    onlyOneBounce=false;
    needOrientation=needOrientar;
    oriented=false;
    onlyExplodesCorrectly=false;
    this.txEstela=null;
    counterEstela=0;
    this.ignoreWalls=false;
    orientate();
    if(needOrientar)
      shape.size.width*=.5f;
  }
  
  @Override
  public void release()
  {
    blockColor=null;
    super.release();
  }
  
  @Override
  public void update(double deltaTime)
  {
    if(MainMenu.ref.inGame())
    {
      // Homing is skipped while either target coordinate is negative.
      if(oriented)
      {
        float x,y;
        if(isMulticolor)
        {
          x=MainMenu.ref.cannon.xObjectiveBlock;
          y=MainMenu.ref.cannon.yObjectiveBlock;
        }
        else
        {
          AutoCannon canon=AutoCannon.getByBlockColor(blockColor.value);
          x=canon.xObjectiveBlock;
          y=canon.yObjectiveBlock;
        }
        if(x>=0&&y>=0)
        {
          // Only the direction matters here: the scale factor does not change the angle of the
          // unit vector toward the target.
          double angleRecto=AGMath.angleOfVectorInRadians(AG2DPoint.vectorUnitariXFloats(shape.center.x, shape.center.y, x, y)*MainMenu.ref.gameRatioCalculated*.125f, AG2DPoint.vectorUnitariYFloats(shape.center.x, shape.center.y, x, y)*MainMenu.ref.gameRatioCalculated*.125f);
          double angleCurvo=AGMath.angleOfVectorInRadians(vx,vy);
          // Brings the current angle within pi of the target so the turn takes the shorter way.
          if(angleCurvo-angleRecto>Math.PI)
            angleCurvo-=2*Math.PI;
          if(angleCurvo>angleRecto||(angleRecto-angleCurvo)>=Math.PI)
          {
            boolean arriba=(angleRecto-angleCurvo)<Math.PI;
            // Turns at 1.9 radians per second, clamped so it never turns past the target, e.g. at
            // 60 fps about 0.032 rad per frame.
            angleCurvo-=1.9f*deltaTime;
            if(arriba)
            {
              if(angleCurvo<angleRecto)
                angleCurvo=angleRecto;
            }
          }
          else
          {
            if(angleCurvo<angleRecto)
            {
              angleCurvo+=1.9f*deltaTime;
              if(angleCurvo>angleRecto)
                angleCurvo=angleRecto;
            }
            else
              angleCurvo=angleRecto;
          }
          // Rebuilds velocity at a fixed speed of gameRatioCalculated*0.125 along the new angle,
          // so homing also sets the bubble's speed.
          vx=(float)AGMath.radiansToVectorX(angleCurvo)*MainMenu.ref.gameRatioCalculated*.125f;
          vy=(float)AGMath.radiansToVectorY(angleCurvo)*MainMenu.ref.gameRatioCalculated*.125f;
          orientate();
        }
      }
      if(this.txEstela!=null)
      {
        counterEstela-=deltaTime;
        if(counterEstela<=0)
        {
          AG2DPoint grav=AG2DPoint.AG2DPointMake(AGMath.random(-6*MainMenu.ref.gameRatioCalculated,6*MainMenu.ref.gameRatioCalculated),AGMath.random(-6*MainMenu.ref.gameRatioCalculated,6*MainMenu.ref.gameRatioCalculated));
          // Each particle spawns behind the bubble, offset against its velocity, and a new one is
          // due every 0.025 s.
          AGParticleExplosion particle=new AGParticleExplosion(AG2DPoint.AG2DPointMake(shape.center.x-vx*shape.size.height*3.65f,shape.center.y-vy*shape.size.height*3.65f),txEstela,grav,shape.size.ratio*.1f); 
          particle.setColorAndObjective(AGColor.AGColorWhite);
          MainMenu.ref.specialEffects.add(particle);
          counterEstela=0.025f;
        }
      }
      boolean destroyed=eliminat;
      // Splits the frame's movement into five equal steps so a fast bubble is checked against the
      // walls five times and does not pass through them. A bubble destroyed in one step makes no
      // further moves.
      for(int i2=0;i2<5;i2++)
      {
        destroyed=eliminat;
        if(!destroyed)
        {
          float iteradorX=vx*(float)deltaTime*movementSpeed*(1/(float)5);
          float iteradorY=vy*(float)deltaTime*movementSpeed*(1/(float)5);
          moveCenterAndObjective(iteradorX,iteradorY);   
          if(shape.center.x-shape.size.width*.5f<=MainMenu.ref.limitIzquierdo&&!this.ignoreWalls)
          {
            float equis=MainMenu.ref.limitIzquierdo+.5f*shape.size.width;
            // Moves back along the path to where the edge just touches the left limit, e.g.
            // center.x=8, wall point 10, vx=-2 gives tiempo=-1 and y minus vy, then the horizontal
            // direction is reversed.
            float tiempo=(equis-shape.center.x)/vx;
            float ye=shape.center.y+vy*tiempo;
            setCenterAndObjective(equis,ye);
            vx=-vx;
            orientate();
            // A bubble allowed one bounce at most is destroyed on its first wall contact.
            if(this.onlyOneBounce)
            {
              createExplosion();
            }
          }
          if(shape.center.x+shape.size.width*.5f>=MainMenu.ref.limitDerecho&&!this.ignoreWalls)
          {
            float equis=MainMenu.ref.limitDerecho-.5f*shape.size.width;
            // Mirror of the left-wall case, with the signs flipped for the right limit.
            float tiempo=(shape.center.x-equis)/vx;
            float ye=shape.center.y-vy*tiempo;
            setCenterAndObjective(equis,ye);
            vx=-vx;
            orientate();
            
            if(this.onlyOneBounce)
            {
              createExplosion();
            }
          }
          if(shape.center.y+shape.size.height*.5f>=MainMenu.ref.limitSuperior)
          {
            createExplosion();
          }
        if(shape.center.y < -100 || shape.center.x < -500 || shape.center.x>AG.EM().SCM().canvasWidth() + 500)
        {
          createExplosion();
        }
        }
      }
      destroyed=eliminat;
      Block certeza;
      for(int i3=0;i3<MainMenu.ref.blockArray.size();i3++)
      {
        if(!destroyed)
        {
          certeza=(Block)MainMenu.ref.blockArray.get(i3);
          boolean puede=true;
          if(certeza.shape.center.y-certeza.shape.size.height*.5f<MainMenu.ref.gameArea.shape.center.y+MainMenu.ref.gameArea.shape.size.height*.55f)
          {
            if(!certeza.eliminat)
            {
              // With this flag a single-color bubble passes through blocks of other colors.
              if(this.onlyExplodesCorrectly&&!isMulticolor)
              {
                if(blockColor.value!=certeza.blockColor.value)
                  puede=false;
              }
              if(puede)
              {
                if(GarraRel_2.collision_ElementVsElement(this, certeza))
                {
                  //COLISION
                  certeza.collision(this);
                  createExplosion();
                  break;
                }
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Runs once: the eliminat check makes later calls do nothing, so several destroy conditions in
   * one frame give a single burst, tinted white for multicolor bubbles.
   */
  public void createExplosion()
  {
    if(!this.eliminat)
    {
      this.eliminat=true;
      AG2DPoint grav=AG2DPoint.AG2DPointMake(AGMath.random(-50*MainMenu.ref.gameRatioCalculated,50*MainMenu.ref.gameRatioCalculated),AGMath.random(-50*MainMenu.ref.gameRatioCalculated,50*MainMenu.ref.gameRatioCalculated));
      AGParticleExplosion particle=new AGParticleExplosion(shape.center.copy(),Tx.blockCircleWhite,grav,.5f*MainMenu.ref.gameRatioCalculated); 
      particle.setColorAndObjective(this.isMulticolor?AGColor.AGColorWhite:blockColor.color);
      MainMenu.ref.specialEffects.add(particle);
    }
  }
  
  public void orientate()
  {
    if(needOrientation)
      setRotationAndObjective(90-(float)AGMath.angleOfVectorInAngles(vx, vy));
  }

}
