/*
 * Shows a side button for one booster and removes it when the booster's time runs out, when an
 * optional countdown ends, or on request. Removal is a queued sequence: optionally slide out
 * sideways, delete the element, refresh the side button bar and possibly create a new button. The
 * button and its booster point at each other through refButtonLateral.
 */
package GameElements;

import RenlaLio.AGButton;

import AGConstants.AGConstants;

import VelmeVo.AGObjective;

import BrabeRix.AG2DPoint;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActComposed;

import NorleTix.BoosterType;
import NorleTix.GMObjective;

public class LateralButton extends AGButton
{
  public BoosterType propiedad;
  public boolean enabled;
  public boolean preparingToDelete;
  public boolean autoClose;
  /**
   * A value of -1 or lower leaves the automatic deletion countdown off.
   */
  public float timeToAutoDelete;

  public LateralButton(BoosterType propiedad)
  {
    super(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0) );
    this.sizeToAdd=0;
    this.propiedad=propiedad;
    // Enabled only when the booster had time left at creation; only enabled buttons react to that
    // time running out.
    enabled=propiedad.acumulatedTime.get().floatValue()>0;
    preparingToDelete=false;
    autoClose=false;
    timeToAutoDelete=-1;
    this.propiedad.refButtonLateral=this;
  }

  @Override
  public void release()
  {
    // The double-income booster keeps its link to this button after release.
    if(propiedad.value!=BoosterType.Constants.DoubleIncome.value)
      propiedad.refButtonLateral=null;
    propiedad=null;
    super.release();
  }

  @Override
  public void update(double deltaTime)
  {
    super.update(deltaTime);
    if(!preparingToDelete)
    {
      if(timeToAutoDelete>0)
      {
        timeToAutoDelete-=deltaTime;
        if(timeToAutoDelete<=0)
        {
          // Set back above zero so the countdown cannot fire again; preparingToDelete also stops
          // it.
          timeToAutoDelete=1;
          deleteButtonDinamically(false);
        }
      }
      if(enabled)
      {
        if(propiedad.acumulatedTime.get().floatValue()<=0)
        {
          deleteButtonDinamically(false);
          // Unless autoClose is set, an expired double-income booster gets a new side button at
          // once, and its upgrade button is rebuilt.
          if(!autoClose&&propiedad.value==BoosterType.Constants.DoubleIncome.value)
          {
            propiedad.createLateralButton(false,-1);
          }
          if(propiedad!=null&&propiedad.value==BoosterType.Constants.DoubleIncome.value)
          {
            if(propiedad.refButton!=null)
            {
              ((UpgradeEnumButton)propiedad.refButton).initButton();
            }
          }
        }
      }
    }
  }

  /**
   * The preparingToDelete guard makes repeated calls do nothing, so the sequence is queued once.
   */
  public void deleteButtonDinamically(boolean dinamicCreation)
  {
    if(!preparingToDelete)
    {
      preparingToDelete=true;
            if(propiedad.slide)
            {
              // Slides the button one width off to the left or right, depending on the booster's
              // side.
              addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,shape.center.x+getArea().size.width*(propiedad.izquierda?-1:1),objectiveCenter.y));
            }
            if(propiedad.value!=BoosterType.Constants.DoubleIncome.value)
              propiedad.timeToRecreateLateralButton=90;
              AGActComposed actDelete=new AGActComposed(false);
              actDelete.todoSeguido=true;
              actDelete.setElement(this);
              actDelete.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
              AGActBasic act=new AGActBasic(GMObjective.get(GMObjective.Constants.UpdateBotoneraLateral));
              // Tells the bar update which side the button was on.
              act.boolForUse=propiedad.izquierda;
                actDelete.addObjective(act);
              if(dinamicCreation)
              {
                actDelete.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.CreateLateralButton)));
              }
              addObjective(actDelete);
    }
  }

}
