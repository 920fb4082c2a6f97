/*
 * Enum-like object with an int value plus an owned string key. copy wraps key.get() in a new
 * AGBasicString, so each copy owns its own key, which release passes to Delete.
 */
package VelmeVo;

import GarraRel.AGTemplateFunctions;

import QualeLin.AGBasicString;

public class AGEnumBaseWithKey extends AGEnumBase
{
    public AGBasicString key;
    public AGEnumBaseWithKey(int value,String key)
    {
        super(value);

        this.key = new AGBasicString(key);
    }

    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(key);
        super.release();
    }

    @Override
    public AGEnumBaseWithKey copy()
    {
        AGEnumBaseWithKey copia = new AGEnumBaseWithKey(this.value,key.get());
        copia.init(this);
        return copia;
    }

    public void init(AGEnumBaseWithKey objectToCopy)
    {
        super.init(objectToCopy);

    }
}
