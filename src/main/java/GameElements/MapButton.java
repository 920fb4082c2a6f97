/*
 * Draws one enhancer as a round map button at the enhancer's position; selecting it sends
 * SelectEnhancer with the enhancer's value. initButton rebuilds all the children from the
 * enhancer's current state and can be called again to refresh it.
 */
package GameElements;

import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.GarraRel_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;

import QualeLin.QualeLin_2;

import ElveVik.Tx;

import NorleTix.Enhancers;
import NorleTix.GMObjective;

public class MapButton extends AGButton
{  
  public Enhancers enhancer;

  public MapButton(Enhancers enhancer)
  {
    super(AGConstants.textureNull,AG2DPoint.AG2DPointMake(enhancer.x,enhancer.y));
    this.enhancer=enhancer;
    // Registers this button with the enhancer so the enhancer can reach it.
    enhancer.mapButtonRef=this;
    fullArea=true;

    setActivity(new AGAct(GMObjective.get(GMObjective.Constants.SelectEnhancer),false,this.enhancer.value,0));
    initButton();
  }

  @Override
  public void release()
  {
    super.release();
  }

  public void initButton()
  {
    // Clears the old children first so repeated calls do not stack icons.
    elements.deleteElements();
    AGComposedElement icon=new AGComposedElement(Tx.blockCircleWhiteMarco,AG2DPoint.AG2DPointMake(enhancer.x,enhancer.y),1);
    addElement(icon);
    icon.setColorAndObjective(enhancer.colorOfCurrency());

    AGIcon info=new AGIcon(Tx.blockCircleWhite,AG2DPoint.AG2DPointMake(enhancer.x,enhancer.y),1);
    info.setSizeAndObjective(.9f);
    addElement(info);

    AGElement numberIcon=enhancer.enhancerIcon(enhancer.x,enhancer.y,1);
    addElement(numberIcon);

    // Locked enhancers are dimmed to half brightness with color changes blocked, and get an open
    // or closed padlock depending on whether they can be unlocked.
    if(!enhancer.isEnabled())
    {
      info.applyColorAndObjectiveValue(.5f);
      info.canModifyColor=false;
      numberIcon.applyColorAndObjectiveValue(enhancer.canBeUnlocked()&&enhancer.isEnabled()?1:.5f);
      numberIcon.canModifyColor=false;
      addElement(new AGIcon(enhancer.canBeUnlocked()?Tx.candadoAbierto:Tx.candadoCerrado,AG2DPoint.AG2DPointMake(enhancer.x+30,enhancer.y+30),1.1f));
    }

    if(enhancer.canBeUnlocked()||enhancer.isEnabled())
    {
      // The status label sits 52 units below the icon; its background is slightly wider (1.035
      // times the icon width) than the text area (0.9 times).
      GarraRel_2.composeWithTexture(enhancer.x, enhancer.y-52, Tx.textureMenuWhite, elements, icon.shape.size.width*1.15f*.9f, 28.8f, AGColor.AGColorWhite, 1);
      QualeLin_2 text=new QualeLin_2(AG2DPoint.AG2DPointMake(enhancer.x,enhancer.y-52),AG2DSize.AG2DSizeMake(icon.shape.size.width*1*.9f,25.199999f),enhancer.stringByStatus());
      text.setTextSizeAndObjective(.5175f);
      addElement(text);
    }
  }

}
