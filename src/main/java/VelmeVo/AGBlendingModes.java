/*
 * Sets the OpenGL ES 1.x blend function for one of two modes.
 */
package VelmeVo;

import QuateRio.AGGLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

public enum AGBlendingModes
{
    Normal(0),
    Lighter(1);
    public int value;

    private AGBlendingModes(int value)
    {
        this.value=value;
    }     
    
    public void apply()
    {
        switch(this)
        {
              case Normal:
                 // Standard alpha blending: source times its alpha plus destination times one
                 // minus that alpha.
                 AGGLSurfaceView.GLES10.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
                 break;
              case Lighter:
                 // Additive blending: source times its alpha is added to the full destination, so
                 // overlaps get brighter.
                 AGGLSurfaceView.GLES10.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
                 break;
              default:
                 break;
        }
    }
}
