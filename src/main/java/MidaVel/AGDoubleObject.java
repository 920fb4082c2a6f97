/*
 * Holds a mutable pair of two values of independent types; release passes each one to
 * AGTemplateFunctions.Delete.
 */
package MidaVel;

import GarraRel.AGTemplateFunctions;

public class AGDoubleObject <T, S>{

    public T first;
    public S second;

    public AGDoubleObject(T first, S second){
        this.first = first;
        this.second = second;
    }

    public void release(){
       AGTemplateFunctions.Delete(first);
        AGTemplateFunctions.Delete(second);
    }
}
