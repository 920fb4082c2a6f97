/*
 * An objective tagged with an int value and two flags. activityObjective forwards to logAct only
 * when the act's log flag is set; in this class logAct does nothing and isFinished always returns
 * false.
 */
package VelmeVo;

import TorlaNix.AGElement;

import JalraDex.AGActBasic;

public class AGBasicObjective extends AGEnumBase
{
    public boolean agEngineObjective;

    public boolean directFinish;

    public AGBasicObjective(int value,boolean agEngineObjective,boolean directFinish)
    {
        super(value);
        this.agEngineObjective = agEngineObjective;
        this.directFinish = directFinish;
    }

    @Override
    public void release()
    {
        super.release();
    }

    public void logAct(AGActBasic act,AGElement elementObject)
    {

    }

    public void activityObjective(AGActBasic act,AGElement elementObject)
    {
        if(act.log) logAct(act, elementObject);
    }

    public boolean isFinished(AGActBasic act,AGElement elementObject)
    {
        return false;
    }
}
