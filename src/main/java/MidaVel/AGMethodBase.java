package MidaVel;

import PelraNo.PelraNo_2;

public class AGMethodBase extends PelraNo_2{
    @Override
    public void release(){
        super.release();
    }

    /**
     * Default does nothing and returns null; subclasses supply the call.
     */
    public Object invoke(Object... params){
        return null;
    }


}
