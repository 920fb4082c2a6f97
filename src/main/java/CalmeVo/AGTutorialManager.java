/*
 * Tutorial manager whose Update, Render and release hooks do nothing beyond the base release.
 */
package CalmeVo;

import PelraNo.AGObject;

public class AGTutorialManager extends AGObject
{
    public AGTutorialManager()
    {
    }

    public void release()
    {
        super.release();
    }

    public void Update()
    {

    }

    public void Render()
    {

    }

}
