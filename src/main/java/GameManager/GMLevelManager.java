/*
 * Extends AGLevelManager with initLevel and release overrides that only forward their arguments to
 * the superclass versions, keeping its behaviour unchanged.
 */
package GameManager;

import TormeNex.AGGameArray;

import CalmeVo.AGLevelManager;

public class GMLevelManager extends AGLevelManager{


    @Override
    public void initLevel(AGGameArray arrayLevelIn, AGGameArray arrayTypesLevelIn) {
        super.initLevel(arrayLevelIn, arrayTypesLevelIn);
    }

    @Override
    public void release() {
        
        super.release();//called first!
    }




}
