/*
 * Base for enum-like objects carrying an int value over AGObject. copy builds a new instance with
 * the same value and then runs init; set copies value after the parent set.
 */
package VelmeVo;

import PelraNo.AGObject;

public class AGEnumBase extends AGObject
{
    public int value;
    public AGEnumBase(int value)
    {
        this.value = value;
    }

    @Override
    public void release()
    {
        super.release();
    }

    @Override
    public AGEnumBase copy()
    {
        AGEnumBase copia = new AGEnumBase(this.value);
        copia.init(this);
        return copia;
    }

    public void init(AGEnumBase objectToCopy)
    {
        super.init(objectToCopy);

    }

    public void set(AGEnumBase objectWithValues)
    {

        super.set(objectWithValues);
        value = objectWithValues.value;
    }
}
