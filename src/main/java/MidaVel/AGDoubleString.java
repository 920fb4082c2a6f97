/*
 * Narrows the pair to two AGBasicString values; release simply defers to the pair's release of
 * both.
 */
package MidaVel;

import QualeLin.AGBasicString;

public class AGDoubleString extends AGDoubleObject<AGBasicString, AGBasicString>{
    public AGDoubleString(AGBasicString first, AGBasicString second){
        super(first,second);
    }

    public void release(){
        super.release();
    }
}
