package GarraRel;

import PelraNo.AGObject;

public class AGTemplateFunctions<T>
{
    /**
     * Releases only AGObject instances; anything else, including null, is ignored.
     */
    public static void Delete(Object templateClass)
    {
        if(templateClass instanceof AGObject)
        {
            ((AGObject)templateClass).release();
        }
    }
}
