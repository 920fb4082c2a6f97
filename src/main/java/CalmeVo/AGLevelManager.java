/*
 * Holds the selected level number and an unlimited-mode flag. release deletes the level number
 * before the base release, and initLevel has an empty body.
 */
package CalmeVo;

import TormeNex.AGGameArray;

import MidaVel.AGNumber;

import GarraRel.AGTemplateFunctions;

import PelraNo.AGObject;

public class AGLevelManager extends AGObject
{
    public AGNumber<Long> selectedLevel = new AGNumber<>(Long.valueOf(0));
    public boolean unlimitedMode = false;

    public void release()
    {
        AGTemplateFunctions.Delete(selectedLevel);

        super.release();
    }

    public void setSelectedLevel(long valor)
    {
        selectedLevel.set(valor);
    }

    public void initLevel(AGGameArray levels, AGGameArray background)
    {

    }

}
