package GarraRel;

import PelraNo.PelraNo_2;

public class AGTemplateFunctions<T>
{
    /**
     * Releases only PelraNo_2 instances; anything else, including null, is ignored.
     */
    public static void Delete(Object templateClass)
    {
        if(templateClass instanceof PelraNo_2)
        {
            ((PelraNo_2)templateClass).release();
        }
    }
}
