package CalmeVo;

import PelraNo.PelraNo_2;

public class AGTutorialManager extends PelraNo_2
{
    public AGTutorialManager()
    {
    }

    public void release()
    {
        super.release();
    }

    /**
     * Update and Render are empty, so this manager does no per-frame work.
     */
    public void Update()
    {

    }

    public void Render()
    {

    }

}
