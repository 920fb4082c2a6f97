/*
 * Default callback base whose invoke ignores its arguments and returns null.
 */
package MidaVel;

import PelraNo.AGObject;

public class AGMethodBase extends AGObject{
    @Override
    public void release(){
        super.release();
    }

    public Object invoke(Object... params){
        return null;
    }


}
